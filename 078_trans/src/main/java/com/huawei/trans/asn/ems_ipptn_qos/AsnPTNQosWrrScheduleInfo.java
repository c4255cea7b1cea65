/*
 * Eight BigInteger weights named CS7, CS6, EF, AF4, AF3, AF2, AF1 and BE, declared in that order.
 * None is initialized, so each is null until it is set or copied from src.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNQosWrrScheduleInfo extends BaseFStruct {

    public BigInteger iCS7Weight;
    public BigInteger iCS6Weight;
    public BigInteger iEFWeight;
    /**
     * AsnPTNQosWfqScheduleInfo also declares AF1 to AF4 weights, but lists them in the opposite
     * order.
     */
    public BigInteger iAF4Weight;
    public BigInteger iAF3Weight;
    public BigInteger iAF2Weight;
    public BigInteger iAF1Weight;
    public BigInteger iBEWeight;

    public AsnPTNQosWrrScheduleInfo() {

    }

    /**
     * @param src - old value
     */
    public AsnPTNQosWrrScheduleInfo(AsnPTNQosWrrScheduleInfo src) {
        super();
        copy(src);
    }

}
