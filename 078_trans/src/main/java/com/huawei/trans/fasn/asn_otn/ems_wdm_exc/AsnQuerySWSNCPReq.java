/*
 * Request to query SWSNCP protection groups by ID: user and shelf set the scope, pgIDList names
 * the groups and starts empty, and missionID is optional.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <Description> M2000查询OTN保护群组请求<br>
 * 
 */
@NiClass
public class AsnQuerySWSNCPReq extends BaseFStruct {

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
     * Leaves missionID null until set; pgIDList already holds an empty list.
     */
    public AsnQuerySWSNCPReq() {
    }

    public AsnQuerySWSNCPReq(AsnQuerySWSNCPReq asnstructForSntp) {
        this.copy(asnstructForSntp);
    }
}
