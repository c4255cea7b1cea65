/*
 * Serves the traceroute page for one network element. performBussinessProcess stores the element
 * id, destination address and operation type in instance fields, loads the resource file into the
 * static resourceUtil, and then branches. A start request resets the element's TETraceRouteProcess
 * collector before the parent sends the command. A refresh request is answered locally by
 * handleMessage and add, from the notifications that collector has gathered, and other requests go
 * to the parent bean. The record classes' toString methods read resourceUtil, so a request must
 * have run here before any record is rendered.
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

/**
 * traceroute tb
 */
public class TETraceRouteBean extends TENEExplorerBean {
    /**
     * 开始traceroute操作
     */
    public static final int START_TRACEROUTE = 4;

    /**
     * 停止traceroute操作
     */
    public static final int STOP_TRACEROUTE = 5;

    /**
     * 刷新traceroute信息
     */
    public static final int REFRESH_TRACEROUTE = 6;

    /**
     * Operation type from the latest request; handleMessage switches on it, so
     * performBussinessProcess must set it before handleMessage is called.
     */
    private int configKey;
    /**
     * Set by add once an end record for this element and address has been seen; together with a
     * non-empty end list it makes add report endFlg 1 and release the collector.
     */
    private boolean finish = false;

    /**
     * 需要显示的目的地址
     */
    private String inputAddress = null;

    /**
     * Read once when the class loads, so RESFILE names the same file for every request; with
     * language zh the file name ends in pingtraceroute_zh.ini.
     */
    public static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String RESFILE = "ptn" + File.separator + "res" + File.separator
                        + "controlplaneconfig" + File.separator
                        + "pingtraceroute" + File.separator
                        + "pingtraceroute_" + LANGUAGE + ".ini";
    /**
     * 资源文件管理器
     */
    public static TEResourceUtil resourceUtil = null;

    //错误码43769：当前该网元已经没有缓存的traceroute数据。
    private static final int TRACE_NOT_EXIST = 0xAAF9;

    /**
     * The order matters: neid, inputAddress and configKey are set before the branches because
     * handleMessage and add read them from fields, not parameters. A configKey value that is not a
     * decimal integer makes Integer.valueOf throw NumberFormatException.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
                                                  String user, String ipAddress) {
        //给网元id赋值，以便使用
        this.neid = neid;
        //获得所有的参数
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        //目的ip地址
        inputAddress = rowParams.getParam("destip_bak").getValue();
        //读取资源文件，显示入ui
        resourceUtil = TEGetFilePath.getResource(neid, RESFILE);
        //从页面传来的操作类型
        configKey = Integer.valueOf(rowParams.getParam("configKey").getValue());

        // Start reuses or creates the element's collector, registers its listeners only if they
        // are not registered yet, and empties its lists so that a refresh shows only this run's
        // notifications; the request then goes on to the parent.
        if (START_TRACEROUTE == configKey) {
            TETraceRouteProcess process =  TETraceRouteProcess.getTraceRouteProcess(neid);
            if (!process.hasRegisterd()) {
                process.registerListener();
            }
            process.clear();
        }

        // Refresh never reaches the parent: handleMessage fills outputData from the collected
        // lists, and that output is returned directly.
        if (REFRESH_TRACEROUTE == configKey) {
            handleMessage(neid, operationList, subfunc);
            return outputData;
        }

        //指定了源地址时，使用带源地址的traceroute命令
        if (null != rowParams.getParam("sourceipaddress")) {
            // When the row carries a sourceipaddress parameter, the first command mapping is
            // replaced with the variant that takes a source address; without it, the mapping in
            // subFunc is used unchanged.
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_PTN_L3VPN_START_TRACEROUTE_EX");
            subFunc.setQxMapping(0, qxMapping);
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Start and every type other than refresh use the parent's handling; only refresh builds
        // its output from the collector.
        switch (configKey) {
            case START_TRACEROUTE: {
                super.handleMessage(neid, operationList, subfunc);
                break;
            }
            case REFRESH_TRACEROUTE: {
                // A new Datainterface is built on each refresh, so nothing from an earlier reply
                // carries over; the error message is the one for code 0.
                outputData = new Datainterface();
                BussinessParams bussiness = new BussinessParams();
                TETraceRouteProcess process = TETraceRouteProcess.getTraceRouteProcess(neid);
                add(process, bussiness);
                outputData.setBussinessParams(bussiness);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                break;
            }
            default: {
                super.handleMessage(neid, operationList, subfunc);
                break;
            }
        }
    }

    /**
    *  得到收集到的通知信息，刷新显示ui
     * @param process traceroute信息处理类
     * @param bussiness 业务数据
     */
    private void add(TETraceRouteProcess process,  BussinessParams bussiness) {
        // Builds one row with two params. content holds the toString text of matching responses,
        // then timeouts, then end records, each list in arrival order; endFlg is the other. A
        // record matches only if its element id equals neid and its converted destination string
        // equals inputAddress.
        List resList = process.getResData();
        List outTimeList = process.getOutTimeData();
        List statList = process.getStatData();
        StringBuilder result = new StringBuilder("");
        RowParams rowdata = new RowParams();
        Param param = new Param();
        param.setName("content");
        //显示所有traceroutersp信息
        int len = resList.size();
        for (int i = 0; i < len; i++) {
            TETraceRouteResponse response = (TETraceRouteResponse) resList.get(i);
            //判断网元和目的ip地址是否正确
            if (response.getNeid() == neid && response.getDestipaddress().equals(inputAddress)) {
                result.append(resList.get(i).toString());
            }
        }
        //显示所有traceroutetimeout信息
        int len1 = outTimeList.size();
        for (int i = 0; i < len1; i++) {
            TETraceRouteTimeOut outtime = (TETraceRouteTimeOut) outTimeList.get(i);
            //判断网元和目的ip地址是否正确
            if (outtime.getNeid() == neid && outtime.getDestipAddress().equals(inputAddress)) {
                result.append(outTimeList.get(i).toString());
            }
        }
        //显示所有traceroutend信息
        int len2 = statList.size();
        for (int i = 0; i < len2; i++) {
            TETraceRouteEnd end = (TETraceRouteEnd) statList.get(i);
            //判断网元和目的ip地址是否正确
            if (end.getNeid() == neid && end.getDestipAddress().equals(inputAddress)) {
                result.append(statList.get(i).toString());
                //条件满足，说明信息已经全部收集到，可以注销，并清除数据
                finish = true;
            }
        }
        param.setValue(result.toString());
        rowdata.addParam(param);

        //判断是否因该注销
        param = new Param();
        param.setName("endFlg");
        //初始值为0
        param.setValue("0");
        // endFlg becomes 1 only after an end record has been seen. The listeners are then removed,
        // and cleardata drops the map entry, so the next start creates a new collector and
        // registers again.
        if (!statList.isEmpty() && finish) {
            param.setValue("1");
            //注销监听器
            process.unregister(neid);
            //清除该网元的所有数据
            process.cleardata(neid);
        }
        rowdata.addParam(param);
        bussiness.addRowParams(rowdata);
    }

    /**
     * The returned list holds only TRACE_NOT_EXIST.
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> filterlist = new ArrayList<>();
        filterlist.add(TRACE_NOT_EXIST);
        return filterlist;
    }
}
