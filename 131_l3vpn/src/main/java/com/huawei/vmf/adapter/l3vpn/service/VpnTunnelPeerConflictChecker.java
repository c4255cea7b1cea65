/*
 * Checks GRE tunnel peers on create by querying stored peers equal to the requested ones. It drops
 * any peer that this transaction also records as created and logs the first peer left.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTunnelPeer;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * GRE隧道对端地址冲突检查<br> 
 * 
 */
public class VpnTunnelPeerConflictChecker  extends DefaultMOConflictChecker<VpnTunnelPeer> {

    private static final OssLog logger = OssLogFactory.getLogger(VpnTunnelPeerConflictChecker.class);
    
    /**
     * 默认构造
     */
    public VpnTunnelPeerConflictChecker() {
        super(VpnTunnelPeer.class);
    }
    

    @Override
    public OperResult checkCreate(final Collection<VpnTunnelPeer> mos, Context context) {
      
        final OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos)) {
          return operResult;
        }
        // Reads the VpnTunnelPeer entry of the context's change map directly, so that entry must
        // exist when the request is not empty.
        Set<VpnTunnelPeer> creates = ((IMOChangeRecord) context.getAllChanges().get(VpnTunnelPeer.class)).getCreates();
        Collection<VpnTunnelPeer> existMos = queryExists(mos, operResult);
        // An empty result means no requested peer is stored, and the check ends.
        if (CollectionUtils.isEmpty(existMos)) {
            return operResult;
        }
        
        Iterator<VpnTunnelPeer> iterator= existMos.iterator();
       
        // A stored peer that is also in the creates set is not treated as existing; with stored
        // peers P and Q, and P being created in this transaction, only Q is left.
        while (iterator.hasNext()) {
            VpnTunnelPeer existMo = iterator.next();
            if (creates.contains(existMo)) {
                iterator.remove();
            }
        }
        if (!CollectionUtils.isEmpty(existMos)) {
            // Only the first remaining peer is logged.
            logger.error(existMos.iterator().next() + " exist in checkCreate");
            return operResult;
        }
       
        return operResult;
    }
    
    public Class<VpnTunnelPeer> getMoClazz() {
        return VpnTunnelPeer.class;
    }

}
