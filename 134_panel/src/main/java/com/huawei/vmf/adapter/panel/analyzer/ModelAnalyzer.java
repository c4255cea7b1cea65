package com.huawei.vmf.adapter.panel.analyzer;

import org.dom4j.Element;

/**
 * Builds xpath filters from model objects and fills models from reply elements.
 */
public interface ModelAnalyzer extends Analyzer
{
    /**
     * 解析模型过滤字段
     *
     * @param model 模型对象
     * @param devType 设备型号
     * @param version 设备版本号
     * @return String
     */
    String getFilterXpath(String devType, String version, Object model);

    /**
     * 把查询到的值赋到模型过滤的字段上
     *
     * @param e 查询到的某一实体信息节点
     * @param model 模型对象
     * @param devType 设备型号
     * @param version 设备版本号
     * @param clazz 实体class
     */
    void setFiledValue(String devType, String version, Object model, Class<?> clazz, Element e);
}
