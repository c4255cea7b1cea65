/*
 * Checks VPN tunnels on create by looking up stored tunnels equal to the requested ones. It
 * discards any tunnel that the same transaction also lists as created and logs the first stored
 * tunnel that remains.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTunnel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * VpnTunnel冲突检测类，create时剔除本事务中已记录创建的对象后再判断是否存在。<br>
 * 
 */
public class VpnTunnelConflictChecker  extends DefaultMOConflictChecker<VpnTunnel> {


    private static final OssLog LOGGER = OssLogFactory.getLogger(VpnTunnelConflictChecker.class);
    
    /**
     * 构造函数
     * @param moClazz
     */
    public VpnTunnelConflictChecker(Class<VpnTunnel> moClazz) { 
     
        // The parameter is typed Class<VpnTunnel>, so this constructor binds the same type as the
        // default one.
        super( moClazz);

    }
    
    /**
     * 默认构造
     */
    public VpnTunnelConflictChecker() {
        super(VpnTunnel.class);
     }

    @Override
    public OperResult checkCreate(Collection<VpnTunnel> mos, Context context) {
      final OperResult operResult = new OperResult();
      if (CollectionUtils.isEmpty(mos)) {
        return operResult;
      }
      // Reads the VpnTunnel entry of the context's change map directly, so that entry must exist
      // when the request is not empty.
      Set<VpnTunnel> creates = ((IMOChangeRecord) context.getAllChanges().get(VpnTunnel.class)).getCreates();
      Collection<VpnTunnel> existMos = queryExists(mos, operResult);
      // An empty result means no requested tunnel is stored.
      if (CollectionUtils.isEmpty(existMos)) {
          return operResult;
      }
      
      Iterator<VpnTunnel> iterator= existMos.iterator();
     
      // If stored tunnels A and B both match and A is in this transaction's creates, only B
      // remains.
      while (iterator.hasNext()) {
          VpnTunnel existMo = iterator.next();
          if (creates.contains(existMo)) {
              iterator.remove();
          }
      }
      if (!CollectionUtils.isEmpty(existMos)) {

          // Only the first remaining tunnel is logged.
          LOGGER.error("{} exist in checkCreate", existMos.iterator().next());
          return operResult;   
      }
      return operResult;
    }
    
    public Class<VpnTunnel> getMoClazz() {
        return VpnTunnel.class;
    }

}
