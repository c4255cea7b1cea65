/*
 * Response structure with a sequence number, a total count and a node list. The list is created at
 * construction, so it starts non-null while the two numbers start null.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfLoadNodesAck extends BaseFStruct {
    public BigInteger iSeqNO;
    public BigInteger iTotalNum;
    public AsnMapIfLoadNodesAckSeqOf oNodeSet = new AsnMapIfLoadNodesAckSeqOf();

    public AsnMapIfLoadNodesAck() {
    }

    public AsnMapIfLoadNodesAck(AsnMapIfLoadNodesAck AMapIfLoadNodesAck) {
        this.copy(AMapIfLoadNodesAck);
    }
}
