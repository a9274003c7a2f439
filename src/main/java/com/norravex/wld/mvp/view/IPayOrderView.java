/*
 * Payment outcome: succesPay carries no data, and failedPay carries a message.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;

public interface IPayOrderView extends IBaseView{
    void succesPay();
    void failedPay(String message);
}
