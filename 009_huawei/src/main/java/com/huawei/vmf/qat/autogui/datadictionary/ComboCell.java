package com.huawei.vmf.qat.autogui.datadictionary;

/**
 * 
 * This interface defines the basic attributes for a combo-cell in tree table view. 
 * 
 */
public interface ComboCell extends TreeTableCell
{
    /**
     *  add a combo item to the combo cell
     *  
     * @param comboItem Combo item object
     */
    void add(ComboItem comboItem);
}
