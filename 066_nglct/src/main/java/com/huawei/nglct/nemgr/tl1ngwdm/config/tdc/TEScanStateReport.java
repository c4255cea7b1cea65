/*
 * Collects rows from REPT_EVT_TDCSCAN event reports and hands them to queries through per-NE,
 * per-slot objects. register attaches one static handler to the NE's communication manager, and
 * that handler appends a row with the AID, the port parsed from it and STATE to one static
 * BussinessParams. getTthTestReport creates or returns the cached object for an NE and slot, and
 * every object's data points to that same static row list, so all NEs and slots share one pool of
 * rows. Rows stay until a reader removes them.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.tdc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于存储扫描结果返回值的对象，按网元和槽位缓存
 */
public class TEScanStateReport
{
    /**
     * One shared handler instance, so unregister detaches the same listener object that register
     * attached.
     */
    private static TEStateReportHandler handlereventrespond = new TEStateReportHandler();

    private final int neID;

    /** 板卡槽位号 */
    private final int slotid;

    /** 所有板卡的扫描结果存储在Map中 */
    private static Map reportMap = new HashMap();

    /**
     * Static and shared by every instance, so rows from all NEs and slots land in one list.
     */
    private static BussinessParams bussinessParams = new BussinessParams();

    private final Datainterface reportedData = new Datainterface();

    private TEScanStateReport(int neID, int slotid)
    {
        this.neID = neID;
        this.slotid = slotid;
        // Attaches the shared row list rather than a copy, so rows added by the handler later are
        // visible through this object.
        reportedData.setBussinessParams(bussinessParams);
    }

    public static void register(int neid)
    {
        // Parsing or lookup errors are logged and not rethrown, so a failed registration leaves no
        // listener and no error for the caller.
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation oper = definitions.getTL1Operation("REPT_EVT_TDCSCAN");
            // 注册事件上报监听
            TETL1NECommMgr.getInstance().registerListener(oper, handlereventrespond);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEScanStateReport registerListener error", e);
        }
    }

    public static void unregister(int neid)
    {
        try
        {
            // Parses the NE's TL1 description file again to find the same REPT_EVT_TDCSCAN
            // operation used when registering.
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation oper = definitions.getTL1Operation("REPT_EVT_TDCSCAN");
            // 注销事件上报监听
            TETL1NECommMgr.getInstance().unregisterListener(oper, handlereventrespond);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }

    /**
     * The part and param fields are scratch space shared by all calls; each helper overwrites them
     * before use.
     */
    static class TEStateReportHandler implements TL1NoticeHandler
    {

        Part part = null;

        Param param = null;

        public void handleNotice(String cmdKey, long neid, TL1Operation oper)
        {
            int neID = (int)neid;
            // Only the first output message of the event is read.
            OutMsg outPut = oper.getOutMsg(0);
            RowParams row = new RowParams();
            // The row is appended before it is filled, so it is in the shared list even if a later
            // step throws.
            bussinessParams.addRowParams(row);
            addParam(outPut, "AID", row);
            // Adds a "port" parameter holding part 3 of the parsed AID, beside the raw AID.
            addportParam(outPut, "AID", row, "port", neID);
            addParam(outPut, "STATE", row);
        }

        void addParam(OutMsg outPut, String retrunParam, RowParams row)
        {
            part = outPut.getMsgBlock().getPart(retrunParam);
            // Reuses a parameter already in the row and overwrites its value, so a name never
            // appears twice in one row.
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

        void addportParam(OutMsg outPut, String retrunParam, RowParams row, String renname, int neid)
        {
            part = outPut.getMsgBlock().getPart(retrunParam);
            // The event's AID must parse into at least four parts for this NE.
            String[] parseaid = TETL1CommonUtil.parseAID(part.getValue(), neid);
            String tempport = parseaid[3];
            if (null == row.getParam(renname))
            {
                param = new Param(renname, tempport);
                row.addParam(param);
            }
            else
            {
                row.getParam(renname).setValue(tempport);
            }
        }
    }

    public Datainterface getReportData()
    {
        return reportedData;
    }

    public static TEScanStateReport getTthTestReport(int neid, int slotid)
    {
        // Key joins neid and slotid with ":", so each NE and slot has its own entry.
        String key = neid + ":" + slotid;
        TEScanStateReport ptr = null;
        // The first request for a key creates and stores the object; later requests with the same
        // key return that stored object.
        if (null == reportMap.get(key))
        {
            ptr = new TEScanStateReport(neid, slotid);
            reportMap.put(key, ptr);
            return ptr;
        }
        else
        {
            return (TEScanStateReport)reportMap.get(key);
        }
    }
}
