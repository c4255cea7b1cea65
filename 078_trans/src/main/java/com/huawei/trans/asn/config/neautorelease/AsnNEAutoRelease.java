/*
 * Holds one network element's auto-release data: neID, a per-element result, and autoReleaseList
 * of AsnNEAutoReleaseBlock entries. The same type appears in both get replies and set requests.
 */
package com.huawei.trans.asn.config.neautorelease;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEAutoRelease extends BaseFStruct {

    public int neID;
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnAutoReleaseList autoReleaseList = new AsnAutoReleaseList();

    public AsnNEAutoRelease() {
    }

    public AsnNEAutoRelease(final AsnNEAutoRelease client) {
        copy(client);
    }
}
