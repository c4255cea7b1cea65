/*
 * Stores one table definition in memory: a name plus four independent ordered lists of Index,
 * Leaf, Rowstatus and Devinfo entries. Each list is handled by the same set of operations: append,
 * insert at a position, read or replace by position, copy out or replace as an array, remove,
 * clear, count and enumerate. The constructor creates all four lists, so every accessor can use
 * them without null checks, while the name stays null until setName is called. Checking goes
 * through validate, which passes the whole object to a Castor Validator, and isValid turns that
 * result into a boolean. Writing XML is left to subclasses through the two abstract marshal
 * methods.
 */
package com.huawei.nglct.explorer.mibsdef;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * Class MibTableType.
 */
public abstract class MibTableType implements java.io.Serializable {

    /**
     * A fixed serial version keeps Java deserialization of stored instances working across
     * compatible class changes; changing the value makes previously serialized objects fail to
     * load.
     */
    private static final long serialVersionUID = -5136471995930907502L;

    /**
     * Table name; stays null until setName is called, and nothing here checks it.
     */
    private String _name;

    /**
     * This list and the three below keep insertion order and accept duplicates and null entries,
     * as ArrayList does; the list objects themselves are created once and only cleared or
     * refilled, never replaced.
     */
    private ArrayList< Rowstatus > _rowstatusList;

    private ArrayList< Leaf > _leafList;

    private ArrayList< Index > _indexList;

    private ArrayList< Devinfo > _devinfoList;

    /**
     * Creating all four lists here is what lets every add, get, count and enumerate call work on a
     * fresh object.
     */
    public MibTableType() {
        super();
        _indexList = new ArrayList<Index>();
        _leafList = new ArrayList<Leaf>();
        _rowstatusList = new ArrayList<Rowstatus>();
        _devinfoList = new ArrayList<Devinfo>();
    }

    /**
     * @param vDevinfo.
     * @throws IndexOutOfBoundsException if occured.
     */
    public void addDevinfo(final com.huawei.nglct.explorer.mibsdef.Devinfo vDevinfo)
    throws IndexOutOfBoundsException {
        // Appends at the end; the list grows as needed, so this form does not throw for position
        // reasons.
        this._devinfoList.add(vDevinfo);
    }

    /**
     * @param index.
     * @param vDevinfo.
     * @throws IndexOutOfBoundsException if occured.
     */
    public void addDevinfo(final int index, final com.huawei.nglct.explorer.mibsdef.Devinfo vDevinfo)
    throws IndexOutOfBoundsException {
        // Inserts before the entry now at index and shifts it and all later entries up by one;
        // ArrayList accepts 0 through size, so with 3 entries index 3 appends and index 4 throws
        // IndexOutOfBoundsException.
        this._devinfoList.add(index, vDevinfo);
    }

    /**
     * @param vIndex.
     * @throws IndexOutOfBoundsException if occured.
     */
    public void addIndex(final com.huawei.nglct.explorer.mibsdef.Index vIndex)
    throws IndexOutOfBoundsException {
        // Appends to the index list; this order is the order getIndex() and enumerateIndex return.
        this._indexList.add(vIndex);
    }

    /**
     * @param index.
     * @param vIndex.
     * @throws IndexOutOfBoundsException if occured.
     */
    public void addIndex(final int index, final com.huawei.nglct.explorer.mibsdef.Index vIndex)
    throws IndexOutOfBoundsException {
        // Positional insert with the same 0..size range as addDevinfo(int, Devinfo).
        this._indexList.add(index, vIndex);
    }

    /**
     * @param vLeaf.
     * @throws IndexOutOfBoundsException if occured.
     */
    public void addLeaf(final com.huawei.nglct.explorer.mibsdef.Leaf vLeaf)
    throws IndexOutOfBoundsException {
        this._leafList.add(vLeaf);
    }

    /**
     * @param index.
     * @param vLeaf.
     * @throws IndexOutOfBoundsException if occured.
     */
    public void addLeaf(final int index, final com.huawei.nglct.explorer.mibsdef.Leaf vLeaf)
    throws IndexOutOfBoundsException {
        this._leafList.add(index, vLeaf);
    }

