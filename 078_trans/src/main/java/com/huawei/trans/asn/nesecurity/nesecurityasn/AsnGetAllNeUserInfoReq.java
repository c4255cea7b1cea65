/*
 * Bundles per-NE user info requests under one user ID; each element of allNeUserInfoOneReq targets
 * one NE through its ulNeId.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnGetAllNeUserInfoReq extends BaseFStruct {
    public BigInteger userId;
    public AsnGetAllNeUserInfoReqSeqOf allNeUserInfoOneReq = new AsnGetAllNeUserInfoReqSeqOf();

    public AsnGetAllNeUserInfoReq() {
    }

    public AsnGetAllNeUserInfoReq(AsnGetAllNeUserInfoReq obj) {
        copy(obj);
    }

    /**
     * Copies the sequence into a fresh Vector, so callers can change the result without touching
     * the request.
     */
    public Vector<AsnGetAllNeUserInfoOneReq> getObjList() {
        return new Vector<>(allNeUserInfoOneReq);
    }
}
