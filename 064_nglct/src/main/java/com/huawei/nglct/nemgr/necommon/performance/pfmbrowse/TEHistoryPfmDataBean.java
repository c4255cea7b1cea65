/*
 * Answers a history performance query for one network element. performBussinessProcess reads the
 * monitor object, period, type lists, time range and zero-data flag from the first input row into
 * a TEPfmMonObjID and a TEHisPfmFilter. queryHistoryPfmData then sends one history-data command
 * and decodes each returned Output into records in hisPfmList, optionally padded with zero-valued
 * counter records, sorted and turned into RowParams. The last output per user and NE is kept in a
 * static map, so a later request carrying "filename" can reformat it for export without querying
 * again.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TEPfmTimeMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.performance.BERConvertQValueClass;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is the Data Conversion class of History Performance Measurement
 * Data.<br>
 *
 * input: neID, slotID, fbType, portID, pathID, period, mainType, extType,
 * subType, beginTime, endTime, ZeroData
 *
 * output: pfmMonObj, peid, endTime, peName, period, peValue, validFlag
 *
 */
public class TEHistoryPfmDataBean implements TENEMgrInterface {

	/**
	 * The time out in second.
	 */
	protected int timeOut = 15;

	/**
	 * Time zone converter for the current NE, fetched on each business call; it turns the
	 * beginTime and endTime strings into UTC for the filter and formats each row's endTime.
	 */
	protected TimeZoneDateBean TimeProccessor = null;

	/**
	 * The command of NSCMD_PER_GET_HISDATA.
	 */
	protected int NSCMD_PER_GET_HISDATA = 26130;

	/**
	 * The resource util of this class.
	 */
	protected TEResourceUtil res = null;

	/**
	 * The history performance list.
	 */
	protected ArrayList<TEHisPfmRecord> hisPfmList = new ArrayList<TEHisPfmRecord>();

	/**
	 * Page parameter names read in performBussinessProcess: SORT_BY_COL carries the integer sort
	 * column and SORT_BY_PARAM the direction; only SORT_BY_DES, matched ignoring case, sorts
	 * descending, and any other value sorts ascending.
	 */
	protected static final String SORT_BY_COL = "sortParam";
	protected static final String SORT_BY_PARAM = "sortby";
	protected static final String SORT_BY_ASC = "asc";
	protected static final String SORT_BY_DES = "des";

	/**
	 * Sort state kept on the instance; it persists between calls unless the page params set it
	 * again.
	 */
	protected String sortby = SORT_BY_ASC;
	protected int sortCol = 1;

	/**
	 * Monitor objects and event IDs of the slot, loaded from the performance model after a
	 * successful command and handed to the filter; they are not reloaded when no model is found.
	 */
	protected ArrayList<TEPfmMonObjID> pfmMonObjIDs = new ArrayList<TEPfmMonObjID>();
	protected ArrayList<Integer> eventList = new ArrayList<Integer>();

	/**
	 * Request scope shared by the query helpers: neID is set from the call's NE id, slotID and
	 * period from the input row; getTimeList and addZeroDate read them.
	 */
	protected int neID = 0;
	protected int slotID = 0;
	protected int period = 1;

	/**
	 * The show-zero-data flag of this class.
	 */
	protected boolean ShowZeroData = false;

	/**
	 * Monitor object and filter built from the input row; both are replaced at the start of each
	 * business call so no criteria carry over.
	 */
	protected TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();
	protected TEHisPfmFilter filter = new TEHisPfmFilter();

	protected static Datainterface output = null;
	/**
	 * Holds the last query output under the key user + "|" + NE id; it is static, so all instances
	 * share it, and each new query replaces the entry that the export branch reads.
	 */
	private static final Map<String, Datainterface> outputCache = new ConcurrentHashMap<String, Datainterface>();
	/**
	 * Performance model of the queried slot, set in queryHistoryPfmData and used to derive FB
	 * types while decoding and padding records.
	 */
	private TEPerformModel model;

