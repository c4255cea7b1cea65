/*
 * Holds an ordered, growable list of AsnAclRuleEthFrameStandInfo elements and writes or reads it
 * as one sequence-of, with each element handling its own content in list order. The same walk over
 * the elements drives the indented text dump, and toString reuses that dump.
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

public class AsnAclRuleEthFrameStandInfoList
	extends Vector
	implements FStruct
{
	public AsnAclRuleEthFrameStandInfoList()
	{
	}

	/**
	 * Shares element references with arg instead of copying the elements, so a change to an
	 * element shows in both lists.
	 */
	public AsnAclRuleEthFrameStandInfoList(AsnAclRuleEthFrameStandInfoList arg)
	{
		AsnAclRuleEthFrameStandInfo o1;
		Enumeration e = arg.elements();
		while ( e.hasMoreElements() )
		{
			o1 = (AsnAclRuleEthFrameStandInfo)e.nextElement();
			addElement(o1);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		AsnAclRuleEthFrameStandInfo o1;
		Enumeration e = elements();
		while ( e.hasMoreElements() )
		{
			o1 = (AsnAclRuleEthFrameStandInfo)e.nextElement();
			o1.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		// Decoded elements are appended after any already held; the loop ends once finishedBy
		// reports that this sequence-of is complete.
		int seq_of_nr = dec.deserializeSequenceOf();
		while ( !dec.finishedBy(seq_of_nr) )
		{
			AsnAclRuleEthFrameStandInfo tmp =
				new AsnAclRuleEthFrameStandInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		AsnAclRuleEthFrameStandInfo o1;
		Enumeration e = elements();
		while ( e.hasMoreElements() )
		{
			if ( !nonePrinted )
				os.println(',');
			nonePrinted = false;
			for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
			o1 = (AsnAclRuleEthFrameStandInfo)e.nextElement();
			o1.print(os, indent+2);
			// With two elements at indent 0, the output is the header, two spaces, the first
			// element, a comma line, two spaces, the second element, a newline and then '}'.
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
