package com.huawei.nglct.cbb.mml.helper;

import com.huawei.nglct.cbb.mml.ParseException;
import com.huawei.nglct.cbb.mml.helper.MMLParserHelperConstants.ParamType;

import java.util.StringTokenizer;

/**
 * The MML parameter parsed techinique structure. used to describe the parameter
 * name, parameter value, and parameter type
 */
public class MMLParameter
{

    private static final String SEPERATOR = "&"; //$NON-NLS-1$

    private String name;

    private Object value;

    private ParamType type;

    private String strValue;

    /**
     * The Constructor.
     * 
     * @param paramName the MML parameter name
     * @param valueStr the MML parameter value in string
     * @param paramType the MML parameter type
     * 
     * @see ParamType
     */
    public MMLParameter(String paramName, String valueStr, ParamType paramType) throws ParseException
    {
        this.name = paramName;
        this.type = paramType;
        // strValue keeps the text exactly as received, so stringValue() still returns the prefix
        // and spacing that the numeric cases strip.
        this.strValue = valueStr;
        switch (paramType)
        {
            case IDENTIFIER:
            case KEYBOARD_NUM:
            case STRING:
            case IPADDRESS:
            case ENUM:
            case BITWISE:
            case URI:
                value = strValue;
                break;
            case DECIMAL_NUM:
                // Non-digits or a number outside the int range throw NumberFormatException, not
                // ParseException.
                value = new Integer(strValue);
                break;
            case HEX_NUM:
                // Drops the first two characters after trimming, then reads the rest in base 16;
                // "0x1F" becomes "1F" and then 31.
                valueStr = valueStr.trim().substring(2);
                value = Integer.parseInt(valueStr, 16);
                break;
            case OCTAL_NUM:
                // Same two-character strip; the remaining digits are read in base 8, so "17" gives
                // 15.
                valueStr = valueStr.trim().substring(2);
                value = Integer.parseInt(valueStr, 8);
                break;
            case BINARY_NUM:
                // Same two-character strip; the remaining digits are read in base 2, so "101"
                // gives 5.
                valueStr = valueStr.trim().substring(2);
                value = Integer.parseInt(valueStr, 2);
                break;
            // A group stays one string here; getGroupItems splits it when asked.
            case GROUP:
                value = strValue;
                break;
            default:
                // It's code, should never come here.
                throw new ParseException("Unsupported MML data type."); //$NON-NLS-1$
        }
    }

    /**
     * Gets the MML parameter name.
     * 
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * Gets the MML parameter value.
     * 
     * @return the value
     */
    public Object getValue()
    {
        return value;
    }

    /**
     * Gets the the original string value of the parameter.
     * 
     * @return the string value
     */
    public String stringValue()
    {
        return strValue;
    }

    /**
     * Gets the an array of parameter items when type is group.
     * 
     * @return the the group items
     */
    public Object[] getGroupItems() throws ParseException
    {
        if (type == ParamType.GROUP && value != null)
        {
            // StringTokenizer skips empty pieces, so "a&&b" gives two items and an empty value
            // gives a zero-length array.
            StringTokenizer st = new StringTokenizer((String) value, SEPERATOR);
            Object[] items = new Object[st.countTokens()];
            int i = 0;
            while (st.hasMoreTokens())
            {
                items[i++] = st.nextToken();
            }
            return items;
        }
        // Non-group types and a null value come back as a one-element array holding the converted
        // value, such as an Integer.
        return new Object[] { value };
    }

    /**
     * Gets the MML parameter type.
     * 
     * @return the type
     */
    public ParamType getType()
    {
        return type;
    }

    /**
     * Returns the MML parameter format.
     * 
     * @return parameter String infomation
     */
    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("Parameter name is : "); //$NON-NLS-1$
        buf.append(name);
        buf.append(", type is : "); //$NON-NLS-1$
        buf.append(type);
        buf.append(", value is "); //$NON-NLS-1$
        buf.append(stringValue());
        return buf.toString();
    }
}
