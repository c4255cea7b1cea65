/*
 * Loads the SDH trail table for one network element, enriches each trail with follow-up queries,
 * then formats and sorts the rows for display. sendMessage runs the prepared operationList, then
 * queues two kinds of follow-up queries. Every trail with a successful output gets an LSP-by-index
 * query, and trails that start at this NE with a reroute-capable class also get a reroute-info
 * query. Both kinds go out in batches and are appended to the inherited operationList.
 * handleMessage then rewrites node IDs, port names and timeslots in the inherited outputData rows,
 * caching lookups in a per-call map, and reProcess re-sorts the rows using the sort settings in
 * the request's page parameters.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Works through inherited state: operationList is what sendMessage sends and extends, and
 * outputData holds the rows that handleMessage and reProcess rewrite in place.
 */
public class TEAsonSdhTrailMgr extends TENEExplorerBean {

    /**
     * One of the error codes returned by getFilterErrorCodeList.
     */
    private static final int RESULT_NULL_1 = 40457;
    public static final int NSERR_ION_TEM_NO_REROUTE_CAP = 40757;
    private static final String NSCMD_ION_MPLS_GET_MLSP_IF = "NSCMD_ION_MPLS_GET_MLSP_IF";
    /**
     * The three protect-type values that IsSupportReroute accepts when it compares them with a
     * trail's parsed "class" part.
     */
    private static final int LSP_REROUT_PROETCTtype = 64;
    private static final int LSP_1P1_PROTECTtype = 16;
    private static final int LSP_MSP_PROTECTTYPE = 8;

    /**
     * 排序列标识点
     */
    protected static final String SORT_BY_COL = "sortParam";
    /**
     * 升序降序标识
     */
    protected static final String SORT_BY_PARAM = "sortby";
    /**
     * 升序参数
     */
    protected static final String SORT_BY_ASC = "asc";
    /**
     * 降序参数
     */
    protected static final String SORT_BY_DES = "des";

    /**
     * Description: 升序。 <br>
     */
    protected String sortby = SORT_BY_ASC;
    /**
     * Largest number of follow-up operations sent in one sendCommand call from sendMessage.
     */
    private static final int packScal = 500;

    /**
     * Returned by getTimeOut and passed to every sendCommand call in sendMessage.
     */
    private static final int TIMEOUT = 60;

    /**
     * 列名定义，按照前段列头顺序排序
     */
    private static final String[] COLUMN_NAME_ARRAY = {"trailName", "srcNode", "srcPort", "scrTimeslot", "sinkNode", "sinkPort",
            "sinkTimeslot", "index", "trailType", "protectClass", "direction", "granularity", "status",
            "cascadeType", "cascadeNum", "createOn", "lockout", "priority", "reroute"};

    /**
     * Description: 排序点。 <br>
     */
    protected int sortCol = 0;

