/*
 * Request structure pairing a record-count field of type AsnEnumTopoRecords with a byte-array
 * subnet ID; an instance is built empty or filled from another one by the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.update.AsnEnumTopoRecords;

/**
 * <pre>
 获取子网信息请求结构体
 StEmsIfGetSubnetReq
 * </pre>
 * 
 */
@NiClass
public class AsnEmsIfGetSubnetReq extends BaseFStruct {

	// 所要获取的记录个数
	// 值为SM_TOPO_REC_ALL时表示获取所有，否则获取部分
	public AsnEnumTopoRecords iRecNum = new AsnEnumTopoRecords();

	// 子网ID
	public byte[] strObjID;

	/**
	 * iRecNum starts as a fresh AsnEnumTopoRecords, while strObjID stays null until a caller sets
	 * it.
	 */
	public AsnEmsIfGetSubnetReq() {
		super();
	}

	public AsnEmsIfGetSubnetReq(final AsnEmsIfGetSubnetReq other) {
		super();
		copy(other);
	}

};
