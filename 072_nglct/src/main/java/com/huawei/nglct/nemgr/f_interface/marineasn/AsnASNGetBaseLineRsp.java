package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SEQUENCE {
 *     resultList AsnASNReturnList,
 *     fileCreateTime AsnDateTime,
 *     fileName   OCTET STRING
 *     }
 */
@NiClass
public class AsnASNGetBaseLineRsp extends BaseFStruct {
    /** Element index 0 */
    public AsnASNReturnList resultList = new AsnASNReturnList();

    /** Element index 1 */
    public AsnDateTime fileCreateTime = new AsnDateTime();

    /** Element index 2 */
    public byte[] fileName;

    /**
     * fileName starts null while resultList and fileCreateTime start as empty objects, so only
     * fileName needs setting before encoding.
     */
    public AsnASNGetBaseLineRsp() {
    }

    /**
     * Fills this response from src through the inherited copy.
     */
    public AsnASNGetBaseLineRsp(AsnASNGetBaseLineRsp src) {
        this.copy(src);
    }
}
