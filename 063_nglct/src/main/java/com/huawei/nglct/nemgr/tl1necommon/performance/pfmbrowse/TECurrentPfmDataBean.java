/*
 * Reads current performance-monitoring counts from a network element with the TL1 RTRV-PM command
 * and turns the replies into sorted table rows for the client. performBussinessProcess either
 * reformats rows already held in memory, when the first input row has a filename parameter, or
 * runs a query: convertValue fills the monitored object and the filter, queryCurrentPfmData builds
 * and sends one RTRV-PM operation per object, and processCurPfmOperationReturn parses each reply
 * into a record that the filter may accept. Accepted records gather in pfmEventList, may be padded
 * with zero-valued records, and are then sorted and converted to rows. Flags set while replies are
 * parsed pick the summary message, and the cloned operations feed the operation log.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.pfmbrowse;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nemgr.tl1necommon.performance.TEPfmUtility;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmCPEvent;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmConfigDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1PfmBsEvent;
import com.huawei.nglct.tl1.nemanager.TETL1PfmEventsDataLoader;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * performBussinessProcess resets neID, pfmmonobj, filter, output, pfmEventList and the clone list
 * on each call. pfmMonObjIDs, isTrue, isFalse, sortby and sortCol are not reset there, so their
 * values carry over when one instance serves several requests.
 */
public class TECurrentPfmDataBean extends TETL1NEExplorerBean {
	private TEResourceUtil res = null; // 国际化
	/**
	 * Holds the records accepted from NE replies plus any zero-fill records. It is cleared at the
	 * start of each query, then sorted and converted to rows.
	 */
	private ArrayList pfmEventList = new ArrayList(); // 当前性能事件列表

	/**
	 * This name and the next one are page parameter names read in performBussinessProcess. A
	 * sortby value of "des" (any case) sorts descending; any other value sorts ascending.
	 */
	private static final String SORT_BY_COL = "sortParam";
	private static final String SORT_BY_PARAM = "sortby";
	private static final String SORT_BY_ASC = "asc";
	private static final String SORT_BY_DES = "des";
	private String sortby = SORT_BY_ASC;
	/**
	 * Column index passed to the comparator through setcolSort; it stays 1 unless a sortParam page
	 * parameter overrides it.
	 */
	private int sortCol = 1;
	/**
	 * Monitored objects collected during a whole-board query. It is passed to every filter.filter
	 * call.
	 */
	ArrayList pfmMonObjIDs = new ArrayList();
	/**
	 * Board-supported event id list for the current board type, filled in queryCurrentPfmData and
	 * passed to every filter.filter call.
	 */
	ArrayList eventList = new ArrayList();

	private int neID = 0; // 网元ID号
	private int slotID = 0; // 板卡ID号
	/**
	 * Set from the ZeroData parameter. When true, MONLEV is sent as "0-UP", zero-fill records are
	 * added, and TIME_OUT is set to 30.
	 */
	private boolean ShowZeroData = false; // 为0的性能事件显示标志
	private TETL1PfmMonObjID pfmmonobj = null; // the pfm monitor object id
	TECurPfmFilter filter = new TECurPfmFilter(); // 过滤器

	/**
	 * Event definitions from TETL1PfmEventsDataLoader, looked up by event id in addZeroData.
	 */
	private HashMap pmfDataMap = null;
	private Datainterface output = null;
	/**
	 * isFalse is set when a send fails or a reply has a non-zero completion code. isTrue is set
	 * when a reply succeeds or an operation returns no messages at all.
	 */
	private boolean isFalse = false; // 有性能事件返回失败为真
	private boolean isTrue = false;
	private TETL1NE neObj = null;
	/**
	 * Cached by queryCurrentPfmData so addZeroData can ask for the supported events of the same
	 * board.
	 */
	private int boardType = -1;

	// 性能事件对象集合的结构化编码
	private String monObjStruct = "";

	/**
	 * Start time of the first returned record whose period matches the filter. If no record
	 * matches, it stays null and the time helpers fall back to the current clock.
	 */
	private Calendar neTimeforZero = null; // 网元的当前TE的服务器时间，用于填充0数据

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		this.neID = neid;
		this.pfmmonobj = new TETL1PfmMonObjID();
		filter = new TECurPfmFilter();

		this.subfunc = subFunc;
		// 清空临时用的TL1操作的集合
		this.cloneTL1OperationList.clear();

		// 获取当前网元对象
		this.neObj = (TETL1NE) TENEListUtils.getNEObj(neid);

		// The event map is fetched again on every call, so addZeroData always sees the loader's
		// current map.
		this.pmfDataMap = TETL1PfmEventsDataLoader.getInstance().getEventMap();

