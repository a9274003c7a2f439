/*
 * Lets the user search tasks by keyword and opens the chosen result. onCreate binds the views,
 * attaches an empty TaskAdapter and installs the keyboard search action. Pressing the search key
 * with non-empty trimmed text calls toSearch, which creates the TaskModel on first use and sends
 * the request. The model reports back through setLoading, loadData, noData, errorData and
 * hideLodaing, which switch between the result list and the message text. Choosing an item opens a
 * detail screen that depends on its type and closes this screen.
 */
package com.norravex.wld.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.DemandResponse;
import com.norravex.wld.mvp.adapter.TaskAdapter;
import com.norravex.wld.mvp.model.TaskModel;
import com.norravex.wld.mvp.view.ISearchTaskView;
import com.norravex.wld.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTaskActivity extends BaseActivity implements ISearchTaskView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * Created on the first search and reused for later ones.
     */
    private TaskModel mTaskModel;
    /**
     * Starts with an empty list; loadData replaces its data with each result.
     */
    private TaskAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_task);
        // Must run before initRecycleView and setEditSearch, because both use the bound fields.
        ButterKnife.bind(this);
        initRecycleView();

        setEditSearch();
    }

    @OnClick({R.id.layout_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_search:
                // The search text only clears the input and hides both the list and the message;
                // searches start only from the keyboard action.
                editSearch.setText("");
                recyclerView.setVisibility(View.GONE);
                tvNodata.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initRecycleView() {
        ArrayList<DemandResponse> responseList = new ArrayList<>();
        mAdapter = new TaskAdapter(responseList, getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private void setEditSearch() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchStr = editSearch.getText().toString().trim();
                    // Input of only spaces trims to empty, so it shows a toast and the action is
                    // still consumed.
                    if (TextUtils.isEmpty(searchStr)) {
                        ToastUtils.shortToast("请输入您想要搜索的内容");
                        return true;
                    }


                    toSearch(searchStr);
                    hideKeyboard(editSearch);
                    return true;
                }
                return false;
            }
        });
    }

    // 隐藏软键盘
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void toSearch(String searchStr) {
        // The editor listener already filters out empty text, so from that caller this branch is
        // not reached.
        if (TextUtils.isEmpty(searchStr)) {
            ToastUtils.shortToast("请输入搜索内容");
            return;
        }
        if (mTaskModel == null) {
            mTaskModel = new TaskModel();
        }
        mTaskModel.searchTask(this, searchStr, this);
    }

    @Override
    public void loadData(List<DemandResponse> responseList) {
        recyclerView.setVisibility(View.VISIBLE);
        mAdapter.setNewData(responseList);
    }

    @Override
    public void setLoading() {
        // Both result views are hidden while the request runs, leaving only the progress
        // indicator.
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
    public void errorData(String errorStr) {
        recyclerView.setVisibility(View.GONE);
        tvNodata.setVisibility(View.VISIBLE);
        tvNodata.setText(errorStr);
    }

    @Override
    public void hideLodaing() {
        hideProgress();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Type 5 opens the install screen by id. Every other type passes the whole item as a
        // Parcelable.
        if (mAdapter.getData().get(position).getType() == 5) {
            Intent intent = new Intent(this, InstallTaskActivity.class);
            intent.putExtra("id", mAdapter.getData().get(position).getId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, UnreceivedTaskActivity.class);
            intent.putExtra("data", mAdapter.getData().get(position));
            startActivity(intent);
        }
        // Runs after either branch, so going back from the detail screen skips the search screen.
        finish();
    }
}
