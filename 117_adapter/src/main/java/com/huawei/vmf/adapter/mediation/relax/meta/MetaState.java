package com.huawei.vmf.adapter.mediation.relax.meta;

/**
 * 元数据状态定义
 *
 */
public enum MetaState {
    // 未找到
    NOTFOUND,
    // 构建中
    BUILDING,
    // 就绪
    READY
}
