/*
 * Describes one NE's DC user: a result, the NE ID, user name, psd bytes, and the supported and
 * current connection modes.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDCUserInfo extends BaseFStruct {
    /**
     * This AsnSingleReturn comes from the trans common package, unlike the asnutil class used in
     * AsnChangeDCUserRet.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public BigInteger neID;
    public byte[] userName;
    public byte[] psd;
    public int supportedConnMode;
    public int connMode;

    public AsnDCUserInfo() {
    }

    public AsnDCUserInfo(AsnDCUserInfo obj) {
        copy(obj);
    }
}
