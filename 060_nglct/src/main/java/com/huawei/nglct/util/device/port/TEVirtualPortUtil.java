/*
 * Answers board and port questions for virtual (MS-OTN) ports by reading the circuit-pack
 * description, the configuration managers and the OTN model manager, and it formats or converts
 * port numbers, speed levels and ODU path numbers. interpretMappingAbility and addMappingObj fill
 * a mapping ability per board type from XML. The getMapping methods later read clones of that
 * ability, and their NM paths can be turned into NE paths for boards the OTN model manager reports
 * as simple-model. Path-to-ODU-level lookups share one static range table that is built on first
 * use. The two query methods send configuration commands to the NE, and queryVPortsAndCache also
 * writes the ports it finds into the configuration cache while the system is in single-NE status.
 */
package com.huawei.nglct.util.device.port;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TECPMappingAbility;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 虚拟端口相关的工具类
 */
public class TEVirtualPortUtil {
    /**
     * 全部端口类型
     */ 
    private static final int ALL = 0;

    /**
     * 虚拟SDH端口号基值
     */
    private static final int VSDH_BASE = 50;

    /**
     * 虚拟SDH端口范围下限
     */
    private static final int MIN_VSDH_PORT = 51;

    /**
     * 虚拟SDH端口范围上限
     */
    private static final int MAX_VSDH_PORT = 254;

    /**
     * 虚以太端口基值
     */
    private static final int VETH_BASE = 40000;

    /**
     * vPortType（虚拟端口类型）属性取值。 VPORTTYPE_STM16 -- STM-16虚拟端口 VPORTTYPE_STM64 --
     * STM-64虚拟端口 VPORTTYPE_SDH -- 虚拟端口承载速率为SDH VPORTTYPE_ETH -- 虚拟端口承载速率为以太网
     * VPORTTYPE_INVALID -- 无效类型
     */
    private static final int VPORTTYPE_STM16 = 1;
    /**
     * The NE-side type values 1 and 2 are the only ones that getPortSpeedLevelByVPortType and
     * convertSTMEnumNum turn into speed levels; any other type yields VPORTTYPE_INVALID or 0
     * there.
     */
    private static final int VPORTTYPE_STM64 = 2;
    /**
     * Has the same value as VPORTTYPE_STM16; queryVPortsAndCache stores it as the cached port type
     * of every virtual port that getPortType classes as SDH.
     */
    private static final int VPORTTYPE_SDH = 1;
    private static final int VPORTTYPE_ETH = 3;

    /**
     * Serves both as the unknown speed level from getPortSpeedLevelByVPortType and as the cached
     * port type for virtual ports not classed as SDH.
     */
    private static final int VPORTTYPE_INVALID = 255;

    /**
     * Callers compare only against PORTTYPE_SDH, so any type not classed as SDH is handled as ETH.
     */
    private static final String PORTTYPE_SDH = "SDH";
    private static final String PORTTYPE_ETH = "ETH";

    /**
     * Maps an ODU level name (ODU0 to ODU4, ODUflex) to its list of inclusive path-number ranges,
     * each a map with keys MIN and MAX. It starts empty and initodukToPathrangeMap fills it when
     * it first finds it empty.
     */
    private static Map<String, List<Map<String, Integer>>> odukToPathrange = new HashMap<String, List<Map<String, Integer>>>();

    /**
     * <判断板卡是否是MSOTN板卡>
     * 
     * @param lBoardType
     * @return
     */
    public static boolean isMSOTNBoard(int lBoardType) {
        int funcType = TECircuitPackDescription.getInstance().getCPWDMType(lBoardType);
        // Either test is enough: a WDM function type of 2097152, or failing that, any addible port
        // of the board flagged virtual. A board with no virtual port and another function type is
        // not MS-OTN.
        if (2097152 == funcType) {
            return true;
        }

        List<TECPAddiblePortRecord> oAddPorts = TECircuitPackDescription.getInstance().getAddibleCPPort(lBoardType);
        for (TECPAddiblePortRecord oPortObj : oAddPorts) {
            if (oPortObj.isVirtualPort()) {
                return true;
            }
        }

        return false;
    }

    /**
     * <判断板卡是否是MSOTN板卡>
     * 
     * @param neid
     * @param slotid
     * @return
     */
    public static boolean isMSOTNBoard(int neid, int slotid) {
        // 获取板卡类型
        int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        // The board type is resolved first, so the result depends on the board configuration
        // already cached for that NE and slot.
        return isMSOTNBoard(boardType);
    }

    /**
     * <根据端口号返回"端口号（V_SDH-XX）"字符串>
     * 
     * @param lPort
     * @return
     */
    public static String getVirtualPortName(int lPort) {
        StringBuilder lstrPortName = new StringBuilder();
        // Ports 51 to 254 are shown as V_SDH numbered from 1, e.g. 51 gives "51(V_SDH-1)". Every
        // other port is shown as V_ETH with 40000 subtracted, e.g. 40002 gives "40002(V_ETH-2)".
        if (lPort >= MIN_VSDH_PORT && lPort <= MAX_VSDH_PORT) {
            lstrPortName.append(lPort).append("(V_SDH-").append(lPort - VSDH_BASE).append(")");
        } else {
            lstrPortName.append(lPort).append("(V_ETH-").append(lPort - VETH_BASE).append(")");
        }
        return lstrPortName.toString();
    }

