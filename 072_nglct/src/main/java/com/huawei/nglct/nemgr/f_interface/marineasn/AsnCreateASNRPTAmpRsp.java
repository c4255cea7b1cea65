/*
 * Reply structure returning one AsnSingleReturn result and a generateID value. The result object
 * exists from construction, while generateID is null until assigned.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 结构体：AsnCreateASNRPTAmpRsp
 */
@NiClass
public class AsnCreateASNRPTAmpRsp extends BaseFStruct {
    /**
     * result:返回结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * generateID:生成的唯一ID
     */
    public BigInteger generateID;

    public AsnCreateASNRPTAmpRsp() {
    }

    /**
     * 复制构造函数
     */
    public AsnCreateASNRPTAmpRsp(final AsnCreateASNRPTAmpRsp another) {
        // Delegates to the inherited BaseFStruct copy with the given source; no field is assigned
        // directly in this class.
        this.copy(another);
    }
}
