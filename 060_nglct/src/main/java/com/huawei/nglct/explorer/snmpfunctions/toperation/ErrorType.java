package com.huawei.nglct.explorer.snmpfunctions.toperation;

/**
 * Shared fields of the error element: a numeric code, a value and a description.
 */
public abstract class ErrorType implements java.io.Serializable {

  private static final long serialVersionUID = -674847472337759626L;
  
  /**
   * An int cannot be null, so _has_code records whether code was ever set.
   */
  private int _code;

  /**
   * keeps track of state for field: _code
   */
  private boolean _has_code;

  private java.lang.String _value;

  private java.lang.String _desc;


  public ErrorType() {
    super();
  }

  /**
   * Only clears the flag; _code keeps its old number, and getCode still returns it.
   */
  public void deleteCode() {
    this._has_code = false;
  }

  /**
   * Returns the value of field 'code'.
   * 
   * @return the value of field 'Code'.
   */
  public int getCode() {
    // Returns 0 if setCode was never called; check hasCode first to tell an unset code from zero.
    return this._code;
  }

  /**
   * Returns the value of field 'desc'.
   * 
   * @return the value of field 'Desc'.
   */
  public java.lang.String getDesc() {
    return this._desc;
  }

  /**
   * Returns the value of field 'value'.
   * 
   * @return the value of field 'Value'.
   */
  public java.lang.String getValue() {
    return this._value;
  }

  /**
   * Method hasCode.
   * 
   * @return true if the code has been set
   */
  public boolean hasCode() {
    // False until setCode runs, and again after deleteCode.
    return this._has_code;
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
   * Sets the value of field 'code'.
   * 
   * @param code the value of field 'code'.
   */
  public void setCode(final int code) {
    // Both fields are set together so hasCode stays in step with the stored value.
    this._code = code;
    this._has_code = true;
  }

  /**
   * Sets the value of field 'desc'.
   * 
   * @param desc the value of field 'desc'.
   */
  public void setDesc(final java.lang.String desc) {
    this._desc = desc;
  }

  /**
   * Sets the value of field 'value'.
   * 
   * @param value the value of field 'value'.
   */
  public void setValue(final java.lang.String value) {
    this._value = value;
  }

  /**
   * @see org.exolab.castor.xml.ValidationException
   */
  public void validate() throws org.exolab.castor.xml.ValidationException {
    // Checks this object against the rules in its Castor descriptor.
    final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    validator.validate(this);
  }

}