    /**
     * <根据端口号返回"（V_SDH-xxx）"字符串>
     * 
     * @param lPort
     * @return
     */
    public static String getVirtualPortNameWithoutPortid(int lPort) {
        StringBuilder lstrPortName = new StringBuilder();
        // Uses the same split as getVirtualPortName without the leading port id, so 254 gives
        // "V_SDH-204".
        if (lPort >= MIN_VSDH_PORT && lPort <= MAX_VSDH_PORT) {
            lstrPortName.append("V_SDH-").append(lPort - VSDH_BASE);
        } else {
            lstrPortName.append("V_ETH-").append(lPort - VETH_BASE);
        }
        return lstrPortName.toString();
    }

    /**
     * <判断是否是虚拟端口>
     * @param bdType      int
     * @param port        int
     * @param rate        int
     * @return T OR F
     */
    public static boolean isVirtualPort(int bdType, int port, int rate) {
        boolean result = false;

        // A port with no addible record for that board, port and rate counts as not virtual.
        TECPAddiblePortRecord oPortObj = TECircuitPackDescription.getInstance().getAddibleCPPort(bdType, port, rate);
        if (null != oPortObj) {
            result = oPortObj.isVirtualPort();
        }
        return result;
    }

    /**
     * Returns true only when every addible port of the board is virtual. The first non-virtual
     * port ends the loop, and a board with no addible ports also yields true.
     */
    public static boolean isSimpleVirtualBoard(int iBoardType) {
        boolean isSimpleVirtual = true;
        List<TECPAddiblePortRecord> liSupportPortList = TECircuitPackDescription.getInstance().getAddibleCPPort(iBoardType);
        int iLen = liSupportPortList.size();
        for(int i = 0; i < iLen; i++) {
            if(!liSupportPortList.get(i).isVirtualPort()) {
                isSimpleVirtual = false;
                break;
            }
            // end if
        }
        // end for
        return isSimpleVirtual;
    }
    // end isSimpleVirtualBoard

    public static boolean isVirtualPort(int lBoardType, int lPortId, String strPortRate) {
        // Parses the rate string through the XML interpreter manager and delegates to the
        // integer-rate overload.
        return isVirtualPort(lBoardType, lPortId, SDXMLInterpreterMgr.getInstance().parseInt(strPortRate));
    }

    /**
     * 根据板卡类型和虚拟端口域获得需要映射的端口
     * @param bdType 板卡类型
     * @param domainType 1:sdh和以太网混合端口；2：Otn端口
     * @return list 返回对应的端口号
     */
    public static List<Integer> getMappingPortsByDomain(int bdType, int domainType) {
        // Asks a clone of the mapping ability cached for the board type for the ports of the
        // domain. The board type must already have an ability registered through
        // interpretMappingAbility.
        TECPMappingAbility mappingAbility = (TECPMappingAbility) ((TECPMappingAbility) TECircuitPackDescription.getInstance()
                .getMappingAbilityMap().get(bdType)).clone();
        return mappingAbility.getPortsByDomain(domainType);
    }    

    /**
     * 获取虚拟SDH或者以太网端口<br/>
     * @param bdType
     * @param portType  0是全部〈用于ｃｆｇ修改〉
     * 63210是SDH
     * 63213是 ETH
     * @return  List<Integer>
     */
    public static List<Integer> getVPortsByPortType(int bdType, int portType) {
        // A fresh list is built on each call, so callers may filter it in place, as
        // getExistVPortsByPortType does.
        List<Integer> result = new ArrayList<Integer>();
        // 对于CFG修改场景返回该板的所有端口（SDH&ETH）
        if (portType == ALL) {
            // With ALL both port families are added, the 63210 ports before the 63213 ports. A
            // portType other than ALL, 63210 or 63213 leaves the list empty.
            result.addAll(TEConfigurationDataMgr.getInstance().getPortListFromPortType(ALL, bdType, 63210));
            result.addAll(TEConfigurationDataMgr.getInstance().getPortListFromPortType(ALL, bdType, 63213));
        }

        if (portType == 63210) {
            result.addAll(TEConfigurationDataMgr.getInstance().getPortListFromPortType(ALL, bdType, 63210));
        }
        if (portType == 63213) {
            result.addAll(TEConfigurationDataMgr.getInstance().getPortListFromPortType(ALL, bdType, 63213));
        }
        return result;
    }

    /**
     * 获取虚拟SDH或者以太网端口<br/>
     * @param bdType
     * @param domain  1:sdh和以太网混合端口；2：Otn端口
     * @return  List<Integer>
     */
    public static List<Integer> getVPortsByDomain(int bdType, int domain) {
        // Domain 1 selects 63210, and any other domain selects 63213 through getPortTypeByDomain.
        int portType = getPortTypeByDomain(domain);
        return getVPortsByPortType(bdType, portType);
    }

