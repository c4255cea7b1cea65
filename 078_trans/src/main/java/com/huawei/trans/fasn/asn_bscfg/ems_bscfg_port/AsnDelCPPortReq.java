/*
 * Request structure holding two numeric identifiers and a slot-ports structure, created at
 * construction, that names the ports the request targets.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port;

import com.huawei.trans.fasn.asn_common.ems_common.AsnSlotPorts;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDelCPPortReq extends BaseFStruct
{
    public java.math.BigInteger userID;

    public java.math.BigInteger neID;

    public AsnSlotPorts portInfo = new AsnSlotPorts();

    public AsnDelCPPortReq()
    {
    }

    public AsnDelCPPortReq(AsnDelCPPortReq arg)
    {
        this.copy(arg);
    }
}
