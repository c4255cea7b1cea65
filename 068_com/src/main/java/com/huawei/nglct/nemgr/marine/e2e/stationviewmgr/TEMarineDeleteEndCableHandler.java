/*
 * Handles a request to delete an end cable by ID. It loads all stored end cables, confirms the ID
 * exists while remembering that cable's CTB name, CTB port and cable name, then deletes the
 * record. On success it notifies clients and clears that CTB port's bit. The three instance fields
 * carry data from isExsit to the later port update and log, so isExsit must run before them within
 * one request. The method returns 2 when the cable is missing or the lookup fails, and otherwise
 * returns the delete's result code.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationviewmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineDeleteEndCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineDeleteEndCableRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EConstants;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEndCablePO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEMarineDeleteEndCableHandler
{
    // 日志记录
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    // 删除光缆资源
    private static String DELETE_MARINE_ENDFIBRE_RES = "DELETE_MARINE_ENDFIBRE";
    
    // 名称索引
    private static String Name = "NAME";

    /**
     * Filled by isExsit from the matched cable's end whose NE ID is 0, and read by the port update
     * after a successful delete.
     */
    private String ctbName;
    private int ctbPortID;
    /**
     * Used only for the log description and set only when the cable is found.
     */
    private String endCableName;
    
    /**
     * 处理删除终端光缆命令
     * 
     * @param req
     *            请求
     * @param rsp
     *            响应
     * @param tm
     *            TaskMgr任务管理器
     * @param info
     *            请求的任务信息
     * @return
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        AsnMarineDeleteEndCableReq request = (AsnMarineDeleteEndCableReq)req;
        AsnMarineDeleteEndCableRsp response = (AsnMarineDeleteEndCableRsp)rsp;
        // The station ID comes from the request, not from the stored cable, and selects the
        // station whose CTB port is cleared.
        int stnID = request.stationID.intValue();
        int fiberID = request.fiberID.intValue();
        
        // 查询终端光缆
        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.findAll(TEMarineEndCablePO.class);
            List<Object> dataList = dbResult.getData();
            if (!isExsit(dataList, fiberID))
            {
                response.result.isSuccess = false;
                // A missing cable is reported with the same code the create handler uses for a
                // duplicate ID.
                response.result.setRetCode(1090615086);
                writeLog(request,response,info);
                return 2;
            }
        }
        catch (Exception e)
        {
            normalLogger.error(e.toString());
            response.result.isSuccess = false;
            response.result.setRetCode(1092743443);
            writeLog(request,response,info);
            return 2;
        }
        
        // 删除终端光缆
        int retCode = deleteEndCable(fiberID);
        if (0 == retCode)
        {
            response.result.isSuccess = true;
            response.result.setRetCode(retCode);
            
            // 构造删除的终端光缆ID列表
            AsnIntList endCableIDList = new AsnIntList();
            endCableIDList.add(fiberID);
            // 向客户端发送终端光缆删除通知
            TEMarineStnViewNoticeMgr.sendEndCableDelNoticeToClient(endCableIDList);
            
            // CTB所属站点ID，CTB名字，端口ID号
            TEMarineCTBPortUpdateHandler.updateMarineCTBPort(stnID, ctbName, ctbPortID, false);
            
        } else
        {
            response.result.isSuccess = false;
            response.result.setRetCode(retCode);
        }
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        writeLog(request,response,info);
        // Returns the delete's result code, so 0 means success.
        return retCode;
    }
    
    // 删除终端光缆
    private int deleteEndCable(int endCableID)
    {
        // 存放删除条件
        List<TEDaoNameValuePair> deleteCriterion = new ArrayList<TEDaoNameValuePair>();
        // The criterion matches records by EndCableID, given as a decimal string.
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("EndCableID",
                String.valueOf(endCableID));
        deleteCriterion.add(aPair);
        
        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.deleteByID(TEMarineEndCablePO.class, deleteCriterion);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Marine----Delete End Cable in DataBase fail!", e);
            // A thrown failure maps to the same code the handler uses for lookup failures.
            return 1092743443;
        }
        int result = dbResult.getResult();
        return result;
    }
    
    // 判定终端光缆是否存在
    private boolean isExsit(List<Object> dataList, int fiberID)
    {
        // A null or empty list means the ID cannot exist.
        if ((null == dataList) || (0 == dataList.size()))
        {
            return false;
        }
        
        // 临时对象
        TEMarineEndCablePO tmpCable = null;
        for (Object obj : dataList)
        {
            tmpCable = (TEMarineEndCablePO)obj;
            
            // 存在
            if (fiberID == tmpCable.EndCableID)
            {
                // Example: a cable with SrcNEID 0, SrcNEName "A" and SrcPortID 3 stores "A" and
                // port 3. With any other SrcNEID, the destination's name and port are taken.
                ctbName = ((0L == tmpCable.SrcNEID) ? tmpCable.SrcNEName : tmpCable.DstNEName);
                ctbPortID = (0L == tmpCable.SrcNEID) ? tmpCable.SrcPortID : tmpCable.DstPortID;
                endCableName=tmpCable.EndCableName;
                return true;
            }
        }
        return false;
    }
    
    private void writeLog(AsnMarineDeleteEndCableReq req,AsnMarineDeleteEndCableRsp rsp, TETaskInfo info)
    {
        List<TEMarineLogInfo> logInfoLst = getLogInfo(req,rsp, info);
        TEMarineLogMgrUtil.writeLog(req.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoLst);         
    }
    
    
    private List<TEMarineLogInfo> getLogInfo(AsnMarineDeleteEndCableReq req,AsnMarineDeleteEndCableRsp rsp,TETaskInfo info)
    {
        TEResourceUtil res = TEMarineE2EConstants.LOGRES;
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setErrCode(rsp.result.retCode.intValue());
        logInfo.setResult(rsp.result.retCode.intValue());
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rsp.result.retCode.intValue()));
        String create_res = res.getString(DELETE_MARINE_ENDFIBRE_RES);
        logInfo.setOperateName(create_res);
        logInfo.setOperateObject(create_res);
        // Uses the stored name remembered by isExsit, since the request fields read here are only
        // IDs.
        logInfo.setOperateDesc(res.getString(Name) + ":" + endCableName);
        logInfoList.add(logInfo);
        return logInfoList;
    }
}
