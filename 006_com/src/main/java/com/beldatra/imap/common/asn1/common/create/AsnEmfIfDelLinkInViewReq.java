/*
 * Request holding the list of links to remove from a view, plus an optional BigInteger mode. Only
 * lstLinkInView is allocated by the constructors, so iMode stays null until a caller sets it.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.license.AsnLinkInViewList;

import java.math.BigInteger;

/**
 * 
 *          删除统计视图下Link的请求  
 *
 */
@NiClass
public class AsnEmfIfDelLinkInViewReq extends BaseFStruct{
	public AsnLinkInViewList	lstLinkInView;		// 待删除Link ID列表
	@Optional(0)public BigInteger iMode;				// 操作模式，可选
	
	/**
	 * There is no explicit super() call here, but Java inserts one, so this sets up the object the
	 * same way the copy constructor does.
	 */
	public 	AsnEmfIfDelLinkInViewReq(){
		lstLinkInView = new AsnLinkInViewList();
	}
	
	public AsnEmfIfDelLinkInViewReq(AsnEmfIfDelLinkInViewReq obj) {
		super();
		lstLinkInView = new AsnLinkInViewList();
		copy(obj);
	}
}
