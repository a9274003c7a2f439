/*
 * Lists the file records of the first task in a DemandInfoResponse passed under "data", and opens
 * a picture viewer when a row's child view is tapped. initView stores the argument that initModel
 * and checkoutImg later read, so initView must come first. Tapping a row builds at most one image
 * URL from that row's finish voucher and hands it to ViewPagerActivity, or shows a toast when
 * there is none.
 */
package com.norravex.wld.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseFragment;
import com.norravex.wld.beans.response.DemandInfoResponse;
import com.norravex.wld.mvp.adapter.TaskFinshHistoryAdapter;
import com.norravex.wld.ui.activity.other.ViewPagerActivity;
import com.norravex.wld.utils.ToastUtils;

import java.util.ArrayList;

public class TaskFinshHistoryFragment extends BaseFragment{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private TaskFinshHistoryAdapter mAdapter;

    private DemandInfoResponse mDemandResponse;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_finsh_history;
    }

    @Override
    public void initView() {
        mDemandResponse=getArguments().getParcelable("data");
    }

    @Override
    public void initModel() {
        initRecyView();
    }

    private void initRecyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter=new TaskFinshHistoryAdapter(R.layout.item_task_finsh_history);
        recyclerView.setAdapter(mAdapter);
        // Child clicks go to checkoutImg with the adapter position, which is used as an index into
        // the same first-task file list the adapter was filled from.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                checkoutImg(position);
                return false;
            }
        });
        // Each condition guards the next one, so the first task is only indexed once the task list
        // is known to be non-empty; any failing check shows the empty state instead.
        if (mDemandResponse.getTasks()!=null&&mDemandResponse.getTasks().size()>0&&mDemandResponse.getTasks().get(0)!=null&&mDemandResponse.getTasks().get(0).getBFilesObject()!=null&&mDemandResponse.getTasks().get(0).getBFilesObject().size()>0){
            mAdapter.setNewData(mDemandResponse.getTasks().get(0).getBFilesObject());
        }else {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.setEmptyView(mNodataView);
        }
    }

    /**
     * 查看图片
     */
    private void checkoutImg(int position){
        ArrayList<String> list=new ArrayList<>();
        // The list's size was already checked as non-empty when the adapter was filled, so this
        // guard only matters if no row was shown.
        if (mDemandResponse.getTasks().get(0).getBFilesObject().size()>0){
            // A URL is added only when the row says its voucher is a picture and the voucher
            // string is non-empty; for example, a row whose voucher is a picture but empty leaves
            // the list empty.
            if (mDemandResponse.getTasks().get(0).getBFilesObject().get(position).isFinishVoucherPicture()&&!TextUtils.isEmpty(mDemandResponse.getTasks().get(0).getBFilesObject().get(position).getFinishVoucher())){
                list.add(mDemandResponse.getTasks().get(0).getBFilesObject().get(position).getFinishVoucher());
            }
            // An empty list means nothing can be viewed, so a toast is shown and no activity
            // starts.
            if (list.size()==0){
                ToastUtils.shortToast("手机上没有可以查看的附件");
                return;
            }
            Intent intent = new Intent(getContext(), ViewPagerActivity.class);
            intent.putExtra("image_size", 0);
            intent.putExtra("status",false);
            intent.putStringArrayListExtra("images", list);
            startActivity(intent);
        }

    }
}
