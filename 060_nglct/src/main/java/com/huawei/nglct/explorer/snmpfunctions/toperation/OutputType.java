package com.huawei.nglct.explorer.snmpfunctions.toperation;

/**
 * Output content: an ordered Tparam list and an optional Terror.
 */
public abstract class OutputType implements java.io.Serializable {

  private static final long serialVersionUID = 2804548155462159981L;
  private java.util.ArrayList _tparamList;

  /**
   * Null until setTerror is called; no list holds it.
   */
  private com.huawei.nglct.explorer.snmpfunctions.toperation.Terror _terror;

  public OutputType() {
    super();
    // The list starts empty and is never null; _terror stays null.
    _tparamList = new java.util.ArrayList();
  }

  /**
   * Appends; the order is kept on marshalling.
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
    // The index may be from 0 to size; later entries shift right.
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
    // Backed by the live list; do not change the list while enumerating.
    return new org.exolab.castor.util.IteratorEnumeration(this._tparamList.iterator());
  }

  /**
   * Returns the value of field 'terror'.
   * 
   * @return the value of field 'Terror'.
   */
  public com.huawei.nglct.explorer.snmpfunctions.toperation.Terror getTerror() {
    // May return null when no error was set.
    return this._terror;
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

    // ArrayList.get throws IndexOutOfBoundsException for index == size.
    return (Tparam) this._tparamList.get(index);
  }

  /**
   * Method getTparam.Returns the contents of the collection in
   * an Array.
   * 
   * @return this collection as an Array
   */
  public Tparam[] getTparam() {
    // Copies into a new array; an empty list gives a length-0 array.
    final int size = this._tparamList.size();
    final Tparam[] mArray = new Tparam[size];

    for (int index = 0; index < size; index++) {
      mArray[index] = (Tparam) this._tparamList.get(index);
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
    // Removes the first equal entry; returns false if it was absent.
    boolean removed = _tparamList.remove(vTparam);
    return removed;
  }

  /**
   * Sets the value of field 'terror'.
   * 
   * @param terror the value of field 'terror'.
   */
  public void setTerror(final com.huawei.nglct.explorer.snmpfunctions.toperation.Terror terror) {
    // Stores the reference as given; passing null clears it.
    this._terror = terror;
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
    // ArrayList.set rejects index == size, so it never appends.
    this._tparamList.set(index, vTparam);
  }

  /**
   * Replaces all parameters; a null array throws after the list is already cleared.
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
    // Validates against the descriptor rules.
    final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    validator.validate(this);
  }

}
