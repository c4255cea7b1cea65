/*
 * Typed list of AsnRTULicenseInfo records; each AsnRTULicenseInfoResult holds one as the license
 * entries for a single NE.
 */
package com.huawei.trans.fasn.asn_rtu;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRTULicenseInfoList extends BaseFStructList<AsnRTULicenseInfo> {

    private static final long serialVersionUID = 5841833428520644502L;

    public AsnRTULicenseInfoList() {
    }

    public AsnRTULicenseInfoList(AsnRTULicenseInfoList arg) {
        copy(arg);
    }

}
