/*
 * Finds, loads and caches an adaptable service object for a device key K. A lookup first fills the
 * key from the device service (initAdapterInfo) and then checks the adaptableServices cache. On a
 * miss it picks a capability file in one of two ways. The first is a feature mapping file
 * (getNewAdapterService, when isNeedNewAdapterService is overridden to true). The second is a
 * chain of fallbacks: exact version with ID, exact version without ID, assigned-version chains,
 * compatible device type, near compatible product version and a default file. Subclasses build
 * paths in composeAdaptableFilePath and parse files in parseAdaptableService. A background
 * runnable ages a second map so each key's cache-hit log line is written only once per few
 * intervals.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.mediation.Activator;
import com.huawei.vmf.adapter.mediation.common.AdaptResult;
import com.huawei.vmf.adapter.mediation.common.AdaptType;
import com.huawei.vmf.adapter.mediation.common.MediationFileUtils;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.IAdaptable;
import com.huawei.vmf.common.mediation.IAdapterServiceMgr;
import com.huawei.vmf.common.util.VMFLRUMap;
import com.huawei.vmf.extendpoint.qat.IPnpLocatExtPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * Managing utility class of adaptable object.
 * 
 *
 */
@SuppressWarnings({
    "unchecked", "rawtypes", "PMD.CouplingBetweenObjects", "PMD.ExcessiveClassLength"
})
public abstract class AbstractAdapterServiceMgr<K extends AdapterInfo, V extends IAdaptable>
    implements IAdapterServiceMgr<K, V>
{
    
    // Parsed feature mapping lists keyed by navigation file path, so a mapping file is parsed once
    // per path while it stays in the LRU map. Each list holds (condition, file name) pairs in file
    // order, and getAssignFileName takes the first condition that matches.
    private Map<String, List<Pair<AdapterInfo, String>>> featureAdaptableServices =
        new VMFLRUMap<String, List<Pair<AdapterInfo, String>>>(VmfCommonContants.LRUMAP_MAX_SIZE);
    
    /** Macro of device type Id. **/
    protected static final String DEV_TYPE_ID_MACRO = "@{devTypeID}";
    
    /** Macro of device type . **/
    protected static final String DEV_TYPE_MACRO = "@{devType}";
    
    /** Macro of device version Id. **/
    protected static final String DEV_VERSION_ID_MACRO = "@{devVersionID}";
    
    /** Macro of product version . **/
    protected static final String PRODUCT_VERSION_MACRO = "@{productVersion}";
    
    // Product version given to the fallback key built by getDefaultAdapterInfo. It also ends the
    // assign-chain recursion and marks results found that way as ASSIGN_DEFAULT.
    private static final String DEFAULT_PRODUCT_VERSION = "default";
    
    /** {K-V} store all adapter service, K is clone from adaptble file, V is adaptable Service. */
    protected Map<K, AdaptableWrap<V>> adaptableServices;
    
    /** Adapter version information manager. **/
    protected IAdapterVersionInfoMgr<K> adapterVersionInfoMgr;

    /** Device service. **/
    private IDeviceService deviceService;

    /** Log object. **/
    private Logger logger = RunLogger.getLogger(getClass());
    
    /** logger interval. **/
    private int markLogCacheInterval = 20;
    
    /** logger cache max Mark count. **/
    private int cleanLogCacheMaxMarkCount = 3;
    
    /** cacheAdapterInfo. **/
    private Map<String, AtomicInteger> cacheAdapterInfo = new VMFLRUMap<String, AtomicInteger>(VmfCommonContants.LRUMAP_MAX_SIZE);

    // Hands one CacheAdapterInfoCleaner per instance to the scheduler factory. Its loop never
    // exits, so it runs for the life of that thread.
    public AbstractAdapterServiceMgr()
    {
        // The cleaner reads markLogCacheInterval and cleanLogCacheMaxMarkCount on every pass, so
        // setter calls made after construction take effect from the next sleep.
        VMFSchedulerFactory.createDaemonThread(getClass(), new CacheAdapterInfoCleaner());
    }

    // Stores the service with a null file path, replacing any entry with an equal key. The key is
    // stored as given and not initialized, so only lookups whose initialized key equals it will
    // hit. adaptableServices must already exist; in this class only setMaxCacheSize assigns it.
    public void addAdapterService(K adapterInfo, V adaptableService)
    {
        adaptableServices.put(adapterInfo, new AdaptableWrap<V>(null, adaptableService));
    }

    /**
     * Optimize need copy adapter.
     * @param adapterInfo
     * @return K
     */
    protected K getCopyAdapter(K adapterInfo) 
    {
        // Default of null means getNewAdapterService skips the assign lookup for keys that carry
        // compatible device data. assignAdatperInfo then stays null.
        return null;
    }

    /**
     * Get navigation file by product specialized.
     * @param adapterInfo
     * @return String
     */
    protected String getNavigationFilePath(K adapterInfo) 
    {
        // Default of null makes getNewAdapterService always throw. A subclass that turns on
        // isNeedNewAdapterService must override this hook.
        return null;
    }
    
    /**
     * Get Adapter file by product specialized.
     * @param strFileName
     * @param adapterInfo
     * @return String
     */
    protected String getAdapterFilePath(String strFileName, K adapterInfo) 
    {
        // Default of null fails the empty check in getNewAdapterService, which then throws "can't
        // get adapter file path".
        return null;
    }
    
    /**
     * Whether check exsits by feature file.
     * @return boolean
     */    
    protected boolean isNeedNewAdapterService()
    {
        // Default false routes getAdapterService and canManagedByStatic through the fallback-chain
        // path only.
        return false;
    }
    
    /**
     * Optimize update of store verison.
     */    
    public V getNewAdapterService(K adapterInfo)
        throws VMFException
    {
        // success is set just before each return. Any exception leaves it false, so the finally
        // block logs the failure; a return inside try still runs finally.
        boolean success = false;
        String oldAdapterInfoStr = null;
        String newAdapterInfoStr = null;

        // Only the adapter.common VMFException from initAdapterInfo is caught. It is rethrown as
        // the declared common VMFException with the same error code. Runtime exceptions pass
        // through unwrapped.
        try
        {
            // initAdapterInfo
            initAdapterInfo(adapterInfo);

            // Check exists in cache.
            AdaptableWrap<V> adaptableWrap = adaptableServices.get(adapterInfo);
            // The hit depends on K's equals and hashCode over the key as filled by
            // initAdapterInfo.
            if (null != adaptableWrap)
            {
                success = true;
                return adaptableWrap.getAdaptableService();
            }
            
            // Stays null when getCopyAdapter returns null, and null is then passed to every
            // newMatch call in getAssignFileName.
            AdapterInfo assignAdatperInfo =  null;
            // Using assign verison instead of original verison. 
            if (null != adapterInfo.getComDevTypeID() 
                    && null != adapterInfo.getComDevTypeName())
            {
                // With a compatible device type name and ID present, the assign lookup runs on the
                // subclass's copy instead of the caller's key.
                K comAdapterInfo = getCopyAdapter(adapterInfo);
                if (null != comAdapterInfo)
                {
                    assignAdatperInfo = adapterVersionInfoMgr.getAssignDevInfo(comAdapterInfo);
                }
                // Logged at error level on every request that takes this branch, whether or not an
                // assigned info was found.
                getLogger().error(
                    "getAssignDevInfo use ComDevType, assignAdatperInfo is {}",
                    assignAdatperInfo);  
            }
            else
            {
                // Get assign verison loop.
                assignAdatperInfo = adapterVersionInfoMgr.getAssignDevInfo(adapterInfo);
            }

            // Locates the feature mapping file; its path is also the key into
            // featureAdaptableServices.
            String adapterFilePath = getNavigationFilePath(adapterInfo);
            if (null == adapterFilePath)
            {
                getLogger().error("getNavigationFilePath error, fileName is null， adapterInfo is {}", adapterInfo);
                throw new VMFException(
                    1107499871,
                    "getNavigationFilePath is null. class=" + getClass().getName() + ", adapterInfo=" + adapterInfo);
            }
            
            // An empty cached list counts as missing, so a mapping file that yields no pairs is
            // parsed again on every request.
            List<Pair<AdapterInfo, String>> devInfoMappings = featureAdaptableServices.get(adapterFilePath);
            if (CollectionUtils.isEmpty(devInfoMappings))
            {
                devInfoMappings =
                    AbstractAdapterVersionInfoMgr.parseFeatureDevInfoAdapters(adapterFilePath);
                featureAdaptableServices.put(adapterFilePath, devInfoMappings);
            }

            // The first pair in list order whose condition matches wins. null means no pair
            // matched.
            String fileName = getAssignFileName(assignAdatperInfo, devInfoMappings);
            if (null == fileName)
            {
                getLogger().error("getAssignFileName error, fileName is null， adapterInfo is {}", adapterInfo);
                throw new VMFException(
                        1107499871,
                        "getAssignFileName is null. class=" + getClass().getName() + ", adapterInfo=" + adapterInfo);
            }
            // Mapping entries may use backslashes. For example "dev\\v1.xml" becomes "dev/v1.xml"
            // where the separator is "/".
            fileName =  fileName.replace("\\", File.separator);
            // The subclass turns the relative name into a full path for this key. Empty or missing
            // files are rejected just below.
            String filePath =
                getAdapterFilePath(fileName, adapterInfo);

            // Check file existed.
            if (StringUtils.isEmpty(filePath) || !MediationFileUtils.isFileExists(filePath))
            {
                getLogger().error(
                    "can't get adapter file path. class =  {}, adapterInfo is {}, filePath=",                        
                    new Object[]
                    {
                        getClass().getName(), adapterInfo, CommonUtil.getRelativePath(filePath)
                    });
                throw new VMFException(
                    1107499871,
                    "can't get adapter file path. class=" + getClass().getName() + ", adapterInfo=" + adapterInfo
                        + ", filePath=" + CommonUtil.getRelativePath(filePath));
    
            }
            
            // Return value.
            getLogger().info("getNewAdapterService:{},{}", CommonUtil.getRelativePath(filePath), adapterInfo);
            
            // The chosen file is recorded on the key before parsing, so the parser and the key
            // then stored in the cache both carry it.
            adapterInfo.setCapabilitiyFile(filePath);
            V adaptableService = parseAdaptableService(filePath, adapterInfo);
            
            // Stores under the initialized key; the next request with an equal key returns this
            // service without touching the file system.
            adaptableWrap = new AdaptableWrap<V>(filePath, adaptableService);
            adaptableServices.put(adapterInfo, adaptableWrap);

            success = true;
            return adaptableService;
        }
        catch (com.huawei.vmf.adapter.common.exception.VMFException e)
        {
            // Same rewrap as in getAdapterServiceByOrient: the error code is kept and the cause is
            // attached.
            throw new VMFException(e.getErrorCode(), e);
        }
        finally
        {
            if (!success)
            {
                logger.error("getNewAdapterService ex. {},{}", newAdapterInfoStr, oldAdapterInfoStr);
            }
        }
    }
    
    /**
     * Final feature file name from adapter info.
     * @param adapterInfo
     * @param devInfoMappings
     * @return feature file name
     */
    public String getAssignFileName(AdapterInfo adapterInfo,
            List<Pair<AdapterInfo, String>> devInfoMappings)
    {
        // devInfoMappings must not be null; an empty list gives null.
        for (Pair<AdapterInfo, String> devInfoMapping : devInfoMappings)
        {
            AdapterInfo devInfoCondition = devInfoMapping.getKey();
            // newMatch on the stored condition decides; adapterInfo may be null here when no
            // assigned info was found.
            if (devInfoCondition.newMatch(adapterInfo))
            {
                return devInfoMapping.getValue();
            }
        }
        return null;
    }

    /**
     * get adapterservice by orient vmf package.
     * @param adapterInfo
     * @return
     */    
    protected V getAdapterServiceByOrient(K adapterInfo) throws VMFException
    {
        // The fallback-chain path, used by getAdapterService when the feature-file path is off or
        // has failed.
        boolean success = false;
        String oldAdapterInfoStr = null;
        String newAdapterInfoStr = null;

        try
        {
            // The key is captured before and after initialization, so the failure log shows both
            // forms and how initAdapterInfo changed it.
            oldAdapterInfoStr = adapterInfo.toString();

            initAdapterInfo(adapterInfo);

            newAdapterInfoStr = adapterInfo.toString();

            // Check exists in cache.
            V adaptableService = getAdaptableServiceWithCache(adapterInfo);
            // A cache hit may also write one info log line, depending on the log-throttle map; see
            // getAdaptableServiceWithCache.
            if (adaptableService != null)
            {
                success = true;
                return adaptableService;
            }

            // Get version.
            AdaptResult adaptResult = getAdaptResult(adapterInfo);
            // getAdaptResult either returns a result or throws, because its second stage never
            // returns null, so adaptResult is not null here.
            getLogger().info("getAdaptResult:{},{}", adaptResult, adapterInfo);
            // Only a valid result leads to parsing. Otherwise null is returned and the finally
            // block logs the failure.
            if (adaptResult.isValid())
            {
                String adaptableFilePath = adaptResult.getPath();
                adapterInfo.setCapabilitiyFile(adaptableFilePath);
                V adaptableService1 = parseAdaptableService(adaptableFilePath, adapterInfo);
                // Caching also marks the key in the log-throttle map. Cache hits right after this
                // load therefore write no info line until the cleaner drops the mark.
                addAdaptableServiceWithCache(adapterInfo, adaptableFilePath, adaptableService1);

                success = true;
                return adaptableService1;
            }
            
            // Reached only when the result is present but not valid; the caller receives null.
            success = false;
            return null;
        }
        catch (com.huawei.vmf.adapter.common.exception.VMFException e)
        {
            // Converts the adapter.common exception from initAdapterInfo into the declared type,
            // keeping its error code.
            throw new VMFException(e.getErrorCode(), e);
        }
        finally
        {
            if (!success)
            {
                logger.error("getAdapterService ex. {},{}", newAdapterInfoStr, oldAdapterInfoStr);
            }
        }
    }
    
    @Override
    public V getAdapterService(K adapterInfo)
        throws VMFException
    {
        // When the feature-file path is on, its VMFException is only logged and the lookup falls
        // back to the chain path. Runtime exceptions are not caught and propagate.
        if (isNeedNewAdapterService())
        {
            try
            {
                return getNewAdapterService(adapterInfo);
            }
            catch (VMFException e)
            {
                getLogger().error("getNewAdapterService error adapterInfo={},cause is {}",adapterInfo, e);
            }
        }
        
        // May return null when the chain result is not valid.
        return getAdapterServiceByOrient(adapterInfo);
    }
    
    // Plain lookup with the key as given: no initialization, no file search and no log marking.
    public V getAdaptableServiceFromCache(K adapterInfo)
    {
        AdaptableWrap<V> adaptableWrap = adaptableServices.get(adapterInfo);
        if (null != adaptableWrap)
        {
            return adaptableWrap.getAdaptableService();
        }
        return null;
    }
    
    /**
     * canManagedByStatic.
     * @param adapterInfo
     * @return
     */
    public boolean canManagedByStatic(K adapterInfo)
    {
        // Any initialization failure counts as "not managed" rather than propagating.
        try
        {
            // initAdapterInfo
            initAdapterInfo(adapterInfo);
        }
        catch (com.huawei.vmf.adapter.common.exception.VMFException e)
        {
            getLogger().error("canManagedByStatic error adapterInfo={},cause is {}", adapterInfo, e);
            return false;
        }
        // With the feature-file path on, the version manager alone decides and no files are
        // checked.
        if (isNeedNewAdapterService())
        {
            return adapterVersionInfoMgr.isManagedVersion(adapterInfo);
        }
        
        try
        {
            // Get version.
            AdaptResult result = getAdaptResult(adapterInfo);
            // A thrown VMFException from getAdaptResult is caught below and also yields false.
            if (!result.isValid())
            {
                return false;
            }
            
            boolean canManagedByOld = false;
            // Only EXACT_VER_WITHID, EXACT_VER and ASSIGN count. For example, a device served only
            // through a near compatible or default file gives false. With a device version ID, a
            // compatible-device file found through getAssignAdaptableFilePath is tagged ASSIGN and
            // so gives true. Without an ID, the same file comes back as COMPATIBLE or
            // ASSIGN_COMPATIBLE and gives false.
            switch (result.getType())
            {
                case EXACT_VER_WITHID:
                    canManagedByOld = true;
                    break;
                case EXACT_VER:
                    canManagedByOld = true;
                    break;
                case ASSIGN:
                    canManagedByOld = true;
                    break;
                default:
                    break;
            }
            
            return canManagedByOld;
        }
        catch (VMFException e)
        {
            // Logged and turned into false by the return after the try.
            getLogger().error("getOldAdapterService error adapterInfo={},cause is {}", adapterInfo, e);
        }
        
        return false;
    }
    
    
    /**
     * Load adaptable service from file.
     * 
     */
    public V loadAdaptableServiceFromResource(String resource, K adapterInfo)
        throws VMFException
    {
        // Parses the given resource directly. The key is not initialized and the result is not
        // cached.
        return parseAdaptableService(resource, adapterInfo);
    }
    
    /**
     * Set adapter version information manager.
     * 
     * @param adapterVersionInfoMgr
     *            the adapterVersionInfoMgr to set
     */
    public void setAdapterVersionInfoMgr(IAdapterVersionInfoMgr<K> adapterVersionInfoMgr)
    {
        // Must be set before any lookup, since every fallback step and the feature-file path call
        // this manager.
        this.adapterVersionInfoMgr = adapterVersionInfoMgr;
    }
    
    /**
     * Set cleanLogCacheMaxMarkCount.
     * 
     * @param cleanLogCacheMaxMarkCount
     *            the cleanLogCacheMaxMarkCount to set
     */
    public void setCleanLogCacheMaxMarkCount(int cleanLogCacheMaxMarkCount)
    {
        // Zero or negative values are ignored and the previous value (default 3) stays. The
        // cleaner drops a mark once its counter exceeds this value.
        if (cleanLogCacheMaxMarkCount > 0)
        {
            this.cleanLogCacheMaxMarkCount = cleanLogCacheMaxMarkCount;
        }
    }
    
    /**
     * Set markLogCacheInterval.
     * 
     * @param markLogCacheInterval
     *            the markLogCacheInterval to set
     */
    public void setMarkLogCacheInterval(int markLogCacheInterval)
    {
        // Zero or negative values are ignored and the previous value (default 20) stays. The unit
        // is minutes, as used by the cleaner's sleep.
        if (markLogCacheInterval > 0)
        {
            this.markLogCacheInterval = markLogCacheInterval;
        }
    }

    /**
     * Set maximum cache size.
     * 
     * @param maxCacheSize
     *            the maxCacheSize to set
     */
    public void setMaxCacheSize(int maxCacheSize)
    {
        // Replaces the map with a new VMFLRUMap built with maxCacheSize, so every cached service
        // is dropped. This or a subclass must assign the map before any lookup.
        adaptableServices = new VMFLRUMap<K, AdaptableWrap<V>>(maxCacheSize);
    }

    /**
     * Remove cache adapter info.
     * 
     * @param devTypeInfo
     */
    protected void clearCacheAdatperInfo(DevTypeInfo devTypeInfo)
    {
        // Iterator removal lets entries be dropped during the scan. Every cached key needs a
        // non-null device type name. A key whose name was replaced by the VC manage capability in
        // initAdapterInfo is compared by that replaced name.
        Iterator<Map.Entry<K, AdaptableWrap<V>>> itr = adaptableServices.entrySet().iterator();
        while (itr.hasNext())
        {
            Map.Entry<K, AdaptableWrap<V>> next = itr.next();
            K adapterInfo = next.getKey();
            if (adapterInfo.getDevTypeName().equals(devTypeInfo.getDevTypeName()))
            {
                itr.remove();
            }
        }
    }

    /**
     * Abstract method for composing adaptable file path of specified device type
     * and version infomation.
     * 
     * @param devTypeUrl
     *            Device type object url.
     * @param devTypeId
     *            Device type object Id.
     * @param devVerId
     *            Device version object Id.
     */
    protected abstract String composeAdaptableFilePath(String devTypeUrl,
        Integer devTypeId,
        Integer devVerId,
        String productVersion,
        K adapterInfo);

    /**
     * Get identical adaptable file path.
     * 
     * @param adapterInfo
     *            adapterInfo.
     */
    protected final String getAdaptableFilePath(K adapterInfo)
        throws VMFException
    {
        // Check identical version exists.
        adapterInfo.setDevVersionID(null);
        // The version ID on the caller's own key was cleared just above, so the caller also loses
        // it. All later steps here look up by type name and product version only.
        String devTypeName = adapterInfo.getDevTypeName();
        String filePath =
            composeAdaptableFilePath(devTypeName,
                null,
                null,
                adapterInfo.getProductVersion(),
                adapterInfo);
        // Order of tries: identical file, assign mapping, near compatible product version, default
        // file. The first file that exists is returned; if none does, the method throws.
        if (MediationFileUtils.isFileExists(filePath))
        {
            return filePath;
        }
        
        logger.debug("identical adapter file does not exists, file path = {}",
            CommonUtil.getRelativePath(filePath));

        // Check assign mapping version exists.
        String assignAdaptableFilePath = getAssignAdaptableFilePath(adapterInfo);
        // An empty or null result from the assign lookup falls through to the compatible step.
        if (!StringUtils.isEmpty(assignAdaptableFilePath))
        {
            return assignAdaptableFilePath;
        }
        
        logger.debug("mapping adapter file does not exists, file path = {}",
            CommonUtil.getRelativePath(assignAdaptableFilePath));

        // Check near compatible version exists.
        String compatibleProductVersion = adapterVersionInfoMgr.getCompatibleProductVersion(adapterInfo);
        // The version manager supplies the nearest compatible product version, and the path is
        // built again with it.
        String compatibleFilePath =
            composeAdaptableFilePath(devTypeName,
                null,
                null,
                compatibleProductVersion,
                adapterInfo);
        if (MediationFileUtils.isFileExists(compatibleFilePath))
        {
            return compatibleFilePath;
        }
        
        logger.debug("similar adapter file does not exists, file path = {}",
            CommonUtil.getRelativePath(compatibleProductVersion));
        
        // Check default version exists.
        String defaultFilePath = getDefaultFilePath();
        // getDefaultFilePath returns null unless overridden, so this step is skipped by default
        // and the method throws.
        if (!StringUtils.isEmpty(defaultFilePath) &&
            MediationFileUtils.isFileExists(defaultFilePath))
        {
            return defaultFilePath;
        }
        
        logger.debug("default adapter file does not exists, file path = {}",
            CommonUtil.getRelativePath(defaultFilePath));

        // Throw exception if there is no adapter file.
        throw new VMFException(1107499871,
            "can't get adapter file. class=" + getClass().getName() + ", adapterInfo=" + adapterInfo + ", fileName="
                + CommonUtil.getRelativePath(compatibleFilePath));
    }

    /**
     * Get identical adaptable file path by productVersion.
     * 
     * @param adapterInfo
     * @return
     */
    protected final String getAdaptableVerFilePath(K adapterInfo)
        throws VMFException
    {
        // Check identical version exists.
        Integer devVersionID = adapterInfo.getDevVersionID();
        // Without a device version ID there is nothing to match, so null is returned at once.
        // Unlike getAdaptableFilePath, this variant keeps the type and version IDs in every path
        // and has no default step.
        if (null == devVersionID)
        {
            return null;
        }
        String filePath = composeAdaptableFilePath(adapterInfo.getDevTypeName(),
            adapterInfo.getDevTypeID(),
            adapterInfo.getDevVersionID(),
            adapterInfo.getProductVersion(),
            adapterInfo);
        // Identical file for type, type ID, version ID and product version.
        if (MediationFileUtils.isFileExists(filePath))
        {
            return filePath;
        }
        
        logger.debug("identical adapter file does not exists, file path = {}",
            CommonUtil.getRelativePath(filePath));
        
        // Check assign mapping version exists.
        String assignAdaptableFilePath = getAssignAdaptableFilePath(adapterInfo);
        // Same assign lookup as the no-ID variant, including the compatible-device fallback inside
        // getAssignAdaptableFilePath.
        if (!StringUtils.isEmpty(assignAdaptableFilePath))
        {
            return assignAdaptableFilePath;
        }
        
        logger.debug("mapping adapter file does not exists, file path = {}",
            CommonUtil.getRelativePath(assignAdaptableFilePath));

        // Check near compatible version exists.
        String compatibleProductVersion = adapterVersionInfoMgr.getCompatibleProductVersion(adapterInfo);
        String compatibleFilePath =
            composeAdaptableFilePath(adapterInfo.getDevTypeName(),
                adapterInfo.getDevTypeID(),
                devVersionID,
                compatibleProductVersion,
                adapterInfo);
        // Last try; null, not an exception, means nothing was found.
        if (MediationFileUtils.isFileExists(compatibleFilePath))
        {
            return compatibleFilePath;
        }
        
        logger.debug("similar adapter file does not exists, file path = {}",
            CommonUtil.getRelativePath(compatibleFilePath));

        // Returning null lets callers fall back to the lookup without version ID.
        return null;
    }

    /**
     * Get default adaptable file path.
     * 
     * @return default file path.
     */
    protected String getDefaultFilePath()
    {
        return null;
    }

    /**
     * Get device service.
     * 
     * @return deviceService
     */
    protected IDeviceService getDeviceService()
    {
        // Fetched lazily on first use. A failure leaves the field null, so the next call tries
        // again; this call fails with IllegalArgumentException.
        if (null == deviceService)
        {
            try
            {
                deviceService = Activator.getService(IDeviceService.class);
            }
            catch (ServiceNotAvailableException e)
            {
                logger.error("Get deviceService error.");
                throw new IllegalArgumentException("Get deviceService error.", e);
            }
        }

        return deviceService;
    }

    /**
     * Get logger.
     * 
     * @return
     */
    protected Logger getLogger()
    {
        // Subclasses write to the same logger, created for the concrete class.
        return logger;
    }

    /**
     * Initialize adapter information.
     * 
     * @param adapterInfo
     *            adapterInfo.
     */
    public void initAdapterInfo(K adapterInfo)
        throws com.huawei.vmf.adapter.common.exception.VMFException
    {
        // Runs only for a positive device ID on a key not yet initialized. For example, a devId of
        // null or 0, or a second call on the same key, leaves the key unchanged.
        Integer devId = adapterInfo.getDevId();
        if (null != devId && devId > 0 && !adapterInfo.isInit())
        {
            // Get system object Id.
            DevSysInfo devSysInfo = getDeviceService().getDevSysInfo(devId);
            // System info and type info are both required; either missing aborts with the same
            // error code before the key is touched.
            if (null == devSysInfo)
            {
                logger.error("DevSysInfo is null:{}", devId);
                throw new com.huawei.vmf.adapter.common.exception.VMFException(
                    1107499865);
            }

            // Get device type ID and device version.
            DevTypeInfo devTypeInfo = getDeviceService().getDevTypeAndVersion(devId);
            if (null == devTypeInfo)
            {
                logger.error("DevTypeInfo is null:{}", devId);
                throw new com.huawei.vmf.adapter.common.exception.VMFException(
                    1107499865);
            }

            // Get device type, device type Id, device version Id, product version.
            String devTypeName = devTypeInfo.getDevTypeName();
            Integer devTypeID = devTypeInfo.getDevTypeID();
            Integer devVersionID = devTypeInfo.getDevVersionID();
            // When the extension point is registered, its device version is used as the product
            // version. Otherwise the system info's real product version is used.
            IPnpLocatExtPoint obj = (IPnpLocatExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IPnpLocatExtPoint.class);   
            String devProductVersion = null;
            if (obj != null) 
            {
                devProductVersion = obj.getDevVersion(devId);
            }
            else 
            { 
                devProductVersion = devSysInfo.getRealProductVersion();
            }
            // Set value.
            setValue(adapterInfo, devTypeName, devTypeID, devVersionID, devProductVersion);

            // Set patch version.
            adapterInfo.setPatchVersion(devSysInfo.getDevPatchVersion());
                        
            // comp version
            String compDevTypeName = devTypeInfo.getCompDevTypeName();
            String compProductVersion = devTypeInfo.getCompProductVersion();
            Integer compDevTypeID = devTypeInfo.getCompDevTypeID();
            Integer compDevVersionID = devTypeInfo.getCompDevVersionID();
            String compSysOID = devTypeInfo.getCompSysOID();
            // A type found by the compatible sysOID overrides the compatible type name from the
            // type info. The compatible ID fields still come from the type info.
            DevTypeInfo devComTypeInfo = getDeviceService().getDevTypeInfoBySysOID(compSysOID);
            
            if(null != devComTypeInfo)
            {
            	compDevTypeName = devComTypeInfo.getDevTypeName();
            }
           
            // Compatible fields are set only when the compatible type name differs, or when a
            // non-empty compatible product version differs from the device's. For example, device
            // type "X" with compatible type "X" and no compatible version sets nothing, so
            // getAssignAdaptableMap returns null straight away. devTypeName must not be null here.
            // devProductVersion must not be null when a compatible product version is given.
            if(!devTypeName.equals(compDevTypeName) || (!StringUtils.isEmpty(compProductVersion) && !devProductVersion.equals(compProductVersion)))
            {
	            // Set comp version value.
	            adapterInfo.setComDevTypeName(compDevTypeName);
	            adapterInfo.setComDevTypeID(compDevTypeID);
	            adapterInfo.setComDevVersionID(compDevVersionID);         
				// Left unset when empty; getAssignAdaptableMap then falls back to the device's own
				// product version.
				if (!StringUtils.isEmpty(compProductVersion)) 
				{
					adapterInfo.setComProductVersion(compProductVersion);
				}
			}
            
            // This override of the device type name comes after the compatibility check. That
            // check used the real type name, while all later file lookups use the override.
            if (null != devSysInfo.getStrVCManageCapability())
            {
            	adapterInfo.setDevTypeName(devSysInfo.getStrVCManageCapability());
                logger.error("VCManageCapability DevTypeInfoName is {}", devSysInfo.getStrVCManageCapability());
            }

            // Marked last, so an exception earlier leaves the key uninitialized and the next call
            // retries the whole fill.
            adapterInfo.setInit(true);
        }
    }

    // Writes the four identity fields the path-building calls read: type name, type ID, version ID
    // and product version.
    private void setValue(K adapterInfo, 
        String devTypeName,
        Integer devTypeID, 
        Integer devVersionID, 
        String devProductVersion)
    {
        // Set devTypeName, devTypeID, devVersionID and productVersion.
        adapterInfo.setDevTypeName(devTypeName);
        adapterInfo.setDevTypeID(devTypeID);
        adapterInfo.setDevVersionID(devVersionID);
        adapterInfo.setProductVersion(devProductVersion);
    }

    /**
     * Abstract method for parsing adaptable file.
     * 
     * @param filePath
     *            file path of adaptable object file.
     */
    protected abstract V parseAdaptableService(String filePath, K adapterInfo)
        throws VMFException;
    
    /**
     * Get assing adaptable file path.
     * @param adapterInfo
     * @return assing adaptable file path.
     */
    private String getAssignAdaptableFilePath(K adapterInfo)
        throws VMFException
    {
        // One visited list is shared by the assign chain and the compatible-device step to catch
        // loops. getAssignAdaptableMap clears it before its own chain.
        List<AdapterInfo> adatperInfoList = new ArrayList<AdapterInfo>();
        // Using assign version.
        String assignFilePath = getXmlAssignAdaptableFilePath(adapterInfo, adatperInfoList);
        // The assign chain, including its retry with the default product version, takes priority
        // over the compatible-device type.
        if (null != assignFilePath)
        {
            return assignFilePath;
        }
        
        Map<AdaptType,String> comFileMap = getAssignAdaptableMap(adapterInfo, adatperInfoList);
        
        if (!CollectionUtils.isEmpty(comFileMap))
        {
            Iterator<Map.Entry<AdaptType,String>> iter = comFileMap.entrySet().iterator();
            // getAssignAdaptableMap returns after each single put, so the map has at most one
            // entry and the first entry is the result.
            if (iter.hasNext())
            {
                return iter.next().getValue();
            }
        }

        return null;
    }
    
    // Returns null when the key has no compatible type or no compatible file exists; otherwise it
    // returns a one-entry map of result type to path. Tries in order: exact compatible file
    // (COMPATIBLE), assign chain on a clone (ASSIGN_COMPATIBLE), near compatible product version
    // of the clone (COMPATIBLE).
    private Map<AdaptType,String> getAssignAdaptableMap(K adapterInfo, List<AdapterInfo> adatperInfoList)
    throws VMFException
    {
        // comp type
        String comDevTypeName = adapterInfo.getComDevTypeName();
        Integer comDevTypeID = adapterInfo.getComDevTypeID();
        Integer comDevVersionID = adapterInfo.getComDevVersionID();
        
        // No compatible device type was set by initAdapterInfo, so there is nothing to try.
        if (StringUtil.isEmpty(comDevTypeName))
        {
        	return null;
        }

        // comp product version
        String comProductVersion = adapterInfo.getComProductVersion();
        // Without a compatible product version the device's own version is used, so only the type
        // identity changes.
        if (StringUtils.isEmpty(comProductVersion)) 
        {
        	comProductVersion = adapterInfo.getProductVersion();
        }
        
        Map<AdaptType,String> assignAdapterInfo = new HashMap<AdaptType,String>();
        
        // get exactly comp path
        String comFilePath = composeAdaptableFilePath(comDevTypeName, 
			comDevTypeID, 
			comDevVersionID, 
			comProductVersion,
            adapterInfo);
        
        // The exact compatible path is built with the caller's key as context.
        if (MediationFileUtils.isFileExists(comFilePath))
        {
        	assignAdapterInfo.put(AdaptType.COMPATIBLE, comFilePath);
        	return assignAdapterInfo;
        }
        
        // A clone carrying the compatible identity makes the version manager treat the device as
        // the compatible type. The caller's key keeps its own fields.
        K comAdapterInfo = 
        		getClonedAdapterInfo(adapterInfo, comDevTypeName, comDevTypeID, comDevVersionID, comProductVersion);
        
        // Versions already seen in the device's own chain must not cut short the compatible type's
        // chain, so the list starts empty.
        adatperInfoList.clear();
        String comAssignFilePath = getXmlAssignAdaptableFilePath(comAdapterInfo, adatperInfoList);
        if (null != comAssignFilePath)
        {
        	assignAdapterInfo.put(AdaptType.ASSIGN_COMPATIBLE, comAssignFilePath);
        	return assignAdapterInfo;
        }

        // Check similar compat object file path exists.
        String assginCompatibleProductVersion =
            adapterVersionInfoMgr.getCompatibleProductVersion(comAdapterInfo);
        // This time the cloned key is passed as context, unlike the exact compatible path above.
        String assignComposeAdaptableFilePath = composeAdaptableFilePath(comDevTypeName, 
    			comDevTypeID, 
    			comDevVersionID, 
    			assginCompatibleProductVersion,
    			comAdapterInfo);
        if (MediationFileUtils.isFileExists(assignComposeAdaptableFilePath))
        {
        	assignAdapterInfo.put(AdaptType.COMPATIBLE, assignComposeAdaptableFilePath);
        	return assignAdapterInfo;
        }

        // No comp file.
        return null;
    }
    
	// Clones the key and then overwrites its type name, type ID, version ID and product version.
	// Fields not overwritten keep whatever clone() copied. A key that cannot be cloned turns into
	// a VMFException with its own error code.
	private K getClonedAdapterInfo(K initAdapterInfo, String devTypeName,
			Integer devTypeID, Integer devVersionID, String productVersion)
			throws VMFException {
		K clonedAdapterInfo = null;
		try {
			clonedAdapterInfo = (K) initAdapterInfo.clone();

			clonedAdapterInfo.setDevTypeName(devTypeName);
			clonedAdapterInfo.setDevTypeID(devTypeID);
			clonedAdapterInfo.setDevVersionID(devVersionID);
			clonedAdapterInfo.setProductVersion(productVersion);

			return clonedAdapterInfo;
		} catch (CloneNotSupportedException e) {
			logger.error("Clone adapterInfo error. adapterInfo={}",	initAdapterInfo);
			throw new VMFException(
					1107498880,
					"Clone adapterInfo error. ", e);
		}
	}

    /**
     * Get default initAdapterInfo.
     * 
     * @param adapterInfo adapterInfo.
     * @return default initAdapterInfo.
     * @throws VMFException exception.
     */
    private K getDefaultAdapterInfo(K adapterInfo) throws VMFException
    {
    	// Same identity with the product version set to "default". Used to retry an assign chain
    	// that found no file.
    	return getClonedAdapterInfo(adapterInfo, adapterInfo.getDevTypeName(),
    			adapterInfo.getDevTypeID(), adapterInfo.getDevVersionID(),
    			DEFAULT_PRODUCT_VERSION);
    }
    /**
     * Get assing adaptable file path.
     * @param adapterInfo
     * @param adatperInfoList
     * @return assing adaptable file path.
     */
    private String getXmlAssignAdaptableFilePath(K adapterInfo, List<AdapterInfo> adatperInfoList)
        throws VMFException
    {
        // Loop.
        AdapterInfo assignAdatperInfo = adapterVersionInfoMgr.getAssignDevInfo(adapterInfo);
        // Follows the assign chain: each step asks the version manager for the info assigned to
        // the previous one. The visited list stops the walk when an info comes round again.
        while (null != assignAdatperInfo)
        {
            // Check assigned version of new deviceVerison has loops.
            if (hasSameAdapterInfo(adatperInfoList, assignAdatperInfo))
            {
                getLogger().error("Exist same assignAdapterInfo=" + assignAdatperInfo);
                return null;                
            }
            
            String assignFilePath = null;
            // Without a version ID the assigned file is looked up by type name and product version
            // only.
            if (null == assignAdatperInfo.getDevVersionID())
            {
                // Attempt to get assigned adaptable file path of device type the same as current the same as current device
                // type.
                assignFilePath =
                    composeAdaptableFilePath(assignAdatperInfo.getDevTypeName(),
                        null,
                        null,
                        assignAdatperInfo.getProductVersion(),                        
                        adapterInfo);
            }
            else
            {
                // Attempt to get assigned adaptable file path of current device type.
                assignFilePath =
                    composeAdaptableFilePath(assignAdatperInfo.getDevTypeName(),
                        assignAdatperInfo.getDevTypeID(),
                        assignAdatperInfo.getDevVersionID(),
                        assignAdatperInfo.getProductVersion(),
                        adapterInfo);
            }
            // The first assigned file that exists ends the search.
            if (MediationFileUtils.isFileExists(assignFilePath))
            {
                return assignFilePath;
            }
            
            // Get next.
            K tmpAdapterInfo =
            		getClonedAdapterInfo(adapterInfo,
            				assignAdatperInfo.getDevTypeName(),
            				assignAdatperInfo.getDevTypeID(),
            				assignAdatperInfo.getDevVersionID(),
            				assignAdatperInfo.getProductVersion());
        	// The next step queries with a clone of the caller's key that carries the current
        	// assigned identity, so the caller's key is never changed.
        	assignAdatperInfo = adapterVersionInfoMgr.getAssignDevInfo(tmpAdapterInfo);
        }
        
        // if default return null, or else using default
        if (DEFAULT_PRODUCT_VERSION.equals(adapterInfo.getProductVersion()))
        {
        	// The default-version retry has already run, so recursion ends here with null.
        	getLogger().debug("No default version:{}", adapterInfo.getDevTypeName());
			return null;
		}
        
        // Retries the chain once with the "default" product version and the same visited list. For
        // example, "V1" → "V2" finds no file, then "default" → "D1" is tried; if D1's file is
        // missing as well, the default key ends the search with null. Depth is at most two,
        // because the clone's product version is "default".
        return getXmlAssignAdaptableFilePath(getDefaultAdapterInfo(adapterInfo), adatperInfoList);
    }
    
    /**
     * Exist same info.
     * @param adatperInfoList
     * @param assignAdatperInfo
     * @return boolean
     */
    private boolean hasSameAdapterInfo(List<AdapterInfo> adatperInfoList, AdapterInfo assignAdatperInfo)
    {
        // Records the info the first time it is seen and returns false. Returns true on a repeat,
        // judged by AdapterInfo.equals. The empty case behaves like a scan with no match.
        if (CollectionUtils.isEmpty(adatperInfoList))
        {
            adatperInfoList.add(assignAdatperInfo);
            return false;
        }
        for (AdapterInfo adapterInfo : adatperInfoList)
        {
            if (assignAdatperInfo.equals(adapterInfo))
            {
                return true;
            }
        }
        
        adatperInfoList.add(assignAdatperInfo);
        return false;
    }
    
    
    // Returns the cached service. The info line is written only when this call newly marks the key
    // in the log-throttle map.
    private V getAdaptableServiceWithCache(K adapterInfo)
    {
        AdaptableWrap<V> adaptableWrap = adaptableServices.get(adapterInfo);
        if (null != adaptableWrap)
        {
            // Returns true only on the first mark since the cleaner last dropped it. This keeps
            // frequent hits on one key from flooding the log.
            if( cacheAdapterLogInfo(adapterInfo, adaptableWrap))
            {
                getLogger().info("getAdapterService cache:{},{}", 
                    CommonUtil.getRelativePath(adaptableWrap.getAdaptableFilePath()), adapterInfo);
            }
            return adaptableWrap.getAdaptableService();
        }
        return null;
    }
    
    // Stores the service and marks the key at once, so the load itself is the logged event and no
    // hit line follows right away.
    private void addAdaptableServiceWithCache(K adapterInfo, String adaptableFilePath, V adaptableService)
    {
        AdaptableWrap<V> adaptableWrap = new AdaptableWrap<V>(adaptableFilePath, adaptableService);
        adaptableServices.put(adapterInfo, adaptableWrap);
        cacheAdapterLogInfo(adapterInfo, adaptableWrap);
    }
    
    /**
     * getAdaptResult temp for get adaptable file path.
     * @param adapterInfo
     * @return adapt result.
     * @throws VMFException
     */
    private final AdaptResult getAdaptResultWithVerId(K adapterInfo) throws VMFException
    {
        // Check identical version exists.
        Integer devVersionID = adapterInfo.getDevVersionID();
        // Without a version ID this stage gives null, and getAdaptResult moves to the stage
        // without ID.
        if (null == devVersionID)
        {
            return null;
        }

        String filePath = composeAdaptableFilePath(adapterInfo.getDevTypeName(),
                adapterInfo.getDevTypeID(),
                adapterInfo.getDevVersionID(),
                adapterInfo.getProductVersion(),
                adapterInfo);
        if (MediationFileUtils.isFileExists(filePath))
        {
            // Exact file for type, type ID, version ID and product version.
            return new AdaptResult(AdaptType.EXACT_VER_WITHID, filePath);
        }

        // Check assign mapping version exists.
        String assignAdaptableFilePath = getAssignAdaptableFilePath(adapterInfo);
        if (!StringUtils.isEmpty(assignAdaptableFilePath))
        {
            // Every path from getAssignAdaptableFilePath is tagged ASSIGN here, including paths
            // that came from the compatible-device step.
            return new AdaptResult(AdaptType.ASSIGN, assignAdaptableFilePath);
        }

        // Check near compatible version exists.
        String compatibleProductVersion = adapterVersionInfoMgr.getCompatibleProductVersion(adapterInfo);
        String compatibleFilePath = composeAdaptableFilePath(adapterInfo.getDevTypeName(),
                adapterInfo.getDevTypeID(),
                devVersionID,
                compatibleProductVersion,
                adapterInfo);
        if (MediationFileUtils.isFileExists(compatibleFilePath))
        {
            // The near compatible product version keeps the device's type and version IDs in the
            // path.
            return new AdaptResult(AdaptType.COMPATIBLE_NEAR, compatibleFilePath);
        }
        
        // null sends getAdaptResult on to the stage without version ID.
        return null;
    }
    
    
    /**
     *  getAdaptResult temp for get adapt result without devVersionID.
     * @param adapterInfo
     * @return validate path
     * @throws VMFException
     */
    private final AdaptResult getAdaptResultNoVerId(K adapterInfo)
            throws VMFException
     {
        // Check identical version exists.
        adapterInfo.setDevVersionID(null);
        // The version ID was cleared just above. getAdaptResult passes a clone here, so the
        // caller's key keeps its ID.
        String devTypeName = adapterInfo.getDevTypeName();
        String filePath = composeAdaptableFilePath(devTypeName,
            null,
            null,
            adapterInfo.getProductVersion(),
            adapterInfo);
        if (MediationFileUtils.isFileExists(filePath))
        {
            return new AdaptResult(AdaptType.EXACT_VER, filePath);
        }

        // Check assign mapping version exists.
        AdaptResult assignResult = getAssignAdaptableResult(adapterInfo);
        // Unlike the ID stage, the assign result keeps its specific type: ASSIGN, ASSIGN_DEFAULT,
        // COMPATIBLE or ASSIGN_COMPATIBLE.
        if ((null != assignResult) && assignResult.isValid())
        {
            return assignResult;
        }

        // Check near compatible version exists.
        String compatibleProductVersion = adapterVersionInfoMgr.getCompatibleProductVersion(adapterInfo);
        String compatibleFilePath = composeAdaptableFilePath(devTypeName,
            null,
            null,
            compatibleProductVersion,
            adapterInfo);
        if (MediationFileUtils.isFileExists(compatibleFilePath))
        {
            // Found by type name and compatible product version alone.
            return new AdaptResult(AdaptType.COMPATIBLE_NEAR, compatibleFilePath);
        }
        // Check default version exists.
        String defaultFilePath = getDefaultFilePath();
        // The default file, if a subclass provides one, is the last try. After it the method
        // throws, so this stage never returns null.
        if (!StringUtils.isEmpty(defaultFilePath)
                && MediationFileUtils.isFileExists(defaultFilePath))
        {
            return new AdaptResult(AdaptType.VRP_DEFAULT, defaultFilePath);
        }
        // Throw exception if there is no adapter file.
        throw new VMFException(
                1107499871,
                "can't get adapter file path. class=" + getClass().getName()
                        + ", adapterInfo=" + adapterInfo + ", filePath="
                        + CommonUtil.getRelativePath(compatibleFilePath));
    }
    
    /**
     * getAssignAdaptableResult.
     * @param adapterInfo
     * @return Assign AdaptResult
     */    
    private final AdaptResult getAssignAdaptableResult(K adapterInfo)
        throws VMFException
    {
        // Fresh visited list for this lookup; getAssignAdaptableMap clears it again before the
        // compatible type's chain.
        List<AdapterInfo> adatperInfoList = new ArrayList<AdapterInfo>();
        // Using assign version.
        AdaptResult assignResult = getXmlAssignAdaptableResult(adapterInfo, adatperInfoList);
        if ((null != assignResult) && assignResult.isValid())
        {
            return assignResult;
        }
        
        Map<AdaptType,String> comFileMap = getAssignAdaptableMap(adapterInfo, adatperInfoList);
        
        if (!CollectionUtils.isEmpty(comFileMap))
        {
            Iterator<Map.Entry<AdaptType,String>> iter = comFileMap.entrySet().iterator();
            if (iter.hasNext())
            {
                Map.Entry<AdaptType,String> entry = iter.next();
                // The single map entry's key becomes the result type, COMPATIBLE or
                // ASSIGN_COMPATIBLE.
                return new AdaptResult(entry.getKey(), entry.getValue());
            }
        }
        return null;
    }
    
    /**
     * getXmlAssignAdaptableResult.
     * @param adapterInfo
     * @param adatperInfoList
     * @return assing AdaptResult
     */    
    private final AdaptResult getXmlAssignAdaptableResult(K adapterInfo, List<AdapterInfo> adatperInfoList)
        throws VMFException
    {
        // Loop.
        AdapterInfo assignAdatperInfo = adapterVersionInfoMgr.getAssignDevInfo(adapterInfo);
        // Same chain walk as getXmlAssignAdaptableFilePath, but it returns a typed result.
        while (null != assignAdatperInfo)
        {
            // Whether went through the version.
            if (hasSameAdapterInfo(adatperInfoList, assignAdatperInfo))
            {
                getLogger().error("Exist same assignAdapterInfo=" + assignAdatperInfo);
                return null;                
            }
            
            String assignFilePath = null;
            if (null == assignAdatperInfo.getDevVersionID())
            {
                // Attempt to get assigned adaptable file path of device type the same as current the same as current device
                // type.
                assignFilePath =
                    composeAdaptableFilePath(assignAdatperInfo.getDevTypeName(),
                        null,
                        null,
                        assignAdatperInfo.getProductVersion(),                        
                        adapterInfo);
            }
            else
            {
                // Attempt to get assigned adaptable file path of current device type.
                assignFilePath =
                    composeAdaptableFilePath(assignAdatperInfo.getDevTypeName(),
                        assignAdatperInfo.getDevTypeID(),
                        assignAdatperInfo.getDevVersionID(),
                        assignAdatperInfo.getProductVersion(),
                        adapterInfo);
            }

            if (MediationFileUtils.isFileExists(assignFilePath))
            {
                // ASSIGN_DEFAULT marks a hit found during the retry with the "default" product
                // version; a hit on the first pass is ASSIGN.
                AdaptType type = DEFAULT_PRODUCT_VERSION.equals(adapterInfo.getProductVersion()) ? 
                        AdaptType.ASSIGN_DEFAULT : AdaptType.ASSIGN;
                return new AdaptResult(type, assignFilePath);
            }
            
            // Get next.
            K tmpAdapterInfo =
            		getClonedAdapterInfo(adapterInfo,
            				assignAdatperInfo.getDevTypeName(),
            				assignAdatperInfo.getDevTypeID(),
            				assignAdatperInfo.getDevVersionID(),
            				assignAdatperInfo.getProductVersion());
        	// Next assigned info, asked for with a clone so the caller's key is unchanged.
        	assignAdatperInfo = adapterVersionInfoMgr.getAssignDevInfo(tmpAdapterInfo);
        }
        
        // if default return null , or else using default
        if (DEFAULT_PRODUCT_VERSION.equals(adapterInfo.getProductVersion()))
        {
        	getLogger().debug("No default version:{}", adapterInfo.getDevTypeName());
			return null;
		}
        
        // One retry with the default product version, sharing the visited list; see
        // getXmlAssignAdaptableFilePath.
        return getXmlAssignAdaptableResult(getDefaultAdapterInfo(adapterInfo), adatperInfoList);
    }
    
    /**
     * getAdaptResult.
     * @param adapterInfo
     * @return adapt result.
     */     
    private final AdaptResult getAdaptResult(K adapterInfo)
        throws VMFException
    {
        // First Stage: with device version Id.
        AdaptResult result = getAdaptResultWithVerId(adapterInfo);
        // Stage two runs when stage one found nothing, including when the key has no version ID.
        if (result == null || !result.isValid())
        {
            // Second Stage: without device version Id.
            K clonedAdapterInfo =
            		getClonedAdapterInfo(adapterInfo, adapterInfo.getDevTypeName(),
            				adapterInfo.getDevTypeID(),
            				adapterInfo.getDevVersionID(),
            				adapterInfo.getProductVersion());
            // The clone shields the caller's key from the version-ID reset in stage two. Stage two
            // either returns a result or throws.
            result = getAdaptResultNoVerId(clonedAdapterInfo);
        }        

        return result;
    }
    
    // Ages the log-throttle marks. Each pass adds one to every counter and drops counters above
    // cleanLogCacheMaxMarkCount. For example, with 20 minutes and 3, a mark set between two passes
    // reaches 4 on the fourth pass and is removed, 60 to 80 minutes after it was set; the key's
    // next cache hit then logs again.
    private class CacheAdapterInfoCleaner implements Runnable 
    {
        @Override
        public void run()
        {
            boolean success = false;

            // The loop never exits. Any exception, an interrupt during sleep included, is logged
            // and the next pass starts.
            while (true)
            {
                success = false;

                try
                {
                    // Interval read on each pass, in minutes.
                    TimeUnit.MINUTES.sleep(markLogCacheInterval);
                    
                    cleanCacheAdapterInfo();

                    success = true;
                }
                catch (Exception e)
                {
                    logger.error("CacheAdapterInfoCleaner ex.", e);
                }
                finally
                {
                    if (!success)
                    {
                        // Extra info line after any failed pass.
                        logger.info("unexpected error.");
                    }
                }
            }
        }
            
        private void cleanCacheAdapterInfo()
        {
            // Locked on the same map as cacheAdapterLogInfo, so marking and aging do not overlap.
            // Counters are not reset by hits, so age counts from the first mark.
            synchronized(cacheAdapterInfo)
            {
                Iterator<Map.Entry<String, AtomicInteger>> it = cacheAdapterInfo.entrySet().iterator();
                while (it.hasNext())
                {
                    if (it.next().getValue().incrementAndGet() > cleanLogCacheMaxMarkCount)
                    {
                        it.remove();
                    }
                }
            }
        }
    
    }
    
    // The key's string form is the mark, so keys with equal toString output share one mark. Null
    // arguments return false without marking.
    private boolean cacheAdapterLogInfo(K adapterInfo, AdaptableWrap<V> adaptableWrap)
    {
        if (null != adapterInfo && null != adaptableWrap)
        {
            synchronized(cacheAdapterInfo)
            {
                String adapterInfoStr = adapterInfo.toString();
                if (null == cacheAdapterInfo.get(adapterInfoStr) )
                {
                    // The counter starts at 0 and is raised only by the cleaner's passes.
                    cacheAdapterInfo.put(adapterInfoStr, new AtomicInteger());
                    return true;
                }
                else
                {
                    return false;
                }
            }
        }
        return false;
    }
}
