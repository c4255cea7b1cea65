/*
 * Answers a get request with an overall result and neAutoReleaseList. Each AsnNEAutoRelease entry
 * in that list carries a network element id, its own result and its blocks.
 */
package com.huawei.trans.asn.config.neautorelease;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNEAutoReleaseRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnNEAutoReleaseList neAutoReleaseList = new AsnNEAutoReleaseList();

    public AsnGetNEAutoReleaseRsp() {
    }

    public AsnGetNEAutoReleaseRsp(final AsnGetNEAutoReleaseRsp client) {
        copy(client);
    }
}
