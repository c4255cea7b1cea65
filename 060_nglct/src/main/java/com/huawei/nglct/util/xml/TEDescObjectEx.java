/*
 * Builds one description object in memory from a name, an area name and a list of uniquely named
 * property items. It renders them as a single "name=item item" text line, which
 * TEFileDescObject.writeDescObject places in the named area of a config file.
 */
package com.huawei.nglct.util.xml;

import java.util.Vector;

/**
 * 描述对象扩展类, 用于对描述对象进行修改
 *
 */
public class TEDescObjectEx
{
    //区域对象的名字
    private String sAreaObjectName;
    //描述对象的名字
    private String sDescObjectName;
    //描述对象的条目列表
    private Vector vctPropertyItem;
    //描述对象插入成功
    public static final int ITEM_ADD_SUCCEED = 1;
    //描述对象已经存在
    public static final int ITEM_ALREADY_EXIST = 2;
    /**
     * 默认的构造函数
     */
    public TEDescObjectEx()
    {
        vctPropertyItem = new Vector();
    }
    
    /**
     * 添加新的条目到条目列表中。 
     * @param propertyItem 需加入条目列表中的条目, 不能为null
     */
    public synchronized int addPropertyItem(TEPropertyItemEx propertyItem)
    {
        // Linear scan over the items already added; names are compared with equals, so the check
        // is case-sensitive and the first item with a given name is the one kept.
        String sPropertyNameInPara = propertyItem.getPropertyName();
        
        for(int i = 0 ; i < vctPropertyItem.size() ; i++)
        {
            TEPropertyItemEx propertyItemExTemp = (TEPropertyItemEx)vctPropertyItem.elementAt(i);
            String sPropertyName = propertyItemExTemp.getPropertyName();
            if(sPropertyName.equals(sPropertyNameInPara))
            {
                return ITEM_ALREADY_EXIST;
            }
        }
        
        vctPropertyItem.add(propertyItem);
        return ITEM_ADD_SUCCEED;
    }
    
    /**
     * 取得描述对象的区域对象的名字。
     */
    public String getAreaObjectName()
    {
        return sAreaObjectName;
    }
    
    /**
     * 设置描述对象的区域对象的名字。
     * @param newSAreaObjectName 需设置的区域对象名字, 不能为null
     */
    public void setAreaObjectName(String newSAreaObjectName)
    {
        sAreaObjectName = newSAreaObjectName;
    }
    
    /**
     * 设置描述对象的名字。
     * @param newSDescObjectName 需设置的描述对象名字, 不能为null
     */
    public void setDescObjectName(String newSDescObjectName)
    {
        sDescObjectName = TEPropertyItemEx.preProcessPropertyString(newSDescObjectName);
    }
    
    /**
     * 把描述对象转换为文本类型。
     */
    public String toString()
    {
        StringBuffer sDesc = new StringBuffer(sDescObjectName);
        sDesc.append('=');
        
        // The name is appended before this check, but an object with no items still renders as "",
        // which has no '=' and so is refused by writeDescObject as DESCOBJECT_FORMAT_ERROR.
        if(vctPropertyItem.isEmpty()) return "";
        
        //取得第一个条目
        sDesc.append(((TEPropertyItemEx)vctPropertyItem.elementAt(0)).toString());
        
        // Items after the first are joined by one space, so name "dev" with items rendering as X
        // and Y gives "dev=X Y".
        for(int i = 1 ; i< vctPropertyItem.size() ; i++)
        {
            sDesc.append(' ');
            sDesc.append(((TEPropertyItemEx)vctPropertyItem.elementAt(i)).toString());
        }
        
        return sDesc.toString();
    }
}
