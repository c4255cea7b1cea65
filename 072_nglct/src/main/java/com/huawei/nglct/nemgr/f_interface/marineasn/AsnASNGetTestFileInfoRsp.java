/*
 * Response holding a result list followed by file information as raw bytes; resultList starts
 * empty, but fileInfo stays null until assigned, so readers must check it.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SEQUENCE {
 *     resultList AsnASNReturnList,
 *     fileInfo   OCTET STRING
 *     }
 */
@NiClass
public class AsnASNGetTestFileInfoRsp extends BaseFStruct {
    /** Element index 0 */
    public AsnASNReturnList resultList = new AsnASNReturnList();

    /** Element index 1 */
    public byte[] fileInfo;

    public AsnASNGetTestFileInfoRsp() {
    }

    public AsnASNGetTestFileInfoRsp(AsnASNGetTestFileInfoRsp src) {
        this.copy(src);
    }
}
