package com.huawei.vmf.adapter.mediation.relax.meta;

import com.huawei.vmf.adapter.mediation.relax.Relax;

import java.util.List;

/*
 * 功能元数据定义接口
 *
 */
public interface MetaInfo
{
    /**
     * 获取元数据类型
     *
     * @return RelaxType
     */
    Relax.RelaxType getType();

    /**
     * 获取class类名
     *
     * @return String
     */
    String getQName();

    /**
     * 获取class元素名
     *
     * @return String
     */
    String getName();

    /**
     * 获取元数据xpath
     * 
     * 全局唯一，xpath相同了则认为是相同访问路径上的元素
     *
     * @return String
     */
    String getXpath();

    /**
     * 获取schema元素名
     *
     * @return String
     */
    String getXName();

    /**
     * 获取元数据子节点列表
     *
     * @return List-MetaInfo
     */
    List<MetaInfo> getChildMetas();

    /**
     * 添加此对象的属性
     * 
     * @param metaInfo MetaInfo
     */
    void addMetaInfo(MetaInfo metaInfo);

    /**
     * 接收visitor
     *
     * @param <T> T
     * @param visitor MetaVisitor
     * @return T
     */
    <T> T accept(MetaVisitor<T> visitor);

    /**
     * Namespace is kept on the metadata node itself; FeatureMeta and AttrMeta both start with null
     * until setNamespace is called.
     */
    String getNamespace();

    /**
     * Overwrites any earlier value; no check is made, so null clears the namespace.
     */
    void setNamespace(String namespace);
}
