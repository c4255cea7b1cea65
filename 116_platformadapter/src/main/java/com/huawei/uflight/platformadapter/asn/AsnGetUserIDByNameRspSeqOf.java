/*
 * List of SMUser records carried as AsnGetUserIDByNameRsp.userList; SecurityManager.getUserID
 * casts its first element to SMUser and reads its userID.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetUserIDByNameRspSeqOf extends BaseFStructList<SMUser> {

    private static final long serialVersionUID = 5653490269154976434L;

    public AsnGetUserIDByNameRspSeqOf() {
        super();
    }

    public AsnGetUserIDByNameRspSeqOf(AsnGetUserIDByNameRspSeqOf other) {
        super();
        this.copy(other);
    }

}
