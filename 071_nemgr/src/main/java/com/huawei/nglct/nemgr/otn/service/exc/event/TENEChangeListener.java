/*
 * Watches device system info entries and, when one is removed, clears that NE's data from several
 * stores: cross-connects, port protections, path protection groups, ODUk protection groups, ODUk
 * band info and board 1+1 protection. It also notifies the LAG ID manager. Create and change
 * notifications are ignored.
 */
package com.huawei.nglct.nemgr.otn.service.exc.event;

import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEBoardProtectMo;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEODUKBandInfoMo;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.otn.service.odukpg.impl.mo.TEODUkPGMo;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.mo.TEPathMNPGMo;
import com.huawei.nglct.nemgr.otn.service.service.LagIDMgrForVRP;
import com.huawei.trans.basemoadapter.notify.AbstractPhyEntityChangeListener;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class TENEChangeListener extends AbstractPhyEntityChangeListener<DevSysInfo> {
    /**
     * Only DevSysInfo is tracked; the list is built once in the static initializer and returned by
     * getTrackMoType.
     */
    private static final Collection<Class<? extends MO>> moTypes;

    public TENEChangeListener() {
    }

    protected void doCreate(Set<DevSysInfo> createMos) throws VMFException {
    }

    /**
     * Each removed device is cleaned in a fixed order. If any call throws, the stores after it and
     * any remaining devices are not cleaned.
     */
    protected void doDelete(Set<DevSysInfo> deleteMos) throws VMFException {
        Iterator it = deleteMos.iterator();

        while(it.hasNext()) {
            DevSysInfo dev = (DevSysInfo)it.next();
            TEOTNExcMo.getInstance().clear(dev.getDevID());
            TEOTNPortProtectionMo.getInstance().clear(dev.getDevID());
            TEPathMNPGMo.getInstance().delMNPGandPuDBbyNEID(dev.getDevID());
            TEODUkPGMo.getInstance().clear(dev.getDevID());
            // This store takes an int, so the device ID is unboxed here, and a null ID would
            // throw.
            TEODUKBandInfoMo.getInstance().deleteODUKBandInfo(dev.getDevID().intValue());
            LagIDMgrForVRP.getInstance().neDecommission(dev.getDevID());
            TEBoardProtectMo.getInstance().deleteTEBoard1p1DataByNeId(dev.getDevID());
        }

    }

    protected void doChange(IMOChangeRecord<DevSysInfo> moChangeRecord) throws VMFException {
    }

    public Collection<Class<? extends MO>> getTrackMoType() {
        return moTypes;
    }

    static {
        moTypes = Arrays.asList(DevSysInfo.class);
    }
}
