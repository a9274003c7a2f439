/*
 * Delivers a list of DemandResponse items on success; the failure callback passes no message or
 * cause.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;
import com.norravex.wld.beans.response.DemandResponse;

import java.util.List;

public interface IHomeTaskView extends IBaseView{
    void succesTask(List<DemandResponse> demandResponses);
    void failedTask();
}
