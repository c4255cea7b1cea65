/*
 * Message structure whose only field is a BigInteger iUserID; the copy constructor fills a new
 * instance from arg through the inherited copy.
 */
package com.huawei.commextend.dbbackupblockapp.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCancelCleanEnvReq extends BaseFStruct
{
    public AsnCancelCleanEnvReq()
    {
        super();
    }
    
    public AsnCancelCleanEnvReq(AsnCancelCleanEnvReq arg)
    {
        copy(arg);
    }
    
    public BigInteger iUserID;
    
}
