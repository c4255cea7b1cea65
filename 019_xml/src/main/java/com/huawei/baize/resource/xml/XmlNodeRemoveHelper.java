/*
 * Deletes elements from a dom4j tree in place. The target is either the element an XPath selects,
 * or an element found by name with XmlSearchUtils.getElement, optionally below an XPath-selected
 * parent. Every method returns quietly when nothing matches or the selection is not an Element, so
 * callers cannot tell whether anything was removed.
 */
package com.huawei.baize.resource.xml;

import java.util.Objects;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

final class XmlNodeRemoveHelper {
    private XmlNodeRemoveHelper() {
    }


    /**
     * 根据XPath删除节点
     *
     * @param document   文档
     * @param parentPath 父节点XPath路径
     * @param elementName            子节点名称
     */
    static void removeNodeByXPath(Document document, String parentPath, String elementName) {
        Objects.requireNonNull(document);
        Objects.requireNonNull(parentPath);
        // selectSingleNode yields the first match or null. A null, attribute or text result fails
        // the instanceof check, and the call does nothing.
        Node node = document.selectSingleNode(parentPath);
        if (node instanceof Element) {
            Element elementToRemove = XmlSearchUtils.getElement((Element) node, elementName);
            // Skips an element whose getParent is null, as it is for a root element in dom4j, so
            // the root is never detached this way.
            if (null != elementToRemove && null != elementToRemove.getParent()) {
                elementToRemove.getParent().remove(elementToRemove);
            }
        }
    }

    /**
     * 根据XPath删除节点
     *
     * @param element    元素节点
     * @param parentPath 父节点XPath路径
     * @param elementName            子节点名称
     */
    static void removeNodeByXPath(Element element, String parentPath, String elementName) {
        Objects.requireNonNull(element);
        Objects.requireNonNull(parentPath);
        Node node = element.selectSingleNode(parentPath);
        if (node instanceof Element) {
            // The child is looked up from the parent selected relative to element; a relative
            // parentPath is evaluated with element as the context node.
            Element childElement = XmlSearchUtils.getElement((Element) node, elementName);
            if (null != childElement && null != childElement.getParent()) {
                childElement.getParent().remove(childElement);
            }
        }
    }

    /**
     * 删除XPath指向的节点
     *
     * @param element   元素节点
     * @param nodeXPath 要删除的节点XPath路径
     */
    static void removeNodeByXPath(Element element, String nodeXPath) {
        Objects.requireNonNull(element);
        Objects.requireNonNull(nodeXPath);
        // Only an Element result is removed; for example, a path ending in @id selects an
        // attribute, which is left in place.
        Node node = element.selectSingleNode(nodeXPath);
        if (node instanceof Element) {
            node.getParent().remove(node);
        }
    }

    /**
     * 删除XPath指向的节点
     *
     * @param document  文档
     * @param nodeXPath 要删除的节点XPath路径
     */
    static void removeNodeByXPath(Document document, String nodeXPath) {
        Objects.requireNonNull(document);
        Objects.requireNonNull(nodeXPath);
        Node node = document.selectSingleNode(nodeXPath);
        if (node instanceof Element) {
            node.getParent().remove(node);
        }
    }


    /**
     * 删除元素节点下指定标签名称的节点
     *
     * @param element 元素节点
     * @param tagName 标签名称
     */
    static void removeNode(Element element, String tagName) {
        // No match leaves the tree unchanged; removal goes through the found element's own parent.
        Objects.requireNonNull(element);
        Element elementToRemove = XmlSearchUtils.getElement(element, tagName);
        if (null != elementToRemove && null != elementToRemove.getParent()) {
            elementToRemove.getParent().remove(elementToRemove);
        }
    }

    /**
     * 删除文档节点下指定标签名称的节点
     *
     * @param document 文档
     * @param tagName  标签名称
     */
    static void removeNode(Document document, String tagName) {
        Objects.requireNonNull(document);
        // The search starts from the document, and the element found is detached from its parent
        // element.
        Element elementToRemove = XmlSearchUtils.getElement(document, tagName);
        if (null != elementToRemove && null != elementToRemove.getParent()) {
            elementToRemove.getParent().remove(elementToRemove);
        }
    }
}
