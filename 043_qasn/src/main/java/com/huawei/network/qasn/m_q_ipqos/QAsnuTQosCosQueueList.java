/*
 * Ordered list of queue records that encodes as one sequence-of, with each element writing itself
 * in turn. It decodes by appending new records until the decoder reports the end. The list is a
 * raw Vector, so its elements must be QAsnuTQosCosQueue instances or serialize and print fail on
 * the cast.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnuTQosCosQueue
 */

public class QAsnuTQosCosQueueList extends Vector
        implements FStruct
{
    public QAsnuTQosCosQueueList ()
    {
    }

    /**
     * Adds the same element objects as arg, so both lists share them and a change to one element
     * shows in both.
     */
    public QAsnuTQosCosQueueList (QAsnuTQosCosQueueList arg)
    {
        QAsnuTQosCosQueue tmpQAsnuTQosCosQueue;
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            tmpQAsnuTQosCosQueue =
                (QAsnuTQosCosQueue)(QAsnuTQosCosQueue)
                    e.nextElement();
            this.addElement(tmpQAsnuTQosCosQueue);
        }
    }

    public void serialize (Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnuTQosCosQueue tmp;
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            tmp = (QAsnuTQosCosQueue)(QAsnuTQosCosQueue)
                    e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize (Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        QAsnuTQosCosQueue tmp;
        // finishedBy is the loop test, so no elements are read when the sequence-of is empty. New
        // records are appended after any elements already in the list, which is not cleared first.
        while (!dec.finishedBy(seq_of_nr))
        {
            tmp = new QAsnuTQosCosQueue();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Elements are separated by ",\n" and each starts at indent+2; an empty list prints the header
     * line followed directly by "}" at indent.
     */
    public void print (PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii<indent+2; ++ii) {
                os.print(' ');
            }
            ((QAsnuTQosCosQueue)(QAsnuTQosCosQueue)e
             .nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii<indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print (PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString ()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
