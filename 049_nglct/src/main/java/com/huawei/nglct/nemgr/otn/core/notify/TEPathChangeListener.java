/*
 * Clears the TEOTNPathCacheMgr entries for any TEOTNPathObj that is modified, created or deleted,
 * using the same removeBufferData call in all three cases. It is a lazily created singleton.
 * getTrackMoType declares TEOTNPathObj as the one type it follows.
 */
package com.huawei.nglct.nemgr.otn.core.notify;

import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEOTNPathCacheMgr;
import com.huawei.trans.basemoadapter.notify.AbstractPhyEntityChangeListener;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

/**
 * 监听TEOTNPathObj的变化，并清除对应的path缓存
 */
public class TEPathChangeListener extends AbstractPhyEntityChangeListener<TEOTNPathObj>
{
    private static volatile TEPathChangeListener uniqueInstance = null;
    
    private TEPathChangeListener()
    {
    }
    
    /**
     * 功能描述: 获取单实例
     *
     * @return TEPathChangeListener 实例
     */
    public static TEPathChangeListener getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TEPathChangeListener.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TEPathChangeListener();
                }
            }
        }
        return uniqueInstance;
    }
    
    /**
     * Holds a fixed-size list of exactly one type, returned as is by getTrackMoType.
     */
    private static final Collection<Class<? extends MO>> moTypes = Arrays.asList(TEOTNPathObj.class);
    
    protected void doChange(IMOChangeRecord<TEOTNPathObj> moChangeRecord)
            throws VMFException
    {
        // Only the modified objects of the change record are evicted here; creations and deletions
        // arrive through the two methods below.
        TEOTNPathCacheMgr.getInstance().removeBufferData(moChangeRecord.getModifies());
    }
    
    
    protected void doCreate(Set<TEOTNPathObj> createMos)
            throws VMFException
    {
        TEOTNPathCacheMgr.getInstance().removeBufferData(createMos);
    }
    
    protected void doDelete(Set<TEOTNPathObj> deleteMos)
            throws VMFException
    {
        TEOTNPathCacheMgr.getInstance().removeBufferData(deleteMos);
    }
    
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return moTypes;
    }
}
