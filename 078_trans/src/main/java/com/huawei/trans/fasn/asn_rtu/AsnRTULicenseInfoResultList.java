/*
 * Typed list of per-NE license results, used both as the clear request's objList and as the read
 * response's rtuList.
 */
package com.huawei.trans.fasn.asn_rtu;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRTULicenseInfoResultList extends BaseFStructList<AsnRTULicenseInfoResult> {

    private static final long serialVersionUID = 6968924690180015305L;

    public AsnRTULicenseInfoResultList() {
    }

    public AsnRTULicenseInfoResultList(AsnRTULicenseInfoResultList arg) {
        copy(arg);
    }
}
