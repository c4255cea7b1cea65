/*
 * Filters laser performance objects on SDH interfaces. An object is kept only if its resource ID
 * contains at least one string from the context's converted-resource set, which the cast requires
 * to hold Strings.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractPerfObjTypeHandle;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObj;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjType;

import java.util.Iterator;
import java.util.Set;

/**
 * SDH 端口激光器的性能过滤
 * 
 *
 */
public class SdhLaserPerfObjTypeHandle extends AbstractPerfObjTypeHandle {
    @SuppressWarnings("unchecked")
    @Override
    public void filter(Iterator<PerfObj> perfIterator, PerfObjContext perfContext) {
        // criteria SDH端口的FDN
        Set<String> fdnSet = (Set<String>) perfContext.getConvertedRes();
        while (perfIterator.hasNext()) {
            PerfObj perfObj = perfIterator.next();
            String resID = perfObj.getResId();
            boolean find = false;
            for (String fdn : fdnSet) {
                // This is a substring test, so the FDN may appear anywhere in the ID; the first
                // hit ends the scan.
                if (resID.contains(fdn)) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                // With an empty set, every object is removed.
                perfIterator.remove();
                logger.info("remve res[" + perfObj.getResName() + "]");
            }
        }
    }

    @Override
    public PerfObjType supportPerfObjType() {
        return new PerfObjType("sdhIf]ifm]/ifm/interfaces/interface", 30024, "LASER", 7, 17);
    }

}
