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
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.xml.sax.ContentHandler;

/**
 * JAXB binding for the "types" complex type: an ordered, nillable list of "type" elements. Null
 * entries can therefore appear after unmarshalling.
 */
@XmlRootElement( name = "types" )
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "types", propOrder = {
"typeList" } )
public class Types implements Serializable
{
    private static final long serialVersionUID = -623708577620042452L;

    /** Items of the XML element "type". */
    @XmlElement( name = "type", nillable = true )
    protected List<Type> typeList = new ArrayList<Type>();

    // typeList is initialised empty at its declaration.
    public Types()
    {
        //nothing
    }

    /**
     * Adds a value to type's list.
     */
    public void addType( Type vType )
        throws IndexOutOfBoundsException
    {
        typeList.add( vType );
    }

    // Shifts later types right. Valid indexes are 0 to size, where size appends.
    public void addType( int index, Type vType )
        throws IndexOutOfBoundsException
    {
        typeList.add( index, vType );
    }

    /** Removes all items from type's list. */
    public void clearType()
    {
        typeList.clear();
    }

    // Enumerates the live list. A concurrent change throws ConcurrentModificationException.
    public Enumeration<Type> enumerateType()
    {
        return Collections.enumeration( typeList );
    }

    public Type getType( int index )
        throws IndexOutOfBoundsException
    {
        Type mObj = null;

        if (( index < 0 ) || ( index > typeList.size() ) )
            throw new IndexOutOfBoundsException();

        mObj = typeList.get( index );

        return mObj;
    }

    // Copy of references, detached from later list changes.
    public Type[] getType()
    {
        int size = typeList.size();
        Type[] mArray = new Type[ size ];

        for ( int index = 0; index < size; index++ ) {
            mArray[ index ] = typeList.get( index );
        }

        return mArray;
    }

    /**
     * Returns a count of the number of Type instances.
     */
    public int getTypeCount()
    {
        return typeList.size(); 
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
        // A new JAXBContext per call. Types is marshalled as the root element "types".
        JAXBContext context = JAXBContext.newInstance( Types.class );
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
        JAXBContext context = JAXBContext.newInstance( Types.class );
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal( this, handler );
    }

    /**
     * Removes matching object from type's list.
     */
    public boolean removeType( Type vType )
    {
        // Removes the first element equal to vType.
        boolean removed = typeList.remove( vType );
        
        return removed; 
    }

    /**
     * Sets a value for type's matching list item.
     * @exception IndexOutOfBoundsException if out of range.
     */
    public void setType( int index, Type vType )
        throws IndexOutOfBoundsException
    {
        if (( index < 0 ) || ( index > typeList.size() ) )
            throw new IndexOutOfBoundsException();

        typeList.set( index, vType );
    }

    /**
     * Replaces type's list with the given array.
     */
    public void setType( Type[] typeArray )
    {
        // The list is emptied before the loop, so a null array leaves it empty.
        typeList.clear();

        for ( int i = 0; i < typeArray.length; i++ ) {
            typeList.add( typeArray[ i ] );
        }
    }

    /**
     * Unmarshals the Java object from XML.
     * @exception JAXBException on UnmarshalException.
     */

    public static Types unmarshal( Reader reader )
        throws JAXBException
    {
        // Delegates to SecurityUtil for unmarshalling.
        return (Types) SecurityUtil.unmarshal( Types.class, reader );
    }
}
