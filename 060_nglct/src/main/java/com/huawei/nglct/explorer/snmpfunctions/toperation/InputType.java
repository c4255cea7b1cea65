package com.huawei.nglct.explorer.snmpfunctions.toperation;

/**
 * Holds the ordered list of Tparam entries for an input element.
 */
public abstract class InputType implements java.io.Serializable {

  private static final long serialVersionUID = 939915794128459567L;
  /**
   * Raw list; only Tparam objects are added, so the casts in the getters hold.
   */
  private java.util.ArrayList _tparamList;

  public InputType() {
    super();
    // The list is created up front, so it is never null and counts start at 0.
    _tparamList = new java.util.ArrayList();
  }

  /**
   * Appends at the end; order is kept when marshalling.
   */
  public void addTparam(final Tparam vTparam) throws java.lang.IndexOutOfBoundsException {
    this._tparamList.add(vTparam);
  }

  /**
   * 
   * 
   * @param index
   * @param vTparam
   * @throws java.lang.IndexOutOfBoundsException if the index
   *             given is outside the bounds of the collection
   */
  public void addTparam(final int index, final Tparam vTparam)
          throws java.lang.IndexOutOfBoundsException {
    // Accepts an index from 0 to size inclusive; inserting shifts later entries right.
    this._tparamList.add(index, vTparam);
  }

  public void clearTparam() {
    this._tparamList.clear();
  }

  /**
   * Method enumerateTparam.
   * 
   * @return an Enumeration over all possible elements of this collection
   */
  public java.util.Enumeration enumerateTparam() {
    // Iterates the live list, so changing the list while enumerating can make the iterator fail.
    return new org.exolab.castor.util.IteratorEnumeration(this._tparamList.iterator());
  }

  /**
   * Method getTparam.
   * 
   * @param index
   * @return the value of the Tparam at the given index
   * @throws java.lang.IndexOutOfBoundsException if the index
   *             given is outside the bounds of the collection
   */
  public Tparam getTparam(final int index) throws java.lang.IndexOutOfBoundsException {
    // check bounds for index
    if (index < 0 || index > this._tparamList.size()) {
      throw new java.lang.IndexOutOfBoundsException();
    }

    // ArrayList.get throws IndexOutOfBoundsException when index equals size.
    return (Tparam) _tparamList.get(index);
  }

  /**
   * Method getTparam.Returns the contents of the collection in
   * an Array.
   * 
   * @return this collection as an Array
   */
  public Tparam[] getTparam() {
    // Returns a new array, so changing it leaves the list unchanged; an empty list gives a
    // zero-length array.
    final int size = this._tparamList.size();
    final Tparam[] mArray = new Tparam[size];

    for (int index = 0; index < size; index++) {
      mArray[index] = (Tparam) _tparamList.get(index);
    }
    return mArray;
  }

  /**
   * Method getTparamCount.
   * 
   * @return the size of this collection
   */
  public int getTparamCount() {
    return this._tparamList.size();
  }

  /**
   * @return true if this object is valid according to the schema
   */
  public boolean isValid() {
    try {
      validate();
    } catch (org.exolab.castor.xml.ValidationException vex) {
      return false;
    }
    return true;
  }

  /**
   * @see org.exolab.castor.xml.MarshalException
   * @see org.exolab.castor.xml.ValidationException
   */
  public abstract void marshal(java.io.Writer out)
          throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

  /**
   * @see org.exolab.castor.xml.MarshalException
   * @see org.exolab.castor.xml.ValidationException
   */
  public abstract void marshal(org.xml.sax.ContentHandler handler)
          throws java.io.IOException, org.exolab.castor.xml.MarshalException,
          org.exolab.castor.xml.ValidationException;

  /**
   * Method removeTparam.
   * 
   * @param vTparam
   * @return true if the object was removed from the collection.
   */
  public boolean removeTparam(final Tparam vTparam) {
    // Removes the first entry equal to vTparam and returns false if none is present.
    boolean removed = _tparamList.remove(vTparam);
    return removed;
  }

  /**
   * 
   * 
   * @param index
   * @param vTparam
   * @throws java.lang.IndexOutOfBoundsException if the index
   *             given is outside the bounds of the collection
   */
  public void setTparam(final int index, final Tparam vTparam)
          throws java.lang.IndexOutOfBoundsException {
    // check bounds for index
    if (index < 0 || index > this._tparamList.size()) {
      throw new java.lang.IndexOutOfBoundsException();
    }
    // ArrayList.set rejects index == size, so it cannot append.
    this._tparamList.set(index, vTparam);
  }

  /**
   * Replaces the whole list; a null array throws NullPointerException after the list has already
   * been cleared.
   */
  public void setTparam(final Tparam[] tparamArray) {
    // -- copy array
    _tparamList.clear();

    for (int i = 0; i < tparamArray.length; i++) {
      this._tparamList.add(tparamArray[i]);
    }
  }

  /**
   * @see org.exolab.castor.xml.ValidationException
   */
  public void validate() throws org.exolab.castor.xml.ValidationException {
    final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    validator.validate(this);
  }

}
