/*
 * Sends configuration query commands to one network element to learn how a board or port is
 * working, and turns the raw numeric replies into mode names. Each query follows the same steps:
 * get an Operation template from TECreateObjectFactory, fill the slot, port or path parts of its
 * Input, pass a list of operations to TENECommMgr.sendCommand with TIME_OUT, then read named parts
 * from the replies and accept an Output only when its first fault code is "0". QueryBoardWorkMode
 * picks one of four private helpers from the board type and from which attributes the cached
 * configuration says the slot supports; each helper reduces its reply to WDM_OTN, WDM_SDH or
 * WDM_NONE. Sub-board type queries return numeric codes that queryBoardMode(int) turns into names
 * and convertBoardMode turns back into numbers. The methods that send commands catch their
 * exceptions, log them and return a default value, an empty collection or an error code.
 */
package com.huawei.nglct.nemgr.necommon.workmode;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;
import org.slf4j.Logger;

/**
 * 根据网管配置的描述文件判断是SDH模式还是OTN模式
 *
 */
public class QueryWDMMode {
    /**
     * Passed as the timeout argument to every sendCommand call in this class; its unit is the one
     * TENECommMgr.sendCommand uses.
     */
    public static final int TIME_OUT = 10;

    /**
     * Raw W32PORT_ATTR_ST_SERVICEMODE value read by queryLinePortWDMWorkMode. It is also that
     * method's start value, so a failed query is handled as this mode and yields WDM_SDH.
     */
    public static final int OTN_Board_InSDHMode = 2;

    /**
     * The only raw service-mode value that queryLinePortWDMWorkMode turns into WDM_OTN.
     */
    public static final int OTN_Board_InOTNMode = 1;

    /** ODU1转换模式 */
    public static final int BOARD_ODU1CONV_MODE = 14;

    /** ODU1不转模式 */
    public static final int BOARD_ODU1UNCONV_MODE = 15;

    /** 任意1个业务转ODU2 */
    public static final int BOARD_ONEANY2ODU2_MODE = 17;

    /** 任意2个业务转ODU2 */
    public static final int BOARD_TWOANY2ODU2_MODE = 19;

    /** ODU0复用ODU1 */
    public static final int BOARD_ODU0_ODU1_MODE = 20;

    /** 单板上报节点独立模式 */
    public static final int BOARD_ALONE_MODE = 0x00A3;

    /** 单板上报节点互联模式 */
    public static final int BOARD_CONNECT_MODE = 0x00A2;

    /** 单板上报节点业务模式 */
    public static final int BOARD_SERVICE_MODE = 0x00A0;

    /** 单板上报节点汇集模式 */
    public static final int BOARD_HUB_MODE = 0x00A1;

    /** 单板电转模式，值为a9 */
    public static final int BOARD_RELAY_MODE = 0x00A9;

    /** 单板光转模式，值为aa */
    public static final int OPTICAL_RELAY_MODE = 0x00AA;

    /** 单板工作在入线模式，值为a8 */
    public static final int BOARD_LINE_MODE = 0x00A8;

    /** 单板工作模式--AP8 */
    public static final int BOARD_AP8_MODE = 3;

    /** 单板工作模式--2LQM */
    public static final int BOARD_2LQM_MODE = 4;

    /** 单板工作模式--OES */
    public static final int BOARD_OES_MODE = 7;

    /** 光信号的直通和波长转换模式 */
    public static final int BOARD_NORMAL_MODE = 8;

    /** OADM模式 */
    public static final int BOARD_OADM_MODE = 9;

    /** 直通和波长转换 */
    public static final int BOARD_DAITONG_MODE = 10;

    /** OTN 单板工作模式 */
    public static final int BOARD_OTN_MODE = 12;

    /** 10GE 单板工作模式 */
    public static final int BOARD_10GE_MODE = 13;

    /** ODU0模式 */
    public static final int BOARD_ODU0_MODE = 2;

    /** 非ODU0模式 */
    public static final int BOARD_NONEODU0_MODE = 1;

    /** ODU-1 */
    public static final String PAYLOADTYPE_MODE_ODU1 = "1";

    /** ODU-2 */
    public static final String PAYLOADTYPE_MODE_ODU2 = "2";

    /** None */
    public static final int PAYLOADTYPE_NONE = 0;

    /** OTU1 */
    public static final int PAYLOADTYPE_OTU1 = 0x0201;

    /** OTU2 */
    public static final int PAYLOADTYPE_OTU2 = 0x0202;

    /** OTU3 */
    public static final int PAYLOADTYPE_OTU3 = 0x0203;

    /** OTU3E */
    public static final int PAYLOADTYPE_OTU3E = 0x0205;

    /** OTU2V */
    public static final int PAYLOADTYPE_OTU2V = 0x0206;

    /** OTU5G */
    public static final int PAYLOADTYPE_OTU5G = 0x0204;

    /** OTU4 */
    public static final int PAYLOADTYPE_OTU4 = 0x0209;

    /** ODU1 */
    public static final int PAYLOADTYPE_ODU1 = 0x0211;

    /** ODU2 */
    public static final int PAYLOADTYPE_ODU2 = 0x0212;

    /** ODU3 */
    public static final int PAYLOADTYPE_ODU3 = 0x0213;

    /** ODU5G */
    public static final int PAYLOADTYPE_ODU5G = 0x0214;

    /** GE */
    public static final int PAYLOADTYPE_GE = 0x0101;

    /** 10GE_LAN */
    public static final int PAYLOADTYPE_10GE_LAN = 0x0102;

    /** 10GE_WAN */
    public static final int PAYLOADTYPE_10GE_WAN = 0x0103;

    /** FE */
    public static final int PAYLOADTYPE_FE = 0x0104;

    /** STM1 */
    public static final int PAYLOADTYPE_STM_1 = 0x0301;

    /** STM4 */
    public static final int PAYLOADTYPE_STM_4 = 0x0302;

    /** STM16 */
    public static final int PAYLOADTYPE_STM_16 = 0x0303;

    /** STM64 */
    public static final int PAYLOADTYPE_STM_64 = 0x0304;

    /** STM256 */
    public static final int PAYLOADTYPE_STM_256 = 0x0305;

    /** OC3 */
    public static final int PAYLOADTYPE_OC3 = 0x0401;

    /** OC12 */
    public static final int PAYLOADTYPE_OC12 = 0x0402;

    /** OC48 */
    public static final int PAYLOADTYPE_OC48 = 0x0403;

    /** OC192 */
    public static final int PAYLOADTYPE_OC192 = 0x0404;

    /** OC768 */
    public static final int PAYLOADTYPE_OC768 = 0x0195;

    /** FC50 */
    public static final int PAYLOADTYPE_FC50 = 0x0501;

    /** FC100 */
    public static final int PAYLOADTYPE_FC100 = 0x0502;

