/*
 * Represents one SDH network element after login. It queries boards, current alarms and history
 * alarms by sending Qx operations through TENECommMgr, parses each operation's outputs, and stores
 * the results in a per-element backend that the constructor picks by system status. initNEData
 * must run first: it creates the alarm object-type manager that the alarm parsers read, and it
 * loads the board list the parsers use to find each alarm's board type. queryBoard also refreshes
 * standby, loopback, physical-board and element-name data, while alarmAnalyse and almAnalyse turn
 * the stored alarm list into per-level counts. afterLogoutNE undoes the login state: it clears
 * alarms, deregisters the element, stops the board schedule and cancels its time-sync timer.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEAlarmAnalyse;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.model.AlmFBKeyType;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TELCTNEImpl;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynFileMgr;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeAutoTask;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeData;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeTaskInstance;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.login.TELoginNEManager;
import com.huawei.nglct.util.login.TEQueryLogicPortRunnable;
import com.huawei.nglct.util.string.TEStringUtils;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * SDH 网元实现类
 */
public class TENE_SDH extends TELCTNEImpl {

    // 端口不存在
    private static final int NO_PORT_FLAG = 255;
    /**
     * Passed to setBoardPG during queryBoard to mark one board as the standby one, either the
     * board of a radio protection pair or the board named as the XPC backup slot.
     */
    private static final int BOARD_STANDBY = 1;// 板卡主备,1:备用
    /**
     * Only logical-board outputs whose activatingFlag equals this value become boards; outputs
     * with any other flag are dropped, though they still count as a successful query.
     */
    private static final int STATUS_ACTIVE = 3;// 激活

    /**
     * Function-block code that, together with FB_OTHER and -1, makes both alarm parsers set an
     * alarm's port and path to 0.
     */
    private static final int FB_PANEL = 53;

    /**
     * Default function block for each parsed alarm when the AlmFBKeyType map has no matching key.
     * It is also forced for object type "20" alarms and for alarms on port NO_PORT_FLAG.
     */
    private static final int FB_OTHER = 30;

    /**
     * Stamps the current wall-clock time as the last board change; in single-system mode
     * isCanUpdateBoardList measures its waiting window from this stamp.
     */
    public void setLastBoardModifyTime() {
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        neImpl.setLastBoardModifyTime(System.currentTimeMillis());
    }

