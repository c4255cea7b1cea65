/*
 * Holds QAsnResMibIndexPair elements in a raw Vector and moves them to and from the encoder as one
 * SEQUENCE OF, in list order.
 */
package com.huawei.network.qasn.m_q_pms_reschg;

import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnResMibIndexPair.
 */
public class QAsnResMibIndexPairList extends Vector implements FStruct
{
    public QAsnResMibIndexPairList()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Object element : this)
        {
            ((QAsnResMibIndexPair) element).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended after whatever the list already holds. The loop stops when
        // finishedBy reports the end of the sequence, so an empty sequence adds none.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnResMibIndexPair element = new QAsnResMibIndexPair();
            element.deserialize(dec);
            addElement(element);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // Each element goes on its own line at indent + 2, with no comma between elements. An
        // empty list prints only the header line and the closing brace.
        os.println("{ -- SEQUENCE OF --");
        for (Object element : this)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((QAsnResMibIndexPair) element).print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
