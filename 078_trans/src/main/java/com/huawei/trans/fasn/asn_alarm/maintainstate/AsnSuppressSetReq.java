/*
 * Request to set alarm suppression. It carries a userID, an optional progress record and fbList,
 * which holds the settings for each key.
 */
package com.huawei.trans.fasn.asn_alarm.maintainstate;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 
 *         告警屏蔽设置请求体.
 */
@NiClass
public class AsnSuppressSetReq extends BaseFStruct {

    public BigInteger userID;

    /**
     * Marked optional and left null by the no-argument constructor, whereas fbList starts as an
     * empty list.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnAlmProgress progress;

    public AsnFBSuppressSeqOf fbList = new AsnFBSuppressSeqOf();

    public AsnSuppressSetReq() {
        super();
    }
    
    public AsnSuppressSetReq(AsnSuppressSetReq Req) {
        copy(Req);
    }
}
