/*
 * Request to delete nodes from views, carrying a single AsnNodeInViewList. The list is created
 * empty at construction, so a request sent without filling it lists no nodes.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeInViewList;

//***********************************************************************
//	结构名称：	AsnEmsIfDelNodeInViewReq
//***********************************************************************
@NiClass
public class AsnEmsIfDelNodeInViewReq extends BaseFStruct {
	public AsnNodeInViewList lstNodeInView = new AsnNodeInViewList();
	public AsnEmsIfDelNodeInViewReq() { }
	public AsnEmsIfDelNodeInViewReq(AsnEmsIfDelNodeInViewReq other) {
		this.copy(other);							
	}
}
