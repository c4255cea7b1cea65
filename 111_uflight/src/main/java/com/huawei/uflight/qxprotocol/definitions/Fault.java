package com.huawei.uflight.qxprotocol.definitions;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the "fault" type: the execution result code of a Qx command, filled from the
 * reply.
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "fault" )
public class Fault implements Serializable, Cloneable
{
    private static final long serialVersionUID = -2169153462879946321L;

    /** The XML attribute "code". */
    @XmlAttribute( name = "code" )
    private String code = null;

    /** The XML attribute "value": the error text of the result. */
    @XmlAttribute( name = "value" )
    private String value = null;

    /** The XML attribute "type": the type of the code (e.g. "int"). */
    @XmlAttribute( name = "type" )
    private String type = null;

    /** The XML attribute "length": the length of the code in bytes. */
    @XmlAttribute( name = "length" )
    private int length = 0;

    public String getCode()
    {
        return code;
    }

    public void setCode( String code )
    {
        this.code = code;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue( String value )
    {
        this.value = value;
    }

    public String getType()
    {
        return type;
    }

    public void setType( String type )
    {
        this.type = type;
    }

    /**
     * 0 when the XML has no length attribute.
     */
    public int getLength()
    {
        return length;
    }

    /**
     * JAXB fills the fields directly (field access), so this setter plays no part in
     * unmarshalling.
     */
    public void setLenght( int length )
    {
        this.length = length;
    }

    /**
     * Shallow copy: the only field is a String.
     */
    @Override
    public Object clone()
    {
        try
        {
            // A field-by-field copy. A setter on one copy replaces only that copy's reference, so
            // the other copy keeps its values.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot happen because Fault implements Cloneable.
            throw new InternalError();
        }
    }
}
