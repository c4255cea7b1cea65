package com.huawei.vmf.adapter.mediation.relax.meta;

/**
 * MO元数据相关类型的处理
 *
 */
public interface MetaTypeHandler {
}
