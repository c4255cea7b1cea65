/*
 * Holds an ordered Vector of QAsnGetTrunkRes records encoded as a SEQUENCE OF. serialize writes
 * each element in Vector order between the sequence-of marker and finishedBy, and deserialize
 * appends decoded records until the decoder reports the end. Every element must be a
 * QAsnGetTrunkRes, or the casts in the copy constructor, serialize and print throw
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTrunkResList extends Vector implements FStruct
{
    public QAsnGetTrunkResList()
    {
    }

    /**
     * Copies references only, so both lists then share the same QAsnGetTrunkRes objects.
     */
    public QAsnGetTrunkResList(QAsnGetTrunkResList initValue)
    {
        for (Enumeration e = initValue.elements(); e.hasMoreElements();)
        {
            addElement((QAsnGetTrunkRes) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
            ((QAsnGetTrunkRes) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test; an encoded empty list adds nothing, and records are
        // appended after any already held, so decode into an empty list to get only the decoded
        // ones.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnGetTrunkRes tmp = new QAsnGetTrunkRes();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // nonePrinted puts a comma and newline before each element except the first, and the last
        // element gets a plain newline; with no elements only the header line and the indented
        // closing brace print.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
            {
              os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            ((QAsnGetTrunkRes) e.nextElement()).print(os, indent+2);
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
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
