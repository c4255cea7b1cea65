/*
 * Request for the opposite ends of a list of flange ports, with isSrc choosing the out end (0), in
 * end (1) or access end (2). Its default of -1 lies outside that range, so a direction that was
 * never set stays distinguishable from any valid one.
 */
package com.huawei.trans.fasn.asn_fiber.ems_jni_fiber;

import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询单板法兰端的对端信息<br/>
 *  
 */
@NiClass
public class AsnJNIGetFiberOppositeReq  extends BaseFStruct
{
	// 出端法兰端列表
	//端口ID，保存的是OM类型，角标0对应于逻辑NE框板端口的OM类型，角标1对应于逻辑OADM/FiberAmplifier的OM类型，角标2对应于物理NE框板端口的OM类型，角标3对应于物理NE框板端口的OM类型
	public AsnPortIndexList curFiberEndList = new AsnPortIndexList();

	// 0为出端，1为入端，2为接入端
	public int isSrc = -1;

	public AsnJNIGetFiberOppositeReq()
	{
	}

	/**
	 * Copy constructor; fills this instance from o through the inherited copy method.
	 */
	public AsnJNIGetFiberOppositeReq(AsnJNIGetFiberOppositeReq o)
	{
		copy(o);
	}
}
