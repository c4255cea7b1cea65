/*
 * Builds and post-processes the device queries that read optical power values and alarm thresholds
 * for a board's ports. filterOperationList runs first. It rewrites the report-type and
 * performance-id parts of threshold operations according to CP support and port type. It also
 * expands each NSCMD_PER_GET_CURDATA_1 template into one performance query per supported port and
 * event id, and on dynamic-port boards it drops operations for ports that do not exist. After
 * replies arrive, handleMessage has getOperationList turn raw performance outputs into per-port
 * attribute parts scaled by a tenth, converts them to rows, then prunes rows and formats values,
 * writing "/" for invalid or absent readings. The boardType field and
 * opticalPowerObjectSupportPathFlag carry state from the filtering pass into the reply pass.
 */
package com.huawei.nglct.nemgr.necommon.opticalpower;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPerformanceDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmObjInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Uses state inherited from TEGenCfgQueryBean: neid and slotId for the target, outputData for the
 * converted result, and attrIdList, the attribute ids that setAttrIdQx and checkRowParams test
 * against.
 */
public class OpticalPowerQueryBean extends TEGenCfgQueryBean {

    /**
     * Object types that setQXData accepts from a port's performance info; addCurPerformaceOper
     * maps each to a paralen: OBJ_NEW_LASER to 6, OBJ_WPID_LASER_OBJ to 5 and OBJ_NEW_LASER_PTN to
     * 4.
     */
    public static final int OBJ_NEW_LASER = 119;

    public static final int OBJ_NEW_LASER_PTN = 84;

    public static final int OBJ_WPID_LASER_OBJ = 172;

    /**
     * Event ids written into the "peid" part; setQXData sends only those listed in a port's
     * object-type info, and getOperationList maps replies carrying them back to the input or
     * output power attribute.
     */
    private static final int TPLCUR = 104;

    private static final int RPLCUR = 107;

    private static final int EDTPLCUR = 123;

    private static final int LSOOPCUR = 200;

    private static final int LSIOPCUR = 203;

    private static final int SUMIOPCUR = 212;

    private static final int SUMOOPCUR = 215;

    // cfp port
    private static final int PEAK_INPOWER_CUR = 15382; // 最大输入功率

    /**
     * VALLEY_INPOWER_CUR has the same value as VALLEY_CFPINPOWER_CUR below, just as
     * PEAK_INPOWER_CUR matches PEAK_CFPINPOWER_CUR.
     */
    private static final int VALLEY_INPOWER_CUR = 15385; // 最小输入功率

    /**
     * Because this id equals PEAK_INPOWER_CUR, the else-if chain in getOperationList tests the
     * INPOWER attribute first; a reply with 15382 fills W32PORT_ATTR_PEAK_INPOWER_CUR when the
     * input carries that part, and reaches the CFP branch only otherwise.
     */
    private static final int PEAK_CFPINPOWER_CUR = 15382; // CFP 最大输入功率

    private static final int VALLEY_CFPINPOWER_CUR = 15385; // CFP 最小输入功率

    private static final int PEAK_CFPOUTPOWER_CUR = 15388; // CFP 最大输出功率

    private static final int VALLEY_CFPOUTPOWER_CUR = 15391; // CFP 最小输出功率

    /**
     * The MIN and MAX ids are used the same way as the CUR ids: as the peid of an expanded query
     * and as an accepted peid when replies are filtered.
     */
    private static final int PEAK_CFPINPOWER_MIN = 15383; // CFP 最大输入功率下限值

    private static final int VALLEY_CFPINPOWER_MIN = 15386; // CFP 最小输入功率下限值

    private static final int PEAK_CFPOUTPOWER_MIN = 15389; // CFP 最大输出功率下限值

    private static final int VALLEY_CFPOUTPOWER_MIN = 15392; // CFP 最小输出功率下限值

    private static final int PEAK_CFPINPOWER_MAX = 15381; // CFP 最大输入功率上限值

    private static final int VALLEY_CFPINPOWER_MAX = 15384; // CFP 最小输入功率上限值

    private static final int PEAK_CFPOUTPOWER_MAX = 15387; // CFP 最大输出功率上限值

    private static final int VALLEY_CFPOUTPOWER_MAX = 15390; // CFP 最小输出功率上限值
    
    /**
     * The int extremes go into INVALID_VALUES, so a reading decoded to exactly Integer.MAX_VALUE
     * or Integer.MIN_VALUE is shown as "/".
     */
    private static final int FILTER_MAX = Integer.MAX_VALUE;

    private static final int FILTER_MIN = Integer.MIN_VALUE;
    
    /**
     * These evaluate to -32768, 32768 and 32767; convertFloatValue shows any of them as "/"
     * instead of dividing by ten.
     */
    private static final int SDH_LOW_INVALID_VALUE = -0x8000;
    private static final int SDH_HIGH_INVALID_VALUE = 0x8000;
    private static final int SDH_HIGH_INVALID_VALUE_NEW = 0x7fff;

    /**
     * Name of the template operation that filterOperationList expands into per-port queries and
     * that getOperationList later parses.
     */
    private static final String NSCMD_PER_GET_CURDATA_NEW = "NSCMD_PER_GET_CURDATA_1";

    /**
     * Board type captured by the latest filterOperationList call; it stays 0 until then. setQXData
     * and setInputAndOutputValueWhenNull read this field, not their own boardType arguments.
     */
    private int boardType = 0;

    /**
     * Set when an NSCMD_CFG_GET_INPWR_EX operation or a generated objpara uses a path above 1.
     * handleMessage keeps the "path" column only while it is true, and no code here sets it back
     * to false.
     */
    private boolean opticalPowerObjectSupportPathFlag = false;

    /**
     * Logical port types for which the CFP threshold operations get the lane report type; filled
     * in the static block.
     */
    private static final Set<Integer> CFG_CFP_VALUES = new HashSet<>();
    /**
     * Readings that convertFloatValue replaces with "/".
     */
    private static final Set<Integer>INVALID_VALUES = new HashSet<>();
    /**
     * Attribute ids tested only by isNeedExpandOperObj.
     */
    private static final Set<String>EXPAND_ATTRIBUTES = new HashSet<>();

    private static final String NSCMD_CFG_GET_ALM_TH = "NSCMD_CFG_GET_ALM_TH";

    /**
     * When this port string appears in the OTN_ATTR_NEED_QUERY_PORTTYPE list, every row gets a
     * portType, not only rows for the listed ports.
     */
    private static final String ALL_PORT = "0";

    private static final int QSFP4_28G = 24; // QSFP4_28G 类型。

    private static final int QSFP4_10G = 25; // QSFP4_10G 类型。

    private static final int QSFP4_25G = 29; // QSFP4_25G 类型。

    private static final int PORT_TYPE_LANE8X56G = 37; // 端口类型为8路扣56G

    private static final int PORT_TYPE_LANE4X112G = 38; // 端口类型为4路扣112G

    private static final int PORT_TYPE_LANE8X10G = 40; // 端口类型为8路扣10G

    /**
     * Attribute id checked per slot; when a board supports it, its list of supporting ports
     * decides which CFP threshold operations are rewritten by port type.
     */
    private static String W32PORT_ATTR_ADAPTER_ALMTH = "W32PORT_ATTR_ADAPTER_ALMTH";

    /**
     * Written into "reptype" or "pfmid" when the board reports support for alarm ids 148 and 149.
     */
    private static final int SUMIOP_REPTYPE = 148;

    private static final int SUMOOP_REPTYPE = 149;

    /**
     * 0x3e14 is 15892 and 0x3e15 is 15893, the same alarm ids named in the
     * OTN_ATTR_SUPPORT_ALARMTH_ALARMID_15892 and _15893 CP attributes that enable them.
     */
    private static final int LANEIOP_REPTYPE = 0x3e14;

    private static final int LANEOOP_REPTYPE = 0x3e15;

