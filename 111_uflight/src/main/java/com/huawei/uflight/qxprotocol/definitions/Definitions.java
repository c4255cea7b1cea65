package com.huawei.uflight.qxprotocol.definitions;

import com.huawei.uflight.util.SecurityUtil;

import java.io.Reader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the &lt;definitions&gt; root element of a Qx description file (qxdescrib.xml):
 * its port types, each a list of operations (Qx commands).
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "", propOrder = {
"portTypeList" } )
@XmlRootElement( name = "definitions" )
public class Definitions implements Serializable
{
    private static final long serialVersionUID = -3921785063385472170L;

    /** Items of the XML element "portType". */
    @XmlElement( name = "portType" )
    private List<PortType> portTypeList = new ArrayList<PortType>();

    public void addPortType( PortType vPortType )
    {
        portTypeList.add( vPortType );
    }

    public PortType getPortType( int index )
    {
        return portTypeList.get( index );
    }

    public PortType[] getPortType()
    {
        return portTypeList.toArray( new PortType[ portTypeList.size() ] );
    }

    /**
     * @return a copy of the first operation of that command code in the port types, in order, or
     *     null when there is none
     */
    public Operation getOperation( int cmdid )
    {
        for ( PortType portType : portTypeList )
        {
            for ( Operation operation : portType.getOperation() )
            {
                if ( operation.getCmdid() == cmdid )
                {
                    return operation.clone();
                }
            }
        }
        return null;
    }

    /**
     * @return a copy of the first operation of that name in the port types, in order, or null when
     *     there is none
     */
    public Operation getOperation( String name )
    {
        for ( PortType portType : portTypeList )
        {
            for ( Operation operation : portType.getOperation() )
            {
                if ( null != name && name.equals( operation.getName() ) )
                {
                    return operation.clone();
                }
            }
        }
        return null;
    }

    /**
     * @return the first part of that name, or null when there is none
     */
    public static Part getParam( Part[] parts, String name )
    {
        if ( null == parts )
        {
            return null;
        }
        for ( Part part : parts )
        {
            if ( null != part && null != name && name.equals( part.getName() ) )
            {
                return part;
            }
        }
        return null;
    }

    /**
     * Unmarshals the Java object from XML.
     * @exception JAXBException on UnmarshalException.
     */
    public static Definitions unmarshal( Reader reader )
        throws JAXBException
    {
        return (Definitions) SecurityUtil.unmarshal( Definitions.class, reader );
    }
}
