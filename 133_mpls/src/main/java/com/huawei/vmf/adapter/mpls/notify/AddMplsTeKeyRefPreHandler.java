/*
 * Attaches each changed ReverseRsvpTeLsp in the transaction context as a key reference to the
 * RsvpTeTunnel with the same device ID, VR ID and tunnel name. The tunnel change record decides
 * how: a deleted tunnel gets nothing, a created tunnel has the LSP attached to its own instance,
 * and a modified tunnel gets it attached and also a modify entry naming the LSP class. A tunnel
 * not in the record is represented by a fresh key object that carries the reference and is
 * recorded as modified.
 */
package com.huawei.vmf.adapter.mpls.notify;

import com.huawei.vmf.adapter.framework.notify.IMOChangeNotifyPreHandler;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;

import java.util.Arrays;
import java.util.Collection;

public class AddMplsTeKeyRefPreHandler implements IMOChangeNotifyPreHandler
{

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void prepareChangeRecord(Context context)
    {
        // With no ReverseRsvpTeLsp changes in this transaction there is nothing to attach.
        IMOChangeRecord<ReverseRsvpTeLsp> changeRecord = context.getChangeRecord(ReverseRsvpTeLsp.class);
        
        if (changeRecord == null)
        {
            return;
        }
        
        for (ReverseRsvpTeLsp keyRefMO : changeRecord.getAllChanges())
        {
            addToVrfKeyRef(keyRefMO, context);
        }
    }
    
    private void addToVrfKeyRef(ReverseRsvpTeLsp keyRefMO, Context context)
    {
        String tunnelName =keyRefMO.getTunnelName();
        IMOChangeRecord<RsvpTeTunnel> tunnelChangeRecord = context.addChangeRecord(RsvpTeTunnel.class);
        
        RsvpTeTunnel tunnelKey = new RsvpTeTunnel();
        tunnelKey.setDevID(keyRefMO.getDevID());
        tunnelKey.setVrID(keyRefMO.getVrID());
        tunnelKey.setTunnelName(tunnelName); 
        
        // Deletion is tested first, so a tunnel removed in this transaction never receives a
        // reference.
        if (tunnelChangeRecord.isDeleted(tunnelKey))
        {
            // 隧道被删除了，忽略此键引用MO
            return;
        }
        else if (tunnelChangeRecord.isCreated(tunnelKey))
        {
            // 是在配置中创建，获取配置中的隧道，为其添加键引用MO
            getRsvpTeInContextByHashCode(tunnelKey, tunnelChangeRecord.getCreates()).addKeyRefMo(keyRefMO);
        }
        else if (tunnelChangeRecord.isModified(tunnelKey))
        {
            // 是在配置中修改的，获取配置中的隧道，为其添加键引用MO
            getRsvpTeInContextByHashCode(tunnelKey, tunnelChangeRecord.getModifies()).addKeyRefMo(keyRefMO);
            
            // 设置配置中的键引用MO改变
            tunnelChangeRecord.addModify(tunnelKey, Arrays.asList(keyRefMO.getClass().getName()));
        }
        else
        {
            // 上下文中无此隧道对象，直接设置隧道的键引用MO改变
            tunnelKey.addKeyRefMo(keyRefMO);
            tunnelChangeRecord.addModify(tunnelKey, Arrays.asList(keyRefMO.getClass().getName()));
        }
        
    }
    
    /**
     * Returns the collection element equal to the key under RsvpTeTunnel.equals, so the reference
     * lands on the instance held in the change record; with no match it returns the key itself,
     * which is not in the record.
     */
    private RsvpTeTunnel getRsvpTeInContextByHashCode(RsvpTeTunnel vrf, Collection<RsvpTeTunnel> vrfs)
    {
        for (RsvpTeTunnel v : vrfs)
        {
            if (vrf.equals(v))
            {
                return v;
            }
        }
        // 应该不存在这种情况
        return vrf;
        
    }
}
