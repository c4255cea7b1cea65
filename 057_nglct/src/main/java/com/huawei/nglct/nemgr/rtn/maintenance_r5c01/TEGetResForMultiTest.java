/*
 * Collects, for one NE, the data a multi-test view needs and returns it as three text parameters:
 * ODU entries, the IF ports of AM-test-capable boards, and protection groups. handleMessage first
 * rebuilds the modulation priority table. It then sends one batch holding a pair of AM queries per
 * IF port through getAMArange, and fillMap turns the replies into "min,max" mode pairs keyed by
 * "slot:port". The protection group text comes from the operation list passed in, with an extra
 * adjoin-NE query per group for some NE types. The priority table is instance state, so
 * initModePriorityMap must run before any priority comparison.
 */
package com.huawei.nglct.nemgr.rtn.maintenance_r5c01;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUBoard;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Results are written into the inherited outputData, and several helpers read the inherited neid
 * field instead of taking it as a parameter.
 */
public class TEGetResForMultiTest extends TENEExplorerBean
{
    /**
     * Board type codes that count as supporting the AM test even when the per-type special
     * attribute is not set; the static block fills the list once and it is only read afterwards.
     */
    private static final List<Integer> SUPPORT_AM_TEST_BOARDS = new ArrayList<Integer>();
    
    /**
     * Maps a modulation mode value to its rank, where a lower rank means a lower mode; it is
     * rebuilt on every handleMessage call, and compareModulePriority depends on it.
     */
    private Map<Integer, Integer> priorityMap = new ConcurrentHashMap<Integer, Integer>();
    
    /**
     * Modulation mode values as they appear in the sendmode, receivemode and ensuremode reply
     * parts; they are not in rank order, so comparisons go through priorityMap rather than these
     * numbers.
     */
    public static int MODE_QPSKStrong_VAL = 9;
    
    public static int MODE_QPSK_VAL = 1;
    
    public static int MODE_16QAMStrong_VAL = 10;
    
    public static int MODE_16QAM_VAL = 2;
    
    public static int MODE_32QAM_VAL = 3;
    
    public static int MODE_64QAM_VAL = 4;
    
    public static int MODE_128QAM_VAL = 5;
    
    public static int MODE_256QAM_VAL = 6;
    
    public static int MODE_512QAM_VAL = 7;
    
    public static int MODE_512QAMLight_VAL = 11;
    
    public static int MODE_1024QAM_VAL = 8;
    
    public static int MODE_1024QAMLight_VAL = 12;
    
    public static int MODE_2048QAM_VAL = 13;
    
    public static int MODE_QPSKStrong_250M_VAL = 14;
    
    public static int MODE_QPSKStrong_500M_VAL = 15;
    
    public static int MODE_QPSKStrong_750M_VAL = 16;
    
    public static int MODE_QPSKStrong_6p25M_VAL = 17;
    
    public static int MODE_QPSKStrong_125M_VAL = 18;
    
    public static int MODE_4096QAM_VAL = 20;
    
    public static int MODE_BPSK_VAL = 21;
    
    public static int MODE_BPSK_250M_VAL = 22;
    
    public static int MODE_BPSK_500M_VAL = 23;
    
    public static int MODE_BPSK_750M_VAL = 24;
    
    public static int MODE_BPSK_1000M_VAL = 25;
    
    public static int MODE_BPSK_1500M_VAL = 26;
    
    public static int MODE_BPSK_2000M_VAL = 27;
    
    public static int MODE_2048QAMLight_VAL = 28;
    
    public static int MODE_BPSK_62P5M_VAL = 29;
    
    public static int MODE_BPSK_125M_VAL = 30;
    
    public static int MODE_8PSK_VAL = 31;
    
    public static int MODE_8192QAM_VAL = 32;
    
