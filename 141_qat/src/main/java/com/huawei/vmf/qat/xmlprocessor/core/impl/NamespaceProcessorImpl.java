/*
 * Maps schema namespaces onto dom4j elements and builds namespace-qualified XPath strings for MO
 * types. addNS and buildDom4jNamespace use the schema's own prefixes, with an empty prefix for the
 * schema target namespace. The XPath builders instead use getXMLNSMap, where the unprefixed
 * namespace is keyed "default". Both paths turn a namespace URI back into a prefix through
 * getPrefixFromNSMap. For each path step, getXMLPrefix decides whether an attribute type, a direct
 * child MO type or the default prefix applies.
 */
package com.huawei.vmf.qat.xmlprocessor.core.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.core.NamespaceProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.StringTokenizer;

import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.Visitor;

public class NamespaceProcessorImpl implements NamespaceProcessor {
    /**
     * default namespace prefix.
     */
    private static final String DEFAULT_NS = "default";
    
    @Override
    public void addNS(Element node, MOType moType) {
        // Returns without changes when checkPara rejects the arguments.
        if (!CommonUtil.checkPara(node, moType)) {
            return;
        }
        
        // Only types outside the target namespace are renamed to a prefixed QName;
        // target-namespace elements keep their name.
        if (!isTargetNS(moType)) {
            String nsPrefix = getNSPrefix(moType);
            if (!CommonUtil.isEmpty(nsPrefix)) {
                node.setQName(QName.get(moType.getName(), nsPrefix, moType.getNamespace()));
            }
        }
        
        // The namespace is declared after any rename, and then the whole subtree is visited with a
        // visitor built around this same namespace.
        Namespace rootNS = buildDom4jNamespace(moType);
        node.add(rootNS);
        
        node.accept(getNamespaceAdjustmentVisitor(rootNS));
    }
    
    @Override
    public Namespace buildDom4jNamespace(Type type) {
        return new Namespace(getNSPrefix(type), type.getNamespace());
    }

    @Override
    public Visitor getNamespaceAdjustmentVisitor(Namespace ns) {
        return new EmptyNamespaceAdjustmentVisitor(ns);
    }

    @Override
    public String getNSPrefix(Type type) {        
        // Target-namespace types get an empty prefix; others take the first schema-map key whose
        // URI equals the type's namespace, or null when none matches.
        if (isTargetNS(type)) {
            return "";
        } else {
            Map<String, String> namespaceMap = type.getSchema().getNamespaceMap();
            return getPrefixFromNSMap(namespaceMap, type.getNamespace());
        }
    }
    
    @Override
    public String getRelativeXpath(MOType moType, Type attrType) {
        StringBuffer xpathSBuffer = new StringBuffer();
        xpathSBuffer.append('.');
        // The MO xpath is passed to replaceFirst as a regular expression, so the remainder is
        // normally the part below the MO, e.g. "/a/b/c/d" minus "/a/b" gives "/c/d".
        String relateXpath = attrType.getXPath().replaceFirst(moType.getXPath(), "");
        StringTokenizer relateXpathTokener = new StringTokenizer(relateXpath, "/");
        
        StringBuffer relateXpathSBuffer = new StringBuffer();
        relateXpathSBuffer.append(moType.getXPath());
        // Each step is prefixed by resolving its cumulative absolute path; for MO "/a/b" and steps
        // c, d the lookups are "/a/b/c" then "/a/b/c/d", giving "./p1:c/p2:d".
        while (relateXpathTokener.hasMoreTokens()) {
            String nextRelateXpath = relateXpathTokener.nextToken();
            relateXpathSBuffer.append('/');
            relateXpathSBuffer.append(nextRelateXpath);
            
            xpathSBuffer.append('/');
            xpathSBuffer.append(getXMLPrefix(moType, relateXpathSBuffer.toString()));
            xpathSBuffer.append(':');
            xpathSBuffer.append(nextRelateXpath);
        } 
        
        return xpathSBuffer.toString();
    }
    
    @Override
    public Map<String, String> getXMLNSMap(Schema schema) {
        Map<String, String> xmlNSMap = new HashMap<String, String>();
        Map<String, String> schemaNSMap = schema.getNamespaceMap();
        
        Set<Entry<String, String>> schemaNSEntitySet = schemaNSMap.entrySet();
        for (Entry<String, String> entry : schemaNSEntitySet) {
            // The schema's unprefixed entry is exposed under "default", since XPath steps need a
            // non-empty prefix.
            if ("".equals(entry.getKey())) {
                xmlNSMap.put(DEFAULT_NS, entry.getValue());
            } else {
                xmlNSMap.put(entry.getKey(), entry.getValue());
            }
        }
        
        return xmlNSMap;
    }
    
    @Override
    public String getXMLNSPrefix(Type type) {
        Map<String, String> namespaceMap = getXMLNSMap(type.getSchema());
        return getPrefixFromNSMap(namespaceMap, type.getNamespace());
    }

    @Override
    public String getXpath(MOType moType) {
        // Builds an absolute path from the root: "/a/b" resolves "/a" and then "/a/b" to give
        // "/pa:a/pb:b"; an xpath with no steps yields an empty string.
        StringBuffer xpathSBuffer = new StringBuffer();
        String moTypeXpath = moType.getXPath();
        StringTokenizer relateXpathTokener = new StringTokenizer(moTypeXpath, "/");
        
        StringBuffer relateXpathSBuffer = new StringBuffer();
        while (relateXpathTokener.hasMoreTokens()) {
            String nextRelateXpath = relateXpathTokener.nextToken();
            relateXpathSBuffer.append('/');
            relateXpathSBuffer.append(nextRelateXpath);
            
            xpathSBuffer.append('/');
            xpathSBuffer.append(getXMLPrefix(moType, relateXpathSBuffer.toString()));
            xpathSBuffer.append(':');
            xpathSBuffer.append(nextRelateXpath);
        } 
        
        return xpathSBuffer.toString();
    }

    @Override
    public boolean isTargetNS(Type type) {
        // Throws NullPointerException if the schema's target namespace is null.
        return type.getSchema().getTargetNS().equals(type.getNamespace());
    }
    
    private String getPrefixFromNSMap(Map<String, String> nsMap, String nameSpace) {
        Set<Entry<String, String>> namespaceEntrySet = nsMap.entrySet();
        // Returns the first key found for the URI; if several prefixes share a URI, the map's
        // iteration order decides which one wins.
        for (Entry<String, String> namespaceEntry : namespaceEntrySet) {
            if (namespaceEntry.getValue().equals(nameSpace)) {
                return namespaceEntry.getKey();
            }
        }
        
        return null;
    }
    
    /**
     * Attribute types take precedence over direct child MO types at the same path; a path matching
     * neither falls back to "default".
     */
    private String getXMLPrefix(MOType moType, String xpath) {
        //先看属性
        AttributeType attrType = moType.getAttrType(xpath);
        if (attrType != null) {
            return getXMLNSPrefix(attrType);
        }
        //再看直接子mo
        List<MOType> cMOTypeList = moType.getDirectChildrenMOType();
        for (MOType cMOType : cMOTypeList) {
            if (cMOType.getXPath().equals(xpath)) {
                return getXMLNSPrefix(cMOType);
            }
        }

        //当前brick如果没有指定ns,则返回默认指定符
        return DEFAULT_NS;
    }

}
