/*
 * Answers a UAT performance request with an empty, successful response and queries no device: no
 * records, the request's buffer ID and monitored-object list echoed back, and the packet counters
 * set to a single first packet.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.uatevent;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsUATReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsUATRspToNemgr;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjIDList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;

public class UatPerformanceGetTask extends AbstractQTask<AsnPfmGetBsUATReq , AsnPfmGetBsUATRspToNemgr>{

	@Override
	protected void executeTask(AsnPfmGetBsUATReq request,AsnPfmGetBsUATRspToNemgr response, Task arg2) {
		
		// 初始化性能数据
	      response.result = new AsnSingleReturn();
	      response.result.isSuccess = true;
	      response.bufID = request.bufID;
	      response.count = BigInteger.ZERO;
	      // A new list object is built around the request's monitored objects and placed in the
	      // response.
	      response.moList = new AsnPfmMonObjIDList(request.moList);
	      response.bufFileName = "".getBytes();
	      response.iMaxPack = BigInteger.ONE;
	      response.pos = BigInteger.ONE;
	      response.iCurPack = BigInteger.ONE;
		
	}

}
