/*
 * Holds an ordered list of QAsnSncELine entries and converts it to and from a SEQUENCE OF
 * structure through the FStruct Encoder and Decoder. Serialization opens a sequence-of frame, has
 * each element write itself in list order, and then closes the frame with the number the encoder
 * returned. Deserialization reads elements until the decoder reports the frame finished. Printing
 * and toString produce an indented text dump. Because the class extends a raw Vector, any element
 * type can be added, but every method casts elements to QAsnSncELine.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncELineList extends Vector implements FStruct
{
    
	public QAsnSncELineList()
	{
	    
	}
	
	/**
	 * Copies element references rather than cloning them, so both lists share the same
	 * QAsnSncELine objects.
	 */
	public QAsnSncELineList(QAsnSncELineList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnSncELine) e.nextElement());
		}
	}

	/**
	 * Elements are written in Vector order. A non-QAsnSncELine element throws ClassCastException
	 * partway through, after the frame has been opened.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
	    
	    int seq_of_nr = enc.serializeSequenceOf();
		
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnSncELine) e.nextElement()).serialize(enc);
        }

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
    {
	    // New elements are appended after any existing contents, so deserializing into a non-empty
	    // list keeps the old entries at the front.
	    int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnSncELine tmp = new QAsnSncELine();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Each element is indented by indent+2. A comma and newline go between elements, and only the
	 * last element is followed by a bare newline. For an empty list, the header line is followed
	 * directly by the indented closing brace.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
        boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
				os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
            ((QAsnSncELine) e.nextElement()).print(os, indent + 2);
			if(!e.hasMoreElements())
            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Bytes are turned back into a String with the platform default charset, the same one
	 * PrintStream used to write them.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
