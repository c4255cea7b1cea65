/*
 * Gathers the notifications an NE sends during an Ethernet OAM performance test, keeping one
 * report object for each NE and slot pair in a static map. register subscribes three inner
 * handlers to the respond, timeout and statistics events for the NE, and unregister removes those
 * same handler instances. Each notification appends a new row to the shared bussinessParams,
 * tagged with eventType 0, 1 or 2, and holds values copied by name from the event output.
 * getReportData returns the Datainterface that wraps those rows, so callers see every row
 * collected since the report was created.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.HashMap;
import java.util.Map;

public class TEPerformanceTestReport
{

    private TEPerformanceRespondReportHandler handlereventrespond = null;

    private TEPerformanceTimeoutReportHandler handlereventtimeout = null;

    private TEPerformanceResultReportHandler handlereventresult = null;

    private int neID;

    private Operation oper;

    private boolean hasRegister = false;

    /**
     * Shared by all instances and keyed by "neID-slotid"; nothing in this class removes entries,
     * so a report and its rows are kept once created.
     */
    private static Map reportMap = new HashMap();

    /**
     * Package-visible so the inner handlers can append rows to it; attached to reportedData in the
     * constructor, so later rows show up in getReportData without copying.
     */
    BussinessParams bussinessParams = new BussinessParams();

    RowParams rowparams = null;

    private Datainterface reportedData = new Datainterface();

    /**
     * Private, so instances only come from getTthTestReport.
     */
    private TEPerformanceTestReport(int neID, int slotid)
    {
        this.neID = neID;
        reportedData.setBussinessParams(bussinessParams);
    }

    /**
     * Each call creates new handler objects and overwrites the stored references, which unregister
     * later needs in order to remove the matching listeners.
     */
    void register()
    {

        handlereventrespond = new TEPerformanceRespondReportHandler();
        handlereventtimeout = new TEPerformanceTimeoutReportHandler();
        handlereventresult = new TEPerformanceResultReportHandler();

        // The oper field is reused for each event type; it only serves as the registration key
        // passed to TENECommMgr.
        oper = TECreateObjectFactory.getOperation(neID,
                "NSEVT_ETHN_OAM_PD_RSP");
        TENECommMgr.getInstance().registerListener(oper, handlereventrespond);

        oper = TECreateObjectFactory.getOperation(neID,
                "NSEVT_ETHN_OAM_PD_OVERTIME");

        TENECommMgr.getInstance().registerListener(oper, handlereventtimeout);

        oper = TECreateObjectFactory.getOperation(neID,
                "NSEVT_ETHN_OAM_PD_STATISTICS");

        TENECommMgr.getInstance().registerListener(oper, handlereventresult);
        this.hasRegister = true;
    }

    public boolean hasRegisterd()
    {
        return hasRegister;
    }

    /**
     * This clears no rows, so rows already collected stay in the report, and it resets
     * hasRegister.
     */
    public void unregister()
    {
        // Passes the handler instances stored by the latest register call, so it only detaches
        // listeners if register has run before.
        oper = TECreateObjectFactory.getOperation(neID,
                "NSEVT_ETHN_OAM_PD_RSP");
        TENECommMgr.getInstance().unregisterListener(oper,
                handlereventrespond);
        oper = TECreateObjectFactory.getOperation(neID,
                "NSEVT_ETHN_OAM_PD_OVERTIME");

        TENECommMgr.getInstance().unregisterListener(oper,
                handlereventtimeout);
        oper = TECreateObjectFactory.getOperation(neID,
                "NSEVT_ETHN_OAM_PD_STATISTICS");
        TENECommMgr.getInstance().unregisterListener(oper, handlereventresult);
        this.hasRegister = false;
    }

    /**
     * <p>
     * handle the report event for performance test respond
     * </p>
     */
    class TEPerformanceRespondReportHandler implements NoticeHandler
    {

        Part part = null;

        Param param = null;

        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            // Every respond event adds a new row instead of updating an earlier one, so repeated
            // events give one row each.
            Output outPut = oper.getOutput(0);
            RowParams row = new RowParams();
            bussinessParams.addRowParams(row);
            param = new Param("eventType", "0");
            row.addParam(param);
            addParam(outPut, "slotid", row);
            addParam(outPut, "srcmpid", row);
            addParam(outPut, "snkmpid", row);
            addParam(outPut, "frameLength", row);
            addParam(outPut, "delayTime", row);
            addParam(outPut, "TTL", row);
        }

        void addParam(Output outPut, String retrunParam, RowParams row)
        {
            // The row is always new when called from handleNotice, so the first branch adds the
            // parameter; the else branch would overwrite a value already present under that name.
            part = outPut.getPart(retrunParam);
            if (null == row.getParam(retrunParam))
            {
                param = new Param(retrunParam, part.getValue());
                row.addParam(param);
            }
            else
            {
                row.getParam(retrunParam).setValue(part.getValue());
            }

        }
    }

    /**
     * <p>
     * handle the report event for performance test time out
     * </p>
     */
    class TEPerformanceTimeoutReportHandler implements NoticeHandler
    {

        Part part = null;

        Param param = null;

        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            // Timeout rows carry eventType 1 and only the identifying fields and the frame length,
            // with no delay or TTL values.
            Output outPut = oper.getOutput(0);
            RowParams row = new RowParams();
            bussinessParams.addRowParams(row);
            param = new Param("eventType", "1");
            row.addParam(param);
            addParam(outPut, "slotid", row);
            addParam(outPut, "srcmpid", row);
            addParam(outPut, "snkmpid", row);
            addParam(outPut, "frameLength", row);
        }

        void addParam(Output outPut, String retrunParam, RowParams row)
        {
            part = outPut.getPart(retrunParam);
            if (null == row.getParam(retrunParam))
            {
                param = new Param(retrunParam, part.getValue());
                row.addParam(param);
            }
            else
            {
                row.getParam(retrunParam).setValue(part.getValue());
            }

        }
    }

    /**
     * <p>
     * handle the report event for performance test result
     * </p>
     */
    class TEPerformanceResultReportHandler implements NoticeHandler
    {

        Part part = null;

        Param param = null;

        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            // Result rows carry eventType 2 and the frame counts, loss rate and delay statistics
            // from the statistics event.
            Output outPut = oper.getOutput(0);
            RowParams paramRow = new RowParams();
            bussinessParams.addRowParams(paramRow);
            param = new Param("eventType", "2");
            paramRow.addParam(param);
            addParam(outPut, "slotid", paramRow);
            addParam(outPut, "srcmpid", paramRow);
            addParam(outPut, "snkmpid", paramRow);
            addParam(outPut, "sendFrameAmount", paramRow);
            addParam(outPut, "receiveFrameAmount", paramRow);
            addParam(outPut, "lostRate", paramRow);
            addParam(outPut, "minDelay", paramRow);
            addParam(outPut, "maxDelay", paramRow);
            addParam(outPut, "averageDelay", paramRow);

        }

        /**
         * Adds the named value from the event output, or overwrites it if the row already holds
         * that name.
         */
        void addParam(Output outPut, String retrunParam, RowParams rowParam)
        {
            part = outPut.getPart(retrunParam);
            if (null == rowParam.getParam(retrunParam))
            {
                param = new Param(retrunParam, part.getValue());
                rowParam.addParam(param);
            }
            else
            {
                rowParam.getParam(retrunParam).setValue(part.getValue());
            }

        }
    }

    /**
     * Returns the same Datainterface on every call, and it keeps filling as notifications arrive.
     */
    public Datainterface getReportData()
    {
        return reportedData;
    }

    public static TEPerformanceTestReport getTthTestReport(int neID, int slotid)
    {
        // The key joins the two numbers with a separator, so each NE and slot pair has its own
        // report. The check followed by the put is not synchronized.
        String key = String.valueOf(neID) + "-" + String.valueOf(slotid);

        TEPerformanceTestReport ptr = null;
        // For neID 5 and slot 3 the key is "5-3"; a second call with the same pair returns the
        // existing report with its rows and registration state.
        if (null == reportMap.get(key))
        {
            ptr = new TEPerformanceTestReport(neID, slotid);
            reportMap.put(key, ptr);
        }
        else
        {
            ptr = (TEPerformanceTestReport) reportMap.get(key);
        }
        return ptr;
    }
}
