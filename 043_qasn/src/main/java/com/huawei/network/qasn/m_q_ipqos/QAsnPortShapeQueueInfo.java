/*
 * Holds an ordered Vector of QAsnPortShapingQueueIterm entries encoded as a SEQUENCE OF, with the
 * same serialize, deserialize and print steps as QAsnGetTrunkResList. Elements are written in
 * Vector order; on decode each entry is read into a new object and appended until the decoder's
 * finishedBy reports the end of the sequence. An element of another type makes the casts in
 * serialize, print or the copy constructor throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortShapeQueueInfo extends Vector implements FStruct
{
    public QAsnPortShapeQueueInfo()
    {
    }

    /**
     * Copies references only, so both lists share the same queue entry objects.
     */
    public QAsnPortShapeQueueInfo(QAsnPortShapeQueueInfo initValue)
    {
        for (Enumeration e = initValue.elements(); e.hasMoreElements();)
        {
            addElement((QAsnPortShapingQueueIterm) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
            ((QAsnPortShapingQueueIterm) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends after any existing entries; an encoded empty sequence leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnPortShapingQueueIterm tmp = new QAsnPortShapingQueueIterm();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // For two entries at indent 0 the output is the header line, two spaces, entry one, a
        // comma line, two spaces, entry two, a newline and a closing brace with no trailing
        // newline.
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
            ((QAsnPortShapingQueueIterm) e.nextElement()).print(os, indent+2);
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
