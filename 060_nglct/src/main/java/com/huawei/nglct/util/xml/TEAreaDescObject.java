package com.huawei.nglct.util.xml;

import java.util.Hashtable;
import java.util.Vector;

/**
 * One bracketed area holding one raw description line per object, with an optional
 * name-to-position index.
 */
public class TEAreaDescObject {
    private Vector vctAreaContent = null;
    private String areaName = null;
    private Hashtable indexTable = null;
    // Initial length of object name
    final static int INIT_OBJECT_NAME_LENGTH = 20;

    /**
     * Get the area name. Return in the format of: [area name]
     *
     * @return String
     */
    public String getAreaName() {
        return areaName;
    }

    /**
     * Get the area name. Return as: area name
     *
     * @return String
     */
    public String getAreaNameEx() {
        // Assumes the name is wrapped in one character on each side; shorter than 2 characters
        // throws.
        return areaName.substring(1, areaName.length() - 1);
    }

    /**
     * Get the object description of the specified index
     *
     * @param index
     *            index
     * @return TEDescObject
     */
    public TEDescObject getDescObject(int index) {
        // If the area content vector is empty, return null
        if (null == vctAreaContent) {
            return null;
        }

        // If the index is out of range, return null
        if (index < 0 || index >= vctAreaContent.size()) {
            return null;
        }

        // The stored line is parsed again on every call; a line that fails to parse gives null.
        String sDescObject = (String) vctAreaContent.elementAt(index);
        TEDescObject descObject = new TEDescObject();
        if (descObject.initialize(this, sDescObject)) {
            return descObject;
        } else {
            return null;
        }
    }

    /**
     * Get the object description of the specified name
     *
     * @param objectName
     *            object name
     * @return TEDescObject
     */
    public TEDescObject getDescObject(String objectName) {
        // If the area content vector is empty, return null
        if (null == vctAreaContent) {
            return null;
        }

        if (null == objectName) {
            return null;
        }
        // Names are stored trimmed, so the key is trimmed too.
        objectName = objectName.trim();

        // Use the index if there is one, otherwise do traversal processing
        if (null != indexTable) {
            // Look up the position of the object by its name
            Integer index = (Integer) indexTable.get(objectName);
            // Exception handling
            if (null == index) {
                return null;
            }
            // There is no need to search the list, the object value is obtained directly from the object list
            String sDescObject = (String) (String) vctAreaContent.elementAt(index);
            TEDescObject descObject = new TEDescObject();
            if (descObject.initialize(this, sDescObject)) {
                return descObject;
            } else {
                return null;
            }
        } else {
            // Without an index this is a linear scan that returns the first line whose name
            // matches.
            TEDescObject descObject = new TEDescObject();
            int size = vctAreaContent.size();
            for (int i = 0; i < size; i++) {
                // Sequentially obtain each object description
                String sObject = (String) vctAreaContent.elementAt(i);
                // Get object name
                String[] sObjects = { sObject };
                if (0 == sObject.length()) { // processing in special cases
                    continue;
                }
                String sObjectName = getDescObjectName(sObjects);
                // If it fails to get the name, skip this object
                if (null == sObjectName) { // processing in special cases
                    continue;
                }
                // Determine if the name is consistent
                if (sObjectName.equals(objectName)) { // found
                    // Initialize the description object from the string, otherwise report an error
                    if (!descObject.initialize(this, sObject)) {
                        return null;
                    }
                    return descObject;
                }
            }
            return null;
        }
    }

    /**
     * The area name is set even when areaInfo is null and false is returned.
     */
    public boolean initialize(String areaName, Vector areaInfo, boolean bBuildIndex) {
        // Set the name of the area
        this.areaName = areaName;

        if (null == areaInfo) {
            return false;
        }

        vctAreaContent = areaInfo;
        // Build an index based on object name for fast access:
        if (bBuildIndex) {
            // Set the size according to the vector length*1.5
            indexTable = new Hashtable<>((int) (areaInfo.size() * 1.5));

            // Traverse all objects and establish a mapping relationship
            for (int i = 0; i < areaInfo.size(); i++) {
                String[] sObject = { (String) areaInfo.elementAt(i) };
                String sObjectName = getDescObjectName(sObject);
                if (null == sObjectName) {
                    // One unnamed line discards the whole index, yet the content vector stays set.
                    indexTable = null;
                    return false;
                }
                // On a duplicate name the later position overwrites the earlier one, so the index
                // finds the last while the scan finds the first.
                indexTable.put(sObjectName, i);
            }
        }
        return true;
    }

