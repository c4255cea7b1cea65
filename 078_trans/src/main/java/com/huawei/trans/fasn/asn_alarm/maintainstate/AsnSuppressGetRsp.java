/*
 * Response list for reading alarm suppression, holding one AsnFBSuppressSeqRet per key; the copy
 * constructor hands the source list to the inherited copy().
 */
package com.huawei.trans.fasn.asn_alarm.maintainstate;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *         屏蔽告警获取相应列表.
 */
@NiClass
public class AsnSuppressGetRsp extends BaseFStructList<AsnFBSuppressSeqRet> {

	private static final long serialVersionUID = -2470639360451196516L;

	public AsnSuppressGetRsp() {
    	
    }
    
    public AsnSuppressGetRsp(AsnSuppressGetRsp SuppressGetRsp) {
    	copy(SuppressGetRsp);
    }
}
