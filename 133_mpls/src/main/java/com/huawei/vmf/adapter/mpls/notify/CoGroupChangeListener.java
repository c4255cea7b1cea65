/*
 * Registers interest in CoRouteGroupModel changes through getTrackMoType, but handleChanges only
 * logs its start and end and does nothing with the context.
 */
package com.huawei.vmf.adapter.mpls.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.CoRouteGroupModel;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * CoRouteGroupModel 变化监听
 *
 */
public class CoGroupChangeListener extends AbstractMOChangeListener
{
    /**
     * Fixed-size list from Arrays.asList, shared by every instance and returned as is by
     * getTrackMoType.
     */
    private static final Collection<Class<? extends MO>> MO_TYPES =
            Arrays.asList(CoRouteGroupModel.class);
    
    protected static final Logger logger = LoggerFactory.getLogger(CoGroupChangeListener.class);
    
    @Override
    public void handleChanges(Context context) throws VMFException
    {
        logger.info( "start CoGroupChangeListener." );
        
        logger.info( "end CoGroupChangeListener." );
        
    }
    
    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return MO_TYPES;
    }
}
