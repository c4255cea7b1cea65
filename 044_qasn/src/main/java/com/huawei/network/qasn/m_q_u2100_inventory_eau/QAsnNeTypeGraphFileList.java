/*
 * Wraps a list of QAsnNeTypeGraphFile entries so the whole list can be encoded and decoded as a
 * single SEQUENCE OF and printed as text. The list opens the sequence and lets each entry write or
 * read its own content. It then closes the sequence with the number it was given on opening.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Type Definition [m.q.u2100.inventory.eau.QAsnNeTypeGraphFileList]
 */
public class QAsnNeTypeGraphFileList
    extends Vector
    implements FStruct
{
    public QAsnNeTypeGraphFileList()
    {
    }

    public QAsnNeTypeGraphFileList(QAsnNeTypeGraphFileList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((QAsnNeTypeGraphFile)((QAsnNeTypeGraphFile)e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnNeTypeGraphFile)((QAsnNeTypeGraphFile)e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // The decoder returns the number of the sequence it just entered, and finishedBy with that
        // number is the loop test that stops reading entries.
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnNeTypeGraphFile tmp = new QAsnNeTypeGraphFile();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // nonePrinted puts a comma before every entry except the first, so the last entry ends
        // with a bare newline instead.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }

            nonePrinted = false;

            // Entries are indented two spaces past the caller's indent and receive indent + 2
            // themselves, so nested structures shift right by two per level.
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            ((QAsnNeTypeGraphFile)((QAsnNeTypeGraphFile)e.nextElement())).print(os, indent + 2);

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

    public String toString()
    {
        java.io.ByteArrayOutputStream	baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream		ps = new java.io.PrintStream(baos);

        print(ps);

        ps.close();

        return baos.toString();
    }
}
