/*
 * Builds and parses FDN strings: comma-separated TYPE=value levels such as NE, FRAME, SLOT, CARD,
 * PORT and function-block levels that identify a device, its boards, ports and paths. The builder
 * methods create an FDNBuilder and append levels from NE downwards. Along the way they look up the
 * shelf, relative slot, board type and port domain through TEBoardUtil, TEConfigurationDataMgr and
 * related managers, and they pack multi-part values with buildFDNValue, which joins the parts with
 * '|'. The reading methods go the other way: FDNParser extracts one level, parseFDNValue and
 * PortFDNValue split its '|' fields, and getResID turns the levels back into a dotted resource ID.
 */
package com.huawei.nglct.util.fdn;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

/**
 * 功能：FDN相关的工具方法
 **/
public final class FDNUtil {

    /**
     * fdn的最大长度
     */
    public static final int MAX_LEN = 255;

    /**
     * 分隔fdn类型与值的等号
     */
    public static final String EQUIVALENCE = "=";

    /**
     * fdn各层次分隔符（非逗号的含义使用的逗号必须转义，使得该符号能标识fdn层次）
     */
    public static final String SEPARATOR = ",";

    /**
     * 分隔fdn多值的或符（非或符的含义使用的或符必须转义，使得该符号能标识fdn多值分隔）
     */
    public static final String MULTI_VALUE_SEPARATOR = "|";

    /**
     * 判断一个字符串的字符是否是合法的FDN字符
     */
    public static final String LEGAL_FDN_CHARACTER = "[\\x20-\\x7f]*";

    /**
     * 判断一个字符串的字符是否是合法的FDN类型的字符
     */
    public static final String LEGAL_TYPE_CHARACTER = "[\\w\\-]*";

    /**
     * 判断一个字符串的字符是否是合法的FDN值的字符
     */
    public static final String LEGAL_VALUE_CHARACTER = LEGAL_FDN_CHARACTER;

    /**
     * 判断一个字符串中存在需要转义的特殊字符。
     */
    public static final String TRANSFER_CHARACTER = ".*[" + SEPARATOR + EQUIVALENCE + "\\\\" + MULTI_VALUE_SEPARATOR + "].*";

    /**
     * 判断一个字符串中存在已转义的特殊字符。
     */
    public static final String UNDO_TRANSFER_CHARACTER = ".*[\\\\c\\\\e\\\\\\|].*";

    /**
     * 虚拟端口编码类型
     */
    private static final int VirtualPortTYPE = 65571;

    /**
     * 支持MOC的功能块类型列表
     */
    public static final int[] FBTYPE_SUPPORTMOC = {4, 43, 44, 91, 93, 94, 92, 95, 96, 928, 925,
                                                   25, 200, 201, 202, 12, 57, 58, 203, 204, 205, 755, 832, 833,
                                                   834, 829, 831, 823, 825, 820, 822, 826, 828, 810, 812, 804,
                                                   806, 801, 803, 807, 809,
                                                   11, 59, 60, 841, 843, 838, 839, 840, 813, 814, 815, 844, 845, 846,
                                                   816, 817, 818};

    /**
     * Private so the class cannot be instantiated; every member is static and is reached through
     * the class name.
     */
    private FDNUtil() {

    }

    /**
     * 校验输入的FDN是否为合法的
     */
    public static boolean checkFDN(String fdn) {
        // Null or empty input is rejected before any splitting happens.
        if (fdn == null || fdn.isEmpty()) {
            return false;
        }
        // Each comma-separated level must yield exactly two parts when split on '=', a type and a
        // value, and both must pass the non-empty checks below. Any level that fails ends the loop
        // with false at once.
        String[] values = ResourceUtil.fastSplit(fdn, SEPARATOR);
        for (String value : values) {
            String[] content = ResourceUtil.fastSplit(value, EQUIVALENCE);
            if (content.length != 2) {
                return false;
            }
            if (!checkFDNType(content[0]) || !checkFDNValue(content[1])) {
                return false;
            }
        }
        return true;
    }

    /**
     * 校验FDNType部分
     */
    public static boolean checkFDNType(String type) {
        // Accepts any non-null, non-empty string; no character-set rule is applied here.
        return type != null && !type.isEmpty();
    }

