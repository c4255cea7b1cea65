package com.huawei.vmf.qat.autogui.datadictionary;

/**
 * 
 * This interface defines the base attributes for a cell object.
 * 
 */
public interface TreeTableCell
{
    /**
     * set the column id
     * 
     * @param columnID The column id to be set
     */
    void setColumnID(String columnID);
    
    /**
     * use for set the label directory name. you can call it more than once to set the
     *  directory list for the label, separate them by "|"
     * 
     * @param dir directory list
     */
    void setDirectory(String dir);
    
    /**
     * set the value, like the true value that store in database
     * 
     * @param value The value which will be set to the cell
     */
    void setValue(String value);
    
    /**
     * If you want to display a different value, you can call this function. 
     * 
     * @param displayValue The value which will be displayed in the cell.
     */
    void setDisplayValue(String displayValue);
    
    /**
     * Setting the cell is enable or disable
     * @param enable Indicates the cell is enabled
     */
    void setEnabled(boolean enable);
    
    /**
     * Set font color to this cell. like "red". default this property be null
     *
     * @param fontColor The font color to be set
     */
    void setFontColor(String fontColor);
    
    /**
     * Set background color to this cell. like "blue". default this property be null
     *
     * @param backgroundColor The color to be set
     */
    void setBackgroundColor(String backgroundColor);
    
    /**
     * The type name of this attribute
     * @param typeName The type to be set
     */
    void setTypeName(String typeName);
    
    /**
     * Get the cell id of cell
     * @return The cell id of cell
     */
    String getCellId();
    
    /**
     * Get the script of itself 
     * @return The script of itself
     */
    String getCellScript();
    
    /**
     * Get the script of  union member
     * @return The script of  union member
     */
    String getUnionMemberCellScript();
}
