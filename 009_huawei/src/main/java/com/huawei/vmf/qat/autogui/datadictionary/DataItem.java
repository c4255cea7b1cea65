package com.huawei.vmf.qat.autogui.datadictionary;

/**
 * 
 * This interface defines base attributes for an item object in data dictionary.
 * 
 */
public interface DataItem
{
    /**
     * Get the data segment of the data item
     * 
     * @return The data segment of the data item
     */
    String getDataSegment();
}
