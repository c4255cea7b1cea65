/*
 * Keeps the TEV8CommunicateArgMgr cache in step with TECommuNE changes in a committed context.
 * Created records refresh the cache. Modified records refresh it and then pass each refreshed
 * argument to BaseOper.updateCommuParamOnIS with the cached DevSysInfo. Deleted records drop their
 * entries. In every branch, the IDs come from getLogicDevMainGneId, not from the record's own
 * device ID.
 */
package com.huawei.trans.devicemgr.common.ntf;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArg;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArgMgr;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class TECommuNeChangeLisener extends AbstractMOChangeListener {
    /**
     * Registers this listener for TECommuNE changes only.
     */
    private static final Collection<Class<? extends MO>> moTypes = Arrays
            .asList((Class<? extends MO>) TECommuNE.class);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return moTypes;
    }

    @Override
    public void handleChanges(Context context) throws VMFException {

        IMOChangeRecord<TECommuNE> moChangeRecord = context
                .getChangeRecord(TECommuNE.class);
        if (moChangeRecord.hasCreate()) {
            Collection<TECommuNE> moChanges = moChangeRecord.getCreates();
            Set<Integer> changeSet = new HashSet<Integer>();
            for (TECommuNE ethGne : moChanges) {
                // The set removes duplicates, so records that share a main GNE cause one query and
                // one later push.
                changeSet.add(ethGne.getLogicDevMainGneId());
            }
            TEV8CommunicateArgMgr.getInstance().updateCommArgs(changeSet);
        }
        if (moChangeRecord.hasModify()) {
            // getAllChanges is used here rather than a modify-only getter, so any created records
            // in the same context are refreshed and pushed again.
            Collection<TECommuNE> moChanges = moChangeRecord.getAllChanges();
            Set<Integer> changeSet = new HashSet<Integer>();
            for (TECommuNE ethGne : moChanges) {
                changeSet.add(ethGne.getLogicDevMainGneId());
            }
            // Must run before the loop, so that getCommParaByLogicID returns the rebuilt argument
            // rather than the old one.
            TEV8CommunicateArgMgr.getInstance().updateCommArgs(changeSet);

            // 将更新后的通信参数下发
            for (Integer id : changeSet) {
                // Either value may be null when the device is not cached or no argument could be
                // built; both are passed on unchanged.
                DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(id);
                TEV8CommunicateArg commuArg = TEV8CommunicateArgMgr
                        .getInstance().getCommParaByLogicID(id);
    
               BaseOper.updateCommuParamOnIS(devInfo, commuArg);
            }
        }
        if (moChangeRecord.hasDelete()) {
            Collection<TECommuNE> moChanges = moChangeRecord.getDeletes();
            Set<Integer> changeSet = new HashSet<Integer>();
            for (TECommuNE ethGne : moChanges) {
                changeSet.add(ethGne.getLogicDevMainGneId());
            }
            // Removes cache entries keyed by those IDs; IDs not in the cache are ignored.
            TEV8CommunicateArgMgr.getInstance().removeCommArgs(changeSet);
        }
    }
}
