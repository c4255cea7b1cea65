/*
 * A Vector of QAsnSpeedLevel entries that encodes and decodes as a sequence-of through the fstru
 * Encoder and Decoder. serialize opens the sequence-of, has each entry serialize itself in order,
 * and closes it with the number that serializeSequenceOf returned. deserialize appends fresh
 * entries until the decoder reports the sequence finished. print lays the entries out two spaces
 * deeper than the list's own indent, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_trans_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSpeedLevelList extends Vector implements FStruct
{
    public QAsnSpeedLevelList()
    {
    }

    /**
     * Only references are copied, so both lists share the same QAsnSpeedLevel objects. An element
     * of another type throws ClassCastException.
     */
    public QAsnSpeedLevelList(QAsnSpeedLevelList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            addElement((QAsnSpeedLevel) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((QAsnSpeedLevel) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoded entries are appended after any elements already present. Each entry reads its
        // own level and levelName before the loop tests finishedBy again.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSpeedLevel tmp = new QAsnSpeedLevel();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os,
                      int indent)
    {
        // Commas separate entries, and a newline follows the last one. For two entries at indent
        // 2, each entry line starts with four spaces and the closing brace with two.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            if (!nonePrinted)
            {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            ((QAsnSpeedLevel) e.nextElement()).print(os, indent + 2);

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
