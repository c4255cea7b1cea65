/*
 * Four BigInteger weights named AF1 to AF4. None has an initializer, so each is null after the
 * no-argument constructor until it is set or copied from src.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNQosWfqScheduleInfo extends BaseFStruct {

    public BigInteger iAF1Weight;
    public BigInteger iAF2Weight;    
    public BigInteger iAF3Weight;
    public BigInteger iAF4Weight;

    public AsnPTNQosWfqScheduleInfo() {

    }

    /**
     * @param src - old value
     */
    public AsnPTNQosWfqScheduleInfo(AsnPTNQosWfqScheduleInfo src) {
        super();
        copy(src);
    }

}
