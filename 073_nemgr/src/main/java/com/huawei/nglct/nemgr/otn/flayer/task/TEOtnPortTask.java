/*
 * Registers port-related commands with task manager 5. Most methods hand the request and response
 * to a handler built with the annotation's command code and ignore the Result it returns, so
 * whatever the handler puts in the response is the whole answer. onGetMCAPort does no lookup and
 * just reports success. pathViewIsSupport fills its response directly: it sets success defaults
 * first, then raises the support flags only when a user setting and a board attribute both allow
 * it.
 */
package com.huawei.nglct.nemgr.otn.flayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewIsSupportRsp;
import com.huawei.nglct.nemgr.otn.flayer.ngwdm.TEGetLaserStateHandler;
import com.huawei.nglct.nemgr.otn.flayer.ngwdm.TEGetLoopStateHandler;
import com.huawei.nglct.nemgr.otn.flayer.ngwdm.TEQueryLaserStateHandler;
import com.huawei.nglct.nemgr.otn.flayer.ngwdm.TEQueryLoopStateHandler;
import com.huawei.nglct.nemgr.otn.flayer.ngwdm.TESetLaserStateHandler;
import com.huawei.nglct.nemgr.otn.flayer.ngwdm.TESetLoopStateHandler;
import com.huawei.nglct.nemgr.otn.flayer.ngwdm.TEV8OtnGetTTIServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.opticalpower.TEQueryPortFECPowerHandler;
import com.huawei.trans.asn.config.power.AsnGetOpticalPowerFECReq;
import com.huawei.trans.asn.config.power.AsnGetOpticalPowerFECRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnGetLaserswitchStateRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnGetLoopbackStateReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnGetLoopbackStateRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnSetLaserswitchStateReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnSetLoopbackStateReq;
import com.huawei.trans.fasn.asn_common.ems_common.AsnBrdReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_tti.AsnGetTTIReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_tti.AsnGetTTIRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_sa.AsnGetPortReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_sa.AsnGetPortRsp;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 1、端口相关asn任务注册;<br>
 * 2、参数校验;<br>
 * 3、接口调用。<br>
 */
public class TEOtnPortTask
{
    /**
     * TECMDCODE_FILTER_WAVEPWRPORT
     */
    public static final int TECMDCODE_FILTER_WAVEPWRPORT = 0x214006;
    
    /**
     * This holds the same value as the literal command code on onGetOpticalPowerAndBitErrorInfo.
     */
    public static final int TE_CMD_GET_OPTIONPOWER_AND_BITERROR = 0x214B92;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TEOtnPortTask.class);
    
    /**
     * The request is ignored; the response always reports success with return code 0.
     */
    @TaskDes(taskmgrID = 5, cmdCode = TECMDCODE_FILTER_WAVEPWRPORT)
    public void onGetMCAPort(AsnGetPortReq req, AsnGetPortRsp rsp, Task task)
    {
        fillSingleReturn(0, rsp.result);
    }
    
    /**
     * A null result does nothing. Error code 0 gives isSuccess true and retCode 0; any other code,
     * such as 5, gives isSuccess false and retCode 5.
     */
    static void fillSingleReturn(int errCode, AsnSingleReturn asn)
    {
        if(asn == null)
        {
            return;
        }
        if(errCode == 0)
        {
            asn.isSuccess = true;
        }
        else
        {
            asn.isSuccess = false;
        }
        asn.retCode = BigInteger.valueOf(errCode);
    }

    /**
     * 获取激光器状态
     * @param req 请求信息
     * @param rsp 回执
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x202B2A)
    public void onGetLaserState(AsnSetLaserswitchStateReq req, AsnGetLaserswitchStateRsp rsp, Task task)
    {
        // The handler's Result is dropped, so a failure shows up only if the handler wrote it into
        // the response itself.
        new TEGetLaserStateHandler(0x202B2A).execute(req, rsp, task);
    }

    /**
     * 查询激光器状态
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x202B2E)
    public void onQueryLaserState(AsnSetLaserswitchStateReq req, AsnGetLaserswitchStateRsp rsp, Task task)
    {
        new TEQueryLaserStateHandler(0x202B2E).execute(req, rsp, task);
    }

    /**
     * 设置激光器状态
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x202B25)
    public void onSetLaserState(AsnSetLaserswitchStateReq req, AsnGetLaserswitchStateRsp rsp, Task task)
    {
        new TESetLaserStateHandler(0x202B25).execute(req, rsp, task);
    }

    /**
     * 获取环回属性
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x202B29)
    public void onGetLoopState(AsnGetLoopbackStateReq req, AsnGetLoopbackStateRsp rsp, Task task)
    {
        new TEGetLoopStateHandler(0x202B29).execute(req, rsp, task);
    }

    /**
     * 查询环回属性
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x202B2D)
    public void onQueryLoopState(AsnGetLoopbackStateReq req, AsnGetLoopbackStateRsp rsp, Task task)
    {
        new TEQueryLoopStateHandler(0x202B2D).execute(req, rsp, task);
    }

    /**
     * 设置环回属性
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x202B24)
    public void onSetLoopState(AsnSetLoopbackStateReq req, AsnGetLoopbackStateRsp rsp, Task task)
    {
        new TESetLoopStateHandler(0x202B24).execute(req, rsp, task);
    }

    /**
     * 查询SM TTI
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x2143E0)
    public void onQuerySMTTI(AsnGetTTIReq req, AsnGetTTIRsp rsp, Task task)
    {
        // As with the other delegating methods, the handler's Result is not checked here.
        new TEV8OtnGetTTIServiceHandler(0x2143E0).execute(req, rsp, task);
        
    }
    
    /**
     * 查询端口的光功率及误码参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x214B92)
    public void onGetOpticalPowerAndBitErrorInfo(
        AsnGetOpticalPowerFECReq req,
        AsnGetOpticalPowerFECRsp rsp,
        Task task)
    {
        // The command code given here is the same one held in TE_CMD_GET_OPTIONPOWER_AND_BITERROR.
        new TEQueryPortFECPowerHandler(0x214B92).execute(req, rsp, task);
    }

    /**
     * pathViewIsSupport
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x2141E1)
    public void pathViewIsSupport(AsnBrdReq req, AsnPathViewIsSupportRsp rsp, Task task)
    {
        // Defaults are set before validation, so even a rejected request comes back as success
        // with isSupport and itemID at 0.
        rsp.isSupport = 0;
        rsp.itemID = 0;
        // A new result object of the asncommon type replaces any result already in the response.
        rsp.result = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn();
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.ZERO;

        // If the NE id or slot id is missing, this is only logged at info level and the defaults
        // are returned.
        if(req.neID == null || req.slotID == null)
        {
            LOGGER.info("AsnBrdReq err.");
            return;
        }

        // 查询用户配置是否支持通道管理
        String userCfg = UserCfgParamMgr.getInstance().GetTransValueByName("isSupportTerminalStatus");
        // Only the exact value "1" turns on the board check; any other value, or no value, leaves
        // support at 0.
        if(userCfg != null && "1".equals(userCfg))
        {
            // 查询对应的板是否支持w32port的终端状态字段
            boolean isSupportTerminalAttr = TEGenCfgDataMgr.getInstance().isSupportAttr(
                req.neID.intValue() ,
                req.slotID.intValue(),
                "W32PORT_ATTR_NAME");
            if(isSupportTerminalAttr)
            {
                // Both fields start at 0, so a supporting board yields isSupport 1024 and itemID
                // 1024; otherwise both stay 0.
                rsp.isSupport += 1024;
                rsp.itemID += 1024;
            }
        }

    }
}
