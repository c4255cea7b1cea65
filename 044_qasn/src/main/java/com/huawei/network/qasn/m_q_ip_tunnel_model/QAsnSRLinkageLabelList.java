/*
 * Holds an ordered list of QAsnSRLinkageLabel elements and converts it to and from an fstru
 * SEQUENCE OF, with each element encoding itself in list order. print renders the list as indented
 * text, and toString captures that text in a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSRLinkageLabelList extends Vector implements FStruct
{
    public QAsnSRLinkageLabelList()
    {
        super();
    }

    /**
     * The new list holds the same element objects as arg, in the same order; the elements
     * themselves are not copied.
     */
    public QAsnSRLinkageLabelList(QAsnSRLinkageLabelList arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements();) { addElement((QAsnSRLinkageLabel)((QAsnSRLinkageLabel) e.nextElement())); }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) { ((QAsnSRLinkageLabel) e.nextElement()).serialize(enc); }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until the decoder reports that the SEQUENCE OF opened above is done; each
        // one is appended after any elements the list already holds.
        while (! dec.finishedBy(seq_of_nr))
        {
            QAsnSRLinkageLabel tmp = new QAsnSRLinkageLabel();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        // Example with two elements at indent 0: the header line, then "  <first>," and "
        // <second>" on their own lines, then "}"; an empty list prints only the header and the
        // brace.
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (! nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnSRLinkageLabel) e.nextElement()).print(os, indent + 2);
            if (! e.hasMoreElements()) os.println();
        }

        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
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
