/*
 * Encodes a result and an ECMP state list that may be absent, and decodes and prints them. The
 * list appears in the encoding under an implicit tag only when it is non-null, and it is read back
 * only when the decoder reports it. print leaves it out under the same condition.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnPeerEcmpStateList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response to QAsnGetVpnPeerEcmpStateReq: the overall result, then the peers' ECMP states (absent until one is found).
 */
public class QAsnGetVpnPeerEcmpStateRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * Null leaves the list out of the encoded sequence. A non-null list is written even if it has
     * no entries.
     */
    public QAsnVpnPeerEcmpStateList vpnPeerEcmpStateList = null;

    public QAsnGetVpnPeerEcmpStateRsp()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        if (this.vpnPeerEcmpStateList != null)
        {
            // Tagged implicitly with buildTag(2, 0), the same tag that deserialize checks. Both
            // places must use one value.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.vpnPeerEcmpStateList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        // Decodes the list only when isNextOptional returns false for the tag. When it returns
        // true, the field keeps its current value, which is null on a new response.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.vpnPeerEcmpStateList = new QAsnVpnPeerEcmpStateList();
            this.vpnPeerEcmpStateList.deserialize(dec);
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
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println();
        // Printed only when present, which matches what serialize writes.
        if (this.vpnPeerEcmpStateList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("vpnPeerEcmpStateList = ");
            this.vpnPeerEcmpStateList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
