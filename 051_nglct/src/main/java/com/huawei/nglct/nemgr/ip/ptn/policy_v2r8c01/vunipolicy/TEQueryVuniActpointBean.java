/*
 * Looks up where VUNI policies are applied on a network element and fills in readable service and
 * UNI details. The first send runs the operations from getOperation; only the first operation's
 * outputs are used. Outputs whose direction does not match the requested policy type are removed.
 * Each remaining successful output queues four follow-up queries keyed by its service index. A
 * second send answers those, and the replies rewrite actpoint1 with a service ID and actpoint2
 * with a slot-board-port[VLAN list] string. handleMessage then converts operationList, with the
 * filter codes below, into the page data.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_v2r8c01.vunipolicy;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 
 * TEQueryVuniActpointBean 功能描述:查询VUNI策略的作用点
 */
public class TEQueryVuniActpointBean extends TENEExplorerBean {
    // 0:IP_NEWORK_APPLY_DEFAULT_TYPE;1：IP_NEWORK_APPLY_INGRESS_TYPE(对应INGRESS=1)；
    // 2：IP_NEWORK_APPLY_EGRESS_TYPE(对应EGRESS=2)
    private static int INGRESS = 1;
    
    private static int EGRESS = 2;
    
    /**
     * Used as the timeout for both sendCommand calls in performBussinessProcess.
     */
    private static final int TIME_OUT = 10;
    
    /**
     * Compared with getCmdid() to tell the VUNI reply apart from the ELAN, ELINE and EAGGR
     * service-ID replies in the second round.
     */
    private static final int UNI_INFO = 0x8489;
    
    /**
     * Turns slot, subslot and port numbers from VUNI replies into board, subboard and port names.
     */
    private TEConfigurationDataMgr configurationDataMgr = TEConfigurationDataMgr.getInstance();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid; // NE ID
        this.subfunc = subFunc; // 子功能信息
        this.inputData = inputData; // 输入数据
        StringBuffer uniInfo = null;
        this.outputData = new Datainterface(); // 最终要返回给页面的数据
        // Only element 0 of this list is read later, so the action-point query must be the first
        // operation.
        this.operationList = this.getOperation(neid, subFunc, inputData, memeryData);
        // Only the first input row is read; typeMatch parses this as an int, where 2 keeps ingress
        // outputs and 3 keeps egress outputs, and any other value removes every successful output.
        String policyType = inputData.getBussinessParams().getRowParams()[0].getParam("policyType").getValue();
        
