/*
 * Holds one row of data as an ordered list of Param entries and an ordered list of RowErrors, with
 * XML marshalling, unmarshalling and validation done by Castor. Params can be added as objects, at
 * an index, or from a name and value, and can be looked up by index or by case-insensitive name.
 * compareTo orders two rows by parsing the listed params as integers. clone gives the copy its own
 * lists of copied entries. equals checks, by Param.equals (which compares names only), that each
 * param of this row is present in the other row.
 */
package com.huawei.nglct.common.datainterface;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;

/**
 * 行结构：参数列表及行错误列表。
 */

public class RowParams implements java.io.Serializable, java.lang.Cloneable {
	
    private static final long serialVersionUID = -3540414411720985531L;

	/**
     * Field _paramList
     */
    private ArrayList _paramList = new ArrayList();

    /**
     * Field _rowErrorsList
     */
    private ArrayList _rowErrorsList = new ArrayList();

    /**
     * Method addParam
     * 
     * @param vParam
     * @throws
     *             java.lang.IndexOutOfBoundsException
     */
    public void addParam(final Param vParam)
            throws java.lang.IndexOutOfBoundsException {
        _paramList.add(vParam);
    }

    /**
     * Method addParam
     * 
     * @param index
     * @param vParam
     * @throws
     *             java.lang.IndexOutOfBoundsException
     */
    public void addParam(final int index, final Param vParam)
            throws java.lang.IndexOutOfBoundsException {
        // ArrayList.add(index, ...) accepts 0 to size inclusive and shifts later params right; any
        // other index throws IndexOutOfBoundsException.
        _paramList.add(index, vParam);
    }
    
    /**
     * Method addParam
     * is convenient on setting follow params
     * @param name
     * @param value
     */
    public void addParam(String name, String value) {
        // The new Param starts with modifyFlag true and an empty option list. Duplicate names are
        // not checked, so getParam(String) returns whichever same-named param was added first.
        Param param = new Param(name, value);
        addParam(param);
    }

    /**
     * Method addRowErrors
     * 
     * @param vRowErrors
     * @throws
     *             java.lang.IndexOutOfBoundsException
     */
    public void addRowErrors(final RowErrors vRowErrors)
            throws java.lang.IndexOutOfBoundsException {
        _rowErrorsList.add(vRowErrors);
    }

    /**
     * Method addRowErrors
     * 
     * @param index
     * @param vRowErrors
     * @throws
     *             java.lang.IndexOutOfBoundsException
     */
    public void addRowErrors(final int index, final RowErrors vRowErrors)
            throws java.lang.IndexOutOfBoundsException {
        // Same index rule as addParam(int, Param): 0 to size inclusive, with later entries shifted
        // right.
        _rowErrorsList.add(index, vRowErrors);
    }

    /**
     * Method clearParam
     */
    public void clearParam() {
        _paramList.clear();
    }

    /**
     * Method clearRowErrors
     */
    public void clearRowErrors() {
        _rowErrorsList.clear();
    }

    /**
     * Method enumerateParam
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateParam() {
        // The enumeration walks the live list through its iterator, so adding or removing params
        // while enumerating makes the ArrayList iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_paramList.iterator());
    }

    /**
     * Method enumerateRowErrors
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateRowErrors() {
        return new org.exolab.castor.util.IteratorEnumeration(_rowErrorsList.iterator());
    }

    /**
     * Method getParam
     * 
     * @param index
     * @return Param
     * @throws
     *             java.lang.IndexOutOfBoundsException
     */
    public Param getParam(final int index)
            throws java.lang.IndexOutOfBoundsException {

        // check bounds for index
        if (index < 0 || index > _paramList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // Negative indexes are rejected above; ArrayList.get also throws IndexOutOfBoundsException
        // for any index that is not below the current size.
        return (Param) _paramList.get(index);
    }

    /**
     * 按名称（不区分大小写）查找参数，找不到时返回null。
     * 
     * @param name
     * @return Param
     */
    public Param getParam(String name) {
        // Linear scan in list order that returns the first match, or null when none matches. name
        // must be non-null because equalsIgnoreCase is called on it; a stored param with a null
        // name simply never matches. Example: with "Slot" added before "slot", getParam("SLOT")
        // returns "Slot".
        int size = _paramList.size();
        for (int i = 0; i < size; i++) {
            Param tempParam = (Param) _paramList.get(i);
            if (name.equalsIgnoreCase(tempParam.getName())) {
                return tempParam;
            }
        }
        return null;
    }

    /**
     * Method getParam
     * 
     * @return Param
     */
    public Param[] getParam() {
        // Builds a new array sized to the current count, so resizing it leaves the list alone, but
        // each element is the same Param object held by the list.
        Param[] mArray = null;
        int size = _paramList.size();
        mArray = new Param[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Param) _paramList.get(index);
        }
        return mArray;
    }

