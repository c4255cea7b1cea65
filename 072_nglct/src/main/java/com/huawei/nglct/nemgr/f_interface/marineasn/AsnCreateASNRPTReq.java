/*
 * Request structure carrying a user ID and an AsnASNRPTList of entries. The list is allocated at
 * construction, and the user ID is null until it is assigned.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 结构体:AsnCreateASNRPTReq
 */
@NiClass
public class AsnCreateASNRPTReq extends BaseFStruct {
    /**
     * userID:用户ID
     */
    public BigInteger userID;

    /**
     * asnRPTList:ASN中继设备表
     */
    public AsnASNRPTList asnRPTList = new AsnASNRPTList();

    public AsnCreateASNRPTReq() {
    }

    /**
     * 复制构造函数
     */
    public AsnCreateASNRPTReq(final AsnCreateASNRPTReq another) {
        this.copy(another);
    }
}
