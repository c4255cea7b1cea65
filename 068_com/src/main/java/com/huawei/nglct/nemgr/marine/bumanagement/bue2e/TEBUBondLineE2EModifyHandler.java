/*
 * Replaces the bond-line set of a BU, found by name, with the lines carried in a modify request,
 * saves the BU, and reports the outcome in the response and in the device operation log.
 * handleRequest queries the BU through TEBUDataBaseOperService, rebuilds its set from the request,
 * and then calls updateBUInfo. On each path it fills the response result first, because getLogInfo
 * reads retCode from the response to build the single log entry. getErrDetail and getBondLineStr
 * turn the request into readable detail text. The method returns 0 on every path, so the caller
 * learns the outcome only from the response.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUBondLineList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUBondLineReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUBondLineRsp;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * 修改BU连接组
 *
 */
public class TEBUBondLineE2EModifyHandler {

	/** 
     * 处理修改BU连接组请求
     *
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm,TETaskInfo tETaskInfo)
    {   
        TELogFactory.getNormalLogger().info("TEBUBondLineE2EModifyHandler begin !");
        // 类型转换
        AsnModifyBUBondLineReq cReq = (AsnModifyBUBondLineReq)req;
 
        // 类型转换
        AsnModifyBUBondLineRsp cRsp = (AsnModifyBUBondLineRsp)rsp;
        
		// 定义对象
		List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        // 创建数据库操作接口
        TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();

        // 使用BUNAME查询bu
		int result = dataBaseService.queryBUInfoByName(new String(cReq.buName), buList);

		// A non-zero query code is passed through unchanged as the response retCode, and the BU is
		// not modified.
		if(0 != result){
			// 设置返回码
			cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(result);

			// Built only after retCode is set, since the logged result, error code and error text
			// all come from it.
			List<TEMarineLogInfo> logInfoList = getLogInfo(cReq,cRsp,tETaskInfo);
			// 写入设备操作日志
			this.writeLog(cReq.userID.intValue(),TopoUtility.ipToString(tETaskInfo.getMsgHead().senderProcIP), logInfoList);
			
			TELogFactory.getNormalLogger().info("TEBUE2EModifyHandler: Query bu by name from database failed! Result code is "+ result);
			TELogFactory.getNormalLogger().info("TEBUE2EModifyHandler end !");
			return 0;
		}else{
			// A successful query that finds no BU with this name is still reported as a failure,
			// with the fixed code below in place of the query result.
			if(null == buList || buList.isEmpty()){
				// 设置返回码
				cRsp.result.isSuccess = false;

				cRsp.result.retCode = BigInteger.valueOf(1090615228L);
				TELogFactory.getNormalLogger().info("TEBUE2EModifyHandler: The result of query bu by name from database is empty! Result code is " + result);
				TELogFactory.getNormalLogger().info("TEBUE2EModifyHandler end !");
				
				List<TEMarineLogInfo> logInfoList = getLogInfo(cReq,cRsp,tETaskInfo);
				// 写入设备操作日志
				this.writeLog(cReq.userID.intValue(),TopoUtility.ipToString(tETaskInfo.getMsgHead().senderProcIP), logInfoList);
			
				return 0;
			}
			
            // Only the first BU returned for the name is modified.
            TEMarineBUPO bu = buList.get(0); 
			// 获取已经存在的连接组
			Set<TEBUBondLinePO> buBondLineSet = bu.getBondLineList();
            
			// The set held by the BU is emptied in place, so the update replaces all existing bond
			// lines instead of merging with them; an empty request list leaves the BU with no bond
			// lines.
			buBondLineSet.clear();
			TEBUBondLinePO buBondLine = null;
			
			AsnModifyBUBondLineList asnBondLineList = cReq.bondLineList;
			AsnModifyBUBondLine asnBondLine = null;
			int len = asnBondLineList.size();
			for(int i = 0; i < len; i++){
				asnBondLine = (AsnModifyBUBondLine)asnBondLineList.get(i);
			    buBondLine = new TEBUBondLinePO();
				int srcNeID = asnBondLine.srcNeID.intValue();
				// 0 is kept as is, and any other ID is converted through
				// TEConfigurationDataMgr.getNEID; for example, srcNeID 0 is stored as 0 without a
				// lookup. The sink ID below follows the same rule.
				srcNeID = (0 == srcNeID) ? srcNeID : TEConfigurationDataMgr.getInstance().getNEID(srcNeID);
				int snkNeID = asnBondLine.snkNeID.intValue();
				snkNeID = (0 == snkNeID) ? snkNeID : TEConfigurationDataMgr.getInstance().getNEID(snkNeID);
				buBondLine.setSrcNeID(srcNeID);
				buBondLine.setSnkNeID(snkNeID);
				buBondLine.setLineId(asnBondLine.lineId.intValue());
				buBondLine.setControlPart(asnBondLine.controlPart.intValue());
				
				// 添加到集合中
				buBondLineSet.add(buBondLine);
			}
			// The same set object is put back on the BU, so updateBUInfo sees the rebuilt lines.
			bu.setBondLineList(buBondLineSet);
			
			// 修改BU数据
			result = dataBaseService.updateBUInfo(bu);		 
			// retCode is written before the log is built so that the log records the update
			// result; isSuccess is set only afterwards.
			cRsp.result.retCode = BigInteger.valueOf(result);
			
			List<TEMarineLogInfo> logInfoList = getLogInfo(cReq,cRsp,tETaskInfo);
			// 写入设备操作日志
			this.writeLog(cReq.userID.intValue(),TopoUtility.ipToString(tETaskInfo.getMsgHead().senderProcIP), logInfoList);
			
			if(0 != result){
				// 设置返回码
				cRsp.result.isSuccess = false;
			    TELogFactory.getNormalLogger().info("TEBUE2EModifyHandler: Update bu in database failed! Result code is " + result);
				TELogFactory.getNormalLogger().info("TEBUE2EModifyHandler end !");
				return 0;
			}else{
				cRsp.result.isSuccess = true;
                TELogFactory.getNormalLogger().info("TEBUE2EModifyHandler: Modify bu result is successfule!");
                TELogFactory.getNormalLogger().info("TEBUE2EDeleteHandler end !");
			}
		}

		return 0;
    }
    
    /**
     * 组装日志信息
     *
     */
    private List<TEMarineLogInfo> getLogInfo(AsnModifyBUBondLineReq req,AsnModifyBUBondLineRsp rsp, TETaskInfo tETaskInfo){
    	// Builds exactly one log entry; the result and error code are both the response retCode,
    	// and the error text is looked up from that same code, so a successful update logs code 0.
    	TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();	
    	List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();

    	String buName = new String(req.buName);
    	
		TEMarineLogInfo logInfo = new TEMarineLogInfo();
		logInfo.setCmdID(tETaskInfo.getMsgHead().cmdCode);
		logInfo.setOperateName(res.getString("bondLine"));
		// 设置操作对象
		logInfo.setOperateObject(buName);
		int ret = rsp.result.retCode.intValue();
		logInfo.setResult(ret);
		// 设置详细信息
		logInfo.setOperateDesc(this.getErrDetail(req));
		logInfo.setErrCode(ret);
		logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));

		logInfoList.add(logInfo);
				
		return logInfoList;
    }
    
    /**
     * 组装操作详细信息
     *
     */
    private String getErrDetail(AsnModifyBUBondLineReq req){
    	TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();

        // The text is the BU name label, a colon and the name, then the line-ID label and a colon,
        // followed by one fragment per requested bond line, taken from the request and not from
        // the stored BU.
        StringBuilder logDetailSB = new StringBuilder(res.getString("BU_NAME"));
        logDetailSB.append(":").append(new String(req.buName)).append("; ");
        logDetailSB.append(res.getString("lineIDStr")).append(":");

    	int len = req.bondLineList.size();
    	for(int i = 0; i < len; i++){
    		AsnModifyBUBondLine bondline = (AsnModifyBUBondLine)req.bondLineList.get(i);
            logDetailSB.append(this.getBondLineStr(bondline));
    	}
    	
    	return logDetailSB.toString();
    }
    
    /**
     * 获取连接组描述字符串
     *
     */
    private String getBondLineStr(AsnModifyBUBondLine bondline){
    	// IDs are read raw from the request, without the getNEID conversion applied when storing,
    	// and are resolved through TENEListMgr.getNE.
    	int srcNEID = bondline.srcNeID.intValue();
    	TENE ne = TENEListMgr.getInstance().getNE(srcNEID);
    	String bondLineStr = "";
    	if(null == ne){
    		bondLineStr += (((0 != srcNEID && (-1 != srcNEID)) ? "UNKNOWN-" : ""));
    	}else{
    		bondLineStr += (ne.getNEName() + "-");
    	}
    	
    	int snkNEID = bondline.snkNeID.intValue();
    	ne = TENEListMgr.getInstance().getNE(snkNEID);
    	if(null == ne){
    		bondLineStr += (((0 != snkNEID && (-1 != snkNEID)) ? "UNKNOWN-" : ""));
    	}else{
    		bondLineStr += (ne.getNEName() + "-");
    	}   	

    	bondLineStr += (bondline.lineId.intValue() + " ");
    	
    	return bondLineStr;
    }
    
    /**
     * 设备操作日志写入
     *
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList){   	
    	TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList); 	
    }
}
