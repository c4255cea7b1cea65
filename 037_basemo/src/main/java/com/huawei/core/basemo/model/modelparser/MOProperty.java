/*
 * Holds one MO property, its name plus its GET and SET method names, filled from a property
 * element of the MO model XML.
 */
package com.huawei.core.basemo.model.modelparser;

import com.huawei.core.util.errorcode.Result;

import org.w3c.dom.Element;

/**
 * <MO模型属性解析>
 * 一个MO属性：属性名及其GET、SET方法名（同VisitAttribute）
 * 
 */
class MOProperty
{
    /**
     * 属性名
     */
    private String name;
    
    /**
     * GET方法名
     */
    private String getMethodName;
    
    /**
     * SET方法名
     */
    private String setMethodName;
    
    /**
     * 解析moModel xml中mo元素下的property元素
     * 
     * @param el
     * @return
     */
    public Result<MOProperty> parseMOProperty(Element el)
    {
        // No attribute is checked, so the Result always carries code 0 and this same object, which
        // the call itself has changed.
        this.name = el.getAttribute("name");
        this.getMethodName = el.getAttribute("getMethodName");
        this.setMethodName = el.getAttribute("setMethodName");
        return new Result<MOProperty>(0, this);
    }
}
