/*
 * Handles a request to set the branch and trunk waveplan IDs of an RU. It reads the request fields
 * and turns the address text into an int. It then packs the values into a one-row Datainterface
 * and looks up the SubFunc for the NE and the fixed command code. That data goes to a manager bean
 * chosen by the sub-function's class mapping. The error code that comes back is written into the
 * response: zero means success, otherwise a row-level error code is used if one exists. The helper
 * methods build an operation-log entry from the request and response and pass it to
 * TEMarineLogMgrUtil.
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
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUWaveplanIDReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUWaveplanIDRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * E2E设置ROADM波长计划ID(下发配置设置ROADM波长计划ID)
 */
public class TERUE2ESetWaveplanIDHandler
{
	/**
	 * Overwritten with the caller's task info at the start of each handleRequest call.
	 */
	private TETaskInfo info = null;
    
    /**
     * 配置
     */
    private static int TECMDCODE_SET_ROADM_WAVEPLANID = 2182308;
    
    /**
     * handleRequest
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        TELogFactory.getNormalLogger().info("TERUE2ESetWaveplanIDHandler begin !");
        AsnMarineSetRUWaveplanIDReq cReq = (AsnMarineSetRUWaveplanIDReq) req;
        AsnMarineSetRUWaveplanIDRsp cRsp = (AsnMarineSetRUWaveplanIDRsp) rsp;
        this.info = info;
        int lineID = cReq.lineId.intValue();
        int userID = cReq.userId.intValue();
        int neID = cReq.neId.intValue();
        int branchWPValue = cReq.branchWPValue.intValue();
        int trunkWPValue = cReq.trunkWPValue.intValue();
        int mode = cReq.mode.intValue();
        //将网管提供的地址字节数组转换为设备端对应的int类型地址（注意地址截取和进制转换）
        String address = new String (cReq.address);     
        // The bytes become text in the platform default charset; the first two characters are
        // dropped and the rest is read as hex. For example, text "0x1A" becomes "1A" and then 26.
        // Text shorter than two characters or with non-hex digits throws here, and nothing in this
        // method catches it.
        int addressInt = Integer.parseInt ( address.substring (2  ) , 16);
        
        // The request goes out as one RowParams row with five named params, all decimal strings;
        // the address is passed as its converted int value, not as the original text.
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rp = new RowParams();
        bus.addRowParams(rp);
        Param p = null;
        p = new Param("lineID", String.valueOf(lineID));
        rp.addParam(p);
        p = new Param("address",String.valueOf (addressInt));
        rp.addParam(p);
        p = new Param("branchWpid", String.valueOf(branchWPValue));
        rp.addParam(p);
        p = new Param("trunkWpid", String.valueOf(trunkWPValue));
        rp.addParam(p);
        p = new Param("testMode", String.valueOf(mode));
        rp.addParam(p);
        Datainterface allData = null;
        /*
         * 根据子功能号取得子功能类
         */
        int sfid = TECMDCODE_SET_ROADM_WAVEPLANID;
        SubFunc subFunc = null;
        try
        {
            // Any exception from the lookup is only logged and leaves subFunc null, which the
            // check below turns into a failure response.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);

        }
        catch (Exception e1)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e1);
        }
        
        // This is the only path that returns 2; every other path in this method returns 0.
        if (subFunc == null)
        {
            TELogFactory.getNormalLogger().info("TERUE2ESetWaveplanIDHandler fail!subFunc is null ");
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(37926);
            return 2;
        }
        TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
        // processBeanBussiness returns null when no manager bean could be created, and that is
        // reported as a failure response.
        allData = processBeanBussiness(neID , subFunc , din , String.valueOf(userID), TopoUtility.ipToString(info.getMsgHead().senderProcIP ));
        if (allData == null)
        {
            TELogFactory.getNormalLogger().info("TERUE2ESetWaveplanIDHandler fail!allData is null ");
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(37926);
            return 0;
        }
        // The top-level error code arrives as a string and is parsed to an int; text that is not
        // numeric throws NumberFormatException.
        int err =  Integer.parseInt(allData.getErrorMessage().getErrorcode());
        TELogFactory.getNormalLogger().info("TERUE2ESetWaveplanIDHandler result is -> " + err);
        if(err != 0){
        	cRsp.result.isSuccess = false;
        	// The checks run left to right, so each one guards the dereference in the next. With
        	// no business params, no rows, or no errors in the first row, the top-level code is
        	// kept. Otherwise, top-level "5" with a first row error of "7" gives retCode 7.
        	if((null == allData.getBussinessParams()) || 0==allData.getBussinessParams().getRowParamsCount() || 0==allData.getBussinessParams().getRowParams()[0].getRowErrorsCount()){
            	//如果没有行级错误，就使用ECOM返回码
        	}
            else
            {
        		//如果有行级错误，就使用行级错误返回码
        		RowParams[] rowparam = allData.getBussinessParams().getRowParams();
        		// Only the first error of the first row is read; any other row errors are ignored.
        		err = Integer.valueOf(rowparam[0].getRowErrors(0).getErrorMessage().getErrorcode());
            }
        	cRsp.result.setRetCode(err);        	        	        	
        }
        else{
        	cRsp.result.isSuccess = true;
        	cRsp.result.setRetCode(0);
        }

        
        TELogFactory.getNormalLogger().info("TERUE2ESetWaveplanIDHandler end !");
        
        return 0;
    }
    
    /**
     * 处理配置设置对象
     * 
     * @param inputData
     *            入参
     * @return 出参
     */
    private static Datainterface processBeanBussiness(int neid, SubFunc subFunc, Datainterface inputData, 
            String nmUser, String ipAddress)
    {
        // Returns null when the bean cannot be created. The caller treats null as a failure.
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
            	// Reflection uses the public no-arg constructor. A missing class, a failing
            	// constructor, or a class that does not implement TENEMgrInterface
            	// (ClassCastException) is caught and logged, so neMgrBean stays null.
            	neMgrBean = (TENEMgrInterface)((TENEMgrInterface)Class.forName(
                        classMapping).newInstance());
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error(e.toString());
            }
        }
        if (null != neMgrBean)
        {
            // The fourth argument is always passed as null from this handler.
            allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
        }       
        return allData;
    }
    
    /**
     * 获取日志信息
     * 
     * @param req 请求参数
     * @param rsp 响应参数
     * @param info 任务信息
     * @return 日志信息
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineSetRUWaveplanIDReq req, AsnMarineSetRUWaveplanIDRsp rsp, TETaskInfo info)
    {
        // Builds a single log entry that reads rsp.result.retCode, so it must run after the
        // response code has been set. The result and error code both take that value, and the
        // error text is looked up from it.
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
     * 获取错误信息详情
     * 
     * @param req 请求参数
     * @return 错误信息详情
     */
    private String getErrDetail(AsnMarineSetRUWaveplanIDReq req)
    {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        // Builds text of the form "<RU_ADRESS label>:<address>; <lineIDStr label>:", with labels
        // from the RU E2E log resources and the address bytes decoded in the default charset.
        StringBuilder logDetailSB = new StringBuilder(res.getString("RU_ADRESS"));
        logDetailSB.append(":").append(new String(req.address)).append("; ");
        logDetailSB.append(res.getString("lineIDStr")).append(":");
        
        return logDetailSB.toString();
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
