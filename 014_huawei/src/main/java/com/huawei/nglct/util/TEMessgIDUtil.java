/*
 * Hands out the lowest free message ID and takes IDs back, tracking held IDs in one static list
 * guarded by both synchronized methods.
 */
package com.huawei.nglct.util;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEMessgIDUtil {

    private static List<Integer> MSGIDS_USED = new ArrayList<Integer>();
    
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    private static final int MSGID_MIN = 0x00000001;

    private static final int MSGID_MAX = 0x0000FFFF;

    
    public static synchronized int getMsgID() {
        int msgID = 0;
        
        // Returns the lowest unused ID; with 1 and 2 held, this gives 3. MSGID_MAX itself is never
        // reached.
        for (int i = MSGID_MIN; i < MSGID_MAX; i++) {
            if (!MSGIDS_USED.contains(i))
            {
                msgID = i;
                MSGIDS_USED.add(msgID);
                break;
            }
        }
        
        // Zero means every ID is held.
        if(msgID <= 0)
        {
            LOGGER.info("[TEMessgIDUtil]no msg id for using!" + MSGIDS_USED.size());
        }
        LOGGER.info("[TEMessgIDUtil]get msg id " + msgID);
        return msgID;
    }

    public static synchronized void RealseMsgID(int msgID) {
        // The cast picks remove(Object), deleting the value, not the index msgID.
        boolean result = MSGIDS_USED.remove((Object)msgID);
        LOGGER.info("[TEMessgIDUtil]release msgid is " + msgID + ", result is " + result);
    }
}
