/*
 * Notification holding only a list of resource tables, with no user identifier unlike the modify
 * request.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 *  设备侧修改资源属性通知 AsnResIfNotifyModResAttrReq
 */
@NiClass
public class AsnResIfNotifyModResAttrReq extends BaseFStruct{
    
	/**
     * 资源列表
     */
    public AsnResIfNotifyModResAttrReqSeqOf		 aResourceTab =new AsnResIfNotifyModResAttrReqSeqOf();
    
    /**
     * aResourceTab starts as an empty list rather than null.
     */
    public AsnResIfNotifyModResAttrReq ()
	{
		
	}
	 
	public AsnResIfNotifyModResAttrReq (AsnResIfNotifyModResAttrReq another)
	{
		copy(another);
	}
}
