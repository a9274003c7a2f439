/*
 * Withdrawal outcome: success passes a boxed Double that may be null, and failure passes a
 * message.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;

public interface IWithdrawDepositView extends IBaseView {
   void succesWithdrawDeposit(Double amout);
   void failedWithdrawDeposit(String message);
}
