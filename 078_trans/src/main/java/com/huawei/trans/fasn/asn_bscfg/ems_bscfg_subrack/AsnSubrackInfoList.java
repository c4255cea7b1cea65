/*
 * Ordered list of AsnSubrackInfo records on the framework's generic struct list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubrackInfoList extends BaseFStructList<AsnSubrackInfo> {

    /**
     * Fixed serialization id, because changing it breaks deserialization of earlier lists.
     */
    private static final long serialVersionUID = 3946811135342945422L;



    public AsnSubrackInfoList() {
        super();
    }

    public AsnSubrackInfoList(final AsnSubrackInfoList arg) {
        super();
        copy(arg);
    }



}
