/*
 * Adds an MO class to the feature adapter info, so translators can be registered and looked up per
 * device, feature and MO class.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.util.Objects;

/**
 * Adapter information of a schema translator: the device, the feature and the MO class the
 * translator works on.
 */
public class SchemaTranslatorAdapterInfo extends FeatureAdapterInfo
{
    private final Class<?> moClazz;

    public SchemaTranslatorAdapterInfo(int devId, FeatureName featureName, Class<?> moClazz)
    {
        super(devId, featureName);
        this.moClazz = moClazz;
    }

    public Class<?> getMoClazz()
    {
        return moClazz;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equal only when the inherited fields and the MO class both match; two null MO classes
        // count as equal.
        return super.equals(obj) && Objects.equals(moClazz, ((SchemaTranslatorAdapterInfo) obj).moClazz);
    }

    @Override
    public int hashCode()
    {
        // Mixes the MO class into the inherited hash so it stays consistent with equals.
        return 31 * super.hashCode() + Objects.hashCode(moClazz);
    }

    @Override
    public boolean match(AdapterInfo adapterInfo)
    {
        // When the other info carries no MO class, matching falls back to the inherited match
        // alone and ignores this MO class.
        if (!(adapterInfo instanceof SchemaTranslatorAdapterInfo))
        {
            return super.match(adapterInfo);
        }
        return super.match(adapterInfo)
            && Objects.equals(moClazz, ((SchemaTranslatorAdapterInfo) adapterInfo).getMoClazz());
    }

    @Override
    public String toString()
    {
        return super.toString() + "SchemaTranslatorAdapterInfo[" + moClazz + "]";
    }
}
