/*
 * Answers a history-performance request with the list of monitored instances rather than data
 * values. executeTask expands each requested object once per function-block type chosen by
 * objFilter, splitting NE-level objects into one instance per board. It sorts the result and
 * encodes it into rsp.moList. The response is then marked successful and described as a single
 * package, even when an exception cut the expansion short.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsHisDataFilter;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsHisDataReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsHisDataRspToMgr;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjID;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjIDList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.ObjFilterUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryPerformanceGetTask extends
		AbstractQTask<AsnPfmGetBsHisDataReq, AsnPfmGetBsHisDataRspToMgr> {

	/**
	 * Written as qryType on every object returned in the response.
	 */
	private static final int QUERY_TYPE = 1;

	@Override
	protected void executeTask(AsnPfmGetBsHisDataReq req, AsnPfmGetBsHisDataRspToMgr rsp, Task task) {
		List<InstancePara> instanceParas = null;
		List<InstancePara> objs = new ArrayList<InstancePara>();
		List<Integer> mainTypeList = new ArrayList<Integer>();
		List<Integer> exTypeList = new ArrayList<Integer>();
		try {
			// 收集过滤条件中的主类型与扩展类型
			preDoFilter(mainTypeList, exTypeList, req.filter);
					
			// 获取扩展后实例信息（网元级扩展到单板）
			instanceParas = getExpandPara(req);
			objs.addAll(instanceParas);
			// convert instanceParas to AsnPfmMonObjIDList rsp.moList;
			convertInstanceParaToMonObjData(objs, rsp.moList);
		} catch (Exception e) {
			// Errors are only logged; the code below still fills the header, so the caller gets a
			// successful response with whatever objects were already added, possibly none.
			getLogger().error("Fail get HistoryPerformance", e);
		}
				
		rsp.result = new AsnSingleReturn();
		rsp.result.isSuccess = true;

		rsp.bufID = req.bufID;
		// count is the number of objects in moList; with an empty file name and pack position 1 of
		// 1, everything travels in this one response.
		rsp.count = BigInteger.valueOf(rsp.moList.size());
		rsp.bufFileName = "".getBytes();
		rsp.iMaxPack = BigInteger.ONE;
		rsp.pos = BigInteger.ONE;
		rsp.iCurPack = BigInteger.ONE;
	}



	/**
	 * Copies the filter's type codes into int lists; the casts require every element to be a
	 * BigInteger.
	 */
	private void preDoFilter(List<Integer> mainTypeList, List<Integer> exTypeList, AsnPfmBsHisDataFilter filter) {
		for (int i = 0; i < filter.mainTypeList.size(); i++) {
			mainTypeList.add(((BigInteger) filter.mainTypeList.get(i)).intValue());
		}
		for (int i = 0; i < filter.exTypeList.size(); i++) {
			exTypeList.add(((BigInteger) filter.exTypeList.get(i)).intValue());
		}
	}



	// 按功能块类型扩展监视实例
	public List<InstancePara> getExpandPara(AsnPfmGetBsHisDataReq req) {
		int objFilter = req.objFilter.intValue();
		InstancePara obj;
		List<InstancePara> tmpobjs = new ArrayList<InstancePara>();
		
		// The outer loop runs over function-block types and the inner one over requested objects:
		// with 2 types and 3 objects, 6 expansions are made before the final sort.
		for (Integer fb : ObjFilterUtil.getFBsByFilter(objFilter)) {
			for (Object objID : req.moList) {
				AsnPfmMonObjID monObj = (AsnPfmMonObjID) objID;
				obj = AsnfbKeyConvert.encode(monObj.monObjID);
				
				// NE级扩展成单板实例
				if (InstanceExpand.isNeQuery(obj)) {
					List<TETransBoard> boards = InstanceExpand.getBoardByNe(obj.neID);
					for (TETransBoard board : boards) {
						InstancePara tmpobj = new InstancePara(obj);
						tmpobj.subrackID = board.getSubrackid();
						tmpobj.slotID = board.getSlotid();
						tmpobj.subcardID = 0;
						tmpobj.portID = 0;
						tmpobj.nmPathID = 0;
						tmpobj.nePathID = 0;
						tmpobj.fbtype = fb;
						tmpobjs.add(tmpobj);
					}
					
					// For an fb of 0 or less, one extra instance per NE object is added on top of
					// the board instances.
					if (fb <= 0) {
						InstancePara tmpobj = new InstancePara(obj);
						tmpobj.subrackID = 0;
						tmpobj.slotID = 0;
						tmpobj.subcardID = 0;
						tmpobj.portID = 0;
						tmpobj.nmPathID = 0;
						tmpobj.nePathID = 0;
						tmpobj.fbtype = 0x1039; // NE级监视实例
						tmpobjs.add(tmpobj);
					}
				}
				else {
					// Other objects keep the decoded key and only take the current fb.
					obj.fbtype = fb;
					tmpobjs.add(obj);
				}
			}
		}
		// Sorting by InstancePara's own ordering makes the output independent of the loop order
		// above.
		Collections.sort(tmpobjs);
		return tmpobjs;
	}
	
	
	public void convertInstanceParaToMonObjData(List<InstancePara> instanceParas, AsnPfmMonObjIDList asnMonList) {
		for (InstancePara data : instanceParas) {
			AsnPfmMonObjID asnPfmMonObj = new AsnPfmMonObjID();
			asnPfmMonObj.monObjID = AsnfbKeyConvert.decode(data);
			// oneID comes from TEOneIDCache by the instance's neID, not from the decoded key.
			asnPfmMonObj.monObjID.oneID = BigInteger.valueOf(TEOneIDCache.getInstance().get(data.neID));
			asnPfmMonObj.result.isSuccess = true;
			asnPfmMonObj.result.retCode = BigInteger.valueOf(0);
			asnPfmMonObj.qryType = BigInteger.valueOf(QUERY_TYPE);
			asnMonList.add(asnPfmMonObj);
		}
	}
}
