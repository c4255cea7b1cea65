/*
 * Keeps one network element's cached view in step with the device: logical and physical boards,
 * subracks, sub-cards, port indexes, current and history alarms, and alarm statistics. Each query
 * builds a batch of protocol Operations from TECreateObjectFactory and sends it through
 * TENECommMgr with a timeout. The Output, Fault and Part replies are then walked, a first fault
 * code of "0" counting as success, and the results go into the TENEImplInterface_NGWDM picked in
 * the constructor. initNEData runs after login, reads boards and alarms, and registers the element
 * for periodic queryBoard calls; afterLogoutNE and deleteNE undo that state. V8 hosts take
 * separate paths through OSGi services or the alarm service, throttled per element by a static
 * timestamp table shared by all instances.
 */
package com.huawei.nglct.nemgr.ngwdm;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEAlarmAnalyse;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.model.AlmFBKeyType;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TENgwdmDynPortConfigurationDataCache;
import com.huawei.nglct.nelist.model.TEPortIndex;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.alarm.TEParseAlarmParam;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TELCTNEImpl;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.nemgr.cache.impl.TEV8AttrsAdapterForSingle;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.ngwdm.netimesyn.TENESynFileMgr;
import com.huawei.nglct.nemgr.ngwdm.netimesyn.TENESynTimeAutoTask;
import com.huawei.nglct.nemgr.ngwdm.netimesyn.TENESynTimeData;
import com.huawei.nglct.nemgr.ngwdm.netimesyn.TENESynTimeTaskInstance;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.login.QueryPortNameRunnable;
import com.huawei.nglct.util.login.TELoginNEManager;
import com.huawei.nglct.util.login.TEQueryLogicPortByNeRunnable;
import com.huawei.nglct.util.login.TEQueryLogicPortRunnable;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.basemoadapter.service.IMODynAttrsService;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * NGWDM网元的网络层实现类，负责单板、子架、告警等数据的查询与同步.
 */
public class TENE_NGWDM extends TELCTNEImpl {
    /**
     * Class-wide table shared by every instance. The query type (V8_SHELF or V8_PORT) maps to a
     * map from element ID to the time in milliseconds of that element's last V8 query of that
     * type. The outer map is filled only in the static block; each inner map is locked on its own
     * before it is read or changed.
     */
    private static final Map<Integer, Map<Integer, Long>> STATIC_V8_QUERY_STATUS = new HashMap<Integer, Map<Integer, Long>>();

    /**
     * Key of the inner map that throttles V8 subrack queries in handleSubrackQuery.
     */
    private static final int V8_SHELF = 0;

    /**
     * Key of the inner map that throttles the V8 element-wide logical-port request in
     * queryLogicPort.
     */
    private static final int V8_PORT = 1;

    /**
     * Minimum gap between two V8 queries of one type for one element: 30 × 60 × 1000 = 1,800,000
     * ms, which is 30 minutes.
     */
    private static final int V8_TIMEOUT = 30 * 60 * 1000;

    private static final int TIME_OUT_HISTORY = 60;

    /**
     * Function-block type that, like FB_OTHER and -1, turns an alarm into a board alarm with port
     * and path 0 (for current alarms only when the port is not a simple-mode port).
     */
    private static final int FB_PANEL = 53;

    /**
     * Function-block type that is also the starting value of fucBlock; when the alarm cache
     * answers it for a port with no path, the lookup is retried with path 1.
     */
    private static final int FB_OTHER = 30;

    /**
     * Same value as the byte queryBoardPGState writes through setDpsStatus for the standby slot of
     * a protection group.
     */
    private static final int BOARD_STANDBY = 1;

    /**
     * Same value as the byte queryBoardPGState writes through setDpsStatus for the working slot of
     * a protection group.
     */
    private static final int BOARD_MAIN = 0;

    /**
     * Same value as the port field that marks a board-level entry: getPortIndexForV8 keeps only
     * positions with "255" in the third field, and current or history alarms on port 255 become
     * board alarms.
     */
    private static final int NO_PORT_FLAG = 255;

    /**
     * Returns true, and records now as the last query time, only when this element has an entry
     * for the type and that entry is more than V8_TIMEOUT old or lies in the future after a clock
     * change. The 0 seeded by addNeForStatusMap makes the first check after initNEData pass; an
     * element without an entry, as after deleteNE, gets false. Example: mark at 10:00 and a call
     * at 10:20 give a gap of 1,200,000 ms, so false; a call at 10:31 gives 1,860,000 ms, so true
     * and the mark moves to 10:31.
     */
    private boolean isV8NeedQuery(int queryType) {
        Map<Integer, Long> map = STATIC_V8_QUERY_STATUS.get(queryType);
        boolean result = false;
        // Locking the inner map makes read, compare and write one step, so two threads polling the
        // same element cannot both get true for the same window.
        synchronized (map) {
            Long mark = map.get(neID);
            if (mark != null) {
                long nowTime = new Date().getTime();
                long eq = nowTime - mark.longValue();
                if (eq > V8_TIMEOUT || eq < 0) {
                    map.put(neID, nowTime);
                    result = true;
                }
            }
        }
        return result;

    }

    /**
     * Seeds a 0 timestamp for this element in each type's map and leaves an existing mark
     * untouched, so the first V8 check after login passes the timeout test.
     */
    private void addNeForStatusMap() {
        for (Map<Integer, Long> map : STATIC_V8_QUERY_STATUS.values()) {
            synchronized (map) {
                if (!map.containsKey(neID)) {
                    map.put(neID, 0L);
                }
            }
        }
    }

    /**
     * Drops this element from each type's map; isV8NeedQuery then returns false for it until
     * addNeForStatusMap runs again.
     */
    private void removeNeFromStatusMap() {
        for (Map<Integer, Long> map : STATIC_V8_QUERY_STATUS.values()) {
            synchronized (map) {
                if (map.containsKey(neID)) {
                    map.remove(neID);
                }
            }
        }
    }

    /**
     * Lock that serializes the V8 alarm paths of this element: queryV8Alarm,
     * delV8AlarmqueryV8Alarm and queryV8HistoryAlarm. The non-V8 alarm paths do not take it.
     */
    private Object alarmLock = new Object();

    static {
        // Both type maps exist before any instance is built, so STATIC_V8_QUERY_STATUS.get returns
        // a map for V8_SHELF and V8_PORT and the synchronized blocks have an object to lock.
        STATIC_V8_QUERY_STATUS.put(V8_SHELF, new HashMap<Integer, Long>());
        STATIC_V8_QUERY_STATUS.put(V8_PORT, new HashMap<Integer, Long>());
    }

    /**
     * 修改单板的时间，用于单板配置的定时刷新使用
     */
    public void setLastBoardModifyTime() {
        // Stores the current wall-clock time; isCanUpdateBoardList compares against it to hold
        // back board list updates right after a local change.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        neImplInterface.setLastBoardModifyTime(System.currentTimeMillis());
    }

