/*
 * Result structure with a success flag plus an optional return code and an optional reason in raw
 * bytes, tagged 0 and 1; the flag defaults to false and the other two to null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnSingleReturn extends BaseFStruct
{

    public boolean isSuccess;
    
    /** 错误或异常的代码。  */
    @Optional(0)
    public BigInteger retCode;
    
    /** 将代码重新指向为语言相关描述。  */
    @Optional(1)
    public byte[] reason;
    
    public AsnSingleReturn()
    {
        super();
    }
    
    public AsnSingleReturn(AsnSingleReturn arg)
    {
        copy(arg);
    }
}
