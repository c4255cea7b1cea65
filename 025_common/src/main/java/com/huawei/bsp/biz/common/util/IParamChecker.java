package com.huawei.bsp.biz.common.util;

/**
 * 参数检查类
 *
 */
public interface IParamChecker {




}
