/*
 * Response structure with a BigInteger return code, sequence number and total count, followed by a
 * list of AsnViewTab entries held in AsnEmsIfGetViewAttrAckSeqOf; it is built empty or filled from
 * another instance.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <pre>
获取视图子map设备包含属性的返回结构体 GetViewAttrAck
StEmsIfGetViewAttrAck
 * </pre>
 */
@NiClass
public class AsnEmsIfGetViewAttrAck extends BaseFStruct {

	// 返回码
	public java.math.BigInteger iReturnCode;

	// 序列号
	public java.math.BigInteger iSeqNO;

	// 总数目
	public java.math.BigInteger iTotalNum;

	// 返回数据结构数组
	public AsnEmsIfGetViewAttrAckSeqOf aViewAttrList = new AsnEmsIfGetViewAttrAckSeqOf();

	/**
	 * aViewAttrList starts as a list made by its no-argument constructor, so it is never null
	 * after construction; the three BigInteger fields start null.
	 */
	public AsnEmsIfGetViewAttrAck() {
		super();
	}

	public AsnEmsIfGetViewAttrAck(final AsnEmsIfGetViewAttrAck other) {
		super();
		copy(other);
	}

}
