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
 * Class Input.
 */
public class Input extends InputType implements Serializable
{
    /**
     * Field serialVersionUID
     */
    private static final long serialVersionUID = 2839139773960965867L;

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
            // Castor validation of this object against its descriptor; isValid gives false instead
            // of throwing.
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
     * @return Input.
     * @throws MarshalException
     * @throws ValidationException
     */
    public static Input unmarshal(Reader reader) throws MarshalException,
            ValidationException
    {
        // The cast is safe because Castor is asked to build an Input class.
        return (Input)Unmarshaller.unmarshal(Input.class, reader);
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
        validator.validate(this);
    }

}