    /**
     * 校验FDNValue部分
     */
    public static boolean checkFDNValue(String value) {
        // Same non-null, non-empty test as checkFDNType; buildFDNValue and parseFDNValue rely on
        // it to reject an empty value.
        return value != null && !value.isEmpty();
    }

    /**
     * 获取FDN携带的设备ID
     */
    public static int getDevID(String fdn) {
        // Each of these getters parses the whole FDN anew and reads one level as an int; how a
        // missing level is reported depends on FDNParser.getIntValue.
        return new FDNParser(fdn).getIntValue(FDNTypeEnum.NE);
    }

    /**
     * 获取FDN携带的架位ID
     */
    public static int getFrameID(String fdn) {
        return new FDNParser(fdn).getIntValue(FDNTypeEnum.FRAME);
    }

    /**
     * 获取FDN携带的板位ID
     */
    public static int getSlotID(String fdn) {
        return new FDNParser(fdn).getIntValue(FDNTypeEnum.SLOT);
    }

    /**
     * 获取FDN携带的子卡ID
     */
    public static int getSubSlotID(String fdn) {
        return new FDNParser(fdn).getIntValue(FDNTypeEnum.SUB_SLOT);
    }

    /**
     * 获取FDN携带的端口ID
     */
    public static int getPortID(String fdn) {
        // A port may sit under PORT or, as getFdnStrSupportVPort and the MS-OTN branch of
        // getFdnStr write it, under LOGICAL_PORT. If neither level is present, fdnValue stays null
        // and the PortFDNValue constructor throws IllegalArgumentException through parseFDNValue.
        String fdnValue = new FDNParser(fdn).getValue(FDNTypeEnum.PORT);
        if(null == fdnValue){
            fdnValue = new FDNParser(fdn).getValue(FDNTypeEnum.LOGICAL_PORT);
        }
        // The port number is the third '|' field, so the value '3||12|' gives 12.
        return new PortFDNValue(fdnValue).getPortID();
    }

    /**
     * 获取设备、架、板、子卡，端口资源的fdn
     *
     * @param resID 架、板、子卡板，端口资源的id
     * @return 对应资源对应的fdn
     */
    public static String getFDN(String resID) {
        FDNBuilder builder = new FDNBuilder();
        // The layer count minus one picks the deepest level to write. Layer 0 appends only NE, and
        // layer 4 appends every level down to PORT. A count outside 1 to 5 matches no case, so the
        // builder stays empty.
        int layer = ResourceUtil.getResLayerCount(resID) - 1;
        // 由最深层次开始依次追加，各分支有意贯穿执行
        switch (layer) {
            case 4:
                // A port-level resource writes only its port number, as '||12|', followed by a
                // SUB_CARD level fixed at -1.
                builder.append(FDNTypeEnum.PORT, PortFDNValue.buildFDNValue(ResourceUtil.getPortID(resID)));
                builder.append(FDNTypeEnum.SUB_CARD, -1);
            case 3:
                builder.append(FDNTypeEnum.SUB_SLOT, ResourceUtil.getSubslotID(resID));
                // A CARD level fixed at -1 follows every sub-slot, so layers 3 and 4 both include
                // it.
                builder.append(FDNTypeEnum.CARD, -1);
            case 2:
                builder.append(FDNTypeEnum.SLOT, ResourceUtil.getBoardID(resID));
            case 1:
                builder.append(FDNTypeEnum.FRAME, ResourceUtil.getFrameID(resID));
            case 0:
                builder.append(FDNTypeEnum.NE, ResourceUtil.getDevID(resID));
                break;
            default:
                break;
        }
        return builder.getValue();
    }

    /**
     * 根据fdn获取终端上对应设备、架、板、子卡，端口资源的ID
     *
     * @param fdn 资源对应的fdn
     * @return 对应资源对应的resID
     */
    public static String getResID(String fdn) {
        // Convenience overload that parses the string once and hands the parser to the method
        // below.
        FDNParser parser = new FDNParser(fdn);
        return getResID(parser);
    }

