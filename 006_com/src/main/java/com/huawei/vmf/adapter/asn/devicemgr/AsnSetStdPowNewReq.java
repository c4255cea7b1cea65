/*
 * Request for setting standard optical power with plain int user, mission and request-type fields.
 * Its port list is created empty rather than left null.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@SuppressWarnings("all")
@NiClass
public class AsnSetStdPowNewReq extends BaseFStruct {
	/*用户ID*/
	public int userID;
	/*任务id*/
	public int missionID;
	/*设置类型*/
	public int reqType;
	/*光功率端口list*/
	public AsnPowerPortIndexList portList = new AsnPowerPortIndexList();
	
	public AsnSetStdPowNewReq(){}
	
	public AsnSetStdPowNewReq(AsnSetStdPowNewReq req) {
		this.copy(req);
	}
}