	/**
	 * Convert one group of output to input.
	 *
	 * @param neid
	 *            the NE ID.
	 * @param subFunc
	 *            the sub function.
	 * @param inputData
	 *            the input data.
	 * @param memeryData
	 *            the data of memory.
	 * @param user
	 *            the user.
	 * @param ipAddress
	 *            the ipAddress.
	 *  @return Datainterface  the output data.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
			String user, String ipAddress) {
		neID = neid;
		TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
		pfmmonobj = new TEPfmMonObjID();
		filter = new TEHisPfmFilter(); // filter each call
		RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
		// Builds the path of the language-specific string resource, ending in
		// stringsource_<language>.ini, whose entries label periods, validity and the board in log
		// text.
		StringBuffer filePath = new StringBuffer(36);
		filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
				.append("performance").append(File.separator).append("stringsource_")
				.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		res = TEGetFilePath.getResource(neid, filePath);

		// When the first input row carries "filename", no NE query is sent; the rows of the
		// previous query's output by the same user on the same NE are reformatted in place for
		// export and returned. Nothing is cached if no query has run.
		if (null != rowParams[0].getParam("filename")) {
			Datainterface output = outputCache.get(user + "|" + neid);
			// With no earlier query for this user and NE, an error message with code 2 is returned
			// and no rows.
			if (null == output) {
				output = new Datainterface();
				output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
				return output;
			}
			rowParams = output.getBussinessParams().getRowParams();
			int len = rowParams.length;
			for (int i = 0; i < len; i++) {
				// Period codes 1 and 2 become the localized minute and hour words with a trailing
				// space; other codes are left as they are.
				Param param = rowParams[i].getParam("period");
				String value = param.getValue();
				if ("1".equals(value)) {
					param.setValue(res.getString("minute") + " ");
				}
				if ("2".equals(value)) {
					param.setValue(res.getString("hour") + " ");
				}

				// Validity flag -1 shows as a dash, 0 and 1 as the localized invalid and valid
				// words.
				param = rowParams[i].getParam("validFlag");
				value = param.getValue();
				if ("-1".equals(value)) {
					param.setValue("- ");
				}
				if ("0".equals(value)) {
					param.setValue(res.getString("invalid") + " ");
				}
				if ("1".equals(value)) {
					param.setValue(res.getString("valid") + " ");
				}

				param = rowParams[i].getParam("peValue");
				value = param.getValue();
				int index = value.indexOf(".");
				// Pads values with fewer than two decimals, e.g. "2.5" (index 1, length 3) becomes
				// "2.50"; since both checks test the original value, at most one of them applies.
				if (index >= 0 && index > value.length() - 3) {
					param.setValue(value + "0");
				}
				// Cuts a value to two decimals, e.g. "3.14159" (index 1, length 7) becomes "3.14";
				// a value with no dot is left as it is.
				if (index >= 0 && value.length() - index > 3) {
					param.setValue(value.substring(0, index + 3));
				}
			}

			return output;
		}

		/*
		 * form the page params
		 */
		PageParams pageParams = inputData.getPageParams();
		// Sort settings come from page params; a non-numeric sortParam makes Integer.parseInt
		// throw NumberFormatException.
		int size = pageParams.getParamCount();
		for (int i = 0; i < size; i++) {
			if (pageParams.getParam(i).getName().equals(SORT_BY_PARAM)) {
				sortby = pageParams.getParam(i).getValue();
			} else if (pageParams.getParam(i).getName().equals(SORT_BY_COL)) {
				sortCol = Integer.parseInt(pageParams.getParam(i).getValue());
			}
		}

		RowParams[] rParams = inputData.getBussinessParams().getRowParams();

