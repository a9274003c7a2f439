package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;

/**
 * 注册页面接口
 */
public interface IRegisterView extends IBaseView{
    /**
     * 注册成功
     */
    void succesRegister();

    /**
     * 注册失败
     * @param message message
     */
    void failedRegister(String message);

    /**
     * 获取验证码成功
     * @param code 验证码
     */
    void succesSendCode(String code);

    /**
     * 获取验证码失败
     * @param message message
     */
    void failedSendCode(String message);

    /**
     * 成功
     */
    void succesResetPsd();

    /**
     * 失败
     */
    void failedResetPsd(String message);

    /**
     * 成功
     */
    void succesResetMobile();

    /**
     * 失败
     */
    void failedResetMobile(String message);

}
