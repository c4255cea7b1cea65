/*
 * Implements the IAuthorityCheck extension point for transmission devices: it resolves device IDs
 * to the ID used for permission checks and asks EncapImapUtil whether a user may run commands on a
 * device. Both checkUserOperation variants first force the object type pair to the NE pair unless
 * the caller passed the APP pair. They then remap command codes through TERightCmdCache and
 * resolve the object ID through getOneIDbyDeviceID before checking. The batch variant rewrites the
 * caller's command list, checks each distinct code once, and copies each result back to the codes
 * originally requested. Key pairs come straight from EncryptUtils.
 */
package com.huawei.trans.devicemgr.authority;

import com.huawei.nglct.cbb.log.TEOperCmdType;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.devicemgr.util.TERightCmdCache;
import com.huawei.uflight.platformadapter.EncapImapUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.extendpoint.qat.IAuthorityCheck;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;

import java.security.KeyPair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 
 * Description: Transmission Device operation authority checker
 * 
 */
public class TETransAuthorityChecker implements IAuthorityCheck {
    /**
     * Object type and subtype pairs: every call other than the exact APP pair (201, 12) is checked
     * as the NE pair (4, 1).
     */
    public static final int CONST_OBJECTTID_NE = 4;

    public static final int CONST_OBJECTSUBID_NE = 1;

    public static final int CONST_OBJECTTID_APP = 201;

    public static final int CONST_OBJECTSUBID_APP = 12;

    private static final long MONITOR_OPERATION_GROUP = 1073749251L;

    private static final long OPERATOR_OPERATION_GROUP = 1073749250L;

    private static final long MAINTENANCE_OPERATION_GROUP = 1073749249L;

    private static final long MONITOR_TRANS_OPERATION_GROUP = 1073744649L;

    private static final long OPERATOR_TRANS_OPERATION_GROUP = 1073744648L;

    private static final long MAINTENANCE_TRANS_OPERATION_GROUP = 1073744647L;

    /**
     * Filled once in the static block and matched with contains on Long values, so a cache entry's
     * string cmdSID only matches when it parses to one of these six codes.
     */
    private static final List<Long> OperationCodeList = new ArrayList<>();

    private static final Logger LOGGER = LoggerFactory.getLogger(TETransAuthorityChecker.class);

    static {
        OperationCodeList.add(MONITOR_OPERATION_GROUP);
        OperationCodeList.add(MAINTENANCE_OPERATION_GROUP);
        OperationCodeList.add(OPERATOR_OPERATION_GROUP);
        OperationCodeList.add(MONITOR_TRANS_OPERATION_GROUP);
        OperationCodeList.add(OPERATOR_TRANS_OPERATION_GROUP);
        OperationCodeList.add(MAINTENANCE_TRANS_OPERATION_GROUP);
    }

    @Override
    public long convertDeviceID(String deviceIP) {
        // Stays -1 only when no device is cached for the given IP.
        long objectID = -1L;
        // Read before the cache lookup, but used only when the device is cached and has no usable
        // one ID.
        Integer devID = PrimaryDeviceHolder.getDeviceId();
        DevSysInfo dev = TEDeviceCache.getInstance().getDevice(deviceIP);
        if (null != dev) {
            int oneID = TEServiceFactory.getTEMOService().getOneID(dev.getDevID());
            // 0 and -1 both mean no mapping; e.g. getOneID returning 0 falls through to the
            // primary device ID, and only if that is null to the cached device's own ID.
            if (oneID != 0 && oneID != -1) {
                return oneID;
            }
            if (devID != null) {
                return devID;
            }
            objectID = dev.getDevID();
        }
        return objectID;
    }

