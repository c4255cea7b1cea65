/*
 * Declares namespace and XPath operations over schema MO types and dom4j elements: computing
 * XPaths, resolving prefixes, attaching namespaces to elements and building a visitor that adjusts
 * namespaces, with all behavior left to implementations.
 */
package com.huawei.vmf.qat.xmlprocessor.core;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import java.util.Map;

import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.Visitor;

/**
 * Namespace and XPath handling for MO types and dom4j elements.
 */
public interface NamespaceProcessor
{
    // namespace prefix which starts with xmlns:
    public final static String DEFAULT_NS_PREFIX = "default";
    
    /**
     * Attribute name under which a default namespace is declared on an XML element, as defined by
     * the XML namespaces standard.
     */
    public final static String DEFAULT_NS_ATTR_NAME = "xmlns";
    
    String getRelativeXpath(MOType mo, Type base);
    
    /**
     * 获取某个maptelemmo 对应的Xpath,常用于组uri信息  <br>
     */
    String getXpath(MOType mo);
    
    /**
     * 从给定的type中获取某个命名空间<br>
     * 为空则返回默认命名空间<br>
     */
    String getNSPrefix(Type type);
    
    boolean isTargetNS(Type type);
    
    void addNS(Element elem, MOType mo);
    
    Namespace buildDom4jNamespace(Type type);
    
    String getXMLNSPrefix(Type type);
    
    Map<String, String> getXMLNSMap(Schema schema);
    
    /**
     * Returns a dom4j Visitor, so the adjustment only takes effect when it is passed to a node's
     * accept method, which walks that node and its descendants.
     */
    Visitor getNamespaceAdjustmentVisitor(Namespace ns);
    
}
