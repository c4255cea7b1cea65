/*
 * Provides XML helpers: the factory and unmarshal methods hand off to a same-named class in
 * another package, and two methods recast dom4j node lists as element or attribute lists.
 */
package com.huawei.vmf.common.tool;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/**
 * xml工具类
 *
 */
public abstract class XmlUtil {
    /**
     * 获取xmlInputFactory
     *
     * @return
     */
    public static XMLInputFactory newXMLInputFactory() {
        return com.huawei.vmf.netconf.tool.XmlUtil.newXMLInputFactory();
    }

    /**
     * 获取saxReader
     *
     * @return
     */
    public static SAXReader newSAXReader() {
        return com.huawei.vmf.netconf.tool.XmlUtil.newSAXReader();
    }

    /**
     * 获取转换后的对象
     *
     * @param clazz
     * @param input
     * @return
     * @throws Exception
     */
    public static Object getUnmarshalObj(Class<?> clazz, InputStream input) throws Exception {
        return com.huawei.vmf.netconf.tool.XmlUtil.getUnmarshalObj(clazz, input);
    }
    
    /**
     * A null list gives an empty list; each node is cast, so a node that is not an Element throws
     * ClassCastException.
     */
    public static List<Element> transToElement(List<Node> nodeList) {
        List<Element> elems = new ArrayList<Element>();
        if (null == nodeList) {
            return elems;
        }
        for (Node node : nodeList) {
            elems.add((Element) node);
        }
        return elems;
    }
    
    /**
     * Works like transToElement but for Attribute nodes, so a mixed list fails on the first node
     * that is not an attribute.
     */
    public static List<Attribute> transToAttribute(List<Node> nodeList) {
        List<Attribute> attributes = new ArrayList<Attribute>();
        if (null == nodeList) {
            return attributes;
        }
        for (Node node : nodeList) {
            attributes.add((Attribute) node);
        }
        return attributes;
    }
    
}
