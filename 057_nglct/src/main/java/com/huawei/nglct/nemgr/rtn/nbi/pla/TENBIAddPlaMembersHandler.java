/*
 * Adds member ports to an aggregated port group on a network element in answer to an inbound
 * request, writing the outcome into the response. execute checks the request, looks up the element
 * and connects to it if it is not logged in. It then has addPLAMember build one parameter row per
 * member and submit them in a single performSubFunc call, and has parseOutputData map the returned
 * codes into rsp.result. Each failed check fills rsp.result and returns early, so the later steps
 * run only with a known element and a non-null port index.
 */
package com.huawei.nglct.nemgr.rtn.nbi.pla;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortResultRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnAddAggrPortMemberReq;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import org.slf4j.Logger;

public class TENBIAddPlaMembersHandler {
	protected static final Logger e2elogger = TELogFactory.getE2ELogger();
	public void execute(QAsnAddAggrPortMemberReq req, QAsnPortResultRsp rsp , Task task)
	{
		e2elogger.info(TEAsn1Util.getAsn1String(req));
		// The request is logged before this null check, and an empty member list is rejected along
		// with a null request or port index.
		if(null==req || null == req.portIndex || req.memberInfoList.isEmpty())
		{
			TENBIPlaUtil.fillQAsnSingleReturn(1107427165, rsp.result);
			e2elogger.info("TENBIDeletePlaMembersHandler req is null!");
			return ;
		}
		int neID=req.portIndex.neID;
		TENE ne = TENEListMgr.getInstance().getNE(neID);

		if(null == ne)
		{
			TENBIPlaUtil.fillQAsnSingleReturn(1090596385, rsp.result);
			e2elogger.info("The neid "+neID+"is not exist!");
			e2elogger.info(TEAsn1Util.getAsn1String(rsp));
			return;
		}
		// connect to the NE first when it is not logged in
		if(1 != ne.getLogStatus())
		{
			// A non-zero connect result is copied into the response as the failure code.
			int colresult=TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
			if (colresult!= 0)
			{
				TENBIPlaUtil.fillQAsnSingleReturn(colresult, rsp.result);
				e2elogger.info("The neid "+neID+"can not connect!");
				e2elogger.info(TEAsn1Util.getAsn1String(rsp));
				return;
			}
		}
		// A null result from addPLAMember is passed on, and parseOutputData turns it into its own
		// failure code.
		Datainterface outputData = addPLAMember(req,rsp);
		parseOutputData(neID,outputData,req,rsp);
		e2elogger.info(TEAsn1Util.getAsn1String(rsp));

	}

	protected Datainterface addPLAMember (QAsnAddAggrPortMemberReq req, QAsnPortResultRsp rsp){
		Datainterface inputData = new Datainterface();
		BussinessParams bussiness = new BussinessParams();
		inputData.setBussinessParams(bussiness);
		RowParams rowparams = null;
		int neID = req.portIndex.neID;
		// The group id comes from the port's FDN string, and a negative value means it could not
		// be parsed.
		int ggroupid = TENBIPlaUtil.getPlaIDFromFdn(new String(req.portIndex.strFDN));
		if (ggroupid <0){
			rsp.result.result =1107427165;
			e2elogger.info("TEE2ECreatePLAHandler invalid ggroupid!");
			// Returning null sends parseOutputData into its null branch, which fills rsp.result
			// again after the direct assignment above.
			return null;
		}
		int ggrouptype = 1;
		QAsnPortMemberInfo portInfo = null;
		int len = req.memberInfoList.size();
		// One row is built per member, so a request with three members submits three rows in a
		// single call.
		for (int i = 0; i < len; i++){
			portInfo = (QAsnPortMemberInfo)req.memberInfoList.get(i);
			int slotid = TENBIPlaUtil.getSlotIDFormPortIndex(portInfo.memberPortIndex.strFDN);
			int portid = TENBIPlaUtil.getFdnPortIDFormPortIndex(portInfo.memberPortIndex.strFDN);
			rowparams = new RowParams();
			rowparams.addParam("neid", String.valueOf(neID));
			rowparams.addParam("ggroupid", String.valueOf(ggroupid));
			rowparams.addParam("ggrouptype", String.valueOf(ggrouptype));
			rowparams.addParam("slotid", String.valueOf(slotid));
			rowparams.addParam("portid", String.valueOf(portid));
			rowparams.addParam("boardName","");
			rowparams.addParam("portName", "");
			rowparams.addParam("operationflag", "add");
			rowparams.addParam("isLogFlag", "0");
			bussiness.addRowParams(rowparams);
		}
		Datainterface outputData = TENBIPlaUtil.performSubFunc(neID, 2181255, inputData);
		return outputData;
	}

	protected void parseOutputData (int neID,Datainterface outputData , QAsnAddAggrPortMemberReq req, QAsnPortResultRsp rsp) {
		if(outputData==null){
			TENBIPlaUtil.fillQAsnSingleReturn(1090593060, rsp.result);
			return ;
		}
		// A non-numeric error code string makes parseInt throw NumberFormatException, which is not
		// caught here.
		int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
		// 0, 1 and 2 are handled per row below; any other code fails the whole request
		if ((0 ==errorCode) || (1 == errorCode) 
				|| (2 == errorCode)) {
		} else {
			TENBIPlaUtil.fillQAsnSingleReturn(errorCode, rsp.result);
			return ;
		}
		BussinessParams bussiness =outputData.getBussinessParams();
		if(bussiness != null){
			int len = bussiness.getRowParamsCount();
			for(int i = 0 ; i < len;i++){
				RowParams row = bussiness.getRowParams(i);
				// Only the first error of each failed row is reported, and rows without errors
				// leave the response untouched.
				if (0 != row.getRowErrorsCount()) {
					int retCode = Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
					TENBIPlaUtil.fillQAsnSingleReturn(retCode, rsp.result);
				}
			}
		}
		// The final result depends only on whether errList has entries, so an error list that is
		// still empty after the row loop yields 0.
		if (null == rsp.result.errList || rsp.result.errList.isEmpty()){
			rsp.result.result = 0;
		} else {
			rsp.result.result = 1090650122;
		}
	}

}
