/*
 * Reply carrying a BigInteger result code and an optional byte-array index. Both start null.
 * Nothing in this class ties strMibIndex to ulResult, so a reader has to check ulResult before
 * using the index.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 
 *             计算结果返回
 *
 */
@NiClass
public class AsnEmfPerfNeDmRspMibIndexToPerfDm extends BaseFStruct{
	public BigInteger ulResult;	//执行结果。0为成功，其他为失败。ulResult为0时，strMibIndex有效
	@Optional(4)public byte[] strMibIndex;		//Mib索引
	
	public AsnEmfPerfNeDmRspMibIndexToPerfDm(){
		super();
	}

	public AsnEmfPerfNeDmRspMibIndexToPerfDm(
			AsnEmfPerfNeDmRspMibIndexToPerfDm obj) {
		super();
		copy(obj);
	}
}
