package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * SEQUENCE {
 *     userID     INTEGER,
 *     neID       INTEGER,
 *     lineID     INTEGER,
 *     fileName   OCTET STRING
 *     }
 */
@NiClass
public class AsnASNGetTestFileInfoReq extends BaseFStruct {
    /** Element index 0 */
    public BigInteger userID;

    /** Element index 1 */
    public BigInteger neID;

    /** Element index 2 */
    public BigInteger lineID;

    /** Element index 3 */
    public byte[] fileName;

    /**
     * The IDs and fileName start null, and all four are required fields of the SEQUENCE.
     */
    public AsnASNGetTestFileInfoReq() {
    }

    /**
     * Fills this request from src through the inherited copy.
     */
    public AsnASNGetTestFileInfoReq(AsnASNGetTestFileInfoReq src) {
        this.copy(src);
    }
}
