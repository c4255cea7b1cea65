/*
 * Reports the outcome for one network element: its id and an integer error code, plus a name byte
 * array marked optional with tag 0x0, class 2.
 */
package com.huawei.trans.asn.ne.devicesearch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/** 网元操作结果*/
@NiClass
public class AsnNeResult extends BaseFStruct
{
    /** 网元id*/
    public int neID;
    
    /** 错误码*/
    public int errorCode;
    
    /** 网元名称*/
    @Optional(value = 0x0, tagClass = 2)
    public byte[] neName;
    
    public AsnNeResult()
    {
    }
    
    public AsnNeResult(AsnNeResult orig)
    {
        copy(orig);
    }
}
