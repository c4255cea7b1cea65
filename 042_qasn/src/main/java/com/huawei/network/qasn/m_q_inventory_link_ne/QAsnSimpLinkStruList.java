/*
 * Holds an ordered list of QAsnSimpLinkStru entries and converts it to and from a SEQUENCE OF
 * encoding, and also to a readable dump. serialize opens a sequence-of on the encoder, has each
 * element write itself in list order, then closes the block with the number the open call
 * returned. deserialize mirrors this and builds one new element per encoded entry until the
 * decoder reports the end of the block. print and toString share one indented layout, and
 * enclosing types reach it through print(os, indent).
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF 型构造函数
 */
public class QAsnSimpLinkStruList extends Vector implements FStruct
{
    public QAsnSimpLinkStruList()
    {
    }

    /**
     * The new list holds the same element objects as arg, not copies, so a change to a field of an
     * element shows through both lists.
     */
    public QAsnSimpLinkStruList(QAsnSimpLinkStruList arg)
    {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
        {
            addElement((QAsnSimpLinkStru)
                           ((QAsnSimpLinkStru) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            ((QAsnSimpLinkStru) e.nextElement()).serialize(enc);
        }

        // Closing with the number from serializeSequenceOf pairs this end with its own start, even
        // when elements open nested blocks of their own.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // An empty encoded sequence reads no elements; decoded entries are appended after any
        // elements this list already holds.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSimpLinkStru tmp = new QAsnSimpLinkStru();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            // Writes the separator before every element except the first, so two elements at
            // indent 0 print as "{ -- SEQUENCE OF --", "  <a>,", "  <b>", "}" on four lines.
            if (!nonePrinted)
            {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            ((QAsnSimpLinkStru) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements())
            {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        // The closing brace gets no newline, so the caller adds the following ',' or line end; an
        // empty list prints only the header line and "}".
        os.print('}');
    }

    /**
       * print debug content to the given stream
       */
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