    /**
     * Runs once at class load, before any instance can check board eligibility.
     */
    static
    {
        SUPPORT_AM_TEST_BOARDS.add(2266);
        SUPPORT_AM_TEST_BOARDS.add(2267);
        SUPPORT_AM_TEST_BOARDS.add(2454);
        SUPPORT_AM_TEST_BOARDS.add(2474);
        SUPPORT_AM_TEST_BOARDS.add(2475);
        SUPPORT_AM_TEST_BOARDS.add(2468);
        SUPPORT_AM_TEST_BOARDS.add(2484);
        SUPPORT_AM_TEST_BOARDS.add(3343);
    }
    
    /**
     * Fills priorityMap with one of two rankings, chosen by whether the NE has the BPSK bandwidth
     * attribute; clear() comes first so that no rank left from an earlier call remains.
     */
    private void initModePriorityMap()
    {
        // 保底0
        priorityMap.clear();
        priorityMap.put(0, 0);
        // 获取网元是否支持bpsk
        boolean isSupportBPSK =
            TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_RTN_CFG_HOPMGR",
                "IF_RTN_BANDWIDTH_SUPPORT_BPSK");
        // With BPSK the ladder runs from the BPSK widths through QPSK and 8PSK up to 4096QAM; the
        // QPSKStrong variants and 8192QAM get no rank in this branch.
        if(isSupportBPSK)
        {
            priorityMap.put(MODE_BPSK_VAL, 1);
            priorityMap.put(MODE_BPSK_62P5M_VAL, 2);
            priorityMap.put(MODE_BPSK_125M_VAL, 3);
            priorityMap.put(MODE_BPSK_250M_VAL, 4);
            priorityMap.put(MODE_BPSK_500M_VAL, 5);
            priorityMap.put(MODE_BPSK_750M_VAL, 6);
            priorityMap.put(MODE_BPSK_1000M_VAL, 7);
            priorityMap.put(MODE_BPSK_1500M_VAL, 8);
            priorityMap.put(MODE_BPSK_2000M_VAL, 9);
            priorityMap.put(MODE_QPSK_VAL, 10);
            priorityMap.put(MODE_8PSK_VAL, 11);
            priorityMap.put(MODE_16QAMStrong_VAL, 12);
            priorityMap.put(MODE_16QAM_VAL, 13);
            priorityMap.put(MODE_32QAM_VAL, 14);
            priorityMap.put(MODE_64QAM_VAL, 15);
            priorityMap.put(MODE_128QAM_VAL, 16);
            priorityMap.put(MODE_256QAM_VAL, 17);
            priorityMap.put(MODE_512QAM_VAL, 18);
            priorityMap.put(MODE_512QAMLight_VAL, 19);
            priorityMap.put(MODE_1024QAM_VAL, 20);
            priorityMap.put(MODE_1024QAMLight_VAL, 21);
            priorityMap.put(MODE_2048QAM_VAL, 22);
            priorityMap.put(MODE_2048QAMLight_VAL, 23);
            priorityMap.put(MODE_4096QAM_VAL, 24);
        }
        else
        {
            // Without BPSK the ladder starts at the QPSKStrong widths in the order 6p25M, 125M,
            // 250M, 500M, 750M, then plain QPSKStrong, and tops out at 8192QAM; BPSK and 8PSK
            // values get no rank here.
            priorityMap.put(MODE_QPSKStrong_6p25M_VAL, 1);
            priorityMap.put(MODE_QPSKStrong_125M_VAL, 2);
            priorityMap.put(MODE_QPSKStrong_250M_VAL, 3);
            priorityMap.put(MODE_QPSKStrong_500M_VAL, 4);
            priorityMap.put(MODE_QPSKStrong_750M_VAL, 5);
            priorityMap.put(MODE_QPSKStrong_VAL, 6);
            priorityMap.put(MODE_QPSK_VAL, 7);
            priorityMap.put(MODE_16QAMStrong_VAL, 8);
            priorityMap.put(MODE_16QAM_VAL, 9);
            priorityMap.put(MODE_32QAM_VAL, 10);
            priorityMap.put(MODE_64QAM_VAL, 11);
            priorityMap.put(MODE_128QAM_VAL, 12);
            priorityMap.put(MODE_256QAM_VAL, 13);
            priorityMap.put(MODE_512QAM_VAL, 14);
            priorityMap.put(MODE_512QAMLight_VAL, 15);
            priorityMap.put(MODE_1024QAM_VAL, 16);
            priorityMap.put(MODE_1024QAMLight_VAL, 17);
            priorityMap.put(MODE_2048QAM_VAL, 18);
            priorityMap.put(MODE_2048QAMLight_VAL, 19);
            priorityMap.put(MODE_4096QAM_VAL, 20);
            priorityMap.put(MODE_8192QAM_VAL, 21);
        }
    }
    
    /**
     * Receives the reply operations, builds the ifs text from the NE's boards, then runs handlePG
     * and getODUStr, and publishes all three texts as a single row.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Must come before getAMArange, because fillMap compares modes through priorityMap.
        initModePriorityMap();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        List<TEBoard> bds = ne.getBoardList();
        List<TEBoard> phyBds = ne.getPhyBoardList();
        TEBoard bd = null;
        StringBuilder ifs = new StringBuilder("");
        // Sends the AM queries for every eligible board in one batch, so the loop below only looks
        // up the results; when the map is empty, the AM suffix is simply left off.
        Map<String, String> amArrangeMap = getAMArange(phyBds, bds);
        int len = phyBds.size();
        
        for (int i = 0; i < len; i++)
        {
            bd = phyBds.get(i);
            // Same eligibility test as in getAMArange: the board type is listed or the special
            // attribute supports it, and the physical board is also in the logical board list. The
            // two tests must stay identical for the map keys to line up.
            if ((SUPPORT_AM_TEST_BOARDS.contains(bd.getBoardType()) || TESpecialAttrMgr.getInstance()
                .isCPSupportByType(bd.getBoardType(),
                    "TE_FUNC_RTN_CFG_ONETOUCHTEST",
                    "TE_ATTR_RTN_ONETOUCHTEST_BOARD_SUPPORT_AMTEST_AFTERU2KV1R5"))
                && bds.contains(bd))
            {
                List<Integer> ifPortList = getIFPortList(neid, bd);
                for (Integer ifport : ifPortList)
                {
                    // Each entry reads slot-boardName-port, plus "-min,max" when AM data exists;
                    // slot 3, board name B, port 1 and pair 1,6 give "3-B-1-1,6;".
                    ifs.append(bd.getSlotID()).append("-" + bd.getBoardName());
                    ifs.append("-" + ifport);
                    // The key must match the slotid + ":" + portid format that fillMap builds, for
                    // example "3:1".
                    String amArrange = amArrangeMap.get(bd.getSlotID() + ":" + ifport);
                    if (amArrange != null)
                    {
                        ifs.append("-" + amArrange);
                    }
                    ifs.append(";");
                }
            }
        }
        
        StringBuilder pgs = handlePG(neid, operationList);
        BussinessParams outputBus = new BussinessParams();
        // A fresh BussinessParams is attached on every call, so output from an earlier call is not
        // carried over.
        outputData.setBussinessParams(outputBus);
        
        RowParams rowtmp = new RowParams();
        Param param = new Param();
        param.setName("odus");
        param.setValue(getODUStr(neid));
        rowtmp.addParam(param);
        
        param = new Param();
        param.setName("ifs");
        // Drops the ";" after the last entry; an empty builder yields "".
        param.setValue(ifs.length() > 1 ? ifs.substring(0, ifs.length() - 1) : "");
        rowtmp.addParam(param);
        param = new Param();
        param.setName("pgs");
        param.setValue(pgs.length() > 1 ? pgs.substring(0, pgs.length() - 1) : "");
        rowtmp.addParam(param);
        outputBus.addRowParams(rowtmp);
        
    }
    
    /**
     * Builds the ODU text from the boards TEIFODUCommonBean returns, sorted by their natural
     * order. Each entry is slot-boardName, then -portName when the port ID is above 0, then
     * -pathID when that is also above 0, and entries are joined by ";".
     */
    private String getODUStr(int neid)
    {
        StringBuilder odus = new StringBuilder("");
        TEIFODUBoard oduBoard = null;
        List<TEIFODUBoard> oudBoards = TEIFODUCommonBean.getODUBoardPort(neid);
        // Sorts the returned list in place, which requires TEIFODUBoard to be Comparable.
        Collections.sort(oudBoards);
        for (TEIFODUBoard ifoduBoard : oudBoards)
        {
            int oduSlotId = ifoduBoard.getOduSlotID();
            String boardName =
                TEIFODUCommonBean.getBoardName(neid,
                    ifoduBoard.getOduSlotID());
            odus.append(oduSlotId).append("-").append(boardName);
            
            if (ifoduBoard.getOduPortID() > 0)
            {
                String oudPortName =
                    TEConfigUtil.getODUPortName(neid,
                        ifoduBoard.getOduSlotID(),
                        ifoduBoard.getOduPortID());
                odus.append("-").append(oudPortName);
                
                // The path ID is checked only inside the port branch, so an entry with port 0
                // never shows a path; slot 5, port 2 named P and path 1 give "5-B-P-1".
                if (ifoduBoard.getOduPathID() > 0)
                {
                    odus.append("-").append(ifoduBoard.getOduPathID());
                }
            }
            odus.append(";");
        }
        
        // Same trailing-separator trim as for the ifs text.
        return odus.length() > 1 ? odus.substring(0, odus.length() - 1) : "";
    }
    
    /**
     * Looks up the board's ports of port type 2817 and, only when there are none, of port type
     * 1802. The result feeds both the AM queries and the ifs text, so both see the same ports in
     * the same order.
     */
    private List<Integer> getIFPortList(int neid, TEBoard bd)
    {
        List<Integer> ifPortList =
            TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid,
                bd.getBoardType(),
                2817);
        
        if (ifPortList.isEmpty())
        {
            ifPortList =
                TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid,
                    bd.getBoardType(),
                    1802);
        }
        return ifPortList;
    }
    
    /**
     * Turns the reply operations into protection-group records, each ending in ";", and returns
     * the untrimmed builder for handleMessage to trim.
     */
    private StringBuilder handlePG(int neid, ArrayList operationList)
    {
        StringBuilder pgs = new StringBuilder("");
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        Operation opertmp = null;
        Output out = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            opertmp = (Operation)operationList.get(i);
            // For these NE types, or the 1J1PG operation, only the first output is read and the
            // far end is resolved with an adjoin-NE query. In every other case, working and
            // protection slots are taken straight from each output.
            if (ne.getNEType() == 115 || ne.getNEType() == 180 || ne.getNEType() == 92
                || ne.getNEType() == 138 || isRTN320Cascade1J1(ne, opertmp.getName()))
            {
                out = opertmp.getOutput(0);
                // A non-zero fault code skips the whole operation, so no record is written for it.
                if (!out.getFault()[0].getCode().equals(String.valueOf(0)))
                {
                    continue;
                }
                
                int ifSlotId = Integer.parseInt(out.getPartValue("ifSlotId"));
                int ifPortId = Integer.parseInt(out.getPartValue("ifPortId"));
                String ifBoardName = mgr.getBoard(neid, ifSlotId).getBoardName();
                String ifPortName = mgr.getPortName(neid, ifSlotId, ifPortId);
                int role = Integer.parseInt(out.getPartValue("role"));
                List<Operation> operList = new ArrayList<Operation>();
                // One adjoin query per group is sent synchronously with getTimeOut(), and its
                // reply is read back from operList.get(0) after sendCommand.
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ADJOIN_NEINFO");
                oper.getInput().setPartValue("slotid", String.valueOf(ifSlotId));
                oper.getInput().setPartValue("port", String.valueOf(ifPortId));
                operList.add(oper);
                TENECommMgr.getInstance().sendCommand(neid,
                    operList,
                    getTimeOut());
                oper = operList.get(0);
                int adjoinNeID = -1;
                int adjoinSlotid = -1;
                int adjoinPort = -1;
                String adjoinNeName = "";
                String adjoinBoardName = "";
                String adjoinPortName = "";
                // If the adjoin query fails, nothing is appended for this group, even though the
                // local end is already known.
                if (oper.getOutputCount() > 0
                    && oper.getOutput(0)
                        .getFault(0)
                        .getCode()
                        .equals(String.valueOf(0)))
                {
                    adjoinNeID = Integer.parseInt(oper.getOutput(0)
                        .getPartValue("adjoinNeid"));
                    TENE adjoinNE =
                        TENEListMgr.getInstance().getPhyNE(adjoinNeID);
                    // If the adjoin NE ID is not in the NE list, the name stays empty and, through
                    // the null board below, so do the board and port names; the numeric IDs are
                    // still written.
                    if (adjoinNE != null)
                    {
                        adjoinNeName = adjoinNE.getNEName();
                    }
                    adjoinSlotid = Integer.parseInt(oper.getOutput(0)
                        .getPartValue("adjoinSlotid"));
                    adjoinPort = Integer.parseInt(oper.getOutput(0)
                        .getPartValue("adjoinPort"));
                    
                    TEBoard board = adjoinNE == null ? null
                        : TEConfigurationDataMgr.getInstance()
                            .getBoard(adjoinNE.getNEID(), adjoinSlotid);
                    if (board != null)
                    {
                        adjoinBoardName = board.getBoardName();
                        adjoinPortName =
                            TEConfigurationDataMgr.getInstance()
                                .getPortNameForPTN(adjoinNE.getNEID(),
                                    adjoinSlotid,
                                    board.getBoardType(),
                                    adjoinPort);
                    }
                    
                    // Role 0 writes the local end first and the adjoining end second; any other
                    // role swaps them. Each record is groupId, then neid-slot-port and
                    // name-slot-board-port for the first end, then the same pair for the second
                    // end, e.g. "7,10-3-1,N-3-B-P,20-4-2,M-4-C-Q;".
                    if (role == 0)
                    {
                        pgs.append(out.getPartValue("groupId")).append(",");
                        pgs.append(neid)
                            .append("-")
                            .append(ifSlotId)
                            .append("-")
                            .append(ifPortId)
                            .append(",");
                        pgs.append(ne.getNEName())
                            .append("-")
                            .append(ifSlotId)
                            .append("-")
                            .append(ifBoardName)
                            .append("-")
                            .append(ifPortName)
                            .append(",");
                        pgs.append(adjoinNeID)
                            .append("-")
                            .append(adjoinSlotid)
                            .append("-")
                            .append(adjoinPort)
                            .append(",");
                        pgs.append(adjoinNeName)
                            .append("-")
                            .append(adjoinSlotid)
                            .append("-")
                            .append(adjoinBoardName)
                            .append("-")
                            .append(adjoinPortName)
                            .append(";");
                    }
                    else
                    {
                        pgs.append(out.getPartValue("groupId")).append(",");
                        pgs.append(adjoinNeID)
                            .append("-")
                            .append(adjoinSlotid)
                            .append("-")
                            .append(adjoinPort)
                            .append(",");
                        pgs.append(adjoinNeName)
                            .append("-")
                            .append(adjoinSlotid)
                            .append("-")
                            .append(adjoinBoardName)
                            .append("-")
                            .append(adjoinPortName)
                            .append(",");
                        pgs.append(neid)
                            .append("-")
                            .append(ifSlotId)
                            .append("-")
                            .append(ifPortId)
                            .append(",");
                        pgs.append(ne.getNEName())
                            .append("-")
                            .append(ifSlotId)
                            .append("-")
                            .append(ifBoardName)
                            .append("-")
                            .append(ifPortName)
                            .append(";");
                    }
                }
            }
            else
            {
                // Every output of the operation is read, and each error-free one yields
                // groupId,workSlot,workSlot-board-port,protSlot,protSlot-board-port, e.g.
                // "1,2,2-B-P,4,4-C-Q;". An output with a non-zero fault code is skipped on its
                // own.
                int jlen = opertmp.getOutputCount();
                for (int j = 0; j < jlen; j++)
                {
                    out = opertmp.getOutput(j);
                    if (out.getFault()[0].getCode().equals(String.valueOf(0)))
                    {
                        pgs.append(out.getPartValue("groupId")).append(",");
                        int slotid =
                            Integer.valueOf(out.getPartValue("workingSlotId"));
                        String workingport = out.getPartValue("workingport");
                        pgs.append(slotid).append(",");
                        pgs.append(slotid)
                            .append("-")
                            .append(mgr.getBoard(neid, slotid)
                                .getBoardName())
                            .append("-")
                            .append(workingport)
                            .append(",");
                        slotid =
                            Integer.valueOf(out.getPartValue("protectionSlotId"));
                        String protectingport = out.getPartValue("protectionport");
                        pgs.append(slotid).append(",");
                        pgs.append(slotid)
                            .append("-")
                            .append(mgr.getBoard(neid, slotid)
                                .getBoardName())
                            .append("-")
                            .append(protectingport)
                            .append(";");
                    }
                }
            }
        }
        return pgs;
    }
    
    /**
     * Collects two queries per IF port of each eligible board and sends them as one batch to
     * TECommuNEMgr with the argument 20. The map is filled only when the batch returns retCode 0,
     * so a failed batch leaves it empty.
     */
    private Map<String, String> getAMArange(List<TEBoard> boards, List<TEBoard> logicBoards)
    {
        Map<String, String> arrangeMap = new HashMap<String, String>();
        ArrayList<Operation> opers = new ArrayList<Operation>();
        int len = boards.size();
        for (int i = 0; i < len; i++)
        {
            TEBoard board = boards.get(i);
            if ((SUPPORT_AM_TEST_BOARDS.contains(board.getBoardType()) || TESpecialAttrMgr.getInstance()
                .isCPSupportByType(board.getBoardType(),
                    "TE_FUNC_RTN_CFG_ONETOUCHTEST",
                    "TE_ATTR_RTN_ONETOUCHTEST_BOARD_SUPPORT_AMTEST_AFTERU2KV1R5"))
                && logicBoards.contains(board))
            {
                opers.addAll(getAMOpers(board.getSlotID(), board));
            }
        }
        // Nothing is sent when no board qualifies, and the empty map is returned.
        if (opers.size() != 0)
        {
            OperationResult result =
                TECommuNEMgr.getInstance().sendCommand(neid,
                    opers,
                    20,
                    null);
            if (result.retCode == 0)
            {
                fillMap(arrangeMap, opers);
            }
        }
        return arrangeMap;
    }
    
    /**
     * For each IF port, adds NSCMD_CFG_GET_AM_PARAM and then NSCMD_CFG_GET_AM_CURRMOD with the
     * same slot and port; fillMap relies on this strict order, with AM_PARAM at even indexes and
     * CURRMOD at odd ones.
     */
    private List<Operation> getAMOpers(int slotid, TEBoard bd)
    {
        
        List<Integer> ifPortList = getIFPortList(neid, bd);
        
        int length = 0;
        if (ifPortList != null)
        {
            length = ifPortList.size();
        }
        List<Operation> opers = new ArrayList<Operation>(length);
        
        for (int portid : ifPortList)
        {
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_AM_PARAM");
            oper.getInput().getPart("slotid").setValue(String.valueOf(slotid));
            oper.getInput().getPart("portid").setValue(String.valueOf(portid));
            opers.add(oper);
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_AM_CURRMOD");
            oper.getInput().getPart("slotid").setValue(String.valueOf(slotid));
            oper.getInput().getPart("portid").setValue(String.valueOf(portid));
            opers.add(oper);
        }
        return opers;
    }
    
    /**
     * Walks the operation list two at a time, pairing each AM_PARAM reply with the CURRMOD reply
     * after it. It stores "min,max" under "slot:port" only for pairs where both succeed, both
     * report the same slot, and amstate is not "0".
     */
    private void fillMap(Map<String, String> amMap, List<Operation> opers)
    {
        int len = opers.size();
        for (int i = 0; i < len; i += 2)
        {
            Output amParamOutput = opers.get(i).getOutput(0);
            Output curModeOutput = opers.get(i + 1).getOutput(0);
            if (String.valueOf(0).equals(amParamOutput.getFault(0).getCode())
                && String.valueOf(0).equals(curModeOutput.getFault(0).getCode()))
            {
                String slotid1 = amParamOutput.getPartValue("slotid");
                String slotid2 = curModeOutput.getPartValue("slotid");
                String portid = curModeOutput.getPartValue("portid");
                // The slot in the key comes from the AM_PARAM reply and the port from the CURRMOD
                // reply.
                if (slotid1.equals(slotid2)
                    && !"0".equals(amParamOutput.getPartValue("amstate")))
                {

                    // max becomes the higher-ranked of the send and receive modes, then min
                    // becomes the ensure mode; if the ensure mode ranks above that max, both
                    // values are the ensure mode. Without BPSK, sendmode 4 (rank 11) and
                    // receivemode 6 (rank 13) give max 6; ensuremode 1 (rank 7) then gives "1,6",
                    // while ensuremode 8 (rank 16) gives "8,8".
                    int min = Integer.valueOf(curModeOutput.getPartValue("sendmode"));
                    int max = Integer.valueOf(curModeOutput.getPartValue("receivemode"));
                    max = compareModulePriority(min, max) >= 0 ? min : max;
                    min = Integer.valueOf(amParamOutput.getPartValue("ensuremode"));
                    if(compareModulePriority(min, max) <=0){
                    	amMap.put(slotid1 + ":" + portid, min + "," + max);
                    }else{
                    	amMap.put(slotid1 + ":" + portid, min + "," + min);
                    }
                }
            }
        }
    }
    
    /**
     * Compares two mode values by their rank in priorityMap, not by the values themselves, and
     * returns 1, -1 or 0; without BPSK, compare(1, 9) weighs rank 7 against rank 6 and returns 1.
     */
    private int compareModulePriority(int module1, int module2)
    {
        int priority1 = priorityMap.get(module1);
        int priority2 = priorityMap.get(module2);
        if (priority1 > priority2)
        {
            return 1;
        }
        else if (priority1 < priority2)
        {
            return -1;
        }
        else
        {
            return 0;
        }
    }
    
    /**
     * Always reports that no operation log is needed.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    /**
     * True only when optName is NSCMD_RTN_CFG_GET_RADIO_1J1PG; any other name gives false whatever
     * the NE type, so in handlePG this sends exactly that operation down the adjoin-query path.
     */
    private boolean isRTN320Cascade1J1(TENE ne, String optName)
    {
        if (optName.equals("NSCMD_RTN_CFG_GET_RADIO_1J1PG"))
        {
            return true;
        }
        else if (ne.getNEType() != 151)
        {
            return false;
        }
        else
        {
            return false;
        }
    }
}
