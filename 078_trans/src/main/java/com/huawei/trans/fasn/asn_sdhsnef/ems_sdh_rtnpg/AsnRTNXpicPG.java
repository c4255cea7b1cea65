/*
 * Describes one Xpic PG by ID and capacity, with two optional AsnRTNXpicBoard members named hBoard
 * and vBoard.
 */
package com.huawei.trans.fasn.asn_sdhsnef.ems_sdh_rtnpg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnRTNXpicPG extends BaseFStruct {
    public BigInteger pgID;
    public BigInteger capacity;
    @Optional(value = 0, tagClass = 2)
    public AsnRTNXpicBoard hBoard;
    @Optional(value = 1, tagClass = 2)
    public AsnRTNXpicBoard vBoard;

    public AsnRTNXpicPG() {
        super();
    }

    public AsnRTNXpicPG(final AsnRTNXpicPG fstruct) {
        this.copy(fstruct);
    }
}
