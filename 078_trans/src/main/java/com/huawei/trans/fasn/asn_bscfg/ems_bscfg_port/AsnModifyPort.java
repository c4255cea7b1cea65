/*
 * One modification entry: a numeric port identifier plus replacement settings, which start as a
 * fresh empty structure.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnModifyPort extends BaseFStruct
{
    public java.math.BigInteger portID;

    public AsnReplacePort replacePort = new AsnReplacePort();

    public AsnModifyPort()
    {
    }

    public AsnModifyPort(AsnModifyPort arg)
    {
        this.copy(arg);
    }
}
