/*
 * Converts between model objects and device XML using the per-class mappings from the shared
 * SchemaMappingMgr. getFilterXpath turns a model's non-null field values into an xpath made of the
 * class's full xpath plus one predicate per mapped field. setFiledValue works the other way: it
 * reads child elements of a returned node and writes their text, converted by type, into the
 * model's fields. Both walk only the fields the class itself declares and match them to property
 * mappings by field name.
 */
package com.huawei.vmf.adapter.panel.analyzer.impl;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.analyzer.ModelAnalyzer;
import com.huawei.vmf.adapter.panel.data.BeanMapping;
import com.huawei.vmf.adapter.panel.data.PropertyMapping;
import com.huawei.vmf.adapter.panel.reserver.JavaReserverFactory;
import com.huawei.vmf.adapter.panel.reserver.JavaResolver;
import com.huawei.vmf.adapter.panel.util.Util;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Map;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModelAnalyzerImpl extends AnalyzerImpl implements ModelAnalyzer
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ModelAnalyzerImpl.class);

    @Override
    public String getFilterXpath(String devType, String version, Object model)
    {
        // The mapping is looked up by the model's runtime class, so a subclass needs its own
        // mapping entry.
        Class<?> clazz = model.getClass();
        String className = clazz.getName();

        BeanMapping beanMapping = PluginHolder.getSchemaMappingMgr().getMapping(devType, version, className);
        if (null == beanMapping)
        {
            LOGGER.error("beanMapping is null,class Name ={}", className);
            return null;
        }
        StringBuilder sbuffer = new StringBuilder();
        
        
        // 获取接口对应的整个xpath
        String xpath = getFullXpath(devType, version, className);
        sbuffer.append(xpath);

        // 获取属性名_xpath索引
        Map<String, PropertyMapping> mapping = beanMapping.getPropertyMapping();

        // 解析模型
        Field[] fields = clazz.getDeclaredFields();

        // getDeclaredFields omits inherited fields, so values in superclass fields never become
        // predicates. Declaration order decides predicate order.
        for (Field field : fields)
        {
            try
            {
                String fieldName = field.getName();
                
                // Makes private fields readable. Wrapping the call in doPrivileged runs it with
                // this code's own permissions when a security manager is present.
                AccessController.doPrivileged((PrivilegedAction<Void>) () ->
                {
                    field.setAccessible(true);
                    return null;
                });
                Object v = field.get(model);
                // Null fields add no predicate, so an all-null model yields just the class xpath
                // with no filter.
                if (null != v)
                {
                	
                    String propertyXpath = null;
                    PropertyMapping propertyMapping = mapping.get(fieldName);
                    if (propertyMapping != null)
                    {
                        propertyXpath = propertyMapping.getXpath();
                    }
                    
                    if (null == propertyXpath)
                    {
                        LOGGER.error("can not add value,xpath is null,field={}", fieldName);
                        continue;
                    }
                    // Example: field "slot" mapped to "slotId" with value 3 appends [slotId='3'].
                    // Values containing a quote are written as an xpath literal that keeps them intact.
                    sbuffer.append("[");
                    sbuffer.append(propertyXpath);
                    sbuffer.append("=");
                    sbuffer.append(toXpathLiteral(v.toString()));
                    sbuffer.append("]");    
                } 
            }
            catch (SecurityException | IllegalArgumentException | IllegalAccessException ex)
            {
                // A failure on one field is logged and the loop moves on, so that field's
                // predicate is left out of the result.
                LOGGER.error("convert value to element failed!", ex);
            }   
           
        }
        return sbuffer.toString();
    }

    /**
     * Quotes a value as an xpath string literal. It uses single quotes by default, double quotes
     * if the value has a single quote but no double quote, and otherwise a concat of pieces.
     */
    private static String toXpathLiteral(String value)
    {
        if (!value.contains("'"))
        {
            return "'" + value + "'";
        }
        if (!value.contains("\""))
        {
            return "\"" + value + "\"";
        }
        // Example: a'b"c becomes concat('a',"'",'b"c'), with each single quote emitted as its own
        // double-quoted piece.
        return "concat('" + value.replace("'", "',\"'\",'") + "')";
    }

    /**
     * clazz selects both the mapping and the fields. If model is not an instance of clazz, each
     * field.set throws IllegalArgumentException, which is caught and logged.
     */
    @Override
    public void setFiledValue(String devType, String version, Object model, Class<?> clazz, Element e)
    {
        String className = clazz.getName();
        // 获取属性和节点的映射
        BeanMapping beanMapping = PluginHolder.getSchemaMappingMgr().getMapping(devType, version, className);
        // 获取属性名_xpath索引
        Map<String, PropertyMapping> map = beanMapping != null ? beanMapping.getPropertyMapping() : null;
        if (null == map)
        {
            LOGGER.error("can not get property mapping,class name = {}", className);
            return;
        }

        Field[] fileds = clazz.getDeclaredFields();
        for (Field field : fileds)
        {
            String name = field.getName();

            String xpath = null;
            PropertyMapping propertyMapping = map.get(name);
            if (propertyMapping != null)
            {
                xpath = propertyMapping.getXpath();
            }

            Element element = null;
            if (null != xpath)
            {
                // 设备返回的数据，在已经知道属性要填入的节点名称的情况下，直接使用该名称获取
                element = e.element(xpath);
            }

            String value = null;
            if (null != element)
            {
                value = element.getText();
            }

            if (!Util.getInstance().hasNullParameter(value))
            {
                try
                {
                    AccessController.doPrivileged((PrivilegedAction<Void>) () ->
                    {
                        field.setAccessible(true);
                        return null;
                    });

                    // The resolver converts the text to the field's type. Fields whose type has no
                    // resolver keep their current value, as do fields with no mapping or no
                    // matching child.
                    JavaResolver reserver = JavaReserverFactory.getReserver(field.getType());
                    if (null != reserver && null != value)
                    {
                        Object v = reserver.resolve(value);
                        field.set(model, v);
                    }
                } 
                catch (SecurityException | IllegalArgumentException | IllegalAccessException ex)
                {
                    LOGGER.error("field set failed!", ex);
                }
            }
        }
    }
}
