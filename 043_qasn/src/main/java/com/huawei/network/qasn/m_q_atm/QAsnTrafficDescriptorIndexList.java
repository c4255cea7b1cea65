/*
 * An ordered list of traffic descriptor index pairs, stored in the inherited raw Vector, that
 * encodes as a sequence-of and prints as a nested block. Every element must be a
 * QAsnTrafficDescriptorIndex, because serialize and print cast each one and any other type fails
 * with ClassCastException. deserialize reads elements until the decoder reports the sequence-of
 * finished, so the count comes from the encoding and no length is stored.
 */
package com.huawei.network.qasn.m_q_atm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTrafficDescriptorIndexList extends java.util.Vector implements FStruct
{
    public QAsnTrafficDescriptorIndexList()
    {
        super();
    }

    /**
     * Copies only the list structure. The new list holds the same element objects, so a change to
     * an element's fields shows through both lists.
     */
    public QAsnTrafficDescriptorIndexList(QAsnTrafficDescriptorIndexList arg)
    {
        super();
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnTrafficDescriptorIndex)((QAsnTrafficDescriptorIndex)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            ((QAsnTrafficDescriptorIndex)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is tested before each element, so an empty encoded list adds nothing. Decoded
        // elements are appended after any already present.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnTrafficDescriptorIndex tmp = new QAsnTrafficDescriptorIndex();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and line break, and the last one is followed by a plain
     * newline. An empty list prints just the header line and the closing brace.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        java.util.Enumeration e;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        e = this.elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            ((QAsnTrafficDescriptorIndex)e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
} // QAsnTrafficDescriptorIndexList
