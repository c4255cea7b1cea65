/*
 * Reads E-Line service records from the NE for one requested service index and resolves the end
 * points of each service into display names. performBussinessProcess sends the service query and
 * stores each service that has logical interfaces in servicemap. It then builds a second batch
 * with getVuniVnniInfoOperationList, in which each VUNI, VNNI and PW query is read back from
 * servicemap. handleSecOperList uses the replies to that batch to name each interface. Last,
 * handleMessage turns servicemap into sorted output rows. servicemap is the shared state, so these
 * steps must run in this order.
 */
package com.huawei.nglct.nemgr.ip.ptn.mirrormgr;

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
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.LogicInf;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.TECompareElineService;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.TEElineServiceData;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * GetAvailabeService的逻辑处理
 */
public class TEGetAvailabeService extends TENEExplorerBean {
    /**
     * Maps a serviceIndex string, as returned by the NE, to its TEElineServiceData. Only services
     * whose logicInfNum is non-zero are put here.
     */
    private Map servicemap = new HashMap();

    /**
     * 如果sevice业务中没有node_vnni,走这个错误码后继续走node_VUNI的查询
     */
    public static final String NSERR_CFG_GET_NULL = "38662";

    /**
     * UNI不存在
     */
    public static final String NSERR_UNI_NOTEXIST = "44402";

    // 管中心对应的伪线类型
    private static final String CARRIER_TYPE_1 = "1";

    /**
     * With carrier type 3, the three carrier IDs of a VNNI are read as slot, sub-slot and port.
     */
    private static final String CARRIER_TYPE_3 = "3";

    /**
     * With carrier type 4, carrierID3 is taken as a QinQ link ID for the node name.
     */
    private static final String CARRIER_TYPE_4 = "4";

    private boolean isLogFlag = true;

