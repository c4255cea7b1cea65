/*
 * Single deletion response that wraps one AsnSingleReturn, created at construction so result is
 * non-null on a new instance.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 功能说明：删除网元信息响应
 */
@NiClass
public class AsnDelEquipmentRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnDelEquipmentRsp() {
    }

    public AsnDelEquipmentRsp(AsnDelEquipmentRsp other) {
        copy(other);
    }
}
