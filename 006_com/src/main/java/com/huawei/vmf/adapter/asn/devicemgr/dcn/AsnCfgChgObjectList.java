/*
 * Typed list of AsnCfgChgObject records carried by AsnDevIncrementSyncNotify. Unlike
 * AsnPowerPortIndexList and AsnStdPowNewList, it is also marked @NiClass.
 */
package com.huawei.vmf.adapter.asn.devicemgr.dcn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@SuppressWarnings("all")
@NiClass
public class AsnCfgChgObjectList extends BaseFStructList<AsnCfgChgObject> {

	private static final long serialVersionUID = 3447600841975846603L;
	
	public AsnCfgChgObjectList(){};

	public AsnCfgChgObjectList(AsnCfgChgObjectList list) {
		copy(list);
	}
}
