/*
 * Request for NE attributes that pairs a userID with an AsnNEIDList. The list starts empty, while
 * userID starts null. Copying goes through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 功能说明：获取所有网元属性请求结构
 */
@NiClass
public class AsnGetAllNEAttribReq extends BaseFStruct {
    public BigInteger userID;
    public AsnNEIDList neidList = new AsnNEIDList();

    public AsnGetAllNEAttribReq() {
    }

    public AsnGetAllNEAttribReq(AsnGetAllNEAttribReq other) {
        copy(other);
    }
}
