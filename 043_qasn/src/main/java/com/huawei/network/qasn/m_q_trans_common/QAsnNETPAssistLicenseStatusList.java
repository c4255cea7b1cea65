/*
 * A Vector of QAsnNETPAssistLicenseStatus records that encodes and decodes as a sequence-of
 * through the fstru Encoder and Decoder. serialize opens the sequence-of, has each record
 * serialize itself in list order, and closes it with the number that serializeSequenceOf returned.
 * deserialize builds a fresh record per entry until the decoder reports the sequence done. print
 * nests each record's text two spaces deeper, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_trans_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNETPAssistLicenseStatusList extends Vector implements FStruct
{
    public QAsnNETPAssistLicenseStatusList()
    {
    }

    /**
     * Only references are copied, so both lists share the same record objects. Any element of
     * another type throws ClassCastException.
     */
    public QAsnNETPAssistLicenseStatusList(QAsnNETPAssistLicenseStatusList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            addElement((QAsnNETPAssistLicenseStatus) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((QAsnNETPAssistLicenseStatus) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each pass creates a record whose integers start at -1, so fields the decoder returns as
        // null stay -1. New records are appended after any existing elements.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnNETPAssistLicenseStatus tmp = new QAsnNETPAssistLicenseStatus();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os,
                      int indent)
    {
        // With two records at indent 0, the output is the header line, then "  {...}," and "
        // {...}" each on its own line, then "}". An empty list prints the header and "}" only.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            if (!nonePrinted)
            {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            ((QAsnNETPAssistLicenseStatus) e.nextElement()).print(os, indent + 2);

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

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
