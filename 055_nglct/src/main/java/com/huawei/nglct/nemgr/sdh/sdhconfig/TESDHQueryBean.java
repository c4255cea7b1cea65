/*
 * Answers a query for one NE's SDH cross-connections. It either reshapes lists already held in
 * TESDHQueryDataCache, or asks the NE through command operations and rebuilds that cache.
 * performBussinessProcess reads flags from the first input row and then takes one of two routes.
 * The first renders cached work, grouped, bidirectional or filtered views. The second sends two
 * rounds of commands: the protection-group replies of the first round decide which per-group
 * mapping queries join the cross-connection and MSP queries of the second. handleMessage turns the
 * second round's replies into the inherited workXCList and relateXCList, which the grouping and
 * filtering helpers read. changeXCMode converts VC12 path IDs on copies just before rendering, and
 * the two toOneRow overloads flatten single or grouped cross-connections into output rows.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Extends the common query bean. Its inherited fields (neid, workXCList, relateXCList,
 * mxcArrayList, viewStatus and others) and helpers (sendMessage, unitePayloadView, filterPayload,
 * doExpandToBiD) carry state between the steps of one request.
 */
public class TESDHQueryBean extends TESDHQueryCommonBean {

    /**
     * Radio interface port records gathered while reading first-round replies. The list is created
     * once per bean instance and only appended to in this class. It is handed to the cache only
     * when non-empty, and toOneRow reads the cached copy, not this field.
     */
    private ArrayList IF1ABBoardList = new ArrayList();

    /**
     * Looked up at the start of each request. The login check and changeXCMode's board lookups
     * both read it, so changeXCMode relies on performBussinessProcess having set it first.
     */
    private TENE currentNE = null;

