/*
 * Keeps an ordered list of QAsnVlanIDSection records, inherited from Vector, and encodes it as a
 * SEQUENCE OF by delegating each element's encoding, decoding and printing to the element itself.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanIDSectionList extends java.util.Vector<QAsnVlanIDSection> implements FStruct
{
    public QAsnVlanIDSectionList()
    {
    }

    /**
     * This is a shallow copy: the new list holds the same element objects as arg, so a change made
     * to an element through either list shows in both.
     */
    public QAsnVlanIDSectionList(QAsnVlanIDSectionList arg)
    {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnVlanIDSection)(QAsnVlanIDSection)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Elements are encoded in list order inside one SEQUENCE OF, which finishedBy closes after
        // the last one.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnVlanIDSection)(QAsnVlanIDSection)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy works as the loop test: elements are decoded until the decoder reports
        // the end of this SEQUENCE OF, so an empty encoded list adds nothing. Decoded elements are
        // appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnVlanIDSection tmp = new QAsnVlanIDSection();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // nonePrinted puts the comma before every element except the first. The newline after the
        // last element is written inside the loop, so an empty list at indent 0 prints the header
        // line followed directly by a closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            ((QAsnVlanIDSection)(QAsnVlanIDSection)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
