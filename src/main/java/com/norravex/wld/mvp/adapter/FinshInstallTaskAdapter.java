/*
 * Lists the devices of an install task. Each row shows a 1-based device label, the device type and
 * number, and, when a number exists, an online or offline status drawn in one of two colors. Each
 * row also gets a nested two-column grid of its picture paths through ImgAdapter. Tapping a
 * picture starts ViewPagerActivity with the full list, the tapped index and a false STATUS flag.
 */
package com.norravex.wld.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.response.InstallTaskInfoRespon;
import com.norravex.wld.constant.Constant;
import com.norravex.wld.mvp.listener.OnAdapterItemListener;
import com.norravex.wld.ui.activity.other.ViewPagerActivity;
import com.norravex.wld.utils.TextEmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class FinshInstallTaskAdapter extends BaseQuickAdapter<InstallTaskInfoRespon.DetailsBean, BaseViewHolder> {

    private Context mContext;

    /**
     * Overwritten on every bind, so this field refers only to the most recently bound row's inner
     * adapter. Each grid keeps its own instance through its RecyclerView.
     */
    private ImgAdapter mAdapter;

    private OnAdapterItemListener mListener;

    public void setListener(OnAdapterItemListener listener) {
        this.mListener = listener;
    }

    public FinshInstallTaskAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InstallTaskInfoRespon.DetailsBean item) {

        // getAdapterPosition is zero-based, so the first row's label ends in 1 and the fifth row's
        // in 5.
        helper.setText(R.id.tv_serial_number, "设备" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_equipment_type, TextEmptyUtils.isEmpty(item.getDeviceName()));
        helper.setText(R.id.edit_equipment_number, TextEmptyUtils.isEmpty(item.getDeviceNo()));


        // A null or empty device number hides the status text; only rows that have a number show
        // online or offline.
        if (TextUtils.isEmpty(item.getDeviceNo())) {
            helper.setVisible(R.id.tv_status, false);
        } else {
            helper.setVisible(R.id.tv_status, true);
            if (!item.isOnline()) {
                helper.setText(R.id.tv_status, "未上线");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_F04848));
            } else {
                helper.setText(R.id.tv_status, "已上线");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_3779e8));
            }
        }

        initRecyclerView(helper.getView(R.id.recycler_view), item.getPicturesDesc());

    }

    private void initRecyclerView(RecyclerView recycler_view, List<String> imageFileList) {

        // A null picture list is replaced with an empty one, so setNewData and the viewer intent
        // always receive a list.
        if (imageFileList == null) {
            imageFileList = new ArrayList<>();
        }

        // A new layout manager and adapter are created on every bind, replacing whatever the
        // recycled row held, so one row's pictures never appear in another row.
        recycler_view.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new ImgAdapter(R.layout.item_img, mContext);
        recycler_view.setAdapter(mAdapter);
        mAdapter.setNewData(imageFileList);

        // This copy exists because the anonymous listener can only capture an effectively final
        // variable, and imageFileList is reassigned above.
        List<String> finalImageFileList = imageFileList;
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ViewPagerActivity.class);
                // IMAGE_SIZE carries the tapped index; for example, tapping the third picture
                // sends 2.
                intent.putExtra(Constant.IMAGE_SIZE, position);
                intent.putExtra(Constant.STATUS, false);
                // The cast requires the list from getPicturesDesc to be an ArrayList, as the list
                // created above is; any other List type would throw ClassCastException when a
                // picture is tapped.
                intent.putStringArrayListExtra(Constant.IMAGES, (ArrayList<String>) finalImageFileList);
                mContext.startActivity(intent);
            }
        });


    }
}
