package com.huawei.vmf.qat.autogui.datadictionary.impl;

import com.huawei.vmf.qat.autogui.datadictionary.DataItem;
import com.huawei.vmf.qat.autogui.datadictionary.Dictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * This class implements the interface <code>{@link Dictionary}</code>, and implements the functions of a dictionary
 * object in data directionary.
 * </p>
 *
 */
public class DictionaryImpl implements Dictionary
{
    private String id = null;
    
    private String type = null;
    
    private List<DataItem> itemList = new ArrayList<DataItem>();
    
    /**
     * Constructor method
     * <dictionary>
     * 
     * @param id Dictionary id, value
     */
    public DictionaryImpl(String id)
    {
        this.id = id;
    }
    
    /**
     * Constructor method
     * <dictionary class="FLAG">
     * </dictionary>
     * 
     * @param id Dictionary id, value
     * @param type Dictionary class, value
     */
    public DictionaryImpl(String id, String type)
    {
        this.id = id;
        this.type = type;
    }
    
    /**
     * Add a data item to the dictionary object.
     * 
     * @param item Data item object
     */
    public void addDataItem(DataItem item)
    {
        // Null items are skipped, keeping getItemListDataSegment free of null checks.
        if (null != item)
        {
            itemList.add(item);
        }
    }
    
    /**
     * Get the data segment for the dictionary.
     * 
     * @return The data segment of the dictionary.
     */
    public String getDataSegment()
    {
        // id is written unescaped, and a null id appears as id="null"; class is added only when a
        // type was given.
        String retStr = "<dictionary id=" + '"';
        retStr = retStr + id;
        retStr = retStr + '"';
        
        if (null != type)
        {
            retStr = retStr + " class=" + '"';
            retStr = retStr + type;
            retStr = retStr + '"';
        }
        retStr = retStr + ">";
        
        retStr = retStr + getItemListDataSegment();
        retStr = retStr + "</dictionary>";
        
        return retStr;
    }
    
    /**
     * @return Item list DataSegment
     */
    private String getItemListDataSegment()
    {
        StringBuffer sb = new StringBuffer();
        for (DataItem item : itemList)
        {
            sb.append(item.getDataSegment());
        }
        return sb.toString();
    }
}
