package com.huawei.vmf.qat.autogui.datadictionary.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiTool;
import com.huawei.vmf.qat.common.CommonUtil;

/**
 * <p>
 * This class implements the interface <code>{@link TreeTableCell}</code>, and implements the functions of
 * the cell item object in tree table view.
 * </p>
 *
 */
public class BitMaskTextButtonCellImpl extends TextButtonCellImpl
{
    private AttributeType attribute;
    
    /**
     * Constructor
     *
     * @param columnID The column id
     * @param attribute type attribute
     * @param onclickString onclick listener
     */
    public BitMaskTextButtonCellImpl(String columnID, AttributeType attribute, String onclickString)
    {
        super(columnID, attribute.isChoice(), onclickString);
        this.attribute = attribute;
    }
    
    /**
     * Get the value for the literal.
     *
     * @return The value
     */
    @Override
    public String getValue()
    {
        // Assumes the super value is wrapped in one pair of quotes and has at least two
        // characters; a shorter string throws.
        String value = super.getValue();
        
        // remove double quote
        
        value = value.substring(1, value.length() - 1);
        
        // Bit pattern value
        
        if (CommonUtil.isEmpty(value))
        {
            return "\"\"";
        }
        
        int basictypeSubstringBeginIndex = 7; // Begin index of bit
        // Value must be a decimal long; each set bit below the width adds a translated
        // "[bit(i)]_d" label, joined by an i18n comma. Example: 5 gives bit 0 and bit 2.
        long longValue = Long.parseLong(value);
        StringBuffer displayValue = new StringBuffer();
        String cellDirectory = GuiTool.getSchemaFileName(this.attribute);
        // Bit width is parsed from the basic type name after its first seven characters; a
        // non-numeric rest throws.
        int bit = Integer.parseInt(this.attribute.getBasicType().toString().substring(basictypeSubstringBeginIndex));
        
        for (int i = 0; i < bit; i++)
        {
            // Single-bit mask 2^i; equality means bit i is set.
            long pow = (long)Math.pow(2, i);
            long result = longValue & pow;
            
            if (result == pow)
            {
                if (displayValue.toString().equals(""))
                {
                    displayValue.append("jse.getI18nValue(\"" + cellDirectory + "\",\"" + attribute.getXPath()
                        + "[bit(" + i + ")]_d\")");
                }
                else
                {
                    displayValue.append("+jse.getI18nValue(\"qat:public\",\"log.comma\")");
                    displayValue.append("+jse.getI18nValue(\"" + cellDirectory + "\",\"" + attribute.getXPath()
                        + "[bit(" + i + ")]_d\")");
                }
            }
        }
        
        value = displayValue.toString();
        
        // No set bits within the width yields an empty quoted string instead of an empty script.
        if (CommonUtil.isEmpty(value))
        {
            return "\"\"";
        }
        return value;
    }
}
