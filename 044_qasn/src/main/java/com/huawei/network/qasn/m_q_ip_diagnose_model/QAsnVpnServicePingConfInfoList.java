/*
 * Keeps an ordered list of QAsnVpnServicePingConfInfo elements and encodes it as an FStruct
 * sequence-of, in Vector order. deserialize appends a newly decoded element for each encoded entry
 * until the decoder reports the end, and print renders the elements as an indented,
 * comma-separated block.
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

public class QAsnVpnServicePingConfInfoList
    extends Vector
    implements FStruct
{

    public QAsnVpnServicePingConfInfoList()
    {
    }

        public QAsnVpnServicePingConfInfoList(QAsnVpnServicePingConfInfoList arg)
    {
        // The new list shares arg's element objects rather than copying them; the casts throw
        // ClassCastException on any element of another type.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnVpnServicePingConfInfo) ((QAsnVpnServicePingConfInfo) e.nextElement()));
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // An empty list still writes an opened and closed sequence-of with nothing inside.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnVpnServicePingConfInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded list adds nothing; the
        // list is not cleared first, so decoded elements follow existing ones.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnVpnServicePingConfInfo tmp = new QAsnVpnServicePingConfInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // Each element after the first is preceded by ',' and a newline, and the last is followed
        // by a newline; with no elements, only the header line and the indented '}' appear.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (nonePrinted)
                nonePrinted = false;
            else
                os.println(',');
            for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
            ((QAsnVpnServicePingConfInfo) e.nextElement()).print(os, indent + 2);
            if (!(e.hasMoreElements()))
                os.println();
        }
        // The closing brace takes the caller's indent and has no newline.
        for(int ii = 0; ii < indent; ii++) { os.print(' '); };
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // close flushes the stream before the buffered bytes are returned as a String.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
