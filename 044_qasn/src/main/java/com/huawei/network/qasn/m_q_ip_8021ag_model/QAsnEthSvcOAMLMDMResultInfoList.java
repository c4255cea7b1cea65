/*
 * Keeps measurement results in a Vector and encodes them as a sequence-of in list order.
 * deserialize appends one decoded result per element until the sequence ends, and print lays the
 * results out as a comma-separated block. Each method casts elements to
 * QAsnEthSvcOAMLMDMResultInfo, so any other element type causes a ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 业务LMDM测量结果列表
 */
public class QAsnEthSvcOAMLMDMResultInfoList extends Vector implements FStruct
{

    public QAsnEthSvcOAMLMDMResultInfoList()
    {
    }

    /**
     * Only references are copied: both lists share the same result objects, so a change made
     * through either list shows in the other.
     */
    public QAsnEthSvcOAMLMDMResultInfoList(QAsnEthSvcOAMLMDMResultInfoList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnEthSvcOAMLMDMResultInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // For an empty list the sequence-of is opened and closed with nothing written between.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnEthSvcOAMLMDMResultInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element is decoded, so an empty sequence yields no
        // elements; decoded results are appended after any already present.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnEthSvcOAMLMDMResultInfo tmp = new QAsnEthSvcOAMLMDMResultInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With no elements, only the header line and the closing brace at indent are printed.
     */
    public void print(java.io.PrintStream os, int indent)
    {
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
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnEthSvcOAMLMDMResultInfo) e.nextElement()).print(os, indent + 2);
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