    /**
     * Returns the code of the main command, but any failing follow-up batch overwrites it, so the
     * last failing batch's code wins.
     */
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // A null result leaves retCode at 0, so the follow-up phase still runs.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, getTimeOut());
        if (null != result) {
            retCode = result.retCode;
        }
        if (0 == retCode) {
            // The MLSP query result is handed to TEUncompressSDHLsp only if that operation is
            // present and the code of its first output's first fault parses to 0.
            int pressOperIndex = getPressOper(operationList);
            // MLSP 保护组
            if (pressOperIndex >= 0 && 0 == Integer
                    .valueOf(((Operation) operationList.get(pressOperIndex)).getOutput()[0].getFault()[0].getCode())) {
                TEUncompressSDHLsp.getInstance().refactor((Operation) operationList.get(pressOperIndex), neid);
            }
            Operation tempOperation = null;
            ArrayList tempOperations = new ArrayList();
            // A single template is reused for every reroute query: its input parts are overwritten
            // for each trail and then cloned, so each queued copy keeps its own values.
            tempOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_ION_MPLS_GET_RRTINFO_R5");
            // Only the first operation's outputs are scanned; each output is taken as one trail.
            Output[] outputArr = ((Operation) operationList.get(0)).getOutput();
            TimeZoneDateBean covertime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
            Operation queryLSPOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ION_MPLS_GET_LSPBYIDX");
            ArrayList tempOperations2 = new ArrayList();
            String ucttime = null;
            int len = outputArr.length;
            // Outputs whose first fault code is not "0" are skipped entirely, so they get no
            // follow-up query and their createOn stays in UTC.
            for (int j = 0; j < len; j++) {
                Output output = outputArr[j];
                if (output.getFault(0).getCode().equals(String.valueOf(0))) {
                    String srcNodeid = output.getPartValue("srcNode").toUpperCase();
                    String snkNodeid = output.getPartValue("sinkNode").toUpperCase();
                    Input queryLSPInput = queryLSPOper.getInput();
                    queryLSPInput.setPartValue("srcNode", srcNodeid);
                    queryLSPInput.setPartValue("sinkNode", snkNodeid);
                    queryLSPInput.setPartValue("index", output.getPartValue("index"));
                    // Cloned because queryLSPOper is reused on the next pass and would otherwise
                    // overwrite the queued entry.
                    tempOperations2.add(queryLSPOper.clone());

                    // 解析"createOn"时间。
                    if ((output.getPartValue("srcNode")).equalsIgnoreCase(neObj.getNodeID())
                            && IsSupportReroute(output.getPartValue("class"))) {
                        ucttime = covertime.UTCToTime(output.getPartValue("createOn"));
                        output.getPart("createOn").setValue(ucttime);
                        // 源节点为本网元且支持重路由的业务，需要查询重路由信息
                        tempOperation.getInput().setPartValue("srcNode", output.getPartValue("srcNode"));
                        tempOperation.getInput().setPartValue("sinkNode", output.getPartValue("sinkNode"));
                        tempOperation.getInput().setPartValue("index", output.getPartValue("index"));
                        tempOperations.add(tempOperation.clone());
                    } else {
                        ucttime = covertime.UTCToTime(output.getPartValue("createOn"));
                        output.getPart("createOn").setValue(ucttime);
                        // 不支持重路由时"lockout"和"priority"置为"-"，否则置为"UNKNOWN"。
                        Part lockoutPart = new Part();
                        lockoutPart.setName("lockout");
                        output.addPart(lockoutPart);
                        Part priorityPart = new Part();
                        priorityPart.setName("priority");
                        output.addPart(priorityPart);
                        if (!(IsSupportReroute(output.getPartValue("class")))) {
                            output.getPart("lockout").setValue("-");
                            output.getPart("priority").setValue("-");
                        }else{
                            output.getPart("lockout").setValue("UNKNOWN");
                            output.getPart("priority").setValue("UNKNOWN");
                        }
                    }
                }
            }
            // 没有需要查询的业务时直接返回
            if (0 == tempOperations2.size()) {
                return retCode;
            }
            // The follow-up queries are sent in batches of at most packScal. For example, 1200
            // queries go as 500, 500 and 200. The loop is skipped when the list is empty, so every
            // pass sends at least one operation.
            List sendOperations = new ArrayList();
            int i = 0;
            while (i < tempOperations.size()) {
                if (i + packScal <= tempOperations.size()) {
                    sendOperations = tempOperations.subList(i, i + packScal);
                } else {
                    sendOperations = tempOperations.subList(i, tempOperations.size());
                }
                result = TENECommMgr.getInstance().sendCommand(neid, sendOperations, getTimeOut());
                // A failed batch is not appended to operationList, and the loop still goes on to
                // send the remaining batches.
                if (0 != result.retCode) {
                    retCode = result.retCode;
                } else {
                    // The subList is a view of tempOperations, and its operations now hold the
                    // replies, so handleMessage sees them through operationList.
                    operationList.addAll(sendOperations);
                }
                i = i + packScal;
            }
            // The second do-while needs no emptiness check: an empty tempOperations2 returned
            // above.
            i = 0;
            do {
                if (i + packScal <= tempOperations2.size()) {
                    sendOperations = tempOperations2.subList(i, i + packScal);
                } else {
                    sendOperations = tempOperations2.subList(i, tempOperations2.size());
                }
                result = TENECommMgr.getInstance().sendCommand(neid, sendOperations, getTimeOut());
                if (0 != result.retCode) {
                    retCode = result.retCode;
                } else {
                    // 移除查询结果中的"createOn"字段
                    final int len2 = sendOperations.size();
                    for (int j = 0; j < len2; j++) {
                        Operation op = (Operation) sendOperations.get(j);
                        Output[] outputs = op.getOutput();
                        // Only the first output of each LSP query is changed.
                        Output output = outputs[0];
                        output.removePart(output.getPart("createOn"));
                    }
                    operationList.addAll(sendOperations);
                }
                i = i + packScal;
            } while (i < tempOperations2.size());
        }
        return retCode;
    }

    /**
     * Used as the timeout for every sendCommand call in sendMessage.
     */
    @Override
    public int getTimeOut() {
        return TIMEOUT;
    }

    /**
     * Non-null memory data is returned as it is, without querying the NE. Otherwise the base class
     * runs with null memory data.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // 如果有缓存数据，则取缓存数据
        if (null != memeryData) {
            return memeryData;
        }
        return super.performBussinessProcess(neid, subFunc, inputData, null, user, ipAddress);
    }

    /**
     * Description: 重写handleMessage方法
     *
     * @param neid ne id
     * @param operationList a list of operation
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The base handling runs first, and the loop below then works on the rows in outputData.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

        // Declared outside the loop, so each row reuses these variables.
        long srcPortIndex = 0;
        long snkPortIndex = 0;
        String srcIndexName = "";
        String sinkIndexName = "";
        String srcTimeslot = "";
        String sinkTimeslot = "";

        // Lives for one handleMessage call only, so repeated NE and board lookups within one table
        // are fetched once, and the next call fetches them again.
        Map<String, Object> dataCacheMap = new ConcurrentHashMap<String, Object>();
        // Walks the rows from last to first. Null or empty rows are left as they are.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            RowParams rowparams = outputData.getBussinessParams().getRowParams(i);

            if (null == rowparams || 0 == rowparams.getParamCount()) {
                continue;
            }
            // The upper-cased node IDs are written back into the row, so the displayed values and
            // sorting use the upper-case form.
            String srcNodeid = rowparams.getParam("srcNode").getValue().toUpperCase();
            String snkNodeid = rowparams.getParam("sinkNode").getValue().toUpperCase();
            rowparams.getParam("srcNode").setValue(srcNodeid);
            rowparams.getParam("sinkNode").setValue(snkNodeid);

            srcTimeslot = rowparams.getParam("srcTimeslot").getValue();
            sinkTimeslot = rowparams.getParam("sinkTimeslot").getValue();

            // The index is parsed only when the param exists and is non-empty; a non-numeric value
            // makes Long.parseLong throw.
            if (null != rowparams.getParam("srcIndex") && null != rowparams.getParam("srcIndex").getValue()
                    && !"".equals(rowparams.getParam("srcIndex").getValue())) {
                srcPortIndex = Long.parseLong(rowparams.getParam("srcIndex").getValue());
            }
            if (null != rowparams.getParam("sinkIndex") && null != rowparams.getParam("sinkIndex").getValue()
                    && !"".equals(rowparams.getParam("sinkIndex").getValue())) {
                snkPortIndex = Long.parseLong(rowparams.getParam("sinkIndex").getValue());
            }
            srcIndexName = rowparams.getParam("srcIndexName").getValue();
            sinkIndexName = rowparams.getParam("sinkIndexName").getValue();
            // 处理SRC
            handlePortname(rowparams.getParam("srcPort"), neid, srcPortIndex, srcIndexName, dataCacheMap);
            handleSinkPortIndex(rowparams.getParam("sinkPort"), snkNodeid, snkPortIndex, sinkIndexName);

            handleTimeslot(rowparams.getParam("srcTimeslot"), srcTimeslot);
            handleTimeslot(rowparams.getParam("sinkTimeslot"), sinkTimeslot);
        }
        // Rows are re-sorted only when the output's error code is "0".
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            reProcess(inputData);
        }
    }

    /**
     * Sends a single LSP-by-index query through the inherited two-argument sendMessage and copies
     * granularity, cascadeType and cascadeNum from its first output into the row. A failure is
     * only logged, and the copy still runs.
     */
    private void queryLSPByIdx(String srcNodeid, String snkNodeid, String index, RowParams rowparams) {
        Param granularity = rowparams.getParam("granularity");
        Param cascadeType = rowparams.getParam("cascadeType");
        Param cascadeNum = rowparams.getParam("cascadeNum");
        Operation queryLSPOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ION_MPLS_GET_LSPBYIDX");
        Input queryLSPInput = queryLSPOper.getInput();
        queryLSPInput.setPartValue("srcNode", srcNodeid);
        queryLSPInput.setPartValue("sinkNode", snkNodeid);
        queryLSPInput.setPartValue("index", index);
        ArrayList queryLSPOperationList = new ArrayList();
        queryLSPOperationList.add(queryLSPOper);
        int retCode = sendMessage(neid, queryLSPOperationList);
        if (retCode != 0) {
            TELogFactory.getNormalLogger().error("query LSP By Index fail! retCode");
        }
        granularity.setValue(queryLSPOper.getOutput(0).getPartValue("granularity"));
        cascadeType.setValue(queryLSPOper.getOutput(0).getPartValue("cascadeType"));
        cascadeNum.setValue(queryLSPOper.getOutput(0).getPartValue("cascadeNum"));
    }

    /**
     * Description: 处理Portname。 <br>
     *
     * @param param param
     * @param neid neid
     * @param portIndex portIndex
     * @param indexName indexName
     */
    private void handlePortname(Param param, int neid, long portIndex, String indexName,
            Map<String, Object> dataCacheMap) {
        int slotid = 0;
        int portid = 0;
        String boardName = "";
        String portName = "";
        // 索引为0或者索引名称为空时，不显示
        if ("".equals(indexName) || portIndex == 0) {
            param.setValue("/");
            return;
        }

        int shelfid;
        int nmslotid;
        int boardType;

        TENE neObj = null;
        // Cached under the key "getNE_<neid>". An unknown NE shows "/".
        neObj = (TENE) getCacheData("getNE", dataCacheMap, neid);
        if (null == neObj) {
            param.setValue("/");
            return;
        }
        // indexName is read as comma-separated key=value pairs, and the first three values are
        // taken as shelf, slot and port. Example: "x=1, y=3, z=2" gives shelf 1, slot 3, port 2. A
        // missing pair or a non-numeric value throws.
        String[] nameValueArr = indexName.split(",");

        shelfid = Integer.parseInt(nameValueArr[0].split("=")[1].trim());
        slotid = Integer.parseInt(nameValueArr[1].split("=")[1].trim());
        portid = Integer.parseInt(nameValueArr[2].split("=")[1].trim());
        // Packs the shelf into the upper 16 bits: shelf 1 and slot 3 give 0x10003, which is 65539.
        nmslotid = shelfid * 0x10000 + slotid;
        String subrackname = String
                .valueOf(getCacheData("getSubrackNameFromSlot", dataCacheMap, neid, nmslotid));
        // An empty subrack name adds no prefix; any other name adds "name-".
        subrackname = ("".equals(subrackname)) ? ""
                : subrackname + "-";
        // Slot 0 shows UNKNOWN for both board and port. A nonzero slot with port 0 resolves the
        // board but keeps the port as UNKNOWN.
        if (slotid == 0) {
            boardName = "UNKNOWN";
            portName = "UNKNOWN";
        } else {
            // The cache returns Object, so the board type is cast back to Integer to be used as a
            // lookup argument.
            boardType = (Integer) getCacheData("getBoardType", dataCacheMap, neid, nmslotid);
            boardName = String.valueOf(getCacheData("getBoardTypeName", dataCacheMap, neid, boardType));
            portName = "UNKNOWN";
            if (portid != 0) {
                portName = String.valueOf(getCacheData("getPortName", dataCacheMap, neid, nmslotid, boardType, portid));
            }
        }
        // Example: subrack "S1", slot 3, board "B" and port "P" give "S1-3-B-P".
        param.setValue(subrackname + slotid + "-" + boardName + "-" + portName);
    }

    /**
     * Description: 处理sinkPort端口索引。 <br>
     *
     * @param param param
     * @param nodeid nodeid
     * @param portIndex portIndex
     * @param indexName indexName
     */
    private void handleSinkPortIndex(Param param, String nodeid, long portIndex, String indexName) {
        // 索引为0或者索引名称为空时，不显示
        if ("".equals(indexName) || portIndex == 0) {
            param.setValue("/");
            return;
        }
        // Element 0 of the returned array is the slot and element 1 is the port. Either one being
        // 0 shows "/".
        int[] slotPort = TEASONCommon.getPortFromIndex(indexName);
        int slotid = slotPort[0];
        int portid = slotPort[1];
        if (0 == slotid || 0 == portid) {
            param.setValue("/");
            return;
        }
        param.setValue(
                TEBoardUtil.getAsonShowSlotFromSlot(neid, slotid) + "-" + portid);
    }

    /**
     * Description: 处理srcTimeslot、sinkTimeslot。 <br>
     *
     * @param param 处理srcTimeslot、sinkTimeslot param
     */
    private void handleTimeslot(Param param, String srcSinkTimeslot) {
        // Example: "5" becomes "VC4:5", while "0" or "" becomes "/".
        if ("0".equals(srcSinkTimeslot) || "".equals(srcSinkTimeslot)) {
            param.setValue("/");
        } else {
            param.setValue("VC4:" + srcSinkTimeslot);
        }
    }

    /**
     * 获得过滤的错误码
     *
     * @return 过滤的错误码
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // 0.创建ArrayList对象
        ArrayList errorCodeList = new ArrayList();
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls.
        errorCodeList.add(RESULT_NULL_1);
        errorCodeList.add(RESULT_NULL_1);
        errorCodeList.add(NSERR_ION_TEM_NO_REROUTE_CAP);
        errorCodeList.add(40464);
        // 3.返回ArrayList对象
        return errorCodeList;
    }


    /**
     * Returns the index of the first operation named NSCMD_ION_MPLS_GET_MLSP_IF, or -1 if there is
     * none.
     */
    private int getPressOper(ArrayList list) {
        int len = list.size();
        for (int i = 0; i < len; i++) {
            if ((NSCMD_ION_MPLS_GET_MLSP_IF).equals(((Operation) list.get(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Null or empty input returns false. Example: "64" returns true and "32" returns false.
     * Non-numeric text makes Integer.parseInt throw.
     */
    private boolean IsSupportReroute(String protecttype) {
    	if (("").equals(protecttype) || protecttype == null) {
    		return false;
    	}
    	
        int iprotecttype = Integer.parseInt(protecttype);
        if (iprotecttype == LSP_REROUT_PROETCTtype || iprotecttype == LSP_1P1_PROTECTtype
                || iprotecttype == LSP_MSP_PROTECTTYPE) {
            return true;
        }
        return false;
    }

    /**
     * Description: 该方法ason中表格请求业务进行定制处理。使用内存排序，实现增序降序功能。 <br>
     *
     * @param inputData 请求参数
     */
    protected void reProcess(Datainterface inputData) {
        // 排序参数从页面参数组里取
        PageParams pageParams = inputData.getPageParams();
        // Without page params the rows keep their current order.
        if (pageParams == null) {
            return;
        }
        int size = pageParams.getParamCount();
        // Each matching param overwrites the field, so the last occurrence wins. Because sortby
        // and sortCol are instance fields, a request without them keeps the values from an earlier
        // request.
        for (int i = 0; i < size; i++) {
            Param param = pageParams.getParam(i);
            String name = param.getName();
            String value = param.getValue();
            if (name.equals(SORT_BY_PARAM)) {
                sortby = value;
            } else if (name.equals(SORT_BY_COL)) {
                // sortCol is an index into COLUMN_NAME_ARRAY; for example, 0 sorts by "trailName"
                // and 2 by "srcPort".
                sortCol = Integer.parseInt(value);
            }
        }
        // 临时存储所有数据
        List<TEAsonSdhTrailRecord> data = new ArrayList();
        // The rows are copied into records and sorted before the old rows are cleared, so the
        // clear cannot lose data before it has been read.
        getSortedDataFromRowParams(data);
        // 清除原有了Rowparams，重新将排序后的列表填充进去
        outputData.getBussinessParams().clearRowParams();

        int len = data.size();
        for (int n = 0; n < len; n++) {
            TEAsonSdhTrailRecord rd = data.get(n);
            outputData.getBussinessParams().addRowParams(rd.toRowParam());
        }
    }

    /**
     * Description: 该方法比较Datainterface的RowParams中的数据，并排序存入List data中。 <br>
     *
     * @param data 存储所有输入数据
     */
    private void getSortedDataFromRowParams(List<TEAsonSdhTrailRecord> data) {
        // Only "des", in any letter case, gives descending order; any other value gives ascending.
        TEAsonSdhTrailComparator<TEAsonSdhTrailRecord> sdhTrailComparator = new TEAsonSdhTrailComparator();
        sdhTrailComparator.setSortBy(sortby.equalsIgnoreCase(SORT_BY_DES));
        sdhTrailComparator.setColName(COLUMN_NAME_ARRAY[sortCol]);
        // If building a record throws, the error is logged and only the records built before the
        // failure are sorted. Because reProcess clears all rows, the rows from the failing one
        // onward are not written back.
        try {
            int len = outputData.getBussinessParams().getRowParamsCount();
            for (int j = 0; j < len; j++) {
                RowParams rowParam = outputData.getBussinessParams().getRowParams(j);
                TEAsonSdhTrailRecord obj = new TEAsonSdhTrailRecord();
                int n = rowParam.getParamCount();
                for (int m = 0; m < n; m++) {
                    Param par = rowParam.getParam(m);
                    obj.setFieldValue(par);
                }
                data.add(obj);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("field set fail!", e);
        }
        // Collections.sort is stable, so rows with equal keys keep their earlier relative order.
        Collections.sort(data, sdhTrailComparator);
    }

    /**
     * @param methodName 方法名
     * @param dataCacheMap 数据缓存Map
     * @param args 方法参数
     */
    private static Object getCacheData(String methodName, Map<String, Object> dataCacheMap, Integer... args) {
        // 方法参数,用下划线拼接
        StringBuffer key = new StringBuffer(methodName);
        // The key is the method name followed by each argument after "_". Example: getBoardType
        // with 7 and 65539 gives "getBoardType_7_65539".
        Object cacheData;
        Object data;
        for (Integer data1 : args) {
            key.append("_").append(data1);
        }
        cacheData = dataCacheMap.get(key.toString());
        if (null != cacheData) {
            return cacheData;
        }
        data = getDataFromInterface(methodName, args);
        // Null results are not stored, because ConcurrentHashMap rejects null values, so a lookup
        // that returned null is tried again on the next request.
        if (null != data) {
            dataCacheMap.put(key.toString(), data);
        }
        return data;
    }

    /**
     * @param methodName 方法名
     * @param args 方法参数
     */
    private static Object getDataFromInterface(String methodName, Integer... args) {
        // Dispatches on the method-name string and passes the arguments in order, so callers must
        // supply exactly as many as each branch reads. An unmatched name returns null.
        if ("getNE".equals(methodName)) {
            return TENEListMgr.getInstance().getNE(args[0]);
        }
        if ("getBoardType".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getBoardType(args[0], args[1]);
        }
        if ("getBoardTypeName".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getBoardTypeName(args[0], args[1]);
        }
        if ("getSubrackIDFromSlot".equals(methodName)) {
            return TEBoardUtil.getSubrackIDFromSlot(args[0], args[1]);
        }
        if ("getSubrackNameFromSlot".equals(methodName)) {
            return TEBoardUtil.getSubrackNameFromSlot(args[0], args[1]);
        }
        if ("getSlotIDFromSlot".equals(methodName)) {
            return TEBoardUtil.getSlotIDFromSlot(args[0], args[1]);
        }
        if ("getSubboardType".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getSubboardType(args[0], args[1], args[2]);
        }
        if ("getPortName".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getPortName(args[0], args[1], args[2], args[3]);
        }
        if ("getPortNameByPortType".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getPortName(args[0], args[1], args[2], args[3],
                    args[4]);
        }
        if ("getPortNameForNARTN".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getPortNameForNARTN(args[0], args[1], args[2],
                    args[3]);
        }
        if ("isIFboard".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().isIFboard(args[0]);
        }
        if ("isRTNDomainNE".equals(methodName)) {
            return TENEConfigurationDataMgr.getInstance().isRTNDomainNE(args[0]);
        }
        return null;
    }
}
