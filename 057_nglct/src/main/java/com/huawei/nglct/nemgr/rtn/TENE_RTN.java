/*
 * Keeps one RTN-family network element up to date for the client: it queries its boards,
 * protection and loopback state, and current and history alarms as Qx command batches sent through
 * TENECommMgr. It stores the results in the TENEImplInterface_RTN object picked by the constructor
 * for multi-client or single-client mode. After login, initNEData calls queryBoard and, in
 * single-client mode when getM2000() is 0, queryAlarm. It then registers the element with
 * TELoginNEManager and starts the time-sync and opposite-element search timers; afterLogoutNE
 * undoes that state. queryBoard passes one board map through private helpers that set DPS, 1+1 PG
 * and loop marks before the list is published. Severity summaries are counted from the stored
 * alarm list.
 */
package com.huawei.nglct.nemgr.rtn;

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
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.model.AlmFBKeyType;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TELCTNEImpl;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynFileMgr;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeAutoTask;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeData;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeTaskInstance;
import com.huawei.nglct.nemgr.rtn.oppositeneauosearch.TERtnBatchQueryOppositeNeTask;
import com.huawei.nglct.nemgr.rtn.performance.TERTNCurrentPFMInfoCache;
import com.huawei.nglct.nemgr.rtn.performance.TERTNHistroyPFMInfoCache;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.login.QueryPortNameRunnable;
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

public class TENE_RTN extends TELCTNEImpl {
    /**
     * Function-block type that, like FB_OTHER and -1, makes queryAlarm and queryHistoryAlarm clear
     * an alarm's port and path to 0 when the alarm has a slot.
     */
    private static final int FB_PANEL = 53; // 耳朵

    /**
     * Default function-block type at the start of each alarm output; it is also forced whenever an
     * alarm's port equals NO_PORT_FLAG.
     */
    private static final int FB_OTHER = 30;

    /**
     * DPS status value written to the standby member of a protection pair in handleXPCList;
     * BOARD_MAIN below is written to the active member.
     */
    private static final int BOARD_STANDBY = 1;

    private static final int BOARD_MAIN = 0;

    /**
     * activatingFlag value that a board must report in the NSCMD_CFG_GET_BD reply to enter the
     * board map in initBoardMap; boards with any other value are left out.
     */
    private static final int STATUS_ACTIVE = 3;

    /**
     * 0xFF marker in alarm event parameters meaning no port or path. Parameters with this value
     * are read as 0, and an alarm port equal to it resets port, path and function block.
     */
    private static final int NO_PORT_FLAG = 255;

    /**
     * Element type codes tested by isRTN600, together with the special-attribute lookup there; no
     * other method uses them.
     */
    private static final int TYPE_605 = 60;

    private static final int TYPE_610 = 54;

    private static final int TYPE_620 = 55;

    /**
     * Records the current wall-clock time as the last board change. isCanUpdateBoardList measures
     * its quiet period from this value, so calling it delays the next board list refresh in
     * single-client mode.
     */
    public void setLastBoardModifyTime() {
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        neImplInterface.setLastBoardModifyTime(System.currentTimeMillis());
    }

