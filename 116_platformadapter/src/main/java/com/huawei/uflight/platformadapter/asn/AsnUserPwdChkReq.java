/*
 * Check request carrying user name, password and IP address as raw byte arrays, all null until
 * assigned.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnUserPwdChkReq extends BaseFStruct {
    public byte[] strUserName;
    public byte[] strPwd;
    public byte[] strIP;

    public AsnUserPwdChkReq() {
    }


    public AsnUserPwdChkReq(AsnUserPwdChkReq src) {
        this.copy(src);
    }
}
