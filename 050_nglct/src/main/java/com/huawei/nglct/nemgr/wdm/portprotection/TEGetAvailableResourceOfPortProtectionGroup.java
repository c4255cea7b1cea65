/*
 * Builds the list of port-protection resources still free on one network element and packs it into
 * the reply data. handleMessage first walks the element's boards and turns each qualifying board
 * into a resource entry in the shared availableResList; a PNP2.0 board instead gives one entry for
 * each generic-model protection attribute that has ports. It then reads the results of
 * NSCMD_PPS_GET_PROTPAIR_BDPARA operations, removes every port already used by a protection pair,
 * and drops entries left with no ports. Finally constructRtnData turns each remaining entry into
 * one row holding the board fields plus its sorted port IDs and names. The three steps must run in
 * this order, because each one reads the list the previous step built.
 */
package com.huawei.nglct.nemgr.wdm.portprotection;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.ngwdm.portprotection.TEAvailableResourceOfPortProtectionGroup;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Vector;

/**
 * <b>功能</b>：  获取网元上端口保护组的可用资源<br>
 */
public class TEGetAvailableResourceOfPortProtectionGroup extends TENEExplorerBean
{
    /** 配置模型数据管理器 */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    /** 控制单元 */
    private final static int CONTROL_UNIT = 3;

    /** 单新板卡功能特性类型 : WDM */
    private static final int WDM_FUNC_UNIT_LPU = 0x4000;
    
    /** 越界的值 */
    private final static String MANAGE_RANGE_OUT = "4294967295";
    
    /** 网元列表管理器 */
    private TENEListMgrIF neListMgr = TENEListMgr.getInstance();
    
    /** 结果集列表 */
    private ArrayList availableResList = new ArrayList();
    
    // 通用模型的相关定义
    private static final String W32PORT_ATTR_OPPG_CLIENT = "W32PORT_ATTR_OPPG_CLIENT"; // 普通client

    /**
     * Control-port attribute; it is reported with the protection type "boardolp" through
     * genCfgModeAttrMap.
     */
    private static final String W32PORT_ATTR_OPPG_CONTROL = "W32PORT_ATTR_OPPG_CONTROL";

    private static final String W32PORT_ATTR_OPPG_INNERBOARD_WORK = "W32PORT_ATTR_OPPG_INNERBOARD_WORK"; // 单板内保护工作端口

    private static final String W32PORT_ATTR_OPPG_DETECT = "W32PORT_ATTR_OPPG_DETECT"; // 单板内保护Detect端口

    private static final String W32PORT_ATTR_OPPG_OLP_WORK = "W32PORT_ATTR_OPPG_OLP_WORK"; // OLP保护工作端口

    private static final String W32PORT_ATTR_OPPG_OLSP_WORK = "W32PORT_ATTR_OPPG_OLSP_WORK"; // SLP/OSP保护工作端口

    private static final String W32PORT_ATTR_OPPG_OLSP_APS = "W32PORT_ATTR_OPPG_OLSP_APS"; // SLP/OSP保护APS端口

    // 通用模型属性和参数保护类型的对应关系
    private static Map<String, String> genCfgModeAttrMap = new HashMap<String, String>();

    /**
     * Fills the attribute-to-type table once, when the class loads; addGenCfgModeResource tries
     * every key of this table on each PNP2.0 board, so a new attribute only needs a new entry
     * here.
     */
    static
    {
        genCfgModeAttrMap.put(W32PORT_ATTR_OPPG_CLIENT, "client");
        genCfgModeAttrMap.put(W32PORT_ATTR_OPPG_CONTROL, "boardolp");
        genCfgModeAttrMap.put(W32PORT_ATTR_OPPG_INNERBOARD_WORK, "board1plus1");
        genCfgModeAttrMap.put(W32PORT_ATTR_OPPG_DETECT, "boarddetect");
        genCfgModeAttrMap.put(W32PORT_ATTR_OPPG_OLP_WORK, "line");
        genCfgModeAttrMap.put(W32PORT_ATTR_OPPG_OLSP_WORK, "lineplus");
        genCfgModeAttrMap.put(W32PORT_ATTR_OPPG_OLSP_APS, "lineplusdetect");
    }

