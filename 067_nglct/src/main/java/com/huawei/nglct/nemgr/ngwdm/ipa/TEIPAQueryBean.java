/*
 * Queries IPA settings from one network element in three rounds of commands and turns the replies
 * into table rows. sendMessage sends only the first template command from the inherited
 * operationList. It uses each of that command's outputs to fill and clone the remaining templates,
 * sends those, and then sends one shutdown-flag query per distinct ipaID. It rebuilds
 * operationList in that order for handleMessage. handleMessage drops commands for IPAs reported as
 * being added, merges multi-output replies into single outputs, converts them through
 * TEDataConverter, and fills in board, shelf, port and NE names per row.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * operationList, outputData and the neid field read by the private helpers are not declared here,
 * so they come from TENEExplorerBean; the helpers use that field, not the neid parameters of
 * sendMessage and handleMessage.
 */
public class TEIPAQueryBean extends TENEExplorerBean {
    /**
     * Timeout passed to every sendCommand call in sendMessage; its unit is whatever TENECommMgr
     * uses.
     */
    private static final int TIME_OUT = 10;
    /**
     * Only used as one of the fault codes returned by getFilterErrorCodeList.
     */
    private static final int PAIR_MON_NOT_EXIST = 41106;
    /**
     * Fault code that makes handleStatusError drop a command together with every other command and
     * first-step output of the same ipaID.
     */
    private static final int NSERR_APR_INADDING = 39389;
    /**
     * Like PAIR_MON_NOT_EXIST, this and the next code are only added to the filter list.
     */
    private static final int NSERR_IPA_NO_ALARMBOARD = 39188;
    private static final int NSERR_EXTEND_IPA_NOT_SUPPORTED = 37898;

    // 泵浦上下网同步命令
    private static final String NSCMD_APR_GET_ROPPARA = "NSCMD_APR_GET_ROPPARA";

    //增强性IPA中的上下网
    private static final String NSCMD_APR_GET_SHELFSHUTDOWN_FLAG = "NSCMD_APR_GET_SHELFSHUTDOWN_FLAG";

