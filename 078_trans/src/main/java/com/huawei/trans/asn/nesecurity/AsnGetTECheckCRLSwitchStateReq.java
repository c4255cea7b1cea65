/*
 * Request that queries a switch state on a list of NEs, carrying user ID, mission ID and a
 * query-style code (0 when unset); its NE IDs are exposed through AsnMultiNEUtil.
 */
package com.huawei.trans.asn.nesecurity;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnGetTECheckCRLSwitchStateReq extends BaseFStruct implements AsnMultiNEUtil {
    public AsnGetTECheckCRLSwitchStateReq() {
    }
    
    /**
     * neIDList is already non-null from its initializer when copy runs.
     */
    public AsnGetTECheckCRLSwitchStateReq(final AsnGetTECheckCRLSwitchStateReq that) {
        this.copy(that);
    }
    
    // 用户id
    public int userID;
    
    // 任务id
    public int missionID;
    
    // 网元地址列表
    public AsnNEIDList neIDList = new AsnNEIDList();
    
    // 查询方式
    public int queryStyle;
    
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.trans.asn.common.AsnMultiNEUtil#getObjList()
     */
    @Override
    public Vector<BigInteger> getObjList() {
        // Copies the list into a new Vector, so callers can trim or reorder the returned NE IDs
        // without touching neIDList; the BigInteger elements themselves are shared.
        return new Vector<BigInteger>(this.neIDList);
    }
}
