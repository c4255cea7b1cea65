/*
 * Query response holding an overall return code and the list of per-NE blacklist results.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryNePWDBlacklistRsp extends BaseFStruct {

    /**
     * Both members are created eagerly, so a new response is ready to fill.
     */
    public AsnSingleReturn retCode = new AsnSingleReturn();

    public AsnNePWDBlacklistInfoList nePWDBlklistInfoList = new AsnNePWDBlacklistInfoList();


    public AsnQueryNePWDBlacklistRsp() {
        super();
    }

    public AsnQueryNePWDBlacklistRsp(AsnQueryNePWDBlacklistRsp req) {
        super();
        copy(req);
    }
}
