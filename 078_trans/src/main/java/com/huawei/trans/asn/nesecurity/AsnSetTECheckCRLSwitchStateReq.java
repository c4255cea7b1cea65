/*
 * Request that sets a switch on several NEs; each list entry pairs an NE ID with its target switch
 * value, and getObjList exposes those entries through AsnMultiNEUtil.
 */
package com.huawei.trans.asn.nesecurity;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.util.Vector;

@NiClass
public class AsnSetTECheckCRLSwitchStateReq extends BaseFStruct implements AsnMultiNEUtil {
    public AsnSetTECheckCRLSwitchStateReq() {
    }
    
    public AsnSetTECheckCRLSwitchStateReq(final AsnSetTECheckCRLSwitchStateReq that) {
        this.copy(that);
    }
    
    // 用户id
    public int userID;
    
    // 任务id
    public int missionID;
    
    // 目标网元地址及开关
    public AsnTECheckCRLSwitchStateList neStateList = new AsnTECheckCRLSwitchStateList();
    
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.trans.asn.common.AsnMultiNEUtil#getObjList()
     */
    @Override
    public Vector<AsnTECheckCRLSwitchState> getObjList() {
        // Unlike the query request, returns whole AsnTECheckCRLSwitchState entries rather than
        // bare NE IDs, in a new Vector so membership changes don't reach neStateList.
        return new Vector<AsnTECheckCRLSwitchState>(this.neStateList);
    }
}
