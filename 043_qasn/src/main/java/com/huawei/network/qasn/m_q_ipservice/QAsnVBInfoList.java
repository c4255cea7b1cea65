/*
 * Holds an ordered list of QAsnVBInfo elements that can be encoded as a SEQUENCE OF, decoded back,
 * or printed as indented text. serialize opens the sequence on the encoder, lets each element
 * write itself in Vector order, then closes it with the number the open call returned. deserialize
 * does the same in reverse: it creates, decodes and appends elements until the decoder reports
 * that sequence finished. toString captures print at indent 0 in memory.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVBInfoList extends Vector
	implements FStruct
{
	public QAsnVBInfoList()
        {
	}
   	/**
   	 * Shallow copy: the new list holds the very same QAsnVBInfo objects as arg, so a change made
   	 * to an element through either list shows in both; an element of any other type fails the
   	 * cast.
   	 */
   	public QAsnVBInfoList(QAsnVBInfoList arg)
        {
	    Enumeration e = arg.elements();
	    while(e.hasMoreElements())
            {
	        addElement((QAsnVBInfo)e.nextElement());
	    }
	}
	public void serialize(Encoder enc)
	    throws FStruException
        {
            // The number returned here identifies this open sequence and must be handed to
            // finishedBy after the last element so the matching sequence is closed.
            int seq_of_nr = enc.serializeSequenceOf();

            Enumeration e = elements();
            while(e.hasMoreElements()) {
                ((QAsnVBInfo)e.nextElement()).serialize(enc);
            }
            enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
	    throws FStruException
        {
            // Decoded elements are appended after any already held, so decoding into a non-empty
            // list keeps the old elements in front.
            int seq_of_nr = dec.deserializeSequenceOf();

            while(!dec.finishedBy(seq_of_nr)) {
                QAsnVBInfo tmp = new QAsnVBInfo();
                tmp.deserialize(dec);
                addElement(tmp);
	    }
        }     

	public void print(PrintStream os,
                          int indent) {
            // Used so the comma separator goes before every element except the first.
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            Enumeration e = elements();
            while(e.hasMoreElements()) {
                if (!nonePrinted) os.println(',');
                nonePrinted = false;
                for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
                ((QAsnVBInfo)e.nextElement()).print(os, indent + 2);
                // Example at indent 0 with two elements: header line, two spaces and the first
                // element, a comma and line break, two spaces and the second element, a line
                // break, then '}'; an empty list prints just the header line and '}'.
                if (!e.hasMoreElements()) os.println();
            }
            for (int ii = 0; ii < (indent); ii++) os.print(' ');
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
