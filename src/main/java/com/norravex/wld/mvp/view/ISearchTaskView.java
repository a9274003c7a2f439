/*
 * The same state set as the organization search view, but with DemandResponse results; it is not
 * an IBaseView.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.beans.response.DemandResponse;

import java.util.List;

/**
 * 搜索任务
 */
public interface ISearchTaskView  {
    void setLoading();
    void hideLodaing();
    void loadData(List<DemandResponse> demandResponses);
    void noData();
    void errorData(String message);
}
