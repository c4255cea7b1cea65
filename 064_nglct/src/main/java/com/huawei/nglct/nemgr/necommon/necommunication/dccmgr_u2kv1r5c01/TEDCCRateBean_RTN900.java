/*
 * Queries the DCC channel settings of one network element and turns the replies into rows keyed by
 * slot and port. performBussinessProcess first sends a board-info command alone. For each board
 * entry that reply yields, it fills slot and port into copies of the negotiation,
 * overhead-channel, link-info, MTU and optional OSPF process-id commands, and sends them in two
 * batches together with one interface-IP command. The combined list then goes to handleMessage, or
 * to handleMessagePreconfig for a preconfigured element, and both write rows into outputData. Most
 * process helpers match the n-th operation of one command type to the n-th row built from the
 * board-info reply, and return the advanced counter.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr_u2kv1r5c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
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
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCBoardData;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCRateMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr_v2r8c01.TEDCCRateBean_RTN900Super;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Per-call state lives in inherited fields that performBussinessProcess assigns: neid, subfunc,
 * inputData, outputData, fliterOper and the operation lists. Handlers write into outputData
 * instead of returning rows, so two calls on one instance overwrite each other's state.
 */
public class TEDCCRateBean_RTN900 extends TEDCCRateBean_RTN900Super
{
    /**
     * Only one operation of this command is queued per request, after all per-board commands, and
     * its reply is spread over every row by processInterfaceIp.
     */
    private static final String NSCMD_LAN_GET_INTERFACE_IP = "NSCMD_LAN_GET_INTERFACE_IP";
    
    /**
     * Queued per board only when isSpprtThirdDCN is true; its reply fills the procid column.
     */
    protected static final String NSCMD_CM_GET_OSPF_PROCID = "NSCMD_CM_GET_OSPF_PROCID";
    
    protected static final String NSCMD_OSI_GET_LDINFO = "NSCMD_OSI_GET_LDINFO";
    
    /**
     * Its reply supplies the mtu column; rows without a matching reply row show "-".
     */
    protected static final String NSCMD_OSI_GET_MTU = "NSCMD_OSI_GET_MTU";
    
    /**
     * Part name used both to fill command inputs and to read reply parts and row params; some
     * methods use the literal "slotid" directly, and it must stay equal to this.
     */
    protected static final String SLOT_ID = "slotid";
    
    protected static final String PORT = "port";
    
    /**
     * Recomputed at the start of each performBussinessProcess call; when false, no process-id
     * command is built and rows get no procid param.
     */
    private boolean isSpprtThirdDCN = false;
    
