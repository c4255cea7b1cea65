/*
 * Replaces the internal status entries of one RU found by name. Stored entries whose output name
 * and unit match any entry in the request are dropped. Then one new entry is added for each
 * request item, tagged with the request's line ID, and the RU is saved through updateRUInfo. Three
 * outcomes each set retCode and write one operation-log entry through getLogInfo and writeLog:
 * query failure, no RU found, and the update's result. retCode must be set before getLogInfo runs,
 * because the log reads it. getBondLineStr formats a source NE, sink NE and line ID into a short
 * label.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUInternalStatusReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUInternalStatusRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUInternalStatus;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUInternalStatusList;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUInternalStatusPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * E2E修改RU内部状态实例(查询RU，并组装参数修改)
 */
public class TERUInternalStatusE2EModifyHandler
{

	/**
	 * handleRequest
	 */
	public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
	{
        TELogFactory.getNormalLogger().info("TERUDTE2EModifyHandler begin !");
		AsnMarineModifyRUInternalStatusReq cReq = (AsnMarineModifyRUInternalStatusReq) req;
		AsnMarineModifyRUInternalStatusRsp cRsp = (AsnMarineModifyRUInternalStatusRsp) rsp;
		
		TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
		List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();  		
		// The RU name bytes are decoded with the platform default charset before the lookup, and
		// the matching records are written into ruList.
		int result = dataBaseService.queryRUInfoByName(new  String (cReq.ruName), ruList);
		if(0 != result)
		{
			cRsp.result.isSuccess = false; // 设置返回结果
			cRsp.result.retCode = BigInteger.valueOf(result);
			
            // retCode is set just above, so the log entry records the query failure code.
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
		
			TELogFactory.getNormalLogger().info("TERUInternalStatusE2EModifyHandler: Query ru by name from database failed! Result code is " + result);
			TELogFactory.getNormalLogger().info("TERUInternalStatusE2EModifyHandler end !");
			return 0;
		}
		
		// A successful query with no matching RU is reported with a fixed return code instead of
		// the query's own zero result.
		if(null == ruList || ruList.isEmpty()){
			cRsp.result.isSuccess = false; // 设置返回结果
			cRsp.result.retCode = BigInteger.valueOf(1090615228L);
			
			TELogFactory.getNormalLogger().info("TERUInternalStatusE2EModifyHandler: The result of query ru by name from database is empty! Result code is " + result);
			TELogFactory.getNormalLogger().info("TERUInternalStatusE2EModifyHandler end !");
			
			List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
			return 0;
		}
		
		// If several RUs share the name, only the first record returned is changed.
		TEMarineRUPO ru = ruList.get(0);
		Set<TEMarineRUInternalStatusPO> ruInternalStatusSet = ru.getInternalStatusList();
		
		TEMarineRUInternalStatusPO ruInternalStatus = null;
		AsnMarineRUInternalStatusList ruInternalStatusList = cReq.internalStatusList;

		int lineID = cReq.lineID.intValue();
		
		// 去掉与请求中名称和单位相同的已有内部状态
		List<TEMarineRUInternalStatusPO> insideList = new ArrayList<TEMarineRUInternalStatusPO>(ruInternalStatusSet);
		ruInternalStatusSet.clear();
		Iterator<TEMarineRUInternalStatusPO> iterator = insideList.iterator();
		while (iterator.hasNext()) {
			TEMarineRUInternalStatusPO element = iterator.next(); 
			Object internalStatus;
			AsnMarineRUInternalStatus insideData = null;
			Iterator ite = ruInternalStatusList.iterator();
			while (ite.hasNext()) {
				internalStatus = ite.next();
				insideData = (AsnMarineRUInternalStatus) internalStatus;
				// The stored name and unit are compared with the request bytes decoded in the
				// default charset, using case-sensitive equals.
				if(element.getOutputName().equals(new String(insideData.name)) && element.getUnit().equals(new String(insideData.unit))){
					iterator.remove();
				}	
			}
		}
		ruInternalStatusSet = new HashSet<TEMarineRUInternalStatusPO>(insideList);
		
		AsnMarineRUInternalStatus asnInternalStatus = null;
		int len = ruInternalStatusList.size();
		// Every request item becomes a new PO with all four fields from the request, and every PO
		// gets the request's line ID, not the ID of the entry it replaces.
		for (int i = 0; i < len; i++)
		{
			asnInternalStatus = (AsnMarineRUInternalStatus) ruInternalStatusList.get(i);
			ruInternalStatus = new TEMarineRUInternalStatusPO();
			
			String name = new String (asnInternalStatus.name);
			String currentValue = new String (asnInternalStatus.currentValue);
			String baseLineValue = new String (asnInternalStatus.baseLineValue);
			String unit = new String (asnInternalStatus.unit);
			
			ruInternalStatus.setLineId(lineID);
			ruInternalStatus.setOutputName(name);
			ruInternalStatus.setCurrentValue(currentValue);
			ruInternalStatus.setBaseLineValue(baseLineValue);
			ruInternalStatus.setUnit(unit);
			
			ruInternalStatusSet.add(ruInternalStatus);
		}
		
		ru.setInternalStatusList(ruInternalStatusSet);
		// The update status is stored before logging. isSuccess is derived from it afterwards, and
		// getLogInfo does not read isSuccess.
		result = dataBaseService.updateRUInfo(ru);
		cRsp.result.retCode = BigInteger.valueOf(result);
		
		List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
        writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
		
		if(0 != result)
    	{
			cRsp.result.isSuccess = false;
			TELogFactory.getNormalLogger().info("TERUInternalStatusE2EModifyHandler: Update ru in database failed! Result code is " + result);
			TELogFactory.getNormalLogger().info("TERUInternalStatusE2EModifyHandler end !");
			return 0;
    	}
		else
		{
			cRsp.result.isSuccess = true;
			TELogFactory.getNormalLogger().info("TERUInternalStatusE2EModifyHandler: Modify ru result is successfule!");
			TELogFactory.getNormalLogger().info("TERUInternalStatusE2EModifyHandler end !");
			return 0;
		}
	}
	
