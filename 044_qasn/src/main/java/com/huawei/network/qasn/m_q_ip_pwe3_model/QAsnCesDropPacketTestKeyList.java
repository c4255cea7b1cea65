/*
 * Holds QAsnCesDropPacketTestKey entries in a Vector and converts them to and from an fstru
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

public class QAsnCesDropPacketTestKeyList extends Vector implements FStruct
{
    /**
     * Constructs an empty list
     */
    public QAsnCesDropPacketTestKeyList()
    {
    }

    /**
     * The copy constructor
     */
    public QAsnCesDropPacketTestKeyList(QAsnCesDropPacketTestKeyList arg)
    {
	// The new list holds the same element objects as arg rather than copies of them.
	Enumeration e = arg.elements();
	while (e.hasMoreElements())
	{
	    addElement((QAsnCesDropPacketTestKey) e.nextElement());
	}
    }

    public void serialize(Encoder enc) throws FStruException
    {
	// The number returned here must be passed back to finishedBy after the last element to close
	// the sequence.
	int seq_of_nr = enc.serializeSequenceOf();
	Enumeration e;
	e = elements();
	while (e.hasMoreElements())
	{
	    ((QAsnCesDropPacketTestKey) e.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
	int seq_of_nr = dec.deserializeSequenceOf();
	// Decoded elements are added after any the list already holds, and the loop runs until
	// finishedBy reports the sequence closed.
	while (!dec.finishedBy(seq_of_nr))
	{
	    QAsnCesDropPacketTestKey tmp = new QAsnCesDropPacketTestKey();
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
	    // A comma and newline go before each element except the first. An empty list prints just
	    // the header line and the closing brace.
	    if (!nonePrinted)
	    {
		os.println(',');
	    }
	    nonePrinted = false;

	    for (i = 0; i < indent + 2; ++i)
	    {
		os.print(' ');
	    }
	    ((QAsnCesDropPacketTestKey) e.nextElement()).print(os, indent + 2);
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
