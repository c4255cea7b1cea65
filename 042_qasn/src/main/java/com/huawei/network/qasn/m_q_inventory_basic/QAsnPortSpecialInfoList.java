/*
 * Vector of QAsnPortSpecialInfo records that encodes, decodes and prints them as one sequence-of,
 * in index order. Each element is cast on the way out, so an element of any other type makes
 * serialize or print throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnPortSpecialInfo.
 */
public class QAsnPortSpecialInfoList extends Vector implements FStruct
{
    public QAsnPortSpecialInfoList()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Object element : this)
        {
            ((QAsnPortSpecialInfo) element).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until finishedBy reports the sequence consumed, decoding each entry into a fresh
        // record and appending it after any elements already present.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnPortSpecialInfo element = new QAsnPortSpecialInfo();
            element.deserialize(dec);
            addElement(element);
        }
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE OF --");
        for (Object element : this)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((QAsnPortSpecialInfo) element).print(os, indent + 2);
            os.println();
        }
        // With indent 0, elements are prefixed by two spaces and the closing brace lands in column
        // 0.
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
