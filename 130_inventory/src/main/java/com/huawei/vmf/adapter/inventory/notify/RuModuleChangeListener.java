/*
 * Tracks RuModuleInfo MOs: modify records and created MOs are both passed to newAeNotify, and
 * deletions trigger nothing. A static helper reports whether an ESN begins with one of four fixed
 * prefixes.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;

/**
 * RuModule变化监听器
 */
public class RuModuleChangeListener extends AbstractPhyEntityChangeListener<RuModuleInfo> {
    public static final int AEMGR_PROCESS_ID = 4061;

    public static final int AEMGR_TASK_MGR_ID = 1;

    public static final int CMD_AEMGR_CREATE_AE_NOTIFY = 11537722;

    private static final String[] ATOM_ENGINE_ESN_PREFIXS = {"031CUH", "031AMX", "031HRX", "031HYY"};

    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays
            .asList(RuModuleInfo.class);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }

    @Override
    protected void initTranslators() {

    }

    @Override
    protected void initAsnResReqTranslator() {
    }

    @Override
    protected void initChangeNotifiedAttributeNames() {

    }

    @Override
    protected void doChange(IMOChangeRecord<RuModuleInfo> moChangeRecord)
            throws VMFException {
        // The modified MOs, not created ones, are handed to the same path that doCreate uses.
        Collection<RuModuleInfo> createMos = moChangeRecord.getModifies();
        newAeNotify(createMos);
    }

    /**
     * 判断ESN号是否为原子引擎ESN
     *
     * @param esn ESN号
     * @return 是否为原子引擎的esn号
     */
    public static boolean isAtomEsn(String esn) {
        // A null ESN becomes an empty string, which matches no prefix, so null yields false.
        // Upper-casing with Locale.ENGLISH keeps the result independent of the default locale, so
        // 031cuh123 matches 031CUH.
        String upperEsn = esn == null ? "" : esn.toUpperCase(Locale.ENGLISH);

        for (String esnPrefix : ATOM_ENGINE_ESN_PREFIXS) {
            if (upperEsn.startsWith(esnPrefix)) {
                return true;
            }
        }

        return false;
    }

    public static void newAeNotify(Collection<RuModuleInfo> createMos) throws VMFException {
    }

    @Override
    protected void doCreate(Set<RuModuleInfo> createMos) throws VMFException {
        newAeNotify(createMos);
    }

    @Override
    protected void doDelete(Set<RuModuleInfo> deleteMos) throws VMFException {

    }
}
