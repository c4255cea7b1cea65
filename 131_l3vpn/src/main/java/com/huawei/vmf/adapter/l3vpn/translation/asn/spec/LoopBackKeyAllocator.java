/*
 * Allocates loopback keys for one VPN address family while avoiding keys that stored loopbacks
 * already hold. The constructor first reads the key upper bound from the loopbackKey attribute
 * capability, then loads stored L3vpnLoopback rows through L3vpnDao and records their keys.
 * getNext moves forward from the last allocated key, wrapping past the bound and skipping used
 * keys. It doesn't add the key it returns to useds, so repeated calls stay distinct only through
 * lastAlloc.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn.spec;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.capability.AttrCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnLoopback;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * loopbacketKey分配器<br>
 * 
 */
class LoopBackKeyAllocator
{
    private static final OssLog logger = OssLogFactory.getLogger(LoopBackKeyAllocator.class);
    
    /**
     * Upper bound for allocation: the capability maxInclusive truncated to a long, set before init
     * runs.
     */
    private long maxLoopbackKey;
    
    // 正在使用的loopbackKey
    private  Set<Long> useds = new HashSet<>();
    
    /**
     * Holds the highest in-range stored key at start, then the last key returned by getNext; it
     * stays 0 when nothing is stored.
     */
    private Long lastAlloc = 0L;
    
    /**
     * Fixed after init as the starting lastAlloc; getNext treats reaching it while probing used
     * keys as a full cycle.
     */
    private Long dbMaxLoopbackKey = 0L;
    
    LoopBackKeyAllocator(VpnInstAF vpnInstAF) throws VMFException
    {
        if (null == vpnInstAF)
        {
            throw new VMFException(1107498880, "vpnInstAF is null.");
        }
        
        // The bound must be known before init, which uses it to keep out-of-range stored keys from
        // becoming lastAlloc.
        this.initMaxLoopbackKey(vpnInstAF);
        
        L3vpnDao dao = (L3vpnDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                null,
                L3vpnDao.class);
        
        Collection<L3vpnLoopback> dbL3vpnLoopbacks = dao.queryDbL3vpnLoopbacks(CommonUtil.genList(vpnInstAF));
        
        this.init(dbL3vpnLoopbacks);
    }
    
    Long getNext() throws VMFException
    {
        Long newLoopbackKey = this.lastAlloc + 1L;
        if (this.maxLoopbackKey < newLoopbackKey)
        {
            // Wraps past the bound: with maxLoopbackKey 10 and lastAlloc 10, 11 % 10 gives 1.
            newLoopbackKey = newLoopbackKey % this.maxLoopbackKey;
        }
        
        while (this.useds.contains(newLoopbackKey))
        {
            // Example: with bound 5 and stored keys 1 to 5, lastAlloc and dbMaxLoopbackKey are 5;
            // probing goes 6, wraps to 1, then 2, 3, 4, 5, and throws on reaching 5.
            if (this.dbMaxLoopbackKey.equals(newLoopbackKey))
            {
                throw new VMFException(1107502200, "all loopbackKey have been allocated.");
            }
            newLoopbackKey++;
            if (this.maxLoopbackKey < newLoopbackKey)
            {
                newLoopbackKey = newLoopbackKey % this.maxLoopbackKey;
            }
            
        }
        
        this.lastAlloc = newLoopbackKey;
        return newLoopbackKey;
    }
    
    private void init(Collection<L3vpnLoopback> dbL3vpnLoopbacks)
    {
        // With no stored rows, lastAlloc and dbMaxLoopbackKey stay 0 and getNext counts up from 0.
        if (CollectionUtils.isEmpty(dbL3vpnLoopbacks))
        {
            return;
        }
        
        for (L3vpnLoopback dbL3vpnLoopback : dbL3vpnLoopbacks)
        {
            Long loopbackKey = dbL3vpnLoopback.getLoopbackKey();
            if (null == loopbackKey)
            {
                logger.info("loopbackKey is null. dbL3vpnLoopback={}",dbL3vpnLoopback);
                continue;
            }
            // Keys beyond the bound still count as used, even though they are skipped for
            // lastAlloc.
            this.useds.add(loopbackKey);
            
            if (this.lastAlloc < loopbackKey)
            {
                if (loopbackKey > this.maxLoopbackKey)
                {
                    logger.warn("db loopbackKey is out of range. L3vpnLoopback={}", dbL3vpnLoopback);
                    continue;
                }
                this.lastAlloc = loopbackKey;
            }
        }
        
        this.dbMaxLoopbackKey = (this.lastAlloc);
    }
    
    private void initMaxLoopbackKey(VpnInstAF vpnInstAF) throws VMFException
    {
        CapabilityInfo capabilityInfo = null;
        try
        {
            capabilityInfo = Utility.getCapabilityInfo(vpnInstAF);
        }
        catch (VMFException e)
        {
            // A capability lookup failure is rethrown with code 1107502201 and the address family
            // in the message.
            throw new VMFException(1107502201,
                    "getCapabilityInfo fail." + "vpnInstAF=" + vpnInstAF,
                    e);
        }
        
        Collection<AttrCapabilityInfo> moAttrCapabilityInfos = capabilityInfo.getMoAttrCapabilityInfos(L3vpnLoopback.class);
        
        if (CollectionUtils.isEmpty(moAttrCapabilityInfos))
        {
            throw new VMFException(1107502202,
                    "L3vpnLoopback cap is empty." + "vpnInstAF=" + vpnInstAF);
        }
        
        for (AttrCapabilityInfo attrCapabilityInfo : moAttrCapabilityInfos)
        {
            if (null == attrCapabilityInfo)
            {
                continue;
            }
            
            // The first loopbackKey entry decides the bound; if the attribute is missing, the loop
            // ends in the 1107502202 error below.
            if ("loopbackKey".equals(attrCapabilityInfo.getAttrName()))
            {
                Double maxInclusive = attrCapabilityInfo.getMaxInclusive();
                if (null == maxInclusive || maxInclusive <= 0 || maxInclusive > Long.MAX_VALUE)
                {
                    throw new VMFException(1107498880,
                            "max loopBackKey is invalid. maxLoopBackKey=" + maxInclusive + ",vpnInstAF=" + vpnInstAF);
                }
                
                // longValue drops any fraction, e.g. 4095.0 gives 4095.
                this.maxLoopbackKey = maxInclusive.longValue();
                return;
            }
        }
        
        throw new VMFException(1107502202, "loopBackKey cap is emtpy." + "vpnInstAF="
                + vpnInstAF);
    }
    
}
