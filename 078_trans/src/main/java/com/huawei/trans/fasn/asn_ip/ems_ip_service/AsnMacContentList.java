/*
 * Typed list of AsnMacContent entries; the query and set MAC request and response classes each
 * hold one named macConList.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_service;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMacContentList extends BaseFStructList<AsnMacContent> {
    private static final long serialVersionUID = 1398990805129292425L;
    public AsnMacContentList() {
    }
    public AsnMacContentList(AsnMacContentList arg) {
        copy(arg);
    }
}
