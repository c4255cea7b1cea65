/*
 * Static helpers that turn a QAsn TTP index into the values an NE command needs (a path number, a
 * 16-bit port and an NM slot id), and that write E2E log lines for ASN.1 requests and responses.
 * transferPath spells the index's OTN level path list as a text chain using LEVEL_NAME.
 * TEOTNModelShowPathMgr resolves that chain to a path id, and TEOTNModelDataMgr then maps the id
 * for the index's NE and slot. Both maps are filled in the static initializer.
 */
package com.huawei.nglct.nemgr.e2e.task.qasntimeslot;

import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.HashMap;
import java.util.Map;

import net.quarania.fstru.FStruct;

/**
 * 解析path
 * 
 */
public class TEQAsnTimeSlotUtil {

    /**
     * Maps each level code to the grade number placed in NE commands. It holds the same codes as
     * LEVEL_NAME except the OCh code, so an OCh level yields no grade here.
     */
    public static final Map<Integer, Integer> ODU_LEVEL = new HashMap<Integer, Integer>();
    
    /**
     * 存放各OTN层级名称
     */
    public static final Map<Integer, String> LEVEL_NAME;

    static {
        ODU_LEVEL.put(12332, 5);     // ODU0
        ODU_LEVEL.put(12329, 1);     // ODU1
        ODU_LEVEL.put(12327, 2);     // ODU2
        ODU_LEVEL.put(12326, 3);     // ODU3
        ODU_LEVEL.put(12325, 6);     // ODU4
        ODU_LEVEL.put(12336, 7);     // ODUFLEX
        ODU_LEVEL.put(12324, 8);     // ODUCn
        ODU_LEVEL.put(12323, 9);     // ODUX5

        LEVEL_NAME = new HashMap<Integer, String>();
        LEVEL_NAME.put(12292, "OCh");
        LEVEL_NAME.put(12332, "ODU0");
        LEVEL_NAME.put(12329, "ODU1");
        LEVEL_NAME.put(12327, "ODU2");
        LEVEL_NAME.put(12326, "ODU3");
        LEVEL_NAME.put(12325, "ODU4");
        LEVEL_NAME.put(12336, "ODUFLEX");
        LEVEL_NAME.put(12324, "ODUCn");
        LEVEL_NAME.put(12323, "ODUX5");

    }
    
    public static final String COLON = ":";
    public static final String CROSSBAND = "-";
    
    /**
     * Returns 0 for a null index. When there is no level path list, it starts from location1
     * instead of building a chain; either way the id then goes through getNePath.
     */
    public static int transferPath(QAsnTTPIndex qa) {
        if (null == qa) {
            return 0;
        }
        
        int pathID = 0;
        QAsnOTNLevelPathList qaPathList = qa.oPathIDList;
        if (qaPathList == null || qaPathList.isEmpty()) {
            pathID = qa.location1;
        }
        else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < qaPathList.size(); i++) {
                QAsnOTNLevelPath qaPath = (QAsnOTNLevelPath) qaPathList.get(i);
                
                // Each entry adds NAME:path and a dash, so ODU2 path 3 followed by ODU0 path 1
                // gives ODU2:3-ODU0:1-. A level missing from LEVEL_NAME is appended as the text
                // null.
                sb.append(LEVEL_NAME.get(qaPath.level)).append(COLON).append(qaPath.path.intValue()).append(CROSSBAND);
            }
            
            // Drops only the trailing dash. The list is non-empty on this branch, so the buffer
            // always has at least one character to remove.
            pathID = parsePath(sb.toString().substring(0, sb.length() - 1));
        }
        pathID = getNePath(qa.neID, qa.slotID, pathID);
        
        return pathID;
    }
    
    public static int getNePath(int neID, int slotID, int nmPath) {
        // A path of -1 is returned unchanged without asking TEOTNModelDataMgr, so it reaches the
        // caller as -1.
        if (-1 == nmPath) {
            return nmPath;
        }
        
        return TEOTNModelDataMgr.getNePath(neID, slotID, nmPath);
    }
    
    public static int parsePath(String arg) {
        return TEOTNModelShowPathMgr.getInstance().getPathFromOTNModelShowPath(arg);
    }

    /**
     * Keeps the low 16 bits, so 0x00030005 becomes 5 and the upper half of the port id is
     * discarded.
     */
    protected static final int switchPortID(int portID) {
        return portID & 0xFFFF;
    }

    // 网元框号、槽位号转换为网管槽位id
    public static int convert2SlotID(int shelfID, int slotID) {
        return TEBoardUtil.neToSlotIDNM(shelfID, slotID);
    }
    
    protected static void applyCache() {
    }
    
    protected static void releaseCache() {
    }
    
    protected static void logReq(FStruct req) {
        if (isLogReq()) {
            TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(req));
        }
    }
    
    protected static boolean isLogReq() {
        // Always true, so logReq writes every request to the E2E log; isLogRsp does the same for
        // responses.
        boolean isLog = true;
        return isLog;
    }
    
    protected static void logRsp(FStruct rsp) {
        if (isLogRsp()) {
            TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(rsp));
        }
    }
    
    protected static boolean isLogRsp() {
        boolean isLog = true;
        return isLog;
    }
}
