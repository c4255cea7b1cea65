/*
 * Queries the current Ethernet performance counters of one network element and builds a table with
 * one row per board port. getOperation builds one statistics command per RMON event ID and one
 * current-data command for the FEC event. handleMessage groups the successful replies into a map
 * keyed by slot and port and collects error codes that are not filtered out. createOutputData then
 * walks every board of the element, sorted, so ports with no reply still get a row filled with
 * placeholders. After the data rows it appends a row of errors and sets an overall result code.
 */
package com.huawei.nglct.nemgr.rtn.ethpfm;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nelist.model.performance.TERMONPfmObjSelect;
import com.huawei.nglct.nemgr.necommon.rmon.TERmonConstant;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * <p/>
 * 查询以太网性能Bean类<br>
 */
public class TEQueryEthPfmBean extends TENEExplorerBean {

	/**
	 * The per-event RMON statistics command; its replies carry the value in the "event" part.
	 */
	private static final String NSCMD_PM_GET_STATDATA = "NSCMD_PM_GET_STATDATA";

	/**
	 * The current-data command used for the FEC counter; its replies carry the value in "peValue".
	 */
	private static final String NSCMD_PER_GET_CURDATA_NEW = "NSCMD_PER_GET_CURDATA_NEW";

	private static final String PER_PERIOD = "1";

