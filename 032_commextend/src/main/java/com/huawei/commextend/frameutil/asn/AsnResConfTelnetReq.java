/*
 * Request that pairs a user ID with a list of device IDs in AsnResIDLst and telnet parameters in
 * AsnResTelnetParaLst. Both lists start as empty objects, so they are non-null on a new request.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnResConfTelnetReq extends BaseFStruct {
    public BigInteger iUserID;
    public AsnResIDLst lstDevID = new AsnResIDLst();
    public AsnResTelnetParaLst oResTelnetPara = new AsnResTelnetParaLst();

    public AsnResConfTelnetReq() {
    }

    public AsnResConfTelnetReq(AsnResConfTelnetReq arg) {
        this.copy(arg);
    }
}
