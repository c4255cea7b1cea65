/*
 * Prunes VC12 path performance objects in place. It keeps only those whose resource id contains at
 * least one FDN from the converted resource set in the context. It also declares the performance
 * object type this handler serves.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractPerfObjTypeHandle;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObj;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjType;

import java.util.Iterator;
import java.util.Set;

/**
 * Sdh.Vc12_path
 * Performance_type      30023
 * model_node_name     sdhIf]ifm]/ifm/interfaces/interface
 */
public class SdhVc12PathPerfObjTypeHandle extends AbstractPerfObjTypeHandle {
    @Override
    public void filter(Iterator<PerfObj> iterator, PerfObjContext context) {
        // The cast assumes getConvertedRes holds a Set of Strings. An empty set makes every object
        // fail the match, so all are removed.
        Set<String> fdnSet = (Set<String>) context.getConvertedRes();
        while (iterator.hasNext()) {
            PerfObj perfObj = iterator.next();
            String resId = perfObj.getResId();
            boolean isFind = false;
            for (String fdn : fdnSet) {
                // The match is a plain substring test, so an FDN that is a prefix of a longer one
                // also matches. The first hit ends the scan.
                if (resId.contains(fdn)) {
                    isFind = true;
                    break;
                }
            }

            if (!isFind) {
                iterator.remove();
                logger.info("remve res[" + perfObj.getResName() + "]");
            }
        }

    }

    @Override
    public PerfObjType supportPerfObjType() {
        // Shares its node name with SdhVc4PathPerfObjTypeHandle and SdhResConvert. Only the type
        // 30023 and the label tell them apart.
        return new PerfObjType("sdhIf]ifm]/ifm/interfaces/interface", 30023, "VC12 path", 7, 16);
    }
}
