package com.huawei.nglct.nemgr.marine.e2e.ctbmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Query handler for control boxes.
 */
public class TEMarineQueryCTBHandler {
	private static Logger normalLogger = TELogFactory.getNormalLogger();
    
	/**
	 * @brief	处理海缆集控盒查询指令
	 * 
	 * @param req	nglct数据结构体  AsnQueryMarineCTBReq
	 * @param rsp nglct数据结构体  AsnQueryMarineCTBRsp	
	 * @return 0 成功
	 */	
	public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm){
			// Always returns 0 and leaves rsp as received; nothing is read or filled.
			return 0;
	}
}
