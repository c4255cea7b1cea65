/*
 * Outcome of a self-check command: a success flag that is always present, plus an error code and a
 * reason. Both of those are marked optional and may be left null.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnSingleReturn extends BaseFStruct
{
    /**
     * 命令执行是否成功,FALSE	0
     */
    public boolean isSuccess;
    
    /**
     * 错误码
     */
    @Optional(value = 0, tagClass = 2)
    public BigInteger retCode;
    
    /**
     * 错误原因
     */
    @Optional(value = 1 , tagClass = 2)
    public byte[] reason;
    
    public AsnSingleReturn()
    {
        
    }
    
    public AsnSingleReturn(AsnSingleReturn copyObj)
    {
        copy(copyObj);
    }
}
