/*
 * Protection data for one service: its keys, type and state, plus a list of PW protect groups from
 * the ems_ipptn_pw package. That list is created empty so entries can be added directly.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnPtnPwProtectGroupList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnPwProtectGroup
        extends BaseFStruct
{
    public
    AsnEthPtnPwProtectGroup()
    {
    }

    public
    AsnEthPtnPwProtectGroup(AsnEthPtnPwProtectGroup arg)
    {
        copy(arg);
    } 

    public BigInteger serviceID;
    public BigInteger serviceIndex;
    public BigInteger serviceType;
    public BigInteger activeState;
    public AsnPtnPwProtectGroupList pwPgList = new AsnPtnPwProtectGroupList();
}
