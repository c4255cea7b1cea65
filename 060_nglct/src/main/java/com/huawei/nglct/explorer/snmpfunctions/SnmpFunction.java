package com.huawei.nglct.explorer.snmpfunctions;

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
 * Class SnmpFunction.
 */
public class SnmpFunction extends SnmpFunctionType implements Serializable
{
    /**
     * Field serialVersionUID
     */
    private static final long serialVersionUID = 7907864641266538886L;

    /**
     * Method isValid
     * 
     * @return boolean.
     */
    @Override
    public boolean isValid()
    {
        try
        {
            // Any validation error is turned into false, and its details are dropped.
            validate();
        }
        catch (ValidationException vex)
        {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * 
     * @param out The Writer to marshal to.
     * @throws MarshalException
     * @throws ValidationException
     */
    @Override
    public void marshal(Writer out) throws MarshalException,
            ValidationException
    {
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * 
     * @param handler The ContentHandler to marshal to.
     * @throws IOException
     * @throws MarshalException
     * @throws ValidationException
     */
    @Override
    public void marshal(ContentHandler handler) throws IOException,
            MarshalException, ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal
     * 
     * @param reader The Reader to unmarshal from.
     * @return SnmpFunction.
     * @throws MarshalException
     * @throws ValidationException
     */
    public static SnmpFunction unmarshal(Reader reader) throws MarshalException,
            ValidationException
    {
        // The cast is safe because Castor is asked to build a SnmpFunction class.
        return (SnmpFunction)Unmarshaller.unmarshal(SnmpFunction.class, reader);
    }

    /**
     * Method validate
     * 
     * @throws ValidationException
     */
    @Override
    public void validate() throws ValidationException
    {
        Validator validator = new Validator();
        // Castor checks this object against the rules in its descriptor.
        validator.validate(this);
    }

}
