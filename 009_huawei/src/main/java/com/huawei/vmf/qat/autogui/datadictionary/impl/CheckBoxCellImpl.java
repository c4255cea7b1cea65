package com.huawei.vmf.qat.autogui.datadictionary.impl;

/**
 * <p>
 * This class implements the interface <code>{@link TreeTableCell}</code>, and implements the functions of a check box
 * cell in tree table view.
 * </p>
 *
 */
public class CheckBoxCellImpl extends AbstractTreeTableCellImpl
{
    /**
     * check box cell checked value
     */
    private String checked = "false";
    
    /**
     * isTemplet
     */
    private boolean isTemplet = false; // Table
    
    /**
     * Constructor
     *
     * @param columnID cell ID
     */
    public CheckBoxCellImpl(String columnID)
    {
        super(columnID);
    }
    
    /**
     * Constructor
     *
     * @param columnID cell ID
     * @param isTemplet isTemplet or not in a table
     */
    public CheckBoxCellImpl(String columnID, boolean isTemplet)
    {
        super(columnID);
        this.isTemplet = isTemplet;
    }
    
    /**
     * Constructor
     *
     * @param columnID cell ID
     * @param value The value of cell
     */
    public CheckBoxCellImpl(String columnID, String value)
    {
        super(columnID, value);
        // checked mirrors the constructor value only; later setValue calls do not change it, and
        // the script reads getValue(), not checked.
        this.checked = value;
    }
    
    /**
     * Constructor
     *
     * @param columnID columnID
     * @param value check boolean value
     * @param isTemplet is a templet or not
     */
    public CheckBoxCellImpl(String columnID, String value, boolean isTemplet)
    {
        super(columnID, value);
        this.checked = value;
        this.isTemplet = isTemplet;
    }
    
    /**
     * Get the data segment of the tree-table cell.
     *
     * @return The table cell data
     */
    public String getTableCellData()
    {
        return null;
    }
    
    /**
     * @return the isTemplet
     */
    public boolean isTemplet()
    {
        return isTemplet;
    }
    
    /**
     * @param isTemplet the isTemplet to set
     */
    public void setIsTemplet(boolean isTemplet)
    {
        this.isTemplet = isTemplet;
    }
    
    /**
     * Get the script of cell exclude columnID
     *
     * @return The script of the cell exclude columnID
     */
    @Override
    protected String getCellScriptExcludeColID()
    {
        return this.getScript();
    }
    
    /**
     * Get script before column id
     *
     * @return The script of the specific cell item.
     */
    @Override
    protected String getPreCellScript()
    {
        StringBuilder sb = new StringBuilder();
        
        sb.append(getColumnID()).append(":").append(getScript());
        
        return sb.toString();
    }
    
    /**
     * Get the script of the specific cell item.
     *
     * @return The script of the specific cell item.
     */
    private String getScript()
    {
        StringBuilder sb = new StringBuilder();
        
        // Template cells show no label text; others show the shared translated "true" label.
        if (isTemplet)
            sb.append("{type:jse.CHECKBOX, text:\"\", ");
        else
            sb.append("{type:jse.CHECKBOX, text:jse.getI18nValue(\"qat:public\", \"checkbox_true_d\"), ");
        
        // Appending check State
        if (this.getValue().equals("true"))
        {
            sb.append("checked:true");
        }
        else if (this.getValue().equals("jse.INDETERMINATE"))
        {
            sb.append("istristate:true, checked:jse.INDETERMINATE");
        }
        else
        {
            sb.append("checked:false");
        }
        
        if (!this.isEnabled())
        {
            sb.append(", enabled:false");
        }
        
        return sb.toString();
    }
    
    /**
     * Get the checked
     * 
     * @return Checked
     */
    public String getChecked()
    {
        return checked;
    }
    
    /**
     * Set the checked
     * 
     * @param checked The checked to set
     */
    public void setChecked(String checked)
    {
        this.checked = checked;
    }
}
