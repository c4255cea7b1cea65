/*
 * Builds clock-source resource lists for a network element and converts between clock IDs,
 * clock-source objects and display names. A resource file is read from the bundle, with each item
 * element giving a board type and its allowed physical and logical ports. Entries from
 * TESpecialAttrMgr are then merged in, and getClockSourceResList keeps only those ports on each
 * installed board. Parsing also fills the shared static maps for PTP support, clock-domain support
 * and board alarm IDs, which getBoardSupAlarmID reads, so those lookups see data only after a
 * parse. Clock IDs are eight hex digits, and slots are encoded as shelf * 65536 + slot.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * All members are static and the maps are shared by every caller, so the results of one parse stay
 * visible to later calls for any NE; nothing in this class clears the flag and alarm maps.
 */
public class ClockUtil
{
    /**
     * Paths are relative and getCfgClockSourceRes prefixes them with nemgr/ngwdm. addExResource
     * picks its extra resources by matching the file name, so renaming a file changes which branch
     * runs.
     */
    public static String clockSourceCfgFile = "conf" + File.separator + "clock" + File.separator + "clocksource_res.xml";
    public static String clockSourceCfgFile_switch = "conf" + File.separator + "clock" + File.separator + "clocksource_switch_res.xml";
    /**
     * The 2M file name matches none of the addExResource branches, so its map holds only what the
     * XML lists.
     */
    public static String clockSource2MCfgFile = "conf" + File.separator + "clock" + File.separator + "clocksource_2m_res.xml";

    /**
     * Receives the full path on every getCfgClockSourceRes call, so the same file is appended
     * again each time it is read.
     */
    public static ArrayList<String> clockCfgFileList = new ArrayList<String>();
    //存放的是时钟源的资源清单,包括2M、时钟源切换、ptp、基准方向无宽定时（约束条件：cptypeid则不会重复）
    public static HashMap<String, ArrayList> clockSourceMap = null;
    //存放的是时钟源的2M资源清单（约束条件：cptypeid则不会重复）是一个桥梁
    public static HashMap<String, ArrayList> clockSource2MMap = null;

    //存放的是是否支持时钟源域的信息（约束条件：cptypeid则不会重复）
    public static HashMap<String, String> supPTPClockSourceMap = new HashMap<String, String>();

    //存放的是是否支持时钟域的信息（约束条件：cptypeid则不会重复）
    public static HashMap<String, String> suppClockDomainMap = new HashMap<String, String>();
    //存放板卡支持的时钟故障告警(key: 板卡分类, value: 告警ID)
    private static HashMap<String, String> boardSupAlmID = new HashMap<String, String>();

    private ClockUtil()
    {

    }

    /**
     * 获取时钟源资源清单配置
     *
     * @param neID int
     * @param cfgFile String
     * @param sourceFlag int
     * @return HashMap
     */
    public static HashMap<String, ArrayList> getCfgClockSourceRes(int neID, String cfgFile, int sourceFlag)
    {
        // With cfgFile set to clockSource2MCfgFile this becomes
        // nemgr/ngwdm/conf/clock/clocksource_2m_res.xml, using the platform separator.
        String cfgfile = "nemgr" + File.separator + "ngwdm" + File.separator
                + cfgFile;// cfg文件的路径

        // Flag 2 stores the result in clockSource2MMap and any other value stores it in
        // clockSourceMap, replacing the previous map in that field. getClockSourceResList passes
        // its clockSourceType here, so a type of 2 always lands in the 2M map.
        if(sourceFlag == 2)
        {
            clockSource2MMap = parseBoardPortCfgFile(neID, cfgfile);
            clockCfgFileList.add(cfgfile);
            return clockSource2MMap;
        }
        else
        {
            clockSourceMap = parseBoardPortCfgFile(neID, cfgfile);
            clockCfgFileList.add(cfgfile);
            return clockSourceMap;
        }

    }

