/*
 * Shows the intermediate trace of a running test and keeps it current by polling the server.
 * refreshGraph starts a java.util.Timer that first fires after 3 minutes and then every 10
 * minutes, and it also registers a resize listener. The timer task and each resize run the same
 * two steps. First they fetch the refresh settings (type, status and time) to update the status
 * bar. Then they fetch the "<index>_mid.sor" trace and reopen it as the only open file. Shared
 * state sits in the refresh fields, isFileShow, and the common utility's opened-file map and list.
 * disposeHandler stops the timer, while destroy only removes the listener.
 */
package com.huawei.nglct.otdr.appletgraph.app;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceInfo;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.OperationData;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * <p>
 * 查看当前测试结果界面
 * </p>
 * 
 */
public class TEOTDRGraphCurrTestView extends TEOTDRGraphParamView {
    /** 定时刷新时间-10分钟 */
    private static final int REFRESH_TIME = 600000;
    
    /** 首次测试刷新时间 */
    private static final int WAIT_TIME = 180000;
    
    /** 定时刷新状态 开启 */
    private static final int REFRESH_TYPE_OPEN = 1;
    
    /** 定时刷新状态 关闭 */
    private static final int REFRESH_TYPE_CLOSE = 0;
    
    /** 首次测试 状态 */
    private static final byte REFRESH_STATUS_FIRST_TIME = 1;
    
    /** 正在测试 状态 */
    private static final byte REFRESH_STATUS_TESTING = 2;
    
    /** 等待测试状态 */
    private static final byte REFRESH_STATUS_WAITING = 3;
    
    /** 测试已停止状态 */
    private static final byte REFRESH_STATUS_TEST_STOP = 4;
    
    /** 关闭状态 */
    private static final byte REFRESH_STATUS_CLOSE = 5;
    
    /** 定时刷新状态 */
    private int refreshType = 0;
    
    /** 定时刷新间隔时间 */
    private int refreshTime = 0;
    
    /** 定时刷新进展状况 */
    private int refreshStatus = 0;
    
    /** 定时刷新计时器 */
    private Timer timer = null;
    
    /** 中间文件是否展示 */
    private boolean isFileShow = false;
    
    /** 计时器是否已启动 */
    private boolean isTimerStart = false;
    
    /**
     * 视图大小改变监听器
     */
    private ViewResizeListener resizeListener = new ViewResizeListener();

    
    /**
     * 构造方法
     * 
     * @param teOTDRGraphModuleMgr OTDR Graph的模块管理对象
     * @param teOTDRGraphEventManager OTDR Graph的事件管理器
     * @param teCommonUtil TE的公共对象
     */    
    public TEOTDRGraphCurrTestView(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,TEOTDRGraphEventManager teOTDRGraphEventManager,TECommonUtil teCommonUtil){
        super(teOTDRGraphModuleMgr,teOTDRGraphEventManager,teCommonUtil);
    }
    
    /**
     * 刷新图像
     */ 
    @Override
    protected void refreshGraph() {
        // startTimer returns early while a timer is running, so calling this again does not create
        // a second timer.
        startTimer();
        // After this, every resize makes server round trips for both the refresh settings and the
        // trace file, and these run on the AWT event dispatch thread.
        addComponentListener(resizeListener);
    }


    /**
     * 获取刷新类型
     * 
     * @return 刷新类型
     */
    public int getRefreshType() {
        return refreshType;
    }

