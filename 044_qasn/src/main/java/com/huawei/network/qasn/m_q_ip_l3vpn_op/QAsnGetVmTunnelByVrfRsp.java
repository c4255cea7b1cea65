/*
 * Carries a result and a tunnel configuration list that may be missing. The list is encoded under
 * an implicit tag only when present, and it is decoded only when the decoder reports it. print
 * follows the same null test, so a response without the list prints just the result.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMvpnVmTunnelCfgList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response to QAsnGetVmTunnelByVrfReq: the overall result, then the VRFs' multicast tunnels (absent until one is found).
 */
public class QAsnGetVmTunnelByVrfRsp implements FStruct
{
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    /**
     * A null value means no tunnel list is encoded. Assign a list, even an empty one, to include
     * it.
     */
    public QAsnMvpnVmTunnelCfgList mVpnVmTunnelCfgList = null;

    public QAsnGetVmTunnelByVrfRsp()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.oResult.serialize(enc);
        if (this.mVpnVmTunnelCfgList != null)
        {
            // buildTag(2, 0) gives the implicit tag for the optional list. deserialize uses the
            // identical tag, so the two calls have to stay in step.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.mVpnVmTunnelCfgList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.oResult.deserialize(dec);
        // The list is decoded only when isNextOptional is false for the tag. Otherwise
        // mVpnVmTunnelCfgList keeps its prior value, which is null for a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.mVpnVmTunnelCfgList = new QAsnMvpnVmTunnelCfgList();
            this.mVpnVmTunnelCfgList.deserialize(dec);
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
        // Skipped entirely when the list is null, so no empty label line appears.
        if (this.mVpnVmTunnelCfgList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("mVpnVmTunnelCfgList = ");
            this.mVpnVmTunnelCfgList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
