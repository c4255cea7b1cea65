/*
 * List of AsnTTPIDPair entries, and each new AsnTTPData creates one empty instance for its
 * ttpIDList field.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTTPIDPairList extends BaseFStructList<AsnTTPIDPair> {

    /**
     * Fixed serialization id for this list type.
     */
    private static final long serialVersionUID = -1288916671816890350L;



    public AsnTTPIDPairList() {
        super();
    }

    public AsnTTPIDPairList(final AsnTTPIDPairList arg) {
        super();
        copy(arg);
    }



}
