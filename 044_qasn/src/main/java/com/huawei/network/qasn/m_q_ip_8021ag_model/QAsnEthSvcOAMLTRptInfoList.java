/*
 * Keeps an ordered list of QAsnEthSvcLTRptInfo records and converts it to and from the fstru
 * encoding as a SEQUENCE OF. serialize opens the sequence, encodes each element in list order, and
 * closes it with finishedBy. deserialize appends decoded elements to whatever the list already
 * holds until the decoder reports the sequence finished. print writes an indented text form, and
 * toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// ethSvcOAMLTRptInfoList
public class QAsnEthSvcOAMLTRptInfoList extends Vector implements FStruct
{
    public QAsnEthSvcOAMLTRptInfoList()
    {
    }

    /**
     * Copies references only, so the new list holds the same element objects as arg and a change
     * to an element through either list shows in both.
     */
    public QAsnEthSvcOAMLTRptInfoList(QAsnEthSvcOAMLTRptInfoList arg)
    {
        for (Enumeration e=arg.elements(); e.hasMoreElements(); )
        {
            addElement((QAsnEthSvcLTRptInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e=elements(); e.hasMoreElements(); )
        {
            ((QAsnEthSvcLTRptInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element, so an empty encoded sequence adds nothing.
        // Decoded elements are appended after any existing contents, not put in their place.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnEthSvcLTRptInfo tmp = new QAsnEthSvcLTRptInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os,int indent)
    {
        boolean nonePrinted = true;

        // Example with indent 0 and elements A and B: "{ -- SEQUENCE OF --", "  A,", "  B", then
        // "}" with no final newline. An empty list prints only the header line and "}".
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e=elements(); e.hasMoreElements(); )
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii=0; ii<indent+2; ii++)
            {
                os.print(' ');
            }

            ((QAsnEthSvcLTRptInfo) e.nextElement()).print(os,indent+2);

            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        // ByteArrayOutputStream.toString decodes the captured bytes with the platform default
        // charset.
        return baos.toString();
    }
}
