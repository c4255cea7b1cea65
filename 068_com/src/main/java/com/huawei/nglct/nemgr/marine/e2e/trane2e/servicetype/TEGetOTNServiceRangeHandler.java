/*
 * Answers a query for the OTN service types that each requested port supports. The request's port
 * indexes become range keys, the keys are grouped by NE ID, and each group goes to that NE's
 * service-type adapter in one call. Each adapter result is merged into the shared response: its
 * errors are appended, and its port ranges are turned back into ASN.1 port indexes with path
 * lists. After all groups are done, a global error code is settled.
 */
package com.huawei.nglct.nemgr.marine.e2e.trane2e.servicetype;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPathServiceRange;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPathServiceRangeList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortServiceRange;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortServiceRangeList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMPathSrvRangeObj;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMPortSrvRangeObj;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMServiceTypeListAdapterIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeKey;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeResult;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetOTNServiceRangeHandler extends TEWNEMgrHandler {
	private static final Logger e2eLogger = TELogFactory.getNormalLogger();

	@Override
	public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
		QAsnGetOTNServiceRangeReq req = (QAsnGetOTNServiceRangeReq) qReq;
		QAsnGetOTNServiceRangeRsp rsp = (QAsnGetOTNServiceRangeRsp) qRsp;

		long globalTimeBegin = System.currentTimeMillis();

		QAsnPortIndexList portIndexList = req.portList;

		// A null or empty port list skips all lookups and reports result 0 with no ranges.
		if (null != portIndexList && !portIndexList.isEmpty()) {
			List<WDMSrvRangeKey> srvRangeKeyList = constructKeyList(portIndexList);

			// Grouping gives one adapter call per NE; for example, ports on NEs 5, 7 and 5 give
			// two groups, 5 with two keys and 7 with one.
			TIntObjectHashMap<List<WDMSrvRangeKey>> rangeKeyMap = getRangeKeyMap(srvRangeKeyList);

			// Hash map keys have no set order, so across NEs the response's port order can differ
			// from the request's.
			int[] neIDArr = rangeKeyMap.keys();

			WDMSrvRangeResult result = null;
			List<WDMSrvRangeKey> tempRangeKeyList = null;
			int len = neIDArr.length;
			for (int i = 0; i < len; i++) {
				tempRangeKeyList = rangeKeyMap.get(neIDArr[i]);
				if (null != tempRangeKeyList && !tempRangeKeyList.isEmpty()) {
					// Each group's result is appended to rsp, so rsp builds up over the loop.
					result = getServiceRange(tempRangeKeyList);
					constructRsp(rsp, result);
				}
			}
			// Must run after the loop, because it checks the merged error flag and the total count
			// of port ranges.
			constructGlobalErrCode(rsp);
			e2eLogger.info("Get rsp success! size: " + rsp.portServiceRangeList.size());

			long globalTimeEnd = System.currentTimeMillis();
			debug("global time: ", (globalTimeBegin), (globalTimeEnd), true);

			return 0;
		} else {
			rsp.errInfo.result = 0;
			return 0;
		}
	}

	/**
	 * When some NE failed (result 1) and no port range came back at all, the flag 1 is replaced by
	 * a fixed error code; a partial success keeps result 1.
	 */
	private void constructGlobalErrCode(QAsnGetOTNServiceRangeRsp rsp) {
		if (1 == rsp.errInfo.result
				&& rsp.portServiceRangeList.isEmpty()) {
			rsp.errInfo.result = 1090650122;
		}
	}

	/**
	 * Null keys are skipped; within each NE's list the keys keep their request order.
	 */
	private TIntObjectHashMap<List<WDMSrvRangeKey>> getRangeKeyMap(
			List<WDMSrvRangeKey> srvRangeKeyList) {
		TIntObjectHashMap<List<WDMSrvRangeKey>> rangeKeyMap = new TIntObjectHashMap<List<WDMSrvRangeKey>>();
		if (null != srvRangeKeyList) {
			int neID = -1;
			List<WDMSrvRangeKey> rangeKeyList = null;
			for (WDMSrvRangeKey rangeKey : srvRangeKeyList) {
				if (null != rangeKey) {
					neID = rangeKey.getNeID();
					rangeKeyList = rangeKeyMap.get(neID);
					if (null == rangeKeyList) {
						rangeKeyList = new ArrayList<WDMSrvRangeKey>();
						rangeKeyMap.put(neID, rangeKeyList);
					}
					rangeKeyList.add(rangeKey);
				}
			}
		}
		return rangeKeyMap;
	}

	/**
	 * Builds one key per port index, in request order; shelf and slot are merged into a single
	 * slot ID through TEBoardUtil, while the one ID, NE ID and port ID are copied as they are.
	 */
	private List<WDMSrvRangeKey> constructKeyList(QAsnPortIndexList portIndexList) {
		List<WDMSrvRangeKey> keyList = new ArrayList<WDMSrvRangeKey>(portIndexList.size());

		QAsnPortIndex portIndex = null;
		WDMSrvRangeKey rangeKey = null;
		int cnemgrSlotID = -1;
		int len = portIndexList.size();
		for (int i = 0; i < len; i++) {
			portIndex = (QAsnPortIndex) portIndexList.get(i);

			cnemgrSlotID = TEBoardUtil.neToSlotIDNM(
					TEBoardUtil.convertShelfID(portIndex.shelfID), portIndex.slotID);
			rangeKey = new WDMSrvRangeKey();
			rangeKey.setOneID(portIndex.oneID);
			rangeKey.setNeID(portIndex.neID);
			rangeKey.setSlotid(cnemgrSlotID);
			rangeKey.setPortid(portIndex.portID);

			keyList.add(rangeKey);
		}

		return keyList;
	}

	private WDMSrvRangeResult getServiceRange(List<WDMSrvRangeKey> srvRangeKeyList) {
		if (null != srvRangeKeyList && !srvRangeKeyList.isEmpty()) {
			// Only the first key's NE ID picks the adapter, which holds because getRangeKeyMap
			// puts keys of a single NE in each list.
			WDMSrvRangeKey key = srvRangeKeyList.get(0);
			WDMServiceTypeListAdapterIF adpater = getApater(key.getNeID());
			// A missing adapter is logged and yields an empty result, so that NE adds no ranges.
			if (adpater == null) {
				e2eLogger.error("Cannot find NEFunctionAdapterInterface for "
						+ key.getNeID());
				return new WDMSrvRangeResult();
			} else {
				return adpater.getWDMServiceTypeList(srvRangeKeyList);
			}
		}

		return new WDMSrvRangeResult();
	}

	/**
	 * Looks up the adapter registered for this NE under the interface's class name; a null lookup
	 * stays null after the cast.
	 */
	private WDMServiceTypeListAdapterIF getApater(int neID) {
		WDMServiceTypeListAdapterIF adpater = null;
		TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
		String adapterName = WDMServiceTypeListAdapterIF.class.getName();
		adpater = (WDMServiceTypeListAdapterIF) adapterMgr.findFunctionInterface(
				neID, adapterName);
		return adpater;
	}

	/**
	 * Errors are merged before ranges, and both are appended after whatever earlier NE groups
	 * already placed in rsp.
	 */
	private void constructRsp(QAsnGetOTNServiceRangeRsp rsp, WDMSrvRangeResult result) {
		constructRspError(rsp, result.getErrInfoReturn());

		rsp.portServiceRangeList.addAll(constructRspRange(result.getPortSrvRangeObjList()));
	}

	private void constructRspError(QAsnGetOTNServiceRangeRsp rsp,
			TEErrInfoReturn errInfoReturn) {
		int retCode = errInfoReturn.getResult();
		// Any nonzero adapter code sets the result to 1, while a zero code leaves the current
		// result as it is, so one failing NE marks the whole response.
		if (0 != retCode) {
			rsp.errInfo.result = 1; // set result 1
		}

		// The error list is created on first use and reused by every later group.
		if (null == rsp.errInfo.errList) {
			rsp.errInfo.errList = new QAsnErrInfoList();
		}
		rsp.errInfo.errList.addAll(constructErrList(errInfoReturn.getErrList()));
	}

	/**
	 * A null list gives an empty result; a port entry is kept even when all of its paths are
	 * dropped.
	 */
	private QAsnOTNPortServiceRangeList constructRspRange(
			List<WDMPortSrvRangeObj> serviceListObjList) {
		QAsnOTNPortServiceRangeList qRangeList = new QAsnOTNPortServiceRangeList();
		if (null != serviceListObjList) {
			QAsnOTNPortServiceRange qServiceRange = null;
			for (WDMPortSrvRangeObj portSrvRangeObj : serviceListObjList) {
				qServiceRange = new QAsnOTNPortServiceRange();
				qServiceRange.portIndex = cosntructPortIndex(portSrvRangeObj.getKey());
				qServiceRange.pathServiceRangeList
						.addAll(cosntructPathRange(portSrvRangeObj.getPortServiceRangeList()));
				qRangeList.add(qServiceRange);
			}
		}
		return qRangeList;
	}

	/**
	 * Splits the merged slot ID back into shelf and slot through TEBoardUtil, and maps the port ID
	 * through TEQueryPortForDataMgr for that NE.
	 */
	private QAsnPortIndex cosntructPortIndex(WDMSrvRangeKey key) {
		QAsnPortIndex portIndex = new QAsnPortIndex();
		portIndex.oneID = key.getOneID();
		portIndex.neID = key.getNeID();
		portIndex.shelfID = TEBoardUtil.getRelativeShelfID(key.getSlotid());
		portIndex.slotID = TEBoardUtil.bigSlotToSmall(key.getSlotid());
		portIndex.portID = TEQueryPortForDataMgr.getAbstractPortID(key.getNeID(), key.getPortid());

		return portIndex;
	}

	private QAsnOTNPathServiceRangeList cosntructPathRange(
			List<WDMPathSrvRangeObj> pathRangeList) {
		QAsnOTNPathServiceRangeList qRangeList = new QAsnOTNPathServiceRangeList();
		QAsnOTNPathServiceRange qRange = null;
		IntArrayList pathRange = null;
		if (null != pathRangeList && !pathRangeList.isEmpty()) {
			Iterator<WDMPathSrvRangeObj> iter = pathRangeList.iterator();
			WDMPathSrvRangeObj pathRangeObj = null;
			int pathID = -1;
			while (iter.hasNext()) {
				pathRangeObj = (WDMPathSrvRangeObj) iter.next();
				qRange = new QAsnOTNPathServiceRange();
				pathID = pathRangeObj.getKey().getPathid();
				// Path IDs -1 and 0 are both reported as path 1; for example, a key with path ID 0
				// yields pathID 1.
				if (-1 == pathID || 0 == pathID) { // DefaultGroup
					pathID = 1;
				}
				qRange.pathID = pathID;
				pathRange = pathRangeObj.getPathServiceRangeList();
				if (null != pathRange) {
					int len = pathRange.size();
					for (int i = 0; i < len; i++) {
						qRange.supportServiceList.add(pathRange.get(i));
					}
				}

				// A path with a null or empty service list is left out of the result.
				if (null != (pathRange) && !pathRange.isEmpty()) {
					qRangeList.add(qRange);
				}
			}
		}

		return qRangeList;
	}

	/**
	 * Returns false on every call, as does isLogRsp below.
	 */
	protected boolean isLogReq() {
		boolean isLog = false;
		return isLog;
	}

	protected boolean isLogRsp() {
		boolean isLog = false;
		return isLog;
	}

}
