/*
 * Response struct that pairs a result and an NE ID with a list of AsnRTNXpicPG entries.
 */
package com.huawei.trans.fasn.asn_sdhsnef.ems_sdh_rtnpg;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnRTNGetXpicPgRsp extends BaseFStruct {
    /**
     * result and xpicPgList start as empty instances, so a new response never holds null for them;
     * neID starts null.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public BigInteger neID;
    public AsnRTNXpicPGList xpicPgList = new AsnRTNXpicPGList();

    public AsnRTNGetXpicPgRsp() {
        super();
    }

    public AsnRTNGetXpicPgRsp(final AsnRTNGetXpicPgRsp fstruct) {
        this.copy(fstruct);
    }
}
