/*
 * Handles a set-round-trip-delay request from start to finish and always reports the outcome
 * through rsp.result. handleRequest wraps handleRequestImpl, which checks that the NE is known,
 * opens an SBI connection, converts the request's TTP index and fields into a one-row
 * Datainterface, hands it to TESetTTPRoundTripDelayBean and maps the bean's result into the
 * response. Each failing step writes isSuccess false, a retCode and reason bytes into the same rsp
 * and returns it early. Exceptions inside handleRequestImpl are caught there or in handleRequest
 * and turned into a fixed error code.
 */
package com.huawei.nglct.nemgr.e2e.task.roundtripdelay;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_otnxc.QAsnSetTTPRoundTripDelayReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnSetTTPRoundTripDelayRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import org.slf4j.Logger;

public class TESetTTPRoundTripDelayHandler {
	/**log operation*/
	private static final Logger e2eLogger = TELogFactory.getE2ELogger();

	public QAsnSetTTPRoundTripDelayRsp handleRequest(QAsnSetTTPRoundTripDelayReq req, QAsnSetTTPRoundTripDelayRsp rsp,
			final TaskMgr tm) {
		e2eLogger.info("QAsnSetTTPRoundTripDelayReq: enter into handleRequest");
		int retCode = 0;
		// The result object is created before anything else because every later step writes into
		// rsp.result; a null rsp throws here, outside the try.
		rsp.result = new QAsnSingleReturn();
		
		e2eLogger.info("enter into handleRequestImpl QAsnSetTTPRoundTripDelayReq");
		try {
			// handleRequestImpl fills and returns the same rsp, so this assignment keeps the
			// filled object.
			rsp = handleRequestImpl( req, rsp, tm);
		} catch (Exception e) {
			e2eLogger.error("Failed to handleRequestImpl", e);
			retCode = 1090646019;
			rsp.result.isSuccess = false;
			// req.ttpIndex is read again here only when both req and ttpIndex are present.
			rsp.result.retCode = retCode;
			// When an NE id is available, the reason uses that NE's error text; otherwise it uses
			// the generic resource text.
			rsp.result.reason = (null == req || null == req.ttpIndex)
					? TEErrorResourceUtil.getErrCodeResWithDot(retCode).getBytes()
					: TEErrorResourceUtil.getErrorMessage(req.ttpIndex.neID, retCode).getErrorinfo().getBytes();
		}
		return rsp;
	}
	
