package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * ASN定义： <br>
 * <br/>
 * result SingleReturn<br/>
 * authResult SECURITYFailReason<br/>
 */
@NiClass
public class AsnDelV8NeCircuitPackRsp extends BaseFStruct {

    /** ASN定义： <br> result SingleReturn<br/> */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * ASN定义：<br>
     * authResult SECURITYFailReason<br>
     */
    public BigInteger authResult;

    /**
     * 拷贝构造
     */
    public AsnDelV8NeCircuitPackRsp(AsnDelV8NeCircuitPackRsp in) {
        // authResult stays null until it is set. The copy takes both fields from in, and in must
        // not be null.
        copy(in);
    }

    /**
     * 缺省构造
     */
    public AsnDelV8NeCircuitPackRsp() {
    }
}
