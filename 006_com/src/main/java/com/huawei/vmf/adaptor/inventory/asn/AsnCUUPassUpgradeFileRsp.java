/*
 * Response to the pass-through upgrade request. It has an iTotalErr value, null until set, and
 * AsnErrObject entries in lstErrInfo, which starts empty.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * CCU-BBU透传升级文件响应
 */
@NiClass
public class AsnCUUPassUpgradeFileRsp extends BaseFStruct
{
    
    /** 0 */
    public BigInteger iTotalErr;
    
    /** 1 */
    public AsnErrObjectList lstErrInfo = new AsnErrObjectList();
    
    public AsnCUUPassUpgradeFileRsp()
    {
        super();
    }
    
    public AsnCUUPassUpgradeFileRsp(AsnCUUPassUpgradeFileRsp another)
    {
        super();
        copy(another);
    }
    
}
