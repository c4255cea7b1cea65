package com.huawei.vmf.qat.autogui.datadictionary;

/**
 * 
 * This interface defines the base attributes for an item object in combo-cell.
 * 
 */
public interface ComboItem
{
    /**
     * Get the script of the combo item
     * 
     * @return The script of the combo item
     */
    String getComboItemScript();
    
    /**
     * Get the value of the combo item
     * 
     * @return The value of the combo item
     */
    String getItemId();
}
