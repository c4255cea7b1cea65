/*
 * A raw Vector of QAsnLDPTunnelGroupInfo records that encodes as a SEQUENCE OF, one element after
 * another in index order. It decodes by appending records until the sequence ends and prints as a
 * brace-delimited, comma-separated block.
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

public class QAsnLDPTunnelGroupInfoList extends Vector
    implements FStruct
{

    public QAsnLDPTunnelGroupInfoList()
    {
    }

    /**
     * Copies only the references: both lists point at the same QAsnLDPTunnelGroupInfo objects
     * afterwards.
     */
    public QAsnLDPTunnelGroupInfoList(QAsnLDPTunnelGroupInfoList arg)
    {
        for(Enumeration e = arg.elements(); e.hasMoreElements(); addElement((QAsnLDPTunnelGroupInfo)(QAsnLDPTunnelGroupInfo)e.nextElement()));
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnLDPTunnelGroupInfo obj;
        // Each element is cast and then serialized by the loop's update clause. A foreign object
        // in the Vector throws ClassCastException partway through the sequence.
        for(Enumeration e = elements(); e.hasMoreElements(); obj.serialize(enc))
            obj = (QAsnLDPTunnelGroupInfo)(QAsnLDPTunnelGroupInfo)e.nextElement();

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;
        // A new record is decoded per iteration and added at the end. Existing contents stay, so
        // decode into an empty list to get just the stream's records.
        for(seq_of_nr = dec.deserializeSequenceOf(); !dec.finishedBy(seq_of_nr);)
        {
            QAsnLDPTunnelGroupInfo tmp = new QAsnLDPTunnelGroupInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        // A comma is printed before every element except the first, and a newline only after the
        // last. An empty list prints the header and "}" with nothing between.
        os.println("{ -- SEQUENCE OF --");
        QAsnLDPTunnelGroupInfo obj;
        for(Enumeration e = elements(); e.hasMoreElements();)
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            obj = (QAsnLDPTunnelGroupInfo)(QAsnLDPTunnelGroupInfo)e.nextElement();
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
