package com.huawei.uflight.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Class <code>ObjectValueItem</code> represents a item of object type property.
 * The value of this type of property generally is a '|' separated string of object names.
 */
class ObjectValueItem extends ValueItem {

    /**
     * Names of objects associated with this area object.
     */
    private String sObjectNames = null;

    /**
     * Instance of area object which is associated with this area context object.
     */
    private AreaDescObject areaObject;

    /**
     * Construct a object value item with given area object and object names.
     * @param areaObject the description object instance for this object value
     * @param sObjectName object name
     */
    ObjectValueItem(AreaDescObject areaObject, String sObjectName) {
        super(1);
        this.areaObject = areaObject;

        sObjectNames = sObjectName;
    }

    /**
     * Get names of objects associated with this area object.
     *
     * @return string value of value item
     */
    String getStringValue() {
        // Removes escapes: a backslash makes the next '\', '(', ')', '=' or '|' literal. An
        // unescaped special character, or a backslash before any other character, gives null. For
        // example "a\|b" yields "a|b", while "a|b" yields null.
        if (null == sObjectNames) {
            return null;
        }

        boolean bConverted = false;
        StringBuilder sTempValue = new StringBuilder();

        for (int iPos = 0; iPos < sObjectNames.length(); iPos++) {
            char ch = sObjectNames.charAt(iPos);
            if ('\\' == ch) {
                if (bConverted) {
                    sTempValue.append(ch);
                    bConverted = false;
                }
                else {
                    bConverted = true;
                }
            }
            else if ( ('(' == ch) || (')' == ch) || ('=' == ch) || ('|' == ch) ) {
                if (bConverted) {
                    sTempValue.append(ch);
                    bConverted = false;
                }
                else {
                    return null;
                }
            }
            else if (bConverted) { //non-convert char with convert char preceding
                return null;
            }
            else {//non-convert char without convert char preceding
                sTempValue.append(ch);
            }
        }

        return sTempValue.toString();
    }

    /**
     * Get objects associated with this area object.
     *
     * @return the associated description objects
     */
    DescObject[] getValue() {
        List<DescObject> values = new ArrayList<DescObject>();

        if ( (null != sObjectNames) && (0 !=sObjectNames.length()) ) {
            boolean bConverted = false;
            String sTempValue = "";

            //Try to split names by char '|'
            for (int iPos = 0; iPos < sObjectNames.length(); iPos++) {
                char ch = sObjectNames.charAt(iPos);

                if ('\\' == ch) {
                    if (bConverted) {
                        sTempValue += ch;
                        bConverted = false;
                    }
                    else{
                        bConverted = true;
                    }
                    continue;
                }

                if ( ('(' ==ch) || (')' == ch) || ('=' == ch) ) {
                    if (bConverted) {
                        sTempValue += ch;
                        bConverted = false;
                        continue;
                    }

                    values = null;
                    return null;
                }

                if ('|' == ch) {
                    if (bConverted) {
                        sTempValue += ch;
                        bConverted = false;
                        continue;
                    }

                    // Names are trimmed, so "a | b" resolves "a" and "b". An empty segment is
                    // still looked up.
                    sTempValue = sTempValue.trim();
                    DescObject descObjectTemp = areaObject.getDescObject(sTempValue);
                    if (null != descObjectTemp) {
                        values.add(descObjectTemp);
                    }
                    sTempValue = "";
                    continue;
                }

                if (bConverted) { // char '\' should not exist alone
                    values = null;
                    return null;
                }

                sTempValue += ch;
            }

            // The final segment has no trailing '|', so it is handled here, and only when it is
            // non-empty.
            sTempValue = sTempValue.trim();
            if (0 < sTempValue.length()) {
                sTempValue = sTempValue.trim();
                DescObject descObjectTemp = areaObject.getDescObject(sTempValue);
                if (null != descObjectTemp) {
                    values.add(descObjectTemp);
                }
            }
        }
        else {
            values = null;
            return null;
        }

        // Copies the list into an array. If nothing resolved, the array is empty rather than null.
        int iSize = values.size();
        DescObject[] descTemp = null;
        descTemp = new DescObject[iSize];
        for (int i = 0; i<iSize; i++) {
            descTemp[i] = values.get(i);
        }

        return descTemp;
    }

    @Override
    public String toString() {
        return sObjectNames;
    }

    /**
     * Set the names of objects associated with this area object.
     *
     * @param newValue new string value for this property
     */
    void setValue(String newValue) {
        sObjectNames = newValue;
    }

}
