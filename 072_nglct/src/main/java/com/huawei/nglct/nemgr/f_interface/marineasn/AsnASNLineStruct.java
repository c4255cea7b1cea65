package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * SEQUENCE {
 *     neID       INTEGER,
 *     lineID     INTEGER,
 *     imuSlotID  INTEGER,
 *     iiuSlotID  INTEGER,
 *     memo       OCTET STRING OPTIONAL,
 *     eqpmList   AsnASNLineEqpmStructList
 *     }
 */
@NiClass
public class AsnASNLineStruct extends BaseFStruct {
    /** Element index 0 */
    public BigInteger neID;

    /** Element index 1 */
    public BigInteger lineID;

    /** Element index 2 */
    public BigInteger imuSlotID;

    /** Element index 3 */
    public BigInteger iiuSlotID;

    /** Element index 4, universal OCTET STRING tag */
    @Optional(value = 4, tagClass = 0)
    public byte[] memo;

    /** Element index 5 */
    public AsnASNLineEqpmStructList eqpmList = new AsnASNLineEqpmStructList();

    /**
     * memo is the only OPTIONAL field, so it may stay null and is then left out of the encoding,
     * while the four IDs must be set and eqpmList starts empty.
     */
    public AsnASNLineStruct() {
    }

    /**
     * Fills this element from src through the inherited copy.
     */
    public AsnASNLineStruct(AsnASNLineStruct src) {
        this.copy(src);
    }
}
