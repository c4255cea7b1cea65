/*
 * Reply structure that repeats the user and device IDs of a feature-relation query and carries the
 * dependency list; the list is created empty at construction, while the two IDs start null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryFeatureRelationRsp extends BaseFStruct
{

    /** 用户标识  */
    public BigInteger iUserID;
    
    /** 设备号  */
    public BigInteger iDevID;
    
    /** 特性依赖关系列表  */
    public AsnFeatureRelyInfoList oFeatureRelyInfoList = new AsnFeatureRelyInfoList();
    
    public AsnQueryFeatureRelationRsp()
    {
        super();
    }
    
    public AsnQueryFeatureRelationRsp(AsnQueryFeatureRelationRsp arg)
    {
        copy(arg);
    }
}
