/*
 * Typed list whose elements are AsnPfmBsMonObj records. All list behaviour comes from
 * BaseFStructList; this class only fixes the element type and adds a copy constructor.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 基站监控对象列表
 */
@NiClass
public class AsnPfmBsMonObjList extends BaseFStructList<AsnPfmBsMonObj> {
    /**
     * Fixed serialization version for this list type; changing it makes Java serialization reject
     * instances written with the old value.
     */
    private static final long serialVersionUID = 138924575423997971L;

    public AsnPfmBsMonObjList() {
    }

    /**
     * Copy constructor that fills the new list through the inherited copy method, so it holds
     * exactly what that method copies from o.
     */
    public AsnPfmBsMonObjList(AsnPfmBsMonObjList o) {
        this.copy(o);
    }

}