    /**
     * Get the stringpropertyvalueof the specified object
     *
     * @param sObjectName
     *            object name
     * @param sPropertyName
     *            Attribute name
     * @return String
     */
    public String getStringPropertyvalue(String sObjectName, String sPropertyName) {
        // If the object list is empty, return;
        if (null == vctAreaContent) {
            return null;
        }

        TEDescObject descObject = getDescObject(sObjectName);
        // If the object is not found, null is returned directly.
        if (null == descObject) {
            return null;
        }

        String sValue = descObject.getStringPropertyValue(sPropertyName);
        // If the property is empty, it may be that the object does not have this property.
        // If it does not have this property, null is returned
        return sValue;
    }

    /**
     * Object number
     *
     * @return int
     */
    public int getDescObjectCount() {
        // If the area content is empty, return -1
        if (null == vctAreaContent) {
            // -1 means not initialized; 0 means initialized but empty.
            return -1;
        }
        return vctAreaContent.size();
    }

    /**
     * Get the object name
     *
     * @param sObjectLine
     *            used to return the rest of the line. In case of successful processing, the value in this variable must be updated.
     * @return
     */
    private String getDescObjectName(String[] sObjectLine) {
        int iPos = 0;
        StringBuffer sObjectName = new StringBuffer(INIT_OBJECT_NAME_LENGTH);
        boolean bConverted = false; // Whether it is in the escape state

        // Check input parameters
        if (null == sObjectName || 0 == sObjectLine[0].length()) { // handle special cases
            return null;
        }
        // Set an identifier to indicate that the object name has not been obtained
        boolean bGetObjectName = false;
        // Calculate the length of the object description line
        int objectLineLength = sObjectLine[0].length();
        // Scan the entire line
        for (iPos = 0; iPos < objectLineLength; iPos++) {
            char ch = sObjectLine[0].charAt(iPos);
            // Under process special characters
            if ('\\' == ch) {
                // If the left escape state is entered
                if (bConverted) {
                    bConverted = false;
                    sObjectName.append(ch);
                } else {
                    // A single backslash is consumed and only affects the next character.
                    bConverted = true; // Conversion state is entered
                }
                // The ( ) | characters can only appear in the state of escape
            } else if ('(' == ch || ')' == ch || '|' == ch) {
                // If not in the state of escape, return an error.
                if (!bConverted) {
                    return null;
                }
                sObjectName.append(ch);
                bConverted = false;
                // Determine whether the end of the name has been encountered
            } else if ('=' == ch) {
                // Append it to the name if the escape state is in effect; otherwise, it means the end of the object name
                if (!bConverted) { // If not in the state of escape, the end of the name has been reached
                    // Set to completion : Got the object name
                    bGetObjectName = true;
                    // Update new remaining lines
                    sObjectLine[0] = sObjectLine[0].substring(iPos + 1).trim();
                    break; // Exit from the for loop
                } else { // Need to append=
                    sObjectName.append(ch);
                    bConverted = false;
                }
            } else { // alphanumeric or other characters are added directly
                // Only \\, \(, \), \| and \= are valid escapes; any other escaped character fails.
                if (bConverted) { // escape character error
                    return null;
                }
                sObjectName.append(ch);
            }
        }

        // If the object name has not been obtained, return.
        if (!bGetObjectName) {
            return null;
        }

        // Return the name of the object
        String returnString = sObjectName.toString().trim();
        // A name made only of spaces, as in " =x", counts as missing.
        if (0 == returnString.length()) { // Handling special cases
            return null;
        }
        return returnString;
    }
}
