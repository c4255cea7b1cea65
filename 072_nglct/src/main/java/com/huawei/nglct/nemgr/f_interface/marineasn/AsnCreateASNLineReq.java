/*
 * Request structure holding a user ID and a list of line entries. The list starts as an empty
 * AsnASNLineStructList, and the user ID stays null until it is set.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 结构体：AsnCreateASNLineReq
 */
@NiClass
public class AsnCreateASNLineReq extends BaseFStruct {
    /**
     * userID:用户ID
     */
    public BigInteger userID;

    /**
     * asnLineList:ASN线路列表
     */
    public AsnASNLineStructList asnLineList = new AsnASNLineStructList();

    public AsnCreateASNLineReq() {
    }

    /**
     * 复制构造函数
     */
    public AsnCreateASNLineReq(final AsnCreateASNLineReq another) {
        this.copy(another);
    }
}
