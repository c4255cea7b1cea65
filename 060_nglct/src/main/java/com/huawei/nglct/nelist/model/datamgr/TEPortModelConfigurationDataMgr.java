/*
 * Builds display names for network element ports and answers port lookups, using the board
 * description tables, names entered in the user interface, live queries and commands sent to the
 * element. One shared instance holds several tables: custom port names, a per-element table of
 * dynamic logical ports keyed by board, port index records, port states, and a timed buffer of
 * logical port ID lists. Most name and lookup methods branch three ways on system status. In
 * SYS_SINGLE_STATUS they read the in-memory tables, in V8 status they call the MO service, and
 * otherwise they query through TEQueryPortForDataMgr or the buffer. Name builders try fixed port
 * ID ranges, then custom names, then names derived from the port type.
 */
package com.huawei.nglct.nelist.model.datamgr;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBufferByLoadTimes;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TEPortIndex;
import com.huawei.nglct.nelist.model.TEQueryLogicPortForDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.TETL1AIDKey;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallSubCPRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.nemanager.TEState;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 端口数据管理
 */
public class TEPortModelConfigurationDataMgr {

    /** VCTRunk端口号打头字符 */
    public static final String VCTRUNK_PREFIX = "VCTRUNK";

    /**
     * VCTrunk逻辑端口号起始值
     */
    public static final int VCTRUNKFLG = 32768;

    /** VCTrunk逻辑端口号结束值 */
    public static final int VCTRUNKFLG_END = 33024;

    /**
     * Equals VCTRUNKFLG + 3. getETHVCTrunkPort keeps this port even when its board mode list lacks
     * the subrack type, but only for NE type 51 with board type 2109 or 2110.
     */
    public static final int VCTRUNK_3 = 32771;

    /**
     * Equals VCTRUNKFLG + 4 and gets the same exemption as VCTRUNK_3 in getETHVCTrunkPort.
     */
    public static final int VCTRUNK_4 = 32772;
    /**
     * Appended to the raw port ID whenever a name cannot be resolved, so port 7 becomes
     * "7(UNKNOWN)".
     */
    public static final String UNKNOWN_POSTFIX = "(UNKNOWN)";
    /**
     * Created lazily by the synchronized getInstance; the constructor is private, so every caller
     * shares this object and its tables.
     */
    private static TEPortModelConfigurationDataMgr instance;
    /**
     * Signal type codes as reported by the element. getPortTypeFromNESignalType, getPortDomain and
     * getPortDefaultNameForV8MultTypeBD compare against them.
     */
    private static final int PORT_SIGNAL_SDH_OPTICAL = 1;
    private static final int PORT_SIGNAL_SDH_ELECTRICAL = 2;
    private static final int PORT_SIGNAL_SONET_OPTICAL = 3;
    private static final int PORT_SIGNAL_SONET_ELECTRICAL = 4;
    private static final int PORT_SIGNAL_MAC = 5;
    private static final int PORT_Signal_Optical_CLT = 6;
    private static final int PORT_Signal_Optical_CLT_COLOR = 7;
    private static final int PORT_Signal_Optical_Line_COLOR = 8;
    private static final int PORT_Signal_WDM_Electrical = 9;
    private static final int PORT_Signal_Optical_Line = 10;

    /**
     * Port types that getPortTypeFromNESignalType returns for the WDM-style signal codes. The
     * client type is also its starting value before the switch.
     */
    private static final int PORTTYPE_WDM_PNP_CLIENT = 63952;
    private static final int PORTTYPE_WDM_SIMPLENESS = 0xffff;

    /**
     * 端口名资源字符串
     */
    public String PORT_RES = "";

    /**
     * Filled by fillModifiedPortData with each port's own current name and read only by
     * getModifiedPortName. It is a different table from modifiedPortNameMap, which the name
     * builders read. Lookups depend on TEPort equals and hashCode.
     */
    private Hashtable modifiedPortNameData = new Hashtable(50);

    /**
     * Maps element ID to a table from board key to the dynamic ports on that board. The board key
     * is the slot ID followed directly by the board type digits, so slot 3 with board type 1133
     * gives "31133". Writers lock on this outer table.
     */
    private Hashtable<Integer, Hashtable<String, List<TEPort>>> dynBoardPortData = new Hashtable<Integer, Hashtable<String, List<TEPort>>>();

    /**
     * Maps element ID (boxed Integer) to a Hashtable from a long index (boxed Long) to
     * TEPortIndex. getPortIndex must pass a long so the key boxes to the same type.
     */
    private Hashtable portIndexData = new Hashtable();

    /**
     * Port states keyed by TL1 AID key. Every access in this class synchronizes on the map itself.
     */
    private Map<TETL1AIDKey, TEState> portState = new HashMap<TETL1AIDKey, TEState>();

    /**
     * Timed buffer of logical port ID lists per element and slot. Only getLogicPortList uses it,
     * and only when the status is neither single nor V8.
     */
    private TETimeBufferByLoadTimes<NEIDAndSlotIDKey, List<Integer>> logicPortBuffer = new TETimeBufferByLoadTimes<NEIDAndSlotIDKey, List<Integer>>();

