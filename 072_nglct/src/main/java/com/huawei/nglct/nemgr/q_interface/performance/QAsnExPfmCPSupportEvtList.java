/*
 * Keeps an ordered list of QAsnExPfmCPSupportEvt entries as an ASN.1 SEQUENCE OF on top of a raw
 * Vector. serialize and print cast every element to that type, so adding any other object leads to
 * ClassCastException there. Encoding follows Vector order. Decoding creates one entry per encoded
 * element and appends it, so the list order matches the wire order.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *ASN sequence of defination.
 */
@Deprecated
public class QAsnExPfmCPSupportEvtList
	extends Vector
	implements FStruct
{
	/**
	 *Constructor
	 */
	public QAsnExPfmCPSupportEvtList()
	{
		super();
	}

	/**
	 *Constructor withe copy factory; the elements are shared, not cloned.
	 *@param arg the QAsnExPfmCPSupportEvtList object whose data will be copied
	 */
	public QAsnExPfmCPSupportEvtList(QAsnExPfmCPSupportEvtList arg)
	{
		super();
		for(Enumeration e=arg.elements();e.hasMoreElements();)
			addElement((QAsnExPfmCPSupportEvt)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_of_nr = enc.serializeSequenceOf();
		for(Enumeration e=elements();e.hasMoreElements();)
			((QAsnExPfmCPSupportEvt)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_of_nr = dec.deserializeSequenceOf();
		// The loop stops as soon as the decoder reports this SEQUENCE OF finished, so zero encoded
		// elements leave the list unchanged. New entries go after any elements already present.
		while(!dec.finishedBy(seq_of_nr)) 
		{
			final QAsnExPfmCPSupportEvt tmp = new QAsnExPfmCPSupportEvt();
			tmp.deserialize(dec);  
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: QAsnExPfmCPSupportEvtList --");
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e=elements();e.hasMoreElements();)
		{
			// The comma goes before every element except the first, so no trailing comma appears.
			// Only the last element gets a newline, which puts the closing brace on its own line.
			if(!nonePrinted)
				os.println(',');
			nonePrinted=false;
		
			for(int ii=0;ii<indent+2;ii++)
				os.print(' ');
			((QAsnExPfmCPSupportEvt)e.nextElement()).print(os,indent+2);
			if(!e.hasMoreElements())os.println();	
		}
		for(int ii=0;ii<indent;ii++)
			os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os)
	{
			print(os,0);
	}
	
}
