/*
 * Typed list of AsnInitNEInfo entries, carried as neinfoList in AsnReadLastDBCHGInfoReq.
 */
package com.huawei.trans.asn.config.configwizard;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnInitNEInfoList extends BaseFStructList<AsnInitNEInfo> {

    /**
     * Serialization version id; keep it fixed for compatibility.
     */
    private static final long serialVersionUID = -8936150845482470289L;

    public AsnInitNEInfoList() {
    }

    public AsnInitNEInfoList(final AsnInitNEInfoList client) {
        copy(client);
    }
}
