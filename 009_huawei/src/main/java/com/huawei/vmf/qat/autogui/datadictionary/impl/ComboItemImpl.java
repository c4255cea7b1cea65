package com.huawei.vmf.qat.autogui.datadictionary.impl;

import com.huawei.vmf.qat.autogui.datadictionary.ComboItem;

/**
 * <p>
 * This class implements the interface <code>{@link ComboItem}</code>, and implements the functions of a base style item
 * in combo cell in tree table view.
 * </p>
 *
 */
public class ComboItemImpl implements ComboItem
{
    /**
     * Item id
     */
    private String id;
    
    /**
     * The value of text
     */
    private String text;
    
    /**
     * The value of i18n directory
     */
    private String directory;
    
    /**
     * Style 3 Use value text
     */
    private String value;
    
    /**
     * Represents the existence of value for style3.
     */
    private boolean flag = false;
    
    /**
     * style:<item id = "true" text=jse.getI18nValue("/qaf/path/filename", "/text/text_true_d")></item>
     * 
     * @param id Item id
     * @param text The value of text
     */
    public ComboItemImpl(String id, String text)
    {
        this.id = id;
        this.text = text;
    }
    
    /**
     * Style <item id = "true" text=jse.getI18nValue(/qaf/path/filename","/test/text_true_d")></item>
     * 
     * @param id Item id
     * @param directory I18n directory path
     * @param text I18n directory
     */
    public ComboItemImpl(String id, String directory, String text)
    {
        this.id = id;
        this.directory = directory;
        this.text = text;
    }
    
    /**
     * Get the script of the combo item
     * 
     * @return The script of combo item
     */
    public String getComboItemScript()
    {
        String retStr = "id:" + '"' + id;
        retStr = retStr + '"' + ", ";
        
        // The i18n form needs a directory and non-empty text; then text is the key stem, with "_d"
        // for the label and "_t" for the tooltip.
        if (null != directory && !"".equals(this.text))
        {
            retStr = retStr + "text:jse.getI18nValue(" + '"';
            retStr = retStr + directory;
            retStr = retStr + '"' + ", " + '"';
            retStr = retStr + text;
            retStr = retStr + "_d" + '"' + ")";
            
            // The raw id is appended in parentheses only when flag is set and the id is not the
            // literal "null".
            if (flag && !this.id.equals("null"))
            {
                retStr = retStr + "+";
                retStr = retStr + "\"(";
                retStr = retStr + id;
                retStr = retStr + ")\"";
            }
            retStr = retStr + ", tooltip:jse.getI18nValue(" + '"';
            retStr = retStr + directory;
            retStr = retStr + '"' + ", " + '"';
            retStr = retStr + text;
            retStr = retStr + "_t" + '"' + ")";
            
            return retStr;
        }
        
        // style 1
        else if (null != text)
        {
            // Plain-text form: text is quoted as is; with null text only the id is emitted.
            retStr = retStr + "text:" + '"';
            retStr = retStr + text;
            retStr = retStr + '"';
        }
        
        return retStr;
    }
    
    /**
     * @return Item ID
     */
    public String getItemId()
    {
        return getId();
    }
    
    /**
     * @return ID
     */
    public String getId()
    {
        return id;
    }
    
    /**
     * @param id Set the ID
     */
    public void setId(String id)
    {
        this.id = id;
    }
    
    /**
     * @return Text
     */
    public String getText()
    {
        return text;
    }
    
    /**
     * @param text Set the text
     */
    public void setText(String text)
    {
        this.text = text;
    }
    
    /**
     * @return Value
     */
    public String getValue()
    {
        return value;
    }
    
    /**
     * @param value Set the value
     */
    public void setValue(String value)
    {
        this.value = value;
    }
    
    /**
     * @param flag The flag indicates existence of value for style3
     */
    public void setFlag(boolean flag)
    {
        this.flag = flag;
    }
}
