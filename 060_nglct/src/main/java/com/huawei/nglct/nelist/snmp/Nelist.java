/*
 * Concrete form of NelistType, which keeps Neid entries in insertion order in an ArrayList, bound
 * to XML with Castor under the element name "nelist" that NelistDescriptor supplies. marshal
 * writes the whole list to a Writer or SAX ContentHandler, and the static unmarshal rebuilds it
 * from a Reader. validate checks it, and isValid turns a failure into false.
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
 * Class Nelist.
 */
public class Nelist extends NelistType implements Serializable {

    /**
     * Method isValid.
     *
     * @return is valid.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            // The ValidationException's detail is discarded, so call validate directly to see why
            // a list is rejected.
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
     * @return the unmarshaled Nelist
     */
    public static Nelist unmarshal(final Reader reader)
    throws MarshalException, ValidationException {
        // The Class argument fixes the root type, so the cast to Nelist matches what Castor
        // returns.
        return (Nelist) Unmarshaller.unmarshal(Nelist.class, reader);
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