    /** FC200 */
    public static final int PAYLOADTYPE_FC200 = 0x0503;

    /** FC400 */
    public static final int PAYLOADTYPE_FC400 = 0x0504;

    /** FC1000 */
    public static final int PAYLOADTYPE_FC1000 = 0x0505;

    /** FICON */
    public static final int PAYLOADTYPE_FICON = 0x0601;

    /** FICON Express */
    public static final int PAYLOADTYPE_FICON_E = 0x0602;

    /** HDTV */
    public static final int PAYLOADTYPE_HDTV = 0x0701;

    /** DVB_ASI */
    public static final int PAYLOADTYPE_DVB_ASI = 0x0801;

    /** DVB_SDI */
    public static final int PAYLOADTYPE_DVB_SDI = 0x0802;

    /** ESCON */
    public static final int PAYLOADTYPE_ESCON = 0x0901;

    /** GPON */
    public static final int PAYLOADTYPE_GPON = 0x0903;

    /** FDDI */
    public static final int PAYLOADTYPE_FDDI = 0x0A01;

    /** Any */
    public static final int PAYLOADTYPE_ANY = 0xFFFF;

    /** 客户侧彩色光口 */
    public static final int CLIENT_SIDE_COLOR_OPTICAL_PORT = 7;

    /** 线路侧彩色光口 */
    public static final int LINE_SIDE_COLOR_OPTICAL_PORT = 8;

    /** port的工作模式：ODU1转换 */
    public static final String ODU1CONV_MODE = "ODU1CONV_MODE";

    /** port的工作模式：ODU1不转 */
    public static final String ODU1UNCONV_MODE = "ODU1UNCONV_MODE";

    /** port的工作模式：任意1个业务转ODU2 */
    public static final String ONEANY2ODU2_MODE = "ONEANY2ODU2_MODE";

    /** port的工作模式：任意2个业务转ODU2 */
    public static final String TWOANY2ODU2_MODE = "TWOANY2ODU2_MODE";

    /** port的工作模式：ODU0复用ODU1 */
    public static final String ODU0ODU1MIX_MODE = "ODU0ODU1_MODE";

    // 线路板卡类型
    /** OTN模式 */
    public static final String WDM_OTNMode = "WDM_OTN";

    /** SDH模式 */
    public static final String WDM_SDHMode = "WDM_SDH";

    /** NONE状态模式 */
    public static final String WDM_NONEMode = "WDM_NONE";

    /** 板卡连接模式 */
    public static final String CONNECT_MODE = "CONNECT_MODE";

    /** 板卡独立模式 */
    public static final String ALONE_MODE = "ALONE_MODE";

    /** AP8 */
    public static final String AP8_MODE = "AP8_MODE";

    /** 2LQM */
    public static final String LQM2_MODE = "2LQM_MODE";

    /** OES */
    public static final String OES_MODE = "OES_MODE";

    /** 光信号直通和波长转换 */
    public static final String NORMAL_MODE = "NORMAL_MODE";

    /** OADM模式 */
    public static final String OADM_MODE = "OADM_MODE";

    /** 直通和波长转换 */
    public static final String DAITONG_MODE = "DAITONG_MODE";

    /** 非ODU0模式 */
    public static final String NONEODU0_MODE = "NONEODU0_MODE";

    /** ODU0模式 */
    public static final String ODU0_MODE = "ODU0_MODE";

    /** 业务模式 */
    public static final String SERVICE_MODE = "SERVICE_MODE";

    /** 汇集模式 */
    public static final String HUB_MODE = "HUB_MODE";

    /** 入线模式 */
    public static final String LINE_MODE = "LINE_MODE";

    /** 电转模式 */
    public static final String RELAY_MODE = "RELAY_MODE";

    /** 客户侧 */
    public static final int CLIENT_MODE = 0;

    /** 线路侧 */
    public static final int OTN_MODE = 1;

    /**
     * Name that queryBoardMode(int) returns for code 12 (BOARD_OTN_MODE) and that convertBoardMode
     * maps back to 12. The string text is "OTN_MODE", which differs from the field name.
     */
    public static final String OTN_MODE_12 = "OTN_MODE";

    /**
     * Name that queryBoardMode(int) returns for code 13 (BOARD_10GE_MODE); convertBoardMode
     * matches the text "10GE_MODE" back to 13.
     */
    public static final String IP_10GE_MODE_13 = "10GE_MODE";

    /**
     * Name that queryBoardMode(int) returns for OPTICAL_RELAY_MODE (0x00AA, 170); convertBoardMode
     * maps it back to 170.
     */
    public static final String OP_RELAY_MODE = "OP_RELAY_MODE";

    /** MPO */
    public static final String MPO_MODE = "49";

    // 客户侧
    public static final int TRIBUTRAY_ODU0_NON_AGGREGATION = 0x0001;

    public static final int TRIBUTRAY_ODU1_MAPPING = 0x0101;

    public static final int TRIBUTRAY_ODU1_AGGREGATION = 0x0104;

    public static final int TRIBUTRAY_ODU1_NON_AGGREGATION = 0x0105;

    // STM-N Tributary
    public static final int SDH_TRIBUTRAY = 0xE006;

    public static final int TRIBUTRAY_ODUFLEX2V_MODE = 0xE008;

    public static final int TRIBUTRAY_ODUFLEX4V_MODE = 0xE007;

    public static final int NONE_POR_MODE = 0xFFFF;

    public static final int TRIBUTRAY_2XODU4 = 0xE009;

    public static final int TRIBUTRAY_2XODU4_TDUFLEX = 0xE010;

    public static final int T_4XODU2_NOCROSS = 0x1205;

    public static final int T_4XODUFLEX_NOCROSS = 0x1206;

    public static final int T_8XODU2_NOCROSS = 0x1207;

    /**
     * Shared logger. In the shown methods only queryBindPortMode uses it; the others call
     * TELogFactory.getNormalLogger() each time they log.
     */
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * 根据单板类型和端口号判断是否需要查询端口业务模式
     *
     * @param port 端口号
     * @param boardType 单板类型
     * @return 是否需要
     */
    private static boolean needGetServiceMode(int port, int boardType) {
        // Chooses between the client-side path (port service mode or client service mode) and the
        // line-side path in QueryBoardWorkMode. It gives true only for board type 1194 with port
        // at most 10, or for board types 1185, 1186, 1188 and 1193 with port at most 6. There is
        // no lower bound, so port 0 or a negative port also gives true on these boards. Example:
        // board 1186 with port 6 gives true, and with port 7 gives false.
        boolean ret = false;
        if (boardType == 1194 && port <= 10) {
            ret = true;
        } else if ((boardType == 1185 || boardType == 1186
                || boardType == 1188 || boardType == 1193) && port <= 6) {
            ret = true;
        }

        return ret;
    }

