/*
 * Keeps AsnDiagGeneralFlowConfInfo elements in a Vector and carries them through the fstru encoder
 * and decoder as one sequence-of, in list order. Each element handles its own encoding and
 * printing.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDiagGeneralFlowConfInfoList extends Vector implements FStruct
{
	public AsnDiagGeneralFlowConfInfoList()
	{
	}

	public AsnDiagGeneralFlowConfInfoList(AsnDiagGeneralFlowConfInfoList arg)
	{
		// Copies references, not elements, so both lists share the same element objects; an
		// element of any other type raises ClassCastException.
		for ( Enumeration e = arg.elements(); e.hasMoreElements(); )
		{
			addElement( (AsnDiagGeneralFlowConfInfo)e.nextElement() );
		}
	}
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for ( Enumeration e = elements(); e.hasMoreElements(); )
		{
			((AsnDiagGeneralFlowConfInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Appends to the existing contents until the decoder reports the sequence-of opened at
		// seq_of_nr as done; nothing is cleared first.
		while (!dec.finishedBy(seq_of_nr))
		{
			AsnDiagGeneralFlowConfInfo tmp = new AsnDiagGeneralFlowConfInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for ( Enumeration e = elements(); e.hasMoreElements(); )
		{
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			((AsnDiagGeneralFlowConfInfo)e.nextElement()).print(os,indent+2);
			// Only the last element gets a bare newline, so elements are joined by comma lines. An
			// empty list prints the opening line and then the closing brace alone.
			if (!e.hasMoreElements()) os.println();
		}
		{for(int ii=0;ii<indent;ii++){os.print(' ');}}
		os.print('}');
		return;
	}
	public void print(PrintStream os)
	{
		print(os,0);
		return;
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
