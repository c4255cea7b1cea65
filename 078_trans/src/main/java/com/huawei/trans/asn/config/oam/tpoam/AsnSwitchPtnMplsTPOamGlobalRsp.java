/*
 * Response record with an overall error code, a list of per-NE results and a standard value; the
 * outcome for each NE sits in a neResultList entry with its own error code.
 */
package com.huawei.trans.asn.config.oam.tpoam;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSwitchPtnMplsTPOamGlobalRsp extends BaseFStruct {
    public AsnSingleReturn errCode = new AsnSingleReturn();
    public AsnPtnMplsTPOamNeResultList neResultList = new AsnPtnMplsTPOamNeResultList();
    /**
     * Unlike the two object fields above, this BigInteger starts as null.
     */
    public BigInteger standard;

    public AsnSwitchPtnMplsTPOamGlobalRsp() {}

    public AsnSwitchPtnMplsTPOamGlobalRsp(AsnSwitchPtnMplsTPOamGlobalRsp oSrc)
    {
         copy(oSrc);
    }
}
