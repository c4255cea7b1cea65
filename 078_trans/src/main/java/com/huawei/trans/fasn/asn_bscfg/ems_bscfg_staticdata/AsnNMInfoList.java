/*
 * Ordered list of AsnNMInfoItem entries, built on the framework's generic struct list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNMInfoList extends BaseFStructList<AsnNMInfoItem> {

    /**
     * Fixed serialization id, because changing it makes lists serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 8222399460388284724L;



    public AsnNMInfoList() {
        super();
    }

    public AsnNMInfoList(final AsnNMInfoList arg) {
        super();
        copy(arg);
    }



}
