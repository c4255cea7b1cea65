/*
 * Keeps an ordered list of QAsnExPfmCPSupDynFB records as an ASN.1 SEQUENCE OF by extending the
 * raw Vector. Because the Vector is raw, any object can be added, but serialize and print cast
 * each element and throw ClassCastException on any other type. serialize writes the elements in
 * Vector order. deserialize reads records until the decoder reports the end of the sequence and
 * appends each one.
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
public class QAsnExPfmCPSupDynFBList
	extends Vector
	implements FStruct
{
	/**
	 *Constructor
	 */
	public QAsnExPfmCPSupDynFBList()
	{
		super();
	}

	/**
	 *Constructor withe copy factory; the elements are shared, not cloned.
	 *@param arg the QAsnExPfmCPSupDynFBList object whose data will be copied
	 */
	public QAsnExPfmCPSupDynFBList(QAsnExPfmCPSupDynFBList arg)
	{
		super();
		for(Enumeration e=arg.elements();e.hasMoreElements();)
			addElement((QAsnExPfmCPSupDynFB)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_of_nr = enc.serializeSequenceOf();
		for(Enumeration e=elements();e.hasMoreElements();)
			((QAsnExPfmCPSupDynFB)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves as the loop test, so the body runs only while data for this SEQUENCE
		// OF remains. An empty encoded list adds nothing, and decoded records are appended after
		// any elements the list already holds.
		while(!dec.finishedBy(seq_of_nr)) 
		{
			final QAsnExPfmCPSupDynFB tmp = new QAsnExPfmCPSupDynFB();
			tmp.deserialize(dec);  
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: QAsnExPfmCPSupDynFBList --");
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e=elements();e.hasMoreElements();)
		{
			// The flag writes a comma line before every element except the first. With two
			// elements, the first is followed by ',' and a newline, and the second is followed
			// only by the newline from the last-element check before the closing '}'.
			if(!nonePrinted)
				os.println(',');
			nonePrinted=false;
		
			for(int ii=0;ii<indent+2;ii++)
				os.print(' ');
			((QAsnExPfmCPSupDynFB)e.nextElement()).print(os,indent+2);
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