    /**
     * 解析板卡 端口配置
     *
     * @param neid int
     * @param cfgfile String
     * @return HashMap
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, ArrayList> parseBoardPortCfgFile(int neid, String cfgfile)
    {
        // Keyed by the cp_type_id text and valued by port strings, with physical ports first and
        // logical ones after.
        HashMap<String, ArrayList> boradPortMap = new HashMap<String, ArrayList>();
        Document doc;
        NodeList nodeList;
        int len;
        String port_list;
        String bodyTypeId;
        String lport_list;
        NamedNodeMap sub_nodes;
        Node node;
        // The XML is resolved from the bundle that loaded this class.
        Bundle bundle = FrameworkUtil.getBundle(ClockUtil.class);
        doc = TEParseXMLFile.parseFile(bundle, cfgfile);
        // Only item elements are read, wherever they sit in the document.
        nodeList = doc.getElementsByTagName("item");
        len = nodeList.getLength();
        // 是否为ptp板卡
        String supportPTPFlag;
        // 时钟域
        String supportDomainFlag;
        String boardAlm;

        for(int i = 0; i < len; i++)
        {
            node = nodeList.item(i);

            sub_nodes = node.getAttributes();

            // Missing attributes come back as empty strings, so the checks below see "" rather
            // than null.
            bodyTypeId = getNodeAttrValue(sub_nodes, "cp_type_id");

            port_list = getNodeAttrValue(sub_nodes, "port_list");

            lport_list = getNodeAttrValue(sub_nodes, "lport_list");

            supportPTPFlag = getNodeAttrValue(sub_nodes, "supportPTPPri");

            supportDomainFlag = getNodeAttrValue(sub_nodes, "supportDomain");// 支持时钟域

            boardAlm = getNodeAttrValue(sub_nodes, "supAlarmID");// 板卡告警ID

            ArrayList<String> portList = new ArrayList<String>();

            // Splitting an empty string yields one empty element, which the loops skip, so an item
            // without ports maps to an empty list. Example: port_list "1,2,,3" gives 1, 2 and 3.
            String[] portArray = port_list.split(",");
            String[] lportArray = lport_list.split(",");// 逻辑端口中分隔符是","
            int num1 = portArray.length;
            for(int index1 = 0; index1 < num1; index1++)
            {
                if(!portArray[index1].equals(""))
                {
                    portList.add(portArray[index1]);
                }
            }
            int num2 = lportArray.length;
            for(int index2 = 0; index2 < num2; index2++)
            {
                if(!lportArray[index2].equals(""))
                {
                    portList.add(lportArray[index2]);
                }
            }

            // A repeated cp_type_id replaces the earlier item's ports, which keeps one entry per
            // board type.
            boradPortMap.put(bodyTypeId, portList);

            // Only Y, in either case, marks PTP support, and the flag text is stored as written.
            if(supportPTPFlag.equalsIgnoreCase("Y"))
            {
                supPTPClockSourceMap.put(bodyTypeId, supportPTPFlag);
            }

            // Any non-empty supAlarmID is recorded; an empty one leaves an earlier value for the
            // same type in place.
            if(!boardAlm.isEmpty())
            {
                boardSupAlmID.put(bodyTypeId, boardAlm);
            }

            // Clock-domain support is recorded only for T, in either case.
            if(supportDomainFlag.equalsIgnoreCase("T"))
            {
                suppClockDomainMap.put(bodyTypeId, supportDomainFlag);
            }
        }
        // Runs after the file entries, so a board type present in both gets the special-attribute
        // ports instead of the file's.
        addExResource(neid, boradPortMap, cfgfile);

        return boradPortMap;
    }

    /**
     * 获取板卡支持的告警ID
     *
     * @param bdType 板卡分类
     * @return 支持的告警ID
     */
    public static String getBoardSupAlarmID(String bdType)
    {
        // Returns null for a board type not yet recorded by a parse or by the clock-switch branch
        // of addExResource. Keys are decimal board-type strings.
        return boardSupAlmID.get(bdType);
    }

