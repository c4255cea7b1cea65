/*
 * Request holding only a source and a destination device ID; the no-argument constructor leaves
 * both BigInteger fields null.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/** 
 * @Type 消息 AsnCopyMngRightReq 
 * <p>客户端下拉菜单在权限管理界面通过树结构拷贝权限请求</p>
 *
 */
@NiClass
public class AsnCopyMngRightReq extends BaseFStruct{  
	// 源设备ID
	public BigInteger iSrcDevID;
	
	// 目的设备ID
	public BigInteger iDstDevID;
	
	public AsnCopyMngRightReq(){
	}
	 
	public AsnCopyMngRightReq(AsnCopyMngRightReq from){
	    copy(from);
	}

}
