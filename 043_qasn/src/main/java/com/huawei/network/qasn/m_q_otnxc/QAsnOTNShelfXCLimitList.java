/*
 * A growable list (a raw Vector) of QAsnOTNShelfXCLimit records, encoded as a SEQUENCE OF.
 * serialize writes each element in list order inside one open/close pair. deserialize reads
 * elements one by one until the decoder reports the sequence finished. print renders the elements
 * one per line, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNShelfXCLimitList extends Vector implements FStruct
{
    public QAsnOTNShelfXCLimitList()
    {
    }

    /**
     * The copy holds the same element objects as arg, not copies, so editing an element through
     * one list shows through the other. An element in arg that is not a QAsnOTNShelfXCLimit throws
     * ClassCastException here.
     */
    public QAsnOTNShelfXCLimitList(QAsnOTNShelfXCLimitList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            this.addElement((QAsnOTNShelfXCLimit) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
            QAsnOTNShelfXCLimit el = (QAsnOTNShelfXCLimit) e.nextElement();
            el.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test here, not a separate closing call. Existing contents are
        // kept, so decoding into a non-empty list appends to it, and an empty SEQUENCE OF leaves
        // the list unchanged.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnOTNShelfXCLimit tmp = new QAsnOTNShelfXCLimit();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
            // A comma goes before every element but the first, and after the last only a newline
            // is written. For two elements at indent 0 the lines are '{ -- SEQUENCE OF --', '
            // {...},', '  {...}', '}'. An empty list gives just the header line and '}'.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int i = 0; i < (indent + 2); i++)
                os.print(' ');
            QAsnOTNShelfXCLimit el = (QAsnOTNShelfXCLimit) e.nextElement();
            el.print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int i = 0; i < indent; i++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
