/*
 * Per-NE power consumption record: NE ID, raw-byte NE name, three BigInteger figures and a result;
 * the int NE ID defaults to 0, while the figures are null until set.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNEPowConsumpt extends BaseFStruct {
    public int neID;
    public byte[] neName;
    public BigInteger neNomConsumpt;
    public BigInteger neCurConsumpt;
    public BigInteger neMeanSaved;
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnNEPowConsumpt() {}

    public AsnNEPowConsumpt(AsnNEPowConsumpt oSrc)
    {
         copy(oSrc);
    }
}
