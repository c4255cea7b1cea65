/*
 * Structure describing a south port by slot and port BigInteger identifiers plus an AsnIntList
 * named souportavailList.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSouthPort extends BaseFStruct
{
    /**
     * Both BigInteger fields start null and only the list is pre-built, so the identifiers must be
     * set before they are read.
     */
    public BigInteger slotID;
    public BigInteger southportID;
    public AsnIntList souportavailList = new AsnIntList();

    public AsnSouthPort()
    {

    }

    public AsnSouthPort(AsnSouthPort src)
    {
        this.copy(src);
    }

}