        int resCode = 0;
        // A null result leaves resCode at 0, so processing continues as if the send succeeded.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if (null != result) {
            resCode = result.retCode;
        }
        // Gets four operations per kept output, always in the order ELAN, ELINE, EAGGR, VUNI.
        ArrayList queryServIDOPList = new ArrayList();
        if (resCode == 0) {
            {
                Operation oper = (Operation) operationList.get(0);
                int count = oper.getOutputCount();
                // 移除操作
                for (int i = count -1; i >=0; i--) {
                    // Outputs whose first fault code is not "0" are neither filtered by direction
                    // nor given follow-up queries; they stay in the operation as they are.
                    Output output = oper.getOutput(i);
                    // 取查询结果中的故障信息
                    if (output.getFault()[0].getCode().equals("0")) {
                        // 取actpoint4方向信息
                        String dir = output.getPartValue("actpoint4");
                        // ingress/egress匹配不上的 直接给移除了
                        if(!typeMatch(policyType,dir))
                        {
                            oper.removeOutput(i);
                            continue;
                        }
                        // 取actpoint1服务索引
                        String indexID = output.getPartValue("actpoint1");
                        // 2. 根据服务索引取服务ID(按照类型分为ELAN、ELINE、EAGGR三种)
                        // 根据indexID取ELAN
                        Operation elanInfoOp = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ELANINFO");
                        Input elanInfoInput = elanInfoOp.getInput();
                        elanInfoInput.setPartValue("indexID", indexID);
                        queryServIDOPList.add(elanInfoOp.clone());
                        
                        // 根据indexID取ELINE
                        Operation elineInfoOp = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_SERVICE_GET_ELINEINFO");
                        Input elineInfoInput = elineInfoOp.getInput();
                        elineInfoInput.setPartValue("serviceIndex", indexID);
                        queryServIDOPList.add(elineInfoOp.clone());
                        
                        // 根据indexID取EAGGR
                        Operation eAgressInfoOp = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_SERVICE_GET_EAGGRINFO");
                        Input eAgressInfoInput = eAgressInfoOp.getInput();
                        eAgressInfoInput.setPartValue("serviceIndex", indexID);
                        queryServIDOPList.add(eAgressInfoOp.clone());
                        
                        // 获取uni信息
                        Operation vuniInfoOp = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_SERVICE_GET_ETHVUNI");
                        Input vuniInfoOpInput = vuniInfoOp.getInput();
                        // servType is fixed to "0". vuniId is taken from actpoint2 so that the
                        // reply can later be matched to its output by both index and VUNI ID.
                        vuniInfoOpInput.setPartValue("servType", "0");
                        vuniInfoOpInput.setPartValue("servIndex", indexID);
                        vuniInfoOpInput.setPartValue("vuniId", output.getPartValue("actpoint2"));
                        queryServIDOPList.add(vuniInfoOp.clone());
                    }
                }
                // 赋值
                if(queryServIDOPList.size()>0)
                {
                    resCode = 0;
                    // All follow-up queries for all outputs go out in a single send; as in the
                    // first send, a null result counts as success.
                    result = TENECommMgr.getInstance().sendCommand(neid, queryServIDOPList, TIME_OUT);
                    if (null != result) {
                        resCode = result.retCode;
                    }
                    if (resCode == 0) {
                        {
                            Operation operIndex = (Operation) operationList.get(0);
                            int indexCount = operIndex.getOutputCount();
                            // Each surviving output scans the whole reply list, so with n outputs
                            // the inner loop visits 4n operations per output.
                            for (int opIndex = 0; opIndex < indexCount; opIndex++) {
                                Output indexOuput = operIndex.getOutput(opIndex);
                                // 取查询结果中的故障信息
                                if (indexOuput.getFault()[0].getCode().equals("0")) {
                                    // 取actpoint1服务索引
                                    String servIndexStr = indexOuput.getPartValue("actpoint1");
                                     String VUNIID = indexOuput.getPartValue("actpoint2");
                                    // 2.拼接ELAN/ELINE/EAGGR查询结果
                                    Operation idOp = null;
                                    for (Iterator iter = queryServIDOPList.iterator(); iter.hasNext();) {
                                        idOp = (Operation) iter.next();
                                        Output output = idOp.getOutput(0);
                                        // Any reply carrying fault 38737 is skipped whatever its
                                        // query type, so it neither fills in a value nor adds a
                                        // fault.
                                        if (output.getFault(0).getCode().equals("38737")) {
                                            continue;
                                        }
                                        Input input = idOp.getInput();
                                        if(UNI_INFO ==  idOp.getCmdid())
                                        {
                                            if (!output.getFault(0).getCode().equals("0")) {
                                                continue;
                                            }
                                            // slotid, subslotid, port and tagNum are parsed with
                                            // parseInt, so a missing or non-numeric part throws
                                            // out of this method.
                                            int slotid = Integer.parseInt(output.getPartValue("slotid"));
                                            int boardType = configurationDataMgr.getBoardType(neid, slotid);
                                            String boardName = configurationDataMgr.getBoardTypeName(neid,
                                                    boardType);
                                            int subslotid =  Integer.parseInt(output.getPartValue("subslotid"));
                                            String subboardName = "";
                                            String portName = "";
                                            uniInfo = new StringBuffer();
                                            int port = Integer.parseInt(output.getPartValue("port"));
                                            // Any subslot other than 255 adds the subslot and
                                            // subboard name, and the port name is looked up by
                                            // subboard type. For 255 the port is looked up by
                                            // board type; for example, slot 3, board B, port name
                                            // P1 gives "3-B-P1[".
                                            if(255 != subslotid)
                                            {
                                                
                                                int subboardType = configurationDataMgr.getSubboardType(neid, slotid, subslotid);
                                                subboardName = configurationDataMgr.getBoardTypeName(neid,
                                                        subboardType);
                                                portName = configurationDataMgr.getPortNameForPTN(neid, slotid, 
                                                        subboardType, port);
                                                uniInfo.append(slotid).append("-").append(boardName).append("-").append(subslotid).append("-").append(
                                                        subboardName).append("-").append(portName).append("[");
                                            }
                                            else
                                            {
                                                portName = configurationDataMgr.getPortNameForPTN(neid, slotid, 
                                                        boardType, port);
                                                uniInfo.append(slotid).append("-").append(boardName).append("-").append(portName).append("[");
                                            }
                                            // tagIds is read as consecutive 8-hex-digit fields,
                                            // tagNum of them. For example, tagNum 2 and tagIds
                                            // "0000000A00000014" append "10,20", and the final
                                            // text is "[10,20]"; with tagNum 0 the text is "[]".
                                            String vlanArray = output.getPartValue("tagIds");
                                            int vlanNumber = Integer.parseInt(output.getPartValue("tagNum"));
                                            if (0 < vlanNumber) {
                                                uniInfo.append(Integer.parseInt(vlanArray.substring(0, 8), 16));
                                            }
                                            for (int i = 1; i < vlanNumber; i++) {
                                                uniInfo.append(",").append(Integer.parseInt(
                                                        vlanArray.substring(i * 8, (i + 1) * 8), 16));
                                            }
                                            uniInfo.append("]");
                                            // Requiring both servIndex and vuniId to match ties
                                            // the VUNI reply to this output; if several replies
                                            // match, the last one in the list wins.
                                            if (input.getPart("servIndex").getValue().equals(servIndexStr)
                                                    && input.getPart("vuniId").getValue().equals(VUNIID)
                                                    && output.getFault(0).getCode().equals("0")) {
                                                indexOuput.setPartValue("actpoint2", uniInfo.toString());
                                            }
                                        }
                                        else
                                        {
                                            // The ELINE and EAGGR queries carry serviceIndex and
                                            // the ELAN query carries indexID, so whichever is
                                            // present is compared.
                                            String inIndex = null != input.getPart("serviceIndex") ? input.getPart(
                                                    "serviceIndex").getValue() : input.getPart("indexID").getValue();
                                            if (inIndex.equals(servIndexStr)) {
                                                if (output.getFault(0).getCode().equals("0")) {
                                                    String servID = output.getPartValue("serviceID");
                                                    // servIndexStr was read before this loop, so
                                                    // replacing actpoint1 with the service ID does not
                                                    // affect matching of the later replies for the same
                                                    // output.
                                                    indexOuput.setPartValue("actpoint1", servID);
                                                }
                                                // 非0时 上报故障
                                                else {
                                                    // A nonzero fault from a matching service-ID query
                                                    // is inserted at position 0 of this output's faults.
                                                    indexOuput.addFault(0, output.getFault(0));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // 参数转换，并上报故障码
            handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
        } else {
            // Only a failure of the first send sets an error message; the outputs are not
            // converted.
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode)); // 设置TEErrorMessage
        }
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
        
    }
    
    /** {@inheritDoc} */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // 将以下故障码过滤掉，不返回页面
        ArrayList errorList = new ArrayList();
        
        errorList.add(42366);
        errorList.add(42079);
        errorList.add(42322);
        
        return errorList;
    }
    
    /**
     * Returns true only for pType 2 with direction 1 (INGRESS) or pType 3 with direction 2
     * (EGRESS). For example, ("2","1") gives true and ("2","2") gives false; a non-numeric
     * direction throws NumberFormatException.
     */
    private boolean typeMatch(String policyType, String direction) {
        boolean ret = false;
        int pType = Integer.parseInt(policyType);
        int dir = Integer.parseInt(direction);
        if (pType == 2 && dir==INGRESS) {
            ret = true;
        } else if (pType == 3 && dir==EGRESS) {
            ret = true;
        }
        return ret;
    }
}
