package com.huawei.core.util.collection;

import java.text.Collator;
import java.util.Locale;
import java.util.Objects;

/**
 * Name value pair.
 */
public class NameValuePair implements Cloneable, Comparable<Object>, InmEntry {
    /**
     * Sort name mode.
     */
    public static final byte NAME_SORT = 0;

    /**
     * Sort value mode.
     */
    public static final byte VALUE_SORT = 1;

    /**
     * param value.
     */
    public int value = -1;

    /**
     * Param name.
     */
    public String name = null;

    /**
     * Whether or not to be read only.
     */
    public boolean isReadOnly = false;

    /**
     * Sort mode.
     */
    public byte sortMode = NAME_SORT;

    /**
     * Public constructor.
     *
     * @param list1 value
     * @param list2 name
     */
    public NameValuePair(int list1, String list2) {
        // Arguments are (value, name), in that order; the sort mode defaults to NAME_SORT.
        this(list1, list2, NAME_SORT);
    }

    /**
     * Public constructor.
     *
     * @param list1 name
     * @param list2 value
     */
    public NameValuePair(String list1, int list2) {
        // Arguments are (name, value), the reverse of the constructor above.
        this(list2, list1, NAME_SORT);
    }

    /**
     * Public constructor.
     *
     * @param list1 value
     * @param list2 name
     * @param list3 sort mode
     */
    public NameValuePair(int list1, String list2, byte list3) {
        value = list1;
        name = list2;
        sortMode = list3;
    }

    /**
     * compare method.
     *
     * @param obj object
     * @return comparison result
     * @see com.huawei.core.util.collection.InmEntry#compare(java.lang.Object)
     */
    public int compare(Object obj) {
        return compareTo(obj);
    }

    /**
     * compareTo method.
     *
     * @param obj object
     * @return comparison result
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) {
        NameValuePair objData = null;
        if (obj == null) {
            return 1;
        }

        try {
            // Any object that is not a NameValuePair sorts before this one, since the result is 1.
            objData = (NameValuePair) obj;
        } catch (Exception ex) {
            return 1;
        }

        if (sortMode == NAME_SORT) {
            // With a null name on either side the result is always 1, so such pairs have no
            // consistent order.
            if (null != name && null != objData.name) {
                Collator collator = Collator.getInstance(Locale.getDefault());
                // Compares the full "name=value" text with the default-locale collator; e.g. "a=2"
                // and "a=10" are compared as text.
                return collator.compare(this.toString(), obj.toString());
            } else {
                return 1;
            }
        }

        // Only reached in VALUE_SORT mode, where names are ignored.
        return value - objData.value;
    }

    /**
     * toString method.
     *
     * @return string
     * @see Object#toString()
     */
    public String toString() {
        return name + "=" + value;
    }

    /**
     * equals method.
     *
     * @param obj object
     * @return true or false
     * @see Object#equals(Object)
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof NameValuePair) {
            NameValuePair np = (NameValuePair) obj;
            // Equality uses name and value only; sortMode and isReadOnly are ignored.
            return (Objects.equals(np.name, this.name) && np.value == this.value);
        }
        return false;
    }

    /**
     * hashCode method.
     *
     * @return value
     * @see Object#hashCode()
     */
    public int hashCode() {
        // Equal pairs always share a value, so this hash stays consistent with equals.
        return value;
    }

    /**
     * clone data method.
     *
     * @return clone data object
     * @throws CloneNotSupportedException clone fail
     * @see Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        // super.clone() already copies all fields shallowly; the name string is shared.
        Object obj = super.clone();
        ((NameValuePair) obj).value = this.value;
        ((NameValuePair) obj).name = this.name;
        ((NameValuePair) obj).sortMode = this.sortMode;
        ((NameValuePair) obj).isReadOnly = this.isReadOnly;
        return obj;
    }

    /**
     * Default constructor.
     */
    public NameValuePair() {
    }

    /**
     * getValue method.
     *
     * @return value
     */
    public int getValue() {
        return value;
    }

    /**
     * getName method.
     *
     * @return name
     */
    public String getName() {
        return name;
    }
}
