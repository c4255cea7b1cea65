/*
 * Reply structure holding process ID, process handle and result as BigIntegers; DBBackupReceiver
 * fills it after clean, with zero as the result.
 */
package com.huawei.commextend.dbbackupblockapp.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCleanEnvRes extends BaseFStruct
{
    public AsnCleanEnvRes()
    {
        super();
    }
    
    public AsnCleanEnvRes(AsnCleanEnvRes arg)
    {
        copy(arg);
    }
    
    public BigInteger iProcID;
    
    public BigInteger iProcHandle;
    
    public BigInteger iResult;
}
