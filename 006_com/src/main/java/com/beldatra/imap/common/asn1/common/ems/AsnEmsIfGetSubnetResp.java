/*
 * Response structure carrying three BigInteger fields (return code, sequence number, total count)
 * and a list of AsnSubmapTab entries held in AsnEmsIfGetSubnetRespSeqOf.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <pre>
 获取子网信息响应结构体
 StEmsIfGetSubnetResp
 * </pre>
 * 
 */
@NiClass
public class AsnEmsIfGetSubnetResp extends BaseFStruct {

	// 返回代码
	public java.math.BigInteger iReturnCode;

	// 序列号
	public java.math.BigInteger iSeqNO;

	// 总记录数
	public java.math.BigInteger iTotalNum;

	// 子网信息列表
	public AsnEmsIfGetSubnetRespSeqOf aSubmapSet = new AsnEmsIfGetSubnetRespSeqOf();

	/**
	 * aSubmapSet starts as a list made by its no-argument constructor; the three BigInteger fields
	 * start null.
	 */
	public AsnEmsIfGetSubnetResp() {
		super();
	}

	public AsnEmsIfGetSubnetResp(final AsnEmsIfGetSubnetResp other) {
		super();
		copy(other);
	}

};
