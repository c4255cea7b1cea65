/*
 * Collects Ethernet test reports pushed by network elements and keeps recent ones per NE and slot
 * for later queries. register creates three notice handlers and subscribes them to the test-count,
 * GFP auto-frame and extended Ethernet-panel auto-report events; unregister removes the same
 * subscriptions. Each handler copies selected output parts into a new RowParams and passes it to
 * addReportData, which files it under neid, then slotid. getReportData hands back the stored list
 * itself, and clearReportData drops a slot's list.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethertest_v2r6c01;

import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class TEEtherTestReport {

    /**
     * The handlers are kept in fields so that unregister passes the same instances that register
     * subscribed.
     */
    private TEEtherTestReportHandler handlerevent = null;
    private TEEtherTestReportHandlerGFP handlereventGFP = null;
    private TEEther100GTestReportHandler handle100grevent = null;
    /**
     * Set by register and not cleared by unregister. The single flag covers every NE, so
     * hasRegisterd reports true after the first NE registers.
     */
    private boolean hasRegister = false;
	private static TEEtherTestReport instance = null;

    /**
     * Upper bound on rows kept per NE and slot.
     */
    private static final int MAX_NUMBER = 100;

    /**
     * The outer key is the NE id and the inner Hashtable key is the slot id; all reads here go
     * through getDataNotRefresh.
     */
    private TETimeBuffer<Integer, Hashtable<Integer, List<RowParams>>> reportDatas = new TETimeBuffer<Integer, Hashtable<Integer, List<RowParams>>>(50);

    private TEEtherTestReport() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static TEEtherTestReport getInstance() {
        if (instance == null) {
            instance = new TEEtherTestReport();
        }
        return instance;
    }

    public void register(int neID) {
        handlerevent = new TEEtherTestReportHandler();
        handlereventGFP = new TEEtherTestReportHandlerGFP();
        handle100grevent = new TEEther100GTestReportHandler();

        Operation oper = TECreateObjectFactory.getOperation(neID, "NSEVT_ETHN_TEST_COUNT");
        TENECommMgr.getInstance().registerListener(oper, handlerevent);

        Operation oper1 = TECreateObjectFactory.getOperation(neID, "NSEVT_CFG_GFP_AUTOFRAME");
        TENECommMgr.getInstance().registerListener(oper1, handlereventGFP);

        oper = TECreateObjectFactory.getOperation(neID, "NSEVT_CFG_ETHPANEL_AUTOREP_EX");
        // Only this event is null-checked, so an NE without the extended panel event still gets
        // the other two listeners.
        if (oper != null)
            TENECommMgr.getInstance().registerListener(oper, handle100grevent);
        
        hasRegister = true;
    }
    
    public boolean hasRegisterd(){
    	return hasRegister;
    }

    public void unregister(int neID) {
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSEVT_ETHN_TEST_COUNT");
        TENECommMgr.getInstance().unregisterListener(oper, handlerevent);

        Operation oper1 = TECreateObjectFactory.getOperation(neID, "NSEVT_CFG_GFP_AUTOFRAME");
        TENECommMgr.getInstance().unregisterListener(oper1, handlereventGFP);

        oper = TECreateObjectFactory.getOperation(neID, "NSEVT_CFG_ETHPANEL_AUTOREP_EX");
        if (oper != null)
            TENECommMgr.getInstance().unregisterListener(oper, handle100grevent);
    }

    public void addReportData(int neid, int slotid, RowParams row) {
        // Missing NE and slot entries are created on demand, so the first report for a slot starts
        // a new list.
        Hashtable<Integer, List<RowParams>> nedataMap = reportDatas.getDataNotRefresh(neid);
        if (nedataMap == null) {
            nedataMap = new Hashtable<Integer, List<RowParams>>();
            reportDatas.put(neid, nedataMap);
        }

        List<RowParams> slotdata = nedataMap.get(slotid);
        if (slotdata == null) {
            slotdata = new ArrayList<RowParams>();
            nedataMap.put(slotid, slotdata);
        }

        // When a slot already holds 100 rows, the oldest at index 0 is removed before appending,
        // keeping arrival order. For example, the 101st report evicts the first.
        if (slotdata.size() >= MAX_NUMBER) {
            slotdata.remove(0);
        }
        slotdata.add(row);
    }

    /**
     * Returns null when the NE or the slot has no stored data; otherwise it returns the stored
     * list itself, not a copy.
     */
    public List<RowParams> getReportData(int neid, int slotid) {
        List<RowParams> resultTemp = null;
        Hashtable<Integer, List<RowParams>> nedata = reportDatas.getDataNotRefresh(neid);
        if (nedata != null) {
            resultTemp = nedata.get(slotid);
        }
        return resultTemp;
    }

    public void clearReportData(int neid, int slotid) {
        List<RowParams> resultTemp = null;
        Hashtable<Integer, List<RowParams>> nedata = reportDatas.getDataNotRefresh(neid);
        if (nedata != null) {
            resultTemp = nedata.get(slotid);
        }

        if (resultTemp != null) {
            // Removes the whole slot entry, so a later addReportData for that slot starts an empty
            // list.
            nedata.remove(Integer.valueOf(slotid));
        }
    }

    /**
     * Handles test-count notices: slotid must parse as an int, and slot, port, optional path, the
     * three counters and frame state are copied into a new row.
     */
    class TEEtherTestReportHandler implements NoticeHandler {
        Part part = null;
        Param param = null;

        public void handleNotice(int cmdKey, int neID, Operation oper) {
            Output outPut = oper.getOutput(0);
            int slotid = Integer.parseInt(outPut.getPart("slotid").getValue());
            RowParams row = new RowParams();
            addParam(outPut, "slotid", row);
            addParam(outPut, "portid", row);
            if (null != outPut.getPart("pathid"))
                addParam(outPut, "pathid", row);
            addParam(outPut, "responseCounter", row);
            addParam(outPut, "receiveCounter", row);
            addParam(outPut, "sendCounter", row);
            addParam(outPut, "testFrameState", row);
            addReportData(neID, slotid, row);
        }

        /**
         * Adds a param named after the part with the part's value, or overwrites the value if the
         * row already has that name. A part missing from the output makes part.getValue() throw.
         * part and param are fields reused on every call.
         */
        void addParam(Output outPut, String retrunParam, RowParams row) {
            part = outPut.getPart(retrunParam);
            if (null == row.getParam(retrunParam)) {
                param = new Param(retrunParam, part.getValue());
                row.addParam(param);
            } else {
                row.getParam(retrunParam).setValue(part.getValue());
            }
        }

    }

    /**
     * Same as the test-count handler, plus the reserved part carried by GFP auto-frame notices.
     */
    class TEEtherTestReportHandlerGFP implements NoticeHandler {
        Part part = null;
        Param param = null;

        public void handleNotice(int cmdKey, int neID, Operation oper) {
            Output outPut = oper.getOutput(0);
            int slotid = Integer.parseInt(outPut.getPart("slotid").getValue());
            RowParams row = new RowParams();
            addParam(outPut, "slotid", row);
            addParam(outPut, "portid", row);
            if (null != outPut.getPart("pathid"))
                addParam(outPut, "pathid", row);
            addParam(outPut, "responseCounter", row);
            addParam(outPut, "receiveCounter", row);
            addParam(outPut, "sendCounter", row);
            addParam(outPut, "testFrameState", row);
            addParam(outPut, "reserved", row);
            addReportData(neID, slotid, row);
        }

        void addParam(Output outPut, String retrunParam, RowParams row) {
            part = outPut.getPart(retrunParam);
            if (null == row.getParam(retrunParam)) {
                param = new Param(retrunParam, part.getValue());
                row.addParam(param);
            } else {
                row.getParam(retrunParam).setValue(part.getValue());
            }
        }

    }

    /**
     * Handles extended panel reports, which use the part names port, path and testState and carry
     * byte and frame counters.
     */
    class TEEther100GTestReportHandler implements NoticeHandler {
        Part part = null;
        Param param = null;

        public void handleNotice(int cmdKey, int neID, Operation oper) {
            Output outPut = oper.getOutput(0);
            int slotid = Integer.parseInt(outPut.getPart("slotid").getValue());
            RowParams row = new RowParams();
            addParam(outPut, "slotid", row);
            addParam(outPut, "port", row);
            if (null != outPut.getPart("path"))
                addParam(outPut, "path", row);
            addParam(outPut, "testState", row);
            // Each notice builds a fresh row, so these calls take the first branch of addBigParam
            // and store each part's string value as is.
            addBigParam(outPut, "sendByte", row);
            addBigParam(outPut, "sendFrame", row);
            addBigParam(outPut, "receiveByte", row);
            addBigParam(outPut, "receiveFrame", row);
            addReportData(neID, slotid, row);
        }

        void addParam(Output outPut, String retrunParam, RowParams row) {
            part = outPut.getPart(retrunParam);
            if (null == row.getParam(retrunParam)) {
                param = new Param(retrunParam, part.getValue());
                row.addParam(param);
            } else {
                row.getParam(retrunParam).setValue(part.getValue());
            }
        }

        void addBigParam(Output outPut, String retrunParam, RowParams row) {
            part = outPut.getPart(retrunParam);
            if (null == row.getParam(retrunParam)) {
                param = new Param(retrunParam, part.getValue());
                row.addParam(param);
            } else {
                // Converts the value's bytes from offset 0 to a positive long via
                // IOStreamConvertor and stores its decimal string.
                row.getParam(retrunParam).setValue(String.valueOf(IOStreamConvertor.readPositiveLong(part.getValue().getBytes(), 0)));
            }
        }
    }
}
