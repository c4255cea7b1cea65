package com.huawei.uflight.qxprotocol.definitions;

import com.huawei.uflight.util.SecurityUtil;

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
 * JAXB binding for the <portType> root element, which holds an ordered list of "operation"
 * elements and a required "name" attribute. Fields are bound directly, so no getters or setters
 * are needed for marshalling.
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "", propOrder = {
"operation" } )
@XmlRootElement( name = "portType" )
public class PortType implements Serializable
{
    private static final long serialVersionUID = 6128482227537392281L;

    /** Items of the XML element "operation". */
    @XmlElement( name = "operation", required = true )
    private List<Operation> operation = new ArrayList<Operation>();
    /** The XML attribute "name". */
    @XmlAttribute( name = "name", required = true )
    protected String name = null;

    // Nothing to set up: the operation list is already created as an empty ArrayList at its
    // declaration, and name stays null until unmarshalled.
    public PortType()
    {
        //nothing
    }

    /**
     * Adds a value to operation's list.
     */
    public void addOperation( Operation vOperation )
        throws IndexOutOfBoundsException
    {
        operation.add( vOperation );
    }

    // Inserts at index and shifts later operations right. ArrayList allows any index from 0 to
    // size inclusive, so index == size appends.
    public void addOperation( int index, Operation vOperation )
        throws IndexOutOfBoundsException
    {
        operation.add( index, vOperation );
    }

    /** Removes all items from operation's list. */
    public void clearOperation()
    {
        operation.clear();
    }

    // The enumeration walks the live list. Changing the list while enumerating fails fast with
    // ConcurrentModificationException.
    public Enumeration<Operation> enumerateOperation()
    {
        return Collections.enumeration( operation );
    }

    // Index bound check is done here before delegating to ArrayList.get.
    public Operation getOperation( int index )
        throws IndexOutOfBoundsException
    {
        Operation mObj = null;

        if (( index < 0 ) || ( index > operation.size() ) )
            throw new IndexOutOfBoundsException();

        mObj = operation.get( index );

        return mObj;
    }

    // Returns a new array holding the same Operation references. Adding or removing later does not
    // change the array, but changes made to the elements do show through.
    public Operation[] getOperation()
    {
        int size = operation.size();
        Operation[] mArray = new Operation[ size ];

        for ( int index = 0; index < size; index++ ) {
            mArray[ index ] = operation.get( index );
        }

        return mArray;
    }

    /**
     * Returns a count of the number of Operation instances.
     */
    public int getOperationCount()
    {
        return operation.size(); 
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
        // A new JAXBContext is built on every call, which is costly if called often.
        JAXBContext context = JAXBContext.newInstance( PortType.class );
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal( this, out );
    }

    /**
     * Marshals the Java object to XML, a SAX Event Handler.
     * @exception JAXBException if the marshalling fails.
     */

    public void marshal( ContentHandler handler )
        throws JAXBException
    {
        JAXBContext context = JAXBContext.newInstance( PortType.class );
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal( this, handler );
    }

    /**
     * Removes matching object from operation's list.
     */
    public boolean removeOperation( Operation vOperation )
    {
        // Matches by equals and removes only the first equal element. Returns false if none was
        // found.
        boolean removed = operation.remove( vOperation );
        
        return removed; 
    }

    /**
     * Sets a value for operation's matching list item.
     * @exception IndexOutOfBoundsException if out of range.
     */
    public void setOperation( int index, Operation vOperation )
        throws IndexOutOfBoundsException
    {
        // Bound check before replacing the element in place. The list size does not change.
        if (( index < 0 ) || ( index > operation.size() ) )
            throw new IndexOutOfBoundsException();

        operation.set( index, vOperation );
    }

    /**
     * Replaces operation's list with the given array.
     */
    public void setOperation( Operation[] operationArray )
    {
        // The list is cleared first, so a null array leaves it empty before the exception is
        // thrown.
        operation.clear();

        for ( int i = 0; i < operationArray.length; i++ ) {
            operation.add( operationArray[ i ] );
        }
    }

    /**
     * Unmarshals the Java object from XML.
     * @exception JAXBException on UnmarshalException.
     */

    public static PortType unmarshal( Reader reader )
        throws JAXBException
    {
        // Unmarshalling is routed through SecurityUtil rather than a direct JAXB Unmarshaller.
        return (PortType) SecurityUtil.unmarshal( PortType.class, reader );
    }
}
