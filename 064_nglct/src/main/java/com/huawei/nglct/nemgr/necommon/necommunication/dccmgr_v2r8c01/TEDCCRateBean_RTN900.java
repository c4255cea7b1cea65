/*
 * Reads the DCC channel settings for the board ports of one NE and turns the device replies into
 * table rows in outputData. performBussinessProcess sends a board-info query and uses its reply to
 * pick the boards to query. It then builds per-port copies of four more queries, sends them in two
 * batches, and passes every operation, in a fixed order, to handleMessage. handleMessage builds
 * one row per board-info output and attaches the later replies to those rows, first by position
 * and then by comparing slot, port or speed, before sorting the rows by slot and port. The two
 * methods share inherited fields such as outputData, the operation lists and fliterOper.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCBoardData;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCRateMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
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
 * Supplies the query flow and the reply parsing. Board filtering (getOnBorad), the board-type
 * fallback (getboardtype), operation logging and the shared fields come from the superclass chain.
 */
public class TEDCCRateBean_RTN900 extends TEDCCRateBean_RTN900Super {

    /**
     * Runs the whole query and reports the outcome through outputData's error message. That
     * message carries one of three things: the return code of the last batch that produced a
     * result; code 0 with no rows when there are no boards or a slot or port of "0"; or code 2
     * when any exception is thrown.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {        
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.operationList = new ArrayList<Operation>();
            this.outputData = new Datainterface();
            this.outputData.setBussinessParams(new BussinessParams());
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            Vector<TEBoard> boardList = ne.getBoardList();
            Vector<TEBoard> phyBoardList = ne.getPhyBoardList();

            //组装查询板卡信息命令
            int retCode = -1;            
            Operation oper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_ECC_GET_BDINFO_EX");
            Operation oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_ECC_GET_CNEGOINFO");
            Operation oper3 = TECreateObjectFactory.getOperation(neid, "NSCMD_ECC_GET_OHPCHAN");
            Operation oper4 = TECreateObjectFactory.getOperation(neid, "NSCMD_OSI_GET_LDINFO");
            Operation oper5 = TECreateObjectFactory.getOperation(neid, "NSCMD_OSI_GET_MTU");
            // fliterOper is cloned before the send and emptied of outputs. After a successful
            // query it replaces oper1 in the list given to handleMessage, so the board rows come
            // from whatever outputs fliterOper holds by then, not from oper1's raw reply.
            this.fliterOper = (Operation) oper1.clone();
            this.fliterOper.clearOutput();
            this.operationList1.add(oper1);
            OperationResult result1 = TENECommMgr.getInstance().sendCommand(neid, this.operationList1, 120);
            if (null != result1) {
                retCode = result1.retCode;
            }
            if (retCode == 0) {
                String boardID = "";
                String portID = "";
                Input input2;
                Input input3;
                Input input4;
                Input input5;
                //不在物理板卡上的板卡不需要查询速率信息
                ArrayList<TEDCCBoardData> tempBoardList = getOnBorad(boardList, phyBoardList, oper1);
                int i = 0;
                int len = tempBoardList.size();
                while (i < len) {
                    // The slot and port of this board are written into the template inputs before
                    // the copies below are taken. The copies must come after these writes for each
                    // queued operation to target this board.
                    input2 = oper2.getInput();
                    input3 = oper3.getInput();
                    input4 = oper4.getInput();
                    input5 = oper5.getInput();
                    boardID = tempBoardList.get(i).getSlotid();
                    portID = tempBoardList.get(i).getPort();
                    
                    // A slot or port of "0" ends the whole request at once with code 0 and no
                    // rows, even if other boards were valid. The log is written here because this
                    // return skips the shared logging at the end.
                    if (boardID.equals("0") || portID.equals("0")) {
                        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                        if (this.isNeedOperationlog()) {
                            this.writeLog(neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
                        }
                        return this.outputData;
                    }

                    input2.setPartValue("slotid", boardID);
                    input2.setPartValue("port", portID);
                    input3.setPartValue("slotid", boardID);
                    input3.setPartValue("port", portID);
                    input4.setPartValue("slotid", boardID);
                    input4.setPartValue("port", portID);
                    input5.setPartValue("slotid", boardID);
                    input5.setPartValue("port", portID);
                    // Each board adds one CNEGOINFO to list2 and OHPCHAN, LDINFO and MTU to list3,
                    // in that order. With boards (3,1) and (5,2), list3 becomes OHP(3,1), LD(3,1),
                    // MTU(3,1), OHP(5,2), LD(5,2), MTU(5,2). handleMessage pairs the k-th
                    // operation of each type with row k, so the board rows must follow the same
                    // board order.
                    this.operationList2.add(TENEExplorerBean.cloneOperation(oper2));
                    this.operationList3.add(TENEExplorerBean.cloneOperation(oper3));
                    this.operationList3.add((Operation) oper4.clone());
                    this.operationList3.add((Operation) oper5.clone());
                    i += 1;
                }

                // An empty list2 means getOnBorad kept no boards. The result is code 0 with no
                // rows, logged here before returning.
                if (this.operationList2.isEmpty()) {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    if (this.isNeedOperationlog()) {
                        this.writeLog(neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
                    }
                    return this.outputData;
                } else {
                    // This batch's return code survives only if the third send returns null.
                    // Otherwise result3 overwrites it, so a failure in this batch alone does not
                    // stop the parsing.
                    OperationResult result2 = TENECommMgr.getInstance().sendCommand(neid, this.operationList2, 120);
                    if (null != result2) {
                        retCode = result2.retCode;
                    }                   
                    if (this.operationList3.isEmpty()) {
                        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                        if (this.isNeedOperationlog()) {
                            this.writeLog(neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
                        }
                        return this.outputData;
                    } else {
                        OperationResult result3 = TENECommMgr.getInstance().sendCommand(neid, this.operationList3, 120);
                        if (null != result3) {
                            retCode = result3.retCode;
                        }
                        if (retCode == 0) {
                            // The combined list must start with the board-info operation, because
                            // handleMessage creates its rows from it and skips every other
                            // operation type while no rows exist. The order is fliterOper, then
                            // all CNEGOINFO, then the OHPCHAN/LDINFO/MTU triples.
                            this.operationList1.clear();
                            this.operationList1.add(this.fliterOper);
                            this.operationList.addAll(this.operationList1);
                            this.operationList.addAll(this.operationList2);
                            this.operationList.addAll(this.operationList3);
                            handleMessage(neid, this.operationList, subFunc);
                            // retCode is 0 on this path, so the message reports success.
                            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                        } else {
                            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                        }
                    }
                }
            } else {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
            }
        } catch (Exception ex2) {
            // Any exception ends here with code 2 and a log entry. That includes a null NE from
            // TENEListMgr and a non-numeric slot or port met in handleMessage. Rows already added
            // to outputData stay in place.
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            TELogFactory.getNormalLogger().error("queryDCCrate fail!", ex2);
        }
        // This is the common logging point for the normal path, failed sends and exceptions; the
        // early returns above log on their own.
        if (this.isNeedOperationlog()) {
            this.writeLog(neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
        }
        return this.outputData;
    }
    
    /**
     * 构造查询DCC域列表
     * @param neid
     * @param operationList
     * @return
     */
    private Map<String, Integer> getPortDomainList(int neid, ArrayList<Operation> operationList) {
    	// Builds one key map per board-info output, taking slot and port from the reply and fixing
    	// subslotid at "255", HPID at "65535" and LPID at "255". The list goes to
    	// TEPortModelConfigurationDataMgr, and handleMessage passes the returned map to
    	// TEDCCRateMgr.getPortDomainType. With no board-info outputs, the list passed on is empty.
    	List<Map<String, String>> portList = new ArrayList<>();
    	Map<String, String> portAttrMap = null;
    	Part part = null;
    	Operation resultOperation = null;
        Output resultOutput = null;
        Part[] partArr = null;
        String slotID = null;
        String portID = null;
        int lenList = operationList.size();
        for (int i = 0; i < lenList; i++) {
            resultOperation = operationList.get(i);
            // get dcc rate
            if ("NSCMD_ECC_GET_BDINFO_EX".equals(resultOperation.getName())) {
                int outCount = resultOperation.getOutput().length;
                for (int j = 0; j < outCount; j++) {
                    resultOutput = resultOperation.getOutput(j);
                    partArr = resultOutput.getPart();
                    part = Definitions.getParam(partArr, "slotid");
                    slotID = part.getValue();
                    part = Definitions.getParam(partArr, "port");
                    portID = part.getValue();
                    portAttrMap = new HashMap<>();
                	portAttrMap.put("slotid", slotID);
                	portAttrMap.put("subslotid", String.valueOf(0xFF));
                	portAttrMap.put("port", portID);
                	portAttrMap.put("HPID", String.valueOf(0xFFFF));
                	portAttrMap.put("LPID", String.valueOf(0xFF));
                	portList.add(portAttrMap);
                }
            }
        }
    	return TEPortModelConfigurationDataMgr.getInstance().getPortDomainList(neid, portList);
    }
    
