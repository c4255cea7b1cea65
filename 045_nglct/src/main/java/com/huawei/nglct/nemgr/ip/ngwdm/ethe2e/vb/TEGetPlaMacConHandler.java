/*
 * Queries the MAC capacity of every VB port on a board. For each bridge in the request it emits
 * one query row per port, numbering ports from 28673, sends all rows as sub-function 2105526, and
 * turns each error-free result row into an AsnMacContent entry. The port count comes from
 * getLPCount, which reads maxNumOfVBLP from the LAN configuration for the board's subrack and
 * board type and falls back to 64. Failures are reported in rsp.result, and handleRequestImpl
 * returns 0 on every path.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos.TEEthQosUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TEParseEthLanConfFile;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnMacContent;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnQueryPlaMacConReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnQueryPlaMacConRsp;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetPlaMacConHandler extends TEWNEMgrHandler {
    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    @Override
	protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr taskMgrService) {
		e2elogger.info(TEAsn1Util.getAsn1String(fReq));
		
		AsnQueryPlaMacConReq req = (AsnQueryPlaMacConReq)fReq;
		AsnQueryPlaMacConRsp rsp = (AsnQueryPlaMacConRsp)fRsp;

		// For a null request only retCode is set to 0; nothing is queried and isSuccess is left as
		// it was.
		if (req == null) {
			rsp.result.retCode = BigInteger.valueOf(0);
			e2elogger.info("AsnQueryPlaMacConReq req is null!");
			e2elogger.info(TEAsn1Util.getAsn1String(rsp));
			return 0;
		}

		int neID = req.neID.intValue();

		//组亚线程数据
		Datainterface inputData = createInputData(req);
		Datainterface outputData = TEE2EVBUtil.performSubFunc(neID, 2105526, inputData);

		parseOutputData(neID, outputData, rsp);
		e2elogger.info(TEAsn1Util.getAsn1String(rsp));
		return 0;
	}

	protected Datainterface createInputData(AsnQueryPlaMacConReq req) {
		Datainterface inputData = new Datainterface();

		BussinessParams bussiness = new BussinessParams();
		inputData.setBussinessParams(bussiness);

		RowParams rowparams = null;

		int neID 	= req.neID.intValue();
		int slotID 	= req.slotID.intValue();

		//获取单板虚拟后网桥端口数
		int portNum = this.getLPCount(neID, slotID);

		int len     = req.macConList.size();
		for(int i=0;i<len;i++){
			//每个虚拟网桥的每个端口一行参数
			AsnMacContent macContent = (AsnMacContent) req.macConList.get(i);
			int vbID = macContent.brgID.intValue();

			// The row count is bridges times ports. For example, 2 bridges on a board with
			// maxNumOfVBLP 4 give 8 rows, with ports 28673 to 28676 for each bridge. An empty
			// macConList gives business params with no rows.
			for(int j=0;j<portNum;j++){
				rowparams = new RowParams();

				rowparams.addParam("neid", String.valueOf(neID));
				rowparams.addParam("slotid", String.valueOf(slotID));
				rowparams.addParam("vbid", String.valueOf(vbID));
				rowparams.addParam("vbport", String.valueOf(28673 + j));
				rowparams.addParam("isLogFlag", "0");

				bussiness.addRowParams(rowparams);
			}
		}

		return inputData;
	}

	/**
	 * Looks up the NE type, board type and subrack type from configuration, then reads the
	 * maxNumOfVBLP attribute keyed by subrack and board type. A null or empty attribute keeps the
	 * default of 64; a non-numeric one makes parseInt throw.
	 */
	public int getLPCount(int neid, int slotid) {
		TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
		TEParseEthLanConfFile confFileObj = TEParseEthLanConfFile.getInstance();

		int neType = cfgDataMgr.getNE( neid ).getNEType();
		int boardType = cfgDataMgr.getBoardType(neid, slotid);
		int subrackType = TEBoardUtil.getSubrackType(neid, neType, slotid);

		int lpCount = 64;
		String lpCountStr = confFileObj.getNodeAttrValue(neid, String.valueOf(subrackType), String.valueOf(boardType), "maxNumOfVBLP");
		if( lpCountStr != null && !lpCountStr.isEmpty() ) {
			lpCount = Integer.parseInt(lpCountStr);
		}

		return lpCount;
	}

    protected void parseOutputData(int neID, Datainterface outputData, AsnQueryPlaMacConRsp rsp) {
		if(outputData == null){
			TEE2EVBUtil.fillAsnSingleReturn(1090593060, rsp.result);
			return;
		}

		//--------1. 检查错误码-------
		int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
		if(0 != errorCode && 1 != errorCode
				&& 2 != errorCode) {
			TEE2EVBUtil.fillAsnSingleReturn(errorCode, rsp.result);
			return;
		}

		//--------2. 根据返回结果创建响应消息-------
		BussinessParams bussiness = outputData.getBussinessParams();
		int vbID = -1;
		long vbport = -1;
		AsnMacContent macContent = null;

		// Missing business params is not treated as an error here: the response ends as success
		// with an empty macConList.
		if(bussiness != null ){
			int len = bussiness.getRowParamsCount();
			for(int i = 0; i < len; i++) {
				RowParams row = bussiness.getRowParams(i);
				if(row.getRowErrorsCount() != 0){
					continue;
				}

				macContent = new AsnMacContent();

				vbID = TEEthQosUtil.getIntParamValue( row.getParam("vbid") );
				vbport = TEEthQosUtil.getIntParamValue( row.getParam("vbport") );
				// maccapacity is parsed with Long.valueOf, while vbid and vbport go through
				// getIntParamValue; vbport is then held as a long.
				long maccapacity = Long.valueOf( row.getParam("maccapacity").getValue() );

				macContent.brgID = BigInteger.valueOf( vbID );
				macContent.port  = BigInteger.valueOf( vbport );
				macContent.macCont = BigInteger.valueOf( maccapacity );
				TEE2EVBUtil.fillAsnSingleReturn(0, macContent.result);

				rsp.macConList.add( macContent );
			}
		}

		// Reached only for codes 0 to 2. Overall success is set even if every row carried errors
		// and no entries were added.
		TEE2EVBUtil.fillAsnSingleReturn(0, rsp.result);
	}

}