    /**
     * 根据fdn获取终端上对应设备、架、板、子卡，端口资源的ID
     *
     * @param parser fdn解析器
     * @return 对应资源对应的resID
     */
    public static String getResID(FDNParser parser) {
        // An OS level takes precedence over everything and is returned verbatim, followed by a ONE
        // level. Only when both are absent is a dotted ID assembled from NE, FRAME, SLOT, SUB_SLOT
        // and PORT.
        if (parser.containsType(FDNTypeEnum.OS)) {
            return parser.getValue(FDNTypeEnum.OS);
        }

        String elementID = parser.getValue(FDNTypeEnum.ONE);
        if (elementID != null) {
            return elementID;
        }
        StringBuilder sb = new StringBuilder();
        // 设备ID
        String devID = parser.getValue(FDNTypeEnum.NE);
        // The dotted ID stops at the first missing level among NE, FRAME and SLOT, so a parser
        // with only NE 9 and FRAME 1 yields '9.1'. A missing NE is the only case that throws.
        if (devID != null) {
            sb.append(devID);
            // 架ID
            String frame = parser.getValue(FDNTypeEnum.FRAME);
            if (frame != null) {
                sb.append('.');
                sb.append(frame);
                // 板ID
                String slot = parser.getValue(FDNTypeEnum.SLOT);
                if (slot != null) {
                    sb.append('.');
                    sb.append(slot);
                    // 子卡ID
                    String subSlot = parser.getValue(FDNTypeEnum.SUB_SLOT);
                    // SUB_SLOT and PORT are optional and independent below SLOT; either may be
                    // absent without stopping the other.
                    if (subSlot != null) {
                        sb.append('.');
                        sb.append(subSlot);
                    }
                    // 端口ID
                    String port = parser.getValue(FDNTypeEnum.PORT);
                    if (port != null) {
                        int portID = new PortFDNValue(port).getPortID();
                        sb.append('.');
                        sb.append(portID);
                    }

                    return sb.toString();
                } else {
                    return sb.toString();
                }
            } else {
                return sb.toString();
            }
        } else {
            throw new IllegalArgumentException("fdn = " + parser.getStrFDN());
        }
    }

    /**
     * 将多个值转义后用MULTI_VALUE_SEPARATOR拼接为一个fdn值
     *
     * @param values 多个值
     * @return 拼接后的多值字符串
     */
    public static String buildFDNValue(String... values) {
        // Zero arguments throw. A single argument is passed through transferMeaning alone, so an
        // empty or null single value fails checkFDNValue below and throws.
        if (values.length == 0) {
            throw new IllegalArgumentException("values is empty");
        }
        String result;

        if (values.length == 1) {
            // 单个值无需拼接
            result = transferMeaning(values[0]);
        } else {
            StringBuilder sb = new StringBuilder();
            // Every part, empty ones included, is followed by '|'. For example, ('3', '', '12',
            // '') builds '3||12||' before trimming. StringBuilder appends a null part as the text
            // 'null'.
            for (String value : values) {
                sb.append(transferMeaning(value));
                sb.append(MULTI_VALUE_SEPARATOR);
            }
            // Removing the final separator turns '3||12||' into '3||12|' and 'L|7|' into 'L|7'.
            sb.deleteCharAt(sb.length() - 1);
            result = sb.toString();
        }
        // With two or more parts the result always contains a '|' and so is non-empty; this check
        // mainly guards the single-value case.
        if (!checkFDNValue(result)) {
            throw new IllegalArgumentException("result character is not valid: " + result);
        }
        return result;

    }

    /**
     * 解析fdn某层次下的多项值（详见本类方法buildFDNValue描述）
     *
     * @param fdnValue 含多项的值，如a|b|c
     * @return 按|切割后的各个子值集合，如上例切割后为a，b，c
     */
    public static String[] parseFDNValue(String fdnValue) {
        // Null and empty values are rejected with IllegalArgumentException rather than yielding an
        // empty array.
        if (fdnValue == null) {
            throw new IllegalArgumentException("fdnValue == null");
        }
        if (!checkFDNValue(fdnValue)) {
            throw new IllegalArgumentException("fdnValue = " + fdnValue);
        }
        // String.split takes a regex, so the '|' is escaped. Split also drops trailing empty
        // fields: '3||12|' becomes ['3', '', '12'] and 'L|7' becomes ['L', '7']. Callers therefore
        // check the array length before reading the later fields.
        return fdnValue.split("\\" + MULTI_VALUE_SEPARATOR);
    }

