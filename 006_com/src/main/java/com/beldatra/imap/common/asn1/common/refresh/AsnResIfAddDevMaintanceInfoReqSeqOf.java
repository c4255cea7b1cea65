/*
 * Typed list of device maintenance records, embedded as aDevMaintenanceInfo in
 * AsnResIfAddDevMaintanceInfoReq.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDevMaintenanceInfo;

/**
 *通知维护添加设备请求  AsnResIfAddDevMaintanceInfoReqSeqOf
 */
public class AsnResIfAddDevMaintanceInfoReqSeqOf extends
		BaseFStructList<AsnDevMaintenanceInfo> {
	 private static final long serialVersionUID = -2753549836481335875L;

	public AsnResIfAddDevMaintanceInfoReqSeqOf()
	{
		
	}

	/**
	 * Fills the new list from another through the inherited copy.
	 */
	public AsnResIfAddDevMaintanceInfoReqSeqOf(
			AsnResIfAddDevMaintanceInfoReqSeqOf another)
	{
		copy(another);
	}
}
