/*
 * Request to fetch a shelf's cross-connects, tagged with user and mission IDs, with optional
 * subrack and slot ID lists.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <Description> 获取交叉连接请求<br>
 * 
 */
@NiClass
public class AsnGetWDMEXCReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger missionID;
    public BigInteger shelfID;
    /**
     * 子架ID列表
     */
    @Optional(tagClass = 2, value = 0)
    public AsnIntList subrackIDList;
    /**
     * 槽位ID列表<br>
     */
    @Optional(tagClass = 2, value = 1)
    public AsnIntList slotIDList;

    /**
     * Leaves both optional lists null, unlike fields with initializers, so a filter that is not
     * set stays absent.
     */
    public AsnGetWDMEXCReq() {

    }

    public AsnGetWDMEXCReq(AsnGetWDMEXCReq asnGetWDMEXCReq) {
        this.copy(asnGetWDMEXCReq);
    }
}
