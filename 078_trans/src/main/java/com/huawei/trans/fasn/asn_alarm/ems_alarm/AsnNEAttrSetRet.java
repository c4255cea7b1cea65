/*
 * Result entry that pairs one neID with the AsnSingleReturn outcome for that NE.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNEAttrSetRet extends BaseFStruct {
    /**
     * Null until assigned; retStru, by contrast, starts as an empty AsnSingleReturn.
     */
    public BigInteger neID;
    public AsnSingleReturn retStru = new AsnSingleReturn();

    public AsnNEAttrSetRet() {
        super();
    }

    public AsnNEAttrSetRet(AsnNEAttrSetRet src) {
        super();
        copy(src);
    }
}
