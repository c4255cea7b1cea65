/*
 * Request structure with two fields that lack the Optional annotation, a byte-array node ID and a
 * BigInteger container type ID, followed by four Optional-annotated fields whose indices run from
 * 0 to 3 in declaration order.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * <pre>
  设置容器关系请求结构体
  StEmsIfSetContainerReq
 * </pre>
 * 
 */
@NiClass
public class AsnEmsIfSetContainerReq extends BaseFStruct {

	// 容器对象ID
	public byte[] strNodeID;

	// 容器类型ID
	public java.math.BigInteger iContainerTypeID;

	// 视图ID (OPTION)
	@Optional(value = 0)
	public java.math.BigInteger iViewID;

	// 目标对象ID(OPTION)
	@Optional(value = 1)
	public byte[] strDstNodeID;

	// 目标对象Label(OPTION)
	@Optional(value = 2)
	public byte[] strDstNodeLabel;

	// 容器别名(OPTION)
	@Optional(value = 3)
	public byte[] strNodeAlias;

	/**
	 * None of the six fields has an initialiser, so every one starts null until a caller sets it.
	 */
	public AsnEmsIfSetContainerReq() {
		super();
	}

	public AsnEmsIfSetContainerReq(final AsnEmsIfSetContainerReq other) {
		super();
		copy(other);
	}

};
