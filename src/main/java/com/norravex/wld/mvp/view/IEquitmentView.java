package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;
import com.norravex.wld.beans.response.EquipmentResponse;

import java.util.List;

public interface IEquitmentView extends IBaseView{
    /**
     * isShowLoading is a boxed Boolean and may be null, so guard it before unboxing.
     */
    void succesEquitmentList(List<EquipmentResponse> equipmentResponses,Boolean isShowLoading);
    void failedEquitmentList(String message);
}
