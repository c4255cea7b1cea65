/*
 * Finds the feature sync handlers, registered as services, whose feature root name matches a
 * requested name. Each lookup re-reads the service list through Activator and stores it in a
 * static field, replacing any list given to the setter. It then skips handlers that have no
 * feature name or no top MO classes before matching.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;

public class FeatureSyncHandlerExtManager {
    /**
     * Shared static state, written by each lookup and by the setter; the field holds whichever
     * write came last.
     */
    private static List<IFeatureSyncHandle> featureExtSyncHandlers;

    private static final Logger LOGGER = RunLogger.getLogger(FeatureSyncHandlerExtManager.class);

    public static List<IFeatureSyncHandle> getFeatureExtSyncHandlers(String featureName) {
        // The registry result overwrites the field on each call, so a list set through
        // setFeatureExtSyncHandlers is replaced here rather than read.
        featureExtSyncHandlers = (List<IFeatureSyncHandle>) Activator.getServiceList(IFeatureSyncHandle.class);
        if (CollectionUtils.isEmpty(featureExtSyncHandlers)) {
            LOGGER.info("featureExtSyncHandlers is empty.");
            // Returns an immutable empty list, not null, when no handler is registered.
            return Collections.<IFeatureSyncHandle> emptyList();
        }

        LOGGER.info("FeatureSyncHandlerExtManager.getFeatureExtSyncHandlers featureName = {}", featureName);
        List<IFeatureSyncHandle> featureSyncHandlers = new ArrayList<IFeatureSyncHandle>();
        for (IFeatureSyncHandle featureExtSyncHandler : featureExtSyncHandlers) {
            FeatureName tmpFeatureName = featureExtSyncHandler.getFeatureName();
            // A handler that lacks a feature name or top MO classes is logged and left out, and
            // the lookup continues.
            if (null == tmpFeatureName) {
                LOGGER.error("featureSyncHandler FeatureName is null. featureSyncHandler={}", featureExtSyncHandler);
                continue;
            }

            LinkedHashSet<Class<? extends VmfMO>> topMoClasses = featureExtSyncHandler.getTopMoClasses();
            if (CollectionUtils.isEmpty(topMoClasses)) {
                LOGGER.error("featureSyncHandler topMoClasses is empty.  featureSyncHandler={}", featureExtSyncHandler);
                continue;
            }

            // Matches on the root name. Because Objects.equals is used, a null featureName
            // argument matches only a null root name.
            if (Objects.equals(featureName, tmpFeatureName.getFeatureRootName())) {
                featureSyncHandlers.add(featureExtSyncHandler);
            }
        }

        return featureSyncHandlers;
    }

    /**
     * 增加特性扩展同步处理对象
     * 
     * @param featureExtSyncHandlers 同步处理接口列表
     */
    public static void setFeatureExtSyncHandlers(final List<IFeatureSyncHandle> featureExtSyncHandlers) {
        LOGGER.info("add feature extend syncHhanlders through bean: {}", featureExtSyncHandlers);
        // Stores the caller's list reference as it is; the next getFeatureExtSyncHandlers call
        // overwrites it.
        FeatureSyncHandlerExtManager.featureExtSyncHandlers = featureExtSyncHandlers;
    }

}
