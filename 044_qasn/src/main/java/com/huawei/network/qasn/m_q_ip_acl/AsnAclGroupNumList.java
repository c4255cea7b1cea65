/*
 * Holds an ordered list of BigInteger values and writes it to an FStruct encoder, or reads it
 * back, as a SEQUENCE OF integers. serialize and deserialize bracket the items with the handle
 * returned by the sequence-of call, and print(os), toString and the nested callers all go through
 * print(os, indent).
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclGroupNumList extends Vector implements FStruct
{
	public AsnAclGroupNumList()
	{
	}
	
	/**
	 * Adds the same BigInteger references in the same order; since BigInteger is immutable, only
	 * the list membership is independent between the two lists.
	 */
	public AsnAclGroupNumList(AsnAclGroupNumList arg)
	{
 		Enumeration e = arg.elements();
 		while ( e.hasMoreElements() )
 			addElement((BigInteger) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
	 	Enumeration e = elements();
	 	while ( e.hasMoreElements() )
			enc.serializeInteger((BigInteger) e.nextElement());
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded items are appended after any existing elements, so decoding into a non-empty
		// list keeps the old entries in front.
		while ( !dec.finishedBy(seq_of_nr) )
		{
			BigInteger tmp = dec.deserializeInteger();
			addElement(tmp);
		}
	} 

	public void print(PrintStream os, int indent)
	{
		boolean none_printed = true;
		os.println("{ -- SEQUENCE OF --");
	 	Enumeration e = elements();
	 	while ( e.hasMoreElements() )
	  	{
			// The separator comes before every item but the first; for indent 0 and items 5 and 7
			// the output is "{ -- SEQUENCE OF --", "  5,", "  7", "}".
			if ( !none_printed )
				os.println(',');
			none_printed = false;
			for ( int ii = 0; ii < indent+2; ii++ )
				os.print(' ');
			os.print(((BigInteger) e.nextElement()).toString());
			if ( !e.hasMoreElements() )
				os.println();
		}
		for ( int ii = 0; ii < indent; ii++ )
			os.print(' ');
		os.print('}');
	} 
	public void print(PrintStream os)
	{
		print(os, 0);
	}

 	public String toString()
 	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
 	}
}
