/*
 * Sends a clear-waveplan command for one line to a network element and maps the outcome into the
 * response. The request's line ID, address, waveplan ID and mode are packed as named string
 * parameters in a single row of a Datainterface. A sub-function is looked up by NE ID and a fixed
 * command code. processBeanBussiness then picks the bean that executes it. The returned top-level
 * error code is preferred over by the first row error when one exists, and the result becomes the
 * response's success flag and retCode.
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
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineClearRUWaveplanReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineClearRUWaveplanRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TERUE2EClearWaveplanHandler
{
    /**
     * Overwritten by each handleRequest call and read afterwards to get the sender IP passed to
     * the bean.
     */
    private TETaskInfo info = null;
    
    /**
     * Fixed sub-function ID used for the lookup on whichever NE the request names.
     */
    private static int TECMDCODE_CLEAR_ROADM_WAVEPLAN = 2182310;
    
    /**
     * Returns 2 only when no sub-function is found and 0 otherwise, even when the NE reports an
     * error.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        TELogFactory.getNormalLogger().info("TERUE2EClearWaveplanHandler begin !");
        AsnMarineClearRUWaveplanReq cReq = (AsnMarineClearRUWaveplanReq)req;
        AsnMarineClearRUWaveplanRsp cRsp = (AsnMarineClearRUWaveplanRsp)rsp;
        this.info = info;
        int lineID = cReq.lineId.intValue();
        int userID = cReq.userId.intValue();
        int neID = cReq.neId.intValue();
        int wpId = cReq.wpId.intValue();
        int mode = cReq.mode.intValue();
        
        String address = new String(cReq.address);
        
        // The address text is parsed as hex from its third character on. For example, "0x1A"
        // becomes 26 and is sent as the decimal string "26". Non-hex content after the first two
        // characters throws NumberFormatException out of this method.
        int addressInt = Integer.parseInt(address.substring(2), 16);
        
        // A single Datainterface holds one business-params block with one row, and all four
        // parameters go into that row as strings.
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rp = new RowParams();
        bus.addRowParams(rp);
        
        Param p = null;
        
        p = new Param("lineID", String.valueOf(lineID));
        rp.addParam(p);
        
        p = new Param("address", String.valueOf(addressInt));
        rp.addParam(p);
        
        p = new Param("wpID", String.valueOf(wpId));
        rp.addParam(p);
        
        p = new Param("testMode", String.valueOf(mode));
        rp.addParam(p);
        
        Datainterface allData = null;
        int sfid = TECMDCODE_CLEAR_ROADM_WAVEPLAN;
        SubFunc subFunc = null;
        
        // A lookup exception is logged and leaves subFunc null, so control falls into the failure
        // branch below.
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e1);
        }
        
        // Without a sub-function nothing is sent. The response gets a fixed error code and the
        // method returns 2.
        if (subFunc == null)
        {
            TELogFactory.getNormalLogger().info("TERUE2EClearWaveplanHandler fail!subFunc is null ");
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(37926);
            return 2;
        }
        TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
        // The user ID is passed as a string together with the sender's IP text.
        allData = processBeanBussiness(neID, subFunc, din, String.valueOf(userID), TopoUtility.ipToString(this.info.getMsgHead().senderProcIP));
        // The top-level error code arrives as a numeric string, and 0 means success.
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        TELogFactory.getNormalLogger().info("TERUE2EClearWaveplanHandler result is -> " + err);
        if (err != 0)
        {
            cRsp.result.isSuccess = false;
            // When the first row carries errors, its first error code replaces the top-level code,
            // giving the response the row-specific code. For example, a top-level code of 1 with a
            // row error of 5 yields retCode 5.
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
        
        TELogFactory.getNormalLogger().info("TERUE2EClearWaveplanHandler end !");
        return 0;
    }
    
    /**
     * Chooses the executing bean from the sub-function's class mapping. With no mapping it uses
     * TENEExplorerBean; otherwise it instantiates the named class through its no-argument
     * constructor. If instantiation fails, the error is logged and null is returned without
     * running anything.
     */
    private static Datainterface processBeanBussiness(int neid, SubFunc subFunc, Datainterface inputData, String nmUser,
        String ipAddress)
    {
        Datainterface allData = null;
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        if (classMapping == null)
        {
            
            neMgrBean = new TENEExplorerBean();
        }
        else
        {
            try
            {
                neMgrBean = (TENEMgrInterface)((TENEMgrInterface)Class.forName(classMapping).newInstance());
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
     * Builds a one-entry log list shaped like the RU handlers' logs, except that the operated
     * object is the address text.
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineClearRUWaveplanReq req, AsnMarineClearRUWaveplanRsp rsp,
        TETaskInfo info)
    {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        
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
     * Produces "<address label>:<address>; <line ID label>:" with no line value after the last
     * colon.
     */
    private String getErrDetail(AsnMarineClearRUWaveplanReq req)
    {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        StringBuilder logDetailSB = new StringBuilder(res.getString("RU_ADRESS"));
        logDetailSB.append(":").append(new String(req.address)).append("; ");
        logDetailSB.append(res.getString("lineIDStr")).append(":");
        return logDetailSB.toString();
    }
    
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList)
    {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
    
}
