/*
 * Structure with a numeric iUserID and two byte-array ids, strParentSubmapID and strSubmapID. All
 * three are null until set, and copying delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNotifySubmapCreate extends BaseFStruct {

    public BigInteger iUserID;

    public byte[] strParentSubmapID;

    public byte[] strSubmapID;

    public AsnNotifySubmapCreate() {

    }

    public AsnNotifySubmapCreate(AsnNotifySubmapCreate value) {
        copy(value);
    }
}
