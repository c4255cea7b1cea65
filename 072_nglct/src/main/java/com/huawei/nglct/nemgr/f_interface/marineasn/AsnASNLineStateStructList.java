/*
 * Typed list of line state structures, each holding an element, line, test type and state.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SEQUENCE OF AsnASNLineStateStruct
 */
@NiClass
public class AsnASNLineStateStructList extends BaseFStructList<AsnASNLineStateStruct> {

    /**
     * Fixed serialization id; changing it breaks reading of earlier serialized lists.
     */
    private static final long serialVersionUID = -5873366343970920564L;

    public AsnASNLineStateStructList() {
    }

    public AsnASNLineStateStructList(AsnASNLineStateStructList src) {
        this.copy(src);
    }
}
