/*
 * Keeps an ordered, growable list of QAsnDisplayPwSwitchInfo records on top of a raw Vector. It
 * encodes them as one sequence-of, decodes by appending records until the decoder reports the end,
 * and prints them as a nested block. Every operation casts each element to
 * QAsnDisplayPwSwitchInfo, so storing any other type makes them throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDisplayPwSwitchInfoList extends Vector implements FStruct
{
    public QAsnDisplayPwSwitchInfoList()
    {
    }

    /**
     * A shallow copy: the new list holds the same record objects as val, so a change made to a
     * record through either list shows in both.
     */
    public QAsnDisplayPwSwitchInfoList(QAsnDisplayPwSwitchInfoList val)
    {
        Enumeration enu = val.elements();
        while (enu.hasMoreElements())
        {
            addElement((QAsnDisplayPwSwitchInfo)enu.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Each record writes its own inner sequence inside this outer sequence-of, in list order.
        int pos = enc.serializeSequenceOf();
        Enumeration enu = elements();
        while (enu.hasMoreElements())
        {
            ((QAsnDisplayPwSwitchInfo)enu.nextElement()).serialize(enc);
        }
        enc.finishedBy(pos);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Records are appended after any already in the list, because nothing clears it first.
        int pos = dec.deserializeSequenceOf();
        for (;;)
        {
            // The end check comes before each record, so an empty sequence adds no elements. Each
            // pass builds a fresh record, so unset ints stay -1.
            if (dec.finishedBy(pos)) break;
            QAsnDisplayPwSwitchInfo __tmp = new QAsnDisplayPwSwitchInfo();
            __tmp.deserialize(dec);
            addElement(__tmp);
        }
    }

    /**
     * Each record's print stops right after its "}", so this loop writes "," plus a newline
     * between records and a newline after the last. An empty list prints only "{ -- SEQUENCE OF
     * --" and the indented "}".
     */
    public void print(PrintStream os, int indent)
    {
        boolean first = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration enu = elements();
        while (enu.hasMoreElements())
        {
            if (!first) os.println(',');
            first = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((QAsnDisplayPwSwitchInfo)enu.nextElement()).print(os, indent + 2);
            if (!enu.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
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
