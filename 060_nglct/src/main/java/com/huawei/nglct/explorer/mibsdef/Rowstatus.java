package com.huawei.nglct.explorer.mibsdef;

/**
 * Class Rowstatus.
 */
public class Rowstatus extends com.huawei.nglct.explorer.mibsdef.RowstatusType implements java.io.Serializable {

    private static final long serialVersionUID = -3945140488744263561L;

      //----------------/
     //- Constructors -/
    //----------------/

    public Rowstatus() {
        // All state is inherited from RowstatusType. This class adds the concrete marshalling and
        // unmarshalling that the base leaves abstract.
        super();
    }

    /**
     * Method isValid.
     *
     * @return boolean.
     */
    public boolean isValid() {
        try {
            // Any ValidationException becomes false. Other exceptions still propagate to the
            // caller.
            this.validate();
        }
        catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * @param out Writer.
     * @throws org.exolab.castor.xml.MarshalException if occured.
     * @throws org.exolab.castor.xml.ValidationException if occured.
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor finds the element name and fields through the class descriptor, which is
        // RowstatusDescriptor for this class.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * @param handler ContentHandler.
     * @throws java.io.IOException if occured.
     * @throws org.exolab.castor.xml.MarshalException if occured.
     * @throws org.exolab.castor.xml.ValidationException if occured.
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * @param reader Reader.
     * @throws org.exolab.castor.xml.MarshalException if occured.
     * @throws org.exolab.castor.xml.ValidationException if occured.
     * @return Rowstatus.
     */
    public static com.huawei.nglct.explorer.mibsdef.Rowstatus unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is valid because Castor is asked to build exactly this class from the reader.
        // Malformed input surfaces as MarshalException.
        return (com.huawei.nglct.explorer.mibsdef.Rowstatus) org.exolab.castor.xml.Unmarshaller.unmarshal(com.huawei.nglct.explorer.mibsdef.Rowstatus.class, reader);
    }

    /**
     * Method validate.
     * @throws org.exolab.castor.xml.ValidationException if occured.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
