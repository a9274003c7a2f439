/*
 * Three outcome pairs for an install task, namely fetching an InstallTaskInfoRespon, a check and a
 * submit, each failing with a message; plus showLoadView.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;
import com.norravex.wld.beans.response.InstallTaskInfoRespon;

public interface InstallTaskView extends IBaseView{
    void showLoadView();
    void succes(InstallTaskInfoRespon installTaskInfoRespon);
    void fialed(String message);
    void succesCheck();
    void failedCheck(String message);
    void succesSubmit();
    void failedSubmit(String message);
}
