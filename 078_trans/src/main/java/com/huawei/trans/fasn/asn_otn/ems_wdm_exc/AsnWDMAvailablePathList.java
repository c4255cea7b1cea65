/*
 * Typed list of AsnWDMAvailablePath entries; AsnWDMEXCAvailablePort stores one such list per port
 * as pathNoList.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnWDMAvailablePathList extends BaseFStructList<AsnWDMAvailablePath> {
	private static final long serialVersionUID = 6969597004900951332L;

	public AsnWDMAvailablePathList() {
		super();
	}

	public AsnWDMAvailablePathList(AsnWDMAvailablePathList arg) {
		copy(arg);
	}

}