    /**
     * 获取配置的端口速率等级对应的VC4个数<br/>
     * @param nEId
     * @param lSlotId
     * @param lPortId
     * @return
     */
    public static int getVC4NumByVSDHPortLevel(int nEId, int lSlotId, int lPortId) {
        // The cached speed level is mapped by convertLogicPortSpeedLevelToVC4Num, e.g. level 4
        // gives 64 VC4; a level outside 1 to 5 gives 0.
        int cacheSpeed = TEPortModelConfigurationDataMgr.getInstance().getCacheSpeed(nEId, lSlotId, lPortId);
        return convertLogicPortSpeedLevelToVC4Num(cacheSpeed);
    }

    /**
     * Turns cached speed level 1 to 5 into 6401, 6404, 6416, 6464 or 6656. These are the same
     * values convertLogicPortSpeedLevelToVC4Num accepts in place of the levels; any other level
     * returns -1.
     */
    public static int getNMSLevlValueByVSDHPortLevel(int nEId, int lSlotId, int lPortId) {
        int cacheSpeed = TEPortModelConfigurationDataMgr.getInstance().getCacheSpeed(nEId, lSlotId, lPortId);
        int levalValue = -1;
        switch (cacheSpeed) {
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
     * Accepts either a speed level 1 to 5 or its paired value 6401 to 6656 and returns the VC4
     * count 1, 4, 16, 64 or 256. So level 3 and 6416 both give 16, and anything else gives 0.
     */
    public static int convertLogicPortSpeedLevelToVC4Num(int portLevel) {
        int VC4Num = 0;
        switch (portLevel) {
            case 1:
            case 6401:
                VC4Num = 1;
                break;
            case 2:
            case 6404:
                VC4Num = 4;
                break;
            case 3:
            case 6416:
                VC4Num = 16;
                break;
            case 4:
            case 6464:
                VC4Num = 64;
                break;
            case 5:
            case 6656:
                VC4Num = 256;
                break;
            default:
                VC4Num = 0;
                break;
        }
        return VC4Num;
    }

    /**
     * Convert the definition of virtual port type in NE to port porrt level定义.
     * 
     * @param type
     *            int
     * @return porrt level int
     */
    public static int getPortSpeedLevelByVPortType(int type) {
        // Type 1 gives level 3 and type 2 gives level 4, which convertLogicPortSpeedLevelToVC4Num
        // turns into 16 and 64 VC4. Other types, including the ETH type 3, give VPORTTYPE_INVALID
        // (255).
        int iSpeedLevel = VPORTTYPE_INVALID;
        switch (type) {
            case VPORTTYPE_STM16:
                iSpeedLevel = 3;
                break;
            case VPORTTYPE_STM64:
                iSpeedLevel = 4;
                break;
            default:
                iSpeedLevel = VPORTTYPE_INVALID;
                break;
        }
        return iSpeedLevel;
    }

    /**
     * 根据端口域返回CFG查询结构体中端口类型参数<br/>
     * @param domain
     * @return int
     */
    private static int getPortTypeByDomain(int domain) {
        // Only domain 1 maps to 63210; every other value, not just 2, maps to 63213.
        int result = 0;
        if (domain == 1) {
            // 1:sdh和以太网混合端口；2：Otn端口
            result = 63210;
        } else {
            result = 63213;
        }

        return result;
    }

    /**
     * 获取板上配置成MS-OTN的物理端口
     * 
     * @param neid
     * @param slotid
     * @param protType
     * @return
     */
    public static List<Integer> getExistVPortsByPortType(int neid, int slotid, int protType) {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        // Starts from every candidate port of the board's type and removes through the iterator
        // each one the slot has no logic port for, so the result keeps the candidate order.
        List<Integer> list = getVPortsByPortType(mgr.getBoardType(neid, slotid), protType);
        List<Integer> portList = mgr.getLogicPortList(neid, slotid);
        Iterator<Integer> iter = list.iterator();
        while (iter.hasNext()) {
            if (!portList.contains(iter.next())) {
                iter.remove();
            }
        }
        return list;
    }

    /**
     * @param neid
     * @param slotid
     * @param domain
     * @return
     */
    public static List<Integer> getExistVPortsByDomain(int neid, int slotid, int domain) {
        int portType = getPortTypeByDomain(domain);
        return getExistVPortsByPortType(neid, slotid, portType);
    }

    /**
     * 根据映射端口和端口类型，获得通道<br/>
     * @param bdType
     * @param port
     * @param rate
     * @return
     */
    public static List<Integer> getMappingNMPathsByDomainAndMappingPort(int bdType, int port, int rate) {
        // Asks a clone of the board's cached mapping ability for the paths of one mapping port and
        // rate; the board type must already be registered.
        TECPMappingAbility mappingAbility = (TECPMappingAbility) ((TECPMappingAbility) TECircuitPackDescription.getInstance()
                .getMappingAbilityMap().get(bdType)).clone();
        return mappingAbility.getPathsByDomainAndport(port, rate);
    }

    /**
     * 根据板卡类型、映射端口号获取可映射的通道，该函数对于支持M:1的板卡转换通道为Ne通道，
     * @param bdType      int
     * @param port        int
     * @param rate        int
     * @return List<Integer>
     */
    public static List<Integer> getMappingNEPathsByDomainAndMappingPort(int bdType, int port, int rate) {
        // The list of NM paths is rewritten in place by convertNMPathToNEPath and then returned.
        List<Integer> liPathList = getMappingNMPathsByDomainAndMappingPort(bdType, port, rate);
        convertNMPathToNEPath(bdType, liPathList);
        return liPathList;
    }

    /**
     * 根据端口域返回可映射的端口及对应的可映射NM通道Id<br/>
     * @param bdType
     * @param domain
     * @return Map<Integer, List<Integer>>
     * key为映射端口号
     * value为List<Integer>对应的可映射NM通道Id
     * 
     */
    public static Map<Integer, List<Integer>> getMappingPortsAndNMPathsByDoamin(int bdType, int domain) {
        // Unlike the other getMapping methods, this one checks for a missing ability; in that case
        // it logs and returns an empty map instead of querying.
        TECPMappingAbility mappingAbility = (TECPMappingAbility) TECircuitPackDescription.getInstance().getMappingAbilityMap()
                .get(bdType);
        if (null != mappingAbility) {
            return ((TECPMappingAbility) mappingAbility.clone()).getPortsAndPathsByDoamin(domain);
        }

        TELogFactory.getNormalLogger().error("Cannot getMappingPortsAndNMPathsByDoamin for " + bdType);

        return new HashMap<Integer, List<Integer>>();
    }

    /**
     * 根据板卡类型、端口域获取可映射的端口及对应的可映射通道，该函数对于支持M:1的板卡转换通道为Ne通道
     * @param bdType Integer
     * @param domain Integer
     * @return Map<Integer, List<Integer>>
     */
    public static Map<Integer, List<Integer>> getMappingPortsAndNEPathsByDoamin(int bdType, int domain) {
        // Each value list is converted in place, so the map returned by the NM variant now holds
        // NE paths.
        Map<Integer, List<Integer>> tempMap = getMappingPortsAndNMPathsByDoamin(bdType, domain);
        Iterator<List<Integer>> iter = tempMap.values().iterator();
        while (iter.hasNext()) {
            List<Integer> paths = iter.next();
            convertNMPathToNEPath(bdType, paths);
        }
        return tempMap;
    }

    /**
     * 转换映射端口通道(M:1板卡从NM通道转换为NE通道，其他情况不转换)<br/>
     * liPathList 需要转换的映射端口通道，转换后的结果写回该列表
     */
    public static void convertNMPathToNEPath(int iBoardType, List<Integer> liPathList) {
        // Builds the result separately and then replaces the contents of the caller's list, so the
        // list passed in carries the output with its order and size kept.
        List<Integer> tempPaths = new ArrayList<Integer>();
        if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(iBoardType)) {
            for (int lpath : liPathList) {
                int tempPath = TEOTNModelDataMgr.getInstance().getNePath(lpath, iBoardType);
                // A value of -1 from getNePath means no NE path is known, so the NM path is kept
                // unchanged.
                if(tempPath == -1) {
                    tempPath = lpath;
                }//end if
                tempPaths.add(tempPath);
            }
        } else {
            // Boards that are not simple-model keep their paths unchanged.
            tempPaths.addAll(liPathList);
        }
        liPathList.clear();
        liPathList.addAll(tempPaths);
    }
    
    /**
     * 转换单个映射端口通道(M:1板卡从NM通道转换为NE通道，其他情况不转换)<br/>
     * @param iBoardType 板卡类型
     * @param lPath 需要转换的映射端口通道
     * @return int 转换完成之后的映射端口通道
     */
    public static int convertNMPathToNEPath(int iBoardType, int lPath) {
        // Returns the NE path for simple-model boards and the input path otherwise. It also
        // returns the input path when the lookup yields -1.
        int lPathId = -1;
        if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(iBoardType)) {
            lPathId = TEOTNModelDataMgr.getInstance().getNePath(lPath, iBoardType);
        } else {
            lPathId = lPath;
        }
        if (lPathId == -1) {
            lPathId = lPath;
        }
        return lPathId;
    }
    