	/**
	 * 和命令返回参数相关
	 */
	TELParamMgr objTypeMgr = null;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
		    Datainterface inputData, Datainterface memeryData, String user,
		    String ipAddress) {
		// Set before delegating to the parent, which drives the query.
		objTypeMgr = new TELParamMgr(neid);
		return super.performBussinessProcess(neid, subFunc, inputData,
		        memeryData, user, ipAddress);
	}

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		Map<TEBoardPort, List<TEEvent>> resultMap = new HashMap<TEBoardPort, List<TEEvent>>();
		List<Integer> errorList = new ArrayList<Integer>();
		this.handleOperationList(operationList, resultMap, errorList);
		// Stored in the inherited outputData field rather than returned.
		outputData = createOutputData(resultMap, errorList);
	}

	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		// A single template is reused. Each loop pass overwrites "peid" and then adds a clone, so
		// each queued command keeps its own ID. Adding the template itself would leave every entry
		// with the last ID.
		Operation oper = TECreateObjectFactory.
				getOperation(neid, (NSCMD_PM_GET_STATDATA));
		setLPOperationFixParam(oper);

		List<Integer> queryPfmIDs = TEEthPfmUtils.getQueryRmonEventIDs();
		ArrayList operationList = new ArrayList(queryPfmIDs.size());
		int len = queryPfmIDs.size();
		for (int i = 0; i < len; i++) {
		    oper.getInput().setPartValue("peid",
			    String.valueOf(queryPfmIDs.get(i)));
		    operationList.add(oper.clone());
		}

		// Twelve statistics commands are queued first, then one current-data command per FEC ID,
		// with the period set to "1" and the same fixed object fields.
		oper = TECreateObjectFactory
			.getOperation(neid, NSCMD_PER_GET_CURDATA_NEW);
		oper.getInput().setPartValue("period", PER_PERIOD);
		setLPOperationFixParam(oper);

		queryPfmIDs = TEEthPfmUtils.getQueryPfmEventIDs();
		int len1 = queryPfmIDs.size();
		for (int i = 0; i < len1; i++) {
		    oper.getInput().setPartValue("peid",
			    String.valueOf(queryPfmIDs.get(i)));
		    operationList.add(oper.clone());
		}
		return operationList;
	}

	/**
	 * 设置定位业务固定字段
	 * @param oper
	 * @return
	 */
	private Operation setLPOperationFixParam(Operation oper) {
		// Writes the same fixed object fields into both command types. The return value is not
		// used by either caller.
		oper.getInput().setPartValue("reserve", "255");
		oper.getInput().setPartValue("objtype", "0");
		oper.getInput().setPartValue("paralen", "2");
		oper.getInput().setPartValue("objpara", "0000");
		return oper;
	}

	/**
	 * 获取操作列表返回值
	 * 
	 * @param operationList
	 * @param resultMap
	 * @param errorList
	 */
	public void handleOperationList(List<Operation> operationList,
		    Map<TEBoardPort, List<TEEvent>> resultMap, List<Integer> errorList) {
		Operation operation = null;
		Output output = null;
		TEBoardPort boardpfm = null;
		List<TEEvent> eventList = null;
		TEAlmObjTypeData almObjTypeObj = null;
		TEPfmMonObjID monObj = null;
		int len = operationList.size();
		for (int i = 0; i < len; i++) {
		    operation = operationList.get(i);
		    // Outputs are read from last to first. Only fault 0 counts as success; a nonzero code
		    // is recorded unless it is in the filter list, and the same code can be recorded more
		    // than once.
		    for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
				output = operation.getOutput(j);
				int code = Integer.parseInt(output.getFault(0).getCode());
				if (code != 0) {
				    /*
				     * 过滤错误码
				     */
				    if (!getFilterErrorCodeList().
				    		contains(Integer.valueOf(code))) {
						errorList.add(Integer.valueOf(code));
				    }
				} else {
					String objtype = output.getPartValue("objtype");
					String objparam = output.getPartValue("objpara");
					// The returned object type selects how objpara is parsed into a slot and port.
					// objpara is passed as the bytes of its text.
					almObjTypeObj = objTypeMgr.getAlmObjTypeData(
							Integer.valueOf(objtype));
					monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objparam.getBytes(), almObjTypeObj);
					String eventValue = "";
					  // The command name decides which reply part holds the value and how it is
					  // decoded.
					  if (operation.getName().equals(NSCMD_PER_GET_CURDATA_NEW)) {
						  eventValue = output.getPartValue("peValue");
						  eventValue = TEEthPfmUtils.convertPfmValue(eventValue);
					  } else {
						  eventValue = output.getPartValue("event");
						  eventValue = TEEthPfmUtils.convertRmonValue(eventValue);
					  }
					int eventID = Integer.parseInt(output.getPartValue("peid"));

					// Replies for the same slot and port land in the same list, because lookups
					// rely on TEBoardPort equality. The events for one port can therefore come
					// from several commands.
					boardpfm = new TEBoardPort(monObj.getSlotID(), monObj.getPortID());

					if (!resultMap.containsKey(boardpfm)) {
						eventList = new ArrayList<TEEvent>();
						resultMap.put(boardpfm, eventList);
					} else {
						eventList = resultMap.get(boardpfm);
					}
					eventList.add(new TEEvent(eventID, eventValue));
				}
		    }
		}
	}

	/**
	 * 创建待返回的datainterface
	 * 
	 * @param resultMap
	 * @param errorList
	 * @return
	 */
	public Datainterface createOutputData(
			Map<TEBoardPort, List<TEEvent>> resultMap, List<Integer> errorList) {
		TEBoard board = null;
		TEBoardPort boardpfm = null;
		List<TEEvent> eventList = null;
		List list = null;
		TERMONPfmObjSelect rmonpfm = null;
		RowParams row = null;

		Datainterface outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());

		// 设置表格内容
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		// Works on a cloned list, so sorting it leaves the element's own board list unchanged.
		Vector neBoardList = ne.getClonedBoardList();
		Collections.sort(neBoardList);
		List<TEBoardPort> existList = new ArrayList<TEBoardPort>();
		int len = neBoardList.size();
		for (int i = 0; i < len; i++) {
		    board = (TEBoard) neBoardList.get(i);
		    list = TERmonConstant.getInstance().getObjSelectData(neid,
			    board.getBoardType());
		    int objCount = list.size();
		    for (int j = 0; j < objCount; j++) {
				rmonpfm = (TERMONPfmObjSelect) list.get(j);

				boardpfm = new TEBoardPort(board.getSlotID(),
					rmonpfm.getPortId());
				/*
				 * 同一个端口的查询信息只需要呈现一个
				 */
				if (!existList.contains(boardpfm)) {
				    existList.add(boardpfm);

				    // This is null when the port had no successful reply; the formatters then
				    // return "/".
				    eventList = resultMap.get(boardpfm);
				    row = createRowParams(neid, boardpfm, eventList);
				    outputData.getBussinessParams().addRowParams(row);
				}

		    }
		}

		// 设置错误码
		int totalCode = 0;
		// totalCode is 0 when there are no errors. It is 1 when errors come with at least some
		// results and 2 when every reply failed or was filtered.
		if (!errorList.isEmpty()) {
		    if (resultMap.isEmpty()) {
				totalCode = 2;
		    } else {
				totalCode = 1;
		    }
		    // All errors go into one extra row after the data rows, one entry per code, each
		    // tagged with the element name.
		    RowParams errrowparams = new RowParams();
		    int errorCount = errorList.size();
		    for (int i = 0; i < errorCount; i++) {
				RowErrors rowError = new RowErrors();
				ErrorMessage errorMessage = new ErrorMessage();
				errorMessage.setErrorcode(String.valueOf(errorList.get(i)));
				errorMessage.setErrorinfo(TEErrorResourceUtil
					.getErrCodeResWithDot(errorList.get(i)));
				rowError.setErrorMessage(errorMessage);
				Param rowObj = new Param();
				rowObj.setName("nename");
				rowObj.setValue(ne.getNEName());
				rowError.addParam(rowObj);
				errrowparams.addRowErrors(rowError);
		    }
		    outputData.getBussinessParams().addRowParams(errrowparams);
		}
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
		        totalCode));
		return outputData;
	}

	/**
	 * 创建待返回RowParams
	 * 
	 * @param neid
	 * @param boardeth
	 * @param eventList
	 * @return
	 */
	private RowParams createRowParams(int neid, TEBoardPort boardeth,
		  List<TEEvent> eventList) {
		RowParams row;
		row = new RowParams();
		row.addParam("slotid",
			String.valueOf(boardeth.getSlotid()));
		// The board must exist in the configuration data for this slot, or the name lookup below
		// fails.
		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,
			boardeth.getSlotid());
		row.addParam("boardname", board.getBoardName());
		row.addParam("portid",
			String.valueOf(boardeth.getPortid()));
		boolean isIFBoard = TEConfigurationDataMgr.getInstance().isIFboard(
		        board.getBoardType());
		String portname = TEConfigurationDataMgr.getInstance()
			.getPortNameForPTN(neid, boardeth.getSlotid(),
			        board.getBoardType(), boardeth.getPortid());
		row.addParam("portname", portname);
		row.addParam("inoutbyte",
		        TEEthPfmUtils.getInOutBytes(eventList));
		row.addParam("inoutpack",
		        TEEthPfmUtils.getInOutPack(eventList));
		row.addParam("inoutrate",
		        TEEthPfmUtils.getInOutRate(eventList));
		row.addParam("inoututil",
		        TEEthPfmUtils.getInOutUtil(eventList));
		// IF boards show the FEC count with "-" for the frame counters; other boards show the
		// frame counters with "-" for FEC.
		if (isIFBoard) {
		    row.addParam("frameerror",
		            "-");
		    row.addParam("othererror",
		            "-");
		    row.addParam("fec", TEEthPfmUtils.getFec(eventList));
		} else {
		    row.addParam("frameerror",
		            TEEthPfmUtils.getFrameErrors(eventList));
		    row.addParam("othererror",
		            TEEthPfmUtils.getOtherErrors(eventList));
		    row.addParam("fec",
		            "-");
		}
		return row;
	}

	@Override
	public ArrayList getFilterErrorCodeList() {
		// A new list is built on each call, which means once for every failed output. Codes are
		// compared as boxed Integer values, so the int literals auto-box to match.
		ArrayList errorCodeList = new ArrayList();
		// 不作为查询错误上报的错误码
		errorCodeList.add(38748);
		errorCodeList.add(38662);
		errorCodeList.add(42297);
		errorCodeList.add(42310);
		errorCodeList.add(38433);
		errorCodeList.add(42309);
		errorCodeList.add(38671);
		errorCodeList.add(40004);
		errorCodeList.add(38777);
		errorCodeList.add(38722);
		errorCodeList.add(38737);
		errorCodeList.add(46577);
		errorCodeList.add(46587);
		errorCodeList.add(38410);
		errorCodeList.add(46578);
		errorCodeList.add(38429);

		return errorCodeList;
	}
}
