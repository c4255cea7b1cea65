/*
 * Reply structure pairing an interface FDN in raw bytes with a result object; the result is
 * created at construction, while strFdn starts null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryFdnRsp extends BaseFStruct
{

    /** 接口的FDN  */
    public byte[] strFdn;
    
    /** 执行结果  */
    public AsnSingleReturn oResult = new AsnSingleReturn();
    
    public AsnQueryFdnRsp()
    {
        super();
    }
    
    public AsnQueryFdnRsp(AsnQueryFdnRsp arg)
    {
        copy(arg);
    }
}
