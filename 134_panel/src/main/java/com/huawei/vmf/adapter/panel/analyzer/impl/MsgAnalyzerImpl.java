/*
 * Builds request XML bodies from the xpaths held in the shared SchemaMappingMgr. Each public
 * method splits a slash-separated path and creates one nested element per segment, skipping index
 * 0, which is the empty text before a leading slash. getContent returns that bare chain.
 * getFilterContent hangs children under the deepest node: one per selected mapped field, or a
 * fixed set for PortInfo classes. addToContext nests caller-supplied elements under a context
 * path. getContent and getFilterContent return the root of a fresh document, while addToContext
 * returns the document itself.
 */
package com.huawei.vmf.adapter.panel.analyzer.impl;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.analyzer.MsgAnalyzer;
import com.huawei.vmf.adapter.panel.data.BeanMapping;
import com.huawei.vmf.adapter.panel.data.PropertyMapping;
import com.huawei.vmf.adapter.panel.util.Util;

import java.lang.reflect.Field;
import java.text.Normalizer;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MsgAnalyzerImpl extends AnalyzerImpl implements MsgAnalyzer
{
    private static final Logger LOGGER = LoggerFactory.getLogger(MsgAnalyzerImpl.class);

    @Override
    public Document addToContext(String contextXpath, List<Element> listXpathElement)
    {
        if (Util.isEmptyString(contextXpath))
        {
            LOGGER.info("contextXpath is empty!");
            return null;
        }

        contextXpath = Normalizer.normalize(contextXpath, Normalizer.Form.NFC);
        String splitStr = Normalizer.normalize("/", Normalizer.Form.NFC);
        // Example: "/a/b/c" splits to "", "a", "b", "c", giving root a with child b and grandchild
        // c. A path without a leading slash loses its first segment. A path with no slash at all
        // gives no root, so nothing is added and an empty document is returned.
        String[] elements = contextXpath.split(splitStr);
        Document doc = DocumentHelper.createDocument();

        String elementName = null;
        Element context = null;
        if (elements.length > 1)
        {
            elementName = elements[1];
            context = doc.addElement(elementName);
        }

        // 添加上下文节点
        for (int i = 2; i < elements.length; i++)
        {
            elementName = elements[i];
            if (null != context)
            {
                context = context.addElement(elementName);
            }
        }
        // 往最底层的上下文节点添加需要配置的节点
        for (Element e : listXpathElement)
        {
            if (null != e && null != context)
            {
                context.add(e);
            }

        }
        return doc;
    }

    @Override
    public Element getContent(String devType, String version, String className)
    {

        BeanMapping beanMapping = PluginHolder.getSchemaMappingMgr().getMapping(devType, version, className);

        // A missing mapping and a mapping with no xpath both end here with a null result.
        String xpath = beanMapping != null ? beanMapping.getXpath() : null;
        if (null == xpath)
        {
            LOGGER.error("beanMapping is null!");
            return null;
        }

        if (!xpath.startsWith("/"))
        {
            // 兼容相对路径
            xpath = xpath.replaceAll("\\.", "");
            LOGGER.debug("xpath is relative path! path={}", xpath);
        }

        Document docContent = DocumentHelper.createDocument();
        xpath = Normalizer.normalize(xpath, Normalizer.Form.NFC);
        String splitStr = Normalizer.normalize("/", Normalizer.Form.NFC);
        // For "./port/info", dot removal gives "/port/info", which builds port containing an empty
        // info element.
        String[] elements = xpath.split(splitStr);
        String elementName = null;
        Element e = null;
        if (elements.length > 1)
        {
            elementName = elements[1];
            e = docContent.addElement(elementName);
        }

        if (null != e)
        {
            for (int i = 2; i < elements.length; i++)
            {
                elementName = elements[i];
                e = e.addElement(elementName);
            }
        }
        // Returns the root, not the deepest element. A path with no slash leaves the document
        // without a root, so null is returned.
        return docContent.getRootElement();
    }

    /**
     * Adds one child, named by the field's mapped xpath, under context when the field name is in
     * selectedFileds. A null value still yields the element, with empty text, so the field is
     * present in the request.
     */
    private void addContentElement(Element context, Object o, Field field,
            Map<String, PropertyMapping> mapping, Set<String> selectedFileds)
    {
        try
        {
            String fieldName = field.getName();
            
            // This runs for every field, including those not selected, because it comes before the
            // selection check.
            field.setAccessible(true);
            if (!selectedFileds.contains(fieldName))
            {
                return;
            }
            String propertyXpath = null;
            PropertyMapping propertyMapping = mapping.get(fieldName);
            if (propertyMapping != null)
            {
                propertyXpath = propertyMapping.getXpath();
            }

            if (Objects.isNull(propertyXpath))
            {
                LOGGER.error("can not add value,xpath is null,field={}", fieldName);
                return;
            }
            Element propertyElement = context.addElement(propertyXpath);
            Object v = field.get(o);
            if (null != v)
            {
                propertyElement.setText(v.toString());
            }
            else
            {
                propertyElement.setText("");
            }
            
        }
        catch (SecurityException e)
        {
            LOGGER.error("addContentElement setAccessible failed!", e);
        }
        catch (IllegalArgumentException | IllegalAccessException e)
        {
            LOGGER.error("addContentElement field.get failed!", e);
        }
    }

    @Override
    public Element getFilterContent(String devType, String version, Object o, List<String> selectedFileds)
    {
        Class<? extends Object> clazz = o.getClass();

        BeanMapping beanMapping = PluginHolder.getSchemaMappingMgr().getMapping(devType, version, clazz.getName());
        if (null == beanMapping)
        {
            LOGGER.info("beanMapping is null,class Name = {}", clazz.getName());
            return null;
        }

        String xpath = beanMapping.getXpath();

        Document docContent = DocumentHelper.createDocument();
        if (!xpath.startsWith("/"))
        {
            // 兼容相对路径
            xpath = xpath.replaceAll("\\.", "");
            LOGGER.debug("xpath is relative path! path={}", xpath);
        }
        xpath = Normalizer.normalize(xpath, Normalizer.Form.NFC);
        String splitStr = Normalizer.normalize("/", Normalizer.Form.NFC);
        String[] elements = xpath.split(splitStr);
        String elementName = null;
        Element context = null;
        if (elements.length > 1)
        {
            elementName = elements[1];
            context = docContent.addElement(elementName);
        }

        for (int i = 2; i < elements.length; i++)
        {
            elementName = elements[i];
            if (null != context)
            {
                context = context.addElement(elementName);
            }
        }

        Map<String, PropertyMapping> mapping = beanMapping.getPropertyMapping();
        // Class names containing PortInfo get a fixed skeleton of children, with optTransMode
        // nested in opticalInfo. This happens regardless of selectedFileds and the model's field
        // values.
        if (clazz.getName().contains("PortInfo"))
        {
            if (null != context)
            {
                context.addElement("entIndex");
                context.addElement("position");
                context.addElement("mediumType");
                context.addElement("opticalIsEquipped");
                Element opticalElement = context.addElement("opticalInfo");
                opticalElement.addElement("optTransMode");
            }
        }
        else
        {
            if (null != context)
            {
                // Only this branch copies selectedFileds into a HashSet for lookups, so here it
                // must not be null, and duplicates in it collapse to one.
                Set<String> setSelectedFileds = new HashSet<>(selectedFileds);
                Field[] fields = clazz.getDeclaredFields();
                // Child order follows the class's declared field order, not the order of
                // selectedFileds, and inherited fields are never added.
                for (Field field : fields)
                {
                    addContentElement(context, o, field, mapping, setSelectedFileds);
                }
            }
        }
        return docContent.getRootElement();
    }

}
