/*
 * Holds the local and remote lag ids and the spPathID of one entry, plus an optional error code
 * for that entry.
 */
package com.huawei.trans.asn.lag;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPTNMCLAGBaseInfo extends BaseFStruct
{
    public BigInteger localLagID;
    public BigInteger rmtLagID;
    public BigInteger spPathID;
    /**
     * errCode is tagged optional with value 16 and has no initializer, so it is null unless set;
     * the three ids are likewise null until assigned.
     */
    @Optional(value = 16, tagClass = 0)
    public AsnSingleReturn errCode;
    
    public AsnPTNMCLAGBaseInfo()
    {
    }
    
    public AsnPTNMCLAGBaseInfo(AsnPTNMCLAGBaseInfo pAsnPTNMCLAGBaseInfo)
    {
        copy(pAsnPTNMCLAGBaseInfo);
    }
}
