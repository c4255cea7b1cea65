package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * SEQUENCE {
 *     neID       INTEGER,
 *     lineID     INTEGER,
 *     testType   INTEGER,
 *     lineState  INTEGER
 *     }
 */
@NiClass
public class AsnASNLineStateStruct extends BaseFStruct {
    /** Element index 0 */
    public BigInteger neID;

    /** Element index 1 */
    public BigInteger lineID;

    /** Element index 2 */
    public BigInteger testType;

    /** Element index 3 */
    public BigInteger lineState;

    /**
     * All four INTEGER fields start null and must be set before encoding.
     */
    public AsnASNLineStateStruct() {
    }

    /**
     * Fills this element from src through the inherited copy.
     */
    public AsnASNLineStateStruct(AsnASNLineStateStruct src) {
        this.copy(src);
    }
}
