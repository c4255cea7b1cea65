/*
 * Request wrapping a device ID list that serialize and deserialize carry as a one-field sequence;
 * print, print(os) and toString all render the same indented text.
 */
package com.huawei.network.qasn.m_q_ip_netconf_dc;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request for the stored NETCONF parameters of the listed devices.
 */
public class QAsnGetNetConfReq implements FStruct
{
    public QAsnNEIDList lstDevID = new QAsnNEIDList();

    public QAsnGetNetConfReq()
    {
    }

    /**
     * The number returned by serializeSequence identifies the open sequence and must be passed to
     * finishedBy after lstDevID is written; deserialize follows the same bracket.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstDevID.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstDevID.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * One counter ii drives both indent loops: indent+2 spaces before the field line and indent
     * spaces before the closing brace, which gets no trailing newline.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lstDevID = ");
        lstDevID.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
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
