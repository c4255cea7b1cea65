/*
 * List of AsnCPRemarkInfo entries carried as remarkList in AsnSetCPRemarkReq; the explicit
 * serialVersionUID keeps the serialized identity of the class stable.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * struct AsnCPRemarkInfo list
 * 
 *
 */
@NiClass
public class AsnCPRemarkInfoList extends BaseFStructList<AsnCPRemarkInfo> {

	private static final long serialVersionUID = 4259220186363071402L;

	public AsnCPRemarkInfoList() {
	}

	public AsnCPRemarkInfoList(AsnCPRemarkInfoList rhs) {
		copy(rhs);
	}
}
