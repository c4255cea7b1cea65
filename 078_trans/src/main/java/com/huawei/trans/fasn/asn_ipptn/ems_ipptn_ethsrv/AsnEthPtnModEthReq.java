/*
 * Batch request for several layer-2 services on one network element. Each entry in serviceList is
 * an AsnEthPtnL2ServiceBaseInfo holding the service keys and its optional attributes.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnModEthReq
        extends BaseFStruct
{
    public
    AsnEthPtnModEthReq()
    {
    }

    public
    AsnEthPtnModEthReq(AsnEthPtnModEthReq arg)
    {
        copy(arg);
    } 

    public BigInteger userID;
    public BigInteger neID;
    public AsnEthPtnL2ServiceBaseInfoList serviceList = new AsnEthPtnL2ServiceBaseInfoList();
}
