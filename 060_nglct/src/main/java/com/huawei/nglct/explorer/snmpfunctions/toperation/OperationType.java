package com.huawei.nglct.explorer.snmpfunctions.toperation;

/**
 * Describes one operation: reference, serial number, table and operation strings, plus ordered
 * Tinput and Toutput lists.
 */
public abstract class OperationType implements java.io.Serializable {

  private static final long serialVersionUID = -8439777419458531192L;

  private java.lang.String _ref;

  private java.lang.String _serialno;

  private java.lang.String _mibtable;

  private java.lang.String _miboper;

  /**
   * Raw lists; only Tinput and Toutput objects are added through the typed methods, so the casts
   * hold.
   */
  private java.util.ArrayList _tinputList;

  private java.util.ArrayList _toutputList;


  public OperationType() {
    super();
    // Both lists start empty and are never null, so the count and array getters work on a new
    // object.
    _tinputList = new java.util.ArrayList();
    _toutputList = new java.util.ArrayList();
  }

  /**
   * Appends; the list order is the marshalled order.
   */
  public void addTinput(final Tinput vTinput) throws java.lang.IndexOutOfBoundsException {
    _tinputList.add(vTinput);
  }

  /**
   * 
   * 
   * @param index
   * @param vTinput
   * @throws java.lang.IndexOutOfBoundsException if the index
   *             given is outside the bounds of the collection
   */
  public void addTinput(final int index, final Tinput vTinput)
          throws java.lang.IndexOutOfBoundsException {
    // The index may be from 0 to size; later entries shift right.
    _tinputList.add(index, vTinput);
  }

  /**
   * Appends to the output list, independent of the input list.
   */
  public void addToutput(final Toutput vToutput) throws java.lang.IndexOutOfBoundsException {
    _toutputList.add(vToutput);
  }

  /**
   * 
   * 
   * @param index
   * @param vToutput
   * @throws java.lang.IndexOutOfBoundsException if the index
   *             given is outside the bounds of the collection
   */
  public void addToutput(final int index, final Toutput vToutput)
          throws java.lang.IndexOutOfBoundsException {
    // The index may be from 0 to size; later entries shift right.
    this._toutputList.add(index, vToutput);
  }

  public void clearTinput() {
    _tinputList.clear();
  }

  public void clearToutput() {
    _toutputList.clear();
  }

  /**
   * Method enumerateTinput.
   * 
   * @return an Enumeration over all possible elements of this collection
   */
  public java.util.Enumeration enumerateTinput() {

    // Backed by the live list; do not change the list while enumerating.
    return new org.exolab.castor.util.IteratorEnumeration(_tinputList.iterator());
  }

  /**
   * Method enumerateToutput.
   * 
   * @return an Enumeration over all possible elements of this collection
   */
  public java.util.Enumeration enumerateToutput() {

    // Backed by the live list; do not change the list while enumerating.
    return new org.exolab.castor.util.IteratorEnumeration(_toutputList.iterator());
  }

  /**
   * Returns the value of field 'miboper'.
   * 
   * @return the value of field 'Miboper'.
   */
  public java.lang.String getMiboper() {
    // Null until set; the string is stored as given.
    return this._miboper;
  }

  /**
   * Returns the value of field 'mibtable'.
   * 
   * @return the value of field 'Mibtable'.
   */
  public java.lang.String getMibtable() {
    return this._mibtable;
  }

  /**
   * Returns the value of field 'ref'.
   * 
   * @return the value of field 'Ref'.
   */
  public java.lang.String getRef() {
    return this._ref;
  }

  /**
   * Returns the value of field 'serialno'.
   * 
   * @return the value of field 'Serialno'.
   */
  public java.lang.String getSerialno() {
    return this._serialno;
  }

  /**
   * Method getTinput.
   * 
   * @param index
   * @return the value of the Tinput at the given index
   * @throws java.lang.IndexOutOfBoundsException if the index
   *             given is outside the bounds of the collection
   */
  public Tinput getTinput(final int index) throws java.lang.IndexOutOfBoundsException {
    // check bounds for index
    if (index < 0 || index > this._tinputList.size()) {
      throw new java.lang.IndexOutOfBoundsException();
    }

    // ArrayList.get throws IndexOutOfBoundsException for index == size.
    return (Tinput) this._tinputList.get(index);
  }

  /**
   * Method getTinput.Returns the contents of the collection in
   * an Array.
   * 
   * @return this collection as an Array
   */
  public Tinput[] getTinput() {
    // Copies into a new array; an empty list gives a length-0 array, never null.
    final int size = this._tinputList.size();
    final Tinput[] mArray = new Tinput[size];

    for (int index = 0; index < size; index++) {
      mArray[index] = (Tinput) this._tinputList.get(index);
    }
    return mArray;
  }

