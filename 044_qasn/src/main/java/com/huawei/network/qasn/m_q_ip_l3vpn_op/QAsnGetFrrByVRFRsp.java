/*
 * Encodes and decodes the reply to an FRR query: the error-info result always, then the FRR list
 * only when it is non-null, under an implicit tag so the decoder can tell whether it was sent.
 * print likewise shows the list only when present.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrrList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response to QAsnGetFrrByVRFReq: the overall result, then the FRRs found (absent until one is found).
 */
public class QAsnGetFrrByVRFRsp implements FStruct
{
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    public QAsnVpnFrrList lstFrr = null;

    public QAsnGetFrrByVRFRsp()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.oResult.serialize(enc);
        if (this.lstFrr != null)
        {
            // The tag built from (2, 0) must match the one deserialize checks, or the list would
            // not be recognised on the way back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.lstFrr.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.oResult.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // A new list is created only when the tagged element is present, so after decoding a
            // message without it lstFrr stays null on a fresh instance, or keeps any earlier list
            // on a reused one.
            this.lstFrr = new QAsnVpnFrrList();
            this.lstFrr.deserialize(dec);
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
        if (this.lstFrr != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("lstFrr = ");
            this.lstFrr.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