    /**
     * 转义fdn值中的特殊字符，当前不做转义，原样返回
     *
     * @param content 待进行转义的字符串
     * @return 转义后的字符
     */
    public static String transferMeaning(String content) {
        return content;
    }

    /**
     * 去除fdn值中的转义，当前不做处理，原样返回
     */
    public static String undoTransferMeaning(String content) {
        return content;
    }

    /**
     * 获取MSPG保护组实例FDN。
     *
     * @param neID 设备ID
     * @param pgno 保护组ID
     * @return FDN字符串
     */
    public static String getLSMPGFdnStr(int neID, int pgno) {
        // Produces an NE level and an MSPG level whose value is 'L' joined to the group number;
        // for example, neID 5 and pgno 2 give NE 5 and the MSPG value 'L|2'.
        FDNBuilder builder = new FDNBuilder();
        builder.append(FDNTypeEnum.NE, neID);
        String LMSP_FLAG = "L";
        String fdn = FDNUtil.buildFDNValue(LMSP_FLAG, String.valueOf(pgno));
        builder.append(FDNTypeEnum.MSPG, fdn);
        return builder.getValue();
    }

    /**
     * 获取MSPG保护组端口的FDN实例
     *
     * @param neID          设备ID
     * @param slotID        板位ID
     * @param domianPortID  携带端口域信息的端口ID
     * @return FDN字符串
     */
    public static String getLSMPGPortFdnStr(int neID, int slotID, int domianPortID) {
        FDNBuilder builder = new FDNBuilder();
        builder.append(FDNTypeEnum.NE, neID);
        // The slot is converted with bigSlotToSmall before it is written, and no FRAME level is
        // added here. The domain type and relative port number are both decoded from the single
        // domianPortID, and the PORT value takes the form 'domain||port|'.
        int relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
        builder.append(FDNTypeEnum.SLOT, relativeSlotID);
        builder.append(FDNTypeEnum.CARD, -1);
        int domainType =  TEConfigurationDataMgr.getPortDomainType(domianPortID);
        int realPort = TEConfigurationDataMgr.getPortRelativeID(domianPortID);
        String fdn = FDNUtil.buildFDNValue(String.valueOf(domainType), "", String.valueOf(realPort), "");
        builder.append(FDNTypeEnum.PORT, fdn);
        return builder.getValue();
    }

    /**
     * 获取端口实例FDN。
     *
     * @param neID   设备ID
     * @param slotID 板位ID
     * @param portID 端口ID
     * @return FDN字符串
     */
    public static String getFdnStr(int neID, int slotID, int portID) {
        FDNBuilder builder = new FDNBuilder();
        builder.append(FDNTypeEnum.NE, neID);
        // FRAME is added only when neID is not -1 and the shelf lookup for the slot returns
        // something other than -1.
        if (-1 != neID) {
            int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
            if (-1 != shelfID) {
                builder.append(FDNTypeEnum.FRAME, shelfID);
            }
        }
        int relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
        builder.append(FDNTypeEnum.SLOT, relativeSlotID);
        builder.append(FDNTypeEnum.CARD, -1);
        // The port domain is looked up with the absolute slotID and its board type, while the SLOT
        // level written above holds the relative slot.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        int domain = TEConfigurationDataMgr.getInstance().getPortDomain(neID, boardType, portID);
        String fdn = FDNUtil.buildFDNValue(String.valueOf(domain), "", String.valueOf(portID), "");
        builder.append(FDNTypeEnum.PORT, fdn);
        return builder.getValue();
    }


