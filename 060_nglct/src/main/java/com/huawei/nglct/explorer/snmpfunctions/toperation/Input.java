/*
 * Concrete XML binding for the input element. It inherits the Tparam list from InputType and adds
 * the Castor calls that write an instance as XML, read one back and check it against the schema
 * rules. Castor pairs it with InputDescriptor, which gives the element name "input".
 */
package com.huawei.nglct.explorer.snmpfunctions.toperation;

public class Input extends InputType implements java.io.Serializable {

  private static final long serialVersionUID = 727533415771191880L;

  /**
   * @return true if this object is valid according to the schema
   */
  public boolean isValid() {
    try {
      // Only a ValidationException is turned into false; any other runtime exception still
      // propagates to the caller.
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
  public void marshal(final java.io.Writer out)
          throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    // Castor writes this object and its Tparam entries as an input element; a failed schema check
    // surfaces as ValidationException.
    org.exolab.castor.xml.Marshaller.marshal(this, out);
  }

  /**
   * @see org.exolab.castor.xml.MarshalException
   * @see org.exolab.castor.xml.ValidationException
   */
  public void marshal(final org.xml.sax.ContentHandler handler)
          throws java.io.IOException, org.exolab.castor.xml.MarshalException,
          org.exolab.castor.xml.ValidationException {
    org.exolab.castor.xml.Marshaller.marshal(this, handler);
  }

  /**
   * @see org.exolab.castor.xml.MarshalException
   * @see org.exolab.castor.xml.ValidationException
   */
  public static Input unmarshal(final java.io.Reader reader)
          throws org.exolab.castor.xml.MarshalException,
          org.exolab.castor.xml.ValidationException {
    // The cast holds because the Unmarshaller is asked for Input.class; malformed XML raises
    // MarshalException.
    return (Input) org.exolab.castor.xml.Unmarshaller.unmarshal(
            Input.class, reader);
  }

  /**
   * @see org.exolab.castor.xml.ValidationException
   */
  public void validate() throws org.exolab.castor.xml.ValidationException {
    final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    // A new Validator is built on each call, so no validation state carries over between calls.
    validator.validate(this);
  }

}