    /**
     * 对于只支持M:1的sdh板卡根据ne的path查询到nm的path
     * @param iBoardType
     * @param lNePath
     * @return
     */
    public static int convertNEPathToNMPath(int iBoardType, int lNePath) {
        // For simple-model boards the NM path is looked up with first argument 1 and the grade
        // derived from the board type. A -1 result, like a non-simple board, returns the NE path
        // unchanged.
        int lPathId = -1;
        if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(iBoardType)) {
            lPathId = TEOTNModelDataMgr.getInstance().getNmPath(1,
                    TEOTNModelDataMgr.getInstance().getGradeFromBoard(iBoardType), lNePath, iBoardType);
        } else {
            lPathId = lNePath;
        }
        if (lPathId == -1) {
            lPathId = lNePath;
        }
        return lPathId;
    }
    
    /**
     * 用在From为cross的查询
     * 查询只支持M:1的sdh率波长板卡根据ne的path查询到nm的path
     * @param iBoardType
     * @param lNePath
     * @return
     */
    public static int convertNEPathToNMPath(int iBoardType, int lNePath, Output output, int nEId) {
        // Uses the same fallback as the two-argument overload, but takes the grade from the port.
        // The slot id and physical port are parsed from the slotid and phyPort parts of the query
        // output, and ALL is passed as the second argument.
        int lPathId = -1;
        if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(iBoardType)) {
            lPathId = TEOTNModelDataMgr.getInstance().getNmPath(1, 
                    TEOTNModelDataMgr.getInstance().getGradeFromPort(nEId, ALL, Integer.valueOf(output.getPart("slotid").getValue()), Integer.valueOf(output.getPart("phyPort").getValue()), iBoardType), 
                    lNePath, iBoardType);
        } else {
            lPathId = lNePath;
        }
        if (lPathId == -1) {
            lPathId = lNePath;
        }
        return lPathId;
    }

    /**
     * <添加虚拟速率>
     * 
     * @param iBoardType
     * @param iPort
     * @param iLevel
     * @param isVritual
     */
    public static void addVirtualInfoToAddiblePort(int iBoardType, int iPort, int iLevel, boolean isVritual) {
        // Only an existing addible record is changed; when none matches the board, port and level,
        // the call logs an error and changes nothing.
        TECPAddiblePortRecord oPortObj = TECircuitPackDescription.getInstance().getAddibleCPPort(iBoardType, iPort, iLevel);

        if (null == oPortObj) {
            TELogFactory.getNormalLogger().error("can not find addible port already existed!" + "bdType:" + iBoardType + ";" + "port:"
                    + iPort + ";" + "level:" + iLevel);
            return;
        }

        oPortObj.setVirtualPort(isVritual);

    }

    /**
     * 根据整型的通道号获取通道等级
     * @param path
     * @return
     */
    public static String getPathLevel(int path) {
        // Levels are tried in the order ODU4, ODU3, ODU2, ODU1, ODU0, ODUflex, and the first whose
        // ranges contain the path wins. For example, 1700 lies in 1665..1791 and gives ODU2, and a
        // path in no range gives an empty string.
        initodukToPathrangeMap();
        String level = "";
        // ODU4
        if (judgeLevel(path, "ODU4")) {
            level = "ODU4";
            //ODU3
        } else if (judgeLevel(path, "ODU3")) {
            level = "ODU3";
            //ODU2
        } else if (judgeLevel(path, "ODU2")) {
            level = "ODU2";
            //ODU1
        } else if (judgeLevel(path, "ODU1")) {
            level = "ODU1";
            //ODU0
        } else if (judgeLevel(path, "ODU0")) {
            level = "ODU0";
            //ODUflex
        } else if (judgeLevel(path, "ODUflex")) {
            level = "ODUflex";
            //ERROR
        } else {
            level = "";
        }

        return level;
    }

    /**
     * 共用方法，判断“经过处理的path值”是否为指定level的path值
     * @param path
     * @param level
     * @return
     */
    public static boolean judgeLevel(int path, String level) {
        boolean result = false;

        // Makes sure the table exists before the lookup. The level must be one of the six names
        // loaded there, and ranges include both ends, so 4608 is ODU0 and 4609 is ODUflex.
        initodukToPathrangeMap();

        List<Map<String, Integer>> rangeArr = odukToPathrange.get(level);

        Map<String, Integer> tempMap;
        for (Map<String, Integer> element : rangeArr) {
            tempMap = element;
            if (path >= tempMap.get("MIN") && path <= tempMap.get("MAX")) {
                result = true;
                break;
            }

        }
        return result;
    }

    //获取容量，例如vPortType=1,path=4353,timeSlots=1时返回的是STM-16
    public static String getCapacity(int vPortType, int path, int timeSlots) {
        // The level only matters for the ETH type; STM16 and STM64 give their rate name whatever
        // the path.
        String level = TEVirtualPortUtil.getPathLevel(path);
        StringBuilder resStr = new StringBuilder();

        //vPortType为SDH
        if (vPortType == VPORTTYPE_STM16) {
            resStr.append("STM-16");
        } else if (vPortType == VPORTTYPE_STM64) {
            resStr.append("STM-64");
            //vPortType为ETH
        } else if (vPortType == VPORTTYPE_ETH) {
            //等级为ODU0等级时，固定容量为GE，等级为ODU1等级时，固定容量为2GE
            if (level.equalsIgnoreCase("ODU0")) {
                // For ETH the capacity follows the ODU level of the path: vPortType 3 with path
                // 4353 (ODU0) gives GE, and with path 1700 (ODU2) gives 10GE. A path with no
                // level, or any other vPortType, gives an empty string.
                resStr.append("GE");
            } else if (level.equalsIgnoreCase("ODU1")) {
                resStr.append("2GE");
            } else if (level.equalsIgnoreCase("ODU2")) {
                resStr.append("10GE");
            } else if (level.equalsIgnoreCase("ODU3")) {
                resStr.append("40GE");
            } else if (level.equalsIgnoreCase("ODU4")) {
                resStr.append("100GE");
            } else if (level.equalsIgnoreCase("ODUflex")) {
                resStr.append("nGE");
            }
        }

        return resStr.toString();
    }

    /**
     * 初始化odukToPathrangeMap
     */
    private static void initodukToPathrangeMap() {
        //先判断是否已经初始化过，若已经初始化过，则不再初始化
        if (odukToPathrange.isEmpty()) {
            // The field is replaced before the ranges are added because addDataToMap writes into
            // the static field, not a local map. A table that is not empty is left alone, so the
            // ranges are loaded once.
            odukToPathrange = new HashMap<String, List<Map<String, Integer>>>();

            //将各等级对应的最大值和最小值作为Map对象保存，再将该对象加入到对应的List中去
            addDataToMap("ODUflex", new int[][] { { 4609, 4864 }, { 8193, 8704 }, { 13313, 14336 }, { 18945, 19968 }, { 25673, 25832 } });
            // Each pair is an inclusive MIN and MAX path number, and one level may own several
            // separate ranges.
            addDataToMap(
                    "ODU0",
                    new int[][] { { 4353, 4608 }, { 7169, 7680 }, { 7681, 8192 }, { 11265, 12288 }, { 12289, 13312 }, { 17921, 18944 },
                            { 27273, 28872 } });
            addDataToMap("ODU1", new int[][] { { 1409, 1535 }, { 8705, 8960 }, { 14337, 14848 }, { 19969, 20480 }, { 24873, 24952 } });
            addDataToMap("ODU2", new int[][] { { 1665, 1791 }, { 14849, 15360 }, { 20481, 20992 }, { 24673, 24692 } });
            addDataToMap("ODU3", new int[][] { { 1921, 2047 }, { 20993, 21504 }, { 24623, 24626 } });
            addDataToMap("ODU4", new int[][] { { 2177, 2303 }, { 22273, 22372 } });
        }
    }

    public static String getPortType(int enumNum) {
        String portType = "";
        // Types 1 and 2 are SDH and 3 is ETH; any other value, including VPORTTYPE_INVALID, is
        // also reported as SDH.
        switch (enumNum) {
            case VPORTTYPE_STM16:
            case VPORTTYPE_STM64:
                portType = PORTTYPE_SDH;
                break;
            case VPORTTYPE_ETH:
                portType = PORTTYPE_ETH;
                break;
            default:
                portType = PORTTYPE_SDH;
                break;
        }
        return portType;
    }

    //将各等级的最大值和最小值作为一个对象放入一个map中，再将这个map放入到列表中，以方便根据通道号确定对应的容量，所有等级均初始化为列表；
    private static void addDataToMap(String level, int[][] rangeArr) {
        // Stores each pair as its own map keyed MIN and MAX, in input order, and puts the list
        // under the level name, replacing any list stored there before.
        int iLen = rangeArr.length;
        List<Map<String, Integer>> list = new ArrayList<Map<String, Integer>>(iLen);
        int[] tempArr;
        for (int i = 0; i < iLen; i++) {
            tempArr = rangeArr[i];
            Map<String, Integer> tempMap = new HashMap<String, Integer>();
            tempMap.put("MIN", tempArr[0]);
            tempMap.put("MAX", tempArr[1]);
            list.add(tempMap);
        }

        odukToPathrange.put(level, list);
    }

    /**
     * 解析card写入内存
     * @param node 根节点
     */
    public static void interpretMappingAbility(int lBoardType, Node node) {
        // A node with no children leaves the ability map untouched.
        if (!node.hasChildNodes()) {
            return;
        }
        NodeList nodeList = node.getChildNodes();
        TECPMappingAbility oMappingAbility = (TECPMappingAbility) TECircuitPackDescription.getInstance().getMappingAbilityMap()
                .get(lBoardType);
        // Parsing runs only for a board type with no ability yet. The new ability is registered
        // before its content is parsed, so a later call for the same board type passes this check
        // and does not read the XML again.
        if (null == oMappingAbility) {
            oMappingAbility = new TECPMappingAbility();
            TECircuitPackDescription.getInstance().getMappingAbilityMap().put(lBoardType, oMappingAbility);
            Node tmpNode = null;
            Node attr = null;
            NamedNodeMap attrs = null;
            String attrName = null;
            String attrValue = null;
            List<Integer> portList = new ArrayList<Integer>();
            SDXMLInterpreterMgr oMgr = SDXMLInterpreterMgr.getInstance();
            int iLen = nodeList.getLength();
            for (int i = 0; i < iLen; i++) {
                tmpNode = nodeList.item(i);

                if ("port_def".equalsIgnoreCase(tmpNode.getNodeName())) {
                    attrs = tmpNode.getAttributes();
                    int jLen = attrs.getLength();
                    for (int j = 0; j < jLen; j++) {
                        // The shared port list is emptied for every attribute, so only a
                        // port_no_list attribute that parses to at least one port leads to
                        // addMappingObj for this port_def node.
                        portList.clear();
                        attr = attrs.item(j);
                        attrName = attr.getNodeName();
                        attrValue = attr.getNodeValue();
                        if ("port_no_list".equalsIgnoreCase(attrName)) {
                            oMgr.parseIntList(attrValue, portList);
                        }

                        if (!portList.isEmpty()) {
                            addMappingObj(oMappingAbility, portList, tmpNode);
                        }
                    }
                    // end for
                }
            }
            // end for
            return;
        }
    }

    /**
     * Reads every oduk_mapping child of a port_def node and registers one mapping object per child
     * with the node's port list.
     */
    private static void addMappingObj(TECPMappingAbility oMappingAbility, List<Integer> porList, Node node) {
        if (!node.hasChildNodes()) {
            return;
        }
        NodeList nodeList = node.getChildNodes();
        Node tmpNode = null;
        Node attr = null;
        List<Integer> paths = null;
        List<Integer> serviceTypes = null;
        NamedNodeMap attrs = null;
        String attrName = null;
        String attrValue = null;
        SDXMLInterpreterMgr oMgr = SDXMLInterpreterMgr.getInstance();
        int iLen = nodeList.getLength();
        for (int i = 0; i < iLen; i++) {
            tmpNode = nodeList.item(i);

            if ("oduk_mapping".equalsIgnoreCase(tmpNode.getNodeName())) {
                // Fresh lists for each child keep one oduk_mapping's paths and service types from
                // mixing with the next; attributes other than path and svr_type are ignored.
                paths = new ArrayList<Integer>();
                serviceTypes = new ArrayList<Integer>();
                attrs = tmpNode.getAttributes();
                int jLen = attrs.getLength();
                for (int j = 0; j < jLen; j++) {
                    attr = attrs.item(j);
                    attrName = attr.getNodeName();
                    attrValue = attr.getNodeValue();
                    if ("path".equalsIgnoreCase(attrName)) {
                        oMgr.parseIntList(attrValue, paths);
                    } else if ("svr_type".equalsIgnoreCase(attrName)) {

                        oMgr.parseIntList(attrValue, serviceTypes);
                    }
                }
                // end for
                oMappingAbility.createMappingObj(porList, paths, serviceTypes);
            }
        }
        // end for

    }
    
    /**
     * 将虚拟端口类型转换为STM速率等级
     * @param enumNum
     * @return
     */
    private static Integer convertSTMEnumNum(int enumNum) {
        // Type 1 becomes 6416 and type 2 becomes 6464, the paired values of speed levels 3 and 4;
        // any other type, such as ETH, becomes 0.
        switch(enumNum) {
        case VPORTTYPE_STM16:
            return 6416;
        case VPORTTYPE_STM64:
            return 6464;                
        default:
            return 0;
        }
    }

    /**
     * queryExistVPortsByPortType 根据端口类型过滤
     * 
     * @param neID int
     * @param slotID int
     * @param vType int
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> queryExistVPortsByPortType(int neID, int slotID, int vType) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        // One virtual-port query is built for the slot with vPort set to 0, and a clone of it is
        // sent and later read back for outputs.
        Operation oper = TECreateObjectFactory.getOperation(neID, " NSCMD_CFG_GET_VIRTUAL_PORT");
        Input input = oper.getInput();
        
        Part part = input.getPart("slotid");
        part.setValue(String.valueOf(slotID));
        part = input.getPart("vPort");
        part.setValue("0");
        
        operationList.add((Operation) oper.clone());
        
        
        if (operationList.isEmpty()) {
            TELogFactory.getNormalLogger().error("operationList is null!");
            return null;
        }
        // Sends the single operation once with argument 10. A nonzero return code logs and returns
        // null, as does any output whose first fault code is not "0".
        int retCode = TENECommMgr.getInstance().sendCommand(neID, operationList, 10).retCode;

        if (retCode != 0) {
            TELogFactory.getNormalLogger().error("queryExistVPortsByPortType sendCommand failed {}", retCode);
            return null;
        }
        
        Map<Integer, Integer> ports = new HashMap<Integer, Integer>();

        int m = operationList.size();
        int len;
        for (int k = 0; k < m; k++) {
            oper = (Operation) operationList.get(k);
            len = oper.getOutputCount();
            Output output = null;
            for (int i = 0; i < len; i++) {
                output = oper.getOutput(i);

                if (!String.valueOf(0).equals(output.getFault(0).getCode())) {
                    TELogFactory.getNormalLogger()
                            .error("queryExistVPortsByPortType operation failed {}",
                                    output.getFault(0).getCode());
                    return null;
                }

                int portId = Integer.valueOf(output.getPartValue("vPort")).intValue();
                // vPortType 1, 2 and unknown values count as 63210, and only 3 counts as 63213.
                // Matching ports map to their rate from convertSTMEnumNum, so an ETH port kept
                // under 63213 gets 0.
                int portType = PORTTYPE_SDH.equals(getPortType(Integer.valueOf(output
                        .getPartValue("vPortType")))) ? 63210 : 63213;
                if (portType == vType) {
                    ports.put(portId, convertSTMEnumNum(Integer.valueOf(output.getPartValue("vPortType"))));
                }
            }
        }
        return ports;
    }

    /**
     * 查询指定neid和slotid板上已经配置的速率端口，失败时返回null
     * @param neID
     * @param slotID 槽位号
     * @return
     */
    public static List<Integer> queryVPortsAndCache(int neID, int slotID) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation oper = null;

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int boardType = mgr.getBoardType(neID, slotID);
        int neVersion = TEConvertUtil.convertVerStrToInt(TEConfigurationDataMgr.getInstance().getNE(neID).getHostVersion());
        List<TECPAddiblePortRecord> addiblePortRecordList = TECircuitPackDescription.getInstance().getAddibleCPPort(boardType);
        Set<Integer> set = new HashSet<Integer>();
        TECPAddiblePortRecord addiblePortRecord = null;
        int m = addiblePortRecordList.size();
        for (int i = 0; i < m; i++) {
            addiblePortRecord = addiblePortRecordList.get(i);
            // Candidate physical ports are the board's addible ports whose record covers the NE
            // host version and which are not virtual at rate ALL; the set drops duplicate port
            // ids.
            if (addiblePortRecord.isWithInRange(neVersion) && !isVirtualPort(boardType, addiblePortRecord.portID, ALL)) {
                set.add(addiblePortRecord.portID);
            }
        }

        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORT");
        List<Integer> phyList = new ArrayList<Integer>();
        if (!set.isEmpty()) {

            phyList.addAll(set);

            // Sorting sends the port queries in ascending port order.
            Collections.sort(phyList);

            int portId;
            int n = phyList.size();
            for (int j = 0; j < n; j++) {
                // One template operation is reused: its slotID and portID are set for each port,
                // and a clone is queued after each change.
                if (null != oper) {
                    portId = phyList.get(j).intValue();
                    Input input = oper.getInput();

                    Part part = input.getPart("slotID");
                    part.setValue(String.valueOf(slotID));
                    part = input.getPart("portID");
                    part.setValue(String.valueOf(portId));
                    operationList.add((Operation) oper.clone());
                }
            }

        }

        // The service-map query for the slot is appended last, without cloning, when the factory
        // returns one; its outputs carry the virtual ports.
        Operation opera = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORT_SERVICEMAP");
        if (null != opera) {
            opera.getInput().setPartValue("slotid", String.valueOf(slotID));
            operationList.add(opera);

        }

        if (operationList.isEmpty()) {
            TELogFactory.getNormalLogger().error("operationList is null!");
            return null;
        }

        // A failed send is retried up to three more times, so at most four sends are made; if all
        // fail the method returns null.
        int retCode = TENECommMgr.getInstance().sendCommand(neID, operationList, 10).retCode;

        int count = 0;
        while (retCode != 0 && count < 3) {

            retCode = TENECommMgr.getInstance().sendCommand(neID, operationList, 10).retCode;

            count++;

        }

        if (retCode != 0) {
            return null;
        }

        Integer portId;
        Integer portType;
        Integer portLevel;
        List<Integer> ports = new ArrayList<Integer>();
        int len;
        int m1 = operationList.size();
        for (int k = 0; k < m1; k++) {
            // The default fault code is nonzero, so a port query whose first fault code is empty
            // counts as failed and is skipped.
            int faultCode = 1090650120;
            oper = (Operation) operationList.get(k);
            if (oper.getOutputCount() == 0) {
                continue;
            }

            if (!oper.getName().equals("NSCMD_CFG_GET_PORT_SERVICEMAP")) {
                Output output = (Output) oper.getOutput()[0];
                if (!"".equalsIgnoreCase(output.getFault()[0].getCode())) {
                    faultCode = new Integer(output.getFault()[0].getCode()).intValue();
                }
                if (faultCode == 0 && null != output && null != output.getPart("portID") && null != output.getPartValue("portID")) {

                    portId = Integer.valueOf(output.getPartValue("portID"));
                    // Port type and level are taken by position from the last two output parts,
                    // not by name.
                    portType = Integer.valueOf(output.getPart(output.getPartCount() - 2).getValue());
                    portLevel = Integer.valueOf(output.getPart(output.getPartCount() - 1).getValue());

                    // Every successful port is returned, but the logic-port cache is updated only
                    // while the system is in single-NE status.
                    ports.add(portId);

                    // 单网元时添加了单板才更新单板
                    if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                    	mgr.addLogicPort(neID, slotID, portId, portType, portLevel);
                    }
                }
            } else {
                len = oper.getOutputCount();
                Output output = null;
                for (int i = 0; i < len; i++) {
                    output =  oper.getOutput(i);
                    // Service-map outputs with a nonzero fault code are skipped one by one instead
                    // of failing the whole query.
                    if (!String.valueOf(0).equals(output.getFault(0).getCode())) {
                        continue;
                    }
                    portId = Integer.valueOf(output.getPartValue("vPort"));
                    // The level comes from getPortSpeedLevelByVPortType (1 gives 3, 2 gives 4,
                    // else 255). The type is VPORTTYPE_SDH for SDH-classed outputs and
                    // VPORTTYPE_INVALID otherwise, so an ETH virtual port is cached with type and
                    // level 255.
                    portLevel = TEVirtualPortUtil.getPortSpeedLevelByVPortType(Integer.valueOf(output
                            .getPartValue("vPortType")));
                    portType = PORTTYPE_SDH.equals(getPortType(Integer.valueOf(output
                            .getPartValue("vPortType")))) ? VPORTTYPE_SDH : VPORTTYPE_INVALID;
                    ports.add(portId);
                    // 单网元时添加了单板才更新单板
                    if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                    	mgr.addLogicPort(neID, slotID, portId, portType, portLevel);
                    }
                }
            }

        }
        // The list holds the successful physical ports first in ascending order, then the virtual
        // ports in output order, since operations are read in the order they were queued.
        return ports;
    }
}
