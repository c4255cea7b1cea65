/*
 * Holds an ordered list of QAsnVLanForwardPort entries and carries it through an encoded SEQUENCE
 * OF or indented text. serialize opens the sequence, has each port write its own nested sequence
 * in Vector order, and closes with the number the open call returned. deserialize mirrors that,
 * adding one new port per turn until the decoder reports the sequence finished. toString captures
 * print at indent 0.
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

public class QAsnVLanForwardPortList extends Vector
	implements FStruct
{
	public QAsnVLanForwardPortList()
        {
	}
   	/**
   	 * Shallow copy: both lists share the same QAsnVLanForwardPort objects, so changing a port
   	 * through one is seen through the other.
   	 */
   	public QAsnVLanForwardPortList(QAsnVLanForwardPortList arg)
        {
	    Enumeration e = arg.elements();
	    while(e.hasMoreElements())
            {
	        addElement((QAsnVLanForwardPort)e.nextElement());
	    }
	}
	public void serialize(Encoder enc)
	    throws FStruException
        {
            // This number must be passed to finishedBy after the last port to close the right
            // sequence.
            int seq_of_nr = enc.serializeSequenceOf();

            Enumeration e = elements();
            while(e.hasMoreElements()) {
                ((QAsnVLanForwardPort)e.nextElement()).serialize(enc);
            }
            enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
	    throws FStruException
        {
            int seq_of_nr = dec.deserializeSequenceOf();

            // Ports are appended, so decoding into a list that already holds ports keeps them
            // ahead of the decoded ones.
            while(!dec.finishedBy(seq_of_nr)) {
                QAsnVLanForwardPort tmp = new QAsnVLanForwardPort();
                tmp.deserialize(dec);
                addElement(tmp);
	    }
        }     

	public void print(PrintStream os,
                          int indent) {
            // Used to write a comma before every port except the first.
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            Enumeration e = elements();
            while(e.hasMoreElements()) {
                if (!nonePrinted) os.println(',');
                nonePrinted = false;
                for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
                ((QAsnVLanForwardPort)e.nextElement()).print(os, indent + 2);
                // With one port at indent 2 the output is the header, four spaces and the port
                // printed at indent 4, a line break, two spaces and '}'.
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
