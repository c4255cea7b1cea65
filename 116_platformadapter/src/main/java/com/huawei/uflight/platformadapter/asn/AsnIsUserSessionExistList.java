/*
 * List of AsnIsUserSessionExist entries that AsnIsUserSessionExistRsp carries as sessionList; the
 * copy constructor starts empty and fills itself through copy(other).
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnIsUserSessionExistList extends BaseFStructList<AsnIsUserSessionExist> {

    private static final long serialVersionUID = 7047633149538235465L;

    public AsnIsUserSessionExistList() {
        super();
    }

    public AsnIsUserSessionExistList(AsnIsUserSessionExistList other) {
        super();
        this.copy(other);
    }

}
