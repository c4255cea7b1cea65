/*
 * Keeps the TEV8CommunicateArgMgr cache in step with TEEthGne changes in a committed context,
 * using each GNE record's getDevID as the NE ID. Creations refresh those entries. Modifications
 * refresh them and then push each refreshed argument, with the cached DevSysInfo, through
 * BaseOper.updateCommuParamOnIS. Deletions remove the entries for those IDs. Only entries whose
 * own ID is in the set are rebuilt, even when other NEs use the changed GNE.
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
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class TEEthGneChangeLisener extends AbstractMOChangeListener {
    /**
     * Registers this listener for TEEthGne changes only.
     */
    private static final Collection<Class<? extends MO>> moTypes = Arrays
            .asList((Class<? extends MO>) TEEthGne.class);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return moTypes;
    }

    @Override
    public void handleChanges(Context context) throws VMFException {

        IMOChangeRecord<TEEthGne> moChangeRecord = context
                .getChangeRecord(TEEthGne.class);
        if (moChangeRecord.hasCreate()) {
            Collection<TEEthGne> moChanges = moChangeRecord.getCreates();
            Set<Integer> changeSet = new HashSet<Integer>();
            for (TEEthGne ethGne : moChanges) {
                // A HashSet, so two records with the same device ID are refreshed once.
                changeSet.add(ethGne.getDevID());
            }
            TEV8CommunicateArgMgr.getInstance().updateCommArgs(changeSet);
        }
        if (moChangeRecord.hasModify()) {
            // Takes every change in the record, not only the modified ones, so records created in
            // the same context are refreshed and pushed a second time.
            Collection<TEEthGne> moChanges = moChangeRecord.getAllChanges();
            Set<Integer> changeSet = new HashSet<Integer>();
            for (TEEthGne ethGne : moChanges) {
                changeSet.add(ethGne.getDevID());
            }
            // The refresh comes first, so that the lookups in the loop below return the updated
            // port and GNE choice.
            TEV8CommunicateArgMgr.getInstance().updateCommArgs(changeSet);

            // 将更新后的通信参数下发
            for (Integer id : changeSet) {
                // A device missing from TEDeviceCache, or an ID the manager skipped, yields null,
                // which is handed to BaseOper unchanged.
                DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(id);
                TEV8CommunicateArg commuArg = TEV8CommunicateArgMgr
                        .getInstance().getCommParaByLogicID(id);
    
               BaseOper.updateCommuParamOnIS(devInfo, commuArg);
            }
        }
        if (moChangeRecord.hasDelete()) {
            Collection<TEEthGne> moChanges = moChangeRecord.getDeletes();
            Set<Integer> changeSet = new HashSet<Integer>();
            for (TEEthGne ethGne : moChanges) {
                changeSet.add(ethGne.getDevID());
            }
            // Drops the cached arguments keyed by those device IDs; the GNE choices of other NEs
            // that used them are left as they are.
            TEV8CommunicateArgMgr.getInstance().removeCommArgs(changeSet);
        }
    }
}
