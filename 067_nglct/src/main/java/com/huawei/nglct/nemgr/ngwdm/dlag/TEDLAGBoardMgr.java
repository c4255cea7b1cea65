/*
 * Builds the table of boards on one NE that can take part in a DLAG, together with the MAC ports
 * on each that are still free. performBussinessProcess first collects the boards whose type is
 * listed in the configuration file or enabled by the NE's special attributes, and stores a
 * Resource per slot in slotPortsMap. It then sends one batch of query operations, and the replies
 * remove ports already used by link aggregation groups or DLAGs and mark boards that carry
 * services. Finally each Resource becomes one output row, in ascending slot order. The steps share
 * boardSupportDalgList, slotPortsMap and the inherited operationList and outputData, so they must
 * run in that order.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEDLAGBoardMgr extends TENEExplorerBean
{
    private static final String NSCMD_ETHN_GET_VLANSWITCHLINK = "NSCMD_ETHN_GET_VLANSWITCHLINK";
    
    private static final String NSCMD_ETHN_GET_QINQLINK = "NSCMD_ETHN_GET_QINQLINK";
    
    private static final String NSCMD_ETHN_GET_LINKAGG = "NSCMD_ETHN_GET_LINKAGG";
    
    private static final String NSCMD_ETHN_GET_DLAG = "NSCMD_ETHN_GET_DLAG";
    
    private static final String NSCMD_ETHN_GET_LINK = "NSCMD_ETHN_GET_LINK";
    
    private static final String NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK = "NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK";
    
    private static final String NSCMD_ETHN_GET_PORTSVLANVBLINK = "NSCMD_ETHN_GET_PORTSVLANVBLINK";
    
    /**
     * TEBoard objects returned by getBoardList; getOperationList builds its per-board queries from
     * this list, so it must be filled first.
     */
    private List boardSupportDalgList = new ArrayList();
    
    /**
     * 板卡的资源信息(Map);
     */
    private HashMap slotPortsMap = new HashMap();
    
    /**
     * Relative path that initBoardTypeSupportDlagList appends to TEResourceManager.getPath(),
     * built with the platform separator.
     */
    private static final String FILEPATH = "nemgr" + File.separator + "ngwdm" + File.separator + "conf" + File.separator
        + "dlinkaggregation" + File.separator + "boardsupportdlag.xml";
    
    /**
     * Static and filled once on first use with the board types from the configuration file;
     * special-attribute types are added per NE on each call.
     */
    private static List boardTypeSupportDlagList;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Stored in the inherited neid field because every helper below reads it rather than
        // taking it as a parameter.
        this.neid = neid;
        outputData = new Datainterface();
        
        // 获取支持DLAG的业务板卡
        boardSupportDalgList = getBoardList();
        // With no supported board, no query is sent and the returned Datainterface has no
        // BussinessParams set.
        if (boardSupportDalgList.size() == 0)
        {
            TELogFactory.getNormalLogger().error("There is no board support dlag!");
            return outputData;
        }
        // 过滤掉已经使用过的端口
        filterUsedPorts();
        
        // Runs even when filterUsedPorts could not send its queries; in that case rows carry each
        // board's full port list, with hasService and isFromboard still false.
        handleOutputData();
        
        return outputData;
    }
    
    private void handleOutputData()
    {
        // 处理完所有的消息后, 根据这些Map组装数据给前台;
        outputData.setBussinessParams(new BussinessParams());
        
        // 网元名称
        String neName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
        
        // 枚举出所有的SlotID, 然后对它们进行排序;
        List slotIDList = new ArrayList(slotPortsMap.size());
        // Keys are the Integer slot IDs put by getBoardList, so the sort below is numeric: slots
        // 12, 3 and 7 produce rows for 3, 7 and 12.
        Set slotIDSet = slotPortsMap.keySet();
        Iterator iter = slotIDSet.iterator();
        while (iter.hasNext())
        {
            slotIDList.add(iter.next());
        }
        Collections.sort(slotIDList);
        
        // 循环显示
        RowParams rowParams = null;
        Param param = null;
        Resource temp;
        int size = slotIDList.size();
        for (int i = 0; i < size; i++)
        {
            temp = (Resource)slotPortsMap.get(slotIDList.get(i));
            
            // 封装RowParams以后显示;
            rowParams = new RowParams();
            rowParams.addParam(new Param("neName", neName));
            rowParams.addParam(new Param("slotid", String.valueOf(temp.slotid)));
            rowParams.addParam(new Param("boardType", temp.boardType));
            rowParams.addParam(new Param("boardName", temp.boardName));
            // The subrack parameter is added only when the NE reports a non-empty subrack name for
            // this slot; otherwise the row has no such parameter.
            String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, temp.slotid);
            if (null != subrack && !subrack.equals(""))
            {
                rowParams.addParam(new Param("subrack", subrack));
            }
            
            // Each free port becomes an Option under a single macPort parameter, and the ports
            // keep the ascending order set by the Resource constructor.
            param = new Param("macPort", "");
            int len = temp.macPortList.size();
            
            // Only ports below 32768 are offered; 32768 itself and anything above is skipped, so
            // the front end never sees those IDs.
            for (int j = 0; j < len; j++)
            {
                /* 端口>32768,VCTRUNK端口; MACPort <32768 */
                if (32768 > Integer.valueOf(String.valueOf(temp.macPortList.get(j))).intValue())
                {
                    Option option = new Option(String.valueOf(temp.macPortList.get(j)));
                    param.addOption(option);
                }
            }
            
            rowParams.addParam(param);
            rowParams.addParam(new Param("hasService", String.valueOf(temp.hasService)));
            rowParams.addParam(new Param("isFromboard", String.valueOf(temp.isFromboard)));
            // 增加行数据
            outputData.getBussinessParams().addRowParams(rowParams);
        }
        
    }
    
    /**
     * 检查端口的状态
     */
    private void filterUsedPorts()
    {
        // The list goes into the inherited operationList field, and handleOperations reads that
        // same field after sendMessage returns 0.
        operationList = getOperationList();
        int result = sendMessage(neid);
        if (result == 0)
        {
            handleOperations();
        }
        else
        {
            TELogFactory.getNormalLogger().error("Send operation list failed! --Dlag");
        }
        
    }
    
    /**
     * Walks the replies in send order and dispatches on operation name. Link aggregation and DLAG
     * replies remove ports from the matching Resource, and service replies only set hasService.
     * Outputs whose first fault code is not "0" are ignored.
     */
    private void handleOperations()
    {
        Operation operation = null;
        Output output = null;
        Resource temp = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            operation = (Operation)operationList.get(i);
            
            if (operation.getName().equalsIgnoreCase(NSCMD_ETHN_GET_LINKAGG))
            {
                int n = operation.getOutputCount();
                for (int j = 0; j < n; j++)
                {
                    output = operation.getOutput(j);
                    
                    // Outputs are processed only when the first fault code is exactly "0".
                    if (output.getFault(0).getCode().equals("0"))
                    {
                        Integer slotid = Integer.valueOf(output.getPart("slotid").getValue());
                        
                        temp = (Resource)slotPortsMap.get(slotid);
                        Integer mainPort = Integer.valueOf(output.getPartValue("mainPort"));
                        // Groups whose main port is 32768 or above are skipped completely: none of
                        // their ports are removed and the board is not marked as having a service.
                        if (mainPort.intValue() < 32768)
                        {
                            // Removes by Integer value, not by index, because macPortList holds
                            // Integer port numbers.
                            temp.macPortList.remove(mainPort);
                            
                            // branchPort arrives as a packed byte string. With no branch ports,
                            // only the main port is removed.
                            int branchPortNum = Integer.parseInt(output.getPartValue("branchPortNum"));
                            if (branchPortNum > 0)
                            {
                                byte[] bValue = output.getPartValue("branchPort").getBytes();
                                int nCount = 4;
                                int nIndex = 0;
                                // Records are 4 bytes by default. If the length divides into 6
                                // bytes per port, the first 2 bytes of each record are skipped.
                                // Example: branchPortNum 2 and 12 bytes gives nCount 6 and nIndex
                                // 2, so ports are read from bytes 2–5 and 8–11.
                                if (bValue.length / branchPortNum == 6)
                                {
                                    nIndex = 2;
                                    nCount = 6;
                                }
                                
                                int nParaSize = bValue.length;
                                // The loop stops before a partial trailing record, so leftover
                                // bytes that do not fill a whole record are ignored.
                                for (int nPos = 0; (nPos + nCount) <= nParaSize; nPos += nCount)
                                {
                                    byte[] bTmp = new byte[4];
                                    System.arraycopy(bValue, nPos + nIndex, bTmp, 0, 4);
                                    // Each 4-byte slice is read as a positive int and removed from
                                    // the free ports if present; a port that is not in the list is
                                    // left alone.
                                    temp.macPortList.remove(new Integer(IOStreamConvertor.readPositiveInt(bTmp, 0)));
                                }
                            }
                            
                            temp.hasService = true;
                        }
                    }
                    
                }
            }
            else if (operation.getName().equalsIgnoreCase(NSCMD_ETHN_GET_VLANSWITCHLINK)
                || operation.getName().equals(NSCMD_ETHN_GET_QINQLINK))
            {
                // VLAN-switch and QinQ replies name the slot part "slotID", while the other
                // queries use "slotid".
                int t = operation.getOutputCount();
                for (int k = 0; k < t; k++)
                {
                    output = operation.getOutput(k);
                    
                    if (output.getFault(0).getCode().equals("0"))
                    {
                        Integer slotid = Integer.valueOf(output.getPart("slotID").getValue());
                        temp = (Resource)slotPortsMap.get(slotid);
                        temp.hasService = true;
                    }
                }
            }
            else if (operation.getName().equalsIgnoreCase(NSCMD_ETHN_GET_LINK)
                || operation.getName().equalsIgnoreCase(NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK)
                || operation.getName().equalsIgnoreCase(NSCMD_ETHN_GET_PORTSVLANVBLINK))
            {
                int t = operation.getOutputCount();
                for (int k = 0; k < t; k++)
                {
                    output = operation.getOutput(k);
                    if (output.getFault(0).getCode().equals("0"))
                    {
                        Integer slotid = Integer.valueOf(output.getPart("slotid").getValue());
                        temp = (Resource)slotPortsMap.get(slotid);
                        temp.hasService = true;
                    }
                }
            }
            else if (operation.getName().equalsIgnoreCase(NSCMD_ETHN_GET_DLAG))
            {
                int n = operation.getOutputCount();
                for (int j = 0; j < n; j++)
                {
                    output = operation.getOutput(j);
                    
                    if (output.getFault(0).getCode().equals("0"))
                    {
                        // One DLAG reply names two boards. The main port is removed from the main
                        // board's Resource, then temp is switched to the slave board.
                        Integer mainSlotid = Integer.valueOf(output.getPart("mainBoard").getValue());
                        
                        Integer mainPort = Integer.valueOf(output.getPart("mainPort").getValue());
                        
                        temp = (Resource)slotPortsMap.get(mainSlotid);
                        temp.macPortList.remove(mainPort);
                        
                        Integer branchSlotid = Integer.valueOf(output.getPart("slaveBoard").getValue());
                        
                        Integer branchPort = Integer.valueOf(output.getPart("slavePort").getValue());
                        temp = (Resource)slotPortsMap.get(branchSlotid);
                        temp.macPortList.remove(branchPort);
                        
                        // These flags are set on the slave board's Resource only, and they
                        // override any hasService value that an earlier reply set for that board.
                        temp.isFromboard = true;
                        temp.hasService = false;
                    }
                    
                }
            }
        }
    }
    
    /**
     * Builds six queries per supported board, then one DLAG query for the whole NE, and appends
     * the DLAG query last.
     */
    private ArrayList getOperationList()
    {
        ArrayList operationList = new ArrayList();
        try
        {
            Operation operation = null;
            TEBoard board = null;
            Input input = null;
            int size = boardSupportDalgList.size();
            
            // 获取某一块板卡上下业务路由, 上QinQ路由, LACP组, ETH业务通道及PVC
            for (int i = 0; i < size; i++)
            {
                // The same slot ID string is written into each of the six per-board queries; their
                // ID parts are set to 0.
                board = (TEBoard)boardSupportDalgList.get(i);
                String slotID = String.valueOf(board.getSlotID());
                
                // 上下业务路由
                operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_VLANSWITCHLINK);
                input = operation.getInput();
                input.getPart("slotID").setValue(slotID);
                input.getPart("linkID").setValue(String.valueOf(0));
                operationList.add(operation);
                
                // 上QinQ路由
                operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_QINQLINK);
                input = operation.getInput();
                input.getPart("slotID").setValue(slotID);
                input.getPart("linkID").setValue(String.valueOf(0));
                operationList.add(operation);
                
                // LACP组
                operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_LINKAGG);
                input = operation.getInput();
                input.getPart("slotid").setValue(slotID);
                input.getPart("aggregationNO").setValue(String.valueOf(0));
                operationList.add(operation);
                
                /** 上ETH业务的通道 */
                operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_LINK);
                input = operation.getInput();
                input.getPart("slotid").setValue(slotID);
                input.getPart("linkid").setValue(String.valueOf(0));
                operationList.add(operation);
                
                /** CVLAN业务的PVC */
                operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK);
                input = operation.getInput();
                input.getPart("slotid").setValue(slotID);
                input.getPart("linkid").setValue(String.valueOf(0));
                operationList.add(operation);
                
                /** SVLAN业务的PVC */
                operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_PORTSVLANVBLINK);
                input = operation.getInput();
                input.getPart("slotid").setValue(slotID);
                input.getPart("linkid").setValue(String.valueOf(0));
                operationList.add(operation);
            }
            
            // 网元上所有DLAG只查询一次
            operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_DLAG);
            // The DLAG query is added once, outside the loop, because one query covers every DLAG
            // on the NE.
            input = operation.getInput();
            input.getPart("dlagID").setValue(String. valueOf(0));
            operationList.add(operation);
        }
        catch (Exception e)
        {
            // On any exception the list built so far is returned, so later queries, including the
            // DLAG one, may be missing.
            TELogFactory.getNormalLogger().error("TEDLAGBoardMgr.getOperationList() fail!", e);
        }
        
        return operationList;
    }
    
    /**
     * 根据网元ID获取单板板卡, 过滤得到可用的业务板卡
     */
    private List getBoardList()
    {
        // 获取支持DLAG的板卡类型
        if (null == boardTypeSupportDlagList)
        {
            // Fills the static list from the configuration file only on the first call.
            initBoardTypeSupportDlagList();
        }
        
        // The static list is copied before the NE-specific types are added, so one NE's
        // special-attribute types never leak into the shared list.
        List boardTypeList = new ArrayList(boardTypeSupportDlagList);
        // 添加特殊属性属性支持的板卡类型
        boardTypeList.addAll(TESpecialAttrMgr.getInstance().getSupportCPList(neid,
            "TE_FUNC_CFG_ETH_DLAG", "OTN_ATTR_SUPPORT_LAG"));
        
        List ethBoardList = new ArrayList();
        int jSize = boardTypeList.size();
        for (int j = 0; j < jSize; j++)
        {
            // Each type is looked up separately; a board type that appears twice in boardTypeList
            // adds the same boards twice.
            ethBoardList.addAll(TEConfigurationDataMgr.getInstance().getBoardList(neid,
                ((Integer)boardTypeList.get(j)).intValue()));
        }
        
        // 为每一块板卡取出资源信息, 结果放在slotPortsMap中
        int size = ethBoardList.size();
        TEBoard board;
        Integer slotid;
        Resource temp;
        // Iterates backwards, so when two boards share a slot ID, put keeps the Resource of the
        // board that comes earlier in ethBoardList.
        for (int i = size - 1; i >= 0; i--)
        {
            board = (TEBoard)ethBoardList.get(i);
            slotid = new Integer(board.getSlotID());
            temp = new Resource(board);
            slotPortsMap.put(slotid, temp);
        }
        return ethBoardList;
    }
    
    /**
     * Reads the value attribute of every option element in the file as an Integer board type; a
     * non-numeric value throws NumberFormatException.
     */
    private void initBoardTypeSupportDlagList()
    {
        boardTypeSupportDlagList = new ArrayList();
        Document doc = TEParseXMLFile.parseFile(TEResourceManager.getPath() + FILEPATH);
        NodeList options = doc.getElementsByTagName("option");
        int size = options.getLength();
        for (int i = 0; i < size; i++)
        {
            Element element = (Element) options.item(i);
            Integer boardTypeSupportDlag = Integer.valueOf(element.getAttribute("value"));
            boardTypeSupportDlagList.add(boardTypeSupportDlag);
        }
    }
    
    /**
     * 封装板卡信息的一个内部类
     */
    private class Resource
    {
        /**
         * Copies the slot, name and type from the board and loads its ETH MAC ports. Duplicates
         * are removed through a HashSet, and the ports are then sorted ascending, because the set
         * does not keep order.
         */
        public Resource(TEBoard board)
        {
            slotid = board.getSlotID();
            boardName = board.getBoardName();
            boardType = String.valueOf(board.getBoardType());
            TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
            ArrayList portList = null;
            portList = mgr.getETHMACPort(slotid, board.getBoardType());
            Set set = new HashSet();
            // 去除重复的端口
            set.addAll(portList);
            this.macPortList.addAll(set);
            Collections.sort(this.macPortList);
        }
        
        int slotid;
        
        String boardName;
        
        String boardType;
        
        List macPortList = new ArrayList();
        
        /**
         * Set to true by link aggregation groups or service replies; the DLAG handling resets it
         * to false on a slave board.
         */
        boolean hasService = false;
        
        /**
         * True when the board is the slave board of some DLAG.
         */
        boolean isFromboard = false;
    }
}
