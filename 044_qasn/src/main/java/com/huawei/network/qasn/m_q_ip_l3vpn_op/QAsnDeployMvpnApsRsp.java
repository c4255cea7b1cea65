/*
 * Carries the reply to a multicast VPN APS deploy: a result object, then a list of multicast VPN
 * APS entries, both encoded inside one sequence. The write and read methods must visit poResult
 * before mVpnApsLst, and print shows both as an indented tree.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMultiCastVpnApsList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response to QAsnDeployMvpnApsReq: the overall result, then one multicast VPN APS per handled key.
 */
public class QAsnDeployMvpnApsRsp implements FStruct
{
    public QAsnErrInfoReturn poResult = new QAsnErrInfoReturn();

    public QAsnMultiCastVpnApsList mVpnApsLst = new QAsnMultiCastVpnApsList();

    public QAsnDeployMvpnApsRsp()
    {
    }

    /**
     * The sequence number from serializeSequence must be passed back to finishedBy so the encoder
     * can close the right sequence. Each member writes its own encoding in between.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.poResult.serialize(enc);
        this.mVpnApsLst.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads poResult and then mVpnApsLst in the same order serialize wrote them, and overwrites
     * the objects created at construction.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.poResult.deserialize(dec);
        this.mVpnApsLst.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested members are printed with indent + 2, so each level of nesting adds two more spaces.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("poResult = ");
        this.poResult.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("mVpnApsLst = ");
        this.mVpnApsLst.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
