/*
 * Adds new child elements to dom4j trees, finds elements by name with recursive walks, and writes
 * a document to a file pretty-printed. A child is only added under a parent that has non-text
 * content or blank text, so an element holding only meaningful text never gains a child element;
 * otherwise UnsupportedOperationException is thrown. Name-based adds find the parent through
 * XmlSearchUtils.getElement and skip a missing parent. XPath-based adds use selectSingleNode and
 * skip non-element results. getElement and getElements here are self-contained depth-first
 * searches.
 */
package com.huawei.baize.resource.xml;

import com.huawei.baize.base.common.Conditions;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

final class XmlOperateHelper {
    /**
     * Shared by addElement and both addNodeByXPath overloads for the rejected-parent case.
     */
    private static final String ADD_NODE_EXCEPTION_MESSAGE = "parent of element to add must exist and have child element or have empty body";

    private XmlOperateHelper() {
    }


    /**
     * Always pretty-prints with the charset name as declared encoding; Files.newOutputStream
     * creates or truncates the file.
     */
    static void write(Document document, Path xmlFile, Charset charset) throws IOException {
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding(charset.toString());
        XMLWriter xmlWriter = null;

        try {
            xmlWriter = new XMLWriter(Files.newOutputStream(xmlFile), format);
            xmlWriter.write(document);
            xmlWriter.flush();
        } finally {
            if (null != xmlWriter) {
                xmlWriter.close();
            }

        }

    }

    /**
     * 递归的获取节点
     *
     * @param elementRoot XML根节点元素
     * @param elementName     字段名称
     * @return 第一个匹配的节点，未找到时为null
     */
    static Element getElement(Element elementRoot, String elementName) {
        // Pre-order search: the start element itself is tested first, by exact case-sensitive
        // name. A null elementName makes equals return false rather than throw.
        if (elementRoot.getName().equals(elementName)) {
            return elementRoot;
        }
        // elements() gives direct child elements only. Each child's whole subtree is searched
        // before the next sibling, so for <r><a><x/></a><x/></r> a search for x returns the x
        // inside a.
        List<Element> element_list = elementRoot.elements();
        // A leaf element ends this branch of the recursion with null.
        if (null == element_list || element_list.isEmpty()) {
            return null;
        } else {
            for (Element element : element_list) {
                Element res = getElement(element, elementName);
                if (res != null) {
                    return res;
                }
            }
        }
        return null;
    }

    /**
     * 递归的获取节点
     *
     * @param elementRoot 根节点
     * @param elementName     字段名称
     * @return 查询结果
     */
    static List<Element> getElements(Element elementRoot, String elementName) {
        // Unlike getElement, the start element itself is never matched, only its descendants, and
        // names compare ignoring case. A blank name returns an empty list at once.
        List<Element> elementList = new ArrayList<>();
        if (StringUtils.isBlank(elementName)) {
            return elementList;
        }
        Iterator<?> iterator = elementRoot.elementIterator();
        while (iterator.hasNext()) {
            // A match is added before the matches inside it, so results follow document order; for
            // <r><A><a/></A></r> and name a the list is [A, inner a].
            Element elementInner = (Element) iterator.next();
            if (elementInner.getName().equalsIgnoreCase(elementName)) {
                elementList.add(elementInner);
            }
            // 递归获取子节点
            List<Element> elements = getElements(elementInner, elementName);
            if (CollectionUtils.isNotEmpty(elements)) {
                elementList.addAll(elements);
            }
        }
        return elementList;
    }

    private static void addElement(String newTagName, String text, Element element) {
        // A null parent makes this a no-op, which is how addNode ignores a parent that was not
        // found.
        if (element == null) {
            return;
        }
        // Accepts <p/>, <p>  </p> and <p><c/></p>, but throws for <p>x</p>. Existing whitespace
        // text stays, and the new element goes after it.
        if (!element.isTextOnly() || element.getTextTrim().isEmpty()) {
            // addElement appends the new child after the existing content, and its text is then
            // set.
            Element newElement = element.addElement(newTagName);
            newElement.setText(text);
            return;
        }
        throw new UnsupportedOperationException(ADD_NODE_EXCEPTION_MESSAGE);
    }


    /**
     * 在文档中新增节点
     *
     * @param document     文档
     * @param elementName 已存在的父节点名称
     * @param newTagName   新节点名称
     * @param text         新节点文本
     */
    static void addNode(Document document, String elementName, String newTagName, String text) {
        Objects.requireNonNull(document);
        Objects.requireNonNull(text);
        // The check passes only for a name containing a non-whitespace character; elementName, the
        // parent's name, is not validated here.
        Conditions.requireArgument(newTagName != null && !newTagName.trim().isEmpty(), "newTagName must not be blank");
        Element element = XmlSearchUtils.getElement(document,elementName);
        addElement(newTagName, text, element);
    }

    /**
     * 根据节点名称在元素中新增节点
     *
     * @param element      元素
     * @param elementName 已存在的父节点名称
     * @param newTagName   新节点名称
     * @param text         新节点文本
     */
    static void addNode(Element element, String elementName, String newTagName, String text) {
        Objects.requireNonNull(element);
        Objects.requireNonNull(text);
        Conditions.requireArgument(newTagName != null && !newTagName.trim().isEmpty(), "newTagName must not be blank");
        Element parentElement = XmlSearchUtils.getElement(element, elementName);
        addElement(newTagName,text,parentElement);
    }

    /**
     * 根据XPath在文档中新增节点
     *
     * @param document   文档
     * @param parentPath 父节点的XPath路径
     * @param elementName            新增的节点名称
     * @param elementText            新增的值
     */
    static void addNodeByXPath(Document document, String parentPath, String elementName, String elementText) {
        Objects.requireNonNull(document);
        Objects.requireNonNull(parentPath);
        Objects.requireNonNull(elementText);
        // StringUtils.isNotBlank gives the same test as the manual trim check in addNode.
        Conditions.requireArgument(StringUtils.isNotBlank(elementName), "newTagName must not be blank");
        Node node = document.selectSingleNode(parentPath);
        // No match or a non-element result changes nothing and raises nothing.
        if (node instanceof Element){
            // Same acceptance rule as addElement, inlined for the XPath-selected parent.
            if (!((Element) node).isTextOnly() || ((Element) node).getTextTrim().isEmpty()) {
                Element newElement = ((Element) node).addElement(elementName);
                newElement.setText(elementText);
            } else {
                throw new UnsupportedOperationException(ADD_NODE_EXCEPTION_MESSAGE);
            }
        }
    }


    /**
     * 根据XPath在元素中新增节点
     *
     * @param element    元素
     * @param parentPath 父节点的XPath路径
     * @param nodeName   新增的节点名称
     * @param nodeText   新增的值
     */
    static void addNodeByXPath(Element element, String parentPath, String nodeName, String nodeText) {
        Objects.requireNonNull(element);
        Objects.requireNonNull(parentPath);
        Objects.requireNonNull(nodeText);
        Conditions.requireArgument(StringUtils.isNotBlank(nodeName), "tagName must not be blank");
        // A relative parentPath is evaluated with element as the context node.
        Node node = element.selectSingleNode(parentPath);
        if (node instanceof Element){
            if (!((Element) node).isTextOnly() || ((Element) node).getTextTrim().isEmpty()) {
                Element newElement = ((Element) node).addElement(nodeName);
                newElement.setText(nodeText);
            } else {
                throw new UnsupportedOperationException(ADD_NODE_EXCEPTION_MESSAGE);
            }
        }
    }


}
