package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * SEQUENCE {
 *     rptID      INTEGER,
 *     name       OCTET STRING,
 *     version    OCTET STRING,
 *     direction  INTEGER,
 *     cable      OCTET STRING,
 *     memo       OCTET STRING,
 *     asnRPTAmpList AsnASNRPTAmpList
 *     }
 */
@NiClass
public class AsnASNRPT extends BaseFStruct {
    /** Element index 0 */
    public BigInteger rptID;

    /** Element index 1 */
    public byte[] name;

    /** Element index 2 */
    public byte[] version;

    /** Element index 3 */
    public BigInteger direction;

    /** Element index 4 */
    public byte[] cable;

    /** Element index 5 */
    public byte[] memo;

    /** Element index 6 */
    public AsnASNRPTAmpList asnRPTAmpList = new AsnASNRPTAmpList();

    /**
     * None of the seven fields is OPTIONAL, so rptID, direction and every byte[] field must be
     * set, while asnRPTAmpList starts empty.
     */
    public AsnASNRPT() {
    }

    /**
     * Fills this element from src through the inherited copy.
     */
    public AsnASNRPT(AsnASNRPT src) {
        this.copy(src);
    }
}
