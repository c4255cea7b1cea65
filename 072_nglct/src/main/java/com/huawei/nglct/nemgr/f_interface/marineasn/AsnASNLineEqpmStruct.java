package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * SEQUENCE {
 *     eqpmType   INTEGER,
 *     eqpmID     INTEGER,
 *     ampType    INTEGER,
 *     ampID      INTEGER,
 *     spanID     INTEGER,
 *     modDepth   INTEGER
 *     }
 */
@NiClass
public class AsnASNLineEqpmStruct extends BaseFStruct {
    /** Element index 0 */
    public BigInteger eqpmType;

    /** Element index 1 */
    public BigInteger eqpmID;

    /** Element index 2 */
    public BigInteger ampType;

    /** Element index 3 */
    public BigInteger ampID;

    /** Element index 4 */
    public BigInteger spanID;

    /** Element index 5 */
    public BigInteger modDepth;

    /**
     * All six INTEGER fields start null, and none of them is OPTIONAL, so each must be set before
     * this element is encoded.
     */
    public AsnASNLineEqpmStruct() {
    }

    /**
     * Fills this element from src through the inherited copy.
     */
    public AsnASNLineEqpmStruct(AsnASNLineEqpmStruct src) {
        this.copy(src);
    }
}
