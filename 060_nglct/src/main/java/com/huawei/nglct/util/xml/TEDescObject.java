package com.huawei.nglct.util.xml;

import java.util.Vector;

/**
 * One object parsed from a line of the form name=prop(value)prop(value)...
 */
public class TEDescObject {
    StringBuffer sObjectName = null;
    // attribute list
    private Vector vctPropertyItem = new Vector();
    // Area Object Descriptions
    private TEAreaDescObject areaObject = null;
    // Current pointer
    private int currentPointer = 0;

    /**
     * Retrieve the name of the object. Example: getObjectName ()=nodeRNC#3
     *
     * @return String
     */
    public String getObjectName() {
        // Throws if called before initialize has run.
        return sObjectName.toString();
    }

    /**
     * To obtain the number of attributes, example: getPropertyCount () = 15
     *
     * @return int
     */
    public int getPropertyCount() {
        return vctPropertyItem.size();
    }

    /**
     * Get the name of the area containing this object, without the surrounding brackets. Used to directly obtain the name of the upper area to reduce the number of searches.
     * In special circumstances an empty string is returned
     *
     * @return String
     */
    public String getAreaObjectName() {
        if (null != areaObject) {
            String areaObjectName = areaObject.getAreaName();
            // Brackets are checked here, so an area name without them gives "" instead of failing.
            if ('[' != areaObjectName.charAt(0) || ']' != areaObjectName.charAt(areaObjectName.length() - 1)) {
                return "";
            }
            return areaObjectName.substring(1, areaObjectName.length() - 1);
        } else {
            return "";
        }

    }

    /**
     * Get the attribute of the specified index. The processing of the index is out of range, and null is returned. For example: getPropertyItem (3)
     *
     * @param index
     *            index
     * @return TEPropertyItem
     */
    public TEPropertyItem getPropertyItem(int index) {
        if (index >= 0 && index < vctPropertyItem.size()) {
            return (TEPropertyItem) vctPropertyItem.elementAt(index);
        } else {
            return null;
        }
    }

    /**
     * Get the specified attributes. If it is not found, null is returned. For example: getPropertyItem (sRNC)
     *
     * @param propertyName
     *            property name
     * @return TEPropertyItem
     */
    public TEPropertyItem getPropertyItem(String propertyName) {
        // Lookup is by trimmed name and returns the first match; a null name throws.
        String propertyNameTmp = propertyName.trim();

        // Traverse all attributes to find the attributes of the corresponding attribute name
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            TEPropertyItem propertyItem = (TEPropertyItem) vctPropertyItem.elementAt(i);
            if (propertyItem.getPropertyName().trim().equals(propertyNameTmp)) {
                return propertyItem;
            }
        }

