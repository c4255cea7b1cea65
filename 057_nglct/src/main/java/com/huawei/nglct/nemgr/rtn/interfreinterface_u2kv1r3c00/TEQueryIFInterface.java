/*
 * Queries intermediate-frequency port data by extending the generic configuration query bean. It
 * adds extra per-port query commands, reshapes raw device command results before the superclass
 * turns them into rows, and then enriches each output row. performBussinessProcess caches the NE
 * type and the requested slot and port in fields, then delegates to the superclass; the result
 * handlers later read those fields, and handleMessage refreshes the BPSK flag before any row is
 * processed. Result handling runs in a fixed order: command-level preprocessing, superclass
 * handling, a bandwidth-list pass, then per-row fixes. Several row steps compute a minimum and
 * maximum adaptive-modulation work mode and also save them as board configuration records in the
 * local database.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface_u2kv1r3c00;

import com.huawei.nglct.acmscope.TENEAcmDataBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.common.moduleif.TEModuleFunctionIFMgr;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.rtn.interfreinterface.TEIfCfgDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @brief 中频接口数据查询
 */
public class TEQueryIFInterface extends TEGenCfgQueryBean {

    private static final int INVALIDE_INT_VALUE = -1;

    /**
     * E1容量方案无效
     */
    private static final int E1CAP_INVALID = 0xff;

    /**
     * 命令不支持
     */
    private static final int CODE_UNSUPPORT = 38737;

    /**
     * 是
     */
    private static final String ENABLE = "1";

    /**
     * 否
     */
    private static final String DISABLE = "0";

    /**
     * slotID
     */
    private String slotid = "0";

    /**
     * portID
     */
    private String portid = "1";

    /**
     * 业务类型：E1+ETH
     */
    private static final int SERVICETYPE_E1ETH = 1;

    /**
     * 业务类型：STM1+ETH
     */
    private static final int SERVICETYPE_STM1ETH = 2;

    /**
	 * SDH
	 */
	private static final int SERVICETYPE_SDH = 3;

    /**
     * IS2
     */
    private static final int IFRUNNINGMODE_IS2 = 0;

    /**
     * IS3
     */
    private static final int IFRUNNINGMODE_IS3 = 1;

    /**
     * 业务类型STM1+ETH的字符串取值
     */
    private static final String STM1_ETH = "2";

    /**
     * A received link ID equal to this or to INVALID_LINKID_2 is shown as "/" by handleMessage.
     */
    private static final String INVALID_LINKID_1 = "0";

    private static final String INVALID_LINKID_2 = "65535";

    /**
     * A capacity report port equal to this makes handleMessage write "255" as the report port
     * instead of a built port name.
     */
    private static final int INVALID_PORTID = 255;
    
    /**
     * 无效值
     */
    private static final String NULL = "255";

	/**
	 * Channel-space codes, as read from W32PORT_ATTR_CHANNELSPACE, that specialDealWithModeRange
	 * compares to decide which extra mode codes go at the front of the mode list.
	 */
	private static final int FREQ_250MHz_VAL = 10;//使用频率值代替参数信号带宽值

	private static final int FREQ_500MHz_VAL = 11;

	private static final int FREQ_1000MHz_VAL = 18;

	private static final int FREQ_1500MHz_VAL = 26;

	private static final int FREQ_2000MHz_VAL = 27;

	/**
	 * Mode codes that specialDealWithModeRange inserts at the front of the mode list, which makes
	 * each of them the range minimum.
	 */
	private static final int MODE_QPSKStrong_250M_VAL = 14;

	private static final int MODE_QPSKStrong_500M_VAL = 15;

	private static final int MODE_QPSKStrong_125M_VAL = 18;

	private static final int MODE_BPSK_250M_VAL = 22;//BPSK 250M

	private static final int MODE_BPSK_500M_VAL = 23;//BPSK 500M

	private static final int MODE_BPSK_750M_VAL = 24;//BPSK 750M

    /**
     * Recomputed from the NE attribute at the start of every handleMessage call and read only by
     * specialDealWithModeRange.
     */
    private boolean isSupportBPSKMode = false;
    
    /**
     * Command id of the newer all-capacity command; handleAcmAllCaptionOpertion drops the last
     * character of each capacity string that this command returns.
     */
    private static final int NSCMD_CFG_GET_ACM_ALLCAPACITY_VALUE_NEW = 36788;

    /**
     * Maps an SDH channel-space code to its allowed adaptive-modulation modes; handleMessage takes
     * the first and last entries as the range minimum and maximum. Codes 4 and 6 share one list
     * object, so changing its contents affects both.
     */
    private static Map<Integer, List<Integer>> sdhBandTypeAmModeRealtion = new HashMap<Integer,List<Integer>>();

    /**
     * -1 until performBussinessProcess caches the NE type. It is added to every non-empty result
     * row and selects the alternative resource keys in convertAttrRes.
     */
    private int neType = -1;
	
    static {
		// Filled once at class load: codes 4 and 6 give mode 5 and code 9 gives mode 6, so each
		// range has equal minimum and maximum.
		List<Integer> amModes = new ArrayList<Integer>();
		amModes.add(5);
		sdhBandTypeAmModeRealtion.put(4, amModes);
		sdhBandTypeAmModeRealtion.put(6, amModes);
		
		amModes = new ArrayList<Integer>();
		amModes.add(6);
		sdhBandTypeAmModeRealtion.put(9, amModes);
	}
	
