/*
 * Typed list of AsnDCUserInfo entries. The no-argument constructor leaves it empty and the copy
 * constructor fills it from another list.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDCUserInfoList extends BaseFStructList<AsnDCUserInfo> {
    private static final long serialVersionUID = -105546459356739377L;

    public AsnDCUserInfoList() {
        super();
    }

    public AsnDCUserInfoList(AsnDCUserInfoList obj) {
        copy(obj);
    }
}
