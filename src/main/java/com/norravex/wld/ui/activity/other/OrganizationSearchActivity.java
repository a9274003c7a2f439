/*
 * Lets the user type a keyword, search organizations through OrganizationSearchModel and pick a
 * single result. The model reports back through the IOrganizationSearchView methods, which switch
 * between a progress indicator, the result list and a text view for no data or errors. Picking a
 * row posts a ShopEvent holding a one-element list with that organization's name and id, then
 * closes the screen. A text watcher shows the clear button only while the box has text.
 */
package com.norravex.wld.ui.activity.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.OrganizationResponse;
import com.norravex.wld.event.ShopEvent;
import com.norravex.wld.mvp.adapter.OrganizationAdapter;
import com.norravex.wld.mvp.model.OrganizationSearchModel;
import com.norravex.wld.mvp.view.IOrganizationSearchView;
import com.norravex.wld.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrganizationSearchActivity extends BaseActivity implements IOrganizationSearchView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.edit_search)
    EditText     editSearch;
    @BindView(R.id.im_delete)
    ImageView    imDelete;
    @BindView(R.id.tv_search)
    TextView     tvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_nodata)
    TextView     tvNodata;
    private OrganizationSearchModel mModel;
    private OrganizationAdapter     mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_search);
        ButterKnife.bind(this);
        initRecycleView();
        setEditSearch();
    }

    @OnClick({R.id.layout_back, R.id.tv_search, R.id.im_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_search:
                // The text is passed exactly as typed, including any surrounding spaces.
                toSearch(editSearch.getText().toString());
                break;
            case R.id.im_delete:
                // Clearing the box also hides both the results and the message, leaving an empty
                // area until the next search. The watcher then hides this button too.
                editSearch.setText("");
                recyclerView.setVisibility(View.GONE);
                tvNodata.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initRecycleView() {
        mAdapter = new OrganizationAdapter(R.layout.item_bank_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private void setEditSearch() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    imDelete.setVisibility(View.VISIBLE);
                } else {
                    imDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    private void toSearch(String keyWord) {
        // An empty keyword shows a toast and sends no request. A string of spaces is not empty, so
        // it is sent.
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.shortToast("请输入搜索内容");
            return;
        }
        // The model is built on the first real search and reused after that.
        if (mModel == null) {
            mModel = new OrganizationSearchModel();
        }
        mModel.secrchOrganization(this, keyWord, this);
    }

    @Override
    public void loadData(List<OrganizationResponse.DataListBean> list) {
        // Makes the list visible again, since setLoading, noData and errorData all hide it.
        recyclerView.setVisibility(View.VISIBLE);
        mAdapter.setNewData(list);
    }

    @Override
    public void setLoading() {
        // Both result views are hidden while the request runs. hideLodaing only stops the
        // progress, so one of loadData, noData or errorData has to reveal something afterwards.
        tvNodata.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        showProgress();
    }

    @Override
    public void noData() {
        recyclerView.setVisibility(View.GONE);
        tvNodata.setVisibility(View.VISIBLE);
        tvNodata.setText(R.string.search_no_data);
    }

    @Override
    public void errorData(String error) {
        recyclerView.setVisibility(View.GONE);
        tvNodata.setVisibility(View.VISIBLE);
        tvNodata.setText(error);
    }

    @Override
    public void hideLodaing() {
        hideProgress();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends a new bean carrying only the name and id, not the adapter's own object. It is
        // wrapped in a list so the event has the same shape as OrganizationActivity's multi-choice
        // confirm.
        ArrayList<OrganizationResponse.DataListBean> dataListBeans = new ArrayList<>();
        OrganizationResponse.DataListBean dataListBean = new OrganizationResponse.DataListBean();
        dataListBean.setName(mAdapter.getData().get(position).getName());
        dataListBean.setId(mAdapter.getData().get(position).getId());
        dataListBeans.add(dataListBean);
        EventBus.getDefault().post(new ShopEvent(dataListBeans));
        finish();
    }
}
