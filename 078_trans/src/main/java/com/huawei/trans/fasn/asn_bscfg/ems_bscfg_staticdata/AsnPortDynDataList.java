/*
 * Ordered list of AsnPortDynData entries on the framework's generic struct list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPortDynDataList extends BaseFStructList<AsnPortDynData> {

    /**
     * Fixed serialization id, because altering it breaks reading lists serialized earlier.
     */
    private static final long serialVersionUID = 6474461772629765861L;



    public AsnPortDynDataList() {
        super();
    }

    public AsnPortDynDataList(final AsnPortDynDataList arg) {
        super();
        copy(arg);
    }



}
