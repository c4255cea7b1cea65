/*
 * Holds an ordered list of RowParams rows and offers list-style add, get, set, remove and sort
 * operations on it, plus XML marshalling, unmarshalling and validation through the Castor library.
 * Every operation works on the one internal ArrayList. getRowParamList hands out that list
 * directly, so changes made through it show up here as well. The name-based sort overloads wrap
 * their own comparators and pass them to sortRowParams(Comparator). clone copies each row, so the
 * copy can be changed without touching the original.
 */
package com.huawei.nglct.common.datainterface;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class BussinessParams implements Serializable, Cloneable {
    private static final long serialVersionUID = 6248273862752255477L;
    /**
     * Elements are cast to RowParams when they are read, so setRowParams(ArrayList) must only be
     * given lists whose elements are RowParams.
     */
    private ArrayList _rowParamsList;

    public BussinessParams() {
        this._rowParamsList = new ArrayList();
    }

    public void addRowParams(RowParams vRowParams) throws IndexOutOfBoundsException {
        this._rowParamsList.add(vRowParams);
    }

    public void addRowParams(int index, RowParams vRowParams) throws IndexOutOfBoundsException {
        this._rowParamsList.add(index, vRowParams);
    }

    public void clearRowParams() {
        this._rowParamsList.clear();
    }

    /**
     * The enumeration wraps a live iterator over the list, so changing the list while enumerating
     * it can make the ArrayList iterator throw ConcurrentModificationException.
     */
    public Enumeration enumerateRowParams() {
        return new IteratorEnumeration(this._rowParamsList.iterator());
    }

    public RowParams getRowParams(int index) throws IndexOutOfBoundsException {
        if (index >= 0 && index <= this._rowParamsList.size()) {
            return (RowParams) this._rowParamsList.get(index);
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * Copies the row references into a new array sized to the current count. An empty list gives a
     * zero-length array, and changing the array does not change the list.
     */
    public RowParams[] getRowParams() {
        int size = this._rowParamsList.size();
        RowParams[] mArray = new RowParams[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (RowParams) this._rowParamsList.get(index);
        }
        return mArray;
    }

    /**
     * Returns the internal list itself rather than a copy. Datainterface.writeXmlDocument reads
     * rows through it, and any caller can change this object's rows with it.
     */
    public ArrayList getRowParamList() {
        return this._rowParamsList;
    }

    /**
     * Any exception from the comparator, including a ClassCastException from mixed element types,
     * is logged and swallowed, so the caller gets no sign that sorting failed.
     */
    public void sortRowParams(Comparator<RowParams> c) {
        try {
            Collections.sort(this._rowParamsList, c);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("sortRowParams error:\n", e);
        }
    }

    public void sortRowParams(String[] paramNames) {
        sortRowParams(new SortRowParamsComparator(paramNames));
    }

    public void sortRowParamsInt(String paramName) {
        sortRowParams(new SortRowParamsIntComparator(paramName));
    }

    public int getRowParamsCount() {
        return this._rowParamsList.size();
    }

    public boolean isEmpty() {
        if (this._rowParamsList.size() == 0) {
            return true;
        }
        return false;
    }

    public boolean isValid() {
        try {
            validate();
            return true;
        } catch (ValidationException vex) {
            return false;
        }
    }

    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public boolean removeRowParams(RowParams vRowParams) {
        boolean removed = this._rowParamsList.remove(vRowParams);
        return removed;
    }

    /**
     * Unlike the object overload, this returns null instead of throwing when the index is outside
     * 0 to size-1; for a list of three rows, index 3 gives null.
     */
    public RowParams removeRowParams(int index) {
        if (index < 0 || index >= this._rowParamsList.size()) {
            return null;
        }
        RowParams removeRowParams = (RowParams) this._rowParamsList.remove(index);
        return removeRowParams;
    }

    public void setRowParams(int index, RowParams vRowParams) throws IndexOutOfBoundsException {
        if (index < 0 || index > this._rowParamsList.size()) {
            throw new IndexOutOfBoundsException();
        }
        this._rowParamsList.set(index, vRowParams);
    }

    /**
     * Replaces the whole content in array order. A null array throws NullPointerException only
     * after the list has already been cleared.
     */
    public void setRowParams(RowParams[] rowParamsArray) {
        this._rowParamsList.clear();
        int len = rowParamsArray.length;
        for (int i = 0; i < len; i++) {
            this._rowParamsList.add(rowParamsArray[i]);
        }
    }

    /**
     * Copies the element references from the given list, so later changes to rowParamList do not
     * affect this object, but the RowParams objects themselves are shared.
     */
    public void setRowParams(ArrayList rowParamList) {
        this._rowParamsList.clear();
        this._rowParamsList.addAll(rowParamList);
    }

    public static BussinessParams unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (BussinessParams) Unmarshaller.unmarshal(BussinessParams.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

    /**
     * Returned as Object, so callers cast it to BussinessParams, as Datainterface.clone does.
     */
    public Object clone() {
        BussinessParams cloneObj = null;
        try {
            cloneObj = (BussinessParams) super.clone();
            if (this._rowParamsList != null) {
                // super.clone shares the list with the original. Cloning the list and then
                // clearing it gives a fresh, empty ArrayList that is refilled with a clone of each
                // row, so the copy shares no rows with the original.
                cloneObj._rowParamsList = (ArrayList) this._rowParamsList.clone();
                cloneObj._rowParamsList.clear();
                Iterator iterator = this._rowParamsList.iterator();
                while (iterator.hasNext()) {
                    cloneObj._rowParamsList.add(((RowParams) iterator.next()).clone());
                }
            }
            return cloneObj;
        } catch (CloneNotSupportedException e) {
            TELogFactory.getNormalLogger().error("clone() failed!", e);
            return cloneObj;
        }
    }
}
