package com.huawei.baize.resource.xml;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * XML查询工具类
 *
 */
public final class XmlSearchUtils {
    private XmlSearchUtils() {

    }

    /**
     * 获取单个子元素
     *
     * @param document   document
     * @param currentTag 标签
     * @return 单个元素
     */
    @Nullable
    public static Element getElement(Document document, String currentTag) {
        // Fails fast on a null document; the tag lookup itself is done on the root element, so the
        // tag names a child of the root, not the root itself.
        Objects.requireNonNull(document);
        return getElement(document.getRootElement(), currentTag);
    }

    /**
     * 获取单个子元素
     *
     * @param element    element
     * @param currentTag 标签
     * @return 子元素
     */
    public static Element getElement(Element element, String currentTag) {
        Objects.requireNonNull(element);
        // Matching rules for the tag, and whether a miss yields null, belong to XmlOperateHelper;
        // this method only guards against a null element.
        return XmlOperateHelper.getElement(element, currentTag);
    }

    /**
     * 根据xml路径查找
     *
     * @param document 输入元素
     * @param path     path
     * @return 找到的返回，没找到的返回null
     */
    @Nullable
    public static Element getElementByXPath(Document document, String path) {
        Objects.requireNonNull(document);
        Objects.requireNonNull(path);
        // selectSingleNode may hit an attribute, text or other node; only an Element is returned,
        // anything else is reported as null just like no match.
        Node node = document.selectSingleNode(path);
        return node instanceof Element ? (Element) node : null;
    }

    /**
     * 根据xml路径查找
     *
     * @param element 输入元素
     * @param path    path
     * @return 找到的返回，没找到的返回null
     */
    @Nullable
    public static Element getElementByXPath(Element element, String path) {
        Objects.requireNonNull(element);
        Objects.requireNonNull(path);
        // Relative XPath expressions are evaluated from this element; a non-element hit such as an
        // attribute is treated as not found.
        Node node = element.selectSingleNode(path);
        return node instanceof Element ? (Element) node : null;
    }

    /**
     * 根据xml路径查找
     *
     * @param document   输入元素
     * @param path       路径
     * @param currentTag 标签
     * @return 找到的返回，没找到的返回null
     */
    @Nullable
    public static Element getElementByXPath(Document document, String path, String currentTag) {
        Objects.requireNonNull(document);
        Objects.requireNonNull(path);
        Node node = document.selectSingleNode(path);
        // Two steps: the XPath picks the first matching node, then the tag is looked up among its
        // children. If the first match is not an element, no further match is tried.
        return (node instanceof Element) ? getElement((Element) node, currentTag) : null;
    }

    /**
     * 根据xml路径查找
     *
     * @param element    输入元素
     * @param path       路径
     * @param currentTag 标签
     * @return 找到的返回，没找到的返回null
     */
    @Nullable
    public static Element getElementByXPath(Element element, String path, String currentTag) {
        Objects.requireNonNull(element);
        Objects.requireNonNull(path);
        Node node = element.selectSingleNode(path);
        // Same two-step lookup as the Document overload, but the XPath is resolved relative to the
        // given element.
        return (node instanceof Element) ? getElement((Element) node, currentTag) : null;
    }

    /**
     * 获取多个子元素
     *
     * @param document   元素
     * @param currentTag 标签
     * @return 子元素
     */
    public static List<Element> getElements(Document document, String currentTag) {
        Objects.requireNonNull(document);
        // Children are searched under the root element, so the result never contains the root
        // itself.
        return getElements(document.getRootElement(), currentTag);
    }

    /**
     * 获取多个子元素
     *
     * @param element    元素
     * @param currentTag 标签
     * @return 子元素
     */
    public static List<Element> getElements(Element element, String currentTag) {
        Objects.requireNonNull(element);
        return XmlOperateHelper.getElements(element, currentTag);
    }

    /**
     * 批量返回找到的元素节点，这里只需要元素，所以忽略其他类型节点
     *
     * @param document 输入元素
     * @param xpath    xml路径
     * @return 找到的元素列表，为空说明没找到
     */
    public static List<Element> getElementsByXPath(Document document, String xpath) {
        Objects.requireNonNull(document);
        Objects.requireNonNull(xpath);
        List<Node> nodes = document.selectNodes(xpath);
        // Non-element nodes such as attributes or text are dropped, so the list can be shorter
        // than the XPath match count and is empty, never null, when nothing matches.
        return nodes.stream()
                .filter(t -> t instanceof Element)
                .map(ele -> (Element) ele)
                .collect(Collectors.toList());
    }

