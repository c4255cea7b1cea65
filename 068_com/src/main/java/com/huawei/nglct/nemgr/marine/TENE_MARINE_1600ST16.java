/*
 * Drives one network element of this marine type through batched protocol requests: after login it
 * loads boards, subracks, protection and loopback state, port indexes and current alarms, and in
 * single status can start a periodic time synchronization timer. Almost all state lives in the
 * per-NE implementation object returned by getNeImplInterface, and the constructor picks it by
 * system status: single or integrated. queryBoard is the central refresh. It sends one main batch,
 * and every handle method then searches that batch's results by operation name. queryAlarm runs
 * after it because alarms resolve board types from the board list it stores. afterLogoutNE undoes
 * what initNEData set up.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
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
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.alarm.TEParseAlarmParam;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TELCTNEImpl;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.nemgr.marine.netimesyn.TENESynFileMgr;
import com.huawei.nglct.nemgr.marine.netimesyn.TENESynTimeAutoTask;
import com.huawei.nglct.nemgr.marine.netimesyn.TENESynTimeData;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeTaskInstance;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.login.TELoginNEManager;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;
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

/**
 * NE implementation for the marine BWS1600 ST16.
 * 
 */
public class TENE_MARINE_1600ST16 extends TELCTNEImpl {

    /**
     * Last modified time of board.
     */
    public void setLastBoardModifyTime() {
        // Stamps the current time as the last board change; isCanUpdateBoardList compares against
        // this stamp to hold back board-list refreshes in single status.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        neImplInterface.setLastBoardModifyTime(System.currentTimeMillis());
    }

    /**
     * Check whether board list can be updated.
     * 
     * @return
     */
    public boolean isCanUpdateBoardList() {
        // Throttling applies only when the system manager reports single status and its second
        // flag is 0; every other combination always allows the update.
        if ((TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
                && (0 == TESysManagerBean.getInstance().getM2000())) {
            // in single status the board list is only updated after the last modification
            // is older than 1.5 query periods
            TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
            // Math.abs makes a stamp in the future count by its distance as well. Example: a board
            // query period of 20000 ms gives a threshold of 30000 ms, so a change stamped 25000 ms
            // ago returns false and one stamped 31000 ms ago returns true.
            if ((Math.abs(System.currentTimeMillis() - neImplInterface.getLastBoardModifyTime())) > (neImplInterface
                    .getBoardQueryPeriod() * 1.5)) {
                return true;
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * Timeout passed to sendCommand for the history alarm batch; the other batches in this class
     * pass 10 or 2.
     */
    private static final int TIME_OUT_HISTORY = 20;
    /**
     * Function block code that, like -1 and FB_OTHER, makes an alarm board level, forcing its port
     * and path to 0.
     */
    private static final int FB_PANEL = 53;
    /**
     * Function block each alarm starts with before any lookup; it is also forced for board-level
     * alarms and for object type "20".
     */
    private static final int FB_OTHER = 30;
    /**
     * Value given to setBoardPG for the protection board that is not the current working board.
     */
    private static final int BOARD_STANDBY = 1;
    /**
     * activatingFlag value for an active board; only boards with this flag enter the board map in
     * handleBDQuery.
     */
    private static final String STATUS_ACTIVE = "3";
    /**
     * Port number that turns an alarm of a port-level function block into a board-level alarm with
     * port, path and name cleared.
     */
    private static final int NO_PORT_FLAG = 255;

    /**
     * Constructor class.
     */
    public TENE_MARINE_1600ST16() {
        // Integrated status uses the inter interface,
        // single status uses the single interface
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            // In integrated status the inter implementation is used and the alarm adapter cache is
            // set up at construction. Single status gets the single implementation, and its caches
            // are set up in initNEData.
            setNeImplInterface(new TENEInterImpl_NGWDM(neID));
            TEAlarmAdapterCache.getInstatce().initData(neID);
            com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache.getInstatce().initData(neID);
        } else {
            setNeImplInterface(new TENESingleImpl_NGWDM(neID));
        }
    }

    /**
     * Clear NE data after logout.
     */
    public void afterLogoutNE() {
        TENEImplInterface_NGWDM neImpl = (TENEImplInterface_NGWDM) getNeImplInterface();
        // The list is cleared in place rather than replaced.
        Vector alarmList = neImpl.getAlarmList();
        if ((alarmList != null) && (alarmList.size() > 0)) {
            alarmList.clear();
        }
        // Removing the NE from the login manager undoes the registerNe done in initNEData.
        TELoginNEManager.getInstance().removeNe(this);

        // Reset alarm statistics
        TENEAlarmAnalyse alarmAnalyse = neImpl.getAlarmAnalyse();
        // Counters go to zero and the top level to -1. getCurTopLevelAlm also returns -1 for a
        // logged-out NE, while almAnalyse itself yields only 0 to 4.
        alarmAnalyse.setExigenceAlmCount(0);
        alarmAnalyse.setPrimaryAlmCount(0);
        alarmAnalyse.setSecondaryAlmCount(0);
        alarmAnalyse.setPromptAlmCount(0);
        alarmAnalyse.setTopAlmLevel(-1);
        // Clearing the flag lets the next initNEData register the NE with the scheduler again.
        neImpl.setSchedule(false);

        // Cancel the thread that checks NE Time.
        TENESynTimeTaskInstance instance = TENESynTimeTaskInstance.getInstance();
        // This is the timer stored by the sync thread in initNEData, or null when auto
        // synchronization was never started. It is cancelled and removed so a later login can
        // store a new one.
        Timer task = instance.getTaskInstanceByNeId(neID);
        if (null != task) {
            task.cancel();
            instance.removeInstanceByNeId(neID);
        }
    }

    /**
     * Initialize NE data after login.
     */
    public void initNEData() {
        // The order matters: object type manager, then boards, then caches and alarms, then
        // scheduling and time synchronization.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();

        // Must exist before queryAlarm, which looks up alarm object types through getObjTypeMgr.
        neImplInterface.setObjTypeMgr(new TEAlmObjTypeMgr(neID));

        // query board
        queryBoard();

        // Initialize the alarm adapter caches.
        TEAlarmAdapterCache.getInstatce().initData(neID);
        com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache.getInstatce().initData(neID);

        // Check if single NE, if so, query current alarm
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            // Runs after queryBoard because each alarm's board type comes from getBoard on the
            // board list that queryBoard has just stored.
            queryAlarm();
        }

        // The flag keeps repeated logins from registering the NE with the scheduler twice;
        // afterLogoutNE clears it.
        if (!neImplInterface.isSchedule()) {
            // Add to the scheduler.
            TELoginNEManager.getInstance().registerNe(this);
            TELogFactory.getNormalLogger().info("NEname: " + this.getNEName() + " start boardTimerTask ");
            neImplInterface.setSchedule(true);
        }

        // After login to NE, start NE time synchronize.
        try {
            // If it is integrated, don't set thread synchronization time.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                // This return, and the one for missing settings, leave initNEData before the
                // time-zone refresh at its end. That refresh therefore runs only in single status
                // with sync settings present, or after a caught exception.
                return;
            }

            // Null when no synchronization settings are stored for this NE.
            final TENESynTimeData synTimeInfo = TENESynFileMgr.getNeSynTimeInfo(neID); // Obtain time synchronization settings.

            if (null == synTimeInfo) {
                return;
            }

            // If auto time synchronization.
            if ("2".equals(synTimeInfo.getSynMode())) {

                // The timer is set up on a separate thread, so initNEData returns without waiting
                // for it.
                Thread synTimeThread = new Thread() {

                    @Override
                    public void run() {
                        // new Timer() starts a non-daemon thread that keeps running the task until
                        // cancel is called, which afterLogoutNE does.
                        Timer timerTask = new Timer();
                        TENESynTimeAutoTask newTask = new TENESynTimeAutoTask(neID);

                        // Set the add task thread to timerTaskList.
                        TENESynTimeTaskInstance.getInstance().addInstance(neID, timerTask);
                        // The timer is stored before scheduling so afterLogoutNE can find it by NE
                        // ID. The start date is read as epoch milliseconds; a non-numeric value
                        // throws here inside the new thread, outside the catch of initNEData.
                        long startTime = Long.valueOf(synTimeInfo.getSynStartDate());
                        // Cycle in milliseconds is the stored day count plus one day. A stored 0
                        // gives 86,400,000 ms and a stored 6 gives seven days.
                        long cycle = (Long.valueOf(synTimeInfo.getAutoSynCycle()) + 1) * 24 * 3600 * 1000L;
                        long currTime = new GregorianCalendar().getTimeInMillis();
                        // A start in the past is moved forward by whole cycles to the first slot
                        // after now. Example: start at day 0, now at day 2.5, one-day cycle: times
                        // is 2, so the first run is at day 3.
                        if (startTime < currTime) {
                            long times = (currTime - startTime) / cycle;
                            startTime += cycle * (times + 1);
                        }
                        // Fixed rate keeps later runs on startTime plus whole multiples of cycle,
                        // even if a run starts late.
                        timerTask.scheduleAtFixedRate(newTask, new Date(startTime), cycle);
                    }
                };

                synTimeThread.start();
            }
        } catch (Exception e) {
            // A failure while reading the settings is only logged, and the method continues with
            // the time-zone refresh.
            TELogFactory.getNormalLogger().error("Start BWS1600ST16 NE Time Synchronized Fail!", e);
        }
        TimeZoneDateBean timeDate = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID);
        // The success flag is cleared before the time-zone query is started for this NE.
        timeDate.setSucceed(false);
        timeDate.getNETimeZone();

    }

