/*
 * List of AsnNETimeResult entries. Several requests return it from getObjList, and several
 * responses hold it as neTimeList.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNETimeResultList extends BaseFStructList<AsnNETimeResult> {
    private static final long serialVersionUID = -3078279760496708987L;

    public AsnNETimeResultList() {
    }

    public AsnNETimeResultList(final AsnNETimeResultList value) {
        copy(value);
    }

}
