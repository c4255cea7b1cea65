/*
 * Typed list of line equipment structures, used as the equipment member of line and period-test
 * messages.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SEQUENCE OF AsnASNLineEqpmStruct
 */
@NiClass
public class AsnASNLineEqpmStructList extends BaseFStructList<AsnASNLineEqpmStruct> {

    /**
     * Fixed serialization id; changing it breaks reading of earlier serialized lists.
     */
    private static final long serialVersionUID = 2433788399565610743L;

    public AsnASNLineEqpmStructList() {
    }

    public AsnASNLineEqpmStructList(AsnASNLineEqpmStructList src) {
        this.copy(src);
    }
}
