/*
 * A Vector of QAsnNWATMBindPath elements, encoded as a SEQUENCE OF. serialize walks the elements
 * in index order and lets each one write itself between the open and close markers. deserialize
 * keeps creating and decoding new elements until the decoder reports that the sequence is
 * finished. Each element is cast to QAsnNWATMBindPath, so adding any other type makes serialize,
 * print or the copy constructor throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_nw_atmvctrunkbind;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNWATMBindPathList extends Vector implements FStruct
{
	public QAsnNWATMBindPathList()
	{
	}


	/**
	 * This is a shallow copy: the new list holds the same element objects as arg, so a change to
	 * an element made through one list shows through the other.
	 */
	public QAsnNWATMBindPathList(QAsnNWATMBindPathList arg)
	{
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
		{
			addElement((QAsnNWATMBindPath)e.nextElement());
		}
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			QAsnNWATMBindPath tmp = (QAsnNWATMBindPath)e.nextElement();
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. Decoded
		// elements are appended after any the list already holds.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnNWATMBindPath tmp = new QAsnNWATMBindPath();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}


	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			// Commas go only between elements. For two elements the output is the header, the
			// first element, ",\n", the indent, the second element, then a newline before the
			// closing brace.
			if(!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for(int ii=0; ii<indent+2; ++ii) os.print(' ');
			((QAsnNWATMBindPath)e.nextElement()).print(os, indent+2);
			if(!e.hasMoreElements()) os.println();
		}
		for(int ii=0; ii<indent; ++ii) os.print(' ');
		os.print('}');
	}



	public void print(PrintStream os)
	{
		print(os, 0);
	}



	/**
	 * Returns a string representation of the contents of this class, as an
	 * ASN.1 value.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
}
