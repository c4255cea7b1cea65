/*
 * Stores configuration entries in a Vector and encodes them as a sequence-of, one after another in
 * list order. deserialize appends decoded entries, and print writes them as a bracketed,
 * comma-separated block. Each method casts elements to QAsnEthSvcOAMLMDMInfo, so any other element
 * type causes a ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 配置信息列表
 */
public class QAsnEthSvcOAMLMDMInfoList extends Vector implements FStruct
{

    public QAsnEthSvcOAMLMDMInfoList()
    {
    }

    /**
     * The new list holds the same element objects as arg, not copies of them.
     */
    public QAsnEthSvcOAMLMDMInfoList(QAsnEthSvcOAMLMDMInfoList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnEthSvcOAMLMDMInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnEthSvcOAMLMDMInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element, so an empty sequence adds nothing; new
        // entries go after any already in the list.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnEthSvcOAMLMDMInfo tmp = new QAsnEthSvcOAMLMDMInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // A comma and newline go before every element but the first, and a newline after the
            // last. Two elements print as header, element, comma, element, newline, closing brace.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnEthSvcOAMLMDMInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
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
