/*
 * Filters VMT query results down to Ethernet interfaces in the slot named by the query context.
 * The match uses the second '/'-separated field of each interface name. When the context has no
 * slot, the results are left unchanged.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.qat.persistence.vmtdb.DefaultVmtQueryDataProcessor;
import com.huawei.vmf.qat.persistence.vmtdb.MoDataContext;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.StringUtils;

/**
 * VMT query result filtering
 *
 */
public class TEEthernetIfVmtQueryProcessor extends DefaultVmtQueryDataProcessor {
    
    @Override
    protected void preProcessMos(Collection<VmfMO> mos, MoDataContext context) {
        String slot = context.getSlot();
        if (!StringUtils.hasLength(slot)) {
            return;
        }
        Collection<VmfMO> newMos = new ArrayList<VmfMO>();
        for (VmfMO vmfMO : mos) {
            // Every MO in the collection is cast to EthernetIf; any other type would throw
            // ClassCastException.
            EthernetIf tmpVmfMo = (EthernetIf) vmfMO;
            String position = tmpVmfMo.getIfName();
            if (!StringUtils.hasLength(position)) {
                continue;
            }
            // For example, a name "GE0/3/1" splits into "GE0", "3" and "1", so that interface is
            // kept only when the slot is "3".
            String[] splitedResources = position.split("/");
            if (splitedResources.length <= 1) {
                logger.error("ifName format error, neid {}.", tmpVmfMo.getDevID());
                continue;
            }
            if (splitedResources[1].equals(slot)) {
                newMos.add(vmfMO);
            }
        }
        // The caller's collection is emptied and refilled in place. Entries with no name or a name
        // without '/' are dropped along with non-matching slots.
        mos.clear();
        mos.addAll(newMos);
    }
}
