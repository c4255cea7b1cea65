/*
 * Response structure with a sequence number, a total count and a submap list. The list is created
 * at construction, so callers can add entries without first allocating it.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfLoadSubmapsAck extends BaseFStruct {
    public BigInteger iSeqNO;
    public BigInteger iTotalNum;
    public AsnMapIfLoadSubmapsAckSeqOf oSubmapSet = new AsnMapIfLoadSubmapsAckSeqOf();

    public AsnMapIfLoadSubmapsAck() {
    }

    public AsnMapIfLoadSubmapsAck(AsnMapIfLoadSubmapsAck AMapIfLoadSubmapsAck) {
        this.copy(AMapIfLoadSubmapsAck);
    }
}
