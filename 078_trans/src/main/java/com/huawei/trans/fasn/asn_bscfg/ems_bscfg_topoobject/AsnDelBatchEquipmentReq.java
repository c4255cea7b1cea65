/*
 * Batch deletion request that carries a userID, a missionID and an AsnNeTypeIDList named nelist.
 * The list is built empty so a new request never holds a null nelist.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 功能说明：批量删除网元信息请求结构
 */
@NiClass
public class AsnDelBatchEquipmentReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger missionID;
    public AsnNeTypeIDList nelist = new AsnNeTypeIDList();

    public AsnDelBatchEquipmentReq() {
    }

    public AsnDelBatchEquipmentReq(AsnDelBatchEquipmentReq other) {
        copy(other);
    }
}
