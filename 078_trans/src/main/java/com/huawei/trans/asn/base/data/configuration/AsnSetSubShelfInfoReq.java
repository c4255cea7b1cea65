package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Wraps a user ID and one sub-shelf record into a request. getNEID returns the NE ID from that
 * nested record and relies on subShelfInfo staying non-null, which the field initializer ensures
 * for new instances.
 */
@NiClass
public class AsnSetSubShelfInfoReq extends BaseFStruct {
    public BigInteger userID   ;//用户ID
    public AsnSubShelfInfo subShelfInfo    = new AsnSubShelfInfo();
    
    public AsnSetSubShelfInfoReq()
    {
    }
    
    public AsnSetSubShelfInfoReq(AsnSetSubShelfInfoReq other)
    {
        copy(other);
    }
    
    public int getNEID()
    {
        return subShelfInfo.neID;
    }
}