    /**
     * Query the logical port.
     */
    private void queryLogicPort() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        // Reads the stored board list, so in queryBoard it runs after setBoardList and sees the
        // new boards.
        Vector boardList = neImplInterface.getBoardList();
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board1 = (TEBoard) boardList.get(i);

            int boardType = board1.getBoardType();
            // Only board types registered as dynamic-port types get a logic port query. Each query
            // is queued on the login manager's channel instead of running on this thread.
            if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neID, boardType)) {
                int slotID = board1.getSlotID();
                TELoginNEManager.getInstance().getChanel().putRequest(new TEQueryLogicPortRunnable(neID, slotID, boardType));
            }
        }
    }

    /**
     * Query boards, subracks, protection and loopback state of the NE.
     */
    public void queryBoard() {

        // The method sends one main batch, reads its shelf and board results, in single status
        // adds protection, loopback and port index queries, and then stores boards, physical
        // boards and the NE name.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();

        // 1. Check if the board list can be refreshed.
        if (!isCanUpdateBoardList()) {
            // Returning here leaves every cached list as it was, including subracks and physical
            // boards.
            return;
        }
        // Whether the board query returned any successful output
        boolean querySucc = false;
        // oper, oper5 and operLoop hold request templates. Every list entry is a clone() of a
        // template, and oper5 and operLoop are filled in per group or per slot further down.
        Operation oper = null;
        Operation oper5 = null;
        Operation operLoop = null;
        // operationList is the main batch; all handlers below search its results by operation
        // name. Protection groups and loopback go in separate batches that are sent only in single
        // status.
        ArrayList operationList = new ArrayList();
        ArrayList operationListPg = new ArrayList();
        ArrayList operationListLoop = new ArrayList();
        try {
            // 2. Query for shelves and boards
            long neVersion = convertIntVersion(getHostVersion());
            // Shelf requests are sent only for host versions at or above the subrack support
            // version. convertIntVersion returns that version itself for strings with fewer than
            // four parts, so such hosts also get them.
            if (neVersion >= neImplInterface.getSUPPORT_QUERY_SUBRACK_VER()) {
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SHELF");
                if (null != oper) {
                    // Shelf must come before physical shelf in the list, because
                    // handleSubrackQuery adds physical types to subracks built from earlier shelf
                    // outputs.
                    operationList.add(oper.clone());
                }
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PHYSHELF");
                if (null != oper) {

                    operationList.add(oper.clone());
                }
            }

            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_BD");
            // These templates are not null-checked. An exception here is caught below, and the
            // batch is then sent with only the requests added so far.
            operationList.add(oper.clone());

            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PHY_BD");
            operationList.add(oper.clone());

            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_NE_NAMEEX");
            operationList.add(oper.clone());

            // If it is under central control system, query the node ID.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                // The node ID is requested only in integrated status, and handleQueryNodeId reads
                // it in the else branch below.
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ION_NBASE_GET_NODE_ID");
                operationList.add(oper.clone());
            }

            // Sub-board queries, only when the NE supports them
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SUBBD_GET_WBID");
            // The physical sub-board request is added only when the logical sub-board template
            // exists for this NE.
            if (null != oper) {
                operationList.add(oper.clone());

                // Physical sub-boards
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SUBBD_GET_PHY_WBID");
                operationList.add(oper.clone());
            }

            // protection groups
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_DPS_PG");
            operationListPg.add(oper.clone());

            // Template filled with one group ID per request in the protection step.
            oper5 = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_DPS_STATE");
            // loopback
            operLoop = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_LOOP_WDM");

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TENE_NGWDM.queryBoard() fail!", e);
        }
        // A nonzero return code on the main batch ends the refresh, so no list is replaced.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
        if (result.retCode != 0) {
            TELogFactory.getNormalLogger().info("Query board fail,the errorCode is " + result.retCode);
            return;
        }

        // Subracks are rebuilt from the shelf outputs before any board handling.
        handleSubrackQuery(operationList);

        HashMap queryboardMap = new HashMap();
        ArrayList tmpBoardList = new ArrayList();
        // queryboardMap maps slot ID strings to active boards. tmpBoardList holds the same boards
        // in output order for the loopback capability check. The result is true if any board
        // output had fault code 0.
        querySucc = handleBDQuery(operationList, queryboardMap, tmpBoardList);

        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            // Protection groups
            // Map <groupID, working slot>
            Map dpsStateMap = new HashMap();
            // Protection groups are evaluated only in single status. If this batch fails, no board
            // is marked standby, but the loopback step still runs.
            result = TENECommMgr.getInstance().sendCommand(neID, operationListPg, 10);
            if (result.retCode == 0) {
                Output[] outputArrPG = ((Operation) operationListPg.get(0)).getOutput();
                ArrayList temp = new ArrayList();
                int len = outputArrPG.length;
                for (int j1 = 0; j1 < len; j1++) {
                    Output output = outputArrPG[j1];
                    // Each successful group output adds one state request for that group to temp.
                    if (output.getFault()[0].getCode().equals("0")) {
                        String groupID = output.getPartValue("groupID");

                        oper5.getInput().getPart("groupID").setValue(groupID);
                        temp.add(oper5.clone());
                    }
                }
                // If they are empty, they are not activated for protection
                if (0 != temp.size()) {
                    // dpsStateMap keeps only groups that report a working slot that is set and not
                    // "0".
                    OperationResult tempResult = TENECommMgr.getInstance().sendCommand(neID, temp, 10);
                    if (tempResult.retCode == 0) {
                        int operLen = temp.size();
                        for (int z1 = 0; z1 < operLen; z1++) {
                            Output[] outputDPSStateArr1 = ((Operation) temp.get(z1)).getOutput();
                            for (int arrIndex = 0; arrIndex < outputDPSStateArr1.length; arrIndex++) {
                                if (outputDPSStateArr1[arrIndex].getFault()[0].getCode().equals("0")) {
                                    String workBoard = outputDPSStateArr1[arrIndex].getPartValue("workBoard");
                                    String groupID = outputDPSStateArr1[arrIndex].getPartValue("groupID");
                                    if ((workBoard != null) && !"0".equals(workBoard) && (groupID != null)) {
                                        dpsStateMap.put(groupID, workBoard);
                                    }
                                }
                            }
                        }
                    }
                }
                // The second pass marks the board that is not working. Example: main slot 3,
                // backup slot 4 and working slot 4 mark board 3 standby. A working slot of 3, or
                // no state entry at all, marks board 4.
                int len1 = outputArrPG.length;
                for (int j1 = 0; j1 < len1; j1++) {
                    Output output1 = outputArrPG[j1];
                    if (output1.getFault()[0].getCode().equals("0")) {
                        String groupID = output1.getPartValue("groupID");
                        String workBoard = (String) dpsStateMap.get(groupID);
                        String backupSlotNo = output1.getPartValue("backupSlotNo");
                        String mainSlotNo = output1.getPartValue("mainSlotNo");
                        if ((workBoard != null) && workBoard.equals(backupSlotNo)) {
                            TEBoard mainBoard = (TEBoard) queryboardMap.get(mainSlotNo);
                            if (null != mainBoard) {
                                mainBoard.setBoardPG(BOARD_STANDBY);
                            }
                        } else {
                            TEBoard tempObj1 = (TEBoard) queryboardMap.get(backupSlotNo);
                            if (null != tempObj1) {
                                tempObj1.setBoardPG(BOARD_STANDBY);
                            }
                        }
                    }
                }
            }

            // loopback
            List<TEBoard> supportBoardList = TEGenCfgCommon.getAttrSupportCPs(neID, "W32PORT_ATTR_LOOPBACK", tmpBoardList);
            // Only boards whose type supports the loopback attribute get a request: one clone per
            // slot, with the slot number in input part 0.
            int len = supportBoardList.size();
            for (int i = 0; i < len; i++) {
                operLoop.getInput().getPart(0).setValue(supportBoardList.get(i).getSlotID() + "");
                operationListLoop.add(operLoop.clone());
            }
            if (0 != operationListLoop.size()) {
                // The loopback batch uses timeout 2. If it fails, no loop flags are set.
                OperationResult result1 = TENECommMgr.getInstance().sendCommand(neID, operationListLoop, 2);

                if (result1.retCode == 0) {
                    int len1 = operationListLoop.size();
                    for (int i1 = 0; i1 < len1; i1++) {
                        Output[] outputArrLoop = ((Operation) operationListLoop.get(i1)).getOutput();
                        Input inputArrLoop = ((Operation) operationListLoop.get(i1)).getInput();
                        // The slot is read back from each request's input to find its board, since
                        // each operation carries its own request.
                        String inputSlotid = inputArrLoop.getPart(0).getValue();
                        int loopState = 0;
                        int len11 = outputArrLoop.length;
                        for (int i2 = 0; i2 < len11; i2++) {
                            // Once a board is marked, its remaining outputs are skipped.
                            if (loopState != 0) {
                                break;
                            }

                            Output output = outputArrLoop[i2];
                            if (output.getFault()[0].getCode().equals("0")) {
                                // Values 1 and 2 mark the board with setBoardLoop(1). Any other
                                // value leaves it unmarked.
                                String value1 = output.getPartValue("W32PORT_ATTR_LOOPBACK");
                                // 0 No loopback 1 port loopback 2 path loopback

                                if (value1.equals("1") || value1.equals("2")) {
                                    TEBoard tempBoard = (TEBoard) queryboardMap.get(inputSlotid);
                                    if (tempBoard != null) {
                                        tempBoard.setBoardLoop(1);
                                        loopState = 1;
                                    }
                                }
                            }
                        }
                    }

                }
            }
            // In single status port indexes are refreshed after boards, and queryPortIndex also
            // stores the node ID.
            queryPortIndex();
        } else {
            // 4. The central system queries for the node ID.
            handleQueryNodeId(operationList);
        }

        // 5. Process sub-boards
        processSubBoard(operationList, "NSCMD_CFG_SUBBD_GET_WBID", queryboardMap);
        // 6. Process physical sub-boards
        Map<String, TESubBoard> physubcardMap = processSubBoard(operationList, "NSCMD_CFG_SUBBD_GET_PHY_WBID", queryboardMap);

        // The board list and logic ports are replaced only when at least one board output
        // succeeded. Otherwise the old list stays in place.
        if (querySucc) { // successful query.
            Vector boardList = neImplInterface.getBoardList();
            // Flag an update when the board set has changed.
            if (boardList.size() == queryboardMap.size()) {
                int j = 0;
                int len = boardList.size();
                for (j = 0; j < len; j++) {
                    TEBoard board1 = (TEBoard) boardList.get(j);
                    if (!queryboardMap.containsValue(board1)) {
                        setBoardUpdateFlag(true);
                        break;
                    }
                }
                // j reaches len only when the loop finished without a break.
                if (j >= len) {
                    setBoardUpdateFlag(false);
                }
            } else {
                setBoardUpdateFlag(true);
            }
            Vector tmpBoardVec = new Vector();

            Iterator iter = queryboardMap.values().iterator();
            while (iter.hasNext()) {

                tmpBoardVec.add(iter.next());
            }

            // Checked again because setLastBoardModifyTime may have been called while the batches
            // ran. In that case the new list is dropped, but the update flag set above stays.
            if (isCanUpdateBoardList()) {
                // Sorted by TEBoard's natural order before it is stored.
                Collections.sort(tmpBoardVec);
                setBoardList(tmpBoardVec);
            }
            // Logic port queries walk the list stored just above.
            queryLogicPort();
        }

        queryboardMap.clear();
        queryboardMap = null;

        // 7. Query physical boards
        Vector newPhyBoardList = new Vector();
        // Physical boards are rebuilt on every call that passed the send check, even when no
        // logical board output succeeded.
        handlePHYBDQuery(operationList, newPhyBoardList, physubcardMap);
        setPhyBoardList(newPhyBoardList);

        // 8. Update the NE name
        handleQueryNEName(operationList);
    }

    /**
     * Process the board management card.
     * 
     * @param operationList operationList
     * @param subOperationName NSCMD_CFG_SUBBD_GET_WBID or NSCMD_CFG_SUBBD_GET_PHY_WBID
     * @param queryboardMap key slotID value board object
     * @return map of subboard
     */
    private Map<String, TESubBoard> processSubBoard(List operationList, String subOperationName, HashMap queryboardMap) {
        // Returns an empty map when the named request is not in the batch, for example when the NE
        // has no sub-board template.
        Map<String, TESubBoard> subboardMap = new HashMap<String, TESubBoard>();
        Operation qSubBoard = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation tempOper = (Operation) operationList.get(i);
            if (tempOper.getName().equals(subOperationName)) {
                qSubBoard = tempOper;
                break;
            }
        }
        // The sub-board query was not sent.
        if (qSubBoard == null) {
            return subboardMap;
        }
        Output[] outputArr = qSubBoard.getOutput();
        int len = outputArr.length;
        for (int j = 0; j < len; j++) {
            Output output = outputArr[j];
            if (output.getFault()[0].getCode().equals("0")) {
                // Slot and sub-card parts must be numeric. A missing or non-numeric value throws
                // NumberFormatException out of queryBoard.
                int slotid = Integer.parseInt(output.getPartValue("slotid"));
                int sbbdid = Integer.parseInt(output.getPartValue("subcardid"));
                int sbbdtype = Integer.parseInt(output.getPartValue("subcardtype"));
                // Only the first successful output for a slot is used, and later ones for the same
                // slot are ignored.
                if (!subboardMap.containsKey(String.valueOf(slotid))) {
                    // Sub-boards attach only to slots in queryboardMap, that is active logical
                    // boards, even for the physical sub-board request.
                    TEBoard board = (TEBoard) queryboardMap.get(String.valueOf(slotid));
                    if (null != board) {
                        TESubBoard subboard = new TESubBoard(neID, slotid, board.getBoardType(), sbbdid, sbbdtype);

                        // Add the sub-board to the board
                        if (!board.getSubBoardList().isEmpty()) {
                            board.getSubBoardList().clear();
                        }
                        board.getSubBoardList().add(subboard.clone());

                        // Sub-board by slot
                        subboardMap.put(String.valueOf(slotid), subboard);

                    }
                }
            }
        }
        return subboardMap;
    }

    /**
     * Process board query.
     * 
     * @param operationList
     * @param queryboardMap queryboard result list
     * @param tmpBoardList list of all active boards
     * @return true successful query false query failed
     */
    private boolean handleBDQuery(List operationList, HashMap queryboardMap, ArrayList tmpBoardList) {
        // slotID and boardType carry over across parts and outputs. The activatingFlag part builds
        // a board from whatever values came before it, so each output must send slotID and
        // boardType ahead of activatingFlag.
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
        if (null == oper) {
            return querySucc;
        }
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int j1 = 0; j1 < len; j1++) {
            Output output = outputArr[j1];
            // Any successful output counts as success, even one whose board is not active.
            if (output.getFault()[0].getCode().equals("0")) {
                querySucc = true;
                Part[] partArr = output.getPart();
                int len2 = partArr.length;
                for (int k = 0; k < len2; k++) {
                    Part part = partArr[k];
                    String name = part.getName();
                    String value = part.getValue();
                    if (null != value && name.equals("slotID")) {
                        slotID = Integer.parseInt(value);
                    } else if (null != value && name.equals("boardType")) {
                        boardType = Integer.parseInt(value);
                    } else if (name.equals("activatingFlag") && STATUS_ACTIVE.equals(value)) {
                        TEBoard board = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType);

                        List unmodifiedCPList = TENEListUtils.getCPTypeList();
                        // Boards whose type is not in the CP type list get a port name query,
                        // queued on the login manager's channel; the int is boxed for contains.
                        if (!unmodifiedCPList.contains(boardType)) {
                            TELoginNEManager.getInstance().getChanel().putRequest(new QueryPortNameRunnable(neID, slotID, boardType));
                        }

                        // Keyed by slot string. A second active output for the same slot replaces
                        // the map entry, but both boards stay in tmpBoardList.
                        queryboardMap.put(String.valueOf(slotID), board);
                        tmpBoardList.add(board);
                    }
                }
            }
        }
        return querySucc;
    }

    /**
     * Process physical board query.
     * 
     * @param operationList List
     * @param newPhyBoardList
     * @param physubcardMap map of subboard
     */
    private void handlePHYBDQuery(List operationList, Vector newPhyBoardList, Map<String, TESubBoard> physubcardMap) {
        // As in handleBDQuery, slot and type carry over between outputs when a part is absent.
        int slotID = -1; // slotID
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
        if (null == oper) {
            return;
        }
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int j1 = 0; j1 < len; j1++) {
            Output output = outputArr[j1];
            // Outputs whose part at position 1 is "0" are skipped. The part is read by position,
            // not by name.
            if (output.getFault()[0].getCode().equals("0") && !(output.getPart(1).getValue().equals("0"))) {
                Part[] partArr = output.getPart();
                int len2 = partArr.length;
                for (int k = 0; k < len2; k++) {
                    Part part = partArr[k];
                    String name = part.getName();
                    String value = part.getValue();
                    if (null != value && name.equals("slotID")) {
                        slotID = Integer.parseInt(value);
                    } else if (null != value && name.equals("boardType")) {
                        boardType = Integer.parseInt(value);
                    }
                }
                TEBoard board1 = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType);
                // Physical sub-boards found by processSubBoard replace any sub-boards the new
                // board was built with.
                if (physubcardMap.containsKey(String.valueOf(slotID))) {
                    if (!board1.getSubBoardList().isEmpty()) {
                        board1.getSubBoardList().clear();
                    }
                    board1.addSubBoard(physubcardMap.get(String.valueOf(slotID)));

                }
                newPhyBoardList.add(board1);

            }

        }

    }

    /**
     * Process inquiry of node name result.
     * 
     * @param operationList List
     */
    private void handleQueryNEName(List operationList) {

        Operation oper = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation tempOper = (Operation) operationList.get(i);
            // The operation name is compared after trim.
            if ("NSCMD_CFG_GET_NE_NAMEEX".equals(tempOper.getName().trim())) {
                oper = tempOper;
                break;
            }
        }

        if (null == oper) {
            return;
        }

        // processing related to special character
        TEDataConverter.handleSpecialStr(oper);

        // Only the first output is read, after handleSpecialStr has processed the operation.
        Output[] outputArr31 = oper.getOutput();
        Output output = outputArr31[0];
        if (output.getFault()[0].getCode().equals("0")) {
            Part[] partArr = output.getPart();
            int len3 = partArr.length;
            for (int i = 0; i < len3; i++) {
                Part part = partArr[i];
                String name = part.getName();
                String value = part.getValue().trim();
                // Non-empty values are trimmed and stripped of invalid XML characters before the
                // comparison.
                if (!value.equals("")) {
                    value = TEStringUtils.removeInvalidXMLChar(value);
                }
                if (null != value && name.equals("neName")) {
                    // A changed name is stored and raises the same flag used for board changes.
                    // The method stops at the first differing neName part.
                    if (!neImplInterface.getNeName().equals(value)) {
                        neImplInterface.setNeName(value.trim());
                        setBoardUpdateFlag(true);
                        return;
                    }
                }
            }

        }
    }

    /**
     * set operation input param.
     * 
     * @param oper
     */
    private void setOperationInput(Operation oper) {
        // Sets the slotID, eventTag and objType input parts to "0" when present. Parts with other
        // names keep their template values, and the input is then replaced by its clone.
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        int len3 = partArr.length;
        for (int j = 0; j < len3; j++) {
            Part part1 = partArr[j];
            if (part1.getName().equals("slotID")) {
                part1.setValue(Integer.valueOf(0).toString());
            } else if (part1.getName().equals("eventTag")) {
                part1.setValue(Integer.valueOf(0).toString());
            } else if (part1.getName().equals("objType")) {
                part1.setValue(Integer.valueOf(0).toString());
            }

        }
        oper.setInput((Input) input.clone());
    }

    /**
     * Query current alarm.
     */
    public void queryAlarm() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();

        // 1. clear the old alarms
        Vector alarmList = neImplInterface.getAlarmList();
        // The list is emptied before the query, so after a failed send the NE shows no current
        // alarms.
        if ((alarmList != null) && alarmList.size() > 0) { // clear up older
            // records
            alarmList.clear();
        }
        ArrayList operationList = new ArrayList();
        try {
            // Up to three alarm request kinds go into one batch. Each template is optional, and
            // missing ones are left out.
            Operation oper1 = TECreateObjectFactory.getOperation(neID, "GetCurAlarm");
            if (null != oper1) {
                setOperationInput(oper1);
                operationList.add(oper1.clone());
            }
            oper1 = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_CUR_NEW");
            if (null != oper1) {
                setOperationInput(oper1);
                operationList.add(oper1.clone());
            }
            oper1 = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_CURDATA_EXT_WEX");
            if (null != oper1) {
                setOperationInput(oper1);
                operationList.add(oper1.clone());
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TENE_NGWDM.queryAlarm() fail!", e);
        }

        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);

        // A nonzero return code leaves the alarm list empty.
        if (0 != result.retCode) {
            return;
        }
        // 5. Parsing results

        // Alarm information attribute item
        int evtSerialNum = -1;
        // These holders span all outputs. slotID, port, path, fucBlock and monObj are reset for
        // each output below, but the others, including alarmID, objType, paraLen, appendLen and
        // isLongParam, keep the previous output's value when a part is missing.
        int alarmID = -1;
        int eqType = 1;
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
        String fbName = "";
        int fucBlock = FB_OTHER;
        Calendar startTime = null;
        String almDetail = ""; // Alarm details
        String almEventParamStr = ""; // Alarm parameter description
        String almReasion = "";
        int eventStatus = -1;
        TEAlarmKey alarmKey = null;
        TEAlarmData almData = null;

        // alarm object identifier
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
            int len = outputArr.length;
            for (int j = 0; j < len; j++) {
                Output output = outputArr[j];
                fucBlock = FB_OTHER;
                monObj = null;

                slotID = -1;
                port = 0;
                path = 0;
                if (output.getFault()[0].getCode().equals("0")) {
                    Part[] partArr = output.getPart();
                    // Five event parameters by default. The extended request replaces the array
                    // with one of appendLen entries.
                    int[] almEventParam = new int[5];
                    int len2 = partArr.length;
                    for (int k = 0; k < len2; k++) {
                        Part part = partArr[k];
                        String name = part.getName();
                        String value = part.getValue();
                        if (name.equals("evtSerialNum") && null != value) {
                            // new Integer(String) throws NumberFormatException on a non-numeric
                            // value, which leaves queryAlarm.
                            evtSerialNum = new Integer(value);
                        } else if (name.equals("slotID") && null != value) {
                            slotID = new Integer(value);
                        } else if (name.equals("portID") && null != value) {
                            port = new Integer(value);
                        } else if (name.equals("eventTag") && null != value) {
                            alarmID = new Integer(value);
                        } else if (name.equals("eventLevel") && null != value) {
                            alarmLevel = new Integer(value);
                        } else if (name.equals("eventStatus") && null != value) {
                            eventStatus = new Integer(value);
                        } else if (name.equals("startTime") && null != value) {
                            startTime = TEDateUtils.byteStrToCalendar(value);
                        } else if (name.equals("eventParam1") && value != null) {
                            almEventParam[0] = new Integer(value);
                        } else if (name.equals("eventParam2") && value != null) {
                            almEventParam[1] = new Integer(value);
                        } else if (name.equals("eventParam3") && value != null) {
                            almEventParam[2] = new Integer(value);
                        } else if (name.equals("eventParam4") && value != null) {
                            almEventParam[3] = new Integer(value);
                        } else if (name.equals("eventParam5") && value != null) {
                            almEventParam[4] = new Integer(value);
                        } else if (name.equals("obligate") && value != null && !value.equals("FF") && part.getLength() != 1) {
                            // obligate holds five parameters as consecutive two-byte pairs of the
                            // string's bytes in the platform charset. Each pair goes through
                            // readPositiveShort, so at least 10 bytes are needed.
                            byte[] bValue = value.getBytes();
                            byte[] tmp = new byte[2];
                            int n = almEventParam.length;
                            for (int m = 0; m < n; m++) {
                                System.arraycopy(bValue, 2 * m, tmp, 0, 2);
                                almEventParam[m] = IOStreamConvertor.readPositiveShort(tmp, 0);
                            }
                        } else if (name.equals("paraLen") && value != null) {
                            paraLen = new Integer(value);
                        } else if (name.equals("appendLen") && value != null) {
                            appendLen = new Integer(value);
                        } else if (name.equals("objType") && value != null) {
                            objType = value;
                            // Object type descriptor used later to parse textPara, so objType must
                            // arrive before textPara in the output.
                            almObjTypeObj = neImplInterface.getObjTypeMgr().getAlmObjTypeData(Integer.valueOf(value));
                        } else if (name.equals("textPara") && value != null) {
                            // Extended alarm with long parameters
                            if (operation.getName().equals("NSCMD_ALM_GET_CURDATA_EXT_WEX")) {
                                isLongParam = true;
                                // Sized by appendLen; with appendLen 0 the array is empty.
                                almEventParam = new int[appendLen];
                                // appended parameters follow the object parameters
                                if (appendLen > 0) {
                                    // textPara starts with paraLen object units of two characters
                                    // each, followed by two bytes per appended parameter. Example:
                                    // paraLen 3 and appendLen 2 put the object in characters 0 to
                                    // 5, and the two parameters in the next four bytes.
                                    String paraValue = value.substring((paraLen * 2), (value.length()));
                                    byte[] objByte = paraValue.getBytes();

                                    for (int n = 0; n < appendLen; n++) {
                                        byte[] temp = new byte[2];
                                        System.arraycopy(objByte, 2 * n, temp, 0, 2);
                                        almEventParam[n] = IOStreamConvertor.readPositiveShort(temp, 0);
                                    }
                                }

                                // Parse the alarm object
                                if (objType.equals("20")) {
                                    monObj = new TEPfmMonObjID();
                                    // Objects of type "20" are not parsed. The slot is taken from
                                    // getSCCSlot, and the empty monObj only supplies the ASON
                                    // string.
                                    slotID = getSCCSlot();
                                } else {
                                    if (almObjTypeObj != null) {
                                        String paraValue = value.substring(0, (paraLen * 2));
                                        byte[] objByte = paraValue.getBytes();
                                        TELogFactory.getNormalLogger().info("value: " + value + " paraValue:" + paraValue + " paraLen:" + paraLen);
                                        // parseObjParam decodes the object part with the
                                        // descriptor; slot, port and path are taken from the
                                        // result.
                                        monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                                        slotID = monObj.getSlotID();
                                        TELogFactory.getNormalLogger().info("slotID: " + slotID);
                                    }
                                }
                            } else {
                                // For the other requests textPara becomes a description string,
                                // which is applied to the alarm only for NSCMD_ALM_GET_CUR_NEW.
                                almEventParamStr = TEParseAlarmParam.getAlarmParamValue(alarmID, value);
                            }
                        }
                    }

                    // slot to bdType
                    TEBoard board = getBoard(slotID);
                    // The board type stays -1 when no board is in the slot, and it is part of the
                    // function block key.
                    bdType = -1;
                    if (board != null) {
                        bdType = board.getBoardType();
                    }

                    if (operation.getName().equals("GetCurAlarm")) {
                        // Example: parameters 2, 1 and 4 give port 2 and path 1 * 256 + 4 = 260.
                        port = almEventParam[0];
                        path = (almEventParam[1] * 256) + almEventParam[2];
                    } else {
                        if (operation.getName().equals("NSCMD_ALM_GET_CURDATA_EXT_WEX")) {
                            // take port and path from the alarm object
                            if (monObj != null) {
                                port = monObj.getPortID();
                                path = monObj.getPathID();
                                // A port with no path is given path 1.
                                if (port > 0) {
                                    if (path <= 0)
                                        path = 1;
                                }
                            } else {
                                TELogFactory.getNormalLogger().error("Query NGWDM Alarm!monObj = null;alarmID=" + alarmID);
                            }
                        }
                    }

                    AlmFBKeyType key = new AlmFBKeyType(alarmID, bdType, port, path);

                    // The function block is looked up only when the alarm map knows this ID, board
                    // type, port and path. Otherwise FB_OTHER stays.
                    if (TEAlarmDataMgr.getInstance().getAlarmMap().containsKey(key)) {
                        // Look up the function block of the alarm.
                        fucBlock = TEAlarmAdapterCache.getInstatce().getAlarmFbType(neID, slotID, key);
                    }

                    // This branch overrides any looked-up function block.
                    if ("20".equals(objType)) {
                        // Only the slot is kept for this object type
                        port = -1;
                        path = -1;
                        portName = "";
                        fucBlock = FB_OTHER;
                    } else {
                        // -1, FB_PANEL and FB_OTHER are board level alarms
                        // without port and path.
                        if (fucBlock != -1 && fucBlock != FB_PANEL && fucBlock != FB_OTHER) {
                            // An alarm without port is a board level alarm
                            if (NO_PORT_FLAG == port) {
                                port = 0;
                                path = 0;
                                fucBlock = FB_OTHER;
                                portName = "";
                            }
                        } else {
                            port = 0;
                            path = 0;
                            portName = "";
                        }

                    }

                    // alarm definition
                    alarmKey = new TEAlarmKey(eqType, alarmID);
                    // A missing definition still produces an alarm: type 3, named after the ID,
                    // with blank detail and reason.
                    almData = (TEAlarmData) neImplInterface.getAlmDataMap().get(alarmKey);
                    if (null == almData) {
                        alarmName = "Unknown ID:" + alarmID;
                        alarmType = 3;
                        almDetail = " ";
                        almReasion = " ";
                    } else {
                        alarmType = almData.getAeType();
                        alarmName = almData.getAeName();
                        almDetail = almData.getAeDetailName();
                        almReasion = almData.getAeReasion();
                    }
                    // block Name
                    fbName = TEFuncBlockDescription.getInstance().getFBTypeName(fucBlock);
                    // Create alarm objects .
                    final TEAlarm alarm = new TEAlarm(evtSerialNum, eqType, alarmID, alarmName, alarmType, alarmLevel,
                            shelf, slotID, bdType, bdName, port, portName, path, fucBlock, fbName, eventStatus,
                            startTime, almDetail, almReasion, almEventParam);

                    // Set from the holder that spans outputs, so it stays true once an extended
                    // alarm has been parsed.
                    alarm.setIsLongParam(isLongParam);
                    if (monObj != null) {
                        alarm.setAsonString(monObj.getAsonString());
                    }

                    // parse alarm param
                    if (alarm.getEvtSerialNum() != -1) {
                        // Only alarms with a serial number other than -1 are stored, and a serial
                        // already in the list is not added again.
                        TEAlarm tmpAlm = null;
                        int size2 = alarmList.size();
                        for (int n = 0; n < size2; n++) {
                            tmpAlm = (TEAlarm) alarmList.get(n);
                            if (tmpAlm.getEvtSerialNum() == alarm.getEvtSerialNum()) {
                                return;
                            }
                        }
                        TEAlarm.parseAlarmParam(alarm, neID);
                        if (operation.getName().equals("NSCMD_ALM_GET_CUR_NEW")) {
                            alarm.setAlmEventParamStr(almEventParamStr);
                        }

                        alarmList.add(alarm);
                    }
                }
            }
        }
    }

    /**
     * Reads nodeID from the first output of the node ID request in the batch. An absent request or
     * a nonzero fault leaves the stored node ID unchanged.
     */
    public void handleQueryNodeId(List operationList) {
        Operation oper = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation tempOper = (Operation) operationList.get(i);
            if (tempOper.getName().equals("NSCMD_ION_NBASE_GET_NODE_ID")) {
                oper = tempOper;
                break;
            }
        }
        if (oper == null) {
            return;
        } else {
            Output output = oper.getOutput(0);
            if (output.getFault(0).getCode().equals("0")) {
                neImplInterface.setNodeID(output.getPartValue("nodeID"));
            }
        }
    }

    /**
     * queryPortIndex.
     */
    public void queryPortIndex() {
        // Old indexes are dropped first, so a missing template or a failed send leaves the NE with
        // no port indexes.
        TEConfigurationDataMgr.getInstance().removePortIndex(neID);
        ArrayList operationList = new ArrayList();
        try {
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ION_LIM_GET_TE_BOARDPORT");
            if (null == oper) {
                return;
            }
            // Templates are added without cloning. Results are read from list positions 0 and 1,
            // so the add order matters.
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

        long index = -1l;
        int slotid = 1;
        int portid = -1;
        int signalType = -1;
        int linkLevel = -1;
        TEPortIndex portIndex = null;

        // NSCMD_ION_LIM_GET_TE_BOARDPORT returns index, slot, port, signal type and link level
        Operation operation = (Operation) operationList.get(0);
        Output[] outputArr = operation.getOutput();
        int len = outputArr.length;
        for (int j = 0; j < len; j++) {
            Output output = outputArr[j];

            if (output.getFault()[0].getCode().equals("0")) {
                // Each successful output becomes one TEPortIndex stored under its index. A
                // non-numeric part throws NumberFormatException out of this method.
                index = Long.parseLong(output.getPartValue("index"));
                slotid = Integer.parseInt(output.getPartValue("slotid"));
                portid = Integer.parseInt(output.getPartValue("port"));
                signalType = Integer.parseInt(output.getPartValue("signaltype"));
                linkLevel = Integer.parseInt(output.getPartValue("linklevel"));

                portIndex = new TEPortIndex(index, slotid, portid, signalType, linkLevel);
                TEConfigurationDataMgr.getInstance().addPortIndex(neID, index, portIndex);
            }
        }

        // NSCMD_ION_NBASE_GET_NODE_ID contains ID information.
        operation = (Operation) operationList.get(1);
        Output output = operation.getOutput(0);
        // Stores the node ID through the base implementation interface, as handleQueryNodeId does
        // in integrated status.
        if (output.getFault(0).getCode().equals("0")) {
            getNeImplInterface().setNodeID(output.getPartValue("nodeID"));
        }
    }

    /**
     * Analyse the alarms of a slot, or of all slots when slotID is -1.
     * 
     * @param slotID slot ID
     * @return alarm analysis
     */
    public TENEAlarmAnalyse alarmAnalyse(int slotID) {
        // Builds a new analysis object each call; the stored analysis is replaced only by
        // getCurTopLevelAlm.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        TENEAlarmAnalyse almAnalyse = null;
        if (slotID == -1) { // All slots
            almAnalyse = almAnalyse(alarmList);
        } else { // For a slot
            Vector slotAlmList = new Vector();
            int size = alarmList.size();
            for (int i = 0; i < size; i++) {
                TEAlarm alarm = (TEAlarm) alarmList.get(i);
                if (slotID == alarm.getSlotID()) {
                    slotAlmList.add(alarm);
                }

            }

            almAnalyse = almAnalyse(slotAlmList);

        }
        return almAnalyse;
    }

    /**
     * Count the alarms of the list by level and get the highest level.
     * 
     * @return the alarm analysis of the list.
     */
    public TENEAlarmAnalyse almAnalyse(Vector alarmList) {
        // Example: two level-3 and five level-4 alarms give top level 3 with those counts. An
        // empty list gives 0. Levels outside 1 to 4 are logged and not counted.
        TENEAlarmAnalyse almAnalyse = new TENEAlarmAnalyse();
        int topAlmLevel = -1; // the highest alarm level.

        int exigenceAlmCount = 0; // Number of emergency alarms.
        int primaryAlmCount = 0; // Number of major alarms.
        int secondaryAlmCount = 0; // Number of minor alarms;
        int promptAlmCount = 0; // Number of warning.

        int size = alarmList.size();
        for (int i = 0; i < size; i++) {
            TEAlarm tempAlm = (TEAlarm) alarmList.get(i);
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
                    TELogFactory.getNormalLogger().info("TENE_NGWDM.almAnalyse() alarm level:" + tempAlm.getAlarmLevel()
                            + " not in case!");
                    break;
            }
        }

        // Take the highest level present.
        if (0 != exigenceAlmCount) {
            topAlmLevel = 1;
        } else if (0 != primaryAlmCount) {
            topAlmLevel = 2;
        } else if (0 != secondaryAlmCount) {
            topAlmLevel = 3;
        } else if (0 != promptAlmCount) {
            topAlmLevel = 4;
        }

        // No active alarm
        else {
            topAlmLevel = 0;
        }

        almAnalyse.setTopAlmLevel(topAlmLevel);
        almAnalyse.setExigenceAlmCount(exigenceAlmCount);
        almAnalyse.setPrimaryAlmCount(primaryAlmCount);
        almAnalyse.setSecondaryAlmCount(secondaryAlmCount);
        almAnalyse.setPromptAlmCount(promptAlmCount);

        return almAnalyse;
    }

    /**
     * Get the history alarm list.
     * 
     * @return history alarm list
     */
    public Vector getHistoryAlarmList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        return neImplInterface.getHistoryAlarmList();
    }

    /**
     * Query history alarms.
     */
    public void queryHistoryAlarm() {
        // Works like queryAlarm with the history requests, the longer timeout and an end time, but
        // it resets holders per part and drops some alarms with no board.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();

        // clear the old history alarms
        Vector historyAlarmList = neImplInterface.getHistoryAlarmList();
        // Cleared before the query, so a failed send leaves no history.
        if ((historyAlarmList != null) && historyAlarmList.size() > 0) {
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

        // History uses TIME_OUT_HISTORY instead of the 10 used for current alarms.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT_HISTORY);

        if (0 != result.retCode) {
            return;
        }

        // Alarm information attribute item
        int evtSerialNum = -1;
        // These holders span all outputs. slotID, port and path are not reset per output here, so
        // an output missing them reuses the previous values.
        int eqType = 1;
        int alarmID = -1;
        int alarmType = -1;
        String alarmName = "";
        int alarmLevel = -1;
        int shelf = neID;
        int slotID = -1;
        int bdType = -1;
        String bdName = "";
        String portName = "";
        int port = 0;
        int path = 0;
        String fbName = "";
        int fucBlock = FB_OTHER;
        Calendar startTime = null;
        Calendar endTime = null;
        String almReasion = "";
        String almDetail = ""; // Alarm details
        String almEventParamStr = ""; // Alarm parameter description
        int eventStatus = -1;
        TEAlarmData almData = null;
        TEAlarmKey alarmKey = null;
        int paraLen = 0;
        int appendLen = 0;

        // alarm object identifier
        TEPfmMonObjID monObj = null;
        String objType = "";
        TEAlmObjTypeData almObjTypeObj = null;
        boolean isLongParam = false;
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation operation = (Operation) operationList.get(i);
            Output[] outputArr = operation.getOutput();
            int len = outputArr.length;
            for (int j = 0; j < len; j++) {
                Output output = outputArr[j];
                monObj = null;
                if (output.getFault()[0].getCode().equals("0")) {
                    Part[] partArr = output.getPart();
                    int[] almEventParam = new int[5];
                    int len2 = partArr.length;
                    for (int k = 0; k < len2; k++) {
                        // These six are reset on every part, not once per output, so a value set
                        // by one part is overwritten before the alarm is built.
                        eqType = 1;
                        shelf = neID;
                        bdType = -1;
                        bdName = "";
                        portName = "";
                        fucBlock = FB_OTHER;
                        Part part = partArr[k];
                        String name = part.getName();
                        String value = part.getValue();
                        if (name.equals("evtSerialNum") && value != null) {
                            evtSerialNum = new Integer(value);
                        } else if (name.equals("slotID") && value != null) {
                            slotID = new Integer(value);
                        } else if (name.equals("portID") && value != null) {
                            port = new Integer(value);
                        } else if (name.equals("eventTag") && value != null) {
                            alarmID = new Integer(value);
                        } else if (name.equals("eventLevel") && value != null) {
                            alarmLevel = new Integer(value);
                        } else if (name.equals("eventStatus") && value != null) {
                            eventStatus = new Integer(value);
                        } else if (name.equals("startTime") && value != null) {
                            startTime = TEDateUtils.byteStrToCalendar(value);
                        } else if (name.equals("endTime") && value != null) {
                            endTime = TEDateUtils.byteStrToCalendar(value);
                        } else if (name.equals("eventParam1") && null != value) {
                            almEventParam[0] = new Integer(value);
                        } else if (name.equals("eventParam2") && null != value) {
                            almEventParam[1] = new Integer(value);
                        } else if (name.equals("eventParam3") && null != value) {
                            almEventParam[2] = new Integer(value);
                        } else if (name.equals("eventParam4") && null != value) {
                            almEventParam[3] = new Integer(value);
                        } else if (name.equals("eventParam5") && null != value) {
                            almEventParam[4] = new Integer(value);
                        } else if (name.equals("obligate") && null != value && !value.equals("FF") && part.getLength() != 1) {
                            byte[] bValue = value.getBytes();
                            byte[] tmp = new byte[2];
                            int n = almEventParam.length;
                            for (int m = 0; m < n; m++) {
                                System.arraycopy(bValue, 2 * m, tmp, 0, 2);
                                almEventParam[m] = IOStreamConvertor.readPositiveShort(tmp, 0);
                            }
                        } else if (name.equals("paraLen") && null != value) {
                            paraLen = new Integer(value);
                        } else if (name.equals("appendLen") && null != value) {
                            appendLen = new Integer(value);
                        } else if (name.equals("objType") && null != value) {
                            objType = value;
                            almObjTypeObj = neImplInterface.getObjTypeMgr()
                                    .getAlmObjTypeData(Integer.valueOf(partArr[k].getValue()));
                        } else if (name.equals("textPara") && value != null) {
                            // Extended alarm with long parameters
                            if (operation.getName().equals("NSCMD_ALM_GET_HISDATA_EXT_WEX")) {
                                // Extended history parsing follows the same layout as in
                                // queryAlarm: paraLen two-character object units, then two bytes
                                // per appended parameter.
                                almEventParam = new int[appendLen];
                                isLongParam = true;
                                // appended parameters follow the object parameters
                                if (appendLen > 0) {
                                    String paraValue = value.substring((paraLen * 2), (value.length()));
                                    byte[] appendByte = paraValue.getBytes();

                                    for (int n = 0; n < appendLen; n++) {
                                        byte[] temp = new byte[2];
                                        System.arraycopy(appendByte, 2 * n, temp, 0, 2);
                                        almEventParam[n] = IOStreamConvertor.readPositiveShort(temp, 0);
                                    }
                                }

                                // Parse the alarm object
                                if ("20".equals(objType)) {
                                    monObj = new TEPfmMonObjID();
                                    // For type "20" the slot from the empty object is used only
                                    // until getSCCSlot replaces it below.
                                    slotID = monObj.getSlotID();
                                } else if (almObjTypeObj != null) {
                                    String paraValue = value.substring(0, (paraLen * 2));
                                    byte[] objByte = paraValue.getBytes();
                                    monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                                    slotID = monObj.getSlotID();
                                }
                            } else {
                                almEventParamStr = TEParseAlarmParam.getAlarmParamValue(alarmID, value);
                            }
                        }
                    }

                    // A parsed object overrides any slot, port and path read from plain parts.
                    if (null != monObj) {
                        slotID = monObj.m_usSlotID;
                        port = monObj.m_usPortID;
                        path = monObj.m_usPathID;
                    }

                    // Alarms of this object type belong to the SCC board
                    if ("NSCMD_ALM_GET_HISDATA_EXT_WEX".equals(operation.getName()) && objType.equals("20")) {
                        slotID = getSCCSlot();
                        fucBlock = FB_OTHER;
                    }

                    // slot to bdType
                    TEBoard board = getBoard(slotID);
                    // When the slot has no board, the alarm is dropped if it has a parsed object
                    // with an empty ASON string, unless its object type is "20".
                    if (null != board) {
                        bdType = board.getBoardType();
                    } else if (!objType.equals("20") && monObj != null && "".equals(monObj.getAsonString())) {
                        continue;
                    }

                    // Example: parameters 2, 1 and 4 give port 2 and path 260. A port with no path
                    // on the extended request gets path 1.
                    if (operation.getName().equals("NSCMD_ALM_GET_HIS")) {
                        port = almEventParam[0];
                        path = (almEventParam[1] * 256) + almEventParam[2];
                    } else if (operation.getName().equals("NSCMD_ALM_GET_HISDATA_EXT_WEX") && monObj != null) {
                        // take port and path from the alarm object
                        port = monObj.getPortID();
                        path = monObj.getPathID();
                        if (port > 0 && path <= 0) {
                            path = 1;
                        }
                    }

                    AlmFBKeyType key = new AlmFBKeyType(alarmID, bdType, port, path);

                    if (TEAlarmDataMgr.getInstance().getAlarmMap().containsKey(key)) {
                        // Look up the function block of the alarm.
                        fucBlock = TEAlarmAdapterCache.getInstatce().getAlarmFbType(neID, slotID, key);
                    }

                    // Same normalization as for current alarms: type "20" is slot only, port 255
                    // on a port-level block is board level, and the other blocks clear port and
                    // path.
                    if (objType.equals("20")) {
                        // Only the slot is kept for this object type
                        port = -1;
                        path = -1;
                        portName = "";
                        fucBlock = FB_OTHER;
                    } else if (fucBlock != -1 && fucBlock != FB_PANEL && fucBlock != FB_OTHER) {
                        // An alarm without port is a board level alarm
                        if (NO_PORT_FLAG == port) {
                            port = 0;
                            path = 0;
                            fucBlock = FB_OTHER;
                            portName = "";
                        }
                    } else {
                        port = 0;
                        path = 0;
                        portName = "";
                    }

                    // alarm definition
                    alarmKey = new TEAlarmKey(eqType, alarmID);
                    // A missing definition gives type 3 and the name "Unknown ID:" plus the ID.
                    almData = (TEAlarmData) neImplInterface.getAlmDataMap().get(alarmKey);
                    if (null == almData) {
                        alarmType = 3;
                        alarmName = "Unknown ID:" + alarmID;
                        almDetail = " ";
                        almReasion = " ";
                    } else {
                        alarmType = almData.getAeType();
                        alarmName = almData.getAeName();
                        almDetail = almData.getAeDetailName();
                        almReasion = almData.getAeReasion();
                    }
                    // block Name
                    fbName = TEFuncBlockDescription.getInstance().getFBTypeName(fucBlock);
                    // Create alarm objects .
                    TEAlarm alarm = new TEAlarm(evtSerialNum, eqType, alarmID, alarmName, alarmType, alarmLevel,
                            shelf, slotID, bdType, bdName, port, portName, path, fucBlock, fbName, eventStatus,
                            startTime, endTime, almDetail, almReasion, almEventParam);

                    alarm.setIsLongParam(isLongParam);
                    if (monObj != null) {
                        alarm.setAsonString(monObj.getAsonString());
                    }

                    // parse alarm param
                    if (alarm.getEvtSerialNum() != -1) {
                        // Only alarms with a serial number other than -1 are stored, and a serial
                        // already in the history list is not added again.
                        TEAlarm tmpAlm = null;
                        int size2 = historyAlarmList.size();
                        for (int n = 0; n < size2; n++) {
                            tmpAlm = (TEAlarm) historyAlarmList.get(n);
                            if (tmpAlm.getEvtSerialNum() == alarm.getEvtSerialNum()) {
                                return;
                            }
                        }
                        TEAlarm.parseAlarmParam(alarm, neID);
                        if (operation.getName().equals("NSCMD_ALM_GET_HIS_NEW")) {
                            alarm.setAlmEventParamStr(almEventParamStr);
                        }

                        // The parameter description is set only for NSCMD_ALM_GET_HIS_NEW before
                        // the alarm is stored.
                        historyAlarmList.add(alarm);
                    }
                }
            }
        }
    }

    @Override
    public Vector getAlarmList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        return neImplInterface.getAlarmList();
    }

    /**
     * The board and subrack accessors below synchronize on this NE object, so their get and set
     * calls do not interleave. The query methods themselves are not synchronized.
     */
    @Override
    public synchronized Vector getBoardList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        return neImplInterface.getBoardList();
    }

    @Override
    public synchronized Vector getPhyBoardList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        return neImplInterface.getPhyBoardList();
    }

    @Override
    public synchronized Vector getClonedBoardList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector boardList = neImplInterface.getBoardList();

        // The returned Vector holds clone() results of each stored board, not the stored board
        // objects.
        Vector clonedBoardList = new Vector();
        for (int i = 0; i < boardList.size(); i++) {
            clonedBoardList.add(((TEBoard) boardList.get(i)).clone());
        }

        return clonedBoardList;
    }

    /**
     * Set the board list.
     * 
     * @param newBoardList new board list
     */
    public synchronized void setBoardList(Vector newBoardList) {
        // Called by queryBoard with the sorted new list once isCanUpdateBoardList still allows it.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        neImplInterface.setBoardList(newBoardList);
    }

    /**
     * Get a copy of the physical board list.
     * 
     * @return cloned physical boards
     */
    public synchronized Vector getClonedPhyBoardList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector phyBoardList = neImplInterface.getPhyBoardList();

        // The returned Vector holds clone() results of each stored physical board.
        Vector clonedBoardList = new Vector();
        for (int i = 0; i < phyBoardList.size(); i++) {
            clonedBoardList.add(((TEBoard) phyBoardList.get(i)).clone());
        }

        return clonedBoardList;
    }

    /**
     * Set the physical board list.
     * 
     * @param newBoardList new physical board list
     */
    public synchronized void setPhyBoardList(Vector newBoardList) {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        neImplInterface.setPhyBoardList(newBoardList);
    }

    /**
     * Set the current highest alarm level.
     * 
     * @param almLevel alarm level
     */
    public void setCurTopLevelAlm(int almLevel) {
        // Does nothing while no analysis is stored.
        if (null != getNeImplInterface().getAlarmAnalyse()) {
            getNeImplInterface().getAlarmAnalyse().setTopAlmLevel(almLevel);
        }
    }

    /**
     * Get the current highest alarm level of a slot, -1 when not logged in.
     * 
     * @param slotID slot ID
     * @return highest alarm level
     */
    public int getCurTopLevelAlm(int slotID) {
        // The analysis is recomputed and stored only while getLogStatus is 1. Otherwise the method
        // returns -1 and leaves the stored analysis alone.
        if (getNeImplInterface().getLogStatus() == 1) {
            getNeImplInterface().setAlarmAnalyse(alarmAnalyse(slotID));
            return getNeImplInterface().getAlarmAnalyse().getTopAlmLevel();
        }
        return -1;
    }

    /**
     * Delete current alarms on the NE.
     * 
     * @param evtSerialNums serial numbers of the alarms
     * @return overall result followed by the result of each alarm
     */
    public int[] deleteAlm(int[] evtSerialNums) {
        // In the result, index 0 is the overall result, 0 or 2, and index i + 1 is the fault code
        // for evtSerialNums[i]. An empty input sends an empty batch.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        TELogFactory.getInterfaceLogger().info("delete alarm! neid=" + neID + "evtSerialNum="
                + TEStringUtils.intsToString(evtSerialNums));
        int[] retCode = new int[evtSerialNums.length + 1];
        retCode[0] = 0;
        ArrayList operationList = new ArrayList();
        try {
            // Operations are added in order, so operation i of the list belongs to the serial
            // number at i.
            for (int i = 0; i < evtSerialNums.length; i++) {
                Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_DEL_CUR_EVENT");
                Input input = oper.getInput();
                Part[] partArr = input.getPart();
                int len3 = partArr.length;
                for (int k = 0; k < len3; k++) {
                    Part part = partArr[k];
                    if (part.getName().equals("evtSerialNum")) {
                        part.setValue(Integer.valueOf(evtSerialNums[i]).toString());
                        retCode[i + 1] = 0;
                        break;
                    }
                }
                operationList.add(oper);
            }

            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
            // 38152 is accepted as well as success
            if (result.retCode != 0 && result.retCode != 38152) {
                retCode[0] = 2;
                return retCode;
            }

            int size = operationList.size();
            for (int i = 0; i < size; i++) {
                Operation operation = (Operation) operationList.get(i);
                Output[] outputArr = operation.getOutput();
                Input input = operation.getInput();
                // The serial is read back from the request input, so each output is matched to its
                // own alarm.
                int evtSerialNum = new Integer(input.getPart("evtSerialNum").getValue());
                int len = outputArr.length;
                for (int j = 0; j < len; j++) {
                    Output output = outputArr[j];
                    Fault[] faultArr = output.getFault();
                    int len2 = faultArr.length;
                    for (int k = 0; k < len2; k++) {
                        Fault fault = faultArr[k];
                        // With several faults in one output, the last code is kept.
                        retCode[i + 1] = new Integer(fault.getCode());
                        if ((retCode[i + 1] == 0 || retCode[i + 1] == 38152) && alarmList != null) {
                            if (38152 == retCode[i + 1]) {
                                retCode[i + 1] = 0;
                            }
                            // remove the deleted alarm from the local list
                            for (int m = alarmList.size() - 1; m >= 0; m--) {
                                if (evtSerialNum == ((TEAlarm) alarmList.get(m)).getEvtSerialNum()) {
                                    alarmList.remove(m);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            return retCode;
        } catch (Exception e) {
            // Any exception sets overall result 2 and keeps the per-alarm codes already filled.
            TELogFactory.getNormalLogger().error("delete alarm " + TEStringUtils.intsToString(evtSerialNums) + "failed");
            retCode[0] = 2;
            return retCode;
        }
    }

    /**
     * Check whether a board exists in the slot.
     * 
     * @param slotID slot ID
     * @return true if the slot has a board
     */
    private boolean isThisSlotAlm(int slotID) {
        TEBoard board = null;
        // getBoardList synchronizes on this NE object.
        Vector boardList = getBoardList();
        int boardListSize = boardList.size();
        for (int k = 0; k < boardListSize; k++) {
            board = (TEBoard) boardList.get(k);
            if (slotID == board.getSlotID()) {
                return true;
            }
        }
        return false;
    }

    /**
     * clear up corresponding alarms with the given port number.
     * 
     * @param slotID slot serial No.
     * @param portID port serial No.
     */
    @Override
    public void removeAlarm(int slotID, int portID) {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        // alarm list to be removed.
        Vector alarmList = neImplInterface.getAlarmList();
        // Iterates backwards so each removal shifts only entries already visited.
        for (int j = (alarmList.size() - 1); j >= 0; j--) {
            TEAlarm alarm = (TEAlarm) alarmList.get(j);
            if (slotID == alarm.getSlotID()) {
                // portID 0 removes all alarms of the slot
                if (0 != portID) {
                    if (alarm.getPort() == portID) { // When the port number of
                        // the alarm is matched,
                        // remove it.
                        alarmList.remove(j);
                    }
                } else {
                    alarmList.remove(j);
                }
            }
        }
    }

    /**
     * The polling thread in the board list.
     */
    public class BoardTimerTask extends TimerTask {

        @Override
        public void run() {
            // The catch matters because an uncaught exception in a TimerTask ends the Timer's
            // thread and cancels all its later runs.
            try {
                queryBoard(); // Query the board information.
            } catch (Exception e) {
                TELogFactory.getNormalLogger().info("Queryboard error.", e);
            }
        }
    }

    /**
     * Query thread of portname.
     */
    static class QueryPortNameRunnable implements Runnable {
        /**
         * Holds the values captured when handleBDQuery queues the request; run passes them on when
         * the channel executes it.
         */
        int neID;
        int slotID;
        int boardType;

        public QueryPortNameRunnable(int neid, int slotid, int boardType) {
            this.neID = neid;
            this.slotID = slotid;
            this.boardType = boardType;
        }

        @Override
        public void run() {
            TEConfigurationDataMgr.getInstance().getModifyPortThread(neID, slotID, boardType);
        }
    }

    /**
     * Inquiry thread of dynamic port.
     */
    static class TEQueryLogicPortRunnable implements Runnable {
        /**
         * Holds the values captured by queryLogicPort; run queries the existing logic ports of
         * that slot.
         */
        int neID = -1;
        int slotID = -1;
        int boardType = -1;

        public TEQueryLogicPortRunnable(int neid, int slotid, int boardType) {
            this.neID = neid;
            this.slotID = slotid;
            this.boardType = boardType;
        }

        @Override
        public void run() {
            TEQueryLogicPort.queryExistLogicPort(neID, slotID, boardType);
        }
    }

    /**
     * Get the threshold data list.
     * 
     * @return threshold data list
     */
    public Vector getCpThrshDataList() {
        // Plain pass-through to the implementation object; no copy is made here.
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        return neImplInterface.getCpThrshDataList();
    }

    /**
     * Set the threshold data list.
     * 
     * @param cpThrshDataList threshold data list
     */
    public void setCpThrshDataList(Vector cpThrshDataList) {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        neImplInterface.setCpThrshDataList(cpThrshDataList);
    }

    /**
     * Get the subrack list.
     */
    @Override
    public synchronized Vector getSubrackList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        return neImplInterface.getSubrackList();
    }

    /**
     * Get a copy of the subrack list.
     */
    @Override
    public synchronized Vector getClonedSubrackList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector subrackList = neImplInterface.getSubrackList();

        // The returned Vector holds clone() results of each stored subrack.
        Vector clonedSubrackList = new Vector();
        for (int i = 0; i < subrackList.size(); i++) {
            clonedSubrackList.add(((TESubrack) subrackList.get(i)).clone());
        }

        return clonedSubrackList;
    }

    /**
     * Set the subrack list.
     */
    public synchronized void setSubrackList(Vector newSubrackList) {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        neImplInterface.setSubrackList(newSubrackList);
    }

    /**
     * Get the backup subrack list.
     */
    public synchronized Vector getBackupSubrackList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        // The backup list is the implementation's old subrack list.
        return neImplInterface.getOldSubrackList();
    }

    /**
     * Set the backup subrack list.
     */
    public synchronized void setBackupSubrackList(Vector newSubrackList) {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        neImplInterface.setOldSubrackList(newSubrackList);
    }

    @Override
    public void removeLogicPortBySlot(int neID, int slotID, int boardType) {
        // Parent cleanup runs first, then the dynamic port cache entries of that slot are dropped.
        super.removeLogicPortBySlot(neID, slotID, boardType);
        // clear the dynamic port cache of the slot
        TENgwdmDynPortConfigurationDataCache.getInstance().deleteDynPortCacheDataBySlotID(neID, slotID);
    }

    @Override
    public void deleteNE() {
        super.deleteNE();
        // Parent deletion runs first, then every dynamic port cache entry of this NE is dropped.
        TENgwdmDynPortConfigurationDataCache.getInstance().deleteDynPortCacheDataByNEID(getNEID());
    }

    /**
     * Build the subrack list from the shelf query results.
     * 
     * @param operList operations of the board query
     */
    public void handleSubrackQuery(List operList) {
        Operation memoOper;
        try {
            // The memo template is fetched first. If that throws, the subrack list is not rebuilt.
            memoOper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SHELF_MEMO");
        } catch (Exception e1) {
            TELogFactory.getNormalLogger().error("TENE_NGWDM.handleSubrackQuery() fail!", e1);
            return;
        }

        ArrayList queryMemoOperList = new ArrayList();
        Map tempMap = new HashMap();
        int size = operList.size();
        // Scans every operation in the batch, but acts only on successful shelf and physical shelf
        // outputs.
        for (int i = 0; i < size; i++) {
            Output[] outputArr = ((Operation) operList.get(i)).getOutput();
            for (int j = 0; j < outputArr.length; j++) {
                Output output = outputArr[j];
                if (("0".equals(output.getFault()[0].getCode()))) {
                    if (((Operation) operList.get(i)).getName().equals("NSCMD_CFG_GET_SHELF")) {
                        String subrackID = output.getPartValue("subrackID");

                        // memoOper is a template: its subrackID is set and a clone is queued for
                        // each shelf.
                        memoOper.getInput().getPart("subrackID").setValue(subrackID);
                        queryMemoOperList.add(memoOper.clone());

                        String subrackType = output.getPartValue("subrackType");
                        // Subracks start with an empty name, which queryShelfMemo fills in.
                        TESubrack tempSubrack = TESubrackFactory.getInstance().buildSubrack(subrackID, subrackType, "");
                        tempMap.put(subrackID, tempSubrack);
                    } else if (((Operation) operList.get(i)).getName().equals("NSCMD_CFG_GET_PHYSHELF")) {
                        String subrackID = output.getPartValue("subrackID");
                        String phySubrackType = output.getPartValue("subrackType");
                        // Physical entries whose subrack ID had no shelf entry are ignored.
                        TESubrack tempSubrack = (TESubrack) tempMap.get(subrackID);
                        if (null != tempSubrack) { // Mark the subrack when logical
                            // and physical types match
                            tempSubrack.setPhySubrackType(phySubrackType);
                            if (tempSubrack.getLogicSubrackType().equals(phySubrackType)) {
                                // State "1" is set only when the logical and physical type strings
                                // match.
                                tempSubrack.setSubrackState("1");
                            }
                        }

                    }
                }
            }
        }

        // Memo queries run before the list is stored, so the stored subracks already carry their
        // names.
        queryShelfMemo(queryMemoOperList, tempMap);

        Vector tempVec1 = new Vector();
        Iterator iter = tempMap.values().iterator();
        while (iter.hasNext()) {

            tempVec1.add(iter.next());
        }

        // Without shelf outputs, as on hosts below the subrack version, the stored list becomes
        // empty.
        Collections.sort(tempVec1);
        setSubrackList(tempVec1);

    }

    private long convertIntVersion(String version) {
        String[] vers = version.split("\\.");
        if (vers.length < 4) {
            TENEImplInterface_NGWDM neImpl = (TENEImplInterface_NGWDM) this.getNeImplInterface();
            return neImpl.getSUPPORT_QUERY_SUBRACK_VER();
        }

        byte[] a = new byte[4];
        for (int i = 0, len = a.length; i < len; i++) {
            a[i] = (byte) (Integer.parseInt(vers[i]) & 0xFF);
        }

        return IOStreamConvertor.readInt(a, 0);
    }

    /**
     * Query shelf memo
     * 
     * @param operationList
     * @param tempMap subracks by subrack ID
     */
    public void queryShelfMemo(ArrayList operationList, Map tempMap) {
        // An empty list sends nothing.
        if (operationList.isEmpty()) {
            return;
        }
        OperationResult result;
        result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);

        if (result.retCode != 0) {
            return;
        }

        String subrackId;
        String shelfMemo;
        Operation operation = null;
        int m = operationList.size();
        for (int i = 0; i < m; i++) {
            operation = (Operation) operationList.get(i);
            // Operations without output, or with a nonzero first fault, are skipped individually.
            if ((operation.getOutputCount() <= 0) || !operation.getOutput(0).getFault(0).getCode().equals("0")) {
                continue;
            }
            subrackId = operation.getInput().getPartValue("subrackID");
            shelfMemo = operation.getOutput(0).getPartValue("memo").trim();
            if (!shelfMemo.equals("")) {
                shelfMemo = TEStringUtils.removeInvalidXMLChar(shelfMemo);
            }
            // A memo for a subrack ID not in the map is ignored. The memo is trimmed and, when
            // non-empty, stripped of invalid XML characters.
            if (tempMap.containsKey(subrackId)) {
                ((TESubrack) tempMap.get(subrackId)).setSubrackName(shelfMemo);
            }
        }

    }

    /**
     * Get a copy of the old board list.
     */
    public synchronized Vector getOldBoardList() {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector oldboardList = neImplInterface.getOldboardList();
        Vector clonedList = new Vector();

        // A null stored list gives an empty Vector; otherwise the entries are clone() results.
        if (null != oldboardList) {
            for (int i = 0; i < oldboardList.size(); i++) {
                clonedList.add(((TEBoard) oldboardList.get(i)).clone());
            }
        }

        return clonedList;
    }

    /**
     * Set the old board list.
     */
    public synchronized void setOldBoardList(Vector list) {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        neImplInterface.setOldboardList(list);
    }

    public TENEAlarmAnalyse getCurTopLevelAlmOnSubrack(int subrackID) {
        return alarmAnalyseOnSubrack(subrackID);
    }

    private TENEAlarmAnalyse alarmAnalyseOnSubrack(int subrack) {
        TENEImplInterface_NGWDM neImplInterface = (TENEImplInterface_NGWDM) getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        TENEAlarmAnalyse almAnalyse = null;

        Vector subrackAlmList = new Vector();
        int size = alarmList.size();
        for (int i = 0; i < size; i++) {
            TEAlarm alarm = (TEAlarm) alarmList.get(i);
            // Each alarm's slot is mapped to a subrack through TEBoardUtil, and only alarms in the
            // requested subrack are analysed.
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
        // The cast needs the implementation chosen in the constructor to be a TENEInterImpl.
        TENEInterImpl impl = (TENEInterImpl) getNeImplInterface();
        // The node ID is queried before the parent initialization runs.
        impl.queryNodeID();
        super.initInterNEDataAfterCreate();

        registerNoticeHandler();
    }

    @Override
    public void removeInterNEDataBeforeDel() {
        // Parent cleanup runs before the notice handler is unregistered.
        super.removeInterNEDataBeforeDel();
        upregisterNoticeHandler();
    }

    /**
     * upregister notice handler
     */
    private void upregisterNoticeHandler() {
    }

    /**
     * register notice handler
     */
    private void registerNoticeHandler() {
    }

    @Override
    public void initInterNEDataAfterLogin() {
        TENEInterImpl impl = (TENEInterImpl) getNeImplInterface();
        // As after creation, the node ID is refreshed before the parent's login initialization.
        impl.queryNodeID();
        super.initInterNEDataAfterLogin();
    }
}
