/*
 * Forwards device changes from a transaction to topology. Name or memo edits of DevSysInfo, edits
 * of TEEthGne gateways, device type changes and IP changes each lead to topology update calls. The
 * steps run in sequence with no exception handling, so an exception from any update call stops the
 * remaining steps.
 */
package com.huawei.trans.devicemgr.notify;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * devChgNotifyTopoListener
 */
public class TEDevChangeNotifyTopoListener extends AbstractMOChangeListener {
    private static final Collection<Class<? extends MO>> moTypes = Arrays.asList(new Class[] {
            DevSysInfo.class, TEEthGne.class });

    @Override
    public void handleChanges(Context context) throws VMFException {
        // 1.设备名称或备注改变
        IMOChangeRecord<DevSysInfo> devSysInfoChangeRecord = context.getChangeRecord(DevSysInfo.class);
        if (devSysInfoChangeRecord.hasModify()) {
            Collection<DevSysInfo> changedNameMOs = devSysInfoChangeRecord.getPropertyChangedMO("devName");
            Collection<DevSysInfo> changedMemoMOs = devSysInfoChangeRecord.getPropertyChangedMO("memo");
            // Merges both lists keyed by device ID, so a device whose name and memo both changed
            // is notified only once; the first MO seen, from the name list, is kept.
            Map<Integer, DevSysInfo> syss = new HashMap<Integer, DevSysInfo>();
            for (Iterator<DevSysInfo> iter = changedNameMOs.iterator(); iter.hasNext();) {
                DevSysInfo changedMO = iter.next();
                // containsKey keeps the earlier entry instead of letting put overwrite it.
                if (!syss.containsKey(changedMO.getDevID()))
                    syss.put(changedMO.getDevID(), changedMO);
            }
            for (Iterator<DevSysInfo> iter = changedMemoMOs.iterator(); iter.hasNext();) {
                DevSysInfo changedMO = iter.next();
                if (!syss.containsKey(changedMO.getDevID()))
                    syss.put(changedMO.getDevID(), changedMO);
            }

            // Each call sends the device's current name and memo together, so one call covers
            // either change; a device with only a memo edit still sends its current name.
            for (DevSysInfo mo : syss.values()) {
                TENECommonUtil.getInstance().notifyTopoUpdateNeNameAndMemo(mo.getDevID(), mo.getDevName(), mo.getMemo());
            }
        }

        // 2. 以太网关网元改变
        IMOChangeRecord<TEEthGne> ethGneChangeRecord = context.getChangeRecord(TEEthGne.class);
        if (ethGneChangeRecord.hasModify()) {
            // Every modified gateway is handled, whichever of its properties changed.
            Set<TEEthGne> changedMOs = ethGneChangeRecord.getModifies();
            for (Iterator<TEEthGne> iter = changedMOs.iterator(); iter.hasNext();) {
                TEEthGne changedMO = iter.next();

                // The gateway's device is looked up in the cache; a gateway whose device is not
                // cached is skipped.
                DevSysInfo devSysInfoMo = TEDeviceCache.getInstance().getDevice(changedMO.getDevID().intValue());
                if (devSysInfoMo == null) {
                    continue;
                }
                // Only the name is passed for a gateway, and the memo argument is null.
                TENECommonUtil.getInstance().notifyTopoUpdateNeNameAndMemo(changedMO.getDevID(), devSysInfoMo.getDevName(), null);
            }
        }

        // 4.设备型号变化
        Collection<DevSysInfo> devTypeChanges = devSysInfoChangeRecord.getPropertyChangedMO("devTypeID");
        // Unlike step 1, this step and the IP step are not guarded by hasModify; each device whose
        // devTypeID changed gets its own update.
        if (!devTypeChanges.isEmpty()) {
            for (Iterator<DevSysInfo> iter = devTypeChanges.iterator(); iter.hasNext();) {
                DevSysInfo changedMO = iter.next();
                TENotifyTopoDevUtil.notifyTopoUpdateDevType(changedMO.getDevID(), changedMO.getDevTypeID());
            }
        }

        // 5.ip改变
        Collection<DevSysInfo> ChangedDevIp = devSysInfoChangeRecord.getPropertyChangedMO("devIP");
        // One update per device whose devIP changed, carrying the new IP.
        if (!ChangedDevIp.isEmpty()) {
            for (Iterator<DevSysInfo> iter = ChangedDevIp.iterator(); iter.hasNext();) {
                DevSysInfo changedMO = iter.next();
                TENotifyTopoDevUtil.notifyTopoUpdateDevIP(changedMO.getDevID(), changedMO.getDevIP());
            }
        }
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return moTypes;
    }
}
