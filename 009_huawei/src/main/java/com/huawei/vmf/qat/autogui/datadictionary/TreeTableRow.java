package com.huawei.vmf.qat.autogui.datadictionary;

import com.huawei.vmf.qat.autogui.guimodelfactory.impl.TableRowType;

import java.util.List;

/**
 * 
 * This interface defines the basic attributes for a row object in tree table view.
 * 
 */
public interface TreeTableRow
{
    /**
     * Get the script of the row
     * 
     * @return The script of the row
     */
    String getRowScript();
    
    /**
     * This function gets a row script but have only one cell (attribute)
     * 
     * @return The string type script
     */
    String getSingleColumnRowScript();
    
    /**
     * add a cell to the node list and set this cell hierarchy
     * 
     * @param oCell A cell object
     */
    void add(TreeTableCell oCell);
    
    /**
     * append a new value to the cell value
     * 
     * @param newKey A value which will be appended to the current cell value.
     */
    void appendCellValues(String newKey);
    
    /**
     * get the value of the cell
     * 
     * @return A string type value
     */
    String getCellValue();
    
    /**
     * Set a value in the cell
     * 
     * @param keyValues The value which will be set to the cell
     */
    void setCellValue(String keyValues);
    
    /**
     * get all values in the current row.
     * 
     * @return A string type value
     */
    String getCellValues();
    
    /**
     * whether the cell is can be edit, true is Enable, false is disable
     * 
     * @param isEnabled Indicates whether the cell is Enabled
     */
    void setCellEnabled(boolean isEnabled);
    
    /**
     * Set the value of a cell
     * 
     * @param keyValue The value to be set
     * @param tableCellId The cell to be set
     */
    void setCellValue(String keyValue, String tableCellId);
    
    /**
     * whether the cell is can be edit, true is Enable, false is disable
     * 
     * @param isEnabled Indicates whether the cell is Enabled
     * @param tableCellId The caller must call like setCellEnabled(false,"AAA-A")
     */
    void setCellEnabled(boolean isEnabled, String tableCellId);
    
    /**
     * Set the background color of a row. like "red"
     * 
     * @param backGroudColor The color to be set
     */
    void setBackGroudColor(String backGroudColor);
    
    /**
     * get all TreeTableCell
     * @return a list for all cell object in a row
     */
    List<TreeTableCell> getTreeTableCellList();
    
    /**
     * Get the type of the object
     * @return The type of the object
     */
    TableRowType getType();
    
    /**
     * Set the type of the object
     * 
     * @param type The type to be set
     */
    void setType(TableRowType type);
    
    /**
     * Get the cell type
     * @return The cell type
     */
    String getCellType();
    
    /**
     * Set the cell type
     * @param cellType The type which will be set
     */
    void setCellType(String cellType);
    
    /**
     * Get the id of the row
     * @return Id of the row
     */
    String getRowId();
    
    /**
     * Get the id of the parent for this row
     * 
     * @return The Id of the parent for this row
     */
    String getParentId();
    
    /**
     * Return whether a row hides
     * 
     * @return Indicates whether a row hides
     */
    boolean isHide();
    
    /**
     * Hide a row
     * 
     * @param isHide If true, hide the row
     */
    void setHide(boolean isHide);
    
    /**
     * Return whether a row need to fetch
     * 
     * @return Indicates whether a row need to fetch
     */
    boolean isNormalProperty();
    
    /**
     * Set whether a row need to fetch
     * 
     * @param isAttribute If true, the row need to fetch
     */
    void setNormalProperty(boolean isAttribute);
    
    /**
     * Get the key ref type
     * @return The key ref type
     */
    int getKeyRefType();
    
    /**
     * Set the key ref type
     * @param keyRefType The key ref type
     */
    void setKeyRefType(int keyRefType);
    
    /**
     * Get the XPath
     * @return The XPath
     */
    String getXpath();
    
    /**
     * @param fieldXpath The map field source XPath
     */
    void setMapFieldSourceXpath(String fieldXpath);
    
    /**
     * @param fieldXpath The map field target XPath
     */
    void setMapFieldTargetXpath(String fieldXpath);
    
    /**
     * @return Map field Xpath for online help
     */
    String getMapFieldSourceXpath();
    
    /**
     * @return Map field Xpath for online help
     */
    String getMapFieldTargetXpath();
    
    /**
     * @param fetched set true indicates that the row already has been fetched
     */
    void setFetched(boolean fetched);
}