		BussinessParams bizParam = inputData.getBussinessParams();
		RowParams[] rowParam = bizParam.getRowParams();
		// Only the first input row is checked for filename. With that key present, the method only
		// reformats memeryData in place and returns it without contacting the NE.
		if (null != rowParam[0].getParam("filename")) {
			StringBuffer sb = new StringBuffer();
			sb.append(TEPathManager.RESOURCE_PROFILE_PATH).append("performance").append(File.separator)
					.append("stringsource_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
			// The string resource is chosen by the system language, and it is loaded only on this
			// branch.
			res = TEGetFilePath.getResource(neID, sb);

			BussinessParams bmemParam = memeryData.getBussinessParams();
			RowParams[] rmemParam = bmemParam.getRowParams();
			int len = rmemParam.length;
			for (int i = 0; i < len; i++) {
				Param tparam = rmemParam[i].getParam("period");
				String str = tparam.getValue();

				// Period code "1" becomes the localized minute label and "2" the hour label, each
				// with a trailing space; other codes are left as they are.
				if ("1".equals(str)) {
					tparam.setValue(res.getString("minute") + " ");
				}

				if ("2".equals(str)) {
					tparam.setValue(res.getString("hour") + " ");
				}

				// FEC-BEFCOR-ER(BER)和FEC-AFTCOR-ER(BER)以外的性能值保留两位小数
				String peName = rmemParam[i].getParam("peName").getValue();
				// Both BER values keep all their digits. Every other value is padded or cut to two
				// decimals.
				if (peName.equals("FEC-AFTCOR-ER(BER)") || peName.equals("FEC-BEFCOR-ER(BER)")) {

				} else {
					tparam = rmemParam[i].getParam("peValue");
					str = tparam.getValue();
					int indexAStr = str.indexOf(".");

					// Both checks use the original string. "12.5" (dot at 2, length 4) becomes
					// "12.50". "3.14159" (6 chars after the dot, more than 3) becomes "3.14".
					// "1.25" and "7" are unchanged.
					if (indexAStr >= 0 && indexAStr > str.length() - 3) {
						tparam.setValue(str + "0");
					}

					if (indexAStr >= 0 && str.length() - indexAStr > 3) {
						tparam.setValue(str.substring(0, indexAStr + 3));
					}
				}

			}
			return memeryData;
		}

		int size = 0;
		// 释放上次查询的内存缓存
		pfmEventList.clear();
		// output is a field too. The early-return error paths in queryCurrentPfmData set their
		// error message on this object.
		output = new Datainterface();
		// Unknown page parameter names are ignored. A non-numeric sortParam makes Integer.valueOf
		// throw NumberFormatException.
		PageParams pageParams = inputData.getPageParams();
		size = pageParams.getParamCount();
		for (int i = 0; i < size; i++) {
			if (pageParams.getParam(i).getName().equals(SORT_BY_PARAM)) {
				sortby = pageParams.getParam(i).getValue();
			} else if (pageParams.getParam(i).getName().equals(SORT_BY_COL)) {
				sortCol = Integer.valueOf(pageParams.getParam(i).getValue());
			}
		}

		// Must run before the next lines, because it fills pfmmonobj and the filter's period, type
		// and zero-data settings.
		convertValue(inputData);
		filter.setPfmmonobj(pfmmonobj);

		// 端口号为-2时查询整个板卡
		if (pfmmonobj.m_usPortID == -2) {
			pfmMonObjIDs.add(pfmmonobj);
			filter.setFb(false);
		} else {
			filter.setFb(true);
		}

		// On a send failure, the object returned here is the output field itself, already carrying
		// that error message.
		output = queryCurrentPfmData(this.neID, this.pfmmonobj, filter);

		// Only the success path reaches here with no error message. Error rows from failed replies
		// are RowErrors and do not set the message.
		if (output.getErrorMessage() == null) {
			output.setErrorMessage(new ErrorMessage());
			// Successes with no failure give message 0; a mix of successes and failures gives 1;
			// anything else, including failures only, gives 2.
			if (this.isTrue && !this.isFalse) {
				output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
			} else if (this.isTrue && this.isFalse) {
				output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1));
			} else {
				output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
			}
		}

		// 操作日志的记录
		if (this.isNeedOperationlog()) {
			// Every cloned RTRV-PM operation from this request is logged. isNeedOperationlog
			// always returns true.
			super.writeLog(this.neID, subFunc, user, ipAddress, this.cloneTL1OperationList);
		}

		return output;
	}

	/**
	 * 把传进来的参数值转换为本地的属性值
	 * 
	 * @param inputData
	 */
	private void convertValue(Datainterface inputData) {

		// Only the first input row is read. Each parameter is matched by key through
		// validateParam, and integer keys throw NumberFormatException on non-numeric text.
		BussinessParams bizParam = inputData.getBussinessParams();
		RowParams[] rParams = bizParam.getRowParams();

		int len = rParams[0].getParam().length;
		for (int j = 0; j < len; j++) {
			Param[] param = rParams[0].getParam();
			Param tparam = param[j];
			String str = tparam.getValue();
			// 查询参数要与界面查询装载到Datainferface里面的参数键值一致
			if (TEPfmUtility.validateParam(tparam, "neID")) {
				pfmmonobj.m_ulNEID = Integer.parseInt(str);
			} else if (TEPfmUtility.validateParam(tparam, "slotID")) {
				// slotID is kept both in the field and in pfmmonobj. queryCurrentPfmData and the
				// AID builder read the field.
				slotID = Integer.parseInt(str);
				pfmmonobj.m_usSlotID = slotID;
			} else if (TEPfmUtility.validateParam(tparam, "fbType")) {
				pfmmonobj.m_usFBType = Integer.parseInt(str);
			} else if (TEPfmUtility.validateParam(tparam, "portID")) {
				pfmmonobj.m_usPortID = Integer.parseInt(str);
			} else if (TEPfmUtility.validateParam(tparam, "pathID")) {
				pfmmonobj.m_usPathID = Integer.parseInt(str);
			} else if (TEPfmUtility.validateParam(tparam, "period")) {
				// The period code is stored raw. convertPartValue later parses it as an integer,
				// and addZeroData compares it with getPeroid output.
				filter.setPeriodList(str);
			} else if (TEPfmUtility.validateParam(tparam, "mainType")) {
				filter.setMainTypeList(str);
			} else if (TEPfmUtility.validateParam(tparam, "extType")) {
				filter.setExtTypeList(str);
			} else if (TEPfmUtility.validateParam(tparam, "subType")) {
				filter.setSubTypeList(str);
			} else if (TEPfmUtility.validateParam(tparam, "ZeroData")) {
				// Only "true", in any case, enables zero data. When enabled, the inherited
				// TIME_OUT is set to 30; otherwise it is left unchanged.
				ShowZeroData = str.equalsIgnoreCase("true");
				if (ShowZeroData) {
					this.TIME_OUT = 30;
				}

			} else if (TEPfmUtility.validateParam(tparam, "ObjListStr")) {
				// Structured encoding of the object list, decoded by
				// TEPfmUtility.constructPfmMonObj in queryCurrentPfmData.
				this.monObjStruct = str;
			}
		}
	}

	/**
	 * 查询当前性能事件
	 * 
	 * @param neID
	 * @param pfmmonobj
	 * @param filter
	 * @return
	 */
	public Datainterface queryCurrentPfmData(int neID, TETL1PfmMonObjID pfmmonobj, TECurPfmFilter filter) {
		int boardYpye = -1;
		int result = -1;
		Datainterface outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());

		// The board type comes from the fields this.neID and this.slotID, not from the neID
		// parameter. The neID parameter is used only for sending and parsing.
		boardYpye = TEConfigurationDataMgr.getInstance().getBoardType(this.neID, this.slotID);
		this.boardType = boardYpye;

		// Decoded on every query but used only by the whole-board branch.
		ArrayList pfmMonObjID = TEPfmUtility.constructPfmMonObj(this.monObjStruct);
		
		eventList = TETL1PfmConfigDataMgr.getInstance().getBoardSupportPfmIDList(boardYpye);
		// 查询板卡
		if (pfmmonobj.m_usPortID == -2) {

			// 此处为了添加0数据的需要，需要添加板卡下所能支持的性能事件对象
			int size = pfmMonObjID.size();
			// Each decoded object gets its own operation and send. The first failed send stops the
			// loop, and records already parsed for earlier objects are not returned.
			for (int i = 0; i < size; i++) {
				TETL1PfmMonObjID pfmMonObj = (TETL1PfmMonObjID) pfmMonObjID.get(i);
				pfmMonObjIDs.add(pfmMonObj);

				ArrayList operationList = createQueryCurPfmDataRequest(pfmMonObj, filter);
				result = sendMessage(neID, operationList);

				if (result != 0) {
					output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
					isFalse = true;
					return output;
				}
				processCurPfmOperationReturn(neID, outputData, operationList, pfmMonObj, filter);
			}
		} else {
			ArrayList operationList = createQueryCurPfmDataRequest(pfmmonobj, filter);
			result = sendMessage(neID, operationList);

			if (result != 0) {
				output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
				isFalse = true;
				return output;
			}
			processCurPfmOperationReturn(neID, outputData, operationList, pfmmonobj, filter);
		}

		// sortBy 1 means descending and 0 means ascending. The column is applied the same way in
		// both cases.
		TECurrentPfmComparator pfmComparator = new TECurrentPfmComparator();
		if (sortby.equalsIgnoreCase(SORT_BY_DES)) {
			pfmComparator.setSortBy(1);
			pfmComparator.setcolSort(sortCol);
		} else {
			pfmComparator.setSortBy(0);
			pfmComparator.setcolSort(sortCol);
		}
		// Zero data is added before sorting, so padded rows are ordered together with the real
		// rows.
		if (this.ShowZeroData) {
			this.addZeroData();
		}
		Collections.sort(pfmEventList, pfmComparator);
		RowParams rowparams[] = convertPfmDataToRowData(neID, pfmEventList);

		// Data rows are appended after any error rows that processCurPfmOperationReturn already
		// added to outputData.
		for (int k = 0; k < rowparams.length; k++) {
			outputData.getBussinessParams().addRowParams(rowparams[k]);
		}
		return outputData;
	}

	/**
	 * 处理性能查询返回
	 * 
	 * @param neID
	 * @param outputData
	 * @param operationlist
	 * @param pfmmonobj
	 * @param filter
	 */
	private void processCurPfmOperationReturn(int neID, Datainterface outputData, ArrayList operationlist,
			TETL1PfmMonObjID pfmmonobj, TECurPfmFilter filter) {
		// createQueryCurPfmDataRequest builds at most one operation, so only the first is read.
		// Its date supplies the year for the parsed start times.
		TL1Operation ope = (TL1Operation) operationlist.get(0);

		Date date = ope.getDate();
		int size = ope.getOutMsgCount();
		
		// An operation with no output messages counts as a success.
		if(size == 0) {
			isTrue = true;
		}

		OutMsg output = null;
		for (int i = 0; i < size; i++) {
			output = ope.getOutMsg(i);

			if (output.getFault().getCompletionCode() == 0) // 当执行成功的时候
			{
				isTrue = true;

				TECurPfmRecord eventRecord = convertCurPfmDataFromNE(neID, output, filter, date);
				// Records dropped here are null ones, which the filter rejected, and those with
				// peid -1.
				if (null != eventRecord && eventRecord.peid != -1) {
					pfmEventList.add(eventRecord);
				}
			} else// 当执行失败的时候
			{
				// At the first failed message, the fault is recorded on the operation and an error
				// row with the NE name is added. The remaining messages of that operation are
				// skipped.
				isFalse = true;
				ope.addCmdFault(output.getFault());
				RowErrors rowerror = TEPfmUtility.handleRowError(output, neObj.getNEName());
				RowParams errrowparams = new RowParams();
				errrowparams.addRowErrors(rowerror);
				outputData.getBussinessParams().addRowParams(errrowparams);

				break;
			}
		}
		
		// A clone is kept for the operation log whether the replies succeeded or failed.
		cloneTL1OperationList.add(ope.clone());
	}

	/**
	 * 创建当前性能事件查询TL1命令
	 * 
	 * @param pfmmonobj
	 * @param filter
	 * @return
	 */
	private ArrayList createQueryCurPfmDataRequest(TETL1PfmMonObjID pfmmonobj, TECurPfmFilter filter) {
		ArrayList operationList = new ArrayList();
		TL1Operation operSour = null;
		TL1Operation tl1oper = null;
		try {
			TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
			operSour = definitions.getTL1Operation("RTRV-PM");
			// The RTRV-PM template is cloned before its fields are set.
			tl1oper = (TL1Operation) operSour.clone();

			// mod2
			if (pfmmonobj.mod2Name.equals("")) {
				TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
				String mod2 = fbDesc.getMOD2(pfmmonobj.m_usFBType);
				if (mod2 != null && !mod2.equals("")) {
					tl1oper.setMod2(mod2);
				} else {
					tl1oper.setMod2("");
				}
			} else {
				tl1oper.setMod2(pfmmonobj.mod2Name);
			}
			// The operation name is rebuilt as command code, MOD1 and MOD2 joined by hyphens, so
			// it reflects the MOD2 just set.
			String name = tl1oper.getCmdCode() + "-" + tl1oper.getMod1() + "-" + tl1oper.getMod2();
			tl1oper.setName(name);
			// aid
			InMsg inputMsg = tl1oper.getInMsg();
			StagBlock stagblock = inputMsg.getStagBlock();
			AID aid = stagblock.getAID();
			Part aidPart = aid.getPart(0);
			// Only the first AID part is set, and its value is built from the NE, the slotID field
			// and the monitored object.
			String newAid = TEPfmUtility.getAIDFromalmFB(neID, slotID, pfmmonobj);
			aidPart.setValue(newAid);

			// condition
			MsgBlock msgblock = inputMsg.getMsgBlock();
			DataBlock dataBlock = null;
			Part part1 = null;
			int len = msgblock.getDataBlockCount();
			// Every part of every data block passes through convertPartValue, so no template
			// default survives; only TMPER and MONLEV get non-empty values.
			for (int j = 0; j < len; j++) {
				dataBlock = msgblock.getDataBlock(j);
				int length = dataBlock.getPartCount();
				for (int k = 0; k < length; k++) {
					part1 = dataBlock.getPart(k);
					convertPartValue(part1, pfmmonobj, filter);
				}
			}
			operationList.add(tl1oper);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TECurrentPfmDataBean.createQueryCurPfmDataRequest() fail!", e);
		}
		return operationList;
	}

	/**
	 * 设置RTRV-PM命令参数：周期为1时TMPER取15-MIN，否则取1-DAY；显示0数据时MONLEV设为0-UP，其余参数置空
	 * 
	 * @param tparam
	 * @param pfmmonobj
	 * @param filter
	 */
	private void convertPartValue(Part tparam, TETL1PfmMonObjID pfmmonobj, TECurPfmFilter filter) {
		if (tparam.getName().equalsIgnoreCase("TMPER")) {
			String tmper = filter.getPeriodList();
			// Period code 1 sends "15-MIN", and any other integer sends "1-DAY". Non-numeric text
			// throws NumberFormatException.
			if (Integer.parseInt(tmper) == 1) {

				tparam.setValue("15-MIN");
			} else {
				tparam.setValue("1-DAY");
			}

		} else if (tparam.getName().equalsIgnoreCase("monlev")) // 性能事件过滤等级的设置
		{
			if (ShowZeroData) {
				tparam.setValue("0-UP");
			} else {
				tparam.setValue("");
			}

		} else {
			// Every other part, whatever its name, is set to an empty string.
			tparam.setValue("");
		}
	}

	/**
	 * 将网元返回的RTRV-PM结果转换为当前性能记录
	 * 
	 * @param neID
	 * @param output
	 * @param curfilter
	 * @param date
	 * @return
	 */
	private TECurPfmRecord convertCurPfmDataFromNE(int neID, OutMsg output, TECurPfmFilter curfilter, Date date) {

		// The reply parts are looked up by name, such as AID, AIDTYPE, LOCN, DIRN, MONTYPE, TMPER,
		// MONDAT, MONTM, MONVAL and VLDTY.
		HashMap partMap = TETL1CommonUtil.getOutMsgPart(output);
		TECurPfmRecord recordCur = new TECurPfmRecord();

		String aidType = "";
		String location = "";
		String direction = "";
		String startDate = "";
		String startTime = "";

		Part part = null;
		part = (Part) partMap.get("AID");
		// With no AID value, the record is returned unfilled.
		if (part.getValue() == null) {
			return recordCur;
		}

		// AID--slotID,PortID,PathID
		String aid = part.getValue();
		int slotID = TETL1CommonUtil.getNMSlotStr(aid, neID);
		recordCur.pfmmonobj.m_ulNEID = neID;
		recordCur.pfmmonobj.m_usSlotID = slotID;

		int portID = TETL1CommonUtil.getNMPortNOFromAidStruct(aid, neID);
		int pathID = TETL1CommonUtil.getPathIDFromAidStruct(aid, neID);

		// When the AID yields no port or path (-1), 0 is used instead.
		if (portID == -1) {
			portID = 0;
		}
		if (pathID == -1) {
			pathID = 0;
		}

		recordCur.pfmmonobj.m_usPortID = portID;
		recordCur.pfmmonobj.m_usPathID = pathID;

		// AIDTYPE--MainType,ExtType,SubType
		part = (Part) partMap.get("AIDTYPE");
		aidType = part.getValue();

		// location
		part = (Part) partMap.get("LOCN");
		location = part.getValue();

		// direction
		part = (Part) partMap.get("DIRN");
		direction = part.getValue();

		// monType
		part = (Part) partMap.get("MONTYPE");
		// The event definition is found from AIDTYPE, location, direction and MONTYPE. With no
		// match, the unfilled record is returned.
		TETL1PfmBsEvent event = TEPfmUtility.getPfmDataFromStatic(aidType,
				TETL1FaultUtil.getTL1AlarmLocation(location), TETL1FaultUtil.getTL1AlarmDirection(direction),
				part.getValue());
		if (null == event) {
			return recordCur;
		}

		recordCur.peid = event.getEventID();
		// MONTYPE "X" with unit "Y" gives the display name "X(Y)". Because the unit is part of the
		// name, convertQValue and the BER check in performBussinessProcess compare against the
		// full string.
		recordCur.peName = part.getValue() + "(" + event.getUnitName() + ")";

		// Location
		recordCur.location = TETL1FaultUtil.converAlarmLocation(location);

		// Direction
		recordCur.direction = TETL1FaultUtil.convertAlarmDirection(direction);

		// FBType
		recordCur.pfmmonobj.m_usFBType = event.getFbType();

		// mod2
		recordCur.pfmmonobj.mod2Name = aidType;

		// period
		part = (Part) partMap.get("TMPER");
		recordCur.period = part.getValue();
		// 转换时间
		part = (Part) partMap.get("MONDAT");
		startDate = part.getValue();
		// MONDAT is read as month-day and MONTM as hour-minute. For example "03-15" and "14-30"
		// give month 3, day 15, 14:30.
		String strdate[] = startDate.split("-");
		int month = Integer.parseInt(strdate[0]);
		int day = Integer.parseInt(strdate[1]);

		part = (Part) partMap.get("MONTM");
		startTime = part.getValue();
		String strtime[] = startTime.split("-");
		int hour = Integer.parseInt(strtime[0]);
		int minute = Integer.parseInt(strtime[1]);

		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// MONDAT carries no year, so the year comes from the operation's date. Calendar months are
		// zero-based, hence month - 1.
		int year = cal.get(Calendar.YEAR);

		// 返回的日期是网元时间
		Calendar calnew = Calendar.getInstance();
		calnew.set(year, month - 1, day, hour, minute, 0);


		recordCur.startTime = TEDateUtils.calendarToStr(calnew);
		recordCur.startCal = calnew;

		// 标记为网元时间，显示时需转换为NMS时间
		recordCur.setLocalTime(true);

		// peValue
		part = (Part) partMap.get("MONVAL");
		String value = part.getValue();
		// A non-numeric MONVAL makes parseDouble throw NumberFormatException.
		recordCur.peValue = Double.parseDouble(value);

		// validity
		part = (Part) partMap.get("VLDTY");
		// Only exactly "VALID" maps to "Valid"; any other value maps to "Invalid".
		if (part.getValue().equals("VALID")) {
			recordCur.validity = "Valid";
		} else {
			recordCur.validity = "Invalid";
		}

		// The last argument is true here and false in the call from addZeroData.
		if (curfilter.filter(event, recordCur, this.pfmMonObjIDs, this.eventList, true)) {
			return recordCur;
		} else {
			return null;
		}
	}

	/**
	 * 将性能事件列表对象转换为界面行数据
	 * 
	 * @param neID
	 * @param eventList
	 * @return
	 */
	public RowParams[] convertPfmDataToRowData(int neID, ArrayList eventList) {
		// One row per record, in list order.
		RowParams rowparams[] = new RowParams[eventList.size()];
		int size = eventList.size();

		for (int i = 0; i < size; i++) {
			TECurPfmRecord record = (TECurPfmRecord) eventList.get(i);

			rowparams[i] = new RowParams();
			rowparams[i].addParam("pfmMonObj", record.pfmmonobj.toString());
			rowparams[i].addParam("peid", String.valueOf(record.peid));
			rowparams[i].addParam("peName", record.peName);
			rowparams[i].addParam("location", record.location);
			rowparams[i].addParam("direction", record.direction);

			rowparams[i].addParam("period", record.period);

			// The start time is parsed back from its string. It is shifted to NM time when the
			// record holds NE time or its period is "1-DAY"; 15-minute zero-fill records are used
			// as they are.
			Calendar cal = TEDateUtils.strToCalendar(record.getStartTime(), "yyyy-MM-dd HH:mm:ss");

			if (record.isLocalTime() || record.period.equals("1-DAY")) {
				cal = TEDateUtils.getTL1NMTimeFromNETime(neID, cal.getTimeInMillis());
			}

			// beginTime is sent as epoch milliseconds in text form.
			rowparams[i].addParam("beginTime", String.valueOf(cal.getTimeInMillis()));
			rowparams[i].addParam("peValue",
					String.valueOf(BERConvertQValueClass.convertQValue(record.peName, record.peValue)));

			rowparams[i].addParam("validity", record.validity);
		}

		return rowparams;
	}

	/*
	 * 为板卡支持但网元未返回的计数类性能事件填充0数据，直接添加到全局的list中
	 */
	private void addZeroData() {

		// Finds the first record whose period maps, through getPeroid, to the requested period
		// code. Its start time becomes the base time for zero-fill records.
		int pfmsize = pfmEventList.size();
		for (int j = 0; j < pfmsize; j++) {

			TECurPfmRecord curRecord = (TECurPfmRecord) pfmEventList.get(j);
			if (filter.getPeriodList().equals(getPeroid(curRecord.period))) {
				this.neTimeforZero = curRecord.startCal;
				break;
			}
		}
		
		ArrayList eventObjList = TETL1PfmConfigDataMgr.getInstance()
				.getBoardSupportPfmIDList(this.boardType, this.pfmmonobj.m_usPortID, this.pfmmonobj.m_usPathID,
						this.pfmmonobj.m_usFBType);
		ArrayList tmpList = new ArrayList();
		Date date = new Date();
		TimeZone time = TimeZone.getDefault();
		date.setTime(date.getTime() - time.getRawOffset());
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();

		int size = eventObjList.size();
		for (int i = 0; i < size; i++) {
			TETL1PfmCPEvent cpevent = (TETL1PfmCPEvent) eventObjList.get(i);
			// Only count-type events are padded. The event is looked up in pmfDataMap by the
			// supported event's id.
			TETL1PfmBsEvent event = (TETL1PfmBsEvent) pmfDataMap.get(cpevent.getEventID());

			if (TEPfmUtility.isCountFB(event.getEventType())) {
				boolean flag = true;
				// 判断, 0数据事件是否在性能返回事件列表中已经存在
				int pfmsize1 = pfmEventList.size();
				for (int j = 0; j < pfmsize1; j++) {
					TECurPfmRecord curRecord = (TECurPfmRecord) pfmEventList.get(j);
					// A zero record is skipped when a returned record already has the same event
					// id, port, path and FB type.
					if (event.getEventID() == curRecord.getPeid() && cpevent.getPortID() == curRecord.pfmmonobj.m_usPortID
							&& cpevent.getPathID() == curRecord.pfmmonobj.m_usPathID
							&& cpevent.getFbType() == curRecord.pfmmonobj.m_usFBType) {
						flag = false;
						break;
					}
				}

				if (flag) { // 不在列表中就要填充0数据，在列表中不用填充0数据
					TECurPfmRecord record = new TECurPfmRecord();
					record.peid = event.getEventID();
					record.peName = event.getEventName() + "(" + event.getUnitName() + ")";
					String location = TETL1FaultUtil.getTL1ArarmLocationStr(event.getLocation());
					String direction = TETL1FaultUtil.getTL1ArarmDirectionStr(event.getDirection());
					record.location = TETL1FaultUtil.converAlarmLocation(location);
					record.direction = TETL1FaultUtil.convertAlarmDirection(direction);
					record.pfmmonobj.m_ulNEID = neID;
					record.pfmmonobj.m_usSlotID = this.slotID;
					record.pfmmonobj.m_usFBType = cpevent.getFbType();
					record.pfmmonobj.m_usPortID = cpevent.getPortID();
					record.pfmmonobj.m_usPathID = cpevent.getPathID();
					record.pfmmonobj.mod2Name = fbDesc.getMOD2(cpevent.getFbType());
					String tmper = filter.getPeriodList();
					// The start times set below already come from the time helpers, so the record
					// is marked as not holding NE time.
					record.setLocalTime(false);
					if (Integer.parseInt(tmper) == 1) {
						record.period = "15-MIN";
						record.startTime = TEDateUtils.calendarToStr(getPfm15MinTime(this.neTimeforZero));
						record.startCal = getPfm15MinTime(this.neTimeforZero);
					} else {
						record.period = "1-DAY";
						record.startTime = TEDateUtils.calendarToStr(getPfm24HourTime(this.neTimeforZero));
						record.startCal = getPfm24HourTime(this.neTimeforZero);
					}

					// Zero-fill records always have value 0 and validity "Invalid".
					record.peValue = 0;
					record.validity = "Invalid";

					if (filter.filter(event, record, this.pfmMonObjIDs, this.eventList, false)) {
						tmpList.add(record);
					}
				}
			}
		}

		// Zero records are appended only after the loop, so the duplicate check compares only
		// against NE records.
		this.pfmEventList.addAll(tmpList);
	}

	/*
	 * 获取当前网元的24H时间
	 */
	private Calendar getPfm24HourTime(Calendar neTime) {
		// With an NE time, that time is converted to NM time, its time of day is removed, and
		// pmdaytime hours are added. For example, 14:30:20 with pmdaytime 6 becomes 06:00:00 on
		// the same day.
		Calendar calneTime;
		if (neTime != null) {

			// 获取NMS时间
			calneTime = TEDateUtils.getTL1NMTimeFromNETime(this.neID, neTime.getTimeInMillis());

			// 网元设置的那个小时为BGTEM的时间
			int hour = this.neObj.getPmdaytime();
			// 当前TE的小时
			int localhour = calneTime.get(Calendar.HOUR_OF_DAY);
			// 当前TE的分钟
			int min = calneTime.get(Calendar.MINUTE);
			// 当前TE的秒数
			int sec = calneTime.get(Calendar.SECOND);

			// TE当前时间的毫秒数
			long timeInMillis = ((localhour * 60 + min) * 60 + sec) * 1000;
			// 网元时间的相对毫秒
			long realHour = hour * 60 * 60 * 1000;
			// 页面显示的时间是当前TE的日期和网元设置的小时相加
			calneTime.setTimeInMillis(calneTime.getTimeInMillis() - timeInMillis + realHour);
		} else {

			// Without an NE time, the current time is moved to UTC by the default zone's raw
			// offset, then by the NE zone's raw offset. It is cut to midnight, pmdaytime hours are
			// added, and the NE offset is added once more.
			Date date = new Date();
			TimeZone time = TimeZone.getDefault();
			date.setTime(date.getTime() - time.getRawOffset());
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			String timeZone = this.neObj.getTimeZome();
			String neZone = TEDateUtils.setNEStrToUtcStr(timeZone);
			TimeZone zone = TimeZone.getTimeZone(neZone);
			Date dateNe = new Date(cal.getTimeInMillis() + zone.getRawOffset());
			calneTime = Calendar.getInstance();
			calneTime.setTime(dateNe);
			// 网元设置的那个小时为BGTEM的时间
			int hour = this.neObj.getPmdaytime();
			// 当前TE的小时
			int localhour = calneTime.get(Calendar.HOUR_OF_DAY);
			// 当前TE的分钟
			int min = calneTime.get(Calendar.MINUTE);
			// 当前TE的秒数
			int sec = calneTime.get(Calendar.SECOND);

			// TE当前时间的毫秒数
			long timeInMillis = ((localhour * 60 + min) * 60 + sec) * 1000;
			// 网元时间的相对毫秒
			long realHour = hour * 60 * 60 * 1000;
			// 页面显示的时间是当前TE的日期和网元设置的小时相加
			calneTime
					.setTimeInMillis(calneTime.getTimeInMillis() - timeInMillis + realHour + zone.getRawOffset());
		}
		return calneTime;
	}

	/*
	 * 获取当前网元的15MIN时间
	 */
	private Calendar getPfm15MinTime(Calendar neTime) {
		// The base is the NE time converted to NM time, or the current clock when no NE time is
		// known.
		Calendar cal;
		if (neTime != null) {

			// 获取NMS时间
			cal = TEDateUtils.getTL1NMTimeFromNETime(this.neID, neTime.getTimeInMillis());

		} else {
			Date date = new Date();
			cal = Calendar.getInstance();
			cal.setTime(date);
		}

		int min = cal.get(Calendar.MINUTE);
		int sec = cal.get(Calendar.SECOND);
		long timeInMillis = 0;
		// The time is floored to the quarter hour by subtracting the minutes past the last quarter
		// plus the seconds. For example, 10:37:42 subtracts 7 min 42 s and becomes 10:30.
		if (min >= 0 && min < 15) {
			timeInMillis = min * 60 * 1000 + sec * 1000;
		} else if (min >= 15 && min < 30) {
			timeInMillis = ((min - 15) * 60 * 1000 + sec * 1000);
		} else if (min >= 30 && min < 45) {
			timeInMillis = ((min - 30) * 60 * 1000 + sec * 1000);
		} else if (min >= 45 && min < 60) {
			timeInMillis = ((min - 45) * 60 * 1000 + sec * 1000);
		}
		cal.setTimeInMillis(cal.getTimeInMillis() - timeInMillis);
		return cal;
	}

	/**
	 * 将TL1定义的粒度表示法转换为界面类型的表示法
	 * 
	 * @param nePer
	 * @return
	 */
	public String getPeroid(String nePer) {
		// "1-DAY", in any case, maps to code "2", and everything else maps to "1". These are the
		// same codes used in the filter's period list.
		if (nePer.equalsIgnoreCase("1-DAY")) {
			return "2";
		} else {
			return "1";
		}
	}

	@Override
	public boolean isNeedOperationlog() {

		// Always true, so every query branch writes an operation log.
		return true;

	}


}
