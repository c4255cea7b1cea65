/*
 * Result struct with a numeric return code and a description in bytes; only the description is
 * marked @Optional, so the code is the part every result declares.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 类用于返回资源操作错误码
 */
@NiClass
public class AsnResult extends BaseFStruct {

    public AsnResult() {
    }

    public AsnResult(AsnResult inputType) {
        copy(inputType);
    }

    /**
     * 返回码
     */
    public BigInteger iCode;

    /**
     * 描述
     */
    @Optional(4)
    public byte[] strComment;


}
