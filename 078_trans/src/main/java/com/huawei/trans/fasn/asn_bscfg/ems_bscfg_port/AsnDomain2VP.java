/*
 * Pairs one numeric domain value with a list of port map info entries. The list starts empty and
 * the domain starts null.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port;

import com.huawei.trans.fasn.asn_common.ems_common.AsnVPortMapInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDomain2VP extends BaseFStruct
{
    public java.math.BigInteger domain;

    public AsnVPortMapInfoList vPortMapInfoList = new AsnVPortMapInfoList();

    public AsnDomain2VP()
    {
    }

    public AsnDomain2VP(AsnDomain2VP arg)
    {
        this.copy(arg);
    }
}
