/*
 * List of ODUflex service-type entries built on the framework's generic structure list.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <Description> ODUflex 可承载的业务类型信息列表<br>
 * 
 */
@NiClass
public class AsnODUflexSvcTypeList extends BaseFStructList<AsnODUflexSvcType> {

    /**
     * Fixed serialization version; changing it breaks deserialization of instances written with
     * the old value.
     */
    private static final long serialVersionUID = 4522206566544965024L;

    public AsnODUflexSvcTypeList() {
    }

    public AsnODUflexSvcTypeList(AsnODUflexSvcTypeList asnList) {
        this.copy(asnList);
    }
}