    /**
     * Method getParamCount
     * 
     * @return int
     */
    public int getParamCount() {
        return _paramList.size();
    }

    /**
     * Method getRowErrors
     * 
     * @param index
     * @return RowErrors
     * @throws
     *             java.lang.IndexOutOfBoundsException
     */
    public RowErrors getRowErrors(final int index)
            throws java.lang.IndexOutOfBoundsException {

        // check bounds for index
        if (index < 0 || index > _rowErrorsList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (RowErrors) _rowErrorsList.get(index);
    }

    /**
     * Method getRowErrors
     * 
     * @return RowErrors
     */
    public RowErrors[] getRowErrors() {
        RowErrors[] mArray = null;
        int size = _rowErrorsList.size();
        mArray = new RowErrors[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (RowErrors) _rowErrorsList.get(index);
        }
        return mArray;
    }

    /**
     * Method getRowErrorsCount
     * 
     * @return int
     */
    public int getRowErrorsCount() {
        return _rowErrorsList.size();
    }

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid() {
        try {
            // Castor's Validator checks this object; a ValidationException becomes false, while
            // any other runtime exception still propagates to the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * 
     * @param out
     * @throws
     *             org.exolab.castor.xml.MarshalException
     *             org.exolab.castor.xml.ValidationException
     */
    public void marshal(final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Castor's Marshaller writes this object as XML text to the writer.
        org.exolab.castor.xml.Marshaller.marshal( this,
                out);
    }

    /**
     * Method marshal
     * 
     * @param handler
     * @throws
     *             java.io.IOException
     *             org.exolab.castor.xml.MarshalException
     *             org.exolab.castor.xml.ValidationException
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Same as the Writer form, but emits SAX events to the handler instead of writing text.
        org.exolab.castor.xml.Marshaller.marshal( this,
                handler);
    }

    /**
     * Method removeParam
     * 
     * @param vParam
     * @return boolean
     */
    public boolean removeParam(final Param vParam) {
        // ArrayList.remove calls vParam.equals on each entry, and Param.equals compares names only
        // (case-sensitively). So this removes the first param whose name equals vParam's name even
        // if its value differs, and returns false when no name matches.
        boolean removed = _paramList.remove(vParam);
        return removed;
    }

    /**
     * Method removeRowErrors
     * 
     * @param vRowErrors
     * @return boolean
     */
    public boolean removeRowErrors(final RowErrors vRowErrors) {
        // Removes only the first matching entry and reports whether one was found.
        boolean removed = _rowErrorsList.remove(vRowErrors);
        return removed;
    }

    /**
     * Method setParam
     * 
     * @param index
     * @param vParam
     * @throws
     *             java.lang.IndexOutOfBoundsException
     */
    public void setParam(final int index, final Param vParam)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _paramList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // set replaces the entry in place without shifting, so the list size is unchanged.
        _paramList.set(index, vParam);
    }

    /**
     * Method setParam
     * 
     * @param paramArray
     */
    public void setParam(Param[] paramArray) {
        // -- copy array
        _paramList.clear();
        // The list is emptied before paramArray.length is read, so a null array leaves the row
        // with no params and then throws NullPointerException. Null elements are stored as they
        // are.
        int len = paramArray.length;
        for (int i = 0; i < len; i++) {
            _paramList.add(paramArray[i]);
        }
    }

    /**
     * Method setRowErrors
     * 
     * @param index
     * @param vRowErrors
     * @throws
     *             java.lang.IndexOutOfBoundsException
     */
    public void setRowErrors(final int index, final RowErrors vRowErrors)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _rowErrorsList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _rowErrorsList.set(index, vRowErrors);
    }

    /**
     * Method setRowErrors
     * 
     * @param rowErrorsArray
     */
    public void setRowErrors(RowErrors[] rowErrorsArray) {
        // -- copy array
        _rowErrorsList.clear();

        // As in setParam(Param[]), clearing comes first, so a null array empties the error list
        // before the NullPointerException is thrown.
        int len1 = rowErrorsArray.length;
        for (int i1 = 0; i1 < len1; i1++) {
            _rowErrorsList.add(rowErrorsArray[i1]);
        }
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     * @return Object
     * @throws
     *             org.exolab.castor.xml.MarshalException
     *             org.exolab.castor.xml.ValidationException
     */
    public static com.huawei.nglct.common.datainterface.RowParams unmarshal(
            final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Castor builds a new RowParams from the XML in reader; the cast is needed because
        // Unmarshaller.unmarshal returns Object.
        return (com.huawei.nglct.common.datainterface.RowParams) org.exolab.castor.xml.Unmarshaller.unmarshal(com.huawei.nglct.common.datainterface.RowParams.class,
                reader);
    } 

    /**
     * Method validate
     * 
     * @throws
     *             org.exolab.castor.xml.ValidationException
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

    /**
     * 功能：比较两个rowParams的大小，主要是为了排序用。按sortParamList中的参数依次以整数比较（跳过funcBlock），
     * 0表示一样，1表示前一个大于后一个，-1表示前一个小于后一个。
     */
    public int compareTo(RowParams anotherRParams, ArrayList sortParamList) {
        // Every listed name except funcBlock (matched in any case) must exist in both rows with
        // text that Integer.parseInt accepts. Otherwise getParam returns null or parsing fails,
        // and the exception propagates. The first param whose values differ decides the result.
        // Example: list [funcBlock, a, b], this a=2 b=5, other a=2 b=3: funcBlock is skipped, the
        // a values are equal, and 5 > 3 returns 1.
        int size = sortParamList.size();
        for (int i = 0; i < size; i++) {
            String sortParam = (String) sortParamList.get(i);
            if ("funcBlock".equalsIgnoreCase(sortParam)) {
                continue;
            }
            int paramValue = Integer.parseInt(this.getParam(sortParam).getValue());
            int anotherParamValue = Integer.parseInt(anotherRParams.getParam(sortParam).getValue());
            if (paramValue != anotherParamValue) {
                if (paramValue > anotherParamValue) {
                    return 1;
                } else {
                    return -1;
                }
            }
        }
        // Reached when every compared value matched, including when the list is empty or holds
        // only funcBlock.
        return 0;
    }

    @Override
    public RowParams clone() {
        RowParams cloneRParams = null;
        try {
            // Object.clone copies fields shallowly, so without the steps below both lists would be
            // shared with the original.
            cloneRParams = (RowParams) super.clone();

            if (_paramList != null) {
                cloneRParams._paramList = (ArrayList) _paramList.clone();
                // Cloning the list and then clearing it yields a fresh ArrayList, which is
                // refilled with Param.clone of each entry. Each copied Param gets its own option
                // list, but that list holds the same Option objects.
                cloneRParams._paramList.clear();

                for (Object i : _paramList) {
                    cloneRParams._paramList.add(((Param) i).clone());
                }
            }

            if (_rowErrorsList != null) {
                cloneRParams._rowErrorsList = (ArrayList) _rowErrorsList.clone();
                cloneRParams._rowErrorsList.clear();

                for (Object i : _rowErrorsList) {
                    // The copy's error list is filled with the result of RowErrors.clone for each
                    // entry instead of the original objects.
                    cloneRParams._rowErrorsList.add(((RowErrors) i).clone());
                }
            }
        } catch (CloneNotSupportedException e1) {
            // On failure the error is logged and null is returned instead of an exception being
            // thrown.
            TELogFactory.getNormalLogger().error("clone() failed!", e1);
        }
        return cloneRParams;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RowParams)) {
            return false;
        }
        boolean isEqu = true;
        RowParams bRowParams = (RowParams) obj;

        // Passes only if each of this row's params has a same-named param in obj, because contains
        // relies on Param.equals. Values, extra params in obj, and row errors are not compared.
        // Example: this {a=1, b=2} and obj {a=9, b=8, c=3} give true.
        int size = _paramList.size();
        for (int i = 0; i < size; i++) {
            Param param = (Param) _paramList.get(i);
            if (!bRowParams._paramList.contains(param)) {
                isEqu = false;
                break;
            }
        }
        return isEqu;
    }

    @Override
    public int hashCode() {
        // ArrayList.hashCode combines, in list order, each Param's hashCode, which is the hash of
        // its name.
        return _paramList.hashCode();
    }
}
