package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * SEQUENCE {
 *     userID     INTEGER,
 *     neID       INTEGER,
 *     lineID     INTEGER,
 *     fileList   AsnASNTestFileList
 *     }
 */
@NiClass
public class AsnASNImportTestFileReq extends BaseFStruct {
    /** Element index 0 */
    public BigInteger userID;

    /** Element index 1 */
    public BigInteger neID;

    /** Element index 2 */
    public BigInteger lineID;

    /** Element index 3 */
    public AsnASNTestFileList fileList = new AsnASNTestFileList();

    /**
     * The IDs start null while fileList starts empty, so importing no files still encodes.
     */
    public AsnASNImportTestFileReq() {
    }

    /**
     * Fills this request from src through the inherited copy.
     */
    public AsnASNImportTestFileReq(AsnASNImportTestFileReq src) {
        this.copy(src);
    }
}
