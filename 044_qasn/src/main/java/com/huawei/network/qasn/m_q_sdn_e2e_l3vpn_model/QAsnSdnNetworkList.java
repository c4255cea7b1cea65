/*
 * Holds an ordered list of QAsnSdnNetwork elements on top of Vector and moves it through the fstru
 * Encoder and Decoder as a sequence-of. serialize opens a sequence-of, has each element write
 * itself in list order, then closes it with the number the encoder returned. deserialize reads
 * elements until the decoder reports that number finished. print and toString render the list as
 * indented text by handing each element to its own print.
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
 *SEQUENCE OF QAsnSdnNetwork
 */

public class QAsnSdnNetworkList extends Vector implements FStruct
{
    /**
     * no argument constructor
     */

    public QAsnSdnNetworkList()
    {
    }

    /**
     * copy constructor
     */

    public QAsnSdnNetworkList(QAsnSdnNetworkList arg)
    {
        // The copy is shallow: the new list holds the same element objects as arg, so a change
        // made through one list's element shows in the other. arg must hold only QAsnSdnNetwork
        // objects, or the cast fails.
        Enumeration enumeration = arg.elements();
        while(enumeration.hasMoreElements())
        {
            QAsnSdnNetwork tmp = (QAsnSdnNetwork) enumeration.nextElement();
            addElement((QAsnSdnNetwork) tmp);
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
            ((QAsnSdnNetwork) enumeration.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * decoding of a SEQUENCE OF
     */

    public void deserialize(Decoder dec) throws FStruException
    {
        // Decoded elements are appended after any already in this list, so a reused list keeps its
        // old contents; an empty encoded list adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnSdnNetwork tmp = new QAsnSdnNetwork();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration enumeration = elements();
        while(enumeration.hasMoreElements())
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((QAsnSdnNetwork) enumeration.nextElement()).print(os, indent + 2);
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
