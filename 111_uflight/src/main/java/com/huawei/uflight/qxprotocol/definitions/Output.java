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
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.xml.sax.ContentHandler;

///////////////////////////////////////////////////////////////////////////
//
// <p>Java class for the &lt;output&gt; element.</p>
//
///////////////////////////////////////////////////////////////////////////

@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "", propOrder = {
"faultList",
"partList" } )
@XmlRootElement( name = "output" )
public class Output implements Serializable, Cloneable
{
    ///////////////////////////////////////////////////////////////////////////
    //
    // Class constants for Output's Java fields.
    //
    ///////////////////////////////////////////////////////////////////////////

    private static final long serialVersionUID = -7491649256340398218L;

    ///////////////////////////////////////////////////////////////////////////
    //
    // Java fields for the Output class.
    //
    ///////////////////////////////////////////////////////////////////////////

    /** Items of the XML element "part". */
    @XmlElement( name = "part" )
    private List<Part> partList = new ArrayList<Part>();
    /** Items of the XML element "fault". */
    @XmlElement( name = "fault" )
    private List<Fault> faultList = null;

    ///////////////////////////////////////////////////////////////////////////
    //
    // The constructors.
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Creates an output with empty fault and part lists.
     */

    public Output()
    {
        // faultList is declared null and only created here, while partList is created at its
        // declaration. Both lists are therefore non-null once construction finishes.
        faultList = new ArrayList<Fault>();
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // A series of methods to access Java fields.
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Adds a value to fault's list.
     */
    public void addFault( Fault vFault )
        throws IndexOutOfBoundsException
    {
        faultList.add( vFault );
    }

    /**
     * Self access method; adds a value to fault's list.
     */
    public final void addFaultSelf( Fault vFault )
        throws IndexOutOfBoundsException
    {
        faultList.add( vFault );
    }

    // Inserts at index and shifts later faults right. Valid indexes run from 0 to size, and index
    // == size appends.
    public void addFault( int index, Fault vFault )
        throws IndexOutOfBoundsException
    {
        faultList.add( index, vFault );
    }

    /**
     * Adds a value to part's list.
     */
    public void addPart( Part vPart )
        throws IndexOutOfBoundsException
    {
        partList.add( vPart );
    }

    /**
     * Self access method; adds a value to part's list.
     */
    public final void addPartSelf( Part vPart )
        throws IndexOutOfBoundsException
    {
        partList.add( vPart );
    }

    public void addPart( int index, Part vPart )
        throws IndexOutOfBoundsException
    {
        partList.add( index, vPart );
    }

    /** Removes all items from fault's list. */
    public void clearFault()
    {
        faultList.clear();
    }

    /** Removes all items from part's list. */
    public void clearPart()
    {
        partList.clear();
    }

    // Walks the live list. A change to faultList during the walk throws
    // ConcurrentModificationException.
    public Enumeration<Fault> enumerateFault()
    {
        return Collections.enumeration( faultList );
    }

    public Enumeration<Part> enumeratePart()
    {
        return Collections.enumeration( partList );
    }

    public Fault getFault( int index )
        throws IndexOutOfBoundsException
    {
        Fault mObj = null;

        if (( index < 0 ) || ( index > faultList.size() ) )
            throw new IndexOutOfBoundsException();

        mObj = faultList.get( index );

        return mObj;
    }

    /**
     * Self accessor method.
     * @exception IndexOutOfBoundsException on nonexisting item.
     */
    public final Fault getFaultSelf( int index )
        throws IndexOutOfBoundsException
    {
        Fault mObj = null;

        if (( index < 0 ) || ( index > faultList.size() ) )
            throw new IndexOutOfBoundsException();

        mObj = faultList.get( index );

        return mObj;
    }

    // Copy of the references in list order. The array is detached from later list changes.
    public Fault[] getFault()
    {
        int size = faultList.size();
        Fault[] mArray = new Fault[ size ];

        for ( int index = 0; index < size; index++ ) {
            mArray[ index ] = faultList.get( index );
        }

        return mArray;
    }

    /**
     * Returns a count of the number of Fault instances.
     */
    public int getFaultCount()
    {
        return faultList.size(); 
    }

    /**
     * Self access method.
     */
    public final int getFaultCountSelf()
    {
        return faultList.size(); 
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

    /**
     * Self accessor method.
     * @exception IndexOutOfBoundsException on nonexisting item.
     */
    public final Part getPartSelf( int index )
        throws IndexOutOfBoundsException
    {
        Part mObj = null;

        if (( index < 0 ) || ( index > partList.size() ) )
            throw new IndexOutOfBoundsException();

        mObj = partList.get( index );

        return mObj;
    }

    /*将part的值从后往前查找，由名称获取值*/
    public String getPartValue(String partName)
    {
    	// Scans from the end, so when several parts share a name the last one wins. Both names are
    	// trimmed: " a " matches "a". A null partName, or a part with a null name, throws
    	// NullPointerException. Returns null if nothing matches.
    	int partSize = partList.size();
    	Part tempPart; 
    	for(int i = partSize - 1; i >= 0; i--)
    	{
    		tempPart = partList.get(i);
    		if(tempPart.getName().trim().equals(partName.trim()))
    		{
    			return tempPart.getValue();
    		}
    	}
    	return null;
    }
    
    /*从后往前查找名称匹配的part，并设置其值*/
    public void setPartValue(String partName,String partValue)
    {
    	// Same backward, trimmed match as getPartValue, so only the last matching part is updated.
    	// The call silently does nothing when no name matches.
    	int partSize = partList.size();
    	Part tempPart;
    	for(int i = partSize - 1; i >= 0; i--)
    	{
    		tempPart = partList.get(i);
    		if(tempPart.getName().trim().equals(partName.trim()))
    		{
    			tempPart.setValue(partValue);
    			return;
    		}
    	}
    }
    
    public Part[] getPart()
    {
        int size = partList.size();
        Part[] mArray = new Part[ size ];

        for ( int index = 0; index < size; index++ ) {
            mArray[ index ] = partList.get( index );
        }

        return mArray;
    }
    
    /*将part的值从前往后查找，由名称获取part*/
    public Part getPart(String partName)
    		throws IndexOutOfBoundsException
    {
    	// Unlike getPartValue, this scans from the front, so the first matching part is returned.
    	// With parts [x=1, x=2], getPart("x") yields x=1 but getPartValue("x") yields "2". Returns
    	// null when nothing matches.
    	int size = partList.size();
    	Part tempPart = null;
    	for(int i = 0; i < size; i++)
    	{
    		tempPart = partList.get(i);
    		if(tempPart.getName().trim().equals(partName.trim()))
    		{
    			return tempPart;
    		}
    	}
    	
    	return null;
    }

    /**
     * Returns a count of the number of Part instances.
     */
    public int getPartCount()
    {
        return partList.size(); 
    }

    /**
     * Self access method.
     */
    public final int getPartCountSelf()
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
        // A fresh JAXBContext is created on every marshal call.
        JAXBContext context = JAXBContext.newInstance( Output.class );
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
        JAXBContext context = JAXBContext.newInstance( Output.class );
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal( this, handler );
    }

    /**
     * Removes matching object from fault's list.
     */
    public boolean removeFault( Fault vFault )
    {
        // Removes the first element equal to vFault by equals.
        boolean removed = faultList.remove( vFault );
        
        return removed; 
    }

    /**
     * Removes matching object from part's list.
     */
    public boolean removePart( Part vPart )
    {
        boolean removed = partList.remove( vPart );
        
        return removed; 
    }

    /**
     * Sets a value for fault's matching list item.
     * @exception IndexOutOfBoundsException if out of range.
     */
    public void setFault( int index, Fault vFault )
        throws IndexOutOfBoundsException
    {
        if (( index < 0 ) || ( index > faultList.size() ) )
            throw new IndexOutOfBoundsException();

        faultList.set( index, vFault );
    }

    /**
     * Replaces fault's list with the given array.
     */
    public void setFault( Fault[] faultArray )
    {
        // Cleared before iterating, so a null array leaves faultList empty before the
        // NullPointerException.
        faultList.clear();

        for ( int i = 0; i < faultArray.length; i++ ) {
            faultList.add( faultArray[ i ] );
        }
    }

    /**
     * Sets a value for part's matching list item.
     * @exception IndexOutOfBoundsException if out of range.
     */
    public void setPart( int index, Part vPart )
        throws IndexOutOfBoundsException
    {
        if (( index < 0 ) || ( index > partList.size() ) )
            throw new IndexOutOfBoundsException();

        partList.set( index, vPart );
    }

    /**
     * Replaces part's list with the given array.
     */
    public void setPart( Part[] partArray )
    {
        // Cleared before copying, so a null array empties partList before failing.
        partList.clear();

        for ( int i = 0; i < partArray.length; i++ ) {
            partList.add( partArray[ i ] );
        }
    }

    /**
     * Unmarshals the Java object from XML.
     * @exception JAXBException on UnmarshalException.
     */

    public static Output unmarshal( Reader reader )
        throws JAXBException
    {
        // Delegates to SecurityUtil instead of a direct JAXB Unmarshaller.
        return (Output) SecurityUtil.unmarshal( Output.class, reader );
    }

    @Override
    public Object clone()
    {
        Output cloneOutput = null;
        try
        {
            // super.clone copies field references only. Both lists are then replaced so the clone
            // shares no list or element with this object.
            cloneOutput = (Output) super.clone();
            cloneOutput.partList = new ArrayList<Part>();
            int len = this.getPartCountSelf();
            for (int i = 0; i < len; i++) {
                // Each Part is cloned, not shared. The final *Self accessors are used so subclass
                // overrides of getPart or addPart do not change copying.
                Part part = (Part) this.getPartSelf(i).clone();
                cloneOutput.addPartSelf(part);
            }
            cloneOutput.faultList = new ArrayList<Fault>();
            int len1 = this.getFaultCountSelf();
            for (int i = 0; i < len1; i++) {
                // Faults are deep-copied the same way, keeping their order.
                Fault fault = (Fault) this.getFaultSelf(i).clone();
                cloneOutput.addFaultSelf(fault);
            }

        }
        catch (CloneNotSupportedException e)
        {
            // Cannot happen because Output implements Cloneable.
            throw new InternalError();
        }
        return cloneOutput;
    }
}
