/*
 * Keeps an ordered list of AsnAclRuleIfStandInfo rules that is encoded and decoded as one
 * sequence-of, with each rule handling its own fields in list order. The text dump walks the same
 * elements, indented two spaces deeper than the list, and toString captures that dump at indent 0.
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

public class AsnAclRuleIfStandInfoList
	extends Vector
	implements FStruct
{
	public AsnAclRuleIfStandInfoList()
	{
	}

	/**
	 * Shallow copy: the new list holds the same rule objects as arg.
	 */
	public AsnAclRuleIfStandInfoList(AsnAclRuleIfStandInfoList arg)
	{
		AsnAclRuleIfStandInfo o1;
		Enumeration e = arg.elements();
		while ( e.hasMoreElements() )
		{
			o1 = (AsnAclRuleIfStandInfo)e.nextElement();
			addElement(o1);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		AsnAclRuleIfStandInfo o1;
		Enumeration e = elements();
		while ( e.hasMoreElements() )
		{
			o1 = (AsnAclRuleIfStandInfo)e.nextElement();
			o1.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads rules until finishedBy reports that the sequence-of is complete and appends them
		// after any rules already held; an empty sequence-of adds none.
		while ( !dec.finishedBy(seq_of_nr) )
		{
			AsnAclRuleIfStandInfo tmp =
				new AsnAclRuleIfStandInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		AsnAclRuleIfStandInfo o1;
		Enumeration e = elements();
		while ( e.hasMoreElements() )
		{
			if ( !nonePrinted )
				os.println(',');
			nonePrinted = false;
			for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
			o1 = (AsnAclRuleIfStandInfo)e.nextElement();
			o1.print(os, indent+2);
			// A newline follows only the last element, so the closing brace sits on its own line.
			if ( !e.hasMoreElements() )
				os.println();
		}
		for ( int ii = 0 ; ii < indent+0 ; ii++ ) os.print(' ');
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
