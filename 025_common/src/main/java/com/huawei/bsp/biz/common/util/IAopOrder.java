package com.huawei.bsp.biz.common.util;

/**
 * AOP顺序规划
 */
public interface IAopOrder {

}
