/*
 * Holds an ordered list of QAsnVC4XCLevel entries in a Vector and turns it into an encoded
 * SEQUENCE OF, and back, through the fstru Encoder and Decoder. Each entry encodes, decodes and
 * prints itself, and this class only adds the framing around the entries. serialize writes the
 * entries in Vector order between serializeSequenceOf and the finishedBy call that takes its
 * returned number. deserialize appends one new entry for each encoded item until the decoder
 * reports that sequence finished.
 */
package com.huawei.network.qasn.m_q_sdh_xclimit;

import net.quarania.fstru.FStruException;

public class QAsnVC4XCLevelList extends java.util.Vector
  implements net.quarania.fstru.FStruct
{

    public QAsnVC4XCLevelList()
    {
    }

    public QAsnVC4XCLevelList(QAsnVC4XCLevelList arg)
    {
        QAsnVC4XCLevel tmpptr;
        // Copies references only, so both lists share the same QAsnVC4XCLevel objects and a change
        // to an entry shows in both.
        for (java.util.Enumeration en = arg.elements(); en.hasMoreElements(); addElement(tmpptr))
            tmpptr = (QAsnVC4XCLevel)en.nextElement();

    }

    public void serialize(net.quarania.fstru.Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnVC4XCLevel tmpptr;
        for (java.util.Enumeration en = elements(); en.hasMoreElements(); tmpptr.serialize(enc))
            tmpptr = (QAsnVC4XCLevel)en.nextElement();

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each entry, so an empty encoded sequence adds nothing. Decoded
        // entries go after any the list already held, because the list is not cleared first.
        for (; !dec.finishedBy(seq_of_nr);)
        {
            QAsnVC4XCLevel tmp = new QAsnVC4XCLevel();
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
            if (!first)
                os.println(',');
            first = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((QAsnVC4XCLevel)en.nextElement()).print(os, indent + 2);
            // The line break comes only after the last entry; between entries, the next
            // iteration's println(',') ends the line.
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
