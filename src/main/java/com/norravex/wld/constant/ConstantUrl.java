/*
 * Server roots and endpoint paths for the app's remote API. BASE_URL and BASE_FILE are the roots,
 * and every other entry is a relative path with no leading slash. Paths containing a braced
 * segment such as {id} or {code} are templates, and that segment must be replaced with a real
 * value before a request is made. Paths begin with either app/ or api/, and that prefix is part of
 * the path, so the two cannot be swapped.
 */
package com.norravex.wld.constant;

/**
 * 存放UrlConstants常量
 */
public interface ConstantUrl {

    /**
     * Root for the API paths. BASE_WLD aliases it, so changing this value moves both.
     */
    String BASE_URL = "https://192.168.0.232:6306";

    /**
     * A second, independent root. BASE_WLD does not refer to it, so changing it leaves the API
     * root unchanged.
     */
    String BASE_FILE = "http://files.example:88";

    String BASE_WLD = BASE_URL;

    /*************** 个人版 ***********/

    /**
     * 获取首页列表
     */
    String API_DEMAND_ALL = "app/demand/all";

    /**
     * Same string as APP_DEMAND, so both constants address one endpoint and must be changed
     * together if the path moves.
     */
    String API_DEMAND = "app/demand";

    /**
     * Prefix shared by the employee paths below, such as register, login and password reset, which
     * extend it with further segments.
     */
    String API_EMPLOYEE = "app/employee";

    /**
     * 获取需求数量
     */
    String APP_EMPLOYEE_DETAIL = "app/employee/detail";


    /**
     * 查询所有任务
     */
    String API_DEMAND_TASK = "app/demand/task";

    /**
     * 获取任务详情
     */
    String APP_DEMAND_ID = "app/demand/{id}";

    /**
     * 任务
     */
    String APP_DEMAND = "app/demand";

    /**
     * 任务接收
     */
    String API_DEMAND_TASK_RECEIVE = "app/demand/task/receive";

    /**
     * 上传文件
     */
    String APP_ORDER_TASK_TICKET = "app/order/task/ticket";

    /**
     * 完成状态
     */
    String APP_ORDER_TASK_SET_STATE = "app/order/task/set_state";

    /**
     * 任务转出
     */
    String APP_ORDER_TASK_OUT = "app/order/task/out";

    /**
     * 任务转入
     */
    String APP_ORDER_TASK_IN = "app/order/task/in";

    /**
     * 注册
     */
    String APP_EMPLOYEE_REGISTER = "app/employee/register";

    /**
     * 验证码
     */
    String APP_EMPLOYEE_VCODE_SEND = "app/employee/vcode/send";

    /**
     * 设置提现或入驻--状态设置
     */
    String API_BANK_SET_STATE = "api/bank/set_state";


    /**
     * 重置密码
     */
    String APP_EMPLOYEE_PASSWORD_RESET = "app/employee/password/reset";

    /**
     * 需求任务状态设置
     */
    String APP_DEMAND_TASK_SET_STATE = "app/demand/task/set_state";

    /**
     * 需求发布
     */
    String APP_ORDER = "app/order";
    /**
     * 删除采购任务
     */
    String APP_DEMAND_CANCEL_ID = "app/demand/cancel/{id}";
    /**
     * 任务状态设置
     */
    String APP_DEMAND_SET_STATE = "app/demand/set_state";

    /**
     * Base of the maker paths. APP_MAKER_ID and APP_MAKER_SIGNSQUERY each append one more segment
     * to it.
     */
    String APP_MAKER = "app/maker";

    String APP_MAKER_SIGNSQUERY = "app/maker/signsquery";

    /**
     * 查询未读消息
     */
    String APP_MESSAGE_GETNOTREADMODEL = "app/message/GetNotReadModel";

    /**
     * 登录
     */
    String APP_EMPLOYEE_LOGIN = "app/employee/login";

    /**
     * 获取首页statistics  统计数据
     */
    String APP_MAKERSTATISTICS_STATISTICS = "app/makerStatistics/statistics";

    /**
     * 消息接口
     */
    String APP_MESSAGE = "app/message";

    /**
     * 修改密码
     */
    String APP_EMPLOYEE_PASSWORD_EDIT = "app/employee/password/edit";

    /**
     * 实名认证
     */
    String APP_MAKER_ID = "app/maker/{id}";

    /**
     * 提交记录
     */
    String APP_CASH = "app/cash";

    /**
     * 分页获取消息
     */
    String API_MESSAGE_LIST = "api/message/list";

    /**
     * 安装列表远程接口
     */
    String APP_INSTALL = "app/install";

    /**
     * 未安装记录
     */
    String APP_INSTALL_NOT_INSTALLED = "app/install/not_installed";

    /**
     * 安装任务门店搜索
     */
    String APP_INSTALL_SHOP = "app/install/shop";

    /**
     * 安装任务详情
     */
    String APP_INSTALL_DETAIL = "app/install/detail";

    /**
     * 自动恢复储存的安装任务和设备
     */
    String APP_INSTALL_DEVICE = "app/install/device";


    /**
     * 验证SN码
     */
    String APP_INSTALL_DEVICE_CHECK_CODE = "app/install/device/check/{code}";

    /**
     * 结算单认证
     */
    String APP_PAY_UNDER = "app/pay/under";

    /**
     * 发布需求类别查询列表
     */
    String APP_CATEGORY_LIST = "app/category/list";

    /**
     * 通知
     */
    String APP_NOTICE_LIST = "app/notice";

    /*********  账单  ********************/

    /**
     * 账单记录
     */
    String API_BANK_BASIC = "api/bank/basic";

    /**
     * 添加信用卡
     */
    String API_BANK = "api/bank";

    /**
     * 手机号查询
     */
    String API_USER_MOBILE = "api/user/mobile";

    /**
     * 信用卡管理
     */
    String API_BANK_SINGLE = "api/bank/single";

    /**
     * 解绑
     */
    String API_THIRD = "api/third";

    /**
     * The path text is matched as written, including its spelling and letter case. Renaming the
     * constant leaves requests unchanged, but editing the string addresses a different endpoint.
     */
    String API_PRVILEGE_GETORGANIZATIONSBYNAMEASPAGE = "api/prvilege/GetOrganizationsByNameAsPage";


}
