package com.huawei.vmf.qat.autogui.datadictionary.impl;

/**
 * <p>
 * This class implements the interface <code>{@link TreeTableCell}</code>, and implements the functions of the cell item
 * object in tree table view.
 * </p>
 *
 */
public class DateTimeChooserCellImpl extends AbstractTreeTableCellImpl
{
    /** Offset added to the datetime type when the cell is disabled */
    private static final int DATETIME_TYPE_SPAN = 20;
    
    /** DateTime Chooser script text */
    private static final String TEXT_LEFT =
        "{type:jse.USER_DEFINED, renderer:new vmt.extend.table_prototype.TableCell_DateTimeChooser(";
    
    /** DateTime Chooser script text */
    private static final String TEXT_RIGHT_ENABLE = "), editable:true";
    
    /** DateTime Chooser script text */
    private static final String TEXT_RIGHT_DISABLE = "), editable:false";
    
    /** support localize flag (for parameter of TableCell_DateTimeChooser) */
    private boolean supportLocalize = true;
    
    /** DateTime type */
    private int type = 0;
    
    /**
     * @param columnID The column id
     */
    public DateTimeChooserCellImpl(String columnID)
    {
        super(columnID);
    }
    
    /**
     * @param columnID The column id
     * @param value The data time column value
     */
    public DateTimeChooserCellImpl(String columnID, String value)
    {
        super(columnID, value);
    }
    
    /**
     * @param columnID Column id
     * @param value is the date time value of cell
     * @param type is the type of date time
     */
    public DateTimeChooserCellImpl(String columnID, String value, int type)
    {
        super(columnID, value);
        this.type = type;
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
     * @return cell script
     */
    @Override
    protected String getCellScriptExcludeColID()
    {
        return this.getScript();
    }
    
    /**
     * Get the script of cell include columnID
     *
     * @return The script of the cell include columnID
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
     * @return The script of the date time chooser cell.
     */
    private String getScript()
    {
        // A disabled cell passes type + 20 to the renderer, e.g. type 3 becomes 23.
        int showType = isEnabled() ? this.type : this.type + DATETIME_TYPE_SPAN;
        
        StringBuilder sb = new StringBuilder();
        sb.append(TEXT_LEFT);
        
        // Never true here, since the base class keeps value non-null; an empty value still takes
        // the else branch with type and localize flag.
        if (null == this.getValue())
        {
            sb.append("\"\"");
        }
        else
        {
            sb.append("\"").append(getValue()).append("\"").append(",").append(showType).append(",")
                .append(getSupportLocalize());
        }
        // The renderer call is closed by the same constant that sets editable, so both must stay
        // in step.
        sb.append(isEnabled() ? TEXT_RIGHT_ENABLE : TEXT_RIGHT_DISABLE);
        
        return sb.toString();
    }
    
    /**
     * @return boolean
     */
    private boolean getSupportLocalize()
    {
        return supportLocalize;
    }
    
    /**
     * @param supportLocalize boolean
     */
    public void setSupportLocalize(boolean supportLocalize)
    {
        this.supportLocalize = supportLocalize;
    }
}
