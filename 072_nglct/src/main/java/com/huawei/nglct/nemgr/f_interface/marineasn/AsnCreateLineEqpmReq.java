/*
 * Request structure that targets a line, given by neID and lineID, for a given userID, and carries
 * an AsnASNLineEqpmStructList of entries. All three IDs start null, while eqpmList starts as an
 * empty list.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 结构体：AsnCreateLineEqpmReq
 */
@NiClass
public class AsnCreateLineEqpmReq extends BaseFStruct {
    /**
     * userID:用户ID
     */
    public BigInteger userID;

    /**
     * neID:网元ID
     */
    public BigInteger neID;

    /**
     * lineID:线路ID号
     */
    public BigInteger lineID;

    /**
     * eqpmList:ASN线路关联设备列表
     */
    public AsnASNLineEqpmStructList eqpmList = new AsnASNLineEqpmStructList();

    public AsnCreateLineEqpmReq() {
    }

    /**
     * 复制构造函数
     */
    public AsnCreateLineEqpmReq(final AsnCreateLineEqpmReq another) {
        this.copy(another);
    }
}
