/*
 * Merges a finished configuration sync for one side of an NE, USP or VRP, into the NE's cSyncState
 * dynamic attribute and announces each change as an asynchronous event. States are strings: 0
 * synced, 1 VRP not synced, 2 USP not synced, 3 both not synced. Only refreshDeviceSyncStatus does
 * work; the transaction methods return success or null without acting.
 */
package com.huawei.trans.datamgr.handler;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.datamgr.TEServiceCenter;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;

/**
 * Create device, update device sync status, need to update ne cfg status
 *
 * <br>
 */
public class TEUpdateDeviceSyncStateImpl implements TEDMTransactorIF {
    private static final String HAS_SYNC_STATE = "0";
    private static final String NOT_SYNC_STATE_VRP = "1";
    private static final String NOT_SYNC_STATE_USP = "2";
    private static final String NOT_SYNC_BOTH = "3";
    private static final String SYNC_STATE_FLAG = "cSyncState";

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * The arguments are not stored; the same values must be passed again to
     * refreshDeviceSyncStatus.
     */
    public TEUpdateDeviceSyncStateImpl(int neID, boolean isUSP, String cfgStatus) {
    }

    @Override
    public void refreshDeviceSyncStatus(int neID, boolean isUSP, String cfgStatus) {
        TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(neID);
        // A missing NE is logged and nothing is read, written or sent.
        if (neobj == null) {
            LOGGER.error("[TEUpdateDeviceSyncStateImpl]get neobj null");
            return;
        }
        Result<String> result;
        if (isUSP) {
            // USP config sync over
            result = neobj.getDynamicAttr(SYNC_STATE_FLAG);
            // A failed read or a null state leaves the attribute untouched and sends no event.
            if (!result.isSucess() || result.getResultObj() == null) {
                return;
            }
            // From 0 the state becomes whatever cfgStatus is, so a synced NE can move to any
            // value, including 0 again. Example: stored 0 with cfgStatus 2 stores 2 and sends an
            // event carrying 1. Stored 1 with cfgStatus 2 stores 3; every other case is only
            // logged.
            if (HAS_SYNC_STATE.equals(result.getResultObj())) {
                // From synced state to the given status
                neobj.setDynamicAttr(SYNC_STATE_FLAG, cfgStatus);
                // Change ne config status
                sendNoticeNeSyncState(cfgStatus, neID);
            } else if (NOT_SYNC_STATE_VRP.equals(result.getResultObj()) && NOT_SYNC_STATE_USP.equals(cfgStatus)) {
                // VRP not sync, USP not sync
                neobj.setDynamicAttr(SYNC_STATE_FLAG, NOT_SYNC_BOTH);
                // Change ne config status
                sendNoticeNeSyncState(NOT_SYNC_BOTH, neID);
            } else {
                // Other is hold sync state
                LOGGER.info("The NE:" + neID + " is in unsync state:" + result.getResultObj() + ".Keep it!");
            }
        } else {
            // VRP config sync over
            result = neobj.getDynamicAttr(SYNC_STATE_FLAG);
            // The same rule as the USP branch: no state read means no change and no event.
            if (!result.isSucess() || result.getResultObj() == null) {
                return;
            }
            // Mirror of the USP branch: stored 2 with cfgStatus 1 becomes 3, while stored 1 or 3,
            // or stored 2 with any other cfgStatus, is kept and only logged.
            if (HAS_SYNC_STATE.equals(result.getResultObj())) {
                // From synced state to the given status
                neobj.setDynamicAttr(SYNC_STATE_FLAG, cfgStatus);
                sendNoticeNeSyncState(cfgStatus, neID);
            } else if (NOT_SYNC_STATE_USP.equals(result.getResultObj()) && NOT_SYNC_STATE_VRP.equals(cfgStatus)) {
                // USP not sync, VRP not sync
                neobj.setDynamicAttr(SYNC_STATE_FLAG, NOT_SYNC_BOTH);
                // Change ne config status
                sendNoticeNeSyncState(NOT_SYNC_BOTH, neID);
            } else {
                // Other is hold sync state
                LOGGER.info("The NE:" + neID + " is in unsync state:" + result.getResultObj() + ".Keep it!");
            }
        }
    }

    private void sendNoticeNeSyncState(String syncStatus, int neID) {
        // The event is keyed by the NE ID and also carries it under neID.
        MapEvent event = new MapEvent("com.huawei.trans.datamgr.NE_CONFIG_STATUS_CHANGE", neID);
        event.setObject("neID", neID);
        // Any state other than 0 is sent as 1, so listeners see only synced or not synced. The
        // stored attribute keeps the detailed value 2 or 3.
        if (!HAS_SYNC_STATE.equals(syncStatus)) {
            syncStatus = NOT_SYNC_STATE_VRP; // Only need two style
        }
        event.setObject(SYNC_STATE_FLAG, syncStatus);
        // The NE's current login status is attached under status, read at the moment the event is
        // built.
        int neloginState = TEServiceCenter.getITENELoginStatusService().getNeLoginStatus(neID);
        event.setObject("status", neloginState);
        LOGGER.debug("sendNoticeNeSyncState() [" + neID + "," + syncStatus + "]");
        // Sent asynchronously, so this method returns before any listener handles the event.
        TEServiceFactory.getNemgrEventService().sendAsyncEvent(event);
        return;
    }

    @Override
    public Result<Object> prepare(TETransNE neobj, TETaskProgressMgr progressMgr) {
        return Result.SUCESS();
    }

    @Override
    public Result<Object> rollback() {
        return Result.SUCESS();
    }

    @Override
    public Result<Object> transact() {
        return Result.SUCESS();
    }

    @Override
    public ErrInfoReturn commit() throws NemgrException {
        // Returns null instead of an ErrInfoReturn.
        return null;
    }
}
