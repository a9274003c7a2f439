/*
 * Outcome pair: succesUserInfo carries no data, and faildeUserInfo carries a message.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;

/**
 * 修改个人信息接口
 */
public interface IUserInfoView extends IBaseView {
    void succesUserInfo();
    void faildeUserInfo(String message);
}
