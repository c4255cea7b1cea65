/*
 * Per-NE entry that adds a standard value to the NE ID and error code found in
 * AsnPtnMplsTPOamNeResult; it is the element type of AsnPtnMplsTPOamNeStandardResultList, which
 * the get response carries.
 */
package com.huawei.trans.asn.config.oam.tpoam;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnMplsTPOamNeStandardResult extends BaseFStruct {
    public BigInteger neID;
    public BigInteger standard;
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnPtnMplsTPOamNeStandardResult() {}

    public AsnPtnMplsTPOamNeStandardResult(AsnPtnMplsTPOamNeStandardResult oSrc)
    {
         copy(oSrc);
    }
}
