package com.huawei.vmf.qat.autogui.datadictionary.impl;

import com.huawei.vmf.qat.autogui.datadictionary.ComboCell;
import com.huawei.vmf.qat.autogui.datadictionary.ComboItem;
import com.huawei.vmf.qat.common.MessageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * This class implements the interface <code>{@link TreeTableCell}</code>, and implements the functions of
 * the combo cell item object in tree table view.
 * </p>
 *
 */
public class ComboCellImpl extends AbstractTreeTableCellImpl implements ComboCell
{
    /**
     * Enable the cell
     */
    private boolean enabled = true;
    
    /**
     * isBoolean or not
     */
    private boolean isBooleanType = false;
    
    /**
     * A list to contain the items in it
     */
    private List<ComboItem> itemList = new ArrayList<ComboItem>();
    
    /**
     * Combo use
     */
    private String use = null;
    
    /**
     * support YANG
     */
    private boolean isSupportYang = false;
    
    /**
     * Constructor
     *
     * @param columnID column-id
     */
    public ComboCellImpl(String columnID)
    {
        super(columnID);
    }
    
    /**
     * Constructor
     *
     * @param columnID column-id
     * @param value The value of cell
     */
    public ComboCellImpl(String columnID, String value)
    {
        super(columnID, value);
    }
    
    /**
     * Constructor
     *
     * @param columnID column-id
     * @param use null or "multirow"
     * @param enable whether is editable. default "true"
     */
    public ComboCellImpl(String columnID, String use, boolean enable)
    {
        super(columnID);
        this.use = use;
        this.enabled = enable;
    }
    
    /**
     * Constructor
     *
     * @param columnID Column-id
     * @param directory Label directory name. you can call it more than once to set the directory list for the label,
     *            separate them by "|"
     * @param value The value of cell
     */
    public ComboCellImpl(String columnID, String directory, String value)
    {
        super(columnID, directory, value);
    }
    
    /**
     * Constructor
     *
     * @param columnID Column-id
     * @param directory Label directory name. you can call it more than once to set the directory list for the label,
     *            separate them by "|"
     * @param typeName the typename of label directory
     * @param value The value of cell
     */
    public ComboCellImpl(String columnID, String directory, String typeName, String value)
    {
        super(columnID, directory, typeName, value);
    }
    
    /**
     * Constructor
     *
     * @param columnID Column-id
     * @param directory Label directory name. you can call it more than once to set the directory list for the label,
     *            separate them by "|"
     * @param typeName The typename of label directory
     * @param value The value of cell
     * @param isBooleanType if the type name is boolean
     */
    public ComboCellImpl(String columnID, String directory, String typeName, String value, boolean isBooleanType)
    {
        super(columnID, directory, typeName, value);
        this.isBooleanType = isBooleanType;
    }
    
    /**
     * add a combo item to the combo cell
     *
     * @param item A combo item object
     */
    public void add(ComboItem item)
    {
        itemList.add(item);
    }
    
    /**
     * Get the data segment of the combo-cell.
     *
     * @return The data segment of the combo-cell
     */
    public String getTableCellData()
    {
        StringBuilder sb = new StringBuilder();
        
        sb.append("        <cell").append(" column-id=\"");
        sb.append(getColumnID());
        sb.append("\"").append(" type=\"");
        sb.append("combo");
        sb.append("\"");
        
        if (enabled)
        {
            sb.append(" enabled=\"true\"");
        }
        else
        {
            sb.append(" enabled=\"false\"");
        }
        
        // use is written even when null, producing use="null".
        sb.append(" use=\"").append(use).append("\"");
        
        if (null != getTooltip())
        {
            sb.append(" tooltip=\"").append(getTooltip()).append("\"");
        }
        sb.append("/>");
        
        return sb.toString();
    }
    
    /**
     * Get the script of the cell without the column id
     *
     * @return The script of the cell without the column id
     */
    protected String getCellScriptExcludeColID()
    {
        // Only the first item decides the style; a list that starts with a ValueReplaComboItemImpl
        // is rendered entirely as an editable value-replace combo.
        if (!itemList.isEmpty() && itemList.get(0) instanceof ValueReplaComboItemImpl)
        {
            return this.getValueReplaceCellScript();
        }
        return this.getScript();
    }
    
    /**
     * Get the script of the cell prefixed with the column id
     *
     * @return String
     */
    protected String getPreCellScript()
    {
        if (!itemList.isEmpty() && itemList.get(0) instanceof ValueReplaComboItemImpl)
        {
            return this.getPreValueReplaceCellScript();
        }
        StringBuilder sb = new StringBuilder();
        
        sb.append(getColumnID()).append(":").append(getScript());
        
        return sb.toString();
    }
    
    /**
     * Get the value replace script prefixed with the column id
     *
     * @return String
     */
    private String getPreValueReplaceCellScript()
    {
        StringBuilder sb = new StringBuilder();
        
        sb.append(getColumnID()).append(":").append(getValueReplaceCellScript());
        
        return sb.toString();
    }
    
