/*
 * Reply structure holding a single AsnSingleReturn result and a generated numeric ID. It is either
 * built empty or filled from another instance of the same type through the copy constructor.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 结构体：AsnCreateASNBUAmpRsp
 */
@NiClass
public class AsnCreateASNBUAmpRsp extends BaseFStruct {
    /**
     * result:返回结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * generateID:备份设备表中的唯一ID
     */
    public BigInteger generateID;

    /**
     * Only the field initializers run here, so result is a non-null empty object and generateID is
     * null.
     */
    public AsnCreateASNBUAmpRsp() {
    }

    /**
     * 复制构造函数
     */
    public AsnCreateASNBUAmpRsp(final AsnCreateASNBUAmpRsp another) {
        this.copy(another);
    }
}
