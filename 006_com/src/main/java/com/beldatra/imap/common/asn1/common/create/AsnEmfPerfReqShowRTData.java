/*
 * Request made of a user ID, a type selector, a location, a template ID, an indicator ID and two
 * optional subtype fields. Every field except the location is a BigInteger. Only oObjLocInfo is
 * allocated by the constructors, so each numeric field starts null.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 
 *         请求数据
 *
 */
@NiClass
public class AsnEmfPerfReqShowRTData extends BaseFStruct{
	public BigInteger ulUserID;	//用户ID
	public BigInteger ucType;	    //类型，0XFF代表请求所有的包括面板和用户管理，0代表请求面板和用户管理，1代表请求部件和接口集合
	public AsnDistinguishedResource oObjLocInfo;	//位置信息
	public BigInteger ulTmplID;	    //模板ID
	public BigInteger ulIndiID;	    //性能指标ID
	@Optional(1)public BigInteger maintype2;
	@Optional(2)public BigInteger subtype2;
	
	public AsnEmfPerfReqShowRTData(){
		super();
		this.oObjLocInfo = new AsnDistinguishedResource();
	}

	public AsnEmfPerfReqShowRTData(AsnEmfPerfReqShowRTData obj) {
		super();
		this.oObjLocInfo = new AsnDistinguishedResource();
		copy(obj);
	}
}
