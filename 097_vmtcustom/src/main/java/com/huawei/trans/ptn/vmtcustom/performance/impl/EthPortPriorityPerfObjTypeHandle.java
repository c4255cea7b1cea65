/*
 * Filters Ethernet port priority performance objects. Each object is kept only if its resource ID
 * contains one of the strings in the context's converted-resource set, and the names of removed
 * objects are logged together after the pass.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 以太网口的性能过滤
 */
public class EthPortPriorityPerfObjTypeHandle extends AbstractPerfObjTypeHandle {
    
    /**
     * This logger hides the one the base class gives the sibling handlers, so this class logs
     * under its own name.
     */
    private static final Logger logger = LoggerFactory.getLogger(EthPortPriorityPerfObjTypeHandle.class);

    /**
     * 直接过滤资源名是否存在当前设备上
     * 
     * 
     * @param iterator
     * @param context
     */
    @SuppressWarnings("unchecked")
    @Override
    public void filter(Iterator<PerfObj> iterator, PerfObjContext context) {
        // If the set is empty, or no entry matches, every object reaches the removal branch.
        Set<String> fdnSet = (Set<String>) context.getConvertedRes();
        List<String> removeResList = new ArrayList<String>();
        
        while (iterator.hasNext()) {
            PerfObj perfObj = iterator.next();
            String resId = perfObj.getResId();
            
            boolean find = false;
            for(String ifName : fdnSet){
                if(resId.contains(ifName))
                {
                    find = true;
                    break;
                }
            }
            if (!find) {
                // Removing through the iterator takes the object out of the collection the caller
                // passed in.
                iterator.remove();
                removeResList.add(perfObj.getResName());
            }
        }
        if(!removeResList.isEmpty()){
            logger.info("remve res, {}.", removeResList);
        }
    }

    @Override
    public PerfObjType supportPerfObjType() {
        return new PerfObjType("ethernetIf]ifm]/ifm/interfaces/interface", 30018, "Port Priority",7, 12);
    }

}
