/*
 * List of per-NE blacklist query results, carried by AsnQueryNePWDBlacklistRsp as
 * nePWDBlklistInfoList.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNePWDBlacklistInfoList extends BaseFStructList<AsnNePWDBlacklistInfo>{
    private static final long serialVersionUID = 2627301848164058611L;

    public AsnNePWDBlacklistInfoList() {
        super();
    }

    /**
     * Starts empty, then gives the source to the inherited copy routine.
     */
    public AsnNePWDBlacklistInfoList(AsnNePWDBlacklistInfoList dto) {
        super();
        copy(dto);
    }
}