    // send NSCMD_APR_GET_MONPARA
    @Override
    public int sendMessage(int neid){
        // Holds only the first round's code; failures of the second and third rounds are written
        // into each command's fault code instead, so a caller can get 0 while later rows carry
        // errors.
        int retCode = 0;

        // The first list holds just the lead command; the second collects per-output clones of the
        // other templates and is the list indexed by ipaIDMap.
        ArrayList firstOperationList = new ArrayList();
        ArrayList secendOperationList = new ArrayList();

        // first step, only send GET_MONPARA
        firstOperationList.add(operationList.get(0));

        Operation operation = null;
        Operation tmpoperation = null;
        Operation tmpoperationClone = null;
        String cmdName = "";

        // Round one sends the lead command alone, because its outputs decide which of the other
        // commands are sent and with which input.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                firstOperationList, TIME_OUT);
        if (null == result){
            // Returned before operationList is touched, so the list still holds the unsent
            // templates.
            return 1090646019;
        }
        retCode = result.retCode;

        // Keys are positions in secendOperationList, so each entry must be recorded right after
        // its add; handRamALMTH later uses the key as a list index.
        HashMap ipaIDMap =  new HashMap(); // 第二步命令的下标 -> 第一步获取到的IPA id
        // Used as a set: the value is always empty, so an ipaID reported by several outputs yields
        // only one shutdown-flag command.
        HashMap<String, String> ipaMap = new HashMap();
        // 取Ipa id,用于后续处理Ipa上下网的命令
        for(int i=0; i< firstOperationList.size(); i++){
            // IDs are gathered even when round one failed, but they are used only on the success
            // path below.
            Operation currentOperation = (Operation)((Operation)firstOperationList.get(i)).clone();
            Output[] parameters = currentOperation.getOutput();
            for(Output parameter : parameters){
                if(parameter.getPart("ipaID") != null && parameter.getPart("ipaID").getValue() != null){
                    ipaMap.put(parameter.getPart("ipaID").getValue(), "");
                }
            }
        }

        if (0 == result.retCode){
            // second step, send other commands
            operation = (Operation)firstOperationList.get(0);
            // if the first command returns 38662, only its result is kept
            if (Integer.parseInt(operation.getOutput(0).getFault(0).getCode()) == 38662){
                // Only output 0 is checked for 38662; when it matches, every other template is
                // dropped and handleMessage sees just the lead command; 38662 is also in the
                // filter list.
                operationList.clear();
                operationList.addAll(firstOperationList);
            }else {
                int size = operationList.size();

                // Each template from index 1 is cloned once per lead output; e.g. two templates
                // and three outputs with faults 0, 0 and 5 give at most four clones, as the third
                // output is skipped for both.
                for(int i = 1; i < size; i++){
                    tmpoperation = (Operation)operationList.get(i);
                    cmdName = tmpoperation.getName();
                    int count = operation.getOutputCount();

                    for(int j = 0; j < count; j++){
                        // A fresh clone per output keeps inputs and replies apart, since the
                        // template object itself is reused for every output.
                        tmpoperationClone = (Operation)tmpoperation.clone();

                        // will not send commands whose GET_MONPARA result is not 0
                        if(!operation.getOutput(j).getFault(0).getCode().equals("0")){
                            // Outputs whose fault is not "0" carry no usable data, so no command
                            // is built from them.
                            continue;
                        }

                        if(cmdName.equalsIgnoreCase("NSCMD_CFG_GET_RAMAN_ALM_TH")){
                            // A ramonSlotid of 0 is treated as no Raman board, so no threshold
                            // query is built.
                            if(Integer.parseInt(operation.getOutput(j).getPart("ramonSlotid").getValue()) != 0){

                                //只对942型且不支持该属性的单板下发拉曼告警阈值获取命令
                                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                                        Integer.parseInt(operation.getOutput(j).getPart("ramonSlotid").getValue()));
                                // The threshold query is only built for board type 942 when the
                                // special-attribute table says the board lacks the alarm-threshold
                                // attribute.
                                if(boardType == 942
                                && !TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_APSD", "OTN_ATTR_SUPPORT_RMAN_ALMTH")){
                                    // Unlike the other commands, this one takes the Raman slot as
                                    // input rather than output part 0, which is why the ipaID is
                                    // kept aside in ipaIDMap.
                                    tmpoperationClone.getInput().getPart(0).setValue(operation.getOutput(j).getPart("ramonSlotid").getValue());
                                    secendOperationList.add(tmpoperationClone);
                                    // 第一步获取到的IPA id,用于后续设置到第二步获取的命令中
                                    ipaIDMap.put(new Integer(secendOperationList.size() - 1), Integer.valueOf(operation.getOutput(j).getPart(0).getValue()));
                                }
                            }
                        }else if(cmdName.equalsIgnoreCase("NSCMD_APR_GET_RXLOSTH")){
                            // Needs both a Raman slot and an alarm slot; either being 0 skips the
                            // query.
                            if(Integer.parseInt(operation.getOutput(j).getPart("ramonSlotid").getValue()) != 0 && Integer.parseInt(operation.getOutput(j).getPart("alarmSlotid").getValue()) != 0){

                            	// Input part 0 of the clone takes output part 0 of the lead reply.
                            	tmpoperationClone.getInput().getPart(0).setValue(operation.getOutput(j).getPart(0).getValue());
                            	secendOperationList.add(tmpoperationClone);
                            }
                        }else if(cmdName.equalsIgnoreCase("NSCMD_APR_GET_RAMAN_ALMFLAG")){
                        	// Only built when a Raman slot is present.
                        	if(Integer.parseInt(operation.getOutput(j).getPart("ramonSlotid").getValue()) != 0){
                        		tmpoperationClone.getInput().getPart(0).setValue(operation.getOutput(j).getPart(0).getValue());
                        		secendOperationList.add(tmpoperationClone);
                        	}
                        }else{
                        	// Any other template is sent for every successful output, with output
                        	// part 0 as its first input.
                        	tmpoperationClone.getInput().getPart(0).setValue(operation.getOutput(j).getPart(0).getValue());
                            secendOperationList.add(tmpoperationClone);
                        }
                    }
                }
                // With nothing to send in round two, the list holds only the lead command, and the
                // shutdown-flag round is skipped as well.
                if(0 == secendOperationList.size()){
                    operationList.clear();
                    operationList.addAll(firstOperationList);
                    return retCode;
                }
                // execute secondStepoperations
                result = TENECommMgr.getInstance().sendCommand(neid, secendOperationList, TIME_OUT);
                //预处理，给第二步的拉曼告警阈值命令加上ipaID，并处理恢复告警板信息
                handRamALMTH(secendOperationList, ipaIDMap);
                // Both helpers run after the send, so they edit replies; the ipaID part that
                // handRamALMTH appends to inputs is never sent to the element.
                handleResBoard(secendOperationList);

                // A failure of the whole batch overwrites the fault code of output 0 of every
                // round-two command with the batch code.
                if(0 != result.retCode){
                    for(int i = 0, size1 = secendOperationList.size(); i < size1; i++){
                        ((Operation)secendOperationList.get(i)).getOutput(0).getFault(0).setCode(result.retCode + "");
                    }
                }

                // Final order is lead command, round-two clones, then shutdown-flag commands;
                // handleStatusError relies on the lead command staying at index 0.
                operationList.clear();
                operationList.addAll(firstOperationList);
                operationList.addAll(secendOperationList);

                //处理上下网
                List<Operation> extendedOperationList = new ArrayList<>();
                // Round three builds one command per distinct ipaID from the lead reply.
                handleExtendedIPA(extendedOperationList, ipaMap);
                if(extendedOperationList.size() > 0){
                    // Sent as its own batch, so its failure does not change the round-two results
                    // already stored.
                    result = TENECommMgr.getInstance().sendCommand(neid, extendedOperationList, TIME_OUT);
                    //上下网命令下发失败时，需要给每条命令设置错误码
                    if(0 != result.retCode){
                        for(int i = 0, size1 = extendedOperationList.size(); i < size1; i++){
                            extendedOperationList.get(i).getOutput(0).getFault(0).setCode(result.retCode + "");
                        }
                    }
                    // Appended even after a failure, so each ipaID still gets a row carrying the
                    // batch error code.
                    operationList.addAll(extendedOperationList);
                }
            }

        }
        return retCode;
    }

    /**
     * Builds one NSCMD_APR_GET_SHELFSHUTDOWN_FLAG command per key of the given map, in HashMap
     * iteration order, so the order of the commands is not defined.
     */
    private void handleExtendedIPA(List<Operation> extendedOperationList, HashMap<String, String> ipaIDMap) {
        if(null == ipaIDMap || ipaIDMap.isEmpty()){
            return;
        }

        Iterator itr = ipaIDMap.entrySet().iterator();
        Map.Entry entry = null;
        Part part = null;
        while(itr.hasNext()){
            //生成上下网命令
            entry = (Map.Entry) itr.next();
            String ipaID = (String)entry.getKey();
            // The factory builds the template for the neid field; a clone of it is added once its
            // ipaID input is set.
            Operation currentOperation = TECreateObjectFactory.getOperation(neid, NSCMD_APR_GET_SHELFSHUTDOWN_FLAG);
            currentOperation.getInput().getPart("ipaID").setValue(ipaID);
            extendedOperationList.add((Operation) currentOperation.clone());
        }
    }

    /**
     * Turns the replies from sendMessage into outputData rows and then resolves slot, port and NE
     * numbers into display names.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList){
        // Ipa state error, will remove the command's output from operationList ; also update monPara output
        handleStatusError(operationList);

        // handleStatusError can empty the list entirely, in which case an empty result is built
        // with the error message for code 0.
        if(null == operationList || 0 == operationList.size()){
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    0));
        } else {
            // Both merges run before conversion, so each merged command becomes one output and the
            // converter sees one row per output.
            handleAuxDectectBoard(operationList);
            // 合并泵浦上下网命令的输出
            handleAuxRamanBoard(operationList);
            outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                    filterErrorCodeList);
        }

        RowParams rowparams = null;
        int slotid, boardtype, port;
        slotid = boardtype = port = 0;
        // Rows are edited in place in outputData, which handleMessage has just set.
        int size = outputData.getBussinessParams().getRowParamsCount();
        for(int i=0; i<size; i++){
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // Rows without params are skipped; the params below are read without null checks, so
            // every other row must carry alarmSlotid, ctlSlotid, alarmPort, ctlPort, ramonNeid and
            // the name params.
            if(0 == rowparams.getParamCount()){
                continue;
            }

            slotid = Integer.parseInt(rowparams.getParam("alarmSlotid").getValue());
            // Slot 0 leaves the alarm board name params as the converter set them.
            if(0 != slotid){
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                        neid, slotid);
                String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                if(!subrackname.equals("")){
                    // The shelf name param is only added when the slot resolves to a non-empty
                    // subrack name.
                    rowparams.addParam(new Param("alarmShelfName", subrackname));
                }
                rowparams.getParam("alarmBoardName").setValue(
                        TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));

                port = Integer.parseInt(rowparams.getParam("alarmPort").getValue());
                rowparams.getParam("alarmPortName").setValue(
                        TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, port));
            }

            // The control board is resolved the same way as the alarm board, with its own param
            // names.
            slotid = Integer.parseInt(rowparams.getParam("ctlSlotid").getValue());
            if(0 != slotid){
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                        neid, slotid);
                String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                if(!subrackname.equals("")){
                    rowparams.addParam(new Param("ctlShelfName", subrackname));
                }
                rowparams.getParam("ctlBoardName").setValue(
                        TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
                port = Integer.parseInt(rowparams.getParam("ctlPort").getValue());
                rowparams.getParam("ctlPortName").setValue(
                        TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, port));
            }
            int ramonNeid = Integer.parseInt(rowparams.getParam("ramonNeid").getValue());
            // Both 0 and -1 are treated as no Raman monitoring NE and take the else branch.
            if(0 != ramonNeid && -1 != ramonNeid){
                // The NE name comes from the queried neid, while the board type and board name
                // below are looked up with ramonNeid.
                rowparams.getParam("ramonNeName").setValue(TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
                slotid = Integer.parseInt(rowparams.getParam("ramonSlotid").getValue());
                String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                if(!subrackname.equals("")){
                    rowparams.addParam(new Param("ramonShelfName", subrackname));
                }
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(ramonNeid, slotid);
                rowparams.getParam("ramonBoardName").setValue(
                        TEConfigurationDataMgr.getInstance().getBoardTypeName(ramonNeid, boardtype));

                if(null != rowparams.getParam("ramanLosTH")){
                    String ramanLosTH = rowparams.getParam("ramanLosTH").getValue();
                    try{
                        // The raw value is narrowed to 16 bits and shown in tenths; e.g. "65411"
                        // becomes short -125 and is shown as "-12.5".
                        short intRamanLosTH = new Integer(ramanLosTH).shortValue();
                        rowparams.getParam("ramanLosTH").setValue((intRamanLosTH / 10.0F) + "");
                    }
                    catch(NumberFormatException e){
                        // A value that does not parse as an int is shown as "-".
                        rowparams.getParam("ramanLosTH").setValue("-");
                    }
                }
                if(null != rowparams.getParam("ramanAlarmTH")){
                    String ramanAlarmTH = rowparams.getParam("ramanAlarmTH").getValue();
                    try{
                        // Both of these raw values are shown as "-60.0" instead of being scaled.
                        if(ramanAlarmTH.equals("2147483647") ||
                                ramanAlarmTH.equals("2147483648")){
                            rowparams.getParam("ramanAlarmTH").setValue("-60.0");
                        }else{
                            // BigInteger keeps the low 32 bits, so "4294967196" becomes int -100
                            // and is shown as "-10.0".
                            int intRamanAlarmTH = new BigInteger(ramanAlarmTH).intValue();
                            rowparams.getParam("ramanAlarmTH").setValue((intRamanAlarmTH / 10.0F) + "");
                        }   
                    }catch(NumberFormatException e){
                        rowparams.getParam("ramanAlarmTH").setValue("-");
                    }
                }
            } else {
                // Without a Raman NE the slot is forced to "0" and every present Raman column is
                // shown as "-".
                rowparams.getParam("ramonSlotid").setValue("0");
                if(null != rowparams.getParam("ramanLosTH")){
                    rowparams.getParam("ramanLosTH").setValue("-");
                }
                if(null != rowparams.getParam("ramanAlarmTH")){
                    rowparams.getParam("ramanAlarmTH").setValue("-");
                }
                if(null != rowparams.getParam("ramanAlarmEnable")){
                    rowparams.getParam("ramanAlarmEnable").setValue("-");
                }
            }
        }
    }
    //拉曼告警表中对应泵浦板的上下网信息处理
    private void handleAuxRamanBoard(ArrayList operationList) {
        Operation oper = null;
        Output temp = null;
        Output newOutput = null;
        Part part = null;
        // Each NSCMD_APR_GET_ROPPARA command has all its outputs folded into one new output, so
        // the converter gives one row per such command.
        for(int i = 0, size = operationList.size(); i < size; i++){
            oper = (Operation) operationList.get(i);
            if(oper.getName().equalsIgnoreCase(NSCMD_APR_GET_ROPPARA)){
                // The merged output takes the ipaID and fault of output 0, so the row's status
                // follows the first output only.
                newOutput = new Output();
                part = new Part();
                part.setName("ipaID");
                part.setValue(oper.getOutput(0).getPart("ipaID").getValue());
                newOutput.addFault(oper.getOutput(0).getFault(0));
                newOutput.addPart(part);

                for(int j = 0, size1 = oper.getOutputCount(); j < size1; j++){
                    temp = (Output)oper.getOutput(j);
                    // Outputs that failed or report slot 0 add nothing to the merged row.
                    if(!temp.getFault(0).getCode().equals(String.valueOf(0))){
                        continue;
                    }else{
                        int boardType = Integer.parseInt(temp.getPart("boardType").getValue());
                        int slotid = Integer.parseInt(temp.getPart("slotid").getValue());
                        String boardName = "";
                        if(slotid != 0){
                            boardName = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardName();
                        } else {
                            continue;
                        }
                        
                        //泵浦板的处理
                        if(boardType == 0){
                            part = new Part();
                            part.setName("pumpNeName");
                            part.setValue(TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
                            newOutput.addPart(part);

                            part = new Part();
                            part.setName("pumpSlotid");
                            part.setValue(slotid+"");
                            newOutput.addPart(part);   
                            
                            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                            if(!subrackname.equals("")){
                                part = new Part();
                                part.setName("pumpShelfName");
                                part.setValue(subrackname);
                                newOutput.addPart(part);
                            }
                        
                            part = new Part();
                            part.setName("pumpBoardName");
                            part.setValue(boardName);
                            newOutput.addPart(part);   
                            
                        //拉曼板的处理
                        } else {
                            part = new Part();
                            part.setName("auxNeName");
                            part.setValue(TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
                            newOutput.addPart(part);

                            part = new Part();
                            part.setName("auxRamanSlotid");
                            part.setValue(slotid+"");
                            newOutput.addPart(part);                        
                            
                            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                            if(!subrackname.equals("")){
                                part = new Part();
                                part.setName("auxShelfName");
                                part.setValue(subrackname);
                                newOutput.addPart(part);
                            }

                            part = new Part();
                            part.setName("auxRamanBoardName");
                            part.setValue(boardName);
                            newOutput.addPart(part);
                            
                        }
                    }
                }

                // All original outputs are replaced by the single merged one.
                oper.clearOutput();
                oper.addOutput(newOutput);
            }
        }
    }

    /**
     * Removes every command and lead-command output that belongs to an IPA whose query failed with
     * NSERR_APR_INADDING, and removes the lead command if it is left with no outputs.
     */
    private void handleStatusError(ArrayList operationList)
    {
        if(null == operationList || operationList.isEmpty()){
            return;
        }

        Operation operation = null;
        ArrayList fillterIPAList = new ArrayList();
        ArrayList fillterRamanList = new ArrayList();
        String ipaIDStr = "";

        // Walks backwards so removals do not shift unvisited entries, and stops before index 0 so
        // the lead command survives this pass.
        for(int i = operationList.size() - 1; i > 0; i--){
            operation = (Operation)operationList.get(i);

            // NSCMD_APR_GET_STEP commands are never used to mark an IPA, whatever their fault.
            if(operation.getName().equalsIgnoreCase("NSCMD_APR_GET_STEP")){
                continue;
            }

            if(operation.getOutput(0).getFault(0).getCode().equals("0")){
                continue;
            }

            // The ipaID is read from the command's input, so every command reaching here needs an
            // ipaID input part.
            if(operation.getOutput(0).getFault(0).getCode().equals(NSERR_APR_INADDING + "")){
                fillterIPAList.add(operation.getInput().getPart("ipaID").getValue());
                operationList.remove(i);
            }
        }

        // Second pass drops the other commands of each marked ipaID; NSCMD_CFG_GET_RAMAN_ALM_TH
        // commands are set aside instead and stay in operationList.
        for(int i = operationList.size() - 1; i > 0; i--){
            operation = (Operation)operationList.get(i);
            if(operation.getName().equalsIgnoreCase("NSCMD_CFG_GET_RAMAN_ALM_TH")){
                fillterRamanList.add(operation);
            } else {
                ipaIDStr = operation.getInput().getPart("ipaID").getValue();
                if(fillterIPAList.contains(ipaIDStr)){
                    operationList.remove(i);
                }
            }
        }

        // Index 0 is assumed to be the lead command, whose outputs are one per IPA.
        operation = (Operation)operationList.get(0);
        int ramanSlotid = 0;
        // Backwards again, so removeOutput does not skip the next output.
        for(int i = operation.getOutputCount() - 1; i >= 0; i--){
            if(fillterIPAList.contains(operation.getOutput(i).getPart("ipaID").getValue())){
                ramanSlotid = Integer.parseInt(operation.getOutput(i).getPart("ipaID").getValue());
                if(0 != ramanSlotid){
                    for(int j = fillterRamanList.size() - 1; j >= 0; j--){
                        if(((Operation)fillterRamanList.get(j)).getInput().getPart(0).equals(operation.getOutput(i).getPart("ramonSlotid"))){
                            fillterRamanList.remove(j);
                        }
                    }
                }
                // Every lead output of a marked ipaID is removed, whatever its Raman slot.
                operation.removeOutput(i);
            }
        }

        // If every IPA was marked, the lead command itself is removed, which can leave
        // operationList empty for handleMessage.
        if(operation.getOutputCount() == 0){
            operationList.remove(0);
        }
    }

    /**
     * 由于可能包含多个检测到的告警板，所以需要把其它告警板添加到第一个输出的auxDectectBoard字段后面，添加的格式为",告警板"
     * @param operationList 待处理的命令列表
     */
    private void handleAuxDectectBoard(ArrayList operationList) {
        Operation tmpOper = null;
        Output firstOutput = null;
        Part part = null;
        StringBuffer auxDectectBoard = null;
        int slotid = 0;
        int port = 0;

        for (int i = 0, size = operationList.size(); i < size; i++) {
            auxDectectBoard = new StringBuffer();
            // Every board string starts with a single space before the first board.
            auxDectectBoard.append(" ");
            tmpOper = (Operation) operationList.get(i);
            if(tmpOper.getName().equals("NSCMD_APR_GET_MONPARA")
               || tmpOper.getName().equals("NSCMD_IPA_GET_MONPARA")){

                // The auxDectectBoard part is added to output 0 even when that output failed, but
                // then it is left without a value.
                firstOutput = tmpOper.getOutput(0);
                part = new Part();
                part.setName("auxDectectBoard");
                firstOutput.addPart(part);
                // Only a successful output 0 triggers merging; on failure the extra outputs stay
                // in place.
                if (firstOutput.getFault(0).getCode().equals(String.valueOf(0))) {
                    slotid = Integer.parseInt(firstOutput.getPartValue("slotid"));
                    port = Integer.parseInt(firstOutput.getPartValue("port"));
                    auxDectectBoard.append(getBoardStr(slotid, port));
                    int index = 1;
                    // Removing at index 1 shifts the next output into that place, so the loop ends
                    // when only output 0 is left; e.g. three outputs A, B, C give " A,B,C".
                    while (index < tmpOper.getOutputCount()) {
                        slotid = Integer.parseInt(tmpOper.getOutput(index).getPartValue("slotid"));
                        port = Integer.parseInt(tmpOper.getOutput(index).getPartValue("port"));
                        auxDectectBoard.append(",").append(getBoardStr(slotid, port));
                        
                        //每次移除第2个OUTPUT，最终只保留第1个OUTPUT
                        tmpOper.removeOutput(index);
                    }
                    // The joined string is stored on the part already attached to output 0.
                    part.setValue(auxDectectBoard.toString());
                }
            }
        }
    }

    /**
     * Builds "subrack-slot-boardName-portName" for the neid field, dropping the subrack and its
     * dash when the subrack name is empty.
     */
    private String getBoardStr(int slotid, int port) {
        StringBuffer boardStr = new StringBuffer();
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        String portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, port);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if(!subrackname.equals("")){
            boardStr.append(subrackname).append("-");
        }
        boardStr.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-");
        boardStr.append(boardname).append("-");
        boardStr.append(portname);
        return boardStr.toString();
    }

    /**
     * Returns a new list on every call holding six fault codes, among them 38662, the code that
     * makes sendMessage stop after round one.
     */
    @Override
    public ArrayList getFilterErrorCodeList(){
        ArrayList filterErrorCodeList = new ArrayList();

        filterErrorCodeList.add(new Integer(38662));

        filterErrorCodeList.add(new Integer(PAIR_MON_NOT_EXIST));

        filterErrorCodeList.add(new Integer(NSERR_IPA_NO_ALARMBOARD));

        filterErrorCodeList.add(new Integer(NSERR_EXTEND_IPA_NOT_SUPPORTED));

        filterErrorCodeList.add(new Integer(39393));

        filterErrorCodeList.add(new Integer(38750));

        return filterErrorCodeList;
    }

    /**
     * 预处理，给第二步的拉曼告警阈值命令的输入加上ipaID；命令失败时将告警阈值置为"E"
     * @param allOpertionList 第二步操作的命令列表
     * @param ipaIDMap 第二步命令下标对应的第一步操作中IpaID的信息
     */
    private void handRamALMTH(ArrayList allOpertionList, HashMap ipaIDMap){
        if(null == ipaIDMap || ipaIDMap.isEmpty()){
            return;
        }
        Iterator itr = ipaIDMap.entrySet().iterator();
        Map.Entry entry = null;
        Part part = null;
        while(itr.hasNext()){
            entry = (Map.Entry) itr.next();
            int key = (Integer)entry.getKey();
            String ipaIDValue = ((Integer)entry.getValue()).toString();
            // ipaIDMap only gets entries for NSCMD_CFG_GET_RAMAN_ALM_TH clones, and its keys index
            // the round-two list, so the list must not be reordered before this runs.
            Operation tmpOper = (Operation) allOpertionList.get(key);
            if(null == tmpOper){
                continue;
            }
            if (tmpOper.getName().equals("NSCMD_CFG_GET_RAMAN_ALM_TH")) {
                if (tmpOper.getOutputCount() > 0) {
                    // A failed threshold query shows "E" in place of the threshold; handleMessage
                    // then finds "E" does not parse as a number and shows "-".
                    if (Integer.parseInt(tmpOper.getOutput()[0].getFault(0).getCode()) != 0) {
                        tmpOper.getOutput()[0].getPart("ramanAlarmTH").setValue("E");
                    }
                }
            }
            // The appended ipaID lets code that reads an ipaID input part, such as
            // handleStatusError, match these commands to their IPA.
            part = new Part();
            part.setName("ipaID");
            part.setType("int");
            part.setValue(ipaIDValue);
            tmpOper.getInput().addPart(part);
        }        
    }
    /**
     * 预处理，给第二步命令的输出加上恢复告警板信息
     */
    private void handleResBoard(ArrayList<Operation> allOpertionList){
        // The NE name is looked up once for the neid field and reused for every restore-board
        // label.
        String neName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
        Part part = null;
        Output output = null;
        String subrackID = null;
        Integer slotid = null;
        Integer port = null;
        for(Operation tmpOper : allOpertionList){
            if (tmpOper.getName().equals("NSCMD_APR_GET_DETECT_STATE")) {
                if (tmpOper.getOutputCount() > 0) {
                    output = tmpOper.getOutput()[0];
                    // A failed NSCMD_APR_GET_DETECT_STATE reply shows "-" as the restore board
                    // status.
                    if (Integer.parseInt(tmpOper.getOutput()[0].getFault(0).getCode()) != 0) {
                        tmpOper.getOutput()[0].getPart("restoreBdStatus").setValue("-");
                    }
                }
            }
            if (tmpOper.getName().equals("NSCMD_APR_GET_RESTART_MONPARA_EX")) {
                if (tmpOper.getOutputCount() > 0) {
                    output = tmpOper.getOutput()[0];
                    subrackID = output.getPartValue("subrackId");
                    // The three params added below are filled whether or not this reply failed;
                    // slotId and portId must parse as integers.
                    slotid = Integer.valueOf(output.getPartValue("slotId"));
                    port = Integer.valueOf(output.getPartValue("portId"));
                    //放入一列  neName-boardName-port
                    part = new Part();
                    part.setName("restoreBd");
                    part.setType("string");
                    part.setValue(neName + "-" + TEBoardUtil.getShelfBoardName(neid, slotid) + "-"
                            + TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, port));
                    output.addPart(part);
                    
                    part = new Part();
                    part.setName("resBdShowName");
                    part.setType("string");
                    part.setValue(TEBoardUtil.getShelfBoardName(neid, slotid) + "-"
                            + TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, port));
                    output.addPart(part);

                    part = new Part();
                    part.setName("resBdParams");
                    part.setType("string");
                    // resBdParams keeps the raw numbers, e.g. subrack "1", slot 3 and port 2 give
                    // "1-3-2", while the other two params carry display names.
                    part.setValue(subrackID + "-" + slotid + "-" + port);
                    output.addPart(part);
                }
            }
        }        
    }
}
