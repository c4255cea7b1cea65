/*
 * Declares the clock-sync feature to the sync framework. The constructor fills an
 * insertion-ordered set of MO classes, getTopMoClasses hands that set to the framework, and
 * getFeatureName ties it to CLOCKSYNC. The four sync hook overrides only call the base class, so
 * full and incremental sync run the inherited behaviour unchanged.
 */
package com.huawei.trans.ptn.ptnclock.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnclock.model.ClockStatus;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhyClkSwitchsAttrs;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySrc2M1Attrs;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySrc2M2Attrs;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySrcClkIdTable;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySrcSysPri;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySyncState;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpCommon;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcBMC;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcCompen;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcDomain;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcLinkState;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcPortState;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcPri;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.LinkedHashSet;

public class PtnClockSyncHandler extends AbstractFeatureSyncHandler {

    /**
     * A LinkedHashSet keeps the order in which the constructor adds classes, and that order is the
     * processing order. Adding a class a second time would be ignored, and the class would keep
     * its first position.
     */
    private LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();

    public PtnClockSyncHandler() {
        super();

        // 同步的MO类型，按添加顺序处理
        moTypes.add(ClockStatus.class);

        // ClockStatus and the switch attributes come first, ahead of the PhySrc2, PhySrc and PTP
        // source groups below. Any new class should be placed according to where it must be
        // processed.
        moTypes.add(PhyClkSwitchsAttrs.class);

        /*
         * Start PhySrc2
         */
        moTypes.add(PhySrc2M1Attrs.class);
        moTypes.add(PhySrc2M2Attrs.class);

        /*
         * Start PhySrc
         */

        moTypes.add(PhySrcSysPri.class);

        moTypes.add(PhySyncState.class);

        moTypes.add(PhySrcClkIdTable.class);

        /*
         * Start PTPSrc
         */

        moTypes.add(PtpCommon.class);

        moTypes.add(PtpSrcBMC.class);

        moTypes.add(PtpSrcCompen.class);

        moTypes.add(PtpSrcDomain.class);

        moTypes.add(PtpSrcPortState.class);

        moTypes.add(PtpSrcPri.class);

        moTypes.add(PtpSrcLinkState.class);

    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        // Returns the field itself rather than a copy, so a caller that modifies the set changes
        // this handler's list for every later sync.
        return moTypes;
    }

    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext) throws VMFException {
        // These overrides add no steps of their own. They give clock-specific code a place to run
        // while keeping the base sequence, which runs because each one calls super.
        super.fullSyncPreProcess(translationContext);
    }

    @Override
    protected void incrSyncDynamicStatus(IncreaseSyncTranslationContext incrSyncContext) throws VMFException {
        super.incrSyncDynamicStatus(incrSyncContext);
    }

    @Override
    protected void incrSyncPost(int ret, Context ctx) {
        super.incrSyncPost(ret, ctx);
    }

    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException {
        super.incrSyncPreProcess(incrSyncContext);
    }
}
