/*
 * Reads port and board working modes from a network element by building Qx protocol operations,
 * sending them through TENECommMgr with the TIME_OUT value, and turning the numeric replies into
 * mode strings, numbers or maps. Every query has the same shape: it gets an Operation template by
 * command name from TECreateObjectFactory and fills input parts such as slot and port. It then
 * puts the operation, or a clone of it, into a list, sends the list, and, when the return code is
 * 0, reads named parts from the outputs of the operations held in that list. QueryBoardWorkMode
 * picks one of four private single-port queries from the port number, the board type and the
 * attributes TEGenCfgDataMgr reports as supported. queryBoardMode(int) and convertBoardMode
 * translate between numeric sub-board types and their names in both directions. Failures are
 * logged and become default values instead of exceptions, except in the batch overload that takes
 * an error list, which also records them for the caller.
 */
package com.huawei.nglct.nelist.model.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.TIntArrayList;
import gnu.trove.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and constants and keeps no state between calls, so every query goes to
 * the device again. The int constants are compared against raw reply values: the BOARD_ values
 * against W32BD_ATTR_SUBBDTYPE, and the PAYLOADTYPE_ values against W32PORT_ATTR_ST_SERVICETYPE.
 */
public class QueryWDMMode {

    /**
     * 超时时间
     */
    public static final int TIME_OUT = 10;

    /**
     * OTN_Board_InSDHMode
     */
    public static final int OTN_Board_InSDHMode = 2;

    /**
     * OTN_Board_InOTNMode
     */
    public static final int OTN_Board_InOTNMode = 1;

    /**
     * BOARD_ODU1CONV_MODE
     */
    public static final int BOARD_ODU1CONV_MODE = 14;

    /**
     * ODU1UNCONV_MODE
     */
    public static final int BOARD_ODU1UNCONV_MODE = 15;

    /**
     * ONEANY2ODU2_MODE
     */
    public static final int BOARD_ONEANY2ODU2_MODE = 17;

    /**
     * TWOANY2ODU2_MODE
     */
    public static final int BOARD_TWOANY2ODU2_MODE = 19;

    /**
     * ODU0ODU1_MODE
     */
    public static final int BOARD_ODU0_ODU1_MODE = 20;

    /**
     * ALONE_MODE
     */
    public static final int BOARD_ALONE_MODE = 163;

    /**
     * CONNECT_MODE
     */
    public static final int BOARD_CONNECT_MODE = 162;

    /**
     * SERVICE_MODE
     */
    public static final int BOARD_SERVICE_MODE = 160;

    /**
     * BOARD_HUB_MODE
     */
    public static final int BOARD_HUB_MODE = 161;

    /**
     * BOARD_RELAY_MODE
     */
    public static final int BOARD_RELAY_MODE = 169;

    /**
     * OP_RELAY_MODE
     */
    public static final int OPTICAL_RELAY_MODE = 170;

    /**
     * BOARD_LINE_MODE
     */
    public static final int BOARD_LINE_MODE = 168;

    /**
     * AP8_MODE
     */
    public static final int BOARD_AP8_MODE = 3;

    /**
     * 2LQM_MODE
     */
    public static final int BOARD_2LQM_MODE = 4;

    /**
     * OES_MODE
     */
    public static final int BOARD_OES_MODE = 7;

    /**
     * NORMAL_MODE
     */
    public static final int BOARD_NORMAL_MODE = 8;

    /**
     * OADM_MODE
     */
    public static final int BOARD_OADM_MODE = 9;

    /**
     * DAITONG_MODE
     */
    public static final int BOARD_DAITONG_MODE = 10;

    /**
     * OTN_MODE
     */
    public static final int BOARD_OTN_MODE = 12;

    /**
     * 10GE_MODE
     */
    public static final int BOARD_10GE_MODE = 13;

    /**
     * ODU0_MODE
     */
    public static final int BOARD_ODU0_MODE = 2;

    /**
     * NONEODU0_MODE
     */
    public static final int BOARD_NONEODU0_MODE = 1;

    /**
     * PAYLOADTYPE_MODE_ODU1
     */
    public static final String PAYLOADTYPE_MODE_ODU1 = "1";

    /**
     * PAYLOADTYPE_MODE_ODU2
     */
    public static final String PAYLOADTYPE_MODE_ODU2 = "2";

    /**
     * PAYLOADTYPE_NONE
     */
    public static final int PAYLOADTYPE_NONE = 0x0000;

    /**
     * PAYLOADTYPE_OTU1
     */
    public static final int PAYLOADTYPE_OTU1 = 0x0201;

    /**
     * PAYLOADTYPE_OTU2
     */
    public static final int PAYLOADTYPE_OTU2 = 0x0202;

    /**
     * PAYLOADTYPE_OTU3
     */
    public static final int PAYLOADTYPE_OTU3 = 0x0203;

    /**
     * PAYLOADTYPE_OTU3E
     */
    public static final int PAYLOADTYPE_OTU3E = 0x0205;

    /**
     * PAYLOADTYPE_OTU2V
     */
    public static final int PAYLOADTYPE_OTU2V = 0x0206;

    /**
     * PAYLOADTYPE_OTU5G
     */
    public static final int PAYLOADTYPE_OTU5G = 0x0204;

    /**
     * PAYLOADTYPE_OTU4
     */
    public static final int PAYLOADTYPE_OTU4 = 0x0209;

    /**
     * PAYLOADTYPE_ODU1
     */
    public static final int PAYLOADTYPE_ODU1 = 0x0211;

    /**
     * PAYLOADTYPE_ODU2
     */
    public static final int PAYLOADTYPE_ODU2 = 0x0212;

    /**
     * PAYLOADTYPE_ODU3
     */
    public static final int PAYLOADTYPE_ODU3 = 0x0213;

    /**
     * PAYLOADTYPE_ODU5G
     */
    public static final int PAYLOADTYPE_ODU5G = 0x0214;