		// form parameter list
		int len = rParams[0].getParam().length;
		for (int j = 0; j < len; j++) {

			Param param = rParams[0].getParam()[j];
			String value = param.getValue();

			if (TEPfmUtility.validateParam(param, "neID")) {
				pfmmonobj.m_ulNEID = Integer.parseInt(value);
			} else if (TEPfmUtility.validateParam(param, "slotID")) {
				slotID = Integer.parseInt(value);
				pfmmonobj.m_usSlotID = slotID;
			} else if (TEPfmUtility.validateParam(param, "fbType")) {
				pfmmonobj.m_usFBType = Integer.parseInt(value);
			} else if (TEPfmUtility.validateParam(param, "portID")) {
				pfmmonobj.m_usPortID = Integer.parseInt(value);
			} else if (TEPfmUtility.validateParam(param, "pathID")) {
				pfmmonobj.m_usPathID = Integer.parseInt(value);
			} else if (TEPfmUtility.validateParam(param, "period")) {
				period = Integer.parseInt(value);
				filter.setPeriod(Integer.parseInt(value));
			} else if (TEPfmUtility.validateParam(param, "mainType")) {
				filter.setMainTypeList(value);
			} else if (TEPfmUtility.validateParam(param, "extType")) {
				filter.setExtTypeList(value);
			} else if (TEPfmUtility.validateParam(param, "subType")) {
				filter.setSubTypeList(value);
			} else if (TEPfmUtility.validateParam(param, "beginTime")) {
				filter.setStartTime(TimeProccessor.strToNewUTC(value));
			} else if (TEPfmUtility.validateParam(param, "endTime")) {
				filter.setEndTime(TimeProccessor.strToNewUTC(value));
			} else if (TEPfmUtility.validateParam(param, "ZeroData")) {
				// Zero-data padding is enabled by "true" in any letter case; it also raises the
				// command timeout to 30 seconds, and that value stays on the instance for later
				// calls.
				ShowZeroData = value.equalsIgnoreCase("true");
				if (ShowZeroData) {
					timeOut = 30;
				}
			}
		}
		// decPathID runs before the FB check, so the check below sees the adjusted path ID.
		pfmmonobj.decPathID();
		filter.setPfmmonobj(pfmmonobj);

		// A request with FB type, port and path all zero asks for the whole board, so the filter
		// is told not to match a functional block; any non-zero value switches FB matching on.
		if ((pfmmonobj.m_usFBType == 0) && (pfmmonobj.m_usPathID == 0) && (pfmmonobj.m_usPortID == 0)) {
			filter.setFb(false);
		} else {
			filter.setFb(true);
		}

