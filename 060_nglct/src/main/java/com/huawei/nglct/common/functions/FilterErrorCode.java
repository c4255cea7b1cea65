package com.huawei.nglct.common.functions;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class FilterErrorCode
 * 
 * 
 */
public class FilterErrorCode implements java.io.Serializable {
  //--------------------------/
  //- Class/Member Variables -/
  //--------------------------/

  private static final long serialVersionUID = 7647034977785230399L;

  /**
   * Field _errorCodeList
   */
  private java.util.ArrayList _errorCodeList;


  //----------------/
  //- Constructors -/
  //----------------/

  public FilterErrorCode() {
      super();
      // The list starts empty and is never null, so the count and array getters work before
      // anything is added.
      this._errorCodeList = new ArrayList();
  }


  //-----------/
  //- Methods -/
  //-----------/

  /**
   * 
   * 
   * @param vErrorCode
   * @throws java.lang.IndexOutOfBoundsException if the index
   * given is outside the bounds of the collection
   */
  public void addErrorCode(ErrorCode vErrorCode)
          throws java.lang.IndexOutOfBoundsException {
      // Appends at the end. Duplicates and null are kept as given.
      _errorCodeList.add(vErrorCode);
  }

  /**
   * 
   * 
   * @param index
   * @param vErrorCode
   * @throws java.lang.IndexOutOfBoundsException if the index
   * given is outside the bounds of the collection
   */
  public void addErrorCode(int index, ErrorCode vErrorCode)
          throws java.lang.IndexOutOfBoundsException {
      // The index may run from 0 to size. Anything else makes the list throw
      // IndexOutOfBoundsException.
      _errorCodeList.add(index, vErrorCode);
  }

  /**
   * Method clearErrorCode
   */
  public void clearErrorCode() {
      _errorCodeList.clear();
  }

  /**
   * Method enumerateErrorCode
   */
  public java.util.Enumeration enumerateErrorCode() {
      // Wraps a live iterator. Changing the list while enumerating makes the ArrayList iterator
      // throw ConcurrentModificationException.
      return new org.exolab.castor.util.IteratorEnumeration(_errorCodeList.iterator());
  }

  /**
   * 
   * 
   * @param index
   * @throws java.lang.IndexOutOfBoundsException if the index
   * given is outside the bounds of the collection
   */
  public ErrorCode getErrorCode(int index)
          throws java.lang.IndexOutOfBoundsException {
      //-- check bounds for index
      if (index < 0 || index > _errorCodeList.size()) {
          // Any index outside 0..size-1 ends in IndexOutOfBoundsException, either here or from the
          // list itself.
          throw new IndexOutOfBoundsException();
      }

      return (ErrorCode) _errorCodeList.get(index);
  }

  /**
   * Method getErrorCode
   */
  public ErrorCode[] getErrorCode() {
      int size = _errorCodeList.size();
      // A new array on each call. Changing it leaves the list alone, but the elements are shared.
      ErrorCode[] mArray = new ErrorCode[size];
      for (int index = 0; index < size; index ++) {
          mArray[index] = (ErrorCode) _errorCodeList.get(index);
      }
      return mArray;
  }

  /**
   * Method getErrorCodeCount
   */
  public int getErrorCodeCount() {
      return _errorCodeList.size();
  }

  /**
   * Method isValid
   */
  public boolean isValid() {
      // Only ValidationException maps to false. Other runtime exceptions propagate.
      try {
          validate();
      }
      catch (org.exolab.castor.xml.ValidationException vex) {
          return false;
      }
      return true;
  }

  /**
   * 
   * 
   * @param out
   * @throws org.exolab.castor.xml.MarshalException if object is
   * null or if any SAXException is thrown during marshaling
   * @throws org.exolab.castor.xml.ValidationException if this
   * object is an invalid instance according to the schema
   */
  public void marshal(java.io.Writer out)
          throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
      Marshaller.marshal(this, out);
  }

  /**
   * 
   * 
   * @param handler
   * @throws java.io.IOException if an IOException occurs during
   * marshaling
   * @throws org.exolab.castor.xml.ValidationException if this
   * object is an invalid instance according to the schema
   * @throws org.exolab.castor.xml.MarshalException if object is
   * null or if any SAXException is thrown during marshaling
   */
  public void marshal(org.xml.sax.ContentHandler handler)
          throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
      Marshaller.marshal(this, handler);
  }

  /**
   * Method removeErrorCode
   * 
   * @param vErrorCode
   */
  public boolean removeErrorCode(ErrorCode vErrorCode) {
      // Removes the first element equal by equals. Returns false when none matches.
      boolean removed = _errorCodeList.remove(vErrorCode);
      return removed;
  }

  /**
   * 
   * 
   * @param index
   * @param vErrorCode
   * @throws java.lang.IndexOutOfBoundsException if the index
   * given is outside the bounds of the collection
   */
  public void setErrorCode(int index, ErrorCode vErrorCode)
          throws java.lang.IndexOutOfBoundsException {
      //-- check bounds for index
      if (index < 0 || index > _errorCodeList.size()) {
          throw new IndexOutOfBoundsException();
      }
      _errorCodeList.set(index, vErrorCode);
  }

  /**
   * 
   * 
   * @param errorCodeArray
   */
  public void setErrorCode(ErrorCode[] errorCodeArray) {
      //-- copy array
      _errorCodeList.clear();
      // The list is already cleared here, so a null array empties it before the
      // NullPointerException.
      for (int i = 0; i < errorCodeArray.length; i++) {
          _errorCodeList.add(errorCodeArray[i]);
      }
  }

  /**
   * Method unmarshal
   * 
   * @param reader
   */
  public static Input unmarshal(java.io.Reader reader)
          throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
      return (Input) Unmarshaller.unmarshal(Input.class, reader);
  }

  /**
   * Method validate
   */
  public void validate()
          throws org.exolab.castor.xml.ValidationException {
      // Castor validates this object against its class descriptor and throws ValidationException
      // on failure.
      Validator validator = new Validator();
      validator.validate(this);
  }

}