    static {
        // Fills the three lookup sets once at class load; they are only read afterwards.
        INVALID_VALUES.add(SDH_LOW_INVALID_VALUE);
        INVALID_VALUES.add(SDH_HIGH_INVALID_VALUE);
        INVALID_VALUES.add(SDH_HIGH_INVALID_VALUE_NEW);
        INVALID_VALUES.add(FILTER_MAX);
        INVALID_VALUES.add(FILTER_MIN);
        
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MININPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MAXINPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MININPOWHIGH");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MININPOWLOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MAXINPOWHIGH");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MAXINPOWLOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MAXOUTPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MINOUTPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_GET_INPWR");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_GET_OUTPWR");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMININPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMAXINPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMAXINPOWHIGH");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMAXINPOWLOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMININPOWHIGH");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMININPOWLOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MAXINPOW_DEFAULT");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MININPOW_DEFAULT");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMAXINPOW_DEFAULT");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMININPOW_DEFAULT");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMINOUTPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMAXOUTPOW");

        CFG_CFP_VALUES.add(QSFP4_28G);
        CFG_CFP_VALUES.add(QSFP4_10G);
        CFG_CFP_VALUES.add(QSFP4_25G);
        CFG_CFP_VALUES.add(PORT_TYPE_LANE8X56G);
        CFG_CFP_VALUES.add(PORT_TYPE_LANE4X112G);
        CFG_CFP_VALUES.add(PORT_TYPE_LANE8X10G);
    }

    /**
     * Edits operationList in place. Each operation is matched by name and may have one input part
     * rewritten, the expanded performance queries are collected in a side list and appended at the
     * end, and dynamic-port boards lose operations for absent or excluded ports. Any exception is
     * logged and swallowed; if it happens mid-loop, the templates already removed stay removed and
     * the side list is never appended.
     */
    @Override
    protected void filterOperationList(List<Operation> operationList, int slotid, int boardType) {
        try {
            Operation curDataOper = null;
            // Saved so that setQXData and the later reply handling use the same board type.
            this.boardType = boardType;
            TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
            // existPortList is filled only for dynamic-port boards; otherwise it stays empty and
            // is never consulted.
            boolean isDynBD = mgr.isDynPortBoardType(neid, boardType);
            ArrayList<Integer> existPortList = new ArrayList<Integer>();
            if (isDynBD) {
                existPortList = TEQueryLogicPort.getLogicPortList(neid, slotId, boardType);
            }
            boolean isSupportAlarmTh148 = false;
            boolean isSupportAlarmTh149 = false;
            boolean isSupportAlarmTh15892 = false;
            boolean isSupportAlarmTh15893 = false;
            boolean isNeedAdapterAlmth = false;
            List<String> laneInputPortList = null;
            List<String> laneOutputPortList = null;
            List<String> sumiopPortList = null;
            List<Integer> adapterPortList = null;
            Iterator<Operation> iter = operationList.iterator();
            List<Operation> list = new ArrayList<Operation>();
            // Each support flag and port list is read once per call, before the loop, so every
            // operation in the batch sees the same answers.
            isSupportAlarmTh148 = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_PM",
                "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_148");
            isSupportAlarmTh149 = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_PM",
                "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_149");
            isSupportAlarmTh15892 = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_PM",
                "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_15892");
            isSupportAlarmTh15893 = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_PM",
                "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_15893");
            isNeedAdapterAlmth = TEGenCfgDataMgr.getInstance().isSupportAttr(neid, slotid, W32PORT_ATTR_ADAPTER_ALMTH);
            // A port list is fetched only when its flag is set; the lane checks below treat a null
            // list as "all ports".
            if (isSupportAlarmTh148) {
                sumiopPortList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid, "TE_FUNC_CFG_WDM_PM",
                    "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_148");
            }
            if (isSupportAlarmTh15892) {
                laneInputPortList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid,
                    "TE_FUNC_CFG_WDM_PM", "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_15892");
            }
            if (isSupportAlarmTh15893) {
                laneOutputPortList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid,
                    "TE_FUNC_CFG_WDM_PM", "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_15893");
            }
            if (isNeedAdapterAlmth) {
                adapterPortList = TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(neid, W32PORT_ATTR_ADAPTER_ALMTH,
                    boardType);
            }
            // curDataOper and tempOper always refer to the same operation; both names are used
            // below.
            while (iter.hasNext()) {
                Operation tempOper = iter.next();
                curDataOper = tempOper;
                // Process NSCMD_PER_GET_CURDATA_NEW oper name
                if (NSCMD_PER_GET_CURDATA_NEW.equals(tempOper.getName())) {
                    // The template is expanded into list and removed through the iterator, which
                    // is the only removal that keeps the iteration valid; continue skips the
                    // dynamic-port filter, which getSupportPortList already applies to the
                    // expanded ports.
                    specialProcessWithCMDPERCURDATA(list, slotid, boardType, curDataOper);
                    iter.remove();
                    continue;
                } else if ("NSCMD_CFG_GET_INPWR_EX".equals(tempOper.getName()) && !opticalPowerObjectSupportPathFlag) {
                    // Only a non-empty path above 1 sets the flag: a path of "2" sets it, "1" does
                    // not, and a non-numeric path throws into the outer catch.
                    if (curDataOper.getInput().getPart("path") != null) {
                        if (TEStringUtils.isEmpty(curDataOper.getInput().getPart("path").getValue()) == false) {
                            int tempPath = Integer.parseInt(curDataOper.getInput().getPart("path").getValue());
                            if (tempPath > 1) {
                                opticalPowerObjectSupportPathFlag = true;
                            }
                        }
                    }
                } else if (NSCMD_CFG_GET_ALM_TH.equals(tempOper.getName())) {
                    // 查询告警阈值(输入光功率)
                    if (isSupportAlarmTh148) {
                        // With no port list, or an empty one, every port gets SUMIOP_REPTYPE;
                        // otherwise only a port whose string appears in the list does, so port "3"
                        // with list ["1","3"] is rewritten and port "2" is left alone.
                        if (curDataOper.getInput().getPart("reptype") != null) {
                            if (sumiopPortList == null || sumiopPortList.isEmpty()) {
                                curDataOper.getInput().getPart("reptype").setValue(String.valueOf(SUMIOP_REPTYPE));
                            } else {
                                // 单板配置的CP下部分端口支持
                                String portVal = curDataOper.getInput().getPart("port").getValue();
                                if (sumiopPortList.contains(portVal)) {
                                    curDataOper.getInput().getPart("reptype")
                                        .setValue(String.valueOf(SUMIOP_REPTYPE));
                                }
                            }
                        }
                    }
                } else if ("NSCMD_CFG_GET_ALM_TH_OOP".equals(tempOper.getName())) {
                    // 查询告警阈值(输出光功率)
                    if (curDataOper.getInput().getPart("reptype") != null) {
                        // Output thresholds get no per-port check; flag 149 alone decides.
                        if (isSupportAlarmTh149) {
                            curDataOper.getInput().getPart("reptype").setValue(String.valueOf(SUMOOP_REPTYPE));
                        }
                    }
                } else if ("NSCMD_CFG_GET_ALM_TH_CFP".equals(tempOper.getName())) {
                    // 查询CFP输入功率告警阈值
                    if (curDataOper.getInput().getPart("reptype") != null && isNeedAdapterAlmth) {
                        // The adapter branch wins whenever the board supports the adapter
                        // attribute, so the 15892 lane branch below is never tried then, even for
                        // ports outside adapterPortList. Parsing the port with Integer.parseInt
                        // throws on a non-numeric value.
                        String currentPortId = curDataOper.getInput().getPart("port").getValue();
                        if (adapterPortList != null && currentPortId != null
                            && adapterPortList.contains(Integer.parseInt(currentPortId))) {
                            // getLogiPortType may send a device command per port, so this check
                            // can be slow for large batches.
                            int currentPortType = getLogiPortType(neid, slotid, Integer.parseInt(currentPortId));
                            if (CFG_CFP_VALUES.contains(currentPortType)) {
                                curDataOper.getInput().getPart("reptype")
                                    .setValue(String.valueOf(LANEIOP_REPTYPE));
                            }
                        }
                    } else if (curDataOper.getInput().getPart("reptype") != null && isSupportAlarmTh15892) {
                        String currentPortId = curDataOper.getInput().getPart("port").getValue();
                        // The && binds tighter than ||, so this reads "no list, or the port is in
                        // the list": with a null list every port gets LANEIOP_REPTYPE, and with
                        // ["5"] only port "5" does. An empty list matches no port here, unlike the
                        // 148 check.
                        if (laneInputPortList == null || laneInputPortList != null && currentPortId != null
                            && laneInputPortList.contains(curDataOper.getInput().getPart("port").getValue())) {
                            curDataOper.getInput().getPart("reptype").setValue(String.valueOf(LANEIOP_REPTYPE));
                        }
                    }
                } else if ("NSCMD_CFG_GET_ALM_TH_CFP_OOP".equals(tempOper.getName())) {
                    // 查询CFP输出功率阈值
                    if (curDataOper.getInput().getPart("reptype") != null && isNeedAdapterAlmth) {
                        String currentPortId = curDataOper.getInput().getPart("port").getValue();
                        if (adapterPortList != null && currentPortId != null
                            && adapterPortList.contains(Integer.parseInt(currentPortId))) {
                            int currentPortType = getLogiPortType(neid, slotid, Integer.parseInt(currentPortId));
                            if (CFG_CFP_VALUES.contains(currentPortType)) {
                                curDataOper.getInput().getPart("reptype")
                                    .setValue(String.valueOf(LANEOOP_REPTYPE));
                            }
                        }
                    } else if (curDataOper.getInput().getPart("reptype") != null && isSupportAlarmTh15893) {
                        // Same rule as the input case, but it writes LANEOOP_REPTYPE and uses the
                        // 15893 port list.
                        String currentPortPart = curDataOper.getInput().getPart("port").getValue();
                        if (laneOutputPortList == null || laneOutputPortList != null && currentPortPart != null
                            && laneOutputPortList.contains(curDataOper.getInput().getPart("port").getValue())) {
                            curDataOper.getInput().getPart("reptype").setValue(String.valueOf(LANEOOP_REPTYPE));
                        }
                    }
                } else if ("NSCMD_CFG_GET_ALM_TH_RANGE".equals(tempOper.getName())) {
                    // 获取告警阈值支持范围(输入光功率)
                    if (curDataOper.getInput().getPart("pfmid") != null && isSupportAlarmTh148) {
                        // The range query carries the id in "pfmid" instead of "reptype"; the port
                        // rules match the NSCMD_CFG_GET_ALM_TH case.
                        if (sumiopPortList == null || sumiopPortList.isEmpty()) {
                            curDataOper.getInput().getPart("pfmid").setValue(String.valueOf(SUMIOP_REPTYPE));
                        } else {
                            // 单板配置的CP下部分端口支持
                            String portVal = curDataOper.getInput().getPart("port").getValue();
                            if (sumiopPortList.contains(portVal)) {
                                curDataOper.getInput().getPart("pfmid").setValue(String.valueOf(SUMIOP_REPTYPE));
                            }
                        }
                    }
                } else if ("NSCMD_CFG_GET_ALM_TH_RANGE_CFP".equals(tempOper.getName())) {
                    // 获取CFP 告警阈值支持范围
                    if (curDataOper.getInput().getPart("pfmid") != null && isNeedAdapterAlmth) {
                        // Same adapter-then-lane precedence as the CFP threshold query, applied to
                        // the "pfmid" part.
                        String currentPortId = curDataOper.getInput().getPart("port").getValue();
                        if (adapterPortList != null && currentPortId != null
                            && adapterPortList.contains(Integer.parseInt(currentPortId))) {
                            int currentPortType = getLogiPortType(neid, slotid, Integer.parseInt(currentPortId));
                            if (CFG_CFP_VALUES.contains(currentPortType)) {
                                curDataOper.getInput().getPart("pfmid").setValue(String.valueOf(LANEIOP_REPTYPE));
                            }
                        }
                    } else if (curDataOper.getInput().getPart("pfmid") != null && isSupportAlarmTh15892) {
                        String currentPortId = curDataOper.getInput().getPart("port").getValue();
                        if (laneInputPortList == null || laneInputPortList != null && currentPortId != null
                            && laneInputPortList.contains(curDataOper.getInput().getPart("port").getValue())) {
                            curDataOper.getInput().getPart("pfmid").setValue(String.valueOf(LANEIOP_REPTYPE));
                        }
                    }
                } else if ("NSCMD_CFG_GET_DEFAULT_ALMTH_EX_CFP".equals(tempOper.getName())) {
                    // 获取CFP 告警阈值默认范围
                    if (curDataOper.getInput().getPart("reptype") != null && isNeedAdapterAlmth) {
                        // Default threshold queries follow the same precedence and write the input
                        // lane type into "reptype".
                        String currentPortId = curDataOper.getInput().getPart("port").getValue();
                        if (adapterPortList != null && currentPortId != null
                            && adapterPortList.contains(Integer.parseInt(currentPortId))) {
                            int currentPortType = getLogiPortType(neid, slotid, Integer.parseInt(currentPortId));
                            if (CFG_CFP_VALUES.contains(currentPortType)) {
                                curDataOper.getInput().getPart("reptype")
                                    .setValue(String.valueOf(LANEIOP_REPTYPE));
                            }
                        }
                    } else if (curDataOper.getInput().getPart("reptype") != null && isSupportAlarmTh15892) {
                        String currentPortPart = curDataOper.getInput().getPart("port").getValue();
                        if (laneInputPortList == null || laneInputPortList != null && currentPortPart != null
                            && laneInputPortList.contains(curDataOper.getInput().getPart("port").getValue())) {
                            curDataOper.getInput().getPart("reptype").setValue(String.valueOf(LANEIOP_REPTYPE));
                        }
                    }
                }
                // Every remaining operation with a "port" part goes through this filter, including
                // threshold operations rewritten above.
                if (isDynBD) {
                    Input input = tempOper.getInput();
                    if (input.getPart("port") != null) {
                        int portid = Integer.parseInt(input.getPart("port").getValue());
                        // Port 0 is kept without checking existPortList or the cached type.
                        if (0 == portid) {
                            // 端口ID = 0 的操作保留
                            continue;
                        }
                        // A port missing from the board's logical port list is dropped; for
                        // example, port 7 when existPortList is [1, 2] is removed.
                        if (!existPortList.contains(portid)) {
                            iter.remove();
                            continue;
                        }
                        // A cached port type of 2 or 0 also drops the operation, the same rule
                        // getSupportPortList applies to expanded queries.
                        int portType = TEPortModelConfigurationDataMgr.getInstance().getCachePortType(neid, slotId,
                            portid);
                        if (2 == portType || 0 == portType) {
                            iter.remove();
                        }
                    }
                }
            }
            // Added after the loop because adding to an ArrayList while its iterator is open makes
            // the next iterator call throw ConcurrentModificationException; the expanded queries
            // therefore end up after all the original operations.
            operationList.addAll(list);
        } catch (Exception e) {
            // Only the message is logged; the caller gets no sign that filtering stopped early.
            TELogFactory.getNormalLogger().info("Error:" + e.getMessage());
        }
    }

    /**
     * 
     * NSCMD_PER_GET_CURDATA_1 oper name special process
     * 
     * @param list list
     * @param slotid slotid
     * @param boardType boardType
     * @param curDataOper curDataOper
     */
    protected void specialProcessWithCMDPERCURDATA(List<Operation> list, int slotid, int boardType,
        Operation curDataOper) {
        // find its obj type and period event, set to output
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_INPUTPOWER");
        // Each call adds operations only if that attribute is in attrIdList, and the call order
        // sets the order of the generated operations.
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_OUTPUTPOWER");
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_PEAK_INPOWER_CUR");
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_VALLEY_INPOWER_CUR");
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_PEAK_CFPINPOWER_CUR");
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_VALLEY_CFPINPOWER_CUR");
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_PEAK_CFPOUTPOWER_CUR");
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_VALLEY_CFPOUTPOWER_CUR");
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_PEAK_CFPINPOWER_MIN");
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_VALLEY_CFPINPOWER_MIN");
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_PEAK_CFPOUTPOWER_MIN");
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_VALLEY_CFPOUTPOWER_MIN");
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_PEAK_CFPINPOWER_MAX");
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_VALLEY_CFPINPOWER_MAX");
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_PEAK_CFPOUTPOWER_MAX");
        setAttrIdQx(list, slotid, boardType, curDataOper, "W32PORT_ATTR_VALLEY_CFPOUTPOWER_MAX");
    }

    /**
     * Clones the template and adds an empty two-byte int part named after the attribute.
     * getOperationList later looks for that input part to decide which attribute a reply fills.
     * Attributes not in attrIdList produce nothing.
     */
    public void setAttrIdQx(List<Operation> list, int slotid, int boardType, Operation curDataOper, String attrId) {
        if (attrIdList.contains(attrId)) {
            Operation oper = (Operation) curDataOper.clone();
            Part part = new Part();
            part.setName(attrId);
            part.setValue(null);
            part.setType("int");
            part.setLength(2);
            oper.getInput().addPart(part);
            setQXData(list, oper, slotid, boardType, attrId);
        }
    }

    /**
     * Chooses the object type and event ids for one attribute, then delegates to
     * addCurPerformaceOper, which adds one operation per port. It adds nothing when the NE, board,
     * model or attribute port list is unavailable, or when no object type matches.
     */
    private void setQXData(List<Operation> operationList, Operation oper, int slotid, int boardType, String attrId) {
        int peid = 0;
        int objtype = OBJ_NEW_LASER;
        // Hex form of the slot that getObjpara places at the start of objpara.
        String slotneid = TEAlmObjTypeMgr.convertNMToNEHexString(slotid);

        // This is the sorted list of ports supporting the attribute, already filtered for
        // dynamic-port boards.
        List<TEGenCfgPortAttribute> portnolist = getSupportPortList(neid, slotid, attrId);
        if ((portnolist == null) || (portnolist.isEmpty())) {
            return;
        }

        // Only the first port's performance object types are consulted, and the result is applied
        // to every port in the list.
        TEGenCfgPortAttribute tmpCfgPort = portnolist.get(0);
        List<TEPfmObjInfo> PfmObjList = getObjTypeList(this.boardType, tmpCfgPort.getPort());
        for (TEPfmObjInfo pfmObj : PfmObjList) {
            // objtype is updated for each matching entry, so when several laser types match, each
            // one produces its own set of operations.
            if (pfmObj.objType == OBJ_NEW_LASER || pfmObj.objType == OBJ_WPID_LASER_OBJ
                || pfmObj.objType == OBJ_NEW_LASER_PTN) {
                objtype = pfmObj.objType;
                // Input power can yield up to three batches, one for each of LSIOPCUR, RPLCUR and
                // EDTPLCUR that the object lists; with 203 and 107 listed and two ports, four
                // operations are added.
                if ("W32PORT_ATTR_INPUTPOWER".equals(attrId)) {
                    if (pfmObj.eventidList.contains(LSIOPCUR)) {
                        peid = LSIOPCUR;
                        addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                    }// end if
                    if (pfmObj.eventidList.contains(RPLCUR)) {
                        peid = RPLCUR;
                        addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                    }// end if
                    if (pfmObj.eventidList.contains(EDTPLCUR)) {
                        peid = EDTPLCUR;
                        addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                    }// end if
                } else if ("W32PORT_ATTR_OUTPUTPOWER".equals(attrId)) {
                    if (pfmObj.eventidList.contains(LSOOPCUR)) {
                        peid = LSOOPCUR;
                        addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                    }// end if
                    if (pfmObj.eventidList.contains(TPLCUR)) {
                        peid = TPLCUR;
                        addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                    }// end if
                    if (pfmObj.eventidList.contains(SUMOOPCUR)) {
                        peid = SUMOOPCUR;
                        addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                    }// end if
                    if (pfmObj.eventidList.contains(EDTPLCUR)) {
                        peid = EDTPLCUR;
                        addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                    }// end if
                } else if ("W32PORT_ATTR_PEAK_INPOWER_CUR".equals(attrId)) {
                    // Each of the peak and valley attributes maps to one fixed event id, with no
                    // check against eventidList.
                    peid = PEAK_INPOWER_CUR;
                    addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                } else if ("W32PORT_ATTR_VALLEY_INPOWER_CUR".equals(attrId)) {
                    peid = VALLEY_INPOWER_CUR;
                    addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                } else if ("W32PORT_ATTR_PEAK_CFPINPOWER_CUR".equals(attrId)) {
                    peid = PEAK_CFPINPOWER_CUR;
                    addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                } else if ("W32PORT_ATTR_VALLEY_CFPINPOWER_CUR".equals(attrId)) {
                    peid = VALLEY_CFPINPOWER_CUR;
                    addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                } else if ("W32PORT_ATTR_PEAK_CFPOUTPOWER_CUR".equals(attrId)) {
                    peid = PEAK_CFPOUTPOWER_CUR;
                    addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                } else if ("W32PORT_ATTR_VALLEY_CFPOUTPOWER_CUR".equals(attrId)) {
                    peid = VALLEY_CFPOUTPOWER_CUR;
                    addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                } else if ("W32PORT_ATTR_PEAK_CFPINPOWER_MIN".equals(attrId)) {
                    peid = PEAK_CFPINPOWER_MIN;
                    addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                } else if ("W32PORT_ATTR_VALLEY_CFPINPOWER_MIN".equals(attrId)) {
                    peid = VALLEY_CFPINPOWER_MIN;
                    addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                } else if ("W32PORT_ATTR_PEAK_CFPOUTPOWER_MIN".equals(attrId)) {
                    peid = PEAK_CFPOUTPOWER_MIN;
                    addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                } else if ("W32PORT_ATTR_VALLEY_CFPOUTPOWER_MIN".equals(attrId)) {
                    peid = VALLEY_CFPOUTPOWER_MIN;
                    addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                } else if ("W32PORT_ATTR_PEAK_CFPINPOWER_MAX".equals(attrId)) {
                    peid = PEAK_CFPINPOWER_MAX;
                    addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                } else if ("W32PORT_ATTR_VALLEY_CFPINPOWER_MAX".equals(attrId)) {
                    peid = VALLEY_CFPINPOWER_MAX;
                    addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                } else if ("W32PORT_ATTR_PEAK_CFPOUTPOWER_MAX".equals(attrId)) {
                    peid = PEAK_CFPOUTPOWER_MAX;
                    addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                } else if ("W32PORT_ATTR_VALLEY_CFPOUTPOWER_MAX".equals(attrId)) {
                    peid = VALLEY_CFPOUTPOWER_MAX;
                    addCurPerformaceOper(operationList, oper, slotneid, objtype, peid, portnolist);
                }
            }
        }
    }

    /**
     * Fills the shared operation's input, then adds one operation to operationList per port whose
     * port and path are both positive. Because oper is reused, the header parts are overwritten on
     * each call and objpara on each port.
     */
    private void addCurPerformaceOper(List<Operation> operationList, Operation oper, String slotneid, int objtype,
        int peid, List<TEGenCfgPortAttribute> portnolist) {
        // paralen stays 6 for any object type other than the three listed; setQXData passes only
        // those three.
        int paralen = 6;
        if (objtype == OBJ_NEW_LASER) {
            paralen = 6;
        } else if (objtype == OBJ_WPID_LASER_OBJ) {
            paralen = 5;
        } else if (objtype == OBJ_NEW_LASER_PTN) {
            paralen = 4;
        }
        // The template must already carry peid, period, reserve, objtype, paralen and objpara
        // parts; a missing one makes getPart return null and the setValue call fail.
        Input input = oper.getInput();
        Part part = input.getPart("peid");
        part.setValue(String.valueOf(peid));
        part = input.getPart("period");
        part.setValue("1");
        part = input.getPart("reserve");
        part.setValue("255");
        part = input.getPart("objtype");
        part.setValue(String.valueOf(objtype));
        part = input.getPart("paralen");
        part.setValue(String.valueOf(paralen));

        int len = portnolist.size();
        for (int i = 0; i < len; i++) {
            TEGenCfgPortAttribute tmp = portnolist.get(i);
            int portid = tmp.getPort();
            int pathid = tmp.getPath();
            // Ports or paths of 0 or below are skipped, so getObjpara never sees a path of 0 from
            // this caller.
            if ((portid > 0) && (pathid > 0)) {
                part = input.getPart("objpara");
                String objparaValue = getObjpara(objtype, paralen, slotneid, portid, pathid);
                part.setValue(objparaValue);
                // One operation per qualifying port is added, after objpara is set for that port.
                operationList.add(TENEExplorerBean.cloneOperation(oper));
            }
        }
    }

    /**
     * Builds the objpara hex string: slot, then "FF", then the port, then a four-digit path, cut
     * to paralen*2 characters. For a four-character slot, port 10, path 2 and paralen 6, this
     * gives slot + "FF0a0002", 12 characters; with paralen 4 it keeps slot + "FF0a". The parser in
     * getOperationList expects this layout.
     */
    private String getObjpara(int objtype, int paralen, String slotid, int portid, int pathid) {
        String objparaValue = slotid + "FF";
        if (pathid > 1) {
            // Generating an object with a path above 1 switches on path output for handleMessage.
            opticalPowerObjectSupportPathFlag = true;
        }
        String sportid = Integer.toHexString(portid);
        // Padding then keeping the last four characters gives a fixed width: path 2 becomes
        // "0002", and path 0x12345 becomes "2345".
        String spathid = "0000" + Integer.toHexString(pathid);
        spathid = spathid.substring(spathid.length() - 4);
        // Only single-digit hex ports are padded: 10 becomes "0a", while 300 stays "12c".
        if (sportid.length() == 1) {
            sportid = "0" + sportid;
        }
        // This object type has no path and a four-digit port, so port 10 gives "000a" and the
        // 5-byte length keeps slot + "FF000a".
        if (objtype == OBJ_WPID_LASER_OBJ) {
            spathid = "";
            sportid = "00" + sportid;
        }

        if (pathid == 0) {
            sportid = sportid + "0001";
        } else {
            sportid = sportid + spathid;
        }

        objparaValue = objparaValue + sportid;
        // substring throws if the built string is shorter than paralen*2 characters.
        return objparaValue.substring(0, paralen * 2);
    }

    /**
     * Returns null when the NE, board, configuration model, attribute or its port list cannot be
     * found; setQXData treats null and empty the same way.
     */
    private List<TEGenCfgPortAttribute> getSupportPortList(int neid, int slotid, String attrId) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj) {
            return null;
        }
        TEBoard boardObj = neObj.getBoard(slotid);
        if (null == boardObj) {
            return null;
        }
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObj.getBoardType());
        if (null == genCfgModel) {
            return null;
        }
        TEGenCfgAttribute attrObj = genCfgModel.getAttrFromId(attrId);
        if (null == attrObj) {
            attrObj = genCfgModel.getAttrFromId(attrId);
            if (null == attrObj) {
                return null;
            }
        }
        List<TEGenCfgPortAttribute> portList = attrObj.getPortList();
        if (portList == null) {
            return null;
        }
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // Dynamic-port boards keep only ports that exist in the logical port list and whose cached
        // type is not 2 or 0, matching filterOperationList's rule.
        boolean isDynBD = mgr.isDynPortBoardType(neid, boardObj.getBoardType());
        if (isDynBD) {
            ArrayList<TEGenCfgPortAttribute> tmpPortList = new ArrayList<TEGenCfgPortAttribute>();
            ArrayList<Integer> existPortList = TEQueryLogicPort.getLogicPortList(neid, slotid, boardObj.getBoardType());
            for (Object obj : portList) {
                TEGenCfgPortAttribute port = (TEGenCfgPortAttribute) obj;
                int portType = TEPortModelConfigurationDataMgr.getInstance().getCachePortType(neid, slotid,
                    port.getPort());
                if (2 != portType && 0 != portType
                    && existPortList.contains(port.getPort())) {
                    tmpPortList.add(port);
                }
            }
            portList = tmpPortList;
        }
        // Sorted in the port attribute's natural order, so the first entry, the one setQXData
        // reads object types from, is the lowest in that order.
        Collections.sort(portList);
        return portList;
    }

    /**
     * Handles replies: getOperationList first rewrites the raw performance outputs, then the
     * operations are converted to rows, and rows are pruned and formatted in place in outputData.
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList<Operation> operationList,
        ArrayList<Integer> filterErrorCodeList) {
        // work out about the CMDPERCURDATA NE
        getOperationList(neid, operationList);

        // Convert the result form qoperation to Datainterface
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        // When this CP attribute is set, surviving rows get a portType column; its list can
        // restrict which ports need it.
        boolean isNeedQueryPortType = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId, "TE_FUNC_CFG_WDM_PM",
            "OTN_ATTR_NEED_QUERY_PORTTYPE");
        List<String> needQueryPortList = null;
        if (isNeedQueryPortType) {
            needQueryPortList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotId, "TE_FUNC_CFG_WDM_PM",
                "OTN_ATTR_NEED_QUERY_PORTTYPE");
        }

        RowParams rowParams = null;

        // remove the first row when it has fewer than 10 params
        if (outputData.getBussinessParams().getRowParamsCount() > 0) {
            // Only the first row is tested against the 10-parameter minimum; later short rows are
            // kept if they pass the checks below.
            rowParams = outputData.getBussinessParams().getRowParams(0);
            if (10 > rowParams.getParamCount()) {
                outputData.getBussinessParams().removeRowParams(0);
            }
        }

        // The outputData will have more than one rowParams when query more than one port or path
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            // Walking from the last index down keeps the indices of unvisited rows valid after
            // removeRowParams.
            rowParams = outputData.getBussinessParams().getRowParams(i);
            if (rowParams.getParamCount() != 0) {
                // Rows for slot "0" are dropped unless they carry errors, so failed queries still
                // reach the caller.
                if (rowParams.getParam("slotid") != null && rowParams.getParam("slotid").getValue().equals("0")) {
                    if (rowParams.getRowErrorsCount() == 0) {
                        outputData.getBussinessParams().removeRowParams(i);
                    }
                    continue;
                }

                // A row with no port or port "0" is treated the same way: removed when error-free,
                // kept when it has errors.
                if (rowParams.getParam("port") == null || rowParams.getParam("port") != null
                    && rowParams.getParam("port").getValue().equals("0")) {
                    if (rowParams.getRowErrorsCount() == 0) {
                        outputData.getBussinessParams().removeRowParams(i);
                    }
                    continue;
                }

                // A row without any queried attribute is removed only if it has no errors; rows
                // with errors fall into the else branch and are formatted anyway.
                if (!checkRowParams(rowParams) && rowParams.getRowErrorsCount() == 0) {
                    outputData.getBussinessParams().removeRowParams(i);
                    continue;// next rowParam
                } else {
                    if (!opticalPowerObjectSupportPathFlag) {
                        // remove the path when paths are not supported
                        if (null != rowParams.getParam("path")) {
                            rowParams.removeParam(rowParams.getParam("path"));
                        }
                    }

                    // The startTime column from the performance reply is always removed from
                    // surviving rows.
                    if (rowParams.getParam("startTime") != null) {
                        rowParams.removeParam(rowParams.getParam("startTime"));
                    }

                    // These attributes arrive as integers in tenths; convertFloatValue turns them
                    // into decimal strings or "/". Missing attributes are skipped.
                    convertFloatValue(rowParams, "W32PORT_ATTR_MININPOW");
                    convertFloatValue(rowParams, "W32PORT_ATTR_MAXINPOW");
                    convertFloatValue(rowParams, "W32PORT_ATTR_MINOUTPOW");
                    convertFloatValue(rowParams, "W32PORT_ATTR_MAXOUTPOW");
                    convertFloatValue(rowParams, "W32PORT_ATTR_MININPOWLOW");
                    convertFloatValue(rowParams, "W32PORT_ATTR_MININPOWHIGH");
                    convertFloatValue(rowParams, "W32PORT_ATTR_MAXINPOWLOW");
                    convertFloatValue(rowParams, "W32PORT_ATTR_MAXINPOWHIGH");
                    convertFloatValue(rowParams, "W32PORT_ATTR_CFPMININPOW");
                    convertFloatValue(rowParams, "W32PORT_ATTR_CFPMAXINPOW");
                    convertFloatValue(rowParams, "W32PORT_ATTR_CFPMININPOWHIGH");
                    convertFloatValue(rowParams, "W32PORT_ATTR_CFPMININPOWLOW");
                    convertFloatValue(rowParams, "W32PORT_ATTR_CFPMAXINPOWHIGH");
                    convertFloatValue(rowParams, "W32PORT_ATTR_CFPMAXINPOWLOW");
                    convertFloatValue(rowParams, "W32PORT_ATTR_PUMP_OPMIN"); // 获取光放泵浦输入光功率 下限值0.1dbm
                    convertFloatValue(rowParams, "W32PORT_ATTR_PUMP_OPMAX"); // 获取光放泵浦输入光功率 上限值0.1dbm
                    convertFloatValue(rowParams, "W32PORT_ATTR_GET_INPWR");
                    convertFloatValue(rowParams, "W32PORT_ATTR_GET_OUTPWR");
                    convertFloatValue(rowParams, "W32PORT_ATTR_MAXINPOW_DEFAULT");
                    convertFloatValue(rowParams, "W32PORT_ATTR_MININPOW_DEFAULT");
                    convertFloatValue(rowParams, "W32PORT_ATTR_CFPMAXINPOW_DEFAULT");
                    convertFloatValue(rowParams, "W32PORT_ATTR_CFPMININPOW_DEFAULT");
                    convertFloatValue(rowParams, "W32PORT_ATTR_CFPMINOUTPOW");
                    convertFloatValue(rowParams, "W32PORT_ATTR_CFPMAXOUTPOW");

                    // The port param is known to be present and non-zero here; a non-numeric port
                    // or slot value throws NumberFormatException.
                    if (isNeedQueryPortType) {
                        int portid = Integer.parseInt(rowParams.getParam("port").getValue());
                        int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
                        String port = rowParams.getParam("port").getValue();

                        // An empty or null list means every row gets a portType; otherwise only
                        // listed ports do, or all ports when "0" is listed.
                        if (needQueryPortList != null && needQueryPortList.size() > 0) {
                            if (needQueryPortList.contains(port) || needQueryPortList.contains(ALL_PORT)) {
                                int portType = getLogiPortType(neid, slotid, portid);
                                rowParams.addParam(new Param("portType", String.valueOf(portType)));
                            }
                        } else {
                            int portType = getLogiPortType(neid, slotid, portid);
                            rowParams.addParam(new Param("portType", String.valueOf(portType)));
                        }
                    }

                    // These fill "/" for power attributes that the port supports but the replies
                    // did not provide, so the column appears for every supporting port.
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_INPUTPOWER");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_OUTPUTPOWER");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_PEAK_INPOWER_CUR");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_VALLEY_INPOWER_CUR");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_PEAK_CFPINPOWER_CUR");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_VALLEY_CFPINPOWER_CUR");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_PEAK_CFPOUTPOWER_CUR");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_VALLEY_CFPOUTPOWER_CUR");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_PEAK_CFPINPOWER_MIN");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_VALLEY_CFPINPOWER_MIN");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_PEAK_CFPOUTPOWER_MIN");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_VALLEY_CFPOUTPOWER_MIN");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_PEAK_CFPINPOWER_MAX");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_VALLEY_CFPINPOWER_MAX");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_PEAK_CFPOUTPOWER_MAX");
                    setInputAndOutputValueWhenNull(rowParams, "W32PORT_ATTR_VALLEY_CFPOUTPOWER_MAX");
                }
            } else {
                // remove empty rows that carry no errors
                if (rowParams.getRowErrorsCount() == 0) {
                    outputData.getBussinessParams().removeRowParams(i);
                }
                continue;
            }
        }
    }
    
    /**
     * Returns the port's addible type. Outside SYS_SINGLE_STATUS it reads the cached port model;
     * in that status it queries the device with NSCMD_CFG_GET_PORT. It returns 255 for a missing
     * port, a failed command, a non-zero fault, or any exception.
     */
    private int getLogiPortType(int neID, int slotID, int portID) {
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            TEPort port = TEConfigurationDataMgr.getInstance().getPort(neID, slotID, portID);
            if (null != port) {
                return port.getPortAddibleType();
            } else {
                return 255;
            }
        } else {
            try {
                Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORT");
                ArrayList<Operation> operationList = new ArrayList<Operation>();
                Operation tmpOper = null;
                Input input = null;
                tmpOper = (Operation) oper.clone();
                input = tmpOper.getInput();
                input.getPart("slotID").setValue(String.valueOf(slotID));
                input.getPart("portID").setValue(String.valueOf(portID));
                operationList.add(tmpOper);
                // The command is sent synchronously with 120 as its third argument, and only the
                // return code decides whether replies are read.
                int resualt = TENECommMgr.getInstance().sendCommand(neID, operationList, 120).retCode;

                if (resualt == 0) {
                    int iLen = operationList.size();
                    for (int i = 0; i < iLen; i++) {
                        tmpOper = (Operation) operationList.get(i);
                        // The first operation whose first output fault code is "0" supplies the
                        // portType; a non-numeric value throws and is turned into 255 by the
                        // catch.
                        if (tmpOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                            return Integer.parseInt(tmpOper.getOutput(0).getPartValue("portType"));
                        }
                    }
                    return 255;
                }
                return 255;
            } catch (Exception e) {
                TELogFactory.getNormalLogger().info(e.getMessage());
                return 255;
            }
        }
    }

    /**
     * Skips params already set to "/". Otherwise it parses the value as an integer, replaces
     * sentinels with "/", and divides the rest by ten: "-35" becomes "-3.5", "32767" becomes "/".
     */
    private void convertFloatValue(RowParams rowParams, String attrId) {
        Param param = rowParams.getParam(attrId);
        if (null != param && !param.getValue().equals("/")) {
            String value = param.getValue();
            // BigInteger.intValue keeps only the low 32 bits of an out-of-range number, and a
            // non-numeric value throws NumberFormatException.
            int intValue = new BigInteger(value).intValue();
            if (INVALID_VALUES.contains(intValue)) {
                param.setValue("/");
            } else {
                float floatValue = intValue / 10.0f;
                param.setValue("" + floatValue);
            }
        }
    }

    /**
     * Builds a new list on each call. getOperationList only calls contains on it, so a code listed
     * twice has the same effect as listing it once.
     */
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
        errorCodeList.add(38410);
        errorCodeList.add(38429);
        errorCodeList.add(38662);
        errorCodeList.add(38671);
        errorCodeList.add(38722);
        errorCodeList.add(38434);
        errorCodeList.add(38737);
        errorCodeList.add(38754);
        errorCodeList.add(39172);
        errorCodeList.add(38752);
        errorCodeList.add(39170);
        errorCodeList.add(38751);
        errorCodeList.add(38752);
        errorCodeList.add(37898);
        errorCodeList.add(38759);
        errorCodeList.add(38664);
        errorCodeList.add(38402);
        errorCodeList.add(38722);
        errorCodeList.add(43220);
        errorCodeList.add(39171);
        errorCodeList.add(39460);
        return errorCodeList;
    }

    /**
     * For each NSCMD_PER_GET_CURDATA_1 reply, it parses the requested slot, port and path from the
     * input objpara. It then keeps only outputs with an accepted peid and a matching port, and
     * writes the value scaled by a tenth into the attribute part named by the input. If no output
     * survives, it adds a clone of the last output visited so the port still produces a row.
     */
    private void getOperationList(int neID, ArrayList<Operation> operationList) {
        Operation operation = null;
        Output output = null;
        Part part = null;
        long peValue = 0;
        int peid = 0;
        int slotid = 0;
        int port = 0;
        // Both path values default to 1 when objpara carries no path. These locals are declared
        // outside the loops, so values parsed for one output carry over to later outputs or
        // operations that lack the part.
        int path = 1;// 默认为 1
        int inSlotId = 0;
        int inPort = 0;
        int inpath = 1;
        // Fault codes listed here are reset to "0" on the fallback output added when no output
        // survives.
        ArrayList<Integer> filterErrorCode = getFilterErrorCodeList();

        if (null != operationList) {
            int len = operationList.size();
            for (int i = 0; i < len; i++) {
                operation = (Operation) operationList.get(i);
                if (NSCMD_PER_GET_CURDATA_NEW.equals(operation.getName())) {
                    Input input = operation.getInput();
                    if (input.getPart("objpara") != null) {
                        // objpara is read as characters, not decoded hex: characters 0-3 give the
                        // slot, 4-5 are skipped, 6-7 give the port, a 10-character string takes
                        // the port from 6-9, and a 12-character string takes the path from 8-11.
                        // This matches getObjpara's slot + "FF" + port + path layout. Fewer than 8
                        // characters makes System.arraycopy throw.
                        byte[] objByte = input.getPart("objpara").getValue().getBytes();
                        byte[] temp = new byte[4];
                        System.arraycopy(objByte, 0, temp, 0, 4);

                        // 解析槽位
                        inSlotId = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);

                        // The two characters at offset 4 are copied and then discarded when temp
                        // is reassigned.
                        temp = new byte[2];
                        System.arraycopy(objByte, 4, temp, 0, 2);
                        temp = new byte[2];
                        System.arraycopy(objByte, 6, temp, 0, 2);
                        // 解析port
                        inPort = IOStreamConvertor.readPositiveShort(temp, 0);

                        // A 10-character objpara is the 5-byte form, whose four-character port
                        // replaces the two-character reading above.
                        if (objByte.length == 10) {
                            temp = new byte[4];
                            System.arraycopy(objByte, 6, temp, 0, 4);
                            // 解析port
                            inPort = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                        }
                        // A 12-character objpara keeps the two-character port and adds a
                        // four-character path.
                        if (objByte.length == 12) {
                            temp = new byte[4];
                            System.arraycopy(objByte, 8, temp, 0, 4);
                            inpath = IOStreamConvertor.readPositiveInt(temp, 0);
                        }
                    }

                    // After removeOutput, j is decremented so the next iteration revisits the same
                    // index, which now holds the following output.
                    for (int j = 0; j < operation.getOutputCount(); j++) {
                        output = operation.getOutput(j);
                        Part[] partArr = output.getPart();
                        int len2 = partArr.length;
                        for (int k = 0; k < len2; k++) {
                            // Parts are matched with TEPfmUtility.validatePart; peValue is decoded
                            // by getPvalue, and peid is parsed with Integer.parseInt, which throws
                            // on non-numeric text.
                            if (TEPfmUtility.validatePart(partArr[k], "peValue")) {
                                String value = partArr[k].getValue();
                                peValue = getPvalue(value);
                            } else if (TEPfmUtility.validatePart(partArr[k], "peid")) {
                                peid = Integer.parseInt(partArr[k].getValue());
                            } else if (TEPfmUtility.validatePart(partArr[k], "objpara")) {
                                byte[] objByte = partArr[k].getValue().getBytes();
                                byte[] temp = new byte[4];
                                System.arraycopy(objByte, 0, temp, 0, 4);

                                // 解析槽位
                                slotid = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);

                                temp = new byte[2];
                                System.arraycopy(objByte, 4, temp, 0, 2);
                                temp = new byte[2];
                                System.arraycopy(objByte, 6, temp, 0, 2);
                                // 解析port
                                port = IOStreamConvertor.readPositiveShort(temp, 0);

                                if (objByte.length == 10) {
                                    temp = new byte[4];
                                    System.arraycopy(objByte, 6, temp, 0, 4);
                                    // 解析port
                                    port = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                                }
                                if (objByte.length == 12) {
                                    temp = new byte[4];
                                    System.arraycopy(objByte, 8, temp, 0, 4);
                                    path = IOStreamConvertor.readPositiveInt(temp, 0);
                                }
                            }
                        }// end for k

                        // Outputs whose peid is not a requested event id are removed. The CFP
                        // input peak and valley CUR ids are not listed, but they equal the INPOWER
                        // ids, so they are accepted.
                        if ((peid != LSIOPCUR && peid != LSOOPCUR && peid != RPLCUR && peid != TPLCUR
                            && peid != SUMIOPCUR && peid != SUMOOPCUR && peid != EDTPLCUR
                            && peid != PEAK_INPOWER_CUR && peid != VALLEY_INPOWER_CUR
                            && peid != PEAK_CFPOUTPOWER_CUR && peid != VALLEY_CFPOUTPOWER_CUR
                            && peid != PEAK_CFPINPOWER_MIN && peid != VALLEY_CFPINPOWER_MIN
                            && peid != PEAK_CFPOUTPOWER_MIN && peid != VALLEY_CFPOUTPOWER_MIN
                            && peid != PEAK_CFPINPOWER_MAX && peid != VALLEY_CFPINPOWER_MAX
                            && peid != PEAK_CFPOUTPOWER_MAX && peid != VALLEY_CFPOUTPOWER_MAX)) {
                            operation.removeOutput(j);
                            j--;
                        } else {
                            // A port of 0 is kept, while any other port must equal the one parsed
                            // from the input objpara; a reply for port 4 on a query for port 3 is
                            // dropped.
                            if (port != 0 && port != inPort) {
                                operation.removeOutput(j);
                                j--;
                            } else {
                                // add param to output
                                part = new Part();
                                // The slotid, port and path parts become the row keys that
                                // handleMessage filters on after conversion.
                                part.setName("slotid");
                                part.setType("int");
                                part.setValue(slotid + "");
                                output.addPart(part);

                                part = new Part();
                                part.setName("port");
                                part.setType("int");
                                part.setValue(port + "");
                                output.addPart(part);

                                part = new Part();
                                part.setName("path");
                                part.setType("int");
                                part.setValue(path + "");
                                output.addPart(part);

                                // copy to output
                                long powerValue = peValue;
                                // The input part added by setAttrIdQx selects the target
                                // attribute; values are tenths, so a peValue of -123 is written as
                                // "-12.3". A peid with no matching input part falls through to the
                                // final else and the output is removed.
                                if ((peid == LSIOPCUR || peid == RPLCUR || peid == SUMIOPCUR)
                                    && input.getPart("W32PORT_ATTR_INPUTPOWER") != null) {

                                    float inputPower = (powerValue / 10.0f);
                                    if (output.getPart("W32PORT_ATTR_INPUTPOWER") == null) {
                                        part = new Part();
                                        part.setType("int");
                                        part.setLength(2);
                                        part.setName("W32PORT_ATTR_INPUTPOWER");
                                        part.setValue(inputPower + "");
                                        output.addPart(part);
                                    } else {
                                        output.getPart("W32PORT_ATTR_INPUTPOWER").setValue(inputPower + "");
                                    }
                                } else if ((peid == LSOOPCUR || peid == TPLCUR || peid == SUMOOPCUR || peid == EDTPLCUR)
                                    && input.getPart("W32PORT_ATTR_OUTPUTPOWER") != null) {
                                    // W32PORT_ATTR_OUTPUTPOWER

                                    float outputPower = (powerValue / 10.0f);
                                    if (output.getPart("W32PORT_ATTR_OUTPUTPOWER") == null) {
                                        part = new Part();
                                        part.setType("int");
                                        part.setLength(2);
                                        part.setName("W32PORT_ATTR_OUTPUTPOWER");
                                        part.setValue(outputPower + "");
                                        output.addPart(part);
                                    } else {
                                        output.getPart("W32PORT_ATTR_OUTPUTPOWER").setValue(outputPower + "");
                                    }
                                } else if (peid == PEAK_INPOWER_CUR
                                    && input.getPart("W32PORT_ATTR_PEAK_INPOWER_CUR") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_PEAK_INPOWER_CUR");
                                } else if (peid == VALLEY_INPOWER_CUR
                                    && input.getPart("W32PORT_ATTR_VALLEY_INPOWER_CUR") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_VALLEY_INPOWER_CUR");
                                } else if (peid == PEAK_CFPINPOWER_CUR
                                    && input.getPart("W32PORT_ATTR_PEAK_CFPINPOWER_CUR") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_PEAK_CFPINPOWER_CUR");
                                } else if (peid == VALLEY_CFPINPOWER_CUR
                                    && input.getPart("W32PORT_ATTR_VALLEY_CFPINPOWER_CUR") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_VALLEY_CFPINPOWER_CUR");
                                } else if (peid == PEAK_CFPOUTPOWER_CUR
                                    && input.getPart("W32PORT_ATTR_PEAK_CFPOUTPOWER_CUR") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_PEAK_CFPOUTPOWER_CUR");
                                } else if (peid == VALLEY_CFPOUTPOWER_CUR
                                    && input.getPart("W32PORT_ATTR_VALLEY_CFPOUTPOWER_CUR") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_VALLEY_CFPOUTPOWER_CUR");
                                } else if (peid == PEAK_CFPINPOWER_MIN
                                    && input.getPart("W32PORT_ATTR_PEAK_CFPINPOWER_MIN") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_PEAK_CFPINPOWER_MIN");
                                } else if (peid == VALLEY_CFPINPOWER_MIN
                                    && input.getPart("W32PORT_ATTR_VALLEY_CFPINPOWER_MIN") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_VALLEY_CFPINPOWER_MIN");
                                } else if (peid == PEAK_CFPOUTPOWER_MIN
                                    && input.getPart("W32PORT_ATTR_PEAK_CFPOUTPOWER_MIN") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_PEAK_CFPOUTPOWER_MIN");
                                } else if (peid == VALLEY_CFPOUTPOWER_MIN
                                    && input.getPart("W32PORT_ATTR_VALLEY_CFPOUTPOWER_MIN") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_VALLEY_CFPOUTPOWER_MIN");
                                } else if (peid == PEAK_CFPINPOWER_MAX
                                    && input.getPart("W32PORT_ATTR_PEAK_CFPINPOWER_MAX") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_PEAK_CFPINPOWER_MAX");
                                } else if (peid == VALLEY_CFPINPOWER_MAX
                                    && input.getPart("W32PORT_ATTR_VALLEY_CFPINPOWER_MAX") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_VALLEY_CFPINPOWER_MAX");
                                } else if (peid == PEAK_CFPOUTPOWER_MAX
                                    && input.getPart("W32PORT_ATTR_PEAK_CFPOUTPOWER_MAX") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_PEAK_CFPOUTPOWER_MAX");
                                } else if (peid == VALLEY_CFPOUTPOWER_MAX
                                    && input.getPart("W32PORT_ATTR_VALLEY_CFPOUTPOWER_MAX") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_VALLEY_CFPOUTPOWER_MAX");
                                } else {
                                    // remove the unnecessary output
                                    operation.removeOutput(j);
                                    j--;
                                }
                            }
                        }
                    }// end for j

                    // Here output still refers to the last output visited, which can come from an
                    // earlier operation if this one had none. It must have at least one fault, and
                    // its code must be numeric for Integer.valueOf.
                    if ((operation.getOutputCount() == 0) && (output != null)) {
                        Output outputtemp = (Output) output.clone();
                        if (filterErrorCode.contains(Integer.valueOf(outputtemp.getFault(0).getCode()))) {
                            outputtemp.getFault(0).setCode("0");
                        }

                        operation.addOutput(outputtemp);
                        part = new Part();
                        part.setName("slotid");
                        part.setType("int");
                        part.setValue(inSlotId + "");
                        outputtemp.addPart((Part) part.clone());
                        // The same slot, port and path parts are added to the input as well as to
                        // the fallback output.
                        input.addPart((Part) part.clone());

                        part = new Part();
                        part.setName("port");
                        part.setType("int");
                        part.setValue(inPort + "");
                        outputtemp.addPart((Part) part.clone());
                        input.addPart((Part) part.clone());

                        part = new Part();
                        part.setName("path");
                        part.setType("int");
                        part.setValue(inpath + "");
                        outputtemp.addPart((Part) part.clone());
                        input.addPart((Part) part.clone());
                    }
                } // end if NSCMD_PER_GET_CURDATA_NEW
            } // end for i
        }// end if null!=
    }

    /**
     * Creates or overwrites the named part with the value divided by ten, so a powerValue of 45
     * becomes "4.5". The part keeps type "int" and length 2 even though it now holds a decimal
     * string.
     */
    private void setOutputAttrValue(Output output, long powerValue, String attrId) {
        float outputValue = (powerValue / 10.0f);
        if (output.getPart(attrId) == null) {
            Part part = new Part();
            part.setType("int");
            part.setLength(2);
            part.setName(attrId);
            part.setValue(outputValue + "");
            output.addPart(part);
        } else {
            output.getPart(attrId).setValue(outputValue + "");
        }
    }

    /**
     * Adds "/" for the attribute when the row lacks it but the port supports it.
     * 
     * @param rowParams rowParams
     * @param attrId attrId
     */
    private void setInputAndOutputValueWhenNull(RowParams rowParams, String attrId) {
        // Only rows that lack the attribute and have a port are considered; Integer.valueOf throws
        // on a non-numeric port.
        if (rowParams.getParam(attrId) == null && rowParams.getParam("port") != null) {
            String portID = rowParams.getParam("port").getValue();
            // The supporting ports come from the boardType field set in filterOperationList, so
            // the right ports are only found after that call.
            ArrayList<Integer> portList = TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(neid, attrId, boardType);

            if (portList != null) {
                if (portList.contains(Integer.valueOf(portID))) {
                    rowParams.addParam(new Param(attrId, "/"));
                }
            }

        }
    }

    /**
     * Converts the reply string to bytes with IOStreamConvertor and reads a long from offset 0.
     */
    private long getPvalue(String value) {
        byte[] t = IOStreamConvertor.getByteArrayFromString(value);
        long pValue = IOStreamConvertor.readLong(t, 0);
        return pValue;
    }

    /**
     * copy input to output
     * 
     * @param input input
     * @param output output
     */
    public void copyInputToOutput(Input input, Output output) {
        // Only outputs with an "objtype" part are touched; they must then also have "paralen" and
        // "objpara" parts, and the input must have all three. A field is copied from the input
        // only when it is null or "-1".
        if (output.getPart("objtype") != null) {
            if (output.getPart("objtype").getValue() == null || "-1".equals(output.getPart("objtype").getValue())) {
                output.getPart("objtype").setValue(input.getPart("objtype").getValue());
            }
            if (output.getPart("paralen").getValue() == null || "-1".equals(output.getPart("paralen").getValue())) {
                output.getPart("paralen").setValue(input.getPart("paralen").getValue());
            }
            if (output.getPart("objpara").getValue() == null || "-1".equals(output.getPart("objpara").getValue())) {
                output.getPart("objpara").setValue(input.getPart("objpara").getValue());
            }
        }
    }

    /**
     * Checks whether the row holds any of the queried attributes.
     * 
     * @param rowParams rowParams
     * @return true when at least one queried attribute is present
     */
    public boolean checkRowParams(RowParams rowParams) {
        // Scans every param without stopping early; a single match anywhere makes the row valid.
        boolean isvalid = false;
        for (int i = 0; i < rowParams.getParamCount(); i++) {
            if (attrIdList.contains(rowParams.getParam(i).getName())) {
                isvalid = true;
            }
        }
        return isvalid;
    }

    /**
     * Returns true only for ids in EXPAND_ATTRIBUTES; any other id, including null, gives false.
     */
    public boolean isNeedExpandOperObj(String attrId) {
        return EXPAND_ATTRIBUTES.contains(attrId);
    }

    /**
     * Looks up the row's board by its slotid param, then, if that board type has
     * OTN_ATTR_CONVERT_POWERNAME, renames the power attribute ids held in param values.
     */
    @SuppressWarnings("unused")
    private void filterAttr(int neid, RowParams rowParams) {
        // 获取单板类型
        int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

        if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_PM",
            "OTN_ATTR_CONVERT_POWERNAME")) {
            int paramNum = rowParams.getParamCount();
            for (int i = 0; i < paramNum; i++) {
                Param tmpParam = rowParams.getParam(i);
                // Param values are compared, not param names, so only params whose value is one of
                // these ids are rewritten.
                if (tmpParam.getValue().equals("W32PORT_ATTR_INPUTPOWER")) {
                    tmpParam.setValue("W32PORT_ATTR_GET_INPWR");
                }
                if (tmpParam.getValue().equals("W32PORT_ATTR_OUTPUTPOWER")) {
                    tmpParam.setValue("W32PORT_ATTR_GET_OUTPWR");
                }
            }
        }
    }

    /**
     * 获取objType列表
     * 
     * @param boardType 所要查询的单板类型
     * @param portId 所要查询的端口id
     * @return 获取objType列表
     */
    public List<TEPfmObjInfo> getObjTypeList(int boardType, int portId) {
        // Always returns a new list, empty when the performance data has no object types for this
        // board and port, so callers can iterate it without a null check.
        List<TEPfmObjInfo> objList = new ArrayList<>();

        // The third argument is passed as 1 in every call here.
        List<TEPfmObjInfo> objTypeTemp = TEPerformanceDataMgr.getInstance().getPerformObjType(boardType, portId, 1);
        if ((objTypeTemp == null) || (objTypeTemp.isEmpty())) {
            return objList;
        }

        objList.addAll(objTypeTemp);
        return objList;
    }

}
