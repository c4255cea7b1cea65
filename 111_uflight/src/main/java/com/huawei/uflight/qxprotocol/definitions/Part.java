package com.huawei.uflight.qxprotocol.definitions;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the "part" type: one parameter of a Qx command. The type (BYTE, INT, LONG, VAR,
 * prototype, or a fixed-length string) and the length decide how the value is packed into the
 * command and read back from the reply.
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "part" )
public class Part implements Serializable, Cloneable
{
    private static final long serialVersionUID = 4528796573254196713L;

    /** The XML attribute "name". */
    @XmlAttribute( name = "name" )
    private String name = null;

    /** The XML attribute "type". */
    @XmlAttribute( name = "type" )
    private String type = null;

    /** The XML attribute "length": byte length of prototype and fixed types. */
    @XmlAttribute( name = "length" )
    private int length = 0;

    /** The XML attribute "value". */
    @XmlAttribute( name = "value" )
    private String value = null;

    /** The XML attribute "prefilled": the value fills the command data from its end. */
    @XmlAttribute( name = "prefilled" )
    private boolean prefilled = false;

    /** The XML attribute "slotConvertFlag": slot ID converted between NM and NE form. */
    @XmlAttribute( name = "slotConvertFlag" )
    private boolean slotConvertFlag = false;

    /** The XML attribute "neConvertFlag": NE ID converted between logic and physical ID. */
    @XmlAttribute( name = "neConvertFlag" )
    private boolean neConvertFlag = false;

    /** The XML attribute "subrackConvertFlag": subrack/slot ID converted between NM and NE form. */
    @XmlAttribute( name = "subrackConvertFlag" )
    private boolean subrackConvertFlag = false;

    /** The XML attribute "isEncrypt": the value is kept encrypted. */
    @XmlAttribute( name = "isEncrypt" )
    private boolean encrypt = false;

    /** The XML attribute "default": the value the part takes when the user gives none. */
    @XmlAttribute( name = "default" )
    private String defaultValue = null;

    /** Set when the user changed the value (not part of the XML). */
    @XmlTransient
    private boolean modifyFlag = false;

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public void setType( String type )
    {
        this.type = type;
    }

    /**
     * @return true when the part has a default value, so a command may leave it out
     */
    public boolean hasDefault()
    {
        // An empty string still counts as a default; only null means there is none.
        return null != defaultValue;
    }

    public boolean getModifyFlag()
    {
        return modifyFlag;
    }

    public void setModifyFlag( boolean modifyFlag )
    {
        // Not part of the XML, so a newly unmarshalled part starts with false. A clone copies the
        // current flag.
        this.modifyFlag = modifyFlag;
    }

    public String getType()
    {
        return type;
    }

    public int getLength()
    {
        return length;
    }

    public void setLength( int length )
    {
        this.length = length;
    }

    /**
     * @return the value the part takes when the user gives none, null when it has none
     */
    public String getDefault()
    {
        return defaultValue;
    }

    public void setDefault( String defaultValue )
    {
        this.defaultValue = defaultValue;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue( String value )
    {
        // Leaves modifyFlag unchanged; a user change has to be marked with setModifyFlag.
        this.value = value;
    }

    public boolean getPrefilled()
    {
        return prefilled;
    }

    /**
     * This class only stores the convert flags. It converts no value itself.
     */
    public boolean getSlotConvertFlag()
    {
        return slotConvertFlag;
    }

    public boolean getNEConvertFlag()
    {
        return neConvertFlag;
    }

    public void setNEConvertFlag( boolean neConvertFlag )
    {
        this.neConvertFlag = neConvertFlag;
    }

    public boolean getSubrackConvertFlag()
    {
        return subrackConvertFlag;
    }

    public void setSubrackConvertFlag( boolean subrackConvertFlag )
    {
        this.subrackConvertFlag = subrackConvertFlag;
    }

    public boolean getEncryptflag()
    {
        return encrypt;
    }

    /**
     * Sets only the flag; the value is neither encrypted nor decrypted here.
     */
    public void setEncryptflag( boolean encrypt )
    {
        this.encrypt = encrypt;
    }

    /**
     * Shallow copy: every field is a String or a primitive.
     */
    @Override
    public Object clone()
    {
        try
        {
            // Calling setValue on a clone leaves the template part unchanged, because only the
            // reference in the clone is replaced.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot happen because Part implements Cloneable.
            throw new InternalError();
        }
    }
}
