/*
 * Request to clear RTU license information, carrying user and mission IDs plus a list of per-NE
 * license results that starts empty rather than null.
 */
package com.huawei.trans.fasn.asn_rtu;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnClearRTULicenseInfoReq extends BaseFStruct {

    public BigInteger userID;
    public BigInteger missionID;
    public AsnRTULicenseInfoResultList objList = new AsnRTULicenseInfoResultList();

    public AsnClearRTULicenseInfoReq() {
    }

    public AsnClearRTULicenseInfoReq(AsnClearRTULicenseInfoReq arg) {
        copy(arg);
    }
}
