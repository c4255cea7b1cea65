/*
 * Context for EXECUTE translations that collects results instead of persisting them.
 * findPersistObject files each translated object under its runtime class, and addAction groups MOs
 * by feature. The getters return empty collections when nothing was recorded. It also keeps the
 * largest delay requested so far and creates its transaction Context lazily.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class ActionSchemaTranslatorContext extends DefaultSchemaTranslationContext
{
    private Context context;
    
    protected Map<Class<?>, Collection<?>> actionResult;
    
    private Map<FeatureName, Collection<VmfMO>> featureMap;
    
    private int delayTime;
    
    public ActionSchemaTranslatorContext(int devID)
    {
        super(devID, EOperationType.EXECUTE);
    }
    
    /**
     * Creates the map and the feature's list on demand; MOs are kept in call order, duplicates
     * included.
     */
    public <T extends VmfMO> void addAction(FeatureName featureName, T mo)
    {
        if (featureMap == null)
        {
            featureMap = new HashMap<FeatureName, Collection<VmfMO>>();
        }      
        
        Collection<VmfMO> mos = featureMap.get(featureName);
        
        if (mos == null)
        {
            mos = new ArrayList<VmfMO>();
            featureMap.put(featureName, mos);
        }
        mos.add(mo);
    }
    
    /**
     * Records the object as an action result and returns it unchanged. Buckets are keyed by exact
     * runtime class, so a subclass instance lands in its own bucket.
     */
    @Override
    public Object findPersistObject(Object object, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        if (actionResult == null)
        {
            actionResult = new HashMap<Class<?>, Collection<?>>();
        }     
        Collection<Object> collection = (Collection<Object>) actionResult.get(object.getClass());
        if (collection == null)
        {
            collection = new ArrayList<Object>();
            actionResult.put(object.getClass(), collection);
        }
     
        collection.add(object);
        return object;
    }
    
    /**
     * Returns an empty list if no action was ever added, but null when actions exist and none is
     * for this feature.
     */
    public Collection<VmfMO> getActionIndexes(FeatureName feature)
    {
        return null == featureMap ? Collections.<VmfMO> emptyList() : featureMap.get(feature);
    }
    
    /**
     * Lookup is by exact class, so results recorded for a subclass are not returned when asking
     * for its parent type; an empty list is returned when nothing matches.
     */
    @SuppressWarnings("unchecked")
    public <T extends VmfMO> Collection<T> getActionResult(Class<T> moType)
    {
        Collection<T> rs = CollectionUtils.isEmpty(actionResult)
            ? null
            : (Collection<T>) actionResult.get(moType);
       
        return null == rs ? Collections.<T> emptyList() : rs;
    }
    
    /**
     * Created on the first call and reused afterwards, so every caller shares one Context.
     */
    @Override
    public Context getContext()
    {
        if (null == context)
        {
            context = new Context();
        }
        return context;
    }
    
    public Map<FeatureName, Collection<VmfMO>> getFeatureMap()
    {
        return null == featureMap ? Collections.<FeatureName, Collection<VmfMO>> emptyMap() : featureMap;
    }
    
    /**
     * Keeps the maximum: with a current delay of 5, passing 3 or null leaves 5 and passing 8 sets
     * 8. The field starts at 0, so zero and negative values are ignored.
     */
    public void setDelayTime(Integer delayTime)
    {
        if (null == delayTime || delayTime <= this.delayTime)
        {
            return;
        }
        this.delayTime = delayTime;
    }
    
    public int getDelayTime()
    {
        return delayTime;
    }
    
}
