/*
 * Concrete form of SnmpparamType, one SNMP parameter set (index, name, version, communities,
 * retries, timeout, port and security settings), bound to XML with Castor under the element name
 * "snmpparam". Its int fields carry has-flags that only their setters raise, so a value never set
 * can be told apart from zero. marshal writes to a Writer or ContentHandler, unmarshal reads from
 * a Reader, and isValid reports validate's outcome as a boolean.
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
 * Class Snmpparam.
 */
public class Snmpparam extends SnmpparamType implements Serializable {

    /**
     * Method isValid.
     *
     * @return is valid.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            // Failure is returned as false without the exception's message.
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
     * @return the unmarshaled Snmpparam
     */
    public static Snmpparam unmarshal(final Reader reader)
    throws MarshalException, ValidationException {
        return (Snmpparam) Unmarshaller.unmarshal(Snmpparam.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate()
    throws ValidationException {
        Validator validator = new Validator();
        // A fresh Validator on each call means no state is shared between checks.
        validator.validate(this);
    }

}
