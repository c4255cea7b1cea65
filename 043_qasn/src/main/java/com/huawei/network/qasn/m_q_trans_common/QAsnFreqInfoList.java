/*
 * Stores QAsnFreqInfo entries in a Vector and encodes them as a SEQUENCE OF. Each entry's own
 * serialize runs between serializeSequenceOf and finishedBy with the number that call returned.
 * Decoding builds a fresh QAsnFreqInfo for each item until the decoder says the sequence is done.
 * print nests each entry two spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_trans_common;

import net.quarania.fstru.FStruException;

public class QAsnFreqInfoList extends java.util.Vector
  implements net.quarania.fstru.FStruct
{

    public QAsnFreqInfoList()
    {
    }

    public QAsnFreqInfoList(QAsnFreqInfoList arg)
    {
        QAsnFreqInfo tmpptr;
        // The new list holds the same QAsnFreqInfo objects as arg, so editing an entry's fields
        // affects both lists.
        for (java.util.Enumeration en = arg.elements(); en.hasMoreElements(); addElement(tmpptr))
            tmpptr = (QAsnFreqInfo)en.nextElement();

    }

    public void serialize(net.quarania.fstru.Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnFreqInfo tmpptr;
        for (java.util.Enumeration en = elements(); en.hasMoreElements(); tmpptr.serialize(enc))
            tmpptr = (QAsnFreqInfo)en.nextElement();

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are appended to whatever the list already contains. An empty encoded sequence
        // leaves the list unchanged.
        for (; !dec.finishedBy(seq_of_nr);)
        {
            QAsnFreqInfo tmp = new QAsnFreqInfo();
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
            // For two entries at indent 0 the output is: the header line; two spaces, the first
            // entry and a comma with a line break; two spaces, the second entry and a line break;
            // then "}".
            if (!first)
                os.println(',');
            first = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((QAsnFreqInfo)en.nextElement()).print(os, indent + 2);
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
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