    /**
     * PAYLOADTYPE_GE
     */
    public static final int PAYLOADTYPE_GE = 0x0101;

    /**
     * PAYLOADTYPE_10GE_LAN
     */
    public static final int PAYLOADTYPE_10GE_LAN = 0x0102;

    /**
     * PAYLOADTYPE_10GE_WAN
     */
    public static final int PAYLOADTYPE_10GE_WAN = 0x0103;

    /**
     * PAYLOADTYPE_FE
     */
    public static final int PAYLOADTYPE_FE = 0x0104;

    /**
     * PAYLOADTYPE_STM_1
     */
    public static final int PAYLOADTYPE_STM_1 = 0x0301;

    /**
     * PAYLOADTYPE_STM_4
     */
    public static final int PAYLOADTYPE_STM_4 = 0x0302;

    /**
     * PAYLOADTYPE_STM_16
     */
    public static final int PAYLOADTYPE_STM_16 = 0x0303;

    /**
     * PAYLOADTYPE_STM_64
     */
    public static final int PAYLOADTYPE_STM_64 = 0x0304;

    /**
     * PAYLOADTYPE_STM_256
     */
    public static final int PAYLOADTYPE_STM_256 = 0x0305;

    /**
     * PAYLOADTYPE_OC3
     */
    public static final int PAYLOADTYPE_OC3 = 0x0401;

    /**
     * PAYLOADTYPE_OC12
     */
    public static final int PAYLOADTYPE_OC12 = 0x0402;

    /**
     * PAYLOADTYPE_OC48
     */
    public static final int PAYLOADTYPE_OC48 = 0x0403;

    /**
     * PAYLOADTYPE_OC192
     */
    public static final int PAYLOADTYPE_OC192 = 0x0404;

    /**
     * PAYLOADTYPE_OC768
     */
    public static final int PAYLOADTYPE_OC768 = 0x0195;

    /**
     * PAYLOADTYPE_FC50
     */
    public static final int PAYLOADTYPE_FC50 = 0x0501;

    /**
     * PAYLOADTYPE_FC100
     */
    public static final int PAYLOADTYPE_FC100 = 0x0502;

    /**
     * PAYLOADTYPE_FC200
     */
    public static final int PAYLOADTYPE_FC200 = 0x0503;

    /**
     * PAYLOADTYPE_FC400
     */
    public static final int PAYLOADTYPE_FC400 = 0x0504;

    /**
     * PAYLOADTYPE_FC1000
     */
    public static final int PAYLOADTYPE_FC1000 = 0x0505;

    /**
     * PAYLOADTYPE_FICON
     */
    public static final int PAYLOADTYPE_FICON = 0x0601;

    /**
     * PAYLOADTYPE_FICON_E
     */
    public static final int PAYLOADTYPE_FICON_E = 0x0602;

    /**
     * PAYLOADTYPE_HDTV
     */
    public static final int PAYLOADTYPE_HDTV = 0x0701;

    /**
     * PAYLOADTYPE_DVB_ASI
     */
    public static final int PAYLOADTYPE_DVB_ASI = 0x0801;

    /**
     * PAYLOADTYPE_DVB_SDI
     */
    public static final int PAYLOADTYPE_DVB_SDI = 0x0802;

    /**
     * PAYLOADTYPE_ESCON
     */
    public static final int PAYLOADTYPE_ESCON = 0x0901;

    /**
     * PAYLOADTYPE_GPON
     */
    public static final int PAYLOADTYPE_GPON = 0x0903;

    /**
     * PAYLOADTYPE_FDDI
     */
    public static final int PAYLOADTYPE_FDDI = 0x0A01;

    /**
     * PAYLOADTYPE_ANY
     */
    public static final int PAYLOADTYPE_ANY = 0xffff;

    /**
     * 客户侧光板类型
     */
    public static final int CLIENT_SIDE_COLOR_OPTICAL_PORT = 7;

    /**
     * 线路侧光板类型
     */
    public static final int LINE_SIDE_COLOR_OPTICAL_PORT = 8;

    /**
     * ODU1CONV_MODE
     */
    public static final String ODU1CONV_MODE = "ODU1CONV_MODE";

    /**
     * ODU1UNCONV_MODE
     */
    public static final String ODU1UNCONV_MODE = "ODU1UNCONV_MODE";

    /**
     * ONEANY2ODU2_MODE
     */
    public static final String ONEANY2ODU2_MODE = "ONEANY2ODU2_MODE";

    /**
     * TWOANY2ODU2_MODE
     */
    public static final String TWOANY2ODU2_MODE = "TWOANY2ODU2_MODE";

    /**
     * ODU0ODU1_MODE
     */
    public static final String ODU0ODU1MIX_MODE = "ODU0ODU1_MODE";

    /**
     * WDM_OTNMode
     */
    public static final String WDM_OTNMode = "WDM_OTN";

    /**
     * WDM_SDHMode
     */
    public static final String WDM_SDHMode = "WDM_SDH";

    /**
     * WDM_NONEMode
     */
    public static final String WDM_NONEMode = "WDM_NONE";

    /**
     * CONNECT_MODE
     */
    public static final String CONNECT_MODE = "CONNECT_MODE";

    /**
     * ALONE_MODE
     */
    public static final String ALONE_MODE = "ALONE_MODE";

    /**
     * AP8_MODE
     */
    public static final String AP8_MODE = "AP8_MODE";

    /**
     * 2LQM_MODE
     */
    public static final String LQM2_MODE = "2LQM_MODE";

    /**
     * OES_MODE
     */
    public static final String OES_MODE = "OES_MODE";

    /**
     * NORMAL_MODE
     */
    public static final String NORMAL_MODE = "NORMAL_MODE";

    /**
     * OADM_MODE
     */
    public static final String OADM_MODE = "OADM_MODE";

    /**
     * DAITONG_MODE
     */
    public static final String DAITONG_MODE = "DAITONG_MODE";

