/*
 * Holds a BigInteger user ID and a list of byte-array entries (lstTopoOID) as one BaseFStruct.
 * Both constructors allocate the list before anything else, so it is non-null when copy(obj)
 * starts.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *         发送String到Server的数据结构
 *
 */
@NiClass
public class AsnEmfCltToSvrExecAlmSyncStruct extends BaseFStruct {
	public BigInteger uUserID;		//用户ID
	public AsnEmfCltToSvrExecAlmSyncStructSeqOf lstTopoOID;	//网元列表
	
	public AsnEmfCltToSvrExecAlmSyncStruct() {
		super();
		lstTopoOID = new AsnEmfCltToSvrExecAlmSyncStructSeqOf();
	}
	
	public AsnEmfCltToSvrExecAlmSyncStruct(
			AsnEmfCltToSvrExecAlmSyncStruct obj) {
		super();
		lstTopoOID = new AsnEmfCltToSvrExecAlmSyncStructSeqOf();
		copy(obj);
	}
}
