/*
 * Request structure carrying only three numeric identifiers, all null until set. The copy
 * constructor fills a new instance from an existing one.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetAvailableInstallPortsReq extends BaseFStruct
{
    public java.math.BigInteger userID;

    public java.math.BigInteger neID;

    public java.math.BigInteger slotID;

    public AsnGetAvailableInstallPortsReq()
    {
    }

    public AsnGetAvailableInstallPortsReq(AsnGetAvailableInstallPortsReq arg)
    {
        this.copy(arg);
    }
}