    /**
     *
     * 重载：实现业务处理
     *
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData input data
     * @param memeryData memery data
     * @param user login user name
     * @param ipAddress ip address
     * @return output data
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {

        // The NE is fetched before any branch runs, because every path that renders rows passes
        // through changeXCMode, which reads board types from it.
        currentNE = TENEListMgr.getInstance().getNE(neid);

        // Fixed to 60 on every request, before any command is sent by the inherited sendMessage.
        this.TIME_OUT = 60;

        this.neid = neid;

        this.subfunc = subFunc;

        this.inputData = inputData;

        // A fresh operation list per request. The first send depends on it holding only the
        // protection-group query added further down.
        operationList = new ArrayList();

        // Rows are appended here by whichever view branch runs. The bidirectional branch depends
        // on rows accumulating across branches, because it does not return on its own when filter
        // is also set.
        BussinessParams bussinessParams = new BussinessParams();

        this.outputData = new Datainterface();

        // Each flag becomes true when its parameter is present with any value other than "0". So
        // "1", "true" or an empty value all count as set, and an absent parameter leaves the flag
        // false.
        boolean fromNE = false, unite = false, expandToUnBiD = false, expandToBiD = false,
                filter = false;

        // Defaults to 1 when the request omits serviceMode. In this method m_currServiceMode is
        // only assigned when the parameter is present, and the NE-query path converts to that
        // field.
        int serviceMode = 1;

        // Filter criteria default to empty strings. srcSlotID and snkSlotID are also passed as
        // inputs of the cross-connection query, so an omitted slot is sent as an empty value.
        String xcLevel = "", srcSlotID = "", srcPort = "", srcVC4 = "", snkSlotID = "", snkPort = "", snkVC4 = "";

        // Only the first row of the request is read. A request without rows fails here, before the
        // try block, so the exception leaves the method instead of being logged.
        Param[] params = inputData.getBussinessParams().getRowParams()[0].getParam();

        int size = params.length;
        // Names are compared case-insensitively. When a name appears twice, the later occurrence
        // overwrites the earlier value.
        for (int i = 0; i < size; i++) {

            if ("fromNE".equalsIgnoreCase(params[i].getName())) {
                fromNE = !"0".equalsIgnoreCase(params[i].getValue());
            }
            if ("serviceMode".equalsIgnoreCase(params[i].getName())) {
                // This parse sits outside the try block, so a non-numeric serviceMode throws
                // NumberFormatException to the caller.
                serviceMode = Integer.parseInt(params[i].getValue());
                m_currServiceMode = serviceMode;
            }

            // The else-if chain only stops one parameter from matching two names. Separate
            // parameters can still set several flags at once. Precedence is then decided below:
            // unite first, then expandToUnBiD, then expandToBiD combined with filter.
            if ("unite".equalsIgnoreCase(params[i].getName())) {
                unite = !"0".equalsIgnoreCase(params[i].getValue());
            } else if ("expandToUnBiD".equalsIgnoreCase(params[i].getName())) {
                expandToUnBiD = !"0".equalsIgnoreCase(params[i].getValue());
            } else if ("expandToBiD".equalsIgnoreCase(params[i].getName())) {
                expandToBiD = !"0".equalsIgnoreCase(params[i].getValue());
            } else if ("filter".equalsIgnoreCase(params[i].getName())) {
                filter = !"0".equalsIgnoreCase(params[i].getValue());
            }

            if ("xcLevel".equalsIgnoreCase(params[i].getName())) {
                xcLevel = params[i].getValue();
            }
            if ("srcSlotID".equalsIgnoreCase(params[i].getName())) {
                srcSlotID = params[i].getValue();
            }
            if ("srcPort".equalsIgnoreCase(params[i].getName())) {
                srcPort = params[i].getValue();
            }
            if ("srcVC4".equalsIgnoreCase(params[i].getName())) {
                srcVC4 = params[i].getValue();
            }
            if ("snkSlotID".equalsIgnoreCase(params[i].getName())) {
                snkSlotID = params[i].getValue();
            }
            if ("snkPort".equalsIgnoreCase(params[i].getName())) {
                snkPort = params[i].getValue();
            }
            if ("snkVC4".equalsIgnoreCase(params[i].getName())) {
                snkVC4 = params[i].getValue();
            }
        }

        // With fromNE set, the lists cached for this NE replace the inherited lists, and the view
        // flags choose how to render them without contacting the NE.
        if (fromNE) {
            TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
            mxcArrayList = xcCacheInstance.getmxcArrayList(this.neid);
            workXCList = xcCacheInstance.getworkXCList(this.neid);
            relateXCList = xcCacheInstance.getprotectXCList(this.neid);
            // The cached mode records which mapping mode the cached path IDs are stored in. It is
            // the source mode for every conversion on this path.
            m_serviceMode = xcCacheInstance.getVC12Mode(this.neid);

            // An empty or missing cache returns an empty result with code 0 rather than falling
            // back to querying the NE.
            if (workXCList == null || workXCList.size() == 0) {
                outputData.setBussinessParams(bussinessParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                // The operation log is written only when isNeedOperationlog allows it. Every later
                // exit follows this pattern except the logged-out exit and the exception exit.
                if (isNeedOperationlog()) {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                // 返回OutPutData
                return outputData;
            }
            // Combined view: converted copies of the work list are grouped into
            // multi-cross-connection entries, and one row is emitted per group. viewStatus records
            // that the grouped view was produced.
            if (unite) {
                viewStatus = true;
                ArrayList outputmxcArrayList = new ArrayList();
                ArrayList outputworkXCList = new ArrayList();
                // 改变时隙交叉映射模式（对华为模式 <---> 朗讯模式）
                changeXCMode(workXCList, outputworkXCList, m_serviceMode, serviceMode);
                unitePayloadView(outputmxcArrayList, outputworkXCList);
                m_outputmxcArrayListSize = outputmxcArrayList.size();

                RowParams row = null;
                int outputSize = outputmxcArrayList.size();
                for (int i = 0; i < outputSize; i++) {
                    row = toOneRow((TESDHMultiXCs) outputmxcArrayList.get(i));
                    bussinessParams.addRowParams(row);
                }

                outputData.setBussinessParams(bussinessParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                if (isNeedOperationlog()) {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                // 返回OutPutData
                return outputData;
            }
            // Unidirectional view: one row per converted work cross-connection, with no grouping.
            // The protection list is not rendered in this branch.
            if (expandToUnBiD) {
                viewStatus = false;
                ArrayList outputworkXCList = new ArrayList();
                // 改变时隙交叉映射模式（对华为模式 <---> 朗讯模式）
                changeXCMode(workXCList, outputworkXCList, m_serviceMode, serviceMode);

                RowParams row = null;
                int outputSize = outputworkXCList.size();
                // The rows come from the clones made by changeXCMode, so the cached workXCList
                // keeps its unconverted path IDs.
                for (int i = 0; i < outputSize; i++) {
                    row = toOneRow((TESDHSingleXC) outputworkXCList.get(i));
                    bussinessParams.addRowParams(row);
                }

                outputData.setBussinessParams(bussinessParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                if (isNeedOperationlog()) {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }
            // This branch does not return. Its rows stay in bussinessParams, so if filter is also
            // set, the filtered rows are appended after them. Without filter, these rows are
            // returned on their own.
            if (expandToBiD) {
                doExpandToBiD();

                RowParams row = null;
                int outputSize = expandToBiDList.size();
                for (int i = 0; i < outputSize; i++) {
                    row = toOneRow((TESDHMultiXCs) expandToBiDList.get(i));
                    bussinessParams.addRowParams(row);
                }
            }
            // filterPayload fills filteredXCList using the criteria read above. The matches are
            // then converted to the requested mode and appended one per row, after any
            // bidirectional rows.
            if (filter) {
                m_filter = filter;
                filteredXCList = new ArrayList();
                filterPayload(filteredXCList, xcLevel, srcSlotID, srcPort, srcVC4, snkSlotID,
                        snkPort, snkVC4);
                ArrayList outputfilteredXCList = new ArrayList();
                changeXCMode(filteredXCList, outputfilteredXCList, m_serviceMode, serviceMode);

                RowParams row = null;
                int outputSize = outputfilteredXCList.size();
                for (int i = 0; i < outputSize; i++) {
                    row = toOneRow((TESDHSingleXC) outputfilteredXCList.get(i));
                    bussinessParams.addRowParams(row);
                }

                outputData.setBussinessParams(bussinessParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                if (isNeedOperationlog()) {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }
            // Reached only when expandToBiD is set and filter is not. It returns the bidirectional
            // rows built above.
            if (expandToBiD) {
                outputData.setBussinessParams(bussinessParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                if (isNeedOperationlog()) {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }
            // Without a view flag the NE is queried; the cached lists are not refilled in place.
            workXCList = new ArrayList();
            relateXCList = new ArrayList();
        }
        // 网元未登录
        if (currentNE.getLogStatus() == 0) {
            // A login status of 0 returns error code 37926 immediately. Unlike the other exits,
            // this one neither writes the operation log nor attaches any rows.
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(37926));
            return outputData;
        }
        // Number-parsing and index failures from here through handleMessage are caught below. That
        // includes ArrayIndexOutOfBoundsException from reading getFault()[0] on a reply that
        // carries no fault entry.
        try {
            // 创建OSCMD
            Operation operationSncpPg = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_SNCP_PG");
            // The cross-connection and MSP operations are built now but only sent in the second
            // round, after the protection-group replies have been read.
            Operation operationXc = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_XC");
            Operation operationMsp = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_LMS_PUMAP_NEW");
            // Slot values from the request narrow the cross-connection query. Empty strings are
            // passed through unchanged.
            operationXc.getInput().setPartValue("srcSlotID", srcSlotID);
            operationXc.getInput().setPartValue("snkSlotID", snkSlotID);

            // The first round sends only the protection-group query. Its replies decide which
            // group mapping queries are added for the second round.
            operationList.add(operationSncpPg);

            // A result of 0 continues to reply parsing. Any other value is turned into the error
            // message and returned, with the operation log written when enabled.
            int result = super.sendMessage(neid);
            Operation operationSncpPump = null;
            if (result == 0) {
                int ksize = operationList.size();
                // ksize is read before the loop, so the clear and the adds made inside it do not
                // change how many entries are visited in this pass.
                for (int k = 0; k < ksize; k++) {
                    Operation tmpOper = (Operation) operationList.get(k);
                    if (tmpOper.getName().equalsIgnoreCase("NSCMD_CFG_GET_SNCP_PG")) {
                        // Clearing here reuses the list for the second round. It is refilled with
                        // mapping queries, and the cross-connection and MSP queries are appended
                        // after them. handleMessage relies on that order so the port step sees
                        // every work entry.
                        operationList.clear();
                        Output[] output = tmpOper.getOutput();
                        int len = output.length;
                        for (int i = 0; i < len; i++) {
                            Fault[] faultArr = output[i].getFault();
                            // code ends as the last fault's code, or -1 when there is none, so an
                            // output without faults is skipped. For faults "5" then "0", code
                            // becomes 0 and the output is used.
                            int code = -1;
                            int faultCount = faultArr.length;
                            for (int j = 0; j < faultCount; j++) {
                                Fault fault = faultArr[j];
                                code = Integer.parseInt(fault.getCode());
                            }
                            if (code == 0) {
                                String pgNo = output[i].getPartValue("pgno");
                                String isActive = output[i].getPartValue("isDel");
                                // Only groups whose isDel part parses to 3 get a mapping query,
                                // each carrying that group's pgno. Two such groups produce two
                                // queries in the second round.
                                if (Integer.parseInt(isActive) == 3) {
                                    operationSncpPump = TECreateObjectFactory.getOperation(neid,
                                            "NSCMD_CFG_GET_SNCP_PUMAP");
                                    operationSncpPump.getInput().setPartValue("pgno", pgNo);
                                    operationList.add(operationSncpPump);
                                }
                            }
                        }
                    }
                    // Any positive service mode maps to 1, and zero or below maps to 0. This
                    // overwrites m_serviceMode, which is later stored in the cache and used as the
                    // source mode for conversion.
                    if (tmpOper.getName().equalsIgnoreCase("NSCMD_CFG_GET_SERVICEMODE")) {
                        Output[] output = tmpOper.getOutput();
                        int len = output.length;
                        for (int i = 0; i < len; i++) {
                            Fault[] faultArr = output[i].getFault();
                            int code = -1;
                            int faultCount = faultArr.length;
                            for (int j = 0; j < faultCount; j++) {
                                Fault fault = faultArr[j];
                                code = Integer.parseInt(fault.getCode());
                            }
                            if (code == 0) {
                                int servMode = Integer
                                        .parseInt(output[i].getPartValue("serviceMode"));
                                m_serviceMode = (servMode > 0) ? 1 : 0;
                            }
                        }
                    }
                    if (tmpOper.getName().equalsIgnoreCase("NSCMD_CFG_GET_RADIO_IFMODE")) {
                        // The slot is taken from the operation's input rather than its reply. It
                        // selects the board type from the configuration data.
                        int slotid = Integer.parseInt(tmpOper.getInput().getPartValue("slotid"));
                        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
                                this.neid, slotid);
                        // For these three board types the reply is not read. One record per
                        // operation is added using the port from the input and a fixed mode of 0.
                        if (1548 == boardType
                                || 2079 == boardType
                                || 2080 == boardType) {
                            int portID = Integer.parseInt(tmpOper.getInput().getPartValue("port"));
                            TESDHIF1ABBoard ifboard = new TESDHIF1ABBoard();
                            ifboard.setBoardSlotID(slotid);
                            ifboard.setPortID(portID);
                            ifboard.setCurrentMode(0);
                            ifboard.seNEID(this.neid);
                            IF1ABBoardList.add(ifboard);

                        } else {
                            // For other board types, each reply whose code is 0 adds a record with
                            // the reported slot, port and radio work mode.
                            Output[] output = tmpOper.getOutput();
                            int len = output.length;
                            for (int i = 0; i < len; i++) {
                                Fault[] faultArr = output[i].getFault();
                                int code = -1;
                                int faultCount = faultArr.length;
                                for (int j = 0; j < faultCount; j++) {
                                    Fault fault = faultArr[j];
                                    code = Integer.parseInt(fault.getCode());
                                }
                                if (code == 0) {
                                    int slotID = Integer.parseInt(output[i].getPartValue("slotid"));
                                    int portID = Integer.parseInt(output[i].getPartValue("port"));
                                    int ifMode = Integer.parseInt(output[i]
                                            .getPartValue("W32PORT_ATTR_RADIOWORKMODE"));
                                    TESDHIF1ABBoard ifboard = new TESDHIF1ABBoard();
                                    ifboard.setBoardSlotID(slotID);
                                    ifboard.setPortID(portID);
                                    ifboard.setCurrentMode(ifMode);
                                    ifboard.seNEID(this.neid);
                                    IF1ABBoardList.add(ifboard);
                                }
                            }
                        }
                    }

                }

                operationList.add(operationXc);
                // The MSP query is only added when the factory returned an operation. Its groupID
                // is set to "0" before sending.
                if (operationMsp != null) {
                    operationMsp.getInput().getPart("groupID").setValue("0");
                    operationList.add(operationMsp);
                }

                // The second round sends the mapping, cross-connection and MSP queries together.
                // On success, handleMessage fills workXCList and relateXCList from their replies.
                result = super.sendMessage(neid);
                if (result == 0) {
                    this.handleMessage(neid, operationList, subfunc);
                } else {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    if (isNeedOperationlog()) {
                        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    }
                    return outputData;
                }
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                if (isNeedOperationlog()) {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }

            TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
            // The NE's cache entry is emptied before anything is stored, so results from an
            // earlier query do not survive. IF1AB records are stored only when some were gathered.
            xcCacheInstance.emptyCache(this.neid);
            if (IF1ABBoardList != null && IF1ABBoardList.size() != 0) {
                xcCacheInstance.setIF1ABList(this.neid, IF1ABBoardList);
            }

            // No surviving work cross-connection: the payload cache is cleared as well, and code 0
            // is returned without rows. Later cached requests then hit the empty-cache exit above.
            if (workXCList == null || workXCList.size() == 0) {
                xcCacheInstance.emptyPayloadCache(this.neid);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                if (isNeedOperationlog()) {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                // 返回OutPutData
                return outputData;
            }

            // Grouping and caching use the unconverted lists, and changeXCMode only rewrites
            // clones. So the cache keeps path IDs in the NE's own mode, and each cached request
            // converts fresh copies to its own requested mode.
            unitePayloadView();
            // 设置缓存
            xcCacheInstance.addCahce(this.neid, mxcArrayList, workXCList);
            xcCacheInstance.setVC12Mode(this.neid, m_serviceMode);
            viewStatus = true;
            if (relateXCList != null && relateXCList.size() != 0) {
                xcCacheInstance.addCahceProtect(this.neid, relateXCList);
            }

            {
                ArrayList outputmxcArrayList = new ArrayList();
                ArrayList outputworkXCList = new ArrayList();
                // 改变时隙交叉映射模式（对华为模式 <---> 朗讯模式）
                changeXCMode(workXCList, outputworkXCList, m_serviceMode, m_currServiceMode);
                unitePayloadView(outputmxcArrayList, outputworkXCList);

                RowParams row = null;
                int outputSize = outputmxcArrayList.size();
                for (int i = 0; i < outputSize; i++) {
                    row = toOneRow((TESDHMultiXCs) outputmxcArrayList.get(i));
                    bussinessParams.addRowParams(row);
                }

                outputData.setBussinessParams(bussinessParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                if (isNeedOperationlog()) {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }
        } catch (NumberFormatException e) {
            // Parsing and index errors are logged and fall through to the shared return. That
            // return gives code 0 without attaching rows and writes no operation log.
            TELogFactory.getNormalLogger().error(e.toString());
        } catch (IndexOutOfBoundsException e) {
            TELogFactory.getNormalLogger().error(e.toString());
        }

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }

    /**
     *
     * 重载：消息处理
     *
     * @param neid neid
     * @param operationList operation list
     * @param subfunc subfunc
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Appends to workXCList and relateXCList from second-round replies rather than replacing
        // them. Operations are handled in list order, so mapping and cross-connection results are
        // in place before the MSP step moves entries. Each operation's outputs are walked from
        // last to first.
        Operation operation = null;
        Output output = null;
        Part addPart = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);

            if ("NSCMD_CFG_GET_SNCP_PUMAP".equalsIgnoreCase(operation.getName())) {
                int count1 = operation.getOutputCount();

                for (int j = count1 - 1; j >= 0; j--) {
                    output = operation.getOutput(j);

                    // Only the first fault code is checked, and it must equal "0" exactly. A reply
                    // with no fault entry throws an index exception, which the caller's catch
                    // handles.
                    if ("0".equals(output.getFault()[0].getCode())) {
                        // Entries with a source slot below 1 are skipped; for example, a reply
                        // with srcSlotID 0 adds nothing.
                        if (Integer.parseInt(output.getPartValue("srcSlotID")) >= 1) {
                            // The added board parts carry whatever toOneRow last stored in
                            // srcBoardCellView and snkBoardCellView. Nothing in this method sets
                            // those fields.
                            addPart = new Part();
                            addPart.setName("srcBoard");
                            addPart.setValue(srcBoardCellView);
                            output.addPart(addPart);

                            addPart = new Part();
                            addPart.setName("snkBoard");
                            addPart.setValue(snkBoardCellView);
                            output.addPart(addPart);

                            // singXC is an inherited field, but it is given a new object for every
                            // reply, so entries already in the lists are not overwritten.
                            singXC = new TESDHSingleXC(neid);
                            singXC.pgNo = Integer.parseInt(output.getPartValue("pgno"));
                            singXC.xcFlag = Integer.parseInt(output.getPartValue("xcFlag"));
                            singXC.srcSlotID = Integer.parseInt(output.getPartValue("srcSlotID"));
                            singXC.srcPort = Integer.parseInt(output.getPartValue("srcPort"));
                            singXC.srcVC4 = Integer.parseInt(output.getPartValue("srcVC4"));
                            singXC.srcPathID = Integer.parseInt(output.getPartValue("srcPathID"));
                            singXC.snkSlotID = Integer.parseInt(output.getPartValue("snkSlotID"));
                            singXC.snkPort = Integer.parseInt(output.getPartValue("snkPort"));
                            singXC.snkVC4 = Integer.parseInt(output.getPartValue("snkVC4"));
                            singXC.snkPathID = Integer.parseInt(output.getPartValue("snkPathID"));
                            singXC.xcLevel = Integer.parseInt(output.getPartValue("xcLevel"));

                            // 工作交叉与保护交叉分别存放
                            if (1 == singXC.xcFlag) {
                                // xcFlag 1 marks the working leg. Any other value, such as 0 or 2,
                                // sends the entry to the protection list.
                                workXCList.add(singXC);
                            }
                            else {
                                relateXCList.add(singXC);
                            }
                        }
                    }
                }

            } else if ("NSCMD_CFG_GET_XC".equalsIgnoreCase(operation.getName())) {
                int count2 = operation.getOutputCount();

                for (int j = count2 - 1; j >= 0; j--) {
                    output = operation.getOutput(j);

                    if ("0".equals(output.getFault()[0].getCode())) {
                        // Only entries with activeStatus 3 and a source slot of at least 1 are
                        // kept. All of them go to the work list, with pgNo and xcFlag left as the
                        // constructor set them.
                        if (Integer.parseInt(output.getPartValue("activeStatus")) == 3) {
                            if (Integer.parseInt(output.getPartValue("srcSlotID")) >= 1) {
                                singXC = new TESDHSingleXC(neid);
                                singXC.sdhXCID = Integer.parseInt(output.getPartValue("sdhXCID"));
                                singXC.xcLevel = Integer.parseInt(output.getPartValue("xcLevel"));
                                singXC.srcSlotID = Integer.parseInt(output.getPartValue("srcSlotID"));
                                singXC.srcPort = Integer.parseInt(output.getPartValue("srcPort"));
                                singXC.srcVC4 = Integer.parseInt(output.getPartValue("srcVC4"));
                                singXC.srcPathID = Integer
                                        .parseInt(output.getPartValue("srcPathID"));
                                singXC.snkSlotID = Integer.parseInt(output.getPartValue("snkSlotID"));
                                singXC.snkPort = Integer.parseInt(output.getPartValue("snkPort"));
                                singXC.snkVC4 = Integer.parseInt(output.getPartValue("snkVC4"));
                                singXC.snkPathID = Integer.parseInt(output.getPartValue("snkPathID"));

                                workXCList.add(singXC);
                            }
                        }
                    }
                }

            } else if ("NSCMD_CFG_GET_LMS_PUMAP_NEW".equalsIgnoreCase(operation.getName())) {
                int count3 = operation.getOutputCount();
                int slotid = 0, portid = 0;
                TESDHSingleXC singlexc = null;
                for (int j = count3 - 1; j >= 0; j--) {
                    output = operation.getOutput(j);

                    if ("0".equals(output.getFault()[0].getCode())) {
                        // Ports whose protectUnit is 1 are ignored. For any other value, the
                        // reported slot and port identify a sink whose work cross-connections
                        // become protection entries.
                        if (Integer.parseInt(output.getPartValue("protectUnit")) != 1) {
                            slotid = Integer.parseInt(output.getPartValue("slotid"));
                            portid = Integer.parseInt(output.getPartValue("port"));

                            // 宿端落在该端口上的工作交叉移入保护交叉列表
                            for (int m = workXCList.size() - 1; m >= 0; m--) {
                                // Walking backward keeps indexes valid while removing.
                                // remove(Object) drops the first element equal to singlexc, and
                                // its clone joins the protection list. With work entries sinking
                                // at 3/1 and 4/1 and a port 3/1, only the first moves.
                                singlexc = (TESDHSingleXC) workXCList.get(m);
                                if (singlexc.snkSlotID == slotid && singlexc.snkPort == portid) {
                                    relateXCList.add(singlexc.clone());
                                    workXCList.remove(singlexc);
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     *
     * 改变时隙交叉映射模式（对华为模式 <---> 朗讯模式）
     *
     * @param inputXCList input xc list
     * @param outputworkXCList output work xc list
     * @param sourceMode source mode
     * @param destMode destination mode
     */
    public void changeXCMode(ArrayList inputXCList, ArrayList outputworkXCList, int sourceMode,
            int destMode) {
        // Null or empty input returns at once and leaves the output list as it was.
        if (inputXCList == null || inputXCList.size() == 0) {
            return;
        }
        // A null output list is replaced by a local list the caller never receives, so results are
        // only visible when a list is passed in.
        if (outputworkXCList == null) {
            outputworkXCList = new ArrayList();
        }
        int isize = inputXCList.size();
        for (int i = 0; i < isize; i++) {
            TESDHSingleXC sourceXC = (TESDHSingleXC) inputXCList.get(i);
            // Each entry is cloned, and only the clone is changed and added. The input list keeps
            // its original path IDs, which lets the cached lists be converted again on every
            // request.
            TESDHSingleXC copiedXC = (TESDHSingleXC) sourceXC.clone();
            // Only level-6 cross-connections are converted, and only when the destination mode is
            // 1. Every other entry is copied with its path IDs unchanged.
            if (copiedXC.xcLevel == 6
                    && destMode == 1) // 华为-->朗讯
            {
                // Source and sink are judged separately, with the board type compared as a decimal
                // string. A source on a listed board type and a sink on an unlisted one converts
                // only srcPathID.
                TEBoard srcBoard = currentNE.getBoard(copiedXC.srcSlotID);
                String srcBoardType = srcBoard.getBoardType() + "";
                if (TESDHCreateBean.boardTypeConvertedList.contains(srcBoardType)) {
                    copiedXC.srcPathID = TETimeSlotConvertUtil
                            .convertHuaweiToLangxunMode(copiedXC.srcPathID);
                }

                TEBoard snkBoard = currentNE.getBoard(copiedXC.snkSlotID);
                String snkBoardType = snkBoard.getBoardType() + "";
                if (TESDHCreateBean.boardTypeConvertedList.contains(snkBoardType)) {
                    copiedXC.snkPathID = TETimeSlotConvertUtil
                            .convertHuaweiToLangxunMode(copiedXC.snkPathID);
                }

            }
            // Converted and unconverted copies are appended in input order, so output rows keep
            // the order of the source list.
            outputworkXCList.add(copiedXC);
        }

    }

