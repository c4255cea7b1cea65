/*
 * Builds the list of usable Ethernet ports on an NE, and the batches of queries that read
 * attributes of the ports or PWs named in a service query result. getEthPorts walks the NE's
 * boards, keeps only the listed board types, and groups their ports per board or sub-board into
 * TEUsableResource entries, leaving out the ports that certain board types do not expose.
 * createQueryPortAttrsOpers turns each successful output of an already answered query into a
 * TEBatchOperations keyed "rack:shelf:slot", whose operations come from queryPortInfo or
 * queryPWInfo. getPorts and queryPortInfo call the same-named TEEthUtil in the ethcommon package.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.PortRes;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEUsableResource;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 
 * PTN eth service. Eth utility class
 */
public class TEEthUtil
{
    /**
     * Static helpers only, so no instances are created.
     */
    private TEEthUtil()
    {
    }
    
    /**
     * For board types 1171, 1125, 1134 and 1554, the ports that the ethcommon TEEthUtil reports as
     * existing in the slot are used when that list is non-empty; every other case falls back to
     * all ports defined for the board type.
     */
    private static List getPorts(int neID, int slotid, int boardType)
    {
        List allPorts = TEConfigurationDataMgr.getInstance().getBoardPortList(neID, boardType);
        List existPorts = null;
        if ((1171 == boardType) || (1125 == boardType)
                || (1134 == boardType) || (1554 == boardType))
        {
            existPorts = com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil.getExistPorts(neID, slotid);
        }
        if (existPorts != null && !existPorts.isEmpty())
        {
            return existPorts;
        }
        
        return allPorts;
    }
    /**
     * 
     * Get usable eth port
     * @param neID ne id
     * @return List<UsableResource> list
     */
    public static List<TEUsableResource> getEthPorts(int neID)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Vector boards = ne.getBoardList();
        List<TEUsableResource> usables = new ArrayList<TEUsableResource>();
        // An NE with no board list yields an empty result.
        if(boards == null)
        {
            return usables;
        }
        TEUsableResource usableRes;
        TEConfigurationDataMgr dataMgr = TEConfigurationDataMgr.getInstance();
        int slotID;
        int bdType;
        String bdName;
        int portID;
        String portName;
        // Boards without sub-boards use sub-slot ID 255 and an empty sub-board name.
        int subBdId = 255;
        String subBdName = "";
        int subBdType;
        int subBdCnt;
        List tmpPorts ;
        List subBoards;
        int size = boards.size();
        for (int i = 0; i < size; i ++)
        {
            TEBoard board = (TEBoard) boards.get(i);
            slotID = board.getSlotID();
            bdType = board.getBoardType();
            bdName = board.getBoardName();
            // 只处理以下类型的单板
            if ((bdType != 2088) && (bdType != 2087)
                    && (bdType != 2083) && (bdType != 2082)
                    && (bdType != 2417) && (bdType != 2418)
                    && (bdType != 2455) && (bdType != 2268)
                    && (bdType != 2079) && (bdType != 2080)
                    && (bdType != 2266) && (bdType != 2267)
                    && (bdType != 2474) && (bdType != 2475)
                    && (bdType != 2468) && (bdType != 2265)
                    && (bdType != 1410) && (bdType != 1411)
                    && (bdType != 1607) && (bdType != 1608)
                    && (bdType != 1413) && (bdType != 1414)
                    && (bdType != 1415) && (bdType != 1416)
                    && (bdType != 1404) && (bdType != 1592)
                    && (bdType != 2416) && (bdType != 2102)
                    && (bdType != 2471) && (bdType != 2488)
                    && (bdType != 2489)
                        && (bdType != 3552))
            {
                continue;
            }
            
            List<PortRes> portLists;
            // Boards with sub-boards take their ports from each sub-board type instead of the
            // board type, and each sub-board becomes its own resource under the board's slot and
            // name.
            subBoards = board.getSubBoardList();
            subBdCnt = subBoards.size();
            if (subBdCnt > 0)
            {
                for (int j = 0; j < subBdCnt; j ++)
                {
                    TESubBoard subBoard = (TESubBoard) subBoards.get(j);
                    subBdId = subBoard.getSubSlotID();
                    subBdType = subBoard.getSubBoardType();
                    // 获取端口列表
                    tmpPorts = dataMgr.getBoardPortList(neID, subBdType);
                    portLists = new ArrayList<PortRes>(tmpPorts.size());
                    int len = tmpPorts.size();
                    for (int k = 0; k < len; k ++)
                    {
                        portID = (Integer) tmpPorts.get(k);
                        // The name is built from the main slot ID together with the sub-board
                        // type.
                        portName = dataMgr.getPortNameForPTN(neID, slotID, subBdType, portID);
                        PortRes portres = new PortRes(portID, portName);
                        portLists.add(portres);
                    }
                    // A sub-board type with no ports adds no resource.
                    if (!portLists.isEmpty())
                    {
                        subBdName = dataMgr.getBoardTypeName(neID, subBdType);
                        usableRes = new TEUsableResource(slotID, bdName, subBdId, subBdName, portLists);
                        // contains relies on TEUsableResource.equals, so an entry equal to one
                        // already in the list is not added again.
                        if (!usables.contains(usableRes))
                        {
                            usables.add(usableRes);
                        }
                    }
                }
            }
            else
            {
                // Reset because these variables are shared across boards, and an earlier board's
                // sub-board loop may have changed them.
                subBdId = 255;
                subBdName = "";
                tmpPorts = getPorts(neID,slotID,bdType);
                portLists = new ArrayList<PortRes>(tmpPorts.size());
                int len = tmpPorts.size();
                for (int j = 0; j < len; j ++)
                {
                    portID = (Integer) tmpPorts.get(j);
                    // For board types 1410, 1411, 1607 and 1608, ports 16 and below are hidden;
                    // port 17 is the first one kept.
                    if ((portID <= 16)
                            && ((bdType == 1410) || (bdType == 1411)
                                    || (bdType == 1607) || (bdType == 1608)))
                    {
                        continue;
                    }
                    /*
                     * 偶数槽位单板的第32号端口不显示
                     */
                    if (((bdType == 1135) || (bdType == 1137))
                            && ((slotID % 2 == 0) && (32 == portID)))
                    {
                        continue;
                    }
                    /*
                     * 槽位号模4余2的单板的第12号端口不显示
                     */
                    if ((bdType == 1133)
                            && (slotID % 4 == 2) && (12 == portID))
                    {
                        continue;
                    } /*
                     * 该单板只显示第10号端口
                     */
                    else if ((bdType == 2102)) {
                    	if ( 10!=portID){
                    		continue;
                    	}
                    }
                    // Port names here use the board's own type, not a sub-board type.
                    portName = dataMgr.getPortNameForPTN(neID, slotID, bdType, portID);
                    PortRes portres = new PortRes(portID, portName);
                    portLists.add(portres);
                    
                    // Runs once per kept port with the same growing portLists, so a board whose
                    // ports are all skipped adds no resource.
                    if (!portLists.isEmpty())
                    {
                        usableRes = new TEUsableResource(slotID, bdName, subBdId, subBdName, portLists);
                        if (!usables.contains(usableRes))
                        {
                            usables.add(usableRes);
                        }
                    }
                }
            }
        }
        return usables;
    }
    
 
    /**
     * Builds one batch per output of the given, already answered query whose first fault code is
     * "0"; isVUni chooses whether the output names a port directly or through carrier parts.
     */
    public static java.util.List<TEBatchOperations> createQueryPortAttrsOpers(int neID, final Operation oper,
            boolean isVUni)
    {
        java.util.List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();
        int count = oper.getOutputCount();
        StringBuilder portKey = new StringBuilder();
        String rackID = "0";
        String shelfID  = "0";
        String slotID = "0";
        for(int i=0; i<count; i++)
        {
            java.util.List<Operation> opers = new ArrayList<Operation>();
            Output out = oper.getOutput(i);
            // Reset for every output so that a key never carries values from the previous one.
            rackID = "0";
            shelfID = "0";
            slotID = "0";
            // Failed outputs get no batch at all.
            if (!out.getFault(0).getCode().equals("0"))
            {
                continue;
            }
            if (isVUni)
            {
                // For V-UNI outputs, the slotid, subslotid and portid parts fill the rack, shelf
                // and slot positions of the key, in that order.
                rackID = out.getPart("slotid").getValue();
                shelfID = out.getPart("subslotid").getValue();
                slotID = out.getPart("portid").getValue();
                opers.addAll(queryPortInfo(neID, rackID, shelfID, slotID));
            }
            else
            {
                Part part = out.getPart("carrierType");
                if (null == part)
                {
                    // Outputs without a carrierType part are skipped and get no batch.
                    continue;
                }
                // A non-numeric carrierType throws NumberFormatException out of the method;
                // carrier types other than 3 and 1 still get a batch, with no operations and the
                // key "0:0:0".
                int carryType = Integer.parseInt(part.getValue());
                if (3 == carryType)
                {
                    rackID = out.getPart("carrierID1").getValue();
                    shelfID = out.getPart("carrierID2").getValue();
                    slotID = out.getPart("carrierID3").getValue();
                    // Example: carrierID1, carrierID2 and carrierID3 of 1, 2 and 5 give the key
                    // "1:2:5" and four port queries.
                    opers.addAll(queryPortInfo(neID, rackID, shelfID, slotID));
                }
                else if (1 == carryType)
                {
                    // For PW carriers only the slot value changes, so rack and shelf in the key
                    // stay "0".
                    slotID = out.getPart("carrierID3").getValue();
                    // Example: a carrierID3 of 7 gives the key "0:0:7" and seven PW queries with
                    // pwIndex 7; an empty carrierID3 gives the key "0:0:" and no queries.
                    opers.addAll(queryPWInfo(slotID, neID));
                }
            }
            // One builder is reused across outputs, so it is cleared first.
            portKey.setLength(0);
            portKey.append(rackID).append(":").append(shelfID).append(":").append(slotID);
            batches.add(new TEBatchOperations(false, opers, portKey.toString()));
        }
        return batches;
    }
    
    /**
     * Returns four queries, one per command name below, each built by the ethcommon TEEthUtil for
     * the same rack, shelf and slot values.
     */
    private static List<Operation> queryPortInfo(int neid, String rackID, String shelfID, String slotID)
    {
        ArrayList<Operation> operList = new ArrayList<Operation>();
        operList.add(com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil.createQueryPortAttrsOper(neid,
                "NSCMD_PTNETH_GET_ENABLE_EX", rackID, shelfID, slotID));
        operList.add(com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil.createQueryPortAttrsOper(neid,
                "NSCMD_PTNETY_GET_WORKMODE_EX", rackID, shelfID, slotID));
        operList.add(com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil.createQueryPortAttrsOper(neid,
                "NSCMD_L2PORTBASE_GET_ENCAPTYPE_EX", rackID, shelfID, slotID));
        operList.add(com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil.createQueryPortAttrsOper(neid,
                "NSCMD_PTNETH_GET_TAG_EX", rackID, shelfID, slotID));
        return operList;
        
    }
    
    /**
     * PW queries keyed by pwIndex, which takes the value passed in as slotID; a null or empty
     * value returns an empty list.
     */
    private static List<Operation> queryPWInfo(String slotID, int neid)
    {
        ArrayList<Operation> operList = new ArrayList<Operation>();
        if (null == slotID || "".equals(slotID))
        {
            return operList;
        }
        // Each command gets its own Operation from the factory, all with the same pwIndex, and the
        // list holds seven of them in the order built.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        oper.getInput().setPartValue("pwIndex", slotID);
        operList.add(oper);
        
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_CW");
        oper.getInput().setPartValue("pwIndex", slotID);
        operList.add(oper);
        
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_VCCV");
        oper.getInput().setPartValue("pwIndex", slotID);
        operList.add(oper);
        
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_STATE");
        oper.getInput().setPartValue("pwIndex", slotID);
        operList.add(oper);
        
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_ENABLE");
        oper.getInput().setPartValue("pwIndex", slotID);
        operList.add(oper);
        
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_ETH_TPID");
        oper.getInput().setPartValue("pwIndex", slotID);
        operList.add(oper);
        
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_ETH_REQVLAN");
        oper.getInput().setPartValue("pwIndex", slotID);
        operList.add(oper);
        
        return operList;
    }
    
}
