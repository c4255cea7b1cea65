/*
 * Queries alarm suppression states from a network element over the command channel and turns the
 * replies into output rows. performBussinessProcess reads the input slotID. A value of 0 queries
 * every board of the element in batches. Any other value queries the one monitored point described
 * by the first input row. Both paths fill the shared Operation template through setQXData and
 * clone it for each request. The reply is then converted, filtered against the known alarm table,
 * given its name and default state, and has its suppress flag inverted. The NE path also rebuilds
 * the shared maps of TEAlarmSuppressModel, and getSinleDetailInfo reads the flag and ne left by
 * the last call to build the log text.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 
 * 查询所有告警屏蔽类
 *
 */
public class TEQueryAlarmSuppress extends TECommonWriteLogBean {
	/**
	 * Timeout argument passed to every sendCommand call in this class.
	 */
	private static final int TIME_OUT = 60;
	/**
	 * Scratch holder for the slot of the board being queued in queryNeAlarmSuppress; it holds the
	 * last board's slot afterwards.
	 */
	private int slotID = -1;
	/**
	 * Holds the slotID input of the current request: 0 selects the whole-NE query, and any other
	 * value is both the board query selector and the slot shown in the log text.
	 */
	private int flag = -1;
	/**
	 * Monitored point parsed from the input on the board path; it stays null on the NE path.
	 */
	private TEAlarmMonObjID almmonobj = null;
	/**
	 * Equipment type used as the first half of every TEAlarmKey lookup into alarmList.
	 */
	private int eqType = 1;

	/**
	 * 内部已定义的两种状态值，部分和 全部达不到0和1的要求。
	 */
	private int noConsistent = -1;
	/**
	 * Set to the model singleton in handleNeMessage; its maps are cleared and refilled on every NE
	 * query.
	 */
	private TEAlarmSuppressModel tEAlarmSuppressModel = null;
	/**
	 * 命令
	 */
	private Operation oper = null;
	/**
	 * 网元数据
	 */
	private TENE ne = null;

	/**
	 * 日志
	 */
	private static Logger log = TELogFactory.getNormalLogger();

	/**
	 * Alarm definitions keyed by TEAlarmKey; a row whose alarm ID has no entry here is dropped
	 * from the output.
	 */
	private HashMap<?, ?> alarmList = TENEListConstant.getInstance().getAlmData();

	/**
	 * Loaded on each getSinleDetailInfo call from the language-specific fault resource file.
	 */
	private TEResourceUtil res = null;

	/**
	 * Row error code that marks a not-logged-in element; when it is found, the reply rows are
	 * discarded and only this code's message is returned.
	 */
	private static final String NE_NOT_LOGIN = "37926";

