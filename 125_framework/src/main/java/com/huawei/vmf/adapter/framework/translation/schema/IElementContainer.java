/*
 * Contract for a container of dom4j Elements. It can create an element from an XPath-style
 * pattern, either as an absolute path under a target root or relative to a given root, and it can
 * select elements or single nodes by XPath. Each select method comes in two forms, one taking an
 * explicit root Element and one without.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import java.util.Collection;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.Node;

public interface IElementContainer {
    /**
     * 创建绝对路径的Element
     * 
     * @param eleXpathPattern
     *            绝对路径
     * @param targetRoot
     *            目标根节点
     * @return 创建好的Element
     */
    Element createAbsoluteElement(String eleXpathPattern, Element targetRoot);

    /** 创建相对路径的Element */
    Element createRelativeElement(String eleXpathPattern, Element root);

    /**
     * 获取所有Element元素
     */
    Collection<Element> getElements();

    List<Element> selectElements(Element root, String eleXpath);

    List<Element> selectElements(String eleXpath);

    Element selectSingleElement(Element root, String eleXpath);

    Element selectSingleElement(String eleXpath);

    Node selectSingleNode(Element root, String eleXpath);

    Node selectSingleNode(String eleXpath);
}
