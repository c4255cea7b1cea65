/*
 * Concrete form of SnmpparamsType, an ordered ArrayList of Snmpparam entries, bound to XML with
 * Castor under the element name "snmpparams" that SnmpparamsDescriptor supplies. marshal writes
 * the collection to a Writer or SAX ContentHandler, and the static unmarshal rebuilds it from a
 * Reader. validate checks it, and isValid calls validate and maps a ValidationException to false.
 */
package com.huawei.nglct.nelist.snmpparams;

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
 * Class Snmpparams.
 */
public class Snmpparams extends SnmpparamsType implements Serializable {

    /**
     * Method isValid.
     *
     * @return is valid.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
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
     * @return the unmarshaled Snmpparams
     */
    public static Snmpparams unmarshal(final Reader reader)
    throws MarshalException, ValidationException {
        // Castor is told to build Snmpparams.class, so the returned root object can be cast to it.
        return (Snmpparams) Unmarshaller.unmarshal(Snmpparams.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate()
    throws ValidationException {
        Validator validator = new Validator();
        // A new Validator on each call, so repeated checks share no state.
        validator.validate(this);
    }

}
