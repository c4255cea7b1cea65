/*
 * Reads one mo element of the model XML into this object: its name, index, moclass and
 * processclass attributes, the value of each regular child, and a MOProperty for each property
 * child. Model creates one instance per mo child and calls parseMOElement on it; the method fills
 * this instance's fields and returns the instance itself wrapped in a Result with code 0. The
 * getters hand out the internal lists themselves, and the setters store the given references.
 */
package com.huawei.core.basemo.model.modelparser;

import com.huawei.core.util.errorcode.Result;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <MO模型元素解析>
 * 
 */
class MOElement
{
    /**
     * MO名字
     */
    private String name;
    
    /**
     * 索引号
     */
    private String index;
    
    /**
     * MO类名
     */
    private String moclass;
    
    /**
     * 处理类
     */
    private String processclass;
    
    /**
     * MO的正则
     */
    private List<String> regular = new ArrayList<String>();
    
    /**
     * MO属性
     */
    private List<MOProperty> properties = new ArrayList<MOProperty>();
    
    /**
     * 解析moModel xml中的mo元素
     * 
     * @param el
     * @return
     */
    public Result<MOElement> parseMOElement(Element el)
    {
        this.name = el.getAttribute("name");
        this.index = el.getAttribute("index");
        this.moclass = el.getAttribute("moclass");
        this.processclass = el.getAttribute("processclass");
        
        NodeList children = el.getChildNodes();
        int size = children.getLength();
        // Only direct children are visited; text and comment nodes are skipped by the instanceof
        // check, and tag names are matched ignoring case, so "Regular" and "REGULAR" both count.
        for (int i = 0; i < size; i++)
        {
            Node aNode = children.item(i);
            if (aNode instanceof Element)
            {
                Element elem = (Element)aNode;
                if (elem.getNodeName().equalsIgnoreCase("regular"))
                {
                    // Values are appended in document order, and a second parse call on the same
                    // instance keeps adding to the same lists.
                    this.regular.add(elem.getAttribute("value"));
                }
                else if (elem.getNodeName().equalsIgnoreCase("property"))
                {
                    MOProperty mop = new MOProperty();
                    // Parsing of the property element is left to MOProperty, and its result object
                    // is added as returned.
                    this.properties.add(mop.parseMOProperty(elem).getResultObj());
                }
            }
        }
        
        Result<MOElement> result = new Result<MOElement>(0, this);
        return result;
    }
    
    /**
     * getter
     * 
     * @return
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * getter
     * 
     * @return
     */
    public String getIndex()
    {
        return index;
    }
    
    /**
     * getter
     * 
     * @return
     */
    public String getMoclass()
    {
        return moclass;
    }
    
    /**
     * getter
     * 
     * @return
     */
    public String getProcessclass()
    {
        return processclass;
    }
    
    /**
     * getter
     * 
     * @return
     */
    public List<String> getRegular()
    {
        // Returns the live list, so changes made by a caller show up in this element.
        return regular;
    }
    
    /**
     * getter
     * 
     * @return
     */
    public List<MOProperty> getProperties()
    {
        return properties;
    }
    
    /**
     * setter
     * 
     * @param name
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
    /**
     * setter
     * 
     * @param index
     */
    public void setIndex(String index)
    {
        this.index = index;
    }
    
    /**
     * setter
     * 
     * @param moclass
     */
    public void setMoclass(String moclass)
    {
        this.moclass = moclass;
    }
    
    /**
     * setter
     * 
     * @param processclass
     */
    public void setProcessclass(String processclass)
    {
        this.processclass = processclass;
    }
    
    /**
     * setter
     * 
     * @param regular
     */
    public void setRegular(List<String> regular)
    {
        // Stores the list by reference, so a later parseMOElement call appends to the caller's
        // list.
        this.regular = regular;
    }
    
    /**
     * setter
     * 
     * @param properties
     */
    public void setProperties(List<MOProperty> properties)
    {
        this.properties = properties;
    }
}
