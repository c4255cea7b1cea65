/*
 * Ordered list of QAsnSRTETunnelInfo values that is encoded and decoded as an fstru SEQUENCE OF,
 * each element handling its own fields in list order. print and toString render the elements as
 * indented, comma-separated text.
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

public class QAsnSRTETunnelInfoList extends Vector implements FStruct
{
    public QAsnSRTETunnelInfoList()
    {
        super();
    }

    /**
     * The copy holds the same QAsnSRTETunnelInfo objects as arg, so a change made to an element
     * through either list shows in both.
     */
    public QAsnSRTETunnelInfoList(QAsnSRTETunnelInfoList arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements();) { addElement((QAsnSRTETunnelInfo)((QAsnSRTETunnelInfo) e.nextElement())); }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) { ((QAsnSRTETunnelInfo) e.nextElement()).serialize(enc); }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads one tunnel info per pass until the decoder reports the end of this SEQUENCE OF;
        // new elements are appended after any existing ones.
        while (! dec.finishedBy(seq_of_nr))
        {
            QAsnSRTETunnelInfo tmp = new QAsnSRTETunnelInfo();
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
            if (! nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnSRTETunnelInfo) e.nextElement()).print(os, indent + 2);
            // After the last element the line is ended, so the closing brace, indented by indent
            // spaces, sits on its own line.
            if (! e.hasMoreElements()) os.println();
        }

        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Closing the PrintStream flushes it before the buffer is turned into a string using the
     * platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
