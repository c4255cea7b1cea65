package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * <pre>
设置动态视图属性请求结构体
StEmsIfSetDynamicViewAttrReq
 * </pre>
 */
@NiClass
public class AsnEmsIfSetDynamicViewAttrReq extends BaseFStruct {

	// 用户ID
	public java.math.BigInteger iUserID;

	// 视图ID
	public java.math.BigInteger iViewID;

	// 视图标签 (OPTION)
	@Optional(value = 0)
	public byte[] szViewLabel;

	// 视图注释 (OPTION)
	@Optional(value = 1)
	public byte[] szComment;

	// 父视图ID  (OPTION)
	@Optional(value = 2)
	public java.math.BigInteger iParentViewID;

	// 视图类型  (OPTION)
	@Optional(value = 3)
	public java.math.BigInteger iViewType;

	// 子视图ID  (OPTION)
	@Optional(value = 4)
	public byte[] strSubMapID;

	// 源子视图ID  (OPTION)
	@Optional(value = 5)
	public byte[] strTopoTreeSubMapID;

	// 视图显示模式 (OPTION)
	@Optional(value = 6)
	public AsnEmsIfSetDynamicViewAttrReqInt iDisplayMode;

	// 基准视图ID (OPTION)
	@Optional(value = 7)
	public java.math.BigInteger iBaseViewID;

	// 过滤树标志 (OPTION)
	@Optional(value = 8)
	public java.math.BigInteger iFilterTree;


	// 所有者ID  (OPTION)
	@Optional(value = 9)
	public java.math.BigInteger iOwnerID;

	// 是否固定 (OPTION)
	@Optional(value = 10)
	public java.math.BigInteger iIsFix;

	// DM处理标志 (OPTION)
	@Optional(value = 11)
	public java.math.BigInteger iDmProc;

	// 子视图背景  (OPTION)
	@Optional(value = 12)
	public byte[] strSubmapBackgroud;

	public AsnEmsIfSetDynamicViewAttrReq() {
		super();
	}

	/**
	 * Copy constructor; the thirteen optional fields carry tags 0 to 12 in field order. A new
	 * optional field needs the next free tag, so the existing tags keep their places.
	 */
	public AsnEmsIfSetDynamicViewAttrReq(final AsnEmsIfSetDynamicViewAttrReq other) {
		super();
		copy(other);
	}

}