    /**
     * Sends the command of QX mapping 0 with the requested serviceIndex. On a zero return code it
     * fills servicemap, resolves names and builds rows through handleMessage. Otherwise only the
     * error message for that return code is set.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // Only the first input row is read, and its serviceIndex selects the services to query.
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        this.outputData = new Datainterface();

        String qxName;
        Operation operation = null;
        operationList = new ArrayList();

        // Mapping 0 is the service query. Mappings 1 and 2 supply the VUNI and VNNI queries in
        // getVuniVnniInfoOperationList.
        qxName = subFunc.getQxMapping(0).getContent();
        operation = TECreateObjectFactory.getOperation(neid, qxName);
        Input input = operation.getInput();

        input.setPartValue("serviceIndex", row.getParam("serviceIndex").getValue());
        operationList.add(operation);

        int resCode = 0;

        // A null result leaves resCode at 0, so the success branch still runs.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if (null != result) {
            resCode = result.retCode;
        }
        if (resCode == 0) {
            Operation oper = (Operation) operationList.get(0);
            int count = oper.getOutputCount();
            for (int i = 0; i < count; ++i) {
                // Only the first fault of each output is checked, and outputs with a non-zero code
                // are skipped without storing a service.
                String errorCode = oper.getOutput(i).getFault(0).getCode();
                if (String.valueOf(0).equals(errorCode)) {
                    Output output = oper.getOutput(i);
                    String serviceIndex = output.getPartValue("serviceIndex");
                    String serviceID = output.getPartValue("serviceID").trim();
                    String serviceName = output.getPartValue("serviceName").trim();
                    int maxPackageLen = Integer.parseInt(output.getPartValue("maxPackageLen").trim());
                    String bpdu = output.getPartValue("bpdu");
                    int logicInfNumber = Integer.parseInt(output.getPartValue("logicInfNum"));
                    // A service with zero logical interfaces is not stored, so it produces no
                    // output row.
                    if (logicInfNumber != 0) {
                        List logicInfList = new ArrayList();
                        String[] logicInfString = new String[logicInfNumber];
                        String logicInf = output.getPartValue("logicInfData");
                        // logicInfData carries 8 hex characters per interface. For example,
                        // "0001000A00020005" splits into "0001000A" and "00020005". The array is
                        // sized by logicInfNum while the loop count comes from the string length,
                        // so the two must agree.
                        int lens = logicInf.length() / 8;
                        int index = 0;
                        for (int j = 0; j < lens; ++j) {
                            int logicInflength = 8;
                            logicInfString[j] = logicInf.substring(index, index + logicInflength);
                            index += logicInflength;
                        }

                        for (int k = 0; k < logicInfString.length; ++k) {
                            logicInfList.add(this.parseLogicInfData(logicInfString[k]));
                        }
                        TEElineServiceData serviceData = new TEElineServiceData(serviceIndex, serviceName, serviceID,
                                maxPackageLen, logicInfNumber, logicInfList);

                        serviceData.setBpdu(bpdu);
                        this.servicemap.put(serviceData.serviceIndex, serviceData);
                    }
                }
            }
            // The follow-up batch always ends with a PW query, so it is sent even when servicemap
            // is empty.
            ArrayList secOperList = this.getVuniVnniInfoOperationList(subFunc);
            if (!secOperList.isEmpty()) {
                resCode = 0;
                result = TENECommMgr.getInstance().sendCommand(neid, secOperList, TIME_OUT);
                if (null != result) {
                    resCode = result.retCode;
                }
                // These operations are appended so that handleMessage also checks their fault
                // codes.
                operationList.addAll(secOperList);
                if (resCode == 0) {
                    // Names are resolved only when the follow-up batch returns 0. Otherwise the
                    // interfaces keep the names left by parsing.
                    this.handleSecOperList(secOperList);
                }
            }
            // handleMessage treats outputs with these fault codes as success.
            ArrayList filterList = new ArrayList();
            filterList.add(Integer.valueOf(NSERR_CFG_GET_NULL));
            filterList.add(Integer.valueOf(NSERR_UNI_NOTEXIST));
            filterList.add(Integer.valueOf(38737));
            this.handleMessage(neid, operationList, subFunc, filterList);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
        }
        return outputData;
    }

    /**
     * 获取logicInf中的uni和vnni信息
     *
     * @param secOperationList
     */
    private void handleSecOperList(List secOperationList) {
        // Resolves interface names by command name. The interface is found by the serviceIndex and
        // interface ID echoed in each successful output, and its logicInfName is set in place
        // inside servicemap. Outputs whose first fault is non-zero are skipped.
        int size = secOperationList.size();
        for (int i = 0; i < size; ++i) {
            Operation tempOper = (Operation) secOperationList.get(i);
            // The EX and PLUS VUNI replies are handled the same way: the vuniID is found as a type
            // 1 interface and named from its slot, sub-slot and port.
            if ("NSCMD_SERVICE_GET_ETHVUNI_EX".equals(tempOper.getName())) {
                // 获取vuni
                int outputs = tempOper.getOutputCount();
                for (int jIndex = 0; jIndex < outputs; ++jIndex) {
                    if (tempOper.getOutput(jIndex).getFault(0).getCode().equals(String.valueOf(0))) {
                        String index = tempOper.getOutput(jIndex).getPartValue("serviceIndex");
                        String vuniid = tempOper.getOutput(jIndex).getPartValue("vuniID");
                        int slotid = Integer.parseInt(tempOper.getOutput(jIndex).getPartValue("slotid"));
                        int subslotid = Integer.parseInt(tempOper.getOutput(jIndex).getPartValue("subslotid"));
                        int portid = Integer.parseInt(tempOper.getOutput(jIndex).getPartValue("portid"));
                        // The lookup relies on the reply echoing a serviceIndex that was stored in
                        // the first step.
                        TEElineServiceData svcData = (TEElineServiceData) this.servicemap.get(index);
                        LogicInf logicInf = svcData.getLogicInfFromList(1, vuniid);
                        logicInf.logicInfName = getPortNameForPTN(slotid, subslotid, portid);
                    }
                }
            } else if ("NSCMD_SERVICE_GET_ETHVUNIPLUS".equals(tempOper.getName())) {
                // 获取vuni
                int outputs = tempOper.getOutputCount();
                for (int j = 0; j < outputs; ++j) {
                    if (tempOper.getOutput(j).getFault(0).getCode().equals(String.valueOf(0))) {
                        String index = tempOper.getOutput(j).getPartValue("serviceIndex");
                        String vuniid = tempOper.getOutput(j).getPartValue("vuniID");
                        int slotid = Integer.parseInt(tempOper.getOutput(j).getPartValue("slotid"));
                        int subslotid = Integer.parseInt(tempOper.getOutput(j).getPartValue("subslotid"));
                        int portid = Integer.parseInt(tempOper.getOutput(j).getPartValue("portid"));
                        TEElineServiceData svcData = (TEElineServiceData) this.servicemap.get(index);
                        LogicInf logicInf = svcData.getLogicInfFromList(1, vuniid);
                        logicInf.logicInfName = getPortNameForPTN(slotid, subslotid, portid);
                    }
                }
    } else if ("NSCMD_SERVICE_GET_EVNNI_EX".equals(tempOper.getName())) {
                // 获取vnni
                int outputs = tempOper.getOutputCount();
                for (int j = 0; j < outputs; ++j) {
                    if (tempOper.getOutput(j).getFault(0).getCode().equals(String.valueOf(0))) {
                        String index = tempOper.getOutput(j).getPartValue("serviceIndex");
                        String vnniid = tempOper.getOutput(j).getPartValue("vnniID");
                        String carrierType = tempOper.getOutput(j).getPartValue("carrierType");
                        String carrier1 = tempOper.getOutput(j).getPartValue("carrierID1");
                        String carrier2 = tempOper.getOutput(j).getPartValue("carrierID2");
                        String carrier3 = tempOper.getOutput(j).getPartValue("carrierID3");
                        TEElineServiceData svcData = (TEElineServiceData) this.servicemap.get(index);
                        LogicInf logicInf = svcData.getLogicInfFromList(2, vnniid);
                        // For carrier type 1, carrierID3 is a PW index. The name comes from the PW
                        // query in this same batch, and the index is also kept as the bearer index
                        // that fills the "bearerindex" column.
                        if (CARRIER_TYPE_1.equals(carrierType)) {
                            logicInf.logicInfName = this.getPWName(carrier3, secOperationList);
                            svcData.setBearerIndex(carrier3);
                        } else if (CARRIER_TYPE_3.equals(carrierType)) {
                            logicInf.logicInfName = this.getPortNameForPTN(Integer.parseInt(carrier1),
                                    Integer.parseInt(carrier2), Integer.parseInt(carrier3));
                        } else if (CARRIER_TYPE_4.equals(carrierType)) {
                            logicInf.logicInfName = this.getVnniQinqLinkName(carrier3);
                        }
                    }
                }
            }
        }
    }