    /**
     * @brief 获取查询命令
     * @param inputData 设备的输出数据以及状态命令操作
     * @return ArrayList 设备的输入数据以及状态命令操作
     */
    public ArrayList getQueryOperationList(final TEGenCfgFunCmd funCmd, final Datainterface inputData) {
    	// Starts from the superclass command list. Extra commands are appended only in integrated
    	// status on NEs that support cascade XPIC. In every case the same list object is returned,
    	// which may be null.
    	ArrayList operationList = super.getQueryOperationList(funCmd, inputData);

        // 非集成直接返回
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return operationList;
        }

        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_XPIC", "TE_ATTR_RTN_SUPPORT_CASCADE_XPIC")
                && null != operationList) {
            // Only the first business row is used; if it lacks slotid or port, no extra commands
            // are added.
            RowParams row = inputData.getBussinessParams().getRowParams(0);
            if (row.getParam("slotid") == null) {
                return operationList;
            }
            if (row.getParam("port") == null) {
                return operationList;
            }
            String slotID = row.getParam("slotid").getValue();
            String portID = row.getParam("port").getValue();

            // Each of the three commands is added only when the factory can create it for this NE,
            // and each is addressed to the slot and port of the first row.
            Operation adjoin_linkid_oper = TECreateObjectFactory
                    .getOperation(neid, "NSCMD_CFG_GET_RADIO_ADJOIN_LINKID");
            if (adjoin_linkid_oper != null) {
                adjoin_linkid_oper.getInput().setPartValue("slotid", slotID);
                adjoin_linkid_oper.getInput().setPartValue("port", portID);
                operationList.add(adjoin_linkid_oper);
            }

            Operation adjoin_ne_oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ADJOIN_NEINFO");
            if (adjoin_ne_oper != null) {
                adjoin_ne_oper.getInput().setPartValue("slotid", slotID);
                adjoin_ne_oper.getInput().setPartValue("port", portID);
                operationList.add(adjoin_ne_oper);
            }

            Operation xpic_bdpolar_oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_XPIC_BDPOLAR_WBID");
            if (xpic_bdpolar_oper != null) {
                xpic_bdpolar_oper.getInput().setPartValue("slotid", slotID);
                xpic_bdpolar_oper.getInput().setPartValue("port", portID);
                operationList.add(xpic_bdpolar_oper);
            }

            return operationList;
        }
        return operationList;
    }

    /**
     * @brief 数据处理
     * @param subfunc 需要命令获取的设备子功能命令
     * @param operationList 设备的状态命令操作
     * @param filterErrorCodeList 需过滤的错误码
     * @return void
     */
    public void handleMessage(final int neid, final SubFunc subfunc, final ArrayList operationList,
            final ArrayList filterErrorCodeList) {
    	
    	// Must be set before the superclass handling and the row loop, because
    	// specialDealWithModeRange reads it while rows are processed.
    	isSupportBPSKMode = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR",
				"IF_RTN_BANDWIDTH_SUPPORT_BPSK");
        
        // The port type is set on the sub-function before preprocessing and superclass handling
        // run.
        subfunc.setPortType(String.valueOf(11));

        // 命令结果预处理
        addPreFilterProcess(operationList);

        // 通用处理
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);

        // 是否过滤数据
        addAfterFilterProcess();

        // 网元类型
        Param neTypeParam = new Param("neType", "" + neType);
        RowParams temp = null;
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            temp = outputData.getBussinessParams().getRowParams(i);
            // Only rows that already carry parameters get the NE type, and the same Param instance
            // is added to each of them.
            if (temp.getParamCount() > 0) {
                temp.addParam(neTypeParam);
            }

            // 对"W32PORT_ATTR_ALLWORKMODE"做特殊处理
            if (null != temp.getParam("W32PORT_ATTR_ALLWORKMODE")) {
                // The all-work-mode value is trimmed and written back in place.
                String allMode = temp.getParam("W32PORT_ATTR_ALLWORKMODE").getValue().trim();
                temp.getParam("W32PORT_ATTR_ALLWORKMODE").setValue(allMode);
            }

            // 无效的接收链路ID显示为"/"
            if (null != temp.getParam("W32PORT_ATTR_RECRADIOLINKID")) {
                String receivedLinkid = temp.getParam("W32PORT_ATTR_RECRADIOLINKID").getValue().trim();
                // Both "0" and "65535" mean no link. For example " 65535 " trims to "65535" and
                // becomes "/". Any other value keeps its untrimmed text.
                if (INVALID_LINKID_1.equals(receivedLinkid) || INVALID_LINKID_2.equals(receivedLinkid)) {
                    receivedLinkid = "/";
                    temp.getParam("W32PORT_ATTR_RECRADIOLINKID").setValue(receivedLinkid);
                }
            }

            // 根据信道间隔确定带宽模式，并判断是否支持56M
            if (null != temp.getParam("W32PORT_ATTR_CHANNELSPACE")
                    && null != temp.getParam("W32PORT_ATTR_CHANNELSPACE").getValue()
                    && !temp.getParam("W32PORT_ATTR_CHANNELSPACE").getValue().isEmpty()
                    && !temp.getParam("W32PORT_ATTR_CHANNELSPACE").getValue().equals("/")) {
                // null, empty and "/" are excluded above, but "-" still reaches getIntParamValue
                // and gives -1, which is then labelled ETSI.
                int channelwidth = getIntParamValue(temp.getParam("W32PORT_ATTR_CHANNELSPACE"));
                // Codes 7, 8 and 9 are labelled FCC; every other code is labelled ETSI.
                if (channelwidth == 9 || channelwidth == 8 || channelwidth == 7) {
                    temp.addParam("IFPORTNA_ATTR_IFBDWIDTHMODE", "FCC");
                } else {
                    temp.addParam("IFPORTNA_ATTR_IFBDWIDTHMODE", "ETSI");
                }

                // On NEs flagged as not supporting 56M, codes 6 and 23 are rewritten to "2". The
                // band mode label chosen above is left as it was.
                if (TESpecialAttrMgr.getInstance().isNESupport(neid, "ATTR_NE_NOT_SUPPORT_56M", "ATTR_NOT_SUPPORT_56M")
                        && (channelwidth == 6 || channelwidth == 23)) {
                    temp.getParam("W32PORT_ATTR_CHANNELSPACE").setValue("2");
                }
            }

            // 系统应自动判断发射关联的接收槽道号和接收端口号,若为无效值,界面应无显示.
            if (null != temp.getParam("W32PORT_ATTR_CAPRPTPORTID")
                    && !temp.getParam("W32PORT_ATTR_CAPRPTPORTID").getValue().isEmpty()
                    && !temp.getParam("W32PORT_ATTR_CAPRPTPORTID").getValue().equals("/")) {
                // Assumes the row also carries a numeric W32PORT_ATTR_CAPRPTSLOTID and a
                // W32PORT_ATTR_CAPLINKAGEENABLE value. The name is built as
                // slot-boardName-portName, so slot 3 gives "3-<board name>-<port name>".
                int rptslotid = Integer.parseInt(temp.getParam("W32PORT_ATTR_CAPRPTSLOTID").getValue());
                int rptportid = Integer.parseInt(temp.getParam("W32PORT_ATTR_CAPRPTPORTID").getValue());
                int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neid, rptslotid);
                String boardName = TEConfigurationDataMgr.getInstance().getBoardName(neid, rptslotid);
                // 根据网元类型确定接口名称
                String portname = rptslotid + "-" + boardName + "-"
                        + TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, rptslotid, boardType, rptportid);
                String status = temp.getParam("W32PORT_ATTR_CAPLINKAGEENABLE").getValue();
                // The built name is used only when the report port is not 255 and linkage is not
                // "0"; otherwise the row gets "255".
                if (rptportid != INVALID_PORTID && !status.equals(DISABLE)) {
                    temp.addParam("W32PORT_ATTR_CAPRPTPORT", portname);
                } else {
                    portname = "255";
                    temp.addParam("W32PORT_ATTR_CAPRPTPORT", portname);
                }
            }

            if (null != temp.getParam("IFPORT_ATTR_SERVICETYPE")
                    && TESysManagerBean.getInstance().isIntegratedStatus()) {
				// Only the SDH service type uses the static table. A channel-space code that is
				// not in the table adds nothing, and later steps may still fill the range.
				int serviceType = getIntParamValue(temp.getParam("IFPORT_ATTR_SERVICETYPE"));
				if (TEQueryIFInterface.SERVICETYPE_SDH == serviceType) {
					int bandType = getIntParamValue(temp.getParam("W32PORT_ATTR_CHANNELSPACE"));
					List<Integer> admodes = sdhBandTypeAmModeRealtion.get(bandType);
					// Example: channel space 9 maps to [6], so MAX and MIN both become "6" and are
					// saved for this slot and the row's Port.
					if (admodes != null && admodes.size() > 0) {
						int slotID = getIntParamValue(temp.getParam("slotid"));
						int minWorkModeVal = admodes.get(0);
						int maxWorkModeVal = admodes.get(admodes.size() - 1);
						temp.addParam("W32PORT_ATTR_AMWORKMODE_RANGE_MAX", String.valueOf(maxWorkModeVal));
						temp.addParam("W32PORT_ATTR_AMWORKMODE_RANGE_MIN", String.valueOf(minWorkModeVal));
						UpdateWorkModeToDB(neid, slotID, temp, minWorkModeVal, maxWorkModeVal);
					}
				}
			}
            
            // The capacity-based range runs only in integrated status. Once it passes its own
            // early checks, it always adds MIN/MAX params, and both are -1 when no bandwidth entry
            // matches.
            if (null != temp.getParam("capacity")
                    && TESysManagerBean.getInstance().isIntegratedStatus()) {
                handleModulationWorkThreshold(neid,temp);
            }
            
            // Must follow the capacity step, because it fills defaults only when
            // W32PORT_ATTR_AMWORKMODE_RANGE_MIN is still absent from the row.
            handleNePnpWorkMode(neid,temp);
            
            // 非E1+ETH业务类型时，将保证E1数量置为"-"
            handleSpeicalServiceType(neid,temp);
        }
    }

    /**
     * @brief 获取指定属性的查询命令
     * @param funAttr 设备子功能命令协议参数
     * @param operationList 命令列表，查询命令追加到其中
     * @param attrId 属性ID
     * @param inputData 配置数据接口对象
     */
    public void getQueryAttrOperationList(final TEGenCfgFunAttr funAttr, final ArrayList operationList,
            final String attrId, final Datainterface inputData) {

        // A null attribute definition adds no command and no resource text.
        if (null == funAttr) {
            return;
        }

        // The command names are the attribute's protocol code, plus its additional command when
        // that is not blank.
        String operationName = funAttr.getPtcode();

        ArrayList operationNameList = new ArrayList();
        operationNameList.add(operationName);

        String additioncmd = funAttr.getAdditionCmd();
        if (null != additioncmd && !("").equals(additioncmd.trim())) {
            operationNameList.add(additioncmd);
        }

        ArrayList subOperationList = null;
        Datainterface convertData = inputData;

        // 如果需要, 执行属性对象扩展处理
        if (isNeedExpandOperObj(attrId)) {
            // 扩展属性
            convertData = performExpandOperObj(attrId, funAttr, inputData);
            // 数据转换
            if (null == convertData) {
                return;
            }
        }

        // convertData here is the expanded data, because isNeedExpandOperObj returns true in this
        // class. A null or empty converter result leaves operationList and the attribute buffer
        // unchanged.
        subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr, convertData, neid, operationNameList);

        if (null == subOperationList || 0 == subOperationList.size()) {
            return;
        }
        operationList.addAll(subOperationList);

        // The display name is read from the resource bundle under the key from convertAttrRes and
        // appended with a leading comma; an empty string adds nothing. getQueryAttrListBuff later
        // strips two names from this buffer.
        String tmpStr = convertAttrRes(attrId);
        if (!res.getString(tmpStr).equals("")) {
            queryAttrListBuff.append(",").append(res.getString(tmpStr));
        }

    }

    /**
     * Only for NE type 115, seven ACM attribute ids (matched case-insensitively) map to the id
     * with an "_EBAND" suffix, so "w32port_attr_allammode" becomes "W32PORT_ATTR_ALLAMMODE_EBAND".
     * Any other id, and every id for other NE types, comes back unchanged.
     */
    public String convertAttrRes(String groupAttr) {
        String tmpvar = "";
        if (neType == 115 && groupAttr.equalsIgnoreCase("W32PORT_ATTR_ACMENABLESTATUS")) {
			tmpvar = "W32PORT_ATTR_ACMENABLESTATUS_EBAND";
		} else if (neType == 115 && groupAttr.equalsIgnoreCase("W32PORT_ATTR_ENSURECALMODE")) {
			tmpvar = "W32PORT_ATTR_ENSURECALMODE_EBAND";
		} else if (neType == 115 && groupAttr.equalsIgnoreCase("W32PORT_ATTR_ALLCALMODE")) {
			tmpvar = "W32PORT_ATTR_ALLCALMODE_EBAND";
		} else if (neType == 115 && groupAttr.equalsIgnoreCase("W32PORT_ATTR_ENSUREAMMODE")) {
			tmpvar = "W32PORT_ATTR_ENSUREAMMODE_EBAND";
		} else if (neType == 115 && groupAttr.equalsIgnoreCase("W32PORT_ATTR_ALLAMMODE")) {
			tmpvar = "W32PORT_ATTR_ALLAMMODE_EBAND";
		} else if (neType == 115 && groupAttr.equalsIgnoreCase("W32PORT_ATTR_ACMSENDMODE")) {
			tmpvar = "W32PORT_ATTR_ACMSENDMODE_EBAND";
		} else if (neType == 115 && groupAttr.equalsIgnoreCase("W32PORT_ATTR_ACMRECEIVEMODE")) {
			tmpvar = "W32PORT_ATTR_ACMRECEIVEMODE_EBAND";
		} else {
			tmpvar = groupAttr;
		}
        return tmpvar;
    }

    /**
     * 对命令行结果进行预处理
     * @param operationList
     */
    private void addPreFilterProcess(final ArrayList operationList) {

        // Rewrites three kinds of command results in place, in list order: the per-modulation E1
        // capacity command, the E1 slot priority command and, in integrated status, the ACM
        // all-capacity command.
        int ethband1 = -1;
        int ethband2 = -1;
        int iLen = operationList.size();
        int outputCount = 0;
        for (int i = 0; i < iLen; i++) {
            Operation oper = (Operation) operationList.get(i);
            if ("NSCMD_RTN_CFG_GET_EVERYMOD_E1NUM_CFG".equals(oper.getName())) {
                // The first output's fault code decides whether the command failed, and failed
                // commands keep their outputs. The code must be numeric or Integer.valueOf throws.
                // Outputs are then walked from the end so that removeOutput(j) does not shift
                // outputs not yet visited.
                int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());

                // 如果是异常命令操作
                if (0 != errCode) {
                    continue;
                }

                Output output = null;
                // 过滤无效的E1容量结果
                for (int j = oper.getOutputCount() - 1; j >= 0; j--) {
                    output = oper.getOutput(j);
                    String e1Cap = output.getPartValue("IFPORT_ATTR_ENSUREE1NUM");

                    // The service type is found by this command's port among all commands in the
                    // list. If none matches, serviceType is null and the STM1+ETH filter is
                    // skipped.
                    String portid = oper.getInput().getPartValue("port");
                    String serviceType = getParamValueInOper(portid, operationList,
							"NSCMD_CFG_GET_RADIO_SERVICETYPE_WBID", "IFPORT_ATTR_SERVICETYPE");

                    if ((e1Cap == null) || e1Cap.isEmpty()) {
                        oper.removeOutput(j);
                        continue;
                    }

                    // A non-numeric capacity throws here, and 0xff (255) marks an invalid capacity
                    // scheme.
                    if (E1CAP_INVALID == Integer.parseInt(e1Cap)) {
                        oper.removeOutput(j);
                        continue;
                    }

                    /*
                     * 对于服务类型为STM1+ETH的，过滤掉不合法的E1配置取值 小于保证模式和大于全配模式
                     */
                    if (serviceType != null && STM1_ETH.equals(serviceType)) {
                        // For STM1+ETH only, an output is dropped when its mode is outside the ACM
                        // guaranteed-to-full range, or when ACM is off and the mode differs from
                        // the manual mode.
                        if (isNeedFilter(portid, output.getPartValue("mode"), operationList)) {
                            oper.removeOutput(j);
                        }
                    }

                }

                /*
                 * 构造"IFPORT_ATTR_FULLE1NUM"和"IFPORT_ATTR_FULLE1NUM_RANGE"：
                 * 自适应调制使能时取最后一个结果，否则构造为"255"
                 */
                if (oper.getOutputCount() > 0) {
                    // After filtering, the first remaining output becomes the guaranteed E1 result
                    // and a second output is built for the full E1 result.
                    output = (Output) oper.getOutput(0).clone();
                    Output fullOutput = null;
                    outputCount = oper.getOutputCount();
                    String portid = oper.getInput().getPartValue("port");
                    String amStatus = getParamValueInOper(portid, operationList, "NSCMD_PTN_CFG_GET_ACM_PARAM",
							"W32PORT_ATTR_ACMENABLESTATUS");
                    // With ACM on, the full result is the last remaining output. For example
                    // ethband 10 first and 40 last makes the guaranteed ethband "10-40", while 40
                    // and 40 leaves "40". Both ethband values must be numeric.
                    if ("1".equals(amStatus)) {
                        // 获取最后一个结果
                        fullOutput = (Output) oper.getOutput(outputCount - 1).clone();

                        ethband1 = Integer.valueOf(output.getPartValue("ethband"));
                        ethband2 = Integer.valueOf(fullOutput.getPartValue("ethband"));
                        if (ethband2 > ethband1) {
                            output.getPart("ethband").setValue(ethband1 + "-" + ethband2);
                        }

                    } else {
                        // 赋值为255
                        fullOutput = (Output) output.clone();
                        // With ACM off or unknown, the full result copies the guaranteed one with
                        // both E1 fields set to 255.
                        fullOutput.getPart("IFPORT_ATTR_ENSUREE1NUM").setValue(String.valueOf(E1CAP_INVALID));
                        fullOutput.getPart("IFPORT_ATTR_ENSUREE1NUM_RANGE").setValue(String.valueOf(E1CAP_INVALID));
                    }

                    // Renaming turns the copy's fields into the full E1 attributes, so the two
                    // outputs carry different attribute names.
                    fullOutput.getPart("IFPORT_ATTR_ENSUREE1NUM").setName("IFPORT_ATTR_FULLE1NUM");
                    fullOutput.getPart("IFPORT_ATTR_ENSUREE1NUM_RANGE").setName("IFPORT_ATTR_FULLE1NUM_RANGE");

                    // The command ends with exactly two outputs: guaranteed first, full second.
                    oper.clearOutput();
                    oper.addOutput(output);
                    oper.addOutput(fullOutput);
                }
            }
            if ("NSCMD_CFG_GET_RADIO_E1SLOTPRIORITY_WBID".equals(oper.getName())) {
                // Collapses the priority results into one output that carries the high-priority E1
                // count for the queried slot. In integration status the rewritten command is also
                // saved through the QX operation database store.
                resetHE1USEDOperation(oper, slotid);
                if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                    TENE neObj = TENEListMgr.getInstance().getNE(neid);
                    ArrayList tempoperationList = new ArrayList();
                    tempoperationList.add(oper);
                    TEModuleFunctionIFMgr.getQXOperationDbImpl().processQxOperationToDB(neObj, tempoperationList);
                }
            }
            if ("NSCMD_CFG_GET_ACM_ALLCAPACITY".equals(oper.getName())
                    && TESysManagerBean.getInstance().isIntegratedStatus()) {
                // Joins all capacity outputs into the first one, using ";" between entries, the
                // separator that handleModulationWorkThreshold later splits on.
                handleAcmAllCaptionOpertion(oper);
            }
        }
    }

    private Part createPart(String name, String value) {

        // Builds a string-typed part; callers clone it before putting it into a second container.
        Part newPart = new Part();
        newPart.setName(name);
        newPart.setValue(value);
        newPart.setType("string");
        return newPart;
    }

    /**
     * 根据QX接口查询结果设置新命令结果
     * @param oper
     * @param slotid
     */
    private void resetHE1USEDOperation(final Operation oper, final String slotid) {

        // Needs at least one output. The fault is cloned and getE1HighPriCount runs while the
        // original outputs are still attached; if clearOutput ran first the count would be 0.
        Fault fault = (Fault) oper.getOutput(0).getFault(0).clone();
        Output newOut = new Output();
        // The new input gets clones of slotid, subslotid "255" and port but not the count, and the
        // output carries all four. slotid comes from the argument, while port comes from the
        // portid field.
        Input newInput = new Input();
        newOut.addFault(fault);
        Part newPart = createPart("slotid", slotid);
        newOut.addPart(newPart);
        newInput.addPart((Part) newPart.clone());
        newPart = createPart("subslotid", "255");
        newOut.addPart(newPart);
        newInput.addPart((Part) newPart.clone());
        newPart = createPart("port", portid);
        newOut.addPart(newPart);
        newInput.addPart((Part) newPart.clone());
        newPart = createPart("IFPORT_ATTR_HE1USED", String.valueOf(getE1HighPriCount(oper)));
        newPart.setName("IFPORT_ATTR_HE1USED");
        newOut.addPart(newPart);

        // 清除原output,设置新output
        oper.clearOutput();
        oper.addOutput(newOut);

        // 设置请求信息
        oper.setInput(newInput);

    }

    /**
     * @brief 数据处理
     * @return void
     */
    private void addAfterFilterProcess() {

        // For each error-free row, adds the domain list of the slot's board attribute
        // SDHBD_ATTR_IFBANDWIDTH, as text, under "bandwidthlist". Each error-free row must carry a
        // numeric slotid.
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

        int m = rowParamses.length;
        for (int j = 0; j < m; j++) {
            RowParams rowParam = rowParamses[j];
            if (rowParam.getRowErrorsCount() > 0) {
                continue;
            }

            Param para = rowParam.getParam("slotid");
            int slotid = Integer.valueOf(para.getValue()).intValue();

            TEBoard board = cfgDataMgr.getBoard(neid, slotid);
            // A slot with no board, or a board mode without the attribute, gets no bandwidth list.
            if (null != board) {
                TEGenCfgAttribute attribute = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType())
                        .getAttrFromId("SDHBD_ATTR_IFBANDWIDTH");
                if (null != attribute) {
                    rowParam.addParam("bandwidthlist", attribute.getDomainList().toString());
                }
            }

        }

    }

    /**
     * @brief 在有些情况下需要扩展下属性对象，扩展之后跟原始对象组成一个处理操作，此处总是返回true
     * @param attrId 属性ID
     * @return boolean true：处理，false：不处理
     */
    public boolean isNeedExpandOperObj(final String attrId) {
        // Returns true for every attribute, so getQueryAttrOperationList runs performExpandOperObj
        // each time.
        return true;
    }

    /**
     * @brief 获取需要过滤的错误码
     * @return Array 需要过滤的错误码
     */
    public ArrayList getFilterErrorCodeList() {
        // Builds a new list on each call: CODE_UNSUPPORT followed by eleven more error codes.
        ArrayList<Integer> errs = new ArrayList<Integer>();
        errs.add(CODE_UNSUPPORT);
        errs.add(Integer.valueOf(38664));
        errs.add(Integer.valueOf(38720));
        errs.add(Integer.valueOf(38722));
        errs.add(Integer.valueOf(38671));
        errs.add(Integer.valueOf(57901));
        errs.add(Integer.valueOf(37898));
        errs.add(Integer.valueOf(57383));
        errs.add(Integer.valueOf(41677));
        errs.add(Integer.valueOf(1091634631));
        errs.add(Integer.valueOf(1090777617));
        errs.add(Integer.valueOf(57936));
        return errs;
    }

    /**
     * 在指定MO的指定命令列表中获取参数值
     * @param portID
     * @param opers 指定MO内的命令列表
     * @param operName 指定命令
     * @param param 参数名
     * @return
     */
    private String getParamValueInOper(final String portID, final ArrayList opers, final String operName,
            final String param) {

        // Returns the named part from the first output of the first command whose name matches and
        // whose input port equals portID. Returns null when no command matches. portID must not be
        // null, and a matching command needs at least one output.
        String res = null;
        int len = opers.size();
        for (int i = 0; i < len; i++) {
            Operation oper = (Operation) opers.get(i);
            String tmpPortID = oper.getInput().getPartValue("port");
            if (portID.equals(tmpPortID) && operName.equals(oper.getName())) {
                // 只需要取第一个值
                Output output = oper.getOutput(0);
                res = output.getPartValue(param);
                return res;
            }
        }
        return res;
    }

    /**
     * 记录网元类型和查询的槽位、端口后执行通用数据获取
     */
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user, final String ipAddress) {

        // The NE must exist in the NE list; its type is cached before anything else runs.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        neType = neObj.getNEType();

        // 支持本地查询ACM时，先缓存ACM数据
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_NE_ATTRIB",
                "TE_ATTR_RTN_SUPPORT_QUERY_ACM_LOCAL")) {
            // Local ACM data is buffered before the superclass query starts.
            TENEAcmDataBean.getInstance().saveDatatoBuffer(neid);
        }

        // 取出slotid,portid
        Param param = inputData.getBussinessParams().getRowParams()[0].getParam("slotid");
        // Only the first input row is read, into the slotid and portid fields. A missing key keeps
        // the earlier field value, so an earlier query on this instance can carry over.
        if (param != null) {
            slotid = param.getValue();
        }

        // "port" takes precedence, and "portid" is the fallback name.
        param = inputData.getBussinessParams().getRowParams()[0].getParam("port");
        if (param == null) {
            param = inputData.getBussinessParams().getRowParams()[0].getParam("portid");
        }
        if (param != null) {
            portid = param.getValue();
        }
        // 执行通用数据获取
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);

    }

    /**
     * 统计当前槽位端口上优先级为0的E1条数（去重）
     * @param oper
     * @return E1条数
     */
    private int getE1HighPriCount(final Operation oper) {

        // Counts distinct E1 paths with priority 0 that start or end at the slot and port held in
        // the slotid and portid fields. Only outputs whose first fault code is "0" are counted.
        List<String> tmpList = new ArrayList<String>();
        // Declared outside the loop, so an output with no e1pri part reuses the previous output's
        // priority.
        int e1pri = 0;

        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++) {
            Output tmpOutput = oper.getOutput(i);
            if (String.valueOf(0).equals(tmpOutput.getFault()[0].getCode())) {

                String srcSlot = tmpOutput.getPartValue("srcSlotID");
                String srcPort = tmpOutput.getPartValue("srcPort");
                String destSlot = tmpOutput.getPartValue("snkSlotID");
                String desPort = tmpOutput.getPartValue("snkPort");
                String e1priStr = tmpOutput.getPartValue("e1pri");
                if (null != e1priStr) {
                    e1pri = Integer.valueOf(e1priStr);
                }

                StringBuilder tmpStr;
                String port;
                String vc4;
                String path;
                // The key puts the queried side first. For example slot "3" port "1" as source,
                // with sink slot 5, VC4 1 and path 12, gives "3-5-1-1-12". Outputs that touch
                // neither side are skipped.
                if (slotid.equals(srcSlot) && portid.equals(srcPort)) {
                    tmpStr = new StringBuilder();
                    tmpStr.append(srcSlot).append('-').append(destSlot);
                    port = tmpOutput.getPartValue("srcPort");
                    vc4 = tmpOutput.getPartValue("srcVC4");
                    path = tmpOutput.getPartValue("srcPathID");
                } else if (slotid.equals(destSlot) && portid.equals(desPort)) {
                    tmpStr = new StringBuilder();
                    tmpStr.append(destSlot).append('-').append(srcSlot);
                    port = tmpOutput.getPartValue("snkPort");
                    vc4 = tmpOutput.getPartValue("snkVC4");
                    path = tmpOutput.getPartValue("snkPathID");
                } else {
                    continue;
                }
                tmpStr.append('-').append(port).append('-').append(vc4).append('-').append(path);
                // 优先级为0时，条数+1
                if (!tmpList.contains(tmpStr.toString()) && e1pri == 0) {
                    // Only new keys with priority 0 are counted; keys A, A, B with priorities 0,
                    // 0, 1 give a count of 1.
                    tmpList.add(tmpStr.toString());
                }
            }

        }
        return tmpList.size();

    }

    /**
     * 判断当前调制方式的E1配置是否需要过滤
     * @param portID
     * @param mode
     * @param opers
     * @return
     */
	private boolean isNeedFilter(final String portID, final String mode, final List opers) {

		// mode is parsed before the status check, so it must be numeric even when the ACM status
		// is unknown.
		String amStatus = getParamValueInOper(portID, operationList, "NSCMD_PTN_CFG_GET_ACM_PARAM",
				"W32PORT_ATTR_ACMENABLESTATUS");
		int currentMode = Integer.parseInt(mode);
		// 查询自适应失败时不填该字段
		if (amStatus == null) {
			// An unknown ACM status keeps every output.
			return false;
		}

		if (ENABLE.equals(amStatus)) {
			int ensureMode = Integer.parseInt(getParamValueInOper(portID, operationList, "NSCMD_PTN_CFG_GET_ACM_PARAM",
					"W32PORT_ATTR_ENSURECALMODE"));
			int fullMode = Integer.parseInt(getParamValueInOper(portID, operationList, "NSCMD_PTN_CFG_GET_ACM_PARAM",
					"W32PORT_ATTR_ALLCALMODE"));

			// Example: guaranteed mode 4 and full mode 9 keep modes 4 to 9 and filter out 3 or 10.
			// Both values must be present and numeric.
			if ((ensureMode > currentMode) || (fullMode < currentMode)) {
				return true;
			}
		} else if (DISABLE.equals(amStatus)) {
			int menualMode = Integer.parseInt(getParamValueInOper(portID, operationList, "NSCMD_PTN_CFG_GET_ACM_PARAM",
					"W32PORT_ATTR_MANUALMODE"));
			// With ACM off, only the output for the manual mode is kept.
			if (menualMode != currentMode) {
				return true;
			}

		}

		// Any status other than "1" or "0" keeps the output.
		return false;
	}

    /*
     * 从查询属性列表中去掉槽位号和关联使能属性
     */
    protected StringBuffer getQueryAttrListBuff() {

        // Removes the first occurrence of the name plus the character after it, the separating
        // comma, so ",A,W32PORT_ATTR_CAPRPTSLOTID,B" becomes ",A,B". A match at index 0 is not
        // removed.
        int index = queryAttrListBuff.indexOf("W32PORT_ATTR_CAPRPTSLOTID");
        if (index > 0) {
            queryAttrListBuff.delete(index, index + "W32PORT_ATTR_CAPRPTSLOTID".length() + 1);
        }

        index = queryAttrListBuff.indexOf("W32PORT_ATTR_CAPLINKAGEENABLE");
        if (index > 0) {
            queryAttrListBuff = queryAttrListBuff.delete(index, index + "W32PORT_ATTR_CAPLINKAGEENABLE".length() + 1);
        }

        return queryAttrListBuff;

    }

    /*
     * 过滤命令列表：E1容量命令移到末尾，并按单板工作模式去掉不支持的端口命令
     */
    protected void filterOperationList(final List operationList, final int slotid, final int boardType) {

        // 将E1容量命令移到列表末尾
        Operation opertmp = null;
        // Searches from the end and moves only the last E1 capacity command to the end of the
        // list; the other commands keep their order.
        int flagIndex = -1;
        for (int i = operationList.size() - 1; i >= 0; i--) {
            opertmp = (Operation) operationList.get(i);
            if (opertmp.getName().equals("NSCMD_RTN_CFG_GET_EVERYMOD_E1NUM_CFG")) {
                flagIndex = i;
                operationList.remove(i);
                break;
            }
        }

        if (flagIndex >= 0) {
            operationList.add(opertmp);
        }

        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();

        // Port filtering applies only when the board mode is non-zero or the board type supports
        // SYNC; otherwise the list stays as reordered.
        int boardMode = TEGetBoardMode.getBoardMode(neid, slotid);
        // 工作模式非0或支持同步功能的单板，需要按端口过滤
        if (boardMode != 0 || cpDesc.isCPSupportSYNC(boardType)) {
            int portId = 0;
            Part part = null;
            Operation oper = null;
            TEPortParaRecord paraRecord = null;
            // Walks backwards so removals skip no entries. Commands with no port part or a port of
            // 0 or less are kept, and so are ports with no parameter record or no mode list. Port
            // values must be numeric.
            for (int i = operationList.size() - 1; i >= 0; i--) {
                oper = (Operation) operationList.get(i);
                part = oper.getInput().getPart("port");
                if (null != part) {
                    portId = Integer.valueOf(part.getValue());
                    // Example: board mode 2 and a port whose record lists modes 0 and 1 drops that
                    // port's command.
                    if (portId > 0) {
                        paraRecord = cpDesc.getCPPortPara(boardType, portId);
                        if (null != paraRecord && null != paraRecord.boardModeList
                                && !paraRecord.boardModeList.contains(boardMode)) {

                            // 端口不支持当前单板工作模式
                            operationList.remove(i);
                        }
                    }
                }
            }
        }

    }
    
	/**
	 * 根据容量信息解析当前带宽下的调制方式范围，填入行参数并写入数据库
	 */
	private void handleModulationWorkThreshold(final int neID, final RowParams temp) {

		// The capacity param is present because handleMessage checks for it before calling.
		String capacityAscStr = temp.getParam("capacity").getValue();
		int slotID = getIntParamValue(temp.getParam("slotid"));

		// A missing or negative channel space, or an empty capacity string, returns without adding
		// range params, so handleNePnpWorkMode may add defaults later.
		if(null == temp.getParam("W32PORT_ATTR_CHANNELSPACE")){
			return ;
		}

		int bandwidthValue = getIntParamValue(temp.getParam("W32PORT_ATTR_CHANNELSPACE"));
		if(bandwidthValue < 0) {
		    return;
		}
		int minWorkModeVal = -1;
		int maxWorkModeVal = -1;

		if(TEStringUtils.isEmpty(capacityAscStr)){
			return ;
		}
		capacityAscStr = TEStringUtils.delInvalidSeq(capacityAscStr);

		// Capacity text is a ";"-separated list of bandwidth:modes entries. The first entry whose
		// bandwidth converts to the row's channel-space code and yields more than one mode is
		// used.
		String[] bandwidthLevelArr = capacityAscStr.split(";");

        Temp: for (int j = 0; j < bandwidthLevelArr.length; j++) {
			if (bandwidthLevelArr[j].trim().length() > 0) {
				String[] bandwidhtMixModulationLevelArr = bandwidthLevelArr[j].split(":");
                // 分隔后取数
				if (bandwidhtMixModulationLevelArr.length >= 2) {
					
					String bandWidthValInString = bandwidhtMixModulationLevelArr[0].trim();
					int tempbandWidthValInt = TEIfCfgDataMgr.getInstance().getBandWidthIntValue(bandWidthValInString);
					
					// An entry left with one mode or none after adjustment does not end the
					// search, so a later entry with the same bandwidth can still match.
					if(bandwidthValue == tempbandWidthValInt){
						List<Integer> modes = parseModes(bandwidhtMixModulationLevelArr[1]);
						specialDealWithModeRange(neID, slotID, temp, modes);
						if (modes.size() > 1) {
							// Min and max are the first and last list positions, not the numeric
							// extremes, so a code inserted at the front by
							// specialDealWithModeRange becomes the minimum.
							minWorkModeVal = modes.get(0);
							maxWorkModeVal = modes.get(modes.size() - 1);
							UpdateWorkModeToDB(neID, slotID, temp, minWorkModeVal, maxWorkModeVal);
							break Temp;
						}
					}
				}
			}
		}

		// 将最大最小值填入行参数
		temp.addParam("W32PORT_ATTR_AMWORKMODE_RANGE_MAX", String.valueOf(maxWorkModeVal));
		// Written even when nothing matched, as -1 and -1. Their presence then stops
		// handleNePnpWorkMode from filling defaults.
		temp.addParam("W32PORT_ATTR_AMWORKMODE_RANGE_MIN", String.valueOf(minWorkModeVal));
	}
    
    private List<Integer> parseModes(final String ModulationLevelArr) {
		// Items are separated by "%", and the modulation name is the second comma field of each,
		// so "x,QPSK%y,16QAM" gives the codes for QPSK and 16QAM in that order. An item with no
		// comma throws, and null gives an empty list.
		List<Integer> modes = new ArrayList<Integer>(0);
		if (ModulationLevelArr != null) {
			String[] modulationLevel = ModulationLevelArr.trim().split("%");
			modes = new ArrayList<Integer>(modulationLevel.length);
			int len = modulationLevel.length;
			for (int i = 0; i < len; i++) {
				// 调制方式在数组中索引为1
				String modeStr = modulationLevel[i].trim().split(",")[1].trim().toUpperCase();
				int mode = TEIfCfgDataMgr.getInstance().getModeIntValue(modeStr);
				modes.add(mode);
			}
		}
		return modes;
	}
    
    /**
	 * 按网元类型、业务类型、带宽和自适应调制状态调整调制方式列表
	 * 
	 * @param neID
	 * @param soltID
	 * @param row
	 * @param modes
	 */
	private void specialDealWithModeRange(final int neID, final int soltID,final RowParams row, final List<Integer> modes) {

		// Missing values and "-" or "/" read as -1.
		int serviceType = getIntParamValue(row.getParam("IFPORT_ATTR_SERVICETYPE"));
		int runmode = getIntParamValue(row.getParam("W32PORT_ATTR_IFRUNNINGMODE"));
		int bandType = getIntParamValue(row.getParam("W32PORT_ATTR_CHANNELSPACE"));
		int amstatus = getIntParamValue(row.getParam("W32PORT_ATTR_ACMENABLESTATUS"));

		TENE neObj = TENEListMgr.getInstance().getNE(neID);
		
		// A row with no service type is treated as E1+ETH in IS3 only for NE types 92, 115 and
		// 180, or for NEs with either listed attribute. Otherwise the mode list is left unchanged.
		if (serviceType == -1) {
			boolean isSupportIS3 = TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_RTN_CFG_IFINTERFACE", "TE_ATTR_RTN_IFINTERFACE_DISABLESERVICETYPE_SUPPORTIS3");
			if (neObj.getNEType() == 92 || neObj.getNEType() == 115 || neObj.getNEType() == 180 || TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_RTN_CFG_HOPMGR", "TE_ATTR_RTN_HOPMGR_IFBOARD_AND_ODUBOARD_INTEGRATION")|| isSupportIS3) {
					serviceType = SERVICETYPE_E1ETH;
					runmode = IFRUNNINGMODE_IS3;
			} else {
				return;
			}
		}

		// NE types 115 and 180 get only the front insertion below and then return, which skips the
		// BPSK and high-modulation steps.
		if (neObj.getNEType() == 115 || neObj.getNEType() == 180) {
			boolean isSupportCs = TESpecialAttrMgr.getInstance().isNESupport(neid,
					"TE_FUNC_RTN_BANDWIDTH_CS", "IF_RTN_BANDWIDTH_CS");
			// With CS support and ACM on, code 10 adds mode 18 and code 11 adds mode 14. Without
			// CS support, ACM off with code 11 adds mode 15, and every other case adds mode 14.
			if (isSupportCs) {
				if (String.valueOf(amstatus).equals("1")) {
					if (bandType == FREQ_250MHz_VAL) {
						uniqueInsert(modes, MODE_QPSKStrong_125M_VAL);
					}
				}
				if (String.valueOf(amstatus).equals("1")) {
					if (bandType == FREQ_500MHz_VAL) {
						uniqueInsert(modes, MODE_QPSKStrong_250M_VAL);
					}
				}
			} else {

				if (String.valueOf(amstatus).equals("0") && bandType == FREQ_500MHz_VAL) {
					uniqueInsert(modes, MODE_QPSKStrong_500M_VAL);
				} else {
					uniqueInsert(modes, MODE_QPSKStrong_250M_VAL);
				}
			}

			return;
		}

		// isSupportBPSKMode标志用于特性控制
		if (isSupportBPSKMode) {
			// With ACM on, codes 11 and 18 add mode 22, code 26 adds mode 24 and code 27 adds mode
			// 23.
			if (String.valueOf(amstatus).equals("1")) {
				if (bandType == FREQ_500MHz_VAL || bandType == FREQ_1000MHz_VAL) {
					uniqueInsert(modes, MODE_BPSK_250M_VAL);
				}
			}
			if (String.valueOf(amstatus).equals("1")) {
				if (bandType == FREQ_1500MHz_VAL) {
					uniqueInsert(modes, MODE_BPSK_750M_VAL);
				}
			}
			if (String.valueOf(amstatus).equals("1")) {
				if (bandType == FREQ_2000MHz_VAL) {
					uniqueInsert(modes, MODE_BPSK_500M_VAL);
				}
			}
		}

		// 进行高调制的过滤
		if (serviceType == SERVICETYPE_E1ETH && (bandType == 2 || bandType == 3 || bandType == 5)
				&& runmode != IFRUNNINGMODE_IS2) {
			// Modes 7, 8, 11 and 12 are removed for E1+ETH on codes 2, 3 or 5, and for STM1+ETH on
			// code 5. Neither applies when running in IS2 or when the board in this slot has the
			// matching capability attribute.
			if (!TESpecialAttrMgr.getInstance().isCPSupport(neID, soltID, "TE_FUNC_RTN_CFG_HOPMGR", "TE_ATTR_RTN_HOPMGR_BOARD_7MBINDWIDTH_SUPPORT_1024QAMLIGHT")) {
				removeSpecalModes(modes);
			}
		}
		if (serviceType == SERVICETYPE_STM1ETH && bandType == 5
				&& runmode != IFRUNNINGMODE_IS2) {

			if (!TESpecialAttrMgr.getInstance().isCPSupport(neID, soltID, "TE_FUNC_RTN_CFG_HOPMGR", "TE_ATTR_RTN_HOPMGR_BOARD_STM1ETH_40M_SUPPORT_1024QAMLIGHT")) {
				removeSpecalModes(modes);
			}
		}
	}
    
    /**
	 * 列表中不存在该值时插入到首位
	 * 
	 * @param modes
	 * @param value
	 */
    private void uniqueInsert(final List<Integer> modes, final int value) {
		// Existing values are not added again; [5, 9] with 14 becomes [14, 5, 9], and with 5 stays
		// [5, 9].
		if (!modes.contains(value)) {
			modes.add(0, value);
		}
	}
    
	/**
	 * 特殊处理范围模式值
	 */
	private void removeSpecalModes(final List<Integer> modes) {
		// Removal goes through the iterator, so the walk is not broken by
		// ConcurrentModificationException. Every occurrence of 7, 8, 11 and 12 goes, so [6, 7, 8,
		// 9] becomes [6, 9].
		Iterator<Integer> iter = modes.iterator();
		while (iter.hasNext()) {
			Integer item = iter.next();
			if (item == 7) {
				iter.remove();
				continue;
			}
			if (item == 11) {
				iter.remove();
				continue;
			}
			if (item == 8) {
				iter.remove();
				continue;
			}
			if (item == 12) {
				iter.remove();
				continue;
			}
		}
	}

	private void handleAcmAllCaptionOpertion(final Operation oper) {
		// Only a command whose first fault code is 0 is merged, and that code must be numeric.
		int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
		if (0 == errCode) {
			Output output = null;
			String finalcapacity = "";
			int operCmdid = oper.getCmdid();
			// Walks from the last output back and prepends each string, so outputs "A", "B", "C"
			// merge to "A;B;C" in output order. Every output except the first is removed.
			for (int j = oper.getOutputCount() - 1; j >= 0; j--) {
				output = oper.getOutput(j);
				String capacityAscStr = output.getPartValue("capacity");
				// An empty capacity in any output returns at once. Outputs already visited stay
				// removed, and the first output keeps its own text.
				if (TEStringUtils.isEmpty(capacityAscStr)) {
					return;
				}
				// 新命令的容量字符串需去掉最后一个字符
                if (operCmdid == NSCMD_CFG_GET_ACM_ALLCAPACITY_VALUE_NEW) {
					// For the newer command id, the last character of each string is dropped
					// before joining.
					capacityAscStr = capacityAscStr.substring(0, capacityAscStr.length() - 1);
				}
				if (!finalcapacity.isEmpty()) {
					// 所有的容量都合成一段容量
					finalcapacity = capacityAscStr + ";" + finalcapacity;
				} else {
					finalcapacity = capacityAscStr;
				}
				if (j > 0) {
					oper.removeOutput(j);
				}
			}
			if (!finalcapacity.isEmpty()) {
				oper.getOutput(0).getPart("capacity").setValue(finalcapacity);
			}
		}
	}
	
	/**
	 * 从Param获取int值
	 * 
	 * @param param
	 * @return
	 */
	public static int getIntParamValue(final Param param) {
		// Returns -1 for a null param, a null or empty value, "-" or "/", so "/" gives -1 and "12"
		// gives 12. Any other non-numeric text makes parseInt throw NumberFormatException.
		int result = -1;
		if (null != param && null != param.getValue() && (!param.getValue().isEmpty())
				&& (!param.getValue().equals("-")) && (!param.getValue().equals("/"))) {
			result = Integer.parseInt(param.getValue());
		}
		return result;
	}
	
	/**
	 * 将工作模式范围写入数据库，已有记录则更新，否则新建
	 */
	private void UpdateWorkModeToDB(final int neID, final int slotID, final RowParams row, final int minWorkMode, final int maxWorkMode) {

		// Each bound is looked up separately by this slot, the row's "Port" value and the
		// attribute name. A missing Port gives -1 in both the lookup and any new record.
		TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<TEWebLCTBoardGenCfgMOPO>();
		TEWebLCTBoardGenCfgMOPO minWorkModeMO = queryBoardGenCfgMO(dbmgr, neID, slotID, row,"W32PORT_ATTR_AMWORKMODE_RANGE_MIN");
		TEWebLCTBoardGenCfgMOPO maxWorkModeMO = queryBoardGenCfgMO(dbmgr, neID, slotID, row,"W32PORT_ATTR_AMWORKMODE_RANGE_MAX");

		int portid = getIntParamValue(row.getParam("Port"));

		// An existing record only gets its value changed, and the change is logged; otherwise a
		// new record is created. The two bounds are handled independently.
		if (minWorkModeMO != null) {
			TELogFactory.getNormalLogger().info(
					"update W32PORT_ATTR_AMWORKMODE_RANGE_MIN = " + minWorkMode);
			minWorkModeMO.setAttrValue(String.valueOf(minWorkMode));
			dbmgr.updateMOToDB(neID, slotID, minWorkModeMO);
		} else {
			this.createBoardGenCfgMO(neID, slotID, portid, dbmgr, "W32PORT_ATTR_AMWORKMODE_RANGE_MIN", String
					.valueOf(minWorkMode));
		}

		if (maxWorkModeMO != null) {
			TELogFactory.getNormalLogger().info(
					"update W32PORT_ATTR_AMWORKMODE_RANGE_MAX = " + maxWorkMode);
			maxWorkModeMO.setAttrValue(String.valueOf(maxWorkMode));
			dbmgr.updateMOToDB(neID, slotID, maxWorkModeMO);
		} else {
			this.createBoardGenCfgMO(neID, slotID, portid, dbmgr, "W32PORT_ATTR_AMWORKMODE_RANGE_MAX", String
					.valueOf(maxWorkMode));
		}
	}

	private TEWebLCTBoardGenCfgMOPO queryBoardGenCfgMO(final TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr,
			final int neID, final int slotID, final RowParams row, final String attrName) {
		// Matches on Port and AttrName within the NE and slot. Returns the first match only when
		// the lookup result code is 0, and otherwise null, which makes the caller create a record.
		TEWebLCTBoardGenCfgMOPO resultMO = null;
		int portid = getIntParamValue(row.getParam("Port"));

		List<TEDaoNameValuePair> criteriaList = new ArrayList<TEDaoNameValuePair>();
		TEDaoNameValuePair pair = new TEDaoNameValuePair();
		pair.setName("Port");
		pair.setValue(String.valueOf(portid));
		criteriaList.add(pair);

		pair = new TEDaoNameValuePair();
		pair.setName("AttrName");
		pair.setValue(attrName);
		criteriaList.add(pair);

		TECommonResult<List<TEWebLCTBoardGenCfgMOPO>> moResult = dbmgr.getMOFromDB(neID, slotID,
				TEWebLCTBoardGenCfgMOPO.class, criteriaList);
		if (moResult.getErrInfoRet().getResult() == 0
				&& moResult.getReturnObject() != null && moResult.getReturnObject().size() > 0) {
			resultMO = moResult.getReturnObject().get(0);
		}
		return resultMO;
	}

	private void createBoardGenCfgMO(final int neID, final int slotID, final int portID,
			final TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr, final String attrName,
			final String attrValue) {

		// New records have empty extension fields, -1 for grade, level and path, and object type
		// 61443, plus the given slot, port, name and value.
		TEWebLCTBoardGenCfgMOPO mo = new TEWebLCTBoardGenCfgMOPO();
		mo.setAttrName(attrName);
		mo.setAttrValue(attrValue);
		mo.setExtendPara1("");
		mo.setExtendPara2("");
		mo.setExtendPara3("");
		mo.setGrade(-1);
		mo.setLevel(-1);
		mo.setObjectType(61443);
		mo.setPath(-1);
		mo.setPort(portID);
		mo.setSlotId(slotID);

		dbmgr.createMOToDB(neID, slotID, mo);
	}
	
	/**
	 * 仅在集成态下，为未携带工作模式范围的行补充网元配置的默认范围，并写入数据库。
	 */
	private void handleNePnpWorkMode(final int neID, final RowParams temp) {
		
		// Acts only in integrated status, and only for rows that have a channel space and no range
		// minimum yet.
		if(!TESysManagerBean.getInstance().isIntegratedStatus()){
			return ;
		}
		
		if(temp.getParam("W32PORT_ATTR_CHANNELSPACE") == null){
			return ;
		}
		
		int slotID = getIntParamValue(temp.getParam("slotid"));
		
		if(null == temp.getParam("W32PORT_ATTR_AMWORKMODE_RANGE_MIN")
				) {
			int minWorkModeVal = TESpecialAttrMgr.getInstance().getNEAttrIntValue(neID, "TE_FUNC_RTN_CFG_IFINTERFACE", "TE_ATTR_AMWORKMODE_RANGE_MIN");
			int maxWorkModeVal = TESpecialAttrMgr.getInstance().getNEAttrIntValue(neID, "TE_FUNC_RTN_CFG_IFINTERFACE", "TE_ATTR_AMWORKMODE_RANGE_MAX");
			// A -1 from either NE attribute means no default is configured, and the row gets no
			// range params.
			if(minWorkModeVal == -1 || maxWorkModeVal == -1 ){
				return ;
			}
			temp.addParam("W32PORT_ATTR_AMWORKMODE_RANGE_MAX", String.valueOf(maxWorkModeVal));
			temp.addParam("W32PORT_ATTR_AMWORKMODE_RANGE_MIN", String.valueOf(minWorkModeVal));
			UpdateWorkModeToDB(neID, slotID, temp, minWorkModeVal, maxWorkModeVal);
		}
	}
	/**
	 * 业务类型有效且不是E1+ETH时，将保证E1数量置为"-"。
	 */
	private void handleSpeicalServiceType(final int neID,final RowParams temp){
		if(temp.getParam("IFPORT_ATTR_SERVICETYPE") == null){
			return ;
		}
		
		// Example: service type 2 with guaranteed E1 "8" becomes "-". Service type 1, a missing
		// service type, or a missing or placeholder E1 value leaves the row unchanged.
		int serviceType = getIntParamValue(temp.getParam("IFPORT_ATTR_SERVICETYPE"));
		if (SERVICETYPE_E1ETH != serviceType && -1 != serviceType) { 
			
			int ensuereE1 = getIntParamValue(temp.getParam("IFPORT_ATTR_ENSUREE1NUM"));
			if (-1 == ensuereE1) {  
				return;
			}
			temp.getParam("IFPORT_ATTR_ENSUREE1NUM").setValue("-");
			return;
		}
	}
	
	/**
	 * @brief 获取是否需要详细日志
	 * @return boolean 是否需要详细日志
	 */
	public boolean isNeedQeuryDetailLog() {
		// Returns true for every query.
		return true;
	}

	
	/**
	 * @brief 获取过滤属性列表
	 * @return List
	 */
	public List<String> getFilterAttrList() {
		// Builds a new list of sixteen attribute names on each call. It includes the report slot
		// and linkage flag that getQueryAttrListBuff removes, and the raw capacity text.
		List<String> FAL = new ArrayList<String>();
		FAL.add("slotid");
		FAL.add("ethband");
		FAL.add("maxe1cap");
		FAL.add("W32PORT_ATTR_CAPRPTSLOTID");
		FAL.add("W32PORT_ATTR_CAPLINKAGEENABLE");
		FAL.add("W32PORT_ATTR_SENDMODID");
		FAL.add("W32PORT_ATTR_RECEIVEMODID");
		FAL.add("W32PORT_ATTR_ENSUREAMMODE");
		FAL.add("W32PORT_ATTR_ALLAMMODE");
		FAL.add("W32PORT_ATTR_ACMSENDMODE");
		FAL.add("W32PORT_ATTR_ACMRECEIVEMODE");
		FAL.add("IFPORT_ATTR_ENSUREE1NUM_RANGE");
		FAL.add("IFPORT_ATTR_FULLE1NUM_RANGE");
		FAL.add("W32PORT_ATTR_RECRADIOLINKID");
		FAL.add("W32PORT_ATTR_ETHCAPACITY");
		FAL.add("capacity");
		return FAL;
	}
	
}
