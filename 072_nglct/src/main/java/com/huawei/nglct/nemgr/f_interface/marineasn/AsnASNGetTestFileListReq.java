package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * SEQUENCE {
 *     userID     INTEGER,
 *     neID       INTEGER,
 *     lineID     INTEGER,
 *     testType   INTEGER
 *     }
 */
@NiClass
public class AsnASNGetTestFileListReq extends BaseFStruct {
    /** Element index 0 */
    public BigInteger userID;

    /** Element index 1 */
    public BigInteger neID;

    /** Element index 2 */
    public BigInteger lineID;

    /** Element index 3 */
    public BigInteger testType;

    /**
     * All four INTEGER fields start null, and each is required by the SEQUENCE.
     */
    public AsnASNGetTestFileListReq() {
    }

    /**
     * Fills this request from src through the inherited copy.
     */
    public AsnASNGetTestFileListReq(AsnASNGetTestFileListReq src) {
        this.copy(src);
    }
}
