/*
 * Typed list of AsnIsHelloAuthtication entries, held by each AsnIsCircuit as isHelloAuthtications
 * and created empty there.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ISIS HELLO键密码管理列表 
 * 
 */
@NiClass
public class AsnIsHelloAuthticationList extends BaseFStructList<AsnIsHelloAuthtication> {

    private static final long serialVersionUID = 354998795226357261L;

    public AsnIsHelloAuthticationList() {
        super();
    }

    public AsnIsHelloAuthticationList(AsnIsHelloAuthticationList rhs) {
        // The superclass no-arg constructor runs implicitly before copy pulls entries from rhs.
        copy(rhs);
    }
}