    /**
     *
     * 生成一行输出信息
     *
     * @param singXC 单条时隙交叉
     * @return 一行输出信息
     */
    private RowParams toOneRow(TESDHSingleXC singXC) {
        // Builds one output row from a single cross-connection. As a side effect it overwrites
        // srcBoardCellView and snkBoardCellView, which handleMessage later copies into mapping
        // replies.
        RowParams rowParams = new RowParams();

        Param param = null;

        param = new Param("pgNo", String.valueOf(singXC.pgNo));
        rowParams.addParam(param);

        param = new Param("sdhXCID", String.valueOf(singXC.sdhXCID));
        rowParams.addParam(param);

        param = new Param("xcLevel", String.valueOf(singXC.xcLevel));
        rowParams.addParam(param);

        // The type value comes from the cross-connection's getPayloadType and is emitted as its
        // decimal string.
        param = new Param("type", String.valueOf(singXC.getPayloadType()));
        rowParams.addParam(param);

        param = new Param("srcSlotID", String.valueOf(singXC.srcSlotID));
        rowParams.addParam(param);

        param = new Param("srcPort", String.valueOf(singXC.srcPort));
        rowParams.addParam(param);

        param = new Param("srcVC4", String.valueOf(singXC.srcVC4));
        rowParams.addParam(param);

        param = new Param("srcPathID", String.valueOf(singXC.srcPathID));
        rowParams.addParam(param);

        param = new Param("snkSlotID", String.valueOf(singXC.snkSlotID));
        rowParams.addParam(param);

        param = new Param("snkPort", String.valueOf(singXC.snkPort));
        rowParams.addParam(param);

        param = new Param("snkVC4", String.valueOf(singXC.snkVC4));
        rowParams.addParam(param);

        param = new Param("snkPathID", String.valueOf(singXC.snkPathID));
        rowParams.addParam(param);

        // Board view names are built with the bean's neid, which performBussinessProcess sets at
        // the start of the request.
        srcBoardCellView = singXC.getBoardViewName(neid, singXC.srcSlotID, singXC.srcPort);
        param = new Param("srcBoard", srcBoardCellView);
        rowParams.addParam(param);

        String srcBoardNoPort = singXC.getBoardViewName(neid, singXC.srcSlotID);
        param = new Param("srcBoardNoPort", srcBoardNoPort);
        rowParams.addParam(param);

        param = new Param("srcVC4Name", String.valueOf(singXC.getSrcVC12Name()));
        rowParams.addParam(param);

        param = new Param("srcPathName", String.valueOf(singXC.getSrcVC12Name()));
        rowParams.addParam(param);

        snkBoardCellView = singXC.getBoardViewName(neid, singXC.snkSlotID, singXC.snkPort);
        param = new Param("snkBoard", snkBoardCellView);
        rowParams.addParam(param);

        String snkBoardNoPort = singXC.getBoardViewName(neid, singXC.snkSlotID);
        param = new Param("snkBoardNoPort", snkBoardNoPort);
        rowParams.addParam(param);

        param = new Param("snkVC4Name", String.valueOf(singXC.getSnkVC12Name()));
        rowParams.addParam(param);

        param = new Param("snkPathName", String.valueOf(singXC.getSnkVC12Name()));
        rowParams.addParam(param);
        // The IF1AB summary comes from the cache entry for this NE, not from IF1ABBoardList. On
        // the cached path it reflects what the last NE query stored.
        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
        ArrayList if1list = xcCacheInstance.getIF1ABList(neid);
        String if1String = "";
        if (if1list != null && if1list.size() > 0) {
            int isize = if1list.size();
            for (int i = 0; i < isize; i++) {
                TESDHIF1ABBoard if1board = (TESDHIF1ABBoard) if1list.get(i);
                // Entries are joined as slot-mode pairs separated by commas. Boards in slot 5 with
                // mode 0 and slot 7 with mode 1 give "5-0,7-1", and no boards give an empty
                // string.
                if (if1String.equalsIgnoreCase("")) {
                    if1String = if1board.boardSlotID + "-" + if1board.boardCurrentMode;
                } else {
                    if1String = if1String + "," + if1board.boardSlotID + "-"
                            + if1board.boardCurrentMode;
                }
            }
        }
        param = new Param("if1BoardString", String.valueOf(if1String));
        rowParams.addParam(param);

        return rowParams;
    }

