/*
 * Response with an error-info result followed by the BGP VPNv4 peer list. serialize and
 * deserialize handle both fields inside one sequence in the same order, and print gives an
 * indented text view.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnBgpVPNV4PeerList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response to QAsnGetBgpVpnv4PeerReq: the overall result, then the BGP VPNv4 peers found.
 */
public class QAsnGetBgpVpnv4PeerRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnBgpVPNV4PeerList bgpvpnv4PeerList = new QAsnBgpVPNV4PeerList();

    public QAsnGetBgpVpnv4PeerRsp()
    {
    }

    /**
     * result then bgpvpnv4PeerList is the encoded order that deserialize relies on.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.bgpvpnv4PeerList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Both fields are decoded into their existing objects, and seq_nr closes the sequence opened
     * first.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.bgpvpnv4PeerList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field sits on its own line at indent+2 spaces and ends in a plain newline with no
     * comma. The closing brace sits at indent spaces without a trailing newline.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("bgpvpnv4PeerList = ");
        this.bgpvpnv4PeerList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