    /**
     * NONEODU0_MODE
     */
    public static final String NONEODU0_MODE = "NONEODU0_MODE";

    /**
     * ODU0_MODE
     */
    public static final String ODU0_MODE = "ODU0_MODE";

    /**
     * SERVICE_MODE
     */
    public static final String SERVICE_MODE = "SERVICE_MODE";

    /**
     * HUB_MODE
     */
    public static final String HUB_MODE = "HUB_MODE";

    /**
     * LINE_MODE
     */
    public static final String LINE_MODE = "LINE_MODE";

    /**
     * RELAY_MODE
     */
    public static final String RELAY_MODE = "RELAY_MODE";

    /**
     * CLIENT_MODE
     */
    public static final int CLIENT_MODE = 0;

    /**
     * OTN_MODE
     */
    public static final int OTN_MODE = 1;

    /**
     * OTN_MODE
     */
    public static final String OTN_MODE_12 = "OTN_MODE";

    /**
     * 10GE_MODE
     */
    public static final String IP_10GE_MODE_13 = "10GE_MODE";

    /**
     * OP_RELAY_MODE
     */
    public static final String OP_RELAY_MODE = "OP_RELAY_MODE";

    /**
     * TRIBUTRAY_ODU0_NON_AGGREGATION
     */
    public static final int TRIBUTRAY_ODU0_NON_AGGREGATION = 1;

    /**
     * TRIBUTRAY_ODU1_MAPPING
     */
    public static final int TRIBUTRAY_ODU1_MAPPING = 257;

    /**
     * TRIBUTRAY_ODU1_AGGREGATION
     */
    public static final int TRIBUTRAY_ODU1_AGGREGATION = 260;

    /**
     * TRIBUTRAY_ODU1_NON_AGGREGATION
     */
    public static final int TRIBUTRAY_ODU1_NON_AGGREGATION = 261;

    /**
     * 第n路是否获取业务模式
     *
     * @param port
     * @param boardType
     */
    private static boolean needGetServiceMode(int port, int boardType) {
        // Starts false, so any board type not listed below, or a port above the limit for its
        // board type, sends the caller to the line-port queries. Example: board type 1194 with
        // port 10 gives true and port 11 gives false; board type 1185 with port 6 gives true and
        // port 7 gives false. The limits are upper bounds only, so port 0 or a negative port also
        // gives true for a listed board type.
        boolean ret = false;
        if (boardType == 1194 && port <= 10) {
            ret = true;
        } else if ((boardType == 1185 || boardType == 1186 || boardType == 1188 || boardType == 1193)
                && port <= 6) {
            ret = true;
        }
        return ret;
    }

    /**
     * 查询端口工作模式
     *
     * @param neID
     * @param slotID
     * @param port
     * @param boardType
     */
    public static String QueryBoardWorkMode(int neID, int slotID, int port,
            int boardType) {

        // For the lower ports of the listed board types, the first supported attribute wins. A
        // board that supports both W32PORT_ATTR_PORTSVCMODE and W32PORT_ATTR_CLIENTSERVICEMODE is
        // therefore queried only for the port service mode.
        if (needGetServiceMode(port, boardType)) {
            if ((TEGenCfgDataMgr.isSupportAttr(neID, slotID,
                    "W32PORT_ATTR_PORTSVCMODE"))) {
                return queryPortServiceMode(neID, slotID, port);
            } else if ((TEGenCfgDataMgr.isSupportAttr(neID, slotID,
                    "W32PORT_ATTR_CLIENTSERVICEMODE"))) {
                return queryClientServiceMode(neID, slotID, port);
            }
        } else {
            // Every other port prefers the WDM mode query when W32PORT_ATTR_ST_SERVICEMODE is
            // supported, and falls back to classifying the payload type only when it is not.
            if (TEGenCfgDataMgr.isSupportAttr(neID, slotID,
                    "W32PORT_ATTR_ST_SERVICEMODE")) {
                return queryLinePortWDMWorkMode(neID, slotID, port);
            } else if (TEGenCfgDataMgr.isSupportAttr(neID, slotID,
                    "W32PORT_ATTR_ST_SERVICETYPE")) {
                return queryPayloadType(neID, slotID, port);
            }
        }

        // Reached when neither attribute of the chosen branch is supported. The empty string is
        // distinct from WDM_NONE, which queryPayloadType returns for a failed or unclassified
        // query, so "not supported" and "no mode" give different results.
        return "";
    }

    /**
     * 查询端口工作模式
     *
     * @param neID
     * @param slotID
     * @param port
     */
    public static String QueryBoardWorkMode(int neID, int slotID, int port) {

        // Does the same as the else branch of the four-argument overload, without the port and
        // board-type check. Ports are therefore never routed to the port-service or client-service
        // queries here.
        if (TEGenCfgDataMgr.isSupportAttr(neID, slotID,
                "W32PORT_ATTR_ST_SERVICEMODE")) {
            return queryLinePortWDMWorkMode(neID, slotID, port);
        }
        
        else if (TEGenCfgDataMgr.isSupportAttr(neID, slotID,"W32PORT_ATTR_ST_SERVICETYPE")) {
            return queryPayloadType(neID, slotID, port);
        }

        // Returned when the slot supports neither attribute, and never mixed up with any of the
        // WDM_ mode strings.
        return "";
    }
    
