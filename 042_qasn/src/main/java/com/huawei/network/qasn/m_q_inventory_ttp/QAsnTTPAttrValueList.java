/*
 * Ordered list of QAsnTTPAttrValue results that converts to and from an Encoder/Decoder stream as
 * a SEQUENCE OF and prints as indented text. serialize takes a marker from serializeSequenceOf,
 * writes each element in order and closes with that marker. deserialize builds a new element for
 * each entry until dec.finishedBy reports that marker's end. Each element encodes and prints
 * itself, so this class handles only the framing and the separators.
 */
package com.huawei.network.qasn.m_q_inventory_ttp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTTPAttrValueList extends java.util.Vector implements FStruct
{
    public QAsnTTPAttrValueList()
    {
    }

    /**
     * The new list holds the same QAsnTTPAttrValue objects as arg, not copies of them.
     */
    public QAsnTTPAttrValueList(QAsnTTPAttrValueList arg)
    {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
        {
            addElement((QAsnTTPAttrValue)e.nextElement());
        }
    }

    @Override
	public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        // Each element is cast to QAsnTTPAttrValue, so a foreign object put in through the Vector
        // API makes serialize throw ClassCastException.
        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            ((QAsnTTPAttrValue)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
	public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // New elements are appended after any that are already present, so existing contents
        // survive a decode.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnTTPAttrValue tmp;

            tmp = new QAsnTTPAttrValue();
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
            // Commas go only between elements, so with three elements the first two lines end in a
            // comma and the last ends in a newline; an empty list prints just the header, then the
            // indent and "}".
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            ((QAsnTTPAttrValue)e.nextElement()).print(os, indent + 2);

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
        // Output is collected in memory and decoded with the platform default charset once ps is
        // closed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
