/*
 * Request structure carrying a user ID and a list of backup-device entries. The list field is
 * created empty at construction, so callers fill it rather than replace a null reference.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 结构体：AsnCreateASNBUReq
 */
@NiClass
public class AsnCreateASNBUReq extends BaseFStruct {
    /**
     * userID:用户ID
     */
    public BigInteger userID;

    /**
     * asnBUList:备份设备表
     */
    public AsnASNBUList asnBUList = new AsnASNBUList();

    public AsnCreateASNBUReq() {
    }

    /**
     * 复制构造函数
     */
    public AsnCreateASNBUReq(final AsnCreateASNBUReq another) {
        this.copy(another);
    }
}
