/*
 * Reads the Ethernet send IP and subnet mask from each NE named in a WDM port-attribute request,
 * and folds the per-NE failures into one error-return response. handleRequestImpl walks the
 * request's path index list and calls queryOspfIp once per NE ID. queryOspfIp builds the two query
 * operations, opens the southbound connection, sends both operations in one command, and then
 * passes the sent operations to TEQueryOspfipBeanPlugin. createErrInfo turns an NE ID and a code
 * into one error entry.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.handler;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nemgr.ason.ngwdm.beanplugin.TEQueryOspfipBeanPlugin;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEOspfIpTaskHandler extends TEWNEMgrHandler {
	
	private static final Logger logger = TELogFactory.getNormalLogger( );
	/**
	 * Timeout passed to sendCommand for the two-operation query.
	 */
	private static final int TIMEOUT = 60;
	@Override
	protected int handleRequestImpl(FStruct aReq, FStruct aRsp, TaskMgr task) {
		
		final String FUNC_NAME = "TEOspfIpTaskHandler.handleRequestImpl";
		logger.info(FUNC_NAME);
		
		QAsnGetWDMPortAttrReq req = (QAsnGetWDMPortAttrReq)aReq;
		QAsnErrInfoReturn rsp = (QAsnErrInfoReturn)aRsp;
		// The response is reset first, so an empty path list answers with result 0 and no errors.
		rsp.errList = new QAsnErrInfoList();
		rsp.result = 0;
		int neid = 0;
		for (int i = 0; i < req.pathIndexList.size(); i++) {
			neid = ((QAsnPathIndex) req.pathIndexList.get(i)).neID;
			QAsnErrInfoReturn errReturn = queryOspfIp(neid);
			// Only failing NEs are merged, and rsp.result keeps the code of the last failing NE.
			// For example, if NE 1 returns 2 and NE 2 returns 5, rsp.result ends as 5 and errList
			// holds both entries. The method itself returns 0 either way.
			if(errReturn.result != 0) {
				rsp.result = errReturn.result;
				rsp.errList.addAll(errReturn.errList);
			}
		}
		
		return 0;
	}


	private QAsnErrInfoReturn queryOspfIp(int neid) {
		
		ArrayList<Operation> sendOperations = new ArrayList<>();
		QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
		errReturn.errList = new QAsnErrInfoList();

		Operation queryLSPOper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_LAN_GET_ETHSNDIP");

		Operation queryLSPOper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_LAN_GET_ETHSNDSUBMASK");
		
		sendOperations.add(queryLSPOper1);
		sendOperations.add(queryLSPOper2);

		// If either operation could not be created, the NE is skipped and counted as a success,
		// because result 0 keeps the caller from merging it.
		if(queryLSPOper1 == null || queryLSPOper2 == null) {

			logger.info("TEOspfIpTaskHandler.queryOspfIp:neid-->" + neid + "queryLSPOper is null.");
			
			errReturn.result = 0;
			
			return errReturn;
		}
		
		int resultInt = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
		if (resultInt != 0) {
			logger.info("TEOspfIpTaskHandler.queryOspfIp:neid-->" + neid + "connect failed.");
			errReturn.errList.add(createErrInfo(neid, resultInt));
			// Connection and send failures both report result 2, while the entry's errCode carries
			// the underlying code.
			errReturn.result = 2;
			return errReturn;
		}
		
		OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neid, sendOperations, TIMEOUT);
		
		// After a good send, the plugin's result becomes both the entry code and the NE result. A
		// zero result still adds an entry, which handleRequestImpl then ignores.
		if (result.retCode == 0) {
			TEQueryOspfipBeanPlugin beanPlugin = new TEQueryOspfipBeanPlugin();
			TEErrInfoReturn errRet = beanPlugin.doAfterSendMessage(neid, null, sendOperations);
			errReturn.errList.add(createErrInfo(neid, errRet.getResult()));
			errReturn.result = errRet.getResult();
			return errReturn;
		} else {
			errReturn.errList.add(createErrInfo(neid, result.retCode));
			errReturn.result = 2;
			return errReturn;
		}
	}
	
	private QAsnErrInfo createErrInfo(int neid, int errorCode) {
		
		QAsnErrInfo errorInfo = new QAsnErrInfo();
		errorInfo.errCode = errorCode;
		errorInfo.objID.add(neid);
		
		return errorInfo;
	}

}
