/*
 * Order constants shared by aspects, from audit at 100 up to session at 600.
 */
package com.huawei.bsp.biz.common.util;

/**
 * AOP顺序规划
 */
public interface AopOrder {

    int PRIV_ORDER = 200;

    int AUDIT_ORDER = 100;

    int DATA_ACCESS_ORDER = 500;

    int TRANSACTION_ORDER = 400;

    int DATA_SOURCE_ORDER = 300;

    int SESSION_ORDER = 600;


}
