/*
 * Filters serial port performance objects against the converted FDN set in the context. Each
 * object whose resource id contains none of those FDNs is removed, and the serial interface type
 * is declared.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractPerfObjTypeHandle;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObj;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjType;

import java.util.Iterator;
import java.util.Set;

public class SerialPortPerfObjTypeHandle extends AbstractPerfObjTypeHandle {

    @Override
    public void filter(Iterator<PerfObj> iterator, PerfObjContext perfContext) {
        // getConvertedRes must hold String elements. An empty set causes every object to be
        // removed.
        Set<String> fdns = (Set<String>) perfContext.getConvertedRes();
        while (iterator.hasNext()) {
            PerfObj perfObj = iterator.next();
            String resID = perfObj.getResId();
            boolean isFind = false;
            for (String fdn : fdns) {
                // The substring test means any FDN embedded in the resource id counts as a match.
                if (resID.contains(fdn)) {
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
        return new PerfObjType("serialIf]ifm]/ifm/interfaces/interface", 4131, "Serial-Port", 6, 10001);
    }
}
