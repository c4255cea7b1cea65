/*
 * Message structure holding just a BigInteger iUserID, with a copy constructor that fills the
 * instance from arg through copy.
 */
package com.huawei.commextend.dbbackupblockapp.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCleanEnvReq extends BaseFStruct
{
    public AsnCleanEnvReq()
    {
        super();
    }
    
    public AsnCleanEnvReq(AsnCleanEnvReq arg)
    {
        copy(arg);
    }
    
    public BigInteger iUserID;
    
}
