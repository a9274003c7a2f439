/*
 * Delivers a DemandInfoResponse or a failure message, plus showLoadView; it does not extend
 * IBaseView.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.beans.response.DemandInfoResponse;

/**
 * 需求详情页面接口
 */
public interface IDemandInfoView {
    void succesDemandInfo(DemandInfoResponse demandInfoResponse);
    void failedDemandInfo(String message);
    void showLoadView();
}
