package com.huawei.vmf.qat.autogui.datadictionary;

/**
 * 
 * This interface defines the basic attributes for a dictionary in data dictionary.
 * 
 */
public interface Dictionary
{
    /**
     * add a data item to the dictionary
     * 
     * @param dataItem An data item object which will be added to the dictionary
     */
    void addDataItem(DataItem dataItem);
    
    /**
     * Get the data segment of the dictionary
     * 
     * @return The data segment of the dictionary
     */
    String getDataSegment();
}
