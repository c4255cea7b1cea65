/*
 * Answers a topology query for RUs. It loads every RU record through the database service and
 * turns each one into an AsnMarineRUForTOPO carrying the name bytes, type and X/Y position.
 * isSuccess is set to true before the query result is checked, so callers can see a failed query
 * only through retCode, which holds the database result code. Every path returns 0. When the query
 * fails or returns no rows, cRsp.ruList is not assigned here.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUForTOPO;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUForTOPOList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnTopoGetRURsp;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * RU数据转发查询处理类
 */
public class TERUE2ETopoQueryHandler
{

	//RU数据转发查询的业务方法
	public int handleRequest(FStruct req, FStruct rsp,TaskMgr tm, TETaskInfo info)
	{		
		TELogFactory.getNormalLogger().info("TERUE2ETopoQueryHandler begin !");
		AsnTopoGetRURsp cRsp = (AsnTopoGetRURsp) rsp;
		
		//查询所有RU数据
		List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
		TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
		// The service fills the supplied list and returns a status code; only 0 is treated as
		// success below.
		int result = dataBaseService.queryAllRUInfo(ruList);
		
		AsnSingleReturn singleRtn = cRsp.result;
		singleRtn.isSuccess = true;
		singleRtn.retCode = BigInteger.valueOf(result);
		
		//对服务器返回结果进行判断，若不为0，则说明查询失败
		if(0 != result)
		{
			TELogFactory.getNormalLogger().info("TERUE2ETopoQueryHandler: Query ru result from database failed! Result code is " + result);
			TELogFactory.getNormalLogger().info("TERUE2ETopoQueryHandler end !");
			return 0;
		}		
		
		int nLists = ruList.size();
		//若查询结果为空，则直接返回
		if(0 == nLists)
		{
			TELogFactory.getNormalLogger().info("TERUE2ETopoQueryHandler: Query ru result is null!");
			TELogFactory.getNormalLogger().info("TERUE2ETopoQueryHandler end !");
			return 0;
		}else{
			
			// Entries are added in the order the query returned them, one output entry per RU
			// record.
			AsnMarineRUForTOPOList ruInfoList = new AsnMarineRUForTOPOList();
			for (TEMarineRUPO ruPo : ruList)
			{
				AsnMarineRUForTOPO topoRuInfo = new AsnMarineRUForTOPO();
				
				String runame = ruPo.getRuName();
				// getBytes uses the platform default charset, so the receiver must decode names
				// with the same charset.
				topoRuInfo.runame= runame.getBytes();// 设置RU名称
				topoRuInfo.rutype = BigInteger.valueOf(ruPo.getType());// 设置RU类型
				topoRuInfo.posX = BigInteger.valueOf(ruPo.getPosX());// 设置RU-X坐标
				topoRuInfo.posY = BigInteger.valueOf(ruPo.getPosY());// 设置RU-Y坐标
				
				// 向ruInfoList中添加拼装好的ruInfo
				ruInfoList.add(topoRuInfo);
			}
			//向服务器响应参数填充RU信息
			cRsp.ruList = ruInfoList;
			TELogFactory.getNormalLogger().info("TERUE2ETopoQueryHandler: Query ru result is successfule!");
			TELogFactory.getNormalLogger().info("TERUE2ETopoQueryHandler end !");
			return 0;
		}	
	}
}
