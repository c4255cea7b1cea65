/*
 * Request structure carrying two BigInteger identifiers and an AsnWDMEXCList, and giving
 * AsnSingleNEUtil its NE ID from shlefID.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnManageWDMEXCReq extends BaseFStruct implements AsnSingleNEUtil
{
    public BigInteger userID;
    public BigInteger shlefID;
    public AsnWDMEXCList xcList = new AsnWDMEXCList();

    public AsnManageWDMEXCReq()
    {

    }

    public AsnManageWDMEXCReq(AsnManageWDMEXCReq src)
    {
        this.copy(src);
    }

    /**
     * Throws NullPointerException while shlefID is null, since only xcList has a default; values
     * beyond int range keep only their low 32 bits.
     */
    @Override
    public int getNEID()
    {
        return shlefID.intValue();
    }

}
