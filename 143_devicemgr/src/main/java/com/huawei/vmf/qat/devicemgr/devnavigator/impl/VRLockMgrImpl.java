/*
 * Locks and unlocks a VR on the primary device for an HTTP session. lockDevice refuses when
 * another session holds the VR and returns at once when this session already holds it. Otherwise
 * it records the lock through CommandSender, sends the NETCONF lock RPC via lockOperation, and
 * rolls the lock back with unLock if the RPC fails. unLockDevice acts only when this session holds
 * the lock; it sends the unlock RPC first and releases the CommandSender lock only after an
 * OPER_OK reply. Every device address comes from PrimaryDeviceHolder, so that holder must be
 * filled before either public method is called.
 */
package com.huawei.vmf.qat.devicemgr.devnavigator.impl;

import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.datadefination.LockArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.netconf.datadefination.RpcArg;
import com.huawei.vmf.netconf.datadefination.UnLockArg;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.cmdsender.CommandSender;
import com.huawei.vmf.qat.devicemgr.devnavigator.VRLockMgr;
import com.huawei.vmf.qat.devicemgr.util.NEUtil;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VRLockMgrImpl implements VRLockMgr
{
    
    /**
    *logger 
    */
   private static final Logger logger = LoggerFactory.getLogger(VRLockMgrImpl.class);
    /**
     * commande sender
     */
    private  CommandSender commandSender;
    
    @Override
    public OperResult<String, String> lockDevice(String httpSessionID, String vrID)
    {
        if(StringUtils.isBlank(httpSessionID) || StringUtils.isBlank(vrID)){
            throw new IllegalArgumentException();
        }
        
        // The device is taken from PrimaryDeviceHolder, not from a parameter, so the lock always
        // targets the current primary device.
        String deviceIp = PrimaryDeviceHolder.getDeviceIp();
        OperResult<String, String> result = new OperResult<String, String>();
        try
        {
            // A lock held by another session is refused before anything is sent; error 1107525654
            // is reported with the device IP as its argument.
            if ( commandSender.isOtherVrLock(httpSessionID, deviceIp, vrID))
            {
                logger.error("cause:is lock by other user. VRID:" + StringUtil.filterLog(vrID));
                result.addError(1107525654,deviceIp);
                result.setResultType(OperResultType.OPER_NOK);
                return result;
            }
        }
        catch (QatOperException qex)
        {
            result.addError(qex.getErrorCode(), deviceIp);
            result.setResultType(OperResultType.OPER_NOK);
            return result;
        }
        // 已被本会话锁定则直接返回
        if ( commandSender.isVrLock(httpSessionID, deviceIp, vrID))
        {
            // Already locked by this session: returns the fresh result with nothing sent, which
            // makes repeated lock calls idempotent.
            return result;
        }
        
        // 发送Lock操作
        commandSender.lock(httpSessionID, deviceIp, vrID);
        // 检查是否上锁成功
        result = lockOperation(httpSessionID, vrID, true);
        // The CommandSender lock was taken before the RPC, so a failed RPC must release it here;
        // otherwise the session would appear to hold a lock the device refused.
        if (result.getResultType() == OperResultType.OPER_NOK)
        {
        	try {
				commandSender.unLock(httpSessionID, deviceIp, vrID);
			} catch (QatOperException qex) {
				// 解锁失败时记录日志并附加错误信息，始终返回result
				logger.error("unlock failed. deviceIp:" + StringUtil.filterLog(deviceIp)
						+ " vrID:" + StringUtil.filterLog(vrID), qex);
				// An unlock failure appends a second error, and the result stays OPER_NOK from
				// lockOperation.
				result.addError(qex.getErrorCode(), deviceIp);
			}
        }
        return result;
    }
    
    @Override
    public OperResult<String, String> unLockDevice(String httpSessionID, String vrID)
    {
        if(StringUtils.isBlank(httpSessionID) || StringUtils.isBlank(vrID)){
            throw new IllegalArgumentException();
        }
        
        OperResult<String, String> result = new OperResult<String, String>();
        String deviceIp = PrimaryDeviceHolder.getDeviceIp();
        // Not locked by this session: returns an empty result without contacting the device, so
        // unlocking someone else's VR is silently ignored.
        if (!commandSender.isVrLock(httpSessionID, deviceIp, vrID))
        {
            return result;
        }
        
        try
        {
            result = lockOperation(httpSessionID, vrID, false);
            // The CommandSender lock is dropped only after the device confirms the unlock, so a
            // failed RPC leaves this session still recorded as the holder.
            if (OperResultType.OPER_OK == result.getResultType())
            {
                commandSender.unLock(httpSessionID, deviceIp, vrID);
            }
        }
        catch (QatOperException qex)
        {
            logger.error("cause:" + qex.getMessage() + ". VRID:" + StringUtil.filterLog(vrID), qex);
            result.addError(qex.getErrorCode(), deviceIp);
            result.setResultType(OperResultType.OPER_NOK);
        }
        return result;
    }
    
    /**
     * 
     * @param commandSender commandSender
     */
    public void unsetCommandSender(CommandSender commandSender)
    {
        if (this.commandSender != commandSender)
        {
            return;
        }
        
        this.commandSender = null;
    }
    
    /**
     * 锁定操作
     * 
     * @param httpSessionID 会话信息
     * @param vrID vrID
     * @param isLockCmd 是否锁定命令
     * @return 执行结果
     */
    private OperResult<String, String> lockOperation(String httpSessionID, String vrID, boolean isLockCmd)
    {
        OperResult<String, String> result = new OperResult<String, String>();
        OperationArg operationArg = null;
        ReqCmd reqCmd = null;
        List<RpcArg> rpcArg = new ArrayList<RpcArg>();
        List<IRpcReply> rspCmdList = null;
        try
        {
            if (isLockCmd)
            {
                operationArg = new LockArg(TargetType.RDB);
            }
            else
            {
                operationArg = new UnLockArg(TargetType.RDB);
            }
            
            // A vrID containing "." is sent with the true flag and no RPC args. Any other ID gets
            // an hwcontext arg; for example, vrID "3" gives "vs=3".
            if (vrID.indexOf(".") >= 0)
            {
                reqCmd = new ReqCmd(null, null, true, null, operationArg); 
            }
            else
            {
                rpcArg.add(new RpcArg("hwcontext", "vs=" + vrID));
                reqCmd = new ReqCmd(null, null, false, rpcArg, operationArg); 
            }
            
            rspCmdList = commandSender.sendCommand(httpSessionID, PrimaryDeviceHolder.getDeviceIp(), PrimaryDeviceHolder.getDeviceId(), reqCmd);
        }
        catch (NetconfException nex)
        {
            logger.error("cause:" + nex.getErrorCode()+ "LockCmd.", nex);
            result.setResultType(OperResultType.OPER_NOK);
            result.addError(nex.getErrorCode(), vrID);
            return result;
        }
        catch (QatOperException e)
        {
        	logger.error("cause:" + e.getErrorCode() + "LockCmd." + e.getMessage(), e);
        	result.setResultType(OperResultType.OPER_NOK);
        	result.addError(e.getErrorCode(), vrID);
        	return result;
        }
            
        // Replies that carry content are skipped. The first content-less reply that is not OK
        // replaces the result with one built by NEUtil, marked OPER_NOK. The loop stops there, so
        // later replies are never examined. An empty reply list counts as success.
        Iterator<IRpcReply> iterRsp = rspCmdList.iterator();
        while (iterRsp.hasNext())
        {
            IRpcReply rspCmd = iterRsp.next();
            // error deal
            if (null == rspCmd.getContent())
            {
                if (!rspCmd.isOK())
                {
                    logger.error("NetConf Command send Failed, ErrorInfos=" + rspCmd.getErrorInfoParent());
                    result = NEUtil.getOperResultByRspCmd(rspCmd, PrimaryDeviceHolder.getDeviceIp(), null);
                    result.setResultType(OperResultType.OPER_NOK);
                    break;
                }
                continue;
            }
            
        }
        return result;
    }

    /**
     * 
     * @param commandSender cmd sender
     */
    public void setCommandSender(CommandSender commandSender) {
        this.commandSender = commandSender;
    }
}
