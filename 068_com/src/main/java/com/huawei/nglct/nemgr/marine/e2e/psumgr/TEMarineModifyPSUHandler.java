/*
 * Handles a request to modify one marine power supply unit. It copies the request's PSU fields
 * into a transient PO, loads the station whose ID matches the PSU's station ID, overwrites the
 * same-named PSU inside that station's PSU set, and writes the whole station back through
 * TECommonDaoService. Each of the five outcome branches adds one entry to the operation log and
 * writes it through TEMarineLogMgrUtil. A client notice is sent only when the database reports
 * result 0. Log labels come from a per-language ini resource that is loaded at the start of each
 * request.
 */
package com.huawei.nglct.nemgr.marine.e2e.psumgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarinePSU;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarinePSUReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarinePSURsp;
import com.huawei.nglct.nemgr.marine.e2e.stationviewmgr.TEMarineStnViewNoticeMgr;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEMarineModifyPSUHandler
{
    //log工具类
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * Equals the cmdCode that TEMarinePSUMgrTask routes to this handler; here it is only stored as
     * the command ID of the log entry.
     */
    private static int TECMDCODE_MODIFY_MARINE_PSU = 2180195;
    
    
    /**
     * Returns 2 when the station is missing or when the update throws or yields null. It returns 0
     * otherwise, even when the database returns a nonzero code, so the real outcome is in
     * rsp.result. req and rsp must be the modify request and response types, or the casts below
     * throw.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
    	normalLogger.info(TEAsn1Util.getAsn1String(req));
    	
    	AsnModifyMarinePSUReq request = (AsnModifyMarinePSUReq)req;
    	AsnModifyMarinePSURsp response = (AsnModifyMarinePSURsp)rsp;
    	
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine")
                        .append(File.separator)
                        .append(TEPathManager.RESOURCE_PROFILE_PATH)
                        .append("psumgr").append(File.separator)
                        .append("psumgr_")
                        .append(TESysManagerBean.getInstance().getlanguage())
                        .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(0,
                filePath);
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_MODIFY_MARINE_PSU);
        marineLogInfo.setOperateName(res.getString("slm_modify_psu"));
        // The description records the requested name, voltage, current and memo, so the log shows
        // what was asked for even when the update fails.
        marineLogInfo.setOperateDesc(getDetailStr(request, res));
        marineLogInfo.setOperateObject(new String(request.psuData.name));
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        int userID = request.userID.intValue();
        
    	// The name serves only as the match key and the station ID only to find the station;
    	// updateMarinePSUPOList copies neither of them into the stored PSU.
    	TEMarinePowerSupplyUnitPO psuPO = new TEMarinePowerSupplyUnitPO();
    	psuPO.setName(new String(request.psuData.name));
    	psuPO.setVoltage(request.psuData.voltage.intValue());
    	psuPO.setCurrent(request.psuData.current.intValue());
    	psuPO.setMemo(new String(request.psuData.memo));
    	psuPO.setStationID(request.psuData.stnID.intValue());
    	psuPO.setPosX(request.psuData.posX.intValue());
    	psuPO.setPosY(request.psuData.posY.intValue());
    	// Null covers both a missing station ID and a failed lookup. Both get the same error code
    	// as the database failure paths and return 2.
    	TEMarineStationPO stationPO = getStationPO(psuPO.getStationID());
        if (null == stationPO)
        {
        	response.result.isSuccess = false;
        	response.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
        
        // 遍历PSUList，根据名称查找是否存在，如果存在则更新为页面上设置的参数，不存在则不变。
        updateMarinePSUPOList(stationPO.PSUList, psuPO);
        
        //向DB提交数据修改操作
        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.update(stationPO);
        }
        catch (Exception e)
        {
            normalLogger.error(e.toString());
            response.result.isSuccess = false;
            response.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
        
        //当数据库访问服务返回为空，我们根据DB操作失败错误码返回，并记录日志
        if (null == dbResult)
        {
            normalLogger.error("The dbResult is null!");
            response.result.isSuccess = false;
            response.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
        // Any nonzero DAO code is passed through unchanged. For example, a result of 3 gives rsp
        // retCode 3 and log errCode 3, with log result 2.
        int retCode = dbResult.getResult();
        if (0 == retCode)
        {
            //返回消息体和响应消息处理
            response.result.isSuccess = true;
            response.result.setRetCode(retCode);
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            //通知客户端PSU修改
            TEMarineStnViewNoticeMgr.sendPSUModifyNoticeToClient(request.psuData);
        }
        else
        {
            //返回消息体和响应消息中错误码的处理
            response.result.isSuccess = false;
            response.result.setRetCode(retCode);
            marineLogInfo.setErrCode(retCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }
        // Only the two branches above reach this response log; the early returns skip it.
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
    
    private void updateMarinePSUPOList(Set<TEMarinePowerSupplyUnitPO> PSUList, TEMarinePowerSupplyUnitPO psuPO)
    {
        String psuName = psuPO.getName();
        Iterator<TEMarinePowerSupplyUnitPO> iter = PSUList.iterator();
        while (iter.hasNext())
        {
            TEMarinePowerSupplyUnitPO tmpPSUPOData = iter.next();
            // This is an exact, case-sensitive match on the Name field, and only the first
            // matching entry is changed before the method returns. Voltage, current, memo and
            // position are copied; name and station ID are left as stored.
            if (psuName.equals(tmpPSUPOData.Name))
            {
                // 存在，则进行更新操作
                tmpPSUPOData.setVoltage(psuPO.getVoltage());
                tmpPSUPOData.setCurrent(psuPO.getCurrent());
                tmpPSUPOData.setMemo(psuPO.getMemo());
                tmpPSUPOData.setPosX(psuPO.getPosX());
                tmpPSUPOData.setPosY(psuPO.getPosY());
                return;
            }
        }
        // 不存在，则不做操作
    }
    
    private TEMarineStationPO getStationPO(int psuStnID)
    {
    	TEMarineStationPO stationPO = null;
    	TEMarineStationPO tmpPO = null;
        TEDaoOperationResult dbResult = null;
        
        try {
            // Loads every station and returns the first whose StationID equals psuStnID, or null
            // when none does. Any exception, including a NullPointerException from a null result
            // or data list, is logged and also yields null.
            dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
            List<Object> data = dbResult.getData();
            
            int stnID;
            for (Object obj : data) {
                tmpPO = (TEMarineStationPO) obj;
                stnID = tmpPO.StationID;
                // 根据PSU所属Station查找
                if (psuStnID == stnID) {
                    stationPO = tmpPO;
                    break;
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "TEMarineModifyPSUHandler.getStationPO() fail!", e);
            return null;
        }
        return stationPO;
    }
    
    /**
     * 修改电源的详细信息
     * 
     * @param req
     *            AsnModifyMarinePSUReq
     * @param res
     *            TEResourceUtil
     * @return String 操作的详细信息
     */
    public String getDetailStr(AsnModifyMarinePSUReq req, TEResourceUtil res)
    {
        // The layout is label:value pairs from the resource file. For example, name PSU1 with memo
        // m gives "<name label>:PSU1,<voltage label>:<voltage>,<current label>:<current>,<memo
        // label>:m;", where voltage and current are rendered with toString.
        StringBuffer bf = new StringBuffer("");
        AsnMarinePSU psu = req.psuData;
        bf.append(res.getString("name_str")).append(':');
        bf.append(new String(psu.name)).append(',');
        bf.append(res.getString("voltage_str")).append(':');
        bf.append((psu.voltage).toString()).append(',');
        bf.append(res.getString("current_str")).append(':');
        bf.append((psu.current).toString()).append(',');
        bf.append(res.getString("memo_str")).append(':');
        bf.append(new String(psu.memo)).append(';');
        return bf.toString();
    }
}
