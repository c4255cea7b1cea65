/*
 * Combined error structure. Unlike AsniFMSError, its success and error lists are ordinary fields
 * created at construction, so they start empty, not null; the nested errorCode keeps its own
 * optional lists.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 联合错误码
 * 
 */
@NiClass
public class AsniFMSUnionErrorSruct extends BaseFStruct
{
    /** 错误码 */
    public AsniFMSError errorCode = new AsniFMSError();
    /** 成功列表 */
    public AsniFMSUnionErrorSructSeqOf successList = new AsniFMSUnionErrorSructSeqOf();
    /** 各类操作的错误码和操作类型 */
    public AsniFMSUnionErrorSructSeqOf1 errorList = new AsniFMSUnionErrorSructSeqOf1();

    public AsniFMSUnionErrorSruct()
    {
        super();
    }

    public AsniFMSUnionErrorSruct(AsniFMSUnionErrorSruct arg)
    {
        super();
        this.copy(arg);
    }

}
