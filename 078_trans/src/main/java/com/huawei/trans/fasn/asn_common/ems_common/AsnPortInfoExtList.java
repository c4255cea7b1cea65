/*
 * List of AsnPortInfoExt entries built on BaseFStructList; the copy constructor fills it from
 * another list through the inherited copy.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPortInfoExtList extends BaseFStructList<AsnPortInfoExt> {
    private static final long serialVersionUID = -5020778475626254733L;

    public AsnPortInfoExtList() {

    }

    public AsnPortInfoExtList(AsnPortInfoExtList in) {
        copy(in);
    }
}
