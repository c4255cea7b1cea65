/*
 * Request structure with three raw byte fields, a token, a user name and a password, all null
 * until assigned.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSecondaryAuthReq extends BaseFStruct {
    public byte[] token;
    public byte[] userName;
    public byte[] password;

    public AsnSecondaryAuthReq() {
    }


    public AsnSecondaryAuthReq(AsnSecondaryAuthReq src) {
        this.copy(src);
    }
}
