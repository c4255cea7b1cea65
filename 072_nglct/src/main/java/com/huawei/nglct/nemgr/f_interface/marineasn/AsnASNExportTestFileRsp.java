/*
 * Response pairing a result list with the exported test file list, in that element order; both
 * members start as empty instances rather than null.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SEQUENCE {
 *     resultList AsnASNReturnList,
 *     fileList AsnASNTestFileList
 *     }
 */
@NiClass
public class AsnASNExportTestFileRsp extends BaseFStruct {
    /** Element index 0 */
    public AsnASNReturnList resultList = new AsnASNReturnList();

    /** Element index 1 */
    public AsnASNTestFileList fileList = new AsnASNTestFileList();

    public AsnASNExportTestFileRsp() {
    }

    public AsnASNExportTestFileRsp(AsnASNExportTestFileRsp src) {
        // Fills this instance from src through the inherited copy rather than assigning fields one
        // by one.
        this.copy(src);
    }
}
