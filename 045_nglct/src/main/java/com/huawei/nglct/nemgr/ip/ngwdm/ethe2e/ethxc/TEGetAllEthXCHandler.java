/*
 * Answers a query for Ethernet cross-connects on a list of NE and slot indexes. For each index it
 * looks up the NE and then the board. A missing NE or board adds an error entry with its IDs.
 * Otherwise the handler reads EVPL records from the database, pairs them with
 * TEEthXCUtil.coupleEVPL, and appends them to the response followed by the board's VB links. After
 * the loop, constructGlobalErrCode sets the overall result. It is 0 if there are no errors, a
 * partial-failure code if some results exist, and a failure code otherwise. In the failure case,
 * checkPreNE resets the result to 0 when the NE is pre-configured. Requests are always logged;
 * responses are logged only when TEEthXCUtil.isLogOnDebug() is true.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfoList;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllEthXCReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllEthXCRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECheckEmpty;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.Iterator;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetAllEthXCHandler extends TEWNEMgrHandler{
	
    /**
     * One E2E logger shared by all instances for errors and tracing.
     */
    protected static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
	/** 
	 * <pre>
	 * FUNCTION DESCRIPTION: 
	 *     主要实现以太网内部交叉业务查询流程
	 *
	 * INPUT PARAMETERS: 
	 * @param qReq 查询请求消息
	 * @param qRsp 查询响应消息
	 * @param tm 任务管理器 
	 * @return 查询结果
	 * </pre> 
	 */
	@SuppressWarnings("unchecked")
	public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
		// Returns 0 without touching the response when either message is null.
		if (null == qReq || null == qRsp)
        {
            e2eLogger.error("qReq or qRsp is null!");
            return 0;
        }
		
		final String FUNC_NAME = "TEGetAllEthXCHandler.handleRequestImpl";
		
		TEEthE2ELog.logFuncBegin(FUNC_NAME);
		
		//引入常用变量
		QAsnGetAllEthXCReq req = (QAsnGetAllEthXCReq)qReq;
		QAsnGetAllEthXCRsp rsp = (QAsnGetAllEthXCRsp)qRsp;
		
		//校验参数
		if(TEEthE2ECheckEmpty.isListEmpty(req.cpIndexList,
				FUNC_NAME, "req.xcInfoList")){
			
			TEEthE2ELog.logFuncEnd(FUNC_NAME);
			return 0;
		}
		
		//正式处理流程
		int length = 0;
		int neID = -1, slotID = -1;
		QAsnCPIndex index = null;
		TENE ne = null;
		TEBoard board = null;
		QAsnEthXCInfoList ethXCInfoList = null;
		QAsnErrInfo errInfo = null;
		
		//记录错误
		final String LOG_PRE = "handleRequestImpl: The ne or board is not exist! ";
		StringBuffer logBuf = new StringBuffer(LOG_PRE);
		
		// A fresh error list, so constructGlobalErrCode judges only the errors from this request.
		rsp.result.errList = new QAsnErrInfoList();
		
		length = req.cpIndexList.size();
		for (int i = 0; i < length; i++)
		{
			//查找网元和单板
			index = (QAsnCPIndex)req.cpIndexList.get(i);
			// neID is declared outside the loop and keeps the last index's value afterwards. That
			// last NE is the one checkPreNE examines; for indexes on NE 5 and then NE 7, NE 7 is
			// checked.
			neID = index.neID;
			ne = TENEListMgr.getInstance().getNE(neID);
			if (null == ne) {
			    logBuf.append(String.format("[neID:%d,S:%d] ", neID, slotID));
			    // A missing NE is reported with only neID in objID.
			    errInfo = new QAsnErrInfo();
                errInfo.errCode = 1090596385;
                errInfo.objID = new QAsnTinyIntList();
                errInfo.objID.add(neID);
                
                rsp.result.errList.add(errInfo);
            }else {
                // With a shelf ID, the shelf and slot pair is converted by
                // TEBoardUtil.neToSlotIDNM into the slot number that getBoard and the database
                // queries use. Without one, the raw slot ID is used.
                slotID = index.slotID;
                if(null != index.shelfID)
                {
                    slotID = TEBoardUtil.neToSlotIDNM(index.shelfID, index.slotID);
                }
                
                board = ne.getBoard(slotID);
                if (null == board) {
                    logBuf.append(String.format("[neID:%d,slotID:%d] ", neID, slotID));
                    // A missing board is reported with objID holding neID and then slotID.
                    errInfo = new QAsnErrInfo();
                    errInfo.errCode = 1090646021;
                    errInfo.objID = new QAsnTinyIntList();
                    errInfo.objID.add(neID);
                    errInfo.objID.add(slotID);
                    
                    rsp.result.errList.add(errInfo);
                }else{
                    //从DB中查询以太网内部交叉信息
                    ethXCInfoList = this.getEVPLFromDB(neID, slotID);
                    
                    //配对以太网内部交叉
                    ethXCInfoList = TEEthXCUtil.coupleEVPL(ethXCInfoList);
                    
                    // For each board, paired EVPL entries come before its VB links, and boards
                    // appear in the order of cpIndexList.
                    rsp.xcList.addAll(ethXCInfoList);
                    
                    //从DB中查询VB链路
                    rsp.xcList.addAll(TEE2EVBUtil.getVBLinkFromDB(neID, slotID));
                }
            }
		}//end for
		
		// The buffer grows only when an NE or board was missing, so every miss goes into one error
		// line.
		if(logBuf.length() > LOG_PRE.length()){
            e2eLogger.error(logBuf.toString());
        }
		
		//构造全局错误码
		this.constructGlobalErrCode(rsp, neID);
		
		TEEthE2ELog.logFuncEnd(FUNC_NAME);
		
		return 0;
	}
	
	/**
	 * <pre>
	 * FUNCTION DESCRIPTION: 
	 * 从数据库里查询EVPL信息
	 *
	 * INPUT PARAMETERS: 
	 * @param neID 网元ID
	 * @param slotID 板卡ID
	 * @return 以太网内部交叉信息列表
	 * 
	 * </pre>
	 */	
	protected QAsnEthXCInfoList getEVPLFromDB(int neID, int slotID){
		// When the container is missing, an empty list is returned instead of null. The caller can
		// still pair it and add it to the response.
		QAsnEthXCInfoList infoList = new QAsnEthXCInfoList();
		TEEtherEVPLContainer container = null;
		TEEtherEVPLMOPO evplMO = null;
		QAsnEthXCInfo asnEVPLMO = null;
		List<TEEtherEVPLMOPO> evplMOList = null;
		Iterator<TEEtherEVPLMOPO> iter = null;
		
		//查询容器
		container = TEEthXCUtil.getContainer(neID, slotID);
		if(null == container){
			String tipStr = "getEVPLFromDB: The container is null! ";
			tipStr += String.format("[neID:%d, slotID:%d]", neID,slotID);
			e2eLogger.error(tipStr);
			return infoList;
		}

		//从容器中获取
		evplMOList = TEEthXCUtil.getSortedEVPLMOList(neID, slotID, container.getEVPLList());
		iter = evplMOList.iterator();
		while (iter.hasNext()) {
			evplMO = iter.next();
			asnEVPLMO = TEEthXCUtil.mo2AsnEthXC(neID, slotID, evplMO);
			infoList.add(asnEVPLMO);
		}
		
		return infoList;
	}
	
	/**
	 * <pre>
	 * FUNCTION DESCRIPTION: 
	 * 构造全局错误说明
	 *
	 * INPUT PARAMETERS: 
	 * @param rsp 查询响应
	 * @param neID 网元ID
	 * 
	 * </pre>
	 */	
	private void constructGlobalErrCode(QAsnGetAllEthXCRsp rsp, int neID){
	    // Example: three indexes, one unknown NE and two boards with data. errList has one entry
	    // and xcList is not empty, so the result is the partial-failure code.
	    if(rsp.result.errList.isEmpty())//查询成功
        {
            rsp.result.result = 0;
        }
        else if (rsp.xcList.isEmpty())//查询失败，且没有查询到任何信息
        {
            rsp.result.result = 1090650122;
            
            //预配置网元的情况
            this.checkPreNE(rsp, neID);
        } else {
            rsp.result.result = 1090650121;//部分查询失败
        }
	}

	/**
	* <pre>
	* FUNCTION DESCRIPTION: 
	* 检查预配置网元
	*
	* INPUT PARAMETERS: 
	* @param rsp 查询响应
	* @param neID 网元ID
	* 
	* </pre>
	*/ 
	private void checkPreNE(QAsnGetAllEthXCRsp rsp, int neID)
	{
		// The outer catch keeps any failure inside this check from aborting the response; the
		// result then stays at the failure code.
		try
	    {
	        // Non-positive NE IDs are not looked up.
	        if (neID <= 0)
	        {
	            e2eLogger.error("neid is invalid! ");
	            return;
	        }
	        
	        TEDaoOperationResult drb = null;
	        try
	        {
	            drb = TECommonDaoService.findNE_NonLock(new int[] { neID });
	        }
	        catch (Exception e)
	        {
	            e2eLogger.error("get ne mo failed!" + neID, e);
	        }
	        
	        // drb is still null here when findNE_NonLock threw, so that case leaves the result
	        // unchanged.
	        if(null == drb || 0 != drb.getResult()){
	        	e2eLogger.error("get ne mo failed!" + neID);
	            return;
	        }
	        
	        List<Object> cmgrNEList = drb.getData();
	        
	        if (cmgrNEList.isEmpty())
	        {
	        	e2eLogger.error("get ne mo data is null!" + neID);
	            return;
	        }
	        
	        // Only the first returned record is examined. A pre-configured NE turns the failure
	        // result into 0.
	        TENEMOPO nepo = (TENEMOPO)cmgrNEList.get(0);
	        
	        if (nepo.isPreConfig())
	        {
	            rsp.result.result = 0;
	        }
	    }
	    catch (Exception e)
	    {
	    	e2eLogger.error("check ne failed!" + neID);
	    }
	}

	/**
	 * Every request is logged.
	 */
	@Override
	protected boolean isLogReq() {
		return true;
	}

	/**
	 * Responses, which can hold many cross-connects, are logged only when TEEthXCUtil reports
	 * debug logging.
	 */
	@Override
	protected boolean isLogRsp() {
		return TEEthXCUtil.isLogOnDebug();
	}
	
}
