/*
 * A raw Vector of QAsnLDPTunnel records that is written and read as a SEQUENCE OF. serialize
 * encodes each element in index order, deserialize appends a decoded QAsnLDPTunnel per element
 * until the sequence closes, and print lays the records out one per entry.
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

public class QAsnLDPTunnelList extends Vector
    implements FStruct
{

    public QAsnLDPTunnelList()
    {
    }

    /**
     * This is a shallow copy: the QAsnLDPTunnel objects are shared with arg, not duplicated.
     */
    public QAsnLDPTunnelList(QAsnLDPTunnelList arg)
    {
        for(Enumeration e = arg.elements(); e.hasMoreElements(); addElement((QAsnLDPTunnel)(QAsnLDPTunnel)e.nextElement()));
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnLDPTunnel obj;
        // Every element must be a QAsnLDPTunnel, or the cast throws ClassCastException. A
        // zero-length list encodes as an empty sequence.
        for(Enumeration e = elements(); e.hasMoreElements(); obj.serialize(enc))
            obj = (QAsnLDPTunnel)(QAsnLDPTunnel)e.nextElement();

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;
        // The loop stops when finishedBy reports the sequence is exhausted. Results are added
        // after any elements already present.
        for(seq_of_nr = dec.deserializeSequenceOf(); !dec.finishedBy(seq_of_nr);)
        {
            QAsnLDPTunnel tmp = new QAsnLDPTunnel();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        // For three elements at indent 2, each entry starts at column 4, the first two end with
        // ",", the last ends with a newline, and "}" sits at column 2.
        os.println("{ -- SEQUENCE OF --");
        QAsnLDPTunnel obj;
        for(Enumeration e = elements(); e.hasMoreElements();)
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            obj = (QAsnLDPTunnel)(QAsnLDPTunnel)e.nextElement();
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
