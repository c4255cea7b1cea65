/*
 * Public entry point for editing dom4j trees in place. Each method forwards unchanged to one of
 * three package-private helpers: XmlOperateHelper for adding, XmlNodeUpdateHelper for replacing
 * text, and XmlNodeRemoveHelper for deleting. Every operation has a Document and an Element
 * overload. XPath variants select a node with selectSingleNode, while name variants look the
 * element up with XmlSearchUtils.getElement. Nothing is written out; callers persist the tree
 * themselves.
 */
package com.huawei.baize.resource.xml;

import org.dom4j.Document;
import org.dom4j.Element;

public final class XmlModifyUtils {
    private XmlModifyUtils() {
    }

    /**
     * Appends elementName with elementText under the node parentXPath selects. If nothing or a
     * non-element is selected, nothing happens. A parent whose content is only non-blank text
     * causes UnsupportedOperationException.
     */
    public static void addNodeByXPath(Document document, String parentXPath, String elementName, String elementText) {
        XmlOperateHelper.addNodeByXPath(document, parentXPath, elementName, elementText);
    }

    public static void addNodeByXPath(Element element, String parentXPath, String elementName, String elementText) {
        XmlOperateHelper.addNodeByXPath(element, parentXPath, elementName, elementText);
    }

    /**
     * Finds the parent by the name elementName and appends newTagName under it. A parent that is
     * not found is silently ignored.
     */
    public static void addNode(Document document, String elementName, String newTagName, String text) {
        XmlOperateHelper.addNode(document, elementName, newTagName, text);
    }

    public static void addNode(Element element, String elementName, String newTagName, String text) {
        XmlOperateHelper.addNode(element, elementName, newTagName, text);
    }

    /**
     * In this three-argument form, xpath points at the element whose text is replaced. A path with
     * no match changes nothing, and a matched element that is not text-only throws.
     */
    public static void updateNodeByXPath(Document document, String xpath, String text) {
        XmlNodeUpdateHelper.updateNodeByXPath(document, xpath, text);
    }

    public static void updateNodeByXPath(Element element, String xpath, String text) {
        XmlNodeUpdateHelper.updateNodeByXPath(element, xpath, text);
    }

    /**
     * This four-argument form selects a parent by XPath and then looks the child up by name.
     * Unlike the three-argument form, a missing child throws, but only if the parent path matched.
     */
    public static void updateNodeByXPath(Document document, String parentXPath, String elementName, String elementText) {
        XmlNodeUpdateHelper.updateNodeByXPath(document, parentXPath, elementName, elementText);
    }

    public static void updateNodeByXPath(Element element, String parentXPath, String elementName, String elementText) {
        XmlNodeUpdateHelper.updateNodeByXPath(element, parentXPath, elementName, elementText);
    }

    /**
     * Throws UnsupportedOperationException if no element named tagName is found or it is not
     * text-only.
     */
    public static void updateNode(Document document, String tagName, String text) {
        XmlNodeUpdateHelper.updateNode(document, tagName, text);
    }

    public static void updateNode(Element element, String tagName, String text) {
        XmlNodeUpdateHelper.updateNode(element, tagName, text);
    }

    /**
     * Removes the element named elementName found under the XPath-selected parent. A missing
     * parent or child is ignored.
     */
    public static void removeNodeByXPath(Document document, String parentXPath, String elementName) {
        XmlNodeRemoveHelper.removeNodeByXPath(document, parentXPath, elementName);
    }

    public static void removeNodeByXPath(Element element, String parentXPath, String elementName) {
        XmlNodeRemoveHelper.removeNodeByXPath(element, parentXPath, elementName);
    }

    /**
     * Here the XPath names the node to delete itself, and only element results are removed.
     */
    public static void removeNodeByXPath(Element element, String nodeXPath) {
        XmlNodeRemoveHelper.removeNodeByXPath(element, nodeXPath);
    }

    public static void removeNodeByXPath(Document document, String nodeXPath) {
        XmlNodeRemoveHelper.removeNodeByXPath(document, nodeXPath);
    }

    public static void removeNode(Element element, String tagName) {
        XmlNodeRemoveHelper.removeNode(element, tagName);
    }

    public static void removeNode(Document document, String tagName) {
        XmlNodeRemoveHelper.removeNode(document, tagName);
    }
}
