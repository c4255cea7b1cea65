package com.huawei.network.qasn.m_q_inventory_ip_dmf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* Class corresponding to AsnDmfCommonFilterConditionList ASN.1 SEQUENCE OF
*/
public class AsnDmfCommonFilterConditionList extends Vector implements FStruct
{



	/**
	 *Constructor to create a empty sequence of 'AsnDmfCommonFilterCondition' objects.
	 */
	public AsnDmfCommonFilterConditionList()
	{
		// An empty list serializes as a SEQUENCE OF with no elements.
		super();
	}




	/**
	 *Copy constructor; the elements themselves are shared, not copied.
	 */
	public AsnDmfCommonFilterConditionList(AsnDmfCommonFilterConditionList a)
	{
		super();
		// Only the element references are copied, so changing a condition inside one list changes
		// it in the other.
		Enumeration e = a.elements();
		while(e.hasMoreElements())
		{
			AsnDmfCommonFilterCondition tmp =(AsnDmfCommonFilterCondition) e.nextElement();
			this.addElement(tmp);
		}
	}




	/**
	* Method that defines the method to serialize the AsnDmfCommonFilterConditionList ASN.1 DSL.
	*/
	public void serialize(Encoder enc) throws FStruException
	{
		// Elements are written in vector order, and that order is kept on decoding.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while(e.hasMoreElements())
		{
			AsnDmfCommonFilterCondition tmp =(AsnDmfCommonFilterCondition) e.nextElement();
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}




	/**
	* Method that defines the method to deserialize the AsnDmfCommonFilterConditionList ASN.1 DSL.
	*/
	public void deserialize(Decoder dec) throws FStruException
	{
		// Elements are appended to whatever the list already holds, so call this on an empty list
		// to get only the decoded contents.
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop ends when the decoder reports the end of the sequence; a zero-length sequence
		// adds nothing.
		while(!dec.finishedBy(seq_of_nr))
		{
			AsnDmfCommonFilterCondition tmp = new AsnDmfCommonFilterCondition();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}




	/**
	* Method that defines the method to print the AsnDmfCommonFilterConditionList ASN.1 DSL.
	*
	* @param os The output stream.
	* @param indent To pretty print.
	*/
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while(e.hasMoreElements())
		{
			// The comma goes before every element except the first, so no comma follows the last
			// one.
			if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
			((AsnDmfCommonFilterCondition)e.nextElement()).print(os, indent+2);
			// Only the last element ends with a newline; an empty list prints the header line and
			// then the closing brace.
			if(!e.hasMoreElements())os.println();
		}
		for(int ii=0; ii<indent; ++ii) os.print(' ');
		os.print('}');
	}



	/**
	* Method that defines the method to print the AsnDmfCommonFilterConditionList ASN.1 DSL.
	*
	* @param os The output stream.
	*/
	public void print(PrintStream os)
	{
		print(os,0);
	}



	/**
	* Method that creates a string object based on print.
	*/
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}



} // end class
