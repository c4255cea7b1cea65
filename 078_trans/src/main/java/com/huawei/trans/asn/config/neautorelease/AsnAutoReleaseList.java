/*
 * Typed list of AsnNEAutoReleaseBlock entries, held as autoReleaseList in each AsnNEAutoRelease.
 */
package com.huawei.trans.asn.config.neautorelease;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAutoReleaseList extends BaseFStructList<AsnNEAutoReleaseBlock> {

    /**
     * Serialization version id; keep it fixed for compatibility.
     */
    private static final long serialVersionUID = -4172035095845769212L;

    public AsnAutoReleaseList() {
    }

    public AsnAutoReleaseList(final AsnAutoReleaseList client) {
        copy(client);
    }

}
