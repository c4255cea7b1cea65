/*
 * Answers which features a device synchronises and which handlers sync a feature. Device-specific
 * lookups go to an ISyncFeatureInfoMgr service that is fetched from Activator by bean name on
 * first use and then cached. Handler selection combines extension handlers with a default handler
 * for the feature's remaining top-level MO classes. The class is a singleton, so the cached
 * service is shared by all callers.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.DefaultFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.syncdata.FeatureSyncHandlerExtManager;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncInfo;
import com.huawei.vmf.adapter.framework.syncdata.IFeatureSyncHandle;
import com.huawei.vmf.adapter.framework.syncdata.ISyncFeatureInfoMgr;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class SyncFeatureInfoMgr
{
    private static SyncFeatureInfoMgr instance = new SyncFeatureInfoMgr();
    
    private static final char SPLITTER = ',';
    
    private static final Logger logger = RunLogger.getLogger(SyncFeatureInfoMgr.class);
    
    /**
     * Read only through getSyncFeatureInfoMgr, which fills it on first use.
     */
    private ISyncFeatureInfoMgr syncFeatureInfoMgr;
    
    private SyncFeatureInfoMgr()
    {
        
    }
    
    public static SyncFeatureInfoMgr getInstance()
    {
        return instance;
    }
    
    /**
     * A null or empty list gives "". Otherwise the names are joined with a comma and no trailing
     * separator, so ["a","b","c"] gives "a,b,c".
     */
    public static String serializeFeatures(List<String> featureNames)
    {
        if (CollectionUtils.isEmpty(featureNames))
        {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String featureName : featureNames)
        {
            if (!first)
            {
                sb.append(SPLITTER);
            }
            first = false;
            sb.append(featureName);
        }
        return sb.toString();
    }
    
    /**
     * Extension handlers come first, followed by one default handler for every top-level MO class
     * that no extension handler claims. For example, top classes {A, B, C} and one extension
     * handler covering {B} give [extension, default over {A, C}]. When the feature has no top
     * classes, the extension list is returned as is. When the extension handlers claim every
     * class, no default handler is added.
     */
    public List<IFeatureSyncHandle> getFeatureSyncHandlers(String featureName)
    {
        FeatureName featureNameEnum = FeatureName.getFeatureName(featureName);
        Set<Class<? extends VmfMO>> featureTopMoClasses =
            MOAdditionalInfoMgr.getInstance().getFeatureTopMoClasses(featureNameEnum);
        List<IFeatureSyncHandle> featureExtSyncHandlers =
            FeatureSyncHandlerExtManager.getFeatureExtSyncHandlers(featureName);
        if (CollectionUtils.isEmpty(featureTopMoClasses))
        {
            return featureExtSyncHandlers;
        }
        // The copy keeps the set's iteration order, and removeAll below does not touch the set
        // held by MOAdditionalInfoMgr.
        LinkedHashSet<Class<? extends VmfMO>> tmpFeatureTopMoClasses =
            new LinkedHashSet<Class<? extends VmfMO>>(featureTopMoClasses);
        List<IFeatureSyncHandle> featureSyncHandlers = new ArrayList<IFeatureSyncHandle>();
        if (!CollectionUtils.isEmpty(featureExtSyncHandlers))
        {
            for (IFeatureSyncHandle featureExtSyncHandler : featureExtSyncHandlers)
            {
                tmpFeatureTopMoClasses.removeAll(featureExtSyncHandler.getTopMoClasses());
            }
            featureSyncHandlers.addAll(featureExtSyncHandlers);
        }
        if (!tmpFeatureTopMoClasses.isEmpty())
        {
            featureSyncHandlers.add(new DefaultFeatureSyncHandler(featureNameEnum, tmpFeatureTopMoClasses));
        }
        return featureSyncHandlers;
    }
    
    public FullSyncInfo getNetconfFullSyncFilters(int devID)
        throws VMFException
    {
        try
        {
            // Any failure, including a ClassCastException if the service returns another type, is
            // logged and rethrown as VMFException with the original cause.
            return (FullSyncInfo)getSyncFeatureInfoMgr().getAdapterService(new AdapterInfo(devID));
        }
        catch (Exception e)
        {
            logger.error("getNetconfFullSyncFilters error. devID={}", devID, e);
            throw new VMFException(1107498880, "getNetconfFullSyncFilters error. devID="
                + devID, e);
        }
    }
    
    /**
     * Returns the root names of the features the device supports, in the set's iteration order,
     * skipping null entries.
     */
    public List<String> getSyncFeatureNames(int devID)
        throws VMFException
    {
        Set<FeatureName> supportFeatureSet = getSyncFeatureInfoMgr().getSupportFeatures(new AdapterInfo(devID));
        
        // The service signals an unknown device with null, unlike an empty set.
        if (supportFeatureSet == null)
        {
            logger.error("The Device of devId: {} is not in System.", devID);
            throw new VMFException(1107498880, "The Device of devId:" + devID
                + "is not in System.");
        }
        
        Object yangModelObj =
            FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        boolean isSupportYang = false;
        if (yangModelObj != null)
        {
            isSupportYang = ((IYangModelExtPoint)yangModelObj).isSupportYang(devID, null);
        }
        
        // An empty set is an error only for YANG devices, whose feature list is reported as not
        // ready yet. A non-YANG device with no features gets an empty list.
        if (isSupportYang && 0 == supportFeatureSet.size())
        {
            logger.error("supportFeatureSet error, supportFeatureSet size is 0.", devID);
            throw new VMFException(555801616, "The yang file is being downloaded. Please try again later.");
        }
        
        List<String> featureNames = new ArrayList<String>();
        for (FeatureName featureName : supportFeatureSet)
        {
            if (null != featureName)
            {
                featureNames.add(featureName.getFeatureRootName());
            }
        }
        return featureNames;
    }
    
    private ISyncFeatureInfoMgr getSyncFeatureInfoMgr()
    {
        if (null == syncFeatureInfoMgr)
        {
            syncFeatureInfoMgr = (ISyncFeatureInfoMgr)Activator.getService("syncFeatureInfoMgrBean");
        }
        return syncFeatureInfoMgr;
    }
}
