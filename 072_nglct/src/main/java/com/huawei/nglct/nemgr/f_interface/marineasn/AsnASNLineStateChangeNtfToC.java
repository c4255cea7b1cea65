package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * SEQUENCE {
 *     neID       INTEGER,
 *     lineID     INTEGER,
 *     progress   INTEGER,
 *     startTime  AsnDateTime,
 *     timeToEnd  OCTET STRING
 *     }
 */
@NiClass
public class AsnASNLineStateChangeNtfToC extends BaseFStruct {
    /** Element index 0 */
    public BigInteger neID;

    /** Element index 1 */
    public BigInteger lineID;

    /** Element index 2 */
    public BigInteger progress;

    /** Element index 3 */
    public AsnDateTime startTime = new AsnDateTime();

    /** Element index 4 */
    public byte[] timeToEnd;

    /**
     * The IDs, progress and timeToEnd start null while startTime starts as an empty object, and
     * all five fields are required.
     */
    public AsnASNLineStateChangeNtfToC() {
    }

    /**
     * Fills this notification from src through the inherited copy.
     */
    public AsnASNLineStateChangeNtfToC(AsnASNLineStateChangeNtfToC src) {
        this.copy(src);
    }
}
