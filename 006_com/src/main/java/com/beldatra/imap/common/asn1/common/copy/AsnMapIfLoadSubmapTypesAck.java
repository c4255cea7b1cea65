/*
 * Response structure holding a return code, a sequence number, a total count and a submap-type
 * list. The list is non-null from construction, while the three BigInteger fields start null until
 * assigned or copied.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfLoadSubmapTypesAck extends BaseFStruct {
    public BigInteger iReturnCode;
    public BigInteger iSeqNO;
    public BigInteger iTotalNum;
    public AsnMapIfLoadSubmapTypesAckSeqOf aSubmapTypeSet = new AsnMapIfLoadSubmapTypesAckSeqOf();

    public AsnMapIfLoadSubmapTypesAck() {
    }

    public AsnMapIfLoadSubmapTypesAck(AsnMapIfLoadSubmapTypesAck AMapIfLoadSubmapTypesAck) {
        this.copy(AMapIfLoadSubmapTypesAck);
    }
}
