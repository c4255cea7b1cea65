/*
 * A list of AsnAddiInfo elements encoded as a SEQUENCE OF, which the event query request carries
 * as its optional addiInfoList under tag [11]. Elements are written in vector order, read back
 * until the decoder reports the end, and printed one per line.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnOtherToSvrQryAlmEventReqSeqOf1 extends Vector implements FStruct
{
	
	public AsnOtherToSvrQryAlmEventReqSeqOf1()
	{
	}
	
	/**
	 * Shares the element objects with arg instead of cloning them; any element that is not an
	 * AsnAddiInfo makes the cast throw ClassCastException.
	 */
	public AsnOtherToSvrQryAlmEventReqSeqOf1(AsnOtherToSvrQryAlmEventReqSeqOf1 arg)
	{
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
		{
			addElement(((AsnAddiInfo)e.nextElement()));
		}
	}	
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			((AsnAddiInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Appends each decoded element, so an instance that already holds elements keeps them
		// ahead of the new ones.
		while(!dec.finishedBy(seq_of_nr))
		{
			AsnAddiInfo tmp = new AsnAddiInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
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
			((AsnAddiInfo)e.nextElement()).print(os,indent + 2);
			// A newline follows only the last element, and a comma precedes each later one, so the
			// closing brace sits on its own line with no trailing comma.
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
	
}; // class AsnOtherToSvrQryAlmEventReqSeqOf1