  /**
   * Method getTinputCount.
   * 
   * @return the size of this collection
   */
  public int getTinputCount() {
    return this._tinputList.size();
  }

  /**
   * Method getToutput.
   * 
   * @param index
   * @return the value of the Toutput at the given index
   * @throws java.lang.IndexOutOfBoundsException if the index
   *             given is outside the bounds of the collection
   */
  public Toutput getToutput(final int index) throws java.lang.IndexOutOfBoundsException {
    // check bounds for index
    if (index < 0 || index > this._toutputList.size()) {
      throw new java.lang.IndexOutOfBoundsException();
    }

    // ArrayList.get throws IndexOutOfBoundsException for index == size.
    return (Toutput) this._toutputList.get(index);
  }

  /**
   * Method getToutput.Returns the contents of the collection in
   * an Array.
   * 
   * @return this collection as an Array
   */
  public Toutput[] getToutput() {
    // Returns a new array, so changes to it do not reach the list.
    final int size = this._toutputList.size();
    final Toutput[] mArray = new Toutput[size];

    for (int index = 0; index < size; index++) {
      mArray[index] = (Toutput) this._toutputList.get(index);
    }
    return mArray;
  }

  /**
   * Method getToutputCount.
   * 
   * @return the size of this collection
   */
  public int getToutputCount() {
    return this._toutputList.size();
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
   * Method removeTinput.
   * 
   * @param vTinput
   * @return true if the object was removed from the collection.
   */
  public boolean removeTinput(final Tinput vTinput) {
    // Removes the first equal entry; returns false if it was absent.
    boolean removed = _tinputList.remove(vTinput);
    return removed;
  }

  /**
   * Method removeToutput.
   * 
   * @param vToutput
   * @return true if the object was removed from the collection.
   */
  public boolean removeToutput(final Toutput vToutput) {
    // Removes the first equal entry; returns false if it was absent.
    boolean removed = _toutputList.remove(vToutput);
    return removed;
  }

  /**
   * Sets the value of field 'miboper'.
   * 
   * @param miboper the value of field 'miboper'.
   */
  public void setMiboper(final java.lang.String miboper) {
    this._miboper = miboper;
  }

  /**
   * Sets the value of field 'mibtable'.
   * 
   * @param mibtable the value of field 'mibtable'.
   */
  public void setMibtable(final java.lang.String mibtable) {
    this._mibtable = mibtable;
  }

  /**
   * Sets the value of field 'ref'.
   * 
   * @param ref the value of field 'ref'.
   */
  public void setRef(final java.lang.String ref) {
    this._ref = ref;
  }

  /**
   * Sets the value of field 'serialno'.
   * 
   * @param serialno the value of field 'serialno'.
   */
  public void setSerialno(final java.lang.String serialno) {
    this._serialno = serialno;
  }

  /**
   * 
   * 
   * @param index
   * @param vTinput
   * @throws java.lang.IndexOutOfBoundsException if the index
   *             given is outside the bounds of the collection
   */
  public void setTinput(final int index, final Tinput vTinput)
          throws java.lang.IndexOutOfBoundsException {
    // check bounds for index
    if (index < 0 || index > this._tinputList.size()) {
      throw new java.lang.IndexOutOfBoundsException();
    }
    // ArrayList.set throws IndexOutOfBoundsException for index == size, so it replaces an entry
    // and never appends.
    this._tinputList.set(index, vTinput);
  }

  /**
   * Replaces all inputs; a null array throws only after the old entries are cleared.
   */
  public void setTinput(final Tinput[] tinputArray) {
    // -- copy array
    _tinputList.clear();

    for (int i = 0; i < tinputArray.length; i++) {
      this._tinputList.add(tinputArray[i]);
    }
  }

  /**
   * 
   * 
   * @param index
   * @param vToutput
   * @throws java.lang.IndexOutOfBoundsException if the index
   *             given is outside the bounds of the collection
   */
  public void setToutput(final int index, final Toutput vToutput)
          throws java.lang.IndexOutOfBoundsException {
    // check bounds for index
    if (index < 0 || index > this._toutputList.size()) {
      throw new java.lang.IndexOutOfBoundsException();
    }
    // Replaces an entry and never appends; ArrayList.set rejects index == size.
    this._toutputList.set(index, vToutput);
  }

  /**
   * Replaces all outputs; a null array leaves the list empty and then throws.
   */
  public void setToutput(final Toutput[] toutputArray) {
    // -- copy array
    _toutputList.clear();

    for (int i = 0; i < toutputArray.length; i++) {
      this._toutputList.add(toutputArray[i]);
    }
  }

  /**
   * @see org.exolab.castor.xml.ValidationException
   */
  public void validate() throws org.exolab.castor.xml.ValidationException {
    // Validates against the descriptor rules, including both lists.
    final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    validator.validate(this);
  }

}
