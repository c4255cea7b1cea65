package com.huawei.vmf.qat.autogui.datadictionary.impl;

import com.huawei.vmf.qat.autogui.datadictionary.Dictionary;
import com.huawei.vmf.qat.autogui.datadictionary.DictionaryContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * This class implements the interface <code>{@link DictionaryContainer}</code>, and implements the functions
 * of a dictionary base container object in data directionary.
 * </p>
 *
 */
public class DictionaryContainerImpl implements DictionaryContainer
{
    /**
     * List to hold dictionary objects
     */
    private List<Dictionary> dictionaryList = new ArrayList<Dictionary>();
    
    /**
     * Add a dictionary to the dictionary object.
     * 
     * @param dictionary Dictionary object
     */
    public void addDictionary(Dictionary dictionary)
    {
        // Null dictionaries are dropped so getDataSegment can call each entry without a check.
        if (null != dictionary)
        {
            dictionaryList.add(dictionary);
        }
    }
    
    /**
     * Get the data segment for the dictionary container.
     * 
     * @return The data segment of the dictionary container.
     */
    public String getDataSegment()
    {
        StringBuffer sb = new StringBuffer();
        
        for (Dictionary item : dictionaryList)
        {
            // Segments are joined in insertion order with no separator or wrapping element.
            sb.append(item.getDataSegment());
        }
        return sb.toString();
    }
}
