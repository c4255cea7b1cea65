package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * SEQUENCE {
 *     userID     INTEGER,
 *     neID       INTEGER,
 *     lineID     INTEGER,
 *     startTime  AsnDateTime,
 *     period     INTEGER,
 *     eqpmList   AsnASNLineEqpmStructList
 *     }
 */
@NiClass
public class AsnASNStartPeriodTestReq extends BaseFStruct {
    /** Element index 0 */
    public BigInteger userID;

    /** Element index 1 */
    public BigInteger neID;

    /** Element index 2 */
    public BigInteger lineID;

    /** Element index 3 */
    public AsnDateTime startTime = new AsnDateTime();

    /** Element index 4 */
    public BigInteger period;

    /** Element index 5 */
    public AsnASNLineEqpmStructList eqpmList = new AsnASNLineEqpmStructList();

    /**
     * userID, neID, lineID and period start null and must be set, while startTime and eqpmList
     * start as empty objects, so an empty equipment list still encodes.
     */
    public AsnASNStartPeriodTestReq() {
    }

    /**
     * Fills this request from src through the inherited copy.
     */
    public AsnASNStartPeriodTestReq(AsnASNStartPeriodTestReq src) {
        this.copy(src);
    }
}
