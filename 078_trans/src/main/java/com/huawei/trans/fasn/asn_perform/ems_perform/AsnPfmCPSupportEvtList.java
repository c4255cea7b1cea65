/*
 * Typed list of AsnPfmCPSupportEvt entries. It adds no state beyond BaseFStructList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 控制点支持的性能事件列表
 */
@NiClass
public class AsnPfmCPSupportEvtList extends BaseFStructList<AsnPfmCPSupportEvt>{
    /**
     * Fixed serialization version for this list type.
     */
    private static final long serialVersionUID = 8658451318884559272L;

    public AsnPfmCPSupportEvtList() {
    }

    public AsnPfmCPSupportEvtList(AsnPfmCPSupportEvtList o) {
        this.copy(o);
    }

}
