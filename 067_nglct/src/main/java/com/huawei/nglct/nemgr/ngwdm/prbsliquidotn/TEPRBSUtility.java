/*
 * Builds display names and lookup keys for PRBS tests on OTN ports, and keeps one shared
 * device-notice subscription for automatic PRBS reports. Callers register a key built by getValue.
 * The first key subscribes normalNotice to the auto-report operation, and removing the last key
 * unsubscribes it. On each report the handler rebuilds the same key from the reported slot, port
 * and paths. It drops that key when the test has stopped, and otherwise passes the counters to the
 * cached test data for that key. normalListeners is the shared state, and register and unregister
 * both lock the class.
 */
package com.huawei.nglct.nemgr.ngwdm.prbsliquidotn;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TEPRBSUtility {

    private static final Logger LOGGER = LoggerFactory.getLogger(TEPRBSUtility.class);

    /**
     * Holds one entry per registered key; its emptiness decides whether the device subscription
     * exists, and duplicates are kept, so each add needs its own remove.
     */
    private static List<String> normalListeners = Collections.synchronizedList(new ArrayList<String>());

    /**
     * One handler instance serves every key, which is what lets the same object be passed to both
     * registerListener and unregisterListener.
     */
    private static TENormalOTNNoticeHandler normalNotice = new TENormalOTNNoticeHandler();

    private static final String START_ID = "1";
    
    private static final String STOP_ID = "0";
    
    private static final String CONNECTOR = "-";
    
    private static final int EIGHT = 8;

    private static final int SIXTEEN = 16;

    private static Map<String, String> dirDes = new HashMap<String, String>();

    static {
        dirDes.put("0", "17");
        dirDes.put("1", "15");
        dirDes.put("2", "16");
        dirDes.put("3", "13");
        dirDes.put("4", "14");
    }

    private TEPRBSUtility() {

    }

    /**
     * Returns "-" when the NE or the board is unknown. Otherwise it joins the parts with "-": NE
     * name, subrack name if any, slot, board name, port, and the path when it is above zero.
     */
    public static String getPortName(int neid, int slotid, int portid, int path) {
        TENE currentNe = TENEListMgr.getInstance().getNE(neid);
        if (currentNe == null) {
            return CONNECTOR;
        }
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (board == null) {
            return CONNECTOR;
        }
        int boardtype = board.getBoardType();
        String portname =
                TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype,
                        portid);
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        // nename-[subrack-]slot-boardname-port[-path]
        String nename = currentNe.getNEName();
        StringBuffer name = new StringBuffer();
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        name.append(nename);
        // 设置子框下对应显示的板块编号
        int slotId = slotid;
        // With a subrack, the slot shown is the subrack-local one from getSlotIDFromSlot rather
        // than the raw slotid.
        if (subrackName != null && !subrackName.equals("")) {
            name.append(CONNECTOR).append(subrackName);
            slotId = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        }
        name.append(CONNECTOR).append(slotId).append(CONNECTOR).append(boardname)
                .append(CONNECTOR).append(portname);
        if (path > 0) {
            String showPath = String.valueOf(path);
            // Ports in simple mode show the path through the show-path manager instead of its
            // plain number.
            if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(
                    boardtype, portid)) {
                showPath = TEOTNModelShowPathMgr.getInstance()
                        .getOTNModelShowPath(path);
            }
            name.append(CONNECTOR).append(showPath);
        }
        return name.toString();
    }

    /**
     * The device listener is registered only when the first key arrives, so one handler serves
     * every key; the empty check and the add run together under the class lock shared with
     * unregister.
     */
    public static synchronized void registerNormalListener(int neID, String hashvalue) {
        // Subscribes only on the first key, so later callers reuse the existing device listener.
        if (normalListeners.isEmpty()) {
            Operation oper =
                    TECreateObjectFactory.getOperation(neID, "NSEVT_CFG_OTNPRO_PRBS_AUTOREP");
            TENECommMgr.getInstance().registerListener(oper, normalNotice);
        }
        LOGGER.error("prbs 上报数据 start11");
        normalListeners.add(hashvalue);
    }

    public static void unregisterListener(int neID, String hashvalue) {
        unregisterNormalListener(neID, hashvalue);
    }

    public static synchronized void unregisterNormalListener(int neID, String hashvalue) {
        normalListeners.remove(hashvalue);
        // The subscription is dropped only once no keys remain; removing an unknown key still runs
        // this check.
        if (normalListeners.isEmpty()) {
            Operation oper =
                    TECreateObjectFactory.getOperation(neID, "NSEVT_CFG_OTNPRO_PRBS_AUTOREP");
            TENECommMgr.getInstance().unregisterListener(oper, normalNotice);
        }

    }

    public static void registerListener(int neID, String hashvalue) {
        registerNormalListener(neID, hashvalue);
    }

    /**
     * Turns one PRBS auto-report into a cache update or, when the test has stopped, into
     * unregistering its key.
     */
    static class TENormalOTNNoticeHandler implements NoticeHandler {
        @Override
        public void handleNotice(int cmdkey, int neID, Operation operation) {
            LOGGER.info("prbs 上报数据");
            String slotid = "";
            String portid = "";
            String otnpath = "";
            String otnproPath = "";
            int testtime = 0;
            long increment = 0;
            long prbslosNum = 0;
            int testStatus = 0;
            Output[] outputArr = operation.getOutput();
            // When there are several outputs, each one overwrites the locals, so the last output's
            // values win. With no outputs slotid stays empty, and the parseInt calls below would
            // throw.
            for (int i = 0, len = outputArr.length; i < len; i++) {
                Part part = outputArr[i].getPart("slotid");
                slotid = part.getValue();
                part = outputArr[i].getPart("port");
                portid = part.getValue();
                part = outputArr[i].getPart("otnpath");
                otnpath = part.getValue();
                part = outputArr[i].getPart("otnproPath");
                otnproPath = part.getValue();
                part = outputArr[i].getPart("prbsLos");
                // Only prbsLos may be absent or empty, and then the loss count stays 0; every
                // other part is read without a null check.
                if (null != part && !part.getValue().equals("")) {
                    prbslosNum = Long.parseLong(part.getValue());
                }
                part = outputArr[i].getPart("periodNum");
                testtime = Integer.parseInt(part.getValue());
                part = outputArr[i].getPart("incrementNum");
                // The counter is hex, and only the characters from index 8 onward are used. For
                // example "0000000000000010" gives "00000010", which parses to 16. The value must
                // therefore be at least eight characters long.
                increment = Long.parseLong(part.getValue().substring(EIGHT), SIXTEEN);
                part = outputArr[i].getPart("testStatus");
                testStatus = Integer.parseInt(part.getValue());
            }
            // Must yield the same string the caller registered, or the unregister and cache lookup
            // below miss.
            String hashvalue =
                    getValue(neID, Integer.parseInt(slotid), Integer.parseInt(portid), Integer
                            .parseInt(otnpath), Integer.parseInt(otnproPath));

            // A status of 0 means the device stopped the test, so the key is released and no
            // counters are stored.
            if (testStatus == 0) {
                TEPRBSUtility.unregisterNormalListener(neID, hashvalue);
                return;
            }
            TEPRBSCache testcache = TEPRBSCache.getInstance();
            TEPRBSProData testdata = testcache.getCahce(hashvalue);
            // Counters are applied only to data already cached whose own status is 1; other keys
            // are ignored.
            if (testdata != null && testdata.getTeststatus() == 1) {
                // Negative increments are stored as 0.
                if (increment <= 0) {
                    increment = 0;
                }
                testdata.refreshdata(testtime, increment, prbslosNum);
            }
        }
    }

    /**
     * Accepts only "1" (start) or "0" (stop); a null argument throws.
     */
    public static boolean valiedateIsOk(String actionName) {
        return actionName.equals(START_ID) || actionName.equals(STOP_ID);
    }

    /**
     * Joins the five ids with "-" into a key; for example getValue(5, 3, 1, 0, 2) returns
     * "5-3-1-0-2".
     */
    public static String getValue(int neid, int slotid, int port, int otnpath, int otnproPath) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(neid).append("-").append(slotid).append("-").append(port).append("-").append(
                otnpath).append("-").append(otnproPath);
        return buffer.toString();
    }
}
