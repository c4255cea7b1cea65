/*
 * Keeps an ordered, growable list of MPLS interface entries and encodes it as a SEQUENCE OF,
 * handing each element to its own serialize, deserialize and print. Elements are cast on every
 * access, so anything stored that is not an AsnEmlQosIFMplsInfo causes a ClassCastException.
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

public class AsnEmlQosIFMplsInfoList extends Vector implements FStruct
{
	public AsnEmlQosIFMplsInfoList()
	{
	}
	/**
	 * Adds the same element objects that arg holds, so both lists share each entry.
	 */
	public AsnEmlQosIFMplsInfoList(AsnEmlQosIFMplsInfoList arg)
	{
		Enumeration e=arg.elements();
		while(e.hasMoreElements())
		{
			this.addElement((AsnEmlQosIFMplsInfo)(e.nextElement()));
		}
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr=enc.serializeSequenceOf();
		Enumeration e=this.elements();
		while(e.hasMoreElements())
		{
			((AsnEmlQosIFMplsInfo)(e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		// Decodes one new entry per pass until finishedBy returns true. Entries are appended after
		// any already held, and an empty encoded list adds nothing.
		int seq_of_nr=dec.deserializeSequenceOf();
		while(!dec.finishedBy(seq_of_nr))
		{
			AsnEmlQosIFMplsInfo tmp=new AsnEmlQosIFMplsInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}
	public void print(PrintStream os,int indent)
	{
		// nonePrinted puts a comma and a newline before every element except the first, and a
		// plain newline follows the last. An empty list prints only the header line and "}".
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
			((AsnEmlQosIFMplsInfo)(e.nextElement())).print(os,indent+2);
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
