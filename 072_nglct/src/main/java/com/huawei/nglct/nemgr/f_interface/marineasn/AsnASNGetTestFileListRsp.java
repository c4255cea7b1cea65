/*
 * Response returning a result list and a list of file names as byte arrays, in that element order.
 * Both lists start empty, so an unfilled response reads as no files rather than null.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SEQUENCE {
 *     resultList AsnASNReturnList,
 *     fileNameList AsnASNFileNameList
 *     }
 */
@NiClass
public class AsnASNGetTestFileListRsp extends BaseFStruct {
    /** Element index 0 */
    public AsnASNReturnList resultList = new AsnASNReturnList();

    /** Element index 1 */
    public AsnASNFileNameList fileNameList = new AsnASNFileNameList();

    public AsnASNGetTestFileListRsp() {
    }

    public AsnASNGetTestFileListRsp(AsnASNGetTestFileListRsp src) {
        this.copy(src);
    }
}
