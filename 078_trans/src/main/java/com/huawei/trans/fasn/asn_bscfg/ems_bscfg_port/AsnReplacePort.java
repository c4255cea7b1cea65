/*
 * Replacement settings with three numeric fields and two members annotated as optional, each with
 * a distinct tag value.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port;

import com.huawei.trans.fasn.asn_common.ems_common.AsnVPortMapInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnReplacePort extends BaseFStruct
{
    public java.math.BigInteger portType;

    public java.math.BigInteger interfaceLevel;

    public java.math.BigInteger signalType;

    /**
     * A primitive boolean cannot be null, so its presence is tracked by the separate flag below,
     * which stays false until set.
     */
    @Optional(value = 0,
        tagClass = 2)
    public boolean isVirPort;
    // presence flag for the optional isVirPort
    public boolean _isVirPort = false;

    /**
     * Starts null; no separate flag is declared for it.
     */
    @Optional(value = 1,
        tagClass = 2)
    public AsnVPortMapInfo virPortInfo;

    public AsnReplacePort()
    {
    }

    public AsnReplacePort(AsnReplacePort arg)
    {
        this.copy(arg);
    }
}
