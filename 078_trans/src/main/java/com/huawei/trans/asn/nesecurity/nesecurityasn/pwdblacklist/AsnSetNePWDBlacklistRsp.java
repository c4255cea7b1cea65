/*
 * Response to a blacklist set request: an overall return code plus a list of per-NE
 * AsnConfigReturn results.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetNePWDBlacklistRsp extends BaseFStruct {

    public AsnConfigReturnList returnList = new AsnConfigReturnList();

    public AsnSingleReturn retCode = new AsnSingleReturn();


    public AsnSetNePWDBlacklistRsp() {
        super();
    }

    /**
     * Starts with empty members, then passes the source to the inherited copy routine.
     */
    public AsnSetNePWDBlacklistRsp(AsnSetNePWDBlacklistRsp req) {
        super();
        copy(req);
    }
}
