/*
 * Keeps an ordered, growable list of QAsnIsisInstance elements and writes or reads it through the
 * fstru Encoder and Decoder as one sequence-of. Each element encodes itself in list order between
 * the opening call and finishedBy, which takes the number that the opening call returned. print
 * and toString render the same list as indented text.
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

public class QAsnIsisInstanceList extends Vector implements FStruct
{
	public QAsnIsisInstanceList()
	{
	}

	/**
	 * This is a shallow copy: the new list holds the same element objects as arg, and an element
	 * of any other type throws ClassCastException.
	 */
	public QAsnIsisInstanceList( QAsnIsisInstanceList arg )
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnIsisInstance) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnIsisInstance)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		QAsnIsisInstance tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decodes new elements and appends them after any already held, until the decoder reports
		// that the sequence is closed.
		while( !dec.finishedBy(seq_of_nr) )
		{
			tmp = new QAsnIsisInstance();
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
	// Commas go only between elements, so two elements at indent 0 print as the header line, then
	// "  A,", then "  B", then "}".
	if (!nonePrinted)
	os.println(',');
	nonePrinted = false;
	for(int ii=0;ii<indent+2;ii++)
	os.print(' ');
	((QAsnIsisInstance)e.nextElement()).print(os,indent+2);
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
