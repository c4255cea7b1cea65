package com.huawei.nglct.common.functions;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Function
 * 
 * 
 */
public class Function implements java.io.Serializable, Cloneable{
  //--------------------------/
  //- Class/Member Variables -/
  //--------------------------/

  private static final long serialVersionUID = 1651009519946765159L;

  /**
   * Field _id
   */
  private int _id;

  /**
   * The three descriptions are separate fields. No getter falls back from one to another.
   */
  private String _desZH;
  
  private String _desEN;
  
  private String _des;
  
  /**
   * Field _pageMapping
   */
  private String _pageMapping;
  
  /**
   * keeps track of state for field: _id
   */
  private boolean _has_id;

  /**
   * Field _subFuncList
   */
  private java.util.ArrayList _subFuncList;


  //----------------/
  //- Constructors -/
  //----------------/

  public Function() {
      super();
      this._subFuncList = new ArrayList();
  }


  //-----------/
  //- Methods -/
  //-----------/

  /**
   * 
   * 
   * @param vSubFunc
   * @throws java.lang.IndexOutOfBoundsException if the index
   * given is outside the bounds of the collection
   */
  public final void addSubFunc(SubFunc vSubFunc)
          throws java.lang.IndexOutOfBoundsException {
      // It is final, and clone calls it for each copied SubFunc. Null and duplicates are kept.
      _subFuncList.add(vSubFunc);
  }

  /**
   * 
   * 
   * @param index
   * @param vSubFunc
   * @throws java.lang.IndexOutOfBoundsException if the index
   * given is outside the bounds of the collection
   */
  public void addSubFunc(int index, SubFunc vSubFunc)
          throws java.lang.IndexOutOfBoundsException {
      // The index may run from 0 to size. Anything else makes the list throw
      // IndexOutOfBoundsException.
      _subFuncList.add(index, vSubFunc);
  }

  /**
   * Method clearSubFunc
   */
  public void clearSubFunc() {
      _subFuncList.clear();
  }

  /**
   * Method enumerateSubFunc
   */
  public java.util.Enumeration enumerateSubFunc() {
      // Wraps a live iterator over the list. Modifying the list during enumeration throws
      // ConcurrentModificationException.
      return new org.exolab.castor.util.IteratorEnumeration(_subFuncList.iterator());
  }

  /**
   * Returns the value of field 'desZH'.
   * 
   * @return String
   */
  public String getDesZH() {
      return this._desZH;
  }
  
  public String getDesEN() {
      return this._desEN;
  }

  /**
   * Returns the value of field 'id'.
   * 
   * @return int
   * @return the value of field 'id'.
   */
  public int getId() {
      return this._id;
  }

  /**
   * Returns the value of field 'pageMapping'.
   * 
   * @return String
   * @return the value of field 'pageMapping'.
   */
  public String getPageMapping() {
      return this._pageMapping;
  }

  /**
   * 
   * 
   * @param index
   * @throws java.lang.IndexOutOfBoundsException if the index
   * given is outside the bounds of the collection
   */
  public SubFunc getSubFunc(int index)
          throws java.lang.IndexOutOfBoundsException {
      //-- check bounds for index
      if (index < 0 || index > _subFuncList.size()) {
          // Any index outside 0..size-1 ends in IndexOutOfBoundsException, from this check or from
          // the list.
          throw new IndexOutOfBoundsException();
      }

      return (SubFunc) _subFuncList.get(index);
  }

  /**
   * Method getSubFunc
   */
  public SubFunc[] getSubFunc() {
      int size = _subFuncList.size();
      // A fresh array per call. The SubFunc objects in it are the same ones the list holds.
      SubFunc[] mArray = new SubFunc[size];
      for (int index = 0; index < size; index ++) {
          mArray[index] = (SubFunc) _subFuncList.get(index);
      }
      return mArray;
  }

  /**
   * Method getSubFuncCount
   */
  public int getSubFuncCount() {
      return _subFuncList.size();
  }

  /**
   * Method hasId
   */
  public boolean hasId() {
      return this._has_id;
  }

  /**
   * Method isValid
   */
  public boolean isValid() {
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
   * Method removeSubFunc
   * 
   * @param vSubFunc
   */
  public boolean removeSubFunc(SubFunc vSubFunc) {
      // Removes the first equal element only. Returns false if it is absent.
      boolean removed = _subFuncList.remove(vSubFunc);
      return removed;
  }

  /**
   * Sets the value of field 'desZH'.
   * 
   * @param desZH the value of field 'desZH'.
   */
  public void setDesZH(String desZH) {
      this._desZH = desZH;
  }
  public void setDesEN(String desEN) {
      this._desEN = desEN;
  }

  /**
   * Sets the value of field 'id'.
   * 
   * @param id the value of field 'id'.
   */
  public void setId(int id) {
      // Setting the flag lets hasId tell an explicit 0 from an id never set.
      this._id = id;
      this._has_id = true;
  }

  /**
   * Sets the value of field 'pageMapping'.
   * 
   * @param pageMapping the value of field 'pageMapping'.
   */
  public void setPageMapping(String pageMapping) {
      this._pageMapping = pageMapping;
  }

  /**
   * 
   * 
   * @param index
   * @param vSubFunc
   * @throws java.lang.IndexOutOfBoundsException if the index
   * given is outside the bounds of the collection
   */
  public void setSubFunc(int index, SubFunc vSubFunc)
          throws java.lang.IndexOutOfBoundsException {
      //-- check bounds for index
      if (index < 0 || index > _subFuncList.size()) {
          throw new IndexOutOfBoundsException();
      }
      _subFuncList.set(index, vSubFunc);
  }

  /**
   * 
   * 
   * @param subFuncArray
   */
  public void setSubFunc(SubFunc[] subFuncArray) {
      //-- copy array
      _subFuncList.clear();
      // The list was cleared just before, so a null array leaves it empty when the
      // NullPointerException is thrown.
      for (int i = 0; i < subFuncArray.length; i++) {
          _subFuncList.add(subFuncArray[i]);
      }
  }

  /**
   * Method unmarshal
   * 
   * @param reader
   */
  public static Function unmarshal(java.io.Reader reader)
          throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
      return (Function) Unmarshaller.unmarshal(Function.class, reader);
  }

  /**
   * Method validate
   */
  public void validate()
          throws org.exolab.castor.xml.ValidationException {
      Validator validator = new Validator();
      validator.validate(this);
  }

  /**
   * @return 返回 _des。
   */
  public String getDes() {
      return _des;
  }

  /**
   * @param _des 要设置的 _des。
   */
  public void setDes(String _des) {
      this._des = _des;
  }
  
  /**
   * super.clone copies the id, flag and strings. Strings are immutable, so sharing them is
   * harmless.
   */
  public Object clone() {
      Function cloneFunction = null;

      try {
          cloneFunction = (Function) super.clone();
          // super.clone copies only the list reference, so without a fresh list both objects would
          // share and mutate one list.
          cloneFunction._subFuncList = new java.util.ArrayList();
          int size = _subFuncList.size();
          for (int i = 0; i < size; i++) {
              // Each SubFunc is copied through its own clone, so the copy holds different SubFunc
              // instances.
              cloneFunction.addSubFunc((SubFunc) getSubFunc(i).clone());
          }
      }
      catch (Exception e) {
          // Any exception, including one from a SubFunc clone, becomes an InternalError that
          // carries no cause.
          throw new InternalError();
      }
      return cloneFunction;
  }
  
}