    /**
     * 设置刷新类型
     * 
     * @param refreshType 刷新类型
     */
    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }
    
    /**
     * 新建刷新任务计时器的内部类
     */
    class TERefreshTimerTask extends TimerTask {

        /**
         * 计时任务运行体
         */
        @Override
        public void run() {
            // Settings run first, so the status bar shows the current refresh state before the
            // trace is reloaded. The returned code is ignored, so the file fetch still runs when
            // the settings request fails.
            refreshTypeHandler();
            refreshFileHandler();
        }
        
    }
    
    /**
     * 刷新设置
     * 
     * @return 执行结果
     */
    private int refreshTypeHandler() {
        // One round trip: build the request, send it through TECommUtil.sendCommand and handle the
        // reply. The returned code is 0 on success.
        OperationData req = createGetRefreshTypeReq();
        Datainterface rsp = TECommUtil.sendCommand(req);
        return callbackGetRefreshTypeInfoRsp(rsp);
    }

    /**
     * 创建OperationData对象
     * @return 创建好的OperationData对象
     */
    private OperationData createGetRefreshTypeReq() {
        OperationData req = new OperationData();
        req.setServletName("getRefreshTypeServlet");
        req.addURLParam("neID", teCommonUtil.getNeIDStr());
        req.addURLParam("nmUser", teCommonUtil.getUser());
        req.addURLParam("indexID", teCommonUtil.getLineID());
        return req;
    }

    /**
     * 获取刷新设置执行结果
     * 
     * @param rsp 执行结果
     * @return 错误代码
     */
    private int callbackGetRefreshTypeInfoRsp(Datainterface rsp) {
        // The error code arrives as a string; a non-numeric value throws NumberFormatException
        // here.
        int errorCode = Integer.parseInt(rsp.getErrorMessage().getErrorcode());
        if (0 == errorCode) {
            // On success, the overloaded refreshTypeHandler(Datainterface) stores the three values
            // and rewrites the status bar.
            refreshTypeHandler(rsp);
        } else {
            // On failure, the server's error text goes to the first status field. getErrorInfo
            // builds that text from the neID and indexID parameter names. Passing null makes
            // setStatusInfo fill the second field with the closed-status text.
            ArrayList<String> operObjParamList = new ArrayList<String>();
            operObjParamList.add("neID");
            operObjParamList.add("indexID");
            String errorInfo = rsp.getAllError().getErrorInfo(operObjParamList);
            setStatusInfo(errorInfo, null);
            TELogFactory.getNormalLogger().info(
                    "Get refresh type from server error! The error info is -> " + errorInfo);
        }
        return errorCode;
    }
    
    /**
     * 刷新文件
     * 
     * @return 执行结果
     */
    private int refreshFileHandler() {
        // Uses the same request, send and handle pattern as refreshTypeHandler, against the
        // xmldata servlet, to ask for the intermediate file.
        OperationData req = createGetFileInfoReq();
        Datainterface rsp = TECommUtil.sendCommand(req);
        return callbackGetFileInfoRsp(rsp);
    }

    /**
     * 创建OperationData对象
     * 
     * @return 创建好的OperationData对象
     */
    private OperationData createGetFileInfoReq() {
        OperationData req = new OperationData();
        req.setServletName("xmldata");
        req.addURLParam("neID", teCommonUtil.getNeIDStr());
        req.addURLParam("indexID", teCommonUtil.getLineID());
        // Example: if getIndexIDStr() returns "3", this parameter is "3_mid.sor".
        req.addURLParam("fileName", getMidFileName());
        req.addURLParam("nmUser", teCommonUtil.getUser());
        return req;
    }
    
    /**
     * 获取刷新文件执行结果
     * 
     * @param rsp 执行结果
     * @return 错误代码
     */
    private int callbackGetFileInfoRsp(Datainterface rsp) {
        int errorCode = Integer.parseInt(rsp.getErrorMessage().getErrorcode());
        if (0 == errorCode) {
            TEOTDRGraphTraceInfo traceInfo = getFileInfo(rsp);
            // If getTraceInfo returns null, the current display is left untouched and the method
            // still returns 0.
            if (null == traceInfo) {
                return errorCode;
            }
            refreshCommonData(traceInfo);
        } else {
            String fileName = getMidFileName();
            // On a server error, the trace is closed only if refreshCommonData opened it earlier.
            // The content map is then emptied so the last fetched trace is no longer cached.
            if (isFileShow) {
                closeFile(fileName);
            }
            teCommonUtil.getOpendedFileContentMap().clear();
        }
        return errorCode;
    }
    
    /**
     * 刷新公共数据
     * 
     * @param traceInfo 曲线信息
     */
    private void refreshCommonData(TEOTDRGraphTraceInfo traceInfo) {
        // Replaces the shown trace. It closes the previous mid file, leaves the new trace as the
        // map's only entry, and makes the opened-file list contain just this name. Only after that
        // is openFile called.
        String fileName = getMidFileName();
        if (isFileShow) {
            closeFile(fileName);
        }
        teCommonUtil.getOpendedFileContentMap().clear();
        teCommonUtil.getOpendedFileContentMap().put(fileName, traceInfo);

        List<String> fileList = teCommonUtil.getOpenedFileList();
        // If there is no opened-file list, the trace is cached in the map but not opened, and
        // isFileShow keeps its previous value.
        if (null == fileList) {
            return;
        }
        fileList.clear();
        fileList.add(fileName);
        openFile(teCommonUtil.getNeID(), fileName);
        // Records that the mid file is shown, so the next refresh or error closes it first.
        isFileShow = true;
    }
    
    /**
     * 获取文件名
     * @return 符合规范的中间文件名
     */
    private String getMidFileName() {
        String lineID = teCommonUtil.getIndexIDStr();
        // The name depends only on the index ID, so every refresh fetches and replaces the same
        // file.
        return lineID + "_mid.sor";
    }
    
    /**
     * 获取刷新 刷新类型、刷新状态、刷新时间
     * @param data 服务器返回信息
     * @param indexStr 需要刷新数据的索引字符串
     * @return 数据值
     */
    private int getRefreshData(Datainterface data, String indexStr) {
        // Returns -1 when the response is missing or the value is empty, and reads row 0 only. For
        // example, "5" yields 5 and "" yields -1; a non-numeric value throws
        // NumberFormatException.
        if (null == data) {
            return -1;
        }
        String str = data.getDataRowParam(0, indexStr).getValue();
        if (null == str || "".equals(str)) {
            return -1;    
        } else {
            return Integer.parseInt(str);
        }
    }
    
    /**
     * 设置状态字段的文本信息
     * 
     * @param refreshType 刷新类型
     * 
     * @param refreshStatus 刷新状态
     * 
     * @param refreshTime 刷新时间
     */
    private void refreshStatusField(int refreshType, int refreshStatus, int refreshTime) {
        StringBuilder statusInfo = new StringBuilder();
        // Type 1 appends the open text and type 0 the closed text. Any other value, such as -1
        // from a missing field, shows only the unknown text, without the status label.
        if (REFRESH_TYPE_OPEN == refreshType) {
            statusInfo.append(getString("statusname")).append(getString("statusopen"));
        } else if (REFRESH_TYPE_CLOSE == refreshType) {
            statusInfo.append(getString("statusname")).append(getString("statusclose"));
        } else {
            statusInfo.append(getString("statusunknown"));
        }
        String refreshInfoStr = getRefreshInfo(refreshType, refreshStatus, refreshTime);
        setStatusInfo(statusInfo.toString(), refreshInfoStr);
    }
    
    /**
     * 刷新状态信息
     * 
     * @param refreshType 刷新类型
     * 
     * @param refreshStatus 刷新状态
     * 
     * @param refreshTime 刷新时间
     * 
     * @return 状态信息STR
     */
    private String getRefreshInfo(int refreshType, int refreshStatus, int refreshTime) {
        StringBuilder refreshInfo = new StringBuilder();
        refreshInfo.append(getString("refreshstatusname"));
        // Status is examined only when the type is open. Status 1 or 2 with a time of 0 or less
        // gives refreshstatus_1. With a positive time it prints time plus one between the two
        // refreshstatus_2 texts, so a time of 4 shows 5. Statuses 3 and 4 have their own texts.
        // Anything else, including a closed or unknown type, gives refreshstatus_5.
        if (REFRESH_TYPE_OPEN == refreshType) {
            if (REFRESH_STATUS_FIRST_TIME == refreshStatus && 0 == refreshTime) {
                refreshInfo.append(getString("refreshstatus_1"));
            } else if (REFRESH_STATUS_TESTING == refreshStatus
                    || REFRESH_STATUS_FIRST_TIME == refreshStatus) {
                if (0 >= refreshTime) {
                    refreshInfo.append(getString("refreshstatus_1"));
                } else {
                    refreshInfo.append(getString("refreshstatus_2_1")).append(refreshTime + 1)
                            .append(getString("refreshstatus_2_2"));
                }
            } else if (REFRESH_STATUS_WAITING == refreshStatus) {
                refreshInfo.append(getString("refreshstatus_3"));
            } else if (REFRESH_STATUS_TEST_STOP == refreshStatus) {
                refreshInfo.append(getString("refreshstatus_4"));
            } else {
                refreshInfo.append(getString("refreshstatus_5"));
            }
        } else {
            refreshInfo.append(getString("refreshstatus_5"));
        }
        return refreshInfo.toString();
    }
    
    /**
     * 设置状态区字段
     * @param timerInfo 定时刷新信息
     * @param statusInfo 校准状态信息
     */
    private void setStatusInfo(String timerInfo, String statusInfo) {
        // A null second argument is replaced by the label plus the closed text, so setStatus
        // always receives two strings.
        if (null == statusInfo) {
            StringBuilder statusBuilder = new StringBuilder();
            statusBuilder.append(getString("statusname")).append(getString("statusclose"));
            statusInfo = statusBuilder.toString();
        }
        setStatus(timerInfo, statusInfo);
    }
    
    /**
     * 刷新定时器信息
     * @param data 服务器返回信息
     */
    private void refreshTypeHandler(Datainterface data) {
        // All three values are stored in fields before the status text is built, and each may be
        // -1 when the reply lacks it.
        refreshType = getRefreshData(data, "refreshType");
        refreshStatus = getRefreshData(data, "refreshStatus");
        refreshTime = getRefreshData(data, "refreshTime");
        refreshStatusField(refreshType, refreshStatus, refreshTime);
    }
    
    /**
     * 获取文件信息
     * 
     * @param data 服务器返回信息
     * @return 曲线信息对象
     */
    private TEOTDRGraphTraceInfo getFileInfo(Datainterface data) {
        if (null == data) {
            return null;
        }
        // Parsing the response into a trace is left to the common utility.
        return teCommonUtil.getTraceInfo(data);
    }
    
    /**
     * 启动计时器
     */
    private void startTimer() {
        if (isTimerStart) {
            return;
        }
        endTimer();
        timer = new Timer("RrefreshTimer");
        TERefreshTimerTask task = new TERefreshTimerTask();
        // The first run comes after WAIT_TIME (180000 ms, 3 minutes) and later runs every
        // REFRESH_TIME (600000 ms, 10 minutes). Scheduling is fixed-delay, so each run is timed
        // from the actual start of the previous one. Timer(String) creates a non-daemon thread
        // that lives until cancel is called.
        timer.schedule(task, WAIT_TIME, REFRESH_TIME);
        isTimerStart = true;
    }

    /**
     * 终止计时器
     */
    private void endTimer() {
        if (!isTimerStart) {
            return;
        }
        if (null != timer) {
            // cancel drops the scheduled runs but does not interrupt a run already in progress.
            timer.cancel();
        }
        timer = null;
        // A cancelled Timer cannot schedule again, so clearing the reference and the flag lets a
        // later startTimer build a new one.
        isTimerStart = false;
    }
    
    /**
     * 销毁处理
     */
    public void disposeHandler() {
        // Called from the applet's destroy to stop the periodic polling.
        endTimer();
    }
    
    /**
     * 销毁视图，移除大小变化监听器
     */
    @Override
    public void destroy() {
        // Only the listener is removed here; the timer is stopped separately through
        // disposeHandler.
        removeComponentListener(resizeListener);
    }
    
    /**
     * 视图大小变化监听器的内部类
     */
    class ViewResizeListener extends ComponentAdapter {
        /**
         * 当窗口大小发生改变时调用的方法
         * 
         * @param e 事件
         */
        @Override
        public void componentResized(ComponentEvent e) {
            // Runs the same two steps as the timer task, so each resize also fetches both the
            // settings and the trace from the server.
            refreshTypeHandler();
            refreshFileHandler();
        }
    }

}
