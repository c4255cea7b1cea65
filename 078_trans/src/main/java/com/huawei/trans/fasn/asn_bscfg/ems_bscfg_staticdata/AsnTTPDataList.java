/*
 * List of AsnTTPData entries, each pairing a ttp type with its ID pairs.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTTPDataList extends BaseFStructList<AsnTTPData> {

    /**
     * Fixed serialization id, because a different value breaks reading older serialized lists.
     */
    private static final long serialVersionUID = -1935618436227347331L;



    public AsnTTPDataList() {
        super();
    }

    public AsnTTPDataList(final AsnTTPDataList arg) {
        super();
        copy(arg);
    }



}