    /**
     * Configures the buffer once, with capacity 1000 and a period setting of 10000, before any
     * lookup can reach it through getInstance.
     */
    private TEPortModelConfigurationDataMgr() {
        logicPortBuffer.setBufferCapacity(1000);
        logicPortBuffer.setPeriodTime(10000L);
        // When the buffer reloads an entry it calls this refresher, which rebuilds the list with
        // getLogicPortListOnInter. A key of any other type yields null.
        logicPortBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
                if (key instanceof NEIDAndSlotIDKey) {
                    NEIDAndSlotIDKey idkey = (NEIDAndSlotIDKey) key;
                    return getLogicPortListOnInter(idkey.neid, idkey.slotid);
                }
                return null;
            }
        });
    }

    /**
     * <获取单实例>
     */
    public static synchronized TEPortModelConfigurationDataMgr getInstance() {
        // The instance is created under the class lock. PORT_RES is read only at that first
        // creation, from "res/stringresource_<language>.ini" under key "portname", so a later
        // language change does not refresh it.
        if (instance == null) {
            instance = new TEPortModelConfigurationDataMgr();
            String resFilePath = "res" + File.separator + "stringresource_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
            instance.PORT_RES = TEResourceUtil.getInstance(resFilePath).getString("portname");
        }
        return instance;
    }

    private Hashtable modifiedPortNameMap = new Hashtable(50);

    /**
     * 获取端口名 1-MP-1 数字(MP-name1) 设置了name
     * 1(UNKNOWN)  TOD等板卡(没有name)
     * 设置了name时，界面显示1(name)，其他情况是1(port name)
     *  1(Serial-1|name)所有情况给表格显示用
     * @param neID
     * @param slotID
     * @param iBoardType
     * @param portID
     * @param portDomainType
     * @return
     */
    public String getPortNameForPortDamainType(int neID, int slotID, int iBoardType, int portID, int portDomainType) {
        // A missing element gives "<id>(UNKNOWN)" right away, before any range or name check.
        TENE ne = TENEConfigurationDataMgr.getInstance().getNE(neID);
        if (ne == null) {
            TELogFactory.getNormalLogger().info("ne is null.");
            return portID + UNKNOWN_POSTFIX;
        }
        // PTN elements outside the RTN domain skip every other rule and get
        // "<id>(<portname>-<id>)", e.g. "5(<portname>-5)". The resource file is read again on each
        // call instead of using PORT_RES.
        if (TENEConfigurationDataMgr.getInstance().isPTNDevice(ne) && !TENEConfigurationDataMgr.getInstance().isRTNDomainNE(neID)) {

            String resFilePath = "res" + File.separator + "stringresource_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
            String portName = TEResourceUtil.getInstance(resFilePath).getString("portname");
            return portID + "(" + portName + "-" + portID + ")";
        }
        // 非V8版本时需校验单板是否存在
        if (!TESysManagerBean.getInstance().isV8Ver(ne.getHostVersion())) {
            TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(neID, slotID);
            if (null == board) {
                TELogFactory.getNormalLogger().info("board is not exist.");
                return portID + UNKNOWN_POSTFIX;
            }
        }

        StringBuilder strPortName = new StringBuilder();
        String name = "";

        // Fixed port ID ranges are named before any lookup. 4096–6143 gives MP, 6144–8191 gives
        // Serial and 40960–43007 gives ETH Trunk, each numbered by its offset, e.g. 4100 gives
        // "4(MP-4)" and 6150 gives "6(Serial-6)".
        if (4096 <= portID && 6144 > portID) {
            strPortName.append(portID - 4096).append('(').append("MP-").append(portID - 4096).append(')');
            return strPortName.toString();
        } else if (6144 <= portID && 8192 > portID) {
            strPortName.append(portID - 6144).append('(').append("Serial-").append(portID - 6144).append(')');
            return strPortName.toString();
        } else if ((40959 < portID) && (43008 > portID)) {
            // name is still "" here, so the offset is always appended, e.g. 40962 gives "2(ETH
            // Trunk-2)".
            strPortName.append(portID - 40960).append("(ETH Trunk-").append((null == name || "".equals(name)) ? ((Integer) (portID - 40960)) : name).append(')');
            return strPortName.toString();
        } else if (TEConfigurationDataMgr.getInstance().getPortType(neID, iBoardType, portID) == 61005) {
            strPortName.append("VCTRUNK:");
            strPortName.append(portID - VCTRUNKFLG);
            return strPortName.toString();
        }

        // The custom or queried name comes from getDyncPortNameForPortDomainType. That method
        // returns null for IDs inside the VCTRUNK range.
        name = getDyncPortNameForPortDomainType(neID, slotID, iBoardType, portID, portDomainType);
        if (null != name && !"".equalsIgnoreCase(name)) {
            // A non-empty name is shown in parentheses after the number, e.g. port 5 named
            // "uplink" gives "5(uplink)"; VCTRUNK-range IDs would be numbered by their offset past
            // VCTRUNKFLG.
            if (isVCTrunckPort(neID, slotID, portID)) {
                strPortName.append(portID - VCTRUNKFLG).append('(');
            } else {
                strPortName.append(portID).append('(');
            }
            strPortName.append(name);
            strPortName.append(')');
            return strPortName.toString();
        }

        // Virtual ports, as TEVirtualPortUtil decides with the extra argument 0, take their name
        // from that utility.
        if (TEVirtualPortUtil.isVirtualPort(iBoardType, portID, 0)) {
            return TEVirtualPortUtil.getVirtualPortName(portID);
        }

        // WDM单板按单板模型获取端口名
        if (TEBoardConfigurationDataMgr.getInstance().isWDMBoardType(neID, iBoardType)) {
            return getWDMPortNameFromBoardModel(neID, slotID, iBoardType, portID);
        }

        // IF/RF单板按端口类型获取端口名
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // IF and RF boards are named with port types 1802 and 1803 through TEConfigurationDataMgr.
        if (configurDataMgr.isIFboard(iBoardType)) {
            return configurDataMgr.getPortNameByPortType(neID, slotID, iBoardType, portID, 1802);
        } else if (configurDataMgr.isRFboard(iBoardType)) {
            return configurDataMgr.getPortNameByPortType(neID, slotID, iBoardType, portID, 1803);
        }

        // The last fallback passes -1, meaning no preferred type, so getPortNameFromType chooses
        // the type and wraps the name in "<number>(...)".
        return getPortNameFromType(neID, slotID, iBoardType, portID, -1);

    }

    /**
     * 根据WDM单板模型获取端口名
     * @param neID
     * @param slotID
     * @param iBoardType
     * @param portID 
     * @return String
     */
    public String getWDMPortNameFromBoardModel(int neID, int slotID, int iBoardType, int portID) {

        StringBuilder strPortName = new StringBuilder();

        // Without a port parameter record the port gets a VCTRUNK name if its ID is in that range,
        // else "<id>(UNKNOWN)". Unlike the caller's "VCTRUNK:" form this has no separator, e.g.
        // 32770 gives "VCTRUNK2".
        TEPortParaRecord portParaRecord = TECircuitPackDescription.getInstance().getCPPortPara(iBoardType, portID);

        if (null == portParaRecord) {
            if (isVCTrunckPort(neID, slotID, portID)) {
                strPortName.append("VCTRUNK");
                strPortName.append(portID - VCTRUNKFLG);
                return strPortName.toString();
            }
            return portID + UNKNOWN_POSTFIX;
        }

        // When the record's type is 61005 and either name is present, the in/out names are ignored
        // and the VCTRUNK form is returned.
        int portType = portParaRecord.portType;
        String inName = portParaRecord.inName;
        String outName = portParaRecord.outName;
        if ((null != inName) && (portType == 61005)) {
            strPortName.append("VCTRUNK");
            strPortName.append(portID - VCTRUNKFLG);
            return strPortName.toString();
        }
        if ((null != outName) && (portType == 61005)) {
            strPortName.append("VCTRUNK");
            strPortName.append(portID - VCTRUNKFLG);
            return strPortName.toString();
        }

        // The three cases below exclude each other. Only an in name gives "3(IN1)", only an out
        // name gives "3(OUT1)", both give "3(IN1/OUT1)", and the slash appears only when both are
        // non-empty.
        if ((null != inName) && (null == outName) && (portType != 61005)) {
            strPortName.append(portID);
            strPortName.append('(');
            if (!"".equalsIgnoreCase(inName)) {
                strPortName.append(inName);
            }
            strPortName.append(')');
        }

        if ((null == inName) && (null != outName) && (portType != 61005)) {
            strPortName.append(portID);
            strPortName.append('(');
            if (!"".equalsIgnoreCase(outName)) {
                strPortName.append(outName);
            }
            strPortName.append(')');
        }

        // Two empty names still give "3()". Only when both names are null does the builder stay
        // empty.
        if ((null != inName) && (null != outName) && (portType != 61005)) {
            strPortName.append(portID);
            strPortName.append('(');
            if (!"".equalsIgnoreCase(inName)) {
                strPortName.append(inName);
            }
            if (!"".equalsIgnoreCase(inName) && (!"".equalsIgnoreCase(outName))) {
                strPortName.append('/');
            }
            if (!"".equalsIgnoreCase(outName)) {
                strPortName.append(outName);
            }
            strPortName.append(')');
        }

        // An empty builder means no in/out name was present at all, so the port is reported as
        // unknown.
        if (0 == strPortName.length()) {
            TELogFactory.getNormalLogger().info("stringName is null.");
            return portID + UNKNOWN_POSTFIX;
        }
        return strPortName.toString();

    }

    public String getPortName(int neID, int slotID, int iBoardType, int portID) {
        // In the RTN domain, IF and RF boards are named by port type. Everything else goes through
        // the domain-type path with 255, meaning no domain restriction.
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        boolean isRTNDomain = TENEConfigurationDataMgr.getInstance().isRTNDomainNE(neID);
        if (isRTNDomain) {
            if (configurDataMgr.isIFboard(iBoardType)) {
                return configurDataMgr.getPortNameByPortType(neID, slotID, iBoardType, portID, 1802);
            } else if (configurDataMgr.isRFboard(iBoardType)) {
                return configurDataMgr.getPortNameByPortType(neID, slotID, iBoardType, portID, 1803);
            }
        }

        return getPortNameForPortDamainType(neID, slotID, iBoardType, portID, 255);
    }

    /**
     * 获取V8默认端口名
     * @param neID
     * @param slotID
     * @param iBoardType
     * @param portID
     * @return
     */
    public String getPortNameV8Default(int neID, int slotID, int iBoardType, int portID) {
        StringBuilder strPortName = new StringBuilder();

        // Follows the same rules as getWDMPortNameFromBoardModel, except that when both names are
        // present the result has no port number or parentheses, e.g. "IN1/OUT1".
        TEPortParaRecord portParaRecord = TECircuitPackDescription.getInstance().getCPPortPara(iBoardType, portID);

        if (null == portParaRecord) {
            if (isVCTrunckPort(neID, slotID, portID)) {
                strPortName.append("VCTRUNK");
                strPortName.append(portID - VCTRUNKFLG);
                return strPortName.toString();
            }
            return portID + UNKNOWN_POSTFIX;
        }

        int portType = portParaRecord.portType;
        String inName = portParaRecord.inName;
        String outName = portParaRecord.outName;

        if ((null != inName) && (portType == 61005)) {
            strPortName.append("VCTRUNK");
            strPortName.append(portID - VCTRUNKFLG);
            return strPortName.toString();
        }
        if ((null != outName) && (portType == 61005)) {
            strPortName.append("VCTRUNK");
            strPortName.append(portID - VCTRUNKFLG);
            return strPortName.toString();
        }

        if ((null != inName) && (null == outName) && (portType != 61005)) {
            strPortName.append(portID);
            strPortName.append('(');
            if (!"".equalsIgnoreCase(inName)) {
                strPortName.append(inName);
            }
            strPortName.append(')');
        }

        if ((null == inName) && (null != outName) && (portType != 61005)) {
            strPortName.append(portID);
            strPortName.append('(');
            if (!"".equalsIgnoreCase(outName)) {
                strPortName.append(outName);
            }
            strPortName.append(')');
        }

        // Both names present gives the bare joined text; both empty gives an empty builder and so
        // the UNKNOWN form.
        if ((null != inName) && (null != outName) && (portType != 61005)) {
            if (!"".equalsIgnoreCase(inName)) {
                strPortName.append(inName);
            }
            if (!"".equalsIgnoreCase(inName) && (!"".equalsIgnoreCase(outName))) {
                strPortName.append('/');
            }
            if (!"".equalsIgnoreCase(outName)) {
                strPortName.append(outName);
            }
        }

        // Reached empty when both names are null, or both present but empty.
        if (0 == strPortName.length()) {
            TELogFactory.getNormalLogger().info("stringName is null.");
            return portID + UNKNOWN_POSTFIX;
        }
        return strPortName.toString();

    }

    public String getPortNameExForPTN(int neID, int slotID, int iBoardType, int portID, int portDomainType) {
        // A domain of 255 means none was given, so the four-argument overload derives one before
        // building the name.
        if (portDomainType == 255) {
            return getPortNameForPTN(neID, slotID, iBoardType, portID);
        } else {
            return getPortNameForPTN(neID, slotID, iBoardType, portID, portDomainType);
        }
    }

    /**
     * 获取端口名 1-MP-1 数字(MP-name1) 设置了name
     * 1(UNKNOWN)  TOD等板卡(没有name)
     * 设置了name时，界面显示1(name)，其他情况是1(port name)
     *  1(Serial-1|name)所有情况给表格显示用
     * @param neID
     * @param slotID
     * @param iBoardType
     * @param portID
     * @return
     */
    public String getPortNameForPTN(int neID, int slotID, int iBoardType, int portID) {
        // RTN-domain IF/RF boards are named by type here too; PTN naming follows only for other
        // boards.
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        boolean isRTNDomain = TENEConfigurationDataMgr.getInstance().isRTNDomainNE(neID);
        if (isRTNDomain) {
            if (configurDataMgr.isIFboard(iBoardType)) {
                return configurDataMgr.getPortNameByPortType(neID, slotID, iBoardType, portID, 1802);
            } else if (configurDataMgr.isRFboard(iBoardType)) {
                return configurDataMgr.getPortNameByPortType(neID, slotID, iBoardType, portID, 1803);
            }
        }

        // The domain is derived from the port type in the board description through
        // TEPortDescription. An unknown port (-1) or a type with domain 255 falls back to the
        // element's CNE manager domain.
        int portType = getPortType(neID, iBoardType, portID);
        int portDomainType = 255;
        if (portType != -1) {
            portDomainType = getDomainType(portType);
        }
        if (portDomainType == 255) {
            portDomainType = TEQueryPortForDataMgr.getCNEMgrDomainType(neID);
        }
        return getPortNameForPTN(neID, slotID, iBoardType, portID, portDomainType);
    }

    public String getPortNameForPTN(int neID, int slotID, int iBoardType, int portID, int portDomainType) {
        // Order of rules: missing element or board, then the name source chosen by status, then
        // the special ID ranges, then the custom name, then subcard or type-based naming.
        TENE ne = TENEConfigurationDataMgr.getInstance().getNE(neID);
        if (ne == null) {
            TELogFactory.getNormalLogger().info("ne is null.");
            return portID + UNKNOWN_POSTFIX;
        }
        StringBuilder stringName = new StringBuilder();
        String name = "";
        // Without a board only the special ID ranges can name the port. They get "" as the custom
        // name, so Serial, Trunk and ETH Trunk fall back to their offsets.
        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(neID, slotID);
        if (null == board) {
            String specialName = getPtnSpecialPortName(portID, "");
            if (null != specialName && !"".equals(specialName)) {
                return specialName;
            }
            TELogFactory.getNormalLogger().info("board is not exist.");
            return portID + UNKNOWN_POSTFIX;
        }

        // Outside single and V8 status the name is queried with the domain type. In single or V8
        // status it comes from modifiedPortNameMap, keyed by a fresh TEPort with the same four
        // identifiers.
        if ((TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) && !TESysManagerBean.getInstance().isV8Status()) {

            TEPort port = TEQueryPortForDataMgr.getPortOnInter(neID, slotID, iBoardType, portID, portDomainType);
            if (null != port) {
                name = port.getPortName();
            }
        } else {
            TEPort port = new TEPort(neID, slotID, iBoardType, portID);
            name = (String) modifiedPortNameMap.get(port);
            // In the single/V8 path a virtual port with no stored name takes the utility's virtual
            // name before the range rules run.
            if ((null == name || "".equals(name)) && TEVirtualPortUtil.isVirtualPort(iBoardType, portID, 0)) {
                return TEVirtualPortUtil.getVirtualPortName(portID);
            }
        }

        // The special ranges win even over a custom name. MP, VEther and VLANIF ignore the name,
        // while Serial, Trunk and ETH Trunk embed it.
        String specialName = getPtnSpecialPortName(portID, name);
        if (null != specialName && !"".equals(specialName)) {
            return specialName;
        }

        // A custom name is shown after the port number, e.g. "12(core)".
        if (null != name && !"".equalsIgnoreCase(name)) {
            if (isVCTrunckPort(neID, slotID, portID)) {
                stringName.append(portID - VCTRUNKFLG).append('(');
            } else {
                stringName.append(portID).append('(');
            }
            stringName.append(name);
            stringName.append(')');
            return stringName.toString();
        }
        String portName = "";
        // 支持扩展子卡的单板按子卡端口显示
        if (TEBoardConfigurationDataMgr.getInstance().isSupportSubCard(iBoardType)) {
            return getSubCardPortName(neID, slotID, portID);
        } else {
            portName = getPortNamePtnEth(neID, slotID, iBoardType, portID);
            // An empty type-based name is replaced by PORT_RES and the raw ID. The result is
            // always wrapped as "<id>(...)", e.g. "9(<PORT_RES>-9)".
            portName = "".equals(portName) ? PORT_RES + '-' + String.valueOf(portID) : portName;
            return String.valueOf(portID) + '(' + portName + ')';
        }
    }

    private String getPortNamePtnEth(int neID, int slotID, int iBoardType, int portID) {
        // IF boards ask for type 1802, others for 1799. With a type given, getPortNameFromType
        // returns a bare name, or "" when the port has several other types.
        String portName = "";
        if (TEBoardConfigurationDataMgr.getInstance().isIFboard(iBoardType)) {
            portName = getPortNameFromType(neID, slotID, iBoardType, portID, 1802);
        } else {
            portName = getPortNameFromType(neID, slotID, iBoardType, portID, 1799);
        }
        return portName;
    }

    private String getPtnSpecialPortName(int portID, String name) {
        // Returns "" when the ID is in no special range. The ranges do not overlap: MP 4096–6143,
        // VEther 10240–12287, Serial 6144–8191, Trunk 8193–10239, ETH Trunk 40960–43007 and VLANIF
        // 37120–38143.
        StringBuilder stringName = new StringBuilder();
        if (4096 <= portID && 6144 > portID) {
            name = String.valueOf(portID - 4096);
            stringName.append(portID - 4096).append("(MP-").append(name).append(')');
            return stringName.toString();
        }

        // The VEther name always shows the offset and ignores the custom name, e.g. 10245 gives
        // "5(VEther-5)".
        if (10240 <= portID && (12288 > portID)) {
            name = String.valueOf(portID - 10240);
            stringName.append(portID - 10240).append("(VEther-").append(name).append(')');
            return stringName.toString();
        }

        else if (6144 <= portID && 8192 > portID) {
            // Serial shows the custom name when one is set, else the offset, e.g. 6150 named "lnk"
            // gives "6(Serial-lnk)" and with no name gives "6(Serial-6)".
            stringName.append(portID - 6144).append("(Serial-").append((null == name || "".equals(name)) ? ((Integer) (portID - 6144)) : name).append(')');
            return stringName.toString();
        }

        else if ((8192 < portID) && (10240 > portID)) // trunk
        {
            // The strict lower bound leaves 8192 itself out of the Trunk range, so 8192 gets no
            // special name; 8195 gives "3(Trunk-3)".
            stringName.append(portID - 8192).append("(Trunk-").append((null == name || "".equals(name)) ? ((Integer) (portID - 8192)) : name).append(')');
            return stringName.toString();
        }

        else if ((40959 < portID) && (43008 > portID)) // ETH trunk
        {
            // The ETH Trunk range starts at 40960 because of the strict check against 40959, e.g.
            // 40960 gives "0(ETH Trunk-0)".
            stringName.append(portID - 40960).append("(ETH Trunk-").append((null == name || "".equals(name)) ? ((Integer) (portID - 40960)) : name).append(')');
            return stringName.toString();
        }
        else if (37120 <= portID && 38143 >= portID) {
            name = String.valueOf(portID - 37120 + 1);
            stringName.append(portID - 37120 + 1).append("(VLANIF-").append(name).append(')');
            return stringName.toString();
        }
        // The builder is empty here, so callers read "" as "no special name".
        return stringName.toString();
    }

    /**
     * 获取端口名 1-MP-1 数字(MP-name1) 设置了name
     * 1(UNKNOWN)  TOD等板卡(没有name)
     * 设置了name时，界面显示1(name)，其他情况是1(port name)
     *  1(Serial-1|name)所有情况给表格显示用
     * @param neID
     * @param slotID
     * @param iBoardType
     * @param portID
     * @return
     */
    public String getPortNameForSDH(int neID, int slotID, int iBoardType, int portID) {

        // Same name sources and special ranges as the PTN builder. When neither applies the
        // fallback is "<id>(SDH_TU-<id>)".
        TENE ne = TENEConfigurationDataMgr.getInstance().getNE(neID);
        if (ne == null) {
            TELogFactory.getNormalLogger().info("ne is null.");
            return portID + UNKNOWN_POSTFIX;
        }
        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(neID, slotID);
        if (null == board) {
            TELogFactory.getNormalLogger().info("board is not exist.");
            return portID + UNKNOWN_POSTFIX;
        }
        StringBuilder stringName = new StringBuilder();

        String name = null;

        // Outside single/V8 status the name is queried without a domain; otherwise it is read from
        // modifiedPortNameMap.
        if ((TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) && !TESysManagerBean.getInstance().isV8Status()) {
            TEPort port = TEQueryPortForDataMgr.getPortOnInter(neID, slotID, iBoardType, portID);
            if (null != port) {
                name = port.getPortName();
            }
        } else {
            TEPort port = new TEPort(neID, slotID, iBoardType, portID);
            name = (String) modifiedPortNameMap.get(port);
        }

        // name can be null on this path. The Serial, Trunk and ETH Trunk rules treat null like ""
        // and use the offset.
        String specialName = getPtnSpecialPortName(portID, name);
        if (null != specialName && !"".equals(specialName)) {
            return specialName;
        }

        if (null != name && !"".equalsIgnoreCase(name)) {
            if (isVCTrunckPort(neID, slotID, portID)) {
                stringName.append(portID - VCTRUNKFLG).append('(');
            } else {
                stringName.append(portID).append('(');
            }
            stringName.append(name);
            stringName.append(')');
            return stringName.toString();
        }

        // Reached when there is no special range and no custom name, e.g. port 4 gives
        // "4(SDH_TU-4)".
        return portID + "(SDH_TU-" + portID + ")";
    }

    /**
     * 获取指定类型下的端口名
     * 1(UNKNOWN)  TOD等板卡(没有name)
     * 设置了name时，界面显示1(name)，其他情况是1(port name)
     *  1(Serial-1|name)所有情况给表格显示用
     * @param neID
     * @param slotID
     * @param iBoardType
     * @param portID
     * @param portType
     * @return
     */
    public String getPortNameByPortType(int neID, int slotID, int iBoardType, int portID, int portType) {

        // Requires the element and the board to exist. After that, WDM boards use the board model
        // names and other boards use custom names, then a type-to-label table.
        TENE ne = TENEConfigurationDataMgr.getInstance().getNE(neID);
        if (ne == null) {
            TELogFactory.getNormalLogger().info("ne is null.");
            return portID + UNKNOWN_POSTFIX;
        }
        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(neID, slotID);
        if (null == board) {
            TELogFactory.getNormalLogger().info("board is not exist.");
            return portID + UNKNOWN_POSTFIX;
        }
        StringBuilder stringName = new StringBuilder();

        // For WDM boards the caller's portType, not the record's type, decides the VCTRUNK form;
        // the in/out name rules match getWDMPortNameFromBoardModel.
        if (TEBoardConfigurationDataMgr.getInstance().isWDMBoardType(neID, iBoardType)) {

            TEPortParaRecord portParaRecord = TECircuitPackDescription.getInstance().getCPPortPara(iBoardType, portID);

            if (null == portParaRecord) {
                return portID + UNKNOWN_POSTFIX;
            }

            String inName = portParaRecord.inName;
            String outName = portParaRecord.outName;
            if ((null != inName) && (portType == 61005)) {
                stringName.append("VCTRUNK");
                stringName.append(portID - VCTRUNKFLG);
                return stringName.toString();
            }
            if ((null != outName) && (portType == 61005)) {
                stringName.append("VCTRUNK");
                stringName.append(portID - VCTRUNKFLG);
                return stringName.toString();
            }

            if ((null != inName) && (null == outName) && (portType != 61005)) {
                stringName.append(portID);
                stringName.append('(');
                if (!"".equalsIgnoreCase(inName)) {
                    stringName.append(inName);
                }
                stringName.append(')');
            }

            if ((null == inName) && (null != outName) && (portType != 61005)) {
                stringName.append(portID);
                stringName.append('(');
                if (!"".equalsIgnoreCase(outName)) {
                    stringName.append(outName);
                }
                stringName.append(')');
            }

            if ((null != inName) && (null != outName) && (portType != 61005)) {
                stringName.append(portID);
                stringName.append('(');
                if (!"".equalsIgnoreCase(inName)) {
                    stringName.append(inName);
                }
                if (!"".equalsIgnoreCase(inName) && (!"".equalsIgnoreCase(outName))) {
                    stringName.append('/');
                }
                if (!"".equalsIgnoreCase(outName)) {
                    stringName.append(outName);
                }
                stringName.append(')');
            }

            if (0 == stringName.length()) {
                TELogFactory.getNormalLogger().info("stringName is null.");
                return portID + UNKNOWN_POSTFIX;
            }

            return stringName.toString();
        }

        String name = "";
        // The name is looked up by the given type; it is null for VCTRUNK-range IDs and trimmed
        // otherwise.
        name = getDyncPortNameForType(neID, slotID, iBoardType, portID, portType);

        if (null != name && !"".equalsIgnoreCase(name)) {
            if (isVCTrunckPort(neID, slotID, portID)) {
                stringName.append(portID - VCTRUNKFLG).append('(');
            } else {
                stringName.append(portID).append('(');
            }
            stringName.append(name);
            stringName.append(')');
            return stringName.toString();
        }

        // 判断当前的PORT类型portType是否包含于portID所涉及到的Port类型的列表中
        // （若没有包含的话直接取该端口在单板描述中的类型）
        if (!isExistPortType(neID, iBoardType, portID, portType)) {
            portType = getPortType(neID, iBoardType, portID);
        }

        // 支持使用单板描述中的默认端口名
        TEPortParaRecord portParaRecord = TECircuitPackDescription.getInstance().getCPPortPara(iBoardType, portID);
        // Boards with the default-port attribute use the description's in name whenever it is
        // non-empty, numbered by TEPortUtil.getPortNo rather than the raw ID.
        if (TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID, "TE_FUNC_DEFAULT_PORT", "TE_ATTR_SUPPORT_DEFAULT_PORT")
                && portParaRecord != null && portParaRecord.inName != null && !portParaRecord.inName.isEmpty()) {
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append("(");
            stringName.append(portParaRecord.inName);
            stringName.append(')');
            return stringName.toString();
        }

        // The type picks a label. 1025 and 1799 give PORT, 2817 IF, 1808 PMP, 1802 RTNIF, 1803
        // RTNRF and 1809 COMBO, e.g. "<n>(PMP-<n>)" with n from getPortNo. Type 61005 gives
        // "VCTRUNK-<offset>" without parentheses.
        if (portType == 61005) {
            stringName.append("VCTRUNK-");
            stringName.append(portID - VCTRUNKFLG);
        } else if (portType == 1025) {
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append("(PORT-");
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append(')');
        } else if (portType == 2817) {
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append("(IF-");
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append(')');
        } else if (portType == 1808) {
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append("(PMP-");
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append(')');
        } else if (portType == 1802) {
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append("(RTNIF-");
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append(')');
        } else if (portType == 1803) {
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append("(RTNRF-");
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append(')');
        } else if (portType == 1799) {
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append("(PORT-");
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append(')');
        } else if (portType == 1809) { // 混合信号，组合端口显示
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append("(COMBO-");
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append(')');
        }
        else {
            // Other types get "SDH", or "SDH_TU" for branch boards, plus the raw ID. In V8 status
            // a non-empty name from the MO service takes precedence.
            stringName.append(TEPortUtil.getPortNo(portID));
            stringName.append("(");
            String portName = "";
            // The MO service is addressed with subrack 0 and subcard 255 for this slot and port.
            if (TESysManagerBean.getInstance().isV8Status()) {
                TETransPort portIndex = new TETransPort(neID, 0, slotID, 255, portID);
                Result<TETransPort> transPort = TEServiceFactory.getTEMOService().getPortByNO(portIndex);

                if (transPort.isSucess() && transPort.getResultObj() != null && !transPort.getResultObj().getName().equals("")) {
                    portName = transPort.getResultObj().getName();
                } else {
                    portName = "SDH";
                    if (TEBoardConfigurationDataMgr.getInstance().isBranchBoardBybdType(neID, iBoardType)) {
                        portName = portName + "_TU";
                    }
                    portName = portName + '-' + portID;
                }
            } else {
                portName = "SDH";
                if (TEBoardConfigurationDataMgr.getInstance().isBranchBoardBybdType(neID, iBoardType)) {
                    portName = portName + "_TU";
                }
                portName = portName + '-' + portID;
            }
            stringName.append(portName);
            stringName.append(')');
        }

        return stringName.toString();
    }

    /**
     * 根据端口类型获取端口别名
     * 
     * @param neID
     * @param slotID
     * @param iBoardType
     * @param portID
     * @param portType
     * @return
     */
    public String getDyncPortNameForType(int neID, int slotID, int iBoardType, int portID, int portType) {
        // Returns null for VCTRUNK-range IDs or when nothing is found, and otherwise the trimmed
        // name. Outside single/V8 status it queries by port type; otherwise it reads the local
        // custom name table.
        String portName = null;
        if (!isVCTrunckPort(neID, slotID, portID)) {
            if ((TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) && !TESysManagerBean.getInstance().isV8Status()) {
                TEPort port = TEQueryPortForDataMgr.getPortOnInterForType(neID, slotID, iBoardType, portID, portType);
                if (null != port) {
                    portName = port.getPortName();
                }
            } else {
                TEPort port = new TEPort(neID, slotID, iBoardType, portID);
                portName = (String) modifiedPortNameMap.get(port);
            }
        }
        if (null != portName) {
            portName = portName.trim();
        }
        return portName;
    }

    public String getDyncPortNameForPortDomainType(int neID, int slotID, int iBoardType, int portID, int portDomainType) {
        // Like getDyncPortNameForType, but the query path uses the buffered per-domain lookup.
        String portName = null;
        if (!isVCTrunckPort(neID, slotID, portID)) {
            boolean isV8Status = TESysManagerBean.getInstance().isV8Status();
            if ((TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) && !isV8Status) {
                TEPort port = TEQueryPortForDataMgr.getPortOnInterForDomainTypeByBuffer(neID, slotID, iBoardType, portID, portDomainType);
                if (null != port) {
                    portName = port.getPortName();
                }
            } else {
                TEPort port = new TEPort(neID, slotID, iBoardType, portID);
                portName = (String) modifiedPortNameMap.get(port);
                // In V8 status the MO service is also asked when there is no local name or the
                // port ID is above 50. A found name then replaces any local name.
                if ((null == portName || portID > 50) && isV8Status) {
                    boolean supportedQuery = false;
                    if (TEBoardConfigurationDataMgr.getInstance().isWDMBoardType(neID, iBoardType)) {
                        supportedQuery = true;
                    } else {
                        // Non-WDM boards qualify for the MO query only if their port type list
                        // contains 256.
                        List<Integer> boardPortTypeList = TEConfigurationDataMgr.getInstance().getBoardPortTypeList(neID, iBoardType);
                        if (null != boardPortTypeList) {
                            int size = boardPortTypeList.size();
                            for (int i = 0; i < size; i++) {
                                int portType = boardPortTypeList.get(i);
                                if (portType == 256) {
                                    supportedQuery = true;
                                    break;
                                }
                            }
                        }
                    }

                    // The MO service is addressed with subrack 0 and subcard 255. A failed or
                    // empty result leaves portName as it was.
                    if (supportedQuery) {
                        long startTime = System.currentTimeMillis();
                        TETransPort portIndex = new TETransPort(neID, 0, slotID, 255, portID);
                        Result<TETransPort> transPort = TEServiceFactory.getTEMOService().getPortByNO(portIndex);
                        if (transPort.isSucess() && transPort.getResultObj() != null) {
                            portName = transPort.getResultObj().getName();
                        }
                        long endTime = System.currentTimeMillis();
                        // Elapsed milliseconds divided by 1000 as a float, so 1500 ms logs 1.5.
                        float seconds = (endTime - startTime) / 1000F;
                        TELogFactory.getNormalLogger().debug("use time is :" + seconds);
                    }
                }
            }
        }
        if (null != portName) {
            portName = portName.trim();
        }
        return portName;
    }

    public String getDyncPortName(int neID, int slotID, int iBoardType, int portID) {
        // Name lookup without type or domain: a query outside single/V8 status, else the local
        // table. The result is trimmed and is null for VCTRUNK-range IDs.
        String portName = null;
        if (!isVCTrunckPort(neID, slotID, portID)) {
            if ((TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) && !TESysManagerBean.getInstance().isV8Status()) {
                TEPort port = TEQueryPortForDataMgr.getPortOnInter(neID, slotID, iBoardType, portID);
                if (null != port) {
                    portName = port.getPortName();
                }
            } else {
                TEPort port = new TEPort(neID, slotID, iBoardType, portID);
                portName = (String) modifiedPortNameMap.get(port);
            }
        }

        if (null != portName) {
            portName = portName.trim();
        }

        return portName;
    }

    public boolean isVCTrunckPort(int neID, int slotID, int portID) {
        // The result depends only on portID. Bounds are exclusive, so 32769 through 33023 qualify
        // and VCTRUNKFLG itself does not.
        return (portID > VCTRUNKFLG) && (portID < VCTRUNKFLG_END);
    }

    public String getDyncPortName(int neID, int slotID, int iBoardType, int portID, int domainType) {
        // Same sources as the four-argument overload, with a domain-aware query. Unlike that
        // overload, the name is returned untrimmed.
        String portName = null;

        if (!isVCTrunckPort(neID, slotID, portID)) {
            if ((TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) && !TESysManagerBean.getInstance().isV8Status()) {
                TEPort port = TEQueryPortForDataMgr.getPortOnInter(neID, slotID, iBoardType, portID, domainType);
                if (null != port) {
                    portName = port.getPortName();
                }
            } else {
                TEPort port = new TEPort(neID, slotID, iBoardType, portID);
                portName = (String) modifiedPortNameMap.get(port);
            }
        }

        return portName;
    }

    /*
    * 获取板卡上的所有端口及相关属性列表
    * @param iBoardType
    * @return List：返回端口属性的列表
    */
    public List getBoardPortPropertyList(int neID, int slotID, int iBoardType) {
        // Expands each install record into one TEPortProperty per port ID. Each property gets the
        // record's signal type, port type, interface level and usage, plus static function-block
        // counts.
        ArrayList allPortPropertyList = new ArrayList();
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        TEPortProperty portProperty = null;
        TEInstallCPPortRecord installCPPortRecord = null;
        //查看配置文件得到非动态端口属性
        List<TEInstallCPPortRecord> portRecordList = cpDesc.getInstallCPPort(iBoardType);
        // Boards with subcards also get the port records of each installed subcard, appended to
        // the list returned above.
        if (TEBoardConfigurationDataMgr.getInstance().isSupportSubCard(iBoardType)) {
            portRecordList.addAll(getInstallSubCPPort(neID, slotID, iBoardType));
        }
        int m = portRecordList.size();
        for (int i = 0; i < m; i++) {
            installCPPortRecord = portRecordList.get(i);
            // Every ID in a record shares that record's attributes, so a record with 4 IDs yields
            // 4 properties.
            int mn = installCPPortRecord.portIDList.size();
            for (int k = 0; k < mn; k++) {
                portProperty = new TEPortProperty(installCPPortRecord.signalType, installCPPortRecord.portType, installCPPortRecord.interfaceLevel,
                        ((Integer) installCPPortRecord.portIDList.get(k)).intValue());
                portProperty.setPortUsage(installCPPortRecord.portUsage);
                // The function-block list is looked up by port type and interface level.
                // getStaticFBCountList then turns it into counts for the property.
                ArrayList portFBList = TEPortDescription.getInstance().getPortFBList(installCPPortRecord.portType, installCPPortRecord.interfaceLevel, true);
                portProperty.setFunBlockPropertyList(
                        TEBoardConfigurationDataMgr.getInstance().getStaticFBCountList(installCPPortRecord.portType, installCPPortRecord.interfaceLevel, portFBList));
                allPortPropertyList.add(portProperty);
            }
        }
        return allPortPropertyList;
    }

    /**
     * 记录界面上修改的端口名
     */
    public void fillModifyPortName(int neID, int slotID, int boardType, int portID, String name) {
        // Stores a name typed in the user interface. Nothing is stored if the element or board is
        // unknown.
        TENE ne = TENEConfigurationDataMgr.getInstance().getNE(neID);
        if (null == ne) {
            return;
        }
        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(neID, slotID);
        if (null == board) {
            return;
        }
        // The key uses the board's current type rather than the boardType argument. deletePortName
        // and the name builders must build the same key to find the entry.
        TEPort port = new TEPort(neID, slotID, board.getBoardType(), portID);
        modifiedPortNameMap.put(port, name);
    }

    public void fillModifyPortName(int neID, int slotID, int boardType) {

        // Bulk-loads a board's names from TENEListUtils.getPortMap. Entries with equal keys
        // overwrite existing ones.
        modifiedPortNameMap.putAll(TENEListUtils.getPortMap(neID, slotID, boardType));

    }

    public void deletePortName(int neID, int slotID, int portID) {
        // Removes a stored UI name. The key is built from the board's current type exactly as
        // fillModifyPortName builds it; an unknown element or board is ignored.
        TENE ne = TENEConfigurationDataMgr.getInstance().getNE(neID);
        if (null == ne) {
            return;
        }
        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(neID, slotID);
        if (null == board) {
            return;
        }
        TEPort port = new TEPort(neID, slotID, board.getBoardType(), portID);
        modifiedPortNameMap.remove(port);
    }

    /*
     * 根据端口信息查找端口修改信息
     * @param port：TEPort
     * @return String:返回记录的端口名字符串
    */
    public String getModifiedPortName(TEPort port) {
        // A null port gives "UNKNOWN". Otherwise this returns whatever fillModifiedPortData
        // stored, or null if that port was never filled.
        if (port == null) {
            return "UNKNOWN";
        }
        return (String) modifiedPortNameData.get(port);
    }

    /*
     * 端口名是否可更改
     */
    public boolean isNameUpdable(int portType) {
        // Whether a port type's name may be edited is decided entirely by TEPortDescription.
        return TEPortDescription.getInstance().isNameUpdable(portType);
    }

    /*
     * 填充修改的端口名字数据
     * @param port
     * @return void：无返回
    */
    public void fillModifiedPortData(TEPort port) {
        // Records the port's own current name under the port itself; a null port is ignored.
        if (null == port) {
            return;
        }
        modifiedPortNameData.put(port, port.getPortName());
    }

    /*
     * 获取端口信息
     * @param iNEID：网元ID
     * @param iSlotID: 槽位ID
     * @param iPortID:
     * @return TEPort：返回端口,如果没有返回空 
    */
    public TEPort getPort(int iNEID, int iSlotID, int iPortID) {
        // Returns null if the slot has no board.
        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoardRef(iNEID, iSlotID);
        if (board == null) {
            return null;
        }

        int boardType = board.getBoardType();
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        // Boards whose port set changes are searched among their live ports for this number. Other
        // boards build the port from the static description.
        if (cpDesc.isMutativeBoardType(boardType)) {
            List portList = queryBoardPortList(board, iPortID);

            int size = portList.size();
            for (int i = 0; i < size; i++) {
                final TEPort tmpport = (TEPort) portList.get(i);
                if ((tmpport != null) && (tmpport.getPortNo() == iPortID)) {
                    return tmpport;
                }
            }
            return null;
        }

        // Static boards: a port not listed in the description yields null.
        return buildTEPort(iNEID, iSlotID, iPortID);
    }

    /*
     * 获取端口信息
     * @param iNEID：网元ID
     * @param iSlotID: 槽位ID
     * @param iPortID:
     * @return TEPort：返回端口,如果没有返回空 
    */
    public TEPort buildTEPort(int iNEID, int iSlotID, int iPortID) {
        // Uses the first install record of the main board whose ID list contains the port. Subcard
        // records are not searched, and null is returned if no record lists it.
        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoardRef(iNEID, iSlotID);
        if (board == null) {
            return null;
        }

        int boardType = board.getBoardType();
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        // The port's type, level, addible type and signal type are all copied from the matching
        // record.
        List<TEInstallCPPortRecord> portPropertyList = cpDesc.getInstallCPPort(boardType);
        if ((portPropertyList != null) && (!portPropertyList.isEmpty())) {
            int portType;
            int interfaceLevel;
            TEInstallCPPortRecord installCPPortRecord = null;
            int size = portPropertyList.size();
            for (int i = 0; i < size; i++) {
                installCPPortRecord = portPropertyList.get(i);
                if (installCPPortRecord.getPortIDList().contains(iPortID)) {
                    portType = installCPPortRecord.portType;
                    interfaceLevel = installCPPortRecord.interfaceLevel;

                    TEPort resultport = null;
                    resultport = new TEPort(iNEID, iSlotID, boardType, iPortID, portType, interfaceLevel);
                    resultport.setPortAddibleType(installCPPortRecord.portDynType);
                    resultport.setSignalType(installCPPortRecord.signalType);
                    return resultport;
                }
            }
        }

        return null;
    }

    /**
     * 根据端口类型构造端口信息（包含扩展子卡端口）
     * @param iNEID
     * @param iSlotID
     * @param iPortID
     * @param portType
     * @return TEPort
     */
    public TEPort buildTEPort(int iNEID, int iSlotID, int iPortID, int portType) {
        // Unlike the three-argument overload, this one includes subcard records and requires the
        // record's type to equal portType. It does not set a signal type.
        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoardRef(iNEID, iSlotID);
        if (board == null) {
            return null;
        }

        int boardType = board.getBoardType();
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        List<TEInstallCPPortRecord> portPropertyList = cpDesc.getInstallCPPort(boardType);
        // Subcard records are appended to the list obtained for the main board before the search.
        if (TEBoardConfigurationDataMgr.getInstance().isSupportSubCard(boardType)) {
            portPropertyList.addAll(getInstallSubCPPort(iNEID, iSlotID, boardType));
        }
        if ((portPropertyList != null) && (!portPropertyList.isEmpty())) {
            TEInstallCPPortRecord installCPPortRecord = null;
            int size = portPropertyList.size();
            for (int i = 0; i < size; i++) {
                installCPPortRecord = portPropertyList.get(i);
                if (installCPPortRecord.getPortIDList().contains(iPortID) && (portType == installCPPortRecord.portType)) {
                    TEPort resultport = new TEPort(iNEID, iSlotID, boardType, iPortID, installCPPortRecord.portType,
                            installCPPortRecord.interfaceLevel);
                    resultport.setPortAddibleType(installCPPortRecord.portDynType);
                    return resultport;
                }
            }
        }

        return null;
    }

    /*
     * 删除NE处理
     * @param iNEID:
     * @return
    */
    public void deletLogicPortByNe(int iNEID) {
        // Drops every dynamic port table of the element under the table lock.
        Integer NEID = iNEID;
        synchronized (dynBoardPortData) {
            if (dynBoardPortData.containsKey(NEID)) {
                dynBoardPortData.remove(NEID);
            }
        }
    }

    /*
     * 删除槽位处理
     * @param iNEID:
     * @return
    */
    public void deletLogicPortBySlot(int iNEID, int iSlotID, int iBoardType) {
        // Removes the board's entry under the same key format addLogicPort uses, slot then board
        // type with no separator.
        Integer NEID = iNEID;
        Hashtable<String, List<TEPort>> boardPortData = null;
        synchronized (dynBoardPortData) {
            if (dynBoardPortData.containsKey(NEID)) {
                String boardKey = String.valueOf(iSlotID) + iBoardType;
                boardPortData = dynBoardPortData.get(NEID);
                if (boardPortData.containsKey(boardKey)) {
                    boardPortData.remove(boardKey);
                }
            }
        }
    }

    /*
     * 删除一个端口
     * @param iNEID:
     * @return
    */
    public void delLogicPort(int iNEID, int iSlotID, int iPortNo) {
        Integer NEID = iNEID;
        Integer PortNo = iPortNo;

        // The key uses the board type configured now, so a board whose type changed since
        // addLogicPort is not found and nothing is removed.
        int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(iNEID, iSlotID);
        String BoardKey = String.valueOf(iSlotID) + boardType;

        Hashtable<String, List<TEPort>> boardPortData = null;
        List<TEPort> portdyndataList = null;

        // Missing element or board entries end the call without change. Matching ports are removed
        // through the iterator while the lock is held.
        synchronized (dynBoardPortData) {
            if (!dynBoardPortData.containsKey(NEID)) {
                return;
            }

            boardPortData = dynBoardPortData.get(NEID);
            if (!boardPortData.containsKey(BoardKey)) {
                return;
            }

            portdyndataList = boardPortData.get(BoardKey);

            Iterator<TEPort> iter = portdyndataList.iterator();
            while (iter.hasNext()) {
                TEPort tempPort = iter.next();
                // Every entry with the same port number, slot and element is removed, not just the
                // first.
                if ((PortNo.intValue() == tempPort.getPortNo()) && (tempPort.getSlotID() == iSlotID) && (tempPort.getNEID() == iNEID)) {
                    iter.remove();
                }
            }

        }

    }

    /*
     * 增加一个端口
     * @param iNEID:
     * @return
    */
    public void addLogicPort(int iNEID, int iSlotID, int iPortNo, int portType, int portLevel) {

        // Creates the element and board tables on first use, then replaces any entry for the same
        // element, slot and port, so each port appears once.
        int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(iNEID, iSlotID);
        String BoardKey = String.valueOf(iSlotID) + boardType;

        Hashtable<String, List<TEPort>> boardPortData = null;
        List<TEPort> portdyndataList = null;

        synchronized (dynBoardPortData) {
            if (dynBoardPortData.containsKey(iNEID)) {
                boardPortData = dynBoardPortData.get(iNEID);
            } else {
                boardPortData = new Hashtable<String, List<TEPort>>();
                dynBoardPortData.put(iNEID, boardPortData);
            }

            if (boardPortData.containsKey(BoardKey)) {
                portdyndataList = boardPortData.get(BoardKey);
            } else {
                portdyndataList = new ArrayList<TEPort>();
                boardPortData.put(BoardKey, portdyndataList);
            }

            // The stored port carries the given type and level. getCachePortType and getCacheSpeed
            // later read them back in single and V8 status.
            TEPort portObj = new TEPort(iNEID, iSlotID, iPortNo, portType, portLevel);

            Iterator<TEPort> teportIter = portdyndataList.iterator();
            while (teportIter.hasNext()) {
                TEPort tempPort = teportIter.next();
                if ((tempPort.getNEID() == iNEID) && (tempPort.getSlotID() == iSlotID) && (tempPort.getPortNo() == iPortNo)) {
                    teportIter.remove();
                }
            }
            // The new entry is appended after the old one is removed, so a re-added port moves to
            // the end of the list.
            portdyndataList.add(portObj);
        }
    }

    public List getPortListFromPortType(int neID, int iBoardType, int iPortType) {

        // Collects the port IDs of every install record with the given type, in record order. The
        // result is empty, never null, when nothing matches.
        List list = new ArrayList();

        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(iBoardType);

        if ((portRecordList != null) && (!portRecordList.isEmpty())) {
            TEInstallCPPortRecord portRecord = null;
            List portNOList = null;

            int size = portRecordList.size();
            for (int i = 0; i < size; i++) {
                portRecord = portRecordList.get(i);
                if (portRecord.portType == iPortType) {
                    portNOList = portRecord.getPortIDList();
                    if (null != portNOList) {
                        list.addAll(portNOList);
                    }
                }
            }
            return list;
        }

        return list;
    }

    /*
     * 获取子板卡端口类型
     * @param boardType
     * @param subType
     * @param subSlotID
     * @param portID
     * @return int
     */
    public int getSubBoardPortType(int boardType, int subType, int subSlotID, int portID) {
        // Port type of a subcard port, taken from that subcard's install records; -1 when the port
        // is not listed.
        List<TEInstallCPPortRecord> subPortRecordList 
            = TECircuitPackDescription.getInstance().getInstallSubCPPort(boardType,subType,subSlotID);
        return getPortTypeFromRecordList(subPortRecordList, portID);
    }
    /**
     * 根据主版类型和端口号查询出端口类型
     * @param boardType
     * @param portID
     * @return
     */
    public int getPortType(int neID, int boardType, int portID) {        
        // The type comes from the first record that lists the port, and -1 means the port is not
        // listed. Only the board type affects the result.
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(boardType);
        return getPortTypeFromRecordList(portRecordList, portID);
    }
    
    /**
     * RTN-domain elements report 1802 for any IF port. Other ports use the same first-match lookup
     * as getPortType.
     */
    public int getRTNPortType(int neID, int boardType, int portID) {
        boolean isRTNDomain = TENEConfigurationDataMgr.getInstance().isRTNDomainNE(neID);
        boolean isIFPort = TEConfigurationDataMgr.getInstance().isIFPort(neID, boardType, portID);
        if (isRTNDomain && isIFPort) {
            return 1802;
        }
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(boardType);
        return getPortTypeFromRecordList(portRecordList, portID);
    }
    

    public int getPortType(int neID, int slotid, int boardType, int portID, boolean flag) {

        // Uses the live logical port info for the board, so the mode-dependent source of
        // geLogicPortInfoList applies. -1 when the list is empty or lacks the port.
        List<TEPort> portList = geLogicPortInfoList(neID, slotid, boardType);

        if ((portList != null) && (!portList.isEmpty())) {
            int len = portList.size();
            for (int j = 0; j < len; j++) {
                TEPort teport = portList.get(j);
                int portType = teport.getPortType();
                int portid = teport.getPortNo();
                if (portid == portID) {
                    return portType;
                }
            }
            return -1;
        } else {
            return -1;

        }

    }

    // 从端口记录列表中查找端口类型
    private int getPortTypeFromRecordList(List<TEInstallCPPortRecord> portRecordList, int portID) {
        // The first record whose ID list holds the port wins; -1 for a null list, an empty list or
        // no match.
        if ((portRecordList != null) && (!portRecordList.isEmpty())) {
            TEInstallCPPortRecord portRecord = null;
            List portNOList = null;

            int size = portRecordList.size();
            for (int i = 0; i < size; i++) {
                portRecord = portRecordList.get(i);
                portNOList = portRecord.getPortIDList();
                int jsize = portNOList.size();
                for (int j = 0; j < jsize; j++) {
                    int portNo = ((Integer) portNOList.get(j)).intValue();
                    if (portNo == portID) {
                        return portRecord.portType;
                    }
                }
            }

            return -1;
        } else {
            return -1;
        }
    }
    
    /**
     * 判断是否IF口
     * @param neID
     * @param boardType
     * @param portID
     * @return boolean
     */
    public boolean isIFPort(int neID, int boardType, int portID) {
        // True when any record listing this port has type 1802 or 2817. A port listed in several
        // records qualifies if one of them matches.
        List<TEInstallCPPortRecord> portRecordList
             = TECircuitPackDescription.getInstance().getInstallCPPort(boardType);
            if ((portRecordList != null) && (portRecordList.size() > 0)) {
                TEInstallCPPortRecord portRecord = null;
        
                int size = portRecordList.size();
                for (int i = 0; i < size; i++) {
                    portRecord = portRecordList.get(i);
        
                    List portNOList = portRecord.getPortIDList();
        
                    int jsize = portNOList.size();
                    for (int j = 0; j < jsize; j++) {
                        int portNo = ((Integer) portNOList.get(j)).intValue();
                        if ((portNo == portID) 
                            && (1802 == portRecord.portType || 2817 == portRecord.portType)) {
                            return true;
                        }
                    }
                }
        
                return false;
            } else {
                return false;
            }
    }

    /**
     * 判断端口类型是否存在
     * @param neID
     * @param boardType
     * @param portID
     * @param portType
     * @return boolean
     */
    public boolean isExistPortType(int neID, int boardType, int portID, int portType) {

        // True only when one record both lists the port and has exactly this type.
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(boardType);

        if ((portRecordList != null) && (portRecordList.size() > 0)) {
            TEInstallCPPortRecord portRecord = null;

            int size = portRecordList.size();
            for (int i = 0; i < size; i++) {
                portRecord = portRecordList.get(i);

                List portNOList = portRecord.getPortIDList();

                int jsize = portNOList.size();
                for (int j = 0; j < jsize; j++) {
                    int portNo = ((Integer) portNOList.get(j)).intValue();
                    if ((portNo == portID) && (portType == portRecord.portType)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return false;
        }
    }

    public List getPortTypeList(int neID, int boardType, int portID) {
        // Every type under which the port is listed, in record order. Returns null, not an empty
        // list, when the board has no records. getPortName tests this list's size.
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(boardType);

        if ((portRecordList != null) && (!portRecordList.isEmpty())) {

            List<Integer> portTypeList = new ArrayList<Integer>();

            TEInstallCPPortRecord portRecord = null;
            List portNOList = null;

            int size = portRecordList.size();
            for (int i = 0; i < size; i++) {
                portRecord = portRecordList.get(i);
                portNOList = portRecord.getPortIDList();
                int jsize = portNOList.size();
                for (int j = 0; j < jsize; j++) {
                    int portNo = ((Integer) portNOList.get(j)).intValue();
                    if (portNo == portID) {
                        portTypeList.add(portRecord.portType);
                    }
                }
            }

            return portTypeList;
        }

        // A board without records gives null, so callers must check for null before reading the
        // size.
        return null;
    }

    public int getPortType(int neID, int boardType, int portID, int boardMode) {

        // Records with cpMode 0 apply to every board mode; others apply only when cpMode equals
        // boardMode. The first applicable record listing the port gives the type.
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(boardType);

        if ((portRecordList != null) && (!portRecordList.isEmpty())) {

            TEInstallCPPortRecord portRecord = null;

            int size = portRecordList.size();
            for (int i = 0; i < size; i++) {
                portRecord = portRecordList.get(i);

                if ((portRecord.cpMode == 0) || (boardMode == portRecord.cpMode)) {
                    List portNOList = portRecord.getPortIDList();

                    int jsize = portNOList.size();
                    for (int j = 0; j < jsize; j++) {
                        int portNo = ((Integer) portNOList.get(j)).intValue();
                        if (portNo == portID) {
                            return portRecord.portType;
                        }
                    }
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    public String getPortNameForNARTN(int neID, int slotID, int iBoardType, int portID) {
        // 255 means no domain, which selects the plain name path for elements that are not NA RTN.
        return getPortNameForNARTN(neID, slotID, iBoardType, portID, 255);
    }

    public String getPortNameForNARTN(int neID, int slotID, int iBoardType, int portID, int portDomainType) {
        // NA RTN elements use PTN naming. Others use the plain or domain-specific name through
        // TEConfigurationDataMgr.
        if (isNaRTN(neID)) {
            return TEConfigurationDataMgr.getInstance().getPortNameForPTN(neID, slotID, iBoardType, portID, portDomainType);
        } else if (portDomainType == 255) {
            return TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, iBoardType, portID);
        } else {
            return TEConfigurationDataMgr.getInstance().getPortNameForPortDomainType(neID, slotID, iBoardType, portID, portDomainType);
        }
    }

    public static boolean isNaRTN(int neID) {
        // True only for element types 89 and 90. The element comes from TENEListMgr, and an
        // unknown element gives false.
        TENE temNE = TENEListMgr.getInstance().getNE(neID);
        if (temNE != null && (temNE.getNEType() == 89 || temNE.getNEType() == 90)) {
            return true;
        }
        return false;
    }

    /**
     * 获取以太网所有逻辑端口
     * @param neid
     * @param slotid
     * @param operName
     * @return
     */
    public static List<Integer> getLogicalPorts(int neid, int slotid, String operName) {

        // Collects logical port IDs for a slot with the named operation. Any exception is logged
        // and the IDs gathered so far are returned.
        List ports = new ArrayList();

        try {
            Operation oper = TECreateObjectFactory.getOperation(neid, operName);
            Input input = oper.getInput();
            // The slot goes into the first input part and "0" into the last.
            input.getPart(0).setValue(String.valueOf(slotid));
            input.getPart(input.getPartCount() - 1).setValue("0");

            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            // Sent with a timeout argument of 20. A non-zero return code leaves the list empty.
            int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, 20).retCode;
            if (resualt == 0) {
                // If the first output's first fault code is not "0", no output is read.
                if (oper.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0))) {
                    final int len = oper.getOutputCount();
                    for (int i = 0; i < len; i++) {
                        int index = 0;
                        final Output output = oper.getOutput(i);
                        if (!output.getFault()[0].getCode().equals(String.valueOf(index))) {
                            continue;
                        }
                        // Each output whose fault code is "0" adds the integer in its part 2.
                        ports.add(Integer.valueOf(output.getPart(0x02).getValue()));
                    }
                }
            }
        } catch (Exception e) {
            // Parsing and command failures end here, and the method still returns the partial
            // list.
            TELogFactory.getNormalLogger().error("get ports error", e);
        }
        return ports;
    }

    /**
     * 获取以太网逻辑端口速率等级
     * @param neid
     * @param slotid
     * @param portNo
     * @return
     */
    public int getLogicalPortSpeed(int neid, int slotid, int portNo) {
        try {
            // Reads one port's speed level with NSCMD_CFG_GET_PORT. Returns -1 on a failed
            // command, a non-zero fault code or any exception.
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotid));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portNo));

            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, 10).retCode;
            if (resualt == 0) {
                if (oper.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0))) {
                    // speedLevel must be an integer string; otherwise parseInt throws and the
                    // catch below returns -1.
                    return Integer.parseInt(oper.getOutput()[0].getPartValue("speedLevel"));
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse Qx description file fail!", e);
        }
        return -1;
    }

    public String getLogicPortName(int phyPortID, String portName) {
        // Returns "" for IDs in no range. An empty portName is replaced by the numeric offset.
        String fullPortName = "";
        String portValue = "";

        // MP range 4096–6143, e.g. 4100 with no name gives "4(MP-4)".
        if (4096 <= phyPortID && 6144 > phyPortID) {
            portValue = String.valueOf(phyPortID - 4096);
            if (portName == null || portName.equals("")) {
                portName = portValue;
            }
            fullPortName = fullPortName + portValue + "(MP-" + portName + ")";

        } else if (phyPortID >= 6144 && phyPortID < (6144 + 2048 - 1)) {
            // Serial covers 6144 up to 8190, because the upper bound is 6144+2048-1 and is
            // exclusive; 8191 gives "".
            portValue = "" + (phyPortID - 6144);
            if (portName == null || portName.equals("")) {
                portName = portValue;
            }
            fullPortName = fullPortName + portValue + "(Serial-" + portName + ")";
        } else if (phyPortID >= 10240 && phyPortID < (10240 + 2048)) {
            // VEther covers 10240–12287, e.g. 10241 gives "1(VEther-1)".
            portValue = "" + (phyPortID - 10240);
            if (portName == null || portName.equals("")) {
                portName = portValue;
            }
            fullPortName = fullPortName + portValue + "(VEther-" + portName + ")";
        } else if (phyPortID >= (14336)) {
            // The offset adds 2048, so 14340 gives "2052".
            portValue = "" + (phyPortID - 14336 + 2048);
            if (portName == null || portName.equals("")) {
                portName = portValue;
            }
            fullPortName = fullPortName + portValue + "(VEther-" + portName + ")";
        }
        return fullPortName;
    }

    public String getPTNPortName(int neid, int slotid, int subslotid, int port) {
        String portName = "";
        // Slot 255 or 65535 marks a logical port, named by ID range only. Any other slot is named
        // with its board.
        if (slotid == 255 || slotid == 65535) {
            portName = getLogicPortName(port, "");
        } else {
            portName = getSimplePortName(neid, slotid, subslotid, port);
        }
        return portName;
    }

    public String getSimplePortName(int neID, int slotID, int subslotid, int portID) {
        String portString = "";

        // The subcard type is fetched even when subslotid means the main board; it is used only in
        // the else branch.
        int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        int subboardType = TEBoardConfigurationDataMgr.getInstance().getSubboardType(neID, slotID, subslotid);
        String boardTypeName = TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);
        String subboardTypeName = TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(neID, subboardType);

        String portName = "";
        // A subslot of 0 or 0xFF means the main board, giving "<slot>-<board name>-<port name>".
        // Otherwise the subslot and subcard name are inserted and the port is named with the
        // subcard type.
        if (subslotid == 0 || subslotid == 0xFF) {
            portName = getPortName(neID, slotID, boardType, portID);
            portString = TEBoardUtil.getSlotIDFromSlot(neID, slotID) + "-" + boardTypeName + "-" + portName;
        } else {
            portName = getPortName(neID, slotID, subboardType, portID);
            portString = TEBoardUtil.getSlotIDFromSlot(neID, slotID) + "-" + boardTypeName + "-" + subslotid + "-" + subboardTypeName + "-" + portName;
        }

        return portString;
    }

    /*
     * 获取配置文件中端口的交叉属性和ALM持久属性    
     * @param neID:网元ID
     * @param iBoardType: 槽位类型
     * @param portID: 端口号
     * @param level:交叉级别，从下发命令得到
     * @return TEPortParaRecord：                   
    */

    public TEPortParaRecord getExcPortParaRecord(int neID, int iBoardType, int portID, Integer level) {
        // Only WDM boards are searched. Others give null, as does no match.
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        TESDCircuitPackRecord record = cpDesc.getCPRecord(iBoardType);

        // record is used only in this branch, so a board type without a description record matters
        // only for WDM boards.
        if (TEBoardConfigurationDataMgr.getInstance().isWDMBoardType(neID, iBoardType)) {

            ArrayList portParaList = record.getPortExcLevel();

            int size = portParaList.size();
            for (int i = 0; i < size; i++) {
                TEPortParaRecord portParaRecord = (TEPortParaRecord) portParaList.get(i);

                String inName = portParaRecord.inName;
                String outName = portParaRecord.outName;
                ArrayList supportLevelList = portParaRecord.supXCLevelList;

                // The first port parameter record with an in or out name whose supported
                // cross-connect levels contain level is returned. level is compared with equals.
                if (((null != inName) || (null != outName)) && supportLevelList.contains(level)) {
                    return portParaRecord;
                }
            }

        }
        return null;
    }

    public void deletePortState(int neid, int nmSlotID) {
        // Removes every state of this element and slot through the iterator while holding the map
        // lock.
        synchronized (portState) {
            Iterator it = portState.keySet().iterator();
            while (it.hasNext()) {
                TETL1AIDKey key = (TETL1AIDKey) it.next();
                if ((key.getNeID() == neid) && (key.getNMSlot() == nmSlotID)) {
                    it.remove();
                }
            }
        }
    }

    public TEState getPortState(TETL1AIDKey aidKey) {
        synchronized (portState) {
            // Never returns null; a missing state gives a fresh TEState that is not stored. Only
            // one empty field is filled per call: SST is checked only when PST is present, and the
            // fill changes the stored object.
            TEState state = (TEState) portState.get(aidKey);
            // 对于可能为空的字段进行初始化
            if (state == null) {
                state = new TEState();
            } else if (state.getPST() == null) {
                state.setPST("");
            } else if (state.getSST() == null) {
                state.setSST("");
            }

            return state;
        }
    }

    /**
     * 
     * @param aidKey TETL1AIDKey:端口状态对应的AIDKey
     * @param teState TEState:端口状态
     * @return void
     */
    public void addPortState(TETL1AIDKey aidKey, TEState teState) {
        synchronized (portState) {
            // Replaces any previous state for the same key.
            portState.put(aidKey, teState);
        }
    }

    /**
     * 返回实际的以太网数据端口的个数
     * 3号槽位的主控板(1133,2222)减去5个端口
     * @param neID
     * @param slotID
     * @param boardType
     * @return num
     */
    public int getPTN1900PortNum(int neID, int slotID, int boardType) {
        int ETFC = 1133;
        int ETMC = 2222;
        List portList;
        int num;
        // The count is the size of the board type's port list from TEBoardConfigurationDataMgr.
        portList = TEBoardConfigurationDataMgr.getInstance().getBoardPortList(neID, boardType);
        num = portList.size();

        // Board types 1133 and 2222 in slot 3 lose 5 ports from the count, so a list of 12 gives
        // 7.
        if ((3 == slotID) && ((ETFC == boardType) || (ETMC == boardType))) {
            num -= 5;
        }

        return num;
    }

    /**
     * 获取端口默认名称
     * 
     * @param portType
     * @param portID
     * @param cptype
     * @return
     */
    public String getPortDefaultName(int portType, int portID, int cptype) {
        // Builds a name from the description's in/out names. When those are empty, a name is
        // derived from the type.
        String defaultName = "";

        TECircuitPackDescription pCPD = TECircuitPackDescription.getInstance();

        // These names are compared with equals against "". A null name therefore counts as present
        // and would be concatenated as "null".
        String inName = pCPD.getCPPortINName(cptype, portID);
        String outName = pCPD.getCPPortOUTName(cptype, portID);

        // Type 1025 never uses in/out names and always gets the PORT form below.
        if (portType != 1025) {
            if (!"".equals(inName) && !"".equals(outName)) {
                defaultName = inName + "/" + outName;
            } else if (!"".equals(inName)) {
                defaultName = inName;
            } else if (!"".equals(outName)) {
                defaultName = outName;
            }
        }

        // Type 61005 gives "VCTRUNK-<offset>". Types 1025 and 1799 give "PORT-<n>", and others
        // give "SDH-<n>" or "SDH_TU-<n>" for branch boards, with n from getPortNo.
        if ("".equals(defaultName)) {
            if (portType == 61005) {
                defaultName = "VCTRUNK-" + (portID - VCTRUNKFLG);
            } else if (portType == 1025 || portType == 1799) {
                defaultName = "PORT-" + TEPortUtil.getPortNo(portID);
            } else {
                if (TEBoardConfigurationDataMgr.getInstance().isBranchBoardBybdType(0, cptype)) {
                    defaultName = "SDH_TU" + '-' + TEPortUtil.getPortNo(portID);
                } else {
                    defaultName = "SDH" + '-' + TEPortUtil.getPortNo(portID);
                }
            }
        }

        return defaultName;
    }

    public String getPortDefaultNameForV8MultTypeBD(int portNo, int sig) {
        // Signal codes in this set get "RX<n>/TX<n>", e.g. port 2 with signal 6 gives "RX2/TX2".
        if ((sig == PORT_Signal_Optical_CLT) || (sig == PORT_Signal_Optical_CLT_COLOR) || (sig == 17) || (sig == 18) || (sig == 22)
                || (sig == 25) || (sig == 24) || (sig == 29) || (sig == 39) || (sig == 38) || (sig == 37) || (sig == 42)
                || (sig == PORT_Signal_WDM_Electrical)) {
            return "RX" + portNo + "/" + "TX" + portNo;
        }

        // Signal codes 1, 8 and 10 give "IN<n>/OUT<n>".
        if ((sig == PORT_SIGNAL_SDH_OPTICAL) || (sig == PORT_Signal_Optical_Line_COLOR) || (sig == PORT_Signal_Optical_Line)) {
            return "IN" + portNo + "/" + "OUT" + portNo;
        }

        // Any other signal code gives null, so callers need a fallback.
        return null;
    }

    /**
     * 添加port序号对应信息
     * @param neid
     * @param index
     * @param portIndex
     */
    public void addPortIndex(int neid, long index, TEPortIndex portIndex) {

        // Creates the element's index table on first use; an existing index for the same key is
        // replaced.
        Hashtable portData = null;
        if (portIndexData.containsKey(neid)) {
            portData = (Hashtable) portIndexData.get(neid);
            portData.put(index, portIndex);
        } else {
            portData = new Hashtable();
            portData.put(index, portIndex);
            portIndexData.put(neid, portData);
        }
    }

    /**
     * 根据网元id清除port序号数据
     * @param neid
     */
    public void removePortIndex(int neid) {
        // Drops every index record of the element at once.
        portIndexData.remove(neid);
    }

    public TEPortIndex getPortIndex(int neid, long index) {

        // null when the element or the index is absent.
        Hashtable portData = null;
        if (portIndexData.containsKey(neid)) {
            portData = (Hashtable) portIndexData.get(neid);
            if (portData.containsKey(index)) {
                return (TEPortIndex) portData.get(index);
            }
        }

        return null;
    }

    /*
    * 获取板卡上相同类型端口的server level  
    * @param iBoardType
    * @param iPortType
    * @return int
    */
    public int getBoardPortSpeed(int neID, int iBoardType, int iPortType) {
        // Returns the interface level of the first record with this port type, or -1.
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(iBoardType);

        if ((portRecordList != null) && (!portRecordList.isEmpty())) {
            TEInstallCPPortRecord portRecord = null;

            int size = portRecordList.size();
            for (int i = 0; i < size; i++) {
                portRecord = portRecordList.get(i);
                if (iPortType == portRecord.portType) {
                    return portRecord.interfaceLevel;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }
    
    /**
     * 获取指定端口类型的信号类型
     * @param neID
     * @param iBoardType
     * @param iPortType
     * @return
     */
    public int getBoardPortSignType(int neID,int iBoardType,int iPortType)
    {
        // Returns the signal type of the first record with this port type, or -1.
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(iBoardType);

        if ((portRecordList != null) && (!portRecordList.isEmpty())) {
            TEInstallCPPortRecord portRecord = null;

            int size = portRecordList.size();
            for (int i = 0; i < size; i++) {
                portRecord = portRecordList.get(i);
                if (iPortType == portRecord.portType) {
                    return portRecord.signalType;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    public int getBoardPortSpeed(int neID, int iBoardType) {
        // 获取板卡端口类型信息
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(iBoardType);

        // Returns the interface level only if every record shares it. One differing record or an
        // empty list gives -1, e.g. levels 5, 5, 7 give -1.
        if ((portRecordList != null) && (!portRecordList.isEmpty())) {
            // 取第一个端口的速率，各端口速率不一致时返回-1
            TEInstallCPPortRecord portRecord = portRecordList.get(0);
            int portSpeed = portRecord.interfaceLevel;

            // Starts at index 1 because record 0 supplied the reference level.
            for (int i = 1, size = portRecordList.size(); i < size; i++) {
                if (portSpeed != portRecordList.get(i).interfaceLevel) {
                    return -1;
                }
            }

            return portSpeed;
        } else {
            return -1;
        }
    }

    public ArrayList getSupportedDynPortList(int neID, int iBoardType) {
        // Addible port IDs whose version range includes the element's host version; empty when the
        // board has no addible records.
        ArrayList portList = new ArrayList();

        // The element is looked up directly, so this requires the element to be known.
        int neVersion = TEConvertUtil.convertVerStrToInt(TENEConfigurationDataMgr.getInstance().getNE(neID).getHostVersion());
        TECPAddiblePortRecord addiblePortRecord = null;
        List<TECPAddiblePortRecord> dynPortRecordList = TECircuitPackDescription.getInstance().getAddibleCPPort(iBoardType);

        if ((null == dynPortRecordList) || (dynPortRecordList.isEmpty())) {
            return portList;
        }

        int m = dynPortRecordList.size();
        for (int i = 0; i < m; i++) {
            addiblePortRecord = dynPortRecordList.get(i);
            // isWithInRange compares the integer form of the host version string.
            if (addiblePortRecord.isWithInRange(neVersion)) {
                portList.add(Integer.valueOf(addiblePortRecord.portID));
            }
        }

        return portList;
    }

    public String getPortName(int neID, int slotID, int iBoardType, int portID, int iportType) {
        // Requires the element and board. The domain comes from iportType, and 255 selects the
        // lookup without a domain.
        TENE ne = TENEConfigurationDataMgr.getInstance().getNE(neID);
        if (ne == null) {
            TELogFactory.getNormalLogger().info("ne is null.");
            return portID + UNKNOWN_POSTFIX;
        }
        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(neID, slotID);
        if (null == board) {
            TELogFactory.getNormalLogger().info("board is not exist.");
            return portID + UNKNOWN_POSTFIX;
        }
        // getDomainType asks TEPortDescription; 255 means the type maps to no domain.
        int domainType = getDomainType(iportType);
        StringBuilder stringName = new StringBuilder();

        String name = "";
        if (255 == domainType) {
            name = TEPortModelConfigurationDataMgr.getInstance().getDyncPortName(neID, slotID, iBoardType, portID);
        } else {
            name = TEPortModelConfigurationDataMgr.getInstance().getDyncPortName(neID, slotID, iBoardType, portID, domainType);
        }
        // A custom name is returned bare, without the port number, except for type 61009, which
        // always builds a name.
        if (null != name && !"".equalsIgnoreCase(name) && iportType != 61009) {
            return name;
        }

        // Virtual ports use the utility name without the port ID.
        if (TEVirtualPortUtil.isVirtualPort(iBoardType, portID, 0)) {
            return TEVirtualPortUtil.getVirtualPortNameWithoutPortid(portID);
        }

        // WDM naming applies only when the port is listed under exactly one type. A port listed
        // under several types, or under none, goes to getPortNameFromType.
        if (TEBoardConfigurationDataMgr.getInstance().isWDMBoardType(neID, iBoardType) && 1 == getPortTypeList(neID, iBoardType, portID).size()) {
            TEPortParaRecord portParaRecord = TECircuitPackDescription.getInstance().getCPPortPara(iBoardType, portID);

            if (null == portParaRecord) {
                return portID + UNKNOWN_POSTFIX;
            }

            int portType = portParaRecord.portType;
            String inName = portParaRecord.inName;
            String outName = portParaRecord.outName;
            if ((null != inName) && (portType == 61005)) {
                stringName.append("VCTRUNK");
                stringName.append(portID - VCTRUNKFLG);
                return stringName.toString();
            }
            if ((null != outName) && (portType == 61005)) {
                stringName.append("VCTRUNK");
                stringName.append(portID - VCTRUNKFLG);
                return stringName.toString();
            }

            // Unlike the other WDM builders this one adds no port number or parentheses, e.g.
            // "IN1", "OUT1" or "IN1/OUT1".
            if ((null != inName) && (null == outName) && (portType != 61005)) {
                if (!"".equalsIgnoreCase(inName)) {
                    stringName.append(inName);
                }
            }

            if ((null == inName) && (null != outName) && (portType != 61005)) {
                if (!"".equalsIgnoreCase(outName)) {
                    stringName.append(outName);
                }
            } else if ((null != inName) && (null != outName) && (portType != 61005)) {
                if (!"".equalsIgnoreCase(inName)) {
                    stringName.append(inName);
                }
                if (!"".equalsIgnoreCase(inName) && (!"".equalsIgnoreCase(outName))) {
                    stringName.append('/');
                }
                if (!"".equalsIgnoreCase(outName)) {
                    stringName.append(outName);
                }
            }

            if (0 == stringName.length()) {
                TELogFactory.getNormalLogger().info("stringName is null.");
                return portID + UNKNOWN_POSTFIX;
            }
            return stringName.toString();
        }
        // Falls back to type-based naming with the caller's type. That call wraps the name only
        // when the type is -1.
        return getPortNameFromType(neID, slotID, iBoardType, portID, iportType);
    }

    public String getPortNameFromType(int neID, int slotID, int boardType, int portID, int iportType) {
        // The board's port properties include subcard ports.
        List portList = TEPortModelConfigurationDataMgr.getInstance().getBoardPortPropertyList(neID, slotID, boardType);
        List<Integer> portTypeList = new ArrayList<Integer>();
        String portName = "";
        int portTypeValue = iportType;
        TEPortProperty portProperty = null;
        int size = portList.size();
        // Collects the port's other types. Finding the requested type clears the list and stops,
        // so the requested type is used.
        for (int i = 0; i < size; i++) {
            portProperty = (TEPortProperty) portList.get(i);
            int portNo = portProperty.getPortNo();
            if (portNo == portID) {
                int portType = portProperty.getPortType();
                if (portType == iportType) {
                    portTypeList.clear();
                    break;
                } else {
                    portTypeList.add(portType);
                }
            }
        }

        // Requested type not found: with a real type and more than one other type the answer is
        // "". Otherwise the first other type is used. A port absent entirely keeps iportType.
        if (!portTypeList.isEmpty()) {
            if (iportType != -1 && portTypeList.size() > 1) {
                return "";
            } else {
                portTypeValue = portTypeList.get(0);
            }
        }
        // getPortNameUtil applies the default-port attribute first, then the type switch.
        portName = getPortNameUtil(neID, boardType, slotID, portID, portTypeValue);

        // Only the -1 call wraps the name. IDs above 36864 are numbered by offset and IDs below
        // VCTRUNKFLG by their own value; IDs from 32768 to 36864 stay bare, e.g. 36870 typed 1799
        // gives "6(IFUP-6)".
        if (!"".equals(portName) && iportType == -1) {
            if (portID > 36864) {
                portName = (portID - 36864) + "(" + portName + ")";
            } else if (portID < VCTRUNKFLG) {
                portName = portID + "(" + portName + ")";
            }
        }

        return portName;
    }

    public String getSubCardPortName(int neID, int slotID, int portID) {
        // Returns "" if the slot has no board or no subcards, or no subcard lists the port.
        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoardRef(neID, slotID);
        if (null != board && !board.getSubBoardList().isEmpty()) {
            TESubBoard subboard = null;

            int len = board.getSubBoardList().size();
            for (int i = 0; i < len; i++) {
                subboard = (TESubBoard) board.getSubBoardList().get(i);

                // The first subcard whose records list this port (type other than -1) names it.
                int portType = getSubBoardPortType(board.getBoardType(),subboard.getSubBoardType(),subboard.getSubSlotID(),portID);
                if(-1 != portType)
                {
                    TEInstallSubCPRecord subCPRecord = 
                          TECircuitPackDescription.getInstance().getInstallSubCPType(board.getBoardType(), subboard.getSubSlotID());
                    
                    // The number is relative to the subcard's first port ID, e.g. start 16 and ID
                    // 18 give 2. The subcard's records name it with the subcard board type.
                    int port = portID-subCPRecord.startPortID;
                    String portName = getPortNameUtil(neID,subboard.getSubBoardType(),slotID,port,portType);
                    portName = "".equals(portName) ? (PORT_RES + '-' + port) : portName;
                    String subBoardname = TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(neID, subboard.getSubBoardType());
                    // The format is "<subslot>-<subcard name>-<relative port>(<name>)", e.g.
                    // "1-<name>-2(<PORT_RES>-2)" when the type-based name is empty.
                    return (subboard.getSubSlotID() + "-" + subBoardname + "-" + port + "(" + portName + ")");
                }
            }
        }
        
        return "";
    }

    /**
     * 根据slotid，portID获取子板卡信息
     * 
     * @param neID
     * @param slotID
     * @param portID
     * @return
     */
    public TESubBoard getSubCardFromPortID(int neID, int slotID, int portID) {
        // Returns the first installed subcard whose port list contains the ID, or null.
        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoardRef(neID, slotID);
        if (null != board && !board.getSubBoardList().isEmpty()) {
            TESubBoard subboard = null;
            ArrayList portList = null;
            int len = board.getSubBoardList().size();
            for (int i = 0; i < len; i++) {
                subboard = (TESubBoard) board.getSubBoardList().get(i);
                // Each subcard's port list is read from the description by main board type,
                // subcard type and subslot.
                portList = TECircuitPackDescription.getInstance().getSubCPPort(board.getBoardType(), subboard.getSubBoardType(), subboard.getSubSlotID());
                if (portList.contains(portID)) {
                    return subboard;
                }
            }
        }
        return null;
    }

    /**
     * 根据slotid，portID获取子板卡的subslotid
     * 
     * @param neID
     * @param slotID
     * @param portID
     * @return
     */
    public int getSubSlotIDFromPortID(int neID, int slotID, int portID) {
        // -1 when no installed subcard lists the port.
        int slotid = -1;
        TESubBoard subBoard = getSubCardFromPortID(neID, slotID, portID);
        if (null != subBoard) {
            slotid = subBoard.getSubSlotID();
        }
        return slotid;
    }

    /**
     * 恢复对应扩展子卡的逻辑端口信息
     * 
     * @param cpType
     * @param subSlotID
     * @param portID
     * @return
     */
    public int resumeSubCPPort(int cpType, int subSlotID, int portID) {
        // Passes straight through to TECircuitPackDescription.
        return TECircuitPackDescription.getInstance().resumeSubCPPort(cpType, subSlotID, portID);
    }

    /*******************************************************************************************
     * 根据端口ID获取以太网端口名称
     * 
     * @param portID
     * @return
     *******************************************************************************************/
    private String getEthPorName(int portID) {

        // IDs above 36864 give "IFUP-<offset>", IDs above VCTRUNKFLG give VCTRUNK_PREFIX plus the
        // offset, and lower IDs give PORT_RES with TEPortUtil.getPortNo.
        String portName = "";

        // The order of checks matters: 36870 also exceeds VCTRUNKFLG but must be named "IFUP-6",
        // so the higher threshold is tested first.
        if (portID > 36864) {
            portName = "IFUP-" + (portID - 36864);
        } else if (portID > VCTRUNKFLG) {
            portName = VCTRUNK_PREFIX + (portID - VCTRUNKFLG);
        } else {
            portName = PORT_RES + "-" + TEPortUtil.getPortNo(portID);
        }

        return portName;
    }

    private String getPortNameUtil(int neID, int boardType, int slotID, int portID, int portType) {

        // Returns the bare name without a port number. Callers such as getPortNameFromType add the
        // wrapping.
        String portName = "";
        TEPortParaRecord portParaRecord = TECircuitPackDescription.getInstance().getCPPortPara(boardType, portID);
        if (TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID, "TE_FUNC_DEFAULT_PORT", "TE_ATTR_SUPPORT_DEFAULT_PORT")
                && portParaRecord != null && portParaRecord.inName != null && !portParaRecord.inName.isEmpty()) {
            return portParaRecord.inName;
        }
        // A default-port in name has already returned. Otherwise the type picks the label, and -1
        // gives "<PORT_RES>-<id>".
        switch (portType) {
            case -1:
                portName = PORT_RES + "-" + portID;
                break;
            // These types give "SDH-<id>", or "SDH_TU-<id>" on branch boards. In V8 status a
            // non-empty MO service name replaces this.
            case 256:
            case 259:
            case 61001:
            case 61002:
            case 61003:
            case 61009:
                if (TESysManagerBean.getInstance().isV8Status()) {
                    TETransPort portIndex = new TETransPort(neID, 0, slotID, 255, portID);
                    Result<TETransPort> transPort = TEServiceFactory.getTEMOService().getPortByNO(portIndex);

                    if (transPort.isSucess() && transPort.getResultObj() != null && !transPort.getResultObj().getName().equals("")) {
                        portName = transPort.getResultObj().getName();
                    } else {
                        portName = "SDH";
                        if (TEBoardConfigurationDataMgr.getInstance().isBranchBoardBybdType(neID, boardType)) {
                            portName = portName + "_TU";
                        }
                        portName = portName + '-' + portID;
                    }
                } else {
                    portName = "SDH";
                    if (TEBoardConfigurationDataMgr.getInstance().isBranchBoardBybdType(neID, boardType)) {
                        portName = portName + "_TU";
                    }
                    portName = portName + '-' + portID;
                }

                break;
            // Type 258 always gives the TU form regardless of branch board status.
            case 258:
                portName = "SDH_TU" + '-' + portID;
                break;
            // Ethernet-style types use getEthPorName's ID thresholds.
            case 1025:
            case 1798:
            case 1799:
                portName = getEthPorName(portID);
                break;
            case 1793:
            case 1794:
            case 1795:
            case 1796:
                portName = "DDN-" + portID;
                break;
            case 1797:
                portName = PORT_RES + "-" + portID;
                break;
            case 1802:
                portName = "RTNIF" + "-" + portID;
                break;
            case 1803:
                portName = "RTNRF" + "-" + portID;
                break;
            case 1808:
                portName = "PMP-" + portID;
                break;
            case 2817:
                portName = "IF-" + portID;
                break;
            // e.g. 32773 gives "VCTRUNK5".
            case 61005:
                portName = VCTRUNK_PREFIX + (portID - VCTRUNKFLG);
                break;
            // Virtual SDH IDs above 50 are numbered from 51, so 53 gives "V_SDH-3". 50 or less
            // gives the bare number.
            case 63210:
                portName = (portID > 50) ? ("V_SDH-" + (portID - 50)) : String.valueOf(portID);
                break;
            // Virtual ETH IDs above 40000 are numbered past it, so 40002 gives "V_ETH-2".
            case 63213:
                portName = (portID > 40000) ? ("V_ETH-" + (portID - 40000)) : String.valueOf(portID);
                break;
            // Unknown types give "<PORT_RES>-<id>", with "_TU" inserted after PORT_RES on branch
            // boards.
            default:
                portName = PORT_RES;
                if (TEBoardConfigurationDataMgr.getInstance().isBranchBoardBybdType(neID, boardType)) {
                    portName = portName + "_TU";
                }
                portName = portName + "-" + portID;
                break;
        }
        return portName;
    }

    /**
     * 端口是否为线路口判断
     * @param port
     * @return boolean
     */
    public boolean isLinePort(TEPort port) {
        // Port types 256 and 512 count as line ports; the port must not be null.
        if (port.getPortType() == 256 || port.getPortType() == 512) {
            return true;
        }
        return false;
    }

    /**
     * IF端口判断
     * @param portType
     * @return boolean
     */
    public boolean isPTNIFPort(int portType) {
        // Only type 1802 counts here; isIFPort also accepts 2817.
        if (portType == 1802) {
            return true;
        }
        return false;
    }

    /**
     * 判断端口是否空闲
     * @param neID
     * @param iBoardType
     * @param portType
     * @param portNo
     * @return
     */
    public boolean isIdlePort(int neID, int iBoardType, int portType, int portNo) {
        // Type 61005 is never idle. Otherwise a record of the same type listing the port makes it
        // idle when its usage is 0, 2 or 3.
        if (portType == 61005) {
            return false;
        }
        // Assumes the description has a record list for this board type.
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(iBoardType);
        int size = portRecordList.size();
        for (int i = 0; i < size; i++) {
            TEInstallCPPortRecord portRecord = portRecordList.get(i);
            int portUsage = portRecord.portUsage;

            ArrayList portNoList = portRecord.portIDList;
            boolean boolPort = false;
            // A record with a null or empty ID list ends the scan with false, even if later
            // records would match.
            if (portNoList != null && !portNoList.isEmpty()) {
                // 查询时增加判断端口是否存在
                int jSize = portNoList.size();
                for (int j = 0; j < jSize; j++) {
                    int portNoTmp = (Integer) portNoList.get(j);
                    if (portNoTmp == portNo) {
                        boolPort = true;
                        break;
                    }
                }
            } else {
                return boolPort;
            }

            // The port must be listed in a record of exactly this type; a record of another type
            // listing it is skipped.
            if (boolPort && portRecord.portType == portType) {
                if (portUsage == 0 || portUsage == 2 || portUsage == 3) {
                    return true;
                }
            }
        }

        return false;
    }

    public int getPortUsage(int neID, int iBoardType, int portType, int portNo) {
        // Type 61005 gives usage 1. Otherwise the first record of this type that lists the port
        // gives its usage.
        if (portType == 61005) {
            return 1;
        }
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(iBoardType);
        int size = portRecordList.size();
        for (int i = 0; i < size; i++) {
            TEInstallCPPortRecord portRecord = portRecordList.get(i);
            // Records of other types are skipped even if they list the port.
            if (portRecord.portType == portType) {
                int portUsage = portRecord.portUsage;
                ArrayList portNoList = portRecord.getPortIDList();
                if (portNoList != null && !portNoList.isEmpty()) {
                    if (portNoList.contains(portNo)) {
                        return portUsage;
                    }
                } else {
                    // A same-type record with an empty ID list returns 1 at once; 1 is also the
                    // default when nothing matches.
                    return 1;
                }
            }
        }

        return 1;
    }

    public ArrayList getETHVCTrunkPort(int neID, int slotID, int iBoardType) {
        // The subrack type is resolved from the element type and slot. Ports whose board mode list
        // lacks it are removed, except VCTRUNK_3 and VCTRUNK_4 on the exempt boards.
        int subrackType = TEGetNEDomainVersion.getInstance().getDevType(
                TEBoardUtil.getSubrackType(neID, TENEConfigurationDataMgr.getInstance().getNE(neID).getNEType(), slotID));
        TELogFactory.getNormalLogger().debug("getETHVCTrunkPort neID: " + neID + " , iBoardType = " + iBoardType);
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();

        // Starts from every 61005 port ID of the board and filters that new list in place.
        ArrayList vcTrunkPortList = getETHVCTrunkPort(neID, iBoardType);

        boolean isContainVCTRUNK = false;
        // The exemption applies only to element type 51 with board type 2109 or 2110.
        if (TENEConfigurationDataMgr.getInstance().getNE(neID).getNEType() == 51 && (iBoardType == 2109 || iBoardType == 2110)) {
            isContainVCTRUNK = true;
            TELogFactory.getNormalLogger().debug("ETHVCTrunkPort contains VCTRUNK3-VCTRUNK4/AP3-AP4");
        }

        int portId = -1;
        TEPortParaRecord portParaRecord = null;
        /**
         * 移除不支持当前子架模式的端口
         */
        Iterator iter = vcTrunkPortList.iterator();
        // Removal goes through the iterator so the list can shrink while it is walked.
        while (iter.hasNext()) {

            portId = (Integer) iter.next();
            portParaRecord = cpDesc.getCPPortPara(iBoardType, portId);
            // Ports with no parameter record or no mode list are kept.
            if (null == portParaRecord || null == portParaRecord.boardModeList) {
                continue;
            }
            // The subrack type must appear in the port's boardModeList; otherwise the port is
            // dropped unless exempt.
            if (!portParaRecord.boardModeList.contains(subrackType)) {
                // 处理VCTRUNK3/4的情况
                if (isContainVCTRUNK && (portId == VCTRUNK_3 || portId == VCTRUNK_4)) {
                    TELogFactory.getNormalLogger().debug("portId is VCTRUNK3-VCTRUNK4, portId =  " + portId);
                } else {
                    iter.remove();
                }
            }
        }

        return vcTrunkPortList;
    }

    // 获取板卡上所有VCTRUNK端口
    public ArrayList getETHVCTrunkPort(int neID, int iBoardType) {
        // Port IDs of every 61005 record in record order. Unsorted, and unlike the MAC lists not
        // deduplicated.
        ArrayList vcTrunkPortList = new ArrayList();

        TEInstallCPPortRecord portRecord = null;
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(iBoardType);
        int size = portRecordList.size();
        for (int i = 0; i < size; i++) {
            portRecord = portRecordList.get(i);
            if (portRecord.portType == 61005) {
                if (null != portRecord.getPortIDList()) {
                    vcTrunkPortList.addAll(portRecord.getPortIDList());
                }
            }
        }

        return vcTrunkPortList;
    }

    /**
     * 获取板卡SDH TU逻辑端口
     * 
     * @param neID
     * @param iBoardType
     * @return
     */
    public List<TEInstallCPPortRecord> getSDHTuPort(int neID, int iBoardType) {
        // Returns whole records, not IDs, for types 259, 261 and 258, skipping records with a null
        // ID list.
        TEInstallCPPortRecord portRecord = null;
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(iBoardType);

        List<TEInstallCPPortRecord> sdhTuPortList = new ArrayList<TEInstallCPPortRecord>(portRecordList.size());
        int size = portRecordList.size();
        for (int i = 0; i < size; i++) {
            portRecord = portRecordList.get(i);
            if (portRecord.portType == 259 || portRecord.portType == 261 || portRecord.portType == 258) {
                if (null != portRecord.getPortIDList()) {
                    sdhTuPortList.add(portRecord);
                }
            }
        }

        return sdhTuPortList;
    }

    public ArrayList getETHMACPort(int neID, int iBoardType) {
        // IDs of every 1025 record, sorted ascending by Integer order.
        ArrayList vcTrunkPortList = new ArrayList();

        TEInstallCPPortRecord portRecord = null;
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(iBoardType);
        int size = portRecordList.size();
        for (int i = 0; i < size; i++) {
            portRecord = portRecordList.get(i);
            if (portRecord.portType == 1025) {
                vcTrunkPortList.addAll(portRecord.getPortIDList());
            }
        }
        // Sorting mixes IDs from several records into one ascending list.
        Collections.sort(vcTrunkPortList);
        return vcTrunkPortList;
    }

    // 按单板模式获取MAC端口
	public ArrayList getETHMACPort(int neID, int iBoardType, int boardMode) {
		// As the two-argument overload, but records with a non-zero cpMode must equal boardMode.
		ArrayList vcTrunkPortList = new ArrayList();

		TEInstallCPPortRecord portRecord = null;
		List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription
				.getInstance().getInstallCPPort(iBoardType);
		int size = portRecordList.size();
		for (int i = 0; i < size; i++) {
			portRecord = portRecordList.get(i);
			// cpMode 0 marks a record valid for all modes.
			if ((portRecord.cpMode == 0 || boardMode == portRecord.cpMode)
					&& portRecord.portType == 1025) {
				vcTrunkPortList.addAll(portRecord.getPortIDList());
			}
		}
		Collections.sort(vcTrunkPortList);
		return vcTrunkPortList;
	}

    public static final String getVCTrunkName(int vcTrunkID) {
        // e.g. 3 gives "VCTRUNK3".
        StringBuilder vcTurnkStr = new StringBuilder(VCTRUNK_PREFIX);
        vcTurnkStr.append(vcTrunkID);
        return vcTurnkStr.toString();
    }

    public static final String getMACName(int portID) {
        // e.g. 5 gives "PORT5", with no separator.
        StringBuilder portStr = new StringBuilder("PORT");
        portStr.append(portID);
        return portStr.toString();
    }

    /*
     * 获取网元下的动态端口数据
     */
    public Hashtable<String, List<TEPort>> getDynBoardPortData(int neid) {
        // Returns the stored table itself, or null for an unknown element. Changes by the caller
        // affect this instance's data.
        return dynBoardPortData.get(neid);
    }

    /*
        * 获取某个槽位所有的逻辑端口
        * @param board 槽位
        * @return List:返回端口列表信息
    */
    public List<TEPort> queryBoardPortList(TEBoard board) {
        // The port source depends on status: the MO service in V8, the dynamic table in single
        // status, else a query for the version's addible ports.
        List<TEPort> result = new ArrayList<TEPort>();

        // In V8 status the slot is split into a relative shelf and slot, and each reported port is
        // rebuilt from the static description.
        if (TESysManagerBean.getInstance().isV8Status()) {
            int subrackID = TEBoardUtil.getRelativeShelfID(board.getSlotID());
            int slotid = TEBoardUtil.getSlotIDFromSlot(board.getNEID(), board.getSlotID());
            Result<List<TETransPort>> portResult = TEServiceFactory.getTEMOService().getPortBySlot(board.getNEID(), subrackID, 255, slotid);
            if (portResult.isSucess()) {
                for (TETransPort teport : portResult.getResultObj()) {
                    result.add(buildTEPort(teport.getDevID().intValue(), board.getSlotID(), teport.getPortid()));
                }
            }
        } else if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            //从缓存获取端口信息
            Hashtable<String, List<TEPort>> boardPortData = dynBoardPortData.get(board.getNEID());
            // In single status the cached ports are rebuilt from the description. Ports the
            // description does not list yield null and are skipped.
            if (null != boardPortData) {
                String boardKey = String.valueOf(board.getSlotID()) + board.getBoardType();
                List<TEPort> portdyndataList = boardPortData.get(boardKey);
                if (null != portdyndataList) {
                    for (int i = 0; i < portdyndataList.size(); i++) {
                        TEPort tempPort = buildTEPort(board.getNEID(), board.getSlotID(), portdyndataList.get(i).getPortNo());
                        if (tempPort != null) {
                            result.add(tempPort);
                        }
                    }
                }
            }
        } else {
            // Otherwise only the addible ports whose version range includes the element's host
            // version are queried, mapped from port ID to port type.
            int neID = board.getNEID();
            int slotID = board.getSlotID();
            int boardType = board.getBoardType();
            List<TECPAddiblePortRecord> addiblePortRecordList = 
                            TECircuitPackDescription.getInstance().getAddibleCPPort(boardType);
            
            // The element comes from TENEListMgr and must be known.
            int neVersion = TEConvertUtil.convertVerStrToInt(TENEListMgr.getInstance().getNE(neID).getHostVersion());
            
            // 收集当前网元版本支持的可增加端口及其类型
            Map<Integer,Integer> porttypes = new HashMap<Integer,Integer>();
            TECPAddiblePortRecord addiblePortRecord = null;
            
            int m = addiblePortRecordList.size();
            for (int i = 0; i < m; i++)
            {
                addiblePortRecord =  addiblePortRecordList.get(i);
                if ( addiblePortRecord.isWithInRange(neVersion))
                {
                	porttypes.put(addiblePortRecord.portID, addiblePortRecord.portType);
				}                            
            }
            // The query result replaces the empty list created above.
            result = TEQueryPortForDataMgr.getPortListOnInter(neID,slotID,boardType,porttypes);
        }

        return result;
    }

    /**
     * 获取某个槽位上指定端口号的逻辑端口
     * @param board 槽位
     * @param portNo 端口号
     * @return List:返回端口列表信息
     */
    public List<TEPort> queryBoardPortList(TEBoard board, int portNo) {
        // Same three sources as queryBoardPortList(board), restricted to one port number.
        List<TEPort> result = new ArrayList<TEPort>();

        if (TESysManagerBean.getInstance().isV8Status()) {
            int subrackID = TEBoardUtil.getRelativeShelfID(board.getSlotID());
            int slotid = TEBoardUtil.getSlotIDFromSlot(board.getNEID(), board.getSlotID());
            Result<List<TETransPort>> portResult = TEServiceFactory.getTEMOService().getPortBySlot(board.getNEID(), subrackID, 255, slotid);
            if (portResult.isSucess()) {
                for (TETransPort teport : portResult.getResultObj()) {
                    // Only reported ports with this ID are rebuilt.
                    if (teport.getPortid() == portNo) {
                        result.add(buildTEPort(teport.getDevID().intValue(), board.getSlotID(), teport.getPortid()));
                    }
                }
            }
        } else if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            //从缓存获取端口信息
            Hashtable<String, List<TEPort>> boardPortData = dynBoardPortData.get(board.getNEID());
            if (null != boardPortData) {
                String boardKey = String.valueOf(board.getSlotID()) + board.getBoardType();
                List<TEPort> portdyndataList = boardPortData.get(boardKey);
                if (null != portdyndataList) {
                    for (int i = 0; i < portdyndataList.size(); i++) {
                        if (portdyndataList.get(i).getPortNo() == portNo) {
                            TEPort tempPort = buildTEPort(board.getNEID(), board.getSlotID(), portdyndataList.get(i).getPortNo());
                            if (tempPort != null) {
                                result.add(tempPort);
                            }
                        }
                    }
                }
            }
        } else {
            int neID = board.getNEID();
            int slotID = board.getSlotID();
            int boardType = board.getBoardType();
            
            // Boards with a dynamic port domain attribute are queried without the buffer.
            boolean isPortDomainDynamic =
                    TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID,"TECMDCODE_GET_CPOBJINFO","CPATTR_PORT_DOAMIN_DYNAMIC");
            if(isPortDomainDynamic)
            {
                result = TEQueryPortForDataMgr.getPortOnInterNoBuffer(neID, slotID, boardType, portNo);
            }
            else
            {
                List<TECPAddiblePortRecord> addiblePortRecordList = 
                                TECircuitPackDescription.getInstance().getAddibleCPPort(boardType);
                
                int neVersion = TEConvertUtil.convertVerStrToInt(TENEListMgr.getInstance().getNE(neID).getHostVersion());
                 
                // 收集当前网元版本支持的指定可增加端口及其类型
                Map<Integer,Integer> porttypes = new HashMap<Integer,Integer>();
                TECPAddiblePortRecord addiblePortRecord = null;
                int m = addiblePortRecordList.size();
                for (int i = 0; i < m; i++)
                {
                    addiblePortRecord =  addiblePortRecordList.get(i);                    
                    // Only the addible record for this port, within the version range, enters the
                    // query map.
                    if( addiblePortRecord.portID == portNo && addiblePortRecord.isWithInRange(neVersion))
                    {
                        porttypes.put(addiblePortRecord.portID, addiblePortRecord.portType);
                    }                            
                }
                result = TEQueryPortForDataMgr.getPortListOnInter(neID,slotID,boardType,porttypes);
            }
        }
        return result;
    }
    
    /**
     * 获取板卡上子板所有的逻辑端口
     * @param iNEID  网元ID
     * @param iSlotID 槽位ID
     * @param boardType 板卡类型
     * @return  List<TEInstallCPPortRecord>:返回端口列表信息
     */
    public List<TEInstallCPPortRecord> getInstallSubCPPort(int iNEID, int iSlotID, int boardType) {
        // Requires that the slot has a board; subcard records are gathered for every installed
        // subcard.
        List<TEInstallCPPortRecord> portList = new ArrayList<TEInstallCPPortRecord>();
        
        // getBoardRef is not checked for null here, unlike getSubCardPortName.
        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoardRef(iNEID, iSlotID);
        if (!board.getSubBoardList().isEmpty())
        {
            int len = board.getSubBoardList().size();
            for (int i = 0; i < len; i++)
            {
                TESubBoard subbd = (TESubBoard) board.getSubBoardList().get(i);
                portList.addAll(TECircuitPackDescription.getInstance().getInstallSubCPPort(boardType, subbd.getSubBoardType(), subbd.getSubSlotID()));
            }
        }
        return portList;
    }
    
    /** 
     * 获取子板卡上动态端口属性
     * @param iNEID 网元ID
     * @param iSlotID 槽位ID
     * @param boardType 板卡类型
     * @return
     */
    public List<TEPortProperty> getSubCPDynPropertyList(int iNEID, int iSlotID, int boardType) {
        // Collects dynamic port properties for every installed subcard of the slot's board; the
        // board must exist.
        List<TEPortProperty> portList = new ArrayList<TEPortProperty>();
        
        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoardRef(iNEID, iSlotID);
        if (!board.getSubBoardList().isEmpty())
        {
            int len = board.getSubBoardList().size();
            for (int i = 0; i < len; i++)
            {
                TESubBoard subbd = (TESubBoard) board.getSubBoardList().get(i);
                portList.addAll(TEBoardConfigurationDataMgr.getInstance().getSubCPDynPropertyList(iNEID, boardType, subbd.getSubBoardType(), subbd.getSubSlotID()));
            }
        }
        return portList;
    }

    private ArrayList getLogicPortListOnSingle(int iNEID, int iSlotID) {
        // Builds the slot's logical port IDs from memory. It starts from present IFU ports, adds
        // configured IDs, then drops addible ports that were never added.
        ArrayList logicPortList = new ArrayList();

        // IFU单板的端口取自内存中的存在端口数据
        String key = "" + iNEID + "-" + iSlotID;
        // The present-port table is keyed "<element>-<slot>", e.g. "7-3".
        HashMap<Integer, List<Integer>> existPortMap = (HashMap<Integer, List<Integer>>) TEBoardConfigurationDataMgr.getInstance().getBoardExistPortData().get(key);
        int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(iNEID, iSlotID);
        // Only board type 1573 takes its ports from the present-port table.
        if (boardType == 1573 && null != existPortMap) {
            Iterator it = existPortMap.keySet().iterator();
            while (it.hasNext()) {
                logicPortList.add(it.next());
            }
        }

        try {

            //查看配置文件得到端口属性（含扩展子卡）
            List<TEInstallCPPortRecord> portRecordList = getInstallCPPort(iNEID, iSlotID, boardType);

            // The configured records include subcard records through the private getInstallCPPort.
            int size = portRecordList.size();
            for (int i = 0; i < size; i++) {
                TEInstallCPPortRecord portRecord = portRecordList.get(i);
                List portList = portRecord.getPortIDList();
                // A record is skipped only when all its IDs are already present, so partial
                // overlap can add duplicates.
                if (!logicPortList.containsAll(portList)) {
                    logicPortList.addAll(portList);
                }
            }

            //判断是否是支持动态端口的板卡并从中提取出所有存在的逻辑端口
            if (TEBoardConfigurationDataMgr.getInstance().isDynPortBoardType(iNEID, boardType)) {
                // For dynamic-port boards, the IDs held in the dynamic table count as present.
                List<Integer> portsExist = new ArrayList<Integer>();

                Hashtable<String, List<TEPort>> boardPortData = null;
                List<TEPort> portdyndataList = null;
                //网元下的端口数据
                boardPortData = dynBoardPortData.get(iNEID);
                // The table is read without the lock that addLogicPort and delLogicPort take.
                if (null != boardPortData) {
                    //板卡下的端口数据
                    String boardKey = String.valueOf(iSlotID) + boardType;
                    // Same key format as elsewhere: slot followed by board type.
                    portdyndataList = boardPortData.get(boardKey);
                    if (null != portdyndataList) {
                        int size1 = portdyndataList.size();
                        for (int i = 0; i < size1; i++) {
                            portsExist.add(Integer.valueOf(portdyndataList.get(i).getPortNo()));
                        }
                    }
                }

                // Addible ports of the board and its subcards are candidates for removal.
                List<TEPortProperty> addiblePortList = getDynPropertyList(iNEID, iSlotID, boardType);

                TEPortProperty tmpPrty = null;
                Iterator<TEPortProperty> iter = addiblePortList.iterator();
                while (iter.hasNext()) {
                    tmpPrty = iter.next();
                    // An addible port missing from the dynamic table is removed. remove(Object)
                    // drops only its first occurrence.
                    if (!portsExist.contains(Integer.valueOf(tmpPrty.getPortNo()))) {
                        logicPortList.remove(Integer.valueOf(tmpPrty.getPortNo()));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged and the partly built list is returned.
            TELogFactory.getNormalLogger().error("getLogicPortList(neid = " + iNEID + " , slotID = " + iSlotID + ") fail!" + e);
        }
        return logicPortList;
    }
    
    /**
     * 单互联版本下查询指定槽位板卡内的逻辑端口列表
     * @param iNEID
     * @param iSlotID
     * @return
     */
    private List<TEPort> getBoardPortListOnSingle(int iNEID,int iSlotID)
    {
        // Builds TEPort objects for single status. Dynamic-port boards include added ports only if
        // getLogicPortList reports them.
        List<TEPort> portList = new ArrayList<TEPort>();
        
        try
        {
            // exsitlogicPortList stays empty for boards without dynamic ports, so only fixed ports
            // are built for them.
            int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(iNEID, iSlotID);
            boolean isDynPortBoard = TEConfigurationDataMgr.getInstance().isDynPortBoardType(iNEID, boardType);
            List<Integer> exsitlogicPortList = new ArrayList<Integer>();
            if (isDynPortBoard)
            {
                exsitlogicPortList = getLogicPortList(iNEID, iSlotID);
            }
            
            List<TEInstallCPPortRecord> portRecordList = null;
            
            portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(boardType);
            
            // Port numbers listed as addible in the description are promoted to dynamic type 2
            // below.
            List<Integer> addiblePortList = TECircuitPackDescription.getInstance().getAddibleCPPortNOList(boardType);            
            
            TEPort tePort = null;
            int portNo;
            int portDynType = 0;
            for (TEInstallCPPortRecord installCPPortRecord : portRecordList)
            {
                int n = installCPPortRecord.portIDList.size();
                for (int j = 0; j < n; j++)
                {
                    portNo = (Integer) installCPPortRecord.portIDList.get(j);
                    portDynType = installCPPortRecord.portDynType;
                    if (portDynType < 2)
                    {
                        if (addiblePortList.contains(portNo))
                        {
                            /*存在于可增加端口列表中的端口设置为可增加逻辑端口*/
                            portDynType = 2;
                            // The promotion is written into the shared description record. Later
                            // calls, including getBoardPortOnSingle, see portDynType 2 for that
                            // record.
                            installCPPortRecord.portDynType = 2;
                        }
                    }
                    
                    // Fixed ports (type below 2) are always built; dynamic ports only when
                    // present.
                    if (installCPPortRecord.portDynType < 2 || exsitlogicPortList.contains(portNo))
                    {
                        tePort = buildTEPort(iNEID, iSlotID, portNo,installCPPortRecord);                       
                        portList.add(tePort);
                    }                    
                }                
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getLogicPortList(neid = " + iNEID + " , slotID = " + iSlotID + ") fail!"+e);
        }
        
        return portList;
    }
    
    /**
     * 单互联版本获取指定端口
     * @param neid
     * @param slotid
     * @param portNo
     * @return
     */
    public TEPort getBoardPortOnSingle(int neid,int slotid,int portNo)
    {
        // Returns the built port, or null if the description lacks the port or a dynamic port has
        // not been added.
        int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        boolean isDynPortBoard = TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid, boardType);
        List<Integer> exsitlogicPortList = new ArrayList<Integer>();
        if (isDynPortBoard)
        {
            exsitlogicPortList = getLogicPortList(neid, slotid);
        }
        
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(boardType);
        
        TEPort tePort = null;
        int portID;
        int portDynType = 0;
        for (TEInstallCPPortRecord installCPPortRecord : portRecordList)
        {
            int n = installCPPortRecord.portIDList.size();
            for (int j = 0; j < n; j++)
            {
                portID = (Integer) installCPPortRecord.portIDList.get(j);
                if( portID == portNo)
                {
                    portDynType = installCPPortRecord.portDynType;
                    // Uses the record's stored portDynType, so it sees the promotion only after
                    // getBoardPortListOnSingle has run.
                    if (portDynType > 1 && !exsitlogicPortList.contains(portNo))
                    {
                        return null;                
                    }
                    tePort = buildTEPort(neid, slotid, portNo,installCPPortRecord);                       
                    
                    return tePort;
                }                
            }
        }
        
        // tePort is still null here because any match returned earlier.
        return tePort;
    }
    
    private TEPort buildTEPort(int neid,int slotid,int portNo,TEInstallCPPortRecord installCPPortRecord)
    {
        // Dynamic ports (type above 1) take type, speed and domain from the cached or queried
        // port. Fixed ports use the record and the domain of their type.
        TEPort tePort =null;
        
        int portType = installCPPortRecord.portType;
        int portDynType = installCPPortRecord.portDynType;
        int interfaceLevel = installCPPortRecord.interfaceLevel;

        if (portDynType > 1)
        {
            int cachedPortType = getCachePortType(neid, slotid, portNo);
            int cachedSpeed = getCacheSpeed(neid, slotid, portNo);
            // A record type of 0 is resolved from the cached signal type and speed, e.g. cached
            // signal 5 with speed 7 gives 1799.
            if (0 == portType && -1 != cachedPortType)
            {
                portType = getPortTypeFromNESignalType(cachedPortType,cachedSpeed,portType);
            }
            
            //端口速率填充
            if (-1 != cachedSpeed && 255 != cachedSpeed)
            {
                // A cached speed other than -1 or 255 is converted to the NMS level, e.g. 3
                // becomes 6416.
                interfaceLevel = convertNMSLevelFromPortSpeed(cachedSpeed);
            }
            
            // The domain comes from the cached signal type and speed through getPortDomain.
            int portDomain =  getPortDomain(cachedPortType,cachedSpeed);
            if (255 == portDomain)
            {
                portDomain = TEPortDescription.getInstance().getPortDomain(portType);            
                if (255 == portDomain)
                {
                    portDomain = TEQueryPortForDataMgr.getCNEMgrDomainType(neid);
                }
            }
            tePort = new TEPort(neid, slotid, portNo, portType, interfaceLevel);
            tePort.setSignalType(cachedPortType);
            tePort.setPortDomainType(portDomain);
        } else
        {
            // Fixed ports copy the record's signal type. A type whose domain is 255 takes the
            // element's CNE manager domain.
            tePort = new TEPort(neid, slotid, portNo, portType, interfaceLevel);
            tePort.setSignalType(installCPPortRecord.signalType);
            int portDomain = TEPortDescription.getInstance().getPortDomain(portType);            
            if (255 == portDomain)
            {
                portDomain = TEQueryPortForDataMgr.getCNEMgrDomainType(neid);
            }
            tePort.setPortDomainType(portDomain);
        }

        return tePort;

    }
    
    /**
     * 根据网元上报的信号类型获取端口类型
     * @param signalType
     * @param speedlevel
     * @param nmPortType
     * @return
     */
    public static int getPortTypeFromNESignalType(int signalType,int speedlevel ,int nmPortType)
    {
        // SDH speed levels, in NE or NMS codes, force type 256 before the signal code is read.
        if (isSDHPortSpeedLevel(speedlevel))
        {
            return 256;
        }
        
        // Signal codes outside the switch keep the caller's type, e.g. signal 4 with speed 0
        // returns nmPortType.
        int portType = PORTTYPE_WDM_PNP_CLIENT;
        switch (signalType)
        {
            case PORT_SIGNAL_SDH_OPTICAL:
            case PORT_SIGNAL_SDH_ELECTRICAL:
                portType = 256;
                break;
            case PORT_SIGNAL_MAC:
                portType = 1799;
                break;
            case PORT_Signal_Optical_CLT:
            case PORT_Signal_Optical_CLT_COLOR:
            case PORT_Signal_WDM_Electrical:
                portType = PORTTYPE_WDM_PNP_CLIENT;
                break;
            case PORT_Signal_Optical_Line_COLOR:
            case PORT_Signal_Optical_Line:
                portType = PORTTYPE_WDM_SIMPLENESS;
                break;
            default:
                portType = nmPortType;
                break;
        }
        return portType;
    }
    
    /**
     * 从网元获取逻辑端口列表
     * @param neid
     * @param slotid
     * @return
     */
    public int getLogicPortListFromNE(int neid,int slotid,List<TEPort> portList)
    {
        // Queries all ports of the slot, with subcard 255 and port 0, and appends one TEPort per
        // output with fault "0". It returns the command's return code on failure and 0 otherwise.
        Operation operation = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_PORT");
        Input input = operation.getInput();
        input.getPart("slotID").setValue(String.valueOf(slotid));
        // The input parts are addressed by name, so the operation's description must define
        // slotID, subCardId and portID.
        input.getPart("subCardId").setValue("255");
        input.getPart("portID").setValue("0");
        
        ArrayList<Operation> operations = new ArrayList<Operation>();
        operations.add(operation);       
        // The timeout comes from TESysManagerBean's explorer setting.
        OperationResult ret = TENECommMgrFacade.getInstance().sendCommand(neid, operations, TESysManagerBean.getInstance().getExplorerBeanTimeout()) ;
        int result = ret.retCode;
        if(result != 0)
        {
            // A failed command leaves portList untouched.
            return ret.retCode;
        }
        Output output = null;
        TEPort tePort = null;
        int size = operation.getOutputCount();
        for(int i = 0; i<size;i++)
        {
            output = operation.getOutput(i);
            
            // Outputs with a non-zero fault code are skipped.
            if("0".equals(output.getFault(0).getCode()))
            {
                // Integer.valueOf throws NumberFormatException on a non-numeric part, and nothing
                // here catches it.
                int portNo = Integer.valueOf(output.getPartValue("portID"));
                int portType = Integer.valueOf(output.getPartValue("portType"));
                int speedLevel = Integer.valueOf(output.getPartValue("speedLevel"));
                //construct TEPort
                tePort = new TEPort(neid, slotid, portNo, portType, speedLevel);
                // The domain is derived from the reported type and speed, e.g. type 5 with speed 7
                // gives domain 4.
                int portDomain = getPortDomain(portType,speedLevel);
                tePort.setPortDomainType(portDomain);
                
                portList.add(tePort);
            }
        }
        // 0 means the command succeeded, even if no output passed the fault check.
        return 0;
    }
    
    /**
     * 从网元获取实体端口列表
     * @param neid
     * @param slotid
     * @return
     */
    public int getRealPortListFromNE(int neid,int slotid,int boardtype,List<TEPort> portList)
    {
        // Appends one TEPort per port reported by NSCMD_PTN_PORT_GET_NAME_EX with fault "0". A
        // non-zero return code is returned; exceptions are logged and still give 0.
        try{
            Operation operation = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_PORT_GET_NAME_EX");
              Input input = operation.getInput();
              input.getPart("slotid").setValue(String.valueOf(slotid));
              input.getPart("port").setValue("0");
              
              ArrayList<Operation> operations = new ArrayList<Operation>();
              operations.add(operation);       
              // Uses the same explorer timeout as getLogicPortListFromNE.
              OperationResult ret = TENECommMgrFacade.getInstance().sendCommand(neid, operations, TESysManagerBean.getInstance().getExplorerBeanTimeout()) ;
              int result = ret.retCode;
              if(result != 0)
              {
                  return ret.retCode;
              }
              Output output = null;
              TEPort tePort = null;
              int size = operation.getOutputCount();
              for(int i = 0; i<size;i++)
              {
                  output = operation.getOutput(i);
                  
                  // Only outputs whose first fault code is "0" add a port.
                  if("0".equals(output.getFault(0).getCode()))
                  {
                      int portNo = Integer.valueOf(output.getPartValue("port"));
                      //construct TEPort
                      tePort = new TEPort(neid, slotid, boardtype, portNo);
                      portList.add(tePort);
                  }
              }
        }catch(Exception e){
        	// The exception itself is not logged, only the message.
        	TELogFactory.getNormalLogger().error("getRealPortListFromNE error");

        }
          // Callers cannot tell an exception from success because both return 0.
          return 0;
    }
    
    public static int getPortDomain(int nePortType,int speedLevel)
    {
        // SDH speed levels give domain 1 whatever the signal code. Otherwise SDH signals give 1,
        // SONET 2, MAC 4 and all others 3.
        if (isSDHPortSpeedLevel(speedLevel))
        {
            return 1;
        }
        
        int portDomain = -1;
        switch (nePortType)
        {
            case PORT_SIGNAL_SDH_OPTICAL:
            case PORT_SIGNAL_SDH_ELECTRICAL:
                portDomain = 1;
                break;
            case PORT_SIGNAL_SONET_ELECTRICAL:
            case PORT_SIGNAL_SONET_OPTICAL:
                portDomain = 2;
                break;
            case PORT_SIGNAL_MAC:
                portDomain = 4;
                break;
            // Any unlisted signal code, including the WDM ones, maps to 3.
            default:
                portDomain = 3;
                break;
        }
        return portDomain;
    }
    
    private static boolean isSDHPortSpeedLevel(int levalValue)
    {
        // Accepts both NE speed codes 1–5 and their NMS levels 6401, 6404, 6416, 6464 and 6656,
        // matching convertNMSLevelFromPortSpeed's pairs.
        return (levalValue == 1 || levalValue == 6401
                || levalValue == 2 || levalValue == 6404
                || levalValue == 3 || levalValue == 6416
                || levalValue == 4 || levalValue == 6464
                || levalValue == 5 || levalValue == 6656);
    }
    
    /**
     * 从配置文件中获取板卡端口属性
     * @param neid
     * @param slotid
     * @param boardType
     * @return
     */
    private List<TEInstallCPPortRecord> getInstallCPPort(int neid,int slotid,int boardType)
    {
        //查看配置文件得到非动态端口属性
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(boardType);
        //增加扩展卡端口属性
        if(TEBoardConfigurationDataMgr.getInstance().isSupportSubCard(boardType))
        {
            // Subcard records are appended to the list from the description.
            portRecordList.addAll(getInstallSubCPPort(neid, slotid, boardType));
        }
        
        // Callers iterate this combined list of main-board and subcard records.
        return portRecordList;
    }
    
    /**
     * 获取板卡及子卡上设置的动态端口属性
     * @param neid
     * @param slotid
     * @param boardType
     * @return
     */
    private List<TEPortProperty> getDynPropertyList(int neid,int slotid,int  boardType)
    {
        // Dynamic properties of the board, plus those of each subcard when subcards are supported,
        // appended to the list from TEBoardConfigurationDataMgr.
        List<TEPortProperty> addiblePortList = TEBoardConfigurationDataMgr.getInstance().getDynPropertyList(neid, boardType);
        if (TEBoardConfigurationDataMgr.getInstance().isSupportSubCard(boardType)) {
            addiblePortList.addAll(getSubCPDynPropertyList(neid, slotid, boardType));
        }
        
        return addiblePortList;
    }

    /**
     * 获取某个槽位所有的逻辑端口
     * @param 网元id
     * @param 槽位id
     * @return ArrayList:返回端口列表信息
     */
    public ArrayList getLogicPortList(int iNEID, int iSlotID) {
        // The slot's logical port IDs, sorted ascending. Single status uses memory and V8 the MO
        // service; otherwise the buffer, loading through the inter query on a miss.
        ArrayList logicPortList = null;
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
           logicPortList =  getLogicPortListOnSingle(iNEID, iSlotID);
        } else if (TESysManagerBean.getInstance().isV8Status()) {
            // The slot is split into subrack and small slot number for the MO service.
            int subrackid = TEBoardUtil.getSubrackIDFromSlot(iSlotID);
            int slotid = TEBoardUtil.bigSlotToSmall(iSlotID);
            Result<List<TETransPort>> portResult = TEServiceFactory.getTEMOService().getPortBySlot(iNEID, subrackid, 255, slotid);
            //过滤UDP代理节点端口、UDP代理链路端口和以太网端口
            logicPortList = new ArrayList();
            // Ports of type 63210, 63213 or 1025 are left out.
            if (portResult.isSucess() && portResult.getResultObj() != null) {
                for (TETransPort teport : portResult.getResultObj()) {
                    if (teport.getPortType() != 63210 && teport.getPortType() != 63213 && teport.getPortType() != 1025) {
                        logicPortList.add(Integer.valueOf(teport.getPortid()));
                    }
                }
            }

        } else {
            // 先从缓存获取，缓存中没有再查询
            try {
                // The buffer lookup may throw the two exceptions caught below; either leaves the
                // list null.
                logicPortList = (ArrayList) logicPortBuffer.get(new NEIDAndSlotIDKey(iNEID, iSlotID));
                if (logicPortList == null) {
                    // On a miss the list is queried directly and stored, so later calls within the
                    // buffer's lifetime reuse it.
                    logicPortList = (ArrayList) getLogicPortListOnInter(iNEID, iSlotID);
                    logicPortBuffer.put(new NEIDAndSlotIDKey(iNEID, iSlotID), logicPortList);
                }
            } catch (TEUnknowmKeyTypeException e) {
                TELogFactory.getNormalLogger().error(e.toString());
            } catch (UnkownRefresherException e) {
                TELogFactory.getNormalLogger().error(e.toString());
            }
        }
        // Non-empty lists are trimmed and sorted in place by Integer natural order; a failure is
        // logged and the list is returned as is.
        if (logicPortList != null && !logicPortList.isEmpty()) {
            try {
                logicPortList.trimToSize();
                Collections.sort(logicPortList);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(e.toString());
            }
        }

        return logicPortList;
    }

    public List<TEPort> getLogicPortList(int iNEID, int iSlotID, int portType) {
        // Builds each logical port with buildTEPort, including subcard records, and keeps only
        // ports of the given type.
        List<TEPort> logicList = new ArrayList<TEPort>();
        ArrayList logicPortList = getLogicPortList(iNEID, iSlotID);

        if (logicPortList != null) {
            for (int i = 0; i < logicPortList.size(); i++) {
                int iPortID = (Integer) logicPortList.get(i);
                // buildTEPort already requires a type match and gives null otherwise; the type
                // check here repeats it.
                TEPort port = buildTEPort(iNEID, iSlotID, iPortID, portType);
                if (port != null && port.getPortType() == portType) {
                    logicList.add(port);
                }
            }
        }

        return logicList;
    }

    /*
        * 获取某个槽位指定类型的端口
        * @param 槽位id
        * @return List:返回端口列表信息
        */
    public List getPortList(int iNEID, int iSlotID, int portType) {
        // Boards whose port set changes contribute their live ports of this type first. Configured
        // ports of the type follow unless an equal TEPort is already present.
        List portList = new ArrayList();

        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoardRef(iNEID, iSlotID);
        if (board == null) {
            return portList;
        }

        int boardType = board.getBoardType();

        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        // queryBoardPortList uses the status-dependent source.
        if (cpDesc.isMutativeBoardType(boardType)) {
            List portTmpList = queryBoardPortList(board);

            int size = portTmpList.size();
            for (int i = 0; i < size; i++) {
                final TEPort tmpport = (TEPort) portTmpList.get(i);
                if (tmpport.getPortType() == portType) {
                    portList.add(tmpport);
                }
            }
        }

        // IFU单板的端口取自内存中的存在端口数据
        String key = "" + iNEID + "-" + iSlotID;
        // The present-port table, keyed "<element>-<slot>", limits board type 1573 to ports that
        // exist.
        HashMap<Integer, List<Integer>> existPortMap = (HashMap<Integer, List<Integer>>) TEBoardConfigurationDataMgr.getInstance().getBoardExistPortData().get(key);

        List<TEInstallCPPortRecord> portRecordList = cpDesc.getInstallCPPort(boardType);

        if ((portRecordList != null) && (!portRecordList.isEmpty())) {
            TEInstallCPPortRecord installCPPortRecord = null;

            int size = portRecordList.size();
            for (int i = 0; i < size; i++) {
                installCPPortRecord = portRecordList.get(i);

                ArrayList portNoList = installCPPortRecord.getPortIDList();
                if (portType == installCPPortRecord.portType) {
                    int portNoSize = portNoList.size();
                    for (int j = 0; j < portNoSize; j++) {
                        int portID = ((Integer) portNoList.get(j)).intValue();
                        // For board 1573, ports absent from the present-port table are skipped.
                        if (boardType == 1573) {
                            if (!(null != existPortMap && existPortMap.containsKey(portID))) {
                                continue;
                            }
                        }
                        TEPort resultport = null;
                        resultport = new TEPort(iNEID, iSlotID, boardType, portID, installCPPortRecord.portType, installCPPortRecord.interfaceLevel);
                        resultport.setPortAddibleType(installCPPortRecord.portDynType);
                        // contains relies on TEPort equals, so a port already taken from the live
                        // list is not added twice.
                        if (!portList.contains(resultport)) {
                            portList.add(resultport);
                        }
                    }
                }
            }
        }

        // Sorting relies on TEPort being Comparable.
        Collections.sort(portList);
        List<TEPort> realportList = new ArrayList<TEPort>();
        // Type 1808 ports are kept only if the element reports them. If that query fails,
        // realportList stays empty and every port is removed.
        if (portType == 1808 && !portList.isEmpty()) {
            //通过读取网元信息来判断端口是否存在
            getRealPortListFromNE(iNEID, iSlotID, boardType, realportList);
            TEPort resultport = null;
            int size = 0;
            boolean exist = false;
            TEPort tempport = null;
            // The loop runs backwards so that remove(j) does not shift the indices still to be
            // visited.
            for (int j = portList.size() - 1; j >= 0; j--) {
                resultport = (TEPort) portList.get(j);
                exist = false;
                size = realportList.size();
                for (int i = 0; i < size; i++) {
                    tempport = realportList.get(i);
                    if (tempport.getPortNo() == resultport.getPortNo()) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    portList.remove(j);
                }

            }
        }
        return portList;
    }

    private List<Integer> getLogicPortListOnInter(int iNEID, int iSlotID) {
        // The query that logicPortBuffer's refresher also uses.
        return TEQueryLogicPortForDataMgr.getLogicPortListOnInter(iNEID, iSlotID);
    }
    
    public List<Integer> getDynLogicPortList(int iNEID, int iSlotID, int boardType)
    {
        // Port IDs only. Single and V8 status both use the in-memory builder; otherwise the ports
        // are queried and their numbers collected.
        ArrayList logicPortList = null;        
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()
                || TESysManagerBean.getInstance().isV8Status())
        {
            logicPortList = getLogicPortListOnSingle(iNEID, iSlotID);            
        }
        else
        {
            // The inter query gives TEPort objects, and only each port number is kept.
            List<TEPort> tempList = TEQueryPortForDataMgr.getPortListOnInter(iNEID, iSlotID, boardType);
            logicPortList = new ArrayList();
            int size = tempList.size();
            TEPort port = null;
            for(int i=0;i<size;i++)
            {
                port = tempList.get(i);
                logicPortList.add(port.getPortNo());
            }
        }
        return logicPortList;
    }
    
    public List<TEPort> geLogicPortInfoList(int iNEID, int iSlotID, int boardType)
    {
        // TEPort objects for the slot: the single-status builder, the MO service in V8 (rebuilt
        // from the description, nulls possible), or the inter query.
        List<TEPort> logicPortList = new ArrayList<TEPort>();     
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            logicPortList = getBoardPortListOnSingle(iNEID, iSlotID);            
        }
        else if (TESysManagerBean.getInstance().isV8Status())
        {
            int subrackID = TEBoardUtil.getRelativeShelfID(iSlotID);
            int slotid = TEBoardUtil.getSlotIDFromSlot(iNEID, iSlotID);
            Result<List<TETransPort>> portResult = TEServiceFactory.getTEMOService().getPortBySlot(iNEID, subrackID, 255, slotid);
            
            if (portResult.isSucess() )
            {
                for (TETransPort teport : portResult.getResultObj())
                {
                    // buildTEPort returns null for ports the description lacks, and that null is
                    // added to the list.
                    logicPortList.add(buildTEPort(teport.getDevID().intValue(), iSlotID, teport.getPortid()));
                }
            }
        }
        else
        {
            // The query result is appended to the new list.
            List<TEPort> tempList = TEQueryPortForDataMgr.getPortListOnInter(iNEID, iSlotID, boardType);            
            logicPortList.addAll(tempList);
        }
        return logicPortList;
    }

	public static int getPortDomainType(List<TEPort> portInfolist,int portID){
		// Domain of the first port with this number, or 255 when none matches.
		int domainType = 255;
		for (TEPort vPort : portInfolist) {
			if(vPort.getPortNo() == portID){
				domainType = vPort.getPortDomainType();
				break;
			}
		}
		return domainType;
	}
	
    public static TEPort getTEPortFromList(List<TEPort> portInfolist,int portID){
    	// First port with this number, or null.
    	TEPort tePort = null;
		for (TEPort vPort : portInfolist) {
			if(vPort.getPortNo() == portID){
				tePort = vPort;
				break;
			}
		}
		return tePort;

	}
    
	private int getDomainType(int portType)
	{
		// 255 means the type has no domain in TEPortDescription.
		return TEPortDescription.getInstance().getPortDomain(portType);
	}
	
	/**
	 * 从网元查询VCTRUNK端口数量
	 * @param neID
	 * @param slotid
	 * @return
	 */
	public static int getVCTrunkNumberFromNE(int neID,int slotid)
	{
		// VCTRUNK count from the element, or -1 if the operation is unknown, the command fails,
		// the fault code is non-zero or the value is empty.
		int number = -1;
		Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ETHN_CFG_GET_PORTNUM");
		if(oper != null){
			oper.getInput().setPartValue("slotid", String.valueOf(slotid));
			List<Operation> operationList = new ArrayList<Operation>();
			operationList.add(oper);
			int result = TENECommMgr.getInstance().sendCommand(neID, operationList, 20).retCode;
			// The first output's fault code must be "0" before the number is read.
			if (result == 0
                    && String.valueOf(0).equals(oper.getOutput(0).getFault(0).getCode()))
			{
				String numberStr =  oper.getOutput(0).getPartValue("number");
				if(numberStr != null && !numberStr.equals("")){
					number = Integer.parseInt(numberStr);
				}
			}
		}
		return number;
	}
	
    /*
     * get cached port speed level
     * @param neid:网元ID
     * @param slotid: 槽位ID
     * @param port: 端口号
     * @return int
    */

    public int getCacheSpeed(int neid, int slotid, int port) {
        // Outside single/V8 status the level comes from the configured port. Otherwise it comes
        // from the dynamic table under the key for the board's current type; -1 when not found.
        if ((TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
                && !TESysManagerBean.getInstance().isV8Status()) {
            TEPort tePort = TEConfigurationDataMgr.getInstance().getPort(neid, slotid, port);
            if (null != tePort) {
                return tePort.getLevel();
            }
            return -1;
        } else {
            Hashtable<String, List<TEPort>> boardPortData = dynBoardPortData.get(neid);
            if (boardPortData == null) {
                return -1;
            }

            int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

            // The key must match the one addLogicPort used, slot followed by board type.
            String boardKey = String.valueOf(slotid) + boardType;
            List<TEPort> ports = boardPortData.get(boardKey);
            if (ports == null) {
                return -1;
            }

            for (TEPort tempPort : ports) {
                if (port == tempPort.getPortNo()) {
                    return tempPort.getLevel();
                }
            }
            return -1;
        }

    }
    
    public int getCachePortType(int neid, int slotid, int port) {

        // Same lookup as getCacheSpeed, returning the stored port type instead of the level; -1
        // when not found.
        if ((TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
                && !TESysManagerBean.getInstance().isV8Status()) {
            TEPort tePort = TEConfigurationDataMgr.getInstance().getPort(neid, slotid, port);
            if (null != tePort) {
                return tePort.getPortType();
            }
            return -1;
        } else {
            Hashtable<String, List<TEPort>> boardPortData = dynBoardPortData.get(neid);
            if (boardPortData == null) {
                return -1;
            }

            int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

            String boardKey = String.valueOf(slotid) + boardType;
            List<TEPort> ports = boardPortData.get(boardKey);
            if (ports == null) {
                return -1;
            }

            for (TEPort tempPort : ports) {
                if (port == tempPort.getPortNo()) {
                    return tempPort.getPortType();
                }
            }
            return -1;
        }

    }

    /**
     * 网元端口速率转换为网管速率等级
     * @param portSpeed
     * @return
     */
    public int convertNMSLevelFromPortSpeed(int portSpeed) {
        // NE speed codes 1–5 become 6401, 6404, 6416, 6464 and 6656. 255 and -1 become 0, and
        // other values pass through, e.g. 7 stays 7.
        int levalValue = portSpeed;
        switch (portSpeed) {
            case 255:
            case -1:
                levalValue = 0;
                break;
            case 1:
                levalValue = 6401;
                break;
            case 2:
                levalValue = 6404;
                break;
            case 3:
                levalValue = 6416;
                break;
            case 4:
                levalValue = 6464;
                break;
            case 5:
                levalValue = 6656;
                break;
            default:

                break;
        }
        return levalValue;
    }

    /**
     * 获取端口信息
     * @param cpType
     * @param portID
     * @return
     */
    public TEInstallCPPortRecord getInstallPortRecode(int cpType, int portID) {
		// First install record listing the port, or null. The board type must have a record list.
		List<TEInstallCPPortRecord> recordList = TECircuitPackDescription.getInstance().getInstallCPPort(cpType);
		for (TEInstallCPPortRecord portRecord : recordList) {
			if (portRecord.getPortIDList().contains(portID)) {
				return portRecord;
			}
		}
		return null;
	}
    
    /***
     * 获取端口服务方式列表
     * @return
     */
    private Map<String,Integer> getPortModeList(int neID, List<Map<String,String>> portList){
    	// Sends one NSCMD_CFG_GET_VC12SRVMODE operation per port in a single command. It returns
    	// service modes keyed "<slotid>-<port>" as read back from each output.
    	Map<String,Integer> portModeMap = new HashMap<String,Integer>();
    	Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_VC12SRVMODE");
        if (oper == null) {
            return portModeMap;
        }
        int portListSize = portList.size();
        List<Operation> operationList = new ArrayList<Operation>(portListSize);
        Map<String,String> portAttrMap = null;
        // Each iteration refills the one template operation from that port's attribute map and
        // queues a clone of it, one operation per port.
        for(int i=0;i<portListSize;i++)
        {
        	portAttrMap = portList.get(i);
        	Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(portAttrMap.get("slotid"));
            part = input.getPart("subslotid");
            part.setValue(portAttrMap.get("subslotid"));
            part = input.getPart("port");
            part.setValue(portAttrMap.get("port"));
            part = input.getPart("HPID");
            part.setValue(portAttrMap.get("HPID"));
            part = input.getPart("LPID");
            part.setValue(portAttrMap.get("LPID"));
        	operationList.add((Operation) oper.clone());
        }
        
        // A non-zero return code gives an empty map.
        int result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10).retCode;
        if (result == 0){
        	int len = portList.size();
        	Output output = null;
        	Operation curOper = null;
        	int errorCode = -1;
        	for(int i=0;i<len;i++){
        		curOper = operationList.get(i);
        		 output = curOper.getOutput(0);
        		 // Only outputs with fault code 0 add an entry; parseInt throws on a non-numeric
        		 // code or mode.
        		 errorCode = Integer.parseInt(output.getFault(0).getCode());
        		 if(0 == errorCode){
                     String slotID = output.getPartValue("slotid");
                     String portID = output.getPartValue("port");
                     int portMode = Integer.parseInt(output.getPartValue("srvmode"));
                     // The key uses the slot and port echoed in the output, not the request map.
                     String key = slotID + "-" + portID;
                     portModeMap.put(key,portMode); 
                 }
        	}
        }
    	 return portModeMap;
    }
    
    /***
     * 获取端口域类型列表
     * @return
     */
    public Map<String,Integer> getPortDomainList(int neID, List<Map<String,String>> portList){
    	// Null or empty input gives an empty map without sending a command.
    	if(portList == null || portList.isEmpty()){
    		return new HashMap<String,Integer>();
    	}
    	Map<String,Integer> portDomainTypeMap = new HashMap<String,Integer>();
    	Map<String,Integer> portModeMap = getPortModeList(neID, portList);
    	Iterator<Map.Entry<String, Integer>> it = portModeMap.entrySet().iterator();
        while (it.hasNext()) {
        	Map.Entry<String, Integer> entry = it.next();
        	int portDomainType = 255;
        	// Service mode 0 maps to domain 1 and mode 1 to domain 16; any other mode gives 255.
        	switch(entry.getValue()){
        		case 0:
        			portDomainType = 1;
        			break;
        		case 1:
        			portDomainType = 16;
        			break;
        		default:
        			break;
        	}
        	portDomainTypeMap.put(entry.getKey(), portDomainType);
        }
    	return portDomainTypeMap;
    }
    
    /***
     * 获取端口域类型
     * @return
     */
    public int getPortDomainType(int slotid,int portid,Map<String,Integer> portDomainMap){
    	// Returns 255 for a null or empty map or a missing key.
    	if(portDomainMap == null || portDomainMap.isEmpty())
    		return 255;
    	// The key format matches getPortModeList, e.g. slot 4 port 2 gives "4-2".
    	Integer portDomainType = portDomainMap.get(slotid + "-" + portid);
    	int iPortDomainType = 255;
    	if(portDomainType != null){
    		iPortDomainType = portDomainType.intValue();
    	}
    	return iPortDomainType;
    }

     /**
	 * 获取可增加端口的端口类型
	 * @param neID
	 * @param boardType
	 * @param portID
	 * @return
	 */
	public int getAddiblePortType(int neID, int boardType, int portID) {
		// Addible records are fetched for this board type and port; the first with a matching port
		// ID gives the type, else -1.
		List<TECPAddiblePortRecord> portRecordList = TECircuitPackDescription
				.getInstance().getAddibleCPPort(boardType, portID);
		return getAddiblePortTypeFromRecordList(portRecordList, portID);
	}
	
	// 从可增加端口记录列表中查找端口类型
    private int getAddiblePortTypeFromRecordList(List<TECPAddiblePortRecord> portRecordList, int portID) {
        // A null or empty record list, or no matching port ID, gives -1.
        if ((portRecordList != null) && (!portRecordList.isEmpty())) {
        	TECPAddiblePortRecord portRecord = null;
            int size = portRecordList.size();
            for (int i = 0; i < size; i++) {
                portRecord = portRecordList.get(i);
                if(portRecord.portID == portID){
                	return portRecord.portType;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

}
