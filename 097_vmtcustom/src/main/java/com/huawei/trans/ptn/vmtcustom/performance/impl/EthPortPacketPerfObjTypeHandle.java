/*
 * Filters Ethernet port packet performance objects. An object is kept only if its resource ID
 * contains one of the FDNs in the context's converted-resource set; the rest are removed through
 * the iterator, so the caller's collection shrinks in place.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractPerfObjTypeHandle;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObj;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 以太网口的性能过滤
 * 
 *
 */
public class EthPortPacketPerfObjTypeHandle extends AbstractPerfObjTypeHandle {

    @Override
    public PerfObjType supportPerfObjType() {
        return new PerfObjType("ethernetIf]ifm]/ifm/interfaces/interface", 30014, "Eth-Port(Packet)",6, 10002);
    }
    
    /**
     * 直接过滤资源名是否存在当前设备上
     * 
     * 
     * @param iter
     * @param context
     */
    @SuppressWarnings("unchecked")
    @Override
    public void filter(Iterator<PerfObj> iter, PerfObjContext context) {
        Set<String> fdnSet = (Set<String>) context.getConvertedRes();
        // Names of removed objects are gathered here so that one log line covers the whole pass
        // instead of one line per object.
        List<String> removeResList = new ArrayList<String>();
        while (iter.hasNext()) {
            PerfObj perfObj = iter.next();
            String resId = perfObj.getResId();

            boolean find = false;
            for(String fdn : fdnSet){
                // This is a substring match: an FDN appearing anywhere in the ID is enough, and
                // the scan stops at the first hit.
                if(resId.contains(fdn)){
                    find = true;
                    break;
                }
            }
            if (!find) {
                iter.remove();
                removeResList.add(perfObj.getResName());
            }
        }
        // Nothing is logged when every object was kept.
        if(!removeResList.isEmpty()){
            logger.info("remve res, {}.", removeResList);
        }
    }

}
