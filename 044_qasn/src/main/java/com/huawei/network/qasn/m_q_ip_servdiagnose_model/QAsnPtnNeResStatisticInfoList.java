/*
 * A growable list of QAsnPtnNeResStatisticInfo records that encodes as a sequence-of, with each
 * record written and read in list order. deserialize builds a fresh record for each encoded
 * element until the decoder reports the end. print and toString give an indented dump with one
 * record per entry.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPtnNeResStatisticInfoList extends Vector implements FStruct
{

    public QAsnPtnNeResStatisticInfoList()
    {
        super();
    }

    public QAsnPtnNeResStatisticInfoList(QAsnPtnNeResStatisticInfoList arg)
    {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // Only references are copied, so both lists hold the same record objects; editing a
            // record through one list is seen through the other.
            addElement((QAsnPtnNeResStatisticInfo) ((QAsnPtnNeResStatisticInfo) e
                    .nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr;
        // The number from serializeSequenceOf closes this sequence-of after all records have
        // written themselves.
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnPtnNeResStatisticInfo) ((QAsnPtnNeResStatisticInfo) e.nextElement()))
                    .serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // The end check comes before each read, so zero encoded records leave the list unchanged,
        // and each decoded record is appended after any existing entries.
        while (!dec.finishedBy(seq_of_nr))
        {
            // Each new record starts with its constructor defaults, neID -1 and a fresh empty
            // list, before decoding overwrites them.
            QAsnPtnNeResStatisticInfo tmp = new QAsnPtnNeResStatisticInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // nonePrinted lets a comma go before every entry except the first, so n entries are
        // separated by n - 1 commas.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((QAsnPtnNeResStatisticInfo) ((QAsnPtnNeResStatisticInfo) e
                    .nextElement())).print(os, indent + 2);
            // The newline after the last entry puts the closing brace on its own line at indent
            // spaces.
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

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
