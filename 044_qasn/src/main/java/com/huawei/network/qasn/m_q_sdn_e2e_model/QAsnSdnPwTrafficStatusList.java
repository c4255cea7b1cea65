/*
 * Stores QAsnSdnPwTrafficStatus entries in insertion order and encodes them as one sequence-of,
 * delegating each entry to its own serialize and deserialize. print and toString lay the list out
 * as text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwTrafficStatusList extends Vector implements FStruct
{
    public QAsnSdnPwTrafficStatusList()
    {
    }

    /**
     * Shallow copy: both lists end up holding the same status objects, and a foreign element in
     * arg makes the cast throw ClassCastException.
     */
    public QAsnSdnPwTrafficStatusList(QAsnSdnPwTrafficStatusList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnSdnPwTrafficStatus )e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnSdnPwTrafficStatus )e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // New entries are added after any already present. Each pass first checks finishedBy, so
        // decoding stops at the end of the sequence and an empty one leaves the list as it was.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (! dec.finishedBy(seq_of_nr))
        {
            QAsnSdnPwTrafficStatus tmp = new QAsnSdnPwTrafficStatus();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // Separators go between entries only: for three entries, commas follow the first and
            // second.
            if (! nonePrinted) os.println(',');
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
            ((QAsnSdnPwTrafficStatus )e.nextElement()).print(os, indent+2);
            // A newline follows only the final entry; with an empty list, the header line is
            // followed directly by the closing brace.
            if (! e.hasMoreElements())
            {
                os.println();
            }
        }
        int ii;
        for (ii = 0; ii < indent; ii ++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // The text is collected in memory and decoded with the platform default charset after
        // close flushes the stream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
