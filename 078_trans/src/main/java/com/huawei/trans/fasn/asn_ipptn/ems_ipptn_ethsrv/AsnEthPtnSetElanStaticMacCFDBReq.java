/*
 * Request for the static MAC data of one elan, addressed by user ID, element ID and elan index.
 * Both nested structures are built empty at construction for the caller to fill.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnSetElanStaticMacCFDBReq
        extends BaseFStruct
{
    public
    AsnEthPtnSetElanStaticMacCFDBReq()
    {
    }

    public
    AsnEthPtnSetElanStaticMacCFDBReq(AsnEthPtnSetElanStaticMacCFDBReq arg)
    {
        copy(arg);
    } 

    public BigInteger userID;
    public BigInteger neID;
    public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
    public AsnEthPtnElanStaticMacCFDB  staticMacCFDB = new AsnEthPtnElanStaticMacCFDB();
}
