/*
 * Runs a ping test from a UI request in a mode chosen by configKey. A start request gets or
 * creates the TEPingProcess for the element, subscribes it to ping notices if needed and empties
 * earlier results, then lets the parent bean send the command. A refresh request sends nothing to
 * the device. It returns, as one text parameter, every collected reply, time-out and statistic
 * whose element id and destination match the requested address. Once a matching statistic has
 * arrived, the refresh marks the run finished, unsubscribes and drops the collector. Other keys go
 * straight to the parent.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.pingtraceroute;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEPingTestBean extends TENEExplorerBean
{
    /**
     * 开始
     */
    public static final int START_PING = 1;
    
    /**
     * 停止
     */
    public static final int STOP_PING = 2;
    
    /**
     * 刷新
     */
    public static final int REFRESH_PING = 3;
    
    private int configKey;
    
    private boolean finish = false;
    
    private String inputAddress = null;
    
    /**
     * Read once when the class loads, so the resource file chosen below does not follow later
     * language changes.
     */
    public static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String RESFILE = "ptn" + File.separator + "res" + File.separator
        + "controlplaneconfig" + File.separator + "pingtraceroute"
        + File.separator + "pingtraceroute_" + LANGUAGE + ".ini";
    
    /**
     * Shared by all instances and reassigned on each performBussinessProcess call. The record
     * classes' toString methods read it, so they throw NullPointerException if no request has run
     * yet.
     */
    public static TEResourceUtil resourceUtil = null;
    
    /**
     * getFilterErrorCodeList returns this as the only code in its list.
     */
    private static final int PING_NOT_EXIST = 43767;
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        // This address is later compared for string equality with each record's converted
        // destination in add, so both must be in the same textual form.
        inputAddress = rowParams.getParam("destip_bak").getValue();
        resourceUtil = TEGetFilePath.getResource(neid, RESFILE);
        // A non-numeric configKey throws NumberFormatException here, before any mode is handled.
        configKey = Integer.valueOf(rowParams.getParam("configKey").getValue())
            .intValue();
        
        // Registering and clearing come before the parent sends the start command, so this run's
        // results are not mixed with an earlier run's.
        if (configKey == START_PING)
        {
            TEPingProcess process = TEPingProcess.getPingProcess(neid);
            if (!process.isRegisterd())
            {
                process.registerListener();
            }
            process.clear();
        }
        
        // Refresh returns before the sourceipaddress check and the parent call, so no command
        // reaches the device.
        if (REFRESH_PING == configKey)
        {
            handleMessage(neid, this.operationList, this.subfunc);
            return this.outputData;
        }
        
        // When a source address parameter is present, the sub-function's first mapping is replaced
        // so the parent sends the extended start-ping command.
        if(null != rowParams.getParam("sourceipaddress")){
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_PTN_L3VPN_START_PING_EX");
            subFunc.setQxMapping(0, qxMapping);
        }
        
        return super.performBussinessProcess(neid,
            subFunc,
            inputData,
            memeryData,
            user,
            ipAddress);
    }
    
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // The branch follows the configKey from the latest performBussinessProcess; START_PING and
        // every other key both defer to the parent.
        switch (configKey)
        {
            case REFRESH_PING:
                outputData = new Datainterface();
                BussinessParams bussiness = new BussinessParams();
                TEPingProcess process = TEPingProcess.getPingProcess(neid);
                add(process, bussiness, neid);
                this.outputData.setBussinessParams(bussiness);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid,
                    0));
                break;
            case START_PING:
                super.handleMessage(neid, operationList, subfunc);
                break;
            default:
                super.handleMessage(neid, operationList, subfunc);
                break;
        }
        
    }
    
    /**
     * Builds one row with two params. content is the concatenated toString of matching records, in
     * the order replies, time-outs, statistics. endFlg is "1" once the run has finished.
     */
    private void add(TEPingProcess process, BussinessParams bussiness, int neid)
    {
        
        List resList = process.getResData();
        List outTimeList = process.getOutTimeData();
        List statList = process.getStatData();
        StringBuilder str = new StringBuilder("");
        RowParams rowdata = new RowParams();
        Param param = new Param();
        param.setName("content");
        int len = resList.size();
        for (int i = 0; i < len; i++)
        {
            TEPingResponse response = (TEPingResponse) resList.get(i);
            if (response.getNeid() == neid
                && response.getDestipAddress().equals(inputAddress))
            {
                str.append(resList.get(i).toString());
            }
        }
        int len1 = outTimeList.size();
        for (int i = 0; i < len1; i++)
        {
            TEPingTimeOut outTimeData = (TEPingTimeOut) outTimeList.get(i);
            if (outTimeData.getNeid() == neid
                && outTimeData.getDestipAddress().equals(inputAddress))
            {
                str.append(outTimeList.get(i).toString());
            }
        }
        int len2 = statList.size();
        for (int i = 0; i < len2; i++)
        {
            TEPingStatistic statictic = (TEPingStatistic) statList.get(i);
            if (statictic.getNeid() == neid
                && statictic.getDestipAddress().equals(inputAddress))
            {
                str.append(statList.get(i).toString());
                finish = true;
            }
        }
        param.setValue(str.toString());
        rowdata.addParam(param);
        
        param = new Param();
        param.setName("endFlg");
        param.setValue("0");
        // The statistics were already appended to content, so this refresh still returns them. The
        // collector is then unsubscribed and removed from the registry, and the next start creates
        // a fresh one.
        if (!statList.isEmpty() && finish)
        {
            param.setValue("1");
            process.unregister(neid);
            process.cleardata(neid);
        }
        rowdata.addParam(param);
        bussiness.addRowParams(rowdata);
    }
    
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> filterlist = new ArrayList<Integer>();
        filterlist.add(Integer.valueOf(PING_NOT_EXIST));
        return filterlist;
    }
}
