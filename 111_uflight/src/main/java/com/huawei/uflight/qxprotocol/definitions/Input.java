package com.huawei.uflight.qxprotocol.definitions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the &lt;input&gt; element: the parameters of a Qx command, packed into the
 * command data in list order.
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "", propOrder = {
"partList" } )
@XmlRootElement( name = "input" )
public class Input implements Serializable, Cloneable
{
    private static final long serialVersionUID = 3095318752208373290L;

    /** Items of the XML element "part". */
    @XmlElement( name = "part" )
    private List<Part> partList = new ArrayList<Part>();

    // Same bound check as Output.getPart: index == size passes it and ArrayList.get then throws.
    public Part getPart( int index )
        throws IndexOutOfBoundsException
    {
        if (( index < 0 ) || ( index > partList.size() ) )
            throw new IndexOutOfBoundsException();

        return partList.get( index );
    }

    public Part[] getPart()
    {
        // A new array on each call, but the parts in it are the live ones; setting a value through
        // it changes this input.
        return partList.toArray( new Part[ partList.size() ] );
    }

    /**
     * Same front-to-back, trimmed name match as Output.getPart(String): the first part of that
     * name; null when none matches.
     */
    public Part getPart( String partName )
    {
        // Front to back: of two parts with the same name this returns the first, while
        // getPartValue and setPartValue use the last.
        for ( Part tempPart : partList )
        {
            // Names are compared after trim, so " port " matches "port". A part without a name, or
            // a null partName on a non-empty list, throws NullPointerException.
            if ( tempPart.getName().trim().equals( partName.trim() ) )
            {
                return tempPart;
            }
        }
        return null;
    }

    public void addPart( Part vPart )
    {
        partList.add( vPart );
    }

    public void addPart( int index, Part vPart )
        throws IndexOutOfBoundsException
    {
        // Inserts at index (0..size) and shifts later parts back, which changes the order in which
        // they are packed.
        partList.add( index, vPart );
    }

    public void clearPart()
    {
        partList.clear();
    }

    /**
     * Removes the part (by identity, Part has no equals).
     */
    public boolean removePart( Part vPart )
    {
        return partList.remove( vPart );
    }

    /**
     * Same backward, trimmed name match as Output.getPartValue: the last part of that name wins;
     * null when none matches.
     */
    public String getPartValue( String partName )
    {
        for ( int i = partList.size() - 1; i >= 0; i-- )
        {
            Part tempPart = partList.get( i );
            if ( tempPart.getName().trim().equals( partName.trim() ) )
            {
                return tempPart.getValue();
            }
        }
        return null;
    }

    /**
     * Same backward, trimmed name match as Output.setPartValue: only the last part of that name is
     * set; nothing happens when none matches.
     */
    public void setPartValue( String partName, String partValue )
    {
        for ( int i = partList.size() - 1; i >= 0; i-- )
        {
            Part tempPart = partList.get( i );
            if ( tempPart.getName().trim().equals( partName.trim() ) )
            {
                tempPart.setValue( partValue );
                return;
            }
        }
    }

    /**
     * Returns a count of the number of Part instances.
     */
    public int getPartCount()
    {
        return partList.size();
    }

    /**
     * Deep copy: the clone gets its own list of cloned parts.
     */
    @Override
    public Object clone()
    {
        try
        {
            Input cloneInput = (Input) super.clone();
            // A new list is needed because super.clone() would share this one, and adding or
            // removing parts in one copy would change the other.
            cloneInput.partList = new ArrayList<Part>();
            for (Part part : partList)
            {
                // Each part is cloned too, so setting a value on the copy leaves this input
                // unchanged.
                cloneInput.partList.add( (Part) part.clone() );
            }
            return cloneInput;
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot happen because Input implements Cloneable.
            throw new InternalError();
        }
    }
}
