/*
 * Request for the user-ID lookup: a list of user names as byte arrays, which
 * SecurityManager.getUserID fills with one UTF-8 encoded name before sending.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetUserIDByNameReq extends BaseFStruct {

    public AsnUserNameStrList strUserNameList = new AsnUserNameStrList();

    public AsnGetUserIDByNameReq() {
        super();
    }

    public AsnGetUserIDByNameReq(AsnGetUserIDByNameReq other) {
        super();
        this.copy(other);
    }

}
