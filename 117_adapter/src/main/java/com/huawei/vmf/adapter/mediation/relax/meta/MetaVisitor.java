package com.huawei.vmf.adapter.mediation.relax.meta;

/**
 * 元数据定义的visitor
 *
 */
public interface MetaVisitor<T> {
    /**
     * 访问函数
     *
     * @param target MetaInfo
     * @return T
     */
    T visit(MetaInfo target);
}
