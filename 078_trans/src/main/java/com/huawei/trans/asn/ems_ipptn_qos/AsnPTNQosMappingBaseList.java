/*
 * A list of mapping base records; the copy constructor passes its argument to the inherited copy
 * without calling this().
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosMappingBaseList extends BaseFStructList<AsnPTNQosMappingBase> {

    private static final long serialVersionUID = 1955648256969802274L;

    public AsnPTNQosMappingBaseList() {

    }

    public AsnPTNQosMappingBaseList(AsnPTNQosMappingBaseList data) {
        copy(data);
    }
}
