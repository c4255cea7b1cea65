/*
 * Holds QAsnCesPwBWRelatedAttr entries in a Vector and converts them to and from an fstru
 * sequence-of. Each element encodes or decodes itself between the opening call and finishedBy.
 * print and toString render the list as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCesPwBWRelatedAttrList extends Vector implements FStruct
{
    /**
     * Constructs an empty list
     */
    public QAsnCesPwBWRelatedAttrList()
    {
    }

    /**
     * The copy constructor
     */
    public QAsnCesPwBWRelatedAttrList(QAsnCesPwBWRelatedAttrList arg)
    {
	// The copy keeps the same element objects as arg, and an element of another type makes the
	// cast throw ClassCastException.
	Enumeration e = arg.elements();
	while (e.hasMoreElements())
	{
	    addElement((QAsnCesPwBWRelatedAttr) e.nextElement());
	}
    }

    public void serialize(Encoder enc) throws FStruException
    {
	// The number returned here opens the sequence-of and must be passed back to finishedBy once
	// every element is written.
	int seq_of_nr = enc.serializeSequenceOf();
	Enumeration e;
	e = elements();
	while (e.hasMoreElements())
	{
	    ((QAsnCesPwBWRelatedAttr) e.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
	int seq_of_nr = dec.deserializeSequenceOf();
	// Each pass decodes one new QAsnCesPwBWRelatedAttr and appends it after any existing entries.
	// The loop stops when finishedBy reports the sequence closed.
	while (!dec.finishedBy(seq_of_nr))
	{
	    QAsnCesPwBWRelatedAttr tmp = new QAsnCesPwBWRelatedAttr();
	    tmp.deserialize(dec);
	    addElement(tmp);
	}
    }

    public void print(PrintStream os, int indent)
    {
	int i;
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	Enumeration e = elements();
	while (e.hasMoreElements())
	{
	    // A separator goes before every element except the first, and a newline goes after the
	    // last. An empty list prints the header line and then the closing brace.
	    if (!nonePrinted)
	    {
		os.println(',');
	    }
	    nonePrinted = false;

	    for (i = 0; i < indent + 2; ++i)
	    {
		os.print(' ');
	    }
	    ((QAsnCesPwBWRelatedAttr) e.nextElement()).print(os, indent + 2);
	    if (!e.hasMoreElements())
	    {
		os.println();
	    }
	}

	for (i = 0; i < indent; ++i)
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
