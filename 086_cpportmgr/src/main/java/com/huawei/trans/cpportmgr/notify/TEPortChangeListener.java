/*
 * Receives Port change notifications through AbstractPhyEntityChangeListener and declares Port as
 * the only tracked MO type. Its change, create and delete hooks have empty bodies, so the
 * notifications it receives produce no action here.
 */
package com.huawei.trans.cpportmgr.notify;

import com.huawei.trans.basemoadapter.notify.AbstractPhyEntityChangeListener;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

public class TEPortChangeListener extends AbstractPhyEntityChangeListener<Port>
{
    
    /**
     * Arrays.asList gives a fixed-size list that getTrackMoType returns directly, so callers
     * cannot add or remove types.
     */
    private static final Collection<Class<? extends MO>> moTypes = Arrays.asList(Port.class);
    
    @Override
    protected void doChange(IMOChangeRecord<Port> moChangeRecord)
        throws VMFException
    {
        
    }
    
    @Override
    protected void doCreate(Set<Port> createMos)
        throws VMFException
    {
        
    }
    
    @Override
    protected void doDelete(Set<Port> deleteMos)
        throws VMFException
    {
        
    }
    
    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return moTypes;
    }
    
}