    /**
     * Get the script of the specific combo cell item.
     *
     * @return The script of the specific combo cell item.
     */
    private String getScript()
    {
        StringBuilder sb = new StringBuilder();
        
        sb.append("{type:jse.COMBO, ");
        
        // Cell value
        String value = this.getValue();
        String schemaFileName = this.getDirectory();
        String typeName = this.getTypeName();
        String directory = "/" + typeName + "/" + value;
        if (!this.isBooleanType)
        {
            
            // The i18n lookup is written only when the value matches an item id; unknown or empty
            // values render as an empty string so no missing key is referenced.
            if (null != value && !value.equals("") && isContainValue(value))
            {
                sb.append("value:jse.getI18nValue(\"");
                sb.append(this.getDirectory());
                sb.append("\", \"");
                sb.append("/");
                sb.append(this.getTypeName());
                sb.append("/");
                sb.append(value);
                sb.append("_d\"), ");
            }
            else
            {
                sb.append("value:\"\", ");
            }
        }
        else
        {
            // substring(7) assumes the directory has at least seven characters and is non-null; a
            // shorter or null directory throws before any script is produced. The stripped name
            // plus ".xml" is looked up for a "/type/value_d" message.
            String boolTrue = MessageUtil.getI18NSchemaMsg(schemaFileName.substring(7) + ".xml", directory + "_d");
            if (null != value && !value.equals("") && isContainValue(value))
            {
                // No schema message for this boolean value, so the shared "isBoolean_<value>_d"
                // key from qat:public is used instead.
                if (boolTrue == null)
                {
                    sb.append("value:jse.getI18nValue(\"");
                    sb.append("qat:public");
                    sb.append("\", \"");
                    sb.append("isBoolean_");
                    sb.append(value);
                    sb.append("_d\"), ");
                }
                else
                {
                    sb.append("value:jse.getI18nValue(\"");
                    sb.append(schemaFileName);
                    sb.append("\", \"");
                    sb.append("/");
                    sb.append(typeName);
                    sb.append("/");
                    sb.append(value);
                    sb.append("_d\"), ");
                }
            }
            else
            {
                sb.append("value:\"\", ");
            }
        }
        
        // Appending combo items
        
        sb.append("items:[");
        int size = itemList.size();
        
        for (int i = 0; i < size; i++)
        {
            sb.append("{");
            sb.append(itemList.get(i).getComboItemScript());
            // Items are joined with ", " and the last has no trailing separator. Example: two
            // items give "{a}, {b}".
            sb.append(i < size - 1 ? "}, " : "}");
        }
        
        sb.append("]");
        
        sb.append(this.isEnabled() && this.enabled ? ", editable:true" : ", editable:false");
        
        return sb.toString();
    }
    
    /**
     * Get the script of the editable value replace combo cell.
     *
     * @return The script of the editable value replace combo cell.
     */
    private String getValueReplaceCellScript()
    {
        StringBuilder sb = new StringBuilder();
        
        sb.append("{type:jse.COMBO_EDITABLE, ");
        
        // Cell value
        
        if (null != getValue() && !getValue().equals(""))
        {
            // A matching item shows its translated label followed by the raw value in parentheses,
            // e.g. label+"(5)"; any other value is shown verbatim as free text.
            if (isValueReplaceItemValue(getValue()))
            {
                sb.append("value:jse.getI18nValue(\"");
                sb.append(this.getDirectory());
                sb.append("\", \"");
                sb.append("/");
                sb.append(this.getTypeName());
                sb.append("[");
                sb.append("valueReplace");
                sb.append("(");
                sb.append(getValue());
                sb.append(")");
                sb.append("]");
                sb.append("_d\")");
                sb.append("+");
                sb.append("\"(");
                sb.append(getValue());
                sb.append(")\"");
                sb.append(",");
            }
            else
            {
                sb.append("value:\"");
                sb.append(getValue());
                sb.append("\", ");
            }
        }
        else
        {
            sb.append("value:\"\", ");
        }
        
        // Appending combo items
        
        sb.append("items:[");
        int size = itemList.size();
        
        for (int i = 0; i < size; i++)
        {
            sb.append("{");
            sb.append(itemList.get(i).getComboItemScript());
            sb.append(i < size - 1 ? "}, " : "}");
        }
        
        sb.append("]");
        
        sb.append(this.isEnabled() && this.enabled ? ", editable:true" : ", editable:false");
        
        return sb.toString();
    }
    
    /**
     * @param item String
     * @return boolean
     */
    private boolean isContainValue(String item)
    {
        int size = itemList.size();
        for (int i = 0; i < size; i++)
        {
            // Matches on item id by exact, case-sensitive equality; a null id in the list throws
            // here.
            if (itemList.get(i).getItemId().equals(item))
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * @param item String
     * @return boolean
     */
    private boolean isValueReplaceItemValue(String item)
    {
        boolean isValueReplaceItemValue = false;
        for (ComboItem comboItemImpl : itemList)
        {
            if (comboItemImpl.getItemId().equals(item))
            {
                isValueReplaceItemValue = true;
                break;
            }
        }
        return isValueReplaceItemValue;
    }
    
    /**
     * @return Whether support YANG
     */
    public boolean isSupportYang()
    {
        return isSupportYang;
    }
    
    /**
     * @param isSupportYang Set's the support for YANG
     */
    public void setSupportYang(boolean isSupportYang)
    {
        this.isSupportYang = isSupportYang;
    }
}
