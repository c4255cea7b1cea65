/*
 * Query request carrying a set of NE IDs, a band value, an odde value and a name-value list.
 */
package com.huawei.trans.asn.necomm.nm.wdm.wcl;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetAvailableBdQReq extends BaseFStruct {
    public AsnGetAvailableBdQReq() {
    }

    public AsnGetAvailableBdQReq(final AsnGetAvailableBdQReq that) {
        this.copy(that);
    }

    /**
     * Both list fields are built eagerly, so a fresh request has non-null, empty lists; band and
     * odde start null.
     */
    public AsnNEIDList neIDList = new AsnNEIDList();

    public BigInteger band;

    public BigInteger odde;

    /**
     * Comes from the common package, while neIDList's type comes from the qasn util package.
     */
    public AsnNVSList nvList = new AsnNVSList();
}
