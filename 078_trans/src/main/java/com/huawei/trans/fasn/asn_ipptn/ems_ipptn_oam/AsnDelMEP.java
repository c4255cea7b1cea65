/*
 * Names one MEP by MD index, MA index and MEP ID, with an errorCode member marked Optional with
 * value 0; AsnDelMEPList gathers these entries for the request and the response.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 删除MEP
 */

@NiClass
public class AsnDelMEP extends BaseFStruct {
    public AsnDelMEP() {
    }

    public AsnDelMEP(AsnDelMEP other) {
        this.copy(other);
    }

    /**
     * The three index members start null until set.
     */
    public BigInteger mdIndex;
    public BigInteger maIndex;
    public BigInteger mepID;
    /**
     * errorCode 标记位为 0
     */
    @Optional(value = 0, tagClass = 2)
    public AsnSingleReturn errorCode;
}
