package com.huawei.trans.scriptservice.mml.helper;

import com.huawei.nglct.cbb.mml.ParseException;

import java.util.StringTokenizer;

/**
 * MML command parameter definition. The class is mainly to denote a parameter to
 * parameter name, type and value.
 *
 */
public class MMLParameter {

    /**
     * Group items are split on "&"; StringTokenizer drops empty items, so "a&&b" gives two items.
     */
    private static final String SEPERATOR = "&";

    /** The parameter name. */
    private String name;

    /**
     * Value of parameter, according to the specified type, it may be one of the following
     * Java type:
     * <ul>
     *    <li>String, for IDENTIFIER, STRING, KEYBOARD_NUM, ENUM, BITWISE, URI, GROUP</li>
     *     <li>Integer, for DECIMAL_NUM, HEX_NUM, OCTAL_NUM, BINARY_NUM</li>
     *     <li>String, for IPADDRESS</li>
     * </ul>
     */
    private Object value;

    /** The type of value. */
    private MMLParserHelperConstants.ParamType type;

    /** string format of value. */
    private String strValue;

    public MMLParameter(String paramName, String valueStr, MMLParserHelperConstants.ParamType paramType)
        throws ParseException {
        name = paramName;
        type = paramType;
        // The raw text is kept unchanged, so stringValue returns the original literal even for
        // numeric types.
        strValue = valueStr;

        switch (paramType) {
        case IDENTIFIER:
        case KEYBOARD_NUM:
        case STRING:
        case IPADDRESS:
        case ENUM:
        case BITWISE:
        case URI:
        case GROUP:
            value = strValue;
            break;
        case DECIMAL_NUM:
            // Non-numeric or out-of-range text throws NumberFormatException, not ParseException.
            value = Integer.valueOf(strValue);
            break;
        case HEX_NUM:
            // Drops a two-character prefix after trimming, e.g. "0x1F" becomes "1F" and then 31;
            // the radix-8 and radix-2 branches below do the same, giving "0o17" as 15 and "0b101"
            // as 5.
            valueStr = valueStr.trim().substring(2);
            value = Integer.parseInt(valueStr, 16);
            break;
        case OCTAL_NUM:
            valueStr = valueStr.trim().substring(2);
            value = Integer.parseInt(valueStr, 8);
            break;
        case BINARY_NUM:
            valueStr = valueStr.trim().substring(2);
            value = Integer.parseInt(valueStr, 2);
            break;
        default:
            throw new ParseException("Unsupported MML data type.");
        }
    }

    /**
     * Gets the string presentation of value.
     *
     * @return its string presentation
     */
    public String stringValue() {
        return strValue;
    }

    /**
     * Get the split group items if the parameter type is group.
     *
     * @return the group item array
     */
    public Object[] getGroupItems() throws ParseException {
        // Non-group types, or a null value, return a single-element array holding the value.
        if ((type == MMLParserHelperConstants.ParamType.GROUP) && (value != null)) {
            StringTokenizer st = new StringTokenizer((String) value, SEPERATOR);
            Object[] items = new Object[st.countTokens()];
            int i = 0;

            while (st.hasMoreTokens()) {
                items[i++] = st.nextToken();
            }

            return items;
        }

        return new Object[] { value };
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Parameter name is : ");
        buf.append(name);
        buf.append(", type is : ");
        buf.append(type);
        buf.append(", value is ");
        buf.append(stringValue());
        return buf.toString();
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public MMLParserHelperConstants.ParamType getType() {
        return type;
    }
}