    /**
     * 判断是否可更新网元单板列表，用于控制本地修改与定时查询的冲突问题
     */
    public boolean isCanUpdateBoardList() {
        // The hold-back applies only in single-element status when the other TESysManagerBean flag
        // checked here is 0; in every other mode the method returns true.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()
                && 0 == TESysManagerBean.getInstance().getM2000()) {
            TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
            // The last local change must be more than 1.5 board query periods old. Example: a
            // 60,000 ms period gives a 90,000 ms window, so a change 80 s ago blocks the update
            // and one 100 s ago allows it. Math.abs keeps a backwards clock jump larger than the
            // window from blocking updates.
            return (Math.abs(System.currentTimeMillis() - neImplInterface.getLastBoardModifyTime()) > 1.5 * neImplInterface
                    .getBoardQueryPeriod());
        }
        return true;
    }
    /** 
     *  构造函数
     */
    public TENE_NGWDM() {
        // Picks the backing store by system status: any status other than single-element gets
        // TENEInterImpl_NGWDM, single status gets TENESingleImpl_NGWDM. Other methods reach their
        // lists through this object cast to TENEImplInterface_NGWDM, and the inter-element hooks
        // at the end cast it to TENEInterImpl.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            setNeImplInterface(new TENEInterImpl_NGWDM(neID));
        } else {
            setNeImplInterface(new TENESingleImpl_NGWDM(neID));
        }
    }

    /**
     * 该函数在网元注销登录之后执行，完成清除内存动作.
     */
    public void afterLogoutNE() {
        // Undoes what initNEData set up: the alarm cache is emptied, the element leaves the
        // periodic query manager, the statistics are zeroed with top level -1 (the value
        // getCurTopLevelAlm reports before login), the schedule flag is cleared, and any time-sync
        // Timer is cancelled.
        TENEImplInterface_NGWDM neImpl = (TENEImplInterface_NGWDM) getNeImplInterface();

        // 清空告警实时查询缓存队列
        Vector alarmList = neImpl.getAlarmList();
        // The alarm Vector is cleared in place, so any holder of the same Vector sees it empty.
        if ((alarmList != null) && (!alarmList.isEmpty())) {
            alarmList.clear();
        }

        // 从NE查询队列中删除该网元
        TELoginNEManager.getInstance().removeNe(this);

        // 清空告警统计信息
        TENEAlarmAnalyse alarmAnalyse = neImpl.getAlarmAnalyse();
        // Counts are reset one by one on the stored analysis object instead of replacing it.
        alarmAnalyse.setExigenceAlmCount(0);
        alarmAnalyse.setPrimaryAlmCount(0);
        alarmAnalyse.setSecondaryAlmCount(0);
        alarmAnalyse.setPromptAlmCount(0);
        alarmAnalyse.setTopAlmLevel(-1);

        // 设置查询定时器状态为false
        neImpl.setSchedule(false);

        // 关闭网元时间同步
        TENESynTimeTaskInstance instance = TENESynTimeTaskInstance.getInstance();
        // Cancelling the Timer stops the fixed-rate sync task; removing the entry lets initNEData
        // register a new Timer on the next login.
        Timer task = instance.getTaskInstanceByNeId(neID);
        if (task != null) {
            task.cancel();
            instance.removeInstanceByNeId(neID);
        }

    }

    /**
     * 建表函数，主要完成查单板表和查告警表，同时将网元注册到定时查询.
     */
    public void initNEData() {
        // 初始化单板信息
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        // A new alarm object-type manager per login; queryAlarm and queryHistoryAlarm resolve
        // objType codes through it, so it has to exist before queryAlarm is called below.
        neImplInterface.setObjTypeMgr(new TEAlmObjTypeMgr(neID));

        // Seeds the V8 throttle maps before queryBoard, whose subrack and logical-port steps call
        // isV8NeedQuery.
        addNeForStatusMap();
        // 查询单板
        queryBoard();

        // 初始化告警适配缓存
        TEAlarmAdapterCache.getInstatce().initData(neID);

        // 查告警
        if ((TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
            && (!TESysManagerBean.getInstance().isV8Ver(getHostVersion()))) {
            // Current alarms are read here only in single-element status on non-V8 hosts; other
            // modes skip this first read.
            queryAlarm();
        }

        // 判断是否已注册定时查询
        if (!neImplInterface.isSchedule()) {
            // 将网元注册到查询管理器
            TELoginNEManager.getInstance().registerNe(this);
            // setSchedule(true) below stops a second registration when initNEData runs again while
            // the flag is still set; afterLogoutNE clears it.
            TELogFactory.getNormalLogger().info("NEname: " + getNEName() + " start boardTimerTask ");

            // 网元单板定时查询器已创建,标识位设置成 true
            neImplInterface.setSchedule(true);
        }
        // 网元时间同步
        try {
            // This return leaves the whole method, so outside single-element status the time-zone
            // step at the end is skipped as well.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                return;
            }
            // Saved sync settings for this element; null means none, and the return below also
            // skips the time-zone step.
            final TENESynTimeData synTimeInfo = TENESynFileMgr.getNeSynTimeInfo(neID);
            // 时间同步信息为空
            if (synTimeInfo == null) {
                return;
            }

            // 定时同步
            if ("2".equals(synTimeInfo.getSynMode())) {
                // Mode "2" is the timed mode. Scheduling runs on a new thread that creates its own
                // Timer and registers it with TENESynTimeTaskInstance, which is how afterLogoutNE
                // finds and cancels it.
                Thread synTimeThread = new Thread() {
                    @Override
                    public void run() {
                        Timer timerTask = new Timer();
                        TENESynTimeAutoTask newTask = new TENESynTimeAutoTask(neID);
                        TENESynTimeTaskInstance.getInstance().addInstance(neID, timerTask);
                        // Start time and cycle are parsed inside the thread, so a bad stored value
                        // fails there and is not caught by the catch block of this method.
                        long startTime = Long.parseLong(synTimeInfo.getSynStartDate());
                        // Period in ms is (autoSynCycle + 1) days, computed in long. Example: a
                        // stored cycle of "6" gives 7 × 86,400,000 = 604,800,000 ms.
                        long cycle = ((Long.parseLong(synTimeInfo.getAutoSynCycle())) + 1) * 24 * 3600 * 1000;
                        long currTime = new GregorianCalendar().getTimeInMillis();
                        // A start in the past is moved to the next point on its own grid, so runs
                        // keep the original time of day. Example: start 10 days ago with a 3-day
                        // cycle gives times = 3 and a new start 12 days after the old one, which
                        // is 2 days from now.
                        if (startTime < currTime) {
                            long times = (currTime - startTime) / cycle;
                            startTime += cycle * (times + 1);
                        }
                        // scheduleAtFixedRate measures each interval from the planned start times,
                        // not from the end of the previous run.
                        timerTask.scheduleAtFixedRate(newTask, new Date(startTime), cycle);
                    }
                };
                synTimeThread.start();
            }
        } catch (Exception e) {
            // Failures while reading the settings or starting the thread are logged and setup
            // continues with the time-zone step.
            TELogFactory.getNormalLogger().error("Start NE Time Synchronized Fail!", e);
        }

        // 初始化网元时区和夏令时
        TimeZoneDateBean timeDate = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID);
        // Marks the time-zone data as not yet read, then requests the element's time zone and
        // daylight-saving settings.
        timeDate.setSucceed(false);
        timeDate.getNETimeZone();
    }

    /**
     * Queues logical-port queries on the login manager's request channel instead of running them
     * here. V8 hosts get at most one element-wide request per V8_TIMEOUT; others get one request
     * per board of the cached list whose type the configuration manager marks as a dynamic-port
     * type, which is why queryBoard calls this after setBoardList.
     */
    private void queryLogicPort() {
        // 当设备版本为V8时，按查询间隔由网元级任务查询逻辑端口
        if (TESysManagerBean.getInstance().isV8Ver(getHostVersion())) {
            if (isV8NeedQuery(V8_PORT)) {
                TELoginNEManager.getInstance().getChanel().putRequest(new TEQueryLogicPortByNeRunnable(neID));
            }
            return;
        }
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        // Reads the list queryBoard has just stored, so new dynamic-port boards are included.
        Vector boardList = neImplInterface.getBoardList();
        int size = boardList.size();
        TEBoard board1 = null;
        for (int i = 0; i < size; i++) {
            board1 = (TEBoard) boardList.get(i);
            int boardType = board1.getBoardType();
            if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neID, boardType)) {
                int slotID = board1.getSlotID();
                TELoginNEManager.getInstance().getChanel().putRequest(
                        new TEQueryLogicPortRunnable(neID, slotID, boardType));
            }
        }
    }

    /**
     * Fills port indexes from the V8 device-management "port" query. Only entries whose position
     * splits on '/' into four fields with "255" in the third become indexes; fields one and two
     * become a network-management slot through TEBoardUtil.neToSlotIDNM and field four is the
     * port. Nothing happens when the OSGi service is not registered, the query fails or the result
     * is not a List.
     */
    private void getPortIndexForV8(int devID) {
        BundleContext context = FrameworkUtil.getBundle(Iv8NetconfOperForSingle.class).getBundleContext();
        final ServiceReference ref = context.getServiceReference(Iv8NetconfOperForSingle.class.getName());
        if (ref != null) {
            Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle) context.getService(ref);
            Result<?> qPort = netconfService.sendQueryDevm(devID, "port");
            if (qPort.isSucess()) {
                if (qPort.getResultObj() instanceof List<?>) {
                    List<Map<String, String>> resPort = (List<Map<String, String>>) qPort.getResultObj();
                    for (Map<String, String> map : resPort) {
                        String[] position = map.get("position").split("/");
                        if (position.length == 4 && position[2].equals("255")) {
                            String entVendorType = map.get("entVendorType");
                            // Signal type comes from the vendor-type table; an unmapped vendor
                            // type falls back to 1.
                            Integer sig = TEV8AttrsAdapterForSingle.staticVendorToSignal.get(entVendorType);
                            if (sig == null) {
                                sig = 1;
                            }
                            int slotid = TEBoardUtil.neToSlotIDNM(Integer.parseInt(position[0]), Integer
                                    .parseInt(position[1]));
                            int portid = Integer.parseInt(position[3]);
                            // The index packs slot into the high 16 bits and port into the low
                            // ones: slot 3, port 2 gives 3 × 65,536 + 2 = 196,610. Link level is
                            // fixed at 0 here.
                            long index = slotid * (1 << 16) + portid;
                            int signalType = sig.intValue();
                            TEPortIndex portIndex = new TEPortIndex(index, slotid, portid, signalType, 0);
                            TEConfigurationDataMgr.getInstance().addPortIndex(neID, index, portIndex);
                        }
                    }
                }
            }
        }
    }

    /**
     * 本函数主要从网元上查询单板表，并同步网络层单板表
     */
    public void queryBoard() {
        // Refreshes boards with one batch: subrack commands when the version allows and the host
        // is not V8, then logical boards, physical boards, element name and, in integration
        // status, node ID. After the send, results are handled as subracks, logical boards, extra
        // board attributes or node ID depending on status, the board list swap with logical-port
        // queries, physical boards with sub-cards, and finally the name. A failed send leaves
        // every cached list as it was.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        // 根据客户端最后一次刷新时间判断是否能刷新单板列表
        if (!isCanUpdateBoardList()) {
            // The whole refresh is skipped while a recent local change is still inside its
            // hold-back window.
            return;
        }

        boolean querySucc = false;
        Operation oper = null;
        ArrayList operationList = new ArrayList();
        try {
            // 支持多子架的查询
            long neVersion = convertIntVersion(getHostVersion());
            if (isSupportQuerySubrackVer(neImplInterface, neVersion)) {
                if (!TESysManagerBean.getInstance().isV8Ver(getHostVersion())) {
                    // 为了向下兼容先拿原子命令
                    oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SHELF_V2");
                    if (oper == null) { // 若原子命令读取不成功则读原子命令的前一版本
                        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SHELF");
                    }
                    if (oper != null) {
                        // A clone is queued, so the reply is written into this batch's object
                        // rather than the one the factory returned.
                        operationList.add(oper.clone());
                    }
                    oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PHYSHELF_V2");
                    if (oper == null) { // 若原子命令读取不成功则读原子命令的前一版本
                        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PHYSHELF");
                    }
                    if (oper != null) {
                        operationList.add(oper.clone());
                    }
                }
            }
            // These commands are not null-checked: a null from the factory makes clone throw, the
            // catch below logs it, and the batch is sent with whatever was added before.
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_BD");
            operationList.add(oper.clone());
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PHY_BD");
            operationList.add(oper.clone());
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_NE_NAMEEX");
            operationList.add(oper.clone());
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ION_NBASE_GET_NODE_ID");
                operationList.add(oper.clone());
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TENE_NGWDM.queryBoard() fail!", e);
        }
        // One send for the whole batch with a timeout value of 10; a non-zero retCode ends the
        // refresh without touching cached data.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
        // 网元查表失败，不做任何处理；
        if (result.retCode != 0) {
            TELogFactory.getNormalLogger().info("query board fail,the errorCode is " + result.retCode);
            return;
        }
        // Subracks come first; handleSubrackQuery reads only the shelf commands of this batch and
        // sends its own follow-up memo queries.
        handleSubrackQuery(operationList);

        // 存放当前查询到的,后续还要将新版本单板增加PG(运行状态),子卡信息
        Map<String, TEBoard> queryboardMap = new HashMap<String, TEBoard>();
        // 临时存放板卡信息
        List<TEBoard> tmpBoardList = new ArrayList<TEBoard>();
        // 处理NSCMD_CFG_GET_BD
        querySucc = handleBDQuery(operationList, queryboardMap, tmpBoardList);
        /*
         * 以下补充单板模式、保护状态、远环及子卡信息
         */
        Map<String, List<TESubBoard>> physubcardMap = null;
        // The extra board attributes need more round trips and are fetched only in single-element
        // status; in other modes the node ID from this batch is stored instead. querySubCard's
        // physical result feeds handlePHYBDQuery further down, so it must run first.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            // 查询单板模式(NSCMD_CFG_GET_SUBBDTYPE)
            queryBoardMode(queryboardMap, tmpBoardList);

            // 1.查询PG保护状态
            queryBoardPGState(queryboardMap);

            // 2.查询NGWDM板卡远环属性
            queryBoardLoopback_NGWDM(queryboardMap, tmpBoardList);

            // 3.查询SDH单板远环属性
            queryBoardLoopback_SDH(queryboardMap, tmpBoardList);

            // 4.查询子卡[逻辑、 物理]
            physubcardMap = querySubCard(queryboardMap, tmpBoardList);
            // Rebuilds this element's port index table; it clears the old table even on V8 hosts,
            // where it then sends nothing.
            queryPortIndex();
        } else {
            handleQueryNodeId(operationList);
        }

        // Only a successful board read replaces the list; otherwise the old list and the update
        // flag stay as they were.
        if (querySucc) {
            // 取出以前的单板列表
            Vector boardList = neImplInterface.getBoardList();
            // 检查单板状态是否有改变，有改变需要刷新客户端的单板视图
            if (queryboardMap.size() == boardList.size()) {
                int i = 0;
                int len = boardList.size();
                for (i = 0; i < len; i++) {
                    TEBoard board1 = (TEBoard) boardList.get(i);
                    if (!queryboardMap.containsValue(board1)) {
                        // 单板状态有改变，需要刷新客户端的单板视图
                        setBoardUpdateFlag(true);
                        break;
                    }
                }
                // i reaches len only when the loop ran to the end without a break, meaning no
                // difference was found.
                if (i >= len) {
                    setBoardUpdateFlag(false);
                }
            } else {
                // 单板状态有改变，需要刷新客户端的单板视图
                setBoardUpdateFlag(true);
            }

            // 更新单板列表
            Vector tmpBoardVec = new Vector();
            Iterator iter = queryboardMap.values().iterator();
            while (iter.hasNext()) {
                tmpBoardVec.add((TEBoard) iter.next());
            }
            // Checked again because the queries above can take long enough for a local change to
            // land in between; when one did, the new list is not stored.
            if (true == isCanUpdateBoardList()) {
                // Sorted by TEBoard's natural ordering before it replaces the cached list.
                Collections.sort(tmpBoardVec);
                setBoardList(tmpBoardVec);
            }
            // Runs against the freshly stored list, so the boards just found get their
            // logical-port queries.
            queryLogicPort();

        }
        // The boards are already in the new list; clearing the map only drops the slot index.
        queryboardMap.clear();
        // 处理NSCMD_CFG_GET_PHY_BD
        Vector newPhyBoardList = new Vector();
        // Physical boards are rebuilt after any successful send, even when no logical board output
        // succeeded; physubcardMap is null outside single-element status or when sub-card queries
        // were skipped.
        handlePHYBDQuery(operationList, newPhyBoardList, physubcardMap);
        setPhyBoardList(newPhyBoardList);

        // 处理查网元名称的命令
        handleQueryNEName(operationList);
    }

    /**
     * Queues a slot-addressed logical and physical sub-card query for each board whose type
     * supports sub-cards, after clearing that board's sub-card list so results do not pile up
     * across refreshes. Returns the physical sub-cards grouped by slot string, or null when either
     * command is unknown to the element, no board supports sub-cards, or the send fails.
     */
    private Map<String, List<TESubBoard>> querySubCard(Map<String, TEBoard> queryboardMap, List<TEBoard> boardList) {
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SUBBD_GET_WBID");
        Operation phyoper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SUBBD_GET_PHY_WBID");
        if (null == oper || null == phyoper) {
            return null;
        }
        TEBoard board = null;
        Map<String, List<TESubBoard>> physubcardMap = null;
        List<Operation> operationList = new ArrayList<Operation>();
        for (int i = 0, len = boardList.size(); i < len; ++i) {
            board = boardList.get(i);
            if (TEBoardConfigurationDataMgr.getInstance().isSupportSubCard(board.getBoardType())) {
                if (null != board.getSubBoardList() && !board.getSubBoardList().isEmpty()) {
                    board.getSubBoardList().clear();
                }
                // The two templates are reused: the slot is written into each template and a clone
                // is queued, so every queued command keeps its own slot.
                oper.getInput().setPartValue("slotid", String.valueOf(board.getSlotID()));
                phyoper.getInput().setPartValue("slotid", String.valueOf(board.getSlotID()));
                operationList.add((Operation) oper.clone());
                operationList.add((Operation) phyoper.clone());
            }
        }

        // 发送查询子卡列表的命令
        if (operationList.isEmpty()) {
            return physubcardMap;
        }
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);

        if (result.retCode == 0) {

            // 处理NSCMD_CFG_SUBBD_GET_WBID
            processSubBoard(operationList, "NSCMD_CFG_SUBBD_GET_WBID", queryboardMap);

            // 处理NSCMD_CFG_SUBBD_GET_PHY_WBID
            physubcardMap = processSubBoard(operationList, "NSCMD_CFG_SUBBD_GET_PHY_WBID", queryboardMap);
        }
        return physubcardMap;
    }

    /**
     * Versions equal to or above the implementation's threshold support subrack queries; the
     * method is protected, so a subclass can change the rule.
     */
    protected boolean isSupportQuerySubrackVer(TENEImplInterface_NGWDM neImplInterface, long neVersion) {
        return neVersion >= neImplInterface.getSUPPORT_QUERY_SUBRACK_VER();
    }

    /**
     * 查询单板模式
     * 
     * @param queryboardMap 未填充模式的单板列表
     * @param boardList 待查询的单板列表
     */
    private void queryBoardMode(Map<String, TEBoard> queryboardMap, List<TEBoard> boardList) {
        // Asks each board that supports W32BD_ATTR_SUBBDTYPE for its mode and copies the value to
        // the board of the same slot in queryboardMap; boards whose reply failed keep the mode
        // they were built with.
        Operation operSubBDType = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SUBBDTYPE");
        if (null == operSubBDType) {
            return;
        }

        if (null == boardList || boardList.isEmpty()) {
            return;
        }
        // 获取支持查询子卡模式的属性W32BD_ATTR_SUBBDTYPE支持的板卡列表
        List<TEBoard> supportBoardList = TEGenCfgCommon.getAttrSupportCPs(neID, "W32BD_ATTR_SUBBDTYPE", boardList);
        // 防止发送无效命令
        List<Operation> operationList = new ArrayList<Operation>(supportBoardList.size());
        for (int i = 0, len = supportBoardList.size(); i < len; ++i) {
            // The slot is written into the shared template before each clone, so each queued
            // command carries its own slot.
            operSubBDType.getInput().setPartValue("slotid", String.valueOf(supportBoardList.get(i).getSlotID()));
            operationList.add((Operation) operSubBDType.clone());

        }

        // 发送命令
        if (operationList.isEmpty()) {
            return;
        }
        // 防止发送无效命令
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);

        if (result.retCode == 0) // 下发成功;
        {
            int operCount = operationList.size();
            for (int i = 0; i < operCount; ++i) {
                Operation tempOper = operationList.get(i);
                Output output = tempOper.getOutput(0);
                String slotid = tempOper.getInput().getPartValue("slotid");
                // Only the first output and its first fault are checked; the slot comes from the
                // command's own input, which is also the key format of queryboardMap.
                if (output.getFault(0).getCode().equals("0")) {
                    TEBoard tempBoard = (TEBoard) queryboardMap.get(slotid);
                    if (tempBoard != null) {
                        tempBoard.setBoardMode(Integer.parseInt(output.getPartValue("W32BD_ATTR_SUBBDTYPE")));
                        // Pushes the new mode to the model service, which wants subrack and slot
                        // separately, so the combined slot number is split by TEBoardUtil in the
                        // helper.
                        updateBdModeForV8Model(neID, Integer.parseInt(slotid), tempBoard.getBoardMode());
                    }
                }
            }
        }
    }

    /**
     * Looks up IMODynAttrsService through OSGi and passes it the mode change; nothing happens when
     * the bundle has no context or the service is not registered.
     */
    private void updateBdModeForV8Model(int devID, int bigSlot, int bdmode) {
        BundleContext context = FrameworkUtil.getBundle(TENE_NGWDM.class).getBundleContext();
        if (null != context) {
            final ServiceReference ref = context.getServiceReference(IMODynAttrsService.class.getName());
            if (ref != null) {
                IMODynAttrsService service = (IMODynAttrsService) context.getService(ref);
                service.bdmodeChangeNotify(devID, TEBoardUtil.getSubrackIDFromSlot(bigSlot), TEBoardUtil
                        .getSlotIDFromSlot(bigSlot), bdmode);
            }
        }
    }

    /**
     * 处理保护组状态，并更新到单板tempBoard中
     * 
     * @param queryboardMap 未填充保护状态的单板列表
     */
    private void queryBoardPGState(Map<String, TEBoard> queryboardMap) {
        // Two round trips: the first lists protection groups with their main and backup slots, the
        // second asks the state of each group that listed successfully. dpsStateMap then maps
        // group ID to the slot string of the working board, with "0" meaning no working board.
        Operation operDPS = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_DPS_PG");
        Operation operState = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_DPS_STATE");

        if (null == operDPS || null == operState) {
            return;
        }
        List<Operation> operationListPg = new ArrayList<Operation>();
        operationListPg.add(operDPS);
        Map<String, String> dpsStateMap = new HashMap<String, String>();
        // The group list is sent alone because the state queries need its group IDs.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationListPg, 10);
        if (result.retCode == 0) { // 下发成功;
            Output[] outputArrPG = operationListPg.get(0).getOutput();
            List<Operation> tempOperList = new ArrayList<Operation>(outputArrPG.length);
            for (int j = 0, len = outputArrPG.length; j < len; ++j) {
                Output output = outputArrPG[j];
                Fault[] faultArr = output.getFault();
                // Only successfully listed groups get a state query; the template's groupID is set
                // before each clone.
                if (faultArr[0].getCode().equals("0")) {
                    String groupID = output.getPartValue("groupID");
                    operState.getInput().getPart("groupID").setValue(groupID);
                    tempOperList.add((Operation) operState.clone());
                }
            }
            if (!tempOperList.isEmpty()) {
                OperationResult tempResult = TENECommMgr.getInstance().sendCommand(neID, tempOperList, 10);
                if (tempResult.retCode == 0) // 下发成功;
                {
                    int operLen = tempOperList.size();
                    for (int operIndex = 0; operIndex < operLen; ++operIndex) {
                        Output[] outputDPSStateArr = tempOperList.get(operIndex).getOutput();
                        for (int arrIndex = 0; arrIndex < outputDPSStateArr.length; ++arrIndex) {
                            Fault[] f = outputDPSStateArr[arrIndex].getFault();
                            String errorCode = f[0].getCode();
                            // A failed state reply with one of these four codes records "0" for
                            // the group; other failures leave the group without an entry.
                            if (!errorCode.equals("0")) {
                                // 以下错误码按无工作板处理
                                if (errorCode.equals(String.valueOf(0x9A3E))
                                        || errorCode.equals(String.valueOf(0x97F3))
                                        || errorCode.equals(String.valueOf(0x9706))
                                        || errorCode.equals(String.valueOf(0x41020008))) {
                                    dpsStateMap.put(tempOperList.get(operIndex).getInput().getPartValue("groupID"), "0");
                                }
                            } else { // 查询成功。
                                String workBoard = outputDPSStateArr[arrIndex].getPartValue("workBoard");
                                String groupID = outputDPSStateArr[arrIndex].getPartValue("groupID");
                                // A working-board value of null or "0" is not recorded, so the
                                // group is handled like one without an entry below.
                                if (workBoard != null && !"0".equals(workBoard)
                                        && groupID != null) {
                                    dpsStateMap.put(groupID, workBoard);
                                }
                            }
                        }
                    }
                }
            }

            // 设置保护状态到单板
            for (int j = 0, len = outputArrPG.length; j < len; ++j) {
                Output output = outputArrPG[j];
                Fault[] faultArr = output.getFault();
                if (faultArr[0].getCode().equals("0")) // 查询PG成功
                {
                    String groupID = output.getPartValue("groupID");
                    // Example: group 5 lists main "2" and backup "3". A state of "3" marks slot 2
                    // standby (1) and slot 3 working (0). Any other state, including none, marks
                    // slot 3 standby, and slot 2 working unless the state is "0".
                    String workBoard = dpsStateMap.get(groupID);
                    String backupSlotNo = output.getPartValue("backupSlotNo");
                    String mainSlotNo = output.getPartValue("mainSlotNo");
                    // 备槽位为工作板
                    if (workBoard != null && !"0".equals(workBoard)
                            && workBoard.equals(backupSlotNo)) {
                        // 主槽位备用
                        TEBoard mainBoard = queryboardMap.get(mainSlotNo);
                        // Slots not returned by the board query are not in the map and are
                        // skipped.
                        if (null != mainBoard) {
                            mainBoard.setDpsStatus((byte) 1);
                        }
                        TEBoard tempObj = queryboardMap.get(backupSlotNo);
                        if (null != tempObj) {
                            // 备槽位主用
                            tempObj.setDpsStatus((byte) 0);
                        }

                    } else // 主槽位为工作板
                    {
                        // 备槽位备用
                        TEBoard tempObj = queryboardMap.get(backupSlotNo);
                        if (null != tempObj) {
                            tempObj.setDpsStatus((byte) 1);
                        }

                        // 主槽位主用
                        tempObj = queryboardMap.get(mainSlotNo);
                        // With a recorded "0" the main slot keeps the status it was built with.
                        if (!"0".equals(workBoard) && null != tempObj) {
                            tempObj.setDpsStatus((byte) 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * 查询NGWDM板卡远环属性
     * 
     * @param queryboardMap 未填充远环信息的单板列表
     * @param boardList 待查询的单板列表
     */
    private void queryBoardLoopback_NGWDM(Map<String, TEBoard> queryboardMap, List<TEBoard> boardList) {
        // Marks a board as looped (setBoardLoop(1)) when any output of its W32PORT_ATTR_LOOPBACK
        // query reports "1" or "2". A board is never set back to 0 here.
        Operation operLoop = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_LOOP_WDM");
        if (null == operLoop) {
            return;
        }

        if (null == boardList || boardList.isEmpty()) {
            return;
        }

        // 获取支持查询远环的CP列表
        List<TEBoard> supportBoardList = TEGenCfgCommon.getAttrSupportCPs(neID, "W32PORT_ATTR_LOOPBACK", boardList);
        // 防止发送无效命令
        List<Operation> operationListLoop = new ArrayList<Operation>(supportBoardList.size());
        for (int i = 0, len = supportBoardList.size(); i < len; ++i) {
            // Part 0 of the template input carries the slot; one clone is queued per supporting
            // board.
            operLoop.getInput().getPart(0).setValue(String.valueOf(supportBoardList.get(i).getSlotID()));
            operationListLoop.add((Operation) operLoop.clone());
        }

        // 发送命令
        if (!operationListLoop.isEmpty()) {
            OperationResult loopResult = TENECommMgr.getInstance().sendCommand(neID, operationListLoop, 10);
            if (loopResult.retCode == 0) // 下发成功;
            {
                int operCount = operationListLoop.size();
                for (int i = 0; i < operCount; ++i) {
                    Output[] outputArrLoop = operationListLoop.get(i).getOutput();
                    Input inputArrLoop = operationListLoop.get(i).getInput();
                    // The slot is read back from the command's input, which matches the string
                    // keys of queryboardMap.
                    String inputSlotid = inputArrLoop.getPart(0).getValue();
                    boolean loopState = false;
                    // loopState ends the scan of this command's outputs after the first looped
                    // port, since one hit is enough to mark the board.
                    for (int j = 0, outputLen = outputArrLoop.length; j < outputLen && !loopState; ++j) {
                        Output output = outputArrLoop[j];
                        if (output.getFault()[0].getCode().equals("0")) {
                            String value = output.getPartValue("W32PORT_ATTR_LOOPBACK");
                            if ("1".equals(value) || "2".equals(value)) {
                                TEBoard tempBoard = (TEBoard) queryboardMap.get(inputSlotid);
                                if (tempBoard != null) {
                                    tempBoard.setBoardLoop(1);
                                    loopState = true;
                                }
                            }
                        }
                    }
                }
            } // 结束判断命令执行成功
        }
    }

    /**
     * 查询SDH单板远环属性
     * 
     * @param queryboardMap 未填充远环信息的单板列表
     * @param boardList 待查询的单板列表
     */
    private void queryBoardLoopback_SDH(Map<String, TEBoard> queryboardMap, List<TEBoard> boardList) {
        // Collects four kinds of loopback queries into one batch: optical port loopback per
        // supported port, PDH path loopback per configured port and path, VC4 path loopback per
        // configured port and path, and the extra VC4 list from getQueryVC4LoopbackList. A board
        // is marked looped when any reply for its slot has "1" or "2" in its last output part. The
        // method returns early only when all three templates are unknown.
        Operation operLoop = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_OPTICALLOOP");
        Operation operPathLoop = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PATH_LOOP");
        Operation operPdhPathLoop = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PATH_LOOP_WBID");
        if (null == operLoop && null == operPathLoop && null == operPdhPathLoop) {
            return;
        }

        if (null == boardList || boardList.isEmpty()) {
            return;
        }
        int len;
        // 查SDH单板远环属性支持的单板
        List<TEBoard> supportBoardList = TEGenCfgCommon.getAttrSupportCPs(neID, "SDHVC4_ATTR_OPTICALLOOPBACK",
                boardList);
        // 防止发送无效命令
        List<Operation> operationListLoop = new ArrayList<Operation>();
        // 查询光接口远环
        if (null != operLoop) {
            len = supportBoardList.size();
            for (int i = 0; i < len; ++i) {
                TEBoard bd = supportBoardList.get(i);
                int tSlotID = bd.getSlotID();

                List<Integer> portList = TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(neID,
                        "SDHVC4_ATTR_OPTICALLOOPBACK", bd.getBoardType());

                // Part 0 holds the slot and part 2 the port; one clone is queued per port listed
                // for the board type in TEGenCfgDataMgr.
                operLoop.getInput().getPart(0).setValue(String.valueOf(tSlotID));
                for (Integer port : portList) {
                    operLoop.getInput().getPart(2).setValue(String.valueOf(port));
                    operationListLoop.add((Operation) operLoop.clone());
                }

            }
        }

        // 查询PDH通道远环模式
        if (null != operPdhPathLoop) {
            // 通道远环属性支持板卡类别
            supportBoardList = TEGenCfgCommon.getAttrSupportCPs(neID, "PDHPATH_ATTR_LOOPBACKMODE", boardList);
            len = supportBoardList.size();
            for (int i = 0; i < len; ++i) {
                // 设置单板
                operPdhPathLoop.getInput().getPart(0).setValue(Integer.toString(supportBoardList.get(i).getSlotID()));

                // 根据板卡类型得到属性支持的端口及通道
                ArrayList portList = TEGenCfgDataMgr.getInstance().getGenCfgMode(supportBoardList.get(i).getBoardType())
                        .getAttrFromId("PDHPATH_ATTR_LOOPBACKMODE").getPortList();
                // With no port list configured for the attribute, a single query with part 2 set
                // to "1" is queued for the board.
                if (null != portList && !portList.isEmpty()) {
                    for (int j = 0, portLen = portList.size(); j < portLen; ++j) {
                        // 设置端口
                        operPdhPathLoop.getInput().getPart("port").setValue(
                                Integer.toString(((TEGenCfgPortAttribute) portList.get(j)).getPort()));
                        operPdhPathLoop.getInput().getPart("path").setValue(
                                Integer.toString(((TEGenCfgPortAttribute) portList.get(j)).getPath()));
                        operationListLoop.add((Operation) operPdhPathLoop.clone());
                    }
                } else {
                    // 默认端口为1
                    operPdhPathLoop.getInput().getPart(2).setValue("1");
                    operationListLoop.add((Operation) operPdhPathLoop.clone());
                }
            }
        }

        // 查询路径远环模式(VC4及以下)
        if (null != operPathLoop) {
            // VC4通道属性支持板卡类别
            supportBoardList = TEGenCfgCommon.getAttrSupportCPs(neID, "SDHVC4_ATTR_LOOPBACK", boardList);
            for (int i = 0, len0 = supportBoardList.size(); i < len0; ++i) {
                // 设置单板
                operPathLoop.getInput().getPart(0).setValue(Integer.toString(supportBoardList.get(i).getSlotID()));

                // 根据板卡类型得到属性支持的端口及通道
                ArrayList portList = TEGenCfgDataMgr.getInstance().getGenCfgMode(supportBoardList.get(i).getBoardType())
                        .getAttrFromId("SDHVC4_ATTR_LOOPBACK").getPortList();

                // With no configured ports the board still gets one query with part 2 set to "1".
                if (null != portList && !portList.isEmpty()) {
                    for (int j = 0, len1 = portList.size(); j < len1; ++j) {
                        // 设置端口
                        operPathLoop.getInput().getPart("port").setValue(
                                Integer.toString(((TEGenCfgPortAttribute) portList.get(j)).getPort()));
                        operPathLoop.getInput().getPart("path").setValue(
                                Integer.toString(((TEGenCfgPortAttribute) portList.get(j)).getPath()));
                        operationListLoop.add((Operation) operPathLoop.clone());
                    }
                } else {
                    // 默认端口为1
                    operPathLoop.getInput().getPart(2).setValue("1");
                    operationListLoop.add((Operation) operPathLoop.clone());
                }
            }
        }
        // Adds one VC4 path query per configured port, with only the port changed, for ports that
        // carry several VC4s.
        operationListLoop.addAll(getQueryVC4LoopbackList(boardList));
        // 发送命令
        if (!operationListLoop.isEmpty()) {
            // 将查询结果设置到单板tempBoard
            OperationResult loopResult = TENECommMgr.getInstance().sendCommand(neID, operationListLoop, 10);
            if (loopResult.retCode == 0) // 下发成功;
            {

                for (int i = 0, len0 = operationListLoop.size(); i < len0; ++i) {
                    // 获取OUTPUT
                    Output[] outputArrLoop = operationListLoop.get(i).getOutput();
                    Input inputArrLoop = operationListLoop.get(i).getInput();

                    String inputSlotid = inputArrLoop.getPart(0).getValue();
                    boolean loopState = false;
                    for (int j = 0, outputLen = outputArrLoop.length; j < outputLen && !loopState; ++j) {
                        Output output = outputArrLoop[j];
                        if (output.getFault()[0].getCode().equals("0")) {
                            // The loopback value is taken from the last output part, which lets
                            // one loop read the replies of all four command kinds.
                            String value = output.getPart(output.getPartCount() - 1).getValue();
                            if ("1".equals(value) || "2".equals(value)) {
                                TEBoard tempBoard = queryboardMap.get(inputSlotid);
                                if (tempBoard != null) {
                                    tempBoard.setBoardLoop(1);
                                    loopState = true;
                                }
                            }
                        }
                    }
                }
            } // 结束判断命令执行成功
        }
    }

    /**
     * 查询物理板卡VC4以下通道远环列表,主要处理一个端口对应多个VC4的情况
     * 
     * @param tmpBoardList 板卡列表
     * @return 远环查询命令列表
     */
    @SuppressWarnings("rawtypes")
    private List<Operation> getQueryVC4LoopbackList(List<TEBoard> tmpBoardList) {
        // Builds, without sending, one NSCMD_CFG_GET_PATH_LOOP per configured SDHVC4_ATTR_LOOPBACK
        // port of each supporting board, or a single port-1 query when none is configured. Returns
        // an empty list when the command is unknown or no board supports the attribute; the caller
        // sends the result inside its own batch.
        Operation operVC4PathLoop = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PATH_LOOP");
        List<Operation> operationListLoop = new ArrayList<Operation>();

        // VC4通道属性支持板卡类别
        List<TEBoard> supportBoardList = TEGenCfgDataMgr.getInstance().getAttrSupportCPs(neID,
                "SDHVC4_ATTR_LOOPBACK", (ArrayList) tmpBoardList);
        // 命令字为空或板卡列表为空，返回空列表
        if (operVC4PathLoop == null || supportBoardList.isEmpty()) {
            supportBoardList.clear();
            return operationListLoop;
        }

        // 构造各单板的查询命令
        for (int i = 0, len0 = supportBoardList.size(); i < len0; ++i) {
            // 设置单板
            operVC4PathLoop.getInput().getPart(0).setValue(Integer.toString(supportBoardList.get(i).getSlotID()));
            // 查询TEGenCfgDataMgr缓存，根据boardType和属性ID获取对应的attr对象
            ArrayList portList = TEGenCfgDataMgr.getInstance().getGenCfgMode(supportBoardList.get(i).getBoardType())
                    .getAttrFromId("SDHVC4_ATTR_LOOPBACK").getPortList();

            // 配置表中配置了该板卡属性端口
            if (null != portList && !portList.isEmpty()) {
                for (int j = 0, len1 = portList.size(); j < len1; ++j) {
                    // 设置端口
                    operVC4PathLoop.getInput().getPart(2).setValue(
                            Integer.toString(((TEGenCfgPortAttribute) portList.get(j)).getPort()));
                    operationListLoop.add((Operation) operVC4PathLoop.clone());
                }
            } else {
                // 默认端口1
                operVC4PathLoop.getInput().getPart(2).setValue("1");
                operationListLoop.add((Operation) operVC4PathLoop.clone());
            }
        }
        supportBoardList.clear();
        return operationListLoop;
    }

    /**
     * 处理查询到的子卡信息
     * 
     * @param operationList 子卡查询结果
     * @param subOperationName 要处理的子卡查询命令名
     * @param queryboardMap 单板列表
     * @return Map<String, List<TESubBoard>> 按槽位分组的子卡列表
     */
    private Map<String, List<TESubBoard>> processSubBoard(List operationList, String subOperationName,
            Map<String, TEBoard> queryboardMap) {
        // Scans every operation with the given name; each successful output becomes a TESubBoard
        // built from slotid, subcardid and subcardtype with the owning board's type from
        // queryboardMap. The sub-card goes into the board's list unless an equal one is there
        // already, and into the slot's list of the returned map; outputs whose slot has no board
        // are ignored. Returns an empty map when nothing matched.
        Map<String, List<TESubBoard>> subboardMap = new HashMap<String, List<TESubBoard>>();

        Operation qSubBoard = null;
        TEBoard board;
        TESubBoard subboard;
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation tempOper = (Operation) operationList.get(i);
            if (!tempOper.getName().equals(subOperationName)) {
                continue;
            }
            qSubBoard = tempOper;
            Output[] outputArr = qSubBoard.getOutput();
            for (int j = 0, len = outputArr.length; j < len; j++) {
                Output output = outputArr[j];
                if (!("0".equals(output.getFault(0).getCode()))) {
                    continue;
                }
                int slotid = Integer.parseInt(output.getPartValue("slotid"));
                int sbbdid = Integer.parseInt(output.getPartValue("subcardid"));
                int sbbdtype = Integer.parseInt(output.getPartValue("subcardtype"));

                // The parsed slot is turned back into a decimal string to match the map keys.
                board = (TEBoard) queryboardMap.get(String.valueOf(slotid));
                if (board != null) {
                    subboard = new TESubBoard(neID, slotid, board.getBoardType(), sbbdid, sbbdtype);
                    if (!board.getSubBoardList().contains(subboard)) {
                        board.getSubBoardList().add(subboard);
                    }
                    // 子卡信息按槽位划分
                    if (!subboardMap.containsKey(String.valueOf(slotid))) {
                        List<TESubBoard> subBds = new ArrayList<TESubBoard>();
                        if (subboard != null) {
                            subBds.add(subboard);
                        }
                        subboardMap.put(String.valueOf(slotid), subBds);
                    } else if (subboard != null) {
                        subboardMap.get(String.valueOf(slotid)).add(subboard);
                    }
                }

            }
        }
        return subboardMap;
    }

    /**
     * 处理NSCMD_CFG_GET_BD查询结果,构建单板并加入到对应的结构中
     * 
     * @param operationList 包含单板查询结果
     * @param queryboardMap 未填充配置、状态、工作模式、远环项的单板配置列表
     * @param tmpBoardList 单板列表
     */
    private boolean handleBDQuery(List operationList, Map<String, TEBoard> queryboardMap, List<TEBoard> tmpBoardList) {
        // Builds boards from the first NSCMD_CFG_GET_BD in the batch. Parts of each successful
        // output are read in order and a board is built when activatingFlag is reached, so slotID
        // and boardType must come before it; a missing value keeps the number from the previous
        // part or output, -1 at first. Returns true when at least one output succeeded, false when
        // the command is missing or every output failed.
        int slotID = -1;
        int boardType = -1;
        boolean querySucc = false;
        Operation oper = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation tempOper = (Operation) operationList.get(i);
            if (tempOper.getName().equals("NSCMD_CFG_GET_BD")) {
                oper = tempOper;
                break;
            }
        }
        if (oper == null) {
            return querySucc;
        }
        Output[] outputArr = oper.getOutput();
        Output output;
        for (int j = 0, len = outputArr.length; j < len; j++) {
            output = outputArr[j];
            if (output.getFault()[0].getCode().equals("0")) {
                querySucc = true;
                Part[] partArr = output.getPart();
                for (int k = 0, partCount = partArr.length; k < partCount; k++) {
                    Part part = partArr[k];
                    String name = part.getName();
                    String value = part.getValue();
                    if (name.equals("slotID") && value != null) {
                        slotID = Integer.parseInt(value);
                    } else if (name.equals("boardType") && value != null) {
                        boardType = Integer.parseInt(value);
                    } else if (name.equals("activatingFlag")) { // 读到activatingFlag时构建单板
                        TEBoard board = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType);
                        // Boards whose type is not in TENEListUtils' CP type list get a queued
                        // port-name query for their slot.
                        List unmodifiedCPList = TENEListUtils.getCPTypeList();
                        if (!unmodifiedCPList.contains(boardType)) {
                            TELoginNEManager.getInstance().getChanel().putRequest(
                                    new QueryPortNameRunnable(neID, slotID, boardType));
                        }
                        // Keyed by the slot as a decimal string, the key form every later step
                        // uses; a repeated slot replaces the map entry, while both boards stay in
                        // tmpBoardList.
                        queryboardMap.put(String.valueOf(slotID), board);
                        tmpBoardList.add(board);
                    }
                }
            }
        }
        return querySucc;
    }

    /**
     * 处理NSCMD_CFG_GET_PHY_BD查询结果
     * 
     * @param operationList 包含物理单板查询结果
     * @param newPhyBoardList 物理单板列表
     * @param physubcardMap 物理子卡列表
     */
    private void handlePHYBDQuery(List operationList, List newPhyBoardList, Map<String, List<TESubBoard>> physubcardMap) {
        // Builds the physical board list from the first NSCMD_CFG_GET_PHY_BD in the batch. Outputs
        // with a failed fault or with "0" in part 1 are skipped. When physubcardMap has the slot,
        // the board's sub-card list is replaced by those physical sub-cards.
        int slotID = -1;
        int boardType = -1;
        Operation oper = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation tempOper = (Operation) operationList.get(i);
            if (tempOper.getName().equals("NSCMD_CFG_GET_PHY_BD")) {
                oper = tempOper;
                break;
            }
        }
        if (oper == null) {
            return;
        }
        Output[] phyOutputArr = oper.getOutput();
        Output output;
        Part part;
        for (int j = 0, len = phyOutputArr.length; j < len; j++) {
            output = phyOutputArr[j];
            if (!("0".equals(output.getFault(0).getCode())) || output.getPart(1).getValue().equals("0")) {
                continue;
            }
            // A missing slotID or boardType part keeps the previous output's value, or -1 for the
            // first output.
            part = output.getPart("slotID");
            if (null != part && null != part.getValue()) {
                slotID = Integer.parseInt(part.getValue());
            }
            part = output.getPart("boardType");
            if (null != part && null != part.getValue()) {
                boardType = Integer.parseInt(part.getValue());
            }
            TEBoard board = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType);
            /*
             * 添加物理子卡
             */
            if (null != physubcardMap && physubcardMap.containsKey(String.valueOf(slotID))) {
                // The board's own list is emptied first so only the physical sub-cards of this
                // query remain.
                if (!board.getSubBoardList().isEmpty()) {
                    board.getSubBoardList().clear();
                }
                board.addSubBoardList(physubcardMap.get(String.valueOf(slotID)));
            }
            newPhyBoardList.add(board);
        }
    }

    /**
     * 处理查网元名称的命令,为了减少查询周期内的命令字下发，在单板查询中一并下发该命令字
     * 
     * @param operationList 包含网元名称命令字
     */
    private void handleQueryNEName(List operationList) {
        // Finds the name command in the batch, comparing its trimmed name, and reads neName from
        // the first output. The first neName part that differs from the cached name replaces it,
        // trimmed, and sets the board update flag so clients refresh; an equal name changes
        // nothing.
        Operation oper = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation tempOper = (Operation) operationList.get(i);
            if ("NSCMD_CFG_GET_NE_NAMEEX".equals(tempOper.getName().trim())) {
                oper = tempOper;
                break;
            }
        }
        if (oper == null) {
            return;
        }
        // TEDataConverter.handleSpecialStr processes the operation's strings before the name is
        // read.
        TEDataConverter.handleSpecialStr(oper);
        Output[] neNameOutputs = oper.getOutput();
        Output output = neNameOutputs[0];
        Part part;
        String name;
        String value;
        if (output.getFault()[0].getCode().equals("0")) {
            Part[] partArr = output.getPart();
            for (int i = 0, partCount = partArr.length; i < partCount; i++) {
                part = partArr[i];
                name = part.getName();
                // The value is trimmed and stripped of characters not allowed in XML before the
                // comparison, so surrounding whitespace alone does not count as a change.
                value = part.getValue().trim();
                if (!"".equals(value)) {
                    value = TEStringUtils.removeInvalidXMLChar(value);
                }
                if (name.equals("neName") && value != null && !neImplInterface.getNeName().equals(value)) {
                    neImplInterface.setNeName(value.trim());
                    setBoardUpdateFlag(true);
                    break;
                }
            }
        }
    }

    /**
     * 设置定时查询每条命令的input,将INPUT中的slotID、eventTag、objType设置为零.
     * 
     * @param oper 待设置的命令
     */
    private void setOperationInput(Operation oper) {
        // Writes "0" into any input parts named slotID, eventTag or objType, leaves other parts
        // alone, and sets a clone of the edited input back on the operation.
        Part[] partArr;
        Input input = oper.getInput();
        Part part;
        partArr = input.getPart();
        for (int k = 0, partCount = partArr.length; k < partCount; k++) {
            part = partArr[k];
            if (part.getName().equals("slotID")) {
                part.setValue(Integer.valueOf(0).toString());
            } else if (part.getName().equals("eventTag")) {
                part.setValue(Integer.valueOf(0).toString());
            } else if (part.getName().equals("objType")) {
                part.setValue(Integer.valueOf(0).toString());
            }
        }
        oper.setInput((Input) input.clone());
    }

    /**
     * 本函数主要从网元上查询告警表，并同步网络层告警表 .
     */
    public void queryAlarm() {
        // Current-alarm refresh. V8 hosts read from the alarm service instead. Otherwise up to
        // three commands are batched: GetCurAlarm, NSCMD_ALM_GET_CUR_NEW and one extended command
        // chosen by terminal type, each only when the element knows it. Each successful output
        // becomes a TEAlarm after slot, port, path and function block are worked out, and the
        // finished list replaces the cached one.
        if (TESysManagerBean.getInstance().isV8Ver(getHostVersion())) {
            queryV8Alarm();
            return;
        }
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        int terminalType = TESysManagerBean.getInstance().getNEUserTerminalType();

        // 便于统一进行查询时统一查询操作失败的处理，先将要查询的命令加入队列
        ArrayList operationList = new ArrayList();
        try {
            Operation oper = TECreateObjectFactory.getOperation(neID, "GetCurAlarm");
            if (null != oper) {
                setOperationInput(oper);
                operationList.add(oper.clone());
            }
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_CUR_NEW");
            if (null != oper) {
                setOperationInput(oper);
                operationList.add(oper.clone());
            }
            // Terminal type 2 uses NSCMD_ALM_GET_CURDATA_EXT_WEX directly; other types prefer
            // NSCMD_ALM_GET_USERREP_EXT and fall back to the former. The input reset runs for
            // NSCMD_ALM_GET_CURDATA_EXT_WEX on both paths but not for NSCMD_ALM_GET_USERREP_EXT.
            if (terminalType == 2) {
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_CURDATA_EXT_WEX");
                if (null != oper) {
                    setOperationInput(oper);
                }
            } else {
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_USERREP_EXT");
                if (oper == null) {
                    oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_CURDATA_EXT_WEX");
                    if (null != oper) {
                        setOperationInput(oper);
                    }
                }
            }
            if (null != oper) {
                operationList.add(oper.clone());

            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TENE_NGWDM.queryAlarm() fail!", e);
        }
        // A failed send returns early and keeps the previous cached alarms.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
        if (result.retCode != 0) {
            return;
        }

        Output[] outputArr;
        Output output;
        Fault[] faultArr;
        Part part;
        Vector tempAlarmList = new Vector();
        // Fields parsed from parts live outside the output loop; only fucBlock, monObj, slotID,
        // port and path are reset per output, so any other part an output lacks keeps the previous
        // output's value.
        int evtSerialNum = -1;
        int eqType = 1;
        int alarmID = -1;
        String alarmName = "";
        int alarmType = -1;
        int alarmLevel = -1;
        int shelf = neID;
        int slotID = -1;
        int bdType = -1;
        String bdName = "";
        int port = 0;
        String portName = "";
        int path = 0;
        int fucBlock = 30;
        String fbName = "";
        Calendar startTime = null;
        String almDetail = "";
        String almEventParamStr = "";
        String almReasion = "";
        int eventStatus = -1;
        TEAlarmData almData = null;
        TEAlarmKey alarmKey = null;
        // 添加结构体对象
        TEPfmMonObjID monObj = null;
        TEAlmObjTypeData almObjTypeObj = null;
        String partName;
        String partvalue;
        int paraLen = 0;
        int appendLen = 0;
        String objType = "";
        boolean isLongParam = false;
        for (int i = 0, size = operationList.size(); i < size; i++) {
            Operation operation = (Operation) operationList.get(i);
            outputArr = operation.getOutput();
            for (int j = 0, len = outputArr.length; j < len; j++) {
                fucBlock = 30;
                monObj = null;
                slotID = -1;
                port = 0;
                path = 0;
                output = outputArr[j];
                faultArr = output.getFault();
                if (!(faultArr[0].getCode().equals("0"))) {
                    continue;
                }
                Part[] partArrList = output.getPart();
                // A new five-slot parameter array per output; a later obligate part can overwrite
                // it and an extended textPara part replaces it.
                int[] almEventParam = new int[5];
                for (int k = 0, partCount = partArrList.length; k < partCount; k++) {
                    part = partArrList[k];
                    partName = part.getName();
                    partvalue = part.getValue();
                    if (partName.equals("evtSerialNum") && partvalue != null) {
                        evtSerialNum = Integer.parseInt(partvalue);
                    } else if (partName.equals("slotID") && partvalue != null) {
                        slotID = Integer.parseInt(partvalue);
                    } else if (partName.equals("portID") && partvalue != null) {
                        port = Integer.parseInt(partvalue);
                    } else if (partName.equals("eventTag") && partvalue != null) {
                        alarmID = Integer.parseInt(partvalue);
                    } else if (partName.equals("eventLevel") && partvalue != null) {
                        alarmLevel = Integer.parseInt(partvalue);
                    } else if (partName.equals("eventStatus") && partvalue != null) {
                        eventStatus = Integer.parseInt(partvalue);
                    } else if (partName.equals("startTime") && partvalue != null) {
                        // startTime is decoded from the part's byte string by TEDateUtils.
                        startTime = TEDateUtils.byteStrToCalendar(partvalue);
                    } else if (partName.equals("eventParam1") && partvalue != null) {
                        almEventParam[0] = Integer.parseInt(partvalue);
                    } else if (partName.equals("eventParam2") && partvalue != null) {
                        almEventParam[1] = Integer.parseInt(partvalue);
                    } else if (partName.equals("eventParam3") && partvalue != null) {
                        almEventParam[2] = Integer.parseInt(partvalue);
                    } else if (partName.equals("eventParam4") && partvalue != null) {
                        almEventParam[3] = Integer.parseInt(partvalue);
                    } else if (partName.equals("eventParam5") && partvalue != null) {
                        almEventParam[4] = Integer.parseInt(partvalue);
                    } else if (partName.equals("obligate") && partvalue != null && !partvalue.equals("FF")
                            && part.getLength() != 1) {
                        // 将最新的告警参数赋值
                        byte[] bValue = partvalue.getBytes();
                        byte[] tmp = new byte[2];
                        for (int m = 0, n = almEventParam.length; m < n; m++) {
                            System.arraycopy(bValue, 2 * m, tmp, 0, 2);
                            almEventParam[m] = IOStreamConvertor.readPositiveShort(tmp, 0);
                        }
                    } else if (partName.equals("paraLen") && partvalue != null) {
                        // paraLen and appendLen must come before textPara in the output, because
                        // the textPara split uses them.
                        paraLen = Integer.parseInt(partvalue);
                    } else if (partName.equals("appendLen") && partvalue != null) {
                        appendLen = Integer.parseInt(partvalue);
                    } else if (partName.equals("objType") && partvalue != null) {
                        objType = partvalue;
                        // Looks up the object-type description for this objType code; a null
                        // result skips object parsing in textPara.
                        almObjTypeObj = neImplInterface.getObjTypeMgr().getAlmObjTypeData(
                                Integer.valueOf(partvalue));
                    } else if (partName.equals("textPara")) {
                        if (partvalue != null) {
                            // For the extended commands textPara holds the object parameters in
                            // its first paraLen × 2 characters and appendLen 2-byte values after
                            // them. Example: paraLen 4 and appendLen 2 give characters 0 to 7 for
                            // the object and characters 8 to 11 as two parameters.
                            if (operation.getName().equals("NSCMD_ALM_GET_CURDATA_EXT_WEX") || operation.getName().equals("NSCMD_ALM_GET_USERREP_EXT")) {
                                isLongParam = true;
                                almEventParam = new int[appendLen];
                                if (appendLen > 0) {
                                    String paraValue = partvalue.substring((paraLen * 2), partvalue.length());
                                    byte[] objByte = paraValue.getBytes();
                                    for (int n = 0; n < appendLen; n++) {
                                        byte[] temp = new byte[2];
                                        System.arraycopy(objByte, 2 * n, temp, 0, 2);
                                        almEventParam[n] = IOStreamConvertor.readPositiveShort(temp, 0);
                                    }
                                }

                                // objType "20" uses a new, empty TEPfmMonObjID and takes its slot;
                                // the alarm is later shown with port and path -1.
                                if (objType.equals("20")) {
                                    monObj = new TEPfmMonObjID();
                                    slotID = monObj.getSlotID();
                                } else if (almObjTypeObj != null) {

                                    String paraValue = partvalue.substring(0, (paraLen * 2));
                                    byte[] objByte = paraValue.getBytes();
                                    TELogFactory.getNormalLogger().info(
                                            "value: " + partvalue + " paraValue:" + paraValue + " paraLen:" + paraLen);
                                    // The object bytes are parsed by TEAlmReturnParamParse against
                                    // the object-type description, and the slot comes from the
                                    // parsed object.
                                    monObj = TEAlmReturnParamParse.getInstance()
                                            .parseObjParam(objByte, almObjTypeObj);
                                    slotID = monObj.getSlotID();

                                    TELogFactory.getNormalLogger().info("slotID: " + slotID);
                                }
                            } else {
                                // For the non-extended commands textPara becomes a display string
                                // chosen by alarm ID; it is attached only to NSCMD_ALM_GET_CUR_NEW
                                // alarms below.
                                almEventParamStr = TEParseAlarmParam.getAlarmParamValue(alarmID, partvalue);
                            }
                        } else {
                            // A textPara part without a value still parses an empty byte array
                            // with the current object type.
                            byte[] objByte = new byte[0];
                            monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);

                        }
                    }
                }
                // 根据槽位号获取板卡类型
                TEBoard board = getBoard(slotID);
                bdType = -1;
                if (board != null) {
                    bdType = board.getBoardType();
                }
                // 获取端口号和通道号
                if (operation.getName().equals("GetCurAlarm")) {
                    // GetCurAlarm packs port in the first parameter and path in the next two as
                    // high and low byte: parameters 3, 1, 2 give port 3 and path 1 × 256 + 2 =
                    // 258.
                    port = almEventParam[0];
                    path = almEventParam[1] * 256 + almEventParam[2];
                }
                // 扩展后告警上报扩展对象
                else if (operation.getName().equals("NSCMD_ALM_GET_CURDATA_EXT_WEX") || operation.getName().equals("NSCMD_ALM_GET_USERREP_EXT")) {
                    if (monObj != null) {
                        port = monObj.getPortID();
                        path = monObj.getPathID();
                        // A path of -1 from the object parser is stored as 0.
                        path = ((path == -1) ? 0 : path);

                    } else {
                        // Without a parsed object the port and path from the parts are kept and
                        // the case is logged.
                        TELogFactory.getNormalLogger().error("Query NGWDM Alarm!monObj = null;alarmID=" + alarmID);
                    }
                }

                // 通过查缓存表判断是否为板卡模式告警
                AlmFBKeyType key = new AlmFBKeyType(alarmID, bdType, port, path);
                // Simple-mode ports of the board type keep their port and path even when the
                // function block is board-level.
                boolean isSimpleBdPort = TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(bdType, port);
                // The function block comes from the per-element alarm adapter cache, keyed by
                // alarm ID, board type, port and path.
                fucBlock = TEAlarmAdapterCache.getInstatce().getAlarmFbType(neID, slotID, key, almObjTypeObj);
                // 当通道号不存在时，按通道1再查询一次功能块类型
                if (fucBlock == FB_OTHER) {
                    if ((port > 0) && (path <= 0)) {
                        key = new AlmFBKeyType(alarmID, bdType, port, 1);
                        fucBlock = TEAlarmDataMgr.getInstance().getAlarmFbType(key);
                    }

                }
                // 告警上报时端口号以协议为准，只有Port为0/Path为0的板卡才是板卡告警。
                if (String.valueOf("20").equals(objType)) {
                    port = -1;
                    path = -1;
                    portName = "";
                    fucBlock = FB_OTHER;
                } else if ((isSimpleBdPort == false)
                        && ((fucBlock == FB_PANEL) || (fucBlock == FB_OTHER) || (fucBlock == -1))) {
                    port = 0;
                    path = 0;
                    portName = "";
                } else if (port == 255) { // NGWDM中如果端口号为255，则认为是板卡告警,其高速或低速均不显示
                    port = 0;
                    path = 0;
                    portName = "";
                    fucBlock = FB_OTHER;
                }

                // 对于单口WDM背板信令的端口映射处理
                if ((isSimpleBdPort) && (path == 1) && (almObjTypeObj != null)) {
                    path = TEOTNModelDataMgr.getInstance().getNMPathFromObjType(almObjTypeObj.getObjType(), bdType,
                            path);
                    path = (path == -1) ? 1 : path;
                }

                // 获查告警名称和类型时节点无关
                alarmKey = new TEAlarmKey(eqType, alarmID);
                almData = (TEAlarmData) (neImplInterface.getAlmDataMap().get(alarmKey));
                if (almData == null) {
                    alarmKey = new TEAlarmKey(10, alarmID);
                    almData = (TEAlarmData) (neImplInterface.getAlmDataMap().get(alarmKey));
                }
                if (null == almData) {
                    alarmName = "Unknown ID:" + alarmID;
                    alarmType = 3;
                    almDetail = " ";
                    almReasion = " ";
                } else {
                    alarmName = almData.getAeName();
                    alarmType = almData.getAeType();
                    almDetail = almData.getAeDetailName();
                    almReasion = almData.getAeReasion();
                }
                // The function-block name is looked up from the final fucBlock, after the
                // board-alarm rules above.
                fbName = TEFuncBlockDescription.getInstance().getFBTypeName(fucBlock);
                // bdName and portName are passed empty here.
                TEAlarm alarm = new TEAlarm(evtSerialNum, eqType, alarmID, alarmName, alarmType, alarmLevel, shelf,
                        slotID, bdType, bdName, port, portName, path, fucBlock, fbName, eventStatus, startTime,
                        almDetail, almReasion, almEventParam);
                // The long-parameter flag is not reset per output, so once an extended output sets
                // it, later alarms of this refresh carry it too.
                alarm.setIsLongParam(isLongParam);

                if (monObj != null) {
                    // The ASON string is copied only when an object was parsed or created.
                    alarm.setAsonString(monObj.getAsonString());
                }

                // Alarms with serial -1 are not stored; parseAlarmParam fills the named parameters
                // before the alarm is kept.
                if (alarm.getEvtSerialNum() != -1) {
                    TEAlarm tmpAlm = null;
                    for (int n = 0, size2 = tempAlarmList.size(); n < size2; n++) {
                        tmpAlm = (TEAlarm) tempAlarmList.get(n);
                        if (tmpAlm.getEvtSerialNum() == alarm.getEvtSerialNum()) {
                            return;
                        }
                    }
                    // 解析告警参数，这里只处理有名称的参数
                    TEAlarm.parseAlarmParam(alarm, neID);
                    if (operation.getName().equals("NSCMD_ALM_GET_CUR_NEW")) {
                        alarm.setAlmEventParamStr(almEventParamStr);
                    }
                    tempAlarmList.add(alarm);
                }
            }
        }

        // The cached Vector is cleared and refilled in place, so every holder of it sees the new
        // contents; nothing changes when the element keeps no alarm list.
        if (alarmList != null) {
            if (!alarmList.isEmpty()) {
                alarmList.clear();
            }
            alarmList.addAll(tempAlarmList);
        }
    }

    /**
     * 从单板查询结果中取出节点ID并保存
     * 
     * @param operationList 包含节点ID查询命令的列表
     */
    public void handleQueryNodeId(List operationList) {
        // Stores the nodeID part of the first output of the node-ID command in this batch when its
        // first fault code is "0"; nothing happens when the batch has no such command, as outside
        // integration status.
        int size = operationList.size();
        Operation oper = null;

        for (int i = 0; i < size; i++) {
            Operation tempOper = (Operation) operationList.get(i);
            if (tempOper.getName().equals("NSCMD_ION_NBASE_GET_NODE_ID")) {
                oper = tempOper;
                break;
            }
        }
        if (oper == null) {
            return;
        }

        Output output = oper.getOutput(0);
        if (output.getFault(0).getCode().equals("0")) {
            neImplInterface.setNodeID(output.getPartValue("nodeID"));
        }
    }

    /**
     * Rebuilds this element's port indexes from NSCMD_ION_LIM_GET_TE_BOARDPORT and refreshes the
     * node ID in the same batch. The old indexes are removed first, so a V8 host, an unknown
     * command or a failed send leaves the table empty.
     */
    public void queryPortIndex() {
        TEConfigurationDataMgr.getInstance().removePortIndex(neID);
        if (TESysManagerBean.getInstance().isV8Ver(getHostVersion())) {
            return;
        }
        ArrayList operationList = new ArrayList();
        try {
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ION_LIM_GET_TE_BOARDPORT");
            if (null == oper) {
                return;
            }
            // The operations are added without cloning and read back by position: index 0 holds
            // the port table and index 1 the node ID.
            operationList.add(oper);
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ION_NBASE_GET_NODE_ID");
            operationList.add(oper);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TENE_NGWDM.queryPortIndex() fail!", e);
        }
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
        if (result.retCode != 0) {
            return;
        }

        Operation operation = (Operation) operationList.get(0);
        Output output;
        Output[] outputArr = operation.getOutput();
        for (int j = 0, len = outputArr.length; j < len; j++) {
            output = outputArr[j];
            if (!(output.getFault()[0].getCode().equals("0"))) {
                continue;
            }
            // Each successful output carries its own index, slot, port, signal type and link
            // level, and the index is stored as the element reports it.
            long index = Long.parseLong(output.getPartValue("index"));
            int slotid = Integer.parseInt(output.getPartValue("slotid"));
            int portid = Integer.parseInt(output.getPartValue("port"));
            int signalType = Integer.parseInt(output.getPartValue("signaltype"));
            int linkLevel = Integer.parseInt(output.getPartValue("linklevel"));
            TEPortIndex portIndex = new TEPortIndex(index, slotid, portid, signalType, linkLevel);
            TEConfigurationDataMgr.getInstance().addPortIndex(neID, index, portIndex);
        }
        operation = (Operation) operationList.get(1);
        output = operation.getOutput(0);
        // The node ID is stored only when the first fault of its first output is "0".
        if (output.getFault(0).getCode().equals("0")) {
            getNeImplInterface().setNodeID(output.getPartValue("nodeID"));
        }
    }

    /**
     * curTopLevelAlm指定板的告警分析功能
     * <p>
     * 
     * @param slotID The slot for which top level alarm to be retrieved
     * @return TENEAlarmAnalyse Object containing all the levels information for the arguement passed
     */
    public TENEAlarmAnalyse alarmAnalyse(int slotID) {
        // slotID -1 counts every cached alarm; any other value counts only alarms in that slot.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        TENEAlarmAnalyse almAnalyse = null;

        if (slotID == -1) {
            // 传入-1表示对所有告警进行统计
            almAnalyse = almAnalyse(alarmList);
        } else {
            Vector slotAlmList = new Vector();
            for (int i = 0, size = alarmList.size(); i < size; i++) {
                TEAlarm alarm = (TEAlarm) alarmList.get(i);
                if (alarm.getSlotID() == slotID) {
                    slotAlmList.add(alarm);
                }
            }
            almAnalyse = almAnalyse(slotAlmList);
        }
        return almAnalyse;
    }

    /**
     * Counts alarms by level 1 to 4 and logs any other level without counting it. The top level is
     * the lowest level number with a non-zero count, or 0 when nothing was counted. Example: two
     * level-3 alarms and one level-2 alarm give top level 2; a null or empty list gives 0.
     */
    public TENEAlarmAnalyse almAnalyse(Vector alarmList) {
        TENEAlarmAnalyse almAnalyse = new TENEAlarmAnalyse();
        int exigenceAlmCount = 0;
        int primaryAlmCount = 0;
        int secondaryAlmCount = 0;
        int promptAlmCount = 0;
        int topAlmLevel = -1;

        if (alarmList != null) {
            if (!alarmList.isEmpty()) {
                TEAlarm tempAlm;
                for (int i = 0, size = alarmList.size(); i < size; i++) {
                    tempAlm = (TEAlarm) alarmList.get(i);
                    switch (tempAlm.getAlarmLevel()) {
                        case 1:
                            exigenceAlmCount++;
                            break;
                        case 2:
                            primaryAlmCount++;
                            break;
                        case 3:
                            secondaryAlmCount++;
                            break;
                        case 4:
                            promptAlmCount++;
                            break;
                        default:
                            TELogFactory.getNormalLogger().info(
                                    "TENE_NGWDM.almAnalyse() alarm level:" + tempAlm.getAlarmLevel() + " not in case!");
                            break;
                    }
                }
            }
        }

        if (exigenceAlmCount != 0) {
            topAlmLevel = 1;
        } else if (primaryAlmCount != 0) {
            topAlmLevel = 2;
        } else if (secondaryAlmCount != 0) {
            topAlmLevel = 3;
        } else if (promptAlmCount != 0) {
            topAlmLevel = 4;
        } else {
            topAlmLevel = 0; // 没有告警时候设置为0
        }

        almAnalyse.setExigenceAlmCount(exigenceAlmCount);
        almAnalyse.setPrimaryAlmCount(primaryAlmCount);
        almAnalyse.setSecondaryAlmCount(secondaryAlmCount);
        almAnalyse.setPromptAlmCount(promptAlmCount);
        almAnalyse.setTopAlmLevel(topAlmLevel);
        return almAnalyse;
    }

    public Vector getHistoryAlarmList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        return (neImplInterface.getHistoryAlarmList());
    }

    /**
     * 本函数主要从网元上查询历史告警表，并同步网络层历史告警表 .
     */
    public void queryHistoryAlarm() {
        // History counterpart of queryAlarm using NSCMD_ALM_GET_HIS, NSCMD_ALM_GET_HIS_NEW and
        // NSCMD_ALM_GET_HISDATA_EXT_WEX with a timeout value of 60, plus an end time per alarm.
        // The cached history list is cleared before the send, so a failed send leaves it empty,
        // and alarms are appended to that list directly.
        if (TESysManagerBean.getInstance().isV8Ver(getHostVersion())) {
            queryV8HistoryAlarm();
            return;
        }
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector historyAlarmList = neImplInterface.getHistoryAlarmList();
        if ((historyAlarmList != null) && (!historyAlarmList.isEmpty())) {
            historyAlarmList.clear();
        }

        ArrayList operationList = new ArrayList();
        try {
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_HIS");
            if (null != oper) {
                setOperationInput(oper);
                operationList.add(oper.clone());
            }
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_HIS_NEW");
            if (null != oper) {
                setOperationInput(oper);
                operationList.add(oper.clone());
            }
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_HISDATA_EXT_WEX");
            if (null != oper) {
                setOperationInput(oper);
                operationList.add(oper.clone());
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TENE_NGWDM.queryHistoryAlarm() fail!", e);
        }
        // The history batch gets a larger timeout value than the current-alarm batch, 60 against
        // 10.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 60);
        if (result.retCode != 0) {
            return;
        }

        Output[] outputArr;
        Output output;
        Fault[] faultArr;
        Part[] partArr;
        Part part;
        int evtSerialNum = -1;
        int eqType = 1;
        int alarmID = -1;
        String alarmName = "";
        int alarmType = -1;
        int alarmLevel = -1;
        int shelf = neID;
        int slotID = -1;
        int bdType = -1;
        String bdName = "";
        int port = 0;
        String portName = "";
        int path = 0;
        int fucBlock = 30;
        String fbName = "";
        Calendar startTime = null;
        Calendar endTime = null;
        String almDetail = "";
        String almEventParamStr = "";
        String almReasion = "";
        int eventStatus = -1;
        TEAlarmData almData = null;
        TEAlarmKey alarmKey = null;
        String partName;
        String value;
        String objType = "";
        TEPfmMonObjID pfmMmonObj = null;
        TEAlmObjTypeData almObjTypeObj = null;
        boolean isLongParam = false;
        int paraLen = 0;
        int appendLen = 0;
        for (int i = 0, size = operationList.size(); i < size; i++) {
            Operation operation = (Operation) operationList.get(i);
            outputArr = operation.getOutput();
            for (int j = 0, len = outputArr.length; j < len; j++) {
                output = outputArr[j];
                faultArr = output.getFault();
                if (!(faultArr[0].getCode().equals("0"))) {
                    continue;
                }

                // More fields are reset per output here than in queryAlarm (equipment type, shelf,
                // board type and names too); serial, ID, level, status, times, objType and the
                // parameter lengths still carry over.
                fucBlock = 30;
                pfmMmonObj = null;
                slotID = -1;
                port = 0;
                path = 0;
                eqType = 1;
                shelf = neID;
                bdType = -1;
                bdName = "";
                portName = "";
                partArr = output.getPart();
                int[] almEventParamList = new int[5];
                for (int k = 0, partCount = partArr.length; k < partCount; k++) {
                    part = partArr[k];
                    partName = part.getName();
                    value = part.getValue();
                    if (partName.equals("evtSerialNum") && value != null) {
                        evtSerialNum = Integer.parseInt(value);
                    } else if (partName.equals("slotID") && value != null) {
                        slotID = Integer.parseInt(value);
                    } else if (partName.equals("portID") && value != null) {
                        port = Integer.parseInt(value);
                    } else if (partName.equals("eventTag") && value != null) {
                        alarmID = Integer.parseInt(value);
                    } else if (partName.equals("eventLevel") && value != null) {
                        alarmLevel = Integer.parseInt(value);
                    } else if (partName.equals("eventStatus") && value != null) {
                        eventStatus = Integer.parseInt(value);
                    } else if (partName.equals("startTime") && value != null) {
                        startTime = TEDateUtils.byteStrToCalendar(value);
                    } else if (partName.equals("endTime") && value != null) {
                        endTime = TEDateUtils.byteStrToCalendar(value);
                    } else if (partName.equals("eventParam1") && value != null) {
                        almEventParamList[0] = Integer.parseInt(value);
                    } else if (partName.equals("eventParam2") && value != null) {
                        almEventParamList[1] = Integer.parseInt(value);
                    } else if (partName.equals("eventParam3") && value != null) {
                        almEventParamList[2] = Integer.parseInt(value);
                    } else if (partName.equals("eventParam4") && value != null) {
                        almEventParamList[3] = Integer.parseInt(value);
                    } else if (partName.equals("eventParam5") && value != null) {
                        almEventParamList[4] = Integer.parseInt(value);
                    } else if (partName.equals("obligate") && value != null && !value.equals("FF")
                            && part.getLength() != 1) {
                        // 将最新的告警参数赋值
                        byte[] bValue = value.getBytes();
                        byte[] tmp = new byte[2];
                        for (int m = 0, n = almEventParamList.length; m < n; m++) {
                            System.arraycopy(bValue, m * 2, tmp, 0, 2);
                            almEventParamList[m] = IOStreamConvertor.readPositiveShort(tmp, 0);
                        }
                    } else if (partName.equals("paraLen") && value != null) {
                        paraLen = Integer.parseInt(value);
                    } else if (partName.equals("appendLen") && value != null) {
                        appendLen = Integer.parseInt(value);
                    } else if (partName.equals("objType") && value != null) {
                        objType = value;
                        almObjTypeObj = neImplInterface.getObjTypeMgr().getAlmObjTypeData(
                                Integer.valueOf(partArr[k].getValue()));
                    } else if (partName.equals("textPara")) {
                        if (value != null) {
                            if (operation.getName().equals("NSCMD_ALM_GET_HISDATA_EXT_WEX")) {
                                isLongParam = true;
                                // Same textPara layout as for current alarms: paraLen × 2
                                // characters of object data, then appendLen 2-byte values.
                                almEventParamList = new int[appendLen];
                                if (appendLen > 0) {
                                    String paraValue = value.substring(paraLen * 2, value.length());
                                    byte[] objByte = paraValue.getBytes();
                                    for (int n = 0; n < appendLen; n++) {
                                        byte[] temp = new byte[2];
                                        System.arraycopy(objByte, 2 * n, temp, 0, 2);
                                        almEventParamList[n] = IOStreamConvertor.readPositiveShort(temp, 0);
                                    }
                                }

                                if (objType.equals("20")) {
                                    pfmMmonObj = new TEPfmMonObjID();
                                    slotID = pfmMmonObj.getSlotID();
                                } else if (almObjTypeObj != null) {
                                    String paraValue = value.substring(0, paraLen * 2);
                                    byte[] objByte = paraValue.getBytes();
                                    pfmMmonObj = TEAlmReturnParamParse.getInstance()
                                            .parseObjParam(objByte, almObjTypeObj);
                                    slotID = pfmMmonObj.getSlotID();
                                }
                            } else {
                                almEventParamStr = TEParseAlarmParam.getAlarmParamValue(alarmID, value);
                            }

                        } else {
                            byte[] objByte = new byte[0];
                            pfmMmonObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                        }
                    }
                }

                // A parsed object overrides the slot, port and path read from parts, before the
                // board lookup.
                if (pfmMmonObj != null) {
                    slotID = pfmMmonObj.m_usSlotID;
                    port = pfmMmonObj.m_usPortID;
                    path = pfmMmonObj.m_usPathID;
                }
                // 根据槽位号获取板卡类型
                TEBoard board = getBoard(slotID);
                if (board != null) {
                    bdType = board.getBoardType();
                }

                // 获取端口号和通道号
                if (operation.getName().equals("NSCMD_ALM_GET_HIS")) {
                    // NSCMD_ALM_GET_HIS packs port and path in the parameters the same way as
                    // GetCurAlarm.
                    port = almEventParamList[0];
                    path = almEventParamList[1] * 256 + almEventParamList[2];
                }
                // 扩展后历史告警上报扩展对象
                else if (operation.getName().equals("NSCMD_ALM_GET_HISDATA_EXT_WEX")) {
                    if (pfmMmonObj != null) {
                        port = pfmMmonObj.getPortID();
                        path = pfmMmonObj.getPathID();
                        path = ((path == -1) ? 0 : path);

                    }
                }
                // 通过查缓存表判断是否为板卡模式告警
                AlmFBKeyType key = new AlmFBKeyType(alarmID, bdType, port, path);
                fucBlock = TEAlarmAdapterCache.getInstatce().getAlarmFbType(neID, slotID, key, almObjTypeObj);
                // 当通道号不存在时，按通道1再查询一次功能块类型
                if (fucBlock == FB_OTHER) {
                    if ((port > 0) && (path <= 0)) {
                        key = new AlmFBKeyType(alarmID, bdType, port, 1);
                        fucBlock = TEAlarmDataMgr.getInstance().getAlarmFbType(key);
                    }
                }

                // 告警上报时端口号以协议为准，只有Port为0/Path为0的板卡才是板卡告警。
                if (String.valueOf("20").equals(objType)) {
                    port = -1;
                    path = -1;
                    portName = "";
                    fucBlock = FB_OTHER;
                    // 若端口号为0/通道号为0或为未知，则认为是板卡告警
                } else if (((fucBlock == FB_PANEL) || (fucBlock == FB_OTHER) || (fucBlock == -1))) {
                    port = 0;
                    path = 0;
                    portName = "";
                } else if (port == 255) { // NGWDM中如果端口号为255，则认为是板卡告警,其高速或低速均不显示
                    port = 0;
                    path = 0;
                    portName = "";
                    fucBlock = FB_OTHER;
                }

                // 获查告警名称和类型时节点无关
                alarmKey = new TEAlarmKey(eqType, alarmID);
                almData = (TEAlarmData) (neImplInterface.getAlmDataMap().get(alarmKey));
                if (null == almData) {
                    alarmKey = new TEAlarmKey(10, alarmID);
                    almData = (TEAlarmData) (neImplInterface.getAlmDataMap().get(alarmKey));
                }
                if (null == almData) {
                    alarmName = "Unknown ID:" + alarmID;
                    alarmType = 3;
                    almDetail = " ";
                    almReasion = " ";
                } else {
                    alarmName = almData.getAeName();
                    alarmType = almData.getAeType();
                    almDetail = almData.getAeDetailName();
                    almReasion = almData.getAeReasion();
                }
                fbName = TEFuncBlockDescription.getInstance().getFBTypeName(fucBlock);
                TEAlarm alarm = new TEAlarm(evtSerialNum, eqType, alarmID, alarmName, alarmType, alarmLevel, shelf,
                        slotID, bdType, bdName, port, portName, path, fucBlock, fbName, eventStatus, startTime, endTime,
                        almDetail, almReasion, almEventParamList);
                // As in queryAlarm, the long-parameter flag stays set for later alarms once an
                // extended output set it.
                alarm.setIsLongParam(isLongParam);
                if (pfmMmonObj != null) {
                    alarm.setAsonString(pfmMmonObj.getAsonString());
                }

                if (alarm.getEvtSerialNum() != -1) {
                    TEAlarm tmpAlm = null;
                    for (int n = 0, size2 = historyAlarmList.size(); n < size2; n++) {
                        tmpAlm = (TEAlarm) historyAlarmList.get(n);
                        if (tmpAlm.getEvtSerialNum() == alarm.getEvtSerialNum()) {
                            return;
                        }
                    }
                    // 解析告警参数，这里只处理有名称的参数
                    TEAlarm.parseAlarmParam(alarm, neID);
                    // The display string is attached only to NSCMD_ALM_GET_HIS_NEW alarms.
                    if (operation.getName().equals("NSCMD_ALM_GET_HIS_NEW")) {
                        alarm.setAlmEventParamStr(almEventParamStr);
                    }
                    historyAlarmList.add(alarm);
                }
            }
        }

    }

    /**
     * 获取要同步到客户端上的告警列表.
     * 
     * @return Vector 告警列表
     */
    @Override
    public Vector getAlarmList() {
        // Returns the cached Vector itself; queryAlarm, deleteAlm and removeAlarm change it in
        // place.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        return neImplInterface.getAlarmList();
    }

    /**
     * 获取单板列表.
     * 
     * @return Vector 单板列表
     */
    @Override
    public synchronized Vector getBoardList() {
        // Returns the cached list itself; getClonedBoardList gives copies.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        return neImplInterface.getBoardList();
    }

    /**
     * 获取专为WDM ASON提供的单板列表.
     * 
     * @return Vector 单板列表
     */
    public synchronized Vector getBoardListForWDMASON() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        return neImplInterface.getBoardListForWDMASON();
    }

    /**
     * 获取物理单板列表.
     * 
     * @return Vector 单板列表
     */
    @Override
    public synchronized Vector getPhyBoardList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        return neImplInterface.getPhyBoardList();
    }

    /**
     * 获取克隆的单板列表.该函数为多线程调用
     * 
     * @return Vector 单板列表
     */
    @Override
    public synchronized Vector getClonedBoardList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector boardList = neImplInterface.getBoardList();
        Vector clonedBoardList = new Vector();
        // Each board is copied with its clone() into a new Vector, so callers on other threads
        // work on their own board objects while queryBoard swaps the list.
        for (int i = 0; i < boardList.size(); i++) {
            clonedBoardList.add(((TEBoard) boardList.get(i)).clone());
        }
        return clonedBoardList;
    }

    public synchronized void setBoardList(Vector newBoardList) {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        // Synchronized on this instance like the board list getters.
        neImplInterface.setBoardList(newBoardList);
    }

    /**
     * 获取克隆的物理单板列表.
     * 
     * @return Vector 单板列表
     */
    public synchronized Vector getClonedPhyBoardList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector phyBoardList = neImplInterface.getPhyBoardList();
        Vector clonedBoardList = new Vector();
        for (int i = 0; i < phyBoardList.size(); i++) {
            // Same copying as getClonedBoardList, for the physical list.
            clonedBoardList.add(((TEBoard) phyBoardList.get(i)).clone());
        }
        return clonedBoardList;
    }

    /**
     * 更新物理单板列表
     * 
     * @param newBoardList
     */
    public synchronized void setPhyBoardList(Vector newBoardList) {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        neImplInterface.setPhyBoardList(newBoardList);
    }

    /**
     * 设置网元的当前网元最高告警级别
     * 
     * @param almLevel 最高告警级别
     */
    public void setCurTopLevelAlm(int almLevel) {
        // Sets only the top level of the stored analysis; the counts stay, and nothing happens
        // when no analysis is stored.
        if (null != getNeImplInterface().getAlarmAnalyse()) {
            getNeImplInterface().getAlarmAnalyse().setTopAlmLevel(almLevel);
        }
    }

    /**
     * 查询网元的当前网元最高告警级别,首先登录成功才能去做统计
     * 
     * @param slotID 槽位号，-1表示统计所有告警
     * @return int 当前网元最高告警级别
     */
    public int getCurTopLevelAlm(int slotID) {
        // Login status 1 recomputes and stores the analysis before returning its top level; any
        // other status returns -1 without counting.
        if (getNeImplInterface().getLogStatus() == 1) {
            getNeImplInterface().setAlarmAnalyse(alarmAnalyse(slotID));
            return getNeImplInterface().getAlarmAnalyse().getTopAlmLevel();
        } else
        // 在没有登陆成功之前不进行统计，返回默认值-1.
        {
            return -1;
        }
    }

    /**
     * 清除实时告警表中的一条或多条告警
     * <p>
     * 
     * @param evtSerialNums 待清除告警流水号
     * @return 结果码数组，首元素为总体结果，其余依次为各流水号的结果
     */
    public int[] deleteAlm(int[] evtSerialNums) {
        // Deletes current alarms by serial number. V8 hosts go through the alarm service;
        // otherwise one NSCMD_ALM_DEL_CUR_EVENT per serial is sent in a single batch. retCode[0]
        // is 0 or 2 for the whole call and retCode[i + 1] holds the fault code for
        // evtSerialNums[i]; code 0x9508 counts as success for the send and per alarm and is
        // reported as 0. Each successful delete removes the matching alarm from the cache.
        if (TESysManagerBean.getInstance().isV8Ver(getHostVersion())) {
            return delV8AlarmqueryV8Alarm(evtSerialNums);
        }
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        Operation oper;
        Input input;
        Part[] partArr;
        Part part;
        OperationResult result;
        TELogFactory.getInterfaceLogger().info(
                "delete alarm! neid=" + neID + "evtSerialNum=" + TEStringUtils.intsToString(evtSerialNums));

        // Example with a send that returns 0: serials {7, 9} give an array of length 3; if 7
        // succeeds and 9 fails with code 5 the result is {0, 0, 5} and only alarm 7 leaves the
        // cache.
        int[] retCode = new int[evtSerialNums.length + 1];
        retCode[0] = 0;
        ArrayList operationList = new ArrayList();
        try {
            // 为每个流水号构建删除告警命令
            for (int i = 0; i < evtSerialNums.length; i++) {
                // A fresh operation per serial, so each command keeps its own evtSerialNum input.
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_DEL_CUR_EVENT");
                input = oper.getInput();
                partArr = input.getPart();
                for (int k = 0, partCount = partArr.length; k < partCount; k++) {
                    part = partArr[k];
                    if (part.getName().equals("evtSerialNum")) {
                        part.setValue(Integer.valueOf(evtSerialNums[i]).toString());
                        retCode[i + 1] = 0;
                        break;
                    }
                }
                operationList.add(oper);
            }
            result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
            // A failed send returns 2 in retCode[0] with every per-serial entry still 0 and the
            // cache untouched.
            if ((result.retCode != 0) && (result.retCode != 0x9508)) {
                retCode[0] = 2;
                return retCode;
            }

            Operation operation;
            Output[] outputArr;
            Output output;
            Fault fault;
            int evtSerialNum;
            for (int i = 0, size = operationList.size(); i < size; i++) {
                operation = (Operation) operationList.get(i);
                outputArr = operation.getOutput();
                input = operation.getInput();
                // The serial is read back from each command's input, so results stay matched to
                // their own alarm.
                evtSerialNum = Integer.parseInt(input.getPart("evtSerialNum").getValue());
                for (int j = 0, len = outputArr.length; j < len; j++) {
                    output = outputArr[j];
                    Fault[] faultArr = output.getFault();
                    for (int k = 0, faultCount = faultArr.length; k < faultCount; k++) {
                        fault = faultArr[k];
                        // With several faults in one output the last code is kept for that serial.
                        retCode[i + 1] = Integer.parseInt(fault.getCode());

                        if (((retCode[i + 1] == 0) || (retCode[i + 1] == 0x9508)) && (alarmList != null)) {
                            if (retCode[i + 1] == 0x9508) {
                                retCode[i + 1] = 0;
                            }
                            // 从实时告警列表中删除
                            for (int m = alarmList.size() - 1; m >= 0; m--) {
                                if (((TEAlarm) alarmList.get(m)).getEvtSerialNum() == evtSerialNum) {
                                    alarmList.remove(m);
                                    break;
                                }
                            }
                        }

                    }
                }
            }

        } catch (Exception e) {
            // Any exception while building, sending or parsing returns 2 in retCode[0]; entries
            // already filled keep their values and alarms already removed stay removed.
            TELogFactory.getNormalLogger().error("delete alarm " + TEStringUtils.intsToString(evtSerialNums) + "failed");
            retCode[0] = 2;
            return retCode;
        }
        return retCode;
    }

    /**
     * 删除指定槽位(及端口)的告警
     * 
     * @param slotID 槽位信息
     * @param portID 端口信息，0表示该槽位所有告警
     */
    @Override
    public void removeAlarm(int slotID, int portID) {
        // Drops cached alarms of the slot; portID 0 drops all of them, any other value only those
        // on that port. Iterating backwards keeps the indices of unvisited entries valid during
        // removal.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        if (null != alarmList) {
            TEAlarm alarm;
            for (int j = alarmList.size() - 1; j >= 0; j--) {
                alarm = (TEAlarm) alarmList.get(j);
                if (alarm.getSlotID() == slotID) {
                    if (0 != portID) {
                        if (portID == alarm.getPort()) {
                            alarmList.remove(j);
                        }
                    } else {
                        alarmList.remove(j);
                    }
                }
            }
        }
    }

    /**
     * Periodic board refresh run by a java.util.Timer; every Exception is caught because one
     * escaping run would stop the Timer's thread and end all later refreshes.
     */
    public class BoardTimerTask extends TimerTask {
        /**
         * run()方法，每个定时间隔执行一次，完成查单板动作.
         */
        @Override
        public void run() {
            try {
                // 查询单板
                queryBoard();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().info("queryboard error.", e);
            }
        }
    }

    /**
     * 从网络层获取CP性能阀值列表
     */
    public Vector getCpThrshDataList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        return (neImplInterface.getCpThrshDataList());
    }

    /**
     * 设置CP性能阀值列表
     * 
     * @param cpThrshDataList CP性能阀值列表
     */
    public void setCpThrshDataList(Vector cpThrshDataList) {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        neImplInterface.setCpThrshDataList(cpThrshDataList);
    }

    /**
     * 获取要同步到客户端上的子架列表.
     * 
     * @return Vector 子架列表
     */
    @Override
    public synchronized Vector getSubrackList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        return neImplInterface.getSubrackList();
    }

    /**
     * 获取克隆的子架列表.
     * 
     * @return Vector 子架列表
     */
    @Override
    public synchronized Vector getClonedSubrackList() {
        // Copies each TESubrack with clone() into a new Vector, like getClonedBoardList.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector subrackList = neImplInterface.getSubrackList();
        Vector clonedSubrackList = new Vector();
        for (int i = 0; i < subrackList.size(); i++) {
            clonedSubrackList.add(((TESubrack) subrackList.get(i)).clone());
        }
        return clonedSubrackList;
    }

    public synchronized void setSubrackList(Vector newSubrackList) {
        // handleSubrackQuery stores its sorted result through this setter.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        neImplInterface.setSubrackList(newSubrackList);
    }

    /**
     * 获取子架列表的备份.
     * 
     * @return Vector 子架列表
     */
    public synchronized Vector getBackupSubrackList() {
        // Returns the implementation's old subrack list as set through setBackupSubrackList.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        return neImplInterface.getOldSubrackList();
    }

    /**
     * 设置子架列表的备份
     * 
     * @param newSubrackList 子架列表
     */
    public synchronized void setBackupSubrackList(Vector newSubrackList) {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        neImplInterface.setOldSubrackList(newSubrackList);
    }

    /**
     * 删除CP时，需要同步将NGWDM 动态端口相关的数据从内存清空
     * 
     * @param neID 网元ID
     * @param slotID 需要删除的CP的槽位号
     * @param boardType 该CP的板卡类型
     */
    @Override
    public void removeLogicPortBySlot(int neID, int slotID, int boardType) {
        // After the parent's cleanup, drops the dynamic-port cache data of the slot and, on V8
        // hosts, asks the model service to drop every attribute cached for that board, splitting
        // the combined slot into subrack and slot. The neID parameter hides the field, so the
        // given element is used.
        super.removeLogicPortBySlot(neID, slotID, boardType);
        TENgwdmDynPortConfigurationDataCache.getInstance().deleteDynPortCacheDataBySlotID(neID, slotID);
        if (TESysManagerBean.getInstance().isV8Ver(getHostVersion())) {
            BundleContext context = FrameworkUtil.getBundle(TENE_NGWDM.class).getBundleContext();
            final ServiceReference ref = context.getServiceReference(IMODynAttrsService.class.getName());
            if (ref != null) {
                IMODynAttrsService service = (IMODynAttrsService) context.getService(ref);
                service.removeBDAllAttrsCache(neID, TEBoardUtil.getSubrackIDFromSlot(slotID), TEBoardUtil
                        .getSlotIDFromSlot(slotID));
            }
        }
    }

    /**
     * 删除网元,在父类删除功能之外，再额外删除NGWDM网元相关的数据
     */
    @Override
    public void deleteNE() {
        // Parent deletion first, then this element's dynamic-port cache and its entries in the V8
        // throttle maps.
        super.deleteNE();
        TENgwdmDynPortConfigurationDataCache.getInstance().deleteDynPortCacheDataByNEID(getNEID());
        removeNeFromStatusMap();
    }

    public Output[] queryShelfOld(String operName) {
        // Sends one named command alone and returns its outputs, or null after logging when the
        // send fails; handleSubrackQuery uses it as the fallback for a failed _V2 shelf reply.
        Output[] outputArr = null;
        Operation operation = TECreateObjectFactory.getOperation(neID, operName);
        ArrayList queryShelfOperList = new ArrayList();
        queryShelfOperList.add(operation);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, queryShelfOperList, 10);
        if (result.retCode == 0) // 下发成功;
        {
            outputArr = operation.getOutput();
        } else {
            TELogFactory.getNormalLogger().error("TENE_NGWDM.queryShelfOld() fail!");
        }
        return outputArr;
    }

    /**
     * 处理子架查询，由NSCMD_CFG_GET_SHELF原子命令返回内容分析提取到TESubrack中
     * 
     * @param operList 包含单板查询结果
     */
    public void handleSubrackQuery(List operList) {
        // Builds the subrack list. On non-V8 hosts, logical shelf outputs create a TESubrack per
        // subrackID and queue a memo query; physical shelf outputs then set the physical type and
        // mark state "1" when it equals the logical type; memos become names. V8 hosts rebuild the
        // list from the "chassis" query at most once per V8_TIMEOUT. The sorted result replaces
        // the cached list only when a list was built, so a V8 call inside the throttle window
        // leaves it as it was.
        Vector tempVec = new Vector();
        Iterator iter = null;
        if (!TESysManagerBean.getInstance().isV8Ver(getHostVersion())) {
            Operation memoOper;
            try {
                // An exception while creating the memo command abandons the subrack refresh.
                memoOper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SHELF_MEMO");
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TENE_NGWDM.handleSubrackQuery() fail!", e);
                return;
            }

            String operName, subrackID, phySubrackType, subrackType;
            ArrayList queryMemoOperList = new ArrayList();
            Map tempMap = new HashMap();
            for (int i = 0, size = operList.size(); i < size; i++) {
                Operation oper = (Operation) operList.get(i);
                operName = oper.getName();
                Output[] outputArr = ((Operation) operList.get(i)).getOutput();
                // Only the first output's first fault decides whether a _V2 reply failed.
                if (operName.equals("NSCMD_CFG_GET_SHELF_V2") || operName.equals("NSCMD_CFG_GET_PHYSHELF_V2")) {
                    if (!oper.getOutput(0).getFault(0).getCode().equals("0")) {
                        // When the _V2 reply fails, the command name is stripped of its "_V2"
                        // suffix and the older command is sent alone. If that also fails it
                        // returns null, and this command is then skipped.
                        outputArr = queryShelfOld(operName.substring(0, operName.lastIndexOf("_")));
                    }
                }
                // A null here means both the _V2 reply and the older command failed, so this
                // command adds no subracks.
                if (outputArr == null) {
                    continue;
                }
                for (int j = 0; j < outputArr.length; j++) {
                    Output output = outputArr[j];
                    Fault[] faultArr = output.getFault();
                    if ("0".equals(faultArr[0].getCode())) {
                        // The logical shelf command must come before the physical one in operList,
                        // as queryBoard adds them, because physical entries are matched to
                        // subracks already in tempMap; a physical entry for an unknown subrack is
                        // ignored.
                        if (operName.equals("NSCMD_CFG_GET_SHELF") || operName.equals("NSCMD_CFG_GET_SHELF_V2")) {
                            subrackID = output.getPartValue("subrackID");
                            if (subrackID != null) {
                                memoOper.getInput().getPart("subrackID").setValue(subrackID);
                                // Each subrack gets its own clone of the memo template carrying
                                // its subrackID.
                                queryMemoOperList.add(memoOper.clone());

                                subrackType = output.getPartValue("subrackType");
                                TESubrack tempSubrack = TESubrackFactory.getInstance().buildSubrack(neID,
                                        Integer.parseInt(subrackID), Integer.parseInt(subrackType), "");
                                tempMap.put(subrackID, tempSubrack);
                            }
                        } else if (operName.equals("NSCMD_CFG_GET_PHYSHELF")
                                || operName.equals("NSCMD_CFG_GET_PHYSHELF_V2")) {
                            subrackID = output.getPartValue("subrackID");
                            phySubrackType = output.getPartValue("subrackType");
                            TESubrack tempSubrack = (TESubrack) tempMap.get(subrackID);
                            if (tempSubrack != null) {
                                tempSubrack.setPhySubrackType(phySubrackType);
                                // Example: logical type "3" and physical type "3" set state "1";
                                // differing types leave the state TESubrackFactory gave the
                                // subrack.
                                if (tempSubrack.getLogicSubrackType().equals(phySubrackType)) {
                                    tempSubrack.setSubrackState("" + 1);
                                }
                            }
                        }
                    }
                }
            }
            // The memo queries go out only after all shelf outputs are read, so every logical
            // subrack already has its entry for the name.
            queryShelfMemo(queryMemoOperList, tempMap);
            iter = tempMap.values().iterator();
        } else {
            // Inside the throttle window iter stays null and the cached subrack list is kept.
            if (isV8NeedQuery(V8_SHELF)) {
                List<TESubrack> v8Shelfs = getShelfListForV8(neID);
                iter = v8Shelfs.iterator();
            }
        }

        if (iter != null) {
            while (iter.hasNext()) {
                tempVec.add(iter.next());
            }
            // Sorted by TESubrack's natural ordering before it replaces the cached list.
            Collections.sort(tempVec);
            setSubrackList(tempVec);
        }
    }

    /**
     * Builds subracks from the V8 "chassis" query: the subrack number is parsed from the position
     * string after its first five characters, the type comes from entVendorType through
     * getShelfTypeByString, and the name from entMemo. Returns an empty list when the service is
     * missing, the query fails or the result is not a List.
     */
    private List<TESubrack> getShelfListForV8(int neid) {
        List<TESubrack> shelflist = new ArrayList<TESubrack>();
        BundleContext context = FrameworkUtil.getBundle(Iv8NetconfOperForSingle.class).getBundleContext();
        final ServiceReference ref = context.getServiceReference(Iv8NetconfOperForSingle.class.getName());
        if (ref != null) {
            Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle) context.getService(ref);
            Result<?> qChassis = netconfService.sendQueryDevm(neid, "chassis");
            if (qChassis.isSucess()) {
                if (qChassis.getResultObj() instanceof List<?>) {
                    List<Map<String, String>> resChassis = (List<Map<String, String>>) qChassis.getResultObj();
                    for (Map<String, String> map : resChassis) {
                        TESubrack tempSubrack = TESubrackFactory.getInstance().buildSubrack(
                                neID,
                                Integer.parseInt(map.get("position").substring(5)),
                                getShelfTypeByString(map.get("entVendorType")),
                                map.get("entMemo"));
                        shelflist.add(tempSubrack);
                    }
                }
            }
        }
        return shelflist;
    }

    private long convertIntVersion(String version) {
        String[] vers = version.split("\\.");
        if (vers.length < 4) {
            TENEImplInterface_NGWDM neImpl = (TENEImplInterface_NGWDM) getNeImplInterface();
            return neImpl.getSUPPORT_QUERY_SUBRACK_VER();
        }
        byte[] versionBytes = new byte[4];
        for (int i = 0, len = versionBytes.length; i < len; i++) {
            versionBytes[i] = (byte) (Integer.parseInt(vers[i]) & 0xff);
        }

        return IOStreamConvertor.readInt(versionBytes, 0);
    }

    /**
     * 查询子架备注并设置为子架名称
     * 
     * @param operationList 子架备注查询命令列表
     * @param tempMap 以子架ID为键的子架表
     */
    @SuppressWarnings("unchecked")
    public void queryShelfMemo(ArrayList operationList, Map tempMap) {
        // Sends the memo queries in one batch. For each reply whose first fault is "0", the
        // trimmed memo, stripped of characters not allowed in XML, becomes the name of the subrack
        // whose ID the command's input carries. An empty list sends nothing and a failed send sets
        // no names.
        if (operationList.isEmpty()) {
            return;
        }
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);

        // 网元查表失败，不做任何处理；
        if (result.retCode != 0) {
            return;
        }

        Operation operation = null;
        for (int i = 0, size = operationList.size(); i < size; i++) {
            operation = (Operation) operationList.get(i);
            // Commands with no output are skipped before the fault check.
            if ((operation.getOutputCount() > 0) && (operation.getOutput(0).getFault(0).getCode().equals("0"))) {
                String subrackId = operation.getInput().getPartValue("subrackID");
                String shelfMemo = operation.getOutput(0).getPartValue("memo").trim();
                if (!"".equals(shelfMemo)) {
                    shelfMemo = TEStringUtils.removeInvalidXMLChar(shelfMemo);
                }

                if (tempMap.containsKey(subrackId)) {
                    ((TESubrack) tempMap.get(subrackId)).setSubrackName(shelfMemo);
                }
            }
        }
    }

    /**
     * 获取保存的老版本单板列表的克隆，用于与下次查询的单板列表比较使用
     * 
     * @return 老版本的单板列表
     */
    public synchronized Vector getOldBoardList() {
        // Returns clones of the old board list, or an empty Vector when none was stored.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector oldboardList = neImplInterface.getOldboardList();
        Vector clonedList = new Vector();
        if (null != oldboardList) {
            for (int i = 0; i < oldboardList.size(); i++) {
                clonedList.add(((TEBoard) oldboardList.get(i)).clone());
            }
        }
        return clonedList;
    }

    /**
     * 设置老版本的单板列表，用于与下次查询结果进行比较使用
     * 
     * @param list 单板列表
     */
    public synchronized void setOldBoardList(Vector list) {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        neImplInterface.setOldboardList(list);
    }

    /**
     * 获取网元指定子架的告警统计
     * 
     * @param subrackID 子架ID
     * @return TENEAlarmAnalyse 告警统计结果
     */
    public TENEAlarmAnalyse getCurTopLevelAlmOnSubrack(int subrackID) {
        return alarmAnalyseOnSubrack(subrackID);
    }

    /**
     * Counts alarms whose slot maps to the given subrack through
     * TEBoardUtil.getSubrackIDFromSlot(neID, slot), using the same level rules as almAnalyse.
     */
    private TENEAlarmAnalyse alarmAnalyseOnSubrack(int subrack) {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        TENEAlarmAnalyse almAnalyse = null;
        Vector subrackAlmList = new Vector();
        for (int i = 0, size = alarmList.size(); i < size; i++) {
            TEAlarm alarm = (TEAlarm) alarmList.get(i);
            int subrackId = TEBoardUtil.getSubrackIDFromSlot(neID, alarm.getSlotID());
            if (subrackId == subrack) {
                subrackAlmList.add(alarm);
            }
        }
        almAnalyse = almAnalyse(subrackAlmList);
        return almAnalyse;
    }

    @Override
    public void initInterNEDataAfterCreate() {
        // Queries the node ID before the parent's post-create setup; the cast needs the
        // inter-element implementation the constructor picks outside single-element status.
        TENEInterImpl neImpl = (TENEInterImpl) getNeImplInterface();
        neImpl.queryNodeID();
        super.initInterNEDataAfterCreate();
    }

    @Override
    public void removeInterNEDataBeforeDel() {
        super.removeInterNEDataBeforeDel();
    }

    @Override
    public void initInterNEDataAfterLogin() {
        // Same node-ID query before the parent's post-login setup, with the same cast.
        TENEInterImpl neImpl = (TENEInterImpl) getNeImplInterface();
        neImpl.queryNodeID();
        super.initInterNEDataAfterLogin();
    }

    /**
     * Replaces the cached current alarms with the alarm service's list under alarmLock; an empty
     * answer leaves the previous alarms in place.
     */
    private void queryV8Alarm() {
        synchronized (alarmLock) {
            List<TEAlarm> lctAlarms = TEServiceCenter.getAlarmService().getCurrentAlarmOfV8NE(neID);
            if (lctAlarms.isEmpty()) {
                return;
            }
            Vector alarmCache = getNeImplInterface().getAlarmList();
            alarmCache.clear();
            alarmCache.addAll(lctAlarms);
        }
    }

    /**
     * V8 deletion is left to the alarm service under alarmLock, and its result array is returned
     * as is; the local cache is not edited here.
     */
    private int[] delV8AlarmqueryV8Alarm(int[] serialNums) {
        int[] result;
        synchronized (alarmLock) {
            result = TEServiceCenter.getAlarmService().clearAlarm(neID, serialNums);

        }
        return result;
    }

    /**
     * Same as queryV8Alarm for history: an empty answer keeps the old history list.
     */
    private void queryV8HistoryAlarm() {
        synchronized (alarmLock) {
            List<TEAlarm> lctAlarms = TEServiceCenter.getAlarmService().getHistoryAlarmOfV8NE(neID);
            if (lctAlarms.isEmpty()) {
                return;
            }
            Vector alarmCache = getHistoryAlarmList();
            alarmCache.clear();
            alarmCache.addAll(lctAlarms);
        }
    }

}
