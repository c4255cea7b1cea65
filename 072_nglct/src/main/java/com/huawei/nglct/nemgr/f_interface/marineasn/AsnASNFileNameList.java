/*
 * Typed list whose entries are raw byte arrays, one per file name, for the responses that return
 * file names.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SEQUENCE OF OCTET STRING
 */
@NiClass
public class AsnASNFileNameList extends BaseFStructList<byte[]> {

    /**
     * Fixed serialization id; changing it stops previously serialized lists from being read back.
     */
    private static final long serialVersionUID = 5203312445256210311L;

    public AsnASNFileNameList() {
    }

    public AsnASNFileNameList(AsnASNFileNameList src) {
        this.copy(src);
    }
}
