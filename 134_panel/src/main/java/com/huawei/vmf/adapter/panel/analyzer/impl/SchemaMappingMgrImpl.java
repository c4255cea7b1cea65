/*
 * Loads per-device bean-to-XML mapping definitions from a mapping file and caches them in memory,
 * keyed first by device type joined to device version and then by class name. initialBeanMapping
 * reads the file that DevSupPkgMgr supplies with a restricted SAXReader. It turns each /beans/bean
 * element into a BeanMapping through getMappingFromXml and stores it with addMapping. getMapping
 * triggers loading before it looks anything up, while checkBeanMappingPara reads only what is
 * already cached. Spring's afterPropertiesSet preloads the "default"/"default" entry at startup.
 */
package com.huawei.vmf.adapter.panel.analyzer.impl;

import com.huawei.vmf.adapter.panel.analyzer.SchemaMappingMgr;
import com.huawei.vmf.adapter.panel.data.BeanMapping;
import com.huawei.vmf.adapter.panel.data.PropertyMapping;
import com.huawei.vmf.adapter.panel.devsuppkg.DevSupPkgMgr;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.xml.sax.SAXException;

/**
 * 框套卡建模后,从资源管理方面存储的相应信息
 */
public class SchemaMappingMgrImpl implements SchemaMappingMgr, InitializingBean
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SchemaMappingMgrImpl.class);
    
    private static final String SAX_FEATURE_1 = "http://xml.org/sax/features/external-general-entities";
    
    private static final String SAX_FEATURE_2 = "http://xml.org/sax/features/external-parameter-entities";
    
    private static final String SAX_FEATURE_3 = "http://apache.org/xml/features/disallow-doctype-decl";
    
    /**
     * The outer key is deviceType + deviceVersion, so "X" and "V1" give "XV1"; the inner key is
     * each bean's clazz attribute. An outer key exists only after at least one bean has been added
     * for it.
     */
    private Map<String, Map<String, BeanMapping>> beanMappingMap = new HashMap<String, Map<String, BeanMapping>>();
    
    @Override
    public BeanMapping getMapping(String deviceType, String deviceVersion, String className)
    {
        String key = deviceType + deviceVersion;
        // Loading comes first, so the first request for an unseen device reads its mapping file.
        // The method returns null when loading produced no beans or when the class has no mapping.
        initialBeanMapping(deviceType, deviceVersion);
        if (beanMappingMap.containsKey(key))
        {
            return beanMappingMap.get(key).get(className);
        }
        else
        {
            return null;
        }
    }
    
    /**
     * A null mapping is ignored. The inner map is created on the first mapping for a key, and a
     * later mapping with the same class name replaces the earlier one.
     */
    public void addMapping(String deviceType, String deviceVersion, BeanMapping mapping)
    {
        if (null != mapping)
        {
            String key = deviceType + deviceVersion;
            Map<String, BeanMapping> beanMapping;
            if (!beanMappingMap.containsKey(key))
            {
                beanMapping = new HashMap<String, BeanMapping>();
                beanMappingMap.put(key, beanMapping);
            }
            beanMapping = beanMappingMap.get(key);
            beanMapping.put(mapping.getClassName(), mapping);
        }
    }
    
    @SuppressWarnings("unchecked")
    private BeanMapping getMappingFromXml(Element el)
    {
        Map<String, PropertyMapping> map = new HashMap<String, PropertyMapping>();
        // Attributes missing from the element come back as null and stay null in the mapping,
        // which checkBeanMappingPara then reports.
        String xpath = el.attributeValue("xpath");
        String context = el.attributeValue("context");
        String className = el.attributeValue("clazz");
        BeanMapping mapping = new BeanMapping(className, xpath, context);
        
        // The absolute path is evaluated from the document root, not from el, so it collects the
        // property elements of every bean whose clazz equals this class name.
        xpath = "/beans/bean[@clazz='" + className + "']/properties/property";
        
        List<Node> list = el.selectNodes(xpath);
        
        for (Node node : list)
        {
            Element ele = (Element)node;
            String name = ele.attributeValue("name");
            xpath = ele.attributeValue("xpath");
            PropertyMapping propertyMapping = new PropertyMapping(name, xpath);
            // A repeated property name keeps the last one read.
            map.put(name, propertyMapping);
        }
        
        mapping.setPropertyMapping(map);
        return mapping;
    }
    
    @Override
    public void initialBeanMapping(String deviceType, String deviceVersion)
    {
        String key = deviceType + deviceVersion;
        // A cached key skips the file read. Because a key is stored only when a bean is added, a
        // file that fails to parse or holds no beans is read again on every call.
        if (beanMappingMap.containsKey(key))
        {
            return;
        }
        File file = DevSupPkgMgr.getMappingFile(deviceType, deviceVersion);
        BeanMapping mapping = null;
        // 获取对应的xml节点
        Document doc = null;
        SAXReader reader = new SAXReader();
        try
        {
            // Turns off external general and parameter entities and rejects any DOCTYPE. If the
            // parser lacks a feature, the failure is only logged and reading still goes ahead.
            reader.setFeature(SAX_FEATURE_1, false);
            reader.setFeature(SAX_FEATURE_2, false);
            reader.setFeature(SAX_FEATURE_3, true);
            
        }
        catch (SAXException e)
        {
            LOGGER.info("Set SAXReader feature failed!", e);
        }
        
        try
        {
            // A parse failure returns without caching anything.
            doc = reader.read(file);
        }
        catch (DocumentException e)
        {
            LOGGER.error("get mapping Doc filed! DocumentException for read file [{}]", "entityMapping.xml");
            return;
        }
        
        if (null == doc)
        {
            LOGGER.error("doc is null for read file [{}]", "entityMapping.xml");
            return;
        }
        
        // 剥离各bean
        List<Node> nodes = doc.selectNodes("/beans/bean");
        for (Node node : nodes)
        {
            Element el = (Element)node;
            mapping = getMappingFromXml(el);
            addMapping(deviceType, deviceVersion, mapping);
        }
    }
    
    /**
     * 检查相关参数是否为空
     */
    @Override
    public boolean checkBeanMappingPara(String deviceType, String deviceVersion, String className)
    {
        // Returns true when something needed is missing: no cached mapping for the key and class,
        // or a null property map, context or xpath. Unlike getMapping, it does not trigger
        // loading.
        boolean hasNullPara = false;
        String key = deviceType + deviceVersion;
        
        BeanMapping mapping =
            beanMappingMap.containsKey(key) ? beanMappingMap.get(key).get(className) : null;
        if ((null == mapping) || (null == mapping.getPropertyMapping()) || (null == mapping.getContext())
            || (null == mapping.getXpath()))
        {
            hasNullPara = true;
        }
        return hasNullPara;
    }
    
    @Override
    public void afterPropertiesSet()
        throws Exception
    {
        LOGGER.info("start afterPropertiesSet.");
        // Spring calls this once properties are set, which caches the mapping under the key
        // "defaultdefault" before any request arrives.
        initialBeanMapping("default", "default");
        
    }
    
}
