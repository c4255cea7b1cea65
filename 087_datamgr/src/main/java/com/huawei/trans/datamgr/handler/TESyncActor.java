/*
 * Reads an NE's configuration-sync settings in prepare and acts on them in commit. prepare stores
 * the NE and fetches the dynamic attributes cCfgSynType, cLastDBCHGSEQ and cLastSyncTime into
 * cfgSyncMap. commit then picks which sync to run from cCfgSynType, so prepare must be called
 * first. The netconf path builds a DataSyncSNNode from the stored sequence number and last sync
 * time, records them with SerialNumMgr, then has SerialNumMgr compare them against the configured
 * incremental-sync threshold.
 */
package com.huawei.trans.datamgr.handler;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.datamgr.mgr.TEDataSyncSNNode;
import com.huawei.vmf.adapter.common.utilty.UTCDateFormater;
import com.huawei.vmf.adapter.framework.syncdata.impl.SerialNumMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TESyncActor implements TEDMTransactorIF {

    /**
     * NE captured by prepare; doNetConfSync reads its device ID from here.
     */
    private TETransNE neobj;

    /**
     * Map from attribute name to value, filled by prepare. It starts empty, so an actor that was
     * never prepared reads a null cCfgSynType and commit treats it as none.
     */
    private Map<String, String> cfgSyncMap = new HashMap<>();

    @Override
    public ErrInfoReturn commit() throws NemgrException {
        assert (null != neobj);
        // Needs prepare to have run first. If cCfgSynType is missing from the map, cfgType is null
        // and is handled like "none".
        String cfgType = cfgSyncMap.get("cCfgSynType");
        // A missing value or "none" returns an empty ErrInfoReturn. Every other path returns null
        // from commit.
        if (null == cfgType || cfgType.equalsIgnoreCase("none")) {
            return new ErrInfoReturn();
        }
        // Netconf sync data
        if (cfgType.equalsIgnoreCase("all")
                || cfgType.equalsIgnoreCase("netconf")) {
            // For "all" both branches run, netconf before QX; matching is case-insensitive, so
            // "ALL" or "NetConf" also select them.
            doNetConfSync();
        }
        // QX sync data
        if (cfgType.equalsIgnoreCase("all")
                || cfgType.equalsIgnoreCase("qx")) {
            doQxSync();
        }
        return null;

    }

    private void doQxSync() {
    }

    /**
     * 
     * 
     * @see com.huawei.trans.datamgr.handler.TEDMTransactorIF # rollback()
     */
    @Override
    public Result<?> rollback() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.huawei.trans.datamgr.handler.TEDMTransactorIF#prepare(com.huawei.trans.basemoadapter.mo.TETransNE, com.huawei.trans.common.progressmgr.TETaskProgressMgr)
     */
    @Override
    public Result<Map<String, String>> prepare(TETransNE neobj, TETaskProgressMgr progressMgr) {
        this.neobj = neobj;
        List<String> attrNameList = new ArrayList<String>();
        attrNameList.add("cCfgSynType");
        attrNameList.add("cLastDBCHGSEQ");
        attrNameList.add("cLastSyncTime");
        // One call fetches all three attributes, and its returned map becomes cfgSyncMap.
        Result<Map<String, String>> iret = this.neobj.getDynamicAttr(attrNameList);
        if (iret.isSucess()) {
            // If the call succeeds but its map is null, the previous map is kept, which for a
            // fresh actor is empty.
            if (null != iret.getResultObj()) {
                this.cfgSyncMap = iret.getResultObj();
            }
            return Result.SUCESS();
        }
        // On failure the attribute lookup's own result is returned unchanged and cfgSyncMap is
        // left as it was.
        return iret;
    }

    /* (non-Javadoc)
     * @see com.huawei.trans.datamgr.handler.TEDMTransactorIF#transact()
     */
    @Override
    public Result<?> transact() {
        return null;
    }

    public void doNetConfSync() {
        DataSyncSNNode devSyncNode = new TEDataSyncSNNode(neobj.getDevID());
        // If cLastDBCHGSEQ is absent or not a decimal integer, parseInt throws
        // NumberFormatException, which propagates out of commit.
        devSyncNode.setCurDevSerialNum(Integer.parseInt(this.cfgSyncMap.get("cLastDBCHGSEQ")));
        Calendar calendar = UTCDateFormater.getUTCDateTimeCalendar(this.cfgSyncMap.get("cLastSyncTime"));
        // The last sync time is parsed into a UTC calendar and formatted back, and that text
        // becomes the serial number init time passed to SerialNumMgr below.
        devSyncNode.setSerialNumInitTime(UTCDateFormater.getUTCDateAndTime(calendar));
        // update cmData sn
        SerialNumMgr.updateCurDevSerialNum(devSyncNode, devSyncNode.getCurDevSerialNum(), devSyncNode.getSerialNumInitTime());

        // judge sync type
        SerialNumMgr.handleDifference(devSyncNode, SyncConfigInfoMgr.getInstance().getMaxIncreSyncSNThreshold());
    }

    /**
     * Required by the interface, but this actor keeps no device sync state.
     */
    @Override
    public void refreshDeviceSyncStatus(int neID, boolean isUSP, String cfgStatus) {
        // Nothing
    }

}
