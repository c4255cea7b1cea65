/*
 * Holds an ordered, growable list of QAsnNeIDLabelNum elements and moves it through an Encoder or
 * Decoder as a SEQUENCE OF, with each element encoding itself between the opening call and
 * finishedBy. The print methods render the same list as an indented text block, and toString
 * captures that text in memory.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeIDLabelNumList extends Vector
	implements FStruct
{

public QAsnNeIDLabelNumList()
{
}

/**
 * Shallow copy: the new list holds the same element objects as arg, so a change made to an element
 * through either list shows in both.
 */
public QAsnNeIDLabelNumList(QAsnNeIDLabelNumList arg)
{
	Enumeration e = arg.elements();
	while(e.hasMoreElements())
	{
		addElement((QAsnNeIDLabelNum)((QAsnNeIDLabelNum)e.nextElement()));
	}
}

public void serialize(Encoder enc)
throws FStruException
{
	int seq_of_nr = enc.serializeSequenceOf();
	Enumeration e = elements();
	while(e.hasMoreElements())
	{
		((QAsnNeIDLabelNum)((QAsnNeIDLabelNum)e.nextElement()))
			.serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec)
throws FStruException
{
	// Decoded elements are appended to whatever the list already holds. The loop keeps decoding
	// until finishedBy reports that the sequence opened here is done.
	int seq_of_nr = dec.deserializeSequenceOf();
	while(!dec.finishedBy(seq_of_nr))
	{
		QAsnNeIDLabelNum tmp = new QAsnNeIDLabelNum();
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
		if(nonePrinted == false)
		{
			os.println(',');
		}
		nonePrinted = false;
		for(int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		((QAsnNeIDLabelNum)((QAsnNeIDLabelNum)e.nextElement()))
			.print(os, indent+2);
		if(e.hasMoreElements() == false)
		{
			os.println();
		}
	}
	for(int ii=0; ii<indent; ii++)
	{
		os.print(' ');
	}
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
