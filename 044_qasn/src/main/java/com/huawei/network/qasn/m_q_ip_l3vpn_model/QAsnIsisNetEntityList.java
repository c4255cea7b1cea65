/*
 * Keeps an ordered, growable list of QAsnIsisNetEntity elements and moves it through the fstru
 * Encoder and Decoder as one sequence-of. Each element encodes itself in list order between the
 * opening call and finishedBy, which takes the number that call returned. print and toString
 * render the same list as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIsisNetEntityList extends Vector implements FStruct
{
	public QAsnIsisNetEntityList()
	{
	}

	/**
	 * This is a shallow copy that shares element objects with arg; an element of any other type
	 * throws ClassCastException.
	 */
	public QAsnIsisNetEntityList( QAsnIsisNetEntityList arg )
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnIsisNetEntity) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnIsisNetEntity)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		QAsnIsisNetEntity tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each loop pass decodes one new entity and appends it after any existing elements, and
		// the loop stops when the decoder reports that the sequence has ended.
		while( !dec.finishedBy(seq_of_nr) )
		{
			tmp = new QAsnIsisNetEntity();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(PrintStream os,int indent)
	{
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	Enumeration e = elements();
	while (e.hasMoreElements()){
	// A comma precedes every element but the first, so an empty list prints just the header line
	// followed by the closing brace.
	if (!nonePrinted)
	os.println(',');
	nonePrinted = false;
	for(int ii=0;ii<indent+2;ii++)
	os.print(' ');
	((QAsnIsisNetEntity)e.nextElement()).print(os,indent+2);
	if (!e.hasMoreElements()) os.println();
	}
	for(int ii =0;ii<indent;ii++)
	os.print(' ');
	os.print('}');
	}

	public void print(PrintStream os)
	{
		print (os,0);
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
