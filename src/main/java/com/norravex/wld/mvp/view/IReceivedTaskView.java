/*
 * Outcome pair: succesReceived carries no data, and faildeReceived carries a message.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;

public interface IReceivedTaskView extends IBaseView {
    void succesReceived();
    void faildeReceived(String message);
}
