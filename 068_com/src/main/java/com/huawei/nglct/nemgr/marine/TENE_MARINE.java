/*
 * Keeps the cached data of one network element: subracks, logical and physical boards, current and
 * history alarms, port indexes and the NE name. It refreshes that data by sending named query
 * operations through TENECommMgr and reading the outputs whose fault code is "0". All the lists
 * live in an implementation object that the constructor chooses from the system status, and every
 * accessor casts it to TENEImplInterface_MARINE. initNEData runs the first board query, alarm
 * set-up, alarm query and clock-sync scheduling. queryBoard, also run by BoardTimerTask, rebuilds
 * subracks, boards, standby and loopback flags, port indexes and the NE name, and afterLogoutNE
 * clears alarms and cancels the sync timer. Alarm counts per level are worked out on demand from
 * the cached alarm list by almAnalyse.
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
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEAlarmAnalyse;
import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.model.AlmFBKeyType;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TEPortIndex;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.alarm.TEParseAlarmParam;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TELCTNEImpl;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynFileMgr;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeAutoTask;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeData;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeTaskInstance;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.login.QueryPortNameRunnable;
import com.huawei.nglct.util.login.TELoginNEManager;
import com.huawei.nglct.util.login.TEQueryLogicPortRunnable;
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
import java.util.Arrays;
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
 * <br>
 * 
 * <p>
 * NE data encapsulation class.
 * </p>
 */
public class TENE_MARINE extends TELCTNEImpl
{
	/**
	 * Function block type treated like FB_OTHER when alarms are normalised: an alarm with this
	 * block gets port and path set to 0.
	 */
	private static final int FB_PANEL = 53;

	/**
	 * Default function block type: reset for every current-alarm output, kept when no block is
	 * found for an alarm, and forced for object type 20 alarms and for alarms whose port is
	 * NO_PORT_FLAG.
	 */
	private static final int FB_OTHER = 30;

	// Board standby
	private static final int BOARD_STANDBY = 1;

	// equipment state
	private static final String STATUS_ACTIVE = "3";

	/**
	 * Port value 0xFF (255) read from an alarm; when the alarm has a specific function block, this
	 * port makes the code zero port and path and switch the block to FB_OTHER.
	 */
	private static final int NO_PORT_FLAG = 0xFF;

	// Time interval for Board query
	private static int BOARD_QUERY_PERIOD = 10000;

	/**
	 * Update the time before updating the board
	 */
	public void setLastBoardModifyTime() {
		// Stamps the current wall-clock time as the last board change; isCanUpdateBoardList
		// measures the elapsed time against this stamp.
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		neImplInterface.setLastBoardModifyTime(System.currentTimeMillis());
	}

	/**
	 * Query time before board
	 */
	public long getLastBoardModifyTime() {
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		return neImplInterface.getLastBoardModifyTime();
	}

