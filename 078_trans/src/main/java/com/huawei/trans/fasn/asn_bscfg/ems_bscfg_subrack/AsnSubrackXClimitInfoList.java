/*
 * List of AsnSubrackXClimitInfo records, and AsnSubrackInfo creates an empty one for each subrack
 * it builds.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubrackXClimitInfoList extends BaseFStructList<AsnSubrackXClimitInfo> {

    /**
     * Fixed serialization id, kept so that lists serialized earlier still deserialize.
     */
    private static final long serialVersionUID = 1576204825496575141L;



    public AsnSubrackXClimitInfoList() {
        super();
    }

    public AsnSubrackXClimitInfoList(final AsnSubrackXClimitInfoList arg) {
        super();
        copy(arg);
    }



}
