/*
 * One NE instance: a numeric neID, a byte-array name, type description and address, and two
 * optional fields tagged 0 and 1.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnNEInst extends BaseFStruct {
    public BigInteger neID;
    public byte[] neName;
    public byte[] neTypeDesc;
    public byte[] neAddr;
    @Optional(value = 0, tagClass = 2)
    public boolean isObyPartitionRule;
    /**
     * A primitive boolean like isObyPartitionRule above, so it starts false and cannot be null.
     */
    public boolean _isObyPartitionRule = false;
    @Optional(value = 1, tagClass = 2)
    public byte[] neLocation;

    public AsnNEInst() {
    }

    public AsnNEInst(AsnNEInst arg) {
        this.copy(arg);
    }
}
