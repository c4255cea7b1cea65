/*
 * Names one MA by MD index and MA index, with an errorCode member marked Optional with value 0;
 * AsnDelMAList collects these entries for both the delete request and its response.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 删除MA
 */

@NiClass
public class AsnDelMA extends BaseFStruct {
    public AsnDelMA() {
    }

    public AsnDelMA(AsnDelMA other) {
        this.copy(other);
    }

    /**
     * Both index members start null until set.
     */
    public BigInteger mdIndex;
    public BigInteger maIndex;
    /**
     * errorCode 标记位为 0
     */
    @Optional(value = 0, tagClass = 2)
    public AsnSingleReturn errorCode;
}
