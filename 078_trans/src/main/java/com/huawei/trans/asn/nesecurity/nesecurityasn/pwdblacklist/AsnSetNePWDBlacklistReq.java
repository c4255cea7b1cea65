/*
 * Request to set a password blacklist, carrying the user id, a mission id, the NE ids to target
 * and the blacklist entries to apply. getObjList supplies the NE id list for AsnMultiNEUtil.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnSetNePWDBlacklistReq extends BaseFStruct implements AsnMultiNEUtil{

    public BigInteger userId;

    public BigInteger missionID;
    //列表
    public AsnNEIDList neIdList = new AsnNEIDList();

    /**
     * Blacklist entries sent as raw byte arrays. The list starts empty.
     */
    public AsnNePWDBlacklistInfoSeqOf pwdBlackList = new AsnNePWDBlacklistInfoSeqOf();


    public AsnSetNePWDBlacklistReq() {
        super();
    }

    public AsnSetNePWDBlacklistReq(AsnSetNePWDBlacklistReq req) {
        super();
        copy(req);
    }

    /**
     * Hands back neIdList directly, so callers see and can change the same list.
     */
    @Override
    public Vector<?> getObjList() {
        return neIdList;
    }
}
