package com.huawei.vmf.qat.autogui.datadictionary.impl;

import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;

/**
 * <p>
 * This class implements the interface <code>{@link TreeTableCell}</code>, and implements the basic functions of the
 * normal cell item attribute object in tree table view.
 * </p>
 *
 */
public abstract class AbstractTreeTableCellImpl implements TreeTableCell
{
    /**
     * directory list, multi directories are splitted by "|"
     */
    private String directory;
    
    /**
     * type
     */
    private String typeName;
    
    /**
     * fontColor
     */
    private String fontColor;
    
    /**
     * backgroundColor
     */
    private String backgroundColor;
    
    /**
     * columnID;
     */
    private String columnID;
    
    /**
     * attribute value
     */
    private String value = "";
    
    /**
     * Display specific value
     */
    private String displayValue = null;
    
    /**
     * Enable a specific attribute
     */
    private boolean enabled = true;
    
    /**
     * The prompt
     */
    private String tooltip;
    
    /**
     * Constructor
     *
     * @param columnID The column id
     */
    public AbstractTreeTableCellImpl(String columnID)
    {
        // Only the column id is set; value stays "" and display value stays null, so getValue()
        // returns "" until a value is set.
        this.columnID = columnID;
    }
    
    /**
     * Constructor
     *
     * @param columnID The column id
     * @param value The attribute value
     */
    public AbstractTreeTableCellImpl(String columnID, String value)
    {
        // A null value is ignored and the field keeps its "" default, so getValue() never returns
        // null through this path.
        this.columnID = columnID;
        
        if (null != value)
        {
            this.value = value;
        }
    }
    
    /**
     * Constructor
     *
     * @param columnID The column id
     * @param directory The directory
     * @param value The attribute value
     */
    public AbstractTreeTableCellImpl(String columnID, String directory, String value)
    {
        this.columnID = columnID;
        
        if (null != value)
        {
            this.value = value;
        }
        
        // setDirectory is called only for a non-null directory; with null the field simply stays
        // unset.
        if (null != directory)
        {
            setDirectory(directory);
        }
    }
    
    /**
     * Constructor
     *
     * @param columnID The column id
     * @param directory The directory
     * @param typeName The type name
     * @param value The attribute value
     */
    public AbstractTreeTableCellImpl(String columnID, String directory, String typeName, String value)
    {
        // Chained so the null handling for value and directory is shared; typeName is stored as
        // given, null included.
        this(columnID, directory, value);
        this.typeName = typeName;
    }
    
    /**
     * @return The column id
     */
    public String getCellId()
    {
        return this.columnID;
    }
    
    /**
     * return cell script
     *
     * @return Cell script
     */
    public String getCellScript()
    {
        // The subclass prefix leaves the object literal open, so the optional colour keys are
        // appended and this method alone closes it with "}". Example: "col1:{type:jse.COMBO, ...}"
        // gets ", fontColor:\"red\"" before the brace.
        StringBuilder sb = new StringBuilder();
        
        sb.append(getPreCellScript());
        // Font color
        
        if (null != fontColor)
        {
            sb.append(", fontColor:\"");
            sb.append(fontColor);
            sb.append("\"");
        }
        
        // Background color
        
        if (null != backgroundColor)
        {
            sb.append(", backgroundColor:\"");
            sb.append(backgroundColor);
            sb.append("\"");
        }
        
        sb.append("}");
        
        return sb.toString();
    }
    
    /**
     * Get the stored value, ignoring the display value
     *
     * @return The stored value
     */
    public String getRealValue()
    {
        return this.value;
    }
    
    /**
     * @return String
     */
    public String getUnionMemberCellScript()
    {
        StringBuilder sb = new StringBuilder();
        // Same layout as getCellScript but without the "columnId:" prefix, for use inside a union
        // member.
        sb.append(getCellScriptExcludeColID());
        // Font color
        
        if (null != fontColor)
        {
            sb.append(", fontColor:\"");
            sb.append(fontColor);
            sb.append("\"");
        }
        
        // Background color
        
        if (null != backgroundColor)
        {
            sb.append(", backgroundColor:\"");
            sb.append(backgroundColor);
            sb.append("\"");
        }
        
        sb.append("}");
        
        return sb.toString();
    }
    
    /**
     * Get the value of a node attribute. if null==this.displayValue , the value equals this.value; if
     * null!=this.displayValue, the value equals to this.displayValue
     *
     * @return The attribute value
     */
    public String getValue()
    {
        // A display value, once set, hides the stored value here; getRealValue() still returns the
        // stored one.
        if (null != displayValue)
        {
            return this.displayValue;
        }
        return this.value;
    }
    
    /**
     * Set background color
     *
     * @param backgroundColor background Color
     */
    public void setBackgroundColor(String backgroundColor)
    {
        this.backgroundColor = backgroundColor;
    }
    
    /**
     * Set specified column id
     *
     * @param columnID The column id
     */
    public void setColumnID(String columnID)
    {
        this.columnID = columnID;
    }
    
    /**
     * Set the directory of the specific attribute, multi directories are splitted by "|"
     *
     * @param directory The directory
     */
    public void setDirectory(String directory)
    {
        this.directory = directory;
    }
    
    /**
     * Set value displayed on the GUI
     *
     * @param displayValue Set display value
     */
    public void setDisplayValue(String displayValue)
    {
        this.displayValue = displayValue;
    }
    
    /**
     * Enable flag
     *
     * @param enabled If enabled
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
    
    /**
     * Set font color
     *
     * @param fontColor Font color
     */
    public void setFontColor(String fontColor)
    {
        this.fontColor = fontColor;
    }
    
    /**
     * Set type name
     *
     * @param typeName Type name
     */
    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }
    
    /**
     * Setting value
     *
     * @param value The value
     */
    public void setValue(String value)
    {
        // Null is ignored so value never becomes null; the previous value is kept.
        if (null == value)
        {
            return;
        }
        
        this.value = value;
    }
    
    /**
     * @return cell script
     */
    protected abstract String getCellScriptExcludeColID();
    
    /**
     * @return Font color
     */
    protected String getFontColor()
    {
        return this.fontColor;
    }
    
    /**
     * @return Pre-cell script
     */
    protected abstract String getPreCellScript();
    
    /**
     * @return Type name
     */
    protected String getTypeName()
    {
        return this.typeName;
    }
    
    /**
     * @return String
     */
    public String getColumnID()
    {
        return columnID;
    }
    
    /**
     * @return directory
     */
    public String getDirectory()
    {
        return directory;
    }
    
    /**
     * @return displayValue
     */
    public String getDisplayValue()
    {
        return displayValue;
    }
    
    /**
     * @return boolean
     */
    public boolean isEnabled()
    {
        return enabled;
    }
    
    /**
     * @return String
     */
    public String getTooltip()
    {
        return tooltip;
    }
    
    /**
     * @param tooltip String
     */
    public void setTooltip(String tooltip)
    {
        this.tooltip = tooltip;
    }
}
