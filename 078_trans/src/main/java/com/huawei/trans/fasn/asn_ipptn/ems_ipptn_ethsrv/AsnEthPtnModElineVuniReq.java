/*
 * Request carrying a whole eline service structure for a network element. The structure is created
 * empty at construction for the caller to fill.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnModElineVuniReq
        extends BaseFStruct
{
    public
    AsnEthPtnModElineVuniReq()
    {
    }

    public
    AsnEthPtnModElineVuniReq(AsnEthPtnModElineVuniReq arg)
    {
        copy(arg);
    } 

    public BigInteger userID;
    public BigInteger neID;
    public AsnEthPtnElineService eline = new AsnEthPtnElineService();
}