    /**
     * @param vRowstatus.
     * @throws IndexOutOfBoundsException if occured.
     */
    public void addRowstatus(final com.huawei.nglct.explorer.mibsdef.Rowstatus vRowstatus)
    throws IndexOutOfBoundsException {
        this._rowstatusList.add(vRowstatus);
    }

    /**
     * @param index.
     * @param vRowstatus.
     * @throws IndexOutOfBoundsException if occured.
     */
    public void addRowstatus(final int index, final com.huawei.nglct.explorer.mibsdef.Rowstatus vRowstatus)
    throws IndexOutOfBoundsException {
        this._rowstatusList.add(index, vRowstatus);
    }

    public void clearDevinfo() {
        // Empties the list but keeps the same list object, so later adds go into it.
        this._devinfoList.clear();
    }

    public void clearIndex() {
        this._indexList.clear();
    }

    public void clearLeaf() {
        this._leafList.clear();
    }

    public void clearRowstatus() {
        this._rowstatusList.clear();
    }

    /**
     * @return Enumeration.
     */
    public Enumeration enumerateDevinfo() {
        // Wraps the live list's iterator rather than a copy, so changing the list while walking
        // the Enumeration can make ArrayList's fail-fast iterator throw
        // ConcurrentModificationException.
        return new IteratorEnumeration(this._devinfoList.iterator());
    }

    /**
     * @return Enumeration.
     */
    public Enumeration enumerateIndex() {
        return new IteratorEnumeration(this._indexList.iterator());
    }

    /**
     * @return Enumeration.
     */
    public Enumeration enumerateLeaf() {
        return new IteratorEnumeration(this._leafList.iterator());
    }

    /**
     * @return Enumeration.
     */
    public Enumeration enumerateRowstatus() {
        return new IteratorEnumeration(this._rowstatusList.iterator());
    }