    /**
     *
     * 生成一行输出信息
     *
     * @param mXC 复合时隙交叉
     * @return 一行输出信息
     */
    private RowParams toOneRow(TESDHMultiXCs mXC) {
        // The group's first cross-connection supplies the per-leg values, so the group must not be
        // empty: get(0) on an empty list throws IndexOutOfBoundsException. The list is also kept
        // in the inherited multiXCsList field.
        multiXCsList = mXC.singleXCArrayList;
        TESDHSingleXC mSingXC = (TESDHSingleXC) multiXCsList.get(0);
        RowParams rowParams = new RowParams();

        Param param = null;

        param = new Param("pgNo", String.valueOf(mSingXC.pgNo));
        rowParams.addParam(param);

        param = new Param("sdhXCID", String.valueOf(mSingXC.sdhXCID));
        rowParams.addParam(param);

        param = new Param("xcLevel", String.valueOf(mSingXC.xcLevel));
        rowParams.addParam(param);

        // Type, path names, group numbers and XC ID strings are taken from the group as a whole.
        // Slot, port and VC4 values come from its first member.
        param = new Param("type", String.valueOf(mXC.getPayloadType()));
        rowParams.addParam(param);

        param = new Param("srcSlotID", String.valueOf(mSingXC.srcSlotID));
        rowParams.addParam(param);

        param = new Param("srcPort", String.valueOf(mSingXC.srcPort));
        rowParams.addParam(param);

        param = new Param("srcVC4", String.valueOf(mSingXC.srcVC4));
        rowParams.addParam(param);

        param = new Param("srcPathID", String.valueOf(mSingXC.srcPathID));
        rowParams.addParam(param);

        param = new Param("snkSlotID", String.valueOf(mSingXC.snkSlotID));
        rowParams.addParam(param);

        param = new Param("snkPort", String.valueOf(mSingXC.snkPort));
        rowParams.addParam(param);

        param = new Param("snkVC4", String.valueOf(mSingXC.snkVC4));
        rowParams.addParam(param);

        param = new Param("snkPathID", String.valueOf(mSingXC.snkPathID));
        rowParams.addParam(param);

        // This overwrites the same board-name fields as the single-row form, so whichever row was
        // rendered last decides what handleMessage copies.
        srcBoardCellView = mSingXC.getBoardViewName(neid, mSingXC.srcSlotID, mSingXC.srcPort);

        param = new Param("srcBoard", srcBoardCellView);
        rowParams.addParam(param);

        String srcBoardNoPort = mSingXC.getBoardViewName(neid, mSingXC.srcSlotID);
        param = new Param("srcBoardNoPort", srcBoardNoPort);
        rowParams.addParam(param);

        param = new Param("srcVC4Name", String.valueOf(mSingXC.getSrcVC12Name()));
        rowParams.addParam(param);

        // The source path name comes from the group, while srcVC4Name above comes from the first
        // member alone.
        param = new Param("srcPathName", String.valueOf(mXC.getSrcVC12Name()));
        rowParams.addParam(param);

        snkBoardCellView = mSingXC.getBoardViewName(neid, mSingXC.snkSlotID, mSingXC.snkPort);
        param = new Param("snkBoard", snkBoardCellView);
        rowParams.addParam(param);

        String snkBoardNoPort = mSingXC.getBoardViewName(neid, mSingXC.snkSlotID);
        param = new Param("snkBoardNoPort", snkBoardNoPort);
        rowParams.addParam(param);

        param = new Param("snkVC4Name", String.valueOf(mSingXC.getSnkVC12Name()));
        rowParams.addParam(param);

        param = new Param("snkPathName", String.valueOf(mXC.getSnkVC12Name()));
        rowParams.addParam(param);

        // pgNoString and sdhXCIDString appear only in grouped rows. Single rows carry just pgNo
        // and sdhXCID.
        param = new Param("pgNoString", String.valueOf(mXC.getpgNoString()));
        rowParams.addParam(param);

        param = new Param("sdhXCIDString", String.valueOf(mXC.getsdhXCIDString()));
        rowParams.addParam(param);

        // This builds the same comma-separated slot-mode summary as the single-row form, read from
        // the cache entry for this NE.
        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
        ArrayList if1list = xcCacheInstance.getIF1ABList(neid);
        String if1String = "";
        if (if1list != null && if1list.size() > 0) {
            int isize = if1list.size();
            for (int i = 0; i < isize; i++) {
                TESDHIF1ABBoard if1board = (TESDHIF1ABBoard) if1list.get(i);
                if (if1String.equalsIgnoreCase("")) {
                    if1String = if1board.boardSlotID + "-" + if1board.boardCurrentMode;
                } else {
                    if1String = if1String + "," + if1board.boardSlotID + "-"
                            + if1board.boardCurrentMode;
                }
            }
        }
        param = new Param("if1BoardString", String.valueOf(if1String));
        rowParams.addParam(param);

        return rowParams;
    }

}
