/*
 * Typed list of AsnRTNXpicPG entries, used as the xpicPgList field of AsnRTNGetXpicPgRsp.
 */
package com.huawei.trans.fasn.asn_sdhsnef.ems_sdh_rtnpg;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRTNXpicPGList extends BaseFStructList<AsnRTNXpicPG> {
    /**
     * Fixes the Java serialization version of the list; changing it stops earlier serialized
     * instances from being read back.
     */
    private static final long serialVersionUID = 2344523904067500016L;

    public AsnRTNXpicPGList() {
        super();
    }

    public AsnRTNXpicPGList(final AsnRTNXpicPGList fstruct) {
        this.copy(fstruct);
    }
}
