/*
 * Supplies the port-name key used by the PRBS cache and manages the NE auto-report listener for
 * PRBS results. A shared list of port keys with active tests controls when the synchronized
 * register and unregister methods attach or detach one static handler. That handler turns each
 * report into progress and error counts on the cached TEPRBSData. The neID-only overloads attach
 * or detach the handler directly and do not touch the key list.
 */
package com.huawei.nglct.nemgr.wdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TEPRBSUtility {
    /**
     * Holds the keys of ports with active tests, with one entry per registerListener call, so
     * duplicates are possible. The listener stays attached while this list is non-empty.
     */
    private static List<String> listeners = Collections.synchronizedList(new ArrayList<String>());
    private static TENormalTestNoticeHandler normalNotice = new TENormalTestNoticeHandler();
    private static final String START_ID = "1";
    private static final String STOP_ID = "0";
    
    /**
     * Builds the key as NE name, then subrack when there is one, slot, board type name and port
     * name, then the path when the path is above 0, joined by dashes. When the board is missing it
     * returns "-", so all such ports share one key.
     */
    public static String getPortName(int neid, int slotid, int portid, int path) {
        String nename = TENEListMgr.getInstance().getNE(neid).getNEName();
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if(board == null){
            return "-";
        }
        int boardtype = board.getBoardType();
        String portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portid);
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        StringBuffer name = new StringBuffer();
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        name.append(nename);
        if (subrackName != null && !subrackName.equals("")) {
            name.append("-").append(subrackName);
            // When the slot belongs to a named subrack, the subrack-relative slot id from
            // TEBoardUtil replaces the raw slot number in the name.
            slotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        }
        name.append("-" + slotid).append("-" + boardname).append("-").append(portname);
        if (path > 0) {
            name.append("-").append(path);
        }
        return name.toString();
    }
    
    public static synchronized void registerListener(int neID,String hashvalue) {
        try {
            // The size check and add run together under the class lock shared with unregister.
            if(listeners.size() == 0){
                Definitions definitions = TECreateObjectFactory.parseQxDesFile(neID);
                Operation oper = definitions.getOperation("NSEVT_CFG_PRBS_AUTOREP");
                TENECommMgr.getInstance().registerListener(oper, normalNotice);
            }
            listeners.add(hashvalue);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }
    public static synchronized void unregisterListener(int neID,String hashvalue) {
        try {
            // Only one copy of a duplicated key is removed, so each registration needs its own
            // unregister before the listener is detached.
            listeners.remove(hashvalue);
            if (listeners.size() == 0) {
                Definitions definitions = TECreateObjectFactory.parseQxDesFile(neID);
                Operation oper = definitions.getOperation("NSEVT_CFG_PRBS_AUTOREP");
                TENECommMgr.getInstance().unregisterListener(oper, normalNotice);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }
    public static void registerListener(int neID) {
        try {
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSEVT_CFG_PRBS_AUTOREP");
            TENECommMgr.getInstance().registerListener(oper, normalNotice);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }
    public static void unregisterListener(int neID) {
        try {
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSEVT_CFG_PRBS_AUTOREP");
            TENECommMgr.getInstance().unregisterListener(oper, normalNotice);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }
    
    static class TENormalTestNoticeHandler implements NoticeHandler {
        @Override
        public void handleNotice(int cmdkey, int neID, Operation operation) {
            String slotid = "";
            String portid = "";
            String path = "";
            int testtime = 0;
            long errnum = 0;
            long prbslosNum = 0;
            int testStatus = 0;
            Output[] outputArr = operation.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++) {
                Part p = outputArr[i].getPart("slotid");
                slotid = p.getValue();
                p = outputArr[i].getPart("portid");
                portid = p.getValue();
                p = outputArr[i].getPart("path");
                path = p.getValue();
                p = outputArr[i].getPart("periodNum");
                testtime = new Integer(p.getValue());
                p = outputArr[i].getPart("prbsLos");
                // prbsLos is optional and stays 0 when the part is missing or empty.
                if (null != p && !p.getValue().equals("")) {
                    prbslosNum = Long.parseLong(p.getValue());
                }
                p = outputArr[i].getPart("incrementNum");
                errnum = Long.parseLong(p.getValue());
                p = outputArr[i].getPart("testStatus");
                testStatus = Integer.parseInt(p.getValue());
            }
            
            String hashvalue = TEPRBSUtility.getPortName(neID, Integer.parseInt(slotid), Integer.parseInt(portid), Integer.parseInt(path));
            
            // A report with status 0 ends the test for this port, so its key is unregistered and
            // the cache is left unchanged.
            if (testStatus == 0) {
                TEPRBSUtility.unregisterListener(neID, hashvalue);
                return;
            } 
            TEPRBSCache testcache = TEPRBSCache.getInstance();
            TEPRBSData testdata = testcache.getCahce(hashvalue);
            if(testdata == null){
                return;
            }
            // A test in state -1 moves to state 1 on its first report, and only state 1 accepts
            // new counts.
            if(testdata.getTeststate() == -1){
                testdata.setTeststate(1);
            }
            if(testdata.getTeststate() !=1 ){
                return;
            }
            // A negative increment count is treated as 0 before refreshdata runs.
            if (errnum <= 0) {
                errnum = 0;
            }
            testdata.refreshdata(testtime, errnum, prbslosNum);
        }

    }
    /**
     * Returns true only for the start code "1" or the stop code "0".
     */
    public static boolean valiedateIsOk(String actionName) {
        if (actionName.equals(TEPRBSUtility.START_ID) || actionName.equals(TEPRBSUtility.STOP_ID)) {
            return true;
        }else {
            return false;
        }
    }
}
