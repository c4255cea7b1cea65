/*
 * Reply structure that returns the queried device ID together with its feature info list; the list
 * is created empty at construction, while the ID starts null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQuerySyncFeaturesRsp extends BaseFStruct
{
    /** 设备标识  */
    public BigInteger iDevID;
    
    /** 特性信息列表  */
    public AsnFeatureInfoList oFeatureInfoList = new AsnFeatureInfoList();
    
    public AsnQuerySyncFeaturesRsp()
    {
        super();
    }
    
    public AsnQuerySyncFeaturesRsp(AsnQuerySyncFeaturesRsp arg)
    {
        copy(arg);
    }
}
