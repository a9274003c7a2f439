/*
 * Integer codes shared by the app: login-state response codes, withdrawal and payment outcomes,
 * verification-code purposes, a page size and a few selectors.
 */
package com.norravex.wld.constant;

/**
 * 基础常量
 */
public interface ConstantInt {

    int NAME = 0;

    /**
     * Values repeat across groups: 0 is NAME, PAYSUCCES, REGISTER and WLD, and 1 is PHONE,
     * WITHDRAWDEPOSIT_SUCCES, FIND_PASSWORD and INSTALL. A code only has meaning together with the
     * call it is passed to.
     */
    int PHONE = 1;

    /**
     * 401 未登录
     */
    int NO_LOGIN = 401;
    /**
     * 10005 账号未登录
     */
    int NO_LOGIN_10005 = 10005;

    int NO_LOGIN_10006 = 10006;

    /**
     * 30002 异地登录
     */
    int OTHER_LOGIN = 30002;

    int BASE_SIZE = 20;

    /**
     * 提现成功
     */
    int WITHDRAWDEPOSIT_SUCCES = 1;

    /**
     * 提现失败
     */
    int WITHDRAWDEPOSIT_FAIL = 2;

    /**
     * 支付成功
     */
    int PAYSUCCES = 0;

    /**
     * 注册
     */
    int REGISTER = 0;

    /**
     * 找回密码
     */
    int FIND_PASSWORD = 1;
    /**
     * 修改密码
     */
    int CHANGE_PASSWORD = 2;
    /**
     * 修改手机号
     */
    int CHANGE_MOBILE = 3;

    /**
     * 安装
     */
    int INSTALL = 1;

    /**
     * 网来得服务
     */
    int WLD = 0;
}
