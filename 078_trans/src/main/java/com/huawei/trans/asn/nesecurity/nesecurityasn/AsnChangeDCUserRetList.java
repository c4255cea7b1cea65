/*
 * Typed list of AsnChangeDCUserRet entries. The copy constructor fills the new list from another
 * one through the inherited copy.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnChangeDCUserRetList extends BaseFStructList<AsnChangeDCUserRet> {
    /**
     * Fixed serial ID; changing it stops older serialized lists from deserializing.
     */
    private static final long serialVersionUID = 5694660541470039627L;

    public AsnChangeDCUserRetList() {
        super();
    }

    public AsnChangeDCUserRetList(AsnChangeDCUserRetList obj) {
        copy(obj);
    }
}
