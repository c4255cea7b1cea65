/*
 * Password change structure pairing a session token with old and new password bytes.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetUserPwd extends BaseFStruct {
    /**
     * Created up front so the nested token fields can be set directly without a null check.
     */
    public AsnSMToken token = new AsnSMToken();  //Return message of login request
    public byte[] oldPassword;
    public byte[] newPassword;

    public AsnSetUserPwd() {
    }


    public AsnSetUserPwd(AsnSetUserPwd src) {
        this.copy(src);
    }
}
