package com.huawei.vmf.adapter.panel.analyzer;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Builds request message elements from schema mappings.
 */
public interface MsgAnalyzer extends Analyzer
{
    /**
     * 解析报文返回过滤字段
     *
     * @param model 模型对象
     * @param devType 设备型号
     * @param version 设备版本号
     * @param selectedFileds 对外提供属性列表
     * @return Element element
     */
    Element getFilterContent(String devType, String version, Object model, List<String> selectedFileds);

    /**
     * 根据className解析出请求报文的节点
     *
     * @param className 类名称
     * @param devType 设备型号
     * @param version 设备版本号
     * @return Element element
     */
    Element getContent(String devType, String version, String className);

    /**
     * 把一个节点链接到一个指定的上下文上
     *
     * @param Context context
     * @param element element
     * @return Document document
     */
    Document addToContext(String Context, List<Element> element);
}