        return null;
    }

    /**
     * Get the attribute name of the specified index. The processing of the index is out of range, and null is returned. For example: getPropertyName (3)
     *
     * @param index
     *            index
     * @return String
     */
    public String getPropertyName(int index) {
        if (index >= 0 && index < vctPropertyItem.size()) {
            return ((TEPropertyItem) vctPropertyItem.elementAt(index)).getPropertyName().trim();
        } else {
            return null;
        }
    }

    /**
     * Get the specified attribute value. If the index is out of range, null is returned. For example: getPropertyValue (5)
     *
     * @param index
     * @return TEValueItem
     */
    public TEValueItem getPropertyValue(int index) {
        if (index >= 0 && index < vctPropertyItem.size()) {
            return ((TEPropertyItem) vctPropertyItem.elementAt(index)).getPropertyValue();
        } else {
            return null;
        }
    }

    /**
     * ret string propvalue. Used to get a single-value attribute. For example:getStringPropertyValue(6)=0
     *
     * @param index
     * @return String
     */
    public String getStringPropertyValue(int index) {
        if (index >= 0 && index < vctPropertyItem.size()) {
            TEPropertyItem propertyItem = (TEPropertyItem) vctPropertyItem.elementAt(index);
            return propertyItem.getStringPropertyValue();
        } else {
            return null;
        }
    }

    /**
     * get String PropertyValue. Used to get a single-value attribute. For example: getStringPropertyValue (sRNCID) = 13
     *
     * @param propertyName
     *            property name
     * @return
     */
    public String getStringPropertyValue(String propertyName) {
        String propertyNameTmp = propertyName.trim();

        // Traverse all attributes to find the attributes of the corresponding attribute name
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            TEPropertyItem propertyItem = (TEPropertyItem) vctPropertyItem.elementAt(i);
            if (propertyItem.getPropertyName().trim().equals(propertyNameTmp)) {
                return propertyItem.getStringPropertyValue();
            }
        }

        // If it cannot be found, null is returned
        return null;
    }

    /**
     * The property value of the multivalued property expressed through the string separator. For example: getStringPropertyValueArray (6) = {4, 6, 7}
     *
     * @param index
     *            index
     * @return String
     */
    public String[] getStringPropertyValueArray(int index) {
        // If the index is out of range, the processing returns null
        if (index < 0 || index >= vctPropertyItem.size()) {
            return null;
        }

        TEPropertyItem propertyItem = (TEPropertyItem) vctPropertyItem.elementAt(index);
        TEValueItem valueItem = propertyItem.getPropertyValue();
        // If the attribute value does not exist, null is returned
        if (null == valueItem) {
            return null;
        }

        // If it is a single-value attribute, null is returned
        if (1 == valueItem.getType()) {
            // Type 1 is the single-value case, so only other types give an array.
            return null;
        }
        return ((TEStringValueItem) valueItem).getValue();
    }

    /**
     * The property value of the multivalued property expressed through the string separator. Note: It is possible to obtain null, the property is invalid,
     * or the property is a single value. Example: getStringPropertyValueArray (sSaraList) = {4, 6, 7}
     *
     * @param propertyName
     *            property name
     * @return String array
     */
    public String[] getStringPropertyValueArray(String propertyName) {
        String propertyNameTmp = propertyName.trim();

        // Traverse all attributes to find the attributes of the corresponding attribute name
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            TEPropertyItem propertyItem = (TEPropertyItem) vctPropertyItem.elementAt(i);
            if (propertyItem.getPropertyName().trim().equals(propertyNameTmp)) {
                TEValueItem valueItem = propertyItem.getPropertyValue();

                // If the attribute value does not exist, null is returned
                if (null == valueItem) {
                    return null;
                }

                // If it is a single-value attribute, null is returned.
                if (1 == valueItem.getType()) {
                    return null;
                }

                return ((TEStringValueItem) valueItem).getValue();
            }
        }

        // If it cannot be found, null is returned
        return null;
    }

    /**
     * Access property values by property name
     *
     * @param propertyName
     *            property name
     * @return lattice Value Item
     */
    public TEValueItem getPropertyValue(String propertyName) {
        String propertyNameTmp = propertyName.trim();

        // Traverse all attributes to find the attributes of the corresponding attribute name
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            TEPropertyItem propertyItem = (TEPropertyItem) vctPropertyItem.elementAt(i);
            if (propertyItem.getPropertyName().trim().equals(propertyNameTmp)) {
                return propertyItem.getPropertyValue();
            }
        }

        // If it cannot be found, null is returned
        return null;
    }

    /**
     * Start iterating over the attributes of this object. Return the first attribute in this TEDescObject.
     *
     * @return The first TEPropertyItem in the object
     */
    public TEPropertyItem firstPropertyItem() {
        // The pointer is 1-based, and after this call it points past the item just returned.
        currentPointer = 1;
        if (currentPointer > vctPropertyItem.size()) {
            return null;
        } else {
            return (TEPropertyItem) vctPropertyItem.elementAt(currentPointer - 1);
        }
    }

    /**
     * return next PropertyItem in this TEDescObject object. Use after calling firstPropertyItem () initialization operation.
     * Returns the next TEPropertyItem in this object
     *
     * @return TEPropertyItem
     */
    public TEPropertyItem nextPropertyItem() {
        // Continues from firstPropertyItem; without that call it starts at index 0 as well.
        if (currentPointer >= vctPropertyItem.size()) {
            return null;
        } else {
            currentPointer++;
            return (TEPropertyItem) vctPropertyItem.elementAt(currentPointer - 1);
        }
    }

    /**
     * initialization
     *
     * @param areaObject
     *            area object
     * @param sObjectLine
     *            object string
     * @return initialization result, true-successful, false-failed
     */
    public boolean initialize(TEAreaDescObject areaObject, String sObjectLine) {
        // Check to see if the input string is empty
        if (0 == sObjectLine.length()) {
            return false;
        }
        if (null == areaObject) {
            return false;
        }

        // Set parent region
        this.areaObject = areaObject;

        // String buffer for dynamically storing object names (temporary)
        sObjectName = new StringBuffer();
        // Traverse all characters
        int iPos = 0;
        boolean bConverted = false; // escape character
        // Indicate that you have not yet read the name
        boolean bGetObjectName = false;

        // Get all the characters until encountering the first unescaped =, which ends the object name. Escape characters are removed
        for (; iPos < sObjectLine.length(); iPos++) {
            char ch = sObjectLine.charAt(iPos);
            // process special characters
            if ('\\' == ch) {
                if (bConverted) {
                    bConverted = false;
                    sObjectName.append(ch);
                } else {
                    bConverted = true;
                }
                // ( ) and | can only be added in the escape character mode
            } else if ('(' == ch || ')' == ch || '|' == ch) {
                // Otherwise, it cannot be simply superimposed
                if (!bConverted) {
                    return false;
                }
                sObjectName.append(ch);
                bConverted = false;
            } else if ('=' == ch) {
                // If not in escape mode, the name ends here
                if (!bConverted) {
                    // Set the flag that name is read and end this loop
                    bGetObjectName = true;
                    // Update the remaining rows
                    sObjectLine = sObjectLine.substring(iPos + 1);
                    // Leading spaces before the first property name are dropped here.
                    sObjectLine = sObjectLine.trim();
                    break;
                } else {
                    sObjectName.append(ch);
                    bConverted = false;
                }
            } else {
                // Alphanumeric or other characters, if under the conversion status is wrong
                if (bConverted) {
                    return false;
                }
                sObjectName.append(ch);
            }
        }

        // If the name is not read, it will directly return the error
        if (!bGetObjectName) {
            return false;
        }

        // the name is read, but the remaining line is 0 characters to return an error
        if (0 == sObjectLine.length()) {
            return false;
        }

        // Convert escape characters one by one. Value usage.
        iPos = 0;
        bConverted = false;

        // Read the data of the value part according to the state machine. (1-property name, 2-single value, 3-multiple values)
        int iValueType = 1;
        // Dynamically constructed value string
        StringBuffer sTempValue = new StringBuffer();
        // Name string
        String propertyName = "";
        // property value string
        String propertyValue = "";

        for (; iPos < sObjectLine.length(); iPos++) {
            char ch = sObjectLine.charAt(iPos);

            if (1 == iValueType) {
                // Name stage: ) = | are only allowed escaped. An unescaped ( switches to the value state
                if ('\\' == ch) {
                    // If left escape is in effect, escape is turned off; otherwise, escape is turned on
                    if (bConverted) {
                        bConverted = false;
                        sTempValue.append(ch);
                    } else {
                        bConverted = true;
                    }
                } else if ('(' == ch) {
                    // An escaped ( is part of the name
                    if (bConverted) {
                        sTempValue.append(ch);
                        bConverted = false;
                    } else {
                        // A name of only spaces trims to "" and is rejected when the value closes.
                        propertyName = sTempValue.toString();
                        // Remove blank characters on both sides
                        propertyName = propertyName.trim();
                        sTempValue.setLength(0);
                        iValueType = 2; // Start reading the value part - single-valued attribute
                    }
                } else if (')' == ch || '=' == ch || '|' == ch) {
                    // In an escaped state, ) = | are accepted, otherwise an error is returned
                    if (bConverted) {
                        sTempValue.append(ch);
                        bConverted = false;
                    } else {
                        return false;
                    }
                } else {
                    // Normal characters may not be under escape
                    if (bConverted) {
                        return false;
                    } else {
                        sTempValue.append(ch);
                    }
                }
            } else if (2 == iValueType) {
                // Single Property Value Section
                if ('\\' == ch) {
                    // If left escape is in effect, escape is turned off; otherwise, escape is turned on
                    if (bConverted) {
                        bConverted = false;
                        sTempValue.append(ch);
                    } else {
                        bConverted = true;
                        // In values the backslash is kept in the stored text, so escapes stay in
                        // raw form; \n is the exception.
                        sTempValue.append(ch);
                    }
                } else if (')' == ch) {
                    if (!bConverted) {
                        // If the single-property value segment ends, the TEPropertyItem is generated and the variable is empty.
                        propertyValue = sTempValue.toString();
                        // The following statement depends on the toString method of StringBuffer to construct a new object. Otherwise, the existing
                        // Set the length of elements in the object to 0
                        sTempValue.setLength(0);
                        // Change type to next property
                        iValueType = 1;
                        // The property name shall not be 0. Otherwise, an error will be reported.
                       if (0 >= propertyName.length()) {
                            return false;
                        } else {
                            // The value keeps its escapes as raw text; for example, a\|b is stored
                            // as those four characters.
                            vctPropertyItem.add(new TEPropertyItem(propertyName, new TEStringValueItem(propertyValue)));
                        }
                        // After the property ends, reset the variable
                        propertyName = "";
                        iValueType = 1;
                    } else {
                        sTempValue.append(ch);
                        bConverted = false;
                    }
                } else if ('(' == ch || '=' == ch) {
                    // In an escaped state, ( = can be displayed, otherwise error is displayed
                    if (bConverted) {
                        sTempValue.append(ch);
                        bConverted = false;
                    } else {
                        return false;
                    }
                } else if ('|' == ch) {
                    // If divided into multivalue mode, left escape can be handled, or added directly
                    if (bConverted) {
                        sTempValue.append(ch);
                        bConverted = false;
                    } else {
                        // An unescaped '|' is kept in the text, which lets a single value stand
                        // for several values joined by '|'.
                        sTempValue.append(ch);
                    }
                } else if ('n' == ch) {
                    // An escaped n is converted to the actual line feed, otherwise it is added directly
                    if (bConverted) {
                        // An escaped n becomes a real newline, and the backslash added just before
                        // it stays in the text too.
                        sTempValue.append('\n');
                        bConverted = false;
                    } else {
                        // Add the property value
                        sTempValue.append(ch);
                    }
                } else {
                    // Normal characters must not be escaped
                    if (bConverted) {
                        return false;
                    } else {
                        // Add the property value
                        sTempValue.append(ch);
                    }
                }
            } else if (3 == iValueType) {
                // Multi-Value Property Value Segment
                if ('\\' == ch) {
                    if (bConverted) {
                        // If left escape is in effect, escape is turned off; otherwise, escape is turned on
                        bConverted = false;
                        sTempValue.append(ch);
                    } else {
                        bConverted = true;
                        // Add the property value
                        sTempValue.append(ch);
                    }
                } else if ('(' == ch || ')' == ch || '=' == ch) {
                    // If in escape, ( ) = can be displayed, if not, an error is displayed
                    if (bConverted) {
                        sTempValue.append(ch);
                        bConverted = false;
                    } else {
                        // Return parser failed
                        return false;
                    }
                } else if ('|' == ch) {
                    // If divided into multivalue mode, left escape can be handled, or added directly
                    if (bConverted) {
                        // If the character is backslash escaped, the original value of the character is retained and the value is added.
                        sTempValue.append(ch);
                        bConverted = false;
                    } else {
                        // An unescaped | separates the values
                        // Add the property value
                        sTempValue.append(ch);
                    }
                } else {
                    // Normal characters, if under escape, report an error
                    if (bConverted) {
                        return false;
                    } else {
                        // Add the property value
                        sTempValue.append(ch);
                    }
                }
            }
        }

        // Return the parser failed
        if (0 < sTempValue.length()) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // The name is written as stored, with its escapes removed, so names holding ( ) | = or \
        // do not round-trip.
        StringBuffer sDescObject = new StringBuffer(sObjectName.toString()).append('=');

        for (int i = 0; i < vctPropertyItem.size(); i++) {
            sDescObject.append(' ').append(((TEPropertyItem) vctPropertyItem.elementAt(i)).toString());
        }
        return sDescObject.toString();
    }

    /**
     * Set the value of an attribute (single attribute).
     *
     * @param index
     *            index
     * @param newValue
     *            attribute new value
     */
    public void setPropertyValue(int index, String newValue) {
        // Pre-processing runs before the range check, so an out-of-range index silently does
        // nothing.
        String sOriginalValue = TEPropertyItemEx.preProcessPropertyString(newValue);
        if (0 <= index && index < vctPropertyItem.size()) {
            ((TEPropertyItem) vctPropertyItem.elementAt(index)).setPropertyValue(sOriginalValue);
        }
    }

    /**
     * Set the value of an attribute (single attribute).
     *
     * @param sPropertyName
     *            property name
     * @param newValue
     *            attribute new value
     */
    public void setPropertyValue(String sPropertyName, String newValue) {
        String sOriginalValue = TEPropertyItemEx.preProcessPropertyString(newValue);

        // traversing all attributes to find the attribute with the given name
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            TEPropertyItem propertyItem = (TEPropertyItem) vctPropertyItem.elementAt(i);
            // The name is matched against the stored name without trimming it, unlike the getters.
            if (sPropertyName.trim().equals(propertyItem.getPropertyName())) {
                propertyItem.setPropertyValue(sOriginalValue);
                return;
            }
        }
    }

    /**
     * The new value of the multivalue attribute array.
     *
     * @param index
     *            index
     * @param newValue
     *            new value
     */
    public void setPropertyValue(int index, String[] newValue) {
        StringBuffer sOriginalValue = new StringBuffer();
        for (int i = 0; i < newValue.length; i++) {
            String sTempValue = TEPropertyItemEx.preProcessPropertyString(newValue[i]);
            sOriginalValue.append(sTempValue);
            // A '|' goes between elements only; an empty array becomes "".
            if (i < (newValue.length - 1)) {
                sOriginalValue.append('|');
            }
        }

        if (0 <= index && index < vctPropertyItem.size()) {
            ((TEPropertyItem) vctPropertyItem.elementAt(index)).setPropertyValue(sOriginalValue.toString());
        }
    }

    /**
     * Set the values of a multivalue attribute by property name.
     *
     * @param sPropertyName
     *            property name
     * @param newValue
     *            new value
     */
    public void setPropertyValue(String sPropertyName, String[] newValue) {
        StringBuffer sOriginalValue = new StringBuffer();
        for (int i = 0; i < newValue.length; i++) {
            String sTempValue = TEPropertyItemEx.preProcessPropertyString(newValue[i]);
            sOriginalValue.append(sTempValue);
            if (i < (newValue.length - 1)) {
                sOriginalValue.append('|');
            }
        }

        // traversing all attributes to find the attribute with the given name
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            TEPropertyItem propertyItem = (TEPropertyItem) vctPropertyItem.elementAt(i);
            if (sPropertyName.trim().equals(propertyItem.getPropertyName())) {
                propertyItem.setPropertyValue(sOriginalValue.toString());
                return;
            }
        }
    }

    /**
     * Escapes ( ) | = and backslash in the value before storing it.
     */
    public void addProperty(String name, String value) {
        // Calculate the length of the value
        int objectLineLength = value.length();
        StringBuffer valueTp = new StringBuffer();
        // Scan the entire value
        for (int iPos = 0; iPos < objectLineLength; iPos++) {
            char ch = value.charAt(iPos);
            // Escape special characters
            if ('(' == ch || ')' == ch || '|' == ch || '=' == ch || '\\' == ch) {
                valueTp.append('\\').append(ch);
            } else {
                valueTp.append(ch);
            }
        }
        // The name is not checked or escaped, and a duplicate name adds a second item.
        TEPropertyItem item = new TEPropertyItem(name, new TEStringValueItem(valueTp.toString()));
        vctPropertyItem.add(item);
    }

    public void clearProperty() {
        vctPropertyItem.clear();
    }

}
