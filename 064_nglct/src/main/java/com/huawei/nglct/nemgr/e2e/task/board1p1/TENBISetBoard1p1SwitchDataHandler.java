/*
 * Performs the switch in a QAsnSetOTNPGActionReq for one network element. It checks that the
 * element is known and opens its SBI connection, then builds the input data through TEBoard1p1Util
 * and runs TEBoard1p1SwitchBean with a fixed sub-function code. Last, it maps the bean's output
 * onto the error-return response. Each step writes its own failure into rsp and stops the chain,
 * so callers read the outcome from rsp rather than from the return value, which is 0 on every
 * path.
 */
package com.huawei.nglct.nemgr.e2e.task.board1p1;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.asnotnpg.QAsnSetOTNPGActionReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.board1p1protection.TEBoard1p1SwitchBean;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TENBISetBoard1p1SwitchDataHandler extends TEWNEMgrHandler{
	/**
     * E2E日志句柄
     */
    private final static Logger e2eLogger = TELogFactory.getE2ELogger();

	/*
	 * (non-Javadoc)
	 * @see com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler#handleRequestImpl(net.quarania.fstru.FStruct, net.quarania.fstru.FStruct, com.huawei.commextend.taskmgr.TaskMgr)
	 */
	@Override
	protected int handleRequestImpl(FStruct aReq, FStruct aRsp, TaskMgr tm) {
		// Everything from the casts to fillResponseData is in one try block. A failed cast, a
		// NumberFormatException from an error-code string or any exception from the bean is logged
		// at info level, and the method still returns 0 with rsp filled only as far as it got.
		try{
		
	        e2eLogger.info("handleRequestImpl: handle QAsnSetOTNPGActionReq begin.");
	        
	        //获取请求和响应报文
	        QAsnSetOTNPGActionReq req = (QAsnSetOTNPGActionReq)aReq;
	        QAsnErrInfoReturn rsp = (QAsnErrInfoReturn)aRsp;
	        
	        //校验E2E请求条件
	        if(!checkCondition(req, rsp)){
	        	e2eLogger.info("handleRequestImpl: handle QAsnSetOTNPGActionReq end.");
	            return 0;
	        }
	        
			// 获取网元ID
	        int neID = req.neID;
	        // On a nonzero connection result, createSBIConnect has already copied that code into
	        // rsp.result, and the switch is not attempted.
	        if (!createSBIConnect(neID, rsp)) {
	        	e2eLogger.error("connectSBIForNEImpl: Connect to ne failed! neID->" + neID);
	            return 0;
			}
	        
	          //填充输入参数
	        Datainterface inputData = TEBoard1p1Util.createSwitchInputData(req, rsp);
			//创建数据处理对象
			TENEMgrInterface dataHandleBean= new TEBoard1p1SwitchBean();
			//设置切换
			SubFunc subFunc = TEBoard1p1Util.createSubFunc(neID,
					2105352);
			//获取返回参数
			Datainterface outputData = dataHandleBean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
			//填充响应数据
			fillResponseData(req, outputData,rsp);
	        
	        e2eLogger.info("handleRequestImpl: handle QAsnSetOTNPGActionReq end.");
		}catch(Exception e){
			e2eLogger.info("SDH Device,weblct can not query data.");
		}
        return 0;
	}
	
	private boolean createSBIConnect(int neID, QAsnErrInfoReturn rsp) {
		// A result of 0 lets the switch go ahead; any other value becomes the response's result
		// code unchanged.
		int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
		if(0 != result){
			rsp.result = result;
			return false;
		}	
		return true;
	}

	/**
	 * 校验E2E请求条件
	 * req 请求
	 * rsp 响应
	 * return 校验成功 true，失败 false
	 */
	private boolean checkCondition(QAsnSetOTNPGActionReq req,QAsnErrInfoReturn rsp) {
		//获取请求网元ID
		int neID = req.neID;
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		// 获取网元句柄
		ne = TENEListMgr.getInstance().getNE(neID);
		if (null == ne) {
			String tipStr = "checkCondition: The ne is not exist! ";
			tipStr += String.format("[neID:%d]", Integer.valueOf(neID));
			e2eLogger.error(tipStr);
			// A fixed code marks an unknown network element, and the request goes no further.
			rsp.result = 1090596385;
			return false;
		}
		return true;
	}
	
	/**
	 * 构造操作返回信息
	 * req 请求
	 * outputData 返回值
	 * rsp 响应头
	 */
	private void fillResponseData(QAsnSetOTNPGActionReq req, Datainterface outputData,QAsnErrInfoReturn rsp) {
		BussinessParams outputBussiness = outputData.getBussinessParams();
		ErrorMessage errorMessage = outputData.getErrorMessage();
		// With no business parameters, the response is left as the earlier steps set it.
		if (outputBussiness == null){
			return;
		}
		// A top-level error code of "0" means success: rsp.result becomes 0 and no error list is
		// created. Any other code is reported through rsp.errList, with one entry per failing row.
		if(0 == Integer.parseInt(errorMessage.getErrorcode())){
			rsp.result = Integer.parseInt(errorMessage.getErrorcode());
			return;
		}

		rsp.errList = new QAsnErrInfoList();
		
		// Rows without errors add nothing, and a failing row contributes only the first of its
		// error codes. For example, three rows where only the second has errors, say 5 and 7, give
		// a list with the single code 5.
		int count = outputBussiness.getRowParamsCount();
		for(int i = 0; i < count; i++){
			QAsnErrInfo errinfo = new QAsnErrInfo();
			int errorcode = -1;
			RowParams rowParams = outputBussiness.getRowParams(i);

			if(rowParams.getRowErrorsCount() != 0){
				 // 取该行的第一个错误码
				if(0 < rowParams.getRowErrorsCount()){
					RowErrors rowerrors = rowParams.getRowErrors(0);
					errorcode = Integer.parseInt(rowerrors.getErrorMessage().getErrorcode());
				}
				errinfo.errCode = errorcode;
				rsp.errList.add(errinfo);
			}
		}
		return;
	}
	

}
