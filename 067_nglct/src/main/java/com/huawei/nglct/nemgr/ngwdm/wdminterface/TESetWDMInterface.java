/*
 * Builds the protocol operations that set WDM port and board attributes on one network element,
 * writes an operation-log line for each attribute, and post-processes the results that come back.
 * getSetOperationList gets operations from the base class, after getMonWaveTypeOpearation copies
 * the monitored-wave type to every row. It then holds back some laser-open commands, patches
 * several command inputs and sorts the result by service type. getSetAttrOperationList maps the
 * display path to the element path through handleNewOTNPath and formats the log text with
 * specialHandle. handleMessage turns paths back, updates alarm and attribute caches, stores values
 * in the database, re-adds the held-back laser commands and converts everything to outputData.
 * slotID and tempPath are shared between these steps, so the order of calls matters.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortBufferKey;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.cache.TEV8AttrsCache;
import com.huawei.nglct.nemgr.elecmod.TEV8OtnDynAttrsForElecStructEnum;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.IMODynAttrsService;
import com.huawei.trans.cpportmgr.impl.TETransactionUtil;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrMgr;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrObj;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

public class TESetWDMInterface extends TEGenCfgSetBean{
	
	/**
	 * Value returned by getTimeOut.
	 */
	private static final int DEFAULT_TIMEOUT = 180;
	
	/**
	 * Integer.MIN_VALUE as text; written into the RPALM down-threshold part when the slot reports
	 * the default-down-threshold capability.
	 */
	private static final String DOWNTH_DEFAULT = "-2147483648";
	
	/**
	 * Display path captured by handleNewOTNPath before it is converted, or -1 when no path was
	 * given; getWDMInteOperObjStr shows this value through the show-path manager instead of the
	 * converted one.
	 */
	private int tempPath = -1;
	
	/**
	 * Slot of the row being set, -1 until first assigned. getSetOperationList and handleNewOTNPath
	 * assign it from row 0; hanldeOtnModelPath, saveAttrInfoToDBOnSet, doSomeSpecialOper and the
	 * compensation-power log helpers read it.
	 */
	protected int slotID = -1;
	
	/**
	 * Formatted previous attenuation, stored when a PRE_W32PORT_ATTR_ATTENUATION attribute is
	 * processed and printed as the "before modify" value of later attenuation log lines.
	 */
	protected String opticalInterfaceValue = null;
	
	/** 业务速率为154Mbps的板卡模式*/
	private static final int LINT_OTU1_MODE = 183;
	
	/**
	 * Board mode that getGradeFromBoardMode maps to OTU2_GRADE, the counterpart of LINT_OTU1_MODE.
	 */
	private static final int LINT_OTU2_MODE = 184;
	
	/** 相干光线卡速率模式：10G */
	private static final int SPEED_MODE_10G = 32;
	
	/** 相干光线卡速率模式：2.5G */
	private static final int SPEED_MODE_2_5G = 33;
	
	/**
	 * Grade values returned by the board-mode and speed-mode mapping helpers.
	 */
	private static final int OTU1_GRADE = 1;
	
	private static final int OTU2_GRADE = 2;
	
	/**
	 * Change type passed with the path-view refresh notice after a successful ODU TS mode set.
	 */
	private static final int CHANGE_TYPE_STRUCTURE = 2;
	
	/**
	 * 0xFFFFFFFF, the largest unsigned 32-bit value. Slice commands carrying it in both frequency
	 * parts are treated as following the transmit wavelength: the frequency count is rewritten
	 * when sending, the parts are stored as 0, and the log shows it as an invalid or following
	 * wave.
	 */
	private static final String FOLLOW_TRANSWAVE = "4294967295";
	
	@Override
	public ArrayList getSetOperationList(TEGenCfgFunCmd funCmd,Datainterface inputData){
		// Rows 1..n-1 receive row 0's monitored-wave type before the base class turns the rows
		// into operations.
		ArrayList<Operation> opers = getMonWaveTypeOpearation(funCmd,inputData);

        // Only row 0 is read for the slot, and it must be numeric or parseInt throws.
        String rowNoStr = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
        int slotId = Integer.parseInt(rowNoStr);
        this.slotID = slotId;
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        // The held-back list is cleared on each call, so handleMessage never re-adds laser
        // commands left over from an earlier call.
        LaserCfgOpers_need_refactor.clear();
        boolean isSupportRman = false;
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        // A board counts as Raman-capable if it is in romanBds or if its general-config model
        // defines the IPA Raman attribute.
        if (null != genCfgModel && null != genCfgModel.getAttrFromId("W32PORT_ATTR_IPA_RAMAN")) {
			isSupportRman = true;
		}
        // romanBdIsInIpaPair sends live queries to the element, and it is only reached for
        // Raman-capable boards.
        if ((romanBds.contains(boardType)|| isSupportRman) && !romanBdIsInIpaPair(slotId)) {
			Iterator<Operation> iter = opers.iterator();
			while(iter.hasNext()){
				Operation oper = iter.next();
				// Only laser-status commands that turn the laser on (LSTATE "1") are checked.
				if("NSCMD_CFG_SET_LASER_STATUS".equals(oper.getName())
						&&"1".equals(oper.getInput().getPartValue("W32PORT_ATTR_LSTATE"))){
					List<String> needVerifyPort = TESpecialAttrMgr.getInstance().getCPAttrListValueByType(
							boardType, "TE_FUNC_CFG_WDM_UNIT", "OTN_ATTR_SUPPORT_VERIFY_LASER_PORT");
					// Because && binds tighter than ||, this reads: safe mode AND (board 2318 or
					// 2335 on port 9, OR any other board type, OR a port in needVerifyPort). In
					// safe mode, board 2318 on port 3 (not in the list) is sent normally, while
					// any other board type is always held back.
					if (TESysManagerBean.getInstance().isSafeMode()
							&& ((boardType == 2318 || boardType == 2335) 
							&& oper.getInput().getPartValue("port").equals("9") 
							|| (boardType != 2318 && boardType != 2335)
							|| needVerifyPort.contains(oper.getInput().getPartValue("port")))) {
						// The held-back operation gets fault code 1090593016 and is taken out of
						// the returned list, so it is not among the commands built here;
						// handleMessage appends it to the results with this preset code.
						LaserCfgOpers_need_refactor.add(oper);
						oper.getOutput(0).getFault(0).setCode("1090593016");
						iter.remove();
					}
				}
			}
		}
		// Walks backwards so that remove(i-1) shifts only entries that were already visited.
		for (int i=opers.size();i>0;i--){
			Operation oper=opers.get(i-1);
			if (null != oper) {
				if ("NSCMD_CFG_SET_RECSLICEWAVELEN".equals(oper.getName())) {
					Input input = oper.getInput();
					Part part = input.getPart("W32PORT_ATTR_RECFREQWIDTH");
					// A width of "0" drops just that part from the command, while "/" drops the
					// whole operation.
					if (part.getValue().equals("0")) {
						input.removePart(part);
					}
					if (part.getValue().equals("/")) {
						opers.remove(i-1);
					}
				}
				// Only one of these branches runs for an operation; the final else covers every
				// command other than slice, fiber type and overhead transparency, including the
				// receive-slice command handled above.
				if ("NSCMD_CFG_SET_SLICEWAVELEN_EX".equals(oper.getName())) {
					Input input = oper.getInput();
					String midFreq = input.getPart("W32PORT_ATTR_CFG_MIDFREQ").getValue();
					String FreWidth = input.getPart("W32PORT_ATTR_CFG_FREQWIDTH").getValue();
					// When both centre frequency and width follow the transmit wave, the frequency
					// count becomes 1 if the element supports the "set null" capability, otherwise
					// 65535.
					if (FOLLOW_TRANSWAVE.equals(midFreq)
							&& FOLLOW_TRANSWAVE.equals(FreWidth)) {
						if (TESpecialAttrMgr.getInstance().isNESupport(this.neid, "TE_FUNC_CFG_WDM_UNIT",
								"ATTR_SLICEWAVELEN_SET_NULL")) {
							input.getPart("W32PORT_ATTR_CFG_FREQNUM").setValue("1");
						} else {
							input.getPart("W32PORT_ATTR_CFG_FREQNUM").setValue("65535");
						}
					}
				} else if ("NSCMD_CFG_SET_FIBERTYPE".equals(oper.getName())) {
					Input input = oper.getInput();
					Part part = input.getPart("W32PORT_ATTR_DISPCOEF_EX");
					// A non-numeric dispersion coefficient is sent as "0".
					if (!TEStringUtils.isNumeric(part.getValue())) {
						part.setValue("0");
					}
				} else if ("NSCMD_CFG_SET_OTN_OHTRANS_RES".equals(oper.getName())) {
					Input input = oper.getInput();
					Part part = input.getPart("overheadtype");
					if (part != null) {
						// The overhead type is always sent as "3" when the part exists.
						part.setValue("3");
					}
				} else {
					// With the grade-level capability on this slot, NOMODEEN_EX commands always go
					// out with level 1 and grade 2, whatever the input held.
					if (TESpecialAttrMgr.getInstance().isCPSupport(this.neid, slotId, "TE_FUNC_CFG_WDM_UNIT",
							"W32PORT_ATTR_NOMODEEN_GRADE_LEVEL") && (oper != null)
							&& "NSCMD_CFG_SET_NOMODEEN_EX".equals(oper.getName())) {
						Input input = oper.getInput();
						Part level = input.getPart("level");
						Part grade = input.getPart("grade");
						if ((level != null) && (grade != null)) {
							level.setValue("1");
							grade.setValue("2");
						}
					}
					// With the default-down-threshold capability, the RPALM down threshold is
					// replaced by DOWNTH_DEFAULT.
					if (TESpecialAttrMgr.getInstance().isCPSupport(this.neid, slotId, "TE_FUNC_CFG_WDM_UNIT",
							"W32PORT_ATTR_RPALM_DOWNTH_DEFAULT") && (oper != null)
							&& "NSCMD_CFG_SET_ALM_TH_RPALM".equals(oper.getName())) {
						Input input = oper.getInput();
						Part downTh = input.getPart("W32PORT_ATTR_RPALM_DOWNTH");
						if (downTh != null) {
							downTh.setValue(DOWNTH_DEFAULT);
						}
					}
				}
			}
		}
		//顺序判断
       ArrayList<Operation> opersSort = TESerTypeComparatorUtil.sortBySerType(neid, slotId, opers);

		return opersSort;
	}
	
	/**
	 * Returns the base-class operation list. When row 0 carries W32WAVE_ATTR_MONWAVETYPE, that
	 * value is first added to every other row, so each converted row carries the same type;
	 * otherwise the rows are left as they are.
	 */
	public ArrayList getMonWaveTypeOpearation(TEGenCfgFunCmd funCmd,Datainterface inputData){
		//1、拿到所有的Param
		BussinessParams bussinessparams = inputData.getBussinessParams();
		RowParams rowparams = null;
		if (bussinessparams.getRowParamsCount() > 0 && bussinessparams.getRowParams(0).getParam("W32WAVE_ATTR_MONWAVETYPE") != null) {
			String monWaveType = bussinessparams.getRowParams(0).getParam("W32WAVE_ATTR_MONWAVETYPE").getValue();
			int len = bussinessparams.getRowParamsCount();
			for(int i = 1;i < len ;i++){
				rowparams = bussinessparams.getRowParams(i);
				rowparams.addParam("W32WAVE_ATTR_MONWAVETYPE", monWaveType);
			}
		}
		return super.getSetOperationList(funCmd, inputData);
	}
	
	/**
	 * 新增路径处理
	 * 
	 * 将输入参数中的网管路径转换为网元路径，日志打印时输出网管路径
	 * @param operName
	 * @param inputData
	 */
    private void handleNewOTNPath(String operName, Datainterface inputData) {
		// Reset on each call so the log never shows a path captured for an earlier attribute.
		tempPath = -1;
		BussinessParams businessParams = inputData.getBussinessParams();
		RowParams rowparams = businessParams.getRowParams(0);
		String rowNoStr = rowparams.getParam("slotid").getValue();
		this.slotID = Integer.parseInt(rowNoStr);
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotID);
		TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
		int grade = otnModelInstance.getGradeFromBoard(boardType);
		int portID = -1;
		// A missing port leaves portID at -1, which is then checked by isSupportSimpleModePort.
		if (rowparams.getParam("port") != null && rowparams.getParam("port").getValue() != null) {
			portID = Integer.parseInt(rowparams.getParam("port").getValue());
		}
		// For ports without simple mode the path parameter is left exactly as entered.
		if (!otnModelInstance.isSupportSimpleModePort(boardType, portID)) {
			return;
		}
		// Without a path parameter nmPath stays 1 and tempPath stays -1.
		int nmPath = 1;
		if (rowparams.getParam("path") != null && rowparams.getParam("path").getValue() != null) {
			nmPath = Integer.parseInt(rowparams.getParam("path").getValue());
			this.tempPath = nmPath;
			// An NM OCH path is converted in place right away, while nmPath keeps the original
			// value for the getNePath lookup below.
			if (TESimpleModelUtil.isNMOCHPath(nmPath)) {
				rowparams.getParam("path").setValue(String.valueOf(TESimpleModelUtil.convertToNEOCHPath(nmPath)));
			}
		}
		int layer = otnModelInstance.getLayerFromAttrID(operName);
		boolean isSupportRateMode = TESpecialAttrMgr.getInstance().isCPSupportByType(
				boardType, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
		// The flexible-rate override applies only in V8 status on boards that declare
		// PORT_ATTR_SURPPORT_FLEXRATE.
		if (TESysManagerBean.getInstance().isV8Status() && isSupportRateMode){
			TETransPort port = new TETransPort(this.neid, 0, this.slotID, 0xFF, portID);
			Result<String> res = port.getDynamicAttr("cPortFlexrate");
			if (res.isSucess() && (res.getResultObj() != null)) {
				// A flexrate of 0, or one that rate2oxucn maps to 2 or more, forces grade 0x8.
				if (TEWDMInfUtil.rate2oxucn(Integer.parseInt(res.getResultObj())) >= 2
						|| Integer.parseInt(res.getResultObj()) == 0) {
					grade = 0x8;
				}
			}
			if (res.isSucess() && (res.getResultObj() != null)) {
				// This check runs after the one above, so a flexrate of 33 (SPEED_MODE_2_5G)
				// always ends at OTU1_GRADE, even if the previous check had set 0x8.
				if (Integer.parseInt(res.getResultObj()) == SPEED_MODE_2_5G) { // 相干2.5G是OTU1
					grade = OTU1_GRADE;
				}
			}
		}
		
		boolean isSupportVarLineMode = TESpecialAttrMgr.getInstance().isCPSupport(this.neid, this.slotID, "TE_FUNC_CFG_WDM_UNIT",
				"ATTR_SUPPORT_VARIABLE_LINEMODE");
		boolean isSpecialSpeedMode = TESpecialAttrMgr.getInstance().isCPSupport(this.neid, this.slotID, "TE_FUNC_CFG_WDM_UNIT",
				"ATTR_SUPPORT_SPECIAL_SPEEDMODE");
		// The board-mode and speed-mode overrides run in this order, so when a slot has both
		// capabilities the speed mode decides the grade.
		if(isSupportVarLineMode){
			
			//支持业务速率可变的板卡，按板卡模式获取OTU1或OTU2路径
			int boardMode = QueryWDMMode.convertBoardMode(QueryWDMMode.queryBoardMode(this.neid, this.slotID));
			grade = this.getGradeFromBoardMode(boardMode, grade);
		}
		if(isSpecialSpeedMode){
			//支持OTU1和OTU2速率模式切换的板卡，按速率模式获取路径级别
			int speedMode = QueryWDMMode.querySpeedMode(this.neid, this.slotID, portID);
			grade = this.getGradeFromSpeedMode(speedMode, grade);
		}
		// If no grade or layer is known, the path stays as set above, which may already be the
		// converted OCH path.
		if ((grade == -1) || (layer == -1)) {
			return;
		}
		int nePath = otnModelInstance.getNePath(layer, grade, nmPath, boardType);
		// A getNePath result of -1 keeps the current path value.
		if (nePath != -1 && rowparams.getParam("path") != null) {
			rowparams.getParam("path").setValue(String.valueOf(nePath));
		}
	}
	
	/**
	 * 获取下发命令设置的属性
	 */
    public void getSetAttrOperationList(TEGenCfgFunCmd funCmd, ArrayList operationList,
            String attrId, Datainterface inputData) {
        // isThisAttrNeedLog always returns true in this class, so this exit is only taken when a
        // subclass overrides it.
        if (!isThisAttrNeedLog(attrId)) {
            return;
        }
        // Stores the formatted previous attenuation (for example "125" becomes "12.5") for the
        // before/after text of later attenuation log lines.
        if (attrId.equalsIgnoreCase("PRE_W32PORT_ATTR_ATTENUATION")) {

            String value = inputData.getBussinessParams().getRowParams(0).getParam(attrId)
                    .getValue();
            opticalInterfaceValue = specialHandle(attrId, value, inputData, value, res);

        }

        StringBuilder detailDes = new StringBuilder();
        // 获取网元信息
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // A null command adds neither operations nor a log entry.
        if (null == funCmd) {
            return;
        }
        TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "set");
        // Attributes missing from the command definition are looked up as PNP attributes; if
        // neither source defines a set command, nothing is produced.
        if (null == funAttr) {
            // 当前属性可能为PNP中增加属性，因此需要判断是否属于PNP属性
            TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
            TEPNPGenCfgAttrObj pnpAttr = attrMgr.getAttrById(neid, attrId);
            if (pnpAttr == null) {
                return;
            }
            funAttr = pnpAttr.getFunCmd()
                    .getGenCfgFunAttr(attrId, "set");
            if (null == funAttr) {
                return;
            }
        }
        // The operation names are the attribute's protocol code, followed by its addition command
        // when one is configured.
        ArrayList operationNameList = new ArrayList();
        String operationName = funAttr.getPtcode();
        operationNameList.add(operationName);
        String additioncmd = funAttr.getAdditionCmd();
        if (null == additioncmd || "".equals(additioncmd.trim())) {
            /** nothing */
        } else {
            operationNameList.add(additioncmd);
        }
        // The path is converted before convertToOperation, so the generated operations carry the
        // element path and tempPath holds the display path for the log.
        handleNewOTNPath(operationName, inputData);
        ArrayList subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr, inputData,
                neid, operationNameList);
        ArrayList<String> flexgridLog = new ArrayList<String>();
        if (null != subOperationList && 0 != subOperationList.size()) {

            operationList.addAll(subOperationList);
            // Only the parts of the first generated operation are recorded in inputList.
            inputList.add(((Operation) subOperationList.get(0)).getInput().getPart());

            // 属性值转换
            String value = inputData.getBussinessParams().getRowParams(0).getParam(attrId)
                    .getValue();
            // On NE type 67 the TIM model values are shifted by one before the resource lookup, so
            // input "0" looks up the key PM_TIM_MODEL_1.
            if (neObj.getNEType() == 67
                    && (attrId.equalsIgnoreCase("PM_TIM_MODEL")
                            || attrId.equalsIgnoreCase("SM_TIM_MODEL") || attrId
                                .equalsIgnoreCase("TCM_TIM_MODEL"))) {
                int iValue = Integer.parseInt(value);
                iValue = iValue + 1;
                value = String.valueOf(iValue);
            }
            String attrValue = res.getString(attrId + "_" + value);
            // A lookup that returns its own key means no description exists, and the raw value is
            // shown instead.
            if (attrValue.equalsIgnoreCase(attrId + "_" + value)) {
                // 枚举值的描述未定义或定义为String，则直接显示value
                attrValue = value;
            }

            if (isNeedHandle(attrId, attrValue)) {

                attrValue = specialHandle(attrId, attrValue, inputData, value, res);
            }
            // The frequency value goes into flexgridLog and only its label is appended here; the
            // value text is added at the end through getShowFlexgirdValue, once the width has also
            // been collected.
            if (attrId.equalsIgnoreCase("W32PORT_ATTR_CFG_MIDFREQ")
                    || attrId.equalsIgnoreCase("W32PORT_ATTR_RECMIDFREQ")) {
                flexgridLog.add(value);
                detailDes.append(res.getString(attrId)).append(":"); // 中心频率
            } else if (attrId.equalsIgnoreCase("W32PORT_ATTR_DEL_PAYLOAD_ENCUSER")
                    && value.equals("/")) {
                detailDes
                        .append(res.getString(attrId))
                        .append(":")
                        .append(res
                                .getString("W32PORT_ATTR_DEL_PAYLOAD_ENCUSER_SPECIAL"));
            } else if (attrId.equalsIgnoreCase("W32PORT_ATTR_RECWAVETYPE")
                    && value.equals("255")
                    && TESpecialAttrMgr.getInstance().isNESupport(neid,
                            "TE_FUNC_CFG_WDM_UNIT",
                            "OTN_ATTR_WAVELEN_SUPPORT_FOLLOW")) {
                detailDes.append(res.getString(attrId)).append(":")
                        .append(res.getString("followWave")); // 跟随发送波长
            } else if (attrId.equalsIgnoreCase("W32PORT_ATTR_ATTENUATION")) {
                detailDes.append(res.getString(attrId)).append(":")
                        .append(res.getString("beforeModify")).append(":")
                        .append(this.opticalInterfaceValue).append(",")
                        .append(res.getString("afterModify")).append(":")
                        .append(attrValue);
            } else if (attrId.equalsIgnoreCase("W32PORT_ATTR_GRIDLESS_ATTENUATION")) {

                detailDes.append(res.getString(attrId)).append(":")
                        .append(res.getString("beforeModify")).append(":")
                        .append(this.opticalInterfaceValue).append(",")
                        .append(res.getString("afterModify")).append(":")
                        .append(attrValue);
            } else if (attrId.equalsIgnoreCase("W32WAVE_ATTR_OSNRTHRVALUE")) {
                // 日志中加上波长描述
                Param osnrWaveParam =
                        inputData.getBussinessParams().getRowParams(0)
                                .getParam("W32WAVE_ATTR_CENTERFRE_SHOWWAVE");
                if (osnrWaveParam != null) {
                    detailDes.append(res.getString("W32WAVE_ATTR_CENTERFRE_SHOWWAVE")).append(":")
                            .append(osnrWaveParam.getValue()).append(",")
                            .append(res.getString(attrId)).append(":").append(attrValue);
                }
            } else if (attrId.equalsIgnoreCase("W32PORT_ATTR_OTN_SPEEDMODE") && boardType == 3848) {
                if (null != attrValue) {
                    attrValue = attrValue.replace("_Dual_Ports", "");
                    detailDes.append(getAttrDescribe(attrId, attrValue)); // 日志中去掉双端口后缀
                }
            } else if (attrId.equalsIgnoreCase("W32PORT_ATTR_ALS_DELAY")
                    && TESpecialAttrMgr.getInstance().isNESupport(this.neid,
                            "TE_FUNC_CFG_WDM_UNIT", "ATTR_OTN_ALS_DELAY_SHOWHAND")) {
                // ALS delay is logged as its raw value under a label without units.
                Param param =
                        inputData.getBussinessParams().getRowParams(0).getParam("W32PORT_ATTR_ALS_DELAY");
                detailDes.append(res.getString("W32PORT_ATTR_ALS_DELAY_NOUINT")).append(":")
                        .append(param.getValue());
            } else {
                // 属性描述
                detailDes.append(getAttrDescribe(attrId, attrValue));
            }
        }
        String groupAttr = "";
        RowParams rowParam = null;
        Param param = null;
        // The group attributes of the command are appended to the same description, skipping the
        // attribute itself and the RPALM down threshold.
        int size = funAttr.getGroupAttrList().size();

        for (int i = 0; i < size; i++) {
            groupAttr = (String) funAttr.getGroupAttrList().get(i);
            if (groupAttr.equalsIgnoreCase(attrId)
                    || groupAttr.equalsIgnoreCase("W32PORT_ATTR_RPALM_DOWNTH")) {
                continue;
            }
            // 获取输入参数中对应组属性的值
            rowParam = inputData.getBussinessParams().getRowParams(0);
            // 中心波长和带宽合并显示为灵活栅格
            param = Datainterface.getParam(rowParam.getParam(), groupAttr);
            if (null != param) {
                // 属性值转换
                String attrValue1 = res.getString(param.getName() + "_" + param.getValue());

                if (param.getName().equals("W32PORT_ATTR_OTN_OHTRANS")
                        && "1".equals(param.getValue())
                        && rowParam.getParam("overheadtype") != null) {
                    if ("2".equals(rowParam
                            .getParam("overheadtype").getValue())) {
                        attrValue1 =
                                res.getString(param.getName() + "_"
                                        + "GCC1GCC2");
                    } else {
                        attrValue1 =
                                res.getString(param.getName() + "_"
                                        + rowParam.getParam("overheadtype").getValue());
                    }
                }

                if (attrValue1.equalsIgnoreCase(param.getName() + "_" + param.getValue())) {
                    // 枚举值的描述未定义或定义为String，则直接显示value
                    attrValue1 = param.getValue();
                }

                // The two width attributes are not described one by one; their values join
                // flexgridLog so that frequency and width are shown together.
                if (!param.getName().equalsIgnoreCase("W32PORT_ATTR_CFG_FREQWIDTH")
                        && !param.getName().equalsIgnoreCase("W32PORT_ATTR_RECFREQWIDTH")) {
                    if (0 != detailDes.length()) {
                        detailDes.append(",");
                    }
                    if (param.getName().equalsIgnoreCase("W32PORT_ATTR_RECWAVETYPE")
                            && param.getValue().equals("255")
                            && TESpecialAttrMgr.getInstance().isNESupport(neid,
                                    "TE_FUNC_CFG_WDM_UNIT",
                                    "OTN_ATTR_WAVELEN_SUPPORT_FOLLOW")) {
                        detailDes.append(getAttrDescribe(param.getName(),
                                res.getString("followWave")));// 跟随发送波长
                    } else {
                        // 拼装属性的描述
                        detailDes.append(getAttrDescribe(param.getName(), attrValue1));
                    }
                } else {
                    // 获取日志需要的组合参数
                    flexgridLog.add(param.getValue());
                }

                // Clears the modify flag of each group parameter handled here.
                param.setModifyFlag(false);
            }
        }
        // 拼装对象信息
        String operObj = getWDMInteOperObjStr(neObj, inputData);
        // Exactly two collected values are read as frequency then width: the frequency comes from
        // the main attribute branch and the width from the group loop.
        if (flexgridLog.size() == 2) {
            String flexgridVluae = getShowFlexgirdValue(flexgridLog.get(0), flexgridLog.get(1));
            detailDes.append(flexgridVluae);
        }

        // Nothing is logged when no text was built, for example when funAttr produced no
        // operations and had no group parameters.
        if (detailDes.length() != 0) {

            TELogInfo loginfo = new TELogInfo();
            loginfo.setOperateDesc(operObj + ":" + detailDes.toString());
            logInfoList.add(loginfo);
        }

    }
	
	/**
	 * 组合灵活栅格的属性值
	 * @param freq
	 * @param bdwidth
	 * @return
	 */
    private String getShowFlexgirdValue(String freq, String bdwidth) {

        // Non-numeric frequencies are returned unchanged.
        if (TEStringUtils.isNumber(freq)) {
            try {
                long attrivalue = Long.parseLong(freq);
                // When both values are 4294967295 the result is the invalid-wave text; when only
                // the frequency is 4294967295, or it is 0, the result is the follow-send-wave
                // text.
                if ((attrivalue == 4294967295L)
                        && "4294967295".equals(bdwidth)) {
                    return res.getString("invalidwave");
                } else if ((attrivalue == 4294967295L)
                        || (attrivalue == 0L)) {
                    return res.getString("followsendwave");
                } else {
                    // 灵活栅格的值如果能在对照表中找到，则显示对应的波长
                    int bandWidth = Integer.parseInt(bdwidth);
                    int centerWave = Integer.parseInt(freq);
                    int waveNo = -1;
                    String showWave;
                    // With a width of 50000 and a frequency ending in "000", the last three digits
                    // are dropped before the table lookup; for example 193100000 becomes 193100,
                    // and its wave number is looked up in band 1.
                    if (bandWidth == 50000 && String.valueOf(centerWave).endsWith("000")) {
                        // 如果自定义属性带有三个后缀（百位十位各位）则需要去掉这三个后缀再去查表。
                        centerWave = centerWave / 1000;
                        waveNo =
                                TEWaveLengthInfoStaticData.getInstance().getWaveNoByFrequency(1,
                                        centerWave);
                    }
                    showWave =
                            TEWDMInfUtil.getGridLessShowWavelenth(1, centerWave, bandWidth, waveNo);
                    // C波段负波长号需要转换为E前缀显示
                    if (showWave.contains("C") && showWave.contains("-")) {
                        int waveNo2 = -Integer.parseInt(showWave.split("/")[1]) - 1;
                        StringBuffer sb = new StringBuffer();
                        sb.append("C");
                        sb.append("/");
                        sb.append("E");
                        sb.append(waveNo2);
                        sb.append("/");
                        sb.append(showWave.split("/")[2]);
                        sb.append("/");
                        showWave = sb.toString();
                    }

                    return showWave;
                }
            } catch (Exception e) {
                return freq;
            }
        } else {
            return freq;
        }
    }
	
	/**
	 * 前台波长未变化，删除掉多余命令
	 * 
	 * @param operationList
	 * @param slotid
	 * @param boardType
	 */
	protected void filterOperationList(List operationList, int slotid,
			int boardType) {
		// Drops every wavelength-set command that is missing either the WDM type or the wavelength
		// type part; all other operations are kept.
		Iterator iter=operationList.iterator();
		while(iter.hasNext()){
		    Operation operation=(Operation)iter.next();
		    if(operation.getName().equals("NSCMD_CFG_SET_WAVELEN") &&
		        (operation.getInput().getPartValue("W32BRD_ATTR_CFGWDMTYPE") == null
		        		|| operation.getInput().getPartValue("W32PORT_ATTR_CFGWAVELENTYPE") == null)){
		        iter.remove();
		    }
		}
	}
	
	/**
	 * Converts an operation's element path back to the display path after sending, using the board
	 * at this.slotID rather than the operation's own slot. Nothing changes when the board has no
	 * grade or the operation has no port.
	 */
	protected void hanldeOtnModelPath(Operation operation) {
		TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(this.neid, this.slotID);
		int grade = otnModelInstance.getGradeFromBoard(boardType);
		Part pathPart = operation.getInput().getPart("path");
		Part portPart = operation.getInput().getPart("port");
		if (grade != -1 && portPart != null) {
			// An operation without a path gets one: 65537 for simple-mode ports and 1 for all
			// others. The method then returns without any further conversion.
			if (pathPart == null){
				Part part = new Part();
				part.setName("path");
				part.setType("int");
				if (otnModelInstance.isSupportSimpleModePort(boardType,
						Integer.parseInt(operation.getInput().getPartValue("port")))) {
					part.setValue(String.valueOf(65537));
				} else {
					part.setValue("1");
				}
				operation.getInput().addPart(part);
				return;
			}
			int nePath = Integer.parseInt(operation.getInput().getPartValue("path"));
			int layer = otnModelInstance.getLayerFromAttrID(operation.getName());
			// Subclasses can adjust the grade through changeGrade before the simple path is
			// computed.
			grade = changeGrade(operation, grade);
			if (pathPart.getValue() != null) {
				int nmPath = TESimpleModelUtil.getSimplePath(boardType,
						Integer.parseInt(portPart.getValue()), nePath, layer, grade);
				// Only this branch passes the result through the transPathForFecSpecial hook.
				nmPath = transPathForFecSpecial(boardType, operation, portPart, nmPath);
				pathPart.setValue(String.valueOf(nmPath));
			} else {
				int nmPath = TESimpleModelUtil.getSimplePath(boardType,
						Integer.parseInt(portPart.getValue()), nePath, layer, grade);
				pathPart.setValue(String.valueOf(nmPath));
			}
		}
	}
	
	/**
	 * Hook that returns nmpath unchanged here; hanldeOtnModelPath calls it after computing the
	 * simple path so that subclasses can remap it.
	 */
	protected int transPathForFecSpecial(int boardType,Operation operation,Part portPart,int nmpath){
		return nmpath;
	}
	
	/**
	 * 需要时，可以针对非标情况，做路径等级的转换
	 * @param operation
	 * @param grade
	 * @return
	 */
	protected int changeGrade(Operation operation, int grade) {
		return grade;
	}
	
	 @Override
	public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
                              ArrayList filterErrorCodeList) {
		// In V8 status the FEC hook and the overhead-transparency reset run before any result is
		// examined.
		if (TESysManagerBean.getInstance().isV8Status()) {
			this.resetFECType(operationList);
			this.resetV8SSpecialAttr(operationList);
		}
		// In integrated status, set values are saved to the database and wavelength-change notices
		// are sent before the cache updates below.
		if (TESysManagerBean.getInstance().isIntegratedStatus()){
			this.doAfterSendCmd(operationList);
			this.sendNFToC(operationList);
		}
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		/* 获取V8动态属性服务，用于通知板卡模式变化 */
		IMODynAttrsService service = null;
		// The dynamic-attribute service is looked up only for V8 host versions; it stays null when
		// no reference is registered, and the board-mode notice is then skipped.
		if (TESysManagerBean.getInstance().isV8Ver(ne.getHostVersion())) {
			BundleContext context = FrameworkUtil.getBundle(TETransPort.class).getBundleContext();
			ServiceReference ref = context.getServiceReference(IMODynAttrsService.class.getName());
			if (ref != null) {
				service = (IMODynAttrsService) context.getService(ref);
			}
		}
		String operName = "", portName = "";
		int portid = 0;
		int slotid = 0;
		boolean isNeedUpdata = false;
		int len = operationList.size();
		for (int i = 0; i < len; i++) {
			Operation operation = (Operation) operationList.get(i);
			operName = operation.getName();
			// The result code comes from the first fault of the first output and must be numeric.
			int errorCode = Integer.parseInt(operation.getOutput()[0].getFault(0).getCode());
			// A failed RPCASE command gets an ASECALIBRATE part set to "0" added to its input.
			if (("NSCMD_CFG_SET_RPCASE").equalsIgnoreCase(operName) && (errorCode != 0)) {
				Part tmpPart = new Part();
				tmpPart.setName("W32PORT_ATTR_ASECALIBRATE");
				tmpPart.setValue("0");
				tmpPart.setType("byte");
				operation.getInput().addPart(tmpPart);
			}
			// Error 37121 on the delete-encryption-user command is rewritten to 0, so it is
			// reported as success.
			if (("NSCMD_CFG_DEL_PAYLOAD_ENCUSER").equalsIgnoreCase(operName)
				 && (errorCode == 37121)) {
				operation.getOutput()[0].getFault(0).setCode(String.valueOf(0x0));
			}
			// A failed WDM loopback command gets a path part of 1 added.
			if (("NSCMD_CFG_SET_LOOP_WDM").equalsIgnoreCase(operName) && (errorCode != 0)) {
				Part tmpPart = new Part();
				tmpPart.setName("path");
				tmpPart.setValue("1");
				tmpPart.setType("int");
				operation.getInput().addPart(tmpPart);
			}
			if (("NSCMD_CFG_SET_PAYLOADTYPE").equalsIgnoreCase(operName)
					&& (errorCode == 0x0000)) {
				// Slot, port and value are read by position (parts 0 and 2, and the last part), so
				// these commands rely on that part order.
				slotid = Integer.valueOf(operation.getInput().getPart(0).getValue());
				portid = Integer.valueOf(operation.getInput().getPart(2).getValue());
				int value = Integer.valueOf(operation.getInput().getPart(operation.getInput().getPartCount() - 1).getValue());
				TEV8AttrsCache.getInstance().updateDynAttr(neid, slotid, portid, TEV8OtnDynAttrsForElecStructEnum.PORT_PAYLOAD_TYPE, value);
			}
			if	(("NSCMD_CFG_SET_ODU_TSMODE").equalsIgnoreCase(operName)
				&& (errorCode == 0x0000)){
				slotid = Integer.valueOf(operation.getInput().getPart(0).getValue());
				portid = Integer.valueOf(operation.getInput().getPart(2).getValue());
				int value = Integer.valueOf(operation.getInput().getPart(operation.getInput().getPartCount() - 1).getValue());
				TEV8AttrsCache.getInstance().updateDynAttr(neid, slotid, portid, TEV8OtnDynAttrsForElecStructEnum.PORT_TS_MODE, value);
				TETransactionUtil.getInstance().ntfClientToRefreshPathView(0, neid, slotid, CHANGE_TYPE_STRUCTURE);
			}
			// Every operation's path is turned back into the display path before the outputs are
			// converted.
			this.hanldeOtnModelPath(operation);
			// Together, the two conditions let through successful operations and SUBBDTYPE
			// operations that failed with 38669; any other failure skips the cache updates. For
			// example, SUBBDTYPE with 38669 passes both tests, while PAYLOADTYPE with 38669 fails
			// the outer one.
			if ((errorCode == 0) || ("NSCMD_CFG_SET_SUBBDTYPE").equalsIgnoreCase(operation.getName())) {
				if ((errorCode == 0) || (errorCode == 38669)
						|| !("NSCMD_CFG_SET_SUBBDTYPE")
								.equalsIgnoreCase(operation.getName())) {
					if (("NSCMD_CFG_SET_PORT_NAME").equalsIgnoreCase(operName)) {
						// 更新网管端口名称
						portName = operation.getInput().getPart("W32PORT_ATTR_NAME").getValue();
						portid = Integer.parseInt(operation.getInput().getPart("port").getValue());
						slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());
						TEConfigurationDataMgr.getInstance().fillModifyPortName(neid, slotid, 0, portid, portName);
					}
					if (("NSCMD_CFG_SET_WDMMODE").equalsIgnoreCase(operName)) {
						portid = Integer.parseInt(operation.getInput().getPart("port").getValue());
						slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());
						int wdmMode = Integer.parseInt(operation.getInput().getPart("W32PORT_ATTR_ST_SERVICEMODE").getValue());
						TEAlarmAdapterCache.getInstatce().wdmSetServeMode(neid, slotid, portid, wdmMode);
						
					}
					if (("NSCMD_CFG_SET_PAYLOADTYPE").equalsIgnoreCase(operName)) {
						slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());
						isNeedUpdata = true;
					}
					if (("NSCMD_CFG_SET_SUBBDTYPE").equalsIgnoreCase(operName)) {
						slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());
						// After a sub-board type change, port 201 of the slot is set to serve mode
						// 2 in the alarm cache.
						TEAlarmAdapterCache.getInstatce().wdmSetServeMode(neid, slotid, 201, 2);
						String boardModeValue = operation.getInput().getPart("W32BD_ATTR_SUBBDTYPE").getValue();
						String boardMode = "";
						// Sub-board type values are mapped to board-mode names; an unlisted value
						// passes an empty string to setBoardMode.
						if (boardModeValue.equals(String.valueOf(162))) {
							boardMode = "CONNECT_MODE";
						} else if (boardModeValue.equals(String.valueOf(163))) {
							boardMode = "ALONE_MODE";
						} else if (boardModeValue.equals(String.valueOf(161))) {
							boardMode = "HUB_MODE";
						} else if (boardModeValue.equals(String.valueOf(160))) {
							boardMode = "SERVICE_MODE";
						} else if (boardModeValue.equals(String.valueOf(3))) {
							boardMode = "AP8_MODE";
						} else if (boardModeValue.equals(String.valueOf(4))) {
							boardMode = "2LQM_MODE";
						} else if (boardModeValue.equals(String.valueOf(1))) {
							boardMode = "NONEODU0_MODE";
						} else if (boardModeValue.equals(String.valueOf(2))) {
							boardMode = "ODU0_MODE";
						} else if (boardModeValue.equals(String.valueOf(169))) {
							boardMode = "RELAY_MODE";
						} else if (boardModeValue.equals(String.valueOf(168))) {
							boardMode = "LINE_MODE";
						} else if (boardModeValue.equals(String.valueOf(170))) {
							boardMode = "OP_RELAY_MODE";
						}
						TEAlarmAdapterCache.getInstatce().setBoardMode(neid, slotid, boardMode);
						// 如果板卡支持多种线路板，线路板类型修改后，需要更新
						// 光线路类型，转换类型后，默认设置成SDH
						TEAlarmAdapterCache.getInstatce().setPortMode(neid, slotid, 0, "WDM_SDH");
						if (service != null) {
							service.bdmodeChangeNotify(neid, TEBoardUtil
									.getSubrackIDFromSlot(slotid), TEBoardUtil.getSlotIDFromSlot(slotid), Integer
									.parseInt(boardModeValue));
						}
					}
					if (("NSCMD_CFG_SET_CLIENTPLTYPE").equalsIgnoreCase(operName)) {
						slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());
						portid = Integer.parseInt(operation.getInput().getPart("port").getValue());
						String workMode = "";
						String boardModeValue = operation.getInput().getPart("W32PORT_ATTR_CLIENTSERVICEMODE")
								.getValue();
						// Client service mode 0 maps to WDM_SDH and 1 to WDM_OTN; any other value
						// passes an empty string.
						if (boardModeValue.equals(String.valueOf(0))) {
							workMode = "WDM_SDH";
						} else if (boardModeValue.equals(String.valueOf(1))) {
							workMode = "WDM_OTN";
						}
						TEAlarmAdapterCache.getInstatce().setPortMode(neid, slotid, portid, workMode);

					}
					if (("NSCMD_CFG_SET_PORTSERVICEMODE").equalsIgnoreCase(operName)) {
						slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());
						portid = Integer.parseInt(operation.getInput().getPart("port").getValue());
						String workMode = "";
						String boardModeValue = operation.getInput().getPart("W32PORT_ATTR_PORTSVCMODE")
								.getValue();
						if (boardModeValue.equals(String.valueOf(0))) {
							workMode = "WDM_SDH";
						} else if (boardModeValue.equals(String.valueOf(1))) {
							workMode = "WDM_OTN";
						}
						TEAlarmAdapterCache.getInstatce().setPortMode(neid, slotid, portid, workMode);
					}
				}
			}
		}
		// The payload-mode refresh runs once after the loop, using the slot of the last command
		// that changed it.
		if (isNeedUpdata) {
			// 业务类型修改后，通知更新payload模式
			TEAlarmAdapterCache.getInstatce().needUpdatePayloadMode(neid, slotid);
		}
		// Laser commands held back in getSetOperationList are appended with their preset fault
		// code and then cleared, so each one is reported once.
		if(LaserCfgOpers_need_refactor.size() > 0){
			operationList.addAll(LaserCfgOpers_need_refactor);
			LaserCfgOpers_need_refactor.clear();
		}
        outputData =
                TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList,
                        filterErrorCodeList);
		// Errors in the converted output are sorted by port after the conversion.
		sortErrorByPortOtn(outputData);
	}

	/**
	 * 开销透传使能时，将使能参数的值重置为透传值
	 * 
	 * @param operationList
	 */
	private void resetV8SSpecialAttr(ArrayList operationList) {
		// Only successful OHTRANS commands are changed. Parts 4 and 5 are read by position: when
		// part 5 is "1", it takes the value of part 4.
		if (operationList.isEmpty()) {
			return;
		}
		for (Object ob : operationList) {
			Operation op = (Operation) ob;
			final int errorCode = Integer.parseInt(op.getOutput()[0].getFault(0).getCode());
			if (0 != errorCode) {
				continue;
			}
			final String qxStr = op.getName();
			if ("NSCMD_CFG_SET_OTN_OHTRANS".equals(qxStr)) {
				String ohTransValue = op.getInput().getPart(4).getValue();
				String ohTransValueEnable = op.getInput().getPart(5).getValue();
				if ("1".equals(ohTransValueEnable)) {
					op.getInput().getPart(5).setValue(ohTransValue);
				}
			}
		}
	}

	/**
	 * Sends one wavelength-change event for this element for each wavelength or slice-wavelength
	 * command, whatever its result code; several such commands produce several events.
	 */
	private void sendNFToC(ArrayList operationList) {
		final int TECMDCODE_NF_NOTIFY_WAVELENGTH_CHG = 2181565;
		for (int i = operationList.size() - 1; i >= 0; i--) {
			Operation oper = (Operation) operationList.get(i);
			if (oper.getName().equals("NSCMD_CFG_SET_WAVELEN")
					|| oper.getName().equals("NSCMD_CFG_SET_SLICEWAVELEN_EX")) {
				AsnNEIDList neIDList = new AsnNEIDList();
				neIDList.add(neid);
				TEASN1CommMgr.sendEventClient(neIDList, TECMDCODE_NF_NOTIFY_WAVELENGTH_CHG);
			}
		}
	}

	@Override
	public String specialHandle(String attrId, String attrValue,
                                Datainterface inputData, String actvalue, TEResourceUtil res) {
		String value = "";
		String waveNo = "";
		String waveType = ""; 
		if (attrId.equals("W32PORT_ATTR_STDGAIN")
                || attrId.equals("W32PORT_ATTR_MAINBACKINIT")
                || attrId.equals("W32PORT_ATTR_MAINBACKTH")
                || attrId.equals("W32PORT_ATTR_MUTLOSSIN")
                || attrId.equals("W32PORT_ATTR_ATTENUATION")
                || attrId.equals("W32PORT_ATTR_HYBIRD_POWER_DIF")
                || attrId.equals("W32PORT_ATTR_RATEDPOWER")
                || attrId.equals("W32PORT_ATTR_GOALPOWER")
                || attrId.equals("W32PORT_ATTR_INFIBERPOW")
                || attrId.equals("W32PORT_ATTR_OAWORKVALUE")
                || attrId.equals("W32PORT_ATTR_RPALM_UPTH")
                || attrId.equals("PRE_W32PORT_ATTR_ATTENUATION")
                || attrId.equals("W32PORT_ATTR_GRIDLESS_ATTENUATION")
                ) {
			// 增益、光放基片内部用的参数，增益值，业务光功率下限，均衡增益
			// 衰减
			// 激光器平均发光功率
			// 目标功率
			// 最大业务光功率
			// 输出光功率告警上限
			// 均衡衰耗
            // 混合放大器中功率差
			// 混合EDFA中的拉曼上限
            // 修改为浮点型显示
            if (1 == attrValue.length()) {
                return "0." + attrValue;
            } else {
                value =
                        attrValue.substring(0, attrValue.length() - 1) + "."
                                + attrValue.charAt(attrValue.length() - 1);
                return value;
            }
        } else if (attrId.equals("W32PORT_ATTR_CFGWAVELENTYPE")) {
			// 发送波长
            waveNo =
                    inputData.getBussinessParams().getRowParams(0)
                            .getParam("W32PORT_ATTR_CFGWAVELENTYPE").getValue();
            waveType =
                    inputData.getBussinessParams().getRowParams(0)
                            .getParam("W32BRD_ATTR_CFGWDMTYPE").getValue();
            value =
                    TEWaveLengthInfoStaticData.getInstance().getNumberWaveLengthFrequency(
                            Integer.parseInt(waveType), Integer.parseInt(waveNo));
            return value;
		} else if (attrId.equals("W32BRD_ATTR_CFGUPDOWNWAVE")) {
			// 上下波波长
            waveNo =
                    inputData.getBussinessParams().getRowParams(0)
                            .getParam("W32BRD_ATTR_CFGUPDOWNWAVE").getValue();
            waveType =
                    inputData.getBussinessParams().getRowParams(0)
                            .getParam("W32BRD_ATTR_CFGUPDOWNWDMTYPE").getValue();
            value =
                    TEWaveLengthInfoStaticData.getInstance().getNumberWaveLengthFrequency(
                            Integer.parseInt(waveType), Integer.parseInt(waveNo));
            return value;
        } else if (attrId.equals("W32BRD_ATTR_MDBANDLOG")) {
            // 转为十六进制后取前两个字节，用,隔开显示；7位时最高字节只有一位
            String hexValue = String.format("%08x", Integer.parseInt(attrValue));
            if (hexValue.length() == 7) {
                return Integer.parseInt(hexValue.substring(0, 1), 16) + ","
                        + Integer.parseInt(hexValue.substring(1, 3), 16);
            } else {
                return Integer.parseInt(hexValue.substring(0, 2), 16) + ","
                        + Integer.parseInt(hexValue.substring(2, 4), 16);
            }
        } else if (attrId.equals("W32PORT_ATTR_LOCKPOWER")
                || attrId.equals("W32PORT_ATTR_STARTUPTH")
                || attrId.equals("W32PORT_ATTR_STARTDOWNTH")
                || attrId.equals("W32PORT_ATTR_RUNALARMUPTH")
                || attrId.equals("W32PORT_ATTR_RUNALARMDOWNTH")
                || attrId.equals("W32PORT_ATTR_DIFATTENUATION")
                ) {
			// 启动上门限，启动下门限，工作上门限，工作下门限，门限衰耗差
            // 修改为浮点型显示
            return "" + (Float.parseFloat(attrValue) / 10);
        } else if (attrId.equals("W32PORT_ATTR_SDCONDITION")) {
            // Bit mask value, expanded into condition names by convertSDCondition.
            return convertSDCondition(attrId, attrValue, res);
		} else if (attrId.equals("W32PORT_ATTR_DISPCOEF_EX")) {
			// 光纤色散系数
			return "" + Float.parseFloat(attrValue) / 10;
		} else if (attrId.equals("W32PORT_ATTR_PMDCOEF")
                || attrId.equals("W32PORT_ATTR_DISPCOEF")
                ) {
			// 偏振模式色散系数
			// 色散系数
			return "" + Float.parseFloat(attrValue) / 100;
		} else if (attrId.equals("W32PORT_ATTR_CFGOUTPOWER")) {
			// 激光器输出功率	
            if (Long.parseLong(attrValue) != 2147483647L) {
                return "" + Float.parseFloat(attrValue) / 10;
            } else {
                return res.getString("Default");
            }
		} else if (attrId.equals("W32BRD_ATTR_CAPACITY")) {
			// 单板容量
			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			// Board capacity is shown in tenths on NE type 67 and in hundredths on all other
			// types.
			if(neObj.getNEType() == 67){
				return "" + Float.parseFloat(attrValue) / 10;
			}else{
				return "" + Float.parseFloat(attrValue) / 100;
			}
		} else {
			return attrValue;
		}
	}
	
	/**
	 * Turns the bit mask into comma-joined names for bits 0x1 to 0x400: 5 (0x1|0x4) gives
	 * "B1_SD,PM_BIP8_SD". A value of 0 gives "nothing", and non-numeric input is returned
	 * unchanged.
	 */
	private String convertSDCondition(String attrId,String attrValue,TEResourceUtil res){
		int sdCon= -1;		
		String condition;	
		try{
			condition="";
			sdCon = Integer.parseInt(attrValue);
			if((sdCon & 0x1) != 0)
			{
				condition += "B1_SD,";					
			}
			if((sdCon & 0x2) != 0)
			{
				condition += "SM_BIP8_SD,";				
			}
			if((sdCon & 0x4) != 0)
			{
				condition += "PM_BIP8_SD,";				
			}
			if((sdCon & 0x8) != 0)
			{
				condition += "OTUk_DEG,";				
			}
			if((sdCon & 0x10) != 0)
			{
				condition += "ODUk_PM_DEG,";				
			}
			if((sdCon & 0x20) != 0)
			{
				condition += "ODUk_TCM1_DEG,";				
			}
			if((sdCon & 0x40) != 0)
			{
				condition += "ODUk_TCM2_DEG,";				
			}
			if((sdCon & 0x80) != 0)
			{
				condition += "ODUk_TCM3_DEG,";				
			}
			if((sdCon & 0x100) != 0)
			{
				condition += "ODUk_TCM4_DEG,";				
			}
			if((sdCon & 0x200) != 0)
			{
				condition += "ODUk_TCM5_DEG,";				
			}
			if((sdCon & 0x400) != 0)
			{
                condition += "ODUk_TCM6_DEG,";

            }
			// Removes the trailing comma added after the last name.
			if(sdCon != 0) {
				return condition.substring(0, condition.length() - 1);
			}
			condition = "nothing";// 上报All 0时      
		}catch(NumberFormatException e){
			return attrValue;
		}
		return condition;
	}

	@Override
	public boolean isNeedHandle(String attrId, String attrValue) {
		if (attrId.equals("W32PORT_ATTR_STDGAIN")
                || attrId.equals("W32PORT_ATTR_MAINBACKINIT")
                || attrId.equals("W32PORT_ATTR_MAINBACKTH")
                || attrId.equals("W32PORT_ATTR_MUTLOSSIN")
                || attrId.equals("W32PORT_ATTR_ATTENUATION")
                || attrId.equals("W32PORT_ATTR_CFGWAVELENTYPE")
                || attrId.equals("W32BRD_ATTR_CFGUPDOWNWAVE")
                || attrId.equals("W32BRD_ATTR_MDBANDLOG")
                || attrId.equals("W32PORT_ATTR_RATEDPOWER")
                || attrId.equals("W32PORT_ATTR_GOALPOWER")
                || attrId.equals("W32PORT_ATTR_LOCKPOWER")
                || attrId.equals("W32PORT_ATTR_SDCONDITION")
                || attrId.equals("W32BRD_ATTR_CAPACITY")
                || attrId.equals("W32PORT_ATTR_PMDCOEF")
                || attrId.equals("W32PORT_ATTR_DISPCOEF")
                || attrId.equals("W32PORT_ATTR_DIFATTENUATION")
                || attrId.equals("W32PORT_ATTR_INFIBERPOW")
                || attrId.equals("W32PORT_ATTR_DISPCOEF_EX")
                || attrId.equals("W32PORT_ATTR_OAWORKVALUE")
                || attrId.equals("W32PORT_ATTR_CFGOUTPOWER")
                || attrId.equals("W32PORT_ATTR_RPALM_UPTH")
                || attrId.equals("W32PORT_ATTR_HYBIRD_POWER_DIF")
                || attrId.equals("W32PORT_ATTR_GRIDLESS_ATTENUATION")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 判断哪些属性需要记录日志
	 */
	@Override
	public boolean isThisAttrNeedLog(String attrId) {
		// Every attribute is logged in this class; subclasses can narrow the choice.
		return true;
	}
	
	/**
	 * Uses the slot of the first operation for every operation, then loads the command definition
	 * from the file named by subFunc under the "nemgr" resource folder and saves the matching
	 * attribute values.
	 */
	protected void doAfterSendCmd(List<Operation> operationList){
		Input input = operationList.get(0).getInput();
		int slotID = Integer.parseInt(input.getPartValue("slotid"));
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
		List<Operation> nmOperList = this.filterSetSaveDBOper(operationList, slotID, boardType);
		if (!nmOperList.isEmpty()) {
			String fileName = this.subFunc.getGenCfgAttrDesPath().getContent();
			StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(
                    File.separator).append(fileName);
		    String path = TEResourceManager.getPath() + funCmdFilePath.toString();
		    TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);
			this.saveAttrInfoToDBOnSet(this.neid, funCmd,nmOperList);
		}
	}

	/**
	 * 过滤设置输入参数属性的数据库缓存属性的operation
	 * @param operationList
	 * @param slotId
	 * @param boardType
	 * @return
	 */
	private List<Operation> filterSetSaveDBOper(List operationList, int slotId, int boardType) {
		List<Operation> nmOperList = new ArrayList<Operation>();
		boolean needConvert = TESpecialAttrMgr.getInstance().isNESupport(this.neid,
				"TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT");
		boolean needConvertUpdown = TESpecialAttrMgr.getInstance().isNESupport(this.neid,
				"TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_UPDOWNBANDTYPE_SUPPORT_CONVERT");
		Operation oper = null;
		// Walks the list from the end, so the returned list is in reverse order.
		for (int i = operationList.size() - 1; i >= 0; i--) {
			oper = (Operation) operationList.get(i);
			// The second flag is true if either the band-type or the up/down band-type conversion
			// is supported.
			if (TEWDMInfUtil.isInputContainNMQueryAttr(this.neid, oper, needConvert, needConvert || needConvertUpdown)) {
				nmOperList.add(oper);
			}
		}
		return nmOperList;
	}
	
	@SuppressWarnings("unchecked")
	protected void saveAttrInfoToDBOnSet(int neid,TEGenCfgFunCmd funCmd,List<Operation> nmOperList){
		Input input = null;
		Part part = null;
		String attrName = null;
		String valueStr = null;
		boolean needConvert = TESpecialAttrMgr.getInstance().isNESupport(neid,
				"TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT");
		boolean needConvertUpdown = TESpecialAttrMgr.getInstance().isNESupport(this.neid,
				"TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_UPDOWNBANDTYPE_SUPPORT_CONVERT");
		Map<TEGnlValueElement, Operation> elementOperMap = new HashMap<TEGnlValueElement, Operation>();
		TEGnlValueElement element = null;
		Fault fault = null;
		int errorCode = -1;
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotID);
		List<Input> waveInputList = new ArrayList<Input>();
		for (Operation oper:nmOperList) {
			input = oper.getInput();
			fault = oper.getOutput(0).getFault(0);
			// Failed operations are skipped, except a PORTROUTE command on board type 1315 that
			// failed with 38669, which is still saved.
			if (null != fault) {
				errorCode = Integer.parseInt(fault.getCode());
				if (0 != errorCode) {
					if (!(boardType == 1315)
                            || !oper.getName().equals("NSCMD_CFG_SET_PORTROUTE")
                            || errorCode != 38669) {
						continue;
					}
				}
			}
			
			// Monitored-wave inputs are collected and saved together as per-port bit strings
			// instead of as single attributes.
			if (oper.getName().equals("NSCMD_CFG_SET_MONWAVE")) {
				waveInputList.add(input);
				continue;
			}
			
			// Adds a width of "0" when it is missing, so the follow-wave check below always finds
			// the part.
			if(("NSCMD_CFG_SET_RECSLICEWAVELEN").equals(oper.getName())
					&&(input.getPart("W32PORT_ATTR_RECFREQWIDTH")==null)){
				Part p=new Part();
				p.setName("W32PORT_ATTR_RECFREQWIDTH");
				p.setValue("0");
				input.addPart(p);
			}
			
		  // When both receive frequency parts hold FOLLOW_TRANSWAVE, they are stored as 0.
		  if(("NSCMD_CFG_SET_RECSLICEWAVELEN").equals(oper.getName()) 
				  && (FOLLOW_TRANSWAVE).equals(input.getPart("W32PORT_ATTR_RECFREQWIDTH").getValue())
				  && (FOLLOW_TRANSWAVE).equals(input.getPart("W32PORT_ATTR_RECMIDFREQ").getValue())){		
			
			  input.getPart("W32PORT_ATTR_RECFREQWIDTH").setValue("0");
			  input.getPart("W32PORT_ATTR_RECMIDFREQ").setValue("0");
		  }
			int jLen = input.getPartCount();
			for (int j = 0; j < jLen; j++) {
				part = input.getPart(j);
				// Part names are mapped to stored attribute names according to the element's
				// conversion support; only names in the key set that have a value (or a default)
				// become database elements.
				attrName = TEWDMInfUtil.convertCfgAttrName(neid, part.getName(),
						needConvert, needConvert || needConvertUpdown);
				valueStr = part.getValue();
				if (null == valueStr) {
					valueStr = part.getDefault();
				}
				if (TEWDMInfStaticData.getKeySets().contains(attrName)
						&& (valueStr != null)) {
					TEPartSource partSource = new TEPartSource(input);
					partSource.setNeedConvertAttrName(needConvert);
					partSource.setNeedConvertUpdownTypeAttrName(needConvertUpdown);
					element = TEWDMInfUtil.constructElement(neid, funCmd,
							partSource, attrName, valueStr);
					elementOperMap.put(element, oper);
				}
			}
		}
		
		// 保存伪轮询波长信息
		if (!waveInputList.isEmpty()) {
			// The monitored-wave bit strings are saved before the general attribute values.
			this.saveMonWave(neid, funCmd, waveInputList);
		} 
		TEWDMInfUtil.saveAttrInfoToDB(elementOperMap);	
	}
	
	/**
	 * Updates one stored bit string per port. Each input sets one position to its wave value, and
	 * the strings are saved as '&'-joined hex bytes.
	 */
	private void saveMonWave(int neid,TEGenCfgFunCmd funCmd,List<Input> waveInputList) {
		Map<TEPortBufferKey,String> waveMap = new HashMap<TEPortBufferKey,String>();
		// The slot of the first input is used for every port key and object ID.
		int slotid = Integer.parseInt(waveInputList.get(0).getPartValue("slotid"));
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
		for (Input in: waveInputList) {
			String port = in.getPartValue("port");
			int portid = TEQueryPortForDataMgr.getBoardAbstractPortID(neid, boardType, Integer.parseInt(port));
			// 从0开始设置，前台1-96转后台0-95
			int waveNum = Integer.parseInt(in.getPartValue("W32WAVE_ATTR_MONWAVENUM")) - 1;
			int waveValue = Integer.parseInt(in.getPartValue("W32WAVE_ATTR_MONWAVELEN"));
			TEPortBufferKey portKey = new TEPortBufferKey(neid,slotid,portid);
			String waveStr = "0";
			// The stored value is read only on the first wave for a port; later waves on the same
			// port edit the string already in waveMap, so their changes add up.
			if (waveMap.get(portKey) == null) {
				//数据库中显示为十六进制，需要进行一次转换
				TEGeneralKeyValue key = new TEGeneralKeyValue();
				key.setAttrID(272463);
				int[] tEOBJECTID = {61443,neid,slotid,portid};
				key.setTeObjectID(tEOBJECTID);
				waveStr = TEWDMInfUtil.getAttrValueFromDB_NoLock(key);
				// A stored "0" becomes an all-zero bit string.
				if ("0".equals(waveStr)) {
					waveStr = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
				}else{
					StringBuilder sb = new StringBuilder();
					String[] args = waveStr.split("&");
					for(String hexItem:args){
						// Each "0xNN" item loses its prefix and is expanded to 8 binary digits:
						// "0x80&0x01" gives "1000000000000001".
						String binStr = Integer.toBinaryString(Integer.parseInt(hexItem.substring(2), 16));
						while(binStr.length()<8){
							binStr = "0" + binStr;
						}
						sb.append(binStr);
					}
					waveStr = sb.toString();
				}
			}else{
				waveStr = waveMap.get(portKey);
			}
			// The wave value is written as its decimal text, so only single-digit values keep
			// every position one character wide. Setting wave 2 to 1 in the example above gives
			// "1100000000000001".
			waveStr = waveStr.substring(0, waveNum) + waveValue
					+ waveStr.substring(waveNum + 1, waveStr.length());
			waveMap.put(portKey, waveStr);
		}
		List<TEGnlValueElement> gnlElementList = new ArrayList<TEGnlValueElement>(waveMap.size());
		Iterator<Map.Entry<TEPortBufferKey, String>> itor = waveMap.entrySet().iterator();
		while(itor.hasNext()) {
			TEGnlValueElement gnlElement = new TEGnlValueElement();
			Map.Entry<TEPortBufferKey, String> entry = itor.next();
			TEPortBufferKey portKey = entry.getKey();
			gnlElement.getGnlKeyValue().setAttrID(272463);
			int[] tEOBJECTID = {61443,neid,slotid,portKey.getPortid()};
			gnlElement.getGnlKeyValue().setTeObjectID(tEOBJECTID);
			StringBuilder storeValue = new StringBuilder();
			StringBuilder sb = new StringBuilder();
			int length = entry.getValue().length();
			// Every 8 characters become one unpadded hex byte, so "1100000000000001" is stored as
			// "0xc0&0x1"; any trailing bits that do not fill a byte are dropped.
			for(int index =0;index < length;index++){
				if(index%8 == 0){
					sb = new StringBuilder();
				}
				sb.append(entry.getValue().charAt(index));
				if(index%8 == 7){
					int aByte = Integer.parseInt(sb.toString(), 2);
					storeValue.append("0x").append(Integer.toHexString(aByte)).append("&");
				}
			}
			String saveValue = storeValue.toString();
			// Removes the trailing '&'.
			gnlElement.getGnlValue().setsValue(saveValue.substring(0, saveValue.length()-1));
			gnlElementList.add(gnlElement);
		}
		TECommonDaoService.saveGnlValueToDB(gnlElementList);
	}

	/**
	 * 得到设置属性的对象信息
	 * 
	 * @param neObj
	 *            网元对象
	 * @param inputData
	 *            输入参数
	 * @return 对象的信息
	 */
	private String getWDMInteOperObjStr(TENE neObj, Datainterface inputData) {

		String operObj = "";

		if (null == neObj) {
            operObj = String.valueOf(neid);
        } else {
            operObj = neObj.getNEName();
        }
		if (null != inputData.getBussinessParams().getRowParams(0).getParam("slotid")) {
		    int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(this.neid, slotid);
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(this.neid, slotid);
            if (!"".equals(subrackname)) {
                operObj = operObj + "-" + subrackname;
            }
            operObj = operObj + "-" + TEBoardUtil.getSlotIDFromSlot(this.neid, slotid) + "-"
                    + TEConfigurationDataMgr.getInstance().getBoardTypeName(this.neid, boardtype);
			Param portParam =
                    inputData.getBussinessParams().getRowParams(0).getParam("port");
			if (null != portParam) {
			    int portNO = Integer.parseInt(portParam.getValue());
                String portName = TEConfigurationDataMgr.getInstance().getPortName(this.neid, slotid, boardtype, portNO);
				operObj = operObj + "-" + portName;
			}			
			Param path =
                    inputData.getBussinessParams().getRowParams(0).getParam("path");
			// A path of "undefined" is left out; otherwise the display path saved by
			// handleNewOTNPath is preferred over the converted value.
			if (null != path && !"undefined".equalsIgnoreCase(path.getValue().trim())) {
				String pathValue = "";
				if (this.tempPath != -1) {
					pathValue = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(this.tempPath);
				} else {
					pathValue = path.getValue();
				}
				operObj = operObj
						+ "-" + pathValue;
			}
			Param switchParam = inputData.getBussinessParams().getRowParams(0).getParam("switch");
			if(null != switchParam){
				operObj = operObj + "-" +  switchParam.getValue();
			}
		}
		return operObj;
	}
	
	/**
	 * Asks the element for its IPA pairs and returns true if a successful entry names this slot as
	 * the Raman slot. Otherwise the IPA IDs from all returned entries are used to check whether
	 * the slot is an auxiliary Raman or pump board. It returns false if the query cannot be built
	 * or fails.
	 */
	private boolean romanBdIsInIpaPair(int slotid){
		boolean res = false;
		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_APR_GET_PAIR");
		if(oper == null){
			return res;
		}
		ArrayList<Operation> opers = new ArrayList<Operation>();
		opers.add(oper);
		List<String> ipaIDs = new ArrayList<String>();
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, opers, TIME_OUT);
		if(result.retCode == 0){
			int len = oper.getOutputCount();
			for(int i = 0; i < len; i ++){
				Output output = oper.getOutput(i);
				if(String.valueOf(0).equals(output.getFault(0).getCode())&&String.valueOf(slotid).equals(output.getPartValue("ramonSlotid"))){
					res = true;
				}
				// IPA IDs are collected from every output, whatever its fault code.
				ipaIDs.add(output.getPartValue("ipaID"));
			}
		}else{
			TELogFactory.getNormalLogger().error("query ipa pair failed, error code is " + result.retCode);
		}
		if(!res && !ipaIDs.isEmpty()){
			List<Integer> slots = getAuxRamanAndpumpSlotid(ipaIDs);
			if(slots.contains(slotid)){
				res = true;
			}
		}
		return res;
	}
	
	@Override
    protected String getAttrDescribe(String attrId, String attrValue) {
		// overheadtype adds no text to the description, and ASECALIBRATE is shown by its label
		// alone.
		if (attrId.equals("overheadtype")) {
			return "";
		} else if (attrId.equals("W32PORT_ATTR_ASECALIBRATE")) {
			return res.getString(attrId);
		} else {
			return super.getAttrDescribe(attrId, attrValue);
		}
	}

	/**
	 * 按ipa对ID查询辅助拉曼板和泵浦板的槽位
	 * @param ipaIDs
	 * @return
	 */
	private List<Integer> getAuxRamanAndpumpSlotid(List<String> ipaIDs){
		List<Integer> res = new ArrayList<Integer>();
		ArrayList<Operation> opers = new ArrayList<Operation>(ipaIDs.size());
		int len = ipaIDs.size();
		// One ROPPARA query is built for each IPA ID, and all of them are sent in a single command
		// batch.
		for(int i = 0; i < len; i ++){
			Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_APR_GET_ROPPARA");
			oper.getInput().setPartValue("ipaID", ipaIDs.get(i));
			opers.add(oper);
		}
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, opers, TIME_OUT);
		if(result.retCode == 0){
			int jLen = opers.size();
			for(int j =0; j < jLen; j ++){
				Operation tmpOper = opers.get(j);
				int len1 = tmpOper.getOutputCount();
				for(int i = 0; i < len1; i ++){
					Output output = tmpOper.getOutput(i);
					// Only outputs with fault code 0 add their slot; if the batch fails, the error
					// is logged and the list is returned empty.
					if(String.valueOf(0).equals(output.getFault(0).getCode())){
						res.add(Integer.valueOf(output.getPartValue("slotid")));
					}
				}
			}
			
		}else{
			TELogFactory.getNormalLogger().error("query Aux raman and pump boards failed, error code is " + result.retCode);
		}
		return res;
	}
	
	public int getTimeOut(){
		return DEFAULT_TIMEOUT;
	}
	
	/**
	 * Empty hook; in V8 status handleMessage calls it before resetV8SSpecialAttr.
	 */
	protected void resetFECType(List<Operation> operationList){
		
	}
	
	/**
	 * Saves the compensation power of each row that has both a non-empty value and a port, and
	 * writes log entries when the save returns a result. Nothing happens unless the slot passes
	 * checkSavaDBConCompPower.
	 */
	protected void doSomeSpecialOper(Datainterface inputData,SubFunc subFunc, String user, String ipAddress){
		if (!TEWDMInfUtil.checkSavaDBConCompPower(this.neid, this.slotID)) {
			return;
		}
		ArrayList<TEGnlValueElement> gnlValueElementList = new ArrayList<TEGnlValueElement>();
		int len = inputData.getBussinessParams().getRowParamsCount();
		for ( int i=0; i<len; i++){
			String compensationPowerValue = null;
			String port =null;
			RowParams rowParam = inputData.getBussinessParams().getRowParams(i);
			if(null != rowParam.getParam("W32PORT_ATTR_COMPENSATION_POWER") 
					&& !TEStringUtils.isEmpty(rowParam.getParam("W32PORT_ATTR_COMPENSATION_POWER").getValue())){
				compensationPowerValue = rowParam.getParam("W32PORT_ATTR_COMPENSATION_POWER").getValue();
			}
			if(null != rowParam.getParam("port") 
					&& !TEStringUtils.isEmpty(rowParam.getParam("port").getValue())){
				port = rowParam.getParam("port").getValue();
			}		
			if(null != compensationPowerValue && null != port){
				TEGnlValueElement glnElement = this.constructElement(compensationPowerValue,port);
				gnlValueElementList.add(glnElement);
			}
		}
		if(!gnlValueElementList.isEmpty()){
			// All rows are saved in one call, and the one returned result supplies the error code
			// for every log entry.
			TEDaoOperationResult result = TEWDMInfUtil.saveAttrInfoToDB(gnlValueElementList, true);
			if(null != result){
				this.writeLogForCompenPowerAttr(gnlValueElementList, result,subFunc, user, ipAddress);
			}
		}
	}
	
	private void writeLogForCompenPowerAttr(ArrayList<TEGnlValueElement> gnlValueElementList,
			TEDaoOperationResult result,SubFunc subFuc, String user, String ipAddress){
		try {
			TENE neObj = TENEListMgr.getInstance().getNE(neid);
	        ArrayList<TELogInfo> logInfoList = this.getOperLogInfoList(neObj,gnlValueElementList);
	        int userID = 0;
	        // The user string is used as a numeric user ID only in integrated status; a
	        // non-numeric value, or any other status, gives 0.
	        if(TESysManagerBean.getInstance().isIntegratedStatus()){
	    		try {
	    			userID = Integer.parseInt(user);
	    		} catch (Exception e) {
	    			userID = 0;
	    		}
	        }
	        String operObj = "";
	        if (null == neObj) {
	            operObj = String.valueOf(neid);
	        } else {
	            operObj = neObj.getNEName();
	        }
            ArrayList<TELogInfo> toWriteLogInfoList = new ArrayList<TELogInfo>();
	        int size = logInfoList.size();
	        for(int i = 0; i < size;i++){
	        	TELogInfo loginfo = logInfoList.get(i);
	        	loginfo.setCmdID(subFuc.getCode());   //功能标识
	        	loginfo.setLocation(ipAddress); //客户端地址
	        	loginfo.setUserID(userID);
	        	loginfo.setUserName(TESysManagerBean.getInstance().getSysUser()); //用户账号
	        	loginfo.setOperateName(subFuc.getSubFuncDes(this.neid));
	        	loginfo.setOperateObject(operObj);
	        	// The result is always set to 0, while the error code and text come from the
	        	// database result.
	        	loginfo.setResult(0);
	        	loginfo.setErrCode(result.getResult());
	        	loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(result.getResult()));
	        	toWriteLogInfoList.add(loginfo);
	        }
	        TELogMgr.writeLog(toWriteLogInfoList);
		}  catch (Exception e) {
			// Any failure while building or writing the entries is logged and not passed to the
			// caller.
			TELogFactory.getNormalLogger().error("writeLogForCompenPowerAttr() failed", e);
		}
	}
	
	/**
	 * Produces one description per element in the form "board object-port name-1:label:value",
	 * where the value is the stored integer.
	 */
	private ArrayList<TELogInfo> getOperLogInfoList(TENE neObj,ArrayList<TEGnlValueElement> elmentList){
		ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();		
		TELogInfo loginfo = null;	
		int value = 0;
		String tempOperObj = this.getOperObj(neObj);
		int portID = -1;
		int defaultPath = 1;
		StringBuilder detailOper = null;
		TEGnlValueElement gnlElement = null;
		TEGeneralKeyValue key = null;
		int[] object = null;
		int len = elmentList.size();
		for(int i = 0; i < len; i++){
			detailOper = new StringBuilder("");			
			loginfo = new TELogInfo();	
			gnlElement = elmentList.get(i);
			key = gnlElement.getGnlKeyValue();			
			value = gnlElement.getGnlValue().getiValue();	//补偿值		
			object = key.getTEOBJECTID();
			// The port comes from the fourth object-ID entry, converted from an absolute to a
			// relative ID; shorter IDs reuse the previous port, or -1 for the first element.
			if(object.length >= 4){
				portID = TEConfigurationDataMgr.getPortRelativeID(object[3]);//由端口绝对ID得到相对ID
			}			
			detailOper.append(tempOperObj).append("-")//机框-槽位-单板型号
				.append(TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, portID))				
				.append("-").append(defaultPath)
					.append(":").append(res.getString("W32PORT_ATTR_COMPENSATION_POWER"))					
					.append(":").append(value);
			loginfo.setOperateDesc(detailOper.toString());
			loginfoList.add(loginfo);			
		}
		return loginfoList;		
	}

	/**
	 * Same layout as the board part of getWDMInteOperObjStr, but it uses the slotID field and
	 * needs a non-null neObj.
	 */
	private String getOperObj(TENE neObj){
        StringBuilder sb = new StringBuilder("");
        sb.append(neObj.getNEName());                   
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        if (!"".equals(subrackname)) {
            sb.append("-").append(subrackname);
        }
        sb.append("-").append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append("-").append(
                TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));      	
		return sb.toString();
	}	
	
	/**
	 * The key is built from the slotID field and the port text of the row.
	 */
	private TEGnlValueElement constructElement(String compensationPowerValue,String port) {
	    TEGnlValueElement element = new TEGnlValueElement();
	    element.setGnlKeyValue(TEWDMInfUtil.getGeneralKey(neid, this.slotID, port, "W32PORT_ATTR_COMPENSATION_POWER"));
	    element.setGnlValue(this.getGeneralValue(compensationPowerValue));
	    return element;
	}
	
	/**
	 * Non-integer text is logged and stored as 0.
	 */
	private TEGeneralValue getGeneralValue(String compensationVal) {
	    TEGeneralValue teGeneralValue = new TEGeneralValue();
		int iValue = 0;
		try {
			iValue = Integer.valueOf(compensationVal);
		} catch (NumberFormatException e) {
			TELogFactory.getNormalLogger().error("getGeneralValue() failed",e);
		}
	    teGeneralValue.setiValue(iValue);
	    return teGeneralValue;
	}
	
	/**
	 * 获取速率切换后对应的板卡路径
	 * @param boardMode
	 * @param grade
	 * @return
	 */
	private int getGradeFromBoardMode(int boardMode, int grade){
		// Board mode 183 gives grade 1 and 184 gives grade 2; any other mode keeps the grade
		// passed in.
		if(boardMode == LINT_OTU1_MODE){
			return OTU1_GRADE;
		}else if(boardMode == LINT_OTU2_MODE){
			return OTU2_GRADE;
		}
		return grade;
	}
	
	/**
	 * 获取OTU1和OTU2对应的路径
	 * @param speedMode
	 * @param grade
	 * @return
	 */
	private int getGradeFromSpeedMode(int speedMode, int grade){
		// Speed mode 33 gives grade 1 and 32 gives grade 2; any other mode keeps the grade passed
		// in.
		if(speedMode == SPEED_MODE_2_5G){
			return OTU1_GRADE;
		}else if(speedMode == SPEED_MODE_10G){
			return OTU2_GRADE;
		}
		return grade;
	}
}
