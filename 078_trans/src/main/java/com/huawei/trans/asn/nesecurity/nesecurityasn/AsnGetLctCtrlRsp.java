/*
 * List of AsnGetLctCtrlOneRet entries. The copy constructor fills the new list from another one
 * through the inherited copy.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetLctCtrlRsp extends BaseFStructList<AsnGetLctCtrlOneRet> {
    private static final long serialVersionUID = -7687225865950681151L;

    public AsnGetLctCtrlRsp() {
        super();
    }

    public AsnGetLctCtrlRsp(AsnGetLctCtrlRsp obj) {
        copy(obj);
    }
}