    /**
     * 查询单板的工作模式
     *
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param port 端口号
     * @param boardType 单板类型
     * @return 返回单板工作模式
     */
    public static String QueryBoardWorkMode(int neID, int slotID, int port, int boardType) {
        // Client-side ports try W32PORT_ATTR_PORTSVCMODE first and fall back to
        // W32PORT_ATTR_CLIENTSERVICEMODE. Support is checked per NE and slot, not per port, so the
        // first attribute the slot supports decides which command every port of that slot gets.
        if (needGetServiceMode(port, boardType)) {
            if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, slotID,
                    "W32PORT_ATTR_PORTSVCMODE")) {
                return queryPortServiceMode(neID, slotID, port);
            }
            if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, slotID,
                    "W32PORT_ATTR_CLIENTSERVICEMODE")) {
                return queryClientServiceMode(neID, slotID, port);
            }
        } else {
            // Line-side ports prefer the service-mode attribute, which answers OTN or SDH
            // directly, over the service-type attribute. The service-type codes go through
            // getPayloadType and can also give WDM_NONE.
            if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, slotID,
                    "W32PORT_ATTR_ST_SERVICEMODE")) {
                return queryLinePortWDMWorkMode(neID, slotID, port);
            }
            if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, slotID,
                    "W32PORT_ATTR_ST_SERVICETYPE")) {
                return queryPayloadType(neID, slotID, port);
            }
        }
        // An empty string means the slot supports none of the checked attributes and no command
        // was sent. This differs from WDM_NONE, which only comes out of a query that was sent.
        return "";
    }

    /**
     * 查询单板的工作模式,这种方式需要port有用
     *
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param port 端口号
     * @return 返回单板工作模式
     */
    public static String QueryBoardWorkMode(int neID, int slotID, int port) {
        // Makes the same line-side choice as the four-argument overload but ignores board type.
        // Client-side ports of the boards listed in needGetServiceMode are therefore also queried
        // with the line-side commands here.
        if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, slotID,
                "W32PORT_ATTR_ST_SERVICEMODE")) {
            return queryLinePortWDMWorkMode(neID, slotID, port);
        }
        if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, slotID,
                "W32PORT_ATTR_ST_SERVICETYPE")) {
            return queryPayloadType(neID, slotID, port);
        }
        return "";
    }

    /**
     * 查询端口的类型<br>
     * port端口的类型：线路侧和客户侧
     *
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param port 端口号
     * @return 彩色光口返回OTN单板模式值，否则返回200
     */
    public static int queryPortType(int neID, int slotID, int port) {
        // Starts at the client-side colour optical port value 7. When the send fails, the reply
        // carries a fault, or an exception is caught, the switch below still maps 7 to
        // BOARD_OTN_MODE, so these cases return 12.
        int portType = CLIENT_SIDE_COLOR_OPTICAL_PORT;
        try {
            List<Operation> operationList = new ArrayList<>();

            Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORT");
            Input input = operation.getInput();

            // The part names here are "slotID" and "portID". Most other commands in this class use
            // "slotid" and "port", so names cannot be copied between commands.
            input.setPartValue("slotID", String.valueOf(slotID));
            input.setPartValue("portID", String.valueOf(port));

            // A clone of the filled template is what gets sent; the reply is later read from the
            // list element, not from the template.
            operationList.add(TENEExplorerBean.cloneOperation(operation));

            int result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;

            if (0 == result) {
                // operation is re-pointed to the sent clone, because the outputs are read from the
                // list element that sendCommand received.
                operation = operationList.get(0);
                Output output = operation.getOutput(0);

                // Only the first output and its first fault are read. A fault code other than "0"
                // leaves portType at 7.
                if (output.getFault(0).getCode().equals("0")) {
                    // A non-numeric portType throws NumberFormatException. The catch below logs it
                    // and portType stays 7.
                    portType = Integer.parseInt(output.getPartValue("portType"));
                }
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("[QueryWDMMode] queryPortType fail!", e);
        }
        // Both colour optical port types (7 on the client side, 8 on the line side) give 12, and
        // any other reported type gives 200. Example: a reply portType of 8 returns 12, and a
        // reply of 3 returns 200.
        switch (portType) {
            case LINE_SIDE_COLOR_OPTICAL_PORT:
            case CLIENT_SIDE_COLOR_OPTICAL_PORT:
                portType = BOARD_OTN_MODE;
                break;
            default:
                portType = 200;
        }
        return portType;
    }

    /**
     * 获取路径类型，然后以此来判断是OTN模式还是SDH模式
     *
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param port 端口号
     * @return 返回波分模式
     */
    private static String queryPayloadType(int neID, int slotID, int port) {
        // Holds only the most recently mapped value; the final decision is made from
        // serviceTypeList.
        String payloadType = "";
        try {
            // The slot, port and path parts are set one by one through getPart. Path starts at
            // "0".
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PAYLOADTYPE");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));

            part = input.getPart("port");
            part.setValue(String.valueOf(port));

            part = input.getPart("path");
            part.setValue("0");

            // The NE type and board type come from cached lists rather than from the device, and
            // they only decide which path number is sent.
            int neType = TENEListMgr.getInstance().getNE(neID).getNEType();
            int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);

            // 特定网元类型下的这些单板查询路径1
            if ((67 == neType) && ((bdtype == 1613)
                    || (bdtype == 1309) || (bdtype == 1310)
                    || (bdtype == 2556) || (bdtype == 3023))) {
                // At this point part still refers to the "path" part set just above, which is why
                // this single setValue changes the path. If the steps above were reordered, it
                // would change a different part.
                part.setValue("1");
            }

            List<Operation> operationList = new ArrayList<>();
            operationList.add(oper);
            // This command is sent without cloning, so the reply is read back from the same object
            // that was filled.
            int resualt = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;
            if (resualt != 0) {
                // A failed send gives WDM_NONE here, not the empty string that QueryBoardWorkMode
                // returns when no attribute is supported.
                return WDM_NONEMode;
            }
            List<String> serviceTypeList = new ArrayList<>();
            Operation operation = operationList.get(0);
            Output[] outputArr = operation.getOutput();
            // Every output is scanned, not only the first. Each W32PORT_ATTR_ST_SERVICETYPE part
            // that has a value adds one mapped mode to the list, and parts with a null value are
            // skipped.
            for (int j = 0; j < outputArr.length; j++) {
                Output output = outputArr[j];
                Part[] parts = output.getPart();
                String name = "";
                for (Part partNode : parts) {
                    part = partNode;
                    name = part.getName();
                    if (name.equalsIgnoreCase("W32PORT_ATTR_ST_SERVICETYPE")) {
                        if (part.getValue() != null) {
                            // A non-numeric value throws here. The catch then leads to WDM_NONE,
                            // and any modes already collected are dropped.
                            payloadType = getPayloadType(Integer.parseInt(part.getValue()));
                            serviceTypeList.add(payloadType);
                        }
                    }
                }
            }

            // OTN has priority over SDH, and SDH over NONE. Example: outputs with 0x0211 (ODU1)
            // and 0x0301 (STM1) map to WDM_OTN and WDM_SDH, so WDM_OTN is returned. A single
            // 0x0601 (FICON) output gives WDM_NONE, and a reply with no matching part also gives
            // WDM_NONE.
            if (serviceTypeList.contains(WDM_OTNMode)) {
                return WDM_OTNMode;
            } else if (serviceTypeList.contains(WDM_SDHMode)) {
                return WDM_SDHMode;
            } else {
                return WDM_NONEMode;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse Qx description file fail!", e);
        }
        return WDM_NONEMode;
    }

    /**
     * 根据获取的PayLoadType值转换出波分模式
     *
     * @param payloadValue PayLoadType值
     * @return 波分模式的字符串值
     */
    public static String getPayloadType(int payloadValue) {
        String payloadType = "";
        // OTU and ODU codes (0x0201 to 0x0206, 0x0209, and 0x0211 to 0x0214) give WDM_OTN. The
        // value 0 and the FICON, FICON Express, DVB_ASI, ESCON and GPON codes give WDM_NONE. Every
        // other value, including codes with no constant here, falls to the default WDM_SDH.
        // Example: 0x0101 (GE), 0x0802 (DVB_SDI), 0x0A01 (FDDI) and 0xFFFF (ANY) all return
        // WDM_SDH.
        switch (payloadValue) {
            case PAYLOADTYPE_NONE:
                payloadType = WDM_NONEMode;
                break;
            case PAYLOADTYPE_OTU1:
                payloadType = WDM_OTNMode;
                break;
            case PAYLOADTYPE_OTU2:
                payloadType = WDM_OTNMode;
                break;
            case PAYLOADTYPE_OTU3:
                payloadType = WDM_OTNMode;
                break;
            case PAYLOADTYPE_OTU3E:
                payloadType = WDM_OTNMode;
                break;
            case PAYLOADTYPE_OTU2V:
                payloadType = WDM_OTNMode;
                break;
            case PAYLOADTYPE_OTU5G:
                payloadType = WDM_OTNMode;
                break;
            case PAYLOADTYPE_OTU4:
                payloadType = WDM_OTNMode;
                break;
            case PAYLOADTYPE_ODU1:
                payloadType = WDM_OTNMode;
                break;
            case PAYLOADTYPE_ODU2:
                payloadType = WDM_OTNMode;
                break;
            case PAYLOADTYPE_ODU3:
                payloadType = WDM_OTNMode;
                break;
            case PAYLOADTYPE_ODU5G:
                payloadType = WDM_OTNMode;
                break;
            case PAYLOADTYPE_FICON:
                payloadType = WDM_NONEMode;
                break;
            case PAYLOADTYPE_FICON_E:
                payloadType = WDM_NONEMode;
                break;
            case PAYLOADTYPE_DVB_ASI:
                payloadType = WDM_NONEMode;
                break;
            case PAYLOADTYPE_ESCON:
                payloadType = WDM_NONEMode;
                break;
            case PAYLOADTYPE_GPON:
                payloadType = WDM_NONEMode;
                break;
            default:
                payloadType = WDM_SDHMode;
                break;
        }
        return payloadType;
    }

    /**
     * 根据线路板卡的端口工作模式来判断是OTN模式还是SDH模式<br>
     *
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param port 端口号
     * @return 波分模式
     */
    private static String queryLinePortWDMWorkMode(int neID, int slotID, int port) {
        // Starts at the SDH raw value 2. A failed send or a caught exception therefore yields
        // WDM_SDH and never WDM_NONE.
        int value = OTN_Board_InSDHMode;
        try {
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_WDMMODE");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("port");
            part.setValue(String.valueOf(port));
            List<Operation> operationList = new ArrayList<>();
            operationList.add(oper);
            int resualt = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;
            if (resualt == 0) {
                Operation operation = operationList.get(0);
                // Only the first output is read. If several of its parts are named
                // W32PORT_ATTR_ST_SERVICEMODE, the last one wins.
                Output output = operation.getOutput(0);
                Part[] parts = output.getPart();
                String name = "";
                for (Part partNode : parts) {
                    part = partNode;
                    name = part.getName();
                    if (name.equalsIgnoreCase("W32PORT_ATTR_ST_SERVICEMODE")) {
                        // A non-numeric value throws into the catch, leaving value as it was
                        // before this part.
                        value = Integer.parseInt(part.getValue());
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse Qx description file fail!", e);
        }
        // The switch folds the raw value into CLIENT_MODE or OTN_MODE. Only 1 becomes OTN_MODE and
        // gives WDM_OTN; 2 and every other value become CLIENT_MODE and give WDM_SDH. Example: raw
        // 1 gives WDM_OTN, and raw 5 gives WDM_SDH.
        switch (value) {
            case OTN_Board_InOTNMode:
                value = OTN_MODE;
                break;
            case OTN_Board_InSDHMode:
                value = CLIENT_MODE;
                break;
            default:
                value = CLIENT_MODE;
                break;
        }
        return value == OTN_MODE ? WDM_OTNMode : WDM_SDHMode;
    }

    /**
     * 根据客户侧类型来判断是OTN模式还是SDH模式<br>
     * 只读取查询结果的第一个输出
     *
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param port 端口号
     * @return 波分模式
     */
    private static String queryClientServiceMode(int neID, int slotID, int port) {
        // Starts at 0 (CLIENT_MODE), so a failed send or a caught exception yields WDM_SDH.
        int value = 0;
        try {
            // The command sent is NSCMD_CFG_GET_CLIENTPLTYPE, but the part read from its reply is
            // W32PORT_ATTR_CLIENTSERVICEMODE.
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_CLIENTPLTYPE");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("port");
            part.setValue(String.valueOf(port));

            List<Operation> operationList = new ArrayList<>();
            operationList.add(oper);
            int resualt = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;
            if (resualt == 0) {
                Operation operation = operationList.get(0);
                Output output = operation.getOutput(0);
                Part[] parts = output.getPart();
                String name = "";
                for (Part partNode : parts) {
                    part = partNode;
                    name = part.getName();
                    if (name.equalsIgnoreCase("W32PORT_ATTR_CLIENTSERVICEMODE")) {
                        // The last matching part wins. A non-numeric value throws and leaves value
                        // as it was.
                        value = Integer.parseInt(part.getValue());
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse Qx description file fail!", e);
        }
        // Raw 1 gives WDM_OTN, and 0 or any other value gives WDM_SDH. Here the raw values are
        // compared with CLIENT_MODE and OTN_MODE directly, unlike the line-side method, where the
        // raw codes are 1 and 2.
        switch (value) {
            case CLIENT_MODE:
                value = CLIENT_MODE;
                break;
            case OTN_MODE:
                value = OTN_MODE;
                break;
            default:
                value = CLIENT_MODE;
                break;
        }
        return value == OTN_MODE ? WDM_OTNMode : WDM_SDHMode;
    }

    /**
     * 根据客户侧端口的类型来判断是OTN模式还是SDH模式<br>
     * 只读取查询结果的第一个输出
     *
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param port 端口号
     * @return 波分模式
     */
    private static String queryPortServiceMode(int neID, int slotID, int port) {
        // Follows the same flow as queryClientServiceMode, but with the port service mode command
        // and the W32PORT_ATTR_PORTSVCMODE part. A failed query leaves 0 and yields WDM_SDH.
        int value = 0;
        try {
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORTSERVICEMODE");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("port");
            part.setValue(String.valueOf(port));

            List<Operation> operationList = new ArrayList<>();
            operationList.add(oper);
            int resualt = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;
            if (resualt == 0) {
                Operation operation = operationList.get(0);
                Output output = operation.getOutput(0);
                Part[] parts = output.getPart();
                String name = "";
                for (Part partNode : parts) {
                    part = partNode;
                    name = part.getName();
                    if (name.equalsIgnoreCase("W32PORT_ATTR_PORTSVCMODE")) {
                        value = Integer.parseInt(part.getValue());
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse Qx description file fail!", e);
        }
        // Example: raw 1 gives WDM_OTN, and raw 0 or 3 gives WDM_SDH. getPayloadMode reads the
        // same attribute but returns the raw per-port strings without this folding.
        switch (value) {
            case CLIENT_MODE:
                value = CLIENT_MODE;
                break;
            case OTN_MODE:
                value = OTN_MODE;
                break;
            default:
                value = CLIENT_MODE;
                break;
        }
        return value == OTN_MODE ? WDM_OTNMode : WDM_SDHMode;
    }

    /**
     * 通过组包查询单板工作模式
     *
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @return 组包返回结果
     */
    public static Result<Integer> queryBoardModeCmd(int neID, int slotID) {
        // Starts from Result.SUCESS(). Every later path either stores the sub-board type or
        // overwrites the error code, so callers check both the error code and the result object.
        Result<Integer> iret = Result.SUCESS();
        try {
            List<Operation> operationList = new ArrayList<>();

            Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SUBBDTYPE");
            // When the factory has no such command for this NE, Result.FAILED() is returned and
            // nothing is sent.
            if (null == operation) {
                return Result.FAILED();
            }
            Input input = operation.getInput();
            input.setPartValue("slotid", String.valueOf(slotID));

            // The clone is what gets sent, so the reply is read from operationList.get(0) below.
            operationList.add(TENEExplorerBean.cloneOperation(operation));

            int result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;

            if (0 == result) {
                operation = operationList.get(0);

                Output output = operation.getOutput(0);

                // Success needs fault code "0" plus a non-null W32BD_ATTR_SUBBDTYPE part and a
                // non-null value.
                if (output.getFault(0).getCode().equals("0") && (null != output.getPart("W32BD_ATTR_SUBBDTYPE"))
                        && (null != output.getPartValue("W32BD_ATTR_SUBBDTYPE"))) {
                    iret.setResultObj(Integer.parseInt(output.getPartValue("W32BD_ATTR_SUBBDTYPE")));
                    return iret;
                } else {
                    // If the fault code is "0" but the part is missing, this stores error code 0
                    // with no result object, and queryBoardMode(int, int) treats that as a
                    // failure. A non-numeric fault code throws into the catch.
                    iret.setErrcode(Integer.parseInt(output.getFault(0).getCode()));
                    return iret;
                }
            } else {
                // On a transport-level failure, the sendCommand return code becomes the error code
                // and no device fault is read.
                iret.setErrcode(result);
                return iret;
            }

        } catch (Exception e) {
            // Any exception, including a failed number parse, is reported as error code 2.
            iret.setErrcode(2);
            TELogFactory.getNormalLogger().error("[QueryBoardMode] queryBoardMode fail!", e);
        }
        return iret;
    }

    /**
     * 获取单板子类型
     *
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @return 单板工作模式
     */
    public static String queryBoardMode(int neID, int slotID) {
        // -1 marks failure. queryBoardMode(int) has no case for -1 and returns "-1". Example:
        // sub-board type 0x00A3 (163) returns "ALONE_MODE", 5 returns "5", and a failed query
        // returns "-1".
        int boardMode = -1;
        Result<Integer> ret = queryBoardModeCmd(neID, slotID);
        if ((ret.getErrcode() == 0) && (ret.getResultObj() != null)) {
            boardMode = ret.getResultObj().intValue();
        }
        return QueryWDMMode.queryBoardMode(boardMode);
    }

    /**
     * QueryBoardMode,建议使用该函数执行查询，减少查询命令，提升查询速度
     *
     * @param neID 网元ID
     * @param slotIDList 槽位列表
     * @param hostVersion 网元版本号
     * @return 单板工作模式MAP
     */
    public static IntObjectHashMap<Integer> queryBoardMode(int neID, IntArrayList slotIDList, String hostVersion) {
        // Map from slot ID to raw sub-board type. Slots whose replies fail are left out, so
        // callers treat a missing key as unknown.
        IntObjectHashMap<Integer> boardModeMap = new IntObjectHashMap<>();
        if (null == slotIDList) {
            return boardModeMap;
        }
        try {
            List<Operation> operationList;

            // The template is fetched for the given host version. If none exists, no operations
            // are built and an empty list is still passed to sendCommand.
            Operation operation = TECreateObjectFactory.getOperationWithVer(neID, "NSCMD_CFG_GET_SUBBDTYPE",
                    hostVersion);

            int slotID = -1;
            Operation tmpOper = null;
            int boardMode = -1;
            int slotIDListSize = slotIDList.size();
            operationList = new ArrayList<>(slotIDListSize);
            for (int i = 0; i < slotIDListSize; i++) {
                slotID = slotIDList.get(i);
                if (null != operation) {
                    // Each slot gets its own clone, and the slot ID is set on that clone's input.
                    // The requests therefore differ and all travel in one sendCommand call.
                    tmpOper = (Operation) operation.clone();
                    tmpOper.getInput().setPartValue("slotid", String.valueOf(slotID));
                    operationList.add(tmpOper);
                }
            }
            // A non-zero return code drops every slot, and the map stays empty.
            int result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;

            if (0 == result) {
                int len = operationList.size();
                for (int i = 0; i < len; i++) {
                    operation = operationList.get(i);

                    Output output = operation.getOutput(0);

                    if (output.getFault(0).getCode().equals("0")) {
                        // The key is the slotid echoed in the reply, not the list position, and a
                        // repeated slot ID overwrites the earlier entry. A non-numeric value
                        // throws and ends the loop, keeping the entries already added.
                        slotID = Integer.parseInt(output.getPartValue("slotid"));
                        boardMode = Integer.parseInt(output.getPartValue("W32BD_ATTR_SUBBDTYPE"));
                        boardModeMap.put(slotID, boardMode);
                    }
                }
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("[QueryBoardMode] queryBoardMode fail!", e);
        }
        return boardModeMap;
    }

    /**
     * QueryBoardMode,建议使用该函数执行查询，减少查询命令，提升查询速度(封装底层方法调用)
     *
     * @param neID 网元ID
     * @param slotIDList 槽位列表
     * @param hostVersion 网元版本
     * @param errInfoList 错误信息列表
     * @return 单板工作模式MAP
     */
    public static IntObjectHashMap<Integer> queryBoardMode(int neID, IntArrayList slotIDList, String hostVersion,
            List<ErrInfo> errInfoList) {
        // Runs the same batch query as the three-argument overload, but records failures in
        // errInfoList. That list must be non-null whenever an error is recorded.
        IntObjectHashMap<Integer> boardModeMap = new IntObjectHashMap<>();

        if (null == slotIDList) {
            return boardModeMap;
        }

        try {
            List<Operation> operationList;

            Operation operation = TECreateObjectFactory.getOperationWithVer(neID, "NSCMD_CFG_GET_SUBBDTYPE",
                    hostVersion);

            int slotID = -1;
            Operation tmpOper = null;
            int boardMode = -1;
            int slotIDListSize = slotIDList.size();
            operationList = new ArrayList<>(slotIDListSize);
            for (int i = 0; i < slotIDListSize; i++) {
                slotID = slotIDList.get(i);
                if (null != operation) {
                    tmpOper = (Operation) operation.clone();
                    tmpOper.getInput().setPartValue("slotid", String.valueOf(slotID));
                    operationList.add(tmpOper);
                }
            }
            ErrInfo errInfo = null;

            // The slot clones are built exactly as in the other overload before this single send.
            int result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;

            if (0 == result) {
                int errorCode = -1;
                int shelfID = -1;
                int relativeSlotID = -1;

                int len = operationList.size();
                for (int i = 0; i < len; i++) {
                    operation = operationList.get(i);

                    Output output = operation.getOutput(0);

                    // Unlike the other overload, the fault code is parsed as a number. A
                    // non-numeric code throws into the catch, which adds one NE-level error with
                    // code 1090646019.
                    errorCode = Integer.parseInt(output.getFault(0).getCode());
                    if (0 == errorCode) {
                        // A successful reply without a numeric slotid is skipped and creates no
                        // error entry.
                        if (TEStringUtils.isNumber(output.getPartValue("slotid"))) {
                            slotID = Integer.parseInt(output.getPartValue("slotid"));
                            boardMode = Integer.parseInt(output.getPartValue("W32BD_ATTR_SUBBDTYPE"));
                            boardModeMap.put(slotID, boardMode);
                        }
                    } else {
                        // For a failed slot, the slot ID is taken from the request's input. It is
                        // split into a relative shelf ID and a small slot number, so the error
                        // object is {neID, shelfID, relativeSlotID}.
                        if (TEStringUtils.isNumber(operation.getInput().getPartValue("slotid"))) {
                            slotID = Integer.parseInt(operation.getInput().getPartValue("slotid"));
                            errInfo = new TEErrInfo();
                            shelfID = TEBoardUtil.getRelativeShelfID(slotID);
                            relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
                            errInfo.setObjID(new int[] { neID, shelfID, relativeSlotID });
                            errInfo.setErrorCode(errorCode);
                            errInfoList.add(errInfo);
                        }
                    }
                }
            } else {
                // A non-zero send result gives one error for the whole NE, with object {neID} and
                // the transport return code, and no per-slot entries.
                errInfo = new TEErrInfo();
                errInfo.setObjID(new int[] { neID });
                errInfo.setErrorCode(result);
                errInfoList.add(errInfo);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("[QueryBoardMode] queryBoardMode fail!", e);
            // Errors already added for earlier slots stay in the list, and this NE-level entry is
            // appended after them. The map keeps any slots parsed before the exception.
            ErrInfo errInfo = new TEErrInfo();
            errInfo.setObjID(new int[] { neID });
            errInfo.setErrorCode(1090646019);
            errInfoList.add(errInfo);
        }

        return boardModeMap;
    }

    /**
     * 根据查询到的单板模式值，转换为查询字符串
     *
     * @param boardMode 模式值
     * @return 单板工作模式
     */
    public static String queryBoardMode(int boardMode) {
        // Each known sub-board type code maps to its name, and convertBoardMode is the inverse.
        // Example: 0x00A2 (162) gives "CONNECT_MODE", 12 gives "OTN_MODE", 1 gives
        // "NONEODU0_MODE", and 99 gives "99".
        switch (boardMode) {
            case BOARD_NONEODU0_MODE:
                return NONEODU0_MODE;
            case BOARD_ODU0_MODE:
                return ODU0_MODE;
            case BOARD_AP8_MODE:
                return AP8_MODE;
            case BOARD_2LQM_MODE:
                return LQM2_MODE;
            case BOARD_OES_MODE:
                return OES_MODE;
            case BOARD_NORMAL_MODE:
                return NORMAL_MODE;
            case BOARD_OADM_MODE:
                return OADM_MODE;
            case BOARD_DAITONG_MODE:
                return DAITONG_MODE;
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
            case BOARD_OTN_MODE:
                return OTN_MODE_12;
            case BOARD_10GE_MODE:
                return IP_10GE_MODE_13;
            case BOARD_ALONE_MODE:
                return ALONE_MODE;
            case BOARD_CONNECT_MODE:
                return CONNECT_MODE;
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
                break;
        }
        // The fallback keeps the number as decimal text, so convertBoardMode can turn it back into
        // the same int.
        return String.valueOf(boardMode);
    }

    /**
     * 获取端口业务模式,返回被查询板各端口的payLoadMode信息, 形如<port, payLoadMode>
     *
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param portList 端口列表
     * @param path 路径
     * @return 端口模式MAP
     */
    public static Map<String, String> getPayloadMode(int neID, int slotID, List<Integer> portList, int path) {
        // Keys are the port strings echoed in each reply. Values are the raw
        // W32PORT_ATTR_PORTSVCMODE strings, not folded into WDM_OTN or WDM_SDH as
        // queryPortServiceMode does.
        Map<String, String> payLoadModeMap = new HashMap<>();
        try {
            List<Operation> operationList = new ArrayList<>();
            // One template per port is fetched, filled and cloned, so all ports go together in one
            // sendCommand call. A null list or a null element throws, and the catch returns the
            // empty map.
            for (int i = 0; i < portList.size(); i++) {
                int portid = portList.get(i).intValue();
                Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORTSERVICEMODE");
                Input input = operation.getInput();

                input.setPartValue("slotid", String.valueOf(slotID));
                input.setPartValue("port", String.valueOf(portid));
                // Path is sent as given for every port in the list.
                input.setPartValue("path", String.valueOf(path));

                operationList.add(TENEExplorerBean.cloneOperation(operation));
            }

            int result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;

            // A failed send drops all ports, and a port whose reply has a non-zero fault is left
            // out. A repeated port in the replies keeps the last value.
            if (0 == result) {
                for (int i = 0; i < operationList.size(); i++) {
                    Operation operation = operationList.get(i);
                    Output output = operation.getOutput(0);
                    if (output.getFault(0).getCode().equals("0")) {
                        String port = output.getPartValue("port");
                        String payLoadMode = output.getPartValue("W32PORT_ATTR_PORTSVCMODE");
                        payLoadModeMap.put(port, payLoadMode);
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("[getPayloadMode] getPayloadMode fail!", e);
        }
        return payLoadModeMap;
    }

    /**
     * 将单板工作模式的名称转换为常量
     *
     * @param boardMode 单板模式名称字符串
     * @return 转换后的单板常量值
     */
    public static int convertBoardMode(String boardMode) {
        // Numeric text is parsed as it is, so fallback names such as "99" come back as 99. Each of
        // the 22 names that queryBoardMode(int) returns has a branch below, so any result of that
        // method converts back to its code. Example: "OP_RELAY_MODE" gives 0x00AA (170), and
        // "OTN_MODE" gives 12.
        if (TEStringUtils.isNumeric(boardMode)) {
            return Integer.parseInt(boardMode);
        }
        // Names must match the strings queryBoardMode returns. Unknown names and null give -1.
        return "ALONE_MODE".equals(boardMode) ? BOARD_ALONE_MODE
                : "CONNECT_MODE".equals(boardMode) ? BOARD_CONNECT_MODE
                        : "AP8_MODE".equals(boardMode) ? BOARD_AP8_MODE
                                : "2LQM_MODE".equals(boardMode) ? BOARD_2LQM_MODE
                                        : "NONEODU0_MODE".equals(boardMode) ? BOARD_NONEODU0_MODE
                                                : "ODU0_MODE".equals(boardMode) ? BOARD_ODU0_MODE
                                                        : "NORMAL_MODE".equals(boardMode) ? BOARD_NORMAL_MODE
                                                                : "OES_MODE".equals(boardMode) ? BOARD_OES_MODE
                                                                        : "OADM_MODE".equals(boardMode) ? BOARD_OADM_MODE
                                                                                : "DAITONG_MODE".equals(boardMode)
                                                                                        ? BOARD_DAITONG_MODE
                                                                                        : "ODU1CONV_MODE"
                                                                                                .equals(boardMode)
                                                                                        ? BOARD_ODU1CONV_MODE
                                                                                        : "ODU1UNCONV_MODE"
                                                                                                .equals(boardMode)
                                                                                        ? BOARD_ODU1UNCONV_MODE
                                                                                        : "ONEANY2ODU2_MODE"
                                                                                                .equals(boardMode)
                                                                                        ? BOARD_ONEANY2ODU2_MODE
                                                                                        : "TWOANY2ODU2_MODE"
                                                                                                .equals(boardMode)
                                                                                        ? BOARD_TWOANY2ODU2_MODE
                                                                                        : "ODU0ODU1_MODE"
                                                                                                .equals(boardMode)
                                                                                        ? BOARD_ODU0_ODU1_MODE
                                                                                        : "LINE_MODE"
                                                                                                .equals(boardMode)
                                                                                        ? BOARD_LINE_MODE
                                                                                        : "RELAY_MODE"
                                                                                                .equals(boardMode)
                                                                                        ? BOARD_RELAY_MODE
                                                                                        : "OP_RELAY_MODE"
                                                                                                .equals(boardMode)
                                                                                        ? OPTICAL_RELAY_MODE
                                                                                        : "OTN_MODE".equals(boardMode) ? BOARD_OTN_MODE
                                                                                        : "10GE_MODE".equals(boardMode) ? BOARD_10GE_MODE
                                                                                        : "SERVICE_MODE".equals(boardMode) ? BOARD_SERVICE_MODE
                                                                                        : "HUB_MODE".equals(boardMode) ? BOARD_HUB_MODE
                                                                                        : -1;
    }

    /**
     * 查询单板各端口的工作模式
     *
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @return 端口模式MAP
     */
    public static HashMap<Integer, Integer> queryPortMode(int neid, int slotid) {
        // Map from port ID to port work mode for every port that the slot reports.
        HashMap<Integer, Integer> portModeMap = new HashMap<>();
        try {
            List<Operation> operationList = new ArrayList<>();
            // One command is sent for the whole slot with only slotID set, and each output of the
            // reply is read. A missing template returns the empty map after logging.
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORTMODE");
            if (null == operation) {
                TELogFactory.getNormalLogger().error("Query Port Mode Fail!");
                return portModeMap;
            }
            Input input = operation.getInput();
            input.setPartValue("slotID", String.valueOf(slotid));

            // The clone is sent, and operation is re-pointed to it before the outputs are read.
            operationList.add(TENEExplorerBean.cloneOperation(operation));

            int result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
            if (0 == result) {
                operation = operationList.get(0);
                int size = operation.getOutputCount();
                for (int i = 0; i < size; i++) {
                    Output output = operation.getOutput(i);
                    // Outputs with a non-zero fault, or with a non-numeric port or work mode, are
                    // skipped. A later output with the same port replaces the earlier value.
                    if (output.getFault(0).getCode().equals("0")) {
                        if (TEStringUtils.isNumber(output.getPartValue("port"))
                                && TEStringUtils.isNumber(output.getPartValue("portworkmodel"))) {
                            int portIDKey = Integer.parseInt(output.getPartValue("port"));
                            Integer portModeValue = Integer.valueOf(output.getPartValue("portworkmodel"));
                            portModeMap.put(portIDKey, portModeValue);
                        }
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("[QueryWDMMode] queryPortMode fail!", e);
        }
        // An empty map is logged as a failure, whether the send failed, every output was skipped
        // or an exception was caught.
        if (portModeMap.size() == 0) {
            TELogFactory.getNormalLogger().error("Query Port Mode Fail!");
        }
        return portModeMap;
    }

    /**
     * 查询单个端口的工作模式
     *
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @param portid 端口号
     * @return 端口模式，失败返回-1
     */
    public static Integer queryPortMode(int neid, int slotid, int portid) {
        HashMap<?, ?> portModeMap = new HashMap<>();
        try {
            List<Operation> operationList = new ArrayList<>();
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORTMODE");
            Input input = operation.getInput();
            input.setPartValue("slotID", String.valueOf(slotid));
            // Unlike the slot-wide overload, the port part is also set here. The work mode is then
            // taken from the first output with fault "0", and later outputs are not read.
            input.setPartValue("port", String.valueOf(portid));

            operationList.add(TENEExplorerBean.cloneOperation(operation));

            int result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
            if (0 == result) {
                operation = operationList.get(0);
                int size = operation.getOutputCount();
                for (int i = 0; i < size; i++) {
                    Output output = operation.getOutput(i);
                    if (output.getFault(0).getCode().equals("0")) {
                        // A non-numeric work mode throws NumberFormatException, and the catch
                        // turns it into -1.
                        return Integer.valueOf(output.getPartValue("portworkmodel"));
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("[QueryWDMMode] queryPortMode fail!", e);
        }

        if (portModeMap.size() == 0) {
            TELogFactory.getNormalLogger().error("Query Port Mode Fail!");
        }
        // -1 covers a failed send, no output with fault "0", and any caught exception, including
        // the NullPointerException from a missing template.
        return -1;
    }

    /**
     * 查询单板支持速率模式的端口的速率模式
     *
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @return 端口速率模式MAP
     */
    public static HashMap<Integer, Integer> querySpeedMode(int neid, int slotid) {
        // Map from port ID to OTN speed mode for the ports that the cached configuration lists as
        // supporting W32PORT_ATTR_OTN_SPEEDMODE on this board type.
        HashMap<Integer, Integer> speedModeMap = new HashMap<>();
        try {
            List<Operation> operationList = new ArrayList<>();
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_OXUCNSPEEDMODE_EX");
            if (operation == null) {
                TELogFactory.getNormalLogger().error("Query Speed Mode Fail!");
                return speedModeMap;
            }
            // The port list comes from cached configuration rather than from the device. If no
            // port is listed, the method returns the empty map early, without the "Speed Mode is
            // Null!" log.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            List<Integer> portList = TEGenCfgDataMgr.getInstance().getAttrSupportCPPortID(neid,
                    "W32PORT_ATTR_OTN_SPEEDMODE", boardType);

            if (portList == null || portList.isEmpty()) {
                return speedModeMap;
            }

            // 下发端口路径信息
            for (Integer integer : portList) {
                // The shared template's input is rewritten for each port, with path fixed at "1",
                // before it is cloned, so the clone must be taken after the values are set. Adding
                // operation itself would put one object, holding only the last port, at every list
                // position.
                Input input = operation.getInput();
                input.setPartValue("slotid", String.valueOf(slotid));
                input.setPartValue("port", String.valueOf(integer));
                input.setPartValue("path", "1");
                operationList.add((Operation) operation.clone());
            }

            int resultCode = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
            if (resultCode == 0) {
                // Every output of every operation is read. An entry needs fault "0" plus a numeric
                // port and speed mode, and a repeated port keeps the last value.
                for (Operation currentOperation : operationList) {
                    int count = currentOperation.getOutputCount();
                    for (int j = 0; j < count; j++) {
                        Output output = currentOperation.getOutput(j);
                        if (output.getFault(0).getCode().equals(String.valueOf(0))) {
                            String portID = output.getPartValue("port");
                            String speedMode = output.getPartValue("W32PORT_ATTR_OTN_SPEEDMODE");
                            if (TEStringUtils.isNumber(portID) && TEStringUtils.isNumber(speedMode)) {
                                speedModeMap.put(Integer.valueOf(portID), Integer.valueOf(speedMode));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("[QueryWDMMode] querySpeedMode fail!", e);
        }

        if (speedModeMap.isEmpty()) {
            TELogFactory.getNormalLogger().error("Speed Mode is Null!");
        }

        return speedModeMap;
    }

    /**
     * 查询单个端口的速率模式
     *
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @param portid 端口值
     * @return 端口速率模式，失败返回0
     */
    public static int querySpeedMode(int neid, int slotid, int portid) {
        // 0 is returned when the template is missing, the send fails, no output has fault "0" with
        // a numeric speed mode, or an exception is caught.
        int speedMode = 0;
        try {
            List<Operation> operationList = new ArrayList<>();
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_OXUCNSPEEDMODE_EX");
            if (operation == null) {
                TELogFactory.getNormalLogger().error("Query Speed Mode Fail!");
                return speedMode;
            }
            // Unlike the map overload, no path part is set, and the template itself is sent
            // without cloning.
            Input input = operation.getInput();
            input.setPartValue("slotid", String.valueOf(slotid));
            input.setPartValue("port", String.valueOf(portid));

            operationList.add(operation);

            int resultCode = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
            if (resultCode == 0) {
                int size = operationList.size();
                for (int i = 0; i < size; i++) {
                    Operation currentOperation = operationList.get(i);
                    int count = currentOperation.getOutputCount();
                    for (int j = 0; j < count; j++) {
                        Output output = currentOperation.getOutput(j);
                        // Returns from the first output that has fault "0" and a numeric speed
                        // mode. Outputs that fail either test are skipped, and the search goes on
                        // through the rest.
                        if (output.getFault(0).getCode().equals(String.valueOf(0))) {
                            if (TEStringUtils
                                    .isNumber(output.getPartValue("W32PORT_ATTR_OTN_SPEEDMODE"))) {
                                return Integer
                                        .parseInt(output.getPartValue("W32PORT_ATTR_OTN_SPEEDMODE"));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("[QueryWDMMode] querySpeedMode fail!", e);
        }
        return speedMode;
    }

    /**
     * 查询端口的绑定关系
     *
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @return 绑定端口列表
     */
    public static List<Integer> queryBindPortMode(int neid, int slotid) {
        // Collects the lpPort value of each reply output in reply order, and duplicates are kept.
        List<Integer> bindPortList = new ArrayList<>();
        try {
            List<Operation> operationList;
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BIND_PORT");
            if (null == operation) {
                LOGGER.error("Query Port Mode Fail! qx not configuration");
                return bindPortList;
            }
            Input input = operation.getInput();
            input.setPartValue("slotid", String.valueOf(slotid));

            operationList = new ArrayList<>();
            // The clone is sent, and the reply is read after operation is re-pointed to the list
            // element.
            operationList.add((Operation) operation.clone());

            int result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
            if (0 == result) {
                operation = operationList.get(0);
                int size = operation.getOutputCount();
                for (int i = 0; i < size; i++) {
                    Output output = operation.getOutput(i);
                    // Fault codes are not checked here. Any output whose lpPort is numeric is
                    // added, and the others are skipped.
                    if (TEStringUtils.isNumber(output.getPartValue("lpPort"))) {
                        bindPortList.add(Integer.valueOf(output.getPartValue("lpPort")));

                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error("[QueryWDMMode] queryPortMode fail!", e);
        }
        // An empty list is logged whether it comes from a failed send, a caught exception or
        // outputs without a numeric lpPort.
        if (bindPortList.isEmpty()) {
            LOGGER.error("Query band Port Fail!");
        }
        return bindPortList;
    }

}
