/*
 * Holds an error code and an error text as strings, with XML marshalling, unmarshalling and
 * validation through Castor, and a shallow clone.
 */
package com.huawei.nglct.common.datainterface;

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

public class ErrorMessage implements Serializable, Cloneable {
    private static final long serialVersionUID = 2132509935338118591L;
    /**
     * Datainterface.setErrorMessage treats a null code or the string "0" as nothing to report.
     */
    private String _errorcode;
    private String _errorinfo;

    public String getErrorcode() {
        return this._errorcode;
    }

    public String getErrorinfo() {
        return this._errorinfo;
    }

    public boolean isValid() {
        try {
            validate();
            return true;
        } catch (ValidationException vex) {
            return false;
        }
    }

    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void setErrorcode(String errorcode) {
        this._errorcode = errorcode;
    }

    public void setErrorinfo(String errorinfo) {
        this._errorinfo = errorinfo;
    }

    public static ErrorMessage unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (ErrorMessage) Unmarshaller.unmarshal(ErrorMessage.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

    /**
     * A shallow copy is enough because both fields are immutable Strings.
     * CloneNotSupportedException cannot occur because the class implements Cloneable, so it is
     * turned into an InternalError.
     */
    public Object clone() {
        ErrorMessage cloneObj = null;
        try {
            cloneObj = (ErrorMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
        return cloneObj;
    }

    /**
     * True when the error text equals the code ignoring case, for example code "E01" with text
     * "e01". A null code gives false, and a null text throws NullPointerException.
     */
    public boolean isUnkownErrCode() {
        if (this._errorinfo.equalsIgnoreCase(this._errorcode)) {
            return true;
        }
        return false;
    }
}