    /**
     * 组装出参
     *
     * @param neid
     * @param operationList
     * @param subfunc
     * @param filterErrorCodeList
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // Rebuilds outputData from servicemap, one row per service. It then scans every output of
        // every operation in order for the first non-zero fault code not in the filter list.
        boolean isSuccess = true;
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());

        ArrayList<Map.Entry<String, TEElineServiceData>> services = new ArrayList<Map.Entry<String, TEElineServiceData>>(
                this.servicemap.entrySet());
        // Rows come out in the order set by TECompareElineService, not in map order.
        Collections.sort(services, new TECompareElineService());
        int len = services.size();
        for (int i = 0; i < len; ++i) {
            TEElineServiceData serviceData = ((Map.Entry<String, TEElineServiceData>) services.get(i)).getValue();
            RowParams rParams = new RowParams();
            Param param = null;
            param = new Param("serviceName", serviceData.serviceName);
            rParams.addParam(param);
            param = new Param("servicetagrole", serviceData.servicetagrole);
            rParams.addParam(param);
            param = new Param("serviceIndex", serviceData.serviceIndex);
            rParams.addParam(param);
            param = new Param("serviceID", serviceData.serviceID);
            rParams.addParam(param);
            param = new Param("maxPackageLen", String.valueOf(serviceData.maxPackageLength));
            rParams.addParam(param);
            LogicInf logicInf0 = serviceData.getLogicInfByIndex(0);
            LogicInf logicInf1 = serviceData.getLogicInfByIndex(1);
            // When the first interface is a VNNI (type 2) and the second a VUNI (type 1), they are
            // swapped so the VUNI is the source. For example, [VNNI "PW-5", VUNI "3-X-1"] gives
            // sourceNode "3-X-1" and sinkNode "PW-5". Any other case keeps list order, and a
            // missing interface leaves out its column.
            if (null != logicInf0 && null != logicInf1 && logicInf0.logicInfType == 2 && logicInf1.logicInfType == 1) {
                param = new Param("sourceNode", logicInf1.logicInfName);
                rParams.addParam(param);
                param = new Param("sinkNode", logicInf0.logicInfName);
                rParams.addParam(param);
            } else {
                if (null != logicInf0) {
                    param = new Param("sourceNode", logicInf0.logicInfName);
                    rParams.addParam(param);
                }
                if (null != logicInf1) {
                    param = new Param("sinkNode", logicInf1.logicInfName);
                    rParams.addParam(param);
                }
            }

            param = new Param("bpdu", serviceData.bpdu);
            rParams.addParam(param);

            param = new Param("bearerindex", serviceData.bearerindex);
            rParams.addParam(param);

            this.outputData.getBussinessParams().addRowParams(rParams);
        }
        // When an unfiltered non-zero code is found, both loops stop and that code selects the
        // error message. If every code is 0 or filtered, message 0 is used.
        int errCodeInfo = 0;
        Operation oper = null;
        int size = operationList.size();
        for (int i = 0; i < size; ++i) {
            oper = (Operation) operationList.get(i);
            int rowLen = oper.getOutputCount();
            for (int j = 0; j < rowLen; ++j) {
                Output output = oper.getOutput(j);
                errCodeInfo = Integer.parseInt(output.getFault(0).getCode());
                if (errCodeInfo != 0) {
                    if (filterErrorCodeList.contains(Integer.valueOf(errCodeInfo))) {
                        continue;
                    }
                    isSuccess = false;
                    break;
                }
            }
            if (!isSuccess) {
                break;
            }
        }
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(isSuccess ? 0 : errCodeInfo));
    }

    /**
     * 解析logicinf字段 组成logicInf对象
     *
     * @param logicInfStr
     * @return LogicInf对象
     */
    public LogicInf parseLogicInfData(String logicInfStr) {
        // Splits one 8-character entry into two 4-character hex fields: interface type, then
        // interface ID. For example, "0002000A" gives type 2 and ID "10".
        String[] logic = new String[2];
        int lens = logicInfStr.length() / 4;
        int index = 0;
        for (int j = 0; j < lens; ++j) {
            int logicInflength = 4;
            logic[j] = logicInfStr.substring(index, index + logicInflength);
            index += logicInflength;
        }
        int logicType = Integer.parseInt(logic[0], 16);
        int logicID = Integer.parseInt(logic[1], 16);
        LogicInf logicInf = new LogicInf(logicType, String.valueOf(logicID));
        return logicInf;
    }