	/**
	 * 获取日志信息
	 * 
	 * @param req 请求参数
	 * @param rsp 响应参数
	 * @param info 任务信息
	 * @return 日志信息
	 */
	private List<TEMarineLogInfo> getLogInfo(AsnMarineModifyRUInternalStatusReq req, AsnMarineModifyRUInternalStatusRsp rsp,  TETaskInfo info)
	{
		// Builds one log entry whose operate object is the RU name. Both result and error code
		// come from rsp.result.retCode, which must already be set.
		TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
		List<TEMarineLogInfo> logInfoList = new ArrayList<>();		
		
		String ruName = new String(req.ruName);
		TEMarineLogInfo logInfo = new TEMarineLogInfo();
		logInfo.setCmdID(info.getMsgHead().cmdCode);
		logInfo.setOperateName(res.getString("bondLine"));
		logInfo.setOperateObject(ruName);
		int ret = rsp.result.retCode.intValue();
		logInfo.setResult(ret);
		logInfo.setOperateDesc(getErrDetail(req));
		logInfo.setErrCode(ret);
		logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));
		logInfoList.add(logInfo);
		
		return logInfoList;
	}
	
	/**
	 * 获取错误信息详情
	 * 
	 * @param req 请求参数
	 * @return 错误信息详情
	 */
	private String getErrDetail(AsnMarineModifyRUInternalStatusReq req)
	{
		TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
		// Builds text of the form "<RU_NAME label>:<name>; <lineIDStr label>:", with labels from
		// the RU E2E log resources.
		StringBuilder logDetailSB = new StringBuilder(res.getString("RU_NAME"));
		logDetailSB.append(":").append(new String(req.ruName)).append("; ");
		logDetailSB.append(res.getString("lineIDStr")).append(":");
		
		return logDetailSB.toString();
	}

	/**
	 * 获取细节信息
	 * 
	 * @param bondline 连接绑定信息 
	 * @return 细节信息
	 */
	private String getBondLineStr(AsnMarineModifyRUBondLine bondline)
	{
		int srcNEID = bondline.srcNeID.intValue();
		TENE ne = TENEListMgr.getInstance().getNE(srcNEID);
		String bondLineStr = "";
		if (null == ne)
		{
			bondLineStr += 0 == srcNEID || -1 == srcNEID ? "" : "UNKNOWN-";
		}
		else
		{
			bondLineStr += ne.getNEName() + "-";
		}
		// 设置宿端信息
		int snkNEID = bondline.snkNeID.intValue();
		ne = TENEListMgr.getInstance().getNE(snkNEID);
		if (null == ne)
		{
			bondLineStr += 0 == snkNEID || -1 == snkNEID ? "" : "UNKNOWN-";
		}
		else
		{
			bondLineStr += ne.getNEName() + "-";
		}
		bondLineStr += bondline.lineId.intValue() + " ";
		return bondLineStr;
	}
	
	/**
	 * 写入日志
	 * 
	 * @param userID 用户ID
	 * @param ipAddress ip地址
	 * @param logInfoList 日志内容
	 */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList)
    {
        // Passes straight through to TEMarineLogMgrUtil with the caller's user ID, IP and entries.
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }

}
