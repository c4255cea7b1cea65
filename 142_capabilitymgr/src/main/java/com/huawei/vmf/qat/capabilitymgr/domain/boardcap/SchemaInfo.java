/*
 * Holds one schema's object xpath and the Attribute objects listed under it.
 */
package com.huawei.vmf.qat.capabilitymgr.domain.boardcap;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 类描述信息:描述cap文件中每个具体规范，用户获取规范中每个属性的值；
 */
public class SchemaInfo
{

    /**
     * objXPath
     * xpath描述类名
     * 格式:
     *     /业务后缀/业务前缀/【对象1的ID:】对象1的类名/【对象2的ID:】对象2的类名
     * 描述范例如:“/3/3/1”
     */
    private String objXpath;
    
    /**
     * 属性列表
     */
    private List<Attribute> attributes = new ArrayList<Attribute>();
    

    public String getObjXpath()
    {
        return objXpath;
    }

    public List<Attribute> getAttributes()
    {
        return attributes;
    }

    public void setObjXpath(String objXpath)
    {
        this.objXpath = objXpath;
    }

    /**
     * Stores the given list itself. Until this is called, getAttributes returns the default empty
     * ArrayList, and changes made through it alter the stored list.
     */
    public void setAttributes(List<Attribute> attributes)
    {
        this.attributes = attributes;
    }

}
