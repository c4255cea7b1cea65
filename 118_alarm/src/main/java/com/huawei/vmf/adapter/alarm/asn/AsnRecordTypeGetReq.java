/*
 * Request structure holding a user ID, a progress field marked @Optional(0), a query type and a
 * list of network-element IDs, with a copy constructor built on the inherited copy.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.asn.common.AsnIntList;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnRecordTypeGetReq extends BaseFStruct {
    public BigInteger userID; // 用户ID
    @Optional(0)
    public AsnAlmProgress progress; // 进程
    public AsnQryTypeEnum qryType = new AsnQryTypeEnum(); // 查询条件
    public AsnIntList neList = new AsnIntList(); // 网元ID
    
    public AsnRecordTypeGetReq() {
        
    }
    
    public AsnRecordTypeGetReq(AsnRecordTypeGetReq entity) {
        this.copy(entity);
    }
    
    /**
     * Builds a new Vector from the elements of neList, so adding to or removing from the returned
     * vector leaves neList unchanged.
     */
    public Vector<BigInteger> getObjList() {
        return new Vector<BigInteger>(this.neList);
    }
}
