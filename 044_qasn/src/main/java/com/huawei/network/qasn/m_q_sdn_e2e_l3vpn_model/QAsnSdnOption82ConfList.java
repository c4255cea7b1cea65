/*
 * Keeps QAsnSdnOption82Conf records in a Vector and encodes them as a sequence-of through fstru.
 * serialize places the elements between serializeSequenceOf and a finishedBy call with the
 * returned number, and each element encodes itself in index order. deserialize decodes fresh
 * records until the decoder reports that number finished, appending each one. print writes the
 * elements one per line at indent plus two, separated by commas.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *SEQUENCE OF QAsnSdnOption82Conf
 */

public class QAsnSdnOption82ConfList extends Vector implements FStruct
{
    /**
     * no argument constructor
     */

    public QAsnSdnOption82ConfList()
    {
    }

    /**
     * copy constructor
     */

    public QAsnSdnOption82ConfList(QAsnSdnOption82ConfList arg)
    {
        // Only references are copied, so both lists share the same QAsnSdnOption82Conf objects.
        Enumeration enumeration = arg.elements();
        while(enumeration.hasMoreElements())
        {
            QAsnSdnOption82Conf tmp = (QAsnSdnOption82Conf) enumeration.nextElement();
            addElement((QAsnSdnOption82Conf) tmp);
        }
    }

    /**
     * encoding of a SEQUENCE OF
     */

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration enumeration = elements();
        while(enumeration.hasMoreElements())
        {
            ((QAsnSdnOption82Conf) enumeration.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * decoding of a SEQUENCE OF
     */

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnSdnOption82Conf tmp = new QAsnSdnOption82Conf();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        // Example at indent 0 with two elements: the header line, two spaces and the first
        // element, a comma line, two spaces and the second element, a newline, then '}'. An empty
        // list prints the header line followed by '}' on the next line.
        os.println("{ -- SEQUENCE OF --");
        Enumeration enumeration = elements();
        while(enumeration.hasMoreElements())
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((QAsnSdnOption82Conf) enumeration.nextElement()).print(os, indent + 2);
            if(!enumeration.hasMoreElements())
                os.println();
        }
        for(int ii = 0; ii < indent; ++ii)
            os.print(' ');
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
        return(baos.toString());
    }
}
