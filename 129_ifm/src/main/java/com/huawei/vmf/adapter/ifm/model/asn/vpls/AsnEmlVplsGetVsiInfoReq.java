/*
 * Plain request struct holding a user ID, a device ID and a VSI name as bytes; it allocates
 * nothing, so all three fields stay null until they are set.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * AsnEmlVplsGetVsiInfoReq
 * AsnEmlVplsGetVsiInfoReq
 * 
 */
@NiClass
public class AsnEmlVplsGetVsiInfoReq extends BaseFStruct {
    public BigInteger iUserID; // 用户id

    public BigInteger iDevID;

    public byte[] strVsiName;

    public AsnEmlVplsGetVsiInfoReq()
    {
    }

    public AsnEmlVplsGetVsiInfoReq(AsnEmlVplsGetVsiInfoReq other)
    {
        this.copy(other);
    }

}
