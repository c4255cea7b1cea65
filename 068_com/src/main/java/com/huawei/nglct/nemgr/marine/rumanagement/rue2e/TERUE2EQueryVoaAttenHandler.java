/*
 * Runs a channel attenuation query for one RU on a network element and reports the outcome in the
 * response structure. handleRequest turns the request fields into a one-row parameter set, looks
 * up the sub-function for the query command on the NE and prepares the NE's SBI connection. It
 * then runs the business bean chosen by processBeanBussiness and maps the returned error code onto
 * the response. getLogInfo and getErrDetail build an operation-log entry from a request and
 * response, and writeLog passes that list to the shared RU log utility.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineQueryRUVOAReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineQueryRUVOARsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TERUE2EQueryVoaAttenHandler
{
    /**
     * Overwritten with the caller's task info at the start of each handleRequest call, so the
     * instance keeps only the most recent call's info.
     */
    private TETaskInfo info = null;
    
    /**
     * Used as the sub-function id when the SubFunc for the target NE is looked up.
     */
    private static int TECMDCODE_RU_CHANNELATTEN_QUERY = 2182313;
    
    /**
     * Returns 2 only when no sub-function can be found for the NE. Every other path returns 0, and
     * success or failure is carried in cRsp.result.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        TELogFactory.getNormalLogger().info("TERUE2EQueryVoaAttenHandler begin !");
        // 转换为请求/响应结构体
        AsnMarineQueryRUVOAReq cReq = (AsnMarineQueryRUVOAReq)req;
        AsnMarineQueryRUVOARsp cRsp = (AsnMarineQueryRUVOARsp)rsp;
        this.info = info;
        
        int lineID = cReq.lineId.intValue();
        int userID = cReq.userId.intValue();
        int neID = cReq.neId.intValue(); 
        int outputId = cReq.outputId.intValue();
        int chnlStart = cReq.initChnlNo.intValue();
        int chnlTotal = cReq.chnlTotal.intValue();
        int mode = cReq.mode.intValue();
        String address = new String(cReq.address);
        // The first two characters are dropped and the rest is read as hex, so "0x1A" gives 26,
        // which is sent as "26". A shorter or non-hex address throws before anything is sent.
        int addressInt = Integer.parseInt(address.substring(2) ,16);
      
        // 拼接参数
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rp = new RowParams();
        bus.addRowParams(rp);
        Param p = null;
        p = new Param("lineID",String.valueOf(lineID));
        rp.addParam(p);
        p = new Param("address",String.valueOf(addressInt));
        rp.addParam(p);
        p = new Param("outputID",String.valueOf(outputId));
        rp.addParam(p);
        p = new Param("chnlStart",String.valueOf(chnlStart));
        rp.addParam(p);
        p = new Param("chnlTotal",String.valueOf(chnlTotal));
        rp.addParam(p);
        p = new Param("testMode",String.valueOf(mode));
        rp.addParam(p);
      
        // 下发参数以及命令
        Datainterface allData = null;
        int sfid = TECMDCODE_RU_CHANNELATTEN_QUERY;
        SubFunc subFunc = null;
        try
        {
            // An exception from the factory is only logged, so the null check below covers both a
            // thrown error and a null result.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e1);
        }
        // Fails the request with retCode 0x9426 before any SBI handling or bean call takes place.
        if (null == subFunc)
        {
            TELogFactory.getNormalLogger().info("TERUE2EQueryVoaAttenHandler fail!" + "subFunc is null ");
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(0x9426);
            return 2;
        }
        // 处理SBI连接信息
        TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
        allData = processBeanBussiness(neID,subFunc,din,String.valueOf(userID), TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        // The top-level error code string must be numeric; 0 means success.
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        TELogFactory.getNormalLogger().info("TERUE2EQueryVoaAttenHandler result is -> " + err);
        
        if(0 != err)
        {
            cRsp.result.isSuccess = false;
            // A more specific code replaces the top-level one when there is one: with top-level 5
            // and a first-row error of 17, retCode becomes 17.
            if (null != allData.getBussinessParams() 
                && 0 != allData.getBussinessParams().getRowParamsCount()
                && 0 != allData.getBussinessParams().getRowParams()[0].getRowErrorsCount())
            {
                RowParams[] rowparam = allData.getBussinessParams().getRowParams();
                err = Integer.valueOf(rowparam[0].getRowErrors(0).getErrorMessage().getErrorcode());
            } 
            cRsp.result.setRetCode(err);
        }
        else
        {
            cRsp.result.isSuccess = true;
            cRsp.result.setRetCode(0);
        }
        TELogFactory.getNormalLogger().info("TERUE2EQueryVoaAttenHandler end !");
        return 0;
    }
    
    /*
     * 获取业务执行bean并执行
     */
    private static Datainterface processBeanBussiness(int neid, SubFunc subFunc, Datainterface inputData,String nmUser, String ipAddress)
    {
        Datainterface allData = null;
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        // With no mapping, the explorer bean is used as the default handler.
        if (classMapping == null)
        {
            neMgrBean = new TENEExplorerBean();
        }
        else
        {
            Object obj;
            try
            {
                // Needs a public no-argument constructor. A load, construction or cast failure is
                // caught and logged, which leaves neMgrBean null.
                obj = Class.forName(classMapping).newInstance();
                neMgrBean = (TENEMgrInterface) obj;
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error(e.toString());
            }
        }
        if (null != neMgrBean)
        {
            allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
        }
        return allData;
    }
    
    /**
     * 获取记录操作日志信息
     * 
     * @param req 域间请求包
     * @param rsp 域间响应包
     * @param info CIP消息头
     * @return 记录操作日志信息
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineQueryRUVOAReq req, AsnMarineQueryRUVOARsp rsp, TETaskInfo info)
    {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        List<TEMarineLogInfo> logInfoList = new ArrayList<>();
        String address = new String(req.address);
        
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setOperateName(res.getString("bondLine"));
        logInfo.setOperateObject(address);
        int ret = rsp.result.retCode.intValue();
        logInfo.setResult(ret);
        logInfo.setOperateDesc(getErrDetail(req));
        logInfo.setErrCode(ret);
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));
        logInfoList.add(logInfo);

        return logInfoList;
    }
    
    /**
     * 获取错误详情
     * 
     * @param req 域间请求包
     * @return 错误详情
     */
    private String getErrDetail(AsnMarineQueryRUVOAReq req)
    {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        StringBuilder logDetailSB = new StringBuilder(res.getString("RU_ADRESS"));
        logDetailSB.append(":").append(new String(req.address)).append("; ");
        logDetailSB.append(res.getString("lineIDStr")).append(":");
        return logDetailSB.toString();
    }
    
    /**
     * 调用RU操作日志工具类记录日志
     * 
     * @param userID 用户ID
     * @param ipAddress IP地址
     * @param logInfoList 日志信息列表
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList)
    {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}
