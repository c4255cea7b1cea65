/*
 * One member port of an aggregation, located by slotID and portID, with three status values.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass()
public class AsnPTNPlaMemberInfo extends BaseFStruct {
    public BigInteger slotID;
    public BigInteger portID;
    @Optional(value = 1, tagClass = 2)
    public BigInteger hardwareStatus;
    @Optional(value = 2, tagClass = 2)
    public BigInteger linkStatus;
    @Optional(value = 3, tagClass = 2)
    public BigInteger workStatus;

    public AsnPTNPlaMemberInfo() {
    }

    public AsnPTNPlaMemberInfo(AsnPTNPlaMemberInfo arg) {
        super.copy(arg);
    }

}
