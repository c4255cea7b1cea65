/*
 * Response to a file import, pairing a result list with the list of succeeded file names; both
 * lists start empty, so no successful import shows as an empty list, not null.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SEQUENCE {
 *     resultList AsnASNReturnList,
 *     fileSucceedNameList AsnASNFileNameList
 *     }
 */
@NiClass
public class AsnASNImportTestFileRsp extends BaseFStruct {
    /** Element index 0 */
    public AsnASNReturnList resultList = new AsnASNReturnList();

    /** Element index 1 */
    public AsnASNFileNameList fileSucceedNameList = new AsnASNFileNameList();

    public AsnASNImportTestFileRsp() {
    }

    public AsnASNImportTestFileRsp(AsnASNImportTestFileRsp src) {
        this.copy(src);
    }
}
