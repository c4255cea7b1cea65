/*
 * Wraps a BigInteger loadType with an optional errCode, and serves as the optional lagLoadType of
 * AsnPTNMCLAGInfo.
 */
package com.huawei.trans.asn.lag;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPTNMCLAGLoadType extends BaseFStruct
{
    public BigInteger loadType;
    /**
     * Tagged optional with value 16 and left null until set.
     */
    @Optional(value = 16, tagClass = 0)
    public AsnSingleReturn errCode;
    
    public AsnPTNMCLAGLoadType()
    {
    }
    
    public AsnPTNMCLAGLoadType(AsnPTNMCLAGLoadType pAsnPTNMCLAGLoadType)
    {
        copy(pAsnPTNMCLAGLoadType);
    }
}
