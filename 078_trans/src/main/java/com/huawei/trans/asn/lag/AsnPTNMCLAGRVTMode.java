/*
 * Wraps a BigInteger rvtMode with an optional errCode, and serves as the optional lagRvtMode of
 * AsnPTNMCLAGInfo.
 */
package com.huawei.trans.asn.lag;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPTNMCLAGRVTMode extends BaseFStruct
{
    public BigInteger rvtMode;
    /**
     * Optional with tag value 16, as in the load type wrapper; null unless set.
     */
    @Optional(value = 16, tagClass = 0)
    public AsnSingleReturn errCode;
    
    public AsnPTNMCLAGRVTMode()
    {
    }
    
    public AsnPTNMCLAGRVTMode(AsnPTNMCLAGRVTMode pAsnPTNMCLAGRVTMode)
    {
        copy(pAsnPTNMCLAGRVTMode);
    }
}