    /**
     * 获取Vuni和Vnni的命令
     *
     * @param func
     * @return operList 返回OperationList对象
     */
    public ArrayList getVuniVnniInfoOperationList(SubFunc func) {
        // For each stored interface, type 1 gets two queries with the same inputs, one from
        // mapping 1 and one with ETHVUNIPLUS. Type 2 gets one mapping 2 query keyed by vnniID, and
        // other types get none. One PW query is always appended last.
        ArrayList operList = new ArrayList();
        Operation operation = null;
        Input input = null;
        String qxName1 = func.getQxMapping(1).getContent();
        String qxName2 = func.getQxMapping(2).getContent();
        // These command names must match the names that handleSecOperList and getPWName compare
        // against.
        String qxName3 = "NSCMD_SERVICE_GET_ETHVUNIPLUS";
        
        String qxName4 = "NSCMD_PTN_MPLS_PW_GET_PW";

        Iterator iter = this.servicemap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry element = (Map.Entry) iter.next();
            TEElineServiceData serviceData = (TEElineServiceData) element.getValue();
            // 查询vuni存在的话，则该业务具有UNI
            List logicInfList = serviceData.logicInfList;
            int size = logicInfList.size();
            for (int j = 0; j < size; ++j) {
                LogicInf logic = (LogicInf) logicInfList.get(j);
                if (logic.logicInfType == 1) {
                    operation = TECreateObjectFactory.getOperation(neid, qxName1);
                    input = operation.getInput();
                    input.setPartValue("ethType", String.valueOf(1));
                    input.setPartValue("serviceIndex", serviceData.serviceIndex);
                    input.setPartValue("vuniID", logic.logicInfID);
                    operList.add(operation.clone());

                    operation = TECreateObjectFactory.getOperation(neid, qxName3);
                    input = operation.getInput();
                    input.setPartValue("ethType", String.valueOf(1));
                    input.setPartValue("serviceIndex", serviceData.serviceIndex);
                    input.setPartValue("vuniID", logic.logicInfID);
                    operList.add(operation.clone());
                    
                } else if (logic.logicInfType == 2) {
                    operation = TECreateObjectFactory.getOperation(neid, qxName2);
                    input = operation.getInput();
                    input.setPartValue("ethType", String.valueOf(1));
                    input.setPartValue("serviceIndex", serviceData.serviceIndex);
                    input.setPartValue("vnniID", logic.logicInfID);
                    operList.add(operation.clone());
                }
            }

        }
        // 获取pw
        operation = TECreateObjectFactory.getOperation(neid, qxName4);
        // getPWName later searches this query's outputs for the pwIndex it needs.
        operation.getInput().setPartValue("pwIndex", String.valueOf(0));
        operList.add(operation.clone());
        return operList;
    }

    /**
     * 组装portName
     *
     * @param slotid
     *            槽位ID
     * @param subslotid
     *            子槽位ID，255表示无子板
     * @param portid
     *            端口ID
     * @return 端口名称
     */
    public String getPortNameForPTN(int slotid, int subslotid, int portid) {
        // Looks up the board in the given slot. A subslotid of 255 takes the board type, and any
        // other value takes the type of the matching sub-board. The loop does not stop at a match,
        // so if several boards report the same slot, the last one wins.
        String portName = "";
        int boardType = 0;
        int subBoardType = 0;

        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = neObj.getClonedBoardList();

        int len = boardList.size();
        for (int i = 0; i < len; ++i) {
            TEBoard board = (TEBoard) boardList.get(i);
            int boardSlot = board.getSlotID();

            if (boardSlot == slotid) {
                if (subslotid != 255) {
                    List subBoardList = board.getSubBoardList();
                    int size = subBoardList.size();
                    for (int k = 0; k < size; ++k) {
                        TESubBoard subBoard = (TESubBoard) subBoardList.get(k);
                        int subBoardId = subBoard.getSubSlotID();
                        if (subBoardId == subslotid) {
                            subBoardType = subBoard.getSubBoardType();
                            break;
                        }
                    }
                } else {
                    boardType = board.getBoardType();
                }
                continue;
            }
        }

        // Without a sub-board type, the name is "slot-boardTypeName-port". For example, slot 3
        // with a board type name X and port name P gives "3-X-P". With a sub-board type, the
        // configuration manager's port name is used as returned. A subslotid other than 255 with
        // no matching sub-board also takes the first form, with board type 0.
        if (subBoardType == 0) {
            portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardType, portid);
            portName = slotid + "-" + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType) + "-"
                    + portName;
        } else {
            portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, subBoardType, portid);
        }

        return portName;
    }

    /**
     * 录入VN节点时，当QinQLinkID存在时，节点名为“QinQ Link ID-ID值”
     *
     * @param qinqLinkID
     *            qinqlinkID
     * @return String
     */
    public String getVnniQinqLinkName(String qinqLinkID) {
        // For example, "7" becomes "QinQ Link ID-7".
        return "QinQ Link ID-" + qinqLinkID;
    }

    /**
     * 获取pw伪线名称
     * @param pwindex
     * @param secOperationList
     * @return
     */
    private String getPWName(String pwindex, List secOperationList)
    {
      // Returns "PW-" plus the pwID of the first successful PW output whose pwIndex equals the
      // given one. With no match the result is "PW-/".
      Operation oper = null;
      String pwID = "/";
      String temppwindex = "";
      int size = secOperationList.size();
      for (int i = 0; i < size; ++i)
      {
        oper = (Operation)secOperationList.get(i);
        if ("NSCMD_PTN_MPLS_PW_GET_PW".equals(oper.getName()))
        {
          int outputs = oper.getOutputCount();
          for (int j = 0; j < outputs; ++j)
          {
            if (String.valueOf(0).equals(oper.getOutput(j).getFault(0).getCode()))
            {
              temppwindex = oper.getOutput(j).getPartValue("pwIndex");
              if (pwindex.equals(temppwindex)) 
              {

                pwID = oper.getOutput(j).getPartValue("pwID");

                return "PW-" + pwID;
              }
            }
          }
        }
      }
      return "PW-" + pwID;
    }
}
