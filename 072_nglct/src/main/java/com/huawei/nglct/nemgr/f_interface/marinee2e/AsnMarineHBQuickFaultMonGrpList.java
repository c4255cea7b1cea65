/*
 * Typed list of quick-fault monitoring groups, built on the framework list base.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineHBQuickFaultMonGrpList extends BaseFStructList<AsnMarineHBQuickFaultMonGrp> {

    /**
     * Fixed so that serialized lists stay readable after the class is rebuilt.
     */
    private static final long serialVersionUID = -8834969135907545492L;

    public AsnMarineHBQuickFaultMonGrpList() {
    }

    /**
     * Mirrors the element type's copy constructor.
     */
    public AsnMarineHBQuickFaultMonGrpList(AsnMarineHBQuickFaultMonGrpList from) {
        copy(from);
    }
}
