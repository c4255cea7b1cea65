// Stand-in for the message-bus client's proxy to the main controller (outside code): created on
// first getInstance(), after which getIsInited() is true; its NE table records which process owns
// each NE as NE-added notices come in.
package com.huawei.communicate.proxy.address;

import com.huawei.communicate.asn1.AsnDevIDListOfNEMgr;
import com.huawei.communicate.core.info.ProcessInfo;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MCProxy {
    private static final Logger LOG = LoggerFactory.getLogger(MCProxy.class);

    private static volatile MCProxy instance;

    private final NeSubareaTable neSubareaTable = new NeSubareaTable();

    private MCProxy() {
    }

    public static synchronized MCProxy getInstance() {
        if (instance == null) {
            instance = new MCProxy();
        }
        return instance;
    }

    public static boolean getIsInited() {
        return instance != null;
    }

    public NeSubareaTable getNeSubareaTable() {
        return neSubareaTable;
    }

    /**
     * The owner process of each NE.
     */
    public static final class NeSubareaTable {
        private final Map<Integer, ProcessInfo> owners = new ConcurrentHashMap<>();

        /**
         * Records the NEs of the notice as owned by its source process.
         */
        public void notifyNEAdded(AsnDevIDListOfNEMgr added) {
            ProcessInfo owner = new ProcessInfo((char) added.srcProcID.procType, (char) added.srcProcID.procHandle);
            for (BigInteger neID : added.devIDList) {
                owners.put(neID.intValue(), owner);
            }
            LOG.info("NEs {} added to {}", added.devIDList, owner);
        }
    }
}