    @Override
    public long getOneIDbyDeviceID(String deviceID) {
        // Throws NumberFormatException for a non-numeric ID, and the (int) cast keeps only the low
        // 32 bits of values outside the int range.
        long objectID = Long.parseLong(deviceID);
        int oneID = TEServiceFactory.getTEMOService().getOneID((int) objectID);
        if (oneID != 0 && oneID != -1) {
            return oneID;
        }
        return objectID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.extendpoint.qat.IAuthorityCheck#getRSAKeyPair()
     */
    @Override
    public KeyPair getRSAKeyPair() {
        return EncryptUtils.getKeyPair();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.extendpoint.qat.IAuthorityCheck#checkUserOperation(long, int, long, long, long)
     */
    @Override
    public boolean checkUserOperation(long longUserID, int objectTypeID, long objectSubTypeID, long objectID,
            long cmdCode) {
        // E.g. (201, 5) and (4, 12) both become (4, 1); only (201, 12) passes through unchanged.
        if (CONST_OBJECTTID_APP != objectTypeID || CONST_OBJECTSUBID_APP != objectSubTypeID) {
            objectTypeID = CONST_OBJECTTID_NE;
            objectSubTypeID = CONST_OBJECTSUBID_NE;
        }

        TEOperCmdType cmdObj = TERightCmdCache.getInstance().getCmdType(cmdCode);
        // A cache entry overrides the normalized type pair as well as the command code; its cmdSID
        // must be a decimal number or parseLong throws.
        if (cmdObj != null) {
            objectTypeID = cmdObj.objectTID;
            objectSubTypeID = cmdObj.objectSubTID;
            cmdCode = Long.parseLong(cmdObj.cmdSID);
            LOGGER.info("[TETransAuthorityChecker] {}", cmdObj);
        }

        // The object ID goes through a string round trip so the one-ID lookup and its fallback are
        // shared with the interface method.
        long actualObjectID = getOneIDbyDeviceID(String.valueOf(objectID));
        return EncapImapUtil.checkDeviceOperation(longUserID, objectTypeID, objectSubTypeID, actualObjectID, cmdCode);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.extendpoint.qat.IAuthorityCheck#checkUserOperation(long, int, long, long, java.util.List)
     */
    @Override
    public Map<Long, Boolean> checkUserOperation(long longUserID, int objectTypeID, long objectSubTypeID, long objectID,
            List<Long> cmdCodes) {
        if (CONST_OBJECTTID_APP != objectTypeID || CONST_OBJECTSUBID_APP != objectSubTypeID) {
            objectTypeID = CONST_OBJECTTID_NE;
            objectSubTypeID = CONST_OBJECTSUBID_NE;
        }

        // scmd2cmd maps each code that will actually be checked to the requested codes it stands
        // for, and newCmdCodes collects those checked codes.
        Map<Long, List<Long>> scmd2cmd = new HashMap<>();
        List<String> teTransAuthorityCheckerList = new ArrayList<>();
        Set<Long> newCmdCodes = new HashSet<>();
        for (Iterator<Long> iter = cmdCodes.iterator(); iter.hasNext();) {
            long cmdid = iter.next();
            TEOperCmdType cmdObj = TERightCmdCache.getInstance().getCmdType(cmdid);
            if (cmdObj != null) {
                // For a group code, the requested code is checked in place of the entry's cmdSID;
                // the shared cache object is left as it is.
                String scmdSID = cmdObj.cmdSID;
                if (OperationCodeList.contains(Long.valueOf(scmdSID))) {
                    scmdSID = String.valueOf(cmdid);
                }
                newCmdCodes.add(Long.valueOf(scmdSID));
                List<Long> cmdids = scmd2cmd.get(Long.valueOf(scmdSID));
                if (cmdids == null) {
                    cmdids = new ArrayList<>();
                    scmd2cmd.put(Long.valueOf(scmdSID), cmdids);
                }
                cmdids.add(cmdid);
                // Removes the requested code from the caller's list, so cmdCodes must be mutable
                // and afterwards holds the checked codes rather than the requested ones.
                iter.remove();
                teTransAuthorityCheckerList.add(cmdObj.toString());
            }
        }
        if (!teTransAuthorityCheckerList.isEmpty()) {
            LOGGER.info("[TETransAuthorityCheckerList]={}", teTransAuthorityCheckerList);
        }
        // Drops checked codes that are still in the list because they were requested directly with
        // no cache entry, so each code is checked once and newCmdCodes holds only codes the caller
        // never asked for.
        newCmdCodes.removeAll(cmdCodes);
        cmdCodes.addAll(newCmdCodes);

        long actualObjectID = getOneIDbyDeviceID(String.valueOf(objectID));
        Map<Long, Boolean> result = new HashMap<>();
        // Example: for a request of [10, 20] where 10's cmdSID is 500 and 20 has no entry, the
        // list is now [20, 500] and both are checked here.
        for (Iterator<Long> iter = cmdCodes.iterator(); iter.hasNext();) {
            long cmdid = iter.next();
            boolean rightres = EncapImapUtil.checkDeviceOperation(longUserID, objectTypeID, objectSubTypeID,
                    actualObjectID, cmdid);
            result.put(cmdid, rightres);
        }

        // Continuing the example, 500 is removed from the result and 10 takes its value, giving
        // {20: r20, 10: r500}.
        for (Long tempID : cmdCodes) {
            Boolean right = result.get(tempID);
            List<Long> cmdids = scmd2cmd.get(tempID);
            if (CollectionUtils.isEmpty(cmdids)) {
                continue;
            }
            // A checked code the caller also requested directly stays in the result alongside the
            // codes mapped onto it.
            if (newCmdCodes.contains(tempID)) {
                result.remove(tempID);
            }
            for (long cmdid : cmdids) {
                result.put(cmdid, right);
            }
        }

        return result;
    }
}
