/*
 * Plain data holder whose public fields callers set directly; the copy constructor delegates to
 * the inherited copy method.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 调EMS的关闭网元接口时的asn结构体
 *
 */
@NiClass
public class AsnCloseNEExploer extends BaseFStruct {
    public BigInteger devID;

    /**
     * Annotated optional with value 2, unlike the other two fields.
     */
    @Optional(2)
    public BigInteger poAsnFlag;

    public byte[] devIP;

    public AsnCloseNEExploer()
    {}

    public AsnCloseNEExploer(final AsnCloseNEExploer arg)
    {
        copy(arg);
    }
}
