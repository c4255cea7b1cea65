package com.huawei.bsp.biz.common.util;

/**
 * 分页功能工具类
 */
public interface IPageUtil {


}
