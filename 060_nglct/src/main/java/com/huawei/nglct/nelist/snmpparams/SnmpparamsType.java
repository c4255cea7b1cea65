package com.huawei.nglct.nelist.snmpparams;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class SnmpparamsType.
 */
public abstract class SnmpparamsType implements Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * The snmpparam elements.
     */
    private ArrayList _snmpparamList;

      //----------------/
     //- Constructors -/
    //----------------/

    public SnmpparamsType() {
        super();
        // The list exists from construction, so accessors never meet null. It is raw-typed, and
        // the casts below depend on only Snmpparam objects going in through these methods.
        this._snmpparamList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vSnmpparam
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addSnmpparam(
            final com.huawei.nglct.nelist.snmpparams.Snmpparam vSnmpparam)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. ArrayList also takes null, which getSnmpparam would later return as
        // null.
        this._snmpparamList.add(vSnmpparam);
    }

    /**
     * 
     * 
     * @param index
     * @param vSnmpparam
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addSnmpparam(
            final int index,
            final com.huawei.nglct.nelist.snmpparams.Snmpparam vSnmpparam)
    throws java.lang.IndexOutOfBoundsException {
        // ArrayList accepts 0 to size inclusive here and shifts later entries right. For example,
        // inserting at 0 into a list of 2 makes the old first profile the second.
        this._snmpparamList.add(index, vSnmpparam);
    }

    /**
     * Method clearSnmpparam.
     */
    public void clearSnmpparam(
    ) {
        this._snmpparamList.clear();
    }

    /**
     * Method enumerateSnmpparam.
     * 
     * @return an Enumeration over all
     * com.huawei.nglct.nelist.snmpparams.Snmpparam elements
     */
    public java.util.Enumeration enumerateSnmpparam(
    ) {
        // The enumeration is backed by the live list iterator. Changing the list during
        // enumeration makes the next step throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._snmpparamList.iterator());
    }

    /**
     * Method getSnmpparam.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.huawei.nglct.nelist.snmpparams.Snmpparam at the given
     * index
     */
    public com.huawei.nglct.nelist.snmpparams.Snmpparam getSnmpparam(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._snmpparamList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // The cast relies on the list holding only Snmpparam values.
        return (com.huawei.nglct.nelist.snmpparams.Snmpparam) _snmpparamList.get(index);
    }

    /**
     * Method getSnmpparam. Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public com.huawei.nglct.nelist.snmpparams.Snmpparam[] getSnmpparam(
    ) {
        int size = this._snmpparamList.size();
        // A new array sized to the current count. Changing its slots leaves the list alone, but
        // the Snmpparam objects are the same instances as in the list.
        com.huawei.nglct.nelist.snmpparams.Snmpparam[] mArray = new com.huawei.nglct.nelist.snmpparams.Snmpparam[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.huawei.nglct.nelist.snmpparams.Snmpparam) this._snmpparamList.get(index);
        }
        return mArray;
    }

    /**
     * Method getSnmpparamCount.
     * 
     * @return the size of this collection
     */
    public int getSnmpparamCount(
    ) {
        return this._snmpparamList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public abstract void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public abstract void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Method removeSnmpparam.
     * 
     * @param vSnmpparam
     * @return true if the object was removed from the collection.
     */
    public boolean removeSnmpparam(
            final com.huawei.nglct.nelist.snmpparams.Snmpparam vSnmpparam) {
        // Snmpparam and SnmpparamType do not override equals, so only the same instance matches.
        // Only its first occurrence is removed.
        boolean removed = _snmpparamList.remove(vSnmpparam);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     * @param vSnmpparam
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setSnmpparam(
            final int index,
            final com.huawei.nglct.nelist.snmpparams.Snmpparam vSnmpparam)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._snmpparamList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // set replaces the entry in place and leaves the size unchanged.
        this._snmpparamList.set(index, vSnmpparam);
    }

    /**
     * 
     * 
     * @param snmpparamArray
     */
    public void setSnmpparam(
            final com.huawei.nglct.nelist.snmpparams.Snmpparam[] snmpparamArray) {
        //-- copy array
        _snmpparamList.clear();

        // This runs after the clear. A null array throws NullPointerException with the old
        // profiles already gone, while an empty array leaves the list empty.
        for (int i = 0; i < snmpparamArray.length; i++) {
                this._snmpparamList.add(snmpparamArray[i]);
        }
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator per call, so no state is shared between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
