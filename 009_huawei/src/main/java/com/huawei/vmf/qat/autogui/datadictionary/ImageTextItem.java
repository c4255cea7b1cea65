package com.huawei.vmf.qat.autogui.datadictionary;

/**
 * 
 * This interface defines the basic attributes for a  image-text item object in combo-cell.
 * 
 */
public interface ImageTextItem
{
    /**
     * Get the script of the image-text item
     * 
     * @return The script of the image-text item
     */
    String getItemScript();
}
