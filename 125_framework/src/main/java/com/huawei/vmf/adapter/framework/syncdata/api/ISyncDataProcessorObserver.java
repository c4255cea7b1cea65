/*
 * Callback receiving each processed feature's name and result code.
 */
package com.huawei.vmf.adapter.framework.syncdata.api;

public interface ISyncDataProcessorObserver {

    void onFeatureProcessed(String featureName, int result);
}
