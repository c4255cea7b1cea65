/*
 * Answers a set request with an overall result plus neResultList, an AsnNEAutoReleaseResult list
 * that starts empty.
 */
package com.huawei.trans.asn.config.neautorelease;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetNEAutoReleaseRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnNEAutoReleaseResultList neResultList = new AsnNEAutoReleaseResultList();

    public AsnSetNEAutoReleaseRsp() {
    }

    public AsnSetNEAutoReleaseRsp(final AsnSetNEAutoReleaseRsp client) {
        copy(client);
    }
}
