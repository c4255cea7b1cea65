/*
 * List of AsnPTNDSMappingApplyObj port entries, each carrying its own errCode, so one list can
 * report an outcome per port.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPTNDSMappingApplyObjList extends BaseFStructList<AsnPTNDSMappingApplyObj> {

    private static final long serialVersionUID = -8256625687171387377L;

    public AsnPTNDSMappingApplyObjList() {
        super();
    }


    public AsnPTNDSMappingApplyObjList(AsnPTNDSMappingApplyObjList arg) {
        super.copy(arg);
    }

}
