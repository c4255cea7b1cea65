package com.huawei.vmf.adapter.devm.translator.schema.common;

/**
 * 访问状态
 * 
 */
public enum VisitState {
    // 未访问
    UNVISIT,
    
    // 已访问
    VISITED
}
