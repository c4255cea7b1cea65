package com.huawei.uflight.qxprotocol.definitions;

import com.huawei.uflight.util.SecurityUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.xml.sax.ContentHandler;

/**
 * JAXB binding for the named complex type "type": an optional "name" attribute plus a list of
 * "part" elements. Because the list is nillable, null entries may appear in it.
 */
@XmlRootElement( name = "type" )
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "type", propOrder = {
"name",
"partList" } )
public class Type implements Serializable
{
    private static final long serialVersionUID = -8770930685178338809L;

    /** Items of the XML element "part". */
    @XmlElement( name = "part", nillable = true )
    private List<Part> partList = new ArrayList<Part>();
    /** The XML attribute "name". */
    @XmlAttribute( name = "name" )
    protected String name = null;

    // The part list is created empty at its declaration, and name starts null.
    public Type()
    {
        //nothing
    }

    /**
     * Adds a value to part's list.
     */
    public void addPart( Part vPart )
        throws IndexOutOfBoundsException
    {
        partList.add( vPart );
    }

    // Inserts at index and shifts later parts. Index == size appends.
    public void addPart( int index, Part vPart )
        throws IndexOutOfBoundsException
    {
        partList.add( index, vPart );
    }

    /** Removes all items from part's list. */
    public void clearPart()
    {
        partList.clear();
    }

    // Live enumeration of the list. Modifying the list during the walk fails fast.
    public Enumeration<Part> enumeratePart()
    {
        return Collections.enumeration( partList );
    }

    /**
     * Optional access to field: Java object field corresponding to XML [unqualified] Attribute: name
     */
    public String getName()
    {
        return name;
    }

    public Part getPart( int index )
        throws IndexOutOfBoundsException
    {
        Part mObj = null;

        if (( index < 0 ) || ( index > partList.size() ) )
            throw new IndexOutOfBoundsException();

        mObj = partList.get( index );

        return mObj;
    }

    // Returns a detached array of the same Part references, in list order.
    public Part[] getPart()
    {
        int size = partList.size();
        Part[] mArray = new Part[ size ];

        for ( int index = 0; index < size; index++ ) {
            mArray[ index ] = partList.get( index );
        }

        return mArray;
    }

    /**
     * Returns a count of the number of Part instances.
     */
    public int getPartCount()
    {
        return partList.size(); 
    }

    /**
     * Always reports the Java object as valid.
     */

    public boolean isValid()
    {
        return true;
    }

    /**
     * Marshals the Java object to XML.
     * @exception JAXBException on marshalling error.
     */

    public void marshal( Writer out )
        throws JAXBException
    {
        // A new JAXBContext is built per call. Type is marshalled as the root element "type".
        JAXBContext context = JAXBContext.newInstance( Type.class );
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal( this, out );
    }

    /**
     * Marshals the Java object to XML, a SAX Event Handler.
     * @exception JAXBException if the marshalling fails.
     */

    public void marshal( ContentHandler handler )
        throws IOException, JAXBException
    {
        JAXBContext context = JAXBContext.newInstance( Type.class );
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal( this, handler );
    }

    /**
     * Removes matching object from part's list.
     */
    public boolean removePart( Part vPart )
    {
        // Equals-based. Removes only the first match.
        return partList.remove( vPart );
    }

    public void setName( String name )
    {
        this.name = name;
    }

    /**
     * Sets a value for part's matching list item.
     * @exception IndexOutOfBoundsException if out of range.
     */
    public void setPart( int index, Part vPart )
        throws IndexOutOfBoundsException
    {
        // Replaces the element in place, leaving the size unchanged.
        if (( index < 0 ) || ( index > partList.size() ) )
            throw new IndexOutOfBoundsException();

        partList.set( index, vPart );
    }

    /**
     * Replaces part's list with the given array.
     */
    public void setPart( Part[] partArray )
    {
        // Clearing happens first, so a null array leaves the list empty before failing.
        partList.clear();

        for ( int i = 0; i < partArray.length; i++ ) {
            partList.add( partArray[ i ] );
        }
    }

    /**
     * Unmarshals the Java object from XML.
     * @exception JAXBException on UnmarshalException.
     */

    public static Type unmarshal( Reader reader )
        throws JAXBException
    {
        // Unmarshalling goes through SecurityUtil.
        return (Type) SecurityUtil.unmarshal( Type.class, reader );
    }
}