    /**
     * Static flag passed from doSpecialProcess back to getAllResource: doSpecialProcess sets it
     * for a board in RELAY_MODE, and getAllResource reads it and resets it at once, so the flag
     * never carries over to the next board.
     */
    private static boolean BOARD_NOSUPPORT_RELAYMODE = false;
    
    /**
     * 处理请求：收集网元的可用保护资源，过滤已在保护组中的端口，并生成返回数据。
     * 
     * @param neid
     *            网元id
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // 获得某网元的所有保护资源
        getAllResource(neid);
        
        // 将同一保护组中的在保护子层给过滤掉
        filterSeparateProtecitonGroup(operationList);
        
        // The operations have been fully read by the filter at this point; the result leaves this
        // bean only through outputData.
        operationList.clear();
        
        outputData = constructRtnData(neid);
    }
    
    /**
     * <b>功能</b>：  不需要记录操作日志 <br>
     * 
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    /**
     * 获取网元上所有单板的可用保护资源
     * 
     * @param neid
     *                     网元id
     */
    @SuppressWarnings("unchecked")
    private void getAllResource(int neid)
    {
        // Resources are looked up by this element's board list; every later step works on the
        // entries built from it.
        TENE ne = (TENE) neListMgr.getNE(neid);
        
        Vector<?> boardList = ne.getBoardList();
        
        // 枚举*保护组*中的板卡确认是否有WDM资源
        int size = boardList.size();
        for (int x = 0; x < size; x++)
        {
            TEBoard board = (TEBoard) boardList.get(x);
             
            // The board vector may hold null slots, and those are skipped.
            if(null != board)
            {
                int boardType = board.getBoardType();
                
                // 是否是新PNP2.0的单板
                if (TEPNPBDCfgDataMgr.getInstance().isNewPNP2Board(boardType))
                {
                    // PNP2.0 boards take the generic-model path only, so the WDM function-type
                    // branches and the special-board handling below never see them.
                    addGenCfgModeResource(board);
                    
                    continue;
                }
    
                TEAvailableResourceOfPortProtectionGroup availableRes = null;
                ArrayList portList = null;
                
                int slotId = board.getSlotID();
    
                // 该单板*逻辑端口*模型中有相应保护类型的端口，则枚举所有的*逻辑端口*上报
                // 过滤出只含有WDM功能的单板
                int boardWDMFunType = mgr.getBoardWDMFunType(neid, board.getBoardType());
                // The three branches for function types 0x4000, 0x4 and 0x10 do the same work and
                // differ only in the function unit stored in the entry; a board of any other type
                // leaves availableRes null and is not added.
                if (boardWDMFunType == WDM_FUNC_UNIT_LPU)
                {
                    // 获得单板的端口列表
                    portList = mgr.getBoardPortList(neid, boardType);
                    
                    // 判断是否为动态端口板卡，如果是的话，需要先移除支持的动态端口列表，然后添加上对应的合法逻辑端口
                    if (mgr.isDynPortBoardType(neid, boardType))
                    {
                        // On a dynamic-port board, the declared dynamic ports are swapped for the
                        // logic ports that exist in this slot; for example, ports {1,2,101,102}
                        // with dynamic {101,102} and logic {101} become {1,2,101}.
                        portList.removeAll(mgr.getSupportedDynPortList(neid, boardType));
                        portList.addAll(mgr.getLogicPortList(neid, slotId));
                    }
                    
                    availableRes = new TEAvailableResourceOfPortProtectionGroup(neid, slotId, boardType,
                            board.getBoardName(), portList, WDM_FUNC_UNIT_LPU);
                }
                else if (boardWDMFunType == 0x4)
                {
                    // 获得单板的端口列表
                    portList = mgr.getBoardPortList(neid, boardType);
                    // 判断是否为动态端口板卡，如果是的话，需要先移除支持的动态端口列表，然后添加上对应的合法逻辑端口
                    if (mgr.isDynPortBoardType(neid, boardType))
                    {
                        portList.removeAll(mgr.getSupportedDynPortList(neid, boardType));
                        portList.addAll(mgr.getLogicPortList(neid, slotId));
                    }
                    availableRes = new TEAvailableResourceOfPortProtectionGroup(neid, slotId, boardType,
                            board.getBoardName(), portList, 0x4);
                } else if (boardWDMFunType == 0x10)
                {
                    portList = mgr.getBoardPortList(neid, boardType);
    
                    // 判断是否为动态端口板卡，如果是的话，需要先移除支持的动态端口列表，然后添加上对应的合法逻辑端口
                    if (mgr.isDynPortBoardType(neid, boardType))
                    {
                        portList.removeAll(mgr.getSupportedDynPortList(neid, boardType));
                        portList.addAll(mgr.getLogicPortList(neid, slotId));
                    }
                    
                    availableRes = new TEAvailableResourceOfPortProtectionGroup(neid, slotId, boardType,
                            board.getBoardName(), portList, 0x10);
                }

                // 重复的端口剔除
                if (availableRes != null)
                {
                    // Duplicates can appear after the logic ports are appended. Passing the list
                    // through a HashSet removes them but loses the order, which constructRtnData
                    // restores by sorting.
                    if (availableRes.getPortList().size() != 0)
                    {
                        ArrayList tpmportList = availableRes.getPortList();
                        Set set = new HashSet(tpmportList);
                        tpmportList.clear();
                        tpmportList.addAll(set);
                    }
                }
                // 特殊板卡的处理
                doSpecialProcess(neid, slotId, boardType, availableRes);
                // 不支持中继模式的处理
                if(BOARD_NOSUPPORT_RELAYMODE){
                    availableRes = null;
                    BOARD_NOSUPPORT_RELAYMODE = false;
                }
                if (availableRes != null){
                    availableResList.add(availableRes);
                }
            }
        }
    }
    
