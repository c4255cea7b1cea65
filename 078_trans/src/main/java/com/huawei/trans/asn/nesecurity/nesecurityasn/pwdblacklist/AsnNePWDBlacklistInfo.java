/*
 * Query result for one NE: its id, its own return code and the blacklist entries it reported, held
 * as byte arrays.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNePWDBlacklistInfo extends BaseFStruct {

    public BigInteger neId;

    public AsnSingleReturn retCode = new AsnSingleReturn();

    /**
     * Starts as an empty list rather than null.
     */
    public AsnNePWDBlacklistInfoSeqOf pwdBlackList = new AsnNePWDBlacklistInfoSeqOf();


    public AsnNePWDBlacklistInfo() {
        super();
    }

    /**
     * Builds the default members, then passes the source instance to the inherited copy routine.
     */
    public AsnNePWDBlacklistInfo(AsnNePWDBlacklistInfo asnConfigReturn) {
        super();
        copy(asnConfigReturn);
    }
}
