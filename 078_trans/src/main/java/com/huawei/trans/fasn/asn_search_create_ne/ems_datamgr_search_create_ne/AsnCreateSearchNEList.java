/*
 * Typed list of AsnCreateSearchNE entries, with an empty constructor and a copy constructor.
 */
package com.huawei.trans.fasn.asn_search_create_ne.ems_datamgr_search_create_ne;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCreateSearchNEList extends BaseFStructList<AsnCreateSearchNE> {
    /**
     * Fixes the Java serialization version of the list; changing it stops earlier serialized lists
     * from being read back.
     */
    private static final long serialVersionUID = 4372634290223472478L;

    public AsnCreateSearchNEList() {
        super();
    }

    public AsnCreateSearchNEList(final AsnCreateSearchNEList fstruct) {
        super();
        this.copy(fstruct);
    }
}
