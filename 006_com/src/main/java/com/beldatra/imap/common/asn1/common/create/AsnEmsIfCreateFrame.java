/*
 * One frame of a device creation request: a required node and an optional AsnResourceReq list. The
 * node is allocated in both constructors before copy(obj), while the list is left null until set.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnEmsIfCreateFrame extends BaseFStruct{
	public AsnEmsIfCreateNodeReq aNode; //拓扑树节点的结构,树形结构展开，类似平面结构
	@Optional(0)public AsnEmsIfCreateFrameSeqOf oResReqLst;

	public AsnEmsIfCreateFrame(){
		super();
		aNode = new AsnEmsIfCreateNodeReq();
	}

	public AsnEmsIfCreateFrame(AsnEmsIfCreateFrame obj) {
		super();
		aNode = new AsnEmsIfCreateNodeReq();
		copy(obj);
	}
}
