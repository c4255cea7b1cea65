/*
 * Incremental sync notification for a device, with user and device IDs as BigInteger, the
 * configuration change sequence state and the list of changed objects. The nested sequence and
 * list are created at construction, so only the two IDs start null. The copy constructor hands its
 * source to the inherited copy.
 */
package com.huawei.vmf.adapter.asn.devicemgr.dcn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("all")
@NiClass
public class AsnDevIncrementSyncNotify extends BaseFStruct {
	/**
	 *用户ID
	 */
	public BigInteger iUserID;
	/**
	 *设备ID
	 */
	public BigInteger iDevID;
	/**
	 *配置变更序列信息
	 */
	public AsnCfgChgSeq pCfgChgSeq = new AsnCfgChgSeq();
	/**
	 *配置变更对象列表
	 */
	public AsnCfgChgObjectList oListCfgChgObject = new AsnCfgChgObjectList();
	public AsnDevIncrementSyncNotify() {
		
	}	
	public AsnDevIncrementSyncNotify(AsnDevIncrementSyncNotify asnDevIncrementSyncNotify){
		copy(asnDevIncrementSyncNotify);
	}
}
