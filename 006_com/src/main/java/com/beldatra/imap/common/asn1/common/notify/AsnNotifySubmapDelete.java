/*
 * Structure with a byte-array strSubmapID and an optional AsnSubmapTab. Its @Optional carries
 * value 16 and tagClass 0 rather than the bare index used on other optional fields here; oSubmap
 * stays null until assigned.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.check.AsnSubmapTab;

@NiClass
public class AsnNotifySubmapDelete extends BaseFStruct {

    public byte[] strSubmapID;

    @Optional(value = 16, tagClass = 0)
    public AsnSubmapTab oSubmap;

    public AsnNotifySubmapDelete() {

    }

    public AsnNotifySubmapDelete(AsnNotifySubmapDelete value) {
        copy(value);
    }
}
