/*
 * Declares the sync entry points: cancel full syncs for a set of devices or for one device, start
 * a manual sync of a whole device or of named features, start a waiting form of the manual sync,
 * or sync a single feature. The overloads differ by feature list, canCover flag and lock flag.
 * Each start method except the waiting one takes optional progress listeners as varargs.
 */
package com.huawei.vmf.adapter.fservice.sync.service;

import com.huawei.vmf.adapter.common.exception.OperResult;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.List;
import java.util.Set;

/**
 * Starts and cancels device data syncs, whole or per feature.
 */
public interface ISyncService {
    /**
     * The set form returns an OperResult with an Integer payload, while the single-device cancel
     * returns a plain int.
     */
    OperResult<Integer> cancelDevFullSync(Set<Integer> devIds);

    int cancelSyncDevice(int devID);

    void manualSyncDevice(int devID, ISynchronizeJobProgressListener... handlers) throws VMFException;

    void manualSyncDevice(int devID, List<String> syncFeatureNames, ISynchronizeJobProgressListener... handlers)
            throws VMFException;

    void manualSyncDevice(int devID, List<String> syncFeatureNames, boolean canCover,
            ISynchronizeJobProgressListener... handlers) throws VMFException;

    void manualSyncDeviceAndWait(int devID) throws VMFException;

    void singleFeatureSync(int devID, FeatureName featureName, boolean isDevSyncLock,
            ISynchronizeJobProgressListener... listeners) throws VMFException;

    void singleFeatureSync(int devID, FeatureName featureName, ISynchronizeJobProgressListener... listeners)
            throws VMFException;

    void singleFeatureSyncCanCover(int devID, FeatureName featureName, boolean isDevSyncLock, boolean canCover,
            ISynchronizeJobProgressListener... listeners) throws VMFException;
}
