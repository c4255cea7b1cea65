/*
 * Encodes a result followed by a settings list that may be absent, and decodes and prints them.
 * serialize, deserialize and print all use the null state of the list to decide whether it exists,
 * so null is what marks it as absent.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMvpnApsCfgInfoList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response to QAsnGetMvpnApsByVrfReq: the overall result, then the VRFs' multicast VPN APS settings (absent until one is found).
 */
public class QAsnGetMvpnApsByVrfRsp implements FStruct
{
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    /**
     * Null leaves the list out of the encoding. Any non-null list, even one with no entries, is
     * written.
     */
    public QAsnMvpnApsCfgInfoList mVpnApsCfgInfoLst = null;

    public QAsnGetMvpnApsByVrfRsp()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.oResult.serialize(enc);
        if (this.mVpnApsCfgInfoLst != null)
        {
            // The list is written under the implicit tag from buildTag(2, 0), and deserialize
            // tests for the same tag. Change both together or decoding loses the list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.mVpnApsCfgInfoLst.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.oResult.deserialize(dec);
        // The list is read only when isNextOptional returns false for that tag. Otherwise the
        // field keeps its current value, which is null on a newly built response.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.mVpnApsCfgInfoLst = new QAsnMvpnApsCfgInfoList();
            this.mVpnApsCfgInfoLst.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oResult = ");
        this.oResult.print(os, indent + 2);
        os.println();
        // A null list prints nothing here, so the output holds only the result line and the
        // closing brace.
        if (this.mVpnApsCfgInfoLst != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("mVpnApsCfgInfoLst = ");
            this.mVpnApsCfgInfoLst.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
