/*
 * Answers a request for virtual routers. Entries are split by whether they carry a VR ID, the
 * database is queried once per group, and the combined routers are encoded into the response,
 * grouped by NE. An empty request list leaves the response untouched. A VMFException is only
 * logged, so the response may be empty or partly filled.
 */
package com.huawei.vmf.adapter.lrvr.task;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrID;
import com.huawei.network.qasn.m_q_inventory_ip_common_op.QAsnGetVrListReq;
import com.huawei.network.qasn.m_q_inventory_ip_common_op.QAsnGetVrListRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.lrvr.translation.asn.QAsnNeVrInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnGetVrListReqTask {
	private static final Logger LOGGER = LoggerFactory.getLogger(QAsnGetVrListReqTask.class);
	
	public void query(QAsnGetVrListReq req, QAsnGetVrListRsp rsp) {
		if(req.lstNeIDAndVrID.isEmpty())
			return;
		//解析
		Collection<Integer> neIDs = new ArrayList<Integer>(req.lstNeIDAndVrID.size());
		Collection<VirtualRouter> vrIndexes = new ArrayList<VirtualRouter>(req.lstNeIDAndVrID.size());
		// Fills both collections in one pass, so each request entry lands in exactly one of them.
		decode(req, neIDs, vrIndexes);
		//查询
		try {
			IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
			Collection<VirtualRouter> vrs = new ArrayList<VirtualRouter>();
			// Entries without a VR ID are queried by NE; the entries with VR IDs are queried by key.
			if(!neIDs.isEmpty()) {
				vrs.addAll(dao.queryByNeID(VirtualRouter.class, neIDs, false));
			}
			if(!vrIndexes.isEmpty()) {
				vrs.addAll(dao.queryByKey(VirtualRouter.class, vrIndexes, false));
			}
			//编码
			encode(rsp, vrs);
		} catch (VMFException e) {
			// The exception is not rethrown, and the caller still reads the response afterwards.
			LOGGER.error("handle query vr list req fail:" + req, e);
		}
		
	}
	
	private void encode(QAsnGetVrListRsp rsp, Collection<VirtualRouter> vrs) throws VMFException {
		if(!vrs.isEmpty()) {
			// One translator serves the whole loop because it remembers which NE entries it has
			// already added; a new translator per router would split the routers of one NE into
			// separate entries.
			QAsnNeVrInfoTranslator ts = new QAsnNeVrInfoTranslator();
			for(VirtualRouter virtualRouter : vrs) {
				ts.encode(virtualRouter, rsp.lstNeVrInfo, null);
			}
		}
	}

	/**
	 * 没有VR ID的条目按NE查询，其余按VR键查询
	 */
	private void decode(QAsnGetVrListReq req, Collection<Integer> neIDs,
			Collection<VirtualRouter> vrs) {
		for(Object obj : req.lstNeIDAndVrID) {
			QAsnNeIDAndVrID asn = (QAsnNeIDAndVrID)obj;
			if(asn.poVrID == null)
				neIDs.add(asn.iNeID);
			else {
				VirtualRouter vr = new VirtualRouter();
				vr.setDevID(asn.iNeID);
				vr.setVrID(asn.poVrID);
				vrs.add(vr);
			}
		}
	}

}
