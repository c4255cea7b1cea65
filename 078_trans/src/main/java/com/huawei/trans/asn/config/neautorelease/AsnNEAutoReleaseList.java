/*
 * Typed list of AsnNEAutoRelease entries, used as neAutoReleaseList in both AsnGetNEAutoReleaseRsp
 * and AsnSetNEAutoReleaseReq.
 */
package com.huawei.trans.asn.config.neautorelease;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEAutoReleaseList extends BaseFStructList<AsnNEAutoRelease> {

    /**
     * Serialization version id; keep it fixed for compatibility.
     */
    private static final long serialVersionUID = 909794004097014939L;

    public AsnNEAutoReleaseList() {
    }

    public AsnNEAutoReleaseList(final AsnNEAutoReleaseList client) {
        copy(client);
    }
}
