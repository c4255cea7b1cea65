/*
 * Answers whether a board supports Ethernet service OAM: it looks up the board by NE and slot ID,
 * then sets supportType to 1 when isBoardSupportEthServiceOAM accepts the board type and to 4
 * otherwise.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_ipoam.QAsnGetSupportOAMInfoReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnGetSupportOAMInfoRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 获取支持的OAM功能类型列表
 */
public class TEE2EOAMGetSupportInfoHandler extends TEWNEMgrHandler
{
	private static final Logger E2ELOGGER = TELogFactory.getE2ELogger(); // 获取log的类实例
	
	/**
	 * handle请求实现类
	 */
    @Override
    protected int handleRequestImpl(FStruct pReq, FStruct pRsp, TaskMgr tm)
    {
    	E2ELOGGER.info("handleRequestImpl: handle QAsnGetSupportOAMInfoReq begin.");
    	//请求结构
    	QAsnGetSupportOAMInfoReq req = (QAsnGetSupportOAMInfoReq)pReq;
    	//应答结构
    	QAsnGetSupportOAMInfoRsp rsp = (QAsnGetSupportOAMInfoRsp)pRsp;
    	
    	TEBoard board = TEConfigurationDataMgr.getInstance()
				.getBoard(req.neID, req.slotID);
    	
    	// A missing board leaves supportType unset and reports the same fixed code the node-info
    	// handler uses for a missing board.
    	if(board == null){
    		String tipStr = "Board not exist! ";
			tipStr += String.format("[neID:%d,slotID:%d]", req.neID, req.slotID);  
			E2ELOGGER.info(tipStr);
			rsp.result.result = 1090646021;
    	}else{
    		boolean bSupport = TEEthServiceOAMUtil.isBoardSupportEthServiceOAM(board.getBoardType());
        	rsp.supportType = bSupport ? 1 
        			: 4;   	
        	rsp.result.result = 0;
    	}
    	E2ELOGGER.info("handleRequestImpl: handle QAsnGetSupportOAMInfoReq end.");  
        // Always returns 0; the outcome is carried in rsp.result.result.
        return 0;
    }


}
