package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * SEQUENCE {
 *     userID     INTEGER,
 *     neID       INTEGER,
 *     lineID     INTEGER
 *     }
 */
@NiClass
public class AsnASNGetPeriodTestReq extends BaseFStruct {
    /** Element index 0 */
    public BigInteger userID;

    /** Element index 1 */
    public BigInteger neID;

    /** Element index 2 */
    public BigInteger lineID;

    /**
     * All three IDs start null and must be set before encoding, since none of them is OPTIONAL.
     */
    public AsnASNGetPeriodTestReq() {
    }

    /**
     * Fills this request from src through the inherited copy.
     */
    public AsnASNGetPeriodTestReq(AsnASNGetPeriodTestReq src) {
        this.copy(src);
    }
}
