/*
 * Outcome of adding a bank card, for an IBaseView: the BankCardResponse on success, or else a
 * failure message.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;
import com.norravex.wld.beans.response.BankCardResponse;

public interface IAddBankCardView extends IBaseView{
    void succesAddBankCard(BankCardResponse bankCardResponse);
    void fialedAddBankCard(String message);
}
