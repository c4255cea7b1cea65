/*
 * Handles an add-board request for a single network element. performBussinessProcess first checks
 * the PD1 pairing for board types listed in the companion action's board-to-PD1 map, then sends
 * the prepared operations. sendMessage hands V8 hosts to the V8 add-board helper and passes other
 * hosts to the base bean. When the reply converts without error, handleMessage updates the
 * in-memory board list and, on V8 hosts, the inventory cache, then adds one result row that
 * describes the new board. The fields neid, subfunc, outputData and operationList are set at the
 * start of performBussinessProcess and read by the later steps, so that method must run first.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.cache.ITEV8InvCacheItf;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.cpportmgr.impl.TEV8AddDelBoardUtilOnSingle;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

public class TEAddBoardActionOnSingle extends TENEExplorerBean
{
    private static final int TIME_OUT = 20;
    
    private static final String SLOT_ID_PARAM = "slotID";
    
    private static final String BOARD_TYPE_PARAM = "boardType";
    
    public static final String BOARD_SLOT_LIST_PARAM = "slotList";

    private static final String SUB_CARD_SUPPORT = "issupportsubcard";
    
    private static final String SUB_BOARD_NUM = "subboardnum";
    
    public static final String SUB_BOARD_LIST_PARAM = "subBoardList";
    
    public static final String BDTYPE_TNM1DMS = "3036"; //TNM1DMS的板类型
    
    public static final int BDTYPE_TNM1PD1 = 3037; //TNM1PD1的板类型 3037
    
    public static final String BDTYPE_TMB1DMS = "4250"; //TMB1DMS
    
    public static final String BDTYPE_TMB1OMS = "4391"; //TMB1OMS
    
    public static final int BDTYPE_TMB1PD1 = 4251; //TMB1PD1的板类型 4251
    
    public static final int OSN1800IIUE = 0x99;

    public static final int OSN1800IIPRO = 0xFFE6;

    public static final int OSN1600II = 0xFFF5;

    public static final int OPTIXTRANSE6608 = 0xFFE8;
    
    public static final int OSN1832x8UE = 0x9E;

    public static final int OPTIXTRANSE6616 = 0xFFE9;

    public static final int OSN1800VPRO = 0xFFEA;

    public static final int OSN1832X16PRO = 0xFFEB;

    public static final int OSN1832X8PRO = 0xFFE7;
    
    //新设备M24
    public static final int OSN9800M24 = 0xAC; // OptiX OSN 9800 M24

    public static final int OPTI_XTRANS_E_9624 = 65506; // OptiX Trans E 9624

    public static final int OPTI_XTRANS_E_9624X = 65337; // OptiX Trans E 9624X

    public static final int OSN9600M24 = 0xAD; // OptiX OSN 9600 M24
    
    /**
     * Row i holds the two PD1 slots paired with the DMS slot at index i of whichever DMS table
     * fits the NE type, so every table is read by the same index. For example, DMS slot 4 in
     * DMS_BOARD_SLOTS sits at index 2 and pairs with slots 125 and 126.
     */
    public static int[][] PD1_BOARD_SLOTS ={
        {121,122},
        {123,124},
        {125,126},
        {127,128},
        {129,130},
        {131,132},
        {133,134},
        {135,136},
        {137,138},
        {139,140}
    };
    
    //1800IIE以外的单板的slot号和dms插槽对应关系
    public static int[] DMS_BOARD_SLOTS = {
        1,
        2,
        4,
        5,
        6,
        8,
        9,
        11,
        12,
        13
    };
    
    //OPTIXTRANSE6616的slot号和dms插槽对应关系
    public static int[] DMS_BOARD_SLOTS_E6616 = {
        1,
        2,
        3,
        4,
        7,
        8,
        9,
        10,
        11,
        12
    };

    //1800IIE的slot号和dms插槽对应关系
    public static int[] DMS_BOARD_SLOTS_1800IIE = {
        1,
        2,
        3,
        4
    }; 
    
    @Override
    public int getTimeOut()
    {
        return TIME_OUT;
    }
    
    @Override
    public int sendMessage(int neid, ArrayList<Operation> operationList)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // On a V8 host the helper performs the add and 0 is returned without checking its outcome;
        // 0 is the value that performBussinessProcess treats as success.
        if (TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion()))
        {
            TEV8AddDelBoardUtilOnSingle.getInstance().v8addBoard(neid, operationList);
            return 0;
        }        
        return super.sendMessage(neid, operationList);
    }

    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        // Only the first operation is read. slotID and boardType come from its input parts and
        // must parse as integers, or NumberFormatException propagates.
        Operation addBoardOperation = operationList.get(0);
        Part part = Definitions.getParam(addBoardOperation.getInput().getPart(), SLOT_ID_PARAM);
        int slotID = Integer.parseInt(part.getValue());
        
        part = Definitions.getParam(addBoardOperation.getInput().getPart(), BOARD_TYPE_PARAM);
        int boardType = Integer.parseInt(part.getValue());
        
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // Memory is changed only when the converted reply carries error code "0". With any other
        // code, outputData keeps the error and no row is added.
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            addBoard(slotID, boardType);
            addBoardToOutput(slotID, boardType);
        }
    }
    
    /**
     * Builds at most one row, from the first board in the configuration data whose slot matches.
     * If no board matches, outputData gets no business row. The boardType column echoes the
     * requested type, while the name, state and occupied slots come from the stored board.
     */
    private void addBoardToOutput(int slotID, int boardType)
    {
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neid);
        for (TEBoard board : boardList)
        {
            if (board.getSlotID() != slotID)
            {
                continue;
            }
            RowParams rowparams = new RowParams();
            rowparams.addParam(new Param(SLOT_ID_PARAM, String.valueOf(slotID)));
            rowparams.addParam(new Param(BOARD_TYPE_PARAM, String.valueOf(boardType)));
            rowparams.addParam(new Param("boardName", board.getBoardTypeName()));
            // 板状态
            rowparams.addParam(new Param("boardState", String.valueOf(board.getState())));
            // 占用槽位列表
            TEAddBoardActionOnSingle.getOccupySlotList(neid, board.getSlotID(), board.getBoardType(), rowparams);

            // 端口列表
            List<Integer> portList = null;
            // A board that takes sub-cards has its installable ports worked out per NE and slot,
            // because the sub-cards change the count. Other boards use the fixed list for their
            // type.
            if (TEBD05FInterUtil.isSupportSubCard(boardType))
            {
                // 转接板可安装的端口数量必须考虑子卡情况
                portList = TEBD05FInterUtil.getInstallCPPort(neid, slotID, boardType);
            }
            else
            {
                portList = TEBD05FInterUtil.getInstallCPPort(board.getBoardType());
            }
            rowparams.addParam(new Param("portList", TEBD05FInterUtil.buildJsonPortList(portList)));
            
            // 子卡支持
            boolean isSupport = TEBD05FInterUtil.isSupportSubCard(boardType);
            rowparams.addParam(new Param(SUB_CARD_SUPPORT, String.valueOf(isSupport)));
            if (isSupport)
            {
                int subBoardNum = TEBD05FInterUtil.getSubBoardNum(boardType);
                rowparams.addParam(new Param(SUB_BOARD_NUM, String.valueOf(subBoardNum)));
                // The sub-card list starts as an empty JSON array; only the count is filled in
                // here.
                rowparams.addParam(new Param(SUB_BOARD_LIST_PARAM, "[]"));
            }
            
            outputData.getBussinessParams().addRowParams(rowparams);
            break;
        }
    }
    
    /**
     * Replaces whatever board is recorded at the slot with a freshly built one. The work is done
     * on a cloned list that is then stored back, after which the logical ports for that slot are
     * queried again.
     */
    private void addBoard(int slotid, int boardType)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        TEBoard tb = TEBoardFactory.getInstance().buildBoard(neid, slotid, boardType);
        try
        {
            //获取板卡数据
            Vector<TEBoard> boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
            if (null == boardList)
            {
                boardList = new Vector<TEBoard>();
            }
            if (null != neObj)
            {
            	// Removing the old board before adding keeps one entry per slot. If nothing in the
            	// list equals the old board, the list is unchanged.
            	boardList.remove(neObj.getBoard(slotid));
            	}
            boardList.add(tb);
            //存储板卡数据
            TENEListMgr.getInstance().getNE(neid).setLastBoardModifyTime();
            TENEListMgr.getInstance().getNE(neid).setBoardList(boardList);
            TEQueryLogicPort.queryExistLogicPort(neid, slotid, boardType);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Add memery Board Fault!", e);
            return;
        }
        
        // V8 hosts mirror the add in the inventory cache. If that service is not registered, the
        // cache step is skipped without error.
        if (neObj != null && TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion()))
        {
            ITEV8InvCacheItf itf =
                (ITEV8InvCacheItf)TEServiceManager.getInstance().getService(ITEV8InvCacheItf.class);
            if (Objects.isNull(itf))
            {
                return;
            }
            // The combined slot number is split into subrack and slot to form the cache entry.
            itf.putBoardCacheByAdd(neid,
                TEBoardUtil.getSubrackIDFromSlot(slotid),
                TEBoardUtil.getSlotIDFromSlot(slotid),
                boardType,
                tb.getBoardName());
        }
    }
    
    /**
     * Builds a log label of the form subrack-slot-name. For example, subrack name S, slot 3 and
     * board name N give "S-3-N". When the subrack name is empty, no prefix or dash is added and
     * the result is "3-N".
     */
    public String getDetailStr(RowParams rowparams)
    {
        int slotid = Integer.parseInt(rowparams.getParam(SLOT_ID_PARAM).getValue());
        int boardType = Integer.parseInt(rowparams.getParam(BOARD_TYPE_PARAM).getValue());
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if (!"".equals(subrackName))
        {
            subrackName = subrackName + "-";
        }
        return subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-" + boardName;
    }

    //获取占用槽位列表参数
    public static void getOccupySlotList(int neid, int bigSlotid, int boardtype, RowParams rowparams)
    {
        // The combined slot id is split so the slot-info lookup is per subrack. Without slot info
        // the board is taken to occupy only its own slot, so slot 5 yields "[5]". Otherwise the
        // info's text is placed inside the brackets.
        int subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, bigSlotid);
        int slotid = TEBoardUtil.getSlotIDFromSlot(neid, bigSlotid);
        String slotList = "";
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, subrackId, boardtype, slotid);
        if (null != slotInfo)
        {
            slotList = slotInfo.toString();
        }
        else
        {
            slotList = slotid + "";
        }
        slotList = '[' + slotList + ']';
        Param boardslotlist = new Param(BOARD_SLOT_LIST_PARAM, slotList);
        rowparams.addParam(boardslotlist);
    }
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // These fields are read later by addBoard, addBoardToOutput and getDetailStr, so they are
        // set before anything else.
        this.neid = neid;
        this.subfunc = subFunc;
        outputData = new Datainterface();
        operationList = getOperation(neid, subFunc, inputData, memeryData);
        // Only the first input row is used, and its slotID must parse as an integer.
        int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(SLOT_ID_PARAM).getValue());
        // 获取该网元下的单板数据
        Vector<TEBoard> boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        // 待插拔的单板
        String boardType = inputData.getBussinessParams().getRowParams(0).getParam(BOARD_TYPE_PARAM).getValue();
        //网元对象
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        //判断当前网元的设备型号是不是1800VE6608设备
        boolean is1800IIE = is1800IIE(neObj.getNEType());
        boolean isE6616 = isE6616(neObj.getNEType());
        // The PD1 check applies only to board types that are keys of the board-to-PD1 map; other
        // types go straight to sending. Example: on an NE in neither group, slot 4 is index 2, so
        // a board of the mapped PD1 type must already sit in slot 125 or 126.
        if (TEAddBoardActionOnInter.getBoard2MMap().containsKey(boardType)) 
        {
            int index = -1;
            if(is1800IIE)
            {
                index = getDmsBoardSlots(DMS_BOARD_SLOTS_1800IIE,slotID);
            }
            else if(isE6616)
            {
                index = getDmsBoardSlots(DMS_BOARD_SLOTS_E6616,slotID);
            }
            else
            {
                index = getDmsBoardSlots(DMS_BOARD_SLOTS,slotID);
            }
            
            
            // index is -1 when slotID is not in the chosen DMS table; such a slot has no paired PD1
            // slots, so the request fails with the same error as a missing PD1 board.
            int pdNum = 0;
            if (index >= 0)
            {
                int[] pd1Slots = PD1_BOARD_SLOTS[index];
                pdNum = getPdNum(boardList,boardType,pd1Slots);
            }
            if (pdNum < 1)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090593555));
                return outputData;
            }
        }
        // With no operations to send, error code 0 is reported and the method returns without
        // sending, logging or changing memory.
        if (operationList.isEmpty())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // A non-zero result is passed unchanged to the error-resource lookup; handleMessage runs
        // only when the result is 0.
        int result = sendMessage(neid);
        if (result == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        // The operation log is written after both success and failure, as long as both flags allow
        // it.
        if (isLogFlag && isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * Counts the boards of the mapped PD1 type found in either slot of the pair, so the result is
     * 0, 1 or 2. If boardType has no mapping, the type searched for is 0.
     */
    private int getPdNum(Vector<TEBoard> boardList,
        String boardType,
        int[] pd1Slots)
    {
        int pdNum = 0;
        int pd1BoardType = 0;
        if (TEAddBoardActionOnInter.getBoard2MMap().containsKey(boardType))
        {
            pd1BoardType = TEAddBoardActionOnInter.getBoard2MMap().get(boardType);
        }
        for (TEBoard board : boardList)
        {
            if ((board.getSlotID() == pd1Slots[0] || board.getSlotID() == pd1Slots[1])
                && board.getBoardType() == pd1BoardType)
            {
                pdNum++;
            }
        }
        return pdNum;
    }

    //判断是不是1800VE网元
    public static boolean is1800IIE(int netype)
    {
        // True for six NE type values; these NEs use the four-entry DMS table.
        return (netype == OSN1800IIUE) || (netype == OSN1832x8UE) || (netype == OSN1832X8PRO) || (netype == OSN1800IIPRO)
            || (netype == OSN1600II) || (netype == OPTIXTRANSE6608);
    }
    
    //判断是不是OptiXTransE6616设备
    public static boolean isE6616(int netype)
    {
        // True for three NE type values; these NEs use DMS_BOARD_SLOTS_E6616.
        return (netype == OSN1832X16PRO) || (netype == OSN1800VPRO) || (netype == OPTIXTRANSE6616);
    }

    //判断网元是否属于M24
    public static boolean isM24(int netype)
    {
        // True for four NE type values.
        return (netype == OSN9600M24) || (netype == OSN9800M24) || (netype == OPTI_XTRANS_E_9624) || (netype == OPTI_XTRANS_E_9624X);
    }
    
    /**
     * Linear search that returns the first index whose entry equals slotID, or -1 when there is
     * none.
     */
    public static int getDmsBoardSlots(int[] PD1,int slotID)
    {
        int index = -1;
        for (int i = 0; i < PD1.length; i++)
        {
            if (PD1[i] == slotID)
            {
            	index = i;
                break;
            }
        }
        return index;
    }

}
