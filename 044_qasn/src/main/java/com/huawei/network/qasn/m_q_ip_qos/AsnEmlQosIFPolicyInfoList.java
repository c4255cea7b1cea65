/*
 * Keeps an ordered list of interface policy entries and encodes it as a SEQUENCE OF, handing each
 * element to its own serialize, deserialize and print. Each element is cast to
 * AsnEmlQosIFPolicyInfo on access, so storing any other type leads to a ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosIFPolicyInfoList extends Vector implements FStruct
{
	public AsnEmlQosIFPolicyInfoList()
	{
	}
	/**
	 * Adds the same element objects that arg holds, so changes to an entry show through both
	 * lists.
	 */
	public AsnEmlQosIFPolicyInfoList(AsnEmlQosIFPolicyInfoList arg)
	{
		Enumeration e=arg.elements();
		while(e.hasMoreElements())
		{
			this.addElement((AsnEmlQosIFPolicyInfo)(e.nextElement()));
		}
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr=enc.serializeSequenceOf();
		Enumeration e=this.elements();
		while(e.hasMoreElements())
		{
			((AsnEmlQosIFPolicyInfo)(e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		// Each pass decodes into a new instance, whose optional fields start null, so fields
		// absent in one entry do not carry values over from another. The loop ends when finishedBy
		// returns true, and entries are appended after any already present.
		int seq_of_nr=dec.deserializeSequenceOf();
		while(!dec.finishedBy(seq_of_nr))
		{
			AsnEmlQosIFPolicyInfo tmp=new AsnEmlQosIFPolicyInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}
	public void print(PrintStream os,int indent)
	{
		// A comma and a newline go before every element except the first, and a plain newline
		// follows the last. An empty list prints only the header and "}".
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e=this.elements();
		while(e.hasMoreElements())
		{
			if(!nonePrinted){
				os.println(',');
			}
			nonePrinted=false;
			for(int ii=0;ii<indent+2;ii++)
			{
				os.print(' ');
			}
			((AsnEmlQosIFPolicyInfo)(e.nextElement())).print(os,indent+2);
			if(!e.hasMoreElements())
			{
				os.println();
			}
		}
		for(int ii=0;ii<indent;ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}
	public void print(PrintStream os)
	{
		this.print(os,0);
	}
	public String toString()
	{
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		PrintStream ps=new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
