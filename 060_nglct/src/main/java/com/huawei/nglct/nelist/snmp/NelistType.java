package com.huawei.nglct.nelist.snmp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class NelistType.
 */
public abstract class NelistType implements Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * The neid elements.
     */
    private ArrayList _neidList;


      //----------------/
     //- Constructors -/
    //----------------/

    public NelistType() {
        super();
        // The list is created at once, so no accessor needs a null check. It is a raw ArrayList,
        // and the casts below rely on only Neid objects being put in through these methods.
        this._neidList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vNeid
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addNeid(
            final com.huawei.nglct.nelist.snmp.Neid vNeid)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. ArrayList accepts null, and a null entry would later come back from
        // getNeid as null.
        this._neidList.add(vNeid);
    }

    /**
     * 
     * 
     * @param index
     * @param vNeid
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addNeid(
            final int index,
            final com.huawei.nglct.nelist.snmp.Neid vNeid)
    throws java.lang.IndexOutOfBoundsException {
        // ArrayList accepts indices 0 to size inclusive here and shifts later entries right. For
        // example, index 1 in a list of 3 moves the old entry 1 to position 2, giving a size of 4.
        this._neidList.add(index, vNeid);
    }

    /**
     * Method clearNeid.
     */
    public void clearNeid(
    ) {
        this._neidList.clear();
    }

    /**
     * Method enumerateNeid.
     * 
     * @return an Enumeration over all com.huawei.nglct.nelist.snmp.Neid
     * elements
     */
    public java.util.Enumeration enumerateNeid(
    ) {
        // The enumeration wraps the live list iterator. Changing the list while enumerating makes
        // the next step throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._neidList.iterator());
    }

    /**
     * Method getNeid.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the com.huawei.nglct.nelist.snmp.Neid
     * at the given index
     */
    public com.huawei.nglct.nelist.snmp.Neid getNeid(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._neidList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // The cast relies on the list holding only Neid values.
        return (com.huawei.nglct.nelist.snmp.Neid) _neidList.get(index);
    }

    /**
     * Method getNeid. Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public com.huawei.nglct.nelist.snmp.Neid[] getNeid(
    ) {
        int size = this._neidList.size();
        // The array is a fresh copy sized to the current count. Replacing its slots leaves the
        // list alone, but the Neid objects are shared with the list.
        com.huawei.nglct.nelist.snmp.Neid[] mArray = new com.huawei.nglct.nelist.snmp.Neid[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.huawei.nglct.nelist.snmp.Neid) this._neidList.get(index);
        }
        return mArray;
    }

    /**
     * Method getNeidCount.
     * 
     * @return the size of this collection
     */
    public int getNeidCount(
    ) {
        return this._neidList.size();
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
     * Method removeNeid.
     * 
     * @param vNeid
     * @return true if the object was removed from the collection.
     */
    public boolean removeNeid(
            final com.huawei.nglct.nelist.snmp.Neid vNeid) {
        // Neid and NeidType do not override equals, so only the same instance matches. Only the
        // first occurrence is removed, and false is returned when there is none.
        boolean removed = _neidList.remove(vNeid);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     * @param vNeid
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setNeid(
            final int index,
            final com.huawei.nglct.nelist.snmp.Neid vNeid)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._neidList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // set replaces the entry in place and leaves the size unchanged.
        this._neidList.set(index, vNeid);
    }

    /**
     * 
     * 
     * @param neidArray
     */
    public void setNeid(
            final com.huawei.nglct.nelist.snmp.Neid[] neidArray) {
        //-- copy array
        _neidList.clear();

        // This runs after the clear. A null array therefore throws NullPointerException with the
        // list already emptied, while an empty array just leaves the list empty.
        for (int i = 0; i < neidArray.length; i++) {
                this._neidList.add(neidArray[i]);
        }
    }

    /**
     * Method validate.
     *
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator per call, so nothing is kept between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