    /**
     * 增加特殊资源
     *
     * @param neid int
     * @param boradPortMap HashMap
     * @param resFileName String
     */
    private static void addExResource(int neid, HashMap<String, ArrayList> boradPortMap, String resFileName)
    {

        // The branch is chosen by a substring match on the path. At most one branch runs, and file
        // names matching none add nothing.
        if(resFileName.indexOf("ptp_port_res.xml") != -1)
        {
            // boradPortMap中添加特殊的资源,避免这部分资源在文件中配置,增加到TESpecialAttrMgr中进行处理
            List<Integer> bds;

            // Board types that support PTP clock priority get their port list from the special
            // attributes, keyed by their decimal type.
            bds = TESpecialAttrMgr.getInstance().getSupportCPList(neid,
                    "TE_FUNC_CFG_PTPCLOCK_PRIORITY", "OTN_ATTR_SUPPORT_PTPCLOCK");
            // 处理ptp源的端口
            for (int boardType : bds)
            {
                ArrayList<String> ports = new ArrayList<String>();
                ports.addAll(TESpecialAttrMgr.getInstance().getCPAttrListValueByType(boardType,
                        "TE_FUNC_CFG_PTPCLOCK_PRIORITY", "OTN_ATTR_SUPPORT_PTPCLOCK"));
                boradPortMap.put(String.valueOf(boardType), ports);
            }

            // These types are marked with Y for PTP priority support, the same value the XML flag
            // records.
            bds = TESpecialAttrMgr.getInstance().getSupportCPList(neid,
                    "TE_FUNC_CFG_PTPCLOCK_PRIORITY", "OTN_ATTR_SUPPORT_PTPPRI");
            // 处理ptp 的支持
            for (int boardType : bds)
            {
                supPTPClockSourceMap.put(String.valueOf(boardType), "Y");
            }

            // These types are marked T for clock-domain support in suppClockDomainMap.
            bds = TESpecialAttrMgr.getInstance().getSupportCPList(neid, "TE_FUNC_CFG_PTPCLOCK_DOMAIN",
                    "OTN_ATTR_SUPPORT_CLOCKDOMAIN");
            // 处理时钟域的板卡信息
            for (int boardType : bds)
            {
                ArrayList<String> ports = new ArrayList<String>();
                ports.addAll(TESpecialAttrMgr.getInstance().getCPAttrListValueByType(boardType,
                        "TE_FUNC_CFG_PTPCLOCK_DOMAIN", "OTN_ATTR_SUPPORT_CLOCKDOMAIN"));
                suppClockDomainMap.put(String.valueOf(boardType), "T");
            }

        }
        else if(resFileName.indexOf("clocksource_res.xml") != -1)
        {
            // 处理物理时钟源资源清单
            List<Integer> bds = TESpecialAttrMgr.getInstance().getSupportCPList(neid,
                    "TE_FUNC_CFG_STG_SYNSRCPRV", "OTN_ATTR_SUPPORT_PHYCLOCKSOURCE");
            // The physical clock-source ports of each listed board type come from the attribute
            // list, keyed by the decimal type.
            for (int boardType : bds)
            {
                ArrayList<String> ports = new ArrayList<String>();
                ports.addAll(TESpecialAttrMgr.getInstance().getCPAttrListValueByType(boardType,
                        "TE_FUNC_CFG_STG_SYNSRCPRV", "OTN_ATTR_SUPPORT_PHYCLOCKSOURCE"));
                boradPortMap.put(String.valueOf(boardType), ports);
            }

        }
        else if(resFileName.indexOf("clocksource_switch_res.xml") != -1)
        {
            // 处理时钟源切换清单
            List<Integer> bds = TESpecialAttrMgr.getInstance().getSupportCPList(neid,
                    "TE_FUNC_CFG_STG_SWITCH", "OTN_ATTR_SUPPORT_CLOCKSWITCH");
            for (int boardType : bds)
            {
                ArrayList<String> ports = new ArrayList<String>();
                ports.addAll(TESpecialAttrMgr.getInstance().getCPAttrListValueByType(boardType,
                        "TE_FUNC_CFG_STG_SWITCH", "OTN_ATTR_SUPPORT_CLOCKSWITCH"));
                // The switch alarm ID is read per board type and stored only when present and
                // non-empty, so it adds to or overrides the XML's supAlarmID.
                String almvalue = TESpecialAttrMgr.getInstance().getCPAttrValueByType(boardType,
                        "TE_FUNC_CFG_STG_SWITCH", "OTN_ATTR_SUPPORT_CLOCKSWITCHALM");
                if(almvalue != null && !almvalue.isEmpty())
                {
                    boardSupAlmID.put(String.valueOf(boardType), almvalue);
                }
                boradPortMap.put(String.valueOf(boardType), ports);
            }
        }

    }

    /**
     * 获取节点属性值
     *
     * @param sub_nodes NamedNodeMap
     * @param attrName String
     * @return String
     */
    private static String getNodeAttrValue(NamedNodeMap sub_nodes, String attrName)
    {
        // A node without attributes yields the empty string, as does a missing attribute, so
        // callers get "" instead of null in those cases.
        if(null == sub_nodes)
        {
            return "";
        }

        String value = "";
        int len1 = sub_nodes.getLength();
        // Linear scan; the first attribute with a matching name wins.
        for(int j = 0; j < len1; j++)
        {
            Node sub_node = sub_nodes.item(j);

            String name = sub_node.getNodeName();

            value = sub_node.getNodeValue();

            if(name.equals(attrName))
            {
                return value;
            }
        }
        return "";
    }

