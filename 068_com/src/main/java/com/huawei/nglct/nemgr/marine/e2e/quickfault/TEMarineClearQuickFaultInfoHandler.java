/*
 * Clears marine quick-fault records in a batch. For each fault in the request, it looks up the
 * stored row by fault time, copies the clearance status, time and user into it, updates it and
 * records a per-item result; rows not found are skipped. It then sends one client notice listing
 * only the successfully updated faults. Next it re-reads the whole table to decide whether to send
 * lamp status 0, and writes all collected log entries in one call. A database exception or null
 * result on any update ends the batch at once with return 2.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnClearMarineQuickFaultInfoReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnClearMarineQuickFaultInfoRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultInfoList;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultInfoPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;

public class TEMarineClearQuickFaultInfoHandler
{
    //log工具类
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * Command ID stored in every log entry this handler writes.
     */
    private static int TECMDCODE_CLEAR_MARINE_QUICKFAULTINFO = 2180255;
    
    // 未清除
    private static int UNCLEAR_STATUS = 0;
    
    /**
     * Returns 0 when the batch runs to the end, even if some updates returned nonzero codes. It
     * returns 2 only when an update throws or yields null, so the batch outcome is carried in
     * rsp.result.
     */
    public int handleRequest(AsnClearMarineQuickFaultInfoReq req,
            AsnClearMarineQuickFaultInfoRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // 对日志记录的准备工作
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("quickfault")
                .append(File.separator)
                .append("quickfault_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res =
                TEGetFilePath.getResource(0,
                        filePath);
        // Entries accumulate here across the loop and are written together near the end. The abort
        // paths instead write them immediately, together with the entry for the failing item.
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        int userID = req.userID.intValue();
        // 报文结构记录日志
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        AsnMarineQuickFaultInfoList quickFaultInfoList = req.quickFaultInfoList;
        // An empty list counts as success. One log entry is written and the method returns before
        // any database access, notice or lamp check; its description is empty because getDetailStr
        // loops over zero items.
        if (quickFaultInfoList.isEmpty())
        {
            // 没有快速故障记录需要清零则直接返回
            rsp.result.isSuccess = true;
            rsp.result.setRetCode(0);
            // 记日志
            TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
            marineLogInfo.setCmdID(TECMDCODE_CLEAR_MARINE_QUICKFAULTINFO);
            marineLogInfo.setOperateName(res.getString("slm_clear_quickfaultinfo"));
            marineLogInfo.setOperateDesc(getDetailStr(req, res));
            marineLogInfo.setOperateObject(res.getString("slm_clear_quickfaultinfo"));
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 0;
        }
        // Maps the list index of each fault that was found in the database to its update result
        // code. Faults that were not found get no entry, and the notice loop below relies on that.
        HashMap<Integer, Integer> dbOperResult = new HashMap<Integer, Integer>();
        // Becomes true on the first nonzero update code and stays true, so rsp retCode ends as the
        // code of the last failing item. For example, codes 0, 5, 0, 7 in order leave isSuccess
        // false and retCode 7.
        boolean clearFailed = false;
        int len = quickFaultInfoList.size(); // 清除的数量
        for (int i = 0; i < len; i++)
        {
            // 记录日志的准备
            TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
            marineLogInfo.setCmdID(TECMDCODE_CLEAR_MARINE_QUICKFAULTINFO);
            marineLogInfo.setOperateName(res.getString("slm_clear_quickfaultinfo"));
            marineLogInfo.setOperateObject(res.getString("slm_clear_quickfaultinfo"));
            // 查找 DB
            AsnMarineQuickFaultInfo asnFaultInfo = (AsnMarineQuickFaultInfo)quickFaultInfoList.get(i);
            String faultTime = new String(asnFaultInfo.faultTime);
            // newFaultInfoPO is used only as the source of the three clearance fields; the stored
            // row is looked up by the fault time string.
            TEMarineQuickFaultInfoPO newFaultInfoPO = TEMarineQuickFaultTask.asnFaultInfo2POFaultInfo(asnFaultInfo);
            TEMarineQuickFaultInfoPO faultInfoPO =
                    getOneInfoByFaultTime(faultTime);
            // A fault with no stored row, or whose lookup failed, is skipped with no log entry and
            // no result entry.
            if (null != faultInfoPO)
            {
                // 更新 DB 操作的准备
                faultInfoPO.ClearanceStatue = newFaultInfoPO.ClearanceStatue;
                faultInfoPO.ClearanceTime = newFaultInfoPO.ClearanceTime;
                faultInfoPO.ClearanceUser = newFaultInfoPO.ClearanceUser;
                marineLogInfo.setOperateDesc(getDetailStr(asnFaultInfo, res));
                // 将对象持久化到数据库（执行更新操作）
                TEDaoOperationResult dbResult = null;
                try
                {
                    // If this throws or yields null, the method returns at once. Entries collected
                    // so far are written along with this one, rows updated earlier stay updated,
                    // and no notice or lamp check happens.
                    dbResult = TECommonDaoService.update(faultInfoPO);
                }
                catch (Exception e)
                {
                    // 返回消息体和响应消息处理
                    normalLogger.error("DB oper error!", e);
                    rsp.result.isSuccess = false;
                    rsp.result.setRetCode(1092743443);
                    marineLogInfo.setOperateDesc(getDetailStr(asnFaultInfo, res));
                    marineLogInfo.setErrCode(1092743443);
                    marineLogInfo.setResult(2);
                    marineLogInfoList.add(marineLogInfo);
                    TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
                    return 2;
                }
                if (null == dbResult)
                {
                    // 当数据库访问服务返回为空
                    // 根据DB操作失败错误码返回
                    // 记日志
                    normalLogger.error("The dbResult is null!");
                    rsp.result.isSuccess = false;
                    rsp.result.setRetCode(1092743443);
                    marineLogInfo.setOperateDesc(getDetailStr(asnFaultInfo, res));
                    marineLogInfo.setErrCode(1092743443);
                    marineLogInfo.setResult(2);
                    marineLogInfoList.add(marineLogInfo);
                    TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
                    return 2;
                }
                int retCode = dbResult.getResult();
                // Recorded before the branch so that both success and failure codes are visible to
                // the notice loop.
                dbOperResult.put(i, Integer.valueOf(retCode));
                if (0 == retCode)
                {
                    // 更新成功：
                    // 1、返回消息体和响应消息处理
                    // 2、记日志
                    if (!clearFailed)
                    {
                        rsp.result.isSuccess = true;
                        // Once a record in the batch has failed, a later success does not
                        // overwrite that failure in rsp.result.
                        rsp.result.setRetCode(retCode);
                    }
                    // 记日志
                    marineLogInfo.setOperateDesc(getDetailStr(asnFaultInfo, res));
                    marineLogInfo.setErrCode(0);
                    marineLogInfo.setResult(0);
                    marineLogInfoList.add(marineLogInfo);
                }
                else
                {
                    // 返回消息体和响应消息中错误码的处理
                    // 1、记日志
                    clearFailed = true;
                    rsp.result.isSuccess = false;
                    rsp.result.setRetCode(retCode);
                    // 记日志
                    marineLogInfo.setOperateDesc(getDetailStr(asnFaultInfo, res));
                    marineLogInfo.setErrCode(retCode);
                    marineLogInfo.setResult(2);
                    marineLogInfoList.add(marineLogInfo);
                }
            }
        }
        // 个别清除操作，如果变更DB成功，通知客户端
        AsnMarineQuickFaultInfoList quickFaultInfoSuccList = new AsnMarineQuickFaultInfoList();
        len = quickFaultInfoList.size();
        for (int i = 0; i < len; i++)
        {
            // 数据库中未找到的记录没有操作结果
            Integer retCode = dbOperResult.get(i);
            if (null != retCode && 0 == retCode.intValue())
            {
                quickFaultInfoSuccList.add((AsnMarineQuickFaultInfo)quickFaultInfoList.get(i));
            }
        }
        // No notice is sent when nothing in the batch succeeded.
        if (!quickFaultInfoSuccList.isEmpty())
        {
            TEMarineQuickFaultNoticeMgr.sendClearQuickFaultInfoNtfToC(quickFaultInfoSuccList);
        }
        
        TEDaoOperationResult dbResult = null;
        // 全部清除的条件检测
        try
        {
            // The lamp check reads the full table after all updates. A failure here is only logged
            // and skips the lamp message, while the response already built stays as it is.
            dbResult = TECommonDaoService.findAll(TEMarineQuickFaultInfoPO.class);
        }
        catch (Exception e)
        {
            normalLogger.error("DB oper error!", e);
        }
        
        if (null != dbResult && 0 == dbResult.getResult())
        {
            TEMarineQuickFaultInfoPO quickFaultInfoPO = null;
            List<Object> data = dbResult.getData();
            // Any row still in status 0 blocks the lamp message. An empty table, or one with no
            // status-0 rows, leads to sending lamp status 0, even when no fault in the request was
            // found.
            boolean haveClearAll = true;
            for (Object obj : data)
            {
                quickFaultInfoPO = (TEMarineQuickFaultInfoPO)obj;
                if (UNCLEAR_STATUS == quickFaultInfoPO.getClearanceStatue())
                {
                    haveClearAll = false;
                }
            }
            if (haveClearAll)
            {
                TEMarineE2EUtil.sendQFLampStatusToClient(0);
            }
        }
        
        //批量写日志
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        
        // 报文结构记录日志
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
    
    /**
     * 获取对应的数据库中的数据
     * 
     * @param faultTime
     *            String 主键 faultTime
     * @return TEMarineQuickFaultInfoPO 对象
     */
    public TEMarineQuickFaultInfoPO getOneInfoByFaultTime(String faultTime)
    {
        // 根据ID查找
        TEDaoNameValuePair qfP = new TEDaoNameValuePair("FaultTime", faultTime);
        // The key is the FaultTime column. The first row of a findByID result with code 0 and
        // non-empty data is returned; a nonzero code, null result or empty data gives null.
        List<TEDaoNameValuePair> nvp = new ArrayList<TEDaoNameValuePair>();
        nvp.add(qfP);
        // 从数据库服务查询快速故障数据
        TEDaoOperationResult dbResult = null;
        try
        {
            // A thrown exception is logged at info level and yields null, the same as a missing
            // row. The caller therefore handles a failed lookup the same way as an absent fault.
            dbResult = TECommonDaoService.findByID(TEMarineQuickFaultInfoPO.class, nvp);
        }
        catch (Exception e1)
        {
            // 出现数据库故障
            normalLogger.info("getOneInfoByFaultTime fail!");
            return null;
        }
        
        if (null != dbResult && 0 == dbResult.getResult())
        { // 当查找数据存在，取第一条记录
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty())
            {
                
                // 取出PO
                TEMarineQuickFaultInfoPO qfInfoPO =
                        (TEMarineQuickFaultInfoPO)data.get(0);
                return qfInfoPO;
            }
        }
        return null;
    }
    
    /**
     * 清除快速故障的详细信息
     * 
     * @param req
     *            AsnClearMarineQuickFaultInfoReq
     * @param res
     *            TEResourceUtil
     * @return String 操作的详细信息
     */
    public String getDetailStr(AsnClearMarineQuickFaultInfoReq req,
            TEResourceUtil res)
    {
        // Concatenates the single-fault layout for every item in the request list, each item
        // ending with ';'. An empty list gives "".
        StringBuffer bf = new StringBuffer("");
        AsnMarineQuickFaultInfoList quickFaultInfoList = req.quickFaultInfoList;
        AsnMarineQuickFaultInfo quickFaultInfo = null;
        int len = quickFaultInfoList.size(); // 清除的数量
        String faultTime = "";
        String clearanceTime = "";
        for (int i = 0; i < len; i++)
        {
            quickFaultInfo = (AsnMarineQuickFaultInfo)quickFaultInfoList.get(i);
            faultTime = new String(quickFaultInfo.faultTime);
            // Times are carried as decimal strings of a long. An empty value stays empty, and a
            // non-empty one is parsed and formatted by TEMarineE2EUtil.formatTimeInServer. A
            // non-numeric value makes Long.parseLong throw NumberFormatException, which is not
            // caught here.
            if (!faultTime.equals(""))
            {
                faultTime = TEMarineE2EUtil.formatTimeInServer(Long.parseLong(faultTime));
            }
            bf.append(res.getString("faultTime")).append(':');
            bf.append(faultTime)
                    .append(',');
            bf.append(res.getString("faultArea")).append(':');
            bf.append(new String(quickFaultInfo.faultArea))
                    .append(',');
            // The status text is looked up under a key built from the numeric status, e.g. status
            // 1 reads key "clearanceStatue_1". It has no label prefix and ends with ';'.
            bf.append(res.getString("clearanceStatue" + "_"
                    + quickFaultInfo.clearanceStatue)).append(';');
            clearanceTime = new String(quickFaultInfo.clearanceTime);
            if (!clearanceTime.equals(""))
            {
                clearanceTime =
                        TEMarineE2EUtil.formatTimeInServer(Long.parseLong(clearanceTime));
            }
            bf.append(res.getString("clearanceTime")).append(':');
            bf.append(clearanceTime)
                    .append(',');
            bf.append(res.getString("clearanceUser")).append(':');
            bf.append(new String(quickFaultInfo.clearanceUser))
                    .append(';');
        }
        return bf.toString();
    }
    
    /**
     * 清除单条快速故障的详细信息
     * 
     * @param asnFaultInfo
     *            AsnMarineQuickFaultInfo
     * @param res
     *            TEResourceUtil
     * @return String 操作的详细信息
     */
    public String getDetailStr(AsnMarineQuickFaultInfo asnFaultInfo,
            TEResourceUtil res)
    {
        // Produces "<faultTime label>:<time>,<faultArea label>:<area>,<status text>;<clearanceTime
        // label>:<time>,<clearanceUser label>:<user>;" for one fault, the same layout as each item
        // of the list overload.
        StringBuffer bf = new StringBuffer("");
        String faultTime = new String(asnFaultInfo.faultTime);
        if (!faultTime.equals(""))
        {
            faultTime = TEMarineE2EUtil.formatTimeInServer(Long.parseLong(faultTime));
        }
        bf.append(res.getString("faultTime")).append(':');
        bf.append(faultTime)
                .append(',');
        bf.append(res.getString("faultArea")).append(':');
        bf.append(new String(asnFaultInfo.faultArea)).append(',');
        bf.append(res.getString("clearanceStatue" + "_"
                + asnFaultInfo.clearanceStatue)).append(';');
        String clearanceTime = new String(asnFaultInfo.clearanceTime);
        if (!clearanceTime.equals(""))
        {
            clearanceTime =
                    TEMarineE2EUtil.formatTimeInServer(Long.parseLong(clearanceTime));
        }
        bf.append(res.getString("clearanceTime")).append(':');
        bf.append(clearanceTime)
                .append(',');
        bf.append(res.getString("clearanceUser")).append(':');
        bf.append(new String(asnFaultInfo.clearanceUser)).append(';');
        return bf.toString();
    }
}