    /**
     * Returns outputData carrying the error message for the last relevant result code, and rows
     * only if every batch ended with code 0. Every return path writes the operation log when
     * isNeedOperationlog allows it.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputdata,
            Datainterface md, String userName, String ip)
    {
        try
        {
            
            // These are stored in fields because handleMessage and its helpers read outputData and
            // the lists, not parameters. The operType is set to "query" before any command is
            // sent.
            this.neid = neid;
            this.subfunc = subfunc;
            this.inputData = inputdata;
            subfunc.setOperType("query");
            operationList = new ArrayList<Operation>();
            // A fresh outputData with empty BussinessParams is needed before any branch, since
            // every error path and every handler writes into it.
            this.outputData = new Datainterface();
            
            outputData.setBussinessParams(new BussinessParams());
            // Decides once per call whether the OSPF process-id command is built and queued for
            // each board.
            isSpprtThirdDCN = TESpecialAttrMgr.getInstance().isNESupport(neid,
                    "TE_FUNC_PTN_DCNMGR", "RTN_ATTR_SUPPORT_DCN_VLAN_ATN_OSPF");
                        
            final TENE ne = TENEListMgr.getInstance().getNE(neid);
            Vector<TEBoard> boardList = ne.getBoardList();// 获取单板列表
            Vector<TEBoard> phyBoardList = ne.getPhyBoardList();// 获取物理单板列表
            
            // If sendCommand returns null, -1 stays here, so a missing result is reported through
            // getErrorMessage(-1) and not treated as success.
            int retCode = -1;
            
            Operation operBdInfo = TECreateObjectFactory.getOperation(neid, "NSCMD_ECC_GET_BDINFO_EX");
            
            Operation operCNeGo = TECreateObjectFactory.getOperation(neid, "NSCMD_ECC_GET_CNEGOINFO");
            
            Operation operOHRChan = TECreateObjectFactory.getOperation(neid, "NSCMD_ECC_GET_OHPCHAN");
            
            Operation operLDInfo = TECreateObjectFactory.getOperation(neid, NSCMD_OSI_GET_LDINFO);
            
            Operation operMtu = TECreateObjectFactory.getOperation(neid, NSCMD_OSI_GET_MTU);
            Operation operIP = TECreateObjectFactory.getOperation(neid, NSCMD_LAN_GET_INTERFACE_IP);
            
            Operation operProcid = null;
            
            // operProcid stays null when unsupported; the loop below checks both the flag and null
            // before touching it.
            if (isSpprtThirdDCN)
            {
                operProcid = TECreateObjectFactory.getOperation(neid, NSCMD_CM_GET_OSPF_PROCID);
            }
            
            // 执行ECC_GET_BDINFO_EX命令
            fliterOper = (Operation) operBdInfo.clone();
            // fliterOper is a copy of the board-info request taken before sending, with its output
            // cleared. After all batches succeed it replaces operBdInfo at the head of the list
            // given to the handlers.
            fliterOper.clearOutput();
            // Board info is sent in its own batch first because every per-board command needs the
            // slot and port values taken from its reply.
            operationList1.add(operBdInfo);
            
            OperationResult resultSend = TECommuNEMgr.getInstance().sendCommand(neid,
                    operationList1, 120, subfunc);
            if (null != resultSend)
            {
                retCode = resultSend.retCode;
            }
            /**
             * 判断NSCMD_ECC_GET_BDINFO_EX命令是否执行成功
             */
            if (retCode == 0)
            {
                String boardID = "";
                String portID = "";
                /*
                 * 从操作中获取单板信息
                 */
                ArrayList<TEDCCBoardData> tempBoardList = null;
                // getOnBorad builds the board entries from the board-info reply together with the
                // NE's logical and physical board lists; each entry supplies slot, port and
                // dccSpeedBytes.
                tempBoardList = getOnBorad(boardList, phyBoardList, operBdInfo);
                // 根据获取到的板卡新获取到其它信息
                for (int i = 0, len = tempBoardList.size(); i < len; i++)
                {
                    
                    // Inputs come from the same template operations on every pass and are
                    // overwritten. Each board's values survive only because a template is cloned
                    // right after its parts are set, so setting must stay before cloning.
                    Input inputCNeGo = operCNeGo.getInput();
                    Input inputOHRChan = operOHRChan.getInput();
                    Input inputLDInfo = operLDInfo.getInput();
                    Input inputMtu = operMtu.getInput();
                    Input inputProcid = null;                   
                    if (isSpprtThirdDCN && null != operProcid)
                    {
                        inputProcid = operProcid.getInput();
                    }
                    
                    boardID = tempBoardList.get(i).getSlotid();
                    portID = tempBoardList.get(i).getPort();
                    
                    // A slot or port of "0" in any entry aborts the whole query with the code-0
                    // message and no rows. Commands already prepared for earlier boards are never
                    // sent.
                    if (boardID.equals("0") || portID.equals("0"))
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                        if (isNeedOperationlog())
                        {
                            writeLog(neid, subfunc, inputData, userName, ip, outputData);
                        }
                        return outputData;
                    }
                    else
                    {
                        inputCNeGo.setPartValue(SLOT_ID, boardID);
                        inputCNeGo.setPartValue(PORT, portID);
                        
                        inputOHRChan.setPartValue(SLOT_ID, boardID);
                        inputOHRChan.setPartValue(PORT, portID);
                        
                        inputLDInfo.setPartValue(SLOT_ID, boardID);
                        inputLDInfo.setPartValue(PORT, portID);
                        
                        inputMtu.setPartValue(SLOT_ID, boardID);
                        inputMtu.setPartValue(PORT, portID);
                        /**
                         * 添加命令到命令列表中
                         */
                        
                        operationList2.add((Operation) operCNeGo.clone());
                        
                        // List 3 receives, per board, the overhead-channel, link-info and MTU
                        // commands, and then the optional process-id command. handleMessage relies
                        // on each type's clones staying in board order.
                        operationList3.add((Operation) operOHRChan.clone());
                        
                        operationList3.add((Operation) operLDInfo.clone());
                        
                        operationList3.add((Operation) operMtu.clone());
  
                        // The process-id input also carries dccSpeedBytes, so processProcId can
                        // tell apart replies for the same slot and port with different speeds.
                        if (isSpprtThirdDCN && inputProcid != null)
                        {
                            inputProcid.setPartValue(SLOT_ID, boardID);
                            inputProcid.setPartValue(PORT, portID);
                            inputProcid.setPartValue("dccSpeedBytes", tempBoardList.get(i)
                                    .getDccSpeedBytes());
                            if (null != operProcid)
                            {
                                operationList3.add((Operation) operProcid.clone());
                            } 
                        }                    
                    }
                }
                // The IP command is added once after the loop, not once per board.
                // processInterfaceIp walks every row from this single reply.
                operationList3.add(TENEExplorerBean.cloneOperation(operIP));
                // This list is empty only when getOnBorad returned no boards. That case is
                // reported with the code-0 message and no rows.
                if (operationList2.isEmpty())
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    if (isNeedOperationlog())
                    {
                        writeLog(neid, subfunc, inputData, userName, ip, outputData);
                    }
                    return outputData;
                }
                /**
                 * 执行NSCMD_ECC_GET_CNEGOINFO命令
                 */
                
                resultSend = TECommuNEMgr.getInstance().sendCommand(neid, operationList2,
                        120, subfunc);
                // The result code of the negotiation batch is overwritten by the next send before
                // any check. Only the last batch's code decides whether the handlers run.
                if (null != resultSend)
                {
                    retCode = resultSend.retCode;
                }
                /**
                 * 执行NSCMD_ECC_GET_OHPCHAN、NSCMD_OSI_GET_LDINFO、NSCMD_OSI_GET_MTU等命令
                 */
                if (operationList3.isEmpty())
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    if (isNeedOperationlog())
                    {
                        writeLog(neid, subfunc, inputData, userName, ip, outputData);
                    }
                    return outputData;
                }
                
                resultSend = TECommuNEMgr.getInstance().sendCommand(neid, operationList3,
                        120, subfunc);
                if (null != resultSend)
                {
                    retCode = resultSend.retCode;
                }
                // The handlers see the operations in this order: board info, then negotiation,
                // then list 3. handleMessage needs board info first because that creates the rows
                // the others fill.
                if (0 == retCode)
                {
                    // The sent operBdInfo is swapped for fliterOper here, so the handlers receive
                    // the pre-send copy at the head of the list.
                    operationList1.clear();
                    operationList1.add(fliterOper);
                    operationList.addAll(operationList1);
                    operationList.addAll(operationList2);
                    operationList.addAll(operationList3);
                    // A preconfigured element builds its rows from overhead-channel replies;
                    // otherwise the rows come from board info.
                    if (ne.isPreConfig())
                    {
                        handleMessagePreconfig(neid, operationList, subfunc);
                    } 
                    else
                    {
                        handleMessage(neid, operationList, subfunc);
                    }
                    
                    // retCode is 0 here, so this sets the message for success.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                }
                else
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                }
                
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
            }
            
        }
        catch (Exception e)
        {
            
            // Any exception in the steps above, including a failed parseInt of a slot or port in
            // the handlers, ends here as the code-2 message. Rows added before the exception
            // remain in outputData.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            // 日志纪录                        
            TELogFactory.getNormalLogger().error("dccmgr_u2kv1r5c01.queryDCCrate fail!", e);
        }
        
        // Reached on the normal path and after an exception; the early returns above write the
        // same log themselves.
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, userName, ip, outputData);
        }
        return outputData;
    }
    
    /**
     * Collects slot and port from every overhead-channel reply row, adds fixed subslotid, HPID and
     * LPID values, and asks TEPortModelConfigurationDataMgr for a map that
     * TEDCCRateMgr.getPortDomainType later reads by slot and port. Example: a reply row with slot
     * "5" and port "2" becomes {slotid=5, subslotid=255, port=2, HPID=65535, LPID=255}. Other
     * command types are skipped, so an empty list is passed when there are no such replies.
     */
    private Map<String,Integer> getPortDomainList(int neid,ArrayList<Operation> operationList)
    {
        List<Map<String,String>> portList = new ArrayList<Map<String,String>>();
        Output resultOutput;
        Operation resultOperation;
        Part[] partArrs;
        Part partSlot;
        Part partPort;
        String slotID;
        String portID;
        Map<String,String> portAttrMap = null;
        int lenList = operationList.size();
        for (int i = 0; i < lenList; i++)
        {
            resultOperation = operationList.get(i);
            if ("NSCMD_ECC_GET_OHPCHAN".equals(resultOperation.getName()))
            {
                for (int rowIndex = 0; rowIndex < resultOperation.getOutputCount(); rowIndex++)
                {
                    resultOutput = resultOperation.getOutput(rowIndex);
                    partArrs = resultOutput.getPart();
                    
                    partSlot = Definitions.getParam(partArrs, SLOT_ID);
                    slotID = partSlot.getValue();
                    
                    partPort = Definitions.getParam(partArrs, PORT);
                    portID = partPort.getValue();
                    portAttrMap = new HashMap<String, String>();
                    // The literal keys here form the lookup format of getPortDomainList; they are
                    // not the SLOT_ID and PORT constants, though their values match.
                    portAttrMap.put("slotid", slotID);
                    portAttrMap.put("subslotid", String.valueOf(255));
                    portAttrMap.put("port", portID);
                    portAttrMap.put("HPID", String.valueOf(65535));
                    portAttrMap.put("LPID", String.valueOf(255));
                    portList.add(portAttrMap);
                }
            }
        }
        return TEPortModelConfigurationDataMgr.getInstance().getPortDomainList(neid, portList);
    }
    
    /**
     * Rows come from the overhead-channel replies, one per reply row, and not from board info.
     * Board-info operations are only gathered so their enableDisable values can be copied onto
     * matching rows afterwards. The final rows are sorted by slot and then port.
     */
    public void handleMessagePreconfig(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        Part part = null;
        Param paramtmp = null;
        RowParams rowparam;
        Output resultOutput;
        Operation resultOperation;
        Part[] partArrs;
        Part partSlot;
        Part partPort;
        Part partdccSpeedBytes;
        String slotID;
        int iSlotID;
        int portID;
        int boardtype;
        String portName;
        List<Operation> opers = new ArrayList<Operation>();
        // The domain map is built from the same operation list before the loop, because the port
        // names below need it.
        Map<String, Integer> portDomainMap = getPortDomainList(neid, operationList);
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int lenList = operationList.size();
        for (int i = 0; i < lenList; i++)
        {

            resultOperation = operationList.get(i);
            if("NSCMD_ECC_GET_OHPCHAN".equals(resultOperation.getName())){
                for (int rowIndex = 0; rowIndex < resultOperation.getOutputCount(); rowIndex++)
                {
                    rowparam = new RowParams();
                    resultOutput = resultOperation.getOutput(rowIndex);
                    partArrs = resultOutput.getPart();
                    
                    partSlot = Definitions.getParam(partArrs, SLOT_ID);
                    slotID = partSlot.getValue();
                    // A non-numeric slot throws here; the exception reaches
                    // performBussinessProcess, which reports code 2.
                    iSlotID = Integer.parseInt(slotID);
                    // 设置单板号
                    paramtmp = new Param(SLOT_ID, slotID);
                    rowparam.addParam(paramtmp);
                    
                    partPort = Definitions.getParam(partArrs, PORT);
                    portID = Integer.parseInt(partPort.getValue());
                    paramtmp = new Param(PORT, String.valueOf(portID));
                    rowparam.addParam(paramtmp);

                    portName = "";
                    // A board type of zero or less from the configuration data falls back to the
                    // inherited getboardtype lookup.
                    boardtype = mgr.getBoardType(neid, iSlotID);
                    if (boardtype <= 0)
                    {
                        boardtype = getboardtype(neid, iSlotID);
                    }
                    // For this board type the name is looked up at port plus two. Example: reply
                    // port 1 gives the name of port 3.
                    if (boardtype == 914)
                    {
                        portName = mgr.getPortName(neid, iSlotID, boardtype, portID + 2);
                    } 
                    else
                    {
                        final TENE neObj = TEConfigurationDataMgr.getInstance().getNE(neid);
                        // Without an NE object the name becomes the port number followed by
                        // "(UNKNOWN)", for example "4(UNKNOWN)".
                        if (neObj == null)
                        {
                            TELogFactory.getNormalLogger().info("ne is null.");
                            portName = portID + "(UNKNOWN)";
                        }
                        else
                        {
                            // The domain type comes from the map built by getPortDomainList, and
                            // getDCCPortName uses it to form the displayed name.
                            int portDomainType = TEDCCRateMgr.getPortDomainType(iSlotID,
                                    portID,
                                    portDomainMap);
                            portName = TEDCCRateMgr.getDCCPortName(neid,
                                    iSlotID,
                                    boardtype,
                                    portID,
                                    portDomainType);
                        }
                    }
                    paramtmp = new Param("boardname", TEConfigurationDataMgr.getInstance()
                            .getBoardTypeName(neid, boardtype));
                    rowparam.addParam(paramtmp);
                    
                    paramtmp = new Param("portname", portName);
                    rowparam.addParam(paramtmp);
                    
                    // isSupportL2DCN is "1" only when the board type's port type list exists and
                    // contains 1802, and "0" otherwise.
                    if (null != mgr.getBoardPortTypeList(neid, boardtype)
                            && mgr.getBoardPortTypeList(neid, boardtype).contains(1802))
                    {
                        paramtmp = new Param("isSupportL2DCN", "1");
                    } 
                    else
                    {
                        paramtmp = new Param("isSupportL2DCN", "0");
                    }
                    rowparam.addParam(paramtmp);
                    
                    partdccSpeedBytes = Definitions.getParam(partArrs, "dccSpeedBytes");
                    paramtmp = new Param("dccSpeedBytes", partdccSpeedBytes.getValue());
                    rowparam.addParam(paramtmp);
                    
                    part = Definitions.getParam(partArrs, "protocolType");
                    paramtmp = new Param("protocolType", part.getValue());
                    rowparam.addParam(paramtmp);
                    
                    // Rows go straight into outputData; no array is kept, unlike the non-preconfig
                    // path.
                    outputData.getBussinessParams().addRowParams(rowparam);
                }
            } 
            else if ("NSCMD_ECC_GET_BDINFO_EX".equals(resultOperation.getName()))
            {
                // Collected here and applied after the loop, because rows for all ports must exist
                // before they can be matched.
                opers.add(resultOperation);
            }
        }
        // Skipped when no board-info operation is in the list, so rows keep only the reply fields
        // above.
        if (!opers.isEmpty())
        {
            addDCCStatusToOutputData(opers);
        }
        
        int outrowcount = outputData.getBussinessParams().getRowParams().length;
        if (outrowcount > 0)
        {
            // Sorting uses slot and then port, and runs only when rows exist.
            String[] sortParams = {SLOT_ID, PORT};
            outputData.getBussinessParams().sortRowParams(sortParams);
        }
 
    }
    
    /**
     * Dispatches each operation by command name, in list order. The board-info handler creates the
     * row array, and the other handlers fill fields into those same RowParams objects, which are
     * also in outputData. rowparam starts empty, so any handler reached before board info finds no
     * rows but still advances its counter.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
    
        RowParams rowparam[] = new RowParams[0];
        Operation resultOperation;
        // One counter per command type. Each holds how many operations of that type have been
        // handled, and serves as the row index for the next one. Example: the third MTU operation
        // fills row 2.
        int rowNoCurrent1 = 0;
        int rowNoCurrent2 = 0;
        int rowNoCurrent3 = 0;
        int rowNoCurrent4 = 0;
        int rowNoCurrent5 = 0;
        int rowNoCurrent6 = 0;
        String[] sortParams;
        int outrowcount;
        int lenList = operationList.size();
        // Built before the loop because processBdImfo, which runs first, needs it to name ports.
        Map<String, Integer> portDomainMap = getPortDomainList(neid, operationList);
        for (int i = 0; i < lenList; i++)
        {
            resultOperation = operationList.get(i);
            /*
             * 处理NSCMD_ECC_GET_BDINFO_EX的结果
             */
            if ("NSCMD_ECC_GET_BDINFO_EX".equals(resultOperation.getName()))
            {
                // Replaces the row array; a second board-info operation in the list would start a
                // fresh array while its rows are still added to outputData.
                rowparam = processBdImfo(neid, resultOperation, portDomainMap);
            }
            /*
             * 处理NSCMD_ECC_GET_CNEGOINFO的结果
             */
            if ("NSCMD_ECC_GET_CNEGOINFO".equals(resultOperation.getName()))
            {
                rowNoCurrent1 = processCneGoInfo(rowparam, resultOperation, rowNoCurrent1);
            }
            
            /*
             * 处理NSCMD_ECC_GET_OHPCHAN的结果
             */
            if ("NSCMD_ECC_GET_OHPCHAN".equals(resultOperation.getName()))
            {
                rowNoCurrent2 = processOhpchan(rowparam, resultOperation, rowNoCurrent2);
            }
            /*
             * 处理NSCMD_OSI_GET_LDINFO的结果
             */
            if (NSCMD_OSI_GET_LDINFO.equals(resultOperation.getName()))
            {
                rowNoCurrent3 = processLdInfo(rowparam, resultOperation, rowNoCurrent3);
              
            }
            /*
             * 处理NSCMD_OSI_GET_MTU的结果
             */
            if (NSCMD_OSI_GET_MTU.equals(resultOperation.getName()))
            {
                rowNoCurrent4 = processMtu(rowparam, resultOperation, rowNoCurrent4);
            }
            if (NSCMD_LAN_GET_INTERFACE_IP.equals(resultOperation.getName()))
            {
                rowNoCurrent5 = processInterfaceIp(rowparam, resultOperation, rowNoCurrent5);
            }
            
            if (NSCMD_CM_GET_OSPF_PROCID.equals(resultOperation.getName()))
            {
                rowNoCurrent6 = processProcId(rowparam, resultOperation, rowNoCurrent6);                
            }
            // The sort runs after every operation, not once at the end. The rows end up ordered by
            // slot and then port.
            outrowcount = outputData.getBussinessParams().getRowParams().length;
            if (outrowcount > 0)
            {
                sortParams = new String[] {SLOT_ID, PORT};
                outputData.getBussinessParams().sortRowParams(sortParams);
            }
        }
    }
    
    /**
     * Handles one process-id operation. Only the row at rowCurrent is examined, and the returned
     * value is one greater. The first reply row with the same slot and port, and a dccSpeedBytes
     * equal to the row's, supplies procid. Example: for a row (slot 3, port 1, speed 2) and reply
     * rows (3,1,1) and (3,1,2), the second one is used. With no match the row gets no procid.
     */
    private int processProcId(RowParams[] rowparam, Operation resultOperation, int rowCurrent)
    {
        int outCount;
        Output resultOutput;
        Part[] partArrs;
        Part partProcid;
        Param pa;
        Part partDccSpeed; 
        Param dccSpeedParm;
        String dccSpeed;
        int rowIndex;
        int rowNoCurrent = rowCurrent;                
        for (rowIndex = 0; rowIndex < rowparam.length; rowIndex++)
        {
            outCount = resultOperation.getOutput().length;
            if (rowNoCurrent == rowIndex)
            {
                for (int j = 0; j < outCount; j++)
                {
                    resultOutput = resultOperation.getOutput(j);
                    partArrs = resultOutput.getPart();
                    partProcid = Definitions.getParam(partArrs,"procid");
                    partDccSpeed = Definitions.getParam(partArrs,"dccSpeedBytes");
                    dccSpeedParm = rowparam[rowIndex].getParam("dccSpeedBytes");
                    // A row without a dccSpeedBytes value is compared as "0".
                    dccSpeed = "0";
                    if (dccSpeedParm != null && dccSpeedParm.getValue() != null)
                    {
                        dccSpeed = dccSpeedParm.getValue();
                    }
                    if (isSamePort(rowparam[rowIndex], partArrs)      
                            && dccSpeed.equals(partDccSpeed.getValue()))                    
                    {
                        pa = new Param("procid", partProcid.getValue());
                        rowparam[rowIndex].addParam(pa);
                        break;
                    }
                }
            }
        }
        // Advanced even when no row matched or rowCurrent is past the last row, so positions stay
        // aligned with later operations.
        rowNoCurrent++;
        return rowNoCurrent;
    }
    
    /**
     * Compares slot and port as exact strings taken from the row params and the reply parts, so
     * "01" and "1" do not match.
     */
    private boolean isSamePort(RowParams rowparam, Part[] partArrs)
    {
        if (rowparam.getParam(SLOT_ID).getValue()
                .equals(Definitions.getParam(partArrs, SLOT_ID).getValue())
                && rowparam.getParam(PORT)
                        .getValue().equals(Definitions.getParam(partArrs, PORT).getValue()))
        {
            return true;
        } 
        else
        {
            return false;
        }
    }
       
    /**
     * Unlike the other helpers, this one fills every row from the single IP operation. Because
     * rowNoCurrent is advanced inside the matching block, the next rowIndex matches too. Example:
     * rowCurrent 0 with three rows handles rows 0, 1 and 2 and returns 3. A reply row matches when
     * slot and port agree, pathid equals the row's dccSpeedBytes (or "0" if absent), and dcntype
     * is "0".
     */
    private int processInterfaceIp(RowParams[] rowparam, Operation resultOperation, int rowCurrent)
    {
        int rowNoCurrent = rowCurrent;
        for (int rowIndex = 0; rowIndex < rowparam.length; rowIndex++)
        {
            if (rowNoCurrent == rowIndex)
            {
                int outCount = resultOperation.getOutput().length;
                for (int j = 0; j < outCount; j++)
                {
                    Output resultOutput = resultOperation.getOutput(j);
                    Part[] partArrs = resultOutput.getPart();
                    Part part = Definitions.getParam(partArrs, "dcnip");
                    Part part1 = Definitions.getParam(partArrs, "dcnmask");
                    Part partPath = Definitions.getParam(partArrs, "pathid");
                    Param tmpPath = rowparam[rowIndex].getParam("dccSpeedBytes");
                    String tmpPathid = "0";
                    if(tmpPath != null && tmpPath.getValue() != null){
                        tmpPathid = tmpPath.getValue();
                    }
                    Part dcntype = Definitions.getParam(partArrs, "dcntype");
                    // Non-matching reply rows make sure dcnip and dcnmask exist as empty strings.
                    // A later match in the same scan adds the real values and stops the scan.
                    if (!isSamePort(rowparam[rowIndex], partArrs) || !tmpPathid.equals(partPath.getValue()) || !dcntype.getValue().equals("0"))
                    {
                        if(rowparam[rowNoCurrent].getParam("dcnip") == null){
                            Param pa = new Param("dcnip", "");
                            rowparam[rowNoCurrent].addParam(pa);
                        }
                        if(rowparam[rowNoCurrent].getParam("dcnmask") == null){
                            Param pa = new Param("dcnmask", "");
                            rowparam[rowNoCurrent].addParam(pa);
                        }                        
                    }else
                    {
                        Param pa = new Param("dcnip", part.getValue());
                        rowparam[rowIndex].addParam(pa);
                        Param pa1 = new Param("dcnmask", part1.getValue());
                        rowparam[rowIndex].addParam(pa1);
                        break;
                    }
                }
                
                // Moving the counter here, inside the row loop, is what lets one call cover all
                // remaining rows.
                rowNoCurrent++;
            }
        }
        return rowNoCurrent;
    }
    
    /**
     * Handles one MTU operation for the row at rowCurrent only. Each reply row that does not match
     * adds mtu "-" if the row has none yet. The first reply row with the same slot and port adds
     * its mtu and stops the scan. If the reply has no rows at all, the row gets no mtu param.
     */
    private int processMtu(RowParams[] rowparam, Operation resultOperation, int rowCurrent)
    {
        int rowNoCurrent = rowCurrent;
        for (int rowIndex = 0; rowIndex < rowparam.length; rowIndex++)
        {
            if (rowNoCurrent == rowIndex)
            {
                int outCount = resultOperation.getOutput().length;
                for (int j = 0; j < outCount; j++)
                {
                    Output resultOutput = resultOperation.getOutput(j);
                    Part[] partArrs = resultOutput.getPart();
                    Part part = Definitions.getParam(partArrs, "mtu");
                    if (isSamePort(rowparam[rowIndex], partArrs))
                    {
                        Param pa = new Param("mtu", part.getValue());
                        rowparam[rowIndex].addParam(pa);
                        break;
                    }else{
                        if(rowparam[rowNoCurrent].getParam("mtu") == null){
                            Param pa = new Param("mtu", "-");
                            rowparam[rowNoCurrent].addParam(pa);
                        }
                    }
                }
                
            }
        }
        // Incremented once per call, so the next MTU operation fills the next row.
        rowNoCurrent++;
        return rowNoCurrent;
    }
    
    /**
     * Handles one link-info operation for the row at rowCurrent. The first reply row with the same
     * slot and port supplies role. If none matches, or the reply is empty, role is set to "-"
     * after the scan.
     */
    private int processLdInfo(RowParams[] rowparam, Operation resultOperation, int rowCurrent)
    {
        int rowNoCurrent = rowCurrent;
        for (int rowIndex = 0; rowIndex < rowparam.length; rowIndex++)
        {
            if (rowNoCurrent == rowIndex)
            {
                int outCount = resultOperation.getOutput().length;
                for (int j = 0; j < outCount; j++)
                {
                    Output resultOutput = resultOperation.getOutput(j);
                    Part[] partArrs = resultOutput.getPart();
                    Part part = Definitions.getParam(partArrs, "role");
                    if (isSamePort(rowparam[rowIndex], partArrs))
                    {
                        Param pa = new Param("role", part.getValue());
                        rowparam[rowNoCurrent].addParam(pa);
                        break;
                    }
                }
                
                if(rowparam[rowNoCurrent].getParam("role") == null){
                    Param pa = new Param("role", "-");
                    rowparam[rowNoCurrent].addParam(pa);
                }
            }
        }
        rowNoCurrent++;
        return rowNoCurrent;
    }
    
    /**
     * Handles one overhead-channel operation for the row at rowCurrent. A reply row must match
     * slot, port and dccSpeedBytes, and the row's dccSpeedBytes must already be set, as
     * processBdImfo does. protocolType is always copied on a match; isBind and domain are copied
     * only when the reply carries them.
     */
    private int processOhpchan(RowParams[] rowparam, Operation resultOperation, int rowCurrent)
    {
        Part part;
        Param paramtmp;
        int rowNoCurrent = rowCurrent;
        for (int rowIndex = 0; rowIndex < rowparam.length; rowIndex++)
        {
            if (rowNoCurrent == rowIndex)
            {
                int outCount = resultOperation.getOutput().length;
                for (int j = 0; j < outCount; j++)
                {
                    Output resultOutput = resultOperation.getOutput(j);
                    Part[] partArrs = resultOutput.getPart();
                    Part partdccSpeedBytes = Definitions.getParam(partArrs, "dccSpeedBytes");   
                    if (isSamePort(rowparam[rowIndex], partArrs) 
                            && rowparam[rowNoCurrent].getParam("dccSpeedBytes").getValue().equals(partdccSpeedBytes.getValue()))
                    {
                        part = Definitions.getParam(partArrs, "protocolType");
                        paramtmp = new Param("protocolType", part.getValue());
                        rowparam[rowNoCurrent].addParam(paramtmp);
                        part = Definitions.getParam(partArrs, "isBind");
                        if (part != null)
                        {
                            paramtmp = new Param("isBind", part.getValue());
                            rowparam[rowNoCurrent].addParam(paramtmp);
                        }
                        part = Definitions.getParam(partArrs, "domain");
                        if (part != null)
                        {
                            paramtmp = new Param("domain", part.getValue());
                            rowparam[rowNoCurrent].addParam(paramtmp);
                        }                        
                        break;
                    }
                }
            }
            
        }
        rowNoCurrent++;
        return rowNoCurrent;
    }
    
    /**
     * Handles one negotiation operation for the row at rowCurrent. Only the slot is compared, so
     * the first reply row with that slot supplies bandwidthSwitch whatever its port. With no match
     * the row gets no bandwidthSwitch.
     */
    private int processCneGoInfo(RowParams[] rowparam, Operation resultOperation, int rowCurrent)
    {
        Part part;
        Param paramtmp;
        int rowNoCurrent = rowCurrent;
        for (int rowIndex = 0; rowIndex < rowparam.length; rowIndex++)
        {
            if (rowNoCurrent == rowIndex)
            {
                int outCount = resultOperation.getOutput().length;
                for (int j = 0; j < outCount; j++)
                {
                    Output resultOutput = resultOperation.getOutput(j);
                    Part[] partArrs = resultOutput.getPart();
                    
                    part = Definitions.getParam(partArrs, "bandwidthSwitch");
                    Part partSlot = Definitions.getParam(partArrs, SLOT_ID);
                    if (rowparam[rowNoCurrent].getParam(SLOT_ID).getValue().equals(partSlot.getValue()))
                    {
                        paramtmp = new Param("bandwidthSwitch", part.getValue());
                        rowparam[rowNoCurrent].addParam(paramtmp);
                        break;
                    }
                    
                }
            }
        }
        rowNoCurrent++;
        return rowNoCurrent;
    }
    
    /**
     * Builds one row per board-info reply row, adds each to outputData, and returns the same
     * objects, so later helpers that fill the array also change what outputData holds. The row
     * order follows the reply order, and the positional matching in handleMessage depends on that
     * order.
     */
    private RowParams[] processBdImfo(int neid, Operation resultOperation, Map<String,Integer> portDomainMap)
    {
        Param paramtmp;
        int portID;
        int outCount = resultOperation.getOutput().length;
        String portName;
        Part part;
        RowParams rowparam[];
        Output resultOutput;
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        rowparam = new RowParams[outCount];

        for (int j = 0; j < outCount; j++)
        {
            resultOutput = resultOperation.getOutput(j);
            Part[] partArr = resultOutput.getPart();
            rowparam[j] = new RowParams();
            
            part = Definitions.getParam(partArr, SLOT_ID);
            String slotID = part.getValue();
            // 设置单板号
            paramtmp = new Param(SLOT_ID, slotID);
            rowparam[j].addParam(paramtmp);
            // A non-numeric slot throws here and ends the whole query with code 2. A board type of
            // zero or less falls back to getboardtype.
            int boardtype = mgr.getBoardType(neid, Integer.parseInt(slotID));
            if (boardtype <= 0)
            {
                boardtype = getboardtype(neid, Integer.parseInt(slotID));
            }
            // isSupportL2DCN is "1" only when the board's port type list contains 1802.
            if (null != mgr.getBoardPortTypeList(neid, boardtype)
                    && mgr.getBoardPortTypeList(neid, boardtype).contains(1802))
            {
                paramtmp = new Param("isSupportL2DCN", "1");
            } 
            else
            {
                paramtmp = new Param("isSupportL2DCN", "0");
            }
            rowparam[j].addParam(paramtmp);
            
            paramtmp = new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
            rowparam[j].addParam(paramtmp);
            
            part = Definitions.getParam(partArr, PORT);
            portID = Integer.parseInt(part.getValue());
            portName = "";
            

            // Here the plus-two port naming also applies to any board type with the
            // DCC_ATTR_CHANNEL_SUPPORT_PORTMINUS2 attribute, not only to type 914. Example: port 2
            // on such a board takes the name of port 4.
            if (boardtype == 914
                    || TESpecialAttrMgr.getInstance().isCPSupportByType(
                            boardtype,
                            "TE_FUNC_COMMU_DCCEXCTRL",
                            "DCC_ATTR_CHANNEL_SUPPORT_PORTMINUS2"))
            {
                portName = mgr.getPortName(neid, Integer.parseInt(slotID), boardtype, portID + 2);
            } 
            else
            {
                final TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
                if (ne == null)
                {
                    TELogFactory.getNormalLogger().info("ne is null.");
                    portName = portID + "(UNKNOWN)";
                }
                else
                {
                    // The domain type is read from the map built out of the overhead-channel
                    // replies, keyed by slot and port.
                    int portDomainType = TEDCCRateMgr.getPortDomainType(Integer.parseInt(slotID),
                            portID,
                            portDomainMap);
                    portName = TEDCCRateMgr.getDCCPortName(neid,
                            Integer.parseInt(slotID),
                            boardtype,
                            portID,
                            portDomainType);
                }
            }
            paramtmp = new Param("portname", portName);
            rowparam[j].addParam(paramtmp);
            
            // The raw port string is stored as port and as portForCompare, and the slot is copied
            // to slotidForCompare, alongside the display name.
            paramtmp = new Param(PORT, part.getValue());
            rowparam[j].addParam(paramtmp);
            paramtmp = new Param("portForCompare", part.getValue());
            rowparam[j].addParam(paramtmp);
            paramtmp = new Param("slotidForCompare", slotID);
            rowparam[j].addParam(paramtmp);
            
            part = Definitions.getParam(partArr, "enableDisable");
            paramtmp = new Param("enableDisable", part.getValue());
            rowparam[j].addParam(paramtmp);
            
            // This value is what processOhpchan, processProcId and processInterfaceIp compare
            // against their reply rows.
            part = Definitions.getParam(partArr, "dccSpeedBytes");
            paramtmp = new Param("dccSpeedBytes", part.getValue());
            rowparam[j].addParam(paramtmp);
            
            part = Definitions.getParam(partArr, "isGet");
            paramtmp = new Param("isGet", part.getValue());
            rowparam[j].addParam(paramtmp);
            //增加DCC端口状态信息
            part = Definitions.getParam(partArr, "commStatus");
            paramtmp = new Param("commStatus", part.getValue());
            rowparam[j].addParam(paramtmp);
            
            outputData.getBussinessParams().addRowParams(rowparam[j]);
        }
        
        return rowparam;
    }
    
    /**
     * 将单板信息查询结果中的使能状态写入对应的输出行
     * 
     * @param opers
     */
    private void addDCCStatusToOutputData(List<Operation> opers)
    {
        // With no rows there is nothing to match, so the operations are not read.
        if (outputData.getBussinessParams().getRowParamsCount() <= 0)
        {
            return;
        }
        Output[] outputs = null;
        RowParams tempRow = null;
        Param param = null;
        int iLen = 0;
        for (Operation oper : opers)
        {
            outputs = oper.getOutput();
            iLen = outputs.length;
            for (int i = 0; i < iLen; i++)
            {
                // Only reply rows whose first fault code is "0" are used. Their enableDisable is
                // added to the row with the same slot, port and dccSpeedBytes, and reply rows with
                // no such row are skipped.
                if (String.valueOf(0).equals(outputs[i].getFault(0).getCode()))
                {
                    tempRow = getRowFromOutData(outputs[i].getPartValue("slotid"),
                            outputs[i].getPartValue("port"),
                            outputs[i].getPartValue("dccSpeedBytes"));
                    
                    if (tempRow != null)
                    {
                        param = new Param("enableDisable", outputs[i].getPartValue("enableDisable"));
                        tempRow.addParam(param);
                    }
                }
            }
        }
    }
    
    /**
     * Scans every row without stopping, so when several rows share slot, port and dccSpeedBytes,
     * the last one is returned. Returns null when no row matches or there are no rows. Example:
     * for "3","1","2", a row with slot "3", port "1" and speed "1" is skipped.
     */
    private RowParams getRowFromOutData(String slotID, String port, String dccSpeed)
    {
        RowParams row = null;
        BussinessParams bus = outputData.getBussinessParams();
        int len = bus.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams tempRow = bus.getRowParams(i);
            String tempSlotID = tempRow.getParam("slotid").getValue();
            String tempPort = tempRow.getParam(PORT).getValue();
            String tempDccSpeed = tempRow.getParam("dccSpeedBytes").getValue();
            if (slotID.equals(tempSlotID) && port.equals(tempPort) && dccSpeed.equals(tempDccSpeed))
            {
                row = tempRow;
            }
        }
        return row;
    }
}