	/**
	 * Steps run in a fixed order (request check, NE check, SBI connect, input build, send,
	 * response mapping), and each failing step returns rsp already filled. rsp.result must already
	 * exist, which handleRequest ensures.
	 */
	public QAsnSetTTPRoundTripDelayRsp handleRequestImpl(QAsnSetTTPRoundTripDelayReq req, QAsnSetTTPRoundTripDelayRsp rsp,
			final TaskMgr tm) {
		int retCode;
		
		// A null request is answered with its own fixed code before any NE is touched.
		if (null == req) {
			e2eLogger.info("QAsnSetTTPRoundTripDelayReq parameter is null");
			rsp.result.isSuccess = false;
			retCode = 1090588695;
			rsp.result.retCode = retCode;
			rsp.result.reason = TEErrorResourceUtil.getErrCodeResWithDot(retCode).getBytes();
			return rsp;
		}
		

		try {
				e2eLogger.info("handleRequestImpl: handle QAsnSetTTPRoundTripDelayReq begin.");
				int neID = req.ttpIndex.neID;
				
				// The NE check comes first, so no SBI connection is attempted for an NE that is
				// not in the list.
				if (!checkCondition(neID, rsp)) {
					e2eLogger.error("ne is not exist! neID->" + neID);
					return rsp;
				}

				// 建立SBI连接
				if (!createSBIConnect(neID, rsp)) {
					e2eLogger.error("connectSBIForNEImpl: Connect to ne failed! neID->" + neID);
					return rsp;
				}
		
				Datainterface inputData = this.createSetInputDatainterface(req);
				e2eLogger.info("create QAsnSetTTPRoundTripDelayReq inputdata end");

				// createSetInputDatainterface clears the row when the path or level cannot be
				// mapped, so an empty param array in row 0 marks an untranslatable request.
				if (inputData.getBussinessParams().getRowParams()[0].getParam().length <= 0) {
					rsp.result.isSuccess = false;
					retCode = 1090594064;
					rsp.result.retCode = retCode;
					rsp.result.reason = TEErrorResourceUtil.getErrorMessage(req.ttpIndex.neID, retCode).getErrorinfo()
							.getBytes();
					return rsp;
				} 
				
				// A new bean per request, because the bean keeps its result in an instance field.
				TESetTTPRoundTripDelayBean dataHandleBean = new TESetTTPRoundTripDelayBean();
				Datainterface outputData = dataHandleBean.sendCommand2Ne(neID,inputData);
				e2eLogger.info("QAsnSetTTPRoundTripDelayReq: function sendCommand2Ne end");
			
				// The output's error message, or its absence, decides success.
				createSetOutputRsp(outputData,neID,rsp);
				
				e2eLogger.info("handleRequestImpl: handle QAsnSetTTPRoundTripDelayReq end.");
		
		} catch (Exception e) {
			e2eLogger.info("SDH Device,weblct can not query data.", e);
			rsp.result.isSuccess = false;
			retCode = 1090646019;
			rsp.result.retCode = retCode;
			// req is non-null here because of the null check above, so only ttpIndex needs
			// testing.
			rsp.result.reason = (null == req.ttpIndex)
					? TEErrorResourceUtil.getErrCodeResWithDot(retCode).getBytes()
					: TEErrorResourceUtil.getErrorMessage(req.ttpIndex.neID, retCode).getErrorinfo().getBytes();
		}
		return rsp;

	}
	
	/**
	 * 创建EMS部件的输入参数
	 */
	public Datainterface createSetInputDatainterface(QAsnSetTTPRoundTripDelayReq req) {
		// Builds exactly one row. slotid, subCardId and port are always added first; if the path
		// resolves to -1 or req.level has no ODU_LEVEL entry, the row is cleared and returned
		// empty. Example: level 12332 gives grade "5", type 0 gives level "1", and role 2 gives
		// mode "0".
		QAsnTTPIndex qa = req.ttpIndex;
		Datainterface inputData = new Datainterface();
		BussinessParams bussiness = new BussinessParams();
		RowParams rowparams = new RowParams();
		inputData.setBussinessParams(bussiness);
		bussiness.addRowParams(rowparams);
		
		Param param;
		param = new Param("slotid", String.valueOf(TETTPRoundTripDelayUtil.convert2SlotID(qa.shelfID, qa.slotID)));
		rowparams.addParam(param);

		// subCardId is always the fixed value 0xFF, written as "255".
		param = new Param("subCardId", String.valueOf(0xFF));
		rowparams.addParam(param);

		// Only the low 16 bits of portID are kept; for example, 0x00010003 becomes "3".
		param = new Param("port", String.valueOf(TETTPRoundTripDelayUtil.switchPortID(qa.portID)));
		rowparams.addParam(param);
		
		int path = TETTPRoundTripDelayUtil.transferPath(qa);
		if(-1==path){
			rowparams.clearParam();
			return inputData;
		}
		
		param = new Param("path", String.valueOf(path));
		rowparams.addParam(param);
		
		if(null==TETTPRoundTripDelayUtil.ODU_LEVEL.get(req.level)){
			rowparams.clearParam();
			return inputData;
		}
		param = new Param("grade", String.valueOf(TETTPRoundTripDelayUtil.ODU_LEVEL.get(req.level)));
		rowparams.addParam(param);
		// The level sent is the request type plus one.
		param = new Param("level", String.valueOf(req.type + 1));
		rowparams.addParam(param);

		// The role is mapped through ROUND_TYPE: 1 to 1, 2 to 0, 3 to 2.
		param = new Param("W32PORT_ATTR_LATENCE_MODE", String.valueOf(TETTPRoundTripDelayUtil.ROUND_TYPE.get(req.role)));
		rowparams.addParam(param);
		return inputData;

	}
	
