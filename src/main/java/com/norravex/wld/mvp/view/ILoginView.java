package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;
import com.norravex.wld.beans.response.LoginResponse;

/**
 * 登录接口
 */
public interface ILoginView extends IBaseView{
    /**
     * 登录成功
     * @param loginResponse loginResponse
     */
    void loginSucces(LoginResponse loginResponse);

    /**
     * 登录失败
     * @param message message
     */
    void loginFailed(String message);
}
