/*
 * Typed BaseFStructList holding AsnAvailableTunnel4PW entries.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_mplstunnel;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAvailableTunnel4PWList extends BaseFStructList<AsnAvailableTunnel4PW> {
    public AsnAvailableTunnel4PWList() {
    }

    public AsnAvailableTunnel4PWList(AsnAvailableTunnel4PWList other) {
        this.copy(other);
    }

    /**
     * Must stay fixed, or lists serialized under the old value no longer deserialize.
     */
    private static final long serialVersionUID = -7774534167704856995L;
}
