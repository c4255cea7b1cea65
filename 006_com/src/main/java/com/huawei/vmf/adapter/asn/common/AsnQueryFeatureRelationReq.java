/*
 * Request structure naming a user and a device by BigInteger IDs, both null until assigned; the
 * copy constructor fills a new instance from another through the inherited copy.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryFeatureRelationReq extends BaseFStruct
{

    /** 用户标识  */
    public BigInteger iUserID;
    
    /** 设备号  */
    public BigInteger iDevID;

    public AsnQueryFeatureRelationReq()
    {
        super();
    }
    
    public AsnQueryFeatureRelationReq(AsnQueryFeatureRelationReq arg)
    {
        copy(arg);
    }
}