		// The query takes the period stored in the filter rather than the period field.
		Datainterface output = queryHistoryPfmData(neid, filter.getPeriod(), pfmmonobj, filter);
		// Cached even when it carries an error message, so a later export returns whatever this
		// query produced.
		outputCache.put(user + "|" + neid, output);
		// isNeedOperationlog returns true here, so every query writes an operation log entry
		// unless a subclass overrides it.
		if (isNeedOperationlog()) {
			writeLog(neid, subFunc, inputData, user, ipAddress, output);
		}
		return output;
	}

	/**
	 * Query history performance data.
	 *
	 * @param neID
	 *            the NE ID.
	 * @param period
	 *            the period type.
	 * @param pfmmonobj
	 *            the lowest Pfm Monitor Object ID.
	 * @param filter
	 *            the filter of this class.
	 * @return the output data.
	 */
	public Datainterface queryHistoryPfmData(int neID, int period, TEPfmMonObjID pfmmonobj, TEHisPfmFilter filter) {
		// create operation list
		ArrayList<Operation> operationList = createQueryCurPfmDataRequest(period, pfmmonobj);

		Datainterface outputData = new Datainterface();
		// Sends the built operations with the instance timeOut (15 or 30 seconds). The reply is
		// decoded only when the return code is 0 and exactly one operation was built; a failed
		// build leaves the list empty and falls to the else branch.
		OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, timeOut);
		if (result.retCode == 0 && operationList.size() == 1) {
			// The model is looked up by the monitor object's NE and slot IDs from the input row,
			// not by the neID argument.
			model = TEPfmUtility.getPfmModel(pfmmonobj.m_ulNEID, pfmmonobj.m_usSlotID);
			if (model != null) {
				pfmMonObjIDs = model.getPfmMonObjIDList(pfmmonobj.m_usSlotID);
				this.eventList = model.getEventList();
			}

			boolean succ = false;

			// initialize output data
			outputData.setBussinessParams(new BussinessParams());
			Operation operation = (Operation) operationList.get(0);
			// An operation with no outputs counts as success with no rows.
			if (operation.getOutputCount() == 0) {
				succ = true;
			}

			// handle special string
			TEDataConverter.handleSpecialStr(operation);

			Output[] outputArr = operation.getOutput();
			// Each Output is either a data block, decoded and appended to hisPfmList, or an error
			// row added to the output as it is; succ is overwritten on every pass, so the final
			// code follows the last Output.
			for (int i = 0; i < outputArr.length; i++) {
				Output output = outputArr[i];
				RowParams errrowparams = new RowParams();
				if (TEPfmUtility.handleRowError(errrowparams, output, pfmmonobj)) {
					succ = true;
					ArrayList<TEHisPfmRecord> eventList = convertHisPfmDataFromNE(neID, output, filter);
					hisPfmList.addAll(eventList);
				} else {
					succ = false;
					outputData.getBussinessParams().addRowParams(errrowparams);
				}
			}

			// Direction 1 sorts descending, 0 ascending; the column index is passed unchanged in
			// both cases.
			TEHisPfmComparator pfmComparator = new TEHisPfmComparator();
			if (sortby.equalsIgnoreCase(SORT_BY_DES)) {
				pfmComparator.setSortBy(1);
				pfmComparator.setcolSort(sortCol);
			} else {
				pfmComparator.setSortBy(0);
				pfmComparator.setcolSort(sortCol);
			}

			// Padding happens before sorting so zero records are ordered with the real ones; the
			// event list is cloned, so addZeroDate gets a shallow copy rather than the list taken
			// from the model.
			if (ShowZeroData) {
				addZeroDate(hisPfmList, (ArrayList<Integer>) this.eventList.clone());
			}

			Collections.sort(hisPfmList, pfmComparator);
			RowParams[] rowparams = convertPfmDataToRowData(hisPfmList, TimeProccessor);
			for (int k = 0; k < rowparams.length; k++) {
				outputData.getBussinessParams().addRowParams(rowparams[k]);
			}

			// set return code
			outputData.setErrorMessage(new ErrorMessage());
			if (succ) {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
			}
		} else {
			// A failed or rejected command maps its return code straight to the error message,
			// with no business params.
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
		}
		return outputData;
	}

	/**
	 * Get the time list, sorted with the latest time first.<br>
	 * If the <b>hisPfmList</b> gives no time, the current monitor date will be
	 * added to the time list.
	 *
	 * @return the result list.
	 */
	protected ArrayList<Calendar> getTimeList() {
		Calendar tmpTime;
		ArrayList<Calendar> tmList = new ArrayList<Calendar>();
		// Collects each distinct endTime of the loaded records as a Calendar; duplicates are
		// dropped through Calendar.equals, and records without endTime are skipped.
		if (!hisPfmList.isEmpty()) {
			int size = hisPfmList.size();
			for (int i = 0; i < size; i++) {
				TEHisPfmRecord record = hisPfmList.get(i);
				if (null != record.endTime) {
					tmpTime = TEDateUtils.strToCalendar(record.endTime);

					if (!tmList.contains(tmpTime)) {
						tmList.add(tmpTime);
					}
				}
			}
		}

		// With no record times, the current monitor date for this NE and period is used; if that
		// is null too, the list stays empty.
		if (tmList.isEmpty()) {
			String endTime = TEPfmTimeMgr.getInstance().getCurMonDate(neID, period);
			if (null != endTime) {
				tmList.add(TEDateUtils.strToCalendar(endTime));
			}
		} else {
			// The comparator returns 1 when the first time is earlier, so the list runs newest
			// first, e.g. 10:30, 10:15, 10:00.
			Collections.sort(tmList, new Comparator<Object>() {

				@Override
				public int compare(Object o1, Object o2) {
					Calendar cal1 = (Calendar) o1;
					Calendar cal2 = (Calendar) o2;
					if (cal1.before(cal2)) {
						return 1;
					}

					if (cal1.after(cal2)) {
						return -1;
					}

					return 0;
				}
			});
		}

		return tmList;
	}

	/**
	 * Add zero data to the history performance list.
	 *
	 * @param hisPfmList
	 *            the input history performance list.
	 * @param eventList
	 *            the event id list.
	 */
	protected void addZeroDate(ArrayList<TEHisPfmRecord> hisPfmList, ArrayList<Integer> eventList) {
		// compute the time list
		ArrayList<Calendar> tmTmpList = TEDateUtils.computeZeroPeriod(getTimeList(), period);

		// For each event ID, builds zero-valued records at every computed period time and adds
		// those the filter accepts and hisPfmList does not already contain.
		int size = eventList.size();
		for (int i = 0; i < size; i++) {
			int peid = eventList.get(i).intValue();
			TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(neID, slotID, peid);
			if (null == event) {
				continue;
			}

			// Only counter events that are not CSES get zero records; unknown event IDs are
			// skipped.
			if (!(event.isCounter() && !event.isCSES())) {
				continue;
			}

			// One record object is reused for every monitor object and time, so each accepted one
			// is added as a clone; adding the record itself would leave every entry holding its
			// last values.
			TEHisPfmRecord record = new TEHisPfmRecord();
			record.period = period;
			record.peid = peid;
			record.peName = event.getPeName();
			record.peValue = 0;
			// Whole-board request: every monitor object of the slot whose own FB type equals the
			// one derived from the model for this event gets zero records. The model is looked up
			// by the neID and slotID fields.
			if (pfmmonobj.m_usFBType == 0 && pfmmonobj.m_usPortID == 0 && pfmmonobj.m_usPathID == 0
					&& TEPfmUtility.getPfmModel(this.neID, this.slotID) != null) {
				ArrayList<TEPfmMonObjID> pfmMonObjIDs = TEPfmUtility.getPfmModel(this.neID, this.slotID)
						.getPfmMonObjIDList(this.slotID);
				int size2 = pfmMonObjIDs.size();
				for (int j = 0; j < size2; j++) {
					TEPfmMonObjID monObjID = pfmMonObjIDs.get(j);
					// decPathID is applied to each monitor object before its FB type is derived,
					// matching the adjustment done on decoded records.
					monObjID.decPathID();
					int m_usFBType = TEPfmUtility.getFbTypeFromModel(model, monObjID.getPortID(), monObjID.getPathID(), record.peid, event);
					if (monObjID.m_usFBType == m_usFBType) {
						int size3 = tmTmpList.size();
						for (int k = 0; k < size3; k++) {
							record.pfmmonobj = (TEPfmMonObjID) monObjID.clone();
							record.endTime = TEDateUtils.calendarToStr(tmTmpList.get(k));
							if (this.filter.filter(event, record, pfmMonObjIDs, eventList)) {
								if (!hisPfmList.contains(record)) {
									hisPfmList.add((TEHisPfmRecord) record.clone());
								}
							}
						}
					}
				}
			} else {
				// Single-object request: zero records are made only for the requested monitor
				// object, and only when the event's derived FB type equals the requested one.
				int m_usFBType = TEPfmUtility.getFbTypeFromModel(model, pfmmonobj.getPortID(), pfmmonobj.getPathID(), record.peid, event);
				if (m_usFBType == pfmmonobj.m_usFBType) {
					int size3 = tmTmpList.size();
					for (int k = 0; k < size3; k++) {
						record.pfmmonobj = (TEPfmMonObjID) pfmmonobj.clone();
						record.endTime = TEDateUtils.calendarToStr(tmTmpList.get(k));
						if (this.filter.filter(event, record, this.pfmMonObjIDs, eventList)) {
							if (!hisPfmList.contains(record)) {
								hisPfmList.add((TEHisPfmRecord) record.clone());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Create the request of query history performance data.
	 *
	 * @param periodType
	 *            the period type.
	 * @param pfmmonobj
	 *            the lowest Pfm Monitor Object ID.
	 * @return the operation list.
	 */
	protected ArrayList<Operation> createQueryCurPfmDataRequest(final int periodType,
			final TEPfmMonObjID pfmmonobj) {
		// Returns an empty list, after logging the error, if the operation template cannot be
		// loaded or filled.
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		try {
			final Operation oper = TEPfmUtility.getOperation(neID, NSCMD_PER_GET_HISDATA);
			final Input input = oper.getInput();
			Part[] partArr = input.getPart();

			// Register range sent to the NE: 1 to 16 for period 1, otherwise 1 to 6.
			int regNums = 6;
			if (periodType == 1) {
				regNums = 16;
			}

			int len3 = partArr.length;
			// Fills the template's input parts by name, ignoring case; peid is always 0, and parts
			// with other names keep their template value.
			for (int k = 0; k < len3; k++) {
				if (partArr[k].getName().equalsIgnoreCase("slotID")) {
					partArr[k].setValue(String.valueOf(pfmmonobj.m_usSlotID));
				} else if (partArr[k].getName().equalsIgnoreCase("portID")) {
					partArr[k].setValue(String.valueOf(pfmmonobj.m_usPortID));
				} else if (partArr[k].getName().equalsIgnoreCase("pathID")) {
					int path = pfmmonobj.m_usPathID;
					// For FB type 92 the path ID goes through
					// TETimeSlotConvertUtil.revertSlotMode; convertHisPfmDataFromNE applies
					// convertSlotMode to reply paths for the same type.
					if (pfmmonobj.m_usFBType == 92) {
						path = TETimeSlotConvertUtil.revertSlotMode(pfmmonobj.m_usPathID);
					}
					partArr[k].setValue(String.valueOf(path));
				} else if (partArr[k].getName().equalsIgnoreCase("peid")) {
					partArr[k].setValue("0");
				} else if (partArr[k].getName().equalsIgnoreCase("period")) {
					partArr[k].setValue(String.valueOf(periodType));
				} else if (partArr[k].getName().equalsIgnoreCase("fromReg")) {
					partArr[k].setValue("1");
				} else if (partArr[k].getName().equalsIgnoreCase("toReg")) {
					partArr[k].setValue(String.valueOf(regNums));
				}
			}
			operationList.add(oper);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TEHistoryPfmDataBean.createQueryCurPfmDataRequest() fail!", e);
		}
		return operationList;
	}

	/**
	 * Convert history performance data from NE.
	 *
	 * @param neID
	 *            the NE ID.
	 * @param output
	 *            the returned result from NE.
	 * @param filter
	 *            the filter.
	 * @return the converted data list.
	 */
	protected ArrayList<TEHisPfmRecord> convertHisPfmDataFromNE(int neID, final Output output, TEHisPfmFilter filter) {
		ArrayList<TEHisPfmRecord> tempList = new ArrayList<TEHisPfmRecord>();
		Part[] partArr = output.getPart();
		byte[] bValue;
		byte[] bTmp;
		int nPos;
		int nParaSize;
		int nCount;
		TEHisPfmRecord record;
		String slotID = "";
		String period = "";
		Calendar startTime = null;
		int len2 = partArr.length;
		// The scalar parts slotID, period and startTime set state used by every later record part,
		// so they must come before the record parts in the Output.
		for (int k = 0; k < len2; k++) {
			if (TEPfmUtility.validatePart(partArr[k], "slotID")) {
				slotID = partArr[k].getValue();
				continue;
			}

			if (TEPfmUtility.validatePart(partArr[k], "period")) {
				period = partArr[k].getValue();
				continue;
			}

			// A missing, empty or -1 start time falls back to the current time. The period part
			// must come before it, since an empty period string makes Integer.parseInt throw.
			if (TEPfmUtility.validatePart(partArr[k], "startTime")) {
				if (null != partArr[k].getValue() && !"".equals(partArr[k].getValue())
						&& !"-1".equals(partArr[k].getValue())) {
					startTime = TEDateUtils.byteStrToCalendar(partArr[k].getValue());
				} else {
					startTime = Calendar.getInstance();
				}

				// The record end time is the start plus one period: 15 minutes for period 1, else
				// 24 hours, e.g. start 10:00 with period 1 gives 10:15.
				if (Integer.parseInt(period) == 1) {
					startTime.add(Calendar.MINUTE, 15);
				} else {
					startTime.add(Calendar.HOUR, 24);
				}
				continue;
			}

			if (TEPfmUtility.validatePart(partArr[k], "record")) {
				// The record value is a packed string of 18-byte entries: a 4-byte event ID at
				// offset 0, 2-byte port at 4, 4-byte path at 6 and 8-byte value at 10. A 40-byte
				// value yields entries at 0 and 18, and the last 4 bytes are not read.
				bValue = ((String) partArr[k].getValue()).getBytes();
				nParaSize = bValue.length;
				nPos = 0;
				nCount = 18;

				while (nPos + nCount <= nParaSize) {
					record = new TEHisPfmRecord();
					record.pfmmonobj.m_ulNEID = neID;
					record.pfmmonobj.m_usSlotID = (int) Integer.parseInt(slotID);
					record.period = (int) Integer.parseInt(period);
					record.endTime = TEDateUtils.calendarToStr(startTime);

					bTmp = new byte[4];
					System.arraycopy(bValue, nPos + 0, bTmp, 0, 4);
					int peid = (int) IOStreamConvertor.readPositiveInt(bTmp, 0);
					// The raw NE event ID is kept in nepeid because the value conversion below
					// needs it, while peid holds the mapped ID used for lookups and display.
					record.nepeid = peid;
					record.peid = TEPfmUtility.qx5Eid2PfmEid(record.pfmmonobj.m_ulNEID, record.pfmmonobj.m_usSlotID,
							peid);

					TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(record.pfmmonobj.m_ulNEID,
							record.pfmmonobj.m_usSlotID, record.peid);
					// Entries whose mapped event is unknown are skipped whole, advancing by the
					// entry size.
					if (null == event) {
						nPos += nCount;
						continue;
					}

					record.peName = event.getPeName();
					bTmp = new byte[2];
					System.arraycopy(bValue, nPos + 4, bTmp, 0, 2);
					record.pfmmonobj.m_usPortID = (int) IOStreamConvertor.readPositiveShort(bTmp, 0);

					bTmp = new byte[4];
					System.arraycopy(bValue, nPos + 6, bTmp, 0, 4);
					record.pfmmonobj.m_usPathID = (int) IOStreamConvertor.readPositiveInt(bTmp, 0);
					// The check uses the requested monitor object's FB type, since the decoded
					// record's FB type is only set further down.
					if (pfmmonobj.m_usFBType == 92) {
						record.pfmmonobj.m_usPathID = TETimeSlotConvertUtil.convertSlotMode(record.pfmmonobj.m_usPathID);
					}

					record.pfmmonobj.decPathID();

					bTmp = new byte[8];
					System.arraycopy(bValue, nPos + 10, bTmp, 0, 8);
					record.peValue = TEPfmUtility.qx5Value2PfmValue(record.pfmmonobj.m_ulNEID,
							record.pfmmonobj.m_usSlotID, IOStreamConvertor.readPositiveLong(bTmp, 0), record.nepeid);

					// fill FB data
					int m_usFBType = TEPfmUtility.getFbTypeFromModel(model, record.pfmmonobj.getPortID(),
							record.pfmmonobj.getPathID(), record.peid, event);
					record.pfmmonobj.m_usFBType = m_usFBType;

					if (filter.filter(event, record, pfmMonObjIDs, eventList)) {
						tempList.add(record);
					}

					nPos += nCount;
				}
			}
		}

		// Every kept record is logged at info level.
		int size = tempList.size();
		for (int i = 0; i < size; i++) {
			TELogFactory.getNormalLogger().info("History Performance Data:\n" + tempList.get(i).toString());
		}
		return tempList;
	}

	/**
	 * Convert the history performance to the row data.
	 *
	 * @param eventList
	 *            the input data list.
	 * @param TimeProccessor
	 *            the time proccessor.
	 * @return the row data.
	 */
	public static RowParams[] convertPfmDataToRowData(ArrayList<TEHisPfmRecord> eventList, TimeZoneDateBean TimeProccessor) {
		// Builds one row per record with the fixed names pfmMonObj, peid, peName, period, endTime,
		// peValue and validFlag. The event is looked up again by the record's NE, slot and peid
		// for its m_dUnit, so every record must map to a known event.
		RowParams[] rowparams = new RowParams[eventList.size()];
		for (int i = 0; i < eventList.size(); i++) {
			TEHisPfmRecord record = eventList.get(i);
			rowparams[i] = new RowParams();
			rowparams[i].addParam("pfmMonObj", record.pfmmonobj.toString());
			rowparams[i].addParam("peid", String.valueOf(record.peid));
			rowparams[i].addParam("peName", record.peName);
			rowparams[i].addParam("period", String.valueOf(record.period));
			// endTime is stored as a string, parsed back to a Calendar and formatted by the NE's
			// time zone converter.
			Calendar time = TEDateUtils.strToCalendar(record.endTime);
			rowparams[i].addParam("endTime", TimeProccessor.calendarToTime(time));
			rowparams[i]
					.addParam("peValue",
							BERConvertQValueClass.convertQValue(record.peid, record.peValue,
									TEPfmUtility.getPfmBsEvent(record.pfmmonobj.m_ulNEID, record.pfmmonobj.getSlotID(),
											record.peid).m_dUnit));
			rowparams[i].addParam("validFlag", String.valueOf(record.validFlag));
		}
		return rowparams;
	}

	/**
	 * Always returns true; performBussinessProcess checks it before writing the operation log.
	 */
	public boolean isNeedOperationlog() {
		return true;
	}

	public void writeLog(final int neid, SubFunc subfunc, final Datainterface inputData, String user, String ipAddress,
			Datainterface outputData) {
		final int hneid = neid;
		final Datainterface sinputData = inputData;
		(new TEWriteLogCommonImpl() {
			public String getOperationDescribtion() {
				return permanceToString(hneid, sinputData);
			}
		}).writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
	}

	/**
	 * set the Log String.
	 *
	 * @param neid
	 *            ne id.
	 * @param inputData
	 *            input data.
	 * @return result.
	 */

	protected String permanceToString(int neid, Datainterface inputData) {
		// Builds a description of the localized board word, the slot and the board type name, e.g.
		// slot 3 gives the board word, then "3-", then the type name. It needs res loaded by
		// performBussinessProcess and a slotID param in the first input row.
		TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
		StringBuffer strBuf = new StringBuffer();
		String boardString = res.getString("board");
		strBuf.append(boardString);
		RowParams[] rParams = inputData.getBussinessParams().getRowParams();
		int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
		strBuf.append(slotID).append('-').append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
		return strBuf.toString();
	}
}
