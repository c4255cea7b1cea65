/*
 * Holds an ordered list of AsnAclGroupStandInfo records and passes them through an FStruct encoder
 * as a SEQUENCE OF, with each element encoding itself in turn. print hands each element's layout
 * to that element's print with two extra spaces of indent, and toString captures the output as
 * text.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclGroupStandInfoList extends Vector implements FStruct
{
	public AsnAclGroupStandInfoList()
	{
	}
	
	/**
	 * Elements are added by reference, so both lists share the same AsnAclGroupStandInfo objects,
	 * and a change to one record shows through both lists.
	 */
	public AsnAclGroupStandInfoList(AsnAclGroupStandInfoList arg)
	{
 		Enumeration e = arg.elements();
 		while ( e.hasMoreElements() )
 			addElement((AsnAclGroupStandInfo) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
	 	Enumeration e = elements();
	 	while ( e.hasMoreElements() )
			((AsnAclGroupStandInfo) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while ( !dec.finishedBy(seq_of_nr) )
		{
			// A new record is built for each element so decoded items stay separate; the loop ends
			// when finishedBy reports the end of the sequence, and items are appended after any
			// existing ones.
			AsnAclGroupStandInfo tmp = new AsnAclGroupStandInfo();
			tmp.deserialize(dec);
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
			if ( !none_printed )
				os.println(',');
			none_printed = false;
			for ( int ii = 0; ii < indent+2; ii++ )
				os.print(' ');
			((AsnAclGroupStandInfo) e.nextElement()).print(os, indent+2);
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
