/*
 * Gathers OAM ping test notices into rows shared by per NE and slot report objects. register hooks
 * a single static handler onto the ping timeout, response and statistics operations from the
 * common event description file; unregister removes it using the NE's own definitions. The handler
 * appends one row per notice to the static bussinessParams, which each report's reportedData is
 * bound to, and getReportData hands that data out. clearEthTestReport drops one cached report,
 * starts a new bussinessParams and rebinds all remaining reports to it.
 */
package com.huawei.nglct.tl1.eventinterpret;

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

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TEPingTestReport {
    
    /**
     * Kept static and shared so register and unregister pass the identical handler object to the
     * listener manager.
     */
    private static TEStateReportHandler handlereventrespond = new TEStateReportHandler();
    
    private final int neID;
    
    private final int slotid;
    
    /**
     * Keyed by neid and slotid joined with a '_' separator, so each NE and slot pair has its own
     * entry.
     */
    private static Map reportMap = new HashMap();
    
    /**
     * Replaced by clearEthTestReport, which hands the new object to every cached report.
     */
    private static BussinessParams bussinessParams = new BussinessParams();
    
    RowParams rowparams = null;
    
    private final Datainterface reportedData = new Datainterface();
    
    /**
     * 构造函数
     * 
     * @param neID
     * @param slotid
     * 
     */
    private TEPingTestReport(int neID, int slotid) {
        this.neID = neID;
        this.slotid = slotid;
        // Takes the bussinessParams current at construction; reports still cached are rebound when
        // clearEthTestReport replaces it.
        reportedData.setBussinessParams(bussinessParams);
    }
    
    /**
     * 注册TL1监听.
     */
    public static void register() {
        // Errors are logged, not thrown, and listeners registered before a failure stay
        // registered.
        try {
            String TL1_DES_PATH_MAIN = "conf" + File.separator + "eventtl1describ.xml";
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.common",
                    TL1_DES_PATH_MAIN);
            TL1Operation timeoutOper = definitions.getTL1Operation("OAM_PING_TIMEOUT");
            TL1Operation resOper = definitions.getTL1Operation("OAM_PING_RESPONSE");
            TL1Operation statisOper = definitions.getTL1Operation("OAM_PING_STATISTICS");
            TETL1NECommMgr.getInstance().registerListener(timeoutOper, handlereventrespond);
            TETL1NECommMgr.getInstance().registerListener(resOper, handlereventrespond);
            TETL1NECommMgr.getInstance().registerListener(statisOper, handlereventrespond);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEScanStateReport registerListener error", e);
        }
    }
    
    /**
     * 反注册TL1监听.
     */
    public static void unregister(int neid) {
        try {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation timeoutOper = definitions.getTL1Operation("OAM_PING_TIMEOUT");
            TL1Operation resOper = definitions.getTL1Operation("OAM_PING_RESPONSE");
            TL1Operation statisOper = definitions.getTL1Operation("OAM_PING_STATISTICS");
            TETL1NECommMgr.getInstance().unregisterListener(timeoutOper, handlereventrespond);
            TETL1NECommMgr.getInstance().unregisterListener(resOper, handlereventrespond);
            TETL1NECommMgr.getInstance().unregisterListener(statisOper, handlereventrespond);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }
    
    static class TEStateReportHandler implements TL1NoticeHandler {
        
        Part part = null;
        
        Param param = null;
        
        @Override
        public void handleNotice(String cmdKey, long neid, TL1Operation oper) {
            
            int neID = (int) neid;
            
            RowParams row = new RowParams();
            // Added to the shared object before filling, so every notice yields a row even if it
            // has no out messages or parsing throws.
            bussinessParams.addRowParams(row);
            int n = oper.getOutMsgCount();
            // Each out message writes into this single row, overwriting same-named values from the
            // previous message.
            for (int i = 0; i < n; i++) {
                OutMsg out = oper.getOutMsg(i);
                
                HashMap hm = TETL1CommonUtil.getOutMsgPart(out);
                
                // Event type codes: timeout 1, response 0, statistics 2.
                if (oper.getName().equals("OAM_PING_TIMEOUT")) {
                    
                    addParamStr("1", "eventType", row);
                    
                }
                else if (oper.getName().equals("OAM_PING_RESPONSE")) {
                    
                    addParamStr("0", "eventType", row);
                    
                }
                else if (oper.getName().equals("OAM_PING_STATISTICS")) {
                    
                    addParamStr("2", "eventType", row);
                }
                
                Part AIDPart = (Part) hm.get("AID");
                addParam(AIDPart, "AID", row);
                String[] AID = TETL1CommonUtil.parseAID(AIDPart.getValue(), neID);
                
                // The fourth element of the parsed AID holds the source MP id as a decimal string;
                // it becomes eight-digit upper-case hex, so "4096" gives "1000", then "00001000".
                String srcMpID = AID[3];
                
                srcMpID = Long.toHexString(Long.parseLong(srcMpID));
                srcMpID = fillMpId(srcMpID);
                srcMpID = srcMpID.toUpperCase();
                addParamStr(srcMpID, "SRCMPID", row);
                
                // Unlike the source id, the destination value is stored exactly as received, with
                // no hex conversion or padding.
                String snkMpID = ((Part) hm.get("DSTMPIP")).getValue();
                
                addParamStr(snkMpID, "DSTMPID", row);
                // Missing optional parts are skipped, leaving whatever the row already holds for
                // that key.
                addParam((Part) hm.get("FRAMELENGTH"), "FRAMELENGTH", row);
                addParam((Part) hm.get("DELAYTIME"), "DELAYTIME", row);
                addParam((Part) hm.get("TTL"), "TTL", row);
                addParam((Part) hm.get("SENDPACKETS"), "SENDPACKETS", row);
                addParam((Part) hm.get("RECEIVEPACKETS"), "RECEIVEPACKETS", row);
                addParam((Part) hm.get("LOSTRATE"), "LOSTRATE", row);
                addParam((Part) hm.get("MINDELAY"), "MINDELAY", row);
                addParam((Part) hm.get("MAXDELAY"), "MAXDELAY", row);
                addParam((Part) hm.get("EVERAGEDELAY"), "EVERAGEDELAY", row);
            }
            
        }
        
        /**
         * Null parts are ignored; otherwise the key's Param is created once and updated on later
         * calls.
         */
        void addParam(Part part, String retrunParam, RowParams row) {
            if (part == null) {
                return;
            }
            if (null == row.getParam(retrunParam)) {
                param = new Param(retrunParam, part.getValue());
                row.addParam(param);
            }
            else {
                row.getParam(retrunParam).setValue(part.getValue());
            }
        }
        
        void addParamStr(String str, String retrunParam, RowParams row) {
            if (null == row.getParam(retrunParam)) {
                param = new Param(retrunParam, str);
                row.addParam(param);
            }
            else {
                row.getParam(retrunParam).setValue(str);
            }
        }
        
        /**
         * Prefixes zeros up to eight characters in total; input already eight or longer comes back
         * as is.
         */
        private String fillMpId(String mpid) {
            int len = mpid.length();
            StringBuilder mpids = new StringBuilder("");
            for (int i = 0; i < 8 - len; i++) {
                mpids.append('0');
            }
            
            return mpids.toString() + mpid;
        }
    }
    
    public Datainterface getReportData() {
        return reportedData;
    }
    
    /**
     * Lazily creates one report per NE and slot key, such as "7_1" for neid 7 and slot 1, and
     * returns the cached one afterwards.
     */
    public static TEPingTestReport getTthTestReport(int neid, int slotid) {
        TEPingTestReport ptr = null;
        String key = String.valueOf(neid) + "_" + String.valueOf(slotid);
        if (null == reportMap.get(key)) {
            ptr = new TEPingTestReport(neid, slotid);
            reportMap.put(key, ptr);
            return ptr;
        }
        return (TEPingTestReport) reportMap.get(key);
    }
    
    public static void clearEthTestReport(int neid, int slotid) {
        String key = String.valueOf(neid) + "_" + String.valueOf(slotid);
        // Replacing the shared object means the handler's next rows land in it; a removed report
        // that a caller still holds keeps its old rows.
        bussinessParams = new BussinessParams();
        if (null != reportMap.get(key)) {
            reportMap.remove(key);
        }
        // Every remaining report, whatever its NE or slot, is rebound to the empty new object.
        for (Object report : reportMap.values()) {
            ((TEPingTestReport) report).reportedData.setBussinessParams(bussinessParams);
        }
    }
}
