/*
 * Request that pairs a user ID with a list of per-element SSH fingerprint records to save.
 */
package com.huawei.uflight.trilead.util.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSaveSSHFingerReq extends BaseFStruct {
    /**
     * 用户ID
     */
    public BigInteger userID;

    /** 网元列表的已知，未知指纹信息列表 */
    public AsnSSHFingerList fingerList = new AsnSSHFingerList();

    /**
     * Leaves userID null, while fingerList already starts as an empty list.
     */
    public AsnSaveSSHFingerReq(){

    }

    public AsnSaveSSHFingerReq(AsnSaveSSHFingerReq copyFrom) {
        copy(copyFrom);
    }
}
