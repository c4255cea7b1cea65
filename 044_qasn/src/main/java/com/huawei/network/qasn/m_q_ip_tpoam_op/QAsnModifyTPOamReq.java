package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnModifyTPOamReq : SEQUENCE
 * 创建/修改TP-OAM请求
 */
public class QAsnModifyTPOamReq implements FStruct
{
    /** 创建或修改的TP-OAM */
    public QAsnTPOamInfoList lstTPOamInfo = new QAsnTPOamInfoList();

    /** 任务标识 (OPTIONAL) */
    public byte[] poTaskFlg;

    /**
     * constructor for QAsnModifyTPOamReq.
     */
    public QAsnModifyTPOamReq()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstTPOamInfo.serialize(enc);
        // Null omits the element; an empty array is still encoded, so null and empty differ on the
        // wire.
        if (null != poTaskFlg) {
            // This implicit tag must equal the one tested in deserialize, or the optional flag
            // will not be recognised.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlg);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * deserializes this SEQUENCE structure, fields in declaration order.
     * @param dec the decoder stream
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstTPOamInfo.deserialize(dec);
        // The flag is read only when isNextOptional is false for this tag. Otherwise poTaskFlg
        // stays as it was, which is null on a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlg = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
}
