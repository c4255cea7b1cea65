/*
 * Typed list of line structures, each with its slots, optional memo and nested equipment list.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SEQUENCE OF AsnASNLineStruct
 */
@NiClass
public class AsnASNLineStructList extends BaseFStructList<AsnASNLineStruct> {

    /**
     * Fixed serialization id; changing it breaks reading of earlier serialized lists.
     */
    private static final long serialVersionUID = 2070946555466447951L;

    public AsnASNLineStructList() {
    }

    public AsnASNLineStructList(AsnASNLineStructList src) {
        this.copy(src);
    }
}
