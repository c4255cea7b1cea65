/*
 * Single deletion request made of three BigInteger fields, userID, type and id, all null until
 * set. Copying goes through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 功能说明：删除网元信息结构请求
 */
@NiClass
public class AsnDelEquipmentReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger type;
    public BigInteger id;

    public AsnDelEquipmentReq() {
    }

    public AsnDelEquipmentReq(AsnDelEquipmentReq other) {
        copy(other);
    }
}
