/*
 * Builds the rows of a PRBS test table for one board slot of a network element. It reads the slot
 * from the first input row and looks up the board, its general-config model and the port/path list
 * of the PRBS test attribute. It queries the board mode and per-port modes from the element before
 * the loop, then passes each port/path pair through a chain of filters. The filters cover
 * duplicates, virtual ports, dynamic port domains, missing logic ports, board-type rules,
 * port-mode ranges, special-attribute exclusion lists and the attribute's own condition. Each
 * surviving pair becomes one row, either defaults or values rebuilt from cached test data. The
 * per-call fields (slotid, isSingleReq and the three special-attribute lists) are filled in
 * performBussinessProcess and read by the private helpers, so those helpers must only run after
 * that setup.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEQueryBoardInfoBean;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEPRBSTableInitBean extends TENEExplorerBean {
    
    /**
     * Set from the input row in performBussinessProcess and read by getBoardMode, queryPortMode,
     * getBlankData and getSaveData, which take no slot argument.
     */
    private int slotid = 0;
    private static final int BOARD_TYPE_12LQMS = 0X04A1;
    private static final int BOARD_TYPE_11TOM = 0X04AA;
    /**
     * Board mode codes compared against the value getBoardMode reads from the sub-board-type part;
     * -1 there means the mode is unknown.
     */
    public static final int BOARD_MODE_CONNECT = 0XA2;
    public static final int BOARD_MODE_ALONE = 0XA3;
    public static final int BOARD_MODE_NS1 = 0XA4;
    public static final int BOARD_MODE_RELAY = 0XA9;
    public static final int BOARD_MODE_OPTICALRELAY = 0XAA;
    public static final int BOARD_MODE_MUXPONDER = 0XB3;
    public static final int BOARD_MODE_TRANSPONDER = 0XB4;
    public static final int BOARD_MODE_MPO = 49;
    private static final int BOARD_TYPE_52TOM = 0x0625;

    private static final int XC_LEVEL_10GELAN = 0X0102;
    private static final int XC_LEVEL_40GE = 0X0108;
    
    /**
     * Direction written into blank rows unless the board's supported-direction list is non-empty
     * and lacks it.
     */
    private static final String DEFAULT_DIRECTION = "0";
    
    /**
     * Joins port and path into the duplicate key (port 3, path 2 gives "3-2") and fills the
     * channel and start time cells of blank rows.
     */
    private static final String SPLIT_STR = "-";
    
    /**
     * Exclusion entries read from special attributes, each either a bare mode number or
     * "mode(port{path;path})", parsed by getCheckResult.
     */
    private List<String> bdModeSpList = new ArrayList<String>();
    private List<String> portModeSpList = new ArrayList<String>();
    /**
     * Supported directions for this slot; getBlankData uses its first entry as the default
     * direction when "0" is not in it.
     */
    private List<String> directionList = new ArrayList<String>();
    
    /**
     * Only reassigned when the input row carries isSingleReq, to true for "1" and false otherwise;
     * getSaveData reads it to choose which start time to show.
     */
    private boolean isSingleReq = false;

    /**
     * Returns one row per eligible port/path. The three early exits return empty business params
     * with the same getErrorMessage(neid, 0) call used on the normal path.
     */
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // Stored in the inherited field because the helpers and the NE commands they send read
        // neid from there.
        this.neid = neid;

        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);       
        BussinessParams bussiness = new BussinessParams();
        outputData = new Datainterface();
        
        Param para = rowpara.getParam("slotid");
        if(rowpara.getParam("isSingleReq") != null){
            // parseInt throws NumberFormatException if the flag is not numeric.
            isSingleReq = Integer.parseInt(rowpara.getParam("isSingleReq").getValue()) == 1;
        }
        
        RowParams rowdata = null;
        TEPRBSData testdata = null;
        String hashvalue = null;
        
        TEGenCfgPortAttribute portObj = null;
        int portid = -1;

        // The slotid parameter must be present and numeric; it is stored in the field before any
        // helper that reads it is called.
        slotid = Integer.parseInt(para.getValue());
        
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        
        if(board == null)
        {
            TELogFactory.getNormalLogger().error("the board is not exist");
            outputData.setBussinessParams(bussiness);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData;
        }
        
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(
                board.getBoardType());
        if (null == genCfgModel) {
            TELogFactory.getNormalLogger().error(
                    "the gencfgmodel of the board is not exist");
            outputData.setBussinessParams(bussiness);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid, 0));
            return outputData;
        }

        // The port list of this PRBS test attribute is the full candidate set of port/path pairs
        // that the loop filters.
        TEGenCfgAttribute attrObj = genCfgModel
                .getAttrFromId("W32PORT_ATTR_PRBSTEST");
        if (null == attrObj) {
            TELogFactory.getNormalLogger().error(
                    "the TEGenCfgAttribute of the board is not exist");
            outputData.setBussinessParams(bussiness);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid, 0));
            return outputData;
        }
        
        @SuppressWarnings("unchecked")
        ArrayList<TEGenCfgPortAttribute> portList = attrObj.getPortList();
        if (null != portList && 0 != portList.size()) {

            List<Integer> slotIdList = new ArrayList<Integer>();
            slotIdList.add(slotid);
            TEQueryBoardInfoBean.queryBoardInfo(neid, slotIdList);
            // Must run after slotid is set, since getBoardMode sends the slot from the field; -1
            // means no mode could be read.
            int boardMode = getBoardMode();

            // Fetched with the 52TOM type code for every board, but only consulted in the 52TOM
            // case of the switch below.
            HashMap<Integer, List<Integer>> nePortPathMap = TEConfigurationDataMgr.getInstance()
                    .getBoardPortPathMap(neid, BOARD_TYPE_52TOM, slotid);
            
            // Null for board types without port-mode support, so the later port-mode checks skip
            // themselves on such boards.
            HashMap<Integer, Integer> portModeMap = queryPortMode(board.getBoardType());
            
            
            ArrayList<Integer> logicPortList = TEConfigurationDataMgr.getInstance().getLogicPortList(neid,
                    slotid);
            
            // Board-mode and port-mode exclusion lists plus the supported directions, loaded once
            // per call before the loop.
            bdModeSpList.addAll(TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid,
                    "TE_FUNC_CFG_NGWDM_PRBS", "OTN_PRBS_NOTSUPPORT_PORTSANDPATHS_ONSPECIAL_BOARDMODE"));
            portModeSpList.addAll(TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid,
                    "TE_FUNC_CFG_NGWDM_PRBS", "OTN_PRBS_NOTSUPPORT_PORTSANDPATHS_ONSPECIAL_PORTMODE"));
            directionList.addAll(TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid,
                    "TE_FUNC_CFG_NGWDM_PRBS", "OTN_ATTR_SUPPORT_DIRECTION"));

            int portMode = -1;
            
            boolean isMSOTNBoard = TEVirtualPortUtil.isMSOTNBoard(board.getBoardType());
            List<Integer> vPortList = new ArrayList<Integer>();
            // Virtual ports of the given port type are dropped from the table on MS-OTN boards.
            if(isMSOTNBoard){
                vPortList =TEVirtualPortUtil.getVPortsByPortType(board.getBoardType(), 
                        63210);
            }
            boolean isPortDomainDynamic = 
                TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TECMDCODE_GET_CPOBJINFO", "CPATTR_PORT_DOAMIN_DYNAMIC");
            List<TEPort> vLogicPortInfoList = new ArrayList<TEPort>();
            // The logical port info is needed only to look up each port's domain type in the loop.
            if(isPortDomainDynamic){
                vLogicPortInfoList =
                    TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neid, slotid,
                        board.getBoardType());
            }
            
            //portid+path 去重处理
            List<String> portPathStrList = new ArrayList<String>(10);
            
            // Only consulted inside the dynamic-domain branch, where it decides whether
            // non-domain-3 ports can be kept at all.
            boolean isSDHWDMPortSwitchBD = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid,
                    "TECMDCODE_GET_CPOBJINFO", "ATTR_SDHPORT_SHOW_WDM");

            // Every filter below uses continue to drop the current pair; a pair that reaches the
            // end of the body becomes one table row.
            for (int i = 0, len = portList.size(); i < len; i++) {
                portObj = (TEGenCfgPortAttribute) portList.get(i);
                portid = portObj.getPort();
                String portPathStr = portid + SPLIT_STR + portObj.getPath();
                // A linear search on the list; the first occurrence of a port/path key is kept and
                // later repeats are skipped.
                if(portPathStrList.contains(portPathStr)){
                    continue;
                }else{
                    portPathStrList.add(portPathStr);
                }
                
                if (isMSOTNBoard && vPortList.contains(portid)) {
                    continue;
                }
                
                //一些动态端口逻辑路径只提取第一条
                if(isPortDomainDynamic){
                    
                    // On dynamic-domain slots, domain-3 ports keep only path 1. Other ports
                    // survive only on SDH-WDM switch boards with a port-mode map, when their mode
                    // is 57350, and then only path 1; all others are dropped.
                    int portDomainType = TEPortModelConfigurationDataMgr.getPortDomainType(vLogicPortInfoList, portid);
                    //域类型为3的端口只提取路径1
                    if (portDomainType == 3) {

                            if(portObj.getPath()>1){
                                continue;
                            }
                            
                    }else {
                        if (isSDHWDMPortSwitchBD && null != portModeMap) {
                            if (portModeMap.containsKey(portid)) {
                                portMode = portModeMap.get(portid);
                            }
                            // 仅端口模式为57350的端口提取路径1
                            if (portMode == 57350) {
                                if (portObj.getPath() > 1) {
                                    continue;
                                }
                            } else {
                                continue;
                            }
                        }else{
                            continue;
                        }
                    }
                
                }
                
                // 通道号不存在的端口不能配置prbs
                if (null != logicPortList && !logicPortList.contains(portid)) {
                    TELogFactory.getNormalLogger().info("The port is not exist! portid->" + portid);
                    continue;
                }

                switch (board.getBoardType()) {
                    case BOARD_TYPE_12LQMS:
                        // In NS1 board mode this board type drops every port from 201 upward.
                        if (boardMode == BOARD_MODE_NS1 && portid >= 201) {
                            continue;
                        }
                        break;
                    case BOARD_TYPE_11TOM:
                        // Connect mode keeps only path 1 of port 51. Because && binds tighter than
                        // ||, the next test drops ports above 201 and ports 52 to 54, so port 53
                        // is dropped while 201 is kept.
                        if (boardMode == BOARD_MODE_CONNECT) {
                            if ((portid == 51) && portObj.getPath() != 1) {
                                continue;
                            }

                        if (portid > 201 || portid > 51 && portid <= 54) {
                                continue;
                            }
                        } else if (boardMode == BOARD_MODE_ALONE) {
                            // Alone mode keeps path 1 only on ports 51 to 54, paths 1 to 4 on
                            // ports 201 and 203, and paths 1 to 2 on ports 202 and 204.
                            if (portid >= 51 && portid <= 54 && portObj.getPath() != 1
                                    || (portid == 201 || portid == 203) && portObj.getPath() > 4
                                    || (portid == 202 || portid == 204) && portObj.getPath() > 2) {
                                continue;
                            }
                        }
                        break;
                    case BOARD_TYPE_52TOM:
                        // Kept only when the element reported this exact pair; for example, path 3
                        // of port 2 is dropped if the map lists only paths 1 and 2 for port 2.
                        if (!nePortPathMap.containsKey(portid)
                                || !nePortPathMap.get(portid).contains(portObj.getPath())) {
                            continue;
                        }
                        break;
                    case 1541:
                    case 1566:
                    case 2208:
                    case 2209:
                    case 2211:
                    case 2281:
                    case 2293:
                    case 2294:
                    case 2309:
                    case 2310:
                    case 2311:
                    case 2424:
                    case 2425:
                    case 2502:
                    case 2503:
                    case 2948:
                    case 2950:
                        // These board types drop every port while the board is in relay or optical
                        // relay mode.
                        if (boardMode == BOARD_MODE_RELAY || boardMode == BOARD_MODE_OPTICALRELAY) {
                            continue;

                        }
                        break;

                        case 2279:
                        case 2280:
                        case 2481:
                        case 2482:
                        case 2508:
                        case 2595:
                            // Ports without a known mode are dropped. Mode 1 keeps paths 1 to 2,
                            // 0xffff drops the port, 260 keeps all paths, and any other mode keeps
                            // only path 1.
                            if (null == portModeMap || null == portModeMap.get(portid)) {
                                continue;
                            }
                            portMode = portModeMap.get(portid);
                            // 按端口模式过滤路径
                            if (portMode == 1) {
                                if (portObj.getPath() > 2) {
                                    continue;
                                }
                            } else if (portMode == 0xffff) {
                                continue;
                            } else if (portMode != 260) {
                                if (portObj.getPath() > 1) {
                                    continue;
                                }
                            }
                            break;

                        case 3045:
                        case 3047:
                            // Sends one payload-type query per port, so each port of these boards
                            // costs a round trip to the element.
                            if (!getIsCurrentPayloadType(neid, slotid, portid)) {
                                continue;
                            }
                            break;
                            
                        case 3477:
                        case 3535:
                            // Relay mode drops every port; MPO mode drops ports above 8.
                            if (boardMode == BOARD_MODE_RELAY
                                    || boardMode == BOARD_MODE_MPO && portid > 8) {
                                continue;
                            }
                            break;
                    case 3779:
                        // Only pairs with port above 1 and path above 1 are checked. The service
                        // type is queried first, then the pair is kept if its port mode is known,
                        // not 0xffff, and a service type was found.
                        int currentPortId = Integer.valueOf(portid);
                        if(currentPortId > 1 && portObj.getPath() > 1){
                            //端口模式有效且能查到业务类型的端口才显示
                            int serviceType = queryCurrentServiceType(slotid,portObj);
                           if(portModeMap!= null && portModeMap.containsKey(currentPortId) && 
                                   portModeMap.get(currentPortId) != 0xffff &&
                                   serviceType != -1)
                           {
                            	// This break only leaves the switch, so the pair still goes
                            	// through the port-mode range checks below.
                            	break;  
                           }else
                               continue;
                        }
                        break;
                    case 4773:
                        // Ports 201 to 210 take the mode of port minus 200; for example, port 203
                        // is kept only if port 3 has mode 260.
                        if (portid >= 201 && portid <= 210 && (portModeMap.get(portid - 200) == null
                                || portModeMap.get(portid - 200) != 260)) {
                            continue;
                        }
                        break;
                    default:
                        break;
                }
                
                // 201以上的端口只在对应端口模式为260时提取
                if (portid >= 201 && portModeMap != null) {
                    if (portModeMap.containsKey(portid - 200)) {
                        portMode = portModeMap.get(portid - 200);
                    } else {
                        portMode = -1;
                    }
                    
                    if (portMode == -1) {
                        continue;
                    }
                    
                    if(portMode != 260){
                        continue;
                    }
                }
                
                // 151~199的端口只在对应端口模式为57351或57352时提取
                if (portid > 150 && portid < 200 && portModeMap != null) {
                    
                    // Ports 151 to 199 use the mode of port minus 150; port 152 is kept only when
                    // port 2 has mode 57351 or 57352.
                    if (portModeMap.containsKey(portid - 150)) {
                        portMode = portModeMap.get(portid - 150);
                    } else {
                        portMode = -1;
                    }
                    
                    if (portMode == -1) {
                        continue;
                    }
                    
                    if((portMode != 57352)
                            && (portMode != 57351)){
                        continue;
                    }
                }
                
                // Applies the special-attribute exclusion lists for the current board mode and
                // port mode to this port and path.
                if (!checkValidByConfMode(boardMode, portMode, slotid, portid,
                        portObj.getPath())) {
                    continue;
                }
                
                if (!attrObj.isConditionMatch(boardMode, portMode, portid, portObj.getPath())) {
                    continue;
                }
                
                // The port name doubles as the PRBS cache key, so a pair with a running or
                // finished test shows its saved values.
                hashvalue = TEPRBSUtility.getPortName(neid,slotid, portid, portObj.getPath());
                testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
                if (testdata == null) {
                    rowdata = getBlankData(portid, portObj.getPath());
                    // getBlankData does not add the path, so it is added here; getSaveData adds
                    // the path itself.
                    rowdata.addParam("path", String.valueOf(portObj.getPath()));
                }
                else {
                    rowdata = getSaveData(testdata);
                }

                // Every row, blank or saved, carries the slot as bigslotid.
                rowdata.addParam("bigslotid", String.valueOf(slotid));
                bussiness.addRowParams(rowdata);
            }
        }
        else {
            TELogFactory.getNormalLogger().error("there is not port");
        }

        outputData.setBussinessParams(bussiness);
        outputData.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }

    /**
     * Returns the element's port-mode map for the listed board types or for types that declare
     * port-mode support; otherwise null, which disables the port-mode filters in the loop.
     */
    private HashMap queryPortMode(int boardType) {
        if (boardType == 2280
                || boardType == 2279
                || boardType == 2481
                || boardType == 2482
                || boardType == 2589
                || boardType == 2595
                || boardType == 2508
                || TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                        "TE_FUNC_CFG_NGWDM_PRBS", "OTN_ATTR_SUPPORT_PORTMODE")) {
            return QueryWDMMode.queryPortMode(neid, slotid);
        }
        else {
            return null;
        }
    }

    /**
     * Sends one sub-board-type query for the slot, only when the board supports that attribute. It
     * returns the numeric mode, or -1 if the attribute is unsupported, the send fails, the fault
     * code is non-zero, or the part is missing or not numeric.
     */
    private int getBoardMode() {
        if (TEGenCfgCommon.isSupportAttr(neid, slotid,
                "W32BD_ATTR_SUBBDTYPE") == true) {
            @SuppressWarnings("unchecked")
            ArrayList<Operation> list = new ArrayList<Operation>();
            Operation oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_SUBBDTYPE");
            oper.getInput().getPart("slotid").setValue(String.valueOf(slotid));
            list.add(oper);
            int result = sendMessage(neid, list);
            if (result == 0) {
                Output temp = oper.getOutput(0);
                //错误码为0时返回成功
                if (temp.getFault(0).getCode().equals("0")== true) {
                    Part boardModePart = temp.getPart("W32BD_ATTR_SUBBDTYPE");
                    if (boardModePart != null && TEStringUtils.isNumber(boardModePart.getValue())) {
                        return Integer.parseInt(boardModePart.getValue());
                    }
                    return -1;
                }
            }
        }
        return -1;
        
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Default row for a pair with no cached test: zero progress, counters and state, and one-unit
     * time settings. The path is left to the caller to add.
     */
    private RowParams getBlankData(int portid, int path) {
        RowParams param = new RowParams();

        String portname = TEPRBSUtility.getPortName(neid,slotid, portid, path);

        param.addParam("portid", portid + "");
        param.addParam("portname", portname);
        param.addParam("channel", SPLIT_STR);
        // With directions ["1","2"] the row gets "1"; with ["0","1"] or an empty list it gets "0".
        if (!directionList.isEmpty() && !directionList.contains(DEFAULT_DIRECTION)) {
            param.addParam("direction", directionList.get(0));
        } else {
            param.addParam("direction", DEFAULT_DIRECTION);
        }
        param.addParam("timeunit", "1");
        param.addParam("testtime", "1");
        param.addParam("starttime", SPLIT_STR);
        param.addParam("progress", "0%");
        param.addParam("totalErrNum", "0");
        param.addParam("lostPackage", "0");
        param.addParam("errorPackage", "0");
        param.addParam("isaccu", "0");

        param.addParam("teststate", "0");
        param.addParam("supportshowprbs", "0");

        return param;
    }

    /**
     * handledata runs first because it can update the cached object's progress and state before
     * they are copied into the row.
     */
    private RowParams getSaveData(TEPRBSData testdata) {
        handledata(testdata);
        RowParams param = new RowParams();
        String portname = TEPRBSUtility.getPortName(neid,slotid, testdata.getPortid(), testdata
                .getPath());
        param.addParam("portid", testdata.getPortid() + "");
        param.addParam("portname", portname);
        param.addParam("direction", String.valueOf(testdata.getDirection()));
        param.addParam("path", testdata.getPath() + "");
        param.addParam("timeunit", testdata.getTimeUnit() + "");
        param.addParam("testtime", testdata.getTesttime() + "");

        // V8非单端口查询时，所有端口返回统一的测试开始时间
        if (TESysManagerBean.getInstance().isV8Status() && !isSingleReq) {

            TEPRBSData tmpData = new TEPRBSData(neid);
            tmpData.setStartTime(TEPRBSStartBean.getStartTimeForVRPGlobal());

            param.addParam("starttime", tmpData.getStartTime());
        }
        else {

            param.addParam("starttime", testdata.getStartTime());
        }
        param.addParam("progress", testdata.getProgress() + "%");
        param.addParam("totalErrNum", testdata.getTotalErrNum() + "");
        param.addParam("lostPackage", testdata.getLostPackageNum() + "");
        // The errorPackage cell is filled from the same total error count as totalErrNum.
        param.addParam("errorPackage", testdata.getTotalErrNum() + "");
        param.addParam("isaccu", testdata.isAccumulation() + "");
        param.addParam("teststate", testdata.getTeststate() + "");
        param.addParam("supportshowprbs", "1");
        return param;
    }

    /**
     * Updates a cached test's state in place: a test past its total time plus a grace period is
     * marked done at 100 percent. A test with no report yet and an empty query list gets state 1.
     * Tests already in state 0 are left untouched.
     */
    private void handledata(TEPRBSData testdata) {
        if (testdata.getTeststate() == 0) {
            return;
        }

        int timeUnit = testdata.getTimeUnit();
        int abletime = 0;
        if (timeUnit == 1) {
            // The grace period is 25,000 ms for time unit 1 and 15 minutes for any other unit.
            abletime = 25000; // 25s
        }
        else {
            abletime = 15 * 60 * 1000; // 15m
        }

        // Current element time is NMS UTC time plus the stored element-to-NMS offset.
        long currenttime = TENETimeUtility.getNmsUTCTime() + testdata.getNeToNmsTime();

        long starttime = testdata.getStartTimeToLong();

        long totaltesttime = testdata.getTotalTesttimeInMillisecond();
        // For example, start 1,000,000 ms, total test time 60,000 ms and unit 1 give a deadline of
        // 1,085,000 ms; a current time after that ends the test.
        if (starttime + totaltesttime + abletime < currenttime) {
            testdata.setProgress(100);
            testdata.setTeststate(0);
            return;
        }

        long lastreporttime = testdata.getLastreportTime();

        if (lastreporttime == 0 && testdata.getQueryList().size() <= 0) {
            testdata.setTeststate(1);

        }

    }
    
    /**
     * [check current port mode or board mode is match.]<BR>
     * 
     * @param bdMode
     * @param portMode
     * @param slotid
     * @param portid
     * @param path
     * @return boolean
     */
    private boolean checkValidByConfMode(int bdMode, int portMode, int slotid, int portid, int path) {
        boolean result = true;
        // Each list applies only when its mode is known (not -1). When both apply, the port-mode
        // result replaces the board-mode result.
        if (bdModeSpList.isEmpty() && portModeSpList.isEmpty()) {
            return result;
        }
        
        if (!bdModeSpList.isEmpty() && bdMode != -1) {
            result = getCheckResult(bdModeSpList, bdMode, slotid, portid, path);
        }
        
        if (!portModeSpList.isEmpty() && portMode != -1) {
            result = getCheckResult(portModeSpList, portMode, slotid, portid, path);
        }
        
        return result;
    }
    
    /**
     * 
     * @param modeStrList
     * @param mode
     * @param slotid
     * @param portid
     * @param path
     * @return
     */
    private boolean getCheckResult(List<String> modeStrList, int mode, int slotid, int portid, int path) {
        
        // Returns false if any entry matching the mode excludes this pair. A bare "7" excludes
        // everything in mode 7; "7(0)" does too. "7(3)" and "7(3{0})" exclude all of port 3. With
        // "7(3{1;2})", mode 7, port 3 and path 2 give false, while path 4 gives true.
        boolean result = true;
        try {
            String modeStr;
            String tempStr;

            List<String> paths = new ArrayList<String>();
            for (String str : modeStrList) {

                if (str.indexOf("(") == -1) {
                    if (Integer.parseInt(str) == mode) {
                        result = false;
                        break;
                    }
                    else {
                        continue;
                    }
                }

                // Entries whose mode text differs from the current mode are skipped, so only
                // entries for this mode can exclude.
                modeStr = str.substring(0, str.indexOf("("));
                if (!modeStr.equals(mode + "")) {
                    continue;
                }

                tempStr = str.substring(str.indexOf("(") + 1,
                        str.lastIndexOf(")"));
                int index = tempStr.indexOf("{");
                String tempPort;
                if (index == -1) {
                    tempPort = tempStr;
                } else {
                    tempPort = tempStr.substring(0, tempStr.indexOf("{"));
                }
                
                
                //判断是否配置端口
                if (!"0".equals(tempPort) && !(portid + "").equals(tempPort)) {
                    //不是当前端口，判断下一个配置条目
                    continue;
                }
                
                //走到这一步的端口有两种情况： 1.port是当前端口  2.不包含端口信息，所有端口都不能配
                if ("0".equals(tempPort)) {
                    result = false;
                    break;
                }
                
                //走到这一步证明配置为特定端口，并且是当前端口
                if (index == -1) {
                    // An entry naming this port with no path braces excludes nothing and scanning
                    // moves on to the next entry.
                    continue;
                }
                
                //该处判断是否是所有路径都不能配置
                tempStr = tempStr.substring(tempStr.indexOf("{") + 1,
                        tempStr.lastIndexOf("}"));
                //所有路径都不能配置
                if ("0".equals(tempStr)) {
                    result = false;
                    break;
                }
                
                // Path numbers inside the braces are separated by semicolons and compared as
                // strings.
                String[] tempArr = tempStr.split(";");
                
                for (int i = 0, len = tempArr.length; i < len; i++) {
                    paths.add(tempArr[i]);
                }
                
                if (paths.contains("" + path)) {
                    result = false;
                    break;
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("parse failed!", e);
        }
        
        return result;
    }
    
    /**
     * 查询端口路径1的载荷类型是否查询成功
     * 
     * @param neID
     * @param slotID
     * @param port
     * @return
     */
    private static boolean getIsCurrentPayloadType(int neID, int slotID, int port) {
        try {
            @SuppressWarnings("unchecked")
            ArrayList<Operation> operationList;
            Operation oper;
            Part part;
            Input input;
            int result;
            
            oper = TECreateObjectFactory.getOperation(neID, 
                    "NSCMD_CFG_GET_PAYLOADTYPE");
            input = oper.getInput();
            part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("port");
            part.setValue(String.valueOf(port));
            part = input.getPart("path");
            part.setValue("1");
            operationList = new ArrayList<Operation>();
            operationList.add(oper);
            
            result = TENECommMgr.getInstance().sendCommand(neID, operationList, 60).retCode;
            if (result == 0) {
                Output[] outputArr = ((Operation) operationList.get(0)).getOutput();
                for(int j = 0; j < outputArr.length; j++) {
                    if(outputArr[j].getFaultCount() > 0 && Integer.parseInt(
                            outputArr[j].getFault(0).getCode()) == 0) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "Parse Qx description file fail!", e);
            return false;
        }
    }
    
    /**
     * 
     * [get service type]<BR>
     * 
     * @param slotid
     * @param portAttribute
     * @return
     */
    public int queryCurrentServiceType(int slotid, TEGenCfgPortAttribute portAttribute)
    {
        @SuppressWarnings("unchecked")
        List<Operation> serviceTypeOpers = new ArrayList();
        Operation operation = null;
        Output output = null;
        String errCode;
        int retCode = 0; 

        operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_PAYLOADTYPE");
        
        Input currentInput = operation.getInput();
        Part currentPart;
        
        // Input parts are matched by name, so any order of the parts in the operation definition
        // works.
        for(int index = 0; index < currentInput.getPartCount(); index++)
        {
            currentPart = currentInput.getPart(index);
            
            if(currentPart.getName().equals("slotid"))
            {
                currentPart.setValue(String.valueOf(slotid));
            }
            else if(currentPart.getName().equals("port"))
            {
                currentPart.setValue(String.valueOf(portAttribute.getPort()));
            }
            else if(currentPart.getName().equals("path"))
            {
                currentPart.setValue(String.valueOf(portAttribute.getPath()));
            }
        }
        
        // A clone is sent, so the outputs are read from the clone in the list, not from the
        // operation built above.
        serviceTypeOpers.add((Operation) operation.clone());
        
        // TIME_OUT is inherited from the parent bean; a null result leaves retCode at 0, so the
        // output check below still runs.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                serviceTypeOpers, TIME_OUT);

        if (null != result) {
            retCode = result.retCode;
        }

        if (retCode == 0) {
            for (int index = 0,len = serviceTypeOpers.size(); index < len; index++) {

                Operation currentOper = serviceTypeOpers.get(index);
                // Returns on the first operation that has any output; only the first output and
                // its first fault entry are examined.
                if (0 < currentOper.getOutput().length) {
                    output = currentOper.getOutput(0);

                    errCode = output.getFault(0).getCode();
                    // 错误码为0时返回成功
                    if (errCode.equals(String.valueOf(0))) {
                        Part servicePart = output
                                .getPart("W32PORT_ATTR_ST_SERVICETYPE");
                        int serviceType = Integer.parseInt(servicePart.getValue());
                        return serviceType;

                    }
                    return -1;
                }
            }
        }
        return -1;
    }
}
