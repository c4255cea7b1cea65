/*
 * Collects OAM performance test notices into rows that per NE and slot report objects expose
 * through getReportData. register attaches one static handler to three TL1 operations (timeout,
 * response, statistics) parsed from the common event description file, and unregister detaches it
 * using the definitions parsed for a given NE. Each notice the handler receives becomes a new row
 * appended to the static bussinessParams, which every cached report is bound to, so all reports
 * see the same rows. clearEthTestReport swaps in a fresh bussinessParams and rebinds the remaining
 * cached reports.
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

public class TEPerformanceTestReport {
    
    /**
     * One handler instance serves all three operations in both register and unregister, so the
     * listener manager is handed the same object on removal.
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
     * Shared by every report instance; clearEthTestReport replaces it and rebinds the cached
     * instances to the new object.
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
    private TEPerformanceTestReport(int neID, int slotid) {
        this.neID = neID;
        this.slotid = slotid;
        // Binds to whatever bussinessParams holds at construction; after clearEthTestReport
        // replaces the field, only reports still in reportMap are rebound.
        reportedData.setBussinessParams(bussinessParams);
    }
    
    /**
     * 注册TL1监听.
     */
    public static void register() {
        // Any failure while parsing or registering is logged and swallowed, and listeners
        // registered before the failure stay registered.
        try {
            String TL1_DES_PATH_MAIN = "conf" + File.separator + "eventtl1describ.xml";
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.common",
                    TL1_DES_PATH_MAIN);
            TL1Operation timeoutOper = definitions.getTL1Operation("OAM_PD_TIMEOUT");
            TL1Operation resOper = definitions.getTL1Operation("OAM_PD_RESPONSE");
            TL1Operation statisOper = definitions.getTL1Operation("OAM_PD_STATISTICS");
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
            // Uses the definitions parsed for the given NE rather than the common file that
            // register reads.
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation timeoutOper = definitions.getTL1Operation("OAM_PD_TIMEOUT");
            TL1Operation resOper = definitions.getTL1Operation("OAM_PD_RESPONSE");
            TL1Operation statisOper = definitions.getTL1Operation("OAM_PD_STATISTICS");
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
            // The row is appended before it is filled, so the shared bussinessParams gains a row
            // for every notice, even one with no out messages or one that throws part way.
            bussinessParams.addRowParams(row);
            int n = oper.getOutMsgCount();
            // All out messages of one notice write into the same row; because the helpers
            // overwrite an existing key, the last message's value wins for each key.
            for (int i = 0; i < n; i++) {
                OutMsg out = oper.getOutMsg(i);
                
                HashMap hm = TETL1CommonUtil.getOutMsgPart(out);
                
                // eventType encodes the operation: 1 for timeout, 0 for response, 2 for
                // statistics; any other name leaves eventType unset.
                if (oper.getName().equals("OAM_PD_TIMEOUT")) {
                    
                    addParamStr("1", "eventType", row);
                    
                }
                else if (oper.getName().equals("OAM_PD_RESPONSE")) {
                    
                    addParamStr("0", "eventType", row);
                    
                }
                else if (oper.getName().equals("OAM_PD_STATISTICS")) {
                    
                    addParamStr("2", "eventType", row);
                }
                
                Part AIDPart = (Part) hm.get("AID");
                addParam(AIDPart, "AID", row);
                String[] AID = TETL1CommonUtil.parseAID(AIDPart.getValue(), neID);
                
                // Index 3 of the parsed AID is taken as the source MP id in decimal.
                String srcMpID = AID[3];
                
                // Decimal to upper-case hex padded to eight digits, e.g. "255" becomes "ff", then
                // "000000ff", then "000000FF"; a non-numeric value throws NumberFormatException
                // out of handleNotice.
                srcMpID = Long.toHexString(Long.parseLong(srcMpID));
                srcMpID = fillMpId(srcMpID);
                srcMpID = srcMpID.toUpperCase();
                addParamStr(srcMpID, "SRCMPID", row);
                
                // The destination id goes through the same decimal to padded hex conversion as the
                // source id.
                String snkMpID = ((Part) hm.get("DSTMPIP")).getValue();
                
                snkMpID = Long.toHexString(Long.parseLong(snkMpID));
                snkMpID = fillMpId(snkMpID);
                snkMpID = snkMpID.toUpperCase();
                addParamStr(snkMpID, "DSTMPID", row);
                // The remaining parts are optional: a part missing from the message is skipped and
                // leaves any earlier value in the row.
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
         * Creates the Param on first use of a key and updates it afterwards, so these helpers
         * never add a second Param with the same key to a row.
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
         * Left-pads with zeros to eight characters, e.g. "1a" gives "0000001a"; a value of eight
         * or more characters is returned unchanged.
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
     * Returns the cached report for the NE and slot, creating and caching it on first request;
     * e.g. neid 12 and slot 3 use key "12_3".
     */
    public static TEPerformanceTestReport getTthTestReport(int neid, int slotid) {
        TEPerformanceTestReport ptr = null;
        String key = String.valueOf(neid) + "_" + String.valueOf(slotid);
        if (null == reportMap.get(key)) {
            ptr = new TEPerformanceTestReport(neid, slotid);
            reportMap.put(key, ptr);
            return ptr;
        }
        return (TEPerformanceTestReport) reportMap.get(key);
    }
    
    public static void clearEthTestReport(int neid, int slotid) {
        String key = String.valueOf(neid) + "_" + String.valueOf(slotid);
        // Created before the loop so rebinding, and rows the handler adds from now on, all go to
        // the new object; the removed report keeps the old one.
        bussinessParams = new BussinessParams();
        if (null != reportMap.get(key)) {
            reportMap.remove(key);
        }
        // Rebinds every report still cached, including other NEs and slots, so clearing one key
        // empties the data seen by all of them.
        for (Object report : reportMap.values()) {
            ((TEPerformanceTestReport) report).reportedData.setBussinessParams(bussinessParams);
        }
    }
}
