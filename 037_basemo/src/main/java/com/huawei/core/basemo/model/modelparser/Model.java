/*
 * Holds one mo_describ element of the model XML: its name and one MOElement per mo child, built by
 * parseModel. ModelFileParser calls parseModel on each top-level element and registers the model
 * under its name when the call succeeds. An element not named mo_describ (case ignored) yields a
 * failed Result and leaves the model unfilled.
 */
package com.huawei.core.basemo.model.modelparser;

import com.huawei.core.util.errorcode.Result;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * MO模型描述
 * 
 */
public class Model
{
    private String name;
    
    /**
     * 各个MO模型元素信息List
     */
    private List<MOElement> moList = new ArrayList<MOElement>();
    
    /**
     * 解析Model配置
     * 
     * @param el
     * @return
     */
    public Result<?> parseModel(Element el)
    {
        if (el.getNodeName().equalsIgnoreCase("mo_describ"))
        {
            this.name = el.getAttribute("name");
            
            NodeList children = el.getChildNodes();
            int size = children.getLength();
            for (int i = 0; i < size; i++)
            {
                Node aNode = children.item(i);
                if (aNode instanceof Element)
                {
                    Element elem = (Element)aNode;
                    // Only mo children are parsed; other element children are ignored, and each
                    // MOElement is added in document order.
                    if (elem.getNodeName().equalsIgnoreCase("mo"))
                    {
                        MOElement mo = new MOElement();
                        this.moList.add(mo.parseMOElement(elem).getResultObj());
                    }
                }
            }
            // Success, with this model, is returned even when no mo children were found.
            return Result.SUCESS(this);
        }
        return Result.FAILED();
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
     * setter
     * 
     * @param name
     */
    public void setName(String name)
    {
        this.name = name;
    }
}
