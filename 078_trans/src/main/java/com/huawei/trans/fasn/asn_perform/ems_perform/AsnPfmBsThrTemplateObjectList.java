/*
 * Typed list of AsnPfmBsThrTemplateObject entries, carried as thrTmpObjList in
 * AsnPfmGetBsThrTempNameRsp. It adds no state beyond BaseFStructList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 基站门限模板列表
 */
@NiClass
public class AsnPfmBsThrTemplateObjectList extends BaseFStructList<AsnPfmBsThrTemplateObject>{
    /**
     * Fixed serialization version for this list type.
     */
    private static final long serialVersionUID = 6400804385130318914L;

    public AsnPfmBsThrTemplateObjectList() {
    }

    /**
     * Copy constructor delegating to the inherited copy method.
     */
    public AsnPfmBsThrTemplateObjectList(AsnPfmBsThrTemplateObjectList o) {
        this.copy(o);
    }

}
