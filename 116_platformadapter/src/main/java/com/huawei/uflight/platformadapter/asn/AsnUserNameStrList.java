/*
 * List whose entries are raw byte arrays, with no fields of its own beyond the serialVersionUID.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnUserNameStrList extends BaseFStructList<byte[]> {

    public AsnUserNameStrList() {
    }

    public AsnUserNameStrList(AsnUserNameStrList src) {
        copy(src);
    }

    private static final long serialVersionUID = 758799213131162240L;
}
