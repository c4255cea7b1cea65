/*
 * Ordered list of QAsnTTPIndex keys that converts to and from an Encoder/Decoder stream as a
 * SEQUENCE OF, with an indented text form. serialize takes a marker from serializeSequenceOf,
 * writes each index in order and closes with that marker. deserialize decodes a new index for each
 * entry until dec.finishedBy reports that marker's end. Each index handles its own optional
 * fields, so this class deals only with framing and separators.
 */
package com.huawei.network.qasn.m_q_inventory_ttp;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTTPIndexList extends java.util.Vector implements FStruct
{
    public QAsnTTPIndexList()
    {
    }

    /**
     * Only the list is new; it refers to the same QAsnTTPIndex objects that arg holds.
     */
    public QAsnTTPIndexList(QAsnTTPIndexList arg)
    {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
        {
            addElement((QAsnTTPIndex)e.nextElement());
        }
    }

    @Override
	public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        // Each element is cast to QAsnTTPIndex, so any other type added through the Vector API
        // makes this throw ClassCastException.
        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            ((QAsnTTPIndex)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
	public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoded indexes are appended to the current contents, so the list must start empty to
        // hold only what was decoded.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnTTPIndex tmp;

            tmp = new QAsnTTPIndex();
            tmp.deserialize(dec);

            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            // Separators go between elements only; for example, two indexes at indent 2 print each
            // body at indent 4, with a comma after the first and a newline after the second.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            ((QAsnTTPIndex)e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements())
            {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    @Override
	public String toString()
    {
        // Output is collected in memory and decoded with the platform default charset after ps is
        // closed.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
