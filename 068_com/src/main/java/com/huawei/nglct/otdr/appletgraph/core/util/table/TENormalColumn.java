package com.huawei.nglct.otdr.appletgraph.core.util.table;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable.InmEntry;

/**
 * same as String, but add flag
 */
public class TENormalColumn implements Comparable {
    /**
     * NORMAL_STATE
     */
    public static final byte NORMAL_STATE = 0;

    /**
     * CREATE_STATE
     */
    public static final byte CREATE_STATE = 1;

    /**
     * MODIFY_STATE
     */
    public static final byte MODIFY_STATE = 2;

    /**
     * flag
     */
    private byte flag = NORMAL_STATE;

    /**
     * value
     */
    private Object value;

    /**
     * Create a cell whose value is value.
     * 
     * @param value
     *            the value of the cell
     */
    public TENormalColumn(Object value) {
        this.value = value;
    }

    /**
     * create a cell whose value is value and the flag is flag.
     * 
     * @param value
     *            the value of the cell
     * @param flag
     *            the state of the cell
     */
    public TENormalColumn(Object value, byte flag) {
        this.flag = flag;
        this.value = value;
    }

    /**
     * set a flag.
     * 
     * @param flag
     *            the state of the cell
     */
    public void setFlag(byte flag) {
        this.flag = flag;
    }

    /**
     * get the cell state.
     * 
     * @return the cell state
     */
    public byte getFlag() {
        return flag;
    }

    /**
     * get the string message value.
     * 
     * @return the string message value
     */
    public String toString() {
        return (value == null) ? "" : value.toString();
    }

    /**
     * getValue
     * 
     * @return a function return value
     */
    public Object getValue() {
        return value;
    }

    /**
     * equals
     * 
     * @param ob
     *            a object
     * @return a function return value
     */
    public boolean equals(Object ob) {
        if (ob == this) {
            return true;
        } else if (ob instanceof TENormalColumn && value != null) {
            return value.equals(((TENormalColumn) ob).value);
        } else {
            return false;
        }
    }

    /**
     * hashCode
     * 
     * @return a function return value
     */
    public int hashCode() {
        // Columns with a null value hash to their flag, which keeps this consistent with equals,
        // since such a column equals only itself.
        if (value != null) {
            return value.hashCode();
        } else {
            return flag;
        }
    }

    /**
     * compareTo
     * 
     * @param ob
     *            a object
     * @return a function return value
     */
    public int compareTo(Object ob) {
        if (value instanceof InmEntry) {
            // ob must be a TENormalColumn for this cast; any other type throws ClassCastException,
            // while a null ob throws NullPointerException.
            return ((InmEntry) value).compare(((TENormalColumn) ob).value);
        } else if (value instanceof Comparable) {
            return ((Comparable) value).compareTo(((TENormalColumn) ob).value);
        } else {
            if (ob != null) {
                // Values that are not comparable are compared by their string form, where null
                // becomes "".
                return toString().compareTo(ob.toString());
            } else {
                return -1;
            }
        }
    }
}