    // 查询端口类型
    public static int queryPortType(int neID, int slotID, int port) {

        // Starts as the client-side port type, so a failed send, a non-zero fault code or an
        // exception still ends in BOARD_OTN_MODE below.
        int portType = CLIENT_SIDE_COLOR_OPTICAL_PORT;

        try {
            // The list holds a clone of the template, and the reply is read back from that list
            // entry; the local template does not carry the reply.
            ArrayList operationList = new ArrayList();
            Operation operation = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_CFG_GET_PORT");
            Input input = operation.getInput();
            input.setPartValue("slotID", String.valueOf(slotID));
            input.setPartValue("portID", String.valueOf(port));
            operationList.add(operation.clone());

            // retCode reports the send of the whole batch; 0 means the command went through, and
            // the fault code of each output is checked separately after that.
            int result = TENECommMgr.getInstance().sendCommand(neID,
                    operationList, TIME_OUT).retCode;
            if (0 == result) {
                operation = (Operation) operationList.get(0);
                Output output = operation.getOutput(0);
                // Integer.parseInt throws NumberFormatException when portType is missing or not
                // numeric; the catch logs it and leaves the client-side default in place.
                if (output.getFault(0).getCode().equals("0")) {
                    portType = Integer.parseInt(output
                            .getPartValue("portType"));
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "[QueryWDMMode] queryPortType fail!", e);

        }

        // Both side types map to BOARD_OTN_MODE (12). Any other port type gives 200, which matches
        // none of the BOARD_ constants of this class, so it reaches queryBoardMode(int) as the
        // default string "200".
        switch (portType) {
        case CLIENT_SIDE_COLOR_OPTICAL_PORT:
        case LINE_SIDE_COLOR_OPTICAL_PORT:
            return BOARD_OTN_MODE;
        default:
            return 200;
        }
    }
    
    /**
     * 获取phytype并且分析服务类型
     * 
     * @param neID
     * @param slotID
     * @param port
     */
    private static String queryPayloadType(int neID, int slotID, int port) {
        try {

            // Fills slot and port, then sets path to "0". After the path step the part variable
            // still refers to the path part, so the override below for NE type 67 with board type
            // 1613, 1309 or 1310 changes the path to "1" and leaves slot and port as they are.
            Operation oper = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_CFG_GET_PAYLOADTYPE");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("port");
            part.setValue(String.valueOf(port));
            part = input.getPart("path");
            part.setValue("0");

            int neType = TENEListMgr.getInstance().getNE(neID).getNEType();
            int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(
                    neID, slotID);
            if (67 == neType
                    && (bdtype == 1613 || bdtype == 1309 || bdtype == 1310)) {
                part.setValue("1");
            }

            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            int resualt = TENECommMgr.getInstance().sendCommand(neID,
                    operationList, TIME_OUT).retCode;
            // A failed send is reported as WDM_NONE, the same value an exception gives.
            if (resualt != 0) {
                return WDM_NONEMode;
            }
            ArrayList serviceTypeList = new ArrayList();
            Operation operation = (Operation) operationList.get(0);
            Output[] outputArr = operation.getOutput();
            // Scans every output and every part. Each W32PORT_ATTR_ST_SERVICETYPE part, matched
            // without regard to case and with a non-null value, is classified by getPayloadType,
            // so a reply with several outputs adds one classification for each of them.
            for (int j = 0; j < outputArr.length; j++) {
                Output output = outputArr[j];
                Part[] parts = output.getPart();
                String name = "";
                int len = parts.length;
                for (int i = 0; i < len; i++) {
                    part = parts[i];
                    name = part.getName();

                    if (name.equalsIgnoreCase("W32PORT_ATTR_ST_SERVICETYPE")) {
                        if (part.getValue() != null) {
                            // Integer.parseInt reads decimal, so a value matches PAYLOADTYPE_OTU1
                            // (0x0201) only when the device sends "513". A non-numeric value
                            // throws, and the catch below then turns the whole query into
                            // WDM_NONE.
                            String payloadType = getPayloadType(Integer
                                    .parseInt(part.getValue()));
                            serviceTypeList.add(payloadType);
                        }
                    }
                }
            }

            // OTN takes precedence: one OTN classification wins over everything else, then any SDH
            // classification gives SDH, and a list that is empty or holds only WDM_NONE gives
            // WDM_NONE. Example: [WDM_NONE, WDM_SDH, WDM_OTN] gives WDM_OTN, and [WDM_NONE,
            // WDM_SDH] gives WDM_SDH.
            if (serviceTypeList.contains(WDM_OTNMode)) {
                return WDM_OTNMode;
            } else if (!serviceTypeList.contains(WDM_SDHMode)) {
                return WDM_NONEMode;
            } else {
                return WDM_SDHMode;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "Parse Qx description file fail!", e);
            return WDM_NONEMode;
        }
    }

    /**
     * 根据服务类型转换
     */
    public static String getPayloadType(int payloadValue) {
        // PAYLOADTYPE_OTU1 + 1 and + 2 equal PAYLOADTYPE_OTU2 and PAYLOADTYPE_OTU3 (0x0202,
        // 0x0203), and PAYLOADTYPE_ODU1 + 1 and + 2 equal PAYLOADTYPE_ODU2 and PAYLOADTYPE_ODU3.
        // Every OTU and ODU constant of this class is therefore classified as OTN.
        switch (payloadValue) {
        case PAYLOADTYPE_OTU1:
        case PAYLOADTYPE_OTU1 + 1:
        case PAYLOADTYPE_OTU1 + 2:
        case PAYLOADTYPE_OTU3E:
        case PAYLOADTYPE_OTU5G:
        case PAYLOADTYPE_OTU2V:
        case PAYLOADTYPE_OTU4:
        case PAYLOADTYPE_ODU1:
        case PAYLOADTYPE_ODU1 + 1:
        case PAYLOADTYPE_ODU1 + 2:
        case PAYLOADTYPE_ODU5G:
            return WDM_OTNMode;
        // None, FICON, FICON_E, DVB_ASI, ESCON and GPON are the only payloads that give WDM_NONE.
        case PAYLOADTYPE_NONE:
        case PAYLOADTYPE_FICON:
        case PAYLOADTYPE_FICON_E:
        case PAYLOADTYPE_DVB_ASI:
        case PAYLOADTYPE_ESCON:
        case PAYLOADTYPE_GPON:
            return WDM_NONEMode;
        // Every other value counts as SDH: the Ethernet, STM, OC, FC, HDTV, DVB_SDI, FDDI and ANY
        // constants, and also any number that no constant names. A new payload type therefore
        // becomes SDH unless a case is added for it above.
        default:
            return WDM_SDHMode;
        }
    }

    /**
     * 查询线路端口WDM工作模式
     *
     * @param neID
     * @param slotID
     * @param port
     */
    private static String queryLinePortWDMWorkMode(int neID, int slotID,
            int port) {
        // Starts at OTN_Board_InSDHMode, so a failed send, an exception, or a reply without the
        // part gives WDM_SDH.
        int value = OTN_Board_InSDHMode;
        try {

            Operation oper = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_CFG_GET_WDMMODE");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("port");
            part.setValue(String.valueOf(port));

            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            int resualt = TENECommMgr.getInstance().sendCommand(neID,
                    operationList, TIME_OUT).retCode;
            // Reads only the first output. If the part appears more than once there, the last
            // occurrence sets the value.
            if (resualt == 0) {
                Operation operation = (Operation) operationList.get(0);
                Output output = operation.getOutput(0);
                Part[] parts = output.getPart();
                String name = "";
                int len = parts.length;
                for (int i = 0; i < len; i++) {
                    part = parts[i];
                    name = part.getName();
                    if (name.equalsIgnoreCase("W32PORT_ATTR_ST_SERVICEMODE")) {
                        // new Integer(String) parses decimal and throws NumberFormatException for
                        // a null or non-numeric value. The catch then logs it, and value keeps
                        // whatever it held before this assignment.
                        value = (new Integer(part.getValue())).intValue();
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "Parse Qx description file fail!", e);
        }
        // 1 maps to WDM_OTN, and 2 or any other value maps to WDM_SDH, so this query never returns
        // WDM_NONE.
        switch (value) {
        case OTN_Board_InOTNMode:
            return WDM_OTNMode;
        case OTN_Board_InSDHMode:
            return WDM_SDHMode;
        default:
            return WDM_SDHMode;
        }
    }

    /**
     * 客户端口模式
     */
    private static String queryClientServiceMode(int neID, int slotID, int port) {
        // Defaults to 0, which maps to WDM_SDH below, so a failed query gives SDH here just as in
        // queryLinePortWDMWorkMode.
        int value = 0;
        try {

            Operation oper = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_CFG_GET_CLIENTPLTYPE");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("port");
            part.setValue(String.valueOf(port));

            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            int resualt = TENECommMgr.getInstance().sendCommand(neID,
                    operationList, TIME_OUT).retCode;
            // Reads the first output only, and takes the last W32PORT_ATTR_CLIENTSERVICEMODE part
            // in it, matched without regard to case.
            if (resualt == 0) {
                Operation operation = (Operation) operationList.get(0);
                Output output = operation.getOutput(0);
                Part[] parts = output.getPart();
                String name = "";
                int len = parts.length;
                for (int i = 0; i < len; i++) {
                    part = parts[i];
                    name = part.getName();
                    if (name.equalsIgnoreCase("W32PORT_ATTR_CLIENTSERVICEMODE")) {
                        value = (new Integer(part.getValue())).intValue();
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "Parse Qx description file fail!", e);
        }
        // In this reply 1 means OTN, and 0 or any other value means SDH. Example: a reply of "1"
        // gives WDM_OTN, and "2" gives WDM_SDH.
        switch (value) {
        case 0:
            return WDM_SDHMode;
        case 1:
            return WDM_OTNMode;
        default:
            return WDM_SDHMode;
        }
    }

    /**
     * 10GE_IP端口模式
     *
     * @param neID
     * @param slotID
     * @param port
     */
    private static String queryPortServiceMode(int neID, int slotID, int port) {
        // Sends the same NSCMD_CFG_GET_PORTSERVICEMODE command that getPayloadMode uses, but sets
        // only slot and port here; getPayloadMode also sets path.
        int value = 0;
        try {

            Operation oper = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_CFG_GET_PORTSERVICEMODE");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("port");
            part.setValue(String.valueOf(port));

            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            int resualt = TENECommMgr.getInstance().sendCommand(neID,
                    operationList, TIME_OUT).retCode;
            // Reads the first output only, and the last W32PORT_ATTR_PORTSVCMODE part in it wins.
            if (resualt == 0) {
                Operation operation = (Operation) operationList.get(0);
                Output output = operation.getOutput(0);
                Part[] parts = output.getPart();
                String name = "";
                int len = parts.length;
                for (int i = 0; i < len; i++) {
                    part = parts[i];
                    name = part.getName();
                    if (name.equalsIgnoreCase("W32PORT_ATTR_PORTSVCMODE")) {
                        value = (new Integer(part.getValue())).intValue();
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "Parse Qx description file fail!", e);
        }
        // Mapped with the same constants as queryLinePortWDMWorkMode, but the default here is 0
        // rather than 2; both lead to WDM_SDH.
        switch (value) {
        case OTN_Board_InOTNMode:
            return WDM_OTNMode;
        case OTN_Board_InSDHMode:
            return WDM_SDHMode;
        default:
            return WDM_SDHMode;

        }

    }

    // 查询板子模式
    public static String queryBoardMode(int neID, int slotID) {

        // -1 stays when the send fails, the fault code is not "0", or parsing throws. The int
        // overload then returns it as the string "-1", because -1 matches no case.
        int boardMode = -1;

        try {
            ArrayList operationList = new ArrayList();
            Operation operation = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_CFG_GET_SUBBDTYPE");
            Input input = operation.getInput();
            input.setPartValue("slotid", String.valueOf(slotID));
            // A clone is queued, and the reply is read from the list entry in the same way as in
            // queryPortType.
            operationList.add(operation.clone());

            int result = TENECommMgr.getInstance().sendCommand(neID,
                    operationList, TIME_OUT).retCode;
            if (0 == result) {
                operation = (Operation) operationList.get(0);
                Output output = operation.getOutput(0);
                if (output.getFault(0).getCode().equals("0")) {
                    boardMode = Integer.parseInt(output
                            .getPartValue("W32BD_ATTR_SUBBDTYPE"));
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "[QueryBoardMode] queryBoardMode fail!", e);

        }

        // Leaves the naming to the int overload, so an unknown sub-board type comes back as its
        // decimal string; for example 5 gives "5".
        return queryBoardMode(boardMode);
    }

    /**
     * 查询板子模式
     *
     * @param neID
     * @param slotIDList
     * @param hostVersion
     */
    public static TIntObjectHashMap<Integer> queryBoardMode(int neID,
            TIntArrayList slotIDList, String hostVersion) {
        // Keys the map by the slot id echoed in each reply, not by the requested slot, and holds
        // only slots whose fault code is "0". A null list returns an empty map without contacting
        // the device.
        TIntObjectHashMap<Integer> boardModeMap = new TIntObjectHashMap<Integer>();
        if (null == slotIDList) {
            return boardModeMap;
        }

        try {
            List<Operation> operationList = new ArrayList<Operation>();
            // getOperationWithVer takes the host version in addition to the command name when it
            // fetches the template.
            Operation operation = TECreateObjectFactory.getOperationWithVer(
                    neID, "NSCMD_CFG_GET_SUBBDTYPE", hostVersion);
            int slotID = -1;
            Operation tmpOper = null;
            int boardMode = -1;
            int result = 0;
            
            int len = slotIDList.size();
            // Builds one clone of the template per slot, and all clones go out in one sendCommand
            // call. A slot listed twice gives two operations, and the later reply overwrites the
            // earlier map entry.
            for (int i = 0; i < len; i++) {
                slotID = slotIDList.get(i);
                tmpOper = (Operation) operation.clone();
                tmpOper.getInput().setPartValue("slotid",
                        String.valueOf(slotID));
                operationList.add(tmpOper);
            }

            result = TENECommMgr.getInstance()
                    .sendCommand(neID, operationList, TIME_OUT).retCode;

            // A non-zero batch code leaves the map empty, and this overload does not record any
            // error detail.
            if (0 == result) {
                Output output = null;
                int len1 = operationList.size();
                for (int i = 0; i < len1; i++) {
                    operation = operationList.get(i);
                    output = operation.getOutput(0);
                    // Each reply is parsed in turn. An exception on one reply ends the loop, and
                    // the map is returned holding the entries added before it.
                    if (output.getFault(0).getCode().equals("0")) {
                        slotID = Integer.parseInt(output.getPartValue("slotid"));
                        boardMode = Integer.parseInt(output
                                .getPartValue("W32BD_ATTR_SUBBDTYPE"));
                        boardModeMap.put(slotID, Integer.valueOf(boardMode));
                    }
                }

            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "[QueryBoardMode] queryBoardMode fail!", e);

        }

        return boardModeMap;

    }

    /**
     * 批量查询板子模式
     *
     * @param neID
     * @param slotIDList
     * @param hostVersion
     * @param errInfoList
     */
    public static TIntObjectHashMap<Integer> queryBoardMode(int neID,
            TIntArrayList slotIDList, String hostVersion,
            List<TEErrInfo> errInfoList) {
        // Sends the same batch as the three-argument overload, but appends failures to
        // errInfoList. That list must be non-null and accept add whenever a failure occurs; a null
        // slot list returns early without touching it.
        TIntObjectHashMap<Integer> boardModeMap = new TIntObjectHashMap<Integer>();
        if (null == slotIDList) {
            return boardModeMap;
        }

        try {
            List<Operation> operationList = new ArrayList<Operation>();
            Operation operation = TECreateObjectFactory.getOperationWithVer(
                    neID, "NSCMD_CFG_GET_SUBBDTYPE", hostVersion);
            int slotID = -1;
            Operation tmpOper = null;
            int boardMode = -1;
            int len = slotIDList.size();
            for (int i = 0; i < len; i++) {
                slotID = slotIDList.get(i);
                tmpOper = (Operation) operation.clone();
                tmpOper.getInput().setPartValue("slotid",
                        String.valueOf(slotID));
                operationList.add(tmpOper);
            }
            TEErrInfo errInfo = null;

            int result = TENECommMgr.getInstance()
                    .sendCommand(neID, operationList, TIME_OUT).retCode;

            // Error entries come in two scopes: a failed send or an exception adds one entry for
            // the whole NE, and a slot-level fault adds one entry per failed slot.
            if (0 == result) {
                Output output = null;
                int errorCode = -1;
                int shelfID = -1;
                int relativeSlotID = -1;
                int len1 = operationList.size();
                for (int i = 0; i < len1; i++) {
                    operation = operationList.get(i);
                    output = operation.getOutput(0);
                    // The fault code is parsed as an int here, unlike the string comparison used
                    // elsewhere. A non-numeric code throws, the catch adds one NE-level error, and
                    // the map filled so far is returned.
                    errorCode = Integer.parseInt(output.getFault(0).getCode());
                    if (0 == errorCode) {
                        // A successful reply is stored only if its slotid part passes
                        // TEStringUtils.isNumber; otherwise it is skipped and no error entry is
                        // added.
                        if (TEStringUtils.isNumber(output
                                .getPartValue("slotid"))) {
                            slotID = Integer.parseInt(output
                                    .getPartValue("slotid"));
                            boardMode = Integer.parseInt(output
                                    .getPartValue("W32BD_ATTR_SUBBDTYPE"));
                            boardModeMap.put(slotID, Integer.valueOf(boardMode));
                        }

                    } else {
                        // For a failed slot, the slot id is read from the operation's input rather
                        // than from its output. TEBoardUtil converts it into a shelf id and a
                        // small slot number, which gives the object id [neID, shelf, slot]
                        // together with the device's fault code.
                        if (TEStringUtils.isNumber(operation.getInput()
                                .getPartValue("slotid"))) {
                            slotID = Integer.parseInt(operation.getInput()
                                    .getPartValue("slotid"));
                            errInfo = new TEErrInfo();
                            shelfID = TEBoardUtil.getRelativeShelfID(slotID);
                            relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
                            errInfo.setObjID(new int[] { neID, shelfID,
                                    relativeSlotID });
                            errInfo.setErrorCode(errorCode);
                            errInfoList.add(errInfo);
                        }

                    }
                }

            } else {
                // A failed send becomes one error entry whose object id is just [neID] and whose
                // code is the send return code.
                errInfo = new TEErrInfo();
                errInfo.setObjID(new int[] { neID });
                errInfo.setErrorCode(result);
                errInfoList.add(errInfo);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "[QueryBoardMode] queryBoardMode fail!", e);
            // An exception is reported against the whole NE as well, with the fixed code
            // 1090646019 in place of a device code.
            TEErrInfo errInfo = new TEErrInfo();
            errInfo.setObjID(new int[] { neID });
            errInfo.setErrorCode(1090646019);
            errInfoList.add(errInfo);

        }

        return boardModeMap;

    }

    // 查询板子模式
    public static String queryBoardMode(int boardMode) {
        // Turns a sub-board value into its mode name. Values 1 and 2 equal both the
        // BOARD_NONEODU0_MODE/BOARD_ODU0_MODE and the OTN_Board_In constants, and here 1 gives
        // NONEODU0_MODE and 2 gives ODU0_MODE. Each name returned by a named case is mapped back
        // to the same value by convertBoardMode.
        switch (boardMode) {
        case BOARD_CONNECT_MODE:
            return CONNECT_MODE;
        case BOARD_ALONE_MODE:
            return ALONE_MODE;
        case BOARD_AP8_MODE:
            return AP8_MODE;
        case BOARD_2LQM_MODE:
            return LQM2_MODE;
        case BOARD_NORMAL_MODE:
            return NORMAL_MODE;
        case BOARD_OES_MODE:
            return OES_MODE;
        case BOARD_OADM_MODE:
            return OADM_MODE;
        case BOARD_DAITONG_MODE:
            return DAITONG_MODE;
        case BOARD_OTN_MODE:
            return OTN_MODE_12;
        case BOARD_ODU1CONV_MODE:
            return ODU1CONV_MODE;
        case BOARD_ODU1UNCONV_MODE:
            return ODU1UNCONV_MODE;
        case BOARD_ONEANY2ODU2_MODE:
            return ONEANY2ODU2_MODE;
        case BOARD_TWOANY2ODU2_MODE:
            return TWOANY2ODU2_MODE;
        case BOARD_ODU0_ODU1_MODE:
            return ODU0ODU1MIX_MODE;
        case BOARD_ODU0_MODE:
            return ODU0_MODE;
        case BOARD_NONEODU0_MODE:
            return NONEODU0_MODE;
        case BOARD_10GE_MODE:
            return IP_10GE_MODE_13;
        case BOARD_SERVICE_MODE:
            return SERVICE_MODE;
        case BOARD_HUB_MODE:
            return HUB_MODE;
        case BOARD_LINE_MODE:
            return LINE_MODE;
        case BOARD_RELAY_MODE:
            return RELAY_MODE;
        case OPTICAL_RELAY_MODE:
            return OP_RELAY_MODE;
        default:
            // Unknown values, including the -1 failure marker, come back as their decimal string
            // instead of null, so the result can always be displayed or compared.
            return String.valueOf(boardMode);
        }
    }

    /**
     * 获取路Payload类型
     */
    public static Map getPayloadMode(int neID, int slotID, List portList,
            int path) {
        // Keys and values are the raw strings from each reply's port and W32PORT_ATTR_PORTSVCMODE
        // parts, not numbers. Lookups therefore need the port as a String, for example "3" rather
        // than 3.
        Map payLoadModeMap = new HashMap();

        try {
            ArrayList operationList = new ArrayList();
            // Each element of portList must be an Integer, because the cast throws
            // ClassCastException otherwise. The catch logs that and returns an empty map, since
            // nothing has been sent yet; a null list ends the same way.
            for (int i = 0; i < portList.size(); i++) {

                int portid = (Integer) portList.get(i);
                Operation operation = TECreateObjectFactory.getOperation(neID,
                        "NSCMD_CFG_GET_PORTSERVICEMODE");

                Input input = operation.getInput();
                input.setPartValue("slotid", String.valueOf(slotID));
                input.setPartValue("port", String.valueOf(portid));
                input.setPartValue("path", String.valueOf(path));
                // A fresh template is fetched per port and a clone of it is queued, so every port
                // goes out in one sendCommand batch and the replies are read back in list order.
                operationList.add(operation.clone());
            }
            int result = TENECommMgr.getInstance().sendCommand(neID,
                    operationList, TIME_OUT).retCode;
            if (0 == result) {
                for (int i = 0; i < operationList.size(); i++) {

                    Operation operation = (Operation) operationList.get(i);
                    Output output = operation.getOutput(0);
                    // Ports whose fault code is not "0" are left out of the map instead of being
                    // given a default mode.
                    if (output.getFault(0).getCode().equals("0")) {
                        String port = output.getPartValue("port");
                        String payLoadMode = output
                                .getPartValue("W32PORT_ATTR_PORTSVCMODE");
                        payLoadModeMap.put(port, payLoadMode);
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "[getPayloadMode] getPayloadMode fail!", e);
        }

        return payLoadModeMap;
    }

    /**
     * 将板子模式名称转换为模式值
     *
     * @param boardMode
     */
    public static int convertBoardMode(String boardMode) {
        // A numeric string is returned as is, which mirrors the decimal fallback of
        // queryBoardMode(int). Names that are not recognized give -1. OTN_MODE, 10GE_MODE,
        // SERVICE_MODE and HUB_MODE map back to the values queryBoardMode(int) produces them
        // from.
        if (TEStringUtils.isNumeric(boardMode)) {
            return Integer.valueOf(boardMode);
        } else if (ALONE_MODE.equals(boardMode)) {
            return BOARD_ALONE_MODE;
        } else if (CONNECT_MODE.equals(boardMode)) {
            return BOARD_CONNECT_MODE;
        } else if (AP8_MODE.equals(boardMode)) {
            return BOARD_AP8_MODE;
        } else if (LQM2_MODE.equals(boardMode)) {
            return BOARD_2LQM_MODE;
        } else if (NONEODU0_MODE.equals(boardMode)) {
            return BOARD_NONEODU0_MODE;
        } else if (ODU0_MODE.equals(boardMode)) {
            return BOARD_ODU0_MODE;
        } else if (NORMAL_MODE.equals(boardMode)) {
            return BOARD_NORMAL_MODE;
        } else if (OES_MODE.equals(boardMode)) {
            return BOARD_OES_MODE;
        } else if (OADM_MODE.equals(boardMode)) {
            return BOARD_OADM_MODE;
        } else if (DAITONG_MODE.equals(boardMode)) {
            return BOARD_DAITONG_MODE;
        } else if (ODU1CONV_MODE.equals(boardMode)) {
            return BOARD_ODU1CONV_MODE;
        } else if (ODU1UNCONV_MODE.equals(boardMode)) {
            return BOARD_ODU1UNCONV_MODE;
        } else if (ONEANY2ODU2_MODE.equals(boardMode)) {
            return BOARD_ONEANY2ODU2_MODE;
        } else if (TWOANY2ODU2_MODE.equals(boardMode)) {
            return BOARD_TWOANY2ODU2_MODE;
        } else if (ODU0ODU1MIX_MODE.equals(boardMode)) {
            return BOARD_ODU0_ODU1_MODE;
        } else if (LINE_MODE.equals(boardMode)) {
            return BOARD_LINE_MODE;
        } else if (RELAY_MODE.equals(boardMode)) {
            return BOARD_RELAY_MODE;
        } else if (OP_RELAY_MODE.equals(boardMode)) {
            return OPTICAL_RELAY_MODE;
        } else if (OTN_MODE_12.equals(boardMode)) {
            return BOARD_OTN_MODE;
        } else if (IP_10GE_MODE_13.equals(boardMode)) {
            return BOARD_10GE_MODE;
        } else if (SERVICE_MODE.equals(boardMode)) {
            return BOARD_SERVICE_MODE;
        } else if (HUB_MODE.equals(boardMode)) {
            return BOARD_HUB_MODE;
        } else {
            // Matching uses String.equals, so it is case-sensitive; "alone_mode" gives -1, the
            // same value a failed board query produces through queryBoardMode.
            return -1;
        }
    }

    /**
     * Sets only the slot, and reads every output of the single operation as one port: each output
     * with fault code "0" adds the entry port to portworkmodel. An exception partway through keeps
     * the entries added before it.
     */
    public static HashMap<Integer, Integer> queryPortMode(int neid, int slotid) {
        HashMap portModeMap = new HashMap<Integer, Integer>();
        try {
            ArrayList operationList = new ArrayList();
            Operation operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_PORTMODE");
            Input input = operation.getInput();
            input.setPartValue("slotID", String.valueOf(slotid));
            operationList.add(operation.clone());

            int result = TENECommMgr.getInstance().sendCommand(neid,
                    operationList, TIME_OUT).retCode;
            if (0 == result) {
                int portIDKey = -1;
                Integer portModeValue = null;
                operation = (Operation) operationList.get(0);
                // getOutputCount gives the number of outputs in the reply, so the loop visits each
                // reported port once, in reply order.
                int size = operation.getOutputCount();
                for (int i = 0; i < size; i++) {
                    Output output = operation.getOutput(i);
                    if (output.getFault(0).getCode().equals("0")) {
                        // Both values are parsed as decimal; a missing or non-numeric part throws
                        // and ends the loop through the catch below.
                        portIDKey = Integer.parseInt(output.getPartValue("port"));
                        portModeValue = Integer.valueOf(output
                                .getPartValue("portworkmodel"));
                        portModeMap.put(portIDKey, portModeValue);
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "[QueryWDMMode] queryPortMode fail!", e);
        }
        // An empty map is logged as an error and still returned, never null. It results from a
        // failed send, from every output carrying a fault, or from an exception before the first
        // entry.
        if (portModeMap.size() == 0) {
            TELogFactory.getNormalLogger().error("Query Port Mode Fail!");
        }
        return portModeMap;
    }
    
    /**
     * Sets slot and port, then scans the outputs in order and returns the portworkmodel of the
     * first output whose fault code is "0"; later outputs are not read.
     */
    public static Integer queryPortMode(int neid, int slotid, int portid) {
        HashMap portModeMap = new HashMap<Integer, Integer>();
        try {
            ArrayList operationList = new ArrayList();
            Operation operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_PORTMODE");
            Input input = operation.getInput();
            input.setPartValue("slotID", String.valueOf(slotid));
            input.setPartValue("port", String.valueOf(portid));
            operationList.add(operation.clone());

            int result = TENECommMgr.getInstance().sendCommand(neid,
                    operationList, TIME_OUT).retCode;
            if (0 == result) {
                operation = (Operation) operationList.get(0);
                int size = operation.getOutputCount();
                for (int i = 0; i < size; i++) {
                    Output output = operation.getOutput(i);
                    if (output.getFault(0).getCode().equals("0")) {
                        // Integer.valueOf throws NumberFormatException for a null or non-numeric
                        // value. The catch then logs it, and the method falls through to the -1
                        // result.
                        return Integer.valueOf(output.getPartValue("portworkmodel"));
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "[QueryWDMMode] queryPortMode fail!", e);
        }
        if (portModeMap.size() == 0) {
            TELogFactory.getNormalLogger().error("Query Port Mode Fail!");
        }
        // Reaching this point means no value was found: the send failed, no output succeeded, or
        // parsing threw. -1 is boxed, so callers get -1 rather than null.
        return -1;
    }

}
