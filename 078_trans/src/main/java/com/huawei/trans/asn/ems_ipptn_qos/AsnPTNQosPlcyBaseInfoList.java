/*
 * A list of policy base records, copied through the inherited copy.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosPlcyBaseInfoList extends BaseFStructList<AsnPTNQosPlcyBaseInfo> {

    private static final long serialVersionUID = -1703621236965191087L;

    public AsnPTNQosPlcyBaseInfoList() {

    }

    public AsnPTNQosPlcyBaseInfoList(AsnPTNQosPlcyBaseInfoList data) {
        copy(data);
    }
}
