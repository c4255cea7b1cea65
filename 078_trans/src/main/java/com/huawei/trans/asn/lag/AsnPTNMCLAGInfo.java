/*
 * Describes one entry on an NE: a base info object created with the instance, then five optional
 * parts, namely lagLoadType, lagRvtMode, lagworkState, lagWtrTime and errCode.
 */
package com.huawei.trans.asn.lag;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPTNMCLAGInfo extends BaseFStruct
{
    public BigInteger neID;
    public AsnPTNMCLAGBaseInfo lagBaseInfo = new AsnPTNMCLAGBaseInfo();
    /**
     * The optional fields use tag values 1 to 5 within one tagClass, so a new optional field needs
     * an unused value; unset parts stay null, while lagBaseInfo starts non-null.
     */
    @Optional(value = 1, tagClass = 2)
    public AsnPTNMCLAGLoadType lagLoadType;
    @Optional(value = 2, tagClass = 2)
    public AsnPTNMCLAGRVTMode lagRvtMode;
    @Optional(value = 3, tagClass = 2)
    public BigInteger lagworkState;
    @Optional(value = 4, tagClass = 2)
    public BigInteger lagWtrTime;
    @Optional(value = 5, tagClass = 2)
    public AsnSingleReturn errCode;
    
    public AsnPTNMCLAGInfo()
    {
    }
    
    public AsnPTNMCLAGInfo(AsnPTNMCLAGInfo pAsnPTNMCLAGInfo)
    {
        copy(pAsnPTNMCLAGInfo);
    }
}
