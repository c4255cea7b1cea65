/*
 * Stores QAsnNEPair entries in a Vector and encodes the whole list as a SEQUENCE OF. The encoder's
 * sequence-of framing surrounds the entries, and each pair is written by its own serialize.
 * Decoding adds one new QAsnNEPair for each encoded item until the decoder signals the end of that
 * sequence. print indents each pair two spaces past the list.
 */
package com.huawei.network.qasn.m_q_trans_common;

import net.quarania.fstru.FStruException;

public class QAsnNEPairList extends java.util.Vector
  implements net.quarania.fstru.FStruct
{

    public QAsnNEPairList()
    {
    }

    public QAsnNEPairList(QAsnNEPairList arg)
    {
        QAsnNEPair tmpptr;
        // The copy refers to the same QAsnNEPair objects as arg, so changing a pair's fields
        // through either list changes both.
        for (java.util.Enumeration en = arg.elements(); en.hasMoreElements(); addElement(tmpptr))
            tmpptr = (QAsnNEPair)en.nextElement();

    }

    public void serialize(net.quarania.fstru.Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnNEPair tmpptr;
        for (java.util.Enumeration en = elements(); en.hasMoreElements(); tmpptr.serialize(enc))
            tmpptr = (QAsnNEPair)en.nextElement();

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // New pairs are appended after any pairs already present, since the list is not emptied
        // first. An empty encoded sequence adds none.
        for (; !dec.finishedBy(seq_of_nr);)
        {
            QAsnNEPair tmp = new QAsnNEPair();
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
            // A comma goes only before the second and later entries. The last entry alone gets a
            // bare line break before the closing brace at the caller's indent.
            if (!first)
                os.println(',');
            first = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((QAsnNEPair)en.nextElement()).print(os, indent + 2);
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
