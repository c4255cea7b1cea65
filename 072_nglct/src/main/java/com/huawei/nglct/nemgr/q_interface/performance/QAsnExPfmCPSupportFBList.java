/*
 * Keeps an ordered list of QAsnExPfmCPSupportFB entries as an ASN.1 SEQUENCE OF by extending the
 * raw Vector. The serialize, deserialize and print methods all treat the elements as that type,
 * and a foreign object in the list raises ClassCastException when serialize or print reaches it.
 * Encoding follows Vector order, and decoding appends one new entry per encoded element until the
 * decoder reports the sequence is done.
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
public class QAsnExPfmCPSupportFBList
	extends Vector
	implements FStruct
{
	/**
	 *Constructor
	 */
	public QAsnExPfmCPSupportFBList()
	{
		super();
	}

	/**
	 *Constructor withe copy factory; the elements are shared, not cloned.
	 *@param arg the QAsnExPfmCPSupportFBList object whose data will be copied
	 */
	public QAsnExPfmCPSupportFBList(QAsnExPfmCPSupportFBList arg)
	{
		super();
		for(Enumeration e=arg.elements();e.hasMoreElements();)
			addElement((QAsnExPfmCPSupportFB)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_of_nr = enc.serializeSequenceOf();
		for(Enumeration e=elements();e.hasMoreElements();)
			((QAsnExPfmCPSupportFB)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_of_nr = dec.deserializeSequenceOf();
		// The end test comes first, so an empty encoded list never creates an entry. Entries are
		// appended, and elements already held before the call are kept in front of them.
		while(!dec.finishedBy(seq_of_nr)) 
		{
			final QAsnExPfmCPSupportFB tmp = new QAsnExPfmCPSupportFB();
			tmp.deserialize(dec);  
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: QAsnExPfmCPSupportFBList --");
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e=elements();e.hasMoreElements();)
		{
			// The comma line goes between elements only. For a single element, no comma is
			// printed, only the newline added after the last one.
			if(!nonePrinted)
				os.println(',');
			nonePrinted=false;
		
			for(int ii=0;ii<indent+2;ii++)
				os.print(' ');
			((QAsnExPfmCPSupportFB)e.nextElement()).print(os,indent+2);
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
