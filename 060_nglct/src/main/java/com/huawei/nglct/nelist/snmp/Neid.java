/*
 * Concrete form of the abstract NeidType record, bound to XML with Castor under the element name
 * "neid" that NeidDescriptor supplies. NeidType holds the ip, name, contact info and memo, plus a
 * templateid whose presence a flag tracks. marshal writes this object to a Writer or SAX
 * ContentHandler, and the static unmarshal builds one from a Reader. validate checks the object,
 * and isValid reports that outcome as a boolean.
 */
package com.huawei.nglct.nelist.snmp;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Class Neid.
 */
public class Neid extends NeidType implements Serializable {

    /**
     * Method isValid.
     *
     * @return is valid.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            // Any failure becomes false, so the reason carried by the exception is dropped.
            return false;
        }
        return true;
    }//-- boolean isValid()

    /**
     * Method marshal.
     *
     * @param out out.
     */
    public void marshal(final Writer out)
    throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     *
     * @param handler handler.
     */
    public void marshal(final ContentHandler handler)
    throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal.
     *
     * @param reader reader.
     *
     * @return the unmarshaled Neid
     */
    public static Neid unmarshal(final Reader reader)
    throws MarshalException, ValidationException {
        // Passing Neid.class tells Castor which type to build, which is what lets the cast hold.
        return (Neid) Unmarshaller.unmarshal(Neid.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate()
    throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
