/*
 * Request structure naming a userID and an rptID and carrying an AsnASNRPTAmpList of entries. Only
 * the list is created at construction; both IDs stay null until assigned.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 结构体：AsnCreateASNRPTAmpReq
 */
@NiClass
public class AsnCreateASNRPTAmpReq extends BaseFStruct {
    /**
     * userID:用户ID
     */
    public BigInteger userID;

    /**
     * rptID:中继设备ID
     */
    public BigInteger rptID;

    /**
     * asnRPTAmpList:ASN中继设备辅助功能表
     */
    public AsnASNRPTAmpList asnRPTAmpList = new AsnASNRPTAmpList();

    public AsnCreateASNRPTAmpReq() {
    }

    /**
     * 复制构造函数
     */
    public AsnCreateASNRPTAmpReq(final AsnCreateASNRPTAmpReq another) {
        this.copy(another);
    }
}
