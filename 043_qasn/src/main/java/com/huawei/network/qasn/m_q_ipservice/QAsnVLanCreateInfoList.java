/*
 * Holds an ordered list of QAsnVLanCreateInfo entries and moves it through an encoded SEQUENCE OF
 * or indented text. serialize opens the sequence, has each entry write itself in Vector order, and
 * closes with the number the open call returned. deserialize creates, decodes and appends one
 * entry per turn until the decoder says that sequence is finished. toString renders print at
 * indent 0 into a string.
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

public class QAsnVLanCreateInfoList extends Vector
	implements FStruct
{
	public QAsnVLanCreateInfoList()
        {
	}
   	/**
   	 * Shallow copy: the new list refers to the same QAsnVLanCreateInfo objects as arg, so edits to
   	 * an entry appear in both lists.
   	 */
   	public QAsnVLanCreateInfoList(QAsnVLanCreateInfoList arg)
        {
	    Enumeration e = arg.elements();
	    while(e.hasMoreElements())
            {
	        addElement((QAsnVLanCreateInfo)e.nextElement());
	    }
	}
	public void serialize(Encoder enc)
	    throws FStruException
        {
            // The returned number ties the closing finishedBy call to this particular sequence.
            int seq_of_nr = enc.serializeSequenceOf();

            Enumeration e = elements();
            while(e.hasMoreElements()) {
                ((QAsnVLanCreateInfo)e.nextElement()).serialize(enc);
            }
            enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
	    throws FStruException
        {
            int seq_of_nr = dec.deserializeSequenceOf();

            // The loop ends only when the decoder reports this sequence finished; decoded entries
            // go after any already in the list.
            while(!dec.finishedBy(seq_of_nr)) {
                // A fresh entry is needed each turn, since every decoded one is kept in the list.
                QAsnVLanCreateInfo tmp = new QAsnVLanCreateInfo();
                tmp.deserialize(dec);
                addElement(tmp);
	    }
        }     

	public void print(PrintStream os,
                          int indent) {
            // Tracks whether a separator is due, so commas appear only between entries.
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            Enumeration e = elements();
            while(e.hasMoreElements()) {
                if (!nonePrinted) os.println(',');
                nonePrinted = false;
                for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
                ((QAsnVLanCreateInfo)e.nextElement()).print(os, indent + 2);
                // After the last entry a line break is written so the closing brace starts its own
                // line; an empty list prints only the header and '}'.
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
