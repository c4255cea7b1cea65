/*
 * Collects MPLS ping and traceroute event reports for one network element and one test key,
 * turning device notices into rows of named parameters. getPWPingTestReporter hands out one cached
 * instance per key. register attaches up to three handler objects to the events in cmdList:
 * responses, timeouts and statistics. Each handler appends a row tagged with an eventType to the
 * shared bussinessParams, which is the same object getReportData exposes. For a traceroute, one of
 * the set...CMDList methods must run before register, so that register and unregister work on the
 * same three-event list.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEPWPingTestReport implements TEPWTestReportIF {

    /**
     * Codes read from the "nodetype" part; convertNodeType maps 1, 2 and 3 to text and any other
     * value to an empty string.
     */
    private static final int INGRESS_NODE = 1;

    private static final int TRANSIT_NODE = 2;

    private static final int EGRESS_NODE = 3;

    /**
     * The handler objects are created by register and read again by unregister, which must pass
     * the same instances to remove the listeners.
     */
    private TEPingRespondReportHandler handlereventrespond = null;

    private TEPingTimeoutReportHandler handlereventtimeout = null;

    private TEPingResultReportHandler handlereventresult = null;

    private int neID;

    /**
     * Scratch value that each registration step overwrites; only the operation for the step in
     * progress is held.
     */
    private Operation oper;

    private boolean hasRegister = false;

    /**
     * One reporter per key built by getPWPingTestReporter; entries are added and never removed
     * here.
     */
    private static Map<String, TEPWPingTestReport> reportMap =
            new HashMap<String, TEPWPingTestReport>();

    /**
     * The constructor attaches this object to reportedData, so rows the handlers add show up in
     * getReportData at once; nothing shown ever clears them.
     */
    private BussinessParams bussinessParams = new BussinessParams();

    private Datainterface reportedData = new Datainterface();

    /**
     * Order matters: index 0 is the response event, 1 the second response or traceroute overtime
     * event, 2 the timeout or END event, and 3 the optional statistics event.
     */
    private List<String> cmdList = new ArrayList<String>();

    /**
     * Names both the row's "indexName" value and the output part whose value the handlers copy
     * into each row.
     */
    private String indexName = "";

    /**
     * Overtime events that arrive at position 1 of a traceroute list; getSecondCmdHandler sends
     * them to the timeout handler, which fills placeholder columns for them.
     */
    private static final String NSCMD_TRACEROUTE_LSP = "NSEVT_MPLS_LSP_TRACEROUTE_OVERTIME";

    private static final String NSCMD_TRACEROUTE_PW = "NSEVT_MPLS_PW_TRACEROUTE_OVERTIME";

    /**
     * Placeholder written into traceroute overtime rows for the columns that a response row would
     * carry.
     */
    private static final String nonvalueStr = "-";

    private TEPWPingTestReport(int neID, String indexName) {
        this.neID = neID;
        this.indexName = indexName;
        reportedData.setBussinessParams(bussinessParams);
        cmdList.clear();
        // Any other indexName leaves cmdList empty, and register then does nothing until a
        // set...CMDList method fills it.
        if (indexName.equals("tunnelindex")) {
            cmdList.add("NSEVT_MPLS_LSP_PING_RSP");
            cmdList.add("NSEVT_MPLS_LSP_PING_RSP_V2");
            cmdList.add("NSEVT_MPLS_LSP_PING_OVERTIME");
            cmdList.add("NSEVT_MPLS_LSP_PING_STATISTIC");
        }
        else if (indexName.equals("pwIndex")) {
            cmdList.add("NSEVT_MPLS_PW_PING_RSP");
            cmdList.add("NSEVT_MPLS_PW_PING_RSP_V2");
            cmdList.add("NSEVT_MPLS_PW_PING_OVERTIME");
            cmdList.add("NSEVT_MPLS_PW_PING_STATISTIC");
        }
    }

    /**
     * Does nothing while cmdList is empty. Each call builds new handler objects, so unregister
     * must run before the next register if the earlier listeners are to be found again.
     */
    public void register() {
        if (cmdList.isEmpty()) {
            return;
        }
        handlereventrespond = new TEPingRespondReportHandler();
        handlereventtimeout = new TEPingTimeoutReportHandler();
        handlereventresult = new TEPingResultReportHandler();
        final int FLAG_1 = 1;
        final int FLAG_2 = 2;
        final int FLAG_3 = 3;

        oper = TECreateObjectFactory.getOperation(neID, cmdList.get(0));
        TENECommMgr.getInstance().registerListener(oper, handlereventrespond);

        // 这条命令与上一条使用同一个监听（traceroute超时事件除外）
        oper = TECreateObjectFactory.getOperation(neID, cmdList.get(FLAG_1));
        // For a ping list, index 1 is the V2 response and shares the response handler. For a
        // traceroute list it is the overtime event, and getSecondCmdHandler returns the timeout
        // handler.
        TENECommMgr.getInstance().registerListener(oper, getSecondCmdHandler());

        oper = TECreateObjectFactory.getOperation(neID, cmdList.get(FLAG_2));
        // For a traceroute list, index 2 is the END event; the timeout handler receives it and
        // ignores it.
        TENECommMgr.getInstance().registerListener(oper, handlereventtimeout);

        // cmdList可能只有3个，此时不监听结果
        if (cmdList.size() > FLAG_3) {
            oper = TECreateObjectFactory.getOperation(neID, cmdList.get(FLAG_3));
            TENECommMgr.getInstance().registerListener(oper, handlereventresult);
        }
        // Set only after all listeners are attached; with an empty cmdList the early return leaves
        // it false.
        hasRegister = true;
    }

    private NoticeHandler getSecondCmdHandler() {
        String cmd = cmdList.get(1);
        if (NSCMD_TRACEROUTE_LSP.equals(cmd) || NSCMD_TRACEROUTE_PW.equals(cmd)) {
            return handlereventtimeout;
        }
        return handlereventrespond;
    }

    public boolean hasRegisterd() {
        return hasRegister;
    }

    /**
     * Expects register to have run on the same cmdList. It picks the handlers the same way
     * register does, so each listener is removed from the event it was added to.
     */
    public void unregister() {
        final int FLAG_1 = 1;
        final int FLAG_2 = 2;
        final int FLAG_3 = 3;

        oper = TECreateObjectFactory.getOperation(neID, cmdList.get(0));
        TENECommMgr.getInstance().unregisterListener(oper, handlereventrespond);

        oper = TECreateObjectFactory.getOperation(neID, cmdList.get(FLAG_1));
        TENECommMgr.getInstance().unregisterListener(oper, getSecondCmdHandler());

        oper = TECreateObjectFactory.getOperation(neID, cmdList.get(FLAG_2));
        TENECommMgr.getInstance().unregisterListener(oper, handlereventtimeout);

        if (cmdList.size() > FLAG_3) {
            oper = TECreateObjectFactory.getOperation(neID, cmdList.get(FLAG_3));
            TENECommMgr.getInstance().unregisterListener(oper, handlereventresult);
        }
        hasRegister = false;
    }

    /**
     * Copies one output part into the row, or does nothing if the part or its value is null.
     * "nodetype" and "rtnCode" are parsed as integers and replaced by text; for example, rtnCode
     * "3" is stored as "Replying router is an egress for the FEC at stack-depth".
     */
    private void addParam(Output outPut, String retrunParam, RowParams row) {
        Part partTemp = outPut.getPart(retrunParam);
        if (null == partTemp) {
            return;
        }
        if (null == partTemp.getValue()) {
            return;
        }
        String tmpVar = partTemp.getValue();
        int tmpCode;
        if (retrunParam.equals("nodetype")) {
            int tmpNode = Integer.parseInt(partTemp.getValue());
            tmpVar = convertNodeType(tmpNode);
        }
        if (retrunParam.equals("rtnCode")) {
            tmpCode = Integer.parseInt(partTemp.getValue());
            tmpVar = convertReturnCode(tmpCode);
        }
        // Updates an existing column in place, so a name appears at most once in each row.
        if (null == row.getParam(retrunParam)) {
            Param pparam = new Param(retrunParam, tmpVar);
            row.addParam(pparam);
        }
        else {
            row.getParam(retrunParam).setValue(tmpVar);
        }
    }

    private String convertNodeType(int nodeType) {
        String strtmpnode = "";
        if (nodeType == INGRESS_NODE) {
            strtmpnode = "Ingress";
        }
        else if (nodeType == TRANSIT_NODE) {
            strtmpnode = "Transit";
        }
        else if (nodeType == EGRESS_NODE) {
            strtmpnode = "Egress";
        }
        return strtmpnode;
    }

    /**
     * Codes 0 to 13 have fixed texts. Any other code is returned as its decimal string, so 20
     * becomes "20".
     */
    public static String convertReturnCode(int rtnCode) {
        String tmpcode;
        switch (rtnCode) {
            case 0:
                tmpcode = "No return code";
                break;
            case 1:
                tmpcode = "Malformed echo request received";
                break;
            case 2:
                tmpcode = "One or more of the TLVs was not understood";
                break;
            case 3:
                tmpcode = "Replying router is an egress for the FEC at stack-depth";
                break;
            case 4:
                tmpcode = "Replying router has no mapping for the FEC at stack-depth";
                break;
            case 5:
                tmpcode = "Downstream Mapping Mismatch";
                break;
            case 6:
                tmpcode = "Upstream Interface Index Unknown";
                break;
            case 7:
                tmpcode = "Reserved";
                break;
            case 8:
                tmpcode = "Label switched at stack-depth";
                break;
            case 9:
                tmpcode = "Label switched but no MPLS forwarding at stack-depth";
                break;
            case 10:
                tmpcode = "Mapping for this FEC is not the given label at stack-depth";
                break;
            case 11:
                tmpcode = "No label entry at stack-depth";
                break;
            case 12:
                tmpcode = "Protocol not associated with interface at FEC stack-depth";
                break;
            case 13:
                tmpcode = "Premature termination of ping due to label stack shrinking to a single "
                        + "label";
                break;
            default:
                tmpcode = rtnCode + "";
                break;
        }
        
        return tmpcode;
    }

    /**
     * The part value is read as a decimal long and turned into address text by IPAddressUtil
     * before it is written into the row.
     */
    public static void addParamForIP(Output outPut, String retrunParam, RowParams row) {
        Part ppart = outPut.getPart(retrunParam);
        if (null == ppart) {
            return;
        }
        if (null == ppart.getValue()) {
            return;
        }
        long tmpvar = Long.valueOf(ppart.getValue()).longValue();
        String tmpip = IPAddressUtil.convertIPLongToStr(tmpvar);

        if (null == row.getParam(retrunParam)) {
            Param pparam = new Param(retrunParam, tmpip);
            row.addParam(pparam);
        }
        else {
            row.getParam(retrunParam).setValue(tmpip);
        }
    }

    /**
     * Sets a fixed value under the name, replacing any value the row already has for that name.
     */
    private void addOneParam(String paramName, String value, RowParams row) {
        if (null == row.getParam(paramName)) {
            Param pparam = new Param(paramName, value);
            row.addParam(pparam);
        }
        else {
            row.getParam(paramName).setValue(value);
        }
    }

    /**
     * Builds eventType "0" rows for response events, one row per notice.
     */
    class TEPingRespondReportHandler implements NoticeHandler { // 监听某条命令的结果，
                                                                // 收到的事件存入reportedData
        @Override
        public void handleNotice(int cmdKey, int neID, Operation oper) {
            Output outPut = oper.getOutput(0);
            RowParams row = new RowParams();
            // The row is added to the shared list before its columns are set; parts missing from
            // the output are left out of the row.
            bussinessParams.addRowParams(row);

            Param param = new Param("eventType", "0");
            row.addParam(param);

            param = new Param("indexName", indexName);
            row.addParam(param);

            addParam(outPut, indexName, row);
            addParamForIP(outPut, "lsrId", row);
            addParam(outPut, "packageNum", row);
            addParam(outPut, "serialNo", row);
            addParam(outPut, "time", row);
            addParam(outPut, "ttl", row);
            addParam(outPut, "rtnCode", row);
            addParam(outPut, "subRtnCode", row);
            // The neID checked here is the notice's parameter, which hides the field. The "saltus"
            // columns are added only when that element supports the ping LB-bit function.
            boolean isSupportLBTestBIt =
                    TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_MPLS_PING_AND_TRACEROUTE",
                            "ATTR_TE_CS_FUNCID_MPLS_SUPPORT_PING_LB_BIT");
            if (isSupportLBTestBIt) {
                addParam(outPut, "saltusnum", row);
                addParam(outPut, "saltusbit", row);
            }
            addParam(outPut, "nodetype", row);
            addParamForIP(outPut, "downstreamlsrid", row);
            addParam(outPut, "downstreamlabel", row);
        }
    }

    /**
     * Builds eventType "1" rows. Ping overtime rows carry only the index and the serial number.
     */
    class TEPingTimeoutReportHandler implements NoticeHandler { // 监听某条命令的结果
        @Override
        public void handleNotice(int cmdKey, int neID, Operation oper) {
            // END notices add no row.
            if (oper.getName().equals("NSEVT_MPLS_LSP_TRACEROUTE_END")
                    || oper.getName().equals("NSEVT_MPLS_PW_TRACEROUTE_END") ) { // END消息不处理
            }
            else {
                Output outPut = oper.getOutput(0);
                RowParams row = new RowParams();
                bussinessParams.addRowParams(row);

                Param param = new Param("eventType", "1");
                row.addParam(param);

                param = new Param("indexName", indexName);
                row.addParam(param);

                addParam(outPut, indexName, row);
                addParam(outPut, "serialNo", row);
                // Traceroute overtime rows get "-" in every per-hop column, so they have the same
                // columns a response row has.
                if (oper.getName().equals(NSCMD_TRACEROUTE_LSP) ||
                        oper.getName().equals(NSCMD_TRACEROUTE_PW)) {
                    addOneParam("lsrId", nonvalueStr, row);
                    addOneParam("time", nonvalueStr, row);
                    addOneParam("nodetype", nonvalueStr, row);
                    addOneParam("downstreamlsrid", nonvalueStr, row);
                    addOneParam("downstreamlabel", nonvalueStr, row);
                    addOneParam("ttl", nonvalueStr, row);
                }
            }
        }
    }

    /**
     * Builds eventType "2" rows from the ping statistics event: sent and received counts, loss,
     * and minimum, maximum and average times.
     */
    class TEPingResultReportHandler implements NoticeHandler { // 监听某条命令的结果
        @Override
        public void handleNotice(int cmdKey, int neID, Operation oper) {
            Output outPut = oper.getOutput(0);
            RowParams rowPara = new RowParams();
            bussinessParams.addRowParams(rowPara);

            Param param = new Param("eventType", "2");
            rowPara.addParam(param);

            param = new Param("indexName", indexName);
            rowPara.addParam(param);

            addParam(outPut, indexName, rowPara);
            addParam(outPut, "sendNum", rowPara);
            addParam(outPut, "revNum", rowPara);
            addParam(outPut, "lostPer", rowPara);
            addParam(outPut, "minTimeout", rowPara);
            addParam(outPut, "maxTimeout", rowPara);
            addParam(outPut, "averageTimeout", rowPara);
        }
    }

    public Datainterface getReportData() {
        return reportedData;
    }

    /**
     * The key joins neid and index with "-" and appends type with no separator: neid 5, index
     * "12", type "ping" gives "5-12ping". indexName is used only when the entry is first created;
     * later calls with the same key return the cached reporter unchanged.
     */
    public static TEPWPingTestReport getPWPingTestReporter(int neid, String index, String indexName, String type) {
        String key = neid + "-" + index + type;
        TEPWPingTestReport ptr = null;

        if (!reportMap.containsKey(key)) {
            ptr = new TEPWPingTestReport(neid, indexName);
            reportMap.put(key, ptr);
            return ptr;
        }
        else {
            return reportMap.get(key);
        }
    }

    /**
     * Replaces the ping list with three LSP traceroute events. With no fourth entry, register
     * attaches no statistics handler.
     */
    public void setTracerouteTestCMDList() {
        cmdList.clear();
        cmdList.add("NSEVT_MPLS_LSP_TRACEROUTE_RESPONSE");
        cmdList.add("NSEVT_MPLS_LSP_TRACEROUTE_OVERTIME");
        cmdList.add("NSEVT_MPLS_LSP_TRACEROUTE_END");
    }

    /**
     * Same as setTracerouteTestCMDList but for pseudowire traceroute events.
     */
    public void setPWTracerouteTestCMDList() {
        cmdList.clear();
        cmdList.add("NSEVT_MPLS_PW_TRACEROUTE_RESPONSE");
        cmdList.add("NSEVT_MPLS_PW_TRACEROUTE_OVERTIME");
        cmdList.add("NSEVT_MPLS_PW_TRACEROUTE_END");
    }
}
