/*
 * Collects property items under a descriptor name and renders them as one line of text.
 * addPropertyItem keeps item names unique, and toString writes the name, an equals sign and then
 * the items separated by spaces.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.util.Vector;

public class InmDescObjectEx
{
    public  static final int ITEM_ADD_SUCCEED = 1;
    public  static final int ITEM_ALREADY_EXIST = 2;
    private String sDescObjectName;
    private String sAreaObjectName;
    /**
     * Holds items in insertion order; addPropertyItem is the only code that adds to it.
     */
    private Vector vctPropertyItem;
    
    public InmDescObjectEx()
    {
        vctPropertyItem = new Vector();
    }
    
    /**
     * add PropertyItem into the descriptor
     * @param propertyItem InmPropertyItemEx
     * @return int
     */
    public synchronized int addPropertyItem(InmPropertyItemEx propertyItem)
    {
        String sPropertyNameInPara = propertyItem.getPropertyName();
        // Linear scan by name; a duplicate leaves the vector unchanged. The method is synchronized
        // so two callers cannot both pass the check and add the same name.
        for ( int i = 0; i < vctPropertyItem.size(); i++ )
        {
            InmPropertyItemEx propertyItemExTemp = (InmPropertyItemEx)vctPropertyItem.elementAt(i);
            String sPropertyName = propertyItemExTemp.getPropertyName();
            if ( sPropertyName.equals(sPropertyNameInPara) )
            {
                return ITEM_ALREADY_EXIST;
            }
        }
        vctPropertyItem.add(propertyItem);
        return ITEM_ADD_SUCCEED;
    }
    
    /**
     * 取得区域对象名
     * @return String
     */
    public String getAreaObjectName()
    {
        return sAreaObjectName;
    }
    
    /**
     * 设置区域对象名
     * @param newSAreaObjectName String
     */
    public void setAreaObjectName(String newSAreaObjectName)
    {
        sAreaObjectName = newSAreaObjectName;
    }
    
    /**
     * 设置描述对象名
     * @param newSDescObjectName String
     */
    public void setDescObjectName(String newSDescObjectName)
    {
        // What toString prints is the result of preProcessPropertyString, not the raw argument.
        sDescObjectName = InmPropertyItemEx.preProcessPropertyString(newSDescObjectName);
    }
    
    public String toString()
    {
        StringBuffer sDesc = new StringBuffer(sDescObjectName);
        sDesc.append("=");
        // No items yield the empty string rather than the name and "="; items that print as a and
        // b give name=a b.
        if ( 0 == vctPropertyItem.size())
        {
            return "";
        }
        
        sDesc.append(vctPropertyItem.elementAt(0).toString());
        for ( int i = 1; i < vctPropertyItem.size(); i++ )
        {
            sDesc.append(" ");
            sDesc.append (((InmPropertyItemEx)vctPropertyItem.elementAt(i)).toString());
        }
        return sDesc.toString();
    }
}
