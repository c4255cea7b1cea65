/*
 * Keeps QAsnWDMOBJLOCAL records in a Vector and encodes, decodes and prints them as one
 * sequence-of element. deserialize appends to any records already held.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnWDMOBJLOCALList extends Vector implements FStruct  {

	/*
	 methods
	 */

	public QAsnWDMOBJLOCALList()
	{
	}

	/**
	 * Shallow copy: both lists hold the same record objects, so a change made through one shows in
	 * the other.
	 */
	public QAsnWDMOBJLOCALList(QAsnWDMOBJLOCALList arg)
	{
		Enumeration e = arg.elements();
		while( e.hasMoreElements() )
		{
			this.addElement((QAsnWDMOBJLOCAL)((QAsnWDMOBJLOCAL)e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while( e.hasMoreElements() )
		{
			((QAsnWDMOBJLOCAL)((QAsnWDMOBJLOCAL)e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Here finishedBy serves as the loop test, so an empty sequence adds nothing.
		while( ! dec.finishedBy(seq_of_nr) )
		{
			QAsnWDMOBJLOCAL tmp = new QAsnWDMOBJLOCAL();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) 
	{
		boolean nonePrinted = true;
		int ii;
		// An empty list prints this header line and then '}'; elements are separated by ',' and a
		// newline, and only the last is followed by a bare newline.
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while( e.hasMoreElements() )
		{
			if( !nonePrinted )
			{
				os.println(',');
			}
			nonePrinted = false;
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			((QAsnWDMOBJLOCAL)((QAsnWDMOBJLOCAL)e.nextElement())).print(os, indent+2);
			if( ! e.hasMoreElements() )
			{
				os.println();
			}
		}
		for( ii=0; ii<indent; ii++ )
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) 
	{
		this.print(os, 0);
	}

	public String toString() 
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
