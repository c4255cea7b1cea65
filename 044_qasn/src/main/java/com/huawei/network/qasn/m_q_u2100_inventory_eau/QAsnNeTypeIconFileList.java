/*
 * Represents an ordered sequence of QAsnNeTypeIconFile items, written and read as one SEQUENCE OF,
 * with per-item encoding left to QAsnNeTypeIconFile. Decoding rebuilds each item as a new object
 * and appends it. The text dump nests each item's own print output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Type Definition [m.q.u2100.inventory.eau.QAsnNeTypeIconFileList]
 */
public class QAsnNeTypeIconFileList
    extends Vector
    implements FStruct
{
    public QAsnNeTypeIconFileList()
    {
    }

    /**
     * The new list holds the same item objects as arg, in the same order.
     */
    public QAsnNeTypeIconFileList(QAsnNeTypeIconFileList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((QAsnNeTypeIconFile)((QAsnNeTypeIconFile)e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        // Items are written in Vector order, which is the order a later deserialize appends them
        // back in.
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnNeTypeIconFile)((QAsnNeTypeIconFile)e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before every read, so an empty encoded sequence ends the loop at
        // once without creating any item.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnNeTypeIconFile tmp = new QAsnNeTypeIconFile();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();)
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

            ((QAsnNeTypeIconFile)((QAsnNeTypeIconFile)e.nextElement())).print(os, indent + 2);

            if (!e.hasMoreElements())
            {
                os.println();
            }
        }

        // The closing brace lines up with the caller's indent while items sit two spaces further
        // in; for example, indent 4 puts items at column 6 and the brace at column 4.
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

    public String toString()
    {
        java.io.ByteArrayOutputStream	baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream		ps = new java.io.PrintStream(baos);

        print(ps);

        ps.close();

        return baos.toString();
    }
}