    /**
     * Turns the ordered operation list into rows in outputData. The board-info operation must come
     * first, because it creates rowparamRtn with one row per output and each other type is applied
     * only while rowparamRtn is not null. For the other four types, a separate counter maps the
     * k-th operation of that type to row k, and that operation's outputs are then searched for the
     * entry matching the row.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        Operation resultOperation = null;
        Output resultOutput = null;
        Part[] partArr = null;
        Part part = null;
        RowParams[] rowparamRtn = null;
        Param paramRtn = null;
        int portID;
        // There is one counter each for CNEGOINFO, OHPCHAN, LDINFO and MTU. Each counter rises
        // once per operation of its type even after it passes the last row, so surplus operations
        // change nothing.
        int rowNoCurrent1 = 0;
        int rowNoCurrent2 = 0;
        int rowNoCurrent3 = 0;
        int rowNoCurrent4 = 0;
        // The domain map is built once, up front, from the same operation list, and serves the
        // port naming of every row.
        Map<String, Integer> portDomainMap = getPortDomainList(neid, operationList);
        int lenList = operationList.size();
        for (int i = 0; i < lenList; i++) {
            resultOperation = operationList.get(i);
            // get dcc rate
            if ("NSCMD_ECC_GET_BDINFO_EX".equals(resultOperation.getName())) {
                int outCount = resultOperation.getOutput().length;
                // A second board-info operation would replace rowparamRtn, and the counters are
                // not reset for it.
                rowparamRtn = new RowParams[outCount];
                for (int j = 0; j < outCount; j++) {
                    resultOutput = resultOperation.getOutput(j);
                    partArr = resultOutput.getPart();
                    rowparamRtn[j] = new RowParams();
                    part = Definitions.getParam(partArr, "slotid");
                    String slotIdValue = part.getValue();
                    // A non-numeric slotid throws NumberFormatException here; the same holds for
                    // port below.
                    int slotId = Integer.parseInt(slotIdValue);
                    //slotid
                    paramRtn = new Param("slotid", slotIdValue);
                    rowparamRtn[j].addParam(paramRtn);

                    //boardname
                    int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
                    // A board type of zero or less from the configuration data counts as unknown
                    // and is looked up again with getboardtype.
                    if (boardtype <= 0) {
                        boardtype = getboardtype(neid, slotId);                        
                    }                    
                    paramRtn = new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
                    rowparamRtn[j].addParam(paramRtn);
                    
                    //port
                    part = Definitions.getParam(partArr, "port");                    
                    portID = Integer.parseInt(part.getValue());                    
                    //portname根据板卡特性获取
                    String portName = "";            
                    // Board type 914, or a board with the PORTMINUS2 attribute, names its port
                    // from portID + 2, so reply port 1 shows the name of port 3. Other boards take
                    // the name from the domain type found for this slot and port in portDomainMap.
                    if (boardtype == 914 || TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype, "TE_FUNC_COMMU_DCCEXCTRL",
                            "DCC_ATTR_CHANNEL_SUPPORT_PORTMINUS2")) {
                        portName = TEConfigurationDataMgr.getInstance().getPortName(neid,
                                slotId, boardtype, portID + 2);
                    } else {
                        int portDomainType = TEDCCRateMgr.getPortDomainType(slotId,portID, portDomainMap);
                        portName = TEDCCRateMgr.getDCCPortName(neid,
                                slotId, boardtype, portID, portDomainType);
                    }
                    paramRtn = new Param("portname", portName);
                    rowparamRtn[j].addParam(paramRtn);
                    
                    // port, portForCompare and slotidForCompare keep the raw reply strings; the
                    // parsed ints serve only for board type and naming.
                    paramRtn = new Param("port", part.getValue());
                    rowparamRtn[j].addParam(paramRtn);                    

                    paramRtn = new Param("portForCompare", part.getValue());
                    rowparamRtn[j].addParam(paramRtn);
                    
                    paramRtn = new Param("slotidForCompare", slotIdValue);
                    rowparamRtn[j].addParam(paramRtn);

                    //enableDisable
                    part = Definitions.getParam(partArr, "enableDisable");
                    paramRtn = new Param("enableDisable", part.getValue());
                    rowparamRtn[j].addParam(paramRtn);
                    
                    //dccSpeedBytes
                    part = Definitions.getParam(partArr, "dccSpeedBytes");
                    paramRtn = new Param("dccSpeedBytes", part.getValue());
                    rowparamRtn[j].addParam(paramRtn);
                    
                    //isGet
                    part = Definitions.getParam(partArr, "isGet");
                    paramRtn = new Param("isGet", part.getValue());
                    rowparamRtn[j].addParam(paramRtn);
                    
                    //commStatus
                    part = Definitions.getParam(partArr, "commStatus");
                    paramRtn = new Param("commStatus", part.getValue());
                    rowparamRtn[j].addParam(paramRtn);   
                    //根据板卡是否支持1802DCN，用于配置是否显示域用户描述
                    if (null != TEConfigurationDataMgr.getInstance().getBoardPortTypeList(neid, boardtype)
                            && TEConfigurationDataMgr.getInstance().getBoardPortTypeList(neid, boardtype).contains(1802)) {
                        paramRtn = new Param("isSupportL2DCN","1");
                    }else {                    
                        paramRtn = new Param("isSupportL2DCN","0");
                    }
                    rowparamRtn[j].addParam(paramRtn); 
                    // The later branches add params to this same RowParams object, which is the
                    // one passed to addRowParams here.
                    outputData.getBussinessParams().addRowParams(rowparamRtn[j]);
                }
            }
            //DCC带宽开关信息处理
            if ("NSCMD_ECC_GET_CNEGOINFO".equals(resultOperation.getName()) && null != rowparamRtn) {
                // The body acts only when rowIndex equals rowNoCurrent1, so each operation touches
                // at most that one row, and none once the counter is past the end.
                for (int rowIndex = 0; rowIndex < rowparamRtn.length; rowIndex++) {
                    if (rowNoCurrent1 == rowIndex) {
                         int outCount = resultOperation.getOutput().length;
                         for (int j = 0; j < outCount; j++) {
                             resultOutput = resultOperation.getOutput(j);
                             partArr = resultOutput.getPart();
                             //bandwidthSwitch
                             part = Definitions.getParam(partArr, "bandwidthSwitch");
                             //用于比对
                             Part partSlot = Definitions.getParam(partArr, "slotid");
                             // Only slotid is compared, so the first output with the row's slot
                             // wins whatever its port. With no match, the row gets no
                             // bandwidthSwitch param.
                             if (rowparamRtn[rowNoCurrent1].getParam("slotid").getValue().equals(partSlot.getValue())) {                            
                                 paramRtn = new Param("bandwidthSwitch", part.getValue());
                                 rowparamRtn[rowNoCurrent1].addParam(paramRtn);
                                 break;
                             } 
                         }                        
                    }
                }
                rowNoCurrent1++;
            }            
            //Ohp协议信息处理
            if ("NSCMD_ECC_GET_OHPCHAN".equals(resultOperation.getName()) && null != rowparamRtn) {                
                for (int rowIndex = 0; rowIndex < rowparamRtn.length; rowIndex++) {
                    if (rowNoCurrent2 == rowIndex) {
                         int outCount = resultOperation.getOutput().length;
                         for (int j = 0; j < outCount; j++) {
                             resultOutput = resultOperation.getOutput(j);
                             partArr = resultOutput.getPart();                             
                             //用于比对
                             Part partSlot = Definitions.getParam(partArr, "slotid");
                             Part partPort = Definitions.getParam(partArr, "port");
                             Part partdccSpeedBytes = Definitions.getParam(partArr, "dccSpeedBytes");
                             // Slot, port and dccSpeedBytes must all equal the row's board-info
                             // values. With no match, protocolType, isBind and domain stay absent
                             // from the row.
                             if (rowparamRtn[rowNoCurrent2].getParam("slotid").getValue().equals(partSlot.getValue())
                                     && rowparamRtn[rowNoCurrent2].getParam("port").getValue().equals(partPort.getValue()) 
                                     && rowparamRtn[rowNoCurrent2].getParam("dccSpeedBytes")
                                     .getValue().equals(partdccSpeedBytes.getValue())) {
                                 part = Definitions.getParam(partArr, "protocolType");
                                 paramRtn = new Param("protocolType", part.getValue());
                                 rowparamRtn[rowNoCurrent2].addParam(paramRtn); 

                                 //isBind
                                 part = Definitions.getParam(partArr, "isBind");
                                 // isBind and domain may be missing from a reply and are added
                                 // only when present.
                                 if (part != null) {
                                     paramRtn = new Param("isBind", part.getValue());
                                     rowparamRtn[rowNoCurrent2].addParam(paramRtn);
                                 }
                                 
                                 //domain 
                                 part = Definitions.getParam(partArr, "domain");
                                 if (part != null) {
                                     paramRtn = new Param("domain", part.getValue());
                                     rowparamRtn[rowNoCurrent2].addParam(paramRtn);
                                 }
                                 break;
                             } 
                         }                        
                    }
                }
                rowNoCurrent2++;
            }           
            //三层LD信息处理
            if("NSCMD_OSI_GET_LDINFO".equals(resultOperation.getName())&& null != rowparamRtn) {
                Param pa;
                for (int rowIndex = 0; rowIndex < rowparamRtn.length; rowIndex++) {
                    if (rowNoCurrent3 == rowIndex) {
                         int outCount = resultOperation.getOutput().length;
                         for (int j = 0; j < outCount; j++) {
                             resultOutput = resultOperation.getOutput(j);
                             partArr = resultOutput.getPart();
                             part = Definitions.getParam(partArr, "role");
                             //用于比对
                             Part partSlot = Definitions.getParam(partArr, "slotid");
                             Part partPort = Definitions.getParam(partArr, "port");
                             // Slot and port must both match; rowIndex equals rowNoCurrent3 inside
                             // this block, so either index names the same row.
                             if (rowparamRtn[rowIndex].getParam("slotid").getValue().equals(partSlot.getValue())
                                     && rowparamRtn[rowIndex].getParam("port").getValue().equals(partPort.getValue())) {
                                 pa = new Param("role", part.getValue());
                                 rowparamRtn[rowNoCurrent3].addParam(pa);                            
                                 break;
                             }                            
                         }  
                         // With no matching output, or no outputs at all, role becomes "-", so
                         // every row this branch reaches carries a role.
                         if(rowparamRtn[rowNoCurrent3].getParam("role") == null) {
                             pa = new Param("role","-");
                             rowparamRtn[rowNoCurrent3].addParam(pa);     
                         }
                    }
                }
                rowNoCurrent3++;
            }
            //mtu信息处理
            if("NSCMD_OSI_GET_MTU".equals(resultOperation.getName()) && null != rowparamRtn) {
                Param pa;
                for (int rowIndex = 0; rowIndex < rowparamRtn.length; rowIndex++) {
                    if (rowNoCurrent4 == rowIndex) {
                         int outCount = resultOperation.getOutput().length;
                         for (int j = 0; j < outCount; j++) {
                             resultOutput = resultOperation.getOutput(j);
                             partArr = resultOutput.getPart();
                             part = Definitions.getParam(partArr, "mtu");
                             //用于比对
                             Part partSlot = Definitions.getParam(partArr, "slotid");
                             Part partPort = Definitions.getParam(partArr, "port");
                             // Same slot and port match as the LD branch, writing mtu to the row
                             // that the counter selects.
                             if (rowparamRtn[rowIndex].getParam("slotid").getValue().equals(partSlot.getValue())
                                     && rowparamRtn[rowIndex].getParam("port").getValue().equals(partPort.getValue())) {
                                 pa = new Param("mtu", part.getValue());
                                 rowparamRtn[rowIndex].addParam(pa);                            
                                 break;
                             }  
                         }                               
                         // With no match, mtu becomes "-", so every row this branch reaches shows
                         // a value.
                         if(rowparamRtn[rowNoCurrent4].getParam("mtu") == null) {
                             pa = new Param("mtu","-");
                             rowparamRtn[rowNoCurrent4].addParam(pa);     
                         }
                    }
                }
                rowNoCurrent4++;
            }
        }
        int outrowcount = outputData.getBussinessParams().getRowParams().length;
        // Sorting runs only when rows exist, with slotid as the first key and port as the second.
        if (outrowcount > 0) {
            String[] sortParams = { "slotid",  "port" };
            outputData.getBussinessParams().sortRowParams(sortParams);
        }        
    }
}
