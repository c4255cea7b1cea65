/*
 * Request structure carrying only a device ID for a feature-sync query; the ID is null until the
 * caller assigns it.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQuerySyncFeaturesReq extends BaseFStruct
{

    /** 设备标识  */
    public BigInteger iDevID;

    public AsnQuerySyncFeaturesReq()
    {
        super();
    }
    
    public AsnQuerySyncFeaturesReq(AsnQuerySyncFeaturesReq arg)
    {
        copy(arg);
    }
}
