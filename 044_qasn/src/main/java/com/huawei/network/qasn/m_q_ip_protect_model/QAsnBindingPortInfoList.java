/*
 * Holds an ordered list of QAsnBindingPortInfo records in a Vector and encodes it as a SEQUENCE
 * OF, writing and reading each element through its own serialize and deserialize in list order.
 * print and toString render the elements as a comma-separated indented block.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBindingPortInfoList extends Vector implements FStruct
{

    public QAsnBindingPortInfoList()
    {
    }

    /**
     * The new list holds the same element objects as arg, not copies, so a change to an element
     * shows through both lists; every element must be a QAsnBindingPortInfo or the cast throws.
     */
    public QAsnBindingPortInfoList(QAsnBindingPortInfoList arg)
    {
        QAsnBindingPortInfo tmpObj;
        Enumeration e;

        e = arg.elements();
        while( e.hasMoreElements() ) {
            tmpObj = (QAsnBindingPortInfo) e.nextElement();
            addElement(tmpObj);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr;
        QAsnBindingPortInfo   obj;
        Enumeration e;

        // The returned number must reach finishedBy after the last element so the SEQUENCE OF
        // closes at the right place.
        seq_of_nr = enc.serializeSequenceOf();
        e = elements();
        while( e.hasMoreElements() ) {
            obj = (QAsnBindingPortInfo) e.nextElement();
            obj.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;
        QAsnBindingPortInfo   tmp;

        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test and stays false while elements remain, so an empty SEQUENCE
        // OF adds nothing. Decoded elements are appended after any the list already holds.
        while( dec.finishedBy(seq_of_nr) == false ) {
            tmp = new QAsnBindingPortInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        boolean  nonePrinted = true;
        QAsnBindingPortInfo   obj;
        Enumeration e;

        os.println("{ -- SEQUENCE OF --");
        e = elements();
        while( e.hasMoreElements() ) {
            // Commas go between elements only; the last element is followed by a newline, and an
            // empty list prints just the header and closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii=0; ii<(indent+2); ii++)
                os.print(' ');
            obj = (QAsnBindingPortInfo) e.nextElement();
            obj.print(os,indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Captures print at indent 0 in a buffer; closing the stream flushes it before the bytes are
     * turned into a string.
     */
    public String toString()
    {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String str;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        print(ps);
        ps.close();
        str = baos.toString();

        return str;
    }
}
