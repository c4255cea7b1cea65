/*
 * Standalone modification request for a single port: four numeric identifiers plus replacement
 * settings. This is the same pair a modification list entry holds, but addressed individually.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnModifyPortReq extends BaseFStruct
{
    public java.math.BigInteger userID;

    public java.math.BigInteger neID;

    public java.math.BigInteger slotID;

    public java.math.BigInteger portID;

    public AsnReplacePort replacePort = new AsnReplacePort();

    public AsnModifyPortReq()
    {
    }

    public AsnModifyPortReq(AsnModifyPortReq arg)
    {
        this.copy(arg);
    }
}
