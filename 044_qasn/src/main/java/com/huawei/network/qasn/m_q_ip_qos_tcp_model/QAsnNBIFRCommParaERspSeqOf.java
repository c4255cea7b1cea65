/*
 * A growable list of QAsnNBIFRCommParaCRsp elements. It encodes as a SEQUENCE OF by having each
 * element encode itself in list order, and it decodes by creating and reading elements until the
 * decoder reports the end. Every element must be a QAsnNBIFRCommParaCRsp; any other type causes a
 * ClassCastException in serialize, print and the copy constructor.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIFRCommParaERspSeqOf extends Vector implements FStruct
{

	public QAsnNBIFRCommParaERspSeqOf()
	{
	}

	/**
	 * Copies the list but not its elements, so both lists then refer to the same
	 * QAsnNBIFRCommParaCRsp objects.
	 */
	public QAsnNBIFRCommParaERspSeqOf(QAsnNBIFRCommParaERspSeqOf arg)
	{
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
			addElement(((QAsnNBIFRCommParaCRsp)((QAsnNBIFRCommParaCRsp)(e.nextElement()))));
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements())
			((QAsnNBIFRCommParaCRsp)((QAsnNBIFRCommParaCRsp)(e.nextElement()))).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded elements are appended to whatever the list already holds, so decode into an
		// empty list. An encoded empty sequence adds nothing.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnNBIFRCommParaCRsp tmp = new QAsnNBIFRCommParaCRsp();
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
				os.println(',');
			nonePrinted = false;
			for(int ii=0;ii<indent+2;++ii)
				os.print(' ');
			((QAsnNBIFRCommParaCRsp)((QAsnNBIFRCommParaCRsp)(e.nextElement()))).print(os,indent+2);
			if(!e.hasMoreElements())
			os.println();
		}
		for(int ii=0;ii<indent;++ii)
			os.print(' ');
		os.print('}');

	}

	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream  baos = new java.io.ByteArrayOutputStream(); 
		java.io.PrintStream ps = new java.io.PrintStream(baos); 
		print(ps); 
		ps.close(); 
		return baos.toString(); 
	}
}
