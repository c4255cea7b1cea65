/*
 * Runs a multi-step test on a list of slots of one network element: it reads each slot's AM
 * attributes, switches AM off, clears the current performance data, switches AM back on, waits ten
 * seconds, reads the current performance data and finally writes the original attributes back.
 * Every step reuses the shared subFunc, inputData and opers fields, rebuilding the command mapping
 * and rows from the semicolon-separated slot list, so the step methods must run in the order
 * startTest calls them. Per-slot results and errors collect in maps keyed by slot id. A slot whose
 * attributes were never stored, or were set to null after a failed step, is dropped from the rows
 * of later steps. getBody then walks those maps, swapping each slot's data into the inherited
 * output fields before rendering it.
 */
package com.huawei.nglct.nemgr.rtn.maintenance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Input;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.Output;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TETestForAM extends TETestBase {

	/**
	 * Stored AM attributes per slot id, filled by getAmAttr only for slots whose amstate is not
	 * "0". setAmState and resetPfmValue put a null value for a slot that failed, and
	 * initSetAmParam, initPfmParam and resetAmAtrr treat a missing or null entry alike by dropping
	 * that slot's row.
	 */
	private Map<String, Map<String, String>> amAttrs = new HashMap<String, Map<String, String>>();
	
	/**
	 * Per-slot result objects keyed by slot id string: errors from any step and successful
	 * performance outputs from handleMessage. A later put for the same slot replaces the earlier
	 * entry, and getBody renders one block per key.
	 */
	private Map<String, Datainterface> dataInterfaces = new HashMap<String, Datainterface>();
	
	/**
	 * Column layouts keyed by slot id, built by getTableColInfo next to each stored performance
	 * output and swapped into colInfo by getBody.
	 */
	private Map<String, List<ColInfoBean>> colInfos = new HashMap<String, List<ColInfoBean>>();

	/**
	 * Per-NE time converter fetched in startTest; refactor uses it to format beginTime, so
	 * refactor depends on startTest having run first.
	 */
	private TimeZoneDateBean timeProccessor = null;
	
	/**
	 * The extra parameter is ignored and the call goes to the two-argument form.
	 */
	@Override
	public byte[] startTest(int neid, String params, String extendparam) {
		return startTest(neid, params);
	}

	/**
	 * Expects params as semicolon-separated slot ids, e.g. "3;5". Each step's nonzero return ends
	 * the test early. Exits from step 3 onward call resetAmAtrr first, while a failure in step 1
	 * or 2 returns without restoring anything.
	 */
	@Override
	public byte[] startTest(int neid, String params) {
		this.neid = neid;
		this.resourceUtil = TEGetFilePath.getResource(this.neid, this.resPath);
		this.heads = this.getHeads();
		// parseParams runs before getSubFunc, and getAmAttr later sends this inputData unchanged.
		this.inputData = parseParams(params);
		this.subFunc = getSubFunc(params);
		this.timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
		
		// 1.查詢AM屬性
		if (getAmAttr(params) != 0) {
			return this.getTestResInBytes();
		}
		
		// 2.設置AM屬性為未使能
		if (setAmState(params, false) != 0) {
			return this.getTestResInBytes();
		}
		
		// 3.清除性能
		if (resetPfmValue(params) != 0) {
			resetAmAtrr(params);
			return this.getTestResInBytes();
		}
		
		// 4.設置AM屬性為使能
		if (setAmState(params, true) != 0) {
			resetAmAtrr(params);
			return this.getTestResInBytes();
		}
		
		try {
			// Fixed ten-second wait between re-enabling AM and reading the current performance
			// data; the calling thread stays blocked for that time.
			Thread.sleep(10000);
			// Attributes are restored whatever the performance query command returns.
			getPfmValue(params);
			resetAmAtrr(params);
			return this.getTestResInBytes();
		} catch (InterruptedException e) {
			// An interrupted wait reports error code 2 with the exception message and still writes
			// the stored attributes back.
			ErrorMessage err = new ErrorMessage();
            err.setErrorcode(String.valueOf(2));
            err.setErrorinfo(e.getMessage());
            outputData.setErrorMessage(err);
            TELogFactory.getNormalLogger().error("sleep fail!");
            resetAmAtrr(params);
            return this.getTestResInBytes();
		}
	}

	/**
	 * A nonzero overall code prints only the error text followed by a blank line. Otherwise each
	 * slot's entry is swapped into the inherited outputData and colInfo fields so super.getBody
	 * renders that slot. The check-result line is added only for slots whose own code is "0", and
	 * the fields stay pointing at the last slot afterwards.
	 */
	@Override
	protected byte[] getBody() {
		StringBuilder res = new StringBuilder("");
		//失败的体部分处理
		String errCode = outputData.getErrorMessage().getErrorcode();
		if (!String.valueOf(0).equals(errCode)) {
			res.append(outputData.getErrorMessage().getErrorinfo()).append(lineSep);
			res.append(lineSep);
			return res.toString().getBytes();
		}
		
		Iterator<String> keys = dataInterfaces.keySet().iterator();
		String slotId = null;
		StringBuilder result = new StringBuilder("");
		// Stays true only when no slot has an entry, in which case one check-result line is
		// written for the overall output.
		boolean isQueryNull = true;
		while (keys.hasNext()) {
			isQueryNull = false;
			slotId = keys.next();
			outputData = dataInterfaces.get(slotId);
			colInfo = colInfos.get(slotId);
			result.append(new String(super.getBody()));
			if (String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode())) {
				result.append(getTestResult());
			}
		}
		
		if (isQueryNull && String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode())) {
			result.append(getTestResult());
		}
		
		return result.toString().getBytes();
	}

	@Override
	protected String getErrBody() {
		// The error body is a single space.
		return " ";
	}

	@Override
	protected byte[] getHeadRemark() {
		int netype = TEConfigurationDataMgr.getInstance().getNE(this.neid).getNEType();
		// NE type 115 selects the "ne_amac_test" title key and any other type the "ne_am_test"
		// key; the title is framed by "####" on each side.
		boolean isEband = (netype == 115);
		StringBuilder res = new StringBuilder("");
		res.append("####");
		if (isEband) {
			res.append(resourceUtil.getString("ne_amac_test"));
		} else {
			res.append(resourceUtil.getString("ne_am_test"));
		}
		res.append("####");
		res.append(lineSep);
		return res.toString().getBytes();
	}

	@Override
	protected String[] getHeads() {
		return TEMaintenanceConstants.AMTEST_TAB_HEADS;
	}

	/**
	 * Declares the parameter layout shared by all steps: neid is both input and output, slotid is
	 * the operation object plus input and output, and the remaining names are output only. The
	 * steps later replace the command mapping, and initPfmParam swaps the operation-object
	 * parameters for peid and objpara.
	 */
	@Override
	protected SubFunc getSubFunc(String params) {
		SubFunc subFunc = new SubFunc();
		Input input = new Input();
		subFunc.setInput(input);
		Output output = new Output();
		subFunc.setOutput(output);
		OperObject operObj = new OperObject();
		subFunc.setOperObject(operObj);
		Param param = new Param();
		param.setName("neid");
		subFunc.getInput().addParam(param);
		subFunc.getOutput().addParam(param);
		
		//slotid
		param = new Param();
		param.setName("slotid");
		operObj.addParam(param);
		subFunc.getInput().addParam(param);
		subFunc.getOutput().addParam(param);
		
		//amstate
		param = new Param();
		param.setName("amstate");
		subFunc.getOutput().addParam(param);
		
		//fullmode
		param = new Param();
		param.setName("fullmode");
		subFunc.getOutput().addParam(param);
		
		//ensuremode
		param = new Param();
		param.setName("ensuremode");
		subFunc.getOutput().addParam(param);
		
		//manualmode
		param = new Param();
		param.setName("manualmode");
		subFunc.getOutput().addParam(param);
		
		//startTime
		param = new Param();
		param.setName("startTime");
		subFunc.getOutput().addParam(param);
		
		//peValue
		param = new Param();
		param.setName("peValue");
		subFunc.getOutput().addParam(param);
		
		//validFlag
		param = new Param();
		param.setName("validFlag");
		subFunc.getOutput().addParam(param);
		
		//objpara
		param = new Param();
		param.setName("objpara");
		subFunc.getOutput().addParam(param);
		
		//peid
		param = new Param();
		param.setName("peid");
		subFunc.getOutput().addParam(param);
		
		//period
		param = new Param();
		param.setName("period");
		subFunc.getOutput().addParam(param);
		
		return subFunc;
	}

	@Override
	protected Datainterface parseParams(String params) {
		// Builds one row per ';'-separated slot id, each with neid, the slot id and the default
		// port id; "3;5" gives two rows with slotid 3 and 5. String.split drops trailing empty
		// items, so "3;5;" also gives two rows, while an empty string gives one row with an empty
		// slot id. Every later step calls this again to start from fresh rows.
		String[] slotids = params.split(";");
		Datainterface inputData = new Datainterface();
		BussinessParams bus = new BussinessParams();
		
		RowParams row = null;
		com.huawei.nglct.common.datainterface.Param param = null;
		int len = slotids.length;
		for (int i = 0; i < len; i++) {
			row = new RowParams();
			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("neid");
			param.setValue(String.valueOf(this.neid));
			row.addParam(param);
			
			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("slotid");
			param.setValue(slotids[i]);
			row.addParam(param);
			
			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("portid");
			param.setValue(TEMaintenanceConstants.PARAM_DEFAULT_VALUE.toString());
			row.addParam(param);
			
			bus.addRowParams(row);
		}
		
		inputData.setBussinessParams(bus);
		return inputData;
	}
	
	/**
	 * 獲取AM和預置AM的狀態
	 * 
	 * @param params
	 * @return
	 */
	private int getAmAttr(String params) {
		// 没数据返回
		this.subFunc.clearQxMapping();
		// Installs the AM parameter query as the only command mapping; an empty operation list
		// returns 0 so the test goes on.
		QxMapping qxMap = new QxMapping();
		qxMap.setContent("NSCMD_CFG_GET_AM_PARAM");
		subFunc.addQxMapping(qxMap);
		this.opers = TEDataConverter.convertToOperation(this.subFunc, this.inputData, this.neid);
		if (opers.size() == 0) {
			return 0;
		}
				
		OperationResult result = TECommuNEMgr.getInstance().sendCommand(this.neid, opers, 60, null);
		Operation oper = null;
		com.huawei.uflight.qxprotocol.definitions.Output outPut = null;
		
		// Per-operation results are read only when the whole command succeeded; either way the
		// overall code becomes the output error message and the return value.
		if (result.retCode == 0) {
			int len = opers.size();
			for (int i = 0; i < len; i++) {
				oper = opers.get(i);
				outPut = oper.getOutput(0);
				if (outPut.getFault(0).getCode().equals(String.valueOf(0))) {
					// A slot with amstate "0" gets an error entry with code 1090605056 and the
					// "need_amenable" text but no stored attributes, so the set, clear, query and
					// restore steps all skip it.
					if (outPut.getPartValue("amstate").equals("0")) {//未啟動AM
						Datainterface dataInterface = new Datainterface();
						ErrorMessage err = new ErrorMessage();
						err.setErrorcode(String.valueOf(1090605056));
						int slotid = Integer.valueOf(outPut.getPartValue("slotid"));
						StringBuilder info = new StringBuilder("");
						info.append(this.resourceUtil.getString("test_result"));
						info.append(slotid + "-").append(TEConfigurationDataMgr.getInstance().getBoard(
								this.neid, slotid).getBoardName()).append(",");
						info.append(resourceUtil.getString("need_amenable"));
						err.setErrorinfo(info.toString());
						dataInterface.setErrorMessage(err);
						this.dataInterfaces.put(String.valueOf(slotid), dataInterface);
					} else {
						// Only these four values are kept, and resetAmAtrr writes them back at the
						// end.
						Map<String, String> data = new HashMap<String, String>();
						data.put("amstate", outPut.getPartValue("amstate"));
						data.put("fullmode", outPut.getPartValue("fullmode"));
						data.put("ensuremode", outPut.getPartValue("ensuremode"));
						data.put("manualmode", outPut.getPartValue("manualmode"));
						amAttrs.put(outPut.getPartValue("slotid"), data);
					}
				} else {
					// A failed query records the slot's error, with the slot id read from the
					// operation's input, and stores no attributes.
					Datainterface dataInterface = new Datainterface();
					com.huawei.uflight.qxprotocol.definitions.Input input = oper.getInput();
					int slotid = Integer.valueOf(input.getPartValue("slotid"));
					dataInterface.setErrorMessage(getErr(oper));
					this.dataInterfaces.put(String.valueOf(slotid), dataInterface);
				}
			}
		}
		this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
		return result.retCode;
	}
	
	/**
	 * 設置AM和預置AM的狀態
	 * 
	 * @param params
	 * @return
	 */
	private int setAmState(String params, boolean flg) {
		// Rows exist only for slots with stored attributes. If no operation is built, 2 is
		// returned without touching outputData, so the message from the previous step stays in
		// place.
		initSetAmParam(params, flg);
		
		this.opers = TEDataConverter.convertToOperation(this.subFunc, inputData, this.neid);
		if (this.opers.size() == 0) {
			return 2;
		}
		OperationResult result = TECommuNEMgr.getInstance().sendCommand(this.neid, opers, 60, null);
		Operation oper = null;
		com.huawei.uflight.qxprotocol.definitions.Output outPut = null;

		if (result.retCode == 0) {
			int len = opers.size();
			for (int i = 0; i < len; i++) {
				oper = opers.get(i);
				outPut = oper.getOutput(0);
				// A slot whose set fails gets its error recorded and a null attribute entry, so
				// resetPfmValue, the second setAmState and resetAmAtrr all leave it out.
				if (!outPut.getFault(0).getCode().equals(String.valueOf(0))) {
					Datainterface dataInterface = new Datainterface();
					dataInterface.setErrorMessage(getErr(oper));
					this.dataInterfaces.put(oper.getInput().getPartValue("slotid"), dataInterface);
					amAttrs.put(String.valueOf(oper.getInput().getPartValue("slotid")), null);
				}
			}
		}
		this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
		return result.retCode;
	}
	
	/**
	 * 查詢性能
	 * 
	 * @param params
	 * @return
	 */
	private int getPfmValue(String params) {
		// initPfmParam builds the rows and installs the clear command, which is then replaced by
		// the current-data query, so the same row layout serves both resetPfmValue and this query.
		initPfmParam(params);
		this.subFunc.clearQxMapping();
		QxMapping qxMap = new QxMapping();
		qxMap.setContent("NSCMD_PER_GET_CURDATA_NEW");
		subFunc.addQxMapping(qxMap);
		this.opers = TEDataConverter.convertToOperation(this.subFunc, this.inputData, this.neid);
		if (this.opers.size() == 0) {
			return 2;
		}
		
		OperationResult result = TECommuNEMgr.getInstance().sendCommand(this.neid, opers, 60, null);
		Operation oper = null;
		com.huawei.uflight.qxprotocol.definitions.Output outPut = null;

		if (result.retCode == 0) {
			int len = opers.size();
			for (int i = 0; i < len; i++) {
				oper = opers.get(i);
				outPut = oper.getOutput(0);
				if (!outPut.getFault(0).getCode().equals(String.valueOf(0))) {
					Datainterface dataInterface = new Datainterface();
					ErrorMessage em = getErr(oper);
					// Fault codes accepted by isQueryNull are dropped without an entry, so such a
					// slot shows nothing; any other fault becomes the slot's error.
					if (!isQueryNull(em.getErrorcode())) {
						dataInterface.setErrorMessage(em);
						this.dataInterfaces.put(oper.getInput().getPartValue("slotid"), dataInterface);
					}
				} else {
					// Each successful operation goes to handleMessage alone, so outputData holds
					// just that operation's result when it is stored under its slot.
					ArrayList<Operation> tmpOpers = new ArrayList<Operation>();
					tmpOpers.add(oper);
					handleMessage(this.neid, tmpOpers, this.subFunc);
				}
			}
		}
		this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
		return result.retCode;
	}
	
	/**
	 * Fault codes in this fixed set of five are treated as an empty query result rather than as an
	 * error.
	 */
	private boolean isQueryNull(String errorcode) {
		return "38410".equals(errorcode) || "38662".equals(errorcode) ||
				"38153".equals(errorcode) || "40357".equals(errorcode) ||
				"39326".equals(errorcode);
	}
	
	/**
	 * 根據操作結果對象構造錯誤對象
	 * 
	 * @param oper
	 * @return 返回錯誤對象
	 */
	private ErrorMessage getErr(Operation oper) {
		// Composes the "test_result" text, then "<slot>-<board name>," and the localized text for
		// the first fault code, taking the slot id from the operation input. Integer.valueOf
		// throws NumberFormatException for a non-numeric slot id or fault code.
		com.huawei.uflight.qxprotocol.definitions.Output outPut = oper.getOutput(0);
		com.huawei.uflight.qxprotocol.definitions.Input input = oper.getInput();
		int slotid = Integer.valueOf(input.getPartValue("slotid"));
		ErrorMessage err = new ErrorMessage();
		err.setErrorcode(outPut.getFault(0).getCode());
		StringBuilder info = new StringBuilder();
		info.append(this.resourceUtil.getString("test_result"));
		info.append(slotid + "-").append(TEConfigurationDataMgr.getInstance().getBoard(
						this.neid, slotid).getBoardName()).append(",");
		info.append(TEErrorResourceUtil.getErrorMessage(Integer.valueOf(outPut.getFault(0).getCode())).getErrorinfo());
		err.setErrorinfo(info.toString());
		return err;
	}
	
	/**
	 * 清除性能
	 * 
	 * @param params
	 * @return
	 */
	private int resetPfmValue(String params) {
		// Sends the clear command installed by initPfmParam for every row it built. A failing slot
		// gets its error and a null attribute entry, so neither the re-enable step nor resetAmAtrr
		// sends that slot again.
		initPfmParam(params);
		this.opers = TEDataConverter.convertToOperation(this.subFunc, this.inputData, this.neid);
		if (this.opers.size() == 0) {
			return 2;
		}
		OperationResult result = TECommuNEMgr.getInstance().sendCommand(this.neid, opers, 60, null);
		Operation oper = null;
		com.huawei.uflight.qxprotocol.definitions.Output outPut = null;
		
		if (result.retCode == 0) {
			int len = opers.size();
			for (int i = 0; i < len; i++) {
				oper = opers.get(i);
				outPut = oper.getOutput(0);
				if (!outPut.getFault(0).getCode().equals(String.valueOf(0))) {
					Datainterface dataInterface = new Datainterface();
					dataInterface.setErrorMessage(getErr(oper));
					this.dataInterfaces.put(oper.getInput().getPartValue("slotid"), dataInterface);
					amAttrs.put(String.valueOf(oper.getInput().getPartValue("slotid")), null);
				}
			}
		}
		this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
		return result.retCode;
	}
	
	/**
	 * Builds the performance monitoring object for a slot of this NE, with port and path both
	 * NEATTR_TEST_ITEM and FB type FB_FEC, then calls decPathID on it. initPfmParam uses it to
	 * look up object parameters, and refactor uses it to label the output row.
	 */
	private TEPfmMonObjID getPfmMonObj(int slotid) {
		TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();
		pfmmonobj.m_ulNEID = this.neid;
		pfmmonobj.m_usSlotID = slotid;
		pfmmonobj.m_usPortID = TEMaintenanceConstants.NEATTR_TEST_ITEM;
		pfmmonobj.m_usPathID = TEMaintenanceConstants.NEATTR_TEST_ITEM;
		pfmmonobj.m_usFBType = TEMaintenanceConstants.FB_FEC;
		pfmmonobj.decPathID();
		return pfmmonobj;
	}
	
	/**
	 * Installs the AM set command and rebuilds inputData from params, then adds amstate "1" or "0"
	 * plus the three mode fields to each row; "255" marks a field the command leaves as it is.
	 */
	private void initSetAmParam(String params, boolean flg) {
		this.subFunc.clearQxMapping();
		QxMapping qxMap = new QxMapping();
		qxMap.setContent("NSCMD_CFG_SET_AM_PARAM");
		subFunc.addQxMapping(qxMap);
		
		this.inputData = parseParams(params);
		BussinessParams bus = inputData.getBussinessParams();
		RowParams row = null;
		com.huawei.nglct.common.datainterface.Param param = null;
		Map<String, String> tmpAmAttr = null;
		for (int i = 0; i < bus.getRowParamsCount(); i++) {
			row = bus.getRowParams(i);
			tmpAmAttr = amAttrs.get(row.getParam("slotid").getValue());
			if (tmpAmAttr == null) {
				// Removing a row shifts the next one into index i, so i steps back to check that
				// row. The loop condition re-reads the row count on each pass.
				bus.removeRowParams(row);
				i--;
				continue;
			}
			
			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("amstate");
			if (flg) {
				param.setValue(String.valueOf("1"));
			} else {
				param.setValue(String.valueOf("0"));
			}
			row.addParam(param);
			
			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("ensuremode");
			if (flg) {
				param.setValue(tmpAmAttr.get("fullmode"));
			} else {
				param.setValue("255");//不修改
			}
			row.addParam(param);
			
			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("fullmode");
			if (flg) {
				param.setValue(tmpAmAttr.get("fullmode"));
			} else {
				param.setValue("255");//不修改
			}
			row.addParam(param);
			
			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("manualmode");
			if (flg) {
				param.setValue("255");//不修改
			} else {
				param.setValue(tmpAmAttr.get("ensuremode"));
			}
			row.addParam(param);
		}
	}
	
	/**
	 * Turns each slot row into one row per performance object of that slot, installing the clear
	 * command and peid and objpara as operation-object parameters in place of slotid.
	 */
	private void initPfmParam(String params) {
		this.subFunc.clearQxMapping();
		this.subFunc.getOperObject().clearParam();
		
		QxMapping qxMap = new QxMapping();
		qxMap.setContent("NSCMD_PER_CLEAR_CURDATA_NEW");
		subFunc.addQxMapping(qxMap);
		
		Param fparam = new Param();
		fparam.setName("peid");
		subFunc.getOperObject().addParam(fparam);
		
		fparam = new Param();
		fparam.setName("objpara");
		subFunc.getOperObject().addParam(fparam);
		
		this.inputData = parseParams(params);
		BussinessParams bus = inputData.getBussinessParams();
		RowParams row = null;
		com.huawei.nglct.common.datainterface.Param param = null;
		
		RowParams tmpRow = null;
		TELParamMgr objTypeMgr = new TELParamMgr(this.neid);
		List<TEObjectParam> objParams = null;
		String slotid;
		Map<String, String> tmpAmAttr = null;
		int jLen;
		TEObjectParam objParam = null;
		int rowLen = bus.getRowParamsCount();
		// rowLen counts the original rows still to process: each pass appends clones behind them,
		// removes the current row and steps i and rowLen back, so the next original row sits at
		// index i again and no clone is expanded. With rows [A, B] and A yielding A1, A2, the list
		// is [B, A1, A2] with rowLen 1 after the first pass and [A1, A2, B1] with rowLen 0 after
		// the second.
		for (int i = 0; i < rowLen; i++) {
			row = bus.getRowParams(i);
			slotid = row.getParam("slotid").getValue();
			tmpAmAttr = amAttrs.get(slotid);
			// A slot without stored attributes is dropped; i and rowLen step back together because
			// the next original row moves into index i.
			if (tmpAmAttr == null) {
				bus.removeRowParams(row);
				i--;
				rowLen--;
				continue;
			}
			
			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("peid");
			param.setValue(String.valueOf(136));//固定值
			row.addParam(param);
			
			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("period");
			param.setValue(String.valueOf(TEMaintenanceConstants.NEATTR_TEST_ITEM));//固定值
			row.addParam(param);
			
			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("reserve");
			param.setValue(String.valueOf("255"));
			row.addParam(param);
			
			// Object parameters come from the slot's monitoring object, passed with the argument
			// 0xfc; a slot with no object parameters ends up with no rows at all.
			objParams = objTypeMgr.getObjectParams(getPfmMonObj(Integer.valueOf(slotid)), 0xfc);
			jLen = objParams.size();
			for (int j = 0; j < jLen; j++) {
				// Each clone carries the shared fields set above plus one object's type, length
				// and parameter.
				tmpRow = (RowParams) row.clone();
				objParam = objParams.get(j); 
				param = new com.huawei.nglct.common.datainterface.Param();
				param.setName("objtype");
				param.setValue(objParam.getObjType());
				tmpRow.addParam(param);
				
				param = new com.huawei.nglct.common.datainterface.Param();
				param.setName("paralen");
				param.setValue(objParam.getParamLength());
				tmpRow.addParam(param);
				
				param = new com.huawei.nglct.common.datainterface.Param();
				param.setName("objpara");
				param.setValue(objParam.getObjParam());
				tmpRow.addParam(param);
				
				bus.addRowParams(tmpRow);
			}
			
			bus.removeRowParams(row);
			i--;
			rowLen--;
		}
	}
	
	@Override
	protected void handleMessage(int neid, ArrayList<Operation> opers,SubFunc subFunc) {
		// Column info is built only when the base handling leaves code "0" or "1". The output is
		// stored under the slot parsed from its objpara whatever the code, replacing any earlier
		// entry for that slot, such as a result from another object of the same slot.
		super.handleMessage(neid, opers, subFunc);
		if (String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode())
				|| String.valueOf(1).equals(outputData.getErrorMessage().getErrorcode())) {
			this.getTableColInfo();
		}
		this.dataInterfaces.put(this.getSlotidFromObjPara().toString(), outputData);
	}

	@Override
	protected void getTableColInfo() {
		// One column per header key, named by its localized text and sized by getMaxLen, stored
		// under the current output's slot so getBody can pair it with that slot's data.
		List<ColInfoBean> cols = new ArrayList<ColInfoBean>(this.heads.length);
		ColInfoBean col = null;
		int len = this.heads.length;
		for (int i = 0; i < len; i++) {
			col = new ColInfoBean();
			col.id = this.heads[i];
			col.colName = this.resourceUtil.getString(this.heads[i]);
			col.colLen = this.getMaxLen(col);
			cols.add(col);
		}
		this.colInfos.put(this.getSlotidFromObjPara().toString(), cols);
	}

	@Override
	protected void refactor() {
		// Adjusts the first output row for display. It adds the monitoring object string and the
		// event name for the row's peid, and replaces the period with its localized
		// "period<value>" text. It also adds beginTime, converted from startTime and formatted by
		// timeProccessor, and converts peValue to a display number.
		TEPfmMonObjID pfmMonObjID = getPfmMonObj(this.getSlotidFromObjPara());
		BussinessParams bus = outputData.getBussinessParams();
		RowParams row = bus.getRowParams(0);
		com.huawei.nglct.common.datainterface.Param param = new com.huawei.nglct.common.datainterface.Param();
		param.setName("pfmMonObj");
		param.setValue(pfmMonObjID.toString());
		row.addParam(param);
		
		TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(pfmMonObjID.m_ulNEID, pfmMonObjID.m_usSlotID,
				Integer.valueOf(row.getParam("peid").getValue()));
		
		param = new com.huawei.nglct.common.datainterface.Param();
		param.setName("peName");
		param.setValue(event.getPeName());
		row.addParam(param);
		
		if (row.getParam("period") == null) {
			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("period");
			param.setValue(resourceUtil.getString("period" + row.getParam("period").getValue()));
			row.addParam(param);
		} else {
			row.getParam("period").setValue(resourceUtil.getString("period" + row.getParam("period").getValue()));
		}
		
		param = new com.huawei.nglct.common.datainterface.Param();
		param.setName("beginTime");
		Calendar time = TEDateUtils.strToCalendar(TEDateUtils.byteStrToDateStr(row.getParam("startTime").getValue()));
		param.setValue(timeProccessor.calendarToTime(time));
		row.addParam(param);
		
		// The raw value, after getPvalue, is converted by TEPfmUtility using the NE, slot and
		// peid, then written back as the row's peValue.
		double peValue = TEPfmUtility.qx5Value2PfmValue(pfmMonObjID.m_ulNEID, 
				pfmMonObjID.m_usSlotID, getPvalue(row.getParam("peValue").getValue()),
				Integer.valueOf(row.getParam("peid").getValue()));
		
		row.getParam("peValue").setValue(String.valueOf(peValue));
	}
	
	private Integer getSlotidFromObjPara() {
		// The slot id is the first SPACE_LEN characters of the first row's objpara, parsed as an
		// integer. A shorter objpara throws StringIndexOutOfBoundsException, and a non-numeric
		// prefix throws NumberFormatException.
		String objPara = outputData.getBussinessParams().getRowParams(0).getParam("objpara").getValue();
		return Integer.valueOf(objPara.substring(0, TEMaintenanceConstants.SPACE_LEN.intValue()));
	}
	
	private long getPvalue(String value) {
		// Reads a long from the bytes of the string at offset 0. A non-negative value is returned
		// as is and a negative one is raised by one, so -1 becomes 0 and -5 becomes -4.
		byte[] t = IOStreamConvertor.getByteArrayFromString(value);
		long pValue = IOStreamConvertor.readLong(t, 0);
		if (pValue >= 0) {
			return pValue;
		}
		return pValue + 1L;
	}
	
	/**
	 * 獲取顯示字符串
	 * 
	 * @return 返回顯示字符串
	 */
	private String getTestResult() {
		// Empty unless the current outputData code is "0". Otherwise "check_result" is followed by
		// the "Change2" text when the output has no business rows object and the "Change1" text
		// when it has one, using the amac keys for NE type 115 and the am keys otherwise.
		if (String.valueOf(0).equals(this.outputData.getErrorMessage().getErrorcode())) {
			BussinessParams bus = outputData.getBussinessParams();
			int netype = TEConfigurationDataMgr.getInstance().getNE(this.neid).getNEType();
			boolean isEband = (netype == 115);
			String testResultStr = this.resourceUtil.getString("check_result") + " ";
			if (bus == null) {
				if (isEband) {
					testResultStr += this.resourceUtil.getString("amacChange2") + lineSep;
				} else {
					testResultStr += this.resourceUtil.getString("amChange2") + lineSep;
				}
			} else {
				if (isEband) {
					testResultStr += this.resourceUtil.getString("amacChange1") + lineSep;
				} else {
					testResultStr += this.resourceUtil.getString("amChange1") + lineSep;
				}
			}
			return testResultStr;
		} else {
			return "";
		}
	}
	
	/**
	 * 恢復AM屬性
	 */
	private void resetAmAtrr(String params) {
		// Only the set command mapping from this call carries over: its rows are discarded when
		// inputData is rebuilt just below, and each kept slot then gets its four stored values
		// back.
		initSetAmParam(params, true);
		
		this.inputData = parseParams(params);
		BussinessParams bus = inputData.getBussinessParams();
		RowParams row = null;
		com.huawei.nglct.common.datainterface.Param param = null;
		Map<String, String> tmpAmAttr = null;
		
		for (int i = 0; i < bus.getRowParamsCount(); i++) {
			row = bus.getRowParams(i);
			tmpAmAttr = amAttrs.get(row.getParam("slotid").getValue());
			// Slots whose attribute entry is missing or null are removed, so values are written
			// back only for slots whose entry is still non-null.
			if (tmpAmAttr == null) {
				bus.removeRowParams(row);
				i--;
				continue;
			}
			
			tmpAmAttr = amAttrs.get(row.getParam("slotid").getValue());
			row = bus.getRowParams(i);

			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("amstate");
			param.setValue(tmpAmAttr.get("amstate"));
			row.addParam(param);
			
			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("ensuremode");
			param.setValue(tmpAmAttr.get("ensuremode"));
			row.addParam(param);
			
			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("fullmode");
			param.setValue(tmpAmAttr.get("fullmode"));
			row.addParam(param);
			
			param = new com.huawei.nglct.common.datainterface.Param();
			param.setName("manualmode");
			param.setValue(tmpAmAttr.get("manualmode"));
			row.addParam(param);
		}
		this.opers = TEDataConverter.convertToOperation(this.subFunc, 
				this.inputData, this.neid);
		if (this.opers.size() == 0) {
			return;
		}
		
		// The result is not read, so the report shows only the outcomes of the earlier steps.
		TECommuNEMgr.getInstance().sendCommand(this.neid, opers, 60, null);
	}
}
