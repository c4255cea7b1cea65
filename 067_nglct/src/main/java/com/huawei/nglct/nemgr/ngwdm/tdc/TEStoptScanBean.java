/*
 * Handles a stop-scan request. It reads the slot id from the first row of the business parameters
 * and clears the start-scan state cached for this network element and slot. It then passes the
 * request to the inherited processing. Device replies go through the inherited handler together
 * with the filtered error code list.
 */
package com.huawei.nglct.nemgr.ngwdm.tdc;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

/**
 * 文件名：TEStoptScanBean.java
 * 描述： 停止扫描业务bean类
 */
public class TEStoptScanBean extends TECommonWriteLogBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.inputData = inputData;
        this.subfunc = subFunc;
        // 从inputData获取slotid
        String slotidParam = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
        // A slotid that is not numeric throws NumberFormatException here, before the cache is
        // touched or any command is sent.
        int slotID = Integer.parseInt(slotidParam);
        // 在发送停止扫描操作命令的时候，目前也需要清理发送启动扫描操作的缓存数据。
        // 因此，提前清理启动扫描的缓存数据。
        TEScanStateEventMgr.getInstance().clearScanStateCache(neid, slotID);
        // The cache is cleared before delegating, so it stays cleared even when the stop command
        // sent by the parent fails.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 处理网元设备返回的报文，并过滤指定的错误码
     * 
     * @param neid 网元标识
     * @param operationList 网元设备报文对象操作集
     * @param subfunc 网元业务数据服务对象
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
    }

}