	/**
	 * 执行告警屏蔽查询的入口函数
	 */
	@Override
	public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
			final Datainterface inputData, final Datainterface memeryData, final String user, final String ipAddress) {
		// Any exception in this block, including a NumberFormatException from the input, is turned
		// into the error message for code 2.
		try {
			// 初始化参数
			this.neid = neid;
			subfunc = subFunc;
			this.inputData = inputData;
			outputData = new Datainterface();
			// ne can be null; queryNeAlarmSuppress and getSinleDetailInfo then treat the board
			// list as empty.
			ne = getNE(neid);
			// This template is reused by setQXData, so it must be loaded before any query is
			// built.
			oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_SURV");
			RowParams[] rParams = inputData.getBussinessParams().getRowParams();
			// Only the first input row is read; a missing or non-numeric slotID raises an
			// exception that the catch block handles.
			flag = Integer.parseInt(rParams[0].getParam("slotID").getValue());
			int result = 0;
			if (0 == flag) {
				operationList = queryNeAlarmSuppress();
				// An empty list means no board was found or no batch succeeded, so the call
				// reports success with no rows instead of going on to the conversion step.
				if (operationList.size() == 0) {
					
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
					// 记录操作日志
					if (isNeedOperationlog()) {
						writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
					}
					return outputData;
				}
			}
			else {
				// 查单板前先取监测对象
				almmonobj = getMonObj(inputData);
				// Unlike the NE path, which sends inside queryNeAlarmSuppress, the single board
				// request is sent just below, and its return code decides the next branch.
				operationList = queryBoardAlarmSuppress(almmonobj);

				// 发送消息给XY
				result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
			}

			
			// On the NE path result is never changed from 0, so handleNeMessage always runs; batch
			// failures show up only as missing rows.
			if (result == 0) {
				// 返回响应消息给北向
				if (0 == flag) {
					handleNeMessage(neid, operationList, subFunc);
				}
				else {
					handleBoardMessage(neid, operationList, subFunc, almmonobj);
				}
			}
			else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}

			// 记录操作日志
			if (isNeedOperationlog()) {
				writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
			}
		}

		catch (Exception e) {
			log.error("query alarm suppress fail!", e);
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
		}

		return outputData;
	}

	/**
	 * Parses the six integer fields of the monitored point from the first input row; any missing
	 * parameter throws, which the caller's catch handles.
	 */
	private TEAlarmMonObjID getMonObj(Datainterface inputData) {
		TEAlarmMonObjID almmonobj = new TEAlarmMonObjID();
		RowParams[] rParams = inputData.getBussinessParams().getRowParams();
		almmonobj.m_ulNEID = Integer.parseInt(rParams[0].getParam("neid").getValue());
		almmonobj.m_usSlotID = Integer.parseInt((rParams[0].getParam("slotID").getValue()));
		almmonobj.m_usFBType = Integer.parseInt(rParams[0].getParam("fbType").getValue());
		almmonobj.m_usOldFBType = Integer.parseInt(rParams[0].getParam("oldFbType").getValue());
		almmonobj.m_usPortID = Integer.parseInt(rParams[0].getParam("opticalID").getValue());
		almmonobj.m_usPathID = Integer.parseInt(rParams[0].getParam("pathID").getValue());

		return almmonobj;

	}

	/**
	 * 
	 * 查网元
	 */
	private ArrayList<Operation> queryNeAlarmSuppress() {
		// Boards are queued here and sent whenever 30 are pending. Only the operations of batches
		// that return 0 are copied into operationListResult, so a failed batch drops its boards
		// from the result. For example, 65 boards go out as 30, 30 and 5.
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		// 分批次发送，每次最多30条
		ArrayList<Operation> operationListResult = new ArrayList<Operation>();
		Vector<?> boardList = new Vector<Object>();

		Operation operation = null;

		if (null != ne) {
			boardList = ne.getBoardList();
		}

		int len = boardList.size();
		int result = 0;
		for (int i = 0; i < len; i++) {
			TEBoard board = (TEBoard) boardList.get(i);

			// 获取单板的slotID
			slotID = board.getSlotID();

			// Each board is queried with alarm ID, optical port and path all 0.
			operation = setQXData(slotID, 0, 0);
			operationList.add(operation);
			// 每次最多发送30条
			if (operationList.size() >= 30) {
				
				result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
				if(result == 0){
					operationListResult.addAll(operationList);
				}
				// A new list is started instead of clearing the old one, because addAll copied
				// only references that must stay intact.
				operationList = new ArrayList<Operation>();
			}
		}
		// Sends the remainder batch of fewer than 30 boards, if any.
		if(operationList.size() > 0){
			result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
			if(result == 0){
				operationListResult.addAll(operationList);
			}
		}
		
		return operationListResult;
	}

	/**
	 * 获取网元对象
	 * 
	 * @param neID
	 * @return
	 */
	private TENE getNE(final int neID) {
		return TENEListMgr.getInstance().getNE(neID);
	}

	/**
	 * 将单板查询参数赋给Operation，光口和通道固定为0
	 * 
	 * @param slotID
	 *            单板号
	 * @param opticalID
	 *            光口号
	 * @param pathID
	 *            通道号
	 * @return Operation
	 */
	private Operation setQXData(final int slotID, int opticalID, int pathID) {
		// Writes the slot and zeros into the shared template and returns a clone, so the clone
		// keeps this call's values while the next call overwrites the template. The opticalID and
		// pathID arguments are not read; the parts are always set to 0.
		Input input = oper.getInput();

		Part part = input.getPart("slotID");
		part.setValue(Integer.toString(slotID));

		part = input.getPart("alarmID");
		part.setValue(Integer.toString(0));

		part = input.getPart("opticalID");
		part.setValue(Integer.toString(0));

		part = input.getPart("pathID");
		part.setValue(Integer.toString(0));

		return (Operation) oper.clone();
	}

	/**
	 * Same as the overload above, but takes slot, port and path from the monitored point; the
	 * alarm ID is still 0.
	 */
	private Operation setQXData(TEAlarmMonObjID almmonobj) {
		Input input = oper.getInput();

		Part part = input.getPart("slotID");
		part.setValue(Integer.toString(almmonobj.m_usSlotID));

		part = input.getPart("alarmID");
		part.setValue(Integer.toString(0));

		part = input.getPart("opticalID");
		part.setValue(Integer.toString(almmonobj.m_usPortID));

		part = input.getPart("pathID");
		part.setValue(Integer.toString(almmonobj.m_usPathID));

		return (Operation) oper.clone();
	}

	/**
	 * 
	 * 查单板
	 */
	private ArrayList<Operation> queryBoardAlarmSuppress(TEAlarmMonObjID almmonobj) {
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		Operation operation = null;

		operation = setQXData(almmonobj);
		// The single request is cloned again through TENEExplorerBean before it is queued.
		operationList.add(TENEExplorerBean.cloneOperation(operation));

		return operationList;
	}

	/**
	 * 处理网元的XY响应消息
	 * 
	 * @param neid
	 *            网元ID
	 * @param operationList
	 *            网元的请求数据
	 * @param subfunc
	 *            子功能名称
	 */
	public void handleNeMessage(final int neid, final ArrayList<Operation> operationList, final SubFunc subfunc) {
		// Rebuilds outputData from the replies. It returns early with no rows, and it only clears
		// the model maps once rows are present.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
		BussinessParams bussinessParams = outputData.getBussinessParams();

		if (null == bussinessParams) {
			return;
		}

		if (0 == bussinessParams.getRowParamsCount()) {
			return;
		}

		RowParams rowparams = null;
		Param param = null;
		String defaultSuppressState = "";

		tEAlarmSuppressModel = TEAlarmSuppressModel.getInstance();
		HashMap<String, ArrayList<Integer>> alarmSlotMap = tEAlarmSuppressModel.getAlarmSlotMap();
		HashMap<String, TEAlarmSuppress> neAlarmSuppressMap = tEAlarmSuppressModel.getNeAlarmSuppressMap();

		// 网元未登录状态，则取XY命令字稍早放回的错误码
		if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
			rowparams = bussinessParams.getRowParams(bussinessParams.getRowParamsCount() - 1);
			RowErrors rowErrors = rowparams.getRowErrors(0);
			if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN)) {
				outputData = new Datainterface();
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
				return;
			}
		}

		// 举例：客户端请求包中有多个常规单板，但XY端认为是部分成功，导致上报码为1，客户端需把这个上报码转换为0（客户不增加上报码处理）
		if (1 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		}

		// 每次根据XY反馈的消息查询一次，就需要将之前的MAP表进行清理
		neAlarmSuppressMap.clear();
		alarmSlotMap.clear();

		// 遍历所有的出参
		for (int i = bussinessParams.getRowParamsCount() - 1; i >= 0; i--) {
			rowparams = bussinessParams.getRowParams(i);

			// 获取单板号
			param = Datainterface.getParam(rowparams.getParam(), "slotID");
			if (null == param) {
				outputData.getBussinessParams().removeRowParams(i);
				continue;
			}
			Integer slotID = Integer.valueOf(param.getValue());

			// 如果根据告警ID从map中没有查到相应的值，那么就清除相应的数据
			param = Datainterface.getParam(rowparams.getParam(), "alarmID");
			// Rows that reach this point are assumed to carry alarmID; a missing one would throw
			// here.
			Integer alarmID = Integer.valueOf(param.getValue());
			TEAlarmKey alarmKey = new TEAlarmKey(eqType, alarmID);
			TEAlarmData almData = (TEAlarmData) alarmList.get(alarmKey);
			if (null == almData) {
				outputData.getBussinessParams().removeRowParams(i);
				continue;
			}
			// 获取告警的默认屏蔽状态
			defaultSuppressState = String.valueOf(almData.getSuppressState());

			// 设置出参中告警ID对应的名称
			param = Datainterface.getParam(rowparams.getParam(), "alarmName");
			param.setValue(almData.getAeName());

			// 设置出参中的默认值
			param = Datainterface.getParam(rowparams.getParam(), "defaultSuppressState");
			param.setValue(defaultSuppressState);

			// Records every distinct slot reporting each alarm name, e.g. alarm A seen on slots 3,
			// 5, 3 gives [3, 5].
			ArrayList<Integer> slotIDList = alarmSlotMap.get(almData.getAeName());

			if (slotIDList == null) {
				slotIDList = new ArrayList<Integer>();
				slotIDList.add(slotID);
				alarmSlotMap.put(almData.getAeName(), slotIDList);
			}
			else {
				if(!slotIDList.contains(slotID)){
					slotIDList.add(slotID);
				}
			}
			// 记录每个告警的屏蔽状态，如果存在的话则还是使用原来的记录
			param = Datainterface.getParam(rowparams.getParam(), "suppressState");
			int suppressState = Integer.parseInt(param.getValue());
			TEAlarmSuppress alarmSuppressStatus = new TEAlarmSuppress(suppressState);

			// Keeps one row per alarm name. Because the walk is backwards, the highest-index row
			// survives and the lower-index duplicates are removed. If any duplicate's state
			// differs, the stored entry becomes noConsistent (-1). For example, states 1 and 0 for
			// the same alarm end as -1.
			TEAlarmSuppress tmp = neAlarmSuppressMap.get(almData.getAeName());
			if (tmp != null) {
				// 同一网元下重复的告警屏蔽状态不一致时，标记为不一致
				if (tmp.isSupp != alarmSuppressStatus.isSupp) {
					tmp.set(noConsistent);
				}
				// 去除重复的告警信息
				outputData.getBussinessParams().removeRowParams(i);
			}
			else {
				neAlarmSuppressMap.put(almData.getAeName(), (TEAlarmSuppress) alarmSuppressStatus.clone());
			}
		}

		// 查询结果中的告警屏蔽状态取反后返回前台
		for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
			rowparams = outputData.getBussinessParams().getRowParams(i);
			// 根据告警ID获取告警数据
			param = Datainterface.getParam(rowparams.getParam(), "alarmID");
			Integer alarmID = Integer.valueOf(param.getValue());

			TEAlarmKey alarmKey = new TEAlarmKey(eqType, alarmID);
			TEAlarmData almData = (TEAlarmData) alarmList.get(alarmKey);

			// Every remaining row passed the alarmList check above, so a map entry exists for its
			// name.
			TEAlarmSuppress tmp = neAlarmSuppressMap.get(almData.getAeName());

			// 设置出参中的值,取网元状态
			param = Datainterface.getParam(rowparams.getParam(), "suppressState");

			int suppressState = tmp.isSupp;
			if (suppressState == 0) {
				suppressState = 1;
			}
			else if (suppressState == 1) {
				suppressState = 0;
			}
			param.setValue(String.valueOf(suppressState));
		}
	}

	/**
	 * 处理单板的XY响应消息
	 * 
	 * @param neid
	 *            网元ID
	 * @param operationList
	 *            响应出参
	 * @param subfunc
	 *            子功能名称
	 * @param almmonobj
	 *            告警监测对象结构体对象
	 */
	public void handleBoardMessage(final int neid, final ArrayList<Operation> operationList, final SubFunc subfunc,
			TEAlarmMonObjID almmonobj) {
		RowParams rowparams = null;
		Param param = null;
		String defaultSuppressState = "";
		ArrayList<Integer> almMonObjIDs = null;
		// Unlike handleNeMessage, this method does not map overall code 1 to 0 and does not touch
		// the model maps.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
		if (null == outputData || null == outputData.getBussinessParams()) {
			return;
		}

		if (0 == outputData.getBussinessParams().getRowParamsCount()) {
			return;
		}

		BussinessParams bussinessParams = outputData.getBussinessParams();

		if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
			rowparams = bussinessParams.getRowParams(bussinessParams.getRowParamsCount() - 1);
			RowErrors rowErrors = rowparams.getRowErrors(0);
			if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN)) {
				outputData = new Datainterface();
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
				return;
			}
		}
		// 错误码不为0时，出参RowParams最后一行是一个空数据，ERRORMESSAGE的值是错误码，因此不参与循环
		int beginSize = 0;
		if (outputData.getErrorMessage().getErrorcode().equals("0")) {
			beginSize = outputData.getBussinessParams().getRowParamsCount() - 1;
		}
		else {
			beginSize = outputData.getBussinessParams().getRowParamsCount() - 2;
		}
		
		// 单板的告警屏蔽查询需要进行告警范围过滤，过滤后展示，查询结果找不到对应单板的就不显示
		// 1.从界面获取到查询单板监测点相关信息，通过监测点信息以及告警分区，获取到支持的告警ID范围
		// 根据slot号获取到单板类型，并通过单板类型和监测对象来查询单板支持的所有告警
		int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(almmonobj.m_ulNEID, almmonobj.m_usSlotID);
		if (0 == almmonobj.m_usFBType && 0 == almmonobj.m_usPortID && 0 == almmonobj.m_usPathID) {
			almMonObjIDs = TEAlarmDataMgr.getInstance().getSupportAlarmList(boardtype);
		}
		else { // 监测点信息不为0时，按功能模块查询
			TEAlmFBObj tEAlmFBObj = new TEAlmFBObj(almmonobj.m_usFBType, almmonobj.m_usPortID, almmonobj.m_usPathID);
			almMonObjIDs = TEAlarmDataMgr.getInstance().getSupportAlarmList(boardtype, tEAlmFBObj);
			
			// 同时根据新功能模块和旧功能模块获取告警列表
			tEAlmFBObj = new TEAlmFBObj(almmonobj.m_usOldFBType, almmonobj.m_usPortID, almmonobj.m_usPathID);
			ArrayList<Integer> tmpList = TEAlarmDataMgr.getInstance().getSupportAlarmList(boardtype, tEAlmFBObj);
			// The result is the union of the new and old function block lists. If the new lookup
			// gave null, the old list, which may also be null, is used alone.
			if(null != almMonObjIDs){
				if(null != tmpList && tmpList.size() > 0){
					almMonObjIDs.addAll(tmpList);
				}
			}else{
				almMonObjIDs = tmpList;
			}
		}
		// 2.遍历所有的出参
		for (int i = beginSize; i >= 0; i--) {
			rowparams = outputData.getBussinessParams().getRowParams(i);

			// 没有告警ID的出参直接清除
			param = Datainterface.getParam(rowparams.getParam(), "alarmID");
			if (null == param) {
				outputData.getBussinessParams().removeRowParams(i);
				continue;
			}
			int alarmID = Integer.parseInt(param.getValue());

			// A null support list lets every alarm through; see filterAlarm.
			boolean filterFlag = filterAlarm(alarmID, almMonObjIDs);
			// 过滤失败，则删除该条告警
			if (filterFlag == false) {
				outputData.getBussinessParams().removeRowParams(i);
				continue;
			}

			// 告警屏蔽状态取反
			param = Datainterface.getParam(rowparams.getParam(), "suppressState");

			// The state is inverted before the alarmList check, so a row removed below has already
			// been changed, but it is dropped anyway.
			String suppressState = param.getValue();
			if (suppressState.equals("0")) {
				suppressState = "1";
			}
			else if (suppressState.equals("1")) {
				suppressState = "0";
			}
			param.setValue(suppressState);

			// 如果根据告警ID从map中没有查到相应的值，那么就清除相应的数据
			TEAlarmKey alarmKey = new TEAlarmKey(eqType, alarmID);
			TEAlarmData almData = (TEAlarmData) alarmList.get(alarmKey);

			if (null == almData) {
				outputData.getBussinessParams().removeRowParams(i);
				continue;
			}
			defaultSuppressState = String.valueOf(almData.getSuppressState());

			// 设置出参中告警ID对应的名称
			param = Datainterface.getParam(rowparams.getParam(), "alarmName");
			param.setValue(almData.getAeName());
			// 设置出参中的默认值
			param = Datainterface.getParam(rowparams.getParam(), "defaultSuppressState");
			param.setValue(defaultSuppressState);
		}
	}

	/**
	 * 对告警进行过滤
	 * 
	 * @param alarmID
	 *            待过滤的告警ID
	 * @param almMonObjIDs
	 *            查询单板时，在数据库中查询到的告警
	 * @return 告警ID属于支持的告警或支持列表为空时返回true
	 */
	private boolean filterAlarm(int alarmID, ArrayList<?> almMonObjIDs) {
		// Linear search of the supported IDs. A null list accepts every alarm, while an empty list
		// rejects every alarm because the loop never sets the flag.
		boolean filterFlag = false;
		if (null == almMonObjIDs) {
			return true;
		}
		int almMonObjSize = almMonObjIDs.size();
		for (int j = 0; j < almMonObjSize; j++) {

			// 判断XY查询的告警ID是否属于该单板支持的告警ID，匹配不上则采用下一个告警ID进行匹配
			if (alarmID == ((Integer) almMonObjIDs.get(j)).intValue()) {
				filterFlag = true;
				break;
			}
		}
		return filterFlag;
	}

	protected boolean isSingletonLog() {
		return true;
	}

	/**
	 * 获取日志详细数据
	 */
	public String getSinleDetailInfo(RowParams[] rParamsArr) {
		// Builds the path necommon/<profile path>fault/stringsource_<language>.ini, where the
		// language comes from the system manager.
		StringBuffer filePath = new StringBuffer();
		filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
				.append("fault").append(File.separator).append("stringsource_")
				.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

		res = TEGetFilePath.getResource(neid, filePath);


		TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();

		// 设置详细信息字符串
		StringBuffer strBuf = new StringBuffer();
		// 格式：单板10-SPWV,11-OL,...
		String boardString = res.getString("board");
		Vector<?> boardList = new Vector<Object>();

		int boardType = -1;
		int slotID = -1;

		if (ne != null) {
			boardList = ne.getBoardList();
		}
		// With no element or no boards, a single space is returned and no board label is written.
		if (boardList.size() == 0) {
			return " ";
		}
		strBuf.append(boardString);
		// 单板处理查询一板多测点，日志显示具体的单板信息
		if (0 != flag) {
			boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, flag);
			strBuf.append(flag).append("-").append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType))
					.append(",");
		}
		else {
			// 日志显示所有有效的单板信息
			int len = boardList.size();
			// On the NE path, every board is listed as slot-typeName followed by a comma, e.g.
			// label then "3-X,5-Y," before the trim below.
			for (int i = 0; i < len; i++) {
				TEBoard board = (TEBoard) boardList.get(i);

				// 获取单板的slotID、boardType
				slotID = board.getSlotID();
				boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);

				strBuf.append(slotID).append("-").append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType))
						.append(",");
			}
		}

		// 去掉最后的","
		strBuf.deleteCharAt(strBuf.length() - 1);

		return strBuf.toString();

	}

}
