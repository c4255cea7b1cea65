/*
 * Keeps QAsnFreqRange entries in a Vector and encodes them as a SEQUENCE OF. The elements are
 * written in Vector order inside the framing that serializeSequenceOf opens and finishedBy closes.
 * deserialize creates and decodes a new QAsnFreqRange for each item until the decoder reports the
 * end. print lays each entry out at two extra spaces.
 */
package com.huawei.network.qasn.m_q_trans_common;

import net.quarania.fstru.FStruException;

public class QAsnFreqRangeList extends java.util.Vector
  implements net.quarania.fstru.FStruct
{

    public QAsnFreqRangeList()
    {
    }

    public QAsnFreqRangeList(QAsnFreqRangeList arg)
    {
        QAsnFreqRange tmpptr;
        // This is a shallow copy: the entries themselves are shared with arg, not duplicated.
        for (java.util.Enumeration en = arg.elements(); en.hasMoreElements(); addElement(tmpptr))
            tmpptr = (QAsnFreqRange)en.nextElement();

    }

    public void serialize(net.quarania.fstru.Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnFreqRange tmpptr;
        for (java.util.Enumeration en = elements(); en.hasMoreElements(); tmpptr.serialize(enc))
            tmpptr = (QAsnFreqRange)en.nextElement();

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws FStruException
    {
        // The loop checks for the end before reading, so an empty sequence adds no entries.
        // Entries already in the list are kept in front of the decoded ones.
        int seq_of_nr = dec.deserializeSequenceOf();
        for (; !dec.finishedBy(seq_of_nr);)
        {
            QAsnFreqRange tmp = new QAsnFreqRange();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean first = true;
        os.println("{ -- SEQUENCE OF --");
        for (java.util.Enumeration en = elements(); en.hasMoreElements();)
        {
            // The first flag puts commas only between entries. One entry prints as the header, two
            // spaces, the entry, a line break and "}". An empty list prints just the header line
            // and "}".
            if (!first)
                os.println(',');
            first = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((QAsnFreqRange)en.nextElement()).print(os, indent + 2);
            if (!en.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // The text is built in memory, and closing the PrintStream flushes it before the bytes
        // become a String in the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
