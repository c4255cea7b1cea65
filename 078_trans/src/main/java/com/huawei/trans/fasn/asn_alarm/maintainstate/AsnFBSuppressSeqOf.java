/*
 * List of AsnFBSuppressStru entries, used as the fbList of AsnSuppressSetReq. Its constructors
 * work like the other list types: one builds an empty list, and the copy constructor delegates to
 * copy().
 */
package com.huawei.trans.fasn.asn_alarm.maintainstate;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *         屏蔽告警设置请求体列表.
 */
@NiClass
public class AsnFBSuppressSeqOf extends BaseFStructList<AsnFBSuppressStru> {

    private static final long serialVersionUID = 8432075971600593941L;

    public AsnFBSuppressSeqOf() {
        
    }
    
    public AsnFBSuppressSeqOf(AsnFBSuppressSeqOf fbSuppressSeqOf) {
        copy(fbSuppressSeqOf);
    }
}
