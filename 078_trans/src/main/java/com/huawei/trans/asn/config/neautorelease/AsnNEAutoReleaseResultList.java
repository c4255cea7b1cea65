/*
 * Typed list of AsnNEAutoReleaseResult entries, carried as neResultList in AsnSetNEAutoReleaseRsp.
 */
package com.huawei.trans.asn.config.neautorelease;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEAutoReleaseResultList extends BaseFStructList<AsnNEAutoReleaseResult> {

    /**
     * Serialization version id; keep it fixed for compatibility.
     */
    private static final long serialVersionUID = -2338648340254605340L;

    public AsnNEAutoReleaseResultList() {
    }

    public AsnNEAutoReleaseResultList(final AsnNEAutoReleaseResultList client) {
        copy(client);
    }

}
