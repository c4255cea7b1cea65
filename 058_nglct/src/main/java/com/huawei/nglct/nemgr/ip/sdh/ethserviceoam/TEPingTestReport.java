/*
 * Collects Ethernet OAM ping notices from one network element into a report that query beans read
 * and drain. getTthTestReport returns the single instance for a neid and slot pair and creates it
 * on first request. register attaches three notice handlers to the response, overtime and
 * statistics operations of that NE. Each handler appends one row, tagged with an eventType of 0, 1
 * or 2, to the bussinessParams object that reportedData also holds. Rows stay there until a reader
 * takes them through getReportData and removes them.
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

public class TEPingTestReport
{

    /**
     * register must run before unregister, because unregister passes these same handler objects
     * and all three stay null until register creates them.
     */
    private TEPingRespondReportHandler handlereventrespond = null;

    private TEPingTimeoutReportHandler handlereventtimeout = null;

    private TEPingResultReportHandler handlereventresult = null;

    private int neID;

    /**
     * Set to true only at the end of register, after all three listeners are attached;
     * hasRegisterd reports it.
     */
    private boolean hasRegister = false;

    /**
     * Keyed by neid and slotid joined with a separator, so each pair has its own instance.
     */
    private static Map reportMap = new HashMap();

    /**
     * The three handlers and reportedData all share this object, so each row a handler appends
     * shows up through getReportData without being copied.
     */
    BussinessParams bussinessParams = new BussinessParams();

    RowParams rowparams = null;

    private Datainterface reportedData = new Datainterface();

    /**
     * Reused as scratch for each of the three operations built in register and unregister, so only
     * the last one built stays here.
     */
    private Operation oper;

    /**
     * Binds the shared bussinessParams into reportedData, so rows that handlers add later are part
     * of the reported data.
     */
    private TEPingTestReport(int neID, int slotid)
    {
        this.neID = neID;
        reportedData.setBussinessParams(bussinessParams);

    }

    void register()
    {
        handlereventrespond = new TEPingRespondReportHandler();
        handlereventtimeout = new TEPingTimeoutReportHandler();
        handlereventresult = new TEPingResultReportHandler();
        // The factory builds the operation for this NE and event name, and the handler registered
        // with it receives each matching notice.
        oper = TECreateObjectFactory
                .getOperation(neID, "NSEVT_ETHN_OAM_PING_RSP");
        TENECommMgr.getInstance().registerListener(oper, handlereventrespond);
        oper = TECreateObjectFactory.getOperation(neID,
                "NSEVT_ETHN_OAM_PING_OVERTIME");
        TENECommMgr.getInstance().registerListener(oper, handlereventtimeout);
        oper = TECreateObjectFactory.getOperation(neID,
                "NSEVT_ETHN_OAM_PING_STATISTICS");
        TENECommMgr.getInstance().registerListener(oper, handlereventresult);

        hasRegister = true;

    }

    public boolean hasRegisterd()
    {
        return hasRegister;
    }

    public void unregister()
    {

        // Rebuilds each operation from the same neID and event name and passes the same handler
        // object that register attached.
        oper = TECreateObjectFactory
                .getOperation(neID, "NSEVT_ETHN_OAM_PING_RSP");
        TENECommMgr.getInstance().unregisterListener(oper, handlereventrespond);
        oper = TECreateObjectFactory.getOperation(neID,
                "NSEVT_ETHN_OAM_PING_OVERTIME");
        TENECommMgr.getInstance().unregisterListener(oper, handlereventtimeout);
        oper = TECreateObjectFactory.getOperation(neID,
                "NSEVT_ETHN_OAM_PING_STATISTICS");
        TENECommMgr.getInstance().unregisterListener(oper, handlereventresult);

    }

    class TEPingRespondReportHandler implements NoticeHandler
    {

        Part part = null;

        Param param = null;

        /**
         * Appends a fresh row tagged eventType 0, then copies the slot, MP, frame length, delay
         * and TTL fields from the notice's first output into it.
         */
        public void handleNotice(int cmdKey, int neID, Operation oper1)
        {
            Output outPut = oper1.getOutput(0);
            RowParams row = new RowParams();
            bussinessParams.addRowParams(row);
            param = new Param("eventType", "0");
            row.addParam(param);
            addParam(outPut, "slotid", row);
            addParam(outPut, "mpID", row);
            addParam(outPut, "mpIP", row);
            addParam(outPut, "frameLength", row);
            addParam(outPut, "delayTime", row);
            addParam(outPut, "TTL", row);

        }

        /**
         * Adds a param named after the part and holding the part's value, or overwrites the value
         * if the row already has that name. Each name is copied once into a fresh row, so the add
         * branch is the one taken.
         */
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

    class TEPingTimeoutReportHandler implements NoticeHandler
    {

        Part part = null;

        Param param = null;

        /**
         * Overtime notices get eventType 1 and carry only the slot, MP and frame-length fields,
         * with no delay or TTL.
         */
        public void handleNotice(int cmdKey, int neID, Operation oper1)
        {
            Output outPut = oper1.getOutput(0);
            RowParams row = new RowParams();
            bussinessParams.addRowParams(row);
            param = new Param("eventType", "1");
            row.addParam(param);
            addParam(outPut, "slotid", row);
            addParam(outPut, "mpID", row);
            addParam(outPut, "mpIP", row);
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

    class TEPingResultReportHandler implements NoticeHandler
    {

        Part part = null;

        Param param = null;

        /**
         * Statistics notices get eventType 2 and carry the send and receive counts, the loss rate,
         * and the minimum, maximum and average delay.
         */
        public void handleNotice(int cmdKey, int neID, Operation oper1)
        {
            Output outPut = oper1.getOutput(0);
            RowParams row = new RowParams();
            bussinessParams.addRowParams(row);
            param = new Param("eventType", "2");
            row.addParam(param);
            addParam(outPut, "slotid", row);
            addParam(outPut, "mpID", row);
            addParam(outPut, "mpIP", row);
            addParam(outPut, "sendFrameAmount", row);
            addParam(outPut, "receiveFrameAmount", row);
            addParam(outPut, "lostRate", row);
            addParam(outPut, "minDelay", row);
            addParam(outPut, "maxDelay", row);
            addParam(outPut, "averageDelay", row);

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

    public Datainterface getReportData()
    {
        return reportedData;
    }

    /**
     * The key joins the two numbers with an underscore, e.g. neid 5 and slot 3 give "5_3", so each
     * pair maps to one instance. A newly created instance has no listeners, because register is a
     * separate step.
     */
    public static TEPingTestReport getTthTestReport(int neid, int slotid)
    {
        String key = String.valueOf(neid) + "_" + String.valueOf(slotid);
        TEPingTestReport ptr = null;
        if (null == reportMap.get(key))
        {
            ptr = new TEPingTestReport(neid, slotid);
            reportMap.put(key, ptr);
            return ptr;
        }
        return (TEPingTestReport) reportMap.get(key);

    }
}