    /**
     * 功能描述 : 将同一保护组中的在保护子层给过滤掉
     * <p>
     * 输入参数:  operationList 操作列表
     * <p>
     * 返回值 无
     */
    @SuppressWarnings("unchecked")
    private void filterSeparateProtecitonGroup(ArrayList operationList)
    {
        int length = operationList.size();
        for (int i=0; i < length; i++)
        {
            Operation operation = (Operation) operationList.get(i);
            String operationName = operation.getName();
            
            // Only this operation carries the ports already bound into protection pairs; every
            // other operation in the list is ignored.
            if (operationName.equals("NSCMD_PPS_GET_PROTPAIR_BDPARA"))
            {
                Output[] outputList = operation.getOutput();
                
                int len = outputList.length;
                for (int j = 0; j < len; j++)
                {
                    Output output = outputList[j];
                    // Only outputs whose first fault code is "0" are used; a failed query removes
                    // nothing.
                    if (!output.getFault(0).getCode().equals("0"))
                    {
                        continue;
                    }
                    
                    String returnNeId = output.getPartValue("returnNeId");
                    // These parts are parsed with Integer.parseInt, so a non-numeric value throws
                    // NumberFormatException and ends the whole request.
                    int protectionGroupUnit = Integer.parseInt(output.getPartValue("protectionGroupUnit"));
                    int portId = Integer.parseInt(output.getPartValue("portId"));
                    int slotId = Integer.parseInt(output.getPartValue("slotId"));
                    int boardType = Integer.parseInt(output.getPartValue("boardType"));
                    
                    // The string is checked first because 4294967295 exceeds Integer.MAX_VALUE and
                    // would make parseInt throw; the pair is applied only when it belongs to this
                    // element.
                    if ((!returnNeId.equals(MANAGE_RANGE_OUT))
                            && (Integer.parseInt(returnNeId) == neid))
                    {
                        // The loop runs backwards so that remove(x) does not shift entries that
                        // have not been visited yet. Every entry with a matching slot is trimmed,
                        // and a PNP2.0 board can have several such entries.
                        for (int x = availableResList.size() - 1; x >= 0; x--) {
                            TEAvailableResourceOfPortProtectionGroup availableRes = 
                                    (TEAvailableResourceOfPortProtectionGroup) availableResList.get(x);
                            if (slotId == availableRes.getSlotID())
                            {
                                // Wrapping the ID in an Integer makes the list remove it by value
                                // and not by index; a port missing from the list is simply
                                // ignored.
                                availableRes.getPortList().remove(new Integer(portId));
                                // 控制单元在这些单板上同时占用下一个端口
                                if (protectionGroupUnit == CONTROL_UNIT
                                        && (boardType == 943 || boardType == 1339 ||
                                                boardType == 4227 || boardType == 2974))
                                {
                                    // For a control unit on these board types the next port is
                                    // freed as well; for example, a pair on port 5 removes both 5
                                    // and 6.
                                    availableRes.getPortList().remove(new Integer(portId + 1));
                                }
                                
                                // 板卡端口都被移除的情况下，该板卡无可用保护资源
                                if (availableRes.getPortList().size() <= 0) {
                                    // An entry with no ports left offers nothing to protect, so it
                                    // is dropped from the reply.
                                    availableResList.remove(x);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Builds one RowParams for each remaining entry, in list order, and sets error code 0 for the
     * element; an empty list gives a reply with no rows.
     */
    private Datainterface constructRtnData(int neid) {
        Datainterface datainterface = new Datainterface();

        BussinessParams bParams = new BussinessParams();

        int size = availableResList.size();
        for (int i = 0; i < size; i++) {
            TEAvailableResourceOfPortProtectionGroup res = (TEAvailableResourceOfPortProtectionGroup) availableResList
                    .get(i);
            RowParams rParams = new RowParams();
            Param param = null;

            param = new Param("neId", String.valueOf(res.getNeid()));
            rParams.addParam(param);

            // The element name is read through the configuration data manager, using the entry's
            // own element ID.
            param = new Param("neName", mgr.getNE(res.getNeid()).getNEName());
            rParams.addParam(param);

            param = new Param("shelfName", TEBoardUtil.getSubrackNameFromSlot(res.getNeid(), res.getSlotID()));
            rParams.addParam(param);

            param = new Param("slotId", String.valueOf(res.getSlotID()));
            rParams.addParam(param);

            param = new Param("boardType", String.valueOf(res.getBoardType()));
            rParams.addParam(param);

            param = new Param("boardName", res.getBoardName());
            rParams.addParam(param);

            param = new Param("wdmFuncUnit", String.valueOf(res.getWdmFuncUnit()));
            rParams.addParam(param);

            param = new Param("linkSlot", String.valueOf(res.getLinkSlot()));
            rParams.addParam(param);

            param = new Param("linkPort", String.valueOf(res.getLinkPort()));
            rParams.addParam(param);

            param = new Param("protectUnitType", res.getProtectUnitType());
            rParams.addParam(param);

            boolean temp = true;
            Param portParam = null;
            Param portNameParam = null;
            Option option = null;

            ArrayList portList = res.getPortList();

            // Sorting restores ascending port order after the HashSet dedup and the filtering. The
            // list is sorted in place, so the entry itself is reordered.
            Collections.sort(portList);
            int len = portList.size();
            for (int j = 0; j < len; j++) {
                // The name is looked up with the neid argument and this entry's slot and board
                // type, and it stays paired with the port ID at the same position.
                String portName = mgr.getPortName(neid, res.getSlotID(),
                        res.getBoardType(), ((Integer)portList.get(j)).intValue());
                // 装入第一个元素的时候要把参数对象先给出来
                if (true == temp) {
                    portParam = new Param("portId", portList.get(j).toString());
                    portNameParam = new Param("portName", portName);
                    temp = false;
                } else {
                    option = new Option(portList.get(j).toString());

                    if (null != portParam) {
                        portParam.addOption(option);
                    }
                    
                    option = new Option(portName);
                    if (null != portNameParam) {
                        portNameParam.addOption(option);
                    }
                }
            }
            // Both params stay null when the port list is empty, and the row then carries board
            // fields only.
            if (null != portParam) {
                rParams.addParam(portParam);
            }
            
            if (null != portNameParam) {
                rParams.addParam(portNameParam);
            }

            bParams.addRowParams(rParams);
        }

        datainterface.setBussinessParams(bParams);

        datainterface.setErrorMessage(TEErrorResourceUtil.
                getErrorMessage(neid, 0));
        
        return datainterface;
    }

    /**
     * 特殊板卡的处理
     * @param neid
     *            网元ID
     * @param slotId
     *            槽号
     * @param boardType
     *            单板类型
     * @param availableRes
     *            可用端口对象
     */
    private void doSpecialProcess(int neid, int slotId, int boardType,
            TEAvailableResourceOfPortProtectionGroup availableRes)
    {
        // Board type 2272 in any mode other than OTN_MODE loses ports 3 and 4. The entry's list is
        // changed through the iterator, which removes safely during the loop.
        if (2272 == boardType)
        {
            String boardMode = QueryWDMMode.queryBoardMode(neid,
                    Integer.valueOf(slotId));
            if (!"OTN_MODE".equals(boardMode))
            {
                // 非OTN模式的时候，保护资源裁掉3、4端口
                List<Integer> aPortList = availableRes.getPortList();
                Iterator<Integer> iterator = aPortList.iterator();
                while (iterator.hasNext())
                {
                    Integer portIdInteger = iterator.next();
                    if (portIdInteger == 3 || portIdInteger == 4)
                    {
                        iterator.remove();
                    }
                } // end of while
            }
        }
        else if (boardType == 3477)
        {
            String boardMode = QueryWDMMode.queryBoardMode(neid, Integer.valueOf(slotId));
            
            // 模式为"49"的时候，保护资源中不能包含9,10,11,12
            if ("49".equals(boardMode))
            {
                List<Integer> aPortList = availableRes.getPortList();
                Iterator<Integer> iterator = aPortList.iterator();
                while (iterator.hasNext())
                {
                    Integer portIdInteger = iterator.next();
                    if (portIdInteger == 9 || portIdInteger == 10 
                            || portIdInteger == 11 || portIdInteger == 12)
                    {
                        iterator.remove();
                    }
                } // end of while
            }
            else if ("RELAY_MODE".equals(boardMode)) {
                BOARD_NOSUPPORT_RELAYMODE = true;
            }
        }
    } // end of doSpecialProcess

    /**
     * <b>功能</b>：  在通用模型中增加一个属性的保护资源 <br>
     * 
     * @param board 单板
     * @param attrName 通用模型属性名
     * @param protectUnitType 保护单元类型
     * @return 是否增加了资源
     */
    @SuppressWarnings("unchecked")
    private boolean addOneAttrGenCfgModeResource(TEBoard board, String attrName, String protectUnitType) {
        boolean isAdded = false;
        TEAvailableResourceOfPortProtectionGroup availableRes = null;
        ArrayList portList = null;
        
        int slotId = board.getSlotID();
        int boardType = board.getBoardType();

        // 获得通过参数的资源
        portList = getBoardGenCfgModelPort(board, attrName);
        
        // Returns false without adding anything, so an attribute the board lacks or one with no
        // usable ports gives no row.
        if (portList == null || portList.isEmpty()) {
            return isAdded;
        }
        
        isAdded = true;

        // The function unit is whatever the board reports, not limited to the three types handled
        // in getAllResource.
        int boardWDMFunType = mgr.getBoardWDMFunType(neid, board.getBoardType());
        
        availableRes = new TEAvailableResourceOfPortProtectionGroup(neid, slotId, boardType,
                board.getBoardName(), portList, boardWDMFunType);
        
        // The protection type comes from genCfgModeAttrMap, for example "line" for the OLP work
        // attribute, and it is sent as protectUnitType.
        availableRes.setProtectUnitType(protectUnitType);
        
        availableResList.add(availableRes);

        return isAdded;
    }
    
    /**
     * <b>功能</b>：  获得通用模型中的某组端口资源 <br>
     * 
     * @param board 单板
     * @param attrName 通用模型属性名
     * @return 端口列表，无资源时为null
     */
    @SuppressWarnings("unchecked")
    private ArrayList getBoardGenCfgModelPort(TEBoard board, String attrName) {
        int slotId = board.getSlotID();
        int boardType = board.getBoardType();
        // A board type with no generic model, no such attribute, or an empty port list gives null,
        // which the caller treats as "no resource".
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        if (genCfgModel == null) {
            return null;
        }

        TEGenCfgAttribute cfgAttribute = genCfgModel.getAttrFromId(attrName);
        if (null == cfgAttribute) {
            return null;
        }

        ArrayList<TEGenCfgPortAttribute> genCfgPortList = cfgAttribute.getPortList();

        if (genCfgPortList == null || genCfgPortList.isEmpty()) {
            return null;
        }
        
        int l;
        TEGenCfgPortAttribute genCfgPort = null;
        ArrayList<Integer> portList = new ArrayList<Integer>();

        // 判断是否为动态端口板卡，如果是的话，只保留非动态端口以及已存在的合法逻辑端口
        if (mgr.isDynPortBoardType(neid, boardType)) {
            // 获得动态端口列表
            ArrayList dynPortList = mgr.getSupportedDynPortList(neid, boardType);

            // 获得逻辑端口列表
            ArrayList logicPortList = mgr.getLogicPortList(neid, slotId);

            l = genCfgPortList.size();
            for (int j = 0; j < l; j++) {
                genCfgPort = genCfgPortList.get(j);
                int portNo = genCfgPort.getPort();
                
                // The condition keeps every static port, plus any dynamic port that exists as a
                // logic port in this slot; for example, attribute ports {1,101,102} with dynamic
                // {101,102} and logic {101} give {1,101}.
                if (!dynPortList.contains(portNo)
                        || (dynPortList.contains(portNo) && logicPortList
                                .contains(portNo))) {
                    portList.add(Integer.valueOf(genCfgPort.getPort()));
                }
            }
        } else {
            l = genCfgPortList.size();
            for (int j = 0; j < l; j++) {
                genCfgPort = genCfgPortList.get(j);
                portList.add(Integer.valueOf(genCfgPort.getPort()));
            }
        }

        return portList;
    }
    
    /**
     * Tries every attribute of genCfgModeAttrMap on the board and returns true if at least one
     * added an entry. Entries are added in HashMap iteration order, which is not defined.
     */
    private boolean addGenCfgModeResource(TEBoard board) {
        boolean isAdded = false;
        
        Set<Entry<String, String>> entrySet = genCfgModeAttrMap.entrySet();
        Iterator<Entry<String, String>> iter = entrySet.iterator();
        while (iter.hasNext()) {
            Entry<String, String> item = iter.next(); 
            if (addOneAttrGenCfgModeResource(board, item.getKey(),
                    item.getValue())) {
                isAdded = true;
            }
        }

        return isAdded;
    }
}
