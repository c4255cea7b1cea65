/*
 * Switches the current session into workspace mode and runs workspace actions on the device.
 * createCDB marks the session as a workspace, picks LR or VR from the NE name, and asks
 * QueryDevService to create the CDB. The discard methods pass the HTTP session id to the Sender,
 * so the action applies to the caller's own session. Both collaborators come in through the
 * setters.
 */
package com.huawei.vmf.qat.online.business.config.impl;

import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.online.business.config.WorkspaceService;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.service.config.QueryDevService;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.support.Sender;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RPC接口接口实现类： 即时工作区的切换
 *
 */
public class WorkspaceServiceImpl implements WorkspaceService{
    
    private static final Logger logger = LoggerFactory.getLogger(WorkspaceServiceImpl.class);
    
    private QueryDevService queryDevService;
    
    private Sender sender;

    /**
     * @param neName 网元名称
     * @param neID 网元id
     * @param isWorkspace 工作区类型
     * @param deviceIp 设备IP
     * @return 创建结果
     */
    public OperResult<Void, Void> createCDB(String neName, String neID, String isWorkspace, String deviceIp) {
        OperResult<Void, Void> result = new OperResult<Void, Void>();
        
        // The session id ties the CDB to the calling browser session. The same id is later used by
        // the discard calls.
        String sessionid = JSONRPCContextHolder.getHttpSessionId();
        // 开启工作区状态 true
        SessionDataHolder.setIsWorkSpace(true);
        LRVRType type = LRVRType.LR;
        // The match is exact and case-sensitive: "VR" gives VR, while "vr", "LR" or any other name
        // gives LR. neName must not be null.
        type = neName.equals("VR") ? LRVRType.VR : type;
        boolean createCdbRes = false;
        // A QatOperException is logged and swallowed, so createCdbRes stays false and the caller
        // gets OPER_NOK instead of an exception.
        try {
            createCdbRes = queryDevService.createCDB(sessionid, neID, type, deviceIp);
        } catch (QatOperException e) {
            logger.warn("create cdb Exception.", e);
        }
        if(createCdbRes) {
            result.setResultType(OperResultType.OPER_OK);
        }
        else {
            result.setResultType(OperResultType.OPER_NOK);
            // The result carries this numeric error code with no detail value.
            result.addError(1107525683, null);
        }
        return result;
    }

    /**
     * @param needLog 是否记录日志
     * @param neName 网元名称
     * @param neID 网元id
     * @param devIP 设备IP
     * @return 丢弃结果
     */
    public OperResult<Void, String> discardChanges(boolean needLog, String neName, String neID, String devIP) {
        
        //开启工作区状态下丢弃变更
        String sessionid = JSONRPCContextHolder.getHttpSessionId();
        // Only the session id selects what gets discarded, and the Sender's OperResult is returned
        // unchanged.
        return sender.sendDiscardChanges(sessionid, null);
    }

    /**
     * @param neName 网元名称
     * @param neID 网元id
     * @param deviceIp 设备IP
     * @return 丢弃结果
     */
    public OperResult<Void, String> discardCommit(String neName, String neID, String deviceIp) {
     // 开启工作区状态下丢弃提交差异
        String sessionid = JSONRPCContextHolder.getHttpSessionId();
        return sender.sendDiacardCommit(sessionid, null);
    }

    public void setQueryDevService(QueryDevService queryDevService) {
        this.queryDevService = queryDevService;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }
}
