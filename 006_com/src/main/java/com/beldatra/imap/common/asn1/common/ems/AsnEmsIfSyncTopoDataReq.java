/*
 * Request structure carrying a byte-array root submap ID, a BigInteger sync type, a list of submap
 * entries, a list of nodes and an optional list of device IDs to delete.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.check.AsnSubmapInfoList;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeList;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

/**
 * <pre>
同步拓扑数据请求结构体
StEmsIfSyncTopoDataReq
 * </pre>
 * 
 */
@NiClass
public class AsnEmsIfSyncTopoDataReq extends BaseFStruct {

	// 根子网ID
	public byte[] strRootSubmapID;

	// 同步类型标识
	public java.math.BigInteger iSyncType;

	// 子网表数组
	public AsnSubmapInfoList lstSubmapInfo = new AsnSubmapInfoList();

	// 设备列表
	public AsnNodeList lstDeviceInfo = new AsnNodeList();

	// 待删除设备ID列表(OPTION)
	@Optional(value = 16, tagClass = 0)
	public ASNULList lstDelDevID;

	/**
	 * lstSubmapInfo and lstDeviceInfo start as lists made by their no-argument constructors, while
	 * lstDelDevID starts null. Its Optional annotation gives value 16 and tagClass 0, where the
	 * other classes here give only an index.
	 */
	public AsnEmsIfSyncTopoDataReq() {
		super();
	}

	public AsnEmsIfSyncTopoDataReq(final AsnEmsIfSyncTopoDataReq other) {
		super();
		copy(other);
	}

}
