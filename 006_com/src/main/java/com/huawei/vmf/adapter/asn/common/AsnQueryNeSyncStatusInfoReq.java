/*
 * Request structure with one user ID and a list of device IDs; the list, a BigInteger sequence
 * type, is created empty so IDs can be added without building it first, while the user ID starts
 * null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryNeSyncStatusInfoReq extends BaseFStruct
{

    /** 用户标识  */
    public BigInteger iUserID;
    
    /** 设备ID列表  */
    public AsnQueryNeSyncStatusInfoReqSeqOf lstDevID = new AsnQueryNeSyncStatusInfoReqSeqOf();

    public AsnQueryNeSyncStatusInfoReq()
    {
        super();
    }
    
    public AsnQueryNeSyncStatusInfoReq(AsnQueryNeSyncStatusInfoReq arg)
    {
        copy(arg);
    }
}
