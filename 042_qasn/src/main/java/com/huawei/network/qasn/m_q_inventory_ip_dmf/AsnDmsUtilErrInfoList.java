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
* Class corresponding to AsnDmsUtilErrInfoList ASN.1 SEQUENCE OF
*/
public class AsnDmsUtilErrInfoList extends Vector implements FStruct
{



	/**
	 *Constructor to create a empty sequence of 'AsnDmsUtilErrInfo' objects.
	 */
	public AsnDmsUtilErrInfoList()
	{
		// An empty list serializes as a SEQUENCE OF with no elements.
		super();
	}




	/**
	 *Copy constructor; the elements themselves are shared, not copied.
	 */
	public AsnDmsUtilErrInfoList(AsnDmsUtilErrInfoList a)
	{
		super();
		// Only the references are copied, so both lists share the same error entries.
		Enumeration e = a.elements();
		while(e.hasMoreElements())
		{
			AsnDmsUtilErrInfo tmp =(AsnDmsUtilErrInfo) e.nextElement();
			this.addElement(tmp);
		}
	}




	/**
	* Method that defines the method to serialize the AsnDmsUtilErrInfoList ASN.1 DSL.
	*/
	public void serialize(Encoder enc) throws FStruException
	{
		// Entries are written in vector order, and that order is kept on decoding.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while(e.hasMoreElements())
		{
			AsnDmsUtilErrInfo tmp =(AsnDmsUtilErrInfo) e.nextElement();
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}




	/**
	* Method that defines the method to deserialize the AsnDmsUtilErrInfoList ASN.1 DSL.
	*/
	public void deserialize(Decoder dec) throws FStruException
	{
		// Entries are appended to the existing contents, which are not cleared first.
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop stops when the decoder reports the end of the sequence; a zero-length sequence
		// adds nothing.
		while(!dec.finishedBy(seq_of_nr))
		{
			AsnDmsUtilErrInfo tmp = new AsnDmsUtilErrInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}




	/**
	* Method that defines the method to print the AsnDmsUtilErrInfoList ASN.1 DSL.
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
			// The comma goes before every entry except the first, so no comma follows the last
			// one.
			if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
			((AsnDmsUtilErrInfo)e.nextElement()).print(os, indent+2);
			// Only the last entry ends with a newline; an empty list prints the header and then
			// the brace.
			if(!e.hasMoreElements())os.println();
		}
		for(int ii=0; ii<indent; ++ii) os.print(' ');
		os.print('}');
	}



	/**
	* Method that defines the method to print the AsnDmsUtilErrInfoList ASN.1 DSL.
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
