/*
 * Keeps QAsnUniResResult entries in a Vector and encodes, decodes and prints them as one
 * sequence-of by calling each entry's own serialize, deserialize and print. Every element is cast
 * to QAsnUniResResult, so an element of another type raises a ClassCastException during copying,
 * encoding or printing.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings("serial")
public class QAsnUniResResultList extends Vector implements FStruct
{
    public QAsnUniResResultList()
    { }

    /**
     * Copies the element references in order. The QAsnUniResResult objects themselves are shared
     * between arg and the new list.
     */
    public QAsnUniResResultList(QAsnUniResResultList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnUniResResult)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Elements are encoded in Vector order, and deserialize appends them back in that same
        // order.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnUniResResult)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends when dec.finishedBy reports the end of the sequence-of opened above. An
        // empty encoded list adds nothing, and decoding into a non-empty list appends to what is
        // already there.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnUniResResult tmp = new QAsnUniResResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // nonePrinted puts a comma before every element except the first. The newline after the
        // last element comes from the hasMoreElements check, so a list of one prints the header,
        // that element, a newline and "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++)
                os.print(' ');
            ((QAsnUniResResult)e.nextElement()).print(os,indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++)
        os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
