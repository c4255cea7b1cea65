/*
 * Converts between the query-layer ASN index structures and the internal termination-point model,
 * and packs or unpacks the 32-bit IDs that carry domain, shelf and sub-slot in their upper bits.
 * combineTTPIndexResult and convertTTPIndexToTTPObject are the two directions of the same mapping.
 * Both go through the OTN show-path manager, which turns a numeric path ID into a
 * "LEVEL:path-LEVEL:path" string and back. levelNameMap, signalStrMap and leveltoMod2Map translate
 * between level names, level codes and function-block types; they are filled once at class load
 * and only read by this class. Board lookups use the default DAO and return null instead of
 * throwing when the query fails.
 */
package com.huawei.trans.inv_qlayer.common;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPVirtualPortPair;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfoList;
import com.huawei.nglct.mo.CfgData;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.trans.cpportmgr.model.TETTPObject;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Convert the QASN interface and the external interface Finals util class and util fun
 */
public class QAsnInvCommonUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnInvCommonUtil.class);
    
    // WDM 3, PTN 16, SDH 1

    /**
     * WDM Domain is 3
     */
    public static final int DOMAIN_WDM = 3;
    
    /**
     * PTN Domain is 16
     */
    public static final int DOMAIN_PTN = 16;
    
    /**
     * SDH Domain is 1
     */
    public static final int DOMAIN_SDH = 1;
    
    /**
     * ETH VNE is 65571
     */
    public static final int ETH_VNE = 65571;
    
    /**
     * SDH VNE is 65572
     */
    public static final int SDH_VNE = 65572;
    
    /**
     * ODU2 function block type
     */
    public static final int FB_ODU2 = 823;
    
    /**
     * Define a public int field as 0
     */
    public static final int NULL_ID = 0;
    
    // FBtype NB invalid value
    public static final Integer FB_INVALID = 255;
    
    // NB invalid value: max integer
    public static final int NBI_ALL_OBJECT_PARA = Integer.MAX_VALUE;
    
    // bdType NULL
    public static final int BDTYPE_NULL = 0;
    
    // bdType TN54PND2
    public static final int BDTYPE_TN54PND2 = 2220;
    
    // cfg data domain of WDM TCM supported general attributes
    public static final int CFGDATA_WDM_TCM_SUPPORTGNLATTRIB_DOMAIN = 1433;
    
    // dev type: unknown
    public static final int TYPE_UNKNOWN = 2047;
    
    /**
     * get the port id: domain in the high 16 bits, port in the low 16 bits
     * @param iDomain the domain
     * @param iPortID the port id
     * @return port id
     */
    public static int GetPortID(int iDomain, int iPortID)
    {
        // The shift moves the domain into the upper half and the mask drops anything shifted past
        // bit 31, while the port keeps only its low 16 bits. So GetPortID(3, 0x12345) gives
        // 0x30000 + 0x2345 = 0x32345, and GetDomain reads the 3 back.
        int iddomai = (iDomain << 16) & 0xffff0000;
        return (iddomai) + (iPortID & 0x0000ffff);
    }
    
    /**
     * get the slot id
     * @param iShelfID the shelf id
     * @param iSlotID the slot id
     * @return slot id
     */
    public static int GetSlotID(int iShelfID, int iSlotID)
    {
        // Nothing is masked here, so the slot must fit in 16 bits for GetSubrackIDFromSlot to
        // recover the shelf; GetSlotID(2, 5) gives 0x20005, and the shelf read back is 2.
        return (iShelfID << 16) | iSlotID;
    }
    
    /**
     * get the domain
     * @param iPortID the iPortID
     * @return domain
     */
    public static int GetDomain(int iPortID)
    {
        // The final mask keeps the result in 0..65535 even when the shifted value is negative.
        return (iPortID >> 16) & 0xffff;
    }
    
    /**
     * Convert sub CP Port ID Acquisition CP Port ID
     * @param subSlotID Convert the subSlotID
     * @param subPortID Convert the subPortID
     * @return Get CP Port ID
     */
    public static int ConvertSubCPPortIDToCPPortID(int subSlotID, int subPortID)
    {
        // 32 bits 0xff000000 高8位
        int hightvalue = 0xffffff & subPortID;
        // The sub-slot becomes the top byte and the sub-port keeps its low 24 bits, so sub-slot 2
        // with sub-port 0x1234567 gives 0x02000000 + 0x234567 = 0x02234567.
        int iCPPortID = (subSlotID << 24) & 0xff000000;
        return hightvalue + iCPPortID;
    }
    
    /**
     * get the Shelf ID of gave slot.
     * @param iSlotId slotId
     * @return shelfID
     */
    public static int GetSubrackIDFromSlot(int iSlotId)
    {
        // Inverse of GetSlotID: 0x20005 gives shelf 2.
        int shelfid = iSlotId & 0xffff0000; // Retaining the high 16
        shelfid = shelfid >> 16;
        return shelfid;
    }
    
    /**
     * parse strLogicPort to ttp Instance
     * @param strLogicPort strLogicPort
     * @param ttpInst ttp an instance of ttp
     */
    public static void parseLogicPort(String strLogicPort, TETTPObject ttpInst)
    {
        // portType 2DOMAIN,3PORTindex
        String[] strArray = strLogicPort.split("\\|");
        // Fields are split on '|' and the port is the third one, so "16|65571|7" sets portID 7;
        // with fewer than three fields the object is left untouched.
        if (strArray.length > 2)
        {
            try
            {
                ttpInst.m_portID = Integer.parseInt(strArray[2]);
            }
            catch (NumberFormatException e)
            {
                // A non-numeric port field is only logged, and the previous portID is kept.
                LOGGER.error("LP=" + strLogicPort + " portID=" + strArray[2]);
            }
        }
    }
    
    /**
     * level 对应的名字 LevelID
     */
    public static final Map<Integer, String> levelNameMap = new HashMap<Integer, String>();
    
    /**
     * levelNameMap maps level codes to the names GetQAsnOtnLevelListPathID writes into a show
     * path.
     */
    static
    {
        levelNameMap.put(12292, "OCH");
        levelNameMap.put(12313, "OTU1");
        levelNameMap.put(12311, "OTU2");
        levelNameMap.put(12310, "OTU3");
        levelNameMap.put(12309, "OTU4");
        levelNameMap.put(12308, "OTUCn");
        levelNameMap.put(12332, "ODU0");
        levelNameMap.put(12329, "ODU1");
        levelNameMap.put(12327, "ODU2");
        levelNameMap.put(12326, "ODU3");
        levelNameMap.put(12325, "ODU4");
        levelNameMap.put(12336, "ODUflex");
        levelNameMap.put(12324, "ODUCn");
    }
    
    /**
     * 层供NBI使用
     */
    public static final Map<Integer, Integer> leveltoMod2Map = new HashMap<Integer, Integer>();
    
    /**
     * Each level code maps to the function-block type that convertTTPIndexToTTPObject sets on the
     * TTP; for example ODU2, 12327, maps to 823, the same value as FB_ODU2.
     */
    static
    {
        leveltoMod2Map.put(12292, 12);
        leveltoMod2Map.put(12313, 810);
        leveltoMod2Map.put(12311, 804);
        leveltoMod2Map.put(12310, 801);
        leveltoMod2Map.put(12309, 813);
        leveltoMod2Map.put(12308, 816);
        leveltoMod2Map.put(12332, 832);
        leveltoMod2Map.put(12329, 829);
        leveltoMod2Map.put(12327, 823);
        leveltoMod2Map.put(12326, 820);
        leveltoMod2Map.put(12325, 838);
        leveltoMod2Map.put(12336, 841);
        leveltoMod2Map.put(12324, 844);
    }
    
    /**
     * Service level returned by getServiceLevel for ODU3 and for ODUflex with 9 to 32 time slots.
     */
    public static final int IL_ETH_40GE = 16391;
    
    /**
     * Service level returned for ODU4 and for ODUflex with a slot count of 0 or less or above 32.
     */
    public static final int IL_ETH_100GE = 16392;
    
    /**
     * signalStrMap
     */
    public static final Map<String, Integer> signalStrMap = new HashMap<String, Integer>();
    
    /**
     * signalStrMap works in the reverse direction: getQAsnPathList reads level names out of a show
     * path and looks up their codes here. It also holds levels such as OTS, OMS and Client that
     * have no entry in levelNameMap.
     */
    static
    {
        signalStrMap.put("Free", 12288);
        signalStrMap.put("OTS", 12290);
        signalStrMap.put("OMS", 12291);
        signalStrMap.put("OCh", 12292);
        signalStrMap.put("OSC", 12294);
        signalStrMap.put("OTU4", 12309);
        signalStrMap.put("OTU3", 12310);
        signalStrMap.put("OTU2", 12311);
        signalStrMap.put("OTU5G", 12312);
        signalStrMap.put("OTU1", 12313);
        signalStrMap.put("ODUCn", 12324);
        signalStrMap.put("ODU4", 12325);
        signalStrMap.put("ODU3", 12326);
        signalStrMap.put("ODU2", 12327);
        signalStrMap.put("ODU5G", 12328);
        signalStrMap.put("ODU1", 12329);
        signalStrMap.put("ODU0", 12332);
        signalStrMap.put("ODUflex", 12336);
        signalStrMap.put("Client", 12342);
    }
    
    /**
     * get all board info from BoardMO
     * @param neIDs  neId list
     * @return Collection<Board>
     */
    public static Collection<Board> doQueryBoardInfo(List<Integer> neIDs)
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Board> mos = null;
        // 按网元ID过滤
        try
        {
            // A null or empty list queries every board, not none.
            if (neIDs != null && !neIDs.isEmpty())
            {
                mos = dao.queryByNeID(Board.class, neIDs, false);
            }
            else
            {
                mos = dao.queryAll(Board.class);
            }
        }
        catch (VMFException e)
        {
            // On a DAO failure the error is only logged and null is returned, so callers must
            // handle null as well as an empty collection.
            String errInfo = "query Board mo info error.";
            LOGGER.error(errInfo, e);
        }
        return mos;
        
    }
    
    /**
     * get targetBoard by neid and slotid
     * @param neid neid
     * @param chassisID chassisID
     * @param slotid slot ID
     * @return Board
     */
    public static Board getBoardByDevIDAndSlotID(int neid, int chassisID, int slotid)
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The board object only serves as a filter: queryByFields matches on the three named
        // fields and takes their values from it.
        Board boardCond = new Board();
        boardCond.setDevID(neid);
        boardCond.setChassisID(chassisID);
        boardCond.setSlotID(slotid);
        // 数据库查询
        Collection<Board> boardMos = null;
        try
        {
            boardMos = dao.queryByFields(Board.class, new String[]{"devID", "chassisID", "slotID"},
                Arrays.asList(new Board[]{boardCond}), false);
        }
        catch (VMFException e)
        {
            LOGGER.error("get Board mo failed! Exception Occurs! devID is :" + neid + ";slot id is:" + slotid
                + "errorCode is:" + e.getErrorCode());
        }
        // Only the first match is returned; no match and a failed query both give null.
        if (boardMos != null && !boardMos.isEmpty())
        {
            return boardMos.iterator().next();
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Combine query results
     * @param ttpObj TETTPObject
     * @param ttpIndex QAsnTTPIndex
     */
    public static void combineTTPIndexResult(TETTPObject ttpObj, QAsnTTPIndex ttpIndex)
    {
        ttpIndex.oneID = ttpObj.m_oneID;
        ttpIndex.neID = ttpObj.m_neID;
        ttpIndex.slotID = ttpObj.getSlotID();
        // The stored port is converted to an absolute port under the WDM domain before it goes
        // into the index.
        ttpIndex.portID = TEDomainMgr.getAbsolutPort(DOMAIN_WDM, ttpObj.getPortID());
        ttpIndex.fbTpye = ttpObj.m_fbType;
        ttpIndex.location1 = ttpObj.getPathID();
        
        // A subrack of -1 and a sub-slot of 255 mean unset, so in those cases the index keeps its
        // previous shelfID or subSlotID. 255 is also the default that convertTTPIndexToTTPObject
        // writes.
        if (-1 != ttpObj.getSubrackID())
        {
            ttpIndex.shelfID = ttpObj.getSubrackID();
        }
        if (255 != ttpObj.getSubSlotID())
        {
            ttpIndex.subSlotID = ttpObj.getSubSlotID();
        }
        // The path list is rebuilt from the path ID through the show-path manager, and it is null
        // when the path has fewer than two levels.
        ttpIndex.oPathIDList = getQAsnPathList(ttpObj.getPathID());
        if (null != ttpObj.m_childLocList)
        {
            // Only the first three child locations are copied, into location2 to location4 in
            // order. Further entries are ignored, and each copied entry must be an Integer or the
            // cast fails.
            int i = 1;
            for (Object obj : ttpObj.m_childLocList)
            {
                if (i == 1)
                {
                    ttpIndex.location2 = (Integer) obj;
                }
                if (i == 2)
                {
                    ttpIndex.location3 = (Integer) obj;
                }
                if (i == 3)
                {
                    ttpIndex.location4 = (Integer) obj;
                }
                i++;
            }
        }
    }
    
    /**
     * change TTPIndex info to ttpOjb
     * @param ttpIndex QAsnTTPIndex
     * @param ttpObj TETTPObject
     */
    public static void convertTTPIndexToTTPObject(QAsnTTPIndex ttpIndex, TETTPObject ttpObj)
    {
        ttpObj.setDevID(ttpIndex.neID);
        ttpObj.setOneID(ttpIndex.oneID);
        // The NBI sentinel Integer.MAX_VALUE becomes 0 for slot, port, shelf and sub-slot.
        ttpObj.setSlotID(convertNbiInvalidForReq(ttpIndex.slotID));
        ttpObj.setPortID(convertNbiInvalidForReq(ttpIndex.portID));
        ttpObj.setFbType(ttpIndex.fbTpye);
        ttpObj.setPathID(ttpIndex.location1);
        ttpObj.setSubSlotID(255);
        // 先给默认值
        int pathID = GetQAsnOtnLevelListPathID(ttpIndex.oPathIDList);
        if (0 != pathID)
        {
            ttpObj.setPathID(pathID);
            int level = ((QAsnOTNLevelPath) ttpIndex.oPathIDList.lastElement()).level;
            int fbType = XCleveltoMod2Map(level);
            ttpObj.setFbType(fbType);
        }
        // EMS侧请求0x7FFFFFFF,给0.
        if (null != ttpIndex.shelfID)
        {
            // The shelf must be set before the next step, because the logical-to-physical slot
            // conversion reads the subrack from the object.
            ttpObj.setSubrackID(convertNbiInvalidForReq(ttpIndex.shelfID));
        }
        
        // 逻辑槽位转换为物理槽位
        ttpObj.setSlotID(TEBoardUtil.neToSlotIDNM(ttpObj.getSubrackID(), ttpObj.getSlotID()));
        if (null != ttpIndex.subSlotID)
        {
            ttpObj.setSubSlotID(convertNbiInvalidForReq(ttpIndex.subSlotID));
        }

        // The child list is rebuilt in the order location2, location3, location4, with nulls
        // skipped, so a missing location2 moves location3 into the first place.
        ttpObj.m_childLocList = new ArrayList<Integer>();
        if (null != ttpIndex.location2)
        {
            // location2 is looked up as an attribute name in the WDM TCM config domain, keyed by
            // the unknown device type. When a record exists, its first value replaces location2,
            // and it is also written back into the caller's index.
            CfgData tmpdata = new CfgData();
            tmpdata.m_iDomain = CFGDATA_WDM_TCM_SUPPORTGNLATTRIB_DOMAIN;
            tmpdata.m_iPrimaryKey = TYPE_UNKNOWN;
            tmpdata.m_iattribName = ttpIndex.location2;
            if (CfgDataMgr.getInstance().getRecord(tmpdata, true))
            {
                ttpIndex.location2 = tmpdata.m_vValue.get(0);
            }
            ttpObj.m_childLocList.add(ttpIndex.location2);
        }
        if (null != ttpIndex.location3)
        {
            ttpObj.m_childLocList.add(ttpIndex.location3);
        }
        if (null != ttpIndex.location4)
        {
            ttpObj.m_childLocList.add(ttpIndex.location4);
        }
        
    }
    
    private static int convertNbiInvalidForReq(int nbiValue)
    {
        // Example: 0x7FFFFFFF becomes 0, while 5 stays 5.
        if (NBI_ALL_OBJECT_PARA == nbiValue)
        {
            return 0;
        }
        return nbiValue;
    }
    
    /**
     * get parse an Object of TETTPObject
     * @param strFdn fdn string
     * @param ttpInst TETTPObject
     */
    public static void convertFdnToTtpInfo(String strFdn, TETTPObject ttpInst)
    {
        FDNParser fParser = new FDNParser(strFdn);
        // The parser returns -1 for an absent component, so only components present in the FDN
        // overwrite the object's fields.
        if (-1 != fParser.getIntValue(FDNTypeEnum.NE))
        {
            ttpInst.m_neID = fParser.getIntValue(FDNTypeEnum.NE);
        }
        if (-1 != fParser.getIntValue(FDNTypeEnum.ONE))
        {
            ttpInst.m_oneID = fParser.getIntValue(FDNTypeEnum.ONE);
        }
        if (-1 != fParser.getIntValue(FDNTypeEnum.FRAME))
        {
            ttpInst.m_shelfID = fParser.getIntValue(FDNTypeEnum.FRAME);
        }
        if (-1 != fParser.getIntValue(FDNTypeEnum.SLOT))
        {
            ttpInst.m_slotID = fParser.getIntValue(FDNTypeEnum.SLOT);
        }
        
        String strValue = fParser.getValue(FDNTypeEnum.PORT);
        if (strValue != null)
        { // 逻辑端口FDN，需要把端口号提取出来
            parseLogicPort(strValue, ttpInst);
        }
        // When both a port and a logical-port component exist, the logical port is parsed last and
        // its port ID wins.
        String strLogicPort = fParser.getValue(FDNTypeEnum.LOGICAL_PORT);
        if (strLogicPort != null)
        {
            parseLogicPort(strLogicPort, ttpInst);
        }
    }
    
    /**
     * build the logical port FDN of the ttp
     * @param ttp TETTPObject ttp
     * @param portResid QAsnUniResID qasn
     */
    public static void getPortFdnByTtp(TETTPObject ttp, QAsnUniResID portResid)
    {
        
        // The domain comes from the upper 16 bits of the port ID. SDH keeps domain 1 and gets
        // SDH_VNE; every other domain is written as PTN with ETH_VNE.
        int idomain = GetDomain(ttp.m_portID);
        int iPortType = ETH_VNE; // PP
        String strmoc = "LP";
        if (DOMAIN_SDH == idomain)
        {
            iPortType = SDH_VNE; // TP
        }
        else
        {
            idomain = DOMAIN_PTN;
        }
        
        StrLinker linker = new StrLinker();
        
        // portType 2DOMAIN,3PORTindex
        linker.append(Integer.toString(idomain));
        linker.append(Integer.toString(iPortType));
        
        // Only the low 16 bits are written, so m_portID 0x00010009 gives domain "1", type "65572"
        // and port "9", followed by an empty plane ID.
        linker.append(Integer.toString(ttp.m_portID & (0xFFFF)));// ETH_VNE與SDH_VNE不需要GetAbsolutPortPTN
        linker.append(""); // planeID
        
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", ttp.getDevID());
        // The frame component is added only for devices that support shelves, and the CP component
        // is always -1.
        if (TEBoardUtil.isSupportShelfDevice(ttp.getDevID()))
        {
            factory.append("FR", ttp.getSubrackID());
        }
        factory.append("S", ttp.getSlotID());
        factory.append("CP", -1L);
        factory.append("LP", linker.getStr());
        // The FDN and MOC strings are turned into bytes with the platform default charset.
        portResid.strFDN = factory.getStr().getBytes();
        portResid.neID = ttp.getDevID();
        portResid.strMOC = strmoc.getBytes();
    }
    
    /**
     * add the extended info of the time slot group to the virtual port pair
     * @param timeslot TEPort2TimeSlotGroup timeslot
     * @param asn QAsnOTNTTPVirtualPortPair qasn
     */
    public static void fillExInfoList(TEPort2TimeSlotGroup timeslot, QAsnOTNTTPVirtualPortPair asn)
    {
        // The list is created on first use. Each call appends one entry, so calling twice for the
        // same group adds two entries.
        if (asn.exInfoList == null)
        {
            asn.exInfoList = new QAsnOTNVirtualPortExInfoList();
        }
        QAsnOTNVirtualPortExInfo exInfo = new QAsnOTNVirtualPortExInfo();
        // 目前只是估时隙/映射,所以domain只是PTN
        exInfo.domainType = DOMAIN_PTN;
        // The service level is derived from the level of the bound path and the number of time
        // slots, and the same count is kept as oduflexTs.
        exInfo.serviceLevel = getServiceLevel(timeslot.getBingObj(), timeslot.getTimeSlot());
        exInfo.oduflexTs = timeslot.getTimeSlot();
        asn.exInfoList.add(exInfo);
    }
    
    /**
     * get level path info to QAsnOTNLevelPathList
     * @param pathID pathID
     * @return QAsnOTNLevelPathList
     */
    public static QAsnOTNLevelPathList getQAsnPathList(int pathID)
    {
        String pathStr = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID);
        // The show path is parsed as "ODU2:1-ODU0:3", which yields two entries with codes 12327
        // and 12332 and paths 1 and 3. A path without '-' has a single level and gives null.
        String[] pathParts = pathStr.split("-");
        if (pathParts.length < 2)
        {
            return null;
        }
        
        QAsnOTNLevelPathList list = new QAsnOTNLevelPathList();
        for (String part : pathParts)
        {
            QAsnOTNLevelPath lp = new QAsnOTNLevelPath();
            String[] secParts = part.split(":");
            if (secParts.length < 2)
            {
                // A part without ':' discards everything parsed so far, so the method returns null
                // rather than a partial list.
                list.clear();
                break;
            }
            lp.level = getLevelValByString(secParts[0]);
            // A non-numeric path value throws NumberFormatException to the caller.
            lp.path = BigInteger.valueOf(Long.parseLong(secParts[1]));
            list.add(lp);
        }
        
        if (!list.isEmpty())
        {
            return list;
        }
        else
        {
            return null;
        }
    }
    
    /**
     * int getServiceLevel(int pathid, Integer tsNum)
     * 
     * @param pathid pathid
     * @param tsNum tsNum
     * @return int
     */
    public static int getServiceLevel(int pathid, Integer tsNum)
    {
        String strLevel = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(pathid);
        // For ODUflex the level follows the time-slot count: 1 gives 16388, 2 to 8 give 16389, 9
        // to 32 give IL_ETH_40GE, and anything else gives IL_ETH_100GE. For example, 8 slots give
        // 16389 and 9 slots give 16391.
        if (strLevel.equals("ODUflex"))
        {
            if (tsNum == 1)
            {
                return 16388;
            }
            else if (tsNum > 1 && tsNum < 9)
            {
                return 16389;
            }
            else if (tsNum > 8 && tsNum < 33)
            {
                return IL_ETH_40GE;
            }
            else
            {
                return IL_ETH_100GE;
            }
        }
        else if (strLevel.equals("ODU0"))
        {
            return 16388;
        }
        else if (strLevel.equals("ODU2") || strLevel.equals("ODU1"))
        {
            return 16389;
        }
        else if (strLevel.equals("ODU3"))
        {
            return IL_ETH_40GE;
        }
        else if (strLevel.equals("ODU4"))
        {
            return IL_ETH_100GE;
        }
        else
        {
            // Any other level string gives 0.
            return 0;
        }
    }
    
    private static boolean fitODULev(String levStr)
    {
        return levStr.equals("ODU0") || levStr.equals("ODUflex") || levStr.equals("ODU2") || levStr.equals("ODU1")
            || levStr.equals("ODU3") || levStr.equals("ODU4");
    }
    
    private static int getLevelValByString(String strLevel)
    {
        return signalStrMap.get(strLevel);
    }
    
    /**
     * return One Path ID
     * @param oPathIDList QAsnOTNLevelPathList oPathIDList
     * @return One Path ID
     */
    public static int GetQAsnOtnLevelListPathID(QAsnOTNLevelPathList oPathIDList)
    {
        // A null list gives 0, which convertTTPIndexToTTPObject reads as no path.
        if (null == oPathIDList)
        {
            return 0;
        }
        int pathID;
        StringBuilder tmppath = new StringBuilder();
        // build the show path "LEVEL:path-LEVEL:path"
        for (Object obj : oPathIDList)
        {
            int pathLevel = ((QAsnOTNLevelPath) obj).level;
            tmppath.append(levelNameMap.get(pathLevel));
            tmppath.append(":");
            tmppath.append(String.valueOf(((QAsnOTNLevelPath) obj).path));
            tmppath.append("-");
            
        }
        String tmpPathStr = tmppath.toString();
        String showpath = "";
        // An empty list leaves the string empty, and the manager is asked to resolve "".
        if (tmpPathStr.length() > 1)
        {
            showpath = tmpPathStr.substring(0, tmpPathStr.length() - 1);
        }
        pathID = TEOTNModelShowPathMgr.getInstance().getPathFromOTNModelShowPath(showpath);
        return pathID;
    }
    
    private static int XCleveltoMod2Map(int level)
    {
        int FbType = QAsnInvCommonUtil.FB_INVALID;
        // Level codes without a mapping give FB_INVALID, 255.
        if (null != leveltoMod2Map.get(level))
        {
            FbType = leveltoMod2Map.get(level);
        }
        return FbType;
    }
    
    /**
     * find the position of the port marker in the board manufacture info
     * @param originalBoardManu boardManu  info
     * @return index of the port marker, or -1 if not found
     */
    public static int searchPortInfo(String originalBoardManu)
    {
        int indexpos = -1;
        // Both spellings are searched from the start. When both occur, the "[PORT_" position is
        // returned even if "[Port_" comes first, so "a[Port_1]b[PORT_2]" gives 10.
        int portIndex1 = originalBoardManu.indexOf("[Port_", 0);
        int portIndex2 = originalBoardManu.indexOf("[PORT_", 0);
        if (portIndex1 < 0 && portIndex2 < 0)
        {
            return indexpos;
        }
        if (portIndex1 >= 0)
        {
            indexpos = portIndex1;
        }
        if (portIndex2 >= 0)
        {
            indexpos = portIndex2;
        }
        return indexpos;
        
    }
    
}
