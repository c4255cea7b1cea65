/*
 * Builds the auto-test table for Ethernet services on one NE. Each error-free row's logicInfData
 * is decoded into logical interfaces, and one batch of VUNI, VNNI, test-report and frame-length
 * queries is sent. A second batch of PW queries names the PW-carried NNIs. The replies are merged
 * into a ServiceResult per service index. Each row then gets source and sink columns, status, test
 * type, progress and frame size, and any row that cannot be tested is removed. The methods use the
 * bean's neid and outputData fields, and a test report also updates the shared TEAutoTestCache.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.autotest;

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
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.LogicInf;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询自动测试信息Bean
 *
 */
public class TEQueryAutoTestParamBean extends TENEExplorerBean {
    /**
     * NSCMD_SERVICE_GET_ETHVUNI_EX
     */
    private static final String NSCMD_SERVICE_GET_ETHVUNI = "NSCMD_SERVICE_GET_ETHVUNI_EX";

    /**
     * NSCMD_SERVICE_GET_ETHVUNIPLUS
     */
    private static final String NSCMD_SERVICE_GET_ETHVUNIPLUS = "NSCMD_SERVICE_GET_ETHVUNIPLUS";

    /**
     * NSCMD_SERVICE_GET_EVNNI_EX
     */
    private static final String NSCMD_SERVICE_GET_EVNNI_EX = "NSCMD_SERVICE_GET_EVNNI_EX";

    /**查询PW命令
    */
    private static final String NSCMD_PTN_MPLS_PW_GET_PW = "NSCMD_PTN_MPLS_PW_GET_PW";

    /**下发命令，获取自动测试进度
     */
    private static final String NSCMD_ETH_SRV_GET_AUTOTEST_REPORT = "NSCMD_ETH_SRV_GET_AUTOTEST_REPORT";

    /**
     * 查询AC域发送某长度端口帧命令
     */
    private static final String NSCMD_ETH_SRV_GET_ETHTEST_FRAMELEN = "NSCMD_ETH_SRV_GET_ETHTEST_FRAMELEN";

    /**查询网元模式
     */
    private static final String NSCMD_SDN_GET_NEMODE = "NSCMD_SDN_GET_NEMODE";
    
    /**
     * isSupportQinQ compares the queried nemode output part with this value; only a match counts
     * as QinQ support.
     */
    private static final String NEMODE_AP = "2";
    /**
     * 逻辑端口数据长度
     */
    private static final int LOGICINF_LENGTH = 8;

    /**
     * 自动测试没有启动
     */
    private static final int TEST_STATUS_DISABLE = 0;
    /**
     * UNI或NNI数量
     */
    private static final int UNINNI_NUMBER = 2;
    /**
     * The rows are converted first because the query step reads its service indexes and logic data
     * from outputData. If the query step returns null, appendUNIAndTest2Output removes every
     * error-free row.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {

        // 把查询返回数据转换为表格数据
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        
        // 查询源宿EVC的UNI、NNI以及测试状态参数
        Map<String, ServiceResult> service2UniMap = this.queryServiceUNIAndTestInfo(neid, outputData);

        // 添加源宿EVC的UNI到outputdata
        appendUNIAndTest2Output(outputData, service2UniMap);
    }

    /**
     * 根据执行EVC列表中源宿UNI、NNI以及测试状态和进度参数[queryServiceUNIAndTestInfo]
     *
     * @param neid
     * @param outputData
     * @return
     */
    public Map<String, ServiceResult> queryServiceUNIAndTestInfo(int neid, Datainterface outputData) {
        // Stays null when outputData is null, when no query could be built, or when the batch send
        // fails.
        Map<String, ServiceResult> service2UniMap = null;

        if (outputData != null) {
            BussinessParams bussiness = outputData.getBussinessParams();
            List<Operation> operList = this.getVuniAndTestInfoOperationList(bussiness);
            if (!operList.isEmpty()) {
                // The results are read back from the same Operation objects afterwards, so
                // operList is passed on unchanged.
                OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
                // retCode 0 only means the batch went through; each operation's own fault code is
                // still checked when it is parsed.
                if (result != null && result.retCode == 0) {
                    service2UniMap = this.handleUNIAndTestOperList(operList);
                }
            }
        }

        return service2UniMap;
    }

