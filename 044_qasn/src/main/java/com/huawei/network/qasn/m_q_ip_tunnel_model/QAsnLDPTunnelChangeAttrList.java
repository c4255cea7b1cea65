/*
 * Stores QAsnLDPTunnelChangeAttr elements in a raw Vector and encodes them as a SEQUENCE OF in
 * Vector order. Deserializing appends decoded elements until the Decoder reports the end of the
 * sequence. print lists the elements between braces, separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLDPTunnelChangeAttrList extends Vector
    implements FStruct
{

    public QAsnLDPTunnelChangeAttrList()
    {
    }

    /**
     * The new list holds the same element objects as arg, not copies, so changing an element shows
     * in both lists.
     */
    public QAsnLDPTunnelChangeAttrList(QAsnLDPTunnelChangeAttrList arg)
    {
        for(Enumeration e = arg.elements(); e.hasMoreElements(); addElement((QAsnLDPTunnelChangeAttr)(QAsnLDPTunnelChangeAttr)e.nextElement()));
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnLDPTunnelChangeAttr obj;
        // The for-update clause serializes obj after the body has cast it. Any element that is not
        // a QAsnLDPTunnelChangeAttr throws ClassCastException, and an empty list still writes an
        // empty sequence.
        for(Enumeration e = elements(); e.hasMoreElements(); obj.serialize(enc))
            obj = (QAsnLDPTunnelChangeAttr)(QAsnLDPTunnelChangeAttr)e.nextElement();

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;
        // dec.finishedBy returns true once the sequence is used up. Elements are appended to
        // whatever the list already holds, because nothing clears it first.
        for(seq_of_nr = dec.deserializeSequenceOf(); !dec.finishedBy(seq_of_nr);)
        {
            QAsnLDPTunnelChangeAttr tmp = new QAsnLDPTunnelChangeAttr();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        // Two elements at indent 0 print as the header line, then "  first,", then "  second" plus
        // a newline, then "}". An empty list prints only the header line and "}".
        os.println("{ -- SEQUENCE OF --");
        QAsnLDPTunnelChangeAttr obj;
        for(Enumeration e = elements(); e.hasMoreElements();)
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            obj = (QAsnLDPTunnelChangeAttr)(QAsnLDPTunnelChangeAttr)e.nextElement();
            obj.print(os, indent + 2);
            if(!e.hasMoreElements())
                os.println();
        }

        for(int ii = 0; ii < indent; ii++)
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
        return baos.toString();
    }

}
