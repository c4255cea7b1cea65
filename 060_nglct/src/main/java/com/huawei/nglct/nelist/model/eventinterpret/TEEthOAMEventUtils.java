/*
 * Answers whether a point on an NE slot is a standard Ethernet OAM one by sending
 * NSCMD_ETHN_ETHOAM_GET_STDMP to the NE and caching each answer under a neid_slotid_mpid key.
 * isStandardOAM fills the cache, and deleteOAM drops an entry so that the next query asks the NE
 * again.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEEthOAMEventUtils {
    private static final int TIME_OUT = 10;
    private Map<String, Boolean> oamMap = new HashMap<String, Boolean>();
    
    private static TEEthOAMEventUtils instance = null;

    public static synchronized TEEthOAMEventUtils getInstance() {
        if (instance == null) {
            instance = new TEEthOAMEventUtils();
        }
        return instance;
    }

   
    /**
     * Both positive and negative answers are cached, so a failed or timed-out command keeps
     * returning false until the entry is deleted, and neid 5, slot 3 and mpid "10" give the key
     * "5_3_10".
     */
    public boolean isStandardOAM(int neid, int slotid, String mpid) {
      
        //将结果保存在内存中
        String objKey = neid + "_" + slotid + "_" + mpid;
        if (oamMap.containsKey(objKey)) {
            return oamMap.get(objKey);
        }
        
        List<Operation> operationList = new ArrayList<Operation>();
        Operation oper =
            TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ETHOAM_GET_STDMP");
        // The command is sent only if the operation exists and has both slotid and mdid input
        // parts, and otherwise false is cached without contacting the NE.
        if (null!=oper && null!= oper.getInput().getPart("slotid") && null!= oper.getInput().getPart("mdid")) {
            oper.getInput().getPart("slotid").setValue(slotid + "");
            oper.getInput().getPart("mdid").setValue(mpid);
            operationList.add(oper);
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            // Success needs both a zero result from sendCommand and a fault code of "0" in the
            // first output of the returned operation.
            if (result.retCode == 0) {
                Operation operation = operationList.get(0);
                String retcode = operation.getOutput(0).getFault(0).getCode();
                if (retcode.equals(0 + "")) {
                    oamMap.put(objKey, true);
                    return true;
                }
            } 
        }
        oamMap.put(objKey, false);
        return false;
        
    }
    
    /**
     * Returns true only if an entry for the same key existed and was removed, and false if nothing
     * was cached for it.
     */
    public boolean deleteOAM(int neid, int slotid, String mpid) {
        String objKey = neid + "_" + slotid + "_" + mpid;
        if (oamMap.containsKey(objKey)) {
            oamMap.remove(objKey);
            return true;
        }
        return false;      
    }

}
