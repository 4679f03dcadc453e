/*
 * Defines the distinct integer codes 101 to 109, one per app event, such as refreshing the order
 * list or closing a specific screen.
 */
package com.sybetro.winvay.common;

public class EventConstant {
    /**
     * 更新订单列表
     */
    public static final int UPDATE_ORDER = 101;

    /**
     * 刷新还款详情
     */
    public static final int UPDATE_REIMBURSEMENT = 102;

    /**
     * 关闭首页
     */
    public static final int CLOSE_LAUNCHER = 103;

    /**
     * 认证状态更新
     */
    public static final int CERTIFICATION_STATUS = 104;

    /**
     * 关闭认证页面
     */
    public static final int CLOSE_CERTIFICATION = 105;

    /**
     * 关闭状态借款页面
     */
    public static final int CLOSE_STATE_LOAN = 106;

    /**
     * 关闭运营商页面
     */
    public static final int CLOSE_OPERATORS = 107;

    /**
     * 关闭验证页面
     */
    public static final int CLOSE_VERIFICATION = 108;

    /**
     * 更新时间
     */
    public static final int UPDATE_TIME = 109;

}