    /**
     * 解析vuni查询结果，把vuni逻辑对象加入对应业务
     *
     * @param oper
     * @param serviceMap
     */
    private void handleUNIOperation(Operation oper, Map<String, ServiceResult> serviceMap) {
        // 进行NE对接时，操作成功
        if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
            // slotid, subslotid and portid are parsed as decimal integers, so a missing or
            // non-numeric part throws NumberFormatException.
            String index = oper.getOutput(0).getPartValue("serviceIndex");
            String vuniid = oper.getOutput(0).getPartValue("vuniID");
            int slotid = Integer.parseInt(oper.getOutput(0).getPartValue("slotid"));
            int subslotid = Integer.parseInt(oper.getOutput(0).getPartValue("subslotid"));
            int portid = Integer.parseInt(oper.getOutput(0).getPartValue("portid"));

            // Type 1 is the UNI code, the same one parseLogicInfoData decodes and
            // isSupportAutoTest checks.
            LogicInf logicInf = new LogicInf(1, vuniid);
            logicInf.logicInfName = getBoardPortName(slotid, subslotid, portid);
            // Entries are appended in operation order, and appendUNIAndTest2Output takes the first
            // two as source and sink. If both the VUNI and VUNIPLUS queries for one ID succeed,
            // that ID is added twice.
            if (serviceMap.containsKey(index)) {
                serviceMap.get(index).getList().add(logicInf);
            } else {
                List<LogicInf> logic = new ArrayList<LogicInf>();
                logic.add(logicInf);
                ServiceResult result = new ServiceResult();
                result.setList(logic);
                serviceMap.put(index, result);
            }
        }
    }
    
    /**
     * 解析vnni查询结果，把vnni逻辑对象加入对应业务
     *
     * @param oper
     * @param serviceMap
     * @param pwidMap
     */
    private void handleNNIOperation(Operation oper, Map<String, ServiceResult> serviceMap, Map<String, String> pwidMap) {
        // 进行NE对接时，操作成功
        if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
            // carrierID1 to carrierID3 mean different things per carrier type: slot, subslot and
            // port for type 3, and only carrierID3 as the PW index or link ID for types 1 and 4.
            String index        = oper.getOutput(0).getPartValue("serviceIndex");
            String vnniid       = oper.getOutput(0).getPartValue("vnniID");
            String carrierType  = oper.getOutput(0).getPartValue("carrierType");
            String carrier1     = oper.getOutput(0).getPartValue("carrierID1");
            String carrier2     = oper.getOutput(0).getPartValue("carrierID2");
            String carrier3     = oper.getOutput(0).getPartValue("carrierID3");
            
            // 只对PW、端口承载或支持q-in-q时查询自动测试匹配逻辑对象
            if (!("1".equals(carrierType) || "3".equals(carrierType) || isSupportQinQ())) { 
                // Because of short-circuiting, isSupportQinQ, which sends its own NE command, runs
                // only for carrier types other than 1 and 3.
                return;   
            }
            
            // Type 2 marks an NNI for isSupportAutoTest and the swap in appendUNIAndTest2Output.
            LogicInf logicInf = new LogicInf(2, vnniid);
            if ("1".equals(carrierType)){
                // pwidMap is keyed by the PW index that queryPWInfo took from carrierID3. If no
                // name came back, e.g. carrierID3 "5", the name becomes "PW-5".
                String pwName = pwidMap.get(carrier3);
                logicInf.logicInfName = pwName == null ? "PW-" + carrier3 : pwName;
            } 
            else if ("3".equals(carrierType)){
                logicInf.logicInfName = getBoardPortName(Integer.parseInt(carrier1), Integer.parseInt(carrier2), Integer.parseInt(carrier3));
            }
            else if ("4".equals(carrierType)) {
                // A carrier type other than 1, 3 or 4 that passes through QinQ support is still
                // added, but gets no name here.
                logicInf.logicInfName = "QinQ Link ID-" + carrier3;
            }
          
            // Same grouping by service index as for UNIs, so UNI and NNI entries of one service
            // share one list.
            if (serviceMap.containsKey(index)) {
                serviceMap.get(index).getList().add(logicInf);
            } 
            else {
                List<LogicInf> logic = new ArrayList<LogicInf>();
                logic.add(logicInf);
                ServiceResult result = new ServiceResult();
                result.setList(logic);
                serviceMap.put(index, result);
            }
        }
    }

    /**
     * Maps each PW query's input pwIndex to "PW-" plus the returned PW ID. Every output with fault
     * code 0 writes the same key, so the last one wins. If neither field name is present, the name
     * becomes "PW-null".
     */
    private void handlePWOperation(List<Operation> secOperList, Map<String, String> pwidMap) {
        // 解析查询PW信息命令
        String temppwindex;
        String pwID;
        for (int i = 0, size = secOperList.size(); i < size; i++) {
            Operation oper = secOperList.get(i);
            if (NSCMD_PTN_MPLS_PW_GET_PW.equals(oper.getName())) {
                int outputs = oper.getOutputCount();
                for (int j = 0; j < outputs; j++) {
                    if (String.valueOf(0).equals(oper.getOutput(j).getFault(0).getCode())) {
                        // The key comes from the input, not the output, so it matches the
                        // carrierID3 that handleNNIOperation looks up.
                        temppwindex = oper.getInput().getPartValue("pwIndex");
                        pwID = oper.getOutput(j).getPartValue("pwID");
                        // 兼容不同的字段名
                        if (pwID == null) {
                            pwID = oper.getOutput(j).getPartValue("pwId");
                        }
                        pwID = "PW-" + pwID;
                        pwidMap.put(temppwindex, pwID);

                    }
                }
            }
        }
    }
    /**
     * 查询NNI上的PW信息
     * @param secOperList
     * @return
     */
    private Map<String, String> queryPWInfo(List<Operation> secOperList) {
        // This second round trip runs only for successful VNNI replies with carrier type 1, one PW
        // query per reply.
        Map<String, String> pwidMap = new HashMap<String, String>();
        List<Operation> queryPWList = new ArrayList<Operation>();
        for (int i = 0, size = secOperList.size(); i < size; i++) {
            Operation oper = secOperList.get(i);
            if (!NSCMD_SERVICE_GET_EVNNI_EX.equals(oper.getName())) {
                continue;
            }
            if (!oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                continue;
            }
            String carrierType = oper.getOutput(0).getPartValue("carrierType");
            String carrier3    = oper.getOutput(0).getPartValue("carrierID3");
            if ("1".equals(carrierType)){
                Operation operation = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_MPLS_PW_GET_PW);
                Input input = operation.getInput();
                input.setPartValue("pwIndex", carrier3);
                queryPWList.add((Operation) operation.clone());
            }          
        }
        // If nothing was queued or the send fails, the map stays empty and every PW NNI falls back
        // to the "PW-" plus index name.
        if (!queryPWList.isEmpty()) {
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, queryPWList, TIME_OUT);
            if (result != null && result.retCode == 0) {
                this.handlePWOperation(queryPWList, pwidMap);
            }
        }
        
        return pwidMap;
    }

    /**
     * 解析自动测试查询的返回结果
     *
     * @param secOperList
     * @return
     */
    private Map<String, ServiceResult> handleUNIAndTestOperList(List<Operation> secOperList) {
        // Keyed by service index as a string, the same value each query's input was given.
        Map<String, ServiceResult> service2uni = new HashMap<String, ServiceResult>();
        //查询业务下所有的PW信息
        Map<String, String> pwidMap = queryPWInfo(secOperList);
        for (int i = 0, size = secOperList.size(); i < size; i++) {
            Operation oper = secOperList.get(i);
            if (NSCMD_SERVICE_GET_ETHVUNI.equals(oper.getName()) || NSCMD_SERVICE_GET_ETHVUNIPLUS.equals(oper.getName())) {
                this.handleUNIOperation(oper, service2uni);
            } 
            else if (NSCMD_SERVICE_GET_EVNNI_EX.equals(oper.getName())) {
                this.handleNNIOperation(oper, service2uni, pwidMap);
            }
            else if (NSCMD_ETH_SRV_GET_AUTOTEST_REPORT.equals(oper.getName())) {
                // The per-row operation order puts the report after that row's UNI and NNI
                // queries, so any UNI or NNI entry already exists when the report is handled.
                TEAutoTestData testdata = TEAutoTestUtils.parseAutoTestOperation(oper);
                // 测试在进行中
                if (testdata.getProcess() >= 0 && testdata.getProcess() < 100) {
                    TEAutoTestCache.getInstance().addServiceCahce(neid, testdata.getServiceIndex(), testdata);
                }
                // 测试已经完成
                else if (testdata.getProcess() == 100) {
                    TEAutoTestCache.getInstance().delServiceCahce(neid, testdata.getServiceIndex());
                }
                // With no successful UNI or NNI reply there is no entry, the progress is dropped,
                // and the row is later removed anyway.
                ServiceResult result = service2uni.get(testdata.getServiceIndex());
                // 该业务可能没有查询到UNI、NNI信息
                if (result != null) {
                    result.setProcess(testdata.getProcess());
                }
            } 
            else if (NSCMD_ETH_SRV_GET_ETHTEST_FRAMELEN.equals(oper.getName())) {
                // 进行NE对接时，操作成功
                if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                    String serviceIndex = oper.getOutput(0).getPartValue("serviceIndex");
                    ServiceResult result = service2uni.get(serviceIndex);
                    if (result != null) {
                        // The frame size is kept as the raw string. If this query is never sent or
                        // fails, the default "" remains.
                        result.setFrameSize(oper.getOutput(0).getPartValue("framesize"));
                    }
                }
            }
        }

        return service2uni;
    }

    /**
     * 根据配置自动测试业务列表，获取源宿逻辑对象列表，查询UNI、NNI以及测试状态和进度中[getVuniAndTestInfoOperationList]
     *
     * @param bussiness
     * @return
     */
    // CHECKSTYLE:OFF
    public List<Operation> getVuniAndTestInfoOperationList(BussinessParams bussiness) {
        // For each row, the list is filled with that row's UNI and NNI queries first, then the
        // test report, then the frame length. handleUNIAndTestOperList relies on this order.
        List<Operation> operList = new ArrayList<Operation>();
        // Rows are walked from last to first. Order across services does not matter because the
        // results are merged by service index.
        for (int i = bussiness.getRowParamsCount() - 1; i >= 0; i--) {
            RowParams row = bussiness.getRowParams(i);
            if (row.getRowErrorsCount() > 0) {
                continue;
            }

            String serviceIndex = row.getParam("serviceIndex").getValue();

            // 获取源宿UNI的逻辑对象ID和类型，获取需要查询的UNI
            List<LogicInf> logicInfList = this.parseLogicInfoData(row.getParam("logicInfData").getValue());
            for (int j = 0 , size = logicInfList.size(); j < size; j++) {
                LogicInf logic = logicInfList.get(j);
                // For a UNI, both the _EX and PLUS VUNI queries are queued. Either one is skipped
                // if the factory returns null for this NE.
                if (logic.logicInfType == 1) {
                    Operation operation = TECreateObjectFactory.getOperation(neid, NSCMD_SERVICE_GET_ETHVUNI);
                    if (operation != null) {
                        Input input = operation.getInput();
                        input.setPartValue("ethType", "1");
                        input.setPartValue("serviceIndex", serviceIndex);
                        input.setPartValue("vuniID", logic.logicInfID);
                        operList.add((Operation) operation.clone());
                    }
                    operation = TECreateObjectFactory.getOperation(neid, NSCMD_SERVICE_GET_ETHVUNIPLUS);
                    if (operation != null) {
                        Input input = operation.getInput();
                        input.setPartValue("ethType", "1");
                        input.setPartValue("serviceIndex", serviceIndex);
                        input.setPartValue("vuniID", logic.logicInfID);
                        operList.add((Operation) operation.clone());
                    }
                } 
                else if (logic.logicInfType == 2) { 
                    // NNI类型的逻辑对象，查询所需信息
                    Operation operation = TECreateObjectFactory.getOperation(neid, NSCMD_SERVICE_GET_EVNNI_EX);
                    if (null != operation) {
                        Input input = operation.getInput();
                        input.setPartValue("ethType", "1");
                        input.setPartValue("serviceIndex", serviceIndex);
                        input.setPartValue("vnniID", logic.logicInfID);
                        operList.add((Operation) operation.clone());
                    }
                }
            }

            // 有逻辑端口时查询测试进度以及帧长
            if (!logicInfList.isEmpty()) {
                Operation operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETH_SRV_GET_AUTOTEST_REPORT);
                operation.getInput().setPartValue("serviceIndex", serviceIndex);
                operList.add((Operation) operation.clone());
                
                // The frame-length query is sent only to NEs that have the special-frame-size
                // attribute.
                if ( TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_ETH_AUTOTEST", "AUTOTEST_ATTR_SPECIAL_FRAMESIZE")) {
                    operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETH_SRV_GET_ETHTEST_FRAMELEN);
                    operation.getInput().setPartValue("serviceIndex", serviceIndex);
                    operList.add((Operation) operation.clone());
                }
            }
        }
        return operList;
    }

    /**
     * Splits the string into 8-character hex records: the first 4 digits are the type and the last
     * 4 the ID, which is returned as a decimal string. For example, "00020010" gives type 2, ID
     * "16". Trailing characters short of a full record are ignored, null gives an empty list, and
     * a non-hex record throws NumberFormatException.
     */
    public List<LogicInf> parseLogicInfoData(String logicInfData) {
        List<LogicInf> logicList = new ArrayList<LogicInf>();
        if (logicInfData != null) {
            int lens = logicInfData.length() / LOGICINF_LENGTH;
            int index = 0;
            for (int j = 0; j < lens; j++) {
                String logicinf = logicInfData.substring(index, index + LOGICINF_LENGTH);
                int logicType = Integer.parseInt(logicinf.substring(0, 4), 16);
                int logicID = Integer.parseInt(logicinf.substring(4, 8), 16);

                logicList.add(new LogicInf(logicType, String.valueOf(logicID)));
                index = index + LOGICINF_LENGTH;
            }
        }

        return logicList;
    }
    // CHECKSTYLE:ON

    /**
     * 获取接口名称
     *
     * @param slotid
     * @param subslotid
     * @param portid
     * @return
     */
    public String getBoardPortName(int slotid, int subslotid, int portid) {
        // Looks up the board type and port name for this NE's slot and port from the configuration
        // data manager.
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        int boardType = cfgDataMgr.getBoardType(neid, slotid);
        String portName = cfgDataMgr.getPortNameForPTN(neid, slotid, boardType, portid);

        // A board type of -1 gives the bare port name. Otherwise the result is slot, board type
        // name and port name joined by "-", e.g. "3-" plus the type name plus "-" plus the port.
        if (boardType == -1) {
            return portName;
        } else {
            portName = slotid + "-" + cfgDataMgr.getBoardTypeName(neid, boardType) + "-" + portName;
        }

        return portName;
    }

    /**
     * 把自动测试源宿EVC的UNI、NNI添加到数据集中[appendUNIAndTest2Output][CHECKSTYLE:OFF]
     *
     * @param outputData
     * @param service2UniMap
     */
    // CHECKSTYLE:OFF
    public void appendUNIAndTest2Output(Datainterface outputData, Map<String, ServiceResult> service2UniMap) {
        // Walks from the last row to the first so that removeRowParams(i) never shifts a row that
        // has not been visited yet.
        BussinessParams bussiness = outputData.getBussinessParams();
        for (int i = bussiness.getRowParamsCount() - 1; i >= 0; i--) {
            RowParams row = bussiness.getRowParams(i);
            if (row.getRowErrorsCount() > 0) {
                continue;
            }

            String serviceIndex = row.getParam("serviceIndex").getValue();

            List<LogicInf> logicList = null;
            ServiceResult serviceResult = null;
            if (service2UniMap != null && service2UniMap.containsKey(serviceIndex)) {
                serviceResult = service2UniMap.get(serviceIndex);
                logicList = serviceResult.getList();
            }
            // 源宿逻辑对象数量少于2，不能进行自动测试
            if (serviceResult == null || logicList == null || logicList.size() < UNINNI_NUMBER) {
                bussiness.removeRowParams(i);
                continue;
            } 

            // Only the first two entries are used. Any further entries are ignored.
            LogicInf sourceLogic = logicList.get(0);
            LogicInf sinkLogic = logicList.get(1);
            // Swapping makes the UNI the source whenever one endpoint is a UNI and the other an
            // NNI.
            if (sourceLogic.logicInfType == 2
                        && sinkLogic.logicInfType == 1) {
                sourceLogic = logicList.get(1);
                sinkLogic = logicList.get(0);
            }
            if (!this.isSupportAutoTest(sourceLogic, sinkLogic)) {
                bussiness.removeRowParams(i);
                continue;
            }
            // 添加源宿逻辑对象数据
            String uniid = row.getParam("vuniid").getValue();

            row.addParam("sourceuniid", sourceLogic.logicInfID);
            row.addParam("sourceunitype", String.valueOf(sourceLogic.logicInfType));
            row.addParam("sourceNode", sourceLogic.logicInfName);

            row.addParam("sinkuniid", sinkLogic.logicInfID);
            row.addParam("sinkunitype", String.valueOf(sinkLogic.logicInfType));
            row.addParam("sinkNode", sinkLogic.logicInfName);

            // 去掉特殊字符
            Param testNameParam = row.getParam("testname");
            testNameParam.setValue(IOStreamConvertor.removeSpecialStr(testNameParam.getValue()));

            // Both endpoints get a status: an NNI gets "-", the UNI matching vuniid gets this
            // value, and any other UNI gets "0".
            String status = row.getParam("enablestatus").getValue();
            row.addParam(this.convertStatusParam(uniid, sourceLogic,
                    "sourcestatus", status));
            row.addParam(this.convertStatusParam(uniid, sinkLogic,
                    "sinkstatus", status));

            // 添加测试方式以及测试进度
            int testtype = -1;
            // The test type is only known while the test runs. A service that is not in the cache
            // shows -1.
            TEAutoTestData testdata = TEAutoTestCache.getInstance().getServcieCache(neid, serviceIndex);
            if (testdata != null) {
                testtype = testdata.getTestType();
            }

            row.addParam("testtype", String.valueOf(testtype));
            // Progress stays -1 when no report for the service was parsed.
            row.addParam("process", String.valueOf(serviceResult.getProcess()));
            row.addParam("specialfsize", String.valueOf(serviceResult.getFrameSize()));
        }
    }

    /**
     * 根据UNI逻辑对象，判断UNI自动测试状态，转换服务自动测试状态为UNI自动测试状态[convertStatusParam]
     * @param uniid
     * @param logic
     * @param paramName
     * @param value
     * @return
     */
    private Param convertStatusParam(String uniid, LogicInf logic, String paramName, String value) {
        // Example: with uniid "3", a UNI with ID "3" and value "1" gives "1", a UNI with ID "4"
        // gives "0", and an NNI gives "-".
        String status = "-";
        if (logic.logicInfType == 1) {
            status = uniid.equals(logic.logicInfID) ? value : String.valueOf(TEST_STATUS_DISABLE);
        }

        return new Param(paramName, status);
    }
    // CHECKSTYLE:ON

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Each call builds a new list with two NE error codes that are to be filtered from the
        // replies.
        ArrayList errorList = new ArrayList();

        // 需要过滤的网元错误码
        errorList.add(Integer.valueOf(57500));

        errorList.add(Integer.valueOf(38662));

        return errorList;
    }

    /**
     * 是否支持自动测试
     * @param sourceLogic
     * @param sinkLogic
     * @return
     */
    private boolean isSupportAutoTest(LogicInf sourceLogic, LogicInf sinkLogic) {
        
        // UNI to UNI is always allowed. UNI to NNI, in either order, is allowed only when the NE
        // has the MPLS auto-test attribute. NNI to NNI and any other type pair are refused.
        boolean isSupportMPLS = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_ETH_AUTOTEST",
                "AUTOTEST_ATTR_SUPPORT_MPLS");
        
        boolean isSupport = false ;
        if (isSupportMPLS && ((sourceLogic.logicInfType == 1 && sinkLogic.logicInfType == 2)
            || (sourceLogic.logicInfType == 2 && sinkLogic.logicInfType == 1))) {
            isSupport = true ;
        } else if (sourceLogic.logicInfType == 1
                && sinkLogic.logicInfType == 1) {
            isSupport = true ;
        }else {
            isSupport = false ;
        }
       
        return isSupport;
    }
    
    /**
     * Returns true only when the NE has the ASAP attribute, the NE-mode query succeeds at both
     * batch and operation level, and nemode equals NEMODE_AP. It sends a live query on every call.
     */
    private boolean isSupportQinQ() {
        boolean result = false;
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_ETH_AUTOTEST",
                "ATTR_SUPPORT_ACTION_ASAPNE")) {
            
            Operation operation = TECreateObjectFactory.getOperation(neid, NSCMD_SDN_GET_NEMODE);
            if (operation == null) {
                return result;
            }
            List<Operation> opers = new ArrayList<Operation>();
            opers.add(operation);
            OperationResult operResult = TENECommMgr.getInstance().sendCommand(neid, opers,TIME_OUT);
            if (operResult.retCode == 0) {
                // The reply is read from the operation object that was passed in the send list.
                Output output = operation.getOutput(0);
                if (String.valueOf(0).equals(output.getFault(0).getCode()) && 
                        output.getPartValue("nemode").equals(NEMODE_AP)) {
                    result = true;
                }
            }
        }
        return result;
      }
    
    /**
     * Holds the merged results of one service. A process of -1 means no report was parsed, and a
     * frameSize of "" means no frame length came back. Both handlers create each instance with a
     * list that is never null.
     */
    class ServiceResult {
        private int process = -1;
        private String frameSize = "";
        private List<LogicInf> list;

        public int getProcess() {
            return process;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public List<LogicInf> getList() {
            return list;
        }

        public void setList(List<LogicInf> list) {
            this.list = list;
        }
        public String getFrameSize() {
            return frameSize;
        }
        public void setFrameSize(String frameSize) {
            this.frameSize = frameSize;
        }
        
    }

}
