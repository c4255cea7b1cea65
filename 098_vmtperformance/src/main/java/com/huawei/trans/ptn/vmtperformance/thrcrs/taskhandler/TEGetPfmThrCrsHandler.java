/*
 * Answers a threshold-crossing query locally: the response echoes the request's MO list, zeroes
 * the buffer id, count and position, and reports success with return code 0.
 */
package com.huawei.trans.ptn.vmtperformance.thrcrs.taskhandler;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsThrCrsReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsThrCrsRsp;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

/**
 * 阈值越限查询请求处理类<br/>
 * 原样返回请求中的MO列表, 缓冲区信息置零并返回成功
 */
public class TEGetPfmThrCrsHandler extends TEWNEMgrHandler
{
	protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr taskMgr)
	{
		AsnPfmGetBsThrCrsReq req = (AsnPfmGetBsThrCrsReq)qReq;
		AsnPfmGetBsThrCrsRsp rsp = (AsnPfmGetBsThrCrsRsp)qRsp;
		// addAll appends, so any MOs already in the response list stay in front of the echoed
		// ones.
		rsp.moList.addAll(req.moList);
		rsp.bufID = BigInteger.ZERO;
		rsp.count = BigInteger.ZERO;
		rsp.pos = BigInteger.ZERO;
		rsp.result.isSuccess = true;
		rsp.result.retCode = BigInteger.valueOf(0);
		return 0;
	}
}
