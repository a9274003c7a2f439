/*
 * Loads an InstallTaskInfoRespon detail, with showLoadView and a failure message, and reports a
 * separate submit outcome pair.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;
import com.norravex.wld.beans.response.InstallTaskInfoRespon;

public interface IUnfinshInstallTaskView extends IBaseView{
    void showLoadView();
    void succesInstallDetail(InstallTaskInfoRespon installTaskInfoRespon);
    void failedInstallDetail(String message);
    void succesSubmit();
    void failedSubmit(String message);
}
