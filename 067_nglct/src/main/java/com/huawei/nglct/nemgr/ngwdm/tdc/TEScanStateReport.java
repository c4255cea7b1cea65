/*
 * Keeps a bounded history of dispersion compensation scan state reports for each NE and slot.
 * register listens for the NE's scan state event using an instance of the inner handler. That
 * handler turns each notice into a row of slotid, port, path and state and passes it to
 * addReportData, and getReportData reads the rows back. The data sits in a TETimeBuffer keyed by
 * NE id. Each entry holds a table from slot id to a list of at most MAX_NUMBER rows, oldest first.
 */
package com.huawei.nglct.nemgr.ngwdm.tdc;

import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * This class is mgr for query dispersive compensate scan report<br>.<br>
 * <p>
 *
 */
public class TEScanStateReport
{
    /**
     * Replaced on each register call, so unregister always passes the handler from the most recent
     * registration.
     */
    private TEStateReportHandler handlereventrespond = null;

    private static TEScanStateReport instance = null;

    /**
     * Set to true by register; nothing in this class sets it back.
     */
    private boolean hasRegister = false;

    /**
     * Cap on the rows kept for each NE slot. When the list is full, the oldest row is dropped
     * before a new one is added.
     */
    private static final int MAX_NUMBER = 100;

    // <NEID, Hashtable<SLOTID ,List<RowParams>>
    private TETimeBuffer<Integer, Hashtable<Integer, List<RowParams>>> reportDatas = new TETimeBuffer<Integer, Hashtable<Integer, List<RowParams>>>(
        50);

    /**
     * getInstance
     * @return 
     */
    public static synchronized TEScanStateReport getInstance()
    {
        if (instance == null)
        {
            instance = new TEScanStateReport();
        }
        return instance;
    }
    /**
     * constructor
     */
    private TEScanStateReport()
    {
    }

    /**
     * register
     * @param neID
     */
    void register(int neID)
    {
        // This resolves to the inner TEStateReportHandler declared below, which shadows the
        // top-level class of the same name. Notices therefore reach addReportData here, not the
        // TEScanStateEventMgr cache.
        handlereventrespond = new TEStateReportHandler();
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSEVT_CFG_TDCMODE_STATE");
        TENECommMgr.getInstance().registerListener(oper, handlereventrespond);
        hasRegister = true;
    }
    /**
     * hasRegisterd
     * @return
     */
    public boolean hasRegisterd()
    {
        return hasRegister;
    }
    /**
     * unregister
     * @param neID
     */
    public void unregister(int neID)
    {
        // Builds the same event operation that register uses, paired with the handler from the
        // latest register call.
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSEVT_CFG_TDCMODE_STATE");
        TENECommMgr.getInstance().unregisterListener(oper, handlereventrespond);
    }
    /**
     * addReportData
     * @param neid
     * @param slotid
     * @param row
     */
    public void addReportData(int neid, int slotid, RowParams row)
    {
        // The NE table is created on first use and stored in the buffer; later calls then fill it
        // in place.
        Hashtable<Integer, List<RowParams>> nedata = reportDatas.getDataNotRefresh(neid);
        // create NE buffer data
        if (nedata == null)
        {
            nedata = new Hashtable<Integer, List<RowParams>>();
            reportDatas.put(neid, nedata);
        }
        List<RowParams> slotdata = nedata.get(slotid);
        if (slotdata == null)
        {
            slotdata = new ArrayList<RowParams>();
            nedata.put(slotid, slotdata);
        }
        if (slotdata.size() >= MAX_NUMBER)
        {
            // Example: with 100 rows held, row 0 is removed and the new row is appended, so the
            // count stays at 100.
            slotdata.remove(0);
        }
        slotdata.add(row);

    }
    /**
     * getReportData
     * @param neid
     * @param slotid
     * @return
     */
    public List<RowParams> getReportData(int neid, int slotid)
    {
        // Callers never receive null. An unknown NE or slot yields an empty list, while a known
        // slot yields the stored list itself, not a copy.
        List<RowParams> result = new ArrayList<RowParams>();
        Hashtable<Integer, List<RowParams>> nedata = reportDatas.getDataNotRefresh(neid);
        if (nedata != null)
        {
            result = nedata.get(slotid);
        }
        if (result == null)
        {
            result = new ArrayList<RowParams>();
        }

        return result;
    }

    /**
     * This class TEStateReportHandler</br>
     *<p>
     * 
     */
    class TEStateReportHandler implements NoticeHandler
    {
        /**
         * The part
         */
        Part part = null;
        /**
         * The param
         */
        Param param = null;

        /**
         * The handleNotice
         * @param cmdKey
         * @param neID
         * @param oper
         */
        @Override
        public void handleNotice(int cmdKey, int neID, Operation oper)
        {

            // Only the first output is read. The slot id is parsed again from that output to pick
            // the list, so a non-numeric slotid throws after the row has been built.
            Output outPut = oper.getOutput(0);
            RowParams row = new RowParams();
            addParam(outPut, "slotid", row);
            addParam(outPut, "port", row);
            addParam(outPut, "path", row);
            addParam(outPut, "state", row);
            int slotid = Integer.parseInt(outPut.getPart("slotid").getValue());

            TEScanStateReport.this.addReportData(neID, slotid, row);
        }

        /**
         * add Param
         * @param outPut
         * @param retrunParam
         * @param row
         */
        void addParam(Output outPut, String retrunParam, RowParams row)
        {
            // part is a field shared by all calls; if the notice lacks the named part, part is
            // null and getValue throws.
            part = outPut.getPart(retrunParam);
            // An existing param with that name is overwritten instead of being added again, so the
            // row keeps one param per name.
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
}
