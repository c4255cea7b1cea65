/*
 * Carries two BigInteger identifiers, userID and neID, for a get-Xpic-Pg request. The copy
 * constructor fills a new instance from another through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_sdhsnef.ems_sdh_rtnpg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnRTNGetXpicPgReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;

    public AsnRTNGetXpicPgReq() {
        super();
    }

    public AsnRTNGetXpicPgReq(final AsnRTNGetXpicPgReq fstruct) {
        this.copy(fstruct);
    }
}
