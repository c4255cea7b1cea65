package com.huawei.vmf.qat.autogui.datadictionary;

/**
 * 
 * This interface defines the base attributes for a dictionary container object in data dictionary. 
 * 
 */
public interface DictionaryContainer
{
    /**
     * add a dictionary to the dictionary container
     * 
     * @param dictionary A dictionary object which will be added to the dictionary container
     */
    void addDictionary(Dictionary dictionary);
    
    /**
     * Get the data segment of the dictionary
     * 
     * @return The data segment of the dictionary
     */
    String getDataSegment();
}