	/**
	 * Determines whether the board list may be updated.
	 * 
	 * @return true if not in single status, or if the last board modification is older than 1.5 query periods
	 */
	public boolean isCanUpdateBoardList() {
		// Outside single status the board list may be replaced at any time; the time check below
		// applies only in single status.
		if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
			return true;
		}
		// With BOARD_QUERY_PERIOD at 10000 ms the limit is 15000 ms: a change stamped 12 s ago
		// blocks the update, one stamped 16 s ago allows it. Math.abs also counts a stamp in the
		// future by its distance from now.
		return Math.abs(System.currentTimeMillis() - getLastBoardModifyTime()) > (1.5 * BOARD_QUERY_PERIOD);
	}

	public TENE_MARINE() {
		// The storage implementation is picked once, from the system status at construction time,
		// and receives the neID value the object holds at that moment; every accessor later casts
		// it to TENEImplInterface_MARINE.
		if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
			setNeImplInterface(new TENEInterImpl_MARINE(neID));
		} else {
			setNeImplInterface(new TENESingleImpl_MARINE(neID));
		}
	}

	/**
	 * Obtains the cloned subrack.
	 * 
	 * @return cloned subrack list. The type of the object in the list is TESubrack
	 */
	@Override
	public synchronized Vector getClonedSubrackList() {
		// Each subrack is cloned, so callers can change the returned list and its elements without
		// touching the cached list.
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		Vector subrackList = neImplInterface.getSubrackList();
		Vector clonedSubrackList = new Vector();
		for (int i = 0; i < subrackList.size(); i++) {
			clonedSubrackList.add(((TESubrack) subrackList.get(i)).clone());
		}
		return clonedSubrackList;
	}

	/**
	 * Get old subrack list.
	 * 
	 * @return backup subrack list.
	 */
	public synchronized Vector getBackupSubrackList() {
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		return neImplInterface.getOldSubrackList();
	}

	/**
	 * Set the backup subrack list.
	 * 
	 * @param newSubrackList
	 */
	public synchronized void setBackupSubrackList(Vector newSubrackList) {
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		neImplInterface.setOldSubrackList(newSubrackList);
	}

	/**
	 * Obtains the subrack.
	 * 
	 * @return the subrack. The type of the object in the list is TESubrack
	 */
	@Override
	public synchronized Vector getSubrackList() {
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		return neImplInterface.getSubrackList();
	}

	/**
	 * Set the subrack.
	 * 
	 * @param newSubrackList
	 */
	public synchronized void setSubrackList(Vector newSubrackList) {
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		// queryBoard, through handleSubrackQuery, and querySubrack both replace the whole list
		// through this setter.
		neImplInterface.setSubrackList(newSubrackList);
	}

	/**
	 * After the logout of NE<br>
	 * 1.Clear the alarm information<br>
	 * 2.Delete the NE from the current NE alarm query list <br>
	 */
	public void afterLogoutNE() {
		// The cached vector is emptied in place, so every holder of the reference returned by
		// getAlarmList sees it empty as well.
		Vector alarmList = getAlarmList();
		if (alarmList != null && !alarmList.isEmpty()) {
			alarmList.clear();
		}
		/*
		 * Remove the NE from the logged-in NE manager
		 */
		TELoginNEManager.getInstance().removeNe(this);

		// Counters are reset on the stored analysis object; the top level is set to -1, unlike the
		// 0 that almAnalyse gives for an empty alarm list.
		this.getAlarmAnalyse().setExigenceAlmCount(0);
		this.getAlarmAnalyse().setPrimaryAlmCount(0);
		this.getAlarmAnalyse().setSecondaryAlmCount(0);
		this.getAlarmAnalyse().setPromptAlmCount(0);
		this.getAlarmAnalyse().setTopAlmLevel(-1);
		// Clearing the schedule flag lets the next initNEData register the NE with
		// TELoginNEManager again.
		setIsSchedule(false);

		// The clock-sync Timer that initNEData started is cancelled and unregistered, so a later
		// login can start a fresh one.
		TENESynTimeTaskInstance instance = TENESynTimeTaskInstance.getInstance();
		Timer task = instance.getTaskInstanceByNeId(neID);
		if (task != null) {
			task.cancel();
			instance.removeInstanceByNeId(neID);
		}
	}

	/**
	 * Executes the initialisation operation for NE data.<br>
	 * 1.Query the board <br>
	 * 2.Initializes the alarm data.<br>
	 * 3.Queries the alarm.<br>
	 * 4.Adds the NE to the current logical NEs.<br>
	 */
	public void initNEData() {
		// The object type manager is created first because queryAlarm, called below, looks up
		// alarm object types through it.
		setObjTypeMgr(new TEAlmObjTypeMgr(neID));
		// Boards are queried before alarms so that getBoard can resolve alarm slots; queryBoard
		// returns at once, leaving the old board list, if isCanUpdateBoardList refuses the update.
		queryBoard();
		TEAlarmAdapterCache.getInstatce().initData(neID);
		com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache.getInstatce().initData(neID);
		// Query alarm
		if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
			// Current alarms are queried here only in single status.
			queryAlarm();
		}
		// The flag keeps a repeated initNEData from registering the NE twice; afterLogoutNE clears
		// it again.
		if (!getIsSchedule()) {
			TELoginNEManager.getInstance().registerNe(this);
			TELogFactory.getNormalLogger().info("NEname: " + getNEName() + " start boardTimerTask ");
			setIsSchedule(true);
		}
		// Start the automatic clock synchronization task if configured
		try {
			// Clock sync is scheduled only in single status; this return also skips the time-zone
			// refresh at the end of the method.
			if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
				return;
			}
			final TENESynTimeData synTimeInfo = TENESynFileMgr.getNeSynTimeInfo(neID);
			// Only sync mode "2" starts a periodic task; any other mode starts nothing.
			if ("2".equals(synTimeInfo.getSynMode())) {
				// Scheduling runs on its own thread; the Timer is registered in
				// TENESynTimeTaskInstance under neID before it is scheduled, and that registration
				// is where afterLogoutNE finds and cancels it.
				Thread synTimeThread = new Thread() {
					@Override
					public void run() {
						Timer timerTask = new Timer();
						TENESynTimeAutoTask newTask = new TENESynTimeAutoTask(neID);
						TENESynTimeTaskInstance.getInstance().addInstance(neID, timerTask);
						long startTime = Long.parseLong(synTimeInfo.getSynStartDate());
						// The period is autoSynCycle plus one, in days, converted to milliseconds:
						// a cycle value of "0" gives 1 day (86,400,000 ms) and "6" gives 7 days.
						long cycle = ((Long.valueOf(synTimeInfo.getAutoSynCycle()) + 1) * 24 * 3600 * 1000);
						long currTime = new GregorianCalendar().getTimeInMillis();
						// A start time in the past is moved forward by whole cycles to the first
						// slot after now. With a 1-day cycle and a start 2.5 days ago, times is 2
						// and the start moves 3 days forward, half a day ahead of now. A start in
						// the future is used unchanged.
						if (startTime < currTime) {
							long times = (currTime - startTime) / cycle;
							startTime = startTime + cycle * (times + 1);
						}
						// Fixed-rate scheduling keeps later runs on the grid set by the start
						// time.
						timerTask.scheduleAtFixedRate(newTask, new Date(startTime), cycle);
					}
				};
				synTimeThread.start();
			}
		} catch (Exception e) {
			// Only failures on the calling thread land here, such as reading the sync file;
			// exceptions thrown inside the new thread's run are not caught by this block.
			TELogFactory.getNormalLogger().error("Start NE Time Synchronized Fail!", e);
		}
		
		// The stored time-zone state is marked not succeeded before getNETimeZone is called on it.
		TimeZoneDateBean  timeDate =  TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID);
		timeDate.setSucceed(false);
		timeDate.getNETimeZone();
	}

	/**
	 * <p>
	 * Query the logic port.
	 * </p>
	 */
	private void queryLogicPort() {
		// Only boards whose type TEConfigurationDataMgr lists as having dynamic ports get a
		// request; each request is queued on the login manager's channel instead of being sent
		// here.
		Vector boardList = getBoardList();
		int size = boardList.size();
		for (int i = 0; i < size; i++) {
			TEBoard board = (TEBoard) boardList.get(i);
			int boardType = board.getBoardType();
			if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neID, boardType)) {
				int slotID = board.getSlotID();
				TELoginNEManager.getInstance().getChanel()
						.putRequest(new TEQueryLogicPortRunnable(neID, slotID, boardType));
			}
		}
	}

	/**
	 * <p>
	 * Change the version information to digital.
	 * </p>
	 * 
	 * @param version
	 * @return
	 */
	private long convertIntVersion(String version) {
		String[] vers = version.split("\\.");
		if (vers.length < 4) {
			TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
			return neImplInterface.getSUPPORT_QUERY_SUBRACK_VER();
		}
		// Each of the first four fields keeps only its low 8 bits in a 4-byte array that
		// IOStreamConvertor.readInt reads back as one int. A field of 256 becomes 0, fields after
		// the fourth are ignored, and a non-numeric field throws NumberFormatException.
		byte[] a = new byte[4];
		int len = a.length;
		for (int i = 0; i < len; i++) {
			a[i] = (byte) (Integer.parseInt(vers[i]) & 0xFF);
		}
		return IOStreamConvertor.readInt(a, 0);
	}

	/**
	 * Query the board, find the new board, and delete the removed board.
	 */
	public void queryBoard() {
		// Returns without querying when the update is refused; the same check is made again just
		// before the board list is replaced.
		if (!isCanUpdateBoardList()) {
			return;
		}
		HashMap queryboardMap = null;
		boolean querySucc = false;
		Operation oper = null;
		Operation operDpsState = null;
		Operation operLoop = null;
		OperationResult result = null;

		ArrayList operationList = new ArrayList();
		ArrayList operationListLoop = new ArrayList();
		ArrayList operationListPg = new ArrayList();
		try {
			// The host version string becomes a comparable number; only elements at or above the
			// support version get the two shelf queries, so older ones end up with an empty
			// subrack list from handleSubrackQuery.
			long NEVersion = convertIntVersion(getHostVersion());
			TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
			if (NEVersion >= neImplInterface.getSUPPORT_QUERY_SUBRACK_VER()) {
				// The logical shelf query is added before the physical one, so handleSubrackQuery
				// creates each subrack before it reads the physical type for it.
				oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SHELF");
				if (oper != null) {
					operationList.add(oper.clone());
				}
				oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PHYSHELF");
				if (oper != null) {
					operationList.add(oper.clone());
				}
			}

			// Board, physical board and NE name queries share one batch with the shelf queries;
			// handleBDQuery, handlePHYBDQuery and handleQueryNEName later find their operation in
			// it by name.
			oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_BD");
			operationList.add(oper.clone());
			oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PHY_BD");
			operationList.add(oper.clone());
			oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_NE_NAMEEX");
			operationList.add(oper.clone());
			// The protection-group query has its own list because it is sent only in single
			// status; the DPS state and loopback templates stay uncloned and are filled and cloned
			// per group or per slot later.
			oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_DPS_PG");
			operationListPg.add(oper.clone());
			operDpsState = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_DPS_STATE");
			operLoop = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_LOOP_WDM");

		} catch (Exception e) {
			// A failure while building operations is only logged; the operations added before it
			// are still sent below.
			TELogFactory.getNormalLogger().error("TENE_MARINE.queryBoard() fail!", e);
		}
		// A nonzero batch return code ends the method before any cached data is changed.
		result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
		// If the query fails, return
		if (result.retCode != 0) {
			TELogFactory.getNormalLogger().info("query board fail,the errorCode is " + result.retCode);
			return;
		}
		// Subracks are rebuilt first, from the shelf outputs in the same batch.
		handleSubrackQuery(operationList);
		// NSCMD_CFG_GET_BD
		queryboardMap = new HashMap();
		ArrayList tmpBoardList = new ArrayList();
		// queryboardMap is keyed by slot number as a string and serves the standby and loopback
		// marks; tmpBoardList holds the same boards in output order for the loopback support
		// lookup.
		querySucc = handleBDQuery(operationList, queryboardMap, tmpBoardList);

		if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
			Map<String, String> dpsStateMap = new HashMap<String, String>();
			// The 1+1 protection groups are queried, and standby marks are set only when this
			// batch returns zero.
			result = TENECommMgr.getInstance().sendCommand(neID, operationListPg, 10);
			if (result.retCode == 0) {
				Output[] outputArrPG = ((Operation) operationListPg.get(0)).getOutput();
				ArrayList tempOperList = new ArrayList();
				int len = outputArrPG.length;
				for (int j = 0; j < len; j++) {
					Output output = outputArrPG[j];
					// Each group that answered with fault code "0" gets its own clone of the state
					// query, with groupID filled in.
					if (output.getFault()[0].getCode().equals("0")) {
						String groupID = output.getPartValue("groupID");
						operDpsState.getInput().getPart("groupID").setValue(groupID);
						tempOperList.add(operDpsState.clone());
					}
				}
				if (tempOperList.size() != 0) {
					// All state queries go in one batch; dpsStateMap maps groupID to the working
					// slot and keeps only non-null values other than "0".
					OperationResult tempResult = TENECommMgr.getInstance().sendCommand(neID, tempOperList, 10);
					if (tempResult.retCode == 0) {
						int operLen = tempOperList.size();
						for (int z = 0; z < operLen; z++) {
							Output[] outputDPSStateArr = ((Operation) tempOperList.get(z)).getOutput();
							for (int arrIndex = 0; arrIndex < outputDPSStateArr.length; arrIndex++) {
								if (outputDPSStateArr[arrIndex].getFault()[0].getCode().equals("0")) {
									// The board currently working in the 1+1 protection group
									String workBoard = outputDPSStateArr[arrIndex].getPartValue("workBoard");
									// A workBoard value of 0 is not saved.
									String groupID = outputDPSStateArr[arrIndex].getPartValue("groupID");
									if (null != workBoard && !"0".equals(workBoard) && null != groupID) {
										dpsStateMap.put(groupID, workBoard);
									}
								}
							}
						}
					}
				}
				// Mark the standby board of each 1+1 protection group
				int len1 = outputArrPG.length;
				for (int j = 0; j < len1; j++) {
					Output output = outputArrPG[j];
					if (output.getFault()[0].getCode().equals("0")) {
						String groupID = output.getPartValue("groupID");
						String workBoard = dpsStateMap.get(groupID);
						String backupSlotNo = output.getPartValue("backupSlotNo");
						String mainSlotNo = output.getPartValue("mainSlotNo");
						// When the working slot equals the backup slot the main board is marked
						// standby; in every other case, including a group with no known working
						// board, the backup board is marked. Example: main "3", backup "4",
						// working "4" marks slot 3.
						if (null != workBoard && workBoard.equals(backupSlotNo)) {
							TEBoard mainBoard = ((TEBoard) (queryboardMap.get(mainSlotNo)));
							if (null != mainBoard) {
								mainBoard.setBoardPG(BOARD_STANDBY);
							}
						} else {
							TEBoard tempObj = ((TEBoard) (queryboardMap.get(backupSlotNo)));
							if (null != tempObj) {
								tempObj.setBoardPG(BOARD_STANDBY);
							}
						}
					}
				}
			}
			// Query the loopback state of the boards that support it
			List<TEBoard> supportBoardList = TEGenCfgCommon.getAttrSupportCPs(neID, "W32PORT_ATTR_LOOPBACK",
					tmpBoardList);
			// Boards supporting W32PORT_ATTR_LOOPBACK are taken from tmpBoardList, and each gets a
			// clone of the loopback query with its slot number in the first input part.
			int len = supportBoardList.size();
			for (int i = 0; i < len; i++) {
				operLoop.getInput().getPart(0).setValue(supportBoardList.get(i).getSlotID() + "");
				operationListLoop.add(operLoop.clone());
			}

			if (!operationListLoop.isEmpty()) {
				// Only a zero batch code lets loopback values be read; a value of "1" or "2" in an
				// output with fault code "0" marks that slot's board as in loopback.
				OperationResult result1 = TENECommMgr.getInstance().sendCommand(neID, operationListLoop, 2);
				if (result1.retCode == 0) {
					int len1 = operationListLoop.size();
					for (int i = 0; i < len1; i++) {
						Output[] outputArrLoop = ((Operation) operationListLoop.get(i)).getOutput();
						Input inputArrLoop = ((Operation) operationListLoop.get(i)).getInput();
						String inputSlotid = inputArrLoop.getPart(0).getValue();
						int loopState = 0;
						int outputLoopLen = outputArrLoop.length;
						for (int j = 0; j < outputLoopLen; j++) {
							// loopState stops the scan after the first output that has marked this
							// slot's board.
							if (loopState == 1) {
								break;
							}
							Output output = outputArrLoop[j];
							if (output.getFault()[0].getCode().equals("0")) {
								String Value = output.getPartValue("W32PORT_ATTR_LOOPBACK");
								if (Value.equals("1") || Value.equals("2")) {
									TEBoard tempBoard = ((TEBoard) (queryboardMap.get(inputSlotid)));
									if (tempBoard != null) {
										// setBoardLoop receives the same value 1 that
										// BOARD_STANDBY holds.
										tempBoard.setBoardLoop(BOARD_STANDBY);
										loopState = 1;
									}
								}
							}
						}
					}
				}
			}
			// Port indexes and the node ID are refreshed only in single status, after the new
			// boards are known.
			queryPortIndex();
		}
		// If the query succeeds
		if (querySucc) {
			// The update flag becomes false only when the counts match and every cached board
			// equals one of the queried boards. With 5 boards cached and 6 queried, it is set true
			// without comparing any board.
			Vector boardList = getBoardList();
			// Deals with the operation of deleting a board
			// If the number of boards is inconsistent, it is indicated that the board has been added or deleted.
			if (queryboardMap.size() == boardList.size()) {
				int i = 0;
				int length = boardList.size();
				for (i = 0; i < length; i++) {
					TEBoard board = (TEBoard) boardList.get(i);
					// containsValue compares by the boards' equals method.
					if (!queryboardMap.containsValue((Object) board)) {
						setBoardUpdateFlag(true);
						break;
					}
				}
				if (i >= length) {
					setBoardUpdateFlag(false);
				}
			} else {
				setBoardUpdateFlag(true);
			}
			// The new list is built from the map values, so a slot reported twice keeps only its
			// last board.
			Vector tmpBoardVec = new Vector();
			Iterator iter = queryboardMap.values().iterator();
			while (iter.hasNext()) {
				tmpBoardVec.add((TEBoard) iter.next());
			}
			// Determines whether or not the board list can be updated.
			if (isCanUpdateBoardList()) {
				// Sort the information on the board
				Collections.sort(tmpBoardVec);
				// isCanUpdateBoardList is checked again before storing; if it now refuses, the
				// update flag set above still stands but the cached list is left as it was. Boards
				// are sorted by their natural order before being stored.
				setBoardList(tmpBoardVec);
			}
			// Logical port queries are queued for the cached boards, which are the old ones when
			// the list update was refused.
			queryLogicPort();
		}
		// The map is emptied once its boards are stored; the physical board list and NE name below
		// are refreshed whether or not any board output had fault code "0".
		queryboardMap.clear();
		Vector newPhyBoardList = new Vector();
		// Null is passed for the sub-board map, so physical boards get no sub-boards from it here.
		handlePHYBDQuery(operationList, newPhyBoardList, null);
		setPhyBoardList(newPhyBoardList);
		handleQueryNEName(operationList);

	}

	/**
	 * Builds the subrack list from the subrack query results and queries the subrack memos.
	 * 
	 * @param operList
	 */
	public void handleSubrackQuery(List operList) {
		Operation memoOper;
		try {
			// If the memo template can't be built, the method returns and the cached subrack list
			// stays as it was.
			memoOper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SHELF_MEMO");
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENE_NGWDM.handleSubrackQuery() fail!", e);
			return;
		}
		ArrayList queryMemoOperList = new ArrayList();
		Map tempMap = new HashMap();
		String subrackID = null;
		String subrackType = null;
		String phySubrackType = null;
		int size = operList.size();
		// Outputs are read in list order; a physical shelf output only updates a subrack already
		// created from an earlier logical shelf output with the same subrackID.
		for (int i = 0; i < size; i++) {
			Output[] outputArr = ((Operation) operList.get(i)).getOutput();
			for (int j = 0; j < outputArr.length; j++) {
				Output output = outputArr[j];
				if ("0".equals(output.getFault()[0].getCode())) {
					if (((Operation) operList.get(i)).getName().equals("NSCMD_CFG_GET_SHELF")) {
						subrackID = output.getPartValue("subrackID");
						// One memo query clone is made per logical subrack, and queryShelfMemo
						// sends them all together later.
						memoOper.getInput().getPart("subrackID").setValue(subrackID);
						queryMemoOperList.add(memoOper.clone());
						subrackType = output.getPartValue("subrackType");
						// Subracks start with an empty name, which queryShelfMemo fills in from
						// the memo.
						TESubrack tempSubrack = TESubrackFactory.getInstance().buildSubrack(subrackID, subrackType, "");
						tempMap.put(subrackID, tempSubrack);
					} else if (((Operation) operList.get(i)).getName().equals("NSCMD_CFG_GET_PHYSHELF")) {
						subrackID = output.getPartValue("subrackID");
						TESubrack tempSubrack = (TESubrack) tempMap.get(subrackID);
						phySubrackType = output.getPartValue("subrackType");
						if (tempSubrack != null) {
							tempSubrack.setPhySubrackType(phySubrackType);
							// State "1" is set when the logical and physical subrack types are
							// equal; otherwise the state stays as buildSubrack left it.
							if (tempSubrack.getLogicSubrackType().equals(phySubrackType)) {
								tempSubrack.setSubrackState("1");
							}
						}
					}
				}
			}
		}

		// Memos are fetched before the list is stored, so the stored subracks already carry their
		// names.
		queryShelfMemo(queryMemoOperList, tempMap);
		Vector tempVec = new Vector();
		Iterator iter = tempMap.values().iterator();
		while (iter.hasNext()) {
			tempVec.add(iter.next());
		}
		// The subracks are stored sorted by their natural order, replacing the previous list even
		// when it ends up empty.
		Collections.sort(tempVec);
		setSubrackList(tempVec);
	}

	/**
	 * Queries the subrack memos and sets them as the subrack names.
	 * 
	 * @param operationList
	 * @param tempMap
	 */
	public void queryShelfMemo(ArrayList operationList, Map tempMap) {
		// Nothing is sent for an empty list, and a failed batch leaves every subrack name
		// unchanged.
		if (operationList.isEmpty()) {
			return;
		}
		OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
		if (result.retCode != 0) {
			return;
		}
		Operation operation = null;
		String shelfMemo = null;
		String subrackId = null;
		int m = operationList.size();
		for (int i = 0; i < m; i++) {
			operation = (Operation) operationList.get(i);
			// Only the first output of each memo query is read, and only when its fault code is
			// "0".
			if (operation.getOutputCount() > 0 && operation.getOutput(0).getFault(0).getCode().equals("0")) {
				subrackId = operation.getInput().getPartValue("subrackID");
				shelfMemo = operation.getOutput(0).getPartValue("memo").trim();
				// Invalid XML characters are removed from non-empty memos; a subrackID that is not
				// in the map is ignored.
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
	 * Obtains the old board list.
	 * 
	 * @return old board list. The type of the object in the list is TEBoard
	 */
	public synchronized Vector getOldBoardList() {
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		Vector oldboardList = neImplInterface.getOldboardList();
		Vector clonedList = new Vector();
		// A null stored list gives an empty vector; otherwise each board is cloned.
		if (null != oldboardList) {
			for (int i = 0; i < oldboardList.size(); i++) {
				clonedList.add(((TEBoard) oldboardList.get(i)).clone());
			}
		}
		return clonedList;
	}

	/**
	 * Set the old board list.
	 * 
	 * @param list
	 *            the new board list.
	 */
	public synchronized void setOldBoardList(Vector list) {
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		neImplInterface.setOldboardList(list);
	}

	/**
	 * Obtains the current alarm analysis result.
	 * 
	 * @param subrackID
	 *            the subrack ID has the alarm. The value must be equal or large than 0
	 * @return the alarm analysis result of the subrack.
	 */
	public TENEAlarmAnalyse getCurTopLevelAlmOnSubrack(int subrackID) {
		// Delegates to alarmAnalyseOnSubrack, which compares subrackID with the subrack derived
		// from each alarm's slot.
		return alarmAnalyseOnSubrack(subrackID);
	}

	/**
	 * Alarm analysis on a subrack
	 * 
	 * @param subrack
	 *            the subrack ID
	 * @return the alarm analysis result of the alarms on the subrack
	 */
	private TENEAlarmAnalyse alarmAnalyseOnSubrack(int subrack) {
		// Each alarm's slot is mapped to a subrack with TEBoardUtil.getSubrackIDFromSlot, and only
		// the matching alarms are counted by almAnalyse.
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		Vector alarmList = neImplInterface.getAlarmList();
		TENEAlarmAnalyse almAnalyse = null;
		Vector subrackAlmList = new Vector();
		int size = alarmList.size();
		for (int i = 0; i < size; i++) {
			TEAlarm alarm = (TEAlarm) alarmList.get(i);
			int subrackId = TEBoardUtil.getSubrackIDFromSlot(neID, alarm.getSlotID());
			if (subrackId == subrack) {
				subrackAlmList.add(alarm);
			}
		}

		almAnalyse = almAnalyse(subrackAlmList);
		return almAnalyse;
	}

	/**
	 * Finds NSCMD_CFG_GET_BD in the batch and builds a board for each output whose activatingFlag
	 * is "3" (STATUS_ACTIVE). Returns true when at least one output has fault code "0", even if
	 * none of its boards is active, and false when the operation is absent.
	 */
	private boolean handleBDQuery(List operationList, HashMap queryboardMap, ArrayList tmpBoardList) {
		Operation oper = null;
		int slotID = -1;
		int boardType = -1;
		boolean querySucc = false;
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
		// Parts are read in order, and slotID and boardType are remembered until activatingFlag
		// arrives, so those two parts must come first; otherwise the previous output's values, or
		// -1, are used. A null slotID keeps the earlier value.
		for (int j = 0; j < len; j++) {
			Output output = outputArr[j];
			if (output.getFault()[0].getCode().equals("0")) {
				querySucc = true;
				Part[] partArr = output.getPart();
				int len2 = partArr.length;
				for (int k = 0; k < len2; k++) {
					Part part = partArr[k];
					String name = part.getName();
					String Value = part.getValue();
					if (name.equals("slotID")) {
						if (Value == null) {
							continue;
						}
						slotID = Integer.parseInt(Value);
					} else if (name.equals("boardType")) {
						if (Value != null) {
							boardType = Integer.parseInt(Value);
						}
					} else if (name.equals("activatingFlag")) {
						if (STATUS_ACTIVE.equals(Value)) {
							// Creates a Board instance and adds it to the board array.
							TEBoard board = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType);
							// Boards whose type is not in the CP type list get a port name query
							// queued on the login manager's channel.
							List unmodifiedCPList = TENEListUtils.getCPTypeList();
							if (!unmodifiedCPList.contains(boardType)) {
								TELoginNEManager.getInstance().getChanel()
										.putRequest(new QueryPortNameRunnable(neID, slotID, boardType));
							}
							// The slot key overwrites an earlier board in the same slot, while
							// tmpBoardList keeps both.
							queryboardMap.put(String.valueOf(slotID), board);
							tmpBoardList.add(board);
						}
					}
				}
			}
		}
		return querySucc;
	}

	/**
	 * Builds one board per NSCMD_CFG_GET_PHY_BD output whose fault code is "0" and whose second
	 * part is not "0". When physubcardMap is given and has the slot, the sub-board from the map is
	 * attached. Missing slotID or boardType parts keep the previous output's values.
	 */
	private void handlePHYBDQuery(List operationList, Vector newPhyBoardList, Map<String, TESubBoard> physubcardMap) {
		Operation oper = null;
		int slotID = -1;
		int boardType = -1;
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

		Output[] outputArrPhy = oper.getOutput();
		int len = outputArrPhy.length;
		for (int j = 0; j < len; j++) {
			Output output = outputArrPhy[j];
			// getPart(1) is the second part by position, not by name.
			if (output.getFault()[0].getCode().equals("0") && !output.getPart(1).getValue().equals("0")) {
				Part[] partArr = output.getPart();
				int len2 = partArr.length;
				for (int k = 0; k < len2; k++) {
					Part part = partArr[k];
					String name = part.getName();
					String Value = part.getValue();
					if (name.equals("slotID")) {
						if (Value == null) {
							continue;
						}
						slotID = Integer.parseInt(Value);
					} else if (name.equals("boardType")) {
						if (Value != null) {
							boardType = Integer.parseInt(Value);
						}
					}
				}
				TEBoard board = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType);
				if (null != physubcardMap) {
					if (physubcardMap.containsKey(String.valueOf(slotID))) {
						// The sub-board from the map replaces any sub-boards the factory gave the
						// new board.
						if (!board.getSubBoardList().isEmpty()) {
							board.getSubBoardList().clear();
						}
						board.addSubBoard(physubcardMap.get(String.valueOf(slotID)));
					}
				}
				newPhyBoardList.add(board);
			}
		}
	}

	/**
	 * Updates the NE name from NSCMD_CFG_GET_NE_NAMEEX when the trimmed, cleaned neName differs
	 * from the stored one, and then sets the board update flag; otherwise nothing changes.
	 */
	private void handleQueryNEName(List operationList) {
		Operation oper = null;
		int size = operationList.size();
		for (int i = 0; i < size; i++) {
			Operation tempOper = (Operation) operationList.get(i);
			if ("NSCMD_CFG_GET_NE_NAMEEX".equals(tempOper.getName().trim())) {
				oper = tempOper;
				break;
			}
		}
		if (null == oper) {
			return;
		}
		// handleSpecialStr is applied to the operation before its outputs are read, and only the
		// first output is used.
		TEDataConverter.handleSpecialStr(oper);
		Output[] outputArrNeName = oper.getOutput();
		Output output = outputArrNeName[0];
		if (output.getFault()[0].getCode().equals("0")) {
			Part[] partArr = output.getPart();
			int len3 = partArr.length;
			for (int i = 0; i < len3; i++) {
				Part part = partArr[i];
				String name = part.getName();
				// Every part value, not only neName, is trimmed and cleaned, so each part must
				// carry a non-null value here.
				String Value = part.getValue().trim();
				if (!"".equals(Value)) {
					Value = TEStringUtils.removeInvalidXMLChar(Value);
				}
				if (name.equals("neName")) {
					// The method stops at the first changed neName and works on the inherited
					// neImplInterface field directly.
					if (Value != null && !(neImplInterface.getNeName().equals(Value))) {
						neImplInterface.setNeName(Value.trim());
						setBoardUpdateFlag(true);
						return;
					}
				}
			}
		}
	}

	/**
	 * Queries the subrack information.
	 */
	public void querySubrack() {
		// Stand-alone subrack refresh: sends both shelf queries without the version check used by
		// queryBoard, then builds the list as handleSubrackQuery does, except that each memo is
		// fetched with its own round trip through queryShelfMemo(String).
		ArrayList operList = new ArrayList();
		Operation queryOper;
		Operation queryStateOper;
		try {
			queryOper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SHELF");
			queryStateOper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PHYSHELF");
			operList.add(queryOper);
			operList.add(queryStateOper);
		} catch (Exception e) {
			// If building the operations fails, the message is logged and whatever was already
			// added is still sent.
			TELogFactory.getNormalLogger().error(e.toString());
		}
		OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 10);
		if (result.retCode != 0) {
			TELogFactory.getNormalLogger().error("Query subrack fail, the errorCode is" + result.retCode);
			return;
		}

		String subrackID = null;
		String subrackType = null;
		String phySubrackType = null;
		String shelfMemo = null;
		Map tempMap = new HashMap();
		int size = operList.size();
		for (int i = 0; i < size; i++) {
			Output[] outputArr = ((Operation) operList.get(i)).getOutput();
			for (int j = 0; j < outputArr.length; j++) {
				Output output = outputArr[j];
				if ("0".equals(output.getFault()[0].getCode())) {
					if (((Operation) operList.get(i)).getName().equals("NSCMD_CFG_GET_SHELF")) {
						subrackID = output.getPartValue("subrackID");
						// The memo is queried before each subrack is built, so every logical shelf
						// costs one more command.
						shelfMemo = queryShelfMemo(subrackID);
						subrackType = output.getPartValue("subrackType");
						TESubrack tempSubrack = TESubrackFactory.getInstance()
								.buildSubrack(subrackID, subrackType, shelfMemo);
						tempMap.put(subrackID, tempSubrack);
					} else if (((Operation) operList.get(i)).getName().equals("NSCMD_CFG_GET_PHYSHELF")) {
						subrackID = output.getPartValue("subrackID");
						phySubrackType = output.getPartValue("subrackType");
						TESubrack tempSubrack = (TESubrack) tempMap.get(subrackID);
						if (null != tempSubrack) {
							tempSubrack.setPhySubrackType(phySubrackType);
							if (tempSubrack.getLogicSubrackType().equals(phySubrackType)) {
								tempSubrack.setSubrackState("1");
							}
						}
					}
				}
			}
		}
		Vector tempVec = new Vector();
		Iterator iter = tempMap.values().iterator();
		while (iter.hasNext()) {
			tempVec.add((TESubrack) iter.next());
		}
		Collections.sort(tempVec);
		setSubrackList(tempVec);
	}

	/**
	 * Queries the memo of a subrack.
	 * 
	 * @param shelfID
	 * @return the memo, or an empty string if it can't be queried
	 */
	public String queryShelfMemo(String shelfID) {
		// Returns "" when the template is missing, the command fails or any exception occurs. A
		// memo is taken only from a first output with fault code "0", trimmed but not cleaned of
		// invalid XML characters.
		String shelfMemo = "";
		ArrayList operationList = new ArrayList();
		try {
			Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SHELF_MEMO");
			if (null == oper) {
				return "";
			}
			oper.getInput().getPart("subrackID").setValue(shelfID);
			operationList.add(oper);
			OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
			if (result.retCode != 0) {
				return "";
			}
			Operation operation = (Operation) operationList.get(0);
			if (operation.getOutputCount() > 0 && operation.getOutput(0).getFault(0).getCode().equals("0")) {
				shelfMemo = operation.getOutput(0).getPartValue("memo").trim();
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENE_MARINE.queryShelfMemo() fail!", e);
		}
		return shelfMemo;
	}

	/**
	 * Set the input parameter
	 * 
	 * @param oper
	 */
	private void setOperationInput(Operation oper) {
		// Sets the slotID, eventTag and objType input parts, wherever present, to "0", leaves
		// parts with other names unchanged, and then replaces the input with its clone.
		Input input = oper.getInput();
		Part[] partArr = input.getPart();
		int len3 = partArr.length;
		for (int k = 0; k < len3; k++) {
			Part part = partArr[k];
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
	 * Queries the current alarms and stores them in the alarm list.
	 */
	public void queryAlarm() {
		TELogFactory.getNormalLogger().info("begin to query alarm");
		// The cached list is cleared before the query, so a failed query leaves it empty.
		Vector alarmList = getAlarmList();
		if (alarmList != null && !alarmList.isEmpty()) {
			alarmList.clear();
		}
		Operation oper = null;
		ArrayList operationList = new ArrayList();

		try {
			// Up to three current-alarm variants are batched; any variant whose template is
			// missing is left out.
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

		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENE_MARINE.queryAlarm() fail!", e);
		}
		// A nonzero batch code returns with the alarm list still empty.
		OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
		if (result.retCode != 0) {
			TELogFactory.getNormalLogger().info("TENE_MARINE queryalarm failed....");
			return;
		}
		TELogFactory.getNormalLogger().info("TENE_MARINE queryalarm succeeded....");

		// Alarm fields
		int evtSerialNum = -1;
		// These fields live outside the loops: apart from fucBlock, which is reset below, a field
		// that an output leaves out keeps the value from the previous output.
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
		int fucBlock = FB_OTHER;
		String fbName = "";
		Calendar startTime = null;
		String almDetail = "";
		String almEventParamStr = "";
		String almReasion = "";
		int eventStatus = -1;

		// The variable used to parse alarm additional information
		TEAlarmData almData = null;
		TEAlarmKey alarmKey = null;
		TEPfmMonObjID monObj = null;
		TEAlmObjTypeData almObjTypeObj = null;
		int paraLen = 0;
		int appendLen = 0;
		String objType = "";
		boolean isLongParam = false;
		Map<String, String> valueMap = new HashMap<String, String>();

		int size = operationList.size();
		for (int i = 0; i < size; i++) {
			Operation operation = ((Operation) operationList.get(i));
			Output[] outputArr = operation.getOutput();
			int len = outputArr.length;

			for (int j = 0; j < len; j++) {
				// Restore the default value each time the for loop updates the variable
				fucBlock = FB_OTHER;
				Output output = outputArr[j];
				if (output.getFault()[0].getCode().equals("0")) {
					Part[] partArr = output.getPart();
					int[] almEventParam = new int[5];
					// All parts of the output are collected by name, so fields can be read
					// regardless of their order.
					valueMap.clear();
					int len2 = partArr.length;
					for (int k = 0; k < len2; k++) {
						Part part = partArr[k];
						String name = part.getName();
						String Value = part.getValue();
						valueMap.put(name, Value);
					}
					// Each numeric part must parse as an int; a non-numeric value throws
					// NumberFormatException out of queryAlarm and keeps the alarms added so far.
					String value = valueMap.get("evtSerialNum");
					if (null != value) {
						evtSerialNum = Integer.valueOf(value);
					}
					value = valueMap.get("slotID");
					if (null != value) {
						slotID = Integer.valueOf(value);
					}
					value = valueMap.get("portID");
					if (null != value) {
						port = Integer.valueOf(value);
					}
					value = valueMap.get("eventTag");
					if (null != value) {
						alarmID = Integer.valueOf(value);
					}
					value = valueMap.get("eventLevel");
					if (null != value) {
						alarmLevel = Integer.valueOf(value);
					}
					value = valueMap.get("eventStatus");
					if (null != value) {
						eventStatus = Integer.valueOf(value);
					}
					value = valueMap.get("startTime");
					if (null != value) {
						startTime = TEDateUtils.byteStrToCalendar(value);
					}
					value = valueMap.get("eventParam1");
					if (null != value) {
						almEventParam[0] = Integer.parseInt(value);
					}
					value = valueMap.get("eventParam2");
					if (null != value) {
						almEventParam[1] = Integer.parseInt(value);
					}
					value = valueMap.get("eventParam3");
					if (null != value) {
						almEventParam[2] = Integer.parseInt(value);
					}
					value = valueMap.get("eventParam4");
					if (null != value) {
						almEventParam[3] = Integer.parseInt(value);
					}
					value = valueMap.get("eventParam5");
					if (null != value) {
						almEventParam[4] = Integer.parseInt(value);
					}
					value = valueMap.get("obligate");
					if (null != value) {
						// When obligate is present, is not "FF" and its string has at least 10
						// bytes, its first 10 bytes are read as five 2-byte values with
						// readPositiveShort and replace the five event parameters; shorter strings
						// leave the parameters unchanged.
						if (!"FF".equals(value)) {
							byte[] bValue = value.getBytes();
							byte[] tmp = new byte[2];
							if (bValue.length >= 2 * almEventParam.length) {
								int n = almEventParam.length;
								for (int m = 0; m < n; m++) {
									// Parse the five alarm parameters, 2 bytes each
									System.arraycopy(bValue, 2 * m, tmp, 0, 2);
									almEventParam[m] = IOStreamConvertor.readPositiveShort(tmp, 0);
								}
							}
						}
					}
					value = valueMap.get("paraLen");
					if (value != null) {
						paraLen = Integer.valueOf(value);
					}
					value = valueMap.get("appendLen");
					if (value != null) {
						appendLen = Integer.valueOf(value);
					}
					value = valueMap.get("objtype");
					if (value != null) {
						objType = value;
						// The object type number selects alarm object type data from the manager
						// created in initNEData.
						almObjTypeObj = getObjTypeMgr().getAlmObjTypeData(Integer.parseInt(objType));
					}
					// For NSCMD_ALM_GET_CURDATA_EXT_WEX textPara is decoded into parameters and a
					// monitored object; the other variants turn it into a display string that is
					// attached later only to NSCMD_ALM_GET_CUR_NEW alarms.
					value = valueMap.get("textPara");
					if (value != null) {
						// The first paraLen * 2 characters are skipped and the next appendLen
						// 2-byte groups become the parameters. With paraLen 3 and appendLen 2, the
						// groups cover bytes 6 to 9, and the parameter array then has 2 entries
						// instead of five.
						if (operation.getName().equals("NSCMD_ALM_GET_CURDATA_EXT_WEX")) {
							isLongParam = true;
							almEventParam = new int[appendLen];
							if (appendLen > 0) {
								String paraValue = value.substring(paraLen * 2, value.length());
								byte[] objByte = paraValue.getBytes();
								for (int n = 0; n < appendLen; n++) {
									byte[] temp = new byte[2];
									System.arraycopy(objByte, 2 * n, temp, 0, 2);
									almEventParam[n] = IOStreamConvertor.readPositiveShort(temp, 0);
								}
							}
							// For object type 20 a fresh TEPfmMonObjID supplies the slot; when
							// object type data is known, the monitored object is then parsed from
							// the whole textPara and its slot is used instead.
							if ("20".equals(objType)) {
								monObj = new TEPfmMonObjID();
								slotID = monObj.getSlotID();
							}
							// Parse the monitored object from textPara
							byte[] objByte = value.getBytes();
							if (almObjTypeObj != null) {
								monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
								slotID = monObj.getSlotID();
							}
						} else {
							// Parse the alarm parameters from textPara
							almEventParamStr = TEParseAlarmParam.getAlarmParamValue(alarmID, value);
						}
					}
					// Object type 20 alarms are placed on the slot returned by getSCCSlot.
					if ("20".equals(objType)) {
						slotID = getSCCSlot();
						// Host alarm corresponds to the other FuncBlock type.
						fucBlock = FB_OTHER;
					}
					// An alarm whose slot has no cached board is dropped unless it has object type
					// 20, which keeps board type -1.
					TEBoard board = getBoard(slotID);
					if (null != board) {
						bdType = board.getBoardType();
					} else {
						// Without a board, only alarms of object type 20 are kept.
						if (objType.equals("20")) {
							bdType = -1;
						} else {
							continue;
						}
					}

					// Port number
					if (operation.getName().equals("GetCurAlarm")) {
						// For GetCurAlarm the port is the first parameter, and the path takes the
						// second as high part and the third as low part: parameters 4, 1, 2 give
						// port 4 and path 258. The WEX variant takes port and path from the parsed
						// object, and other variants keep the portID part.
						port = almEventParam[0];
						// path from the second and third event parameters
						path = (almEventParam[1] * 256) + (almEventParam[2]);
					} else if (operation.getName().equals("NSCMD_ALM_GET_CURDATA_EXT_WEX") && monObj != null) {
						port = monObj.getPortID();
						path = monObj.getPathID();
					}
					// Location of the alarm FuncBlock
					AlmFBKeyType key = new AlmFBKeyType(alarmID, bdType, port, path);
					if (TEAlarmDataMgr.getInstance().getAlarmMap().containsKey(key)) {
						fucBlock = TEAlarmAdapterCache.getInstatce().getAlarmFbType(neID, slotID, key);
					}

					// Object type 20 gets port and path -1. Blocks -1, FB_PANEL and FB_OTHER get
					// port and path 0. A specific block with port NO_PORT_FLAG gets port and path
					// 0 and becomes FB_OTHER.
					if ("20".equals(objType)) {
						port = -1;
						path = -1;
						portName = "";
						fucBlock = FB_OTHER;
					} else if (fucBlock == -1 || fucBlock == FB_PANEL || fucBlock == FB_OTHER) {
						port = 0;
						path = 0;
						portName = "";
					} else {
						if (port == NO_PORT_FLAG) {
							port = 0;
							path = 0;
							portName = "";
							fucBlock = FB_OTHER;
						}
					}

					// Alarm data lookup
					alarmKey = new TEAlarmKey(eqType, alarmID);
					almData = (TEAlarmData) getAlmDataMap().get(alarmKey);
					if (almData == null) {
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

					fbName = TEFuncBlockDescription.getInstance().getFBTypeName(fucBlock);
					TEAlarm alarm = new TEAlarm(evtSerialNum, eqType, alarmID, alarmName, alarmType, alarmLevel, shelf,
							slotID, bdType, bdName, port, portName, path, fucBlock, fbName, eventStatus, startTime,
							almDetail, almReasion, almEventParam);
					alarm.setIsLongParam(isLongParam);
					// Alarms with serial number -1 are not stored. A serial number already in the
					// list ends the whole method at once, so later outputs and operations are not
					// read.
					if (-1 != alarm.getEvtSerialNum()) {
						TEAlarm tmpAlm = null;
						int size2 = alarmList.size();
						for (int n = 0; n < size2; n++) {
							tmpAlm = (TEAlarm) alarmList.get(n);
							if (tmpAlm.getEvtSerialNum() == alarm.getEvtSerialNum()) {
								TELogFactory.getNormalLogger().info(
										"TENE_marine queryalarm() -> return..." + tmpAlm.getEvtSerialNum());
								return;
							}
						}
						// parseAlarmParam runs before the alarm joins the list, and the parameter
						// string is set afterwards only for NSCMD_ALM_GET_CUR_NEW.
						TEAlarm.parseAlarmParam(alarm, neID);
						if (operation.getName().equals("NSCMD_ALM_GET_CUR_NEW")) {
							alarm.setAlmEventParamStr(almEventParamStr);
						}
						alarmList.add(alarm);
					}
				}
			}
		}
		TELogFactory.getNormalLogger().info("TENE_marine queryalarm() --- alarm list size-> " + alarmList.size());
	}

	/**
	 * <p>
	 * query port index;
	 * </p>
	 */
	public void queryPortIndex() {
		// Clear NE current port ID index cache
		TEConfigurationDataMgr.getInstance().removePortIndex(neID);

		Operation oper = null;
		ArrayList operationList = new ArrayList();
		try {
			// The port index cache for this NE has already been removed, so a missing template
			// here leaves it empty.
			oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ION_LIM_GET_TE_BOARDPORT");
			if (null == oper) {
				return;
			}
			operationList.add(oper);

			oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ION_NBASE_GET_NODE_ID");
			operationList.add(oper);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENE_MARINE.queryPortIndex() fail!", e);
		}
		// Both queries go in one batch; a nonzero code returns with the cache empty and the node
		// ID unchanged.
		OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
		if (result.retCode != 0) {
			return;
		}

		long indexID;
		int slotid = 1;
		int portid = -1;
		int signalType = -1;
		TEPortIndex portIndex = null;
		int linkLevel = -1;
		oper = (Operation) operationList.get(0);
		Output[] outputArr = oper.getOutput();
		int len = outputArr.length;
		// Each output with fault code "0" becomes a TEPortIndex cached under its index; all five
		// parts must parse as numbers.
		for (int j = 0; j < len; j++) {
			Output output = outputArr[j];
			if (output.getFault()[0].getCode().equals("0")) {
				indexID = Long.parseLong(output.getPartValue("index"));
				slotid = Integer.parseInt(output.getPartValue("slotid"));
				portid = Integer.parseInt(output.getPartValue("port"));
				signalType = Integer.parseInt(output.getPartValue("signaltype"));
				linkLevel = Integer.parseInt(output.getPartValue("linklevel"));
				portIndex = new TEPortIndex(indexID, slotid, portid, signalType, linkLevel);
				// Add the port ID information to the cache
				TEConfigurationDataMgr.getInstance().addPortIndex(neID, indexID, portIndex);
			}
		}
		// The node ID is read from the first output of the second operation only.
		oper = (Operation) operationList.get(1);
		Output output = oper.getOutput(0);
		if (output.getFault(0).getCode().equals("0")) {
			setNodeID(output.getPartValue("nodeID"));
		}
	}

	/**
	 * Analyzes the alarm and return the analyze result.
	 * 
	 * @param slotID
	 *            the slot ID. The value must be equal or large than -1.
	 *            <p>
	 *            If it is -1, gets the alarm analyze result on NE level.
	 *            </p>
	 *            <p>
	 *            Otherwise, gets the alarm analyze result of the alarms on the slot.
	 *            </p>
	 * @return the alarm analyze result. Returns null if there is no alarm list
	 */
	public TENEAlarmAnalyse alarmAnalyse(int slotID) {
		// Returns null only when there is no alarm list. Slot -1 analyses every alarm, any other
		// slot only alarms whose slot matches, and a slot with no alarms gives zero counts with
		// top level 0.
		Vector alarmList = getAlarmList();
		if (alarmList == null) {
			return null;
		}
		TENEAlarmAnalyse almAnalyse = null;
		if (slotID == -1) {
			almAnalyse = almAnalyse(alarmList);
		} else {
			Vector slotAlmList = new Vector();
			int size = alarmList.size();
			for (int i = 0; i < size; i++) {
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
	 * Obtain alarm analysis results
	 * 
	 * @param alarmList
	 *            Alarm list
	 * @return TENEAlarmAnalyse object
	 */
	public TENEAlarmAnalyse almAnalyse(Vector alarmList) {
		// Counts alarms at levels 1 to 4; any other level is logged and not counted.
		TENEAlarmAnalyse almAnalyse = new TENEAlarmAnalyse();
		int exigenceAlmCount = 0;
		int primaryAlmCount = 0;
		int secondaryAlmCount = 0;
		int promptAlmCount = 0;
		int topAlmLevel = -1;
		int size = alarmList.size();
		TEAlarm tempAlm = null;
		for (int i = 0; i < size; i++) {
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
				// Log unexpected alarm levels returned by the NE.
				TELogFactory.getNormalLogger().info(
						"TENE_MARINE.almAnalyse() alarm level:" + tempAlm.getAlarmLevel() + " not in case!");
				break;
			}
		}
		// The top level is the lowest level number that has at least one alarm: counts 0, 2, 5, 0
		// give top level 2, and no counted alarm gives 0.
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
	 * Obtains the history alarm list.
	 * 
	 * @return the history alarm list, or null in integration status.
	 */
	public Vector getHistoryAlarmList() {
		// Integration status has no history list, so null is returned there.
		if (isInterrationStatus()) {
			return null;
		}
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		return neImplInterface.getHistoryAlarmList();
	}

	/**
	 * Queries the history alarms and stores them in the history alarm list.
	 */
	public void queryHistoryAlarm() {
		Vector historyAlarmList = getHistoryAlarmList();
		// The history list is cleared before querying, so a failed query leaves it empty.
		if (historyAlarmList != null && !historyAlarmList.isEmpty()) {
			historyAlarmList.clear();
		}
		Operation oper = null;
		ArrayList operationList = new ArrayList();

		try {
			// Three history variants are batched, each with its slotID, eventTag and objType
			// inputs set to "0" where present.
			oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_HIS");
			if (null != oper) {
				setOperationInput(oper);
				operationList.add(oper.clone());
			}

			oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_HISDATA_EXT");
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
			TELogFactory.getNormalLogger().error("TENE_MARINE.queryHistoryAlarm() fail!", e);
		}
		OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
		// If the query fails, return
		if (result.retCode != 0) {
			return;
		}

		/* Alarm fields */
		int evtSerialNum = -1;
		// As in queryAlarm, a field that an output leaves out keeps the previous output's value,
		// apart from the defaults reset inside the part loop below.
		int eqType = 1;
		int alarmID = -1;
		String alarmName = "";
		int alarmType = -1;
		int alarmLevel = -1;
		int shelf = neID;
		int slotID = -1;
		String bdName = "";
		int bdType = -1;
		int port = 0;
		String portName = "";
		int path = 0;
		int fucBlock = FB_OTHER;
		String fbName = "";
		Calendar startTime = null;
		Calendar endTime = null;
		String almDetail = "";
		String almEventParamStr = "";
		String almReasion = "";
		int eventStatus = -1;

		/* Used to parse alarm parameters */
		TEAlarmData almData = null;
		TEAlarmKey alarmKey = null;

		int paraLen = 0;
		int appendLen = 0;
		String objType = "";
		TEPfmMonObjID monObj = null;
		TEAlmObjTypeData almObjTypeObj = null;
		boolean isLongParam = false;
		Map<String, String> valueMap = new HashMap<String, String>();
		int size = operationList.size();
		for (int i = 0; i < size; i++) {
			Operation operation = ((Operation) operationList.get(i));
			Output[] outputArr = operation.getOutput();
			int len = outputArr.length;
			for (int j = 0; j < len; j++) {
				Output output = outputArr[j];
				// monObj is reset for every output, so an object parsed for one alarm is not
				// reused for the next.
				monObj = null;
				if (output.getFault()[0].getCode().equals("0")) {
					Part[] partArr = output.getPart();
					int[] almEventParam = new int[5];

					valueMap.clear();
					int len2 = partArr.length;
					for (int k = 0; k < len2; k++) {
						// These defaults are reset inside the part loop, so they take effect for
						// each output that has at least one part.
						eqType = 1;
						shelf = neID;
						bdType = -1;
						bdName = "";
						portName = "";
						fucBlock = FB_OTHER;
						Part part = partArr[k];
						String name = part.getName();
						String Value = part.getValue();
						valueMap.put(name, Value);
					}
					String value = valueMap.get("evtSerialNum");
					if (null != value) {
						evtSerialNum = Integer.valueOf(value);
					}
					value = valueMap.get("slotID");
					if (null != value) {
						slotID = Integer.valueOf(value);
					}
					value = valueMap.get("portID");
					if (null != value) {
						port = Integer.valueOf(value);
					}
					value = valueMap.get("eventTag");
					if (null != value) {
						alarmID = Integer.valueOf(value);
					}
					value = valueMap.get("eventLevel");
					if (null != value) {
						alarmLevel = Integer.valueOf(value);
					}
					value = valueMap.get("eventStatus");
					if (null != value) {
						eventStatus = Integer.valueOf(value);
					}
					value = valueMap.get("startTime");
					if (null != value) {
						startTime = TEDateUtils.byteStrToCalendar(value);
					}
					// History alarms also carry an end time, passed to the longer TEAlarm
					// constructor below.
					value = valueMap.get("endTime");
					if (null != value) {
						endTime = TEDateUtils.byteStrToCalendar(value);
					}
					value = valueMap.get("eventParam1");
					if (null != value) {
						almEventParam[0] = Integer.parseInt(value);
					}
					value = valueMap.get("eventParam2");
					if (null != value) {
						almEventParam[1] = Integer.parseInt(value);
					}
					value = valueMap.get("eventParam3");
					if (null != value) {
						almEventParam[2] = Integer.parseInt(value);
					}
					value = valueMap.get("eventParam4");
					if (null != value) {
						almEventParam[3] = Integer.parseInt(value);
					}
					value = valueMap.get("eventParam5");
					if (null != value) {
						almEventParam[4] = Integer.parseInt(value);
					}
					value = valueMap.get("obligate");
					if (null != value) {
						if (!"FF".equals(value)) {
							byte[] bValue = value.getBytes();
							byte[] tmp = new byte[2];
							if (bValue.length >= 2 * almEventParam.length) {
								int n = almEventParam.length;
								for (int m = 0; m < n; m++) {
									// Parse the five alarm parameters, 2 bytes each
									System.arraycopy(bValue, 2 * m, tmp, 0, 2);
									almEventParam[m] = IOStreamConvertor.readPositiveShort(tmp, 0);
								}
							}
						}
					}
					value = valueMap.get("paraLen");
					if (null != value) {
						paraLen = Integer.valueOf(value);
					}
					value = valueMap.get("appendLen");
					if (null != value) {
						appendLen = Integer.valueOf(value);
					}
					value = valueMap.get("objtype");
					if (null != value) {
						objType = value;
						almObjTypeObj = getObjTypeMgr().getAlmObjTypeData(Integer.parseInt(objType));
					}
					value = valueMap.get("textPara");
					if (null != value) {
						// The WEX history variant splits textPara the same way as the
						// current-alarm WEX variant: paraLen * 2 characters are skipped, then
						// appendLen 2-byte groups are read.
						if (operation.getName().equals("NSCMD_ALM_GET_HISDATA_EXT_WEX")) {
							isLongParam = true;
							almEventParam = new int[appendLen];
							if (appendLen > 0) {
								String paraValue = value.substring(paraLen * 2, value.length());
								byte[] objByte = paraValue.getBytes();
								for (int n = 0; n < appendLen; n++) {
									byte[] temp = new byte[2];
									System.arraycopy(objByte, 2 * n, temp, 0, 2);
									almEventParam[n] = IOStreamConvertor.readPositiveShort(temp, 0);
								}
							}
							if (objType.equals("20")) {
								monObj = new TEPfmMonObjID();
								slotID = monObj.getSlotID();
							}
							// Parse the monitored object from textPara
							byte[] objByte = value.getBytes();
							if (almObjTypeObj != null) {
								monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
								slotID = monObj.getSlotID();
							}
						} else {
							almEventParamStr = TEParseAlarmParam.getAlarmParamValue(alarmID, value);
						}
					}
					// A parsed monitored object supplies slot, port and path directly through its
					// fields.
					if (monObj != null) {
						slotID = monObj.m_usSlotID;
						port = monObj.m_usPortID;
						path = monObj.m_usPathID;
					}
					// Only the WEX variant with object type 20 is moved to the SCC slot here.
					if (operation.getName().equals("NSCMD_ALM_GET_HISDATA_EXT_WEX") && objType.equals("20")) {
						slotID = getSCCSlot();
						// Host alarm corresponds to the other FuncBlock type.
						fucBlock = FB_OTHER;
					}
					// Unlike queryAlarm, an alarm whose slot has no board is kept, with board type
					// -1 from the reset defaults.
					TEBoard board = getBoard(slotID);
					if (null != board) {
						bdType = board.getBoardType();
					}
					// Port number
					if (operation.getName().equals("NSCMD_ALM_GET_HIS")) {
						// For NSCMD_ALM_GET_HIS the port is the first parameter, and the path is
						// the second parameter times 256 plus the third.
						port = almEventParam[0];
						// path from the second and third event parameters
						path = (almEventParam[1] * 256) + (almEventParam[2]);
					} else if (operation.getName().equals("NSCMD_ALM_GET_HISDATA_EXT_WEX") && monObj != null) {
						port = monObj.getPortID();
						path = monObj.getPathID();
					}
					// Location of the alarm FuncBlock
					AlmFBKeyType key = new AlmFBKeyType(alarmID, bdType, port, path);
					if (TEAlarmDataMgr.getInstance().getAlarmMap().containsKey(key)) {
						fucBlock = TEAlarmAdapterCache.getInstatce().getAlarmFbType(neID, slotID, key);
					}
					// Port, path and block are normalised by the same rules as in queryAlarm.
					if (objType.equals("20")) {
						port = -1;
						path = -1;
						portName = "";
						fucBlock = FB_OTHER;
					} else if (fucBlock == FB_PANEL || fucBlock == FB_OTHER || fucBlock == -1) {
						port = 0;
						path = 0;
						portName = "";
					} else {
						if (port == NO_PORT_FLAG) {
							port = 0;
							path = 0;
							portName = "";
							fucBlock = FB_OTHER;
						}
					}
					// Alarm data lookup
					alarmKey = new TEAlarmKey(eqType, alarmID);
					almData = (TEAlarmData) getAlmDataMap().get(alarmKey);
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
							slotID, bdType, bdName, port, portName, path, fucBlock, fbName, eventStatus, startTime,
							endTime, almDetail, almReasion, almEventParam);
					alarm.setIsLongParam(isLongParam);
					// A duplicate serial number ends the method as in queryAlarm; the parameter
					// string is attached only for NSCMD_ALM_GET_HISDATA_EXT.
					if (-1 != alarm.getEvtSerialNum()) {
						TEAlarm tmpAlm = null;
						int size2 = historyAlarmList.size();
						for (int n = 0; n < size2; n++) {
							tmpAlm = (TEAlarm) historyAlarmList.get(n);
							if (tmpAlm.getEvtSerialNum() == alarm.getEvtSerialNum()) {
								return;
							}
						}
						TEAlarm.parseAlarmParam(alarm, neID);
						if (operation.getName().equals("NSCMD_ALM_GET_HISDATA_EXT")) {
							alarm.setAlmEventParamStr(almEventParamStr);
						}
						historyAlarmList.add(alarm);
					}
				}
			}
		}
	}

	/**
	 * Gets the alarm list.
	 * <p>
	 * Warning: the vector is not clone and return the original, please be careful for use and change the vector.
	 * </p>
	 * 
	 * @return the alarm list. The type of the object in the list is TEAlarm
	 */
	@Override
	public Vector getAlarmList() {
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		return neImplInterface.getAlarmList();
	}

	/**
	 * Obtain the board list.
	 * 
	 * @return the board list. The type of the object in the list is TEBoard
	 */
	@Override
	public synchronized Vector getBoardList() {
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		return neImplInterface.getBoardList();
	}

	/**
	 * Obtain the physical board list.
	 * 
	 * @return the physical board list. The type of the object in the list is TEBoard
	 */
	@Override
	public synchronized Vector getPhyBoardList() {
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		return neImplInterface.getPhyBoardList();
	}

	/**
	 * Obtain the cloned board list.
	 * 
	 * @return cloned board list. The type of the object in the list is TEBoard
	 */
	@Override
	public synchronized Vector getClonedBoardList() {
		// Each board is cloned, so changes to the returned boards do not reach the cache.
		Vector boardList = getBoardList();
		Vector clonedBoardList = new Vector();
		for (int i = 0; i < boardList.size(); i++) {
			clonedBoardList.add(((TEBoard) boardList.get(i)).clone());
		}
		return clonedBoardList;
	}

	/**
	 * Set the board list.
	 * 
	 * @param newBoardList
	 */
	public synchronized void setBoardList(Vector newBoardList) {
		// queryBoard replaces the whole list through this setter after sorting the new boards.
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		neImplInterface.setBoardList(newBoardList);
	}

	/**
	 * Obtain the cloned physical board list.
	 * 
	 * @return cloned physical board list. The type of the object in the list is TEBoard
	 */
	public synchronized Vector getClonedPhyBoardList() {
		Vector phyBoardList = getPhyBoardList();
		Vector clonedBoardList = new Vector();
		for (int i = 0; i < phyBoardList.size(); i++) {
			clonedBoardList.add(((TEBoard) phyBoardList.get(i)).clone());
		}
		return clonedBoardList;
	}

	/**
	 * Set the physical board list.
	 * 
	 * @param newBoardList
	 *            phyBoardList
	 */
	public synchronized void setPhyBoardList(Vector newBoardList) {
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		neImplInterface.setPhyBoardList(newBoardList);
	}

	/**
	 * Set the top alarm level in data cache.
	 * 
	 * @param almLevel
	 *            alarm level
	 */
	public void setCurTopLevelAlm(int almLevel) {
		// Nothing happens when no analysis object is stored.
		if (getAlarmAnalyse() != null) {
			getAlarmAnalyse().setTopAlmLevel(almLevel);
		}
	}

	/**
	 * Obtain the top alarm level of the board.
	 * <p>
	 * If the log status is 1, call alarmAnalyse(slotID) and return the top alarm level; otherwise, or if there is no
	 * alarm analyse result, return -1.
	 * </p>
	 * 
	 * @param slotID
	 *            the slot ID
	 * @return the top alarm level
	 */
	public int getCurTopLevelAlm(int slotID) {
		// Besides returning the level, this replaces the stored alarm analysis with the result for
		// slotID, the same object that afterLogoutNE resets. A log status other than 1 returns -1
		// and changes nothing.
		if (getLogStatus() == 1) {
			setAlarmAnalyse(alarmAnalyse(slotID));
			if (getAlarmAnalyse() != null) {
				return getAlarmAnalyse().getTopAlmLevel();
			}
		}
		return -1;
	}

	/**
	 * Clear the alarm.
	 * 
	 * @param evtSerialNums
	 *            event serial numbers
	 * @return array. Return value array[0] == 0 for deletion; Otherwise, deletion fails Return value array[1] ... [n]
	 *         corresponding to each evtseralnum, value 0 is deleted successfully, otherwise, the deletion fails.
	 */
	public int[] deleteAlm(int[] evtSerialNums) {
		TELogFactory.getInterfaceLogger().info(
				"delete alarm! neid=" + neID + "evtSerialNum=" + Arrays.toString(evtSerialNums));

		// retCode[0] == 0 ? "success" : "failed"
		int retCode[] = new int[evtSerialNums.length + 1];
		// Index 0 holds the overall result and index i + 1 the result for evtSerialNums[i].
		// Operations are built in order, so operation i carries serial i and fills slot i + 1.
		retCode[0] = 0;

		Operation oper = null;
		ArrayList operationList = new ArrayList();

		try {
			for (int i = 0; i < evtSerialNums.length; i++) {
				// One delete operation is built per serial number, in input order; a failure
				// creating a template jumps to the catch, which reports overall result 2.
				oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_DEL_CUR_EVENT");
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
			// Any other nonzero batch code returns overall result 2 with every entry still 0 and
			// the cached alarms untouched.
			if (result.retCode != 0 && result.retCode != 38152) { // 38152 counts as deleted
				retCode[0] = 2;
				return retCode;
			}

			// delete alarm from alarm list
			Vector alarmList = getAlarmList();
			int size = operationList.size();
			for (int i = 0; i < size; i++) {
				Operation operation = ((Operation) operationList.get(i));
				Output[] outputArr = operation.getOutput();
				Input input = operation.getInput();
				// The serial number is read back from the operation's own input, so each removal
				// matches the value that was sent.
				int evtSerialNum = Integer.parseInt(input.getPart("evtSerialNum").getValue());
				int len = outputArr.length;
				for (int j = 0; j < len; j++) {
					Output output = outputArr[j];
					Fault[] faultArr = output.getFault();
					int len2 = faultArr.length;
					for (int k = 0; k < len2; k++) {
						Fault fault = faultArr[k];
						// Every fault of every output overwrites the entry, so the last fault
						// decides. Serials 7 and 9 answered with 0 and 5 give {0, 0, 5}, and only
						// alarm 7 leaves the cache; entry 0 stays 0 even when single deletions
						// fail.
						retCode[i + 1] = Integer.valueOf(fault.getCode());
						if (retCode[i + 1] == 0 || retCode[i + 1] == 38152) {
							if (alarmList != null) {
								if (retCode[i + 1] == 38152) {
									retCode[i + 1] = 0;
								}
								// Scanning from the end removes the last matching alarm in the
								// list and stops there.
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
			}
			return retCode;
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("delete alarm " + Arrays.toString(evtSerialNums) + "failed");
			// Any exception, such as a non-numeric fault code, gives overall result 2; entries
			// already filled keep their values.
			retCode[0] = 2;
			return retCode;
		}
	}

	/**
	 * <p>
	 * Determine whether a board exists in the slot.
	 * </p>
	 * 
	 * @param slotID
	 * @return
	 */
	private boolean isThisSlotAlm(int slotID) {
		// Linear scan of the cached boards that returns true at the first board in slotID.
		TEBoard board = null;
		Vector boardList = this.getBoardList();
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
	 * <p>
	 * Delete alarms based on the board number and port number.
	 * </p>
	 * 
	 * @param slotID
	 * @param portID
	 */
	@Override
	public void removeAlarm(int slotID, int portID) {
		TEAlarm alarm;
		Vector alarmList = this.getAlarmList();
		// Indexes run from the end, so removing an entry does not shift entries not yet checked. A
		// portID of 0 removes every alarm in the slot; any other value removes only alarms on that
		// port.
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

	/**
	 * Periodic board refresh. Catching every exception keeps a failing query from ending the
	 * java.util.Timer thread, since an uncaught exception there would stop all later runs.
	 */
	public class BoardTimerTask extends TimerTask {
		@Override
		public void run() {
			try {
				queryBoard();
			} catch (Exception e) {
				TELogFactory.getNormalLogger().info("queryboard error.", e);
			}
		}
	}

	/**
	 * <p>
	 * Obtains the threshold data list.
	 * </p>
	 * 
	 * @return the threshold data list, or null in integration status.
	 */
	public Vector getCpThrshDataList() {
		if (this.isInterrationStatus()) {
			return null;
		}
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		return neImplInterface.getCpThrshDataList();
	}

	/**
	 * <p>
	 * Set the threshold.
	 * </p>
	 * 
	 * @param cpThrshDataList
	 */
	public void setCpThrshDataList(Vector cpThrshDataList) {
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		neImplInterface.setCpThrshDataList(cpThrshDataList);
	}

	/**
	 * Obtains the object type Management class.
	 * 
	 * @return the object type Management class. Null when status is integration status.
	 */
	public TEAlmObjTypeMgr getObjTypeMgr() {
		if (this.isInterrationStatus()) {
			return null;
		}
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		return neImplInterface.getObjTypeMgr();
	}

	/**
	 * Sets the alarm object type manager.
	 * 
	 * @param objTypeMgr
	 *            TEAlmObjTypeMgr
	 * */
	public void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr) {
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		neImplInterface.setObjTypeMgr(objTypeMgr);
	}

	/**
	 * Obtains the alarm data map.
	 * 
	 * @return the alarm data map
	 */
	public HashMap getAlmDataMap() {
		TENEImplInterface_MARINE neImplInterface = (TENEImplInterface_MARINE) getNeImplInterface();
		return neImplInterface.getAlmDataMap();
	}

	/**
	 * Obtains the interface of the NE.
	 * 
	 * @return the interface of the NE.
	 */
	@Override
	public TENEImplInterface getNeImplInterface() {
		// Returns the inherited field that the constructor filled; every accessor in this class
		// casts it to TENEImplInterface_MARINE.
		return neImplInterface;
	}

	/**
	 * Obtains the hash code for the NE.
	 */
	@Override
	public int hashCode() {
		// The NE ID serves as the hash, which agrees with equals, since equals compares only NE
		// IDs.
		return neID;
	}

	/**
	 * Compares the NE to other NE.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		// Any TENE with the same NE ID counts as equal, whatever its concrete class.
		if (!(obj instanceof TENE)) {
			return false;
		}
		TENE ne = (TENE) obj;
		if (neID == ne.getNEID()) {
			return true;
		}

		return false;
	}

}
