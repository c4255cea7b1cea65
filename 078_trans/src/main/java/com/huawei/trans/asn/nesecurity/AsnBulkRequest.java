/*
 * Bulk request carrying a user ID and a list of NE IDs, which getObjList exposes as a generic
 * object vector.
 */
package com.huawei.trans.asn.nesecurity;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnBulkRequest extends BaseFStruct {
    public AsnBulkRequest() {
    }
    
    public AsnBulkRequest(final AsnBulkRequest that) {
        this.copy(that);
    }
    
    public BigInteger userId;
    
    // 网元地址列表
    public AsnNEIDList neIdList = new AsnNEIDList();
    
    /**
     * Returns neIdList itself rather than a copy, so adding or removing entries through the
     * returned vector changes this request.
     */
    public Vector<java.lang.Object> getObjList() {
        return this.neIdList;
    }
}