    /**
     * 获取时钟源资源清单
     *
     * @param neID int
     * @param cfgFile String
     * @param clockSourceType int
     * @return ArrayList
     */
    @SuppressWarnings("unchecked")
    public static ArrayList getClockSourceResList(int neID, String cfgFile, int clockSourceType)
    {
        // The NE comes from TENEListMgr. Its board vector is sorted in place below, so the result
        // follows TEBoard's natural order.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Vector boardList = ne.getBoardList();
        // No boards, or no config entries further down, give null rather than an empty list, so
        // callers must check for null.
        if((boardList == null) || (boardList.size() == 0))
        {
            return null;
        }

        Collections.sort(boardList);
        // 返回cfg见得端口信息
        HashMap<String, ArrayList> clockSourceMap = ClockUtil.getCfgClockSourceRes(neID, cfgFile, clockSourceType);
        // boardID,端口
        if((clockSourceMap == null) || (clockSourceMap.size() == 0))
        {
            return null;
        }

        ArrayList resList = new ArrayList();
        ArrayList filterList = null;
        int size = boardList.size();

        for(int i = 0; i < size; i++)
        {
            // 这里循环板的原因是? 同一块板可能又不同的端口作为物理时钟清单
            TEBoard board = (TEBoard)boardList.get(i);
            int boardType = board.getBoardType();
            // Boards whose type has no entry in the resource map are skipped.
            if(!clockSourceMap.containsKey("" + boardType))
            {
                continue;
            }

            filterList = clockSourceMap.get("" + boardType);

            int slotID = board.getSlotID();
            String bdName = board.getBoardName();
            // The sub-board fields are fixed at 0 and an empty name here.
            int subBoardId = 0;
            String subdName = "";

            // 实际保留下来的端口
            ArrayList portList = TEUsableBoardPortResource.getBoardPortList(neID, board);
            filterPort(portList, filterList);

            // 作为物理时钟源端口清单
            int num = portList.size();
            for(int j = 0; j < num; j++)
            {
                int portID = (Integer)portList.get(j);
                String portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardType, portID);
                TEClockSource clockSource = new TEClockSource(neID, slotID, bdName, subBoardId, subdName, portID,
                        portName, clockSourceType);

                // 添加告警ID
                String alarmID = getBoardSupAlarmID(String.valueOf(boardType));
                if(alarmID != null)
                {
                    clockSource.setAlarmID(alarmID);
                }

                // 这地方为什么用contains方法？说明resList存储是TEClockSource之类的结构，而不是板+slotID+portID之类的
                if(!resList.contains(clockSource))
                {
                    resList.add(clockSource);
                }
            }
        }
        return resList;
    }

    /**
     * 过滤端口信息
     *
     * @param portList ArrayList
     * @param filterList ArrayList
     */
    public static void filterPort(ArrayList portList, ArrayList filterList)
    {
        // If either list is null, portList is left unchanged; an empty filter list removes every
        // port.
        if(null == portList || null == filterList)
        {
            return;
        }

        // Walks backwards so that removing an index does not shift entries still to be checked.
        for(int index = portList.size() - 1; index >= 0; index--)
        {
            int item = (Integer)portList.get(index);
            boolean flag = true;
            int len = filterList.size();
            for(int i = 0; i < len; i++)
            {
                // Filter entries are strings parsed on each comparison, so a non-numeric entry
                // throws NumberFormatException. portList must hold Integer values.
                int filterItem = Integer.parseInt((String)filterList.get(i));
                if(filterItem == item)
                {
                    flag = false;
                    break;
                }
            }
            if(flag)
            {
                // The int argument selects the remove-by-position overload, not removal of an
                // equal Integer.
                portList.remove(index);
            }
        }
    }

    /**
     * get2MClockSourceOperation
     *
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @return ArrayList
     */
    @SuppressWarnings("unchecked")
    public static ArrayList get2MClockSourceOperation0(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        // Any exception is logged and turns into null; a null operation also fails at getInput and
        // ends up here.
        try
        {
            String opertionStr = "NSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA";
            // Passing 2 makes getCfgClockSourceRes store the parsed map in clockSource2MMap.
            ArrayList outerPortLinkList = ClockUtil.getClockSourceResList(neid, ClockUtil.clockSource2MCfgFile,
                    2);
            if(null == outerPortLinkList || outerPortLinkList.size() == 0)
            {
                return null;
            }

            ArrayList templist = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid, opertionStr);
            Input input = oper.getInput();
            // One Operation and its Input are reused: each source's slot and port are set and a
            // clone is added at once. Iterating backwards puts the clones in reverse order of the
            // resource list.
            for(int i = outerPortLinkList.size() - 1; i >= 0; i--)
            {
                TEClockSource res = (TEClockSource)outerPortLinkList.get(i);
                input.setPartValue("slotid", "" + res.getSlotID());
                // The sub-slot is always sent as 0, matching the sub-board id 0 used when the
                // sources were built.
                input.setPartValue("subslotid", "0");
                input.setPartValue("port", "" + res.getPortID());
                templist.add(oper.clone());
            }
            return templist;
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);

            return null;
        }
    }

    /**
     * 时钟ID转换为TEClockSource
     *
     * @param neid int
     * @param hexclockIDStr String
     * @return TEClockSource
     */
    public static TEClockSource hexclockID2TEClockSource(int neid, String hexclockIDStr)
    {

        // The two fixed IDs skip all decoding: ffffffff gives slot -1 and type -2, and 00f10001
        // gives slot -1 and type 0. Any other input must have at least eight characters, or the
        // substring calls throw.
        if(hexclockIDStr.equalsIgnoreCase("ffffffff"))
        {
            return new TEClockSource(neid, -1, "", 0, "", 0, "0", -2);
        }
        else if(hexclockIDStr.equalsIgnoreCase("00f10001"))
        {
            return new TEClockSource(neid, -1, "", 0, "", 0, "0", 0);
        }

        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        int slotID = 0;

        int sourceType = 0;

        String subStr = hexclockIDStr.substring(2, hexclockIDStr.length());
        // The first two hex digits are the shelf, and slotID starts as shelf * 65536, so shelf
        // 0x01 gives 65536.
        int shelfID = Integer.parseInt(hexclockIDStr.substring(0, 2), 16);
        slotID = shelfID * 65536;
        // f00001 or f00002 after the shelf byte is decoded as type 2, with the clock board's slot
        // chosen from the shelf type.
        if(subStr.equalsIgnoreCase("f00001") || subStr.equalsIgnoreCase("f00002"))//内部参考
        {
            sourceType = 2;
            // The shelf type is looked up with the bare shelf offset, before any slot is added.
            int subrackType = TEBoardUtil.getShelfType(neid, slotID);
            // 按机框类型确定时钟板槽位，主槽位无板时取备槽位
            switch(subrackType)
            {
            case 51:
            // Example: shelf 1 of type 51 tries slot 65551 and moves to 65552 if no board is
            // configured there.
            case 110:slotID += 15;
                    if(null == cfgDataMgr.getBoard(neid, slotID))
                    {
                        slotID = slotID + 1;
                    }
                    break;
            case 68:
            case 79:
            case 97:
            // Here the fallback adds 2, for instance 65578 and then 65580 on shelf 1.
            case 109:slotID += 42;
                    if(null == cfgDataMgr.getBoard(neid, slotID))
                    {
                        slotID = slotID + 2;
                    }
                    break;
            case 74:
            // The fallback is 11 slots on: 65611 and then 65622 on shelf 1.
            case 98:slotID += 75;
                    if(null == cfgDataMgr.getBoard(neid, slotID))
                    {
                        slotID = slotID + 11;
                    }
                    break;
            case 84:
            case 142:slotID += 9;
                    if(null == cfgDataMgr.getBoard(neid, slotID))
                    {
                        slotID = slotID + 1;
                    }
                    break;
            case 111:
            case 112:
            case 117:
            case 118:
            case 161:
            case 162:
            case 170:
            case 171:
            case 186:
            case 187:
            case 65416:
            case 65480:
            // These types use a single offset with no fallback check.
            case 65485:slotID += 105;
                    break;
            case 126:
            case 158:
            case 174:slotID += 3;
                    if(null == cfgDataMgr.getBoard(neid, slotID))
                    {
                        slotID = slotID + 1;
                    }
                    break;
            case 65493:
            case 65494:
            case 65495:
            case 65496:
            case 65508:slotID += 73;
                    if(null == cfgDataMgr.getBoard(neid, slotID))
                    {
                        slotID = slotID + 1;
                    }
                    break;
            // Other shelf types keep the bare shelf offset as the slot.
            default:
                    break;
            }
        }
        else //外部时钟源使用Hex的定义
        {
            // External sources take the slot from digits 3 and 4; for 0103000a that is 65536 + 3 =
            // 65539, with type -1.
            sourceType = -1;
            slotID = Integer.parseInt(hexclockIDStr.substring(2, 4), 16);
            slotID = slotID + shelfID * 65536;
        }

        // Only digits 7 and 8 form the port, so 0103000a gives port 10; digits 5 and 6 are not
        // read.
        int portID = Integer.parseInt(hexclockIDStr.substring(6, 8), 16);

        TEBoard board = cfgDataMgr.getBoard(neid, slotID);
        // A missing board still yields a source, with Unknow names and sub-board 255, after the
        // failure is logged.
        if(board == null)
        {
            TELogFactory.getNormalLogger().error(
                    "Get board failed " + "neid=" + neid + " slotID=" + slotID);

            TEClockSource clockSource = new TEClockSource(neid, slotID, "Unknow", 255, "", portID, "Unknow", sourceType);
            return clockSource;
        }
        int boardType = board.getBoardType();
        String bdName = board.getBoardName();
        int subBoardId = 0;
        // On PF4E8 boards, a reported port 1 is treated as port 5 before the name lookup.
        if("PF4E8".equals(board.getBoardName()) && 1 == portID)
        {
            portID = 5;
        }
        String portName = "";

        if("PF4E8".equals(board.getBoardName()))
        {
            portName = cfgDataMgr.getPortName(neid, slotID, portID);//选择东区 南区都采用PF4E8 查询方式不同导致出现不同的串
            //兼容性考虑，东区在已安装下发值0x5时
            if("5(SDH_TU-5)".equals(portName))
            {
                portName = "5(E1/T1-1)";
            }
        }
        else
        {
            // Other boards resolve the port name using their board type.
            portName = cfgDataMgr.getPortName(neid, slotID, boardType, portID);
        }

        TEClockSource clockSource = new TEClockSource(neid, slotID, bdName, subBoardId, "", portID, portName,
                sourceType);

        return clockSource;
    }

    /**
     * 获得某一机框的类型
     *
     * @param neid 网元ID
     * @param shelfID 机框ID
     * @return 类型
     */

    @SuppressWarnings("unchecked")
    public static int getSubrackType(int neid, int shelfID)
    {
        // The NE comes from TEConfigurationDataMgr, and a cloned subrack list is scanned.
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
        Vector subrackList = ne.getClonedSubrackList();
        TESubrack subrack = null;
        int shelfType = -1;

        for(int i = 0; i < subrackList.size(); i++)
        {
            subrack = (TESubrack)subrackList.get(i);
            // The loop does not stop at a match, so with repeated IDs the last subrack wins; -1
            // means no subrack matched. The logic type must parse as an int.
            if(Integer.valueOf(subrack.getSubrackID()).intValue() == shelfID)
            {
                shelfType = Integer.parseInt(subrack.getLogicSubrackType());
            }
        }
        return shelfType;
    }

    /**
     * 获取外时钟源名称（带子架名称）
     *
     * @param res TEClockSource 外时钟源信息
     * @return 外时钟源名称
     */
    public static String getClockName(TEClockSource res)
    {

        String clockName = "";

        // 0 and -1 are special outer-source numbers; any other value is returned as the name
        // itself.
        if(res.getOuterSourceNo().equals("0"))
        { //添加本地
            clockName = "0";
        }
        else if(res.getOuterSourceNo().equals("-1")) //无外时钟源
        {
            // The subrack prefix is added only when a non-empty name is found, giving
            // subrack-slot-board-port, or slot-board-port when there is no subrack name.
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(res.getNeID(), res.getSlotID());
            if(!"".equals(subrackName))
            {
                clockName = subrackName + "-";
            }

            clockName = clockName + TEBoardUtil.getSlotIDFromSlot(res.getNeID(), res.getSlotID()) + "-"
                    + res.getBoardName() + "-" + res.getPortName();
        }
        else
        {
            clockName = res.getOuterSourceNo();
        }

        return clockName;
    }

    /**
     * 获取外时钟源名称
     *
     * @param res TEClockSource 外时钟源信息
     * @param neID 网元ID
     * @return 外时钟源名称
     */
    public static String getClockName(TEClockSource res, int neID)
    {

        String clockName = "";

        if(res.getOuterSourceNo().equals("0"))
        { //添加本地
            clockName = "0";
        }
        else if(res.getOuterSourceNo().equals("-1")) //无外时钟源
        {
            // Unlike the one-argument form there is no subrack prefix, and the slot is resolved
            // with the given neID rather than the source's own NE.
            int slotid = TEBoardUtil.getSlotIDFromSlot(neID, res.getSlotID());
            // 为了适应东区单板，如果是PF4E8单板并且端口上报下来的1 这个时候单板显示器的端口为5对外的
            if("PF4E8".equals(res.getBoardName()) && 1 == res.getPortID())
            {
                // The label is fixed text, so the stored port name is not used for this case.
                clockName = slotid + "-" + res.getBoardName() + "-" + "5(E1/T1-1)";
            }
            else
            {
                clockName = slotid + "-" + res.getBoardName() + "-" + res.getPortName();
            }

        }
        else
        {
            clockName = res.getOuterSourceNo();
        }

        return clockName;
    }

    /**
     * 根据一个4位16进制的共享对ID获得对应的HEX形式字池串（前两位）
     *
     * @param slotID int
     * @return String
     */
    public static String getShelfIDHexStr(int slotID)
    {
        // Integer division drops the slot part: 655363 (10 * 65536 + 3) gives shelf 10, hex a,
        // padded to 0a.
        int shelfID = slotID / 65536;

        //1:获取当前shelfId的16进制字符串 例如 10的16进制为a
        String shelfIDStr = Integer.toHexString(shelfID);

        //1:当前shelfId的16进制字符串
        for(int i = shelfIDStr.length(); i < 2; i++)
        {
            shelfIDStr = "0" + shelfIDStr;
        }

        return shelfIDStr;
    }

    /**
     * 根据一个4位16进制的共享对ID获得对应的HEX形式字池串（后两位）
     *
     * @param slotID int
     * @return String
     */
    public static String getSlotIDHexStr(int slotID)
    {
        // The remainder keeps the slot part: 655363 gives 3, returned as 03.
        slotID = slotID % 65536;
        String slotIDStr = Integer.toHexString(slotID);

        for(int i = slotIDStr.length(); i < 2; i++)
        {
            slotIDStr = "0" + slotIDStr;
        }

        return slotIDStr;
    }

    /**
     * 获取时钟板卡
     *
     * @param neid int
     * @return ArrayList
     */
    @SuppressWarnings("unchecked")
    public static ArrayList getClockBoardSlotIdList(int neid)
    {
        // Returns null when the NE has no boards; otherwise returns one entry per shelf holding a
        // board of type 1544, in sorted board order.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList(); // 获取所有的板卡

        if((boardList == null) || (boardList.size() == 0))
        {
            return null;
        }

        Collections.sort(boardList);
        ArrayList<String> clockBoardSlotIdList = new ArrayList<String>();

        int size = boardList.size();
        for(int i = 0; i < size; i++)
        {
            TEBoard board = (TEBoard)boardList.get(i);
            int boardType = board.getBoardType();
            int slotID = board.getSlotID();

            // The boolean result is not needed here; the list is filled as a side effect.
            isNewClockBorad(clockBoardSlotIdList, boardType, slotID);
        }

        return clockBoardSlotIdList;
    }

    /**
     * 是否是新的时钟板卡槽位，是则加入清单
     *
     * @param clockBoardSlotIdList ArrayList
     * @param boardType int
     * @param slotID int
     * @return boolean
     */
    private static boolean isNewClockBorad(ArrayList<String> clockBoardSlotIdList, int boardType, int slotID)
    {
        // Only board type 1544 counts; other types leave the list untouched and return false.
        if(boardType != 1544)
        {
            return false;
        }

        // The key is the decimal text from getShelfIDStr with 15 appended, so slot 1011 gives
        // 1015. A key already present, compared ignoring case, is not added again.
        String slotIDStr = ClockUtil.getShelfIDStr(slotID) + "15";
        for(int i = clockBoardSlotIdList.size() - 1; i >= 0; i--)
        {
            if(clockBoardSlotIdList.get(i).equalsIgnoreCase(slotIDStr))
            {
                return false;
            }
        }

        clockBoardSlotIdList.add(slotIDStr);

        return true;
    }

    /**
     * 获取8位共享对Id的高位
     *
     * @param slotID int
     * @return String
     */
    public static String getShelfIDStr(int slotID)
    {
        String slotIDStr = slotID + "";
        // This works on decimal digits, not on the 65536 shelf encoding. It cuts the last two
        // digits: 215 gives "2" and 1011 gives "10". Values below 10 throw.
        String shelfIDStr = slotIDStr.substring(0, slotIDStr.length() - 2);
        return shelfIDStr;
    }

    /**
     * 获取时钟源状态操作
     *
     * @param neid int
     * @return ArrayList
     */
    @SuppressWarnings("unchecked")
    public static ArrayList getOutClockSourceOperation(int neid)
    {
        try
        {
            String opertionStr = "NSCMD_CFG_GET_PLLSYN_SYNID";
            ArrayList templist = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid, opertionStr);
            // A null operation returns an empty list while an exception returns null, so callers
            // must handle both.
            if(null == oper)
            {
                TELogFactory.getNormalLogger().error("oper is null!");
                return templist;
            }
            Input input = oper.getInput();
            // The same Input is reused: the clock slot stays 65535 and a clone is taken right
            // after each clock2mindex is set, giving two operations in GPS, BITS order.
            input.setPartValue("clockslotno", "65535");

            // 获取时钟源板的GPS时钟源
            input.setPartValue("clock2mindex", "1");
            templist.add(oper.clone());

            // 获取时钟源板的BITS时钟源
            input.setPartValue("clock2mindex", "2");
            templist.add(oper.clone());
            return templist;
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }

    }

    /**
     * 所有的外时钟源
     *
     * @param neid int
     * @param operationList ArrayList
     * @return ArrayList
     */
    public static ArrayList getOuterClockSourceList(int neid, ArrayList operationList)
    {
        // Collects the clockid of every output whose first fault code is 0, across all operations
        // in list order.
        ArrayList clockSourceList = new ArrayList();
        Operation operation = null;
        int len = operationList.size();
        for(int index = 0; index < len; index++)
        {
            operation = (Operation)operationList.get(index);

            Output[] outputs = operation.getOutput();
            Output output = null;
            // The loop bound comes from getOutputCount rather than from the array length.
            int listlen = operation.getOutputCount();

            for(int i = 0; i < listlen; i++)
            {
                if(outputs[i].getFault(0).getCode().equals("0")) // 只取成功返回的结果
                {
                    output = outputs[i];

                    String hexclockIDStr = output.getPartValue("clockid");
                    clockSourceList.add(hexclockIDStr);
                }
            }
        }
        return clockSourceList;
    }

    /**
     * 获取所有的外时钟源（包含同步ID）
     *
     * @param neid int
     * @param operationList ArrayList
     * @param synidMap Map
     * @return ArrayList
     */
    @SuppressWarnings("unchecked")
    public static ArrayList getOuterClockSourceList(int neid, ArrayList operationList, Map synidMap)
    {
        ArrayList clockSourceList = new ArrayList();
        Operation operation = null;
        int len = operationList.size();
        for(int index = 0; index < len; index++)
        {
            operation = (Operation)operationList.get(index);

            Output[] outputs = operation.getOutput();
            Output output = null;
            int listlen = operation.getOutputCount();

            for(int i = 0; i < listlen; i++)
            {
                if(outputs[i].getFault(0).getCode().equals("0")) // 只取成功返回的结果
                {
                    output = outputs[i];
                    String hexclockIDStr = output.getPartValue("clockid");
                    // Outputs without a clockid are skipped entirely, so the list and the map stay
                    // in step.
                    if(hexclockIDStr == null)
                    {
                        continue;
                    }
                    String clock2mindex = output.getPartValue("clock2mindex");
                    clockSourceList.add(hexclockIDStr);
                    // Map keys are lower-cased while the list keeps the reported case. A clock ID
                    // reported twice appears twice in the list, but the map keeps only the later
                    // clock2mindex.
                    synidMap.put(hexclockIDStr.toLowerCase(), clock2mindex);
                }
            }
        }
        return clockSourceList;
    }

    /**
     * 获取端口Id的16进制字符串
     *
     * @param id int
     * @param strLength int
     * @return String
     */
    public static String getPortIDHexStr(int id, int strLength)
    {
        // Pads with zeros to strLength and keeps a longer hex string whole. Example: 10 with
        // length 4 gives 000a.
        String hexStr = Integer.toHexString(id);
        for(int i = hexStr.length(); i < strLength; i++)
        {
            hexStr = "0" + hexStr;
        }
        return hexStr;
    }

    /**
     * 时钟源代号不支持的板卡过滤
     *
     * @param neid int
     * @param clockSourceList 时钟源所有的16进制的清单
     * @param attrID 需要匹配的单板属性
     */
    public static void fillterNotSupportBoard(int neid, List<TEClockSource> clockSourceList, String attrID)
    {
        // Removes unsupported entries in place through the iterator, so the caller's list is
        // changed.
        Iterator it = clockSourceList.iterator();
        TEClockSource clockSource = null;

        while(it.hasNext())
        {
            clockSource = (TEClockSource)it.next();
            // The shelf type, board type and not-supported list are looked up again for every
            // entry.
            int subrackType = TEBoardUtil.getShelfType(neid, clockSource.getSlotID());
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, clockSource.getSlotID());
            List notSupportres = getNotSupportBoardList(neid, subrackType, attrID);
            // The list holds decimal board-type strings, so the int type is converted before
            // matching.
            if(notSupportres.contains(String.valueOf(boardType)))
            {
                it.remove();
            }
        }

    }

    /**
     * 获取不支持的单板清单 返回的板卡中，不包含独立SubSlot的合成大板 如EC8266中AP2S1 返回的代表值为65480
     *
     * @param neid int
     * @param subrackType int
     * @param attrID String
     * @return List
     */
    public static List getNotSupportBoardList(int neid, int subrackType, String attrID)
    {
        // Looks up the attribute list for the NE's shelf type under the PTP clock sync function
        // and returns it as given.
        List<String> res = TESpecialAttrMgr.getInstance().getNEAttrListValueByShelfType(neid,
                subrackType, "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE", attrID);
        return res;
    }

    /**
     * 外时钟源ID端口映射：按时钟源板卡槽位配置的端口映射关系转换时钟源ID中的端口号
     *
     * @param neid int
     * @param clockidstr String
     * @param isQuery boolean
     * @return String
     */
    public static String convertPortMaping(int neid, String clockidstr, boolean isQuery)
    {
        String retStr = clockidstr;
        // The two fixed IDs are returned without remapping.
        if(retStr.equalsIgnoreCase("00f10001") || retStr.equalsIgnoreCase("ffffffff"))
        {
            return retStr;
        }

        // The clock ID is eight hex digits: two for shelf, two for slot, four for port. Only the
        // slot byte is added to the shelf offset; for "0103000a" the slot is 65539.
        int slotID = Integer.parseInt(clockidstr.substring(2, 4), 16)
                + Integer.parseInt(clockidstr.substring(0, 2), 16) * 65536;
        // The mapping list is per slot; a slot without entries returns the ID unchanged.
        List<String> portsSupportMapping = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotID,
                "TE_FUNC_CFG_PHYSICAL_CLOCK", "PORT_SUPPORT_MAPPING");
        if(portsSupportMapping.isEmpty())
        {
            return retStr;
        }
        Map<Integer, Integer> portMapping = new HashMap<Integer, Integer>();
        for(String str : portsSupportMapping)
        {

            // 配置项格式：端口-端口
            String[] portArr = str.split("-");
            // Setting maps the first number to the second, and a query maps the second back to the
            // first. With entry 10-2, setting turns 0103000a into 01030002, and a query turns
            // 01030002 back into 0103000a. A repeated key keeps the last entry.
            if(isQuery)
            {
                portMapping.put(Integer.parseInt(portArr[1]), Integer.parseInt(portArr[0]));
            }
            else
            {
                portMapping.put(Integer.parseInt(portArr[0]), Integer.parseInt(portArr[1]));
            }
        }
        // Only the last byte is read as the port, but the result rewrites all four port digits.
        Integer srcPort = Integer.valueOf(clockidstr.substring(6, 8), 16);
        Integer snkPort = portMapping.get(srcPort);
        // A port without a mapping leaves the ID as it came in.
        if(null != snkPort)
        {
            retStr = clockidstr.substring(0, 4) + ClockUtil.getPortIDHexStr(snkPort, 4);
        }
        return retStr;

    }
}
