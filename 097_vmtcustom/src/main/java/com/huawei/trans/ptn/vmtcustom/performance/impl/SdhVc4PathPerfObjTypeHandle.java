/*
 * Prunes VC4 path performance objects through the iterator. An object is kept only if its resource
 * id contains some FDN from the context's converted resource set. It also declares the VC4 path
 * type on the SDH interface node.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractPerfObjTypeHandle;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObj;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjType;

import java.util.Iterator;
import java.util.Set;

/**
 * Sdh.Vc4_path
 * Performance_type      30022
 * model_node_name    sdhIf]ifm]/ifm/interfaces/interface
 **/
public class SdhVc4PathPerfObjTypeHandle extends AbstractPerfObjTypeHandle {
    @Override
    public void filter(Iterator<PerfObj> iterator, PerfObjContext pContext) {
        // The context must hold a Set of Strings here. If the set is empty, nothing can match, so
        // every object is removed.
        Set<String> fdnSet = (Set<String>) pContext.getConvertedRes();

        while (iterator.hasNext()) {
            PerfObj perfObj = iterator.next();
            String resID = perfObj.getResId();
            boolean find = false;
            for (String fdn : fdnSet) {
                // The containment is substring based and order-insensitive. Scanning stops at the
                // first FDN found in the id.
                if (resID.contains(fdn)) {
                    find = true;
                    break;
                }
            }

            // Removing through the iterator changes the caller's underlying collection directly
            // rather than a copy.
            if (!find) {
                iterator.remove();
                logger.info("remve res[" + perfObj.getResName() + "]");
            }
        }
    }

    @Override
    public PerfObjType supportPerfObjType() {
        // Uses the same node name as the VC12 handler and is distinguished only by type 30022 and
        // its label.
        return new PerfObjType("sdhIf]ifm]/ifm/interfaces/interface", 30022, "VC4 path", 7, 15);
    }
}
