/*
 * Wraps JNI command 207, which queries the ONE index for an NE, and returns the long return code
 * cast to int.
 */
package com.huawei.nglct.jni.nelist;

import com.huawei.network.qasn.m_q_inventory_slots_shelfs.QAsnGetONEIndexByNeReq;
import com.huawei.network.qasn.m_q_inventory_slots_shelfs.QAsnGetONEIndexByNeRsp;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.neobj.TEAsnNeInfo;

import net.quarania.fstru.FStruct;

public class TEJNIGetOIDFromQ
{
	/**
	 * The private constructor keeps this static-only class from being instantiated.
	 */
	private TEJNIGetOIDFromQ()
	{
	
	}
	
	/**
	 * 根据网元查询ONE索引
	 * 
	 * @param _neinfo 
	 * @param req
	 * @param rsp
	 * @return jni调用返回码
	 */
	public static int getONEIndexByNE(TEAsnNeInfo _neinfo, QAsnGetONEIndexByNeReq req, QAsnGetONEIndexByNeRsp rsp)
	{
		long retcode = TEJNIFacadeUtil.sendJNIMessage(_neinfo,
				207, (FStruct) req, (FStruct) rsp);
		return (int)retcode;
	}
}
