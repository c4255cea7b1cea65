/*
 * Builds the metadata tree for one device and feature by combining a parsed schema with reflected
 * class information. getMeta first fetches the schema through getSchemaInfo, then the reflected
 * class data through getReflectInfo, and passes both, with the device and the feature, to a new
 * MetaBuilder whose buildMeta result is returned. The service is a lazily created singleton
 * reached through getInstance.
 */
package com.huawei.vmf.adapter.mediation.relax.meta;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.meta.impl.MetaBuilder;
import com.huawei.vmf.adapter.mediation.relax.reflect.ReflectInfo;
import com.huawei.vmf.adapter.mediation.relax.reflect.ReflectService;
import com.huawei.vmf.adapter.mediation.relax.schema.SchemaParserService;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;

public final class MetaService {
    /**
     * 根据设备和功能获取元数据（统一入口）
     * <p>
     * 元数据的构建包括元数据的存储和传递限于此方法及其调用的方法
     *
     * @param devInfo AdapterInfo
     * @param featureName FeatureName
     * @return MetaInfo
     */
    public MetaInfo getMeta(AdapterInfo devInfo, FeatureName featureName) {
        // 1、获取shema信息，用于获取元模型
        Schema schema = getSchemaInfo(devInfo, featureName);

        // 2、元数据构建必须得到类信息、schema信息才可进行
        return new MetaBuilder(getReflectInfo(featureName), schema, devInfo, featureName).buildMeta();
    }

    /**
     * ReflectInfo获取
     * <p>
     *
     * @param featureName FeatureName
     * @return ReflectInfo
     */
    private ReflectInfo getReflectInfo(FeatureName featureName) {
        ReflectService reflectService = ReflectService.getInstance();
        return reflectService.reflect(featureName);
    }

    /**
     * Schema获取（同步）
     * <p>
     *
     * @param devInfo AdapterInfo
     * @param featureName FeatureName
     * @return Schema
     */
    private synchronized Schema getSchemaInfo(AdapterInfo devInfo, FeatureName featureName) {
        // The enclosing method is synchronized on the singleton, so concurrent getMeta calls fetch
        // schemas one at a time, while the reflection step in getReflectInfo runs without that
        // lock.
        SchemaParserService schemaParserService = SchemaParserService.getInstance();
        return schemaParserService.getSchema(devInfo, featureName);
    }

    public static MetaService getInstance() {
        return SingletonHolder.SINGLETON;
    }

    /**
     * Holder idiom: SINGLETON is created on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe without explicit locking.
     */
    private static class SingletonHolder {
        private static final MetaService SINGLETON = new MetaService();
    }
}
