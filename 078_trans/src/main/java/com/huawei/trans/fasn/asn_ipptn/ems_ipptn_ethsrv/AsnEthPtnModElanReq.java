/*
 * Request to change one or more elan entries on a network element, identified by user and element
 * IDs. The entries travel in a list built empty at construction.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnModElanReq
        extends BaseFStruct
{
    public
    AsnEthPtnModElanReq()
    {
    }

    public
    AsnEthPtnModElanReq(AsnEthPtnModElanReq arg)
    {
        copy(arg);
    } 

    public BigInteger userID;
    public BigInteger neID;
    public AsnEthPtnElanList elanList = new AsnEthPtnElanList();
}
