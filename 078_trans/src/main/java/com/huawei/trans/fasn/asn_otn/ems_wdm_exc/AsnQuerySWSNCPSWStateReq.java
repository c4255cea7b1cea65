/*
 * Request for the switching state of protection groups, with the same fields as the group query
 * request: user, shelf, a group ID list that starts empty, and an optional mission ID.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <Description> 查询OTN保护倒换状态请求<br>
 * 
 */
@NiClass
public class AsnQuerySWSNCPSWStateReq extends BaseFStruct {

    /**
     * UserID
     */
    public BigInteger userID;

    /**
     * ShelfID
     */
    public BigInteger shelfID;

    /**
     * PG ID列表
     */
    public AsnIntList pgIDList = new AsnIntList();

    /**
     * 操作ID
     */
    @Optional(tagClass = 2, value = 0)
    public BigInteger missionID;

    /**
     * Leaves missionID null until set.
     */
    public AsnQuerySWSNCPSWStateReq() {
    }

    /**
     * Copies through the inherited copy method.
     */
    public AsnQuerySWSNCPSWStateReq(AsnQuerySWSNCPSWStateReq asnstructForSntp) {
        this.copy(asnstructForSntp);
    }
}