    /**
     * @param index.
     * @throws IndexOutOfBoundsException if occured.
     * @return com.huawei.nglct.explorer.mibsdef.Devinfo.
     */
    public com.huawei.nglct.explorer.mibsdef.Devinfo getDevinfo(final int index)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._devinfoList.size()) {
            // An out-of-range index ends in IndexOutOfBoundsException, thrown here for negative
            // values or by ArrayList.get otherwise.
            throw new IndexOutOfBoundsException();
        }

        return (com.huawei.nglct.explorer.mibsdef.Devinfo) _devinfoList.get(index);
    }

    /**
     * @return Devinfo[].
     */
    public com.huawei.nglct.explorer.mibsdef.Devinfo[] getDevinfo() {
        final int size = this._devinfoList.size();
        // Builds a new array sized to the current count and copies references in list order, so
        // the caller can change the array without touching the list, though the Devinfo objects
        // themselves are shared; an empty list gives a zero-length array, never null.
        final com.huawei.nglct.explorer.mibsdef.Devinfo[] mArray = new com.huawei.nglct.explorer.mibsdef.Devinfo[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.huawei.nglct.explorer.mibsdef.Devinfo) _devinfoList.get(index);
        }
        return mArray;
    }

    /**
     * @return int.
     */
    public int getDevinfoCount() {
        // Raw list size, so null and duplicate entries are counted too.
        return this._devinfoList.size();
    }

    /**
     * @param index.
     * @throws IndexOutOfBoundsException if occured.
     * @return com.huawei.nglct.explorer.mibsdef.Index.
     */
    public com.huawei.nglct.explorer.mibsdef.Index getIndex(final int index)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._indexList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (com.huawei.nglct.explorer.mibsdef.Index) _indexList.get(index);
    }

    /**
     * @return Index[].
     */
    public com.huawei.nglct.explorer.mibsdef.Index[] getIndex() {
        final int size = this._indexList.size();
        // Same snapshot copy as getDevinfo(): a new array each call, same element objects.
        final com.huawei.nglct.explorer.mibsdef.Index[] mArray = new com.huawei.nglct.explorer.mibsdef.Index[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.huawei.nglct.explorer.mibsdef.Index) _indexList.get(index);
        }
        return mArray;
    }

    /**
     * @return int.
     */
    public int getIndexCount() {
        return this._indexList.size();
    }

    /**
     * @param index.
     * @throws IndexOutOfBoundsException if occured.
     * @return com.huawei.nglct.explorer.mibsdef.Leaf.
     */
    public com.huawei.nglct.explorer.mibsdef.Leaf getLeaf(final int index)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._leafList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // The same bounds handling as getDevinfo(int) applies to leaf positions.
        return (com.huawei.nglct.explorer.mibsdef.Leaf) _leafList.get(index);
    }

    /**
     * @return Leaf[].
     */
    public com.huawei.nglct.explorer.mibsdef.Leaf[] getLeaf() {
        final int size = this._leafList.size();
        final com.huawei.nglct.explorer.mibsdef.Leaf[] mArray = new com.huawei.nglct.explorer.mibsdef.Leaf[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.huawei.nglct.explorer.mibsdef.Leaf) _leafList.get(index);
        }
        return mArray;
    }

    /**
     * @return int.
     */
    public int getLeafCount() {
        return this._leafList.size();
    }

    /**
     * @return String.
     */
    public String getName() {
        return this._name;
    }

    /**
     * @param index.
     * @throws IndexOutOfBoundsException if occured.
     * @return com.huawei.nglct.explorer.mibsdef.Rowstatus.
     */
    public com.huawei.nglct.explorer.mibsdef.Rowstatus getRowstatus(final int index)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._rowstatusList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // The same bounds handling as getDevinfo(int) applies to rowstatus positions.
        return (com.huawei.nglct.explorer.mibsdef.Rowstatus) _rowstatusList.get(index);
    }

    /**
     * @return Rowstatus[].
     */
    public com.huawei.nglct.explorer.mibsdef.Rowstatus[] getRowstatus() {
        final int size = this._rowstatusList.size();
        final com.huawei.nglct.explorer.mibsdef.Rowstatus[] mArray = new com.huawei.nglct.explorer.mibsdef.Rowstatus[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.huawei.nglct.explorer.mibsdef.Rowstatus) _rowstatusList.get(index);
        }
        return mArray;
    }

    /**
     * @return int.
     */
    public int getRowstatusCount() {
        return this._rowstatusList.size();
    }

    /**
     * Method isValid.
     *
     * @return boolean.
     */
    public boolean isValid() {
        // Only ValidationException becomes false; any other runtime exception thrown during
        // validation still propagates to the caller.
        try {
            validate();
        } catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * @param out Writer.
     * @throws org.exolab.castor.xml.MarshalException if occured.
     * @throws org.exolab.castor.xml.ValidationException if occured.
     */
    public abstract void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * @param handler ContentHandler.
     * @throws java.io.IOException if occured.
     * @throws org.exolab.castor.xml.MarshalException if occured.
     * @throws org.exolab.castor.xml.ValidationException if occured.
     */
    public abstract void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * @param vDevinfo.
     * @return boolean.
     */
    public boolean removeDevinfo(final com.huawei.nglct.explorer.mibsdef.Devinfo vDevinfo) {
        // ArrayList.remove(Object) drops only the first entry that is equal by equals, so an entry
        // added twice needs two calls; false means no equal entry was found and the list is
        // unchanged.
        final boolean removed = _devinfoList.remove(vDevinfo);
        return removed;
    }

    /**
     * @param vIndex.
     * @return boolean.
     */
    public boolean removeIndex(final com.huawei.nglct.explorer.mibsdef.Index vIndex) {
        final boolean removed = _indexList.remove(vIndex);
        return removed;
    }

    /**
     * @param vLeaf.
     * @return boolean.
     */
    public boolean removeLeaf(final com.huawei.nglct.explorer.mibsdef.Leaf vLeaf) {
        final boolean removed = _leafList.remove(vLeaf);
        return removed;
    }

    /**
     * @param vRowstatus.
     * @return boolean.
     */
    public boolean removeRowstatus(final com.huawei.nglct.explorer.mibsdef.Rowstatus vRowstatus) {
        final boolean removed = _rowstatusList.remove(vRowstatus);
        return removed;
    }

    /**
     * @param index.
     * @param vDevinfo.
     * @throws IndexOutOfBoundsException if occured.
     */
    public void setDevinfo(final int index, final com.huawei.nglct.explorer.mibsdef.Devinfo vDevinfo)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._devinfoList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place without shifting; unlike addDevinfo(int, Devinfo), ArrayList.set needs
        // the position to already hold an entry, so with 3 entries only 0 to 2 succeed.
        this._devinfoList.set(index, vDevinfo);
    }

    /**
     * @param devinfoArray.
     */
    public void setDevinfo(final com.huawei.nglct.explorer.mibsdef.Devinfo[] devinfoArray) {
        //-- copy array
        _devinfoList.clear();

        // The list is cleared before this loop, so a null array throws NullPointerException at
        // length after the old entries are already gone; entries are copied by reference in array
        // order, and later changes to the array do not reach the list.
        for (int i = 0; i < devinfoArray.length; i++) {
                this._devinfoList.add(devinfoArray[i]);
        }
    }

    /**
     * @param index.
     * @param vIndex.
     * @throws IndexOutOfBoundsException if occured.
     */
    public void setIndex(final int index, final com.huawei.nglct.explorer.mibsdef.Index vIndex)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._indexList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the entry at that position; the list size does not change.
        this._indexList.set(index, vIndex);
    }

    /**
     * @param indexArray.
     */
    public void setIndex(final com.huawei.nglct.explorer.mibsdef.Index[] indexArray) {
        //-- copy array
        _indexList.clear();

        // Same clear-then-copy as setDevinfo(Devinfo[]); an empty array leaves the index list
        // empty.
        for (int i = 0; i < indexArray.length; i++) {
                this._indexList.add(indexArray[i]);
        }
    }

    /**
     * @param index.
     * @param vLeaf.
     * @throws IndexOutOfBoundsException if occured.
     */
    public void setLeaf(final int index, final com.huawei.nglct.explorer.mibsdef.Leaf vLeaf)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._leafList.size()) {
            throw new IndexOutOfBoundsException();
        }
        this._leafList.set(index, vLeaf);
    }

    /**
     * @param leafArray
     */
    public void setLeaf(final com.huawei.nglct.explorer.mibsdef.Leaf[] leafArray) {
        //-- copy array
        _leafList.clear();

        // Same clear-then-copy as setDevinfo(Devinfo[]), applied to leaves.
        for (int i = 0; i < leafArray.length; i++) {
                this._leafList.add(leafArray[i]);
        }
    }

    /**
     * @param name.
     */
    public void setName(final String name) {
        this._name = name;
    }

    /**
     * @param index.
     * @param vRowstatus.
     * @throws IndexOutOfBoundsException if occured.
     */
    public void setRowstatus(final int index, final com.huawei.nglct.explorer.mibsdef.Rowstatus vRowstatus)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._rowstatusList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the entry at that position; the list size does not change.
        this._rowstatusList.set(index, vRowstatus);
    }

    /**
     * @param rowstatusArray.
     */
    public void setRowstatus(final com.huawei.nglct.explorer.mibsdef.Rowstatus[] rowstatusArray) {
        //-- copy array
        _rowstatusList.clear();

        // Same clear-then-copy as setDevinfo(Devinfo[]), applied to rowstatus entries.
        for (int i = 0; i < rowstatusArray.length; i++) {
                this._rowstatusList.add(rowstatusArray[i]);
        }
    }

    /**
     * Method validate.
     * @throws org.exolab.castor.xml.ValidationException if occured.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Castor Validator is made on each call and given this object, so the checks are
        // driven by the runtime class of this object; a failed check surfaces as
        // ValidationException.
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
