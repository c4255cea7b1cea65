/*
 * Handles a request to create an end cable. It converts the ASN cable into a persistence object,
 * picks a cable ID not used by any stored end cable, and inserts the record. On success it
 * notifies clients and marks the CTB port at the cable's NE-ID-0 end as occupied. Every path fills
 * the response result and writes an operation log from the request's user ID, the sender's IP and
 * the response code. The chosen ID lives in the instance field fiberID, which updateCableID and
 * getFiberID read and advance. handleRequest returns 2 on lookup or insert failures and 0 once the
 * database has answered.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationviewmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCreateEndCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCreateEndCableRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineEndCable;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineEndCableList;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EConstants;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEndCablePO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEMarineCreateEndCableHandler
{
    // 日志记录
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    
    // 创建终结光缆操作
    private static String CREATE_MARINE_ENDFIBRE_RES = "CREATE_MARINE_ENDFIBRE";
    
    // 名称索引
    private static String Name = "NAME";
    
    // 终端光缆ID
    private int fiberID = 0;

    /**
     * 处理创建终端光缆命令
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
        // Callers must pass the create request and response types; any other FStruct type throws
        // ClassCastException here.
        AsnMarineCreateEndCableReq cReq = (AsnMarineCreateEndCableReq)req;
        AsnMarineCreateEndCableRsp cRsp = (AsnMarineCreateEndCableRsp)rsp;
        
        // 将终结光缆转换为PO
        TEMarineEndCablePO endCablePO = convertAsnCableToPO(cReq);
        // Starts from the ID the client sent; updateCableID may move it upward.
        fiberID = endCablePO.EndCableID;
        
        // 数据库操作结果，查询时终端光缆列表在其中
        TEDaoOperationResult dbResult = null;
        
        // 检查结果
        int tmpRtn = 0;
        try
        {
            // 查询所有的终端光缆
            dbResult = TECommonDaoService.findAll(TEMarineEndCablePO.class);
            List<Object> dataList = dbResult.getData();
            // With no stored cables the requested ID is kept as is, because the clamp and the
            // search only run for a non-empty list.
            updateCableID(dataList);
            
            normalLogger.info("The Ending Cable ID is --> " + fiberID);
            // The PO must carry the adjusted ID before the insert below.
            endCablePO.EndCableID = fiberID;
            // Rejects the request with code 1090615086 if the chosen ID is already stored.
            tmpRtn = checkByCableID(dataList, fiberID);
            if (0 != tmpRtn)
            {
                cRsp.result.isSuccess = false;
                cRsp.result.setRetCode(1090615086);
                writeLog(cReq,cRsp,info);
                return 2;
            }
        }
        catch (Exception e)
        {
            normalLogger.error(e.toString());
            cRsp.result.isSuccess = false;
            // Any failure while reading or scanning the stored cables, including a cast of an
            // element that is not an end cable, is reported with code 1092743443.
            cRsp.result.setRetCode(1092743443);
            writeLog(cReq,cRsp,info);
            return 2;
        }
        
        try
        {
            dbResult = TECommonDaoService.create(endCablePO);
        }
        catch (Exception e)
        {
            normalLogger.error(e.toString());
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            writeLog(cReq,cRsp,info);
            return 2;
        }
        // A create call that returns no result object is treated like a thrown failure.
        if (null == dbResult)
        {
            normalLogger.error("The dbResult is null!");
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            writeLog(cReq,cRsp,info);
            return 2;
        }
        
        int retCode = dbResult.getResult();
        // Only a database code of 0 triggers the notice and the port update. A non-zero code is
        // copied into the response, but the method still returns 0.
        if (0 == retCode)
        {
            cRsp.result.isSuccess = true;
            cRsp.result.setRetCode(retCode);
            
            // 构造终端光缆创建通知列表
            AsnMarineEndCableList endCableList = new AsnMarineEndCableList();
            endCableList.add(cReq.marineEndCable);
            // The request's cable is given the assigned ID, so the notice built from it shows the
            // ID actually stored rather than the one requested.
            cReq.marineEndCable.fiberID = BigInteger.valueOf(fiberID);
            
            // 向客户端发送终端光缆创建通知
            TEMarineStnViewNoticeMgr.sendEndCableCreateNoticeToClient(endCableList);
            
            // 取终结光缆连接关系中NE ID为0的一端（CTB）的信息
            
            String ctbName = (0L == endCablePO.SrcNEID) ? endCablePO.SrcNEName : endCablePO.DstNEName;
            
            // The CTB end is the side whose NE ID is 0. When SrcNEID is 0 the source name and port
            // are used; otherwise the destination's are used, whatever DstNEID holds.
            int portID = (0L == endCablePO.SrcNEID) ? endCablePO.SrcPortID : endCablePO.DstPortID;
            
            // CTB所属站点ID，CTB名字，端口ID号
            TEMarineCTBPortUpdateHandler.updateMarineCTBPort(endCablePO.StationID, ctbName, portID, true);
        } else
        {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(retCode);
        }
        writeLog(cReq,cRsp,info);
        return 0;
    }
    
    /**
     * Returns 0 for a null or empty list; otherwise it returns the duplicate code at the first
     * cable whose ID equals endCableID.
     */
    private int checkByCableID(List<Object> dataList, int endCableID)
    {
        if ((null == dataList) || (0 == dataList.size()))
        {
            return 0;
        }
        
        // 临时对象
        TEMarineEndCablePO tmpPO = null;
        for (Object obj: dataList)
        {
            tmpPO = (TEMarineEndCablePO)obj;
            if (tmpPO.EndCableID == endCableID)
            {
                return 1090615086;
            }
        }
        return 0;
    }
    
    /**
     * 
     * 更新终端光缆ID
     * 
     * @param dataList
     *            终端光缆列表
     */
    private void updateCableID(List<Object> dataList)
    {
        // dataList must not be null here; an empty list leaves fiberID untouched.
        if (0 == dataList.size())
        {
            return;
        }
        
        // 避免出现负数的情况
        if (0 > fiberID)
        {
            // A negative ID is raised to 0 before the search, so a request of -5 against a
            // non-empty list starts searching at 0.
            fiberID = 0;
        }
        
        // 递归获取光缆ID号
        getFiberID(dataList);
    }

    /**
     * 递归获取光缆ID号
     * 
     * @param dataList
     *            终端光缆列表
     */
    private void getFiberID(List<Object> dataList)
    {
        // 临时对象
        TEMarineEndCablePO tmpPO = null;
        
        // 存放是否相同ID号的判断值
        boolean haveSame = false;
        
        // 临时变量
        int len = dataList.size();
        
        // Each pass bumps fiberID every time it equals the current element, so a run in list order
        // is skipped in one pass. Example: stored IDs 0, 1, 3 with start 0 go 0 to 1 to 2 in the
        // first pass, and the second pass finds no 2.
        for (int index = 0; index < len; index++)
        {
            tmpPO = (TEMarineEndCablePO)dataList.get(index);
            
            // 相同则+1
            if (fiberID == tmpPO.EndCableID)
            {
                haveSame = true;
                fiberID++;
            }
        }
        
        // 存在相同，则递归生成唯一的ID号
        if (haveSame)
        {
            // Another pass is needed because a bump can land on an ID earlier in the list.
            // Example: with stored IDs 3, 2 and start 2, the first pass gives 3, the second gives
            // 4, and the third finds no match. Recursion ends on the first pass with no match.
            getFiberID(dataList);
        }
    }
    
    // 将终结光缆转换为PO
    private TEMarineEndCablePO convertAsnCableToPO(AsnMarineCreateEndCableReq cReq)
    {
        if (null == cReq)
        {
            return null;
        }
        TEMarineEndCablePO endCablePO = new TEMarineEndCablePO();
        
        AsnMarineEndCable marineEndCable = cReq.marineEndCable;
        // Numeric ASN fields are narrowed with intValue or longValue, which keep only the
        // low-order bits of larger values. Byte fields become strings in the platform default
        // charset.
        endCablePO.StationID = marineEndCable.stnID.intValue();
        endCablePO.EndCableID = marineEndCable.fiberID.intValue();
        endCablePO.LinkType = marineEndCable.linkType.intValue();
        endCablePO.EndCableName = new String(marineEndCable.name);
        endCablePO.EndCableMemo = new String(marineEndCable.memo);
        endCablePO.SrcOneID = marineEndCable.srcOneID.intValue();
        // NE IDs are kept as long because the CTB end is detected by comparing them with 0L.
        endCablePO.SrcNEID = marineEndCable.srcNEID.longValue();
        endCablePO.SrcNEName = new String(marineEndCable.srcNEName);
        endCablePO.SrcBoardID = marineEndCable.srcBoardID.intValue();
        endCablePO.SrcBoardName = new String(marineEndCable.srcBoardName);
        endCablePO.SrcPortID = marineEndCable.srcPortID.intValue();
        endCablePO.SrcPortName = new String(marineEndCable.srcPortName);
        endCablePO.DstOneID = marineEndCable.dstOneID.intValue();
        endCablePO.DstNEID = marineEndCable.dstNEID.longValue();
        endCablePO.DstNEName = new String(marineEndCable.dstNEName);
        endCablePO.DstBoardID = marineEndCable.dstBoardID.intValue();
        endCablePO.DstBoardName = new String(marineEndCable.dstBoardName);
        endCablePO.DstPortID = marineEndCable.dstPortID.intValue();
        endCablePO.DstPortName = new String(marineEndCable.dstPortName);
        endCablePO.Dir = marineEndCable.dir.intValue();
        endCablePO.Length = new String(marineEndCable.length);
        endCablePO.BuildPerson = new String(marineEndCable.buildPerson);
        endCablePO.MaintainPerson = new String(marineEndCable.maintainPerson);
        
        return endCablePO;
    }
    private void writeLog(AsnMarineCreateEndCableReq req,AsnMarineCreateEndCableRsp rsp, TETaskInfo info)
    {
        List<TEMarineLogInfo> logInfoLst = getLogInfo(req,rsp, info);
        // The operator log is keyed by the request's user ID and by the sender process IP
        // converted to text.
        TEMarineLogMgrUtil.writeLog(req.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoLst);         
    }
    
    
    private List<TEMarineLogInfo> getLogInfo(AsnMarineCreateEndCableReq req,AsnMarineCreateEndCableRsp rsp,TETaskInfo info)
    {
        TEResourceUtil res = TEMarineE2EConstants.LOGRES;
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        // The error code and the result both carry the response's return code, so a success logs 0
        // in both.
        logInfo.setErrCode(rsp.result.retCode.intValue());
        logInfo.setResult(rsp.result.retCode.intValue());
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rsp.result.retCode.intValue()));
        String create_res = res.getString(CREATE_MARINE_ENDFIBRE_RES);
        logInfo.setOperateName(create_res);
        logInfo.setOperateObject(create_res);
        // The description is the localized NAME label, a colon, and the cable name as sent in the
        // request.
        logInfo.setOperateDesc(res.getString(Name) + ":" + new String(req.marineEndCable.name));
        logInfoList.add(logInfo);
        return logInfoList;
    }
    

}
