/*
 * Batch deletion response that carries an errorCode and an AsnNeResultList. The list starts empty,
 * while errorCode is null until set. The copy constructor delegates to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNeResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 功能说明：批量删除网元信息结构响应
 */
@NiClass
public class AsnDelBatchEquipmentRsp extends BaseFStruct {
    public BigInteger errorCode;
    public AsnNeResultList resultList = new AsnNeResultList();

    public AsnDelBatchEquipmentRsp() {
    }

    public AsnDelBatchEquipmentRsp(AsnDelBatchEquipmentRsp other) {
        copy(other);
    }
}
