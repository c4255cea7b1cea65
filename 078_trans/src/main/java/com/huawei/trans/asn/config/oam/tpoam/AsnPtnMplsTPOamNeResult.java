/*
 * One per-NE result entry: an NE ID with its own error code, used as the element type of
 * AsnPtnMplsTPOamNeResultList.
 */
package com.huawei.trans.asn.config.oam.tpoam;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnMplsTPOamNeResult extends BaseFStruct {
    /**
     * A BigInteger that stays null until assigned.
     */
    public BigInteger neID;
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnPtnMplsTPOamNeResult() {}

    public AsnPtnMplsTPOamNeResult(AsnPtnMplsTPOamNeResult oSrc)
    {
         copy(oSrc);
    }

}
