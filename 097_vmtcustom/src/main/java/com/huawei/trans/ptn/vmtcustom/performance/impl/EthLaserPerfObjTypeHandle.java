/*
 * Filters laser performance objects on Ethernet interfaces. supportPerfObjType names the type this
 * handler serves, and filter removes each object whose resource ID contains none of the FDN
 * strings held as the context's converted resources.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractPerfObjTypeHandle;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObj;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjType;

import java.util.Iterator;
import java.util.Set;

/**
 * 以太网口激光器的性能过滤
 */
public class EthLaserPerfObjTypeHandle extends AbstractPerfObjTypeHandle
{
    @Override
    public PerfObjType supportPerfObjType()
    {
        return new PerfObjType("ethernetIf]ifm]/ifm/interfaces/interface", 30024, "LASER", 7, 17);
    }
    
    @Override
    public void filter(Iterator<PerfObj> iterator,PerfObjContext pContext)
    {
        @SuppressWarnings("unchecked")
        Set<String> fdnSet = (Set<String>)pContext.getConvertedRes();
        while (iterator.hasNext())
        {
            PerfObj perfObj = iterator.next();
            String resId = perfObj.getResId();
            boolean find = false;
            for(String fdn : fdnSet)
            {
                // This is a substring test, so an FDN anywhere in the ID keeps the object.
                if(resId.contains(fdn))
                {
                    find = true;
                    break;
                }
            }
          
            if (!find)
            {
                iterator.remove();
                logger.info("remve res[" + perfObj.getResName() + "]");
            }
        }
    }
}
