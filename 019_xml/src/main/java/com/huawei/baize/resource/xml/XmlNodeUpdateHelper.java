/*
 * Replaces the text of one existing element, located by XPath or by name through
 * XmlSearchUtils.getElement. Every method refuses an element whose isTextOnly is false, such as
 * one holding a child element, and throws UnsupportedOperationException with the shared message.
 * The three-argument XPath variants treat a path with no match as a no-op. The name-based
 * variants, and the four-argument forms once their parent matched, throw when the element is
 * absent, so callers must expect both outcomes.
 */
package com.huawei.baize.resource.xml;

import java.util.Objects;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

final class XmlNodeUpdateHelper {
    /**
     * Shared by all six methods for both the missing-element and the not-text-only cases.
     */
    private static final String UPDATE_NODE_EXCEPTION_MESSAGE = "element to update must exist and be text only.";

    private XmlNodeUpdateHelper() {

    }

    /**
     * 更新指定XPath的文本
     *
     * @param document   文档
     * @param parentPath 节点XPath路径
     * @param elementText            更新的值
     */
    static void updateNodeByXPath(Document document, String parentPath, String elementText) {
        Objects.requireNonNull(document);
        Objects.requireNonNull(parentPath);
        // A null replacement text is rejected before any lookup.
        Objects.requireNonNull(elementText);
        // In this overload parentPath selects the element to update itself, not its parent.
        Node node = document.selectSingleNode(parentPath);
        // No match, or a non-element result such as an attribute, is skipped without error.
        if (node instanceof Element){
            // For example, <a>1</a> gets its text replaced, while <a><b/></a> throws.
            if (!((Element) node).isTextOnly()) {
                throw new UnsupportedOperationException(UPDATE_NODE_EXCEPTION_MESSAGE);
            }
            node.setText(elementText);

        }
    }

    /**
     * 更新指定XPath的文本
     *
     * @param element    元素
     * @param parentPath 节点XPath路径
     * @param elementText            更新的值
     */
    static void updateNodeByXPath(Element element, String parentPath, String elementText) {
        Objects.requireNonNull(element);
        Objects.requireNonNull(parentPath);
        Objects.requireNonNull(elementText);
        // A relative path is evaluated with element as the context node.
        Node node = element.selectSingleNode(parentPath);
        if (node instanceof Element){
            if (!((Element) node).isTextOnly()) {
                throw new UnsupportedOperationException(UPDATE_NODE_EXCEPTION_MESSAGE);
            }
            node.setText(elementText);
        }

    }

    /**
     * 更新文档中指定XPath的节点文本
     *
     * @param document   文档
     * @param parentPath 父节点XPath路径
     * @param elementName            子节点名称
     * @param elementText            更新的值
     */
    static void updateNodeByXPath(Document document, String parentPath, String elementName, String elementText) {
        Objects.requireNonNull(document);
        Objects.requireNonNull(parentPath);
        Objects.requireNonNull(elementText);
        Node node = document.selectSingleNode(parentPath);
        if (node instanceof Element) {
            // The child named elementName is looked up from the selected parent; elementName
            // itself is not null-checked here.
            Element element = XmlSearchUtils.getElement((Element)node, elementName);
            // Here a missing child throws instead of being ignored, yet an unmatched parentPath
            // above is still a silent no-op.
            if (null == element || !element.isTextOnly()) {
                throw new UnsupportedOperationException(UPDATE_NODE_EXCEPTION_MESSAGE);
            }
            element.setText(elementText);
        }
    }

    /**
     * 更新元素中指定XPath的节点文本
     *
     * @param element    元素
     * @param parentPath 父节点XPath路径
     * @param nodeName   子节点名称
     * @param elementText            更新的值
     */
    static void updateNodeByXPath(Element element, String parentPath, String nodeName, String elementText) {
        Objects.requireNonNull(element);
        Objects.requireNonNull(parentPath);
        Objects.requireNonNull(elementText);
        Node node = element.selectSingleNode(parentPath);
        if (node instanceof Element) {
            Element childElement = XmlSearchUtils.getElement((Element)node, nodeName);
            if (null == childElement || !childElement.isTextOnly()) {
                throw new UnsupportedOperationException(UPDATE_NODE_EXCEPTION_MESSAGE);
            }
            childElement.setText(elementText);
        }
    }

    /**
     * 更新文档中指定节点名称的文本
     *
     * @param document 文档
     * @param nodeName 节点名称
     * @param text     更新的值
     */
    static void updateNode(Document document, String nodeName, String text) {
        Objects.requireNonNull(document);
        Objects.requireNonNull(text);
        // Unlike the XPath forms, there is no silent case: a lookup that finds nothing throws.
        Element element = XmlSearchUtils.getElement(document, nodeName);
        if (null == element || !element.isTextOnly()) {
            throw new UnsupportedOperationException(UPDATE_NODE_EXCEPTION_MESSAGE);
        }
        element.setText(text);
    }

    /**
     * 更新元素中指定节点名称的文本
     *
     * @param element 元素
     * @param tagName 节点名称
     * @param text    更新的值
     */
    static void updateNode(Element element, String tagName, String text) {
        Objects.requireNonNull(element);
        Objects.requireNonNull(text);
        // Same rule as the Document overload, with the search starting from element.
        Element childElement = XmlSearchUtils.getElement(element, tagName);
        if (null == childElement || !childElement.isTextOnly()) {
            throw new UnsupportedOperationException(UPDATE_NODE_EXCEPTION_MESSAGE);
        }
        childElement.setText(text);
    }


}
