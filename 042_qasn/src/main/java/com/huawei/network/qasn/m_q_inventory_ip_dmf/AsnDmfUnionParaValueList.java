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
* Class corresponding to AsnDmfUnionParaValueList ASN.1 SEQUENCE OF
*/
public class AsnDmfUnionParaValueList extends Vector implements FStruct
{



	/**
	 *Constructor to create a empty sequence of 'AsnDmfUnionParaValue' objects.
	 */
	public AsnDmfUnionParaValueList()
	{
		// An empty list serializes as a SEQUENCE OF with no elements.
		super();
	}




	/**
	 *Copy constructor; the elements themselves are shared, not copied.
	 */
	public AsnDmfUnionParaValueList(AsnDmfUnionParaValueList a)
	{
		super();
		// Only the element references are copied, so both lists point to the same value objects.
		Enumeration e = a.elements();
		while(e.hasMoreElements())
		{
			AsnDmfUnionParaValue tmp =(AsnDmfUnionParaValue) e.nextElement();
			this.addElement(tmp);
		}
	}




	/**
	* Method that defines the method to serialize the AsnDmfUnionParaValueList ASN.1 DSL.
	*/
	public void serialize(Encoder enc) throws FStruException
	{
		// Each element is written as its own CHOICE, in vector order.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while(e.hasMoreElements())
		{
			AsnDmfUnionParaValue tmp =(AsnDmfUnionParaValue) e.nextElement();
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}




	/**
	* Method that defines the method to deserialize the AsnDmfUnionParaValueList ASN.1 DSL.
	*/
	public void deserialize(Decoder dec) throws FStruException
	{
		// Elements are appended to the existing contents, which are not cleared first.
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop stops when the decoder reports the end of the sequence; a zero-length sequence
		// adds nothing.
		while(!dec.finishedBy(seq_of_nr))
		{
			AsnDmfUnionParaValue tmp = new AsnDmfUnionParaValue();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}




	/**
	* Method that defines the method to print the AsnDmfUnionParaValueList ASN.1 DSL.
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
			((AsnDmfUnionParaValue)e.nextElement()).print(os, indent+2);
			// Only the last element ends with a newline; an empty list prints the header and then
			// the brace.
			if(!e.hasMoreElements())os.println();
		}
		for(int ii=0; ii<indent; ++ii) os.print(' ');
		os.print('}');
	}



	/**
	* Method that defines the method to print the AsnDmfUnionParaValueList ASN.1 DSL.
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