	/*协议响应*/
	public void createSetOutputRsp(Datainterface output,int neID,QAsnSetTTPRoundTripDelayRsp rsp){
		// Success when there is no error message, or when its code is null, empty or "0";
		// otherwise retCode is the parsed code and the reason is the message's error info. A
		// non-numeric code throws, and the caller's catch reports it.
		e2eLogger.info("TETTPRoundTripDelayUtil:enter QAsnSetTTPRoundTripDelayRsp createSetOutputRsp");
		int retCode = 0;
		if (null != output.getErrorMessage()) {
			String errorCode = output.getErrorMessage().getErrorcode();
			if (null != errorCode && !"".equals(errorCode) && Integer.parseInt(errorCode) != retCode) {
				rsp.result.isSuccess = false;
				rsp.result.retCode = Integer.parseInt(errorCode);
				rsp.result.reason = output.getErrorMessage().getErrorinfo().getBytes();
				String tipStr = "TETTPRoundTripDelayUtil: QAsnSetTTPRoundTripDelayRsp fail,set createSetOutputRsp fail! ";
				e2eLogger.error(tipStr);

			} else {
				rsp.result.isSuccess = true;
				rsp.result.retCode = retCode;
				rsp.result.reason = ("").getBytes();
				e2eLogger.info("TETTPRoundTripDelayUtil: QAsnSetTTPRoundTripDelayRsp fail,set createSetOutputRsp success!");
			}
		} else {
			rsp.result.isSuccess = true;
			rsp.result.retCode = retCode;
			rsp.result.reason = ("").getBytes();
			e2eLogger.info("TETTPRoundTripDelayUtil: QAsnSetTTPRoundTripDelayRsp fail,set createSetOutputRsp success!");
		}

	}
	
	//创建SBI连接
	public boolean createSBIConnect(int neID,QAsnSetTTPRoundTripDelayRsp rsp) {
		// A non-zero connect result is used directly as retCode and to look up the NE-specific
		// reason.
		e2eLogger.info("QAsnSetTTPRoundTripDelayReq: createSBIConnect begin");
		int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
		if (0 != result) {
			e2eLogger.error("QAsnSetTTPRoundTripDelayReq: createSBIConnect fail");
			rsp.result.isSuccess = false;
			rsp.result.retCode = result;
			rsp.result.reason = TEErrorResourceUtil.getErrorMessage(neID, result).getErrorinfo().getBytes();
			return false;
		}
		e2eLogger.info("QAsnSetTTPRoundTripDelayReq: createSBIConnect success end");
		return true;
	}
	public boolean checkCondition(int neID,QAsnSetTTPRoundTripDelayRsp rsp){
		// The NE must be registered in TENEListMgr. retCode is read back with intValue because the
		// result field holds a boxed Integer.
		e2eLogger.info("QAsnSetTTPRoundTripDelayReq: checkCondition begin");
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		if (null == ne) {
			String tipStr = "checkCondition: The ne is not exist! ";
			e2eLogger.error(tipStr);
			rsp.result.isSuccess = false;
			rsp.result.retCode = 1090596385;
			rsp.result.reason = TEErrorResourceUtil.getErrorMessage(neID, rsp.result.retCode.intValue()).getErrorinfo()
					.getBytes();
			return false;
		}
		e2eLogger.info("QAsnSetTTPRoundTripDelayReq: checkCondition success end");
		return true;
	
	}
	
 
}
