/*
 * A list of AsnDistinguishedResource elements, encoded as a SEQUENCE OF and used as the mandatory
 * lstTopoOID of the event query request. serialize writes each element in vector order,
 * deserialize appends decoded elements until the decoder reports the end, and print lays them out
 * one per line.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnOtherToSvrQryAlmEventReqSeqOf extends Vector implements FStruct
{
	
	public AsnOtherToSvrQryAlmEventReqSeqOf()
	{
	}
	
	/**
	 * Copies the element references, so the copy and arg share the same element objects; each
	 * element must be an AsnDistinguishedResource or the cast throws ClassCastException.
	 */
	public AsnOtherToSvrQryAlmEventReqSeqOf(AsnOtherToSvrQryAlmEventReqSeqOf arg)
	{
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
		{
			addElement(((AsnDistinguishedResource)e.nextElement()));
		}
	}	
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			((AsnDistinguishedResource)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy doubles as the loop test: elements are read until it reports that the
		// SEQUENCE OF is done. Decoded elements are appended, so any existing elements are kept.
		while(!dec.finishedBy(seq_of_nr))
		{
			AsnDistinguishedResource tmp = new AsnDistinguishedResource();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	/**
	 * With two elements A and B at indent 0, this prints "{ -- SEQUENCE OF --", then "  A," and "
	 * B" on their own lines, then "}". The comma goes out before each element after the first, and
	 * an empty list gives only the header line and "}".
	 */
	public void print(java.io.PrintStream os,int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			if(!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for(int ii = 0;ii < indent + 2;ii++)
				os.print(' ');
			((AsnDistinguishedResource)e.nextElement()).print(os,indent + 2);
			if(!e.hasMoreElements()) os.println();
		}
		for(int ii = 0;ii < indent;ii++)
			os.print(' ');
		os.print('}');
	}
	
	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}
	
	@Override
	public String toString()
	{
		java.io.ByteArrayOutputStream baos =  new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}; // class AsnOtherToSvrQryAlmEventReqSeqOf
