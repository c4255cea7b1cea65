/*
 * Filters L2VPN V-UNI performance objects on the E-Line VPWS instance node. The business ID cut
 * from each resource name must be one of the row-key attribute values selected in the context, or
 * the object is removed through the iterator.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractPerfObjTypeHandle;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObj;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjType;
import com.huawei.vmf.qat.service.domain.Attribute;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PtnL2vpnVUniPerfObjTypeHandle extends AbstractPerfObjTypeHandle {

    @Override
    public PerfObjType supportPerfObjType() {
        return new PerfObjType("eline]l2vpn]/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance",30009,"PTN L2VPN-V-UNI", 7,
                6);
    }
    
    /**
     * 直接过滤资源名是否存在当前设备上
     * 
     * 
     * @param iter
     * @param context
     */
    @Override
    public void filter(Iterator<PerfObj> iter, PerfObjContext context) {
        List<Attribute> attrList = context.getSelectRowKeyAttr();
        // Selected values are collected into a set so each object costs one exact lookup; an empty
        // selection removes every object that reaches the check.
        Set<String> bussiessIdSet = new HashSet<String>();
        for(Attribute attr : attrList){
            String bussiessId = attr.getValue();
            bussiessIdSet.add(bussiessId);
        }
        
        while (iter.hasNext()) {
            PerfObj perfObj = iter.next();
            String resName = perfObj.getResName();

            // 从资源名中提取形如 -N-(N) 的业务ID
            String bussiessId = resName.replaceFirst(".*-(\\d+)-\\(\\1\\).*", "$1");
            // For example, "uni-3-(3)" yields "3". A name without a matching -N-(N) pair is
            // returned unchanged and is normally removed.
            if (!bussiessIdSet.contains(bussiessId)) {
                iter.remove();
                logger.info("remve res["+perfObj.getResName()+"]");
            }
        }
    }

}
