/*
 * Collects the inputs and outputs of a method-type (METHOD) translation. Callers register request
 * objects under a feature with addMethod. During decoding, findPersistObject files each decoded
 * object under its exact runtime class and returns it unchanged, so getMethodResult can hand
 * results back by type. Both maps are created lazily. The context also keeps the largest delay it
 * has been given and a response message type.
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

public class MethodSchemaTranslatorContext extends DefaultSchemaTranslationContext
{
    /**
     * Request objects per feature, in the order they were added, with duplicates kept. The map
     * stays null until the first addMethod call.
     */
    private Map<FeatureName, Collection<VmfMO>> featureMap;

    //方法调用返回的结果对象,按类型分组
    protected Map<Class<?>, Collection<?>> methodResult;
    private Context context;
    private int delayTime;
    /**
     * Stays NONE until setRpsMsgType is called.
     */
    private EOperationType rpsMsgType = EOperationType.NONE;

    public MethodSchemaTranslatorContext(int devID) {
        super(devID, EOperationType.METHOD);
    }

    public <T extends VmfMO> void addMethod(FeatureName featureName, T mo)
    {
        if(featureMap == null)
        {
            featureMap = new HashMap<FeatureName, Collection<VmfMO>>();
        }
        Collection<VmfMO> mos = featureMap.get(featureName);
        if(mos == null)
        {
            mos = new ArrayList<VmfMO>();
            featureMap.put(featureName, mos);
        }
        mos.add(mo);
    }

    @Override
    public Object findPersistObject(Object object, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
        if(methodResult == null)
        {
            methodResult = new HashMap<Class<?>, Collection<?>>();
        }
        @SuppressWarnings("unchecked")
        Collection<Object> collection = (Collection<Object>) methodResult.get(object.getClass());
        if(collection == null)
        {
            collection = new ArrayList<Object>();
            methodResult.put(object.getClass(), collection);
        }
        collection.add(object);
        // Nothing is cached or merged here, so decoding an equal object twice leaves two entries
        // in its group.
        return object;
    }

    public Collection<VmfMO> getMethodIndexes(FeatureName feature)
    {
        // An empty list comes back only while no feature has been added. Once the map exists, a
        // feature that was never added yields null.
        return null == featureMap ? Collections.<VmfMO>emptyList() : featureMap.get(feature);
    }

    @SuppressWarnings("unchecked")
    public <T extends VmfMO> Collection<T> getMethodResult(Class<T> moType)
    {

        // Lookup is by exact class. Both "nothing decoded yet" and "no result of this type" yield
        // an empty list.
        Collection<T> rs = CollectionUtils.isEmpty(methodResult) ? null : (Collection<T>) methodResult.get(moType);
        return null == rs ? (Collection<T>)Collections.<T>emptyList() : rs;
    }

    @Override
    public Context getContext() {
        // The context is created lazily and belongs to this translator only, so it is not shared
        // with other translation contexts.
        if(null == context)
        {
            context = new Context();
        }
        return context;
    }

    public Map<FeatureName, Collection<VmfMO>> getFeatureMap()
    {
        return null == featureMap ? Collections.<FeatureName, Collection<VmfMO>>emptyMap() : featureMap;
    }

    public void setDelayTime(Integer delayTime) {
        if(null != delayTime)
        {
            // Keeps the maximum. Example: with 5 stored, 3 leaves 5 and 8 raises it to 8. Since
            // the field starts at 0, a null, zero or negative value leaves it unchanged.
            if(delayTime > this.delayTime)
            {
                this.delayTime = delayTime;
            }
        }
    }

    public int getDelayTime() {
        return delayTime;
    }

    public EOperationType getRpsMsgType() {
        return rpsMsgType;
    }

    public void setRpsMsgType(EOperationType rpsMsgType) {
        this.rpsMsgType = rpsMsgType;
    }
}
