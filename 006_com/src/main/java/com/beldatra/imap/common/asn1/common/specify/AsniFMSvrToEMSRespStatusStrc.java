/*
 * Response frame with a total frame count, the current frame number and a list of
 * AsniFMNodeStatusStrc records.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsniFMSvrToEMSRespStatusStrc extends BaseFStruct {
    public BigInteger ulFrameTotal;
    public BigInteger ulFrameNo;
    /**
     * The list is created empty, so a frame that reports no nodes carries an empty list rather
     * than null.
     */
    public AsniFMSvrToEMSRespStatusStrcSeqOf oNodeStatusList = new AsniFMSvrToEMSRespStatusStrcSeqOf();

    public AsniFMSvrToEMSRespStatusStrc() {
    }

    public AsniFMSvrToEMSRespStatusStrc(AsniFMSvrToEMSRespStatusStrc pValue) {
        copy(pValue);
    }
}
