package com.huawei.nglct.otdr.appletgraph.core.util;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable.InmEntry;

import java.text.Collator;
import java.util.Locale;

/**
 * define a object pair composed of a int value and a string name. <br>
 * Using For save integer value and name pair.<br>
 * When sorting, if sortMode is NAME_SORT, the sort result is ranged by string,
 * if sortMode is VALUE_SORT, the sort result is ranged by integer value.<br>
 */
public class TENameValuePair implements Cloneable, Comparable, InmEntry {
    
    /**
     * sort mode is by name.
     */
    public static final byte NAME_SORT = 0;

    /**
     * sort mode is by value.
     */
    public static final byte VALUE_SORT = 1;

    /**
     * integer value.
     */
    public int value = -1;

    /**
     * string name.
     */
    public String name = null;

    /**
     * weather the valuepair is read only.not support.
     */
    public boolean isReadOnly = false;

    /**
     * application scene for the pair. now for sort.
     */
    public byte sortMode = NAME_SORT;

    /**
     * create a empty object. if you want change the default sort mode, you must
     * to use the TENameValuePair(int value, String name, byte sortMode)
     * constructor.
     */
    public TENameValuePair() {
    }

    /**
     * create a object with integer value and [string name]. If you want change
     * the default sort mode, you must to use the TENameValuePair(int value,
     * String name, byte sortMode) constructor.
     *
     * @param value
     *            integer value
     * @param name
     *            [string name]
     */
    public TENameValuePair(int value, String name) {
        this(value, name, NAME_SORT);
    }

    /**
     * create a object with [string name]and integer value. If you want change
     * the default sort mode, you must to use the TENameValuePair(int value,
     * String name, byte sortMode) constructor.
     *
     * @param name
     *            [string name]
     * @param value
     *            integer value
     */
    public TENameValuePair(String name, int value) {
        this(value, name, NAME_SORT);
    }

    /**
     * create a object with integer value, [string name], and sort mode.
     *
     * @param name
     *            [string name]
     * @param value
     *            integer value
     * @param m_sortMode
     *            sort mode
     */
    public TENameValuePair(int value, String name, byte m_sortMode) {
        this.value = value;
        this.name = name;
        sortMode = m_sortMode;
    }

    /**
     * compare with the object.
     *
     * @param object
     *            object
     * @return int value
     */
    @Override
    public int compare(Object object) {
        return compareTo(object);
    }

    /**
     * compare with the NameValuePair object. if sortMode is NAME_SORT, by name,
     * if sortMode is VALUE_SORT, by value.
     *
     * @param otherObject
     *            other object.
     * @return int values.
     */
    @Override
    public int compareTo(Object otherObject) {
        int result = 0;
        TENameValuePair objData = null;

        if (otherObject == null) {
            // Null sorts after this object; the result is not symmetric when the argument is
            // compared the other way.
            return 1;
        }

        try {
            // An argument of another type also returns 1 instead of throwing.
            objData = (TENameValuePair) otherObject;
        } catch (Exception e) {
            return 1;
        }

        if (sortMode == NAME_SORT) {
            // A missing name on either side returns 1, so two nameless pairs each claim to be
            // greater than the other.
            if (null == name || null == objData.name) {
                return 1;
            }
            Locale currentLocale = Locale.getDefault();
            // Ordering follows the default locale's collation, so lists can sort differently on
            // other locales.
            Collator collator = Collator.getInstance(currentLocale);
            // toString returns name, so this compares the two names.
            result = collator.compare(this.toString(), otherObject.toString());
        } else {
            // Subtraction can overflow for values of opposite sign far apart, for example
            // MAX_VALUE - (-1) gives a negative result.
            result = value - objData.value;
        }

        return result;
    }

    /**
     * get the string show.
     *
     * @return name.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * get object value.
     *
     * @return value
     */
    public int getValue() {
        return value;
    }

    /**
     * get the object name.
     *
     * @return name.
     */
    public String getName() {
        return name;
    }

    /**
     * indicate whether some other object is "equal to" this one.<br>
     * Another TENameValuePair is equal if its value is the same; a TEIntEnum
     * is equal if both its value and its name are the same.<br>
     *
     * @param obj
     *            other object
     * @return <li>true if this object is the same as the obj argument;<br>
     *         <li>false otherwise.<br>
     */
    @Override
    public boolean equals(Object obj) {
        // Equality ignores name and sortMode for another pair; this matches hashCode, which uses
        // value only.
        if (obj == null) {
            return false;
        } else if (obj instanceof TENameValuePair) {
            return (((TENameValuePair) obj).value == this.value);
        } else if (obj instanceof TEEnumUtility.TEIntEnum) {
            TEEnumUtility.TEIntEnum enumObj = (TEEnumUtility.TEIntEnum) obj;
            return (enumObj.getValue() == this.value && this.name != null
                    && this.name.equals(enumObj.toString()));
        } else {
            return false;
        }
    }

    /**
     * Returns a hash code value for this object.<br>
     * This method is supported for the benefit of hash tables such as those
     * provided by HashMap.<br>
     *
     * @return a hash code value for this object.<br>
     */
    @Override
    public int hashCode() {
        // Equal pairs share a value, so the value alone is a consistent hash.
        return value;
    }

    /**
     * clone for myself.
     *
     * @return object
     * @throws CloneNotSupportedException
     *             not support check exception
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone already copies every field; name is shared, not copied.
        TENameValuePair obj = (TENameValuePair) super.clone();
        obj.value = value;
        obj.name = name;
        obj.sortMode = sortMode;
        obj.isReadOnly = isReadOnly;

        return obj;
    }
}
