/*
 * Response record carrying a list of AsnNEPower entries, current and total package numbers, and an
 * overall result; the list starts empty and both numbers start null.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryNePowerRsp extends BaseFStruct {
    public AsnNEPowerList nePowerList = new AsnNEPowerList();
    public BigInteger curPackageNo;
    public BigInteger totalPackageNo;
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnQueryNePowerRsp() {}

    public AsnQueryNePowerRsp(AsnQueryNePowerRsp oSrc)
    {
         copy(oSrc);
    }
}
