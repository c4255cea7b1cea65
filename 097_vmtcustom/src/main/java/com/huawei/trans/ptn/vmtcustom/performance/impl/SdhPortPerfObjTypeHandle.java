/*
 * Filters SDH port performance objects. An object survives only if its resource ID contains one of
 * the FDN strings in the context's converted-resource set; all others are removed through the
 * iterator and logged one by one.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractPerfObjTypeHandle;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObj;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjType;

import java.util.Iterator;
import java.util.Set;

public class SdhPortPerfObjTypeHandle extends AbstractPerfObjTypeHandle
{
    @Override
    public PerfObjType supportPerfObjType()
    {
        return new PerfObjType("sdhIf]ifm]/ifm/interfaces/interface", 30002, "SDH-Port",6, 10006);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void filter(Iterator<PerfObj> iterator,PerfObjContext context)
    {
        // An empty set leaves no object, since none can then be found.
        Set<String> fdnSet = (Set<String>)context.getConvertedRes();
        while (iterator.hasNext())
        {
            PerfObj perfObj = iterator.next();
            String resId = perfObj.getResId();
            boolean find = false;
            
            for(String fdn : fdnSet){
                if(resId.contains(fdn)){
                    find = true;
                    break;
                }
            }
            
            if (!find)
            {
                // Removal goes through the iterator, so the caller's collection loses the object
                // in place.
                iterator.remove();
                logger.info("remve res[" + perfObj.getResName() + "]");
            }
        }
    }
}
