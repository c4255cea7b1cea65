/*
 * Queries the power consumption of each requested NE and appends one AsnNEPower per NE to a shared
 * response. The base processor gets the NE IDs from getOperNEs and calls execute for each one.
 * execute stores the user ID in TaskContext, and queryNEPower sends a single-row request for
 * subrack 0 through TENEExplorerBean. encodeRsp then turns each returned row into an AsnSubPower
 * and appends the result to rsp while holding a lock on rsp. afterExecute marks the response as a
 * single successful package, and progress goes 10, 20, 80 and then 100 per NE.
 */
package com.huawei.nglct.nemgr.otn.flayer.power;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnNEPower;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryNePowerReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryNePowerRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnSubPower;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack.AsnSubrackInfo;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <查询网元功耗>
 * 
 */
public class TEQueryNEPowerTask extends AbstractParallelProcessor<AsnQueryNePowerReq, AsnQueryNePowerRsp, Task>
{
    
    /**
     * 执行查询网元功耗业务命令号
     */
    public TEQueryNEPowerTask()
    {
        
        // TESetNEPowerSaveTask's constructor passes this same ID to the base processor.
        super(2172634);
    }
    
    /** 
     * 查询网元功耗任务逻辑
     * @param neID 网元ID
     * @param reqAsn 查询网元功耗请求信息
     * @param rspAsn 查询网元功耗响应信息
     */
    @Override
    protected void execute(int neID, AsnQueryNePowerReq reqAsn, AsnQueryNePowerRsp rspAsn)
    {
        // Must run before queryNEPower, because that method reads TaskContext.getUserID() and
        // passes it as a string to performBussinessProcess.
        TaskContext.setUserID(reqAsn.userID.intValue());
        updateProgress("", 10, 10, 0);
        
        /*查询网元功耗*/
        Datainterface outputData = queryNEPower(neID);
        
        /*编码查询网元功耗结果*/
        encodeRsp(neID,outputData,rspAsn);
    }
    
    
    /**
     * Returns null if the subfunction lookup throws or yields null; encodeRsp then adds nothing
     * for this NE, so the NE is absent from rsp.nePowerList.
     */
    private Datainterface queryNEPower(int neId)
    {
        // Stays null and is passed as null to performBussinessProcess.
        Datainterface operator = null;
        SubFunc subFunc = null;
        try 
        {
            subFunc = TECreateObjectFactory.getSubFunc(neId, 2172632);
        } 
        catch (Exception e) 
        {
            logger.info("Don't found subfunction(sfid = 2172632) description in Functions description file!");
            return null;
        }
        
        if (null == subFunc)
        {
            logger.info("Don't found subfunction(sfid = 2172632) description in Functions description file!");
            return null;
        }
        
        
        // The request is always one row carrying the NE ID and subrackID "0"; no other subrack is
        // asked for.
        Datainterface inputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = new RowParams();
        rowparams.addParam("neid", String.valueOf(neId));
        rowparams.addParam("subrackID", String.valueOf(0));
        bussinessParams.addRowParams(rowparams);
        inputData.setBussinessParams(bussinessParams);
        
        updateProgress("", 20, 10, 0);
        // The result is used without a null check, so the loop below assumes
        // performBussinessProcess returns an object even on failure.
        Datainterface outputData = new TENEExplorerBean().performBussinessProcess(neId, subFunc, inputData,
                                                                        operator, String.valueOf(TaskContext.getUserID()), getClientIP());
        
        // Each returned row's subrackID is forced back to 0, so encodeRsp builds every entry for
        // subrack 0 whatever value the NE returned. Rows without a subrackID param are left as
        // they are.
        for(int i = 0; null != outputData.getBussinessParams() && i < outputData.getBussinessParams().getRowParamsCount();i++)
        {
            Param subrackParam = outputData.getBussinessParams().getRowParams(i).getParam("subrackID");
            if (null != subrackParam)
            {
                subrackParam.setValue(String.valueOf(0));
            }
        }
        
        updateProgress("", 80, 60, 0);
       
        return outputData;
    }
    /**
     * 该函数用于查询网元功耗，根据返回的消息体，构造消息
     * @param neId 网元ID
     * @param outputData 查询网元功耗返回的消息体
     * @param rsp 查询网元功耗响应信息
     */
    private void encodeRsp(int neId, Datainterface outputData, AsnQueryNePowerRsp rsp)
    {
        // A null result from queryNEPower means the lookup failed; no AsnNEPower is added and the
        // progress stays at 80.
        if(outputData == null)
        {
            return;
        }
        AsnNEPower asnNEPower = new AsnNEPower();
        asnNEPower.neID = BigInteger.valueOf(neId);
        // The NE name comes from the local configuration data manager, not from the NE reply.
        asnNEPower.neName = AsnUtil.getBytes(
            TEConfigurationDataMgr.getInstance().getNEName(neId));
        
        // 设置功耗精度
        asnNEPower.poQuotiety = BigInteger.valueOf(1000);
        
        // Whole-NE result: a detail error code of 0 means success, and any other value is copied
        // into retCode.
        int errorCode = TEPowerConstants.getDetailErrorCode(outputData);
        asnNEPower.result.isSuccess = (0 == errorCode);
        asnNEPower.result.retCode = BigInteger.valueOf(errorCode);
        
        
        if(null != outputData.getBussinessParams())
        {
            AsnSubPower asnSubPower = null;
            Param param = null;
            // These holders are reused across rows, but each power value is reset to 0 before its
            // param is read, so a missing param gives 0 rather than the previous row's value.
            int subrackID = 0;
            int logPower = 0;
            int phyPower = 0;
            int neMeanSaved = 0;
            for(RowParams rowParam : outputData.getBussinessParams().getRowParams())
            {
                // Reset for each row, and only the first row error is read; a code that is not
                // numeric makes parseInt throw NumberFormatException.
                errorCode = 0;
                if (rowParam.getRowErrorsCount() > 0)
                {
                    errorCode = Integer.parseInt(rowParam.getRowErrors(0).getErrorMessage().getErrorcode());
                }
                
                asnSubPower = new AsnSubPower();
                // result1 is always reported as success, and only result2 carries the row's own
                // error code.
                asnSubPower.result1.retCode = BigInteger.valueOf(0L);
                asnSubPower.result1.isSuccess = true;
                asnSubPower.result2.retCode = BigInteger.valueOf(errorCode);
                asnSubPower.result2.isSuccess = (0 == errorCode);
                
                param = rowParam.getParam("subrackID");
                // Rows without a subrackID param add no AsnSubPower at all. Example: subrackID
                // "0", neNomConsumpt "350", neCurConsumpt "280" and no neMeanSaved gives log 350,
                // phy 280 and average 0.
                if(null != param)
                {
                    subrackID = Integer.parseInt(param.getValue());
                    
                    logPower = 0;
                    param = rowParam.getParam("neNomConsumpt");
                    if(null != param)
                    {
                        logPower = Integer.parseInt(param.getValue());
                    }
                    
                    phyPower = 0;
                    param = rowParam.getParam("neCurConsumpt");
                    if(null != param)
                    {
                        phyPower = Integer.parseInt(param.getValue());
                    }
                    
                    neMeanSaved = 0;
                    param = rowParam.getParam("neMeanSaved");
                    if(null != param)
                    {
                        neMeanSaved = Integer.parseInt(param.getValue());
                    }
                    
                    // After the forcing loop in queryNEPower, subrackID here is 0 for every row.
                    asnSubPower.neSubrackInfo = buildAsnSubrack(neId,subrackID);
                    asnSubPower.neLogPower = BigInteger.valueOf(logPower);
                    asnSubPower.nePhyPower = BigInteger.valueOf(phyPower);
                    // Threshold and block count are not returned by this query and are always sent
                    // as -1.
                    asnSubPower.nePowerTh = BigInteger.valueOf(-1L);
                    asnSubPower.neAveragePower = BigInteger.valueOf(neMeanSaved);
                    asnSubPower.neBlcokNum = BigInteger.valueOf(-1L);
                    
                    asnNEPower.neSubPowerList.add(asnSubPower);
                }
            }
        }
        
        // 加入响应消息
        synchronized (rsp)
        {
            // The lock serialises appends from execute calls that share the same rsp object.
            rsp.nePowerList.add(asnNEPower);
        }
        
        updateProgress("", 100, 20, 0);
    }
    