    /**
     * 批量返回找到的元素节点，这里只需要元素，所以忽略其他类型节点
     *
     * @param element 输入元素
     * @param xpath   xml路径
     * @return 找到的元素列表，为空说明没找到
     */
    public static List<Element> getElementsByXPath(Element element, String xpath) {
        Objects.requireNonNull(element);
        Objects.requireNonNull(xpath);
        List<Node> nodes = element.selectNodes(xpath);
        // Order of the XPath result is kept; only Element nodes survive the filter.
        return nodes.stream()
                .filter(t -> t instanceof Element)
                .map(ele -> (Element) ele)
                .collect(Collectors.toList());
    }

    /**
     * 根据xml路径查找
     *
     * @param document   输入元素
     * @param xpath      路径
     * @param currentTag 标签
     * @return 找到的元素列表，为空说明没找到
     */
    public static List<Element> getElementsByXPath(Document document, String xpath, String currentTag) {
        Objects.requireNonNull(document);
        Objects.requireNonNull(xpath);
        // A fresh list is always returned, so callers get an empty list rather than null when the
        // path misses.
        List<Element> elementList = new ArrayList<>();
        // Only the first node matching the XPath is used; children of any later matches are not
        // collected.
        Node node = document.selectSingleNode(xpath);
        if (node instanceof Element) {
            elementList.addAll(getElements((Element) node, currentTag));
        }
        return elementList;
    }

    /**
     * 根据xml路径查找节点下指定标签的子元素
     *
     * @param element    输入元素
     * @param xpath      xml路径
     * @param currentTag 标签
     * @return 找到的元素列表，为空说明没找到
     */
    public static List<Element> getElementsByXPath(Element element, String xpath, String currentTag) {
        Objects.requireNonNull(element);
        Objects.requireNonNull(xpath);
        List<Element> elementList = new ArrayList<>();
        // Only the first match is used, evaluated relative to the given element.
        Node node = element.selectSingleNode(xpath);
        if (node instanceof Element) {
            elementList.addAll(getElements((Element) node, currentTag));
        }
        return elementList;
    }

    /**
     * 根据xml路径查找值
     *
     * @param document   输入元素
     * @param xpath      xml路径
     * @param currentTag 标签
     * @return 找到的返回，没找到的返回null
     */
    @Nullable
    public static String getElementValueByXPath(Document document, String xpath, String currentTag) {
        Objects.requireNonNull(document);
        Objects.requireNonNull(xpath);
        Element element = getElementByXPath(document, xpath, currentTag);
        // Null means the path or the tag did not resolve; an element with no text gives its text
        // value instead, so null and empty text can be told apart.
        return element == null ? null : element.getText();
    }

    /**
     * 根据xml路径查找值
     *
     * @param element    输入元素
     * @param xpath      xml路径
     * @param currentTag 标签
     * @return 找到的返回，没找到的返回null
     */
    @Nullable
    public static String getElementValueByXPath(Element element, String xpath, String currentTag) {
        Objects.requireNonNull(element);
        Objects.requireNonNull(xpath);
        Element node = getElementByXPath(element, xpath, currentTag);
        return node == null ? null : node.getText();
    }

    /**
     * 根据xml路径查找值
     *
     * @param document 输入元素
     * @param xpath    xml路径
     * @return 找到的返回，没找到的返回null
     */
    @Nullable
    public static String getElementValueByXPath(Document document, String xpath) {
        Objects.requireNonNull(document);
        Objects.requireNonNull(xpath);
        Element node = getElementByXPath(document, xpath);
        // getText returns only this element's own text, not that of its descendants.
        return node == null ? null : node.getText();
    }

    /**
     * 根据xml路径查找值
     *
     * @param element 输入元素
     * @param xpath   xml路径
     * @return 找到的返回，没找到的返回null
     */
    @Nullable
    public static String getElementValueByXPath(Element element, String xpath) {
        Objects.requireNonNull(element);
        Objects.requireNonNull(xpath);
        Element node = getElementByXPath(element, xpath);
        return node == null ? null : node.getText();
    }

    /**
     * 获取单个子元素的值
     *
     * @param document   document
     * @param currentTag 元素
     * @return 单个元素的值
     */
    @Nullable
    public static String getElementValue(Document document, String currentTag) {
        Objects.requireNonNull(document);
        Element element = getElement(document, currentTag);
        // Null only when the tag is not found under the root; a present but empty element yields
        // its text, not null.
        return element == null ? null : element.getText();
    }

    /**
     * 获取单个子元素的值
     *
     * @param element    element
     * @param currentTag 元素
     * @return 单个元素的值
     */
    @Nullable
    public static String getElementValue(Element element, String currentTag) {
        Objects.requireNonNull(element);
        Element node = getElement(element, currentTag);
        return node == null ? null : node.getText();
    }
}
