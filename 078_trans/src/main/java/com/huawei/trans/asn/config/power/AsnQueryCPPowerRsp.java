/*
 * Response record carrying a list of per-NE slot power records, a current and a total package
 * number, and an overall result.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryCPPowerRsp extends BaseFStruct {
    public AsnNECPPowerList neCPPowerList = new AsnNECPPowerList();
    /**
     * Both package numbers are BigInteger and null until set, while the list and result start as
     * empty objects.
     */
    public BigInteger curPackageNo;
    public BigInteger totalPackageNo;
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnQueryCPPowerRsp() {}

    public AsnQueryCPPowerRsp(AsnQueryCPPowerRsp oSrc)
    {
         copy(oSrc);
    }
}