    /**
     * 获取端口实例FDN，端口ID大于50时按虚拟逻辑端口生成。
     *
     * @param neID   设备ID
     * @param slotID 板位ID
     * @param portID 端口ID
     * @return FDN字符串
     */
    public static String getFdnStrSupportVPort(int neID, int slotID, int portID) {
        FDNBuilder builder = new FDNBuilder();
        builder.append(FDNTypeEnum.NE, neID);
        if (-1 != neID) {
            int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
            if (-1 != shelfID) {
                builder.append(FDNTypeEnum.FRAME, shelfID);
            }
        }
        int relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
        builder.append(FDNTypeEnum.SLOT, relativeSlotID);
        builder.append(FDNTypeEnum.CARD, -1);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        int domain = TEConfigurationDataMgr.getInstance().getPortDomain(neID, boardType, portID);

        // Ports numbered above 50 go under LOGICAL_PORT with VirtualPortTYPE in the port-type
        // field: domain 3 and port 60 give '3|65571|60|'. Ports 50 and below give '3||50|' under
        // PORT.
        if(portID > 50){
            String fdn = FDNUtil.buildFDNValue(String.valueOf(domain), String.valueOf(VirtualPortTYPE), String.valueOf(portID), "");
            builder.append(FDNTypeEnum.LOGICAL_PORT, fdn);
        }else{
            String fdn = FDNUtil.buildFDNValue(String.valueOf(domain), "", String.valueOf(portID), "");
            builder.append(FDNTypeEnum.PORT, fdn);
        }
        return builder.getValue();
    }