    /**
     * Decides whether a newly queried board list may replace the stored one.
     */
    public boolean isCanUpdateBoardList() {
        // Outside single-system mode the answer is always true, so the time window below applies
        // only to a single system.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            return true;
        }
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        // True once more than 1.5 query periods have passed since the stamp. For a 300000 ms
        // period the threshold is 450000 ms, so a stamp 400000 ms old blocks the update and one
        // 460000 ms old allows it. Math.abs also counts a stamp lying in the future by its
        // distance from now.
        if (Math.abs(System.currentTimeMillis() - neImpl.getLastBoardModifyTime()) > neImpl.getBoardQueryPeriod() * 1.5) {
            return true;
        }
        return false;
    }
    
    /**
     * 类TENE_SDH构造函数
     */
    public TENE_SDH() {
        // 分布式下，TENEImplInterface_SDH为TENEInterImpl_SDH,单系统下，为TENESingleImpl_SDH
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            // Outside single-system mode the backend is TENEInterImpl_SDH and its board query
            // period is set right here. In single-system mode the period is whatever
            // TENESingleImpl_SDH provides.
            setNeImplInterface(new TENEInterImpl_SDH(neID));
            TENEImplInterface_SDH neInterImpl = (TENEImplInterface_SDH) getNeImplInterface();
            neInterImpl.setBoardQueryPeriod(300000); // SDH 缺省查询间隔为5分钟
            TELogFactory.getNormalLogger().debug("TENE_SDH.TENEImplInterface_SDH is: TENEInterImpl_SDH");
        } else {
            setNeImplInterface(new TENESingleImpl_SDH(neID));
            TELogFactory.getNormalLogger().debug("TENE_SDH.TENEImplInterface_SDH is: TENESingleImpl_SDH");
        }
    }
    
    /**
     * 网元登出后的处理 <br/>
     */
    public void afterLogoutNE() {
        // Each step below undoes state that initNEData or the queries built up for this login.
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        Vector alarmList = neImpl.getAlarmList();
        // 将告警列表清空
        if (alarmList != null) {
            if (!alarmList.isEmpty()) {
                alarmList.clear();
            }
        }
        // 将网元从登录管理中移除
        TELoginNEManager.getInstance().removeNe(this);
        // The analysis object is reset in place rather than replaced, so its four counts read 0
        // until a new analysis is stored. getCurTopLevelAlm also answers -1 for an element that is
        // not logged in.
        TENEAlarmAnalyse almAnalyse = neImpl.getAlarmAnalyse();
        almAnalyse.setExigenceAlmCount(0);
        almAnalyse.setPrimaryAlmCount(0);
        almAnalyse.setSecondaryAlmCount(0);
        almAnalyse.setPromptAlmCount(0);
        // 设置网元告警的最高等级为：-1,失败
        almAnalyse.setTopAlmLevel(-1);
        
        // 清空网元的逻辑端口
        TEConfigurationDataMgr.getInstance().deletLogicPortByNe(neID);
        //停止定时查询
        neImpl.setSchedule(false);
        //销毁时间同步任务
        TENESynTimeTaskInstance instance = TENESynTimeTaskInstance.getInstance();
        // Looks up the Timer that initNEData registered for this element id. Cancelling it stops
        // later sync runs, and removing it lets a later login register a new one. When no timer
        // was registered, for example because the sync mode was not "2", nothing is done.
        Timer task = instance.getTaskInstanceByNeId(neID);
        if (task != null) {
    		task.cancel();
    		instance.removeInstanceByNeId(neID);
        }
    }
    
    /**
     * 登录网元后的数据初始化：查询板卡、告警，启动定时任务 <br/>
     * 
     */
    public void initNEData() {
        // The object-type manager must exist before queryAlarm runs, because both alarm parsers
        // call getObjTypeMgr whenever an output carries an objType part.
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        neImpl.setObjTypeMgr(new TEAlmObjTypeMgr(neID));
        // 首先查询板卡信息,因为查询告警后解析告警要获取告警的FB。
        queryBoard();
        
        // Current alarms are queried here only in single-system mode; in the other mode this
        // method does not query them.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            queryAlarm();
        }

        // 登录注册定时查询子板
        if (!neImpl.isSchedule()) {
        	// The isSchedule flag makes the registration happen once per login: a second
        	// initNEData call while the flag is set skips it, and afterLogoutNE clears the flag
        	// and calls removeNe.
        	TELoginNEManager.getInstance().registerNe(this);
            TELogFactory.getNormalLogger().info("NEname: " + getNEName() + " start boardTimerTask ");
            neImpl.setSchedule(true);
        }
        
        // The try covers only the sync-file read and the thread start. Exceptions raised inside
        // the new thread's run, such as a non-numeric start date or cycle string, are not caught
        // by this catch.
        try {
			if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
				// Returning here also skips the time-zone step after the catch, so that step runs
				// only in single-system mode.
				return;
			}

			// 启动定时校网元时间
			final TENESynTimeData synTimeInfo = TENESynFileMgr.getNeSynTimeInfo(neID);

			// A sync timer is started only when the stored sync mode is exactly the string "2";
			// any other value, including null, leaves the element without one.
			if ("2".equals(synTimeInfo.getSynMode())) {
				// Scheduling runs on a separate thread, so initNEData returns without waiting for
				// the timer to be created or registered.
				Thread synTimeThread = new Thread() {
					@Override
					public void run() {
						Timer timerTask;

						TENESynTimeAutoTask newTask = null;
						// A new Timer is made on each call, so each login gets its own timer
						// thread for time sync.
						timerTask = new Timer();
						newTask = new TENESynTimeAutoTask(neID);
						// The Timer is registered under the element id before it is scheduled;
						// afterLogoutNE finds it by that id to cancel and remove it.
						TENESynTimeTaskInstance.getInstance().addInstance(neID, timerTask);
						// 获取自动同步起始时间
						long startTime = Long.parseLong(synTimeInfo.getSynStartDate());
						// 获取自动同步周期
						long cycle = (Long.parseLong(synTimeInfo.getAutoSynCycle()) + 1) * 24 * 3600 * 1000L;
						// 计算同步开始时间（起始时间+周期*倍数）
						long currTime = new GregorianCalendar().getTimeInMillis();
						// Moves a past start time to the first cycle boundary strictly after now.
						// The cycle is (autoSynCycle + 1) days in milliseconds, so a stored cycle
						// of "0" gives 86400000. With small numbers: start 0, cycle 100 and now
						// 250 give times = 250 / 100 + 1 = 3, so the start becomes 300. A start
						// time already in the future is used unchanged.
						if (startTime < currTime) {
							long times = (currTime - startTime) / cycle + 1;
							startTime += times * cycle;
						}
						// Runs TENESynTimeAutoTask at the computed start and then once every
						// cycle. At a fixed rate, executions that fall behind are run in quick
						// succession to catch up.
						timerTask.scheduleAtFixedRate(newTask, new Date(startTime), cycle);
					}
				};
				synTimeThread.start();
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Start NE Time Synchronized Fail!", e);
		}
        // 处理网元是否支持夏令时及 获取网元的时区
        TimeZoneDateBean timeDate = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID);
        // The time-zone object is shared per element id; its succeed flag is cleared before
        // getNETimeZone is called again for this login.
        timeDate.setSucceed(false);
        timeDate.getNETimeZone();
    }

    /**
     * 查询逻辑端口 <br/>
     * 
     */
    private void queryLogicPort() {
        // Runs after each successful board query, so logic-port requests follow the board list
        // stored at that moment.
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        
        Vector boardList = neImpl.getBoardList();
        int boardListSize = boardList.size();
        TEBoard tEBoard;
        for (int i = 0; i < boardListSize; i++) {
            tEBoard = (TEBoard) boardList.get(i);
            int boardType = tEBoard.getBoardType();// 板卡类型
            // Only board types that the configuration manager reports as dynamic-port get a
            // request. Each such board puts one TEQueryLogicPortRunnable, carrying its slot and
            // type, on the login manager's channel.
            if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neID, boardType)) {
                int slotID = tEBoard.getSlotID();// 槽位号
                TELoginNEManager.getInstance().getChanel().putRequest(new TEQueryLogicPortRunnable(neID, slotID, boardType));
            }
        }
    }

    /**
     * 查询板卡 <br/>
     * 查询网元板卡信息，包括板卡类型和槽位。同时查询网元名称 <br/>
     */
    public void queryBoard() {
        // Refreshes boards in four stages: logical boards first; then, in single-system mode only,
        // standby and loopback flags on those boards; then physical boards; then the element name.
        // Results of each sendCommand call are read back by list position, so the order in which
        // operations are added matters.
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();

        // In single-system mode this gate skips the whole refresh, physical boards and name
        // included, while the stored list is younger than 1.5 query periods.
        if (!isCanUpdateBoardList()) {
            return;
        }

        // Set when at least one logical-board output succeeds; only then is the stored board list
        // compared and replaced and are logic ports queried.
        boolean querySucc = false; // 操作是否成功执行(至少有一个成功)
        // 先查逻辑板卡表信息，下一个查物理板卡表信息，再一个为了校正网元名称
        Operation oper1 = null;
        Operation oper2 = null;
        Operation oper3 = null;
        Operation operLoop = null;
        Operation operPathLoop = null;
        Operation operxpc = null;
        Operation queryRadio = null;
        Operation queryRadioState = null;
        Operation queryRadioIFLoop = null;
        Operation queryRFLoop = null;
        Operation queryOpticLoop = null;
        
        ArrayList operationList = new ArrayList(); // 操作列表
        ArrayList operationListLoop = new ArrayList(); // 存放所有环回查询命令
        ArrayList operationXPCList = new ArrayList(); // 存放所有XPC查询命令
        ArrayList queryRadioList = new ArrayList(); // 无线PG查询(板卡主备+逻辑板卡)
        oper1 = (Operation) TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_BD");
        oper2 = (Operation) TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PHY_BD");
        oper3 = (Operation) TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_NE_NAMEEX");
        operLoop = (Operation) TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_LOOP");
        operPathLoop = (Operation) TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PATH_LOOP");
        operxpc = (Operation) TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_XCP_STATE");
        queryRadio = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_RADIO_1J1PG");
        queryRadioState = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_RADIO_1J1PG_STATE");
        queryRadioIFLoop = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_RADIO_IFLOOP");
        queryRFLoop = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_RFLOOP");
        queryOpticLoop = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_OPTICALLOOP");

        // The three operations share one list in this order. Their outputs are later read as index
        // 0 for logical boards, 1 for physical boards and 2 for the element name.
        operationList.add(oper1.clone()); // 查询逻辑板卡命令
        operationList.add(oper2.clone()); // 查询物理板卡命令
        operationList.add(oper3.clone()); // 查询网元名称命令
        // XPC冗余查询
        operationXPCList.add(operxpc.clone());
        // 无线PG主备查询(无线板卡槽位+主备状态槽位)
        queryRadioList.add(queryRadio.clone());
        // Index 0 carries working and protection slots and index 1 the matching equipment state;
        // the outputs of the two are paired by position below.
        queryRadioList.add(queryRadioState.clone());

        // 执行查询命令————查询逻辑板卡
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);

        // A nonzero return code ends the refresh before any parsing, so stored boards, physical
        // boards and name all stay as they were.
        if (result.retCode != 0) // 操作错误直接退出不进行处理
        {
            return;
        }

        String name = "";
        String value = "";
        int slotID = -1;
        int boardType = -1;
        int activatingFlag = -1;
        String errorCode = "";
        Input input = null;
        Output output = null;
        Part[] partArr = null;
        Output[] outputArr = null;
        Fault[] faultArr = null;
        int len, len2, len3, len4, len5, len6, len11;
        int index, index2, index3, index4, index5, index6;

        // 槽位号 -> 板卡
        HashMap queryboardMap = new HashMap();
        // queryboardMap is keyed by the slot number as a string, so a later board for a slot
        // replaces an earlier one in the map. tmpBoardList keeps every active board built and is
        // the input for the loopback attribute lookups.
        ArrayList tmpBoardList = new ArrayList();

        // 先解析逻辑板卡查询结果
        outputArr = ((Operation) (operationList.get(0))).getOutput();
        len = outputArr.length;
        for (index = 0; index < len; index++) {
            output = outputArr[index];
            faultArr = output.getFault();
            errorCode = faultArr[0].getCode();
            if (errorCode.equals("0")) // 操作成功
            {
                querySucc = true;
                partArr = output.getPart();
                len2 = partArr.length;
                for (index2 = 0; index2 < len2; index2++) {
                    name = partArr[index2].getName();
                    value = partArr[index2].getValue();

                    // Parts with a null value are ignored; a non-numeric value throws
                    // NumberFormatException out of queryBoard.
                    if (name.equals("slotID") && value != null) // 板卡槽位
                    {
                        slotID = Integer.parseInt(value);
                    } else if (name.equals("boardType") && value != null) // 板卡类型
                    {
                        boardType = Integer.parseInt(value);
                    } else if (name.equals("activatingFlag") && value != null) // 板卡激活标记
                    {
                        activatingFlag = Integer.parseInt(value);
                    }
                }

                // 丢弃不在线的板卡信息
                if (activatingFlag == STATUS_ACTIVE) {
                    // Example: an output with activatingFlag 3 and slotID 5 stores a board under
                    // key "5"; flags 0 or 1 build nothing.
                    TEBoard newBoard = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType);
                    queryboardMap.put(String.valueOf(slotID), newBoard);
                    tmpBoardList.add(newBoard);
                }
            }
        }
        // 单系统
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            // 查询无线P1G信息
            result = TENECommMgr.getInstance().sendCommand(neID, queryRadioList, 3);
            // The radio, XPC and loopback stages below run only in single-system mode. In the
            // other mode the boards keep the PG and loop values that buildBoard gave them.
            String workingSlot;
            String protectionSlot;
            String equipSlot;
            TEBoard tempBoard;
            // A failed radio query skips only the radio stage; the XPC and loopback stages still
            // run.
            if (0 == result.retCode) {
                Output[] radioOutputs = ((Operation) queryRadioList.get(0)).getOutput(); // 存放逻辑槽位
                Output[] radioStateOutputs = ((Operation) queryRadioList.get(1)).getOutput(); // 存放主备状态
                len = radioOutputs.length;
                int i = 0;
                for (index = 0; index < len; index++) {
                    workingSlot = "";
                    protectionSlot = "";
                    equipSlot = "";
                    i = index;
                    output = radioOutputs[i];
                    errorCode = output.getFault()[0].getCode();
                    // Example: working "5", protection "7" and equipSlot "7" make slot 5 the
                    // standby slot, while equipSlot "5" leaves slot 7 as standby.
                    if (errorCode.equals("0")) {
                        // 获取信息
                        protectionSlot = output.getPartValue("protectionSlotId");
                        workingSlot = output.getPartValue("workingSlotId");
                        // If the state array is shorter than the slot array, the index error is
                        // caught and logged, and the protection slot as read is marked. A state
                        // output whose fault code is not "0" instead skips this pair through
                        // continue.
                        try {
                            output = radioStateOutputs[i];
                            errorCode = output.getFault()[0].getCode();
                            if (!errorCode.equals("0")) {
                                continue;
                            }
                            equipSlot = output.getPartValue("equipSlotId");
                            protectionSlot = protectionSlot.equals(equipSlot) ? workingSlot : protectionSlot;
                        } catch (Exception e) {
                            TELogFactory.getNormalLogger().error("TENE_SDH.queryBoard() getequipSlot" + equipSlot + " fail!", e);
                        }
                        // 赋值到map中
                        if (null != protectionSlot && !protectionSlot.equals("") && !protectionSlot.equals("0")) {
                            // An empty, null or "0" slot marks nothing, and a slot with no active
                            // board in the map is ignored.
                            tempBoard = (TEBoard) queryboardMap.get(protectionSlot);
                            if (tempBoard != null) {
                                ((TEBoard) queryboardMap.get(protectionSlot)).setBoardPG(BOARD_STANDBY); // PG
                            }
                        }
                    }
                }
            }
            // 查询冗余信息(如果存在执行此步骤)
            if (!operationXPCList.isEmpty()) {
                // The XPC list holds one operation, added above, so this query is always sent in
                // single-system mode.
                result = TENECommMgr.getInstance().sendCommand(neID, operationXPCList, 3);
                if (0 == result.retCode) {
                    len2 = operationXPCList.size();
                    for (index2 = 0; index2 < len2; index2++) {
                        outputArr = ((Operation) operationXPCList.get(index2)).getOutput();
                        len = outputArr.length;
                        for (index = 0; index < len; index++) {
                            output = outputArr[index];
                            errorCode = output.getFault()[0].getCode();
                            if (errorCode.equals("0")) {
                                // 获取信息backupSlotNo倒换槽位
                                String backupSlotNo = output.getPartValue("backupSlotNo");
                                // A backup slot of null or "0" marks nothing; otherwise the active
                                // board in that slot, if any, becomes standby.
                                if (backupSlotNo != null && !"0".equals(backupSlotNo)) {
                                    tempBoard = (TEBoard) queryboardMap.get(backupSlotNo);
                                    if (tempBoard != null) {
                                        ((TEBoard) queryboardMap.get(backupSlotNo)).setBoardPG(BOARD_STANDBY); // PG
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // 查询支持PDH环回的板卡
            ArrayList vList = TEGenCfgDataMgr.getInstance().getAttrSupportCPs(neID, "PDHPATH_ATTR_LOOPBACK", tmpBoardList);
            // Builds one PDH loopback query per board returned for this attribute, with the slot
            // number in input part 0. The template's slot is overwritten before each clone, so the
            // list gains one query per board.
            len2 = vList.size();
            for (index2 = 0; index2 < len2; index2++) { // 有多个板卡
                operLoop.getInput().getPart(0).setValue(((TEBoard) vList.get(index2)).getSlotID() + ""); // 设置槽位号
                operationListLoop.add(operLoop.clone()); // 添加环回查询命令
            }
            vList.clear();
            // 查询所有VC4的环回
            vList = TEGenCfgDataMgr.getInstance().getAttrSupportCPs(neID, "SDHVC4_ATTR_LOOPBACK", tmpBoardList);
            // VC4 loopback needs a port as well: one query per port in the attribute's port list,
            // or a single query on port "1" when that list is null or empty. Example: a board with
            // ports 1, 2 and 3 adds three queries for the same slot.
            len2 = vList.size();
            for (index2 = 0; index2 < len2; index2++) {
                operPathLoop.getInput().getPart(0).setValue(((TEBoard) vList.get(index2)).getSlotID() + ""); // 设置槽位号
                // 获取该属性支持的端口列表
                ArrayList portList = TEGenCfgDataMgr.getInstance().getGenCfgMode(((TEBoard) vList.get(index2)).getBoardType())
                        .getAttrFromId("SDHVC4_ATTR_LOOPBACK").getPortList();
                if (null != portList && !portList.isEmpty()) {
                    len3 = portList.size();
                    for (index3 = 0; index3 < len3; index3++) {
                        operPathLoop.getInput().getPart(1).setValue(((TEGenCfgPortAttribute) portList.get(index3)).getPort() + ""); // 设置端口号
                        operationListLoop.add(operPathLoop.clone());
                    }
                } else {
                    operPathLoop.getInput().getPart(1).setValue("1"); // 设置端口号
                    operationListLoop.add(operPathLoop.clone());
                }
            }
            vList.clear();
            // 查询所有W32PORT 环回
            vList = TEGenCfgDataMgr.getInstance().getAttrSupportCPs(neID, "W32PORT_ATTR_PORTLOOPBACK", tmpBoardList);
            // The W32 port, RF and optical loopback queries below follow the PDH pattern: one
            // query per returned board, with its slot in input part 0.
            len3 = vList.size();
            for (index3 = 0; index3 < len3; index3++) { // 有多个板卡
                queryRadioIFLoop.getInput().getPart(0).setValue(((TEBoard) vList.get(index3)).getSlotID() + ""); // 设置槽位号
                operationListLoop.add(queryRadioIFLoop.clone()); // 添加环回查询命令
            }
            vList.clear();
            // 查询所有W32无线板卡 射频环回
            vList = TEGenCfgDataMgr.getInstance().getAttrSupportCPs(neID, "W32BRD_ATTR_RFLOOPBACK", tmpBoardList);
            len4 = vList.size();
            for (index4 = 0; index4 < len4; index4++) { // 有多个板卡
                queryRFLoop.getInput().getPart(0).setValue(((TEBoard) vList.get(index4)).getSlotID() + ""); // 设置槽位号
                operationListLoop.add(queryRFLoop.clone()); // 添加环回查询命令
            }
            vList.clear();

            // 查询所有Vc4类型板卡的光口环回需求
            vList = TEGenCfgDataMgr.getInstance().getAttrSupportCPs(neID, "SDHVC4_ATTR_OPTICALLOOPBACK", tmpBoardList);
            len5 = vList.size();
            for (index5 = 0; index5 < len5; index5++) { // 有多个板卡
                queryOpticLoop.getInput().getPart(0).setValue(((TEBoard) vList.get(index5)).getSlotID() + ""); // 设置槽位号
                operationListLoop.add(queryOpticLoop.clone()); // 添加环回查询命令
            }

            // 执行查询命令————查询环回
            if (!operationListLoop.isEmpty()) {
                // All loopback queries go out in one call; a nonzero return code leaves every loop
                // flag unset.
                result = TENECommMgr.getInstance().sendCommand(neID, operationListLoop, 10);
                if (0 == result.retCode) {
                    len6 = operationListLoop.size();
                    for (index6 = 0; index6 < len6; index6++) { // 多个槽
                        outputArr = ((Operation) operationListLoop.get(index6)).getOutput();
                        input = ((Operation) operationListLoop.get(index6)).getInput();
                        // The slot is read back from each query's own input part 0, which ties
                        // each result to its board without a separate index list.
                        String inputSlotid = input.getPart(0).getValue();
                        len11 = outputArr.length;
                        for (int i = 0; i < len11; i++) { // 多个端口(Vc4的返回多个)
                            output = outputArr[i];
                            errorCode = output.getFault()[0].getCode();
                            if (errorCode.equals("0")) {// 操作成功
                                // Only the last part of each output is checked. The value "1" or
                                // "2" marks the board as looped and stops scanning that query's
                                // remaining outputs; any other value leaves the flag alone.
                                value = output.getPart(output.getPartCount() - 1).getValue();
                                if (value.equals("1") || value.equals("2")) {// 为1,2说明有环回
                                    tempBoard = (TEBoard) queryboardMap.get(inputSlotid); // 所属槽位
                                    if (tempBoard != null) {
                                        tempBoard.setBoardLoop(1); // 该板卡有环回
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // 对比新查询的板卡与已有板卡列表，设置更新标记
        if (querySucc) {
            // The lists count as the same only when their sizes match and every stored board
            // equals some new board under TEBoard's equals. Example: 4 stored and 5 new boards set
            // the update flag without any element comparison.
            Vector boardList = neImpl.getBoardList();
            boolean sameFlag = true;
            if (queryboardMap.size() == boardList.size()) {
                for (int i = 0, j = boardList.size(); i < j; i++) {
                    TEBoard oldBoard = (TEBoard) boardList.get(i);
                    if (!queryboardMap.containsValue(oldBoard)) {
                        sameFlag = false;
                        break;
                    }
                }
                setBoardUpdateFlag(!sameFlag);
            } else {
                setBoardUpdateFlag(true);
            }

            // 转换成结果集Vector
            Vector tmpboardVec = new Vector();
            // Map values come out in hash order, so the vector is sorted before it is stored.
            Iterator iter = queryboardMap.values().iterator();
            while (iter.hasNext()) {
                tmpboardVec.add((TEBoard) iter.next());
            }

            // The time gate is checked again before storing. The comparison and the update flag
            // above are already done even when this store is skipped.
            if (isCanUpdateBoardList()) {
                Collections.sort(tmpboardVec);
                setBoardList(tmpboardVec);
            } 
            
            // Logic-port requests are issued after every successful query, whether or not the
            // stored list was replaced, and they read whichever list is stored at that moment.
            queryLogicPort();
        }
        queryboardMap.clear();
        
        // 第二个步骤，查询物理板卡信息,不影响告警解析
        Vector newPhyBoardList = new Vector(); // 物理板卡列表
        // Physical boards come from output index 1. Unlike logical boards they have no activation
        // filter, and the stored physical list is replaced even when no output succeeds, which
        // leaves it empty.
        outputArr = ((Operation) (operationList.get(1))).getOutput();
        len = outputArr.length;
        for (index = 0; index < len; index++) {
            output = outputArr[index];
            faultArr = output.getFault();
            errorCode = faultArr[0].getCode();
            if (errorCode.equals("0")) // 操作成功
            {
                partArr = output.getPart();
                len2 = partArr.length;
                for (index2 = 0; index2 < len2; index2++) {
                    name = partArr[index2].getName();
                    value = partArr[index2].getValue();

                    if (name.equals("slotID") && value != null) // 板卡槽位
                    {
                        slotID = Integer.parseInt(value);
                    } else if (name.equals("boardType") && value != null) // 板卡类型
                    {
                        boardType = Integer.parseInt(value);
                    }
                }
                TEBoard newBoard = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType);
                newPhyBoardList.add(newBoard);
            }
        }
        // Goes through the synchronized setter, so readers of the physical list never see it
        // between the old and the new content.
        setPhyBoardList(newPhyBoardList);

        // 第三个步骤查询网元名称,即使失败也不影响其他两个查询操作
        Operation tempOperation = (Operation) operationList.get(2);
        // handleSpecialStr is applied to the whole name operation before its output is read.
        TEDataConverter.handleSpecialStr(tempOperation);
        outputArr = tempOperation.getOutput();

        // Only the first output is read; a failure there leaves the stored name and the update
        // flag unchanged.
        output = outputArr[0];
        faultArr = output.getFault();
        errorCode = faultArr[0].getCode();
        if (errorCode.equals("0")) // 操作成功
        {
            partArr = output.getPart();
            len = partArr.length;
            for (index = 0; index < len; index++) {
                value = partArr[index].getValue();
                // Invalid XML characters are stripped from every non-empty part value before the
                // name comparison.
                if (!"".equals(value)) {
                    value = TEStringUtils.removeInvalidXMLChar(value); // 网元名称
                }
                name = neImpl.getNeName(); // 原网元名称

                // Only the part named "neName" is used. An update only happens when its value
                // differs from the stored element name.
                if ("neName".equals(partArr[index].getName()) && value != null && !name.equals(value)) {
                    // The stored name is trimmed, while the comparison uses the untrimmed value.
                    neImpl.setNeName(value.trim());
                    // A changed name sets the board update flag even when the boards themselves
                    // are unchanged.
                    setBoardUpdateFlag(true);
                }
            }
        }
    }

    /**
     * 设置操作的输入值
     * 
     * @param oper 操作
     */
    private void setOperationInput(Operation oper) {
        // Sets the slotID, eventTag and objType parts of the template to "0" in place, then sets a
        // clone of that input back on the operation. Parts with any other name keep the template's
        // values.
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        int len3 = partArr.length;
        for (int index3 = 0; index3 < len3; index3++) {
            if (partArr[index3].getName().equals("slotID")) //告警槽位
            {
                partArr[index3].setValue(Integer.valueOf(0).toString()); //如果值为零，则查询所有槽位
            } else if (partArr[index3].getName().equals("eventTag")) // 告警tag
            {
                partArr[index3].setValue(Integer.valueOf(0).toString());
            } else if (partArr[index3].getName().equals("objType")) // 告警oType
            {
                partArr[index3].setValue(Integer.valueOf(0).toString());
            }
        }
        oper.setInput((Input) input.clone());
    }
    
    /**
     * 查询当前告警 <br/>
     * 查询网元当前告警情况，将告警列表信息存放在neImpl的alarmList中 <br/>
     */
    public void queryAlarm() {
        // Rebuilds the current alarms from scratch: the list is emptied and then filled from up to
        // three query operations. Outputs whose slot has no board in the board list are dropped,
        // so queryBoard must have filled that list first.
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
         
        // 1.清空告警列表 
        Vector alarmList = neImpl.getAlarmList();
        // A null list is not replaced, so later adds to it would fail; only an existing list is
        // emptied.
        if (alarmList != null) {
            if (!alarmList.isEmpty()) {
                alarmList.clear();
            }
        } 
        // 2.查询告警,三条命令
        ArrayList operationList = new ArrayList();
        Operation oper; 
        // Each operation is added only if the factory has a template for this element, so an
        // element may get one, two or three queries.
        oper = TECreateObjectFactory.getOperation(neID, "GetCurAlarm");
        if (null != oper) {
            setOperationInput(oper);
            operationList.add(oper.clone());
        }
        
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_CUR_NEW");
        if (null != oper) {
            setOperationInput(oper);
            operationList.add(oper.clone());
        }
        
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_CURDATA_EXT_WEX");
        if (null != oper) {
            setOperationInput(oper);
            operationList.add(oper.clone());
        }
        
        // With no template at all the method returns after clearing the list, and no command is
        // sent.
        if (operationList.size() <= 0) {
            return;
        }
           
        // 3.执行查询告警
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);

        // A failed send returns with the list already cleared, so the element then shows no
        // current alarms.
        if (result.retCode != 0) {
            // 操作错误直接退出不进行处理
            return;
        }
            
        // 4.回参告警信息解析赋值
        int evtSerialNum = -1; //事件序号
        // The equipment type stays 1 for every alarm, and it is part of the key used below to find
        // alarm texts.
        int eqType = 1; // 所属设备类型,缺省为1
        int alarmID = -1; // 告警ID
        String alarmName = "";                                              
        int alarmType = -1;                                
        int alarmLevel = -1;// 告警等级                                                                       
        int shelf = neID; // 告警机架面板
        int slotID = -1; // 槽位号                                          
        int bdType = -1; // 板卡类型        
        String bdName = "";                                            
        int port = 0;   // 端口                                      
        String poSDHame = "";       
        int path = 0; // 路径                                                            
        int fucBlock = FB_OTHER;      //板卡功能块                                                  
        String fbName = "";                                              
        
        Calendar startTime = null;          
        String almDetail = "";                                             
        String almEventParamStr = "";                                    
        String almReasion = ""; // 告警原因                        
        int eventStatus = -1; // 告警状态
        
        TEAlarmData almData = null;
        TEAlarmKey alarmKey = null;
        TEPfmMonObjID monObj = null;
        TEAlmObjTypeData almObjTypeObj = null;
        
        int paraLen = 0;
        int appendLen = 0;
        String objType = "";
        boolean isLongParam = false;
        
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation operation = (Operation) operationList.get(i);
            Output[] outputArr = operation.getOutput();
            for (int j = 0, len = outputArr.length; j < len; j++) {
                // Reset for each output, because the function-block lookup below overwrites it
                // only when the map holds a matching key.
                fucBlock = FB_OTHER;
                Output output = outputArr[j];
                Fault[] faults = output.getFault();
                if (faults[0].getCode().equals("0")) {
                    Part[] partArr = output.getPart();
                    // Five default parameters: eventParam1 to eventParam5 fill them by position,
                    // and the obligate or textPara parts may replace them.
                    int[] almEventParam = new int[5];
                    for (int k = 0, len2 = partArr.length; k < len2; k++) {
                        Part part = partArr[k];
                        String name = part.getName();
                        String value = part.getValue();

                        // Parts are matched by name, so their order within an output mostly does
                        // not matter; null values are skipped, except for alarmID, whose value
                        // goes straight to Integer.valueOf.
                        if (name.equals("evtSerialNum") && value != null) // 序号
                        {
                            evtSerialNum = Integer.valueOf(value);
                        } else if (name.equals("slotID") && value != null) // 告警槽位
                        {
                            slotID = Integer.valueOf(value);
                        } else if (name.equals("eventTag") && value != null) // 告警tag
                        {
                            alarmID = Integer.valueOf(value);
                        } else if (name.equals("eventLevel") && value != null) // 告警等级
                        {
                            alarmLevel = Integer.valueOf(value);
                        } else if (name.equals("eventStatus") && value != null) // 告警状态
                        {
                            eventStatus = Integer.valueOf(value);
                        } else if (name.equals("startTime") && value != null) // 告警开始时间
                        {
                            startTime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).byteStrToCalendar(value);
                        } else if (name.equals("eventParam1") && value != null) { // 告警参数
                            // Parameters are parsed as decimal integers; a non-numeric value
                            // throws out of queryAlarm.
                            almEventParam[0] = Integer.parseInt(value); //告警参数1
                        } else if (name.equals("eventParam2") && value != null) {
                            almEventParam[1] = Integer.parseInt(value); //告警参数2
                        } else if (name.equals("eventParam3") && value != null) {
                            almEventParam[2] = Integer.parseInt(value); //告警参数3
                        } else if (name.equals("eventParam4") && value != null) {
                            almEventParam[3] = Integer.parseInt(value); //告警参数4
                        } else if (name.equals("eventParam5") && value != null) {
                            almEventParam[4] = Integer.parseInt(value); //告警参数5
                        } else if (name.equals("obligate") && value != null) { // 备用
                            // When obligate is not "FF" and its length is not 1, the bytes of its
                            // string are read in pairs through readPositiveShort: bytes 0-1 give
                            // parameter 0, bytes 2-3 parameter 1, and so on up to bytes 8-9 for
                            // parameter 4. At least ten bytes are therefore needed.
                            if (!value.equals("FF") && part.getLength() != 1) {
                                byte[] bValue = value.getBytes();
                                byte[] tmp = new byte[2];
                                int n = almEventParam.length;
                                for (int m = 0; m < n; m++) {
                                    System.arraycopy(bValue, (2 * m), tmp, 0, 2);
                                    almEventParam[m] = IOStreamConvertor.readPositiveShort(tmp, 0);
                                }
                            }
                        } else if (name.equals("alarmID")) {
                            // Both eventTag and alarmID set the alarm id, so whichever comes later
                            // in the output wins.
                            alarmID = Integer.valueOf(value); // 告警ID
                        } else if (name.equals("paraLen") && value != null) {
                            paraLen = Integer.valueOf(value); // 参数长度
                        } else if (name.equals("appendLen") && value != null) {
                            appendLen = Integer.valueOf(value); // 扩充域长度
                        } else if (name.equals("objType") && value != null) {
                            objType = value;
                            // Records the object type for the "20" checks below and looks up its
                            // type data, which decides whether the object part of textPara is
                            // parsed.
                            almObjTypeObj = neImpl.getObjTypeMgr().getAlmObjTypeData(Integer.valueOf(value));
                        } else if (name.equals("textPara") && value != null) {
                            // Only the extended operation splits textPara into an object part and
                            // long parameters. For the other two operations the raw text is kept,
                            // and it is set on the alarm only for NSCMD_ALM_GET_CUR_NEW.
                            if (operation.getName().equals("NSCMD_ALM_GET_CURDATA_EXT_WEX")) {
                                isLongParam = true; // 扩充为长参，映射告警信息时使用长参内容
                                // The parameter array is replaced by one of appendLen entries,
                                // read from the text after its first 2 * paraLen characters.
                                // Example: paraLen 4 and appendLen 3 skip 8 characters and read
                                // characters 8-13 as three two-byte values. paraLen and appendLen
                                // are used as parsed so far, so they must appear before textPara
                                // in the output.
                                almEventParam = new int[appendLen];

                                if (appendLen > 0) {
                                    String paraValue = value.substring(2 * paraLen, value.length());
                                    byte[] objByte = paraValue.getBytes();
                                    for (int n = 0; n < appendLen; n++) {
                                        byte[] temp = new byte[2];
                                        System.arraycopy(objByte, (2 * n), temp, 0, 2);
                                        almEventParam[n] = IOStreamConvertor.readPositiveShort(temp, 0);
                                    }
                                }

                                // 获取监控对象ID及槽号
                                if (objType.equals("20")) {
                                    // Object type "20" uses a default TEPfmMonObjID instead of
                                    // parsing; its slot is replaced by the SCC slot after the part
                                    // loop.
                                    monObj = new TEPfmMonObjID();
                                    slotID = monObj.getSlotID();
                                } else if (almObjTypeObj != null) {
                                    // The first 2 * paraLen characters form the object part, which
                                    // parseObjParam turns, using the type data, into the monitored
                                    // object's slot, port and path.
                                    String paraValue = value.substring(0, 2 * paraLen);
                                    byte[] objByte = paraValue.getBytes();
                                    TELogFactory.getNormalLogger().info("value: " + value + " paraValue:" + paraValue + " paraLen:" + paraLen);
                                    monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                                    slotID = monObj.getSlotID();
                                    TELogFactory.getNormalLogger().info("slotID: " + slotID);
                                }
                            } else {
                                almEventParamStr = value;
                            }
                        }
                    }

                    // 对象类型为20时，槽位取SCC槽位，功能块归为其他
                    if (objType.equals("20")) {
                        // After parsing, object type "20" always moves the alarm to the SCC slot
                        // and the FB_OTHER block, whatever slot the parts gave.
                        slotID = getSCCSlot();
                        fucBlock = FB_OTHER;
                    }

                    // 设置新的板卡类型
                    TEBoard tempBoard = getBoard(slotID);
                    // The board type becomes part of the function-block key. An alarm whose slot
                    // has no board is dropped, except for object type "20", which keeps board type
                    // -1.
                    if (null != tempBoard) {
                        bdType = tempBoard.getBoardType();
                    } else if (objType.equals("20")) {
                        bdType = -1;
                    } else {
                        continue;
                    }

                    // 获取端口和路径
                    if (operation.getName().equals("GetCurAlarm")) {
                        // The basic query packs the path into parameters 1 and 2: parameters 3, 1
                        // and 5 give port 3 and path 1 * 256 + 5 = 261.
                        port = almEventParam[0];
                        path = (almEventParam[1] * 256) + almEventParam[2];
                    } else if (operation.getName().equals("NSCMD_ALM_GET_CURDATA_EXT_WEX")) {
                        // A port above 0 with a path of 0 or below is given path 1; without a
                        // parsed object, port and path are not set here.
                        if (monObj != null) {
                            port = monObj.getPortID();
                            path = monObj.getPathID();
                            if (port > 0) {
                                if (path <= 0) {
                                    path = 1;
                                }
                            }
                        }
                    }
     
                    // 获取功能块，存在映射表中则查映射表
                    AlmFBKeyType key = new AlmFBKeyType(alarmID, bdType, port, path);
                    // The function block comes from the alarm map only when (alarm id, board type,
                    // port, path) is a key there; otherwise it stays FB_OTHER.
                    if (TEAlarmDataMgr.getInstance().getAlarmMap().containsKey(key)) {
                        fucBlock = TEAlarmDataMgr.getInstance().getAlarmFbType(key);
                    }

                    // Normalises the location: object type "20" gets port and path -1; panel,
                    // other or unknown (-1) blocks get port and path 0; port 255 is folded onto
                    // the board with port and path 0 and block FB_OTHER. Example: port 255 with
                    // block 12 ends as port 0, path 0 and block 30.
                    if (objType.equals("20")) {
                        port = -1;
                        path = -1;
                        poSDHame = "";
                        fucBlock = FB_OTHER;
                    } else if (fucBlock == FB_PANEL || fucBlock == FB_OTHER || fucBlock == -1) { // 机框告警
                        port = 0;
                        path = 0;
                        poSDHame = "";
                    } else if (port == NO_PORT_FLAG) { // 端口都放到板卡下
                        port = 0;
                        path = 0;
                        poSDHame = "";
                        fucBlock = FB_OTHER; 
                    }
                   
                    // 根据ID取出相应的告警字串
                    alarmKey = new TEAlarmKey(eqType, alarmID); // 根据告警规则和设备类型作为综合键
                    // Texts come from the element's alarm data, keyed by equipment type and alarm
                    // id. Without an entry the name becomes "Unknown ID:" plus the id, and the
                    // detail and reason are single spaces.
                    almData = (TEAlarmData) neImpl.getAlmDataMap().get(alarmKey); // 告警文案
                    if (null == almData) { // 没有被下载对应告警
                        alarmName = "Unknown ID:" + alarmID;
                        alarmType = 3; // 默认为3=通信告警
                        almDetail = " ";
                        almReasion = " ";
                    } else {
                        alarmName = almData.getAeName();// 告警名称
                        alarmType = almData.getAeType();// 告警类型
                        almDetail = almData.getAeDetailName();// 告警详情
                        almReasion = almData.getAeReasion();// 告警原因
                    }
                    // 获取功能块名称
                    fbName = TEFuncBlockDescription.getInstance().getFBTypeName(fucBlock); 

                    // 新建告警并加入告警列表
                    TEAlarm alarm = new TEAlarm(evtSerialNum, eqType, alarmID, alarmName,
                            alarmType, alarmLevel, shelf, slotID, bdType, bdName, port, poSDHame,
                            path, fucBlock, fbName, eventStatus, startTime, almDetail,
                            almReasion, almEventParam);
                    // Tells later mapping to use the long parameter array rather than the five
                    // short parameters.
                    alarm.setIsLongParam(isLongParam);
                    
                    // Alarms without a serial number (-1) are not stored. A serial already in the
                    // list makes the method return at once, so no output or operation after it is
                    // parsed.
                    if (alarm.getEvtSerialNum() != -1) {
                        TEAlarm tmpAlm = null;
                        for (int n = 0, size2 = alarmList.size(); n < size2; n++) {
                            tmpAlm = (TEAlarm) alarmList.get(n);
                            if (tmpAlm.getEvtSerialNum() == alarm.getEvtSerialNum()) {
                                // 如果已经存在则退出
                                return;
                            }
                        }
                        // 转换参数
                        TEAlarm.parseAlarmParam(alarm, neID);
                        // parseAlarmParam runs before the raw text is set, so for
                        // NSCMD_ALM_GET_CUR_NEW the text overrides whatever that call stored
                        // there.
                        if (operation.getName().equals("NSCMD_ALM_GET_CUR_NEW")) {
                            alarm.setAlmEventParamStr(almEventParamStr);
                        }
                        // Added to the backend's list itself, which getAlarmList hands out.
                        alarmList.add(alarm);
                    } 
                }
            }
        }
    }
    
    /**
     * 获取告警分析 ，即解析告警 包括紧急/主要/次要/提示的个数 <br/>
     * 
     * @param slotID 板卡槽位ID,-1表示整个网元
     * @return 告警分析内容
     */
    public TENEAlarmAnalyse alarmAnalyse(int slotID) {
        // slotID -1 analyses every current alarm; any other value analyses only alarms whose slot
        // matches, so a slot with no alarms gives top level 0. A null list returns null, which
        // getCurTopLevelAlm turns into -1.
        TENEImplInterface_SDH neImplInterface = (TENEImplInterface_SDH) getNeImplInterface();
                
        Vector alarmList = neImplInterface.getAlarmList();
        if (alarmList == null) {
            return null;
        }

        TENEAlarmAnalyse almAnalyse = null; // TENEAlarmAnalyse
        if (slotID == -1) {
            // Both branches end in almAnalyse, so element-level and board-level results are
            // counted the same way.
            almAnalyse = almAnalyse(alarmList); // 网元级别
        } else {
            Vector slotAlmList = new Vector(); // 板卡级别
            TEAlarm alarm;
            for (int i = 0, len2 = alarmList.size(); i < len2; i++) { // 过滤出板卡告警
                alarm = (TEAlarm) alarmList.get(i);
                if (alarm.getSlotID() == slotID) {
                    slotAlmList.add(alarm);
                }
            }
            // 解析特定板卡下的告警
            almAnalyse = almAnalyse(slotAlmList);
        }
        return almAnalyse;
    }

    /**
     * SDH 告警分析 <br/>
     * 统计网元总告警或每个板卡的各级告警数目
     * @param alarmList 告警列表
     * @return 告警分析结果
     */
    public TENEAlarmAnalyse almAnalyse(Vector alarmList) {
        // Counts levels 1 to 4 and takes the top level as the lowest level number present, or 0
        // when none is. Levels outside 1-4 are logged and counted nowhere, so a list holding only
        // such alarms also gives top level 0. A null or empty list gives all zeros.
        TENEAlarmAnalyse almAnalyse = new TENEAlarmAnalyse();
        int exigenceAlmCount = 0; // 紧急
        int primaryAlmCount = 0; // 主要
        int secondaryAlmCount = 0; // 次要
        int promptAlmCount = 0; // 提示
        int topAlmLevel = -1;
        TEAlarm tempAlm = null;
        
        if (null != alarmList) {
            if (!alarmList.isEmpty()) {

                for (int i = 0, len = alarmList.size(); i < len; i++) {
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
                        TELogFactory.getNormalLogger().info("TENE_SDH.almAnalyse() alarm level:" + tempAlm.getAlarmLevel() + " not in case!");
                        break;
                    }
                }
            }
        }
        
        // Example: two level-3 alarms and one level-4 alarm give counts 0, 0, 2 and 1, and the
        // first nonzero count in this order makes the top level 3.
        if (exigenceAlmCount != 0) {
            topAlmLevel = 1;
        } else if (primaryAlmCount != 0) {
            topAlmLevel = 2;
        } else if (secondaryAlmCount != 0) {
            topAlmLevel = 3;
        } else if (promptAlmCount != 0) {
            topAlmLevel = 4; 
        } else {
            topAlmLevel = 0; //No Alarm
        }
        
        almAnalyse.setExigenceAlmCount(exigenceAlmCount);
        almAnalyse.setPrimaryAlmCount(primaryAlmCount);
        almAnalyse.setSecondaryAlmCount(secondaryAlmCount);
        almAnalyse.setPromptAlmCount(promptAlmCount);
        almAnalyse.setTopAlmLevel(topAlmLevel);

        return almAnalyse;
    }

    /**
     * 获取历史告警列表 <br/>
     * 
     * @return 网元的历史告警列表
     */
    public Vector getHistoryAlarmList() {
        // Returns the backend's list, so it reflects the last queryHistoryAlarm and is emptied in
        // place by the next one.
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        Vector vec = neImpl.getHistoryAlarmList();
        return vec;
    }

    /**
     * 查询历史告警 <br/>
     * 查询网元历史告警情况，将历史告警列表信息存放在neImpl的historyAlarmList中 <br/>
     */
    public void queryHistoryAlarm() {
        // Same pipeline as queryAlarm, run with the history operations and adding an end time; the
        // points where it differs are noted below.
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        Vector historyAlarmList = neImpl.getHistoryAlarmList();
        // 1.清空上次查询时的历史告警列表
        if (historyAlarmList != null) {
            if (!historyAlarmList.isEmpty()) {
                historyAlarmList.clear();
            }
        }
        // 2.查询历史告警,三条命令
        ArrayList operationList = new ArrayList();
        // The operations list is sent even if no template was found and nothing was added.
        Operation oper;
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_HIS");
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
        // 3.执行查询告警
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
        // A failed send returns with the history list already emptied.
        if (result.retCode != 0) {
            return;
        }
        // 4.回参告警信息解析赋值
        int evtSerialNum = -1; //事件序号
        int eqType = 1; // 所属设备类型,缺省为1
        int alarmID = -1; // 告警ID
        String alarmName = "";                                              
        int alarmType = -1;                                
        int alarmLevel = -1;// 告警等级                                                                       
        int shelf = neID; // 告警机架面板
        int slotID = -1; // 槽位号                                          
        int bdType = -1; // 板卡类型        
        String bdName = "";                                            
        int port = 0;   // 端口                                      
        String poSDHame = "";       
        int path = 0; // 路径                                                            
        int fucBlock = FB_OTHER;      //板卡功能块                                                  
        String fbName = "";                                              
        
        Calendar startTime = null;   
        Calendar endTime = null; // 结束时间  
        String almDetail = "";                                             
        String almEventParamStr = "";                                    
        String almReasion = ""; // 告警原因                        
        int eventStatus = -1; // 告警状态
        
        TEAlarmData almData = null;
        TEAlarmKey alarmKey = null;
        int paraLen = 0;
        int appendLen = 0;
        String objType = "";
        
        TEPfmMonObjID monObj = null;
        TEAlmObjTypeData almObjTypeObj = null;
        boolean isLongParam = false;
        
        int size = operationList.size();
        for (int i = 0; i < size; i++) { // 每条查询命令
            Operation operation = (Operation) operationList.get(i);
            Output[] outputArr = operation.getOutput();
            for (int j = 0, len = outputArr.length; j < len; j++) { // 命令的每个返回结果
                Output output = outputArr[j];
                // Cleared for each output, so only an object parsed from this output's own
                // textPara can change its location below.
                monObj = null;
                Fault[] faults = output.getFault();
                if (faults[0].getCode().equals("0")) { 
                    Part[] partArr = output.getPart();
                    int[] almEventParam = new int[5];
                    for (int k = 0, len2 = partArr.length; k < len2; k++) { // 解析每个单独的结果
                        // These defaults are restored before every part, so they hold after the
                        // last part whatever came before it.
                        eqType = 1;
                        shelf = neID;
                        poSDHame = "";
                        fucBlock = FB_OTHER;
                        bdType = -1;
                        bdName = "";
                        Part part = partArr[k];
                        String name = part.getName();
                        String value = part.getValue();

                        if (name.equals("evtSerialNum") && value != null) // 序号
                        {
                            evtSerialNum = Integer.valueOf(value);
                        } else if (name.equals("slotID") && value != null) // 告警槽位
                        {
                            slotID = Integer.valueOf(value);
                        } else if (name.equals("eventTag") && value != null) // 告警tag
                        {
                            alarmID = Integer.valueOf(value);
                        } else if (name.equals("eventLevel") && value != null) // 告警等级
                        {
                            alarmLevel = Integer.valueOf(value);
                        } else if (name.equals("eventStatus") && value != null) // 告警状态
                        {
                            eventStatus = Integer.valueOf(value);
                        } else if (name.equals("startTime") && value != null) // 告警开始时间
                        {
                            startTime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).byteStrToCalendar(value);
                        } else if (name.equals("endTime") && value != null) {// endTime
                            // Only the history alarm carries an end time; it is parsed through the
                            // element's time-zone object, as the start time is.
                            endTime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).byteStrToCalendar(value);
                        } else if (name.equals("eventParam1") && value != null) { 
                            almEventParam[0] = Integer.parseInt(value); //告警参数1
                        } else if (name.equals("eventParam2") && value != null) { 
                            almEventParam[1] = Integer.parseInt(value); //告警参数2
                        } else if (name.equals("eventParam3") && value != null) { 
                            almEventParam[2] = Integer.parseInt(value); //告警参数3
                        } else if (name.equals("eventParam4") && value != null) { 
                            almEventParam[3] = Integer.parseInt(value); //告警参数4
                        } else if (name.equals("eventParam5") && value != null) { 
                            almEventParam[4] = Integer.parseInt(value); //告警参数5
                        } else if (name.equals("obligate") && value != null) { // 备用
                            if (!value.equals("FF") && part.getLength() != 1) {
                                byte[] bValue = value.getBytes();
                                byte[] tmp = new byte[2];
                                int n = almEventParam.length;
                                for (int m = 0; m < n; m++) {
                                    System.arraycopy(bValue, (2 * m), tmp, 0, 2);
                                    almEventParam[m] = IOStreamConvertor.readPositiveShort(tmp, 0);
                                }
                            }
                        } else if (name.equals("paraLen") && value != null) {// 参数长度
                            paraLen = Integer.valueOf(value);
                        } else if (name.equals("appendLen") && value != null) {
                            appendLen = Integer.valueOf(value);
                        } else if (name.equals("objType") && value != null) {// objType
                            objType = value;
                            // Reads the same part value again to look up the object-type data.
                            almObjTypeObj = neImpl.getObjTypeMgr().getAlmObjTypeData(Integer.valueOf(partArr[k].getValue()));
                        } else if (name.equals("textPara") && value != null) { // 扩充域
                            // As in queryAlarm, only the extended history operation splits
                            // textPara; the raw text of the other two operations is set only on
                            // NSCMD_ALM_GET_HIS_NEW alarms.
                            if (operation.getName().equals("NSCMD_ALM_GET_HISDATA_EXT_WEX")) {
                                isLongParam = true; // 扩充为长参，映射告警信息时使用长参内容
                                // Replaced by appendLen long parameters read after the first 2 *
                                // paraLen characters, as in queryAlarm.
                                almEventParam = new int[appendLen];

                                if (appendLen > 0) { // 有扩充域
                                    String paraValue = value.substring(2 * paraLen, value.length());
                                    byte[] objByte = paraValue.getBytes();
                                    for (int n = 0; n < appendLen; n++) {
                                        byte[] temp = new byte[2];
                                        System.arraycopy(objByte, (2 * n), temp, 0, 2);
                                        almEventParam[n] = IOStreamConvertor.readPositiveShort(temp, 0);
                                    }
                                }

                                // 获取监控对象ID及槽号
                                if (objType.equals("20")) {
                                    // Default object for type "20"; its fields feed the slot, port
                                    // and path override below until the SCC slot replaces the
                                    // slot.
                                    monObj = new TEPfmMonObjID();
                                    slotID = monObj.getSlotID();
                                } else if (almObjTypeObj != null) {
                                    String paraValue = value.substring(0, 2 * paraLen);
                                    byte[] objByte = paraValue.getBytes();
                                    monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                                    slotID = monObj.getSlotID();
                                }
                            } else {
                                almEventParamStr = value;
                            }
                        }
                    }
                    
                    // A parsed object overrides slot, port and path from its public fields before
                    // the board lookup, so for the extended query the board is found by the
                    // object's slot.
                    if (monObj != null) {
                        slotID = monObj.m_usSlotID;
                        port = monObj.m_usPortID;
                        path = monObj.m_usPathID;
                    }
                    // 对象类型为20时，槽位取SCC槽位，功能块归为其他
                    if (operation.getName().equals("NSCMD_ALM_GET_HISDATA_EXT_WEX") && "20".equals(objType)) {
                        // Here the SCC slot is applied to object type "20" only for the extended
                        // operation.
                        slotID = getSCCSlot();
                        fucBlock = FB_OTHER;
                    }

                    // Unlike the current-alarm parser, any alarm whose slot has no board is
                    // dropped, object type "20" included.
                    TEBoard tempBoard = getBoard(slotID);
                    if (null == tempBoard) { // 槽号不存在,跳过
                        continue;
                    } else {
                        bdType = tempBoard.getBoardType();
                    }

                    // Same packing as the current parser: parameters 2, 0 and 9 give port 2 and
                    // path 0 * 256 + 9 = 9.
                    if (operation.getName().equals("NSCMD_ALM_GET_HIS")) {
                        port = almEventParam[0];
                        path = (almEventParam[1] * 256) + almEventParam[2];
                    } else if (operation.getName().equals("NSCMD_ALM_GET_HISDATA_EXT_WEX")) {
                        // A port above 0 with a path of 0 or below is given path 1, as in the
                        // current parser.
                        if (monObj != null) { // 前置条件
                            port = monObj.getPortID();
                            path = monObj.getPathID();
                            if (port > 0) {
                                if (path <= 0) {
                                    path = 1;
                                }
                            }
                        }
                    }

                    // 获取功能块
                    AlmFBKeyType key = new AlmFBKeyType(alarmID, bdType, port, path);
                    // The same four-part key as in queryAlarm picks the function block; without a
                    // match it keeps FB_OTHER.
                    if (TEAlarmDataMgr.getInstance().getAlarmMap().containsKey(key)) {
                        fucBlock = TEAlarmDataMgr.getInstance().getAlarmFbType(key);
                    }
                    
                    // Same normalisation as queryAlarm: "20" gets -1, panel, other or unknown
                    // blocks get 0, and port 255 folds onto the board.
                    if (objType.equals("20")) {
                        port = -1;
                        path = -1;
                        poSDHame = "";
                        fucBlock = FB_OTHER;
                    } else if (fucBlock == FB_PANEL || fucBlock == FB_OTHER || fucBlock == -1) { // 机框告警
                        port = 0;
                        path = 0;
                        poSDHame = "";
                    } else if (port == NO_PORT_FLAG) { // 端口都放到板卡下
                        port = 0;
                        path = 0;
                        poSDHame = "";
                        fucBlock = FB_OTHER;
                    }

                    // 根据ID取出相应的告警字串
                    alarmKey = new TEAlarmKey(eqType, alarmID); // 根据告警规则和设备类型作为综合键
                    // Missing alarm data yields the same "Unknown ID:" name, type 3 and
                    // single-space texts as for current alarms.
                    almData = (TEAlarmData) neImpl.getAlmDataMap().get(alarmKey);

                    if (null == almData) { // 没有被下载对应告警
                        alarmName = "Unknown ID:" + alarmID;
                        alarmType = 3; // 默认为3=通信告警
                        almDetail = " ";
                        almReasion = " ";
                    } else {
                        alarmName = almData.getAeName();
                        alarmType = almData.getAeType(); 
                        almDetail = almData.getAeDetailName();
                        almReasion = almData.getAeReasion();
                    }

                    // 获取功能块名称
                    fbName = TEFuncBlockDescription.getInstance().getFBTypeName(fucBlock);

                    // Same constructor arguments as a current alarm plus the end time parsed from
                    // the endTime part.
                    TEAlarm alarm = new TEAlarm(evtSerialNum, eqType, alarmID, alarmName,
                            alarmType, alarmLevel, shelf, slotID, bdType, bdName, port, poSDHame,
                            path, fucBlock, fbName, eventStatus, startTime, endTime, almDetail,
                            almReasion, almEventParam);
                    alarm.setIsLongParam(isLongParam); // 扩充为长参，映射告警信息时使用长参内容
                    // Serial -1 is not stored, and a duplicate serial ends the whole method, as in
                    // queryAlarm.
                    if (alarm.getEvtSerialNum() != -1) {
                        TEAlarm tmpAlm = null;
                        for (int n = 0, size2 = historyAlarmList.size(); n < size2; n++) {
                            tmpAlm = (TEAlarm) historyAlarmList.get(n);
                            if (tmpAlm.getEvtSerialNum() == alarm.getEvtSerialNum()) {
                                // 如果已经存在则退出
                                return;
                            }
                        }
                        // 转换参数
                        TEAlarm.parseAlarmParam(alarm, neID);
                        // The raw text is set after parseAlarmParam, and only for
                        // NSCMD_ALM_GET_HIS_NEW alarms.
                        if (operation.getName().equals("NSCMD_ALM_GET_HIS_NEW")) {// 扩充域
                            alarm.setAlmEventParamStr(almEventParamStr);
                        }
                        historyAlarmList.add(alarm);
                    }
                }
            }
        }
    }
    
    /**
     * 获得网元告警列表 <br/>
     * 
     * @return 网元告警列表
     */
    @Override
    public Vector getAlarmList() {
        // Returns whatever the backend holds; queryAlarm and afterLogoutNE clear that list in
        // place.
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        return neImpl.getAlarmList();
    }

    /**
     * 获得网元板卡列表 <br/>
     * 
     * @return 网元板卡列表
     */
    @Override
    public synchronized Vector getBoardList() {
        // Synchronized on this element, like the other board accessors, so it does not interleave
        // with setBoardList.
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        return neImpl.getBoardList();
    }
    
    /**
     * 获得网元物理板卡列表 <br/>
     * 
     * @return 网元物理板卡列表
     */
    @Override
    public synchronized Vector getPhyBoardList() {
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        return neImpl.getPhyBoardList();
    }
    
    /**
     * 深拷贝返回网元板卡列表 <br/>
     * 
     * @return 网元板卡列表
     */
    @Override
    public synchronized Vector getClonedBoardList() {
        // Builds a new Vector holding each stored board's clone, under the same lock as
        // setBoardList.
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        Vector boardList = neImpl.getBoardList();
        Vector clonedBoardList = new Vector();
        for (int i = 0; i < boardList.size(); i++) {
            clonedBoardList.add(((TEBoard) boardList.get(i)).clone());
        }

        return clonedBoardList;
    }
    
    /**
     * 设置网元板卡列表 <br/>
     * 
     * @param newBoardList 新的板卡列表
     */
    public synchronized void setBoardList(Vector newBoardList) {
        // Replaces the backend's board list while holding this element's lock, which the board
        // getters and cloners also take.
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        neImpl.setBoardList(newBoardList);
    }
    
    /**
     * 深拷贝返回物理板卡列表 <br/>
     * 
     * @return 物理板卡列表
     */
    @Override
    public synchronized Vector getClonedPhyBoardList() {
        // Builds a new Vector holding each physical board's clone, under the same lock as
        // setPhyBoardList.
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        Vector phyBoardList = neImpl.getPhyBoardList();
        Vector clonedBoardList = new Vector();
        for (int i = 0; i < phyBoardList.size(); i++) {
            clonedBoardList.add(((TEBoard) phyBoardList.get(i)).clone());
        }

        return clonedBoardList;
    }
    
    /**
     * 设置网元物理板卡列表 <br/>
     * 
     * @param newBoardList 新的板卡列表
     */
    public synchronized void setPhyBoardList(Vector newBoardList) {
        // queryBoard calls this after every successful send, even when it built no physical board.
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        neImpl.setPhyBoardList(newBoardList);
    }

    /**
     * 设置告警分析中的最高告警级别
     * 
     */
    public void setCurTopLevelAlm(int level) {
        // Changes only the top level: the four counts stay as they were, and nothing happens when
        // there is no analysis object.
        if (getNeImplInterface().getAlarmAnalyse() != null) {
            getNeImplInterface().getAlarmAnalyse().setTopAlmLevel(level);
        }
    }

    /**
     * 获取网元(或者网元板卡)当前最高告警的级别,会重新分析告警列表
     * 
     * @return 网元(或者网元板卡)当前最高告警的级别
     */
    public int getCurTopLevelAlm(int slotID) {
        // Only while getLogStatus returns 1 is the alarm list analysed afresh and stored as the
        // element's analysis, replacing the counts and the top level together.
        if (getNeImplInterface().getLogStatus() == 1) {
            getNeImplInterface().setAlarmAnalyse(alarmAnalyse(slotID));
            if (getNeImplInterface().getAlarmAnalyse() != null) {
                return getNeImplInterface().getAlarmAnalyse().getTopAlmLevel();
            }
        }
        // 未登录或无法分析时返回-1
        return -1;
    }

    /**
     * 删除其中的多条网元告警<br/>
     * 
     * @param evtSerialNums 告警序列号数组
     * @return 每条告警删除的结果
     */
    public int[] deleteAlm(final int[] evtSerialNums) {
        // Deletes alarms on the element and mirrors each success in the local list. Example:
        // serials 11 and 12 give a result array of three entries, slot 1 for 11 and slot 2 for 12.
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        // 1.得到告警列表
        Vector alarmList = neImpl.getAlarmList();
        // 2.删除命令序列存入list中
        TELogFactory.getInterfaceLogger().info("delete alarm! neid=" + neID + "evtSerialNum=" + TEStringUtils.intsToString(evtSerialNums));
        int[] retCode = new int[evtSerialNums.length + 1]; // 第一个表示总结果，其后为每一条删除的执行结果，0表示成功，其它为失败
        retCode[0] = 0;// 默认为成功
        ArrayList operationList = new ArrayList();
        try {
            // The operations are added in serial number order, so list position i holds the
            // serial at index i, matching the retCode slots filled below.
            for (int i = 0; i < evtSerialNums.length; i++) {
                // One delete operation per serial, with its evtSerialNum part set to that serial;
                // the operations are added without cloning.
                Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_DEL_CUR_EVENT");
                Input input = oper.getInput();
                Part[] partArr = input.getPart();
                int len3 = partArr.length;
                for (int index3 = 0; index3 < len3; index3++) {
                    if (partArr[index3].getName().equals("evtSerialNum")) {// 设置evtSerialNum值
                        partArr[index3].setValue(Integer.valueOf(evtSerialNums[i]).toString());
                        retCode[i + 1] = 0;// 默认为成功
                        break;
                    }
                }
                operationList.add(oper);
            }
            // 3.执行删除命令
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
            // A send return code of 38152, like 0, lets parsing go on. Any other code sets slot 0
            // to 2 and leaves every per-serial slot at 0.
            if (result.retCode != 0 && result.retCode != 38152) {
                retCode[0] = 2; // 执行失败
                return retCode; // 操作执行发生错误不进行解析,直接返回执行失败
            }
            // 4.对结果列表进行解析
            Output[] outputArr = null;
            Output output = null;
            Fault[] faultArr = null;
            Fault fault = null;
            Operation operation;
            int len = 0, len2 = 0, size = operationList.size();
            Input input = null;
            int evtSerialNum = -1;
            for (int i = 0; i < size; i++) { // 依次抓取每条命令的返回值进行解析
                operation = (Operation) operationList.get(i);
                outputArr = operation.getOutput();
                input = operation.getInput();
                // The serial is read back from the operation's own input, so the local removal
                // matches what was sent.
                evtSerialNum = Integer.parseInt(input.getPart("evtSerialNum").getValue());
                len = outputArr.length;
                for (int j = 0; j < len; j++) {
                    output = outputArr[j];
                    faultArr = output.getFault();
                    len2 = faultArr.length;
                    for (int k = 0; k < len2; k++) {
                        fault = faultArr[k];
                        // Each fault code overwrites the slot, so with several faults the last one
                        // decides. 38152 is reported as 0 only when a local alarm list exists;
                        // otherwise it stays 38152.
                        retCode[i + 1] = Integer.valueOf(fault.getCode());
                        if ((retCode[i + 1] == 0) || (retCode[i + 1] == 38152)) {// 38152 视为删除成功
                            if (null == alarmList) {
                                continue; // 告警列表不存在
                            } else {
                                if (retCode[i + 1] == 38152) {
                                    retCode[i + 1] = 0;
                                }
                            }

                            // Scans from the end and removes only the first match found, which is
                            // the last alarm with that serial.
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
            // Any exception, such as a non-numeric fault code, sets slot 0 to 2, while per-serial
            // slots keep the values written so far.
            TELogFactory.getNormalLogger().error("delete alarm " + Arrays.toString(evtSerialNums) + "failed");
            retCode[0] = 2; // 执行失败
        }
        return retCode;
    }

    /**
     * 把Qx上报的机框类型转化为ems内部的机框类型。
     * 
     * @param neDevType 网元类型
     * @param qx_shelfType Qx报的机框类型
     * @return ems内部的机框类型
     */
    public int shelfTypeQ2E(int neDevType, int qx_shelfType) {

        // The Qx shelf type is the result unless the device type from getDevType has a mapping
        // below; other device types return the input unchanged.
        int ems_shelfType = qx_shelfType;

        int devType = TEGetNEDomainVersion.getInstance().getDevType(neDevType);
        switch (devType) {
        case 1940: {
            // Example: Qx shelf type 1 becomes 1 + 21 - 1 = 21 and type 2 becomes 22.
            ems_shelfType = qx_shelfType + 21 - 1;
            break;
        }
        case 1942: {
            // Only Qx shelf type 1 is remapped, to 16; every other value passes through.
            if (qx_shelfType == 1) {
                ems_shelfType = 16;
            }
            break;
        }
        case 1943: {
            // Example: Qx shelf type 1 becomes 1 + 10 - 1 = 10.
            ems_shelfType = qx_shelfType + 10 - 1;
            break;
        }
        default:
            break;
        }

        return ems_shelfType;
    }
    
    /**
     * 删除网元某块板卡的告警
     * 
     * @param slotID 板卡槽位
     * @param portNo 端口号,0表示板卡下的全部告警
     */
    @Override
    public void removeAlarm(int slotID, int portNo) {
        TENEImplInterface_SDH neImpl = (TENEImplInterface_SDH) getNeImplInterface();
        Vector alarmList = neImpl.getAlarmList();
        // Walks backwards so that removing index j does not shift entries not yet visited. Port 0
        // removes every alarm in the slot; any other value removes only that slot's alarms on that
        // port.
        for (int j = alarmList.size() - 1; j >= 0; j--) {
            TEAlarm alarm = (TEAlarm) alarmList.get(j);
            if (alarm.getSlotID() == slotID) {
                if (0 != portNo) {
                    if (portNo == alarm.getPort()) {
                        alarmList.remove(j);
                    }
                } else {
                    alarmList.remove(j);
                }
            }
        }
    }

     
    /**
     * TimerTask that runs queryBoard, so each run is subject to the same time gate as a direct
     * call.
     */
    public class BoardTimerTask extends TimerTask {
        /**
         * 构造函数
         */
        public BoardTimerTask() {
            super();
        }

        /** {@inheritDoc} */
        @Override
        public void run() {
            // With java.util.Timer, an exception escaping run ends the timer thread and no later
            // run would happen, so errors are caught and logged here.
            try {
                queryBoard();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().info("queryboard error.", e);
            }
        }
    }
}
