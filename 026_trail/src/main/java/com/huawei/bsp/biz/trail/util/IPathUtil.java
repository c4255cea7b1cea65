package com.huawei.bsp.biz.trail.util;

/**
 * 路径工具
 */
public interface IPathUtil {
}
