/*
 * Reply structure pairing a single return result with a generated ID. Its layout matches the other
 * single-result create replies in this package.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 结构体:AsnCreateASNRPTRsp
 */
@NiClass
public class AsnCreateASNRPTRsp extends BaseFStruct {
    /**
     * result:返回结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * generateID:设备表中的唯一ID
     */
    public BigInteger generateID;

    public AsnCreateASNRPTRsp() {
    }

    /**
     * 复制构造函数
     */
    public AsnCreateASNRPTRsp(final AsnCreateASNRPTRsp another) {
        // The inherited BaseFStruct copy fills both fields from the source; this constructor adds
        // no logic of its own.
        this.copy(another);
    }
}
