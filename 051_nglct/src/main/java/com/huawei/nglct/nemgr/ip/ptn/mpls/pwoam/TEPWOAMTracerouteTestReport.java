/*
 * Collects the traceroute events an NE reports for one PW test into a table that callers read
 * through getReportData. getPWPingTestReporter caches instances per NE id and index, so the start,
 * query and stop beans share one object for each test. register attaches three listeners, for the
 * response, timeout and end events, and unregister detaches them. Each listener appends one row to
 * the shared bussinessParams with eventType "0", "1" or "2", and rows build up until a caller
 * clears them.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.pwoam;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ip.ptn.mpls.TEPWTestReportIF;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.HashMap;
import java.util.Map;

public class TEPWOAMTracerouteTestReport implements TEPWTestReportIF {
    private TETracerouteRespondReportHandler respondEventHandler = null;

    private TETracerouteTimeoutReportHandler timeoutEventHandler = null;

    private TETracerouteStopReportHandler stopEventHandler = null;

    private int neID;

    private Operation oper;

    /**
     * register sets this flag and unregister clears it; callers check it so that listeners are
     * attached only once.
     */
    private boolean hasRegister = false; // 标识是否注册
    
    /**
     * 参数:neid和pwIndex
     */
    private static Map<String, TEPWOAMTracerouteTestReport> reportMap = new HashMap<String, TEPWOAMTracerouteTestReport>();

    /**
     * All three handlers share this table, and the constructor wraps it in reportedData, so rows
     * the handlers add show up through getReportData without copying.
     */
    private BussinessParams bussinessParams = new BussinessParams();

    private Datainterface reportedData = new Datainterface();

    /**
     * The timeout handler writes this placeholder into every column it cannot fill.
     */
    private static final String nonvalueStr = "-";

    /**
     * 私有化构造函数, 通过静态方法产生对象
     * 
     * @param neID
     *            neid
     */
    private TEPWOAMTracerouteTestReport(int neID) {
        this.neID = neID;
        reportedData.setBussinessParams(bussinessParams);
    }

    /**
     * register
     */
    public void register() { // 注册
        // Each call creates new handler objects. unregister passes these same objects, so it has
        // to follow register on this instance.
        respondEventHandler = new TETracerouteRespondReportHandler();
        timeoutEventHandler = new TETracerouteTimeoutReportHandler();
        stopEventHandler = new TETracerouteStopReportHandler();
        // oper is reused for each of the three event operations, so only the last one stays in the
        // field.
        oper = TECreateObjectFactory.getOperation(neID, "NSEVT_MPLS_PW_TRACEROUTE_RESPONSE");
        TENECommMgr.getInstance().registerListener(oper, respondEventHandler);
        oper = TECreateObjectFactory.getOperation(neID, "NSEVT_MPLS_PW_TRACEROUTE_OVERTIME");
        TENECommMgr.getInstance().registerListener(oper, timeoutEventHandler);
        oper = TECreateObjectFactory.getOperation(neID, "NSEVT_MPLS_PW_TRACEROUTE_END");
        TENECommMgr.getInstance().registerListener(oper, stopEventHandler);
        hasRegister = true;
    }

    /**
     * hasRegisterd
     * 
     * @return boolean
     */
    public boolean hasRegisterd() {
        return hasRegister;
    }

    /**
     * unRegister
     */
    public void unregister() { // 注销
        oper = TECreateObjectFactory.getOperation(neID, "NSEVT_MPLS_PW_TRACEROUTE_RESPONSE");
        TENECommMgr.getInstance().unregisterListener(oper, respondEventHandler);
        oper = TECreateObjectFactory.getOperation(neID, "NSEVT_MPLS_PW_TRACEROUTE_OVERTIME");
        TENECommMgr.getInstance().unregisterListener(oper, timeoutEventHandler);
        oper = TECreateObjectFactory.getOperation(neID, "NSEVT_MPLS_PW_TRACEROUTE_END");
        TENECommMgr.getInstance().unregisterListener(oper, stopEventHandler);
        hasRegister = false;
    }

    /**
     * addParam
     * 
     * @param outPut
     *            out put message
     * @param retrunParam
     *            returnParam
     * @param row
     *            RowParams
     */
    private void addParam(Output outPut, String retrunParam, RowParams row) {
        // A missing part, or a part without a value, leaves the row untouched; otherwise the value
        // is written, and the param is added if the row lacks it.
        Part part = outPut.getPart(retrunParam);
        if (part == null || part.getValue() == null) {
            return;
        } else {
            String tmpVar = part.getValue();
            if (null == row.getParam(retrunParam)) {
                Param param = new Param(retrunParam, tmpVar);
                row.addParam(param);
            } else {
                row.getParam(retrunParam).setValue(tmpVar);
            }
        }
    }

    /**
     * addParamForIP
     *
     * @param outPut
     *            out put message
     * @param retrunParam
     *            returnParam
     * @param row
     *            RowParams
     */
    private void addParamForIP(Output outPut, String retrunParam, RowParams row) {
        Part part = outPut.getPart(retrunParam);
        if (part == null || part.getValue() == null) {
            return;
        } else {
            // The part holds a decimal number, which is parsed as a long and turned into an
            // address string by IPAddressUtil.
            long tmpvar = Long.valueOf(part.getValue());
            String tmpip = IPAddressUtil.convertIPLongToStr(tmpvar);
            if (null == row.getParam(retrunParam)) {
                Param param = new Param(retrunParam, tmpip);
                row.addParam(param);
            } else {
                row.getParam(retrunParam).setValue(tmpip);
            }
        }
    }

    /**
     * addOneParam
     *
     * @param paramName
     *            paramName
     * @param value
     *            value
     * @param row
     *            RowParams
     */
    private void addOneParam(String paramName, String value, RowParams row) {
        // Uses the same add-or-overwrite rule as addParam, but with a value the caller supplies.
        if (null == row.getParam(paramName)) {
            Param param = new Param(paramName, value);
            row.addParam(param);
        } else {
            row.getParam(paramName).setValue(value);
        }
    }

    /**
     * class TETracerouteRespondReportHandler
     */
    class TETracerouteRespondReportHandler implements NoticeHandler {
        /**
         * @param cmdKey
         *            cmdKey
         * @param neID
         *            neID
         * @param oper
         *            Operation
         */
        public void handleNotice(int cmdKey, int neID, Operation oper) {
            Output outPut = oper.getOutput(0);

            RowParams row = new RowParams();
            // The row is appended before it is filled, so each response event adds exactly one row
            // even when some parts are missing.
            bussinessParams.addRowParams(row);

            Param param = new Param("eventType", "0");
            row.addParam(param);

            addParam(outPut, "pwindex", row);
            // lsrId and downstreamlsrid are converted from numbers to address strings; the other
            // columns are copied as sent.
            addParamForIP(outPut, "lsrId", row);
            addParam(outPut, "time", row);

            addParam(outPut, "nodetype", row);
            addParamForIP(outPut, "downstreamlsrid", row);
            addParam(outPut, "downstreamlabel", row);

            addParam(outPut, "ttl", row);
            addParam(outPut, "returnparm", row);
        }
    }

    /**
     * class TETracerouteTimeoutReportHandler
     */
    class TETracerouteTimeoutReportHandler implements NoticeHandler {
        /**
         * @param cmdKey
         *            cmdKey
         * @param neID
         *            neID
         * @param oper
         *            Operation
         */
        public void handleNotice(int cmdKey, int neID, Operation oper) {
            Output outPut = oper.getOutput(0);
            RowParams row = new RowParams();
            bussinessParams.addRowParams(row);

            // A timeout row keeps the pwindex from the event and fills the other seven columns
            // with "-", so it has the same columns as a response row.
            Param param = new Param("eventType", "1");
            row.addParam(param);
            addParam(outPut, "pwindex", row);
            addOneParam("lsrId", nonvalueStr, row);
            addOneParam("time", nonvalueStr, row);
            addOneParam("nodetype", nonvalueStr, row);
            addOneParam("downstreamlsrid", nonvalueStr, row);
            addOneParam("downstreamlabel", nonvalueStr, row);
            addOneParam("ttl", nonvalueStr, row);
            addOneParam("returnparm", nonvalueStr, row);
        }
    }

    /**
     * class TETracerouteStopReportHandler
     */
    class TETracerouteStopReportHandler implements NoticeHandler {
        /**
         * @param cmdKey
         *            cmdKey
         * @param neID
         *            neID
         * @param oper
         *            Operation
         */
        public void handleNotice(int cmdKey, int neID, Operation oper) {
            Output outPut = oper.getOutput(0);
            RowParams row = new RowParams();
            bussinessParams.addRowParams(row);

            // An end row carries only eventType and pwindex.
            Param param = new Param("eventType", "2");
            row.addParam(param);

            addParam(outPut, "pwindex", row);
        }
    }

    @Override
    public Datainterface getReportData() {
        // Returns the live table, not a copy, so later events and clearRowParams are visible to
        // anyone who holds it.
        return reportedData;
    }
    
    /**
     * 通过参数(neid和index)得到对象.
     * 
     * @param neid
     *            为ne id
     * @param index
     *            为索引东西
     * @return TEPWOAMTracerouteTestReport 结果
     */
    public static TEPWOAMTracerouteTestReport getPWPingTestReporter(int neid, String index) {
        // For example neid 12 and index "3" give the key "12:3", distinct from neid 1 and index "23".
        String key = neid + ":" + index;
        // The first request for a key creates and stores an unregistered instance and later
        // requests get the stored one, so this method never returns null.
        TEPWOAMTracerouteTestReport ptr = null;
        if (reportMap.containsKey(key) == false) {
            ptr = new TEPWOAMTracerouteTestReport(neid);
            reportMap.put(key, ptr);
            return ptr;
        }
        return reportMap.get(key);
    }
}
