/*
 * Blacklist query request made of the bulk user info plus a mission id. As an AsnMultiNEUtil, it
 * reports the NE ids to target through getObjList.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/**
 * 请求
 */
@NiClass
public class AsnQueryNePWDBlacklistReq extends BaseFStruct implements AsnMultiNEUtil{

    /**
     * Created eagerly so that getObjList can reach neIdList on a freshly built request.
     */
    public AsnBulkRequest userInfo = new AsnBulkRequest();

    public BigInteger missionID;


    public AsnQueryNePWDBlacklistReq() {
        super();
    }

    public AsnQueryNePWDBlacklistReq(AsnQueryNePWDBlacklistReq req) {
        super();
        copy(req);
    }

    /**
     * Returns userInfo's neIdList itself, not a copy, so changes to the result alter the request.
     */
    @Override
    public Vector<?> getObjList() {
        return userInfo.neIdList;
    }
}
