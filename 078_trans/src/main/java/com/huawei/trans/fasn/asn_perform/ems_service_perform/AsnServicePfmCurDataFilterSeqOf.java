/*
 * BigInteger list type used for the pfmType field of the current-data filter.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmCurDataFilterSeqOf extends BaseFStructList<BigInteger> {

    /**
     * Fixes the serialized form's version, so changing it makes previously serialized instances
     * unreadable by this class.
     */
    private static final long serialVersionUID = -2430628792570769401L;

    public AsnServicePfmCurDataFilterSeqOf() {
    }

    public AsnServicePfmCurDataFilterSeqOf(AsnServicePfmCurDataFilterSeqOf that) {
        super();
        this.copy(that);
    }

}