    /**
     * 获取路径实例FDN。
     *
     * @param oneID         ONE层次的ID
     * @param neID          设备ID
     * @param slotID        板位ID
     * @param portID        端口ID
     * @param pathID        路径ID
     * @param funBlockID    功能块id
     * @param funBlockName  功能块名称
     * @param domainType    端口域
     * @return FDN字符串
     */
    public static String getFdnStrAndDomain(int oneID, int neID, int slotID, int portID,
            int pathID, String funBlockID, String funBlockName,String domainType) {
        FDNBuilder builder = new FDNBuilder();
        // ONE is written only for a positive oneID that differs from neID, so a plain device gets
        // no ONE level.
        if (oneID > 0 && oneID != neID) {
            builder.append(FDNTypeEnum.ONE, oneID);
        }
        builder.append(FDNTypeEnum.NE, neID);
        // FRAME, SLOT and CARD are written only for a positive slotID, and FRAME additionally
        // needs a shelf lookup result other than -1.
        if (slotID > 0) {
            // 架位ID
            int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
            if (-1 != shelfID) {
                builder.append(FDNTypeEnum.FRAME, shelfID);
            }
            int relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
            builder.append(FDNTypeEnum.SLOT, relativeSlotID);
            builder.append(FDNTypeEnum.CARD, -1);
        }

        if (portID > 0) {
            // Here the domain comes from the caller as text and is written unchanged, with no
            // lookup.
            String fdn = FDNUtil.buildFDNValue(domainType, "", String.valueOf(portID), "");
            builder.append(FDNTypeEnum.PORT, fdn);
        }
        // The board type is read even when slotID is not positive. A simple-model board with a
        // pathID above 1280 gets a PATH level from the show-path manager; otherwise a positive
        // pathID becomes a function-block level.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID,slotID);
        if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType) && pathID > 1280) {
            String path = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID);
            builder.append(FDNTypeEnum.PATH, path);
        } else if (pathID > 0) {
            // 功能块的处理要根据是否支持moc的业务来区分
            if (isSupportMOC(Integer.parseInt(funBlockID))) {
                // funBlockID must parse as an int on this branch, or NumberFormatException is
                // thrown. Types listed in FBTYPE_SUPPORTMOC become their own level, typed by
                // funBlockName and holding pathID.
                builder.append(FDNTypeEnum.getTypeEnum(funBlockName), pathID);
            } else {
                // Unlisted types share one FB level valued 'funBlockID|pathID||'; for example, 12
                // and 5 give '12|5||', which getFbPath reads back as 5.
                String fdn = FDNUtil.buildFDNValue(funBlockID, String.valueOf(pathID), "", "");
                builder.append(FDNTypeEnum.FB, fdn);
            }
        }
        return builder.getValue();
    }

    /**
     * 获取路径实例FDN。
     *
     * @param oneID         ONE层次的ID
     * @param neID          设备ID
     * @param slotID        板位ID
     * @param portID        端口ID
     * @param pathID        路径ID
     * @param funBlockID    功能块id
     * @param funBlockName  功能块名称
     * @return FDN字符串
     */
    public static String getFdnStr(int oneID, int neID, int slotID, int portID, int pathID, String funBlockID,
        String funBlockName) {
        FDNBuilder builder = new FDNBuilder();
        if (oneID > 0 && oneID != neID) {
            builder.append(FDNTypeEnum.ONE, oneID);
        }
        builder.append(FDNTypeEnum.NE, neID);
        if (slotID > 0) {
            // 架位ID
            int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
            if (-1 != shelfID) {
                builder.append(FDNTypeEnum.FRAME, shelfID);
            }
            int relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
            builder.append(FDNTypeEnum.SLOT, relativeSlotID);
            builder.append(FDNTypeEnum.CARD, -1);
        }

        if (portID > 0) {
            // 板类型
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            // The domain starts at 3. On dynamic-port boards it stays 3 when the port query fails
            // or reports a port type other than 1025, and type 1025 sets it to 16.
            int domain = 3;
            // 支持动态端口的单板根据端口类型确定端口域
            if (TESpecialAttrMgr.getInstance()
                .isCPSupport(neID, slotID, "TE_FUNC_CFG_OSN98_EOOCFG", "DYNPORT_MAYBE_GEPORT")) {
                // The port query uses the relative shelf, the absolute slot and 0xFF as the
                // sub-card argument, through a lookup that skips the sub-card check.
                int subrackID = TEBoardUtil.getRelativeShelfID(slotID);
                TETransPort portIdx = new TETransPort(neID, subrackID, slotID, 0xFF, portID);
                Result<TETransPort> portResult = TEServiceFactory.getTEMOService().getPortNoCheckSubCard(portIdx);
                if (portResult.isSucess() ) {
                    if(portResult.getResultObj().getPortType()==1025){
                        domain = 16;
                    }
                }
            } else if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                    "TE_FUNC_CFG_PATH_GRAPH", "ATTR_CP_SUPPORT_ADD_SDH_AND_ETH_PORT")){
                // Boards that support adding SDH and Ethernet ports take the domain from the
                // configured TEPort, and keep 3 when no port is configured.
                TEPort vPort = TEConfigurationDataMgr.getInstance().getPort(neID, slotID, portID);
                if (null != vPort) {
                    domain = vPort.getPortDomainType();
                }
            } else {
                // All other boards use the board-type domain lookup; under V8 a domain of 4 is
                // written as 16.
                domain = TEConfigurationDataMgr.getInstance().getPortDomain(neID, boardType, portID);
                // V8环境下端口域4按端口域16显示
                if(TESysManagerBean.getInstance().isV8Status()&&domain ==4){
                    domain = 16;
                }
            }
            // This PORT value is replaced when the MS-OTN rule below applies.
            String fdn = FDNUtil.buildFDNValue(String.valueOf(domain), "", String.valueOf(portID), "");

            int vSdhPortMinID = 51;
            // MS-OTN单板上编号不小于51的端口域3端口按逻辑端口上报
            if(domain == 3 && portID >= vSdhPortMinID && TEVirtualPortUtil.isMSOTNBoard(boardType)
                    && TEVirtualPortUtil.isMSOTNBoard(boardType)){
                // On an MS-OTN board, a domain-3 port numbered 51 or more is rewritten as
                // LOGICAL_PORT with domain 1 and port type 65572; for example, port 51 gives
                // '1|65572|51|'. Lower ports and other domains stay under PORT.
                domain = 1;
                fdn = FDNUtil.buildFDNValue(String.valueOf(domain), "65572", String.valueOf(portID), "");
                builder.append(FDNTypeEnum.LOGICAL_PORT, fdn);
            }else{
                builder.append(FDNTypeEnum.PORT, fdn);
            }
        }
        // The board type is looked up again because the earlier variable is scoped to the port
        // block and is missing when portID is not positive.
        int boardType  = TEConfigurationDataMgr.getInstance().getBoardType(neID,slotID);
        if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType) && pathID > 1280) {
            String path = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID);
            builder.append(FDNTypeEnum.PATH, path);
        } else if (pathID > 0) {
            // 功能块的处理要根据是否支持moc的业务来区分
            if ((isSupportMOC(Integer.parseInt(funBlockID))) && funBlockName != null && !funBlockName.isEmpty()) {
                // The MOC-level form also needs a non-empty funBlockName; with a null or empty
                // name, even a listed type falls back to the FB form.
                builder.append(FDNTypeEnum.getTypeEnum(funBlockName), pathID);
            } else {
                // Fallback FB value 'funBlockID|pathID||', the same layout getFbPath parses.
                String fdn = FDNUtil.buildFDNValue(funBlockID, String.valueOf(pathID), "", "");
                builder.append(FDNTypeEnum.FB, fdn);
            }
        }
        return builder.getValue();
    }

    /**
     * 获取路径实例FDN。
     *
     * @param oneID         ONE层次的ID
     * @param neID          设备ID
     * @param slotID        板位ID
     * @param portID        端口ID
     * @param pathID        路径ID
     * @param funBlockID    功能块id
     * @param funBlockName  功能块名称
     * @param ttpId         功能块为VC3或VC12时使用的编号
     * @return FDN字符串
     */
    public static String getFdnStr(int oneID, int neID, int slotID, int portID, int pathID, String funBlockID,
            String funBlockName,int ttpId) {
        FDNBuilder builder = new FDNBuilder();
        if (oneID > 0 && oneID != neID) {
            builder.append(FDNTypeEnum.ONE, oneID);
        }
        builder.append(FDNTypeEnum.NE, neID);
        if (slotID > 0) {
            // 架位ID
            int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
            if (-1 != shelfID) {
                builder.append(FDNTypeEnum.FRAME, shelfID);
            }
            int relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
            builder.append(FDNTypeEnum.SLOT, relativeSlotID);
            builder.append(FDNTypeEnum.CARD, -1);
        }

        if (portID > 0) {
            // 板类型
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            // Same domain rules as the seven-argument getFdnStr, minus the TEPort branch and the
            // MS-OTN logical-port rewrite, so the port is always written under PORT.
            int domain = 3;
            // 支持动态端口的单板根据端口类型确定端口域
            if (TESpecialAttrMgr.getInstance()
                    .isCPSupport(neID, slotID, "TE_FUNC_CFG_OSN98_EOOCFG", "DYNPORT_MAYBE_GEPORT")) {
                int subrackID = TEBoardUtil.getRelativeShelfID(slotID);
                TETransPort portIdx = new TETransPort(neID, subrackID, slotID, 0xFF, portID);
                Result<TETransPort> portResult = TEServiceFactory.getTEMOService().getPortNoCheckSubCard(portIdx);
                if (portResult.isSucess() ) {
                    if(portResult.getResultObj().getPortType()==1025){
                        domain = 16;
                    }
                }
            } else {
                domain = TEConfigurationDataMgr.getInstance().getPortDomain(neID, boardType, portID);
                // V8环境下端口域4按端口域16显示
                if(TESysManagerBean.getInstance().isV8Status()&&domain ==4){
                    domain = 16;
                }
            }
            String fdn = FDNUtil.buildFDNValue(String.valueOf(domain), "", String.valueOf(portID), "");
            builder.append(FDNTypeEnum.PORT, fdn);
        }
        int boardType  = TEConfigurationDataMgr.getInstance().getBoardType(neID,slotID);
        if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType) && pathID > 1280) {
            String path = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID);
            builder.append(FDNTypeEnum.PATH, path);
        } else if (pathID > 0) {
            // 功能块的处理要根据是否支持moc的业务来区分
            if (isSupportMOC(Integer.parseInt(funBlockID))) {
                // VC3 and VC12 paths become two levels: VC4 holding pathID, then the VC3 or VC12
                // level holding ttpId. Other listed types hold pathID directly.
                if ("VC3".equals(funBlockName)|| "VC12".equals(funBlockName)) {
                    builder.append(FDNTypeEnum.VC4, pathID);
                    builder.append(FDNTypeEnum.getTypeEnum(funBlockName), ttpId);
                } else {
                    builder.append(FDNTypeEnum.getTypeEnum(funBlockName), pathID);
                }
            } else {
                String fdn = FDNUtil.buildFDNValue(funBlockID, String.valueOf(pathID), "", "");
                builder.append(FDNTypeEnum.FB, fdn);
            }
        }
        return builder.getValue();
    }

    /**
     * 功能描述： 根据value 获取Path 的值
     *
     * @param fdnFbValue fdn的fb值
     * @return 路径
     */
    public static int getFbPath(String fdnFbValue) {
        // Reads the path number from an FB value built as 'funBlockID|pathID||', so '12|5||' gives
        // 5. A null or empty value, a single field or an empty second field all give -1, and a
        // non-numeric second field throws NumberFormatException.
        if (fdnFbValue == null || fdnFbValue.isEmpty()) {
            return -1;
        }
        String[] values = FDNUtil.parseFDNValue(fdnFbValue);
        int pathID;
        if (values.length >= 2 && !values[1].isEmpty()) {
            pathID = Integer.parseInt(values[1]);
        } else {
            return -1;
        }
        return pathID;
    }

    /**
     * 获取路径实例FDN。
     *
     * @param oneID         ONE层次的ID
     * @param neID          设备ID
     * @param slotID        板位ID
     * @param portID        端口ID
     * @param pathID        路径ID
     * @param funBlockID    功能块id
     * @param funBlockStr   功能块name
     * @param funBlockNo    功能块number
     * @param funBlockName  功能块名称
     * @return FDN字符串
     */
    public static String getFdnStr(int oneID, int neID, int slotID, int portID, String funBlockID, String funBlockStr,
        int funBlockNo, String funBlockName, int pathID) {
        FDNBuilder builder = new FDNBuilder();
        if (oneID > 0 && oneID != neID) {
            builder.append(FDNTypeEnum.ONE, oneID);
        }
        builder.append(FDNTypeEnum.NE, neID);
        if (slotID > 0) {
            // 架位ID
            int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
            if (-1 != shelfID) {
                builder.append(FDNTypeEnum.FRAME, shelfID);
            }
            int relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
            builder.append(FDNTypeEnum.SLOT, relativeSlotID);
            builder.append(FDNTypeEnum.CARD, -1);
        }

        if (portID > 0) {
            // 板类型
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            // Port domain resolution matches the eight-argument overload: dynamic-port query, then
            // the board-type lookup with the V8 rule.
            int domain = 3;
            // 支持动态端口的单板根据端口类型确定端口域
            if (TESpecialAttrMgr.getInstance()
                .isCPSupport(neID, slotID, "TE_FUNC_CFG_OSN98_EOOCFG", "DYNPORT_MAYBE_GEPORT")) {
                int subrackID = TEBoardUtil.getRelativeShelfID(slotID);
                TETransPort portIdx = new TETransPort(neID, subrackID, slotID, 0xFF, portID);
                Result<TETransPort> portResult = TEServiceFactory.getTEMOService().getPortNoCheckSubCard(portIdx);
                if (portResult.isSucess() ) {
                    if(portResult.getResultObj().getPortType()==1025){
                        domain = 16;
                    }
                }
            } else {
                domain = TEConfigurationDataMgr.getInstance().getPortDomain(neID, boardType, portID);
                // V8环境下端口域4按端口域16显示
                if(TESysManagerBean.getInstance().isV8Status()&&domain ==4){
                    domain = 16;
                }
            }
            String fdn = FDNUtil.buildFDNValue(String.valueOf(domain), "", String.valueOf(portID), "");
            builder.append(FDNTypeEnum.PORT, fdn);
        }
        int boardType  = TEConfigurationDataMgr.getInstance().getBoardType(neID,slotID);
        if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType) && pathID > 1280) {
            String path = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID);
            builder.append(FDNTypeEnum.PATH, path);
        } else if (pathID > 0) {
            // 功能块的处理要根据是否支持moc的业务来区分
            if (isSupportMOC(Integer.parseInt(funBlockID))) {
                // Listed types produce two levels: one typed by funBlockStr holding funBlockNo,
                // then one typed by funBlockName holding pathID.
                builder.append(FDNTypeEnum.getTypeEnum(funBlockStr), funBlockNo);
                builder.append(FDNTypeEnum.getTypeEnum(funBlockName), pathID);
            } else {
                String fdn = FDNUtil.buildFDNValue(funBlockID, String.valueOf(pathID), "", "");
                builder.append(FDNTypeEnum.FB, fdn);
            }
        }
        return builder.getValue();
    }

    // 判断功能块类型是否在FBTYPE_SUPPORTMOC列表中
    public static boolean isSupportMOC(int fbType) {
        // Linear scan that returns true on the first match in FBTYPE_SUPPORTMOC and false after
        // checking every entry.
        for (int type : FBTYPE_SUPPORTMOC) {
            if(type==fbType){
                return true;
            }
        }
        return false;
    }
}
