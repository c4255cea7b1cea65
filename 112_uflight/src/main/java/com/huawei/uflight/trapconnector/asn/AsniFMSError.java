/*
 * Error record holding a code, a detail list created at construction, and two lists marked
 * @Optional with indexes 0 and 1. Those two lists have no initializer, so they remain null until
 * assigned.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 说明：此结构记录错误列表。<br>
 * 
 */
@NiClass
public class AsniFMSError extends BaseFStruct
{
    /** 错误码 */
    public BigInteger lError;
    /** 错误描述 */
    public ASNULList lDetail = new ASNULList();
    /** 成功列表 */
    @Optional(0)
    public AsniFMSErrorSeqOf successList;
    /** 错误列表 */
    @Optional(1)
    public AsniFMSErrorSeqOf1 errorList;

    public AsniFMSError()
    {
        super();
    }

    public AsniFMSError(AsniFMSError arg)
    {
        super();
        this.copy(arg);
    }
}