    /**
     * 单客户非M2000模式下，距上次单板修改的间隔超过1.5倍单板查询周期时才允许更新单板列表
     * 
     * @return 是否可以更新单板列表
     */
    public boolean isCanUpdateBoardList() {

        // The quiet period applies only in single-client mode when getM2000() returns 0; every
        // other mode always allows the update.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean
                .getInstance().getSysStauts()
                && 0 == TESysManagerBean.getInstance().getM2000()) {
            TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                    .getNeImplInterface();
            // Math.abs keeps the gap positive even if the stored time is later than now. The limit
            // uses the same unit as the millisecond timestamps: with a query period of 20000 the
            // limit is 30000, so a change 25000 ms ago gives false and one 31000 ms ago gives
            // true.
            return (Math.abs(System.currentTimeMillis()
                    - neImplInterface.getLastBoardModifyTime()) > neImplInterface
                    .getBoardQueryPeriod() * 1.5) ? true : false;
        }
        return true;
    }

    /**
     * 构造函数
     *
     */
    public TENE_RTN() {
        // The implementation is picked once. Any mode other than single-client gets
        // TENEInterImpl_RTN, and single-client gets TENESingleImpl_RTN. Every later method casts
        // getNeImplInterface() to TENEImplInterface_RTN, so both classes are used through that
        // type.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                .getInstance().getSysStauts()) {// 多客户
            this.setNeImplInterface(new TENEInterImpl_RTN(neID));
        } else { // 单用户
            this.setNeImplInterface(new TENESingleImpl_RTN(neID));
        }
    }

    /**
     * 注销后
     *
     */
    public void afterLogoutNE() {
        // Undoes the login-time state in turn: the cached current alarms, the timer registration,
        // the severity counters, both performance caches, the logic ports, the schedule flag and
        // any automatic time-sync timer.
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        
        Vector alarmList = neImplInterface.getAlarmList();
        // A null or empty list needs no clearing. The list is emptied in place rather than
        // replaced, so code holding it sees it empty.
        if (alarmList != null && !alarmList.isEmpty()) {
            alarmList.clear();
        }
         // 注销时从timerTask中取消
		 TELoginNEManager.getInstance().removeNe(this);

		// 清空告警级别相关数据
		TENEAlarmAnalyse alarmAnalyse = this.getNeImplInterface()
				.getAlarmAnalyse();
		// Zero counts with top level -1 put the summary back into the no-information state that
		// almAnalyse also starts from.
		alarmAnalyse.setExigenceAlmCount(0);
		alarmAnalyse.setPrimaryAlmCount(0);
		alarmAnalyse.setSecondaryAlmCount(0);
		alarmAnalyse.setPromptAlmCount(0);
		alarmAnalyse.setTopAlmLevel(-1);

		TERTNCurrentPFMInfoCache.getInstance().clearCurrPFMCache(neID);
		TERTNHistroyPFMInfoCache.getInstance().clearHisPFMCache(neID);

		TEConfigurationDataMgr.getInstance().deletLogicPortByNe(neID);

		// Clearing the flag lets the isSchedule guard in initNEData register the element again at
		// the next login.
		this.getNeImplInterface().setSchedule(false);
        
        TENESynTimeTaskInstance instance = TENESynTimeTaskInstance.getInstance();
        // A timer exists only if initNEData started automatic sync for this neID. Cancelling stops
        // its future runs, and removing the entry keeps a later login from finding the old timer.
        Timer task = instance.getTaskInstanceByNeId(neID);
        
        if (null != task) {
            task.cancel();
            instance.removeInstanceByNeId(neID);
        }
        
        
    }

    /**
     * 登陆后的网元初始化操作
     *
     */
    public void initNEData() {
        // The alarm object-type manager is set first because queryAlarm reads it while decoding
        // objType parts later in this method.
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        // 取网元的告警对象分类参数
        neImplInterface.setObjTypeMgr(new TEAlmObjTypeMgr(neID));

        // 查询NE的IP
        neImplInterface.setNeIp(queryNEIPForQx(neID));

        // 查询子架
        queryBoard();

        // 注册网元事件监听器
        this.registerEventListener();

        // 多客户模式或单客户M2000模式下不查询告警
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                .getInstance().getSysStauts()
                || 1 == TESysManagerBean.getInstance().getM2000()) {
        } else {
            // 查询告警
            queryAlarm();
        }
        // 判断NE是否已经注册到对应的定时器中
        if ((!this.getNeImplInterface().isSchedule())
                && (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean
                        .getInstance().getSysStauts())) {

            // The isSchedule guard above keeps a repeated login from registering this element
            // twice; afterLogoutNE and afterCloseNEMgr remove the registration and clear the flag
            // again.
            TELoginNEManager.getInstance().registerNe(this);
            this.getNeImplInterface().setSchedule(true);
            TELogFactory.getNormalLogger().info(
                    "NEname: " + this.getNEName() + " start boardTimerTask ");
        }

        // The opposite-element search starts only in single-client mode; addOppositeNeSearcher
        // itself skips an element whose search task is already running.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean
                .getInstance().getSysStauts()) {
            // 查询对端网元IP
            this.addOppositeNeSearcher(this.neID);
        }

        try {
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts()) {
                // This return leaves initNEData entirely, so in multi-client mode the time-zone
                // request at the end of the method is not sent either.
                return;
            }
            final TENESynTimeData synTimeInfo = TENESynFileMgr
                    .getNeSynTimeInfo(this.neID);
            // Only sync mode "2" starts a timer here; any other stored mode leaves automatic sync
            // off for this login.
            if ("2".equals(synTimeInfo.getSynMode())) {
                // 用于启动线程处理自动定时同步
                Thread synTimeThread = new Thread() {
                    // Scheduling runs on its own thread, so initNEData does not wait for it. The
                    // timer is recorded under neID before it is scheduled, so afterLogoutNE can
                    // find and cancel it.
                    public void run() {
                        Timer timerTask = new Timer();
                        TENESynTimeAutoTask newTask = new TENESynTimeAutoTask(TENE_RTN.this.neID);
                        TENESynTimeTaskInstance.getInstance().addInstance(TENE_RTN.this.neID, timerTask);
                        // 换算开始时间和间隔时间(1天=24*3600*1000ms)
                        long startTime = Long.parseLong(synTimeInfo.getSynStartDate());
                        // The stored cycle counts from zero. A value of 0 gives one day (86400000
                        // ms) and 6 gives seven days; all factors are long, so the product does
                        // not overflow int.
                        long cycle = (Long.parseLong(synTimeInfo.getAutoSynCycle()) + 1) * 24L * 3600L * 1000L;
                        // 当前日期
                        long currTime = new GregorianCalendar().getTimeInMillis();
                        // 如果开始时间在当前日期之前, 则需要更新下次同步时间
                        if (startTime < currTime) {
                            // 用当前时间减去开始时间对周期的取整
                            long times = (currTime - startTime) / cycle;
                            // Moves a past start to the first cycle boundary after now. A start
                            // 2.5 days ago with a one-day cycle gives times = 2 and adds 3 days,
                            // half a day from now. A start exactly 2 days ago still moves to one
                            // day from now.
                            startTime += cycle * (times + 1);
                        }
                        // 调用定时器, 按间隔时间重复执行
                        timerTask.scheduleAtFixedRate(newTask,
                                new Date(startTime), cycle);
                    }
                };
                synTimeThread.start();
            }
        } catch (Exception e) {
            // Failures inside run() occur on the new thread and are not caught here; this catch
            // covers reading the sync info and creating and starting the thread.
            TELogFactory.getNormalLogger().error("Start NE Time Synchronized Fail!", e);
        }

        // The time-zone bean is kept per neID by TETimeTocalizationSwitchBean. Its success flag is
        // set to false right before getNETimeZone sends the request again.
        TimeZoneDateBean timeDate = TETimeTocalizationSwitchBean
                .getTimeZoneDateInstance(this.neID);
        timeDate.setSucceed(false);
        timeDate.getNETimeZone(); // 请求LCT和网元是否相同的时区的命令,如果相同获得网元时区
    }

    /**
     * 为支持动态端口的单板查询逻辑端口
     */
    private void queryLogicPort() {
        // Reads the board list that handleQuerySuccData has just stored. Each board whose type
        // TEConfigurationDataMgr marks as dynamic-port gets one TEQueryLogicPortRunnable queued on
        // the login manager channel with its slot and type.
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        Vector boardList = neImplInterface.getBoardList();
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board1 = (TEBoard) boardList.get(i);
            int boardType = board1.getBoardType();
            if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neID,
                    boardType)) {
                int slotID = board1.getSlotID();
                TELoginNEManager.getInstance()
                        .getChanel()
                        .putRequest(
                                new TEQueryLogicPortRunnable(neID, slotID,
                                        boardType));
            }
        }

    }

    /**
     * 查询单板列表、单板的保护与环回状态、物理单板列表及网元名称
     */
	@Override
	public void queryBoard() {
		// Returns before any command is sent while the single-client quiet period is running, so
		// in that period the element name and physical board list are not refreshed either.
		if (!this.isCanUpdateBoardList()) {
			return;
		}

		Vector newBoardList = null;
		Operation oper = null;
		Part[] partArr = null;
		Output[] outputArr = null;
		Output output = null;
		Part part = null;
		int len3 = 0;
		int len = 0;
		int len2 = 0;
		int k = 0;
		int j = 0;
		String name = null;
		String value = null;

		int slotID = -1;
		int boardType = -1;
		boolean querySucc = false;

		Operation queryLoopMode = null;
		Operation queryETHLoop = null;
		Operation queryETHLoop_RTN600 = null;

		// Four batches are built: operationList for boards, physical boards and name;
		// operationListLoop for the loopback states; operationXPCList for the XCP state query;
		// queryRadioList for the radio 1+1 and DPS protection groups.
		ArrayList operationList = new ArrayList();
		ArrayList operationListLoop = new ArrayList();
		ArrayList operationXPCList = new ArrayList();
		ArrayList queryRadioList = new ArrayList();

		/**
		 * NSCMD_CFG_GET_BD
		 */
		Operation oper1 = TECreateObjectFactory
				.getOperation(neID, "NSCMD_CFG_GET_BD");

		/**
		 * NSCMD_CFG_GET_PHY_BD
		 */
		Operation oper2 = TECreateObjectFactory
				.getOperation(neID, "NSCMD_CFG_GET_PHY_BD");

		/**
		 * NSCMD_CFG_GET_NE_NAMEEX
		 */
		Operation oper3 = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_GET_NE_NAMEEX");
		/**
		 * 业务环回
		 */
		Operation operLoop = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_GET_LOOP");
		// Each loop template below is filled with a slot and port and then cloned into
		// operationListLoop. The template itself is never sent, so the same one serves every
		// board.
		Operation operLoop_ex = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_GET_LOOP_EX2");
		Operation operPathLoop = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_GET_PATH_LOOP");
		Operation opervC12Loop = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_GET_VC12_LOOP");
		Operation operxpc = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_GET_XCP_STATE");
		// 查询ODU PG
		Operation queryRadio = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_GET_RADIO_1J1PG");
		Operation queryRadioState = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_GET_RADIO_1J1PG_STATE");
		Operation querydps = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_GET_DPS_PG");
		Operation querydpsState = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_GET_DPS_STATE");
		Operation queryRadioIFLoop = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_GET_RADIO_IFLOOP");
		Operation queryRFLoop = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_GET_RFLOOP");
		// 支持SDH光通道回环
		Operation queryOpticLoop = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_GET_OPTICALLOOP");
		// SDH端口环回模式的查询命令
		queryLoopMode = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_GET_LOOP_EXSDH");
		// 以太网过PTN的查询线性命令
		queryETHLoop = TECreateObjectFactory.getOperation(neID,
				"NSCMD_PTNETY_GET_LOOPMODE");
		// 600的查询线性命令
		if (this.isRTN600(this.getNEType())) {
			// Only element types accepted by isRTN600 get this command. Otherwise it stays null,
			// which skips the Ethernet-over-SDH loop block further down.
			queryETHLoop_RTN600 = TECreateObjectFactory.getOperation(neID,
					"NSCMD_ETHN_GET_ETHLOOP");
		}
		// The order matters: the reply handling reads operationList index 0 as the board list, 1
		// as the physical boards and 2 as the element name.
		operationList.add(oper1.clone());
		operationList.add(oper2.clone());
		operationList.add(oper3.clone());
		operationXPCList.add(operxpc.clone());
		// Index 0 and 1 are read as radio PG and radio PG state. A third entry, added only when
		// the DPS template exists, is what handleQueryRadioList reads at index 2.
		queryRadioList.add(queryRadio.clone());
		queryRadioList.add(queryRadioState.clone());
		if (querydps != null) {
			queryRadioList.add(querydps.clone());
		}

		// The three basic queries go out as one batch. A non-zero overall code returns with
		// boards, physical boards and name all unchanged.
		OperationResult result = TENECommMgr.getInstance().sendCommand(neID,
				operationList, 10);

		if (result.retCode != 0) {
			return;
		}

		HashMap queryboardMap = new HashMap();
        ArrayList tmpBoardList = new ArrayList();
		oper = (Operation) operationList.get(0);
		// initBoardMap fills queryboardMap, keyed by slot number as a string, and tmpBoardList
		// with the same board objects. The helpers below set marks on these objects, so they must
		// run before handleQuerySuccData publishes the map.
		querySucc = this.initBoardMap(queryboardMap,tmpBoardList,oper);
		// 查询ODU PG
		if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean
				.getInstance().getSysStauts()) {
			// Protection and loopback details are queried only in single-client mode; in other
			// modes the boards are published without DPS, PG or loop marks from this method.
			result = TENECommMgr.getInstance().sendCommand(neID,
					queryRadioList, 3);
			// A failed radio batch skips the PG and DPS-group marking, but the XCP and loop
			// queries below still run.
			if (result.retCode == 0) {
				Output[] radioOutput = ((Operation) queryRadioList.get(0))
						.getOutput();
				Output[] radioStateOutput = ((Operation) queryRadioList.get(1))
						.getOutput();
				this.handleRadioOutput(queryboardMap, radioOutput,
						radioStateOutput);
				// 查询DPS PG 状态
				if (queryRadioList.size() > 2) {
					this.handleQueryRadioList(queryRadioList, querydpsState,
							queryboardMap);
				}
			}
			// 查询DPS状态
			if (!operationXPCList.isEmpty()) {
				// operationXPCList always holds the one XCP state query added above, so this check
				// always passes.
				this.handleXPCList(operationXPCList, queryboardMap);
			}
			/** 查询线性 */

			// 1.PDH通道环回
			ArrayList supportBoardList = TEGenCfgDataMgr.getInstance()
					.getAttrSupportCPs(neID,
							"PDHPATH_ATTR_LOOPBACK", tmpBoardList);

			// getAttrSupportCPs is given tmpBoardList and an attribute name, and its entries are
			// read as TEBoard. Each block below rebuilds supportBoardList this way for one kind of
			// loop.
			len = supportBoardList.size();

			// 设置参数并添加到多命令集合中
			for (int i = 0; i < len; i++) {
				// PDH path loops are queried once per supporting board, with the slot in part 0
				// and no port.
				operLoop.getInput().getPart(0).setValue(
						((TEBoard) supportBoardList.get(i)).getSlotID() + "");
				operationListLoop.add(operLoop.clone());

			}
			supportBoardList.clear();
			// 2.E1端口环回，按端口查询

			supportBoardList = TEGenCfgDataMgr.getInstance().getAttrSupportCPs(
					neID, "PTNIF_E1PORT_ATTR_LOOP",
					tmpBoardList);
			len = supportBoardList.size();
			for (int i = 0; i < len; i++) {
				// E1 loops are queried per port: the slot is set once per board, then one clone is
				// added per configured port with its number in the "port" part. A board with 3
				// ports in its PTNIF_E1PORT_ATTR_LOOP configuration adds 3 commands.
				operLoop_ex.getInput().getPart(0).setValue(
						((TEBoard) supportBoardList.get(i)).getSlotID() + "");
				ArrayList portList = TEGenCfgDataMgr.getInstance()
						.getGenCfgMode(
								((TEBoard) supportBoardList.get(i))
										.getBoardType()).getAttrFromId(
								"PTNIF_E1PORT_ATTR_LOOP")
						.getPortList();
				len2 = portList.size();
				for (j = 0; j < len2; j++) {
					operLoop_ex.getInput().getPart("port").setValue(
							((TEGenCfgPortAttribute) portList.get(j)).getPort()
									+ "");
					operationListLoop.add(operLoop_ex.clone());
				}
			}

			supportBoardList.clear();
			// 3.(SDHVC4)通道环回查询。

			supportBoardList = TEGenCfgDataMgr.getInstance()
					.getAttrSupportCPs(neID,
							"SDHVC4_ATTR_LOOPBACK",
							tmpBoardList);
			len = supportBoardList.size();
			for (int i = 0; i < len; i++) {
				operPathLoop.getInput().getPart(0).setValue(
						((TEBoard) supportBoardList.get(i)).getSlotID() + "");
				// VC4 port numbers go in part 2. When the board's attribute has no port list, a
				// single query for port 1 is added, so each supporting board is still checked.
				ArrayList portList = TEGenCfgDataMgr.getInstance()
						.getGenCfgMode(
								((TEBoard) supportBoardList.get(i))
										.getBoardType()).getAttrFromId(
								"SDHVC4_ATTR_LOOPBACK")
						.getPortList();
				// 没有端口配置时按端口1查询
				if (null != portList && !portList.isEmpty()) {
					len2 = portList.size();
					for (j = 0; j < len2; j++) {
						operPathLoop.getInput().getPart(2).setValue(
								((TEGenCfgPortAttribute) portList.get(j))
										.getPort()
										+ "");
						operationListLoop.add(operPathLoop.clone());
					}
				}else{
					operPathLoop.getInput().getPart(2).setValue("1");
					operationListLoop.add(operPathLoop.clone());
				}
			}
			supportBoardList.clear();
			// 4.(SDHVC12)通道环回查询。
			supportBoardList = TEGenCfgDataMgr.getInstance()
					.getAttrSupportCPs(neID,
							"SDHVC12_ATTR_LOOPBACK",
							tmpBoardList);
			len = supportBoardList.size();
			for (int i = 0; i < len; i++) {
				opervC12Loop.getInput().getPart(0).setValue(
						((TEBoard) supportBoardList.get(i)).getSlotID() + "");
				// For VC12 the value put in part 2 is each entry's getPath(), not getPort(). A
				// null or empty list falls back to "1", as for VC4.
				ArrayList portList = TEGenCfgDataMgr.getInstance()
						.getGenCfgMode(
								((TEBoard) supportBoardList.get(i))
										.getBoardType()).getAttrFromId(
								"SDHVC12_ATTR_LOOPBACK")
						.getPortList();
				if (null != portList && !portList.isEmpty()) {
					len2 = portList.size();
					for (j = 0; j < len2; j++) {
						opervC12Loop
								.getInput()
								.getPart(2)
								.setValue(
										((TEGenCfgPortAttribute) portList
												.get(j)).getPath() + "");
						operationListLoop.add(opervC12Loop.clone());
					}
				}else{// 没有端口配置时按1查询
					opervC12Loop.getInput().getPart(2).setValue("1");
					operationListLoop.add(opervC12Loop.clone());
				}
			}
			supportBoardList.clear();
			// 5.中频端口环回

			supportBoardList = TEGenCfgDataMgr.getInstance().getAttrSupportCPs(
					neID, "W32PORT_ATTR_PORTLOOPBACK",
					tmpBoardList);
			len = supportBoardList.size();
			for (int i = 0; i < len; i++) {
				// Part 1 is always set to 0, giving exactly one IF loop query per supporting
				// board.
				queryRadioIFLoop.getInput().getPart(0).setValue(
						((TEBoard) supportBoardList.get(i)).getSlotID() + "");
				queryRadioIFLoop.getInput().getPart(1).setValue(0 + "");
				operationListLoop.add(queryRadioIFLoop.clone());
			}

			supportBoardList.clear();
			// 6.射频环回
			supportBoardList = TEGenCfgDataMgr.getInstance().getAttrSupportCPs(
					neID, "W32BRD_ATTR_RFLOOPBACK",
					tmpBoardList);
			len = supportBoardList.size();
			for (int i = 0; i < len; i++) {
				// RF loops are queried once per supporting board with only the slot set.
				queryRFLoop.getInput().getPart(0).setValue(
						((TEBoard) supportBoardList.get(i)).getSlotID() + "");
				operationListLoop.add(queryRFLoop.clone());
			}
			supportBoardList.clear();

			// 添加对SDH光环回查询处理
			supportBoardList = TEGenCfgDataMgr.getInstance().getAttrSupportCPs(
					neID, "SDHVC4_ATTR_OPTICALLOOPBACK",
					tmpBoardList);

			TEBoard board = null;
			Operation opticLoop = null;
			ArrayList portList = null;
			len = supportBoardList.size();
			for (int i = 0; i < len; i++) {
				// A fresh clone per board serves as the working template. Its slot and port parts
				// are set for each port from getAttrSupportCPPorts, and it is cloned again into
				// the batch.
				opticLoop = (Operation) queryOpticLoop.clone();
				board = ((TEBoard) supportBoardList.get(i));
				portList = TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(
						neID, "SDHVC4_ATTR_OPTICALLOOPBACK",
						board.getBoardType());
				len2 = portList.size();
				for (j = 0; j < len2; j++) {
					((Operation) opticLoop).getInput().getPart(0).setValue(
							String.valueOf(board.getSlotID()));
					((Operation) opticLoop).getInput().getPart(1).setValue(
							String.valueOf(portList.get(j)));

					operationListLoop.add(opticLoop.clone());

				}

			}

			// query sdh loopMode
			supportBoardList = TEGenCfgDataMgr.getInstance().getAttrSupportCPs(
					neID,
					"SDHPORT_ATTR_LOOPBACKMODE",
					tmpBoardList);
			// One list is reused for the last three blocks. It is cleared and refilled per board
			// with addAll, so each board's ports replace the previous board's.
			portList = new ArrayList(0);
			int portidNum;
			len = supportBoardList.size();
			for (int i = 0; i < len; i++) {
				portList.clear();
				portList.addAll(TEGenCfgDataMgr.getInstance()
						.getAttrSupportCPPorts(
								neID,
								"SDHPORT_ATTR_LOOPBACKMODE",
								((TEBoard) supportBoardList.get(i)).getBoardType()));
				portidNum = portList.size();
				// One loop-mode query per port of the board, with the slot in part 0 and the port
				// number in the "port" part.
				for (int portid = 0; portid < portidNum; portid++) {
					queryLoopMode.getInput().getPart(0).setValue(
							((TEBoard) supportBoardList.get(i)).getSlotID()
									+ "");
					queryLoopMode.getInput().getPart("port").setValue(
							portList.get(portid) + "");
					operationListLoop.add(queryLoopMode.clone());
				}
			}
			// 以下查询ETH-PTN over MAC&PHY环回
			// query mac-phy loop队列
			supportBoardList = TEGenCfgDataMgr.getInstance().getAttrSupportCPs(
					neID,
					"ATTR_ETHOVERPTN_MAC_PHY_LOOPBACK",
					tmpBoardList);
			len = supportBoardList.size();
			for (int i = 0; i < len; i++) {
				portList.clear();
				portList.addAll(TEGenCfgDataMgr
						.getInstance()
						.getAttrSupportCPPorts(
								neID,
								"ATTR_ETHOVERPTN_MAC_PHY_LOOPBACK",
								((TEBoard) supportBoardList.get(i)).getBoardType()));
				portidNum = portList.size();
				for (int portid = 0; portid < portidNum; portid++) {
					queryETHLoop.getInput().getPart(0).setValue(
							((TEBoard) supportBoardList.get(i)).getSlotID()
									+ "");
					queryETHLoop.getInput().getPart("port").setValue(
							portList.get(portid) + "");
					operationListLoop.add(queryETHLoop.clone());
				}
			}
			// query sdh loop队列 只有600有取查询sdh上的以太网mac/phy环回。
			if (null != queryETHLoop_RTN600) {
				supportBoardList = TEGenCfgDataMgr.getInstance()
						.getAttrSupportCPs(
								neID,
								"ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK",
								tmpBoardList);
				len = supportBoardList.size();
				for (int i = 0; i < len; i++) {
					portList.clear();
					portList
							.addAll(TEGenCfgDataMgr
									.getInstance()
									.getAttrSupportCPPorts(
											neID,
											"ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK",
											((TEBoard) supportBoardList.get(i))
													.getBoardType()));
					portidNum = portList.size();
					for (int portid = 0; portid < portidNum; portid++) {
						queryETHLoop_RTN600
								.getInput()
								.getPart(0)
								.setValue(
										((TEBoard) supportBoardList.get(i))
												.getSlotID()
												+ "");
						queryETHLoop_RTN600.getInput().getPart("port")
								.setValue(portList.get(portid) + "");
						operationListLoop.add(queryETHLoop_RTN600.clone());
					}
				}
			}
			// All loop queries go out in one batch; when no board supports any loop kind the batch
			// is skipped and no loop marks are set.
			if (!operationListLoop.isEmpty()) {
				this.handleLoopList(operationListLoop, queryboardMap);
			}
		}
		// A board reply with no successful output leaves the published board list and the update
		// flag as they were. The physical board list and the name below are still refreshed.
		if (querySucc) {
			this.handleQuerySuccData(queryboardMap);
		}
		// The map is no longer needed once handleQuerySuccData has copied its values into the new
		// list.
		queryboardMap.clear();
		newBoardList = new Vector();

		// Physical boards are rebuilt from every successful NSCMD_CFG_GET_PHY_BD output with no
		// activation filter, unlike the logical list. They replace the stored list in every mode.
		outputArr = ((Operation) operationList.get(1)).getOutput();
		len = outputArr.length;
		for (j = 0; j < len; j++) {
			output = outputArr[j];
			// Only the first fault code of each output decides success; "0" is read as success
			// throughout this class.
			if (output.getFault()[0].getCode().equals("0")) {
				partArr = output.getPart();
				len2 = partArr.length;
				for (k = 0; k < len2; k++) {
					part = partArr[k];
					name = part.getName();
					value = part.getValue();
					if (name.equals("slotID") && value != null) {
						slotID = Integer.valueOf(value);
					} else if (name.equals("boardType") && value != null) {
						boardType = Integer.valueOf(value);
					}
				}
				TEBoard board = TEBoardFactory.getInstance().buildBoard(
						neID, slotID, boardType);
				newBoardList.add(board);
			}
		}
		this.setPhyBoardList(newBoardList);

		oper = (Operation) operationList.get(2);
		// Special characters are handled on the whole operation before its outputs are read.
		TEDataConverter.handleSpecialStr(oper);
		outputArr = oper.getOutput();
		output = outputArr[0];
		if (output.getFault()[0].getCode().equals("0")) {
			partArr = output.getPart();
			len3 = partArr.length;
			for (int i = 0; i < len3; i++) {
				part = partArr[i];
				name = part.getName();
				value = part.getValue();
				// Non-empty values have invalid XML characters removed before the comparison, so a
				// name that differs only by such characters matches the stored one.
				if (!("").equals(value)) {//MML返回字符串需要去掉非法字符。
					value = TEStringUtils.removeInvalidXMLChar(value);
				}

				// A changed name is stored trimmed and raises the board update flag. An identical
				// name leaves the flag as handleQuerySuccData set it.
				if (name.equals("neName") && (value != null)
						&& !this.getNEName().equals(value)) {
					this.setNEName(value.trim());
					this.setBoardUpdateFlag(true);
				}
			}
		}
	}

    /**
     * 下发环回查询命令，并标记存在环回的单板
     *
     * @param operationListLoop
     *            环回查询命令list
     * @param queryboardMap
     *            以槽位号为键的单板map
     */
    private void handleLoopList(ArrayList operationListLoop,
            HashMap queryboardMap) {
        // All loop queries are sent in one batch with the same timeout as the basic board query; a
        // non-zero overall code marks no board.
        OperationResult result1;
        result1 = TENECommMgr.getInstance().sendCommand(neID,
                operationListLoop, 10);
        if (result1.retCode == 0) {
            int len = operationListLoop.size();
            for (int i = 0; i < len; i++) {
                Output[] outputArrLoop = ((Operation) operationListLoop.get(i))
                        .getOutput();
                Input inputArrLoop = ((Operation) operationListLoop.get(i))
                        .getInput();
                // Part 0 of every loop command holds the slot number as text, which is also the
                // key format of queryboardMap.
                String inputSlotid = inputArrLoop.getPart(0).getValue();
                int len1 = outputArrLoop.length;
                for (int j = 0; j < len1; j++) {
                    Output output = outputArrLoop[j];
                    if (output.getFault()[0].getCode().equals("0")) {
                        // 获取有用返回参数
                        String value = ((Output) output).getPart(
                                output.getPartCount() - 1).getValue();
                        // Values "1" and "2" both mark the board as looped; any other value leaves
                        // it unmarked. Once one output marks the board, the rest of that command's
                        // outputs are skipped, since only the value 1 is ever set here.
                        if ("1".equals(value) || "2".equals(value)) {
                            TEBoard tempBoard = (TEBoard) queryboardMap
                                    .get(inputSlotid);
                            if (tempBoard != null) {
                                tempBoard
                                        .setBoardLoop(1);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    private void handleQuerySuccData(HashMap queryboardMap) {
        Vector tmpboardVec;
        Iterator iter;
        Vector newBoardList;
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        newBoardList = neImplInterface.getBoardList();
        // The update flag is false only when the counts match and every stored board equals a
        // value in the new map (containsValue uses equals). A count difference or any unmatched
        // board sets it: 5 stored and 5 new boards with one differing gives true.
        if (queryboardMap.size() == newBoardList.size()) {
            int i = 0;
            int len = newBoardList.size();
            for (i = 0; i < len; i++) {
                TEBoard board1 = (TEBoard) newBoardList.get(i);
                if (!queryboardMap.containsValue(board1)) {
                    setBoardUpdateFlag(true);
                    break;
                }
            }
            // i reaches len only when the loop ran to the end without a break, meaning every
            // stored board was found.
            if (i >= len) {
                setBoardUpdateFlag(false);
            }
        } else {
            setBoardUpdateFlag(true);
        }

        tmpboardVec = new Vector();
        iter = queryboardMap.values().iterator();
        while (iter.hasNext()) {
            tmpboardVec.add((TEBoard) iter.next());
        }
        // Checked again because the command round trips took time. If a board change was recorded
        // meanwhile, the stored list is not replaced, though the update flag has already been set
        // above.
        if (isCanUpdateBoardList()) {
            // Sorting uses TEBoard's natural order, so the stored list does not follow HashMap
            // iteration order.
            Collections.sort(tmpboardVec);
            this.setBoardList(tmpboardVec);
        }
        // Logic ports are queried even when the list was not replaced; the query then uses the
        // stored list.
        this.queryLogicPort();
    }

    private void handleXPCList(ArrayList operationXPCList, HashMap queryboardMap) {
        Output[] outputxpc;
        String backupSlotNo;
        String mainSlotNo;
        OperationResult result1;
        // The batch holds only the single XCP state query and uses the same timeout of 3 as the
        // radio batch.
        result1 = TENECommMgr.getInstance().sendCommand(neID,
                operationXPCList, 3);
        if (result1.retCode == 0) {
            int len = operationXPCList.size();
            for (int i = 0; i < len; i++) {
                outputxpc = ((Operation) operationXPCList.get(i)).getOutput();
                int jlen = outputxpc.length;
                for (int j = 0; j < jlen; j++) {
                    Output output = outputxpc[j];
                    if (output.getFault()[0].getCode().equals("0")) {
                        mainSlotNo = output.getPartValue("mainSlotNo");
                        backupSlotNo = output.getPartValue("backupSlotNo");
                        // With a real backup slot (not null, not "0"), the main slot gets
                        // BOARD_MAIN and the backup gets BOARD_STANDBY. mainSlotNo "4" with
                        // backupSlotNo "5" sets board 4 to 0 and board 5 to 1; a slot missing from
                        // the map is skipped.
                        if ((backupSlotNo != null)
                                && (!"0".equals(backupSlotNo))) {
                            TEBoard tempObj = (TEBoard) queryboardMap
                                    .get(mainSlotNo);
                            if (null != tempObj) {
                                tempObj.setDpsStatus((byte) BOARD_MAIN);
                            }
                            TEBoard tempBoard = (TEBoard) queryboardMap
                                    .get(backupSlotNo);
                            // 可能会出现横杠
                            if (tempBoard != null) {
                                ((TEBoard) queryboardMap.get(backupSlotNo))
                                        .setDpsStatus((byte) BOARD_STANDBY);
                            }
                        } else {
                            // Without a backup slot, a board stored under backupSlotNo (for
                            // example slot "0") is set to standby. The main board is set to main
                            // only when mainSlotNo is not "0".
                            TEBoard tempObj = (TEBoard) queryboardMap
                                    .get(backupSlotNo);
                            if (null != tempObj) {
                                tempObj.setDpsStatus((byte) BOARD_STANDBY);
                            }
                            tempObj = (TEBoard) queryboardMap.get(mainSlotNo);
                            if (!"0".equals(mainSlotNo) && null != tempObj) {
                                tempObj.setDpsStatus((byte) BOARD_MAIN);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据radio和dpsstate的查询结果判断并更新对应的boardMap
     *
     * @param queryRadioList
     *            查询命令list
     * @param querydpsState
     *            查询dps状态命令
     * @param queryboardMap
     *            需要更新的boardMap
     */
    private void handleQueryRadioList(ArrayList queryRadioList,
            Operation querydpsState, HashMap queryboardMap) {
        Output[] outputDPSStateArr;
        Output output;
        int arrIndex;
        String errorCode;
        String backupSlotNo;
        String mainSlotNo;
        String workBoard;
        int z;
        OperationResult tempResult;
        String groupID;
        Map dpsStateMap = new HashMap();
        // Index 2 is the DPS PG query; the caller invokes this method only when that third entry
        // exists.
        Output[] outputArrPG = ((Operation) queryRadioList.get(2)).getOutput();
        int len1;
        ArrayList tempOperList = new ArrayList();

        int len = outputArrPG.length;
        // First pass: one DPS state query per successful PG output, each a clone of querydpsState
        // carrying that output's groupID.
        for (int j = 0; j < len; j++) {
            output = outputArrPG[j];
            if (((Output) output).getFault()[0].getCode().equals("0")) {
                groupID = ((Output) output).getPartValue("groupID");
                querydpsState.getInput().getPart("groupID").setValue(groupID);
                tempOperList.add(querydpsState.clone());
            }
        }
        if (!tempOperList.isEmpty()) {
            tempResult = TENECommMgr.getInstance().sendCommand(neID,
                    tempOperList,
                    10);
            if (tempResult.retCode == 0) {
                int operLen = tempOperList.size();
                for (z = 0; z < operLen; z++) {
                    outputDPSStateArr = ((Operation) tempOperList.get(z))
                            .getOutput();
                    for (arrIndex = 0; arrIndex < outputDPSStateArr.length; arrIndex++) {
                        errorCode = outputDPSStateArr[arrIndex].getFault()[0]
                                .getCode();
                        if (!errorCode.equals("0")) {
                            // These four fault codes record the group as "0", meaning no working
                            // board; any other fault leaves the group out of dpsStateMap. Either
                            // way that output is skipped.
                            if (errorCode
                                    .equals(String
                                            .valueOf(39486))
                                    || errorCode
                                            .equals(String
                                                    .valueOf(38899))
                                    || errorCode
                                            .equals(String
                                                    .valueOf(38662))
                                    || errorCode
                                            .equals(String
                                                    .valueOf(1090650120))) {
                                dpsStateMap.put(((Operation) tempOperList
                                        .get(z)).getInput().getPartValue(
                                        "groupID"), "0");
                            }
                            continue;
                        }
                        workBoard = outputDPSStateArr[arrIndex]
                                .getPartValue("workBoard");
                        groupID = outputDPSStateArr[arrIndex]
                                .getPartValue("groupID");
                        // Only a non-"0" working board is stored; a later output for the same
                        // group overwrites an earlier one.
                        if ((workBoard != null) && (!"0".equals(workBoard))
                                && (groupID != null)) {
                            dpsStateMap.put(groupID, workBoard);

                        }
                    }
                }
            }
        }
        // Second pass over the same PG outputs: sets the DPS status of the main and backup slots
        // from the working board found for the group.
        len1 = outputArrPG.length;
        for (int j = 0; j < len1; j++) {
            output = outputArrPG[j];
            if (((Output) output).getFault()[0].getCode().equals("0")) {
                groupID = ((Output) output).getPartValue("groupID");
                workBoard = (String) dpsStateMap.get(groupID);
                backupSlotNo = ((Output) output).getPartValue("backupSlotNo");
                mainSlotNo = ((Output) output).getPartValue("mainSlotNo");

                // When the working board is the backup slot, the roles are swapped: main gets 1
                // and backup gets 0. Main "3", backup "4" and workBoard "4" set board 3 to 1 and
                // board 4 to 0.
                if ((workBoard != null) && (!"0".equals(workBoard))
                        && (workBoard.equals(backupSlotNo))) {
                    TEBoard mainBoard = (TEBoard) queryboardMap.get(mainSlotNo);
                    if (null != mainBoard) {
                        mainBoard.setDpsStatus((byte) 1);
                    }
                    TEBoard tempObj = (TEBoard) queryboardMap.get(backupSlotNo);
                    if (null != tempObj) {
                        tempObj.setDpsStatus((byte) 0);
                    }

                } else {
                    // Otherwise the backup gets 1. The main gets 0 unless workBoard is "0"; a
                    // group missing from dpsStateMap (null) still sets the main to 0.
                    TEBoard tempObj = (TEBoard) queryboardMap.get(backupSlotNo);
                    if (null != tempObj) {
                        tempObj.setDpsStatus((byte) 1);
                    }
                    tempObj = (TEBoard) queryboardMap.get(mainSlotNo);
                    if (!"0".equals(workBoard) && null != tempObj) {
                        tempObj.setDpsStatus((byte) 0);
                    }
                }
            }

        }
    }

    /**
     * 查询射频单板保护组的状态并且初始化射频单板的倒换状态。
     *
     * @param queryboardMap
     *            单板值类队列
     * @param radioOutput
     *            查询射频保护组结果
     * @param radioStateOutput
     *            查询保护组内的主备用
     */
    private void handleRadioOutput(HashMap queryboardMap, Output[] radioOutput,
            Output[] radioStateOutput) {
        String workingSlot;
        String protectionSlot;
        String equipSlot;
        int len = radioOutput.length;
        for (int index = 0; index < len; index++) {
            // Reset for every output, so a failed output cannot reuse slots from the previous one.
            workingSlot = "";
            protectionSlot = "";
            equipSlot = "";
            Output output = radioOutput[index];
            if (((Output) output).getFault()[0].getCode().equals("0")) {
                protectionSlot = ((Output) output)
                        .getPartValue("protectionSlotId");
                workingSlot = ((Output) output).getPartValue("workingSlotId");
                try {
                    // State outputs are paired with PG outputs by index. If the state array is
                    // shorter, the access throws, the catch logs it, and the protection slot from
                    // the PG output is used unchanged.
                    output = radioStateOutput[index];
                    if ("0".equals(((Output) output).getFault()[0].getCode())) {
                        equipSlot = ((Output) output)
                                .getPartValue("equipSlotId");
                        // 保护单板为当前在用单板时，改用工作单板作为保护标识单板

                        protectionSlot = protectionSlot.equals(equipSlot) ? workingSlot
                                : protectionSlot;
                    }
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error(
                            "TENE_RTN.queryBoard() getequipSlot" + equipSlot
                                    + " fail!", e);
                }
                // 更新单板的1+1PG标识
                if (protectionSlot != null && !protectionSlot.equals("")
                        && !protectionSlot.equals("0")) {
                    TEBoard tempBoard = (TEBoard) queryboardMap
                            .get(protectionSlot);

                    // 可能会出现横杠
                    if (tempBoard != null) {
                        ((TEBoard) queryboardMap.get(protectionSlot))
                                .setBoardPG(1);
                    }
                }
            }
        }
    }

    /**
     * 设置操作的参数
     *
     * @param oper
     *            要设置输入参数的命令
     */
    private void setOperationInput(Operation oper) {
        // Sets the slotID, eventTag and objType parts to "0" where present, and leaves other parts
        // at their template values. The alarm queries call this before cloning each command into
        // their batch.
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        int len3 = partArr.length;
        for (int k = 0; k < len3; k++) {
            Part part = partArr[k];
            if (part.getName().equals("slotID")) {
                (part).setValue("0");
            } else if (part.getName().equals("eventTag")) {
                (part).setValue("0");
            } else if (part.getName().equals("objType")) {
                (part).setValue("0");
            }
        }
        oper.setInput((Input) input.clone());
    }

    /**
     * 查询告警接口，供外部调用
     *
     */
    @Override
    public void queryAlarm() {
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        // 取网元的告警对象分类参数
        if (neImplInterface.getObjTypeMgr() == null) {
            neImplInterface.setObjTypeMgr(new TEAlmObjTypeMgr(neID));
        }
        
        // The current list is emptied in place before the query, so a failed batch below leaves it
        // empty.
        Vector alarmList = neImplInterface.getAlarmList();
        if (alarmList != null && !alarmList.isEmpty()) {
            alarmList.clear();
        }
        // Up to three commands are sent, each only if the factory has it for this element.
        // NSCMD_ALM_GET_CURDATA_EXT_WEX is added last, so isLongParam, which is set only while
        // decoding its textPara and never reset, affects only that command's outputs.
        ArrayList operationList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neID,
                "GetCurAlarm");
        if (null != oper) {
            this.setOperationInput(oper);
            operationList.add(oper.clone());
        }
        // 非数据段的告警处理
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_CUR_NEW");
        if (null != oper) {
            this.setOperationInput(oper);
            operationList.add(oper.clone());
        }
        // 数据段的告警处理
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_CURDATA_EXT_WEX");
        if (null != oper) {
            this.setOperationInput(oper);
            operationList.add(oper.clone());
        }

        OperationResult result = TENECommMgr.getInstance().sendCommand(neID,
                operationList,
                10);
        if (result.retCode != 0) {
            return;
        }

        // Values declared here persist across outputs. Only fucBlock, monObj, slotID, port, path
        // and bdType are reset per output below, so fields such as almObjTypeObj keep the previous
        // output's value when a part is absent.
        int evtSerialNum = -1;

        int eqType = 1; // 指示告警类型

        int alarmID = -1; // 告警ID

        String alarmName = "";// 告警名

        int alarmType = -1; // 告警类型

        int alarmLevel = -1; // 告警级别

        // Every alarm built here carries the element ID as its shelf value.
        int shelf = this.neID; // 子架ID

        int slotID = -1; // 单板槽号

        int bdType = -1;

        String bdName = "";

        int port = 0; // 端口号

        String portName = "";

        int path = 0; // PATH

        int fucBlock = FB_OTHER; // 功能块类型

        String fbName = ""; // 功能块名

        Calendar startTime = null; // 告警发生的时间
        String almDetail = ""; // 告警附加信息
        String almEventParamStr = "";
        String almReasion = ""; // 告警原因

        int eventStatus = -1; // 告警状态

        int[] almEventParam = null;

        TEAlarmData almData = null;
        TEAlarmKey alarmKey = null;
        TEPfmMonObjID monObj = null; // 解析出的监控对象
        TEAlmObjTypeData almObjTypeObj = null;// 监控对象类型数据
        int paraLen = 0; // 告警扩展信息中固定告警参数block的字节数
        int appendLen = 0; // 告警扩展信息中变长参数block的字节数
        boolean isLongParam = false; // 判断告警或相应参数是否为长参数
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation operation = (Operation) operationList.get(i);
            Output[] outputArr = operation.getOutput();
            int len = outputArr.length;
            for (int j = 0; j < len; j++) {
                fucBlock = FB_OTHER;
                monObj = null;
                slotID = -1; // 单板槽号
                port = 0; // 端口号
                path = 0;
                bdType = -1;

                Output output = outputArr[j];
                if (output.getFault()[0].getCode().equals("0")) {
                    Part[] partArr = output.getPart();
                    // Five fixed event parameters per output; the extended command replaces this
                    // array with one sized from its textPara.
                    almEventParam = new int[5];
                    int len2 = partArr.length;
                    for (int k = 0; k < len2; k++) {
                        Part part = partArr[k];
                        String name = part.getName();
                        String value = part.getValue();
                        if (name.equals("evtSerialNum")
                                && value != null) {
                            evtSerialNum = Integer.valueOf(value); // 告警流水号
                        } else if (name.equals("slotID")
                                && value != null) {
                            slotID = Integer.valueOf(value); // 单板槽号
                        } else if (name.equals("eventTag")
                                && value != null) {
                            alarmID = Integer.valueOf(value); // 告警相应码
                        } else if (name.equals("eventLevel") && value != null) {
                            alarmLevel = Integer.valueOf(value); // 告警级别
                        } else if (name.equals("eventStatus") && value != null) {
                            eventStatus = Integer.valueOf(value); // 告警状态
                        } else if (name.equals("startTime")
                                && value != null) {
                            startTime = TETimeTocalizationSwitchBean
                                    .getTimeZoneDateInstance(this.neID)
                                    .byteStrToCalendar(value);
                        } else if (name.equals("eventParam1")
                                && value != null) {
                            almEventParam[0] = Integer.valueOf(value); // 告警参数1
                        } else if (name.equals("eventParam2")
                                && value != null) {
                            almEventParam[1] = Integer.valueOf(value); // 告警参数2
                        } else if (name.equals("eventParam3")
                                && value != null) {
                            almEventParam[2] = Integer.valueOf(value); // 告警参数3
                        } else if (name.equals("eventParam4")
                                && value != null) {
                            almEventParam[3] = Integer.valueOf(value); // 告警参数4
                        } else if (name.equals("eventParam5")
                                && value != null) {
                            almEventParam[4] = Integer.valueOf(value); // 告警参数5
                        } else if (name.equals("obligate")
                                && value != null && !value.equals("FF")) {
                            // A multi-byte obligate value is split into five 2-byte values with
                            // readPositiveShort, taken from its first 10 bytes (String.getBytes
                            // with the platform charset). These overwrite any eventParam values
                            // read earlier in the output.
                            if (part.getLength() != 1) {
                                // 将value转成2个字节一分割的short数组 almEventParam
                                byte[] bValue = value.getBytes();
                                byte[] tmp = new byte[2];
                                int n = almEventParam.length;
                                for (int m = 0; m < n; m++) {
                                    System
                                            .arraycopy(bValue, 2 * m, tmp, 0, 2);
                                    almEventParam[m] = IOStreamConvertor
                                            .readPositiveShort(tmp, 0);
                                }
                            }
                        } else if ("alarmID"
                                .equals(name)) {
                            alarmID = Integer.valueOf(value);
                        } else if ("paraLen"
                                .equals(name)
                                && value != null) {
                            paraLen = Integer.valueOf(value);
                        } else if ("appendLen"
                                .equals(name)
                                && value != null) {
                            appendLen = Integer.valueOf(value);
                        } else if ("objType"
                                .equals(name)
                                && value != null) {
                            // objType is resolved through the manager set at login or at the top
                            // of this method.
                            almObjTypeObj = neImplInterface.getObjTypeMgr()
                                    .getAlmObjTypeData(
                                            Integer.valueOf(value)
                                                    .intValue());
                        } else if ("textPara"
                                .equals(name)) {
                            // Only the extended data-segment command decodes textPara as binary;
                            // other commands keep the text in almEventParamStr.
                            if (operation.getName().equals(
                                    "NSCMD_ALM_GET_CURDATA_EXT_WEX")) {
                                isLongParam = true;
                                // lenValid needs non-negative lengths and the first paraLen*2
                                // characters to fit in value. The cast to long keeps paraLen*2
                                // from overflowing int.
                                boolean lenValid = null != value && paraLen >= 0
                                        && appendLen >= 0
                                        && (long) paraLen * 2 <= value.length();
                                almEventParam = new int[0];
                                // The characters after the first paraLen*2 form the variable
                                // block. At most appendLen 2-byte values are read, fewer if the
                                // block is short: paraLen 4 with a 14-character value leaves 6
                                // characters, 3 pairs, and appendLen 2 reads 2 values.
                                if (lenValid && appendLen > 0) {
                                    String paraValue = value.substring(paraLen
                                            * 2, value.length());
                                    // 将value转成2个字节一分割的short数组 almEventParam
                                    byte[] objByte = paraValue.getBytes();
                                    int paramCount = Math.min(appendLen,
                                            objByte.length / 2);
                                    almEventParam = new int[paramCount];
                                    for (int n = 0; n < paramCount; n++) {
                                        byte[] temp = new byte[2];
                                        System.arraycopy(objByte, 2 * n, temp,
                                                0, 2);
                                        almEventParam[n] = IOStreamConvertor
                                                .readPositiveShort(temp, 0);
                                    }
                                }
                                // The first paraLen*2 characters are parsed by
                                // TEAlmReturnParamParse as the monitored object for this object
                                // type, and that object supplies the alarm's slot.
                                if (almObjTypeObj != null && lenValid
                                        && !value.isEmpty()) {
                                    String paraValue = value.substring(0,
                                            paraLen * 2);
                                    byte[] objByte = paraValue.getBytes();
                                    TELogFactory.getNormalLogger().debug(
                                            "value: "
                                                    + value + " paraValue:"
                                                    + paraValue + " paraLen:"
                                                    + paraLen);
                                    monObj = TEAlmReturnParamParse
                                            .getInstance().parseObjParam(
                                                    objByte, almObjTypeObj);
                                    slotID = monObj.getSlotID();
                                    TELogFactory.getNormalLogger().debug(
                                            "slotID: " + slotID);
                                }
                            } else {
                                if (value != null) {
                                    almEventParamStr = value;
                                }
                            }
                        }
                    }
                    // Board type comes from the stored board at the alarm's slot; it stays -1 when
                    // no board is known there.
                    TEBoard board = this.getBoard(slotID);
                    if (board != null) {
                        bdType = board.getBoardType();
                    }

                    if (operation.getName().equals(
                            "GetCurAlarm")) { // 数据段以外告警
                        // For the plain query, port is parameter 1 and path is parameter 2 times
                        // 256 plus parameter 3, each 0xFF counted as 0. Parameters [3, 1, 5] give
                        // port 3 and path 261; [3, 255, 5] give path 5.
                        port = (almEventParam[0] == NO_PORT_FLAG) ? 0
                                : almEventParam[0];
                        path = (almEventParam[1] == NO_PORT_FLAG) ? 0
                                : almEventParam[1];
                        // 参数为0xFF时视为无效，按0处理；path由参数2、3组成
                        path = path * 256
                                + ((almEventParam[2] == NO_PORT_FLAG) ? 0
                                        : almEventParam[2]);
                    } else if (operation.getName().equals(
                            "NSCMD_ALM_GET_CURDATA_EXT_WEX")
                            && monObj != null) {
                        // Extended alarms take port and path from the parsed monitored object;
                        // without an object they keep 0.
                        port = monObj.getPortID();
                        path = monObj.getPathID();
                    }
                    // 长参数告警只取path的低16位
                    int pathTmp = path;
                    if (path > 0) {
                        if (isLongParam) {
                            // Only the lookup key is masked: path 0x12345 becomes 0x2345 in the
                            // key, while the alarm keeps the full path.
                            pathTmp = path & 0x0000FFFF;
                        }
                    }

                    AlmFBKeyType key = new AlmFBKeyType(alarmID, bdType, port,
                            pathTmp);
                    // The function block is looked up from alarm ID, board type, port and key
                    // path, together with the object-type data.
                    fucBlock = TEAlarmDataMgr.getInstance().getAlarmFbType(
                            neID, key, almObjTypeObj);

                    // An alarm with no slot gets port and path -1. With a slot, panel, other or
                    // unknown function blocks reset port and path to 0. A port equal to
                    // NO_PORT_FLAG also forces FB_OTHER, even after a valid block kept the port.
                    if (slotID == -1) {
                        port = -1;
                        path = -1;
                        portName = ""; // 端口名
                    } else {
                        if (fucBlock != FB_PANEL && fucBlock != FB_OTHER
                                && fucBlock != -1) {
                            // 有效功能块保留端口和路径
                        } else {
                            // 面板、其他或未知功能块不关联端口和路径
                            port = 0;
                            path = 0;
                            portName = ""; // 端口名
                        }
                        if (port == NO_PORT_FLAG) { // 无端口
                            port = 0;
                            path = 0;
                            portName = ""; // 端口名
                            fucBlock = FB_OTHER;
                        }
                    }

                    // Name, type, detail and reason come from the element's alarm dictionary,
                    // keyed by eqType (always 1 here) and alarm ID. An unknown ID gets "Unknown
                    // ID:" plus the ID, type 3, and single-space detail and reason.
                    alarmKey = new TEAlarmKey(eqType, alarmID);
                    almData = (TEAlarmData) neImplInterface.getAlmDataMap()
                            .get(alarmKey);
                    if (null == almData) {
                        alarmName = "Unknown ID:" + alarmID;
                        alarmType = 3;
                        almDetail = " ";
                        almReasion = " ";
                    } else {
                        alarmName = almData.getAeName(); // 告警名
                        alarmType = almData.getAeType(); // 告警类型
                        almDetail = almData.getAeDetailName(); // 告警附加信息
                        almReasion = almData.getAeReasion(); // 告警原因
                    }
                    fbName = TEFuncBlockDescription.getInstance().getFBTypeName(
                            fucBlock); // 功能块名

                    TEAlarm alarm = new TEAlarm(evtSerialNum, eqType, alarmID,
                            alarmName, alarmType, alarmLevel, shelf, slotID,
                            bdType, bdName, port, portName, path, fucBlock,
                            fbName, eventStatus, startTime, almDetail,
                            almReasion, almEventParam);
                    alarm.setIsLongParam(isLongParam);
                    if (monObj != null) {
                        alarm.setAsonString(monObj.getAsonString());
                    }
                    // Object type 247 replaces any monitored-object string with "WIFI".
                    if (almObjTypeObj != null
                            && almObjTypeObj.getObjType() == 247) {
                        alarm.setAsonString("WIFI");
                    }

                    // The serial is -1 only while no output so far in this call has carried an
                    // evtSerialNum part; such alarms are not stored.
                    if (alarm.getEvtSerialNum() != -1) { // 过滤掉不明告警

                        TEAlarm tmpAlm = null;
                        int size2 = alarmList.size();
                        for (int n = 0; n < size2; n++) {
                            tmpAlm = (TEAlarm) alarmList.get(n);
                            if (tmpAlm.getEvtSerialNum() == alarm
                                    .getEvtSerialNum()) {
                                return;
                            }
                        }
                        // Each alarm goes through TEAlarm.parseAlarmParam with this neID before it
                        // is added. Only NSCMD_ALM_GET_CUR_NEW alarms also get the raw textPara
                        // string.
                        TEAlarm.parseAlarmParam(alarm, this.neID);
                        if (operation.getName().equals(
                                "NSCMD_ALM_GET_CUR_NEW")) {
                            alarm.setAlmEventParamStr(almEventParamStr);
                        }
                        alarmList.add(alarm);
                    }
                }
            }
        }
    }

    /**
     * 所有告警汇总接口
     *
     * @param slotID
     *            槽位号，-1表示整个网元
     * @return TENEAlarmAnalyse 网元告警汇总数据
     */
    public TENEAlarmAnalyse alarmAnalyse(int slotID) {
        // slotID -1 summarises every current alarm; any other value first keeps only the alarms on
        // that slot.
        TENEAlarmAnalyse almAnalyse;
        TEAlarm alarm;
        Vector slotAlmList;
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        int size;
        if (slotID == -1) {
            almAnalyse = this.almAnalyse(alarmList);
        } else {
            slotAlmList = new Vector();
            size = alarmList.size();
            for (int i = 0; i < size; i++) {
                alarm = ((TEAlarm) alarmList.get(i));
                if (alarm.getSlotID() == slotID) {
                    slotAlmList.add(alarm);
                }
            }
            almAnalyse = this.almAnalyse(slotAlmList);
        }
        return almAnalyse;
    }

    /**
     * Counts alarms of levels 1 to 4, and the top level is the lowest level number with any alarm;
     * other levels are only logged. Zero level-1, 2 level-2 and 5 level-4 alarms give top level 2;
     * an empty list gives 0, not -1.
     */
    public TENEAlarmAnalyse almAnalyse(List alarmList) {
        TEAlarm tempAlm;
        TENEAlarmAnalyse almAnalyse = new TENEAlarmAnalyse();
        int exigenceAlmCount = 0; // 紧急告警数
        int primaryAlmCount = 0; // 重要告警数
        int secondaryAlmCount = 0; // 次要告警数
        int promptAlmCount = 0; // 提示告警数
        int topAlmLevel = -1; // 最高告警级别,-1 表无信息 0:没有

        int size = alarmList.size();
        for (int i = 0; i < size; i++) {
            tempAlm = (TEAlarm) alarmList.get(i);
            switch (tempAlm.getAlarmLevel()) {
            case 1: {// 紧急
                exigenceAlmCount++;
                break;
            }
            case 2: {// 重要
                primaryAlmCount++;
                break;
            }
            case 3: {// 次要
                secondaryAlmCount++;
                break;
            }
            case 4: {// 提示
                promptAlmCount++;
                break;
            }
            default:
                TELogFactory.getNormalLogger().info(
                        "TE_RTN.almAnalyse() alarm level:"
                                + tempAlm.getAlarmLevel() + " not in case!");
                break;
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
            topAlmLevel = 0;
        }
        almAnalyse.setExigenceAlmCount(exigenceAlmCount);
        almAnalyse.setPrimaryAlmCount(primaryAlmCount);
        almAnalyse.setSecondaryAlmCount(secondaryAlmCount);
        almAnalyse.setPromptAlmCount(promptAlmCount);
        almAnalyse.setTopAlmLevel(topAlmLevel);

        return almAnalyse;
    }

    /**
     * 获得历史告警Vector
     *
     * @return Vector
     */
    public Vector getHistoryAlarmList() {
        // Returns whatever list the interface holds; queryHistoryAlarm clears and refills the list
        // it gets from the same getter.
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        return neImplInterface.getHistoryAlarmList();
    }

    public void queryHistoryAlarm() {
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        // 取网元的告警对象分类参数
        if (neImplInterface.getObjTypeMgr() == null) {
            neImplInterface.setObjTypeMgr(new TEAlmObjTypeMgr(neID));
        }
        
        Vector historyAlarmList = neImplInterface.getHistoryAlarmList();
        // Emptied before the query, so a failed batch below leaves the history empty.
        if (!historyAlarmList.isEmpty()) {
            historyAlarmList.clear();
        }
        ArrayList operationList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neID,
                "NSCMD_ALM_GET_HIS");
        if (null != oper) {
            this.setOperationInput(oper);
            operationList.add(oper.clone());
        }
        oper = TECreateObjectFactory.getOperation(this.neID,
                "NSCMD_ALM_GET_HIS_NEW");
        if (null != oper) {
            this.setOperationInput(oper);
            operationList.add(oper.clone());
        }
        
        oper = TECreateObjectFactory.getOperation(this.neID,
                "NSCMD_ALM_GET_HISDATA_EXT_WEX");
        if (null != oper) {
            this.setOperationInput(oper);
            operationList.add(oper.clone());
        }
        // Sent with a timeout of 60 rather than the 10 used for current alarms.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID,
                operationList,
                60);
        if (result.retCode != 0) {
            return;
        }
        int evtSerialNum = -1;

        int eqType = 1; // 指示告警类型

        int alarmID = -1; // 告警ID

        String alarmName = "";// 告警名

        int alarmType = -1; // 告警类型

        int alarmLevel = -1; // 告警级别

        int shelf = this.neID; // 子架ID

        int slotID = -1; // 单板槽号
        
        int bdType = -1;

        String bdName = "";

        int port = 0; // 端口号

        String portName = "";

        int path = 0; // PATH

        int fucBlock = FB_OTHER; // 功能块类型

        String fbName = ""; // 功能块名

        Calendar startTime = null; // 告警发生的时间

        Calendar endTime = null; // 告警清除的时间

        String almDetail = ""; // 告警附加信息
        String almEventParamStr = "";

        String almReasion = ""; // 告警原因

        int eventStatus = -1; // 告警状态

        int[] almEventParam = null;

        TEAlarmData almData = null;
        TEAlarmKey alarmKey = null;
        int paraLen = 0; // 告警扩展信息中固定告警参数block的字节数
        int appendLen = 0; // 告警扩展信息中变长参数block的字节数
        TEPfmMonObjID monObj = null; // 解析出的监控对象
        TEAlmObjTypeData almObjTypeObj = null;// 监控对象类型数据
        boolean isLongParam = false; // 判断告警或相应参数是否为长参数

        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation operation = (Operation) operationList.get(i);
            Output[] outputArr = operation.getOutput();
            int len = outputArr.length;
            for (int j = 0; j < len; j++) {

                Output output = outputArr[j];
                if (output.getFault()[0].getCode().equals("0")) {

                    monObj = null;
                    slotID = -1; // 单板槽号
                    port = 0; // 端口号
                    path = 0;
                    Part[] partArr = output.getPart();
                    almEventParam = new int[5];
                    int len2 = partArr.length;
                    for (int k = 0; k < len2; k++) {
                        // No part assigns these fields, so resetting them for each part has the
                        // same effect as resetting them once per output.
                        eqType = 1;
                        shelf = this.neID; // 子架ID
                        bdType = -1;
                        bdName = "";
                        portName = "";
                        fucBlock = FB_OTHER;
                        Part part = partArr[k];
                        String name = part.getName();
                        String value = part.getValue();
                        if (name.equals("evtSerialNum")
                                && (value != null)) {
                            evtSerialNum = Integer.valueOf(value);
                        } else if (name.equals("slotID")
                                && (value != null)) {
                            slotID = Integer.valueOf(value); // 单板槽号
                        } else if (name.equals("eventTag")
                                && (value != null)) {
                            alarmID = Integer.valueOf(value); // 告警相应码
                        } else if (name.equals("eventLevel") && (value != null)) {
                            alarmLevel = Integer.valueOf(value); // 告警级别
                        } else if (name.equals("eventStatus")
                                && (value != null)) {
                            eventStatus = Integer.valueOf(value); // 告警状态
                        } else if (name.equals("startTime")
                                && (value != null)) {
                            startTime = TETimeTocalizationSwitchBean
                                    .getTimeZoneDateInstance(this.neID)
                                    .byteStrToCalendar(value);
                        } else if (name.equals("endTime")
                                && (value != null)) {
                            endTime = TETimeTocalizationSwitchBean
                                    .getTimeZoneDateInstance(this.neID)
                                    .byteStrToCalendar(value);
                        } else if (name.equals("eventParam1")
                                && (value != null)) {
                            almEventParam[0] = Integer.valueOf(value); // 告警参数1
                        } else if (name.equals("eventParam2")
                                && (value != null)) {
                            almEventParam[1] = Integer.valueOf(value); // 告警参数2
                        } else if (name.equals("eventParam3")
                                && (value != null)) {
                            almEventParam[2] = Integer.valueOf(value); // 告警参数3
                        } else if (name.equals("eventParam4")
                                && (value != null)) {
                            almEventParam[3] = Integer.valueOf(value); // 告警参数4
                        } else if (name.equals("eventParam5")
                                && (value != null)) {
                            almEventParam[4] = Integer.valueOf(value); // 告警参数5
                        } else if (name.equals("obligate")
                                && (value != null) && !value.equals("FF")) {
                            if (part.getLength() != 1) {
                                // 将value转成2个字节一分割的short数组 almEventParam
                                byte[] bValue = value.getBytes();
                                byte[] tmp = new byte[2];
                                int n = almEventParam.length;
                                for (int m = 0; m < n; m++) {
                                    System
                                            .arraycopy(bValue, 2 * m, tmp, 0, 2);
                                    almEventParam[m] = IOStreamConvertor
                                            .readPositiveShort(tmp, 0);
                                }
                            }
                        } else if ("paraLen"
                                .equals(name)
                                && (value != null)) {
                            paraLen = Integer.valueOf(value);
                        } else if ("appendLen"
                                .equals(name)
                                && (value != null)) {
                            appendLen = Integer.valueOf(value);
                        } else if ("objType"
                                .equals(name)
                                && (value != null)) {
                            almObjTypeObj = neImplInterface
                                    .getObjTypeMgr()
                                    .getAlmObjTypeData(
                                            Integer.valueOf(
                                                    partArr[k].getValue())
                                                    .intValue());
                        } else if ("textPara"
                                .equals(name)
                                && (value != null)) {
                            // Here textPara is decoded only when its value is non-null; only the
                            // extended history command decodes it as binary.
                            if (operation.getName().equals(
                                    "NSCMD_ALM_GET_HISDATA_EXT_WEX")) {
                                isLongParam = true;
                                boolean lenValid = null != value && paraLen >= 0
                                        && appendLen >= 0
                                        && (long) paraLen * 2 <= value.length();
                                almEventParam = new int[0];
                                if (lenValid && appendLen > 0) {
                                    String paraValue = value.substring(paraLen
                                            * 2, value.length());
                                    // 将value转成2个字节一分割的short数组 almEventParam
                                    byte[] objByte = paraValue.getBytes();
                                    int paramCount = Math.min(appendLen,
                                            objByte.length / 2);
                                    almEventParam = new int[paramCount];
                                    for (int n = 0; n < paramCount; n++) {
                                        byte[] temp = new byte[2];
                                        System.arraycopy(objByte, 2 * n, temp,
                                                0, 2);
                                        almEventParam[n] = IOStreamConvertor
                                                .readPositiveShort(temp, 0);
                                    }
                                }

                                if (almObjTypeObj != null && lenValid
                                        && !value.isEmpty()) {
                                    String paraValue = value.substring(0,
                                            paraLen * 2);
                                    byte[] objByte = paraValue.getBytes();
                                    monObj = TEAlmReturnParamParse
                                            .getInstance().parseObjParam(
                                                    objByte, almObjTypeObj);
                                    slotID = monObj.getSlotID();
                                }
                            } else {
                                almEventParamStr = value;
                            }
                        }
                    }
                    // A parsed monitored object sets slot, port and path from its fields before
                    // the per-command rules below.
                    if (monObj != null) {
                        slotID = monObj.m_usSlotID;
                        port = monObj.m_usPortID;
                        path = monObj.m_usPathID;
                    }
                    TEBoard board = this.getBoard(slotID);
                    if (board != null) {
                        bdType = board.getBoardType();
                    }

                    if (operation.getName().equals(
                            "NSCMD_ALM_GET_HIS")) { // 数据段以外告警
                        // For the plain history query, port is parameter 1 taken as is; 0xFF stays
                        // 255 and is handled by the NO_PORT_FLAG check below. Path is built as in
                        // queryAlarm.
                        port = almEventParam[0];
                        // 参数为0xFF时视为无效，按0处理；path由参数2、3组成
                        path = (almEventParam[1] == NO_PORT_FLAG) ? 0
                                : almEventParam[1];
                        path = path * 256
                                + ((almEventParam[2] == NO_PORT_FLAG) ? 0
                                        : almEventParam[2]);
                    } else if (operation.getName().equals(
                            "NSCMD_ALM_GET_HISDATA_EXT_WEX")
                            && monObj != null) {
                        port = monObj.getPortID();
                        path = monObj.getPathID();
                    }

                    // 长参数告警只取path的低16位
                    int pathTmp = path;
                    if (path > 0) {
                        if (isLongParam) {
                            pathTmp = path & 0x0000FFFF;
                        }
                    }
                    // 根据告警的关键参数信息获取对应的告警功能块
                    AlmFBKeyType key = new AlmFBKeyType(alarmID, bdType, port,
                            pathTmp);
                    // Unlike queryAlarm, this lookup passes no object-type data.
                    fucBlock = TEAlarmDataMgr.getInstance().getAlarmFbType(
                            neID, key);

                    if (slotID == -1) {
                        port = -1;
                        path = -1;
                        portName = ""; // 端口名
                    } else {
                        if (fucBlock != FB_PANEL && fucBlock != FB_OTHER
                                && fucBlock != -1) {
                            // 有效功能块保留端口和路径
                        } else {
                            // 面板、其他或未知功能块不关联端口和路径
                            port = 0;
                            path = 0;
                            portName = ""; // 端口名
                        }
                        if (port == NO_PORT_FLAG) { // 无端口
                            port = 0;
                            path = 0;
                            portName = ""; // 端口名
                            fucBlock = FB_OTHER;
                        }
                    }

                    alarmKey = new TEAlarmKey(eqType, alarmID);
                    almData = (TEAlarmData) neImplInterface.getAlmDataMap()
                            .get(alarmKey);
                    if (null == almData) {
                        alarmName = "Unknown ID:" + alarmID;
                        alarmType = 3;
                        almDetail = " ";
                        almReasion = " ";
                    } else {
                        alarmName = almData.getAeName(); // 告警名
                        alarmType = almData.getAeType(); // 告警类型
                        almDetail = almData.getAeDetailName(); // 告警附加信息
                        almReasion = almData.getAeReasion(); // 告警原因
                    }
                    fbName = TEFuncBlockDescription.getInstance().getFBTypeName(
                            fucBlock); // 功能块名

                    TEAlarm alarm = new TEAlarm(evtSerialNum, eqType, alarmID,
                            alarmName, alarmType, alarmLevel, shelf, slotID,
                            bdType, bdName, port, portName, path, fucBlock,
                            fbName, eventStatus, startTime, endTime,
                            almDetail, almReasion, almEventParam);
                    alarm.setIsLongParam(isLongParam);
                    if (monObj != null) {
                        alarm.setAsonString(monObj.getAsonString());
                    }

                    if (alarm.getEvtSerialNum() != -1) { // 过滤掉不明告警

                        TEAlarm tmpAlm = null;
                        int size2 = historyAlarmList.size();
                        for (int n = 0; n < size2; n++) {
                            // Vector.get throws ArrayIndexOutOfBoundsException if the list shrank
                            // after size2 was read; the error is then logged and the scan
                            // continues.
                            try {
                                tmpAlm = (TEAlarm) historyAlarmList.get(n);
                                if (tmpAlm.getEvtSerialNum() == alarm.getEvtSerialNum()) {
                                    return;
                                }
                            } catch (ArrayIndexOutOfBoundsException e) {
                                TELogFactory.getNormalLogger().error(
                                        "ArrayIndexOutOfBoundsException");
                            }
                        }
                        TEAlarm.parseAlarmParam(alarm, this.neID);
                        if (operation
                                .getName()
                                .equals(
                                        "NSCMD_ALM_GET_HIS_NEW")) {
                            alarm.setAlmEventParamStr(almEventParamStr);
                        }
                        // History alarms whose monitored-object text contains
                        // TEBoardConfigurationDataMgr.UNKNOWN are dropped; alarms with no
                        // monitored object are kept.
                        if (alarm.getMonObject() != null) {
                            if (!alarm
                                    .getMonObject()
                                    .contains(
                                            TEBoardConfigurationDataMgr.UNKNOWN)) {
                                historyAlarmList.add(alarm);
                            }
                        } else {
                            historyAlarmList.add(alarm);
                        }
                    }

                }
            }
        }
    }

    /**
     * 提供获取当前告警原始数据接口
     */
    @Override
    public Vector getAlarmList() {
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        return neImplInterface.getAlarmList();
    }

    /**
     * 子架列表
     *
     * @return Vector
     */
    @Override
    public synchronized Vector getBoardList() {
        // The board list accessors are synchronized on this element, so a get and a set on the
        // same element do not interleave.
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        return neImplInterface.getBoardList();
    }

    /**
     * 实际物理子架列表
     *
     * @return Vector
     */
    @Override
    public synchronized Vector getPhyBoardList() {
        // In pre-configuration mode the logical board list is returned in place of the physical
        // one.
        if (this.isPreConfig()) {
            return this.getBoardList();
        } else {
            TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                    .getNeImplInterface();
            return neImplInterface.getPhyBoardList();
        }
    }

    /**
     * 获取单板列表的克隆
     *
     * @return Vector
     */
    @Override
    public synchronized Vector getClonedBoardList() {
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        Vector boardList = neImplInterface.getBoardList();
        // The result is a new Vector holding each board's clone(), so it can be reordered or
        // resized without affecting the stored list.
        Vector clonedBoardList = new Vector();
        for (int i = 0; i < boardList.size(); i++) {
            clonedBoardList.add(((TEBoard) boardList.get(i)).clone());
        }
        return clonedBoardList;
    }

    /**
     * 设置单板列表
     *
     * @param newBoardList
     *            新的单板列表
     */
    public synchronized void setBoardList(Vector newBoardList) {
        // handleQuerySuccData calls this only after isCanUpdateBoardList passes; a direct caller
        // does not go through that check.
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        neImplInterface.setBoardList(newBoardList);
    }

    /**
     * 获取实际物理单板列表的克隆
     *
     * @return Vector
     */
    @Override
    public synchronized Vector getClonedPhyBoardList() {
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        Vector phyBoardList = neImplInterface.getPhyBoardList();
        Vector clonedBoardList = new Vector();
        for (int i = 0; i < phyBoardList.size(); i++) {
            clonedBoardList.add(((TEBoard) phyBoardList.get(i)).clone());
        }
        return clonedBoardList;
    }

    /**
     * 设置实际物理单板列表
     *
     * @param newBoardList
     *            新的物理单板列表
     */
    public synchronized void setPhyBoardList(Vector newBoardList) {
        // queryBoard calls this after every successful basic batch, without the quiet-period
        // recheck used for the logical list.
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        neImplInterface.setPhyBoardList(newBoardList);
    }

    /**
     * 设置当前最高告警级别
     *
     * @param almLevel
     *            告警级别
     */
    public void setCurTopLevelAlm(int almLevel) {
        this.getNeImplInterface().getAlarmAnalyse().setTopAlmLevel(almLevel);
    }

    /**
     * 获取 当前最高告警级别等级
     *
     * @return int alarmLevel
     */
    @Override
    public int getCurTopLevelAlm(int slotID) {
        // With log status 1 the summary is recomputed for the given slot and stored. Otherwise the
        // last stored summary is used, and 0 is returned when none exists.
        if (this.getNeImplInterface().getLogStatus() == 1) {
            this.getNeImplInterface().setAlarmAnalyse(this.alarmAnalyse(slotID));
        }
        if (this.getNeImplInterface().getAlarmAnalyse() == null) {
            return 0;
        }
        return this.getNeImplInterface().getAlarmAnalyse()
                .getTopAlmLevel();
    }

    /**
     * 删除告警，返回整数数组：首位为总体结果（0成功，2连接错误），其后为各流水号对应的删除错误码
     *
     * @param evtSerialNums
     *            要删除的告警流水号串
     * @return int[] 告警删除结果
     */
    public int[] deleteAlm(int[] evtSerialNums) {
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        TELogFactory.getInterfaceLogger().info(
                "delete alarm! neid=" + this.neID);
        for (int i = 0; i < evtSerialNums.length; i++) {
            TELogFactory.getInterfaceLogger().info(
                    "evtSerialNum[" + i + "]=" + evtSerialNums[i]);
        }

        // retCode[0] is the overall result and retCode[i+1] the code for evtSerialNums[i], so 2
        // serials give an array of length 3. Any exception while building, sending or reading
        // lands in the catch below and returns overall code 2.
        int[] retCode = new int[evtSerialNums.length + 1];
        retCode[0] = 0;
        ArrayList operationList = new ArrayList();
        // 遭遇异常时返回连接错误
        try {
            // Commands are built in order, so operationList index i matches evtSerialNums[i]. The
            // result loop below writes retCode[i+1] by list index.
            for (int i = 0; i < evtSerialNums.length; i++) {
                Operation oper = TECreateObjectFactory
                        .getOperation(neID, "NSCMD_ALM_DEL_CUR_EVENT");
                Input input = oper.getInput();
                Part[] partArr = input.getPart();
                int len3 = partArr.length;
                for (int k = 0; k < len3; k++) {
                    Part part = partArr[k];
                    if (part.getName().equals("evtSerialNum")) {
                        (part).setValue(String.valueOf(evtSerialNums[i]));
                        retCode[i + 1] = 0;
                        break;
                    }
                }
                operationList.add(oper);
            }

            OperationResult result = TENECommMgr.getInstance().sendCommand(
                    neID,
                    operationList,
                    10);

            // 清除告警成功和告警已经清除的错误显示清除告警成功
            if (result.retCode != 0 && result.retCode != 38152) {
                retCode[0] = 2;
                return retCode;
            }
            // 执行结果分析
            int size = operationList.size();
            for (int i = 0; i < size; i++) {
                Operation operation = (Operation) operationList.get(i);
                Output[] outputArr = operation.getOutput();
                Input input = operation.getInput();
                // The serial is read back from the command's own input, so the local removal uses
                // the value that was sent.
                int evtSerialNum = Integer.valueOf(
                        input.getPart("evtSerialNum").getValue()).intValue();
                int len = outputArr.length;
                for (int j = 0; j < len; j++) {
                    Output output = outputArr[j];
                    Fault[] faultArr = output.getFault();
                    int len2 = faultArr.length;
                    for (int k = 0; k < len2; k++) {
                        Fault fault = faultArr[k];
                        // Each fault overwrites this serial's code, so the last fault of the last
                        // output is the one returned.
                        retCode[i + 1] = Integer.valueOf(fault.getCode());
                        // 清除告警成功和告警已经清除的错误显示清除告警成功
                        if (retCode[i + 1] == 0 || retCode[i + 1] == 38152) {
                            // With no alarm list the code is kept as received, so in that case
                            // 38152 is not changed to 0.
                            if (alarmList == null) {
                                continue;
                            }
                            if (retCode[i + 1] == 38152) {
                                retCode[i + 1] = 0;
                            }
                            // Searched from the end and stopped at the first match, so at most one
                            // local alarm per serial is removed; setAlarmChanged is called only
                            // when one is found.
                            for (int m = alarmList.size() - 1; m >= 0; m--) {
                                if (((TEAlarm) alarmList.get(m)).getEvtSerialNum() == evtSerialNum) {
                                    alarmList.remove(m);
                                    setAlarmChanged(true);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            return retCode;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("delete alarm "
                    + TEStringUtils.intsToString(evtSerialNums) + "failed");
            // 连接Error保存在返回值内的数组内
            retCode[0] = 2;
            return retCode;
        }
    }

    /**
     * @see com.huawei.nglct.nelist.nemgr.TELCTNEImpl#queryNEAttribute()
     */
    @Override
    public void queryNEAttribute() {
        super.queryNEAttribute();
    }

    @Override
    public int shelfTypeQ2E(int neType, int qx) {
        // Maps Qx shelf codes 1, 2, 3 and 5 to 16, 17, 18 and 26, and code 4 to 25 for element
        // type 95 or 24 otherwise. Any other code passes through unchanged: 7 returns 7.
        int ems = qx;
        switch (qx) {
        case 1:
            ems = 16;
            break;
        case 2:
            ems = 17;
            break;
        case 3:
            ems = 18;
            break;
        case 4:
            if (95 == neType) {
            	ems = 25;
            } else {
            	ems = 24;
            }
            break;
        case 5:
            ems = 26;
            break;
        default:
            ems = qx;
            break;
        }
        return ems;
    }

    /**
     * 根据板位号移除告警列表中的告警
     *
     * @param slotID
     * @param portID
     *            portID为0时表示移除所有
     */
    public void removeAlarm(int slotID, int portID) {
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        TEAlarm alarm;
        // Iterates backwards, so removing index j does not shift the alarms not yet visited. Slot
        // 3 with port 0 removes every slot-3 alarm; slot 3 with port 2 removes only those whose
        // port is 2.
        for (int j = alarmList.size() - 1; j >= 0; j--) {
            alarm = (TEAlarm) alarmList.get(j);
            if (alarm.getSlotID() == slotID) {
                if (0 != portID) {
                    if (portID == alarm.getPort()) {
                        alarmList.remove(j);
                        this.setAlarmChanged(true);
                    }
                } else {
                    alarmList.remove(j);
                    this.setAlarmChanged(true);
                }
            }
        }
    }

    // 用于单用户下自动查询
    public class BoardTimerTask extends TimerTask {
        /**
         * If run by a java.util.Timer, an exception escaping run would cancel that timer; catching
         * and logging it keeps later runs going. Each run still passes queryBoard's own
         * quiet-period check.
         */
        @Override
        public void run() {
            try {
                TENE_RTN.this.queryBoard();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().info("queryboard error.", e);
            }
        }
    }

    /**
     * 注册网元事件监听器，当前为空实现
     */
    private void registerEventListener() {

    }

    /**
     * Parses the NSCMD_CFG_GET_BD reply and returns true as soon as any output succeeds, even if
     * none of its boards is active. Active boards are built through TEBoardFactory and stored in
     * queryboardMap under their slot as a string and in tmpBoardList.
     */
    private boolean initBoardMap(HashMap queryboardMap,ArrayList tmpBoardList,
            Operation oper) {
        Output[] outputArr;
        Output output;
        Part[] partArr;
        Part part;
        String name;
        String value;
        int len;
        int len2;
        int slotID = 0;
        int boardType = 0;
        int activatingFlag = 0;
        boolean querySucc = false;

        // 只保留已激活的单板
        
        outputArr = oper.getOutput();
        len = outputArr.length;
        for (int j = 0; j < len; j++) {
            output = outputArr[j];
            if (((Output) output).getFault()[0].getCode().equals("0")) {
                querySucc = true;
                partArr = output.getPart();
                len2 = partArr.length;
                for (int k = 0; k < len2; k++) {
                    part = partArr[k];
                    name = part.getName();
                    value = part.getValue();
                    if (name.equals("slotID") && value != null) {
                        slotID = Integer.parseInt(value);
                    } else if (name.equals("boardType") && value != null) {
                        boardType = Integer.parseInt(value);
                    } else if (name.equals("activatingFlag") && value != null) {
                        activatingFlag = Integer.parseInt(value);
                    }
                }
                // 只处理已激活的单板
                if (activatingFlag == STATUS_ACTIVE) {

                    TEBoard board = TEBoardFactory.getInstance()
                            .buildBoard(neID, slotID,boardType);
                    // Board types outside TENEListUtils.getCPTypeList() get a port-name query
                    // queued on the login manager channel; listed types get none.
                    List unmodifiedCPList = TENEListUtils.getCPTypeList();
                    if (!unmodifiedCPList.contains(boardType)) {
                        TELoginNEManager.getInstance().getChanel().putRequest(
                                new QueryPortNameRunnable(neID, slotID,
                                        boardType));
                    }
                    // A second active board on the same slot replaces the first in the map, but
                    // both remain in tmpBoardList.
                    queryboardMap.put(String.valueOf(slotID), board);
                    tmpBoardList.add(board);
                }
            }
        }
        return querySucc;
    }

    /**
     * 判断是否为605、610、620或分组微波网元
     *
     * @param neType
     *            网元类型
     * @return 是否为RTN600网元
     */
    private boolean isRTN600(int neType) {
        // True for type codes 60, 54 and 55, or for any type that TESpecialAttrMgr reports as
        // supporting the packet-microwave attribute of the hop management function.
        boolean isRtn600 = false;
        if (neType == TYPE_605 || neType == TYPE_610 || neType == TYPE_620
                || TESpecialAttrMgr.getInstance().isNESupportByType(neType,
                        "TE_FUNC_RTN_CFG_HOPMGR",
                        "TE_ATTR_RTN_HOPMGR_IS_PACKETMICROWAVE_NE")) {
            isRtn600 = true;
        }
        return isRtn600;
    }

    /**
     * Only the timer registration and the schedule flag are undone here. Alarms, caches and the
     * time-sync timer stay as they are, unlike afterLogoutNE.
     */
    public void afterCloseNEMgr() {
        // 注销时从timerTask中取消
        TELoginNEManager.getInstance().removeNe(this);
        this.getNeImplInterface().setSchedule(false);
    }

    /**
     * 根据网元的地址查询对端网元ip
     */

    private void addOppositeNeSearcher(final int neid) {
        // Runs on a new thread and schedules nothing if TERtnBatchQueryOppositeNeTask reports a
        // task already started for this neid. Otherwise a new Timer runs the task at once and then
        // every 50000 ms.
        Thread OppositeNeSearcher = new Thread() {
            public void run() {
                Timer timer = new Timer();
                // 检查此网元是否已经开启查询任务
                if (TERtnBatchQueryOppositeNeTask
                        .isTimeTaskOfThisNeStarted(neid)) {
                    return;
                }
                TERtnBatchQueryOppositeNeTask patchSearcher = new TERtnBatchQueryOppositeNeTask(
                        neid);
                timer.scheduleAtFixedRate(patchSearcher, 0, 50000);
            }
        };
        OppositeNeSearcher.start();
    }

    public int getCpriMode() {
        // Both cpri mode accessors delegate to the interface object, so the value is held there
        // and not in this class.
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();

        return neImplInterface.getCpriMode();

    }

    public void setCpriMode(int cpriMode) {
        TENEImplInterface_RTN neImplInterface = (TENEImplInterface_RTN) this
                .getNeImplInterface();

        neImplInterface.setCpriMode(cpriMode);

    }
}