    /**
     * <查询框信息>
     * 
     * @param neID 网元ID
     * @param subrackID 框ID
     */
    private AsnSubrackInfo buildAsnSubrack(int neID, int subrackID)
    {
        // XC mode is always 0. Type and name are filled only when the local lookup succeeds with a
        // non-null subrack; otherwise they keep AsnSubrackInfo's defaults.
        AsnSubrackInfo asnSubrack = new AsnSubrackInfo();
        // 设置框ID
        asnSubrack.subrackID = BigInteger.valueOf(subrackID);
        // 设置框下支持的XC模式
        asnSubrack.subrackXCSMode = BigInteger.ZERO;
        
        // 从本地库获取框类型和框名称
        Result<TETransSubrack> result = TEOtnFlayerServiceCenter.getTEMOService().getSubrackById(neID, subrackID);
        if(result.isSucess() && null != result.getResultObj())
        {
            // 设置框类型
            asnSubrack.subrackType = BigInteger.valueOf(result.getResultObj().getType());
            
            // 设置框名称
            asnSubrack.subrackName = AsnUtil.getBytes(result.getResultObj().getMemo());
        }
        
        return asnSubrack;
    }

    /** 
     * 执行后调用
     * @param reqAsn 任务请求消息
     * @param rspAsn 任务响应消息
     * @param task 执行任务
     */
    @Override
    protected void afterExecute(AsnQueryNePowerReq reqAsn, AsnQueryNePowerRsp rspAsn, Task task)
    {
        // Runs after the base handling and overrides the package fields to 1 of 1 with overall
        // success; per-NE failures remain only in each AsnNEPower.result.
        super.afterExecute(reqAsn, rspAsn, task);
        rspAsn.curPackageNo = BigInteger.valueOf(1);
        rspAsn.totalPackageNo = BigInteger.valueOf(1);
        rspAsn.result.isSuccess = true;
    }
    
    /** 
     * 获取网元列表
     * @param asnStatRsp 查询网元功耗请求信息
     */
    @Override
    protected List<Integer> getOperNEs(AsnQueryNePowerReq asnStatRsp)
    {
        // The NE IDs in the request's neNeIDList decide which NEs execute is called for.
        return TEPowerConstants.convertNEIDList(asnStatRsp.neNeIDList);
    }
    
    /** 
     * 获取任务编号
     * @param asnStatRsp 查询网元功耗请求信息
     */
    @Override
    protected int getMissionID(AsnQueryNePowerReq asnStatRsp)
    {
        // The mission ID is read straight from the request; a null missionID would throw here.
        return asnStatRsp.missionID.intValue();
    }

    private static final Logger logger = LoggerFactory.getLogger(TEQueryNEPowerTask.class);
}
