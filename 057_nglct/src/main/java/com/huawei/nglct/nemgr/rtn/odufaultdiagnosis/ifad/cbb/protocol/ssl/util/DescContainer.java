/*
 * Collects the name and value attributes of PARA elements found under a DESC element into a map,
 * so callers can look up a parameter by name once unmarshal has built the container. unmarshal
 * returns null for a null element and otherwise an instance holding one entry per distinct PARA
 * name.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <导入文件及解析> DESC容器
 * 
 */
public class DescContainer
{
    /**
     * DESC元素标签名称
     */
    public static final String TAGNAME = "DESC";
    
    /**
     * DESC元素名称属性
     */
    public static final String DESC_NAME_ATTR_NAME = "descname";
    
    /**
     * PARA元素的name属性值到value属性值的映射
     */
    private Map<String, String> paramMap = new HashMap<String, String>(10);
    
    /**
     * 子节点PARA的getValue方法
     * 
     * @param paramName 参数名名称
     * @return paramValue 参数名值，如果没有则为null
     */
    public String getParasItemValue(String paramName)
    {
        // Returns null when no PARA with this name was added.
        return paramMap.get(paramName);
    }
    
    /**
     * 添加子节点PARA元素
     * 
     * @param name PARA的name属性
     * @param value PARA的value属性
     */
    public void addParaContainer(String name, String value)
    {
        // 把PARA元素的name属性值和value属性值添加到map中
        paramMap.put(name, value);
    }
    
    /**
     * 从DESC元素解析出DescContainer对象
     * 
     * @param element DESC元素
     * @return DescContainer对象，元素为空时返回null
     */
    static DescContainer unmarshal(Element element)
    {
        // 元素为空时返回null
        if (null == element)
        {
            return null;
        }
        DescContainer descContainer = new DescContainer();
        // Matches PARA elements at any depth below the element, in document order, not only its
        // direct children.
        NodeList paraNodeList = element.getElementsByTagName("PARA");
        int len = paraNodeList.getLength();
        for (int i = 0; i < len; i++)
        {
            // 获取每一个PARA元素
            Element paraDescNode = (Element) paraNodeList.item(i);
            // A repeated name replaces the earlier value, so for PARA a=1 followed by a=2 the
            // lookup returns 2.
            descContainer.addParaContainer(paraDescNode.getAttribute("name"),
                    paraDescNode.getAttribute("value"));
        }
        // 返回DescContainer对象
        return descContainer;
    }
    
}
