package com.huawei.uflight.adapter.util;

import com.huawei.uflight.adapter.Adapter;
import com.huawei.uflight.adapter.BaseClass;
import com.huawei.uflight.adapter.DeviceDomain;
import com.huawei.uflight.adapter.DeviceType;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads adapter configuration files from the given URL, parses them into the
 * internal object structure and resolves adapter classes by device, device
 * domain and base class according to the selected policy.
 */
public final class DeviceAdapterMgrUtil {
    // When a policy is added or changed, update SUPPORTEDPOLICIES too
    /**
     * Device-based only
     */
    public static final int ONLY_DEVICE_POLICY = 1;

    /**
     * Device-based & Domain-based, priority is Device-based
     */
    public static final int DEVICE_DOMAIN_POLICY = 2;

    /**
     * Device-based & Domain-based & BaseClass-based,
     * priority is Device-based & Domain-based
     */
    public static final int DEVICE_DOMAIN_BASE_POLICY = 3;

    /**
     * NULL board type.
     */
    public static final int BDTYPE_NULL = 0;

    // policy array, kept sorted for binary search; if new policy add, MUST update here
    private static final int[] SUPPORTEDPOLICIES =
        {ONLY_DEVICE_POLICY, DEVICE_DOMAIN_POLICY, DEVICE_DOMAIN_BASE_POLICY};

    // Singleton
    private static DeviceAdapterMgrUtil instance = null;


    /**
     * Parsed configuration per file URI, filled on the first successful parse and reused
     * afterwards. It is a concurrent map, so lookups through the shared instance may run in
     * parallel.
     */
    private Map<URI,Adapter> adapterHashMap = new ConcurrentHashMap<URI,Adapter>();

    // LOG
    private static final Logger LOG =
        LoggerFactory.getLogger(DeviceAdapterMgrUtil.class);

    // private constructor
    private DeviceAdapterMgrUtil() {
    }

    /**
     * Get instance.
     * @return instance.
     */
    public static synchronized DeviceAdapterMgrUtil getInstance() {
        // If not exists, then create it.
        if (instance == null) {
            // Created lazily under the class lock, so every caller shares one instance and its
            // parsed-file cache.
            instance = new DeviceAdapterMgrUtil();
        }

        return instance;
    }

    /**
     * Get adapter class from the input url.
     *
     * @param url
     *            adapter config file.
     * @param domainID
     *            domain id.
     * @param neType
     *            Device type.
     * @param neVer
     *            version.
     * @param bdType
     *            board type.
     * @param baseClassName
     *            base class name.
     * @param policy
     *            policy.
     * @return
     * 			  adapter class name.
     */
    private String getAdapterClass(final URL url, final String domainID,
                            final int neType, final String neVer, final int bdType,
                            final String baseClassName, final int policy) {
        // 1. url check
        if (url == null) {
            // A null URL gives null rather than an exception, the same result as "no adapter
            // found".
            LOG.info("The url is null.");
            return null;
        }

        // 1. check input param
        if (baseClassName == null) {
            // The base class name is the key into the parsed file, so without it no lookup is
            // possible.
            return null;
        }

        // 2.Policy check
        if (!checkPolicy(policy)) {
            // An unsupported policy is rejected here. If this check were dropped,
            // getPolicyAdapter's default branch would silently treat an unknown value as
            // DEVICE_DOMAIN_BASE_POLICY.
            return null;
        }
        // 3. read DeviceDomain's adapter info from the adapter file
        return searchAdapterClassInFile(url, domainID, neType, neVer, bdType,
                baseClassName, policy);
    }

    /**
     * Check Policy.
     * @param _policy
     * 			_policy.
     * @return
     * 			result.
     */
    private boolean checkPolicy(final int _policy) {

        // 1.check policy is valid or not
        return Arrays.binarySearch(SUPPORTEDPOLICIES, _policy) >= 0;
    }

    /**
     * Search adapter class in the file.
     * @param url
     * 			url.
     * @param domainID
     * 			domainID.
     * @param neType
     * 			neType.
     * @param neVer
     * 			neVer.
     * @param bdType
     * 			bdType.
     * @param baseClassName
     * 			baseClassName.
     * @param policy
     * 			policy.
     * @return
     * 			classname.
     */
    private String searchAdapterClassInFile(URL url, String domainID,
                                    int neType, String neVer, int bdType,
                                    String baseClassName, int policy) {
        Adapter adapter = null;
        DomainClassType domainClassType = null;
        // 1.Get URI from URL
        URI uri = null;
        try {
            // The URI, not the URL, is the cache key. URL.equals may resolve host names, while URI
            // comparison is purely textual.
            uri = url.toURI();
        } catch (URISyntaxException use) {
            LOG.error("The URL is error!", use);
            return null;
        }
        // Check url memory map has contains uri.
        adapter = this.adapterHashMap.get(uri);
        // The file is read and parsed only on a cache miss. A failed parse is not cached, so every
        // later call retries the read.
        if (null == adapter) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(
                        url.openStream(),
                        StandardCharsets.UTF_8));
                // The stream is decoded as UTF-8 whatever encoding the file declares.
                adapter = Adapter.unmarshal(reader);

            } catch (Exception ep) {

                LOG.error("Parse File(" + url.getFile() + ") Fail1", ep);
                // Any read or parse failure leaves adapter null. The policy below then receives a
                // null DomainClassType, and the base-class policy still returns baseClassName.
                adapter = null;
            } finally {
                if (null != reader) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        LOG.error("Close reader error.",e);
                    }
                }
            }
        }


        // 3. find baseClass in the memory adapter.xml
        if (null != adapter) {
            // This re-puts the same adapter on a cache hit, which is harmless. On a miss it stores
            // the newly parsed result.
            this.adapterHashMap.put(uri, adapter);
            // A domainID missing from the file, or a base class missing from it, yields null here.
            // The policy then decides the fallback.
            domainClassType =
                    findBaseClassInAdapter(adapter, baseClassName).get(domainID);
        }


        // 4. get adapter class.
        Policy policyAmapter = this.getPolicyAdapter(policy);
        // The policy is never null here: every value reaching this point passed checkPolicy, and
        // the switch has a default.
        return policyAmapter.getAdapterClass(domainClassType, neType, neVer,
                bdType, baseClassName);
    }


    /**
     * @param adapter
     *            Adapter
     * @param baseClassName
     *            baseClassName
     * @return return a map of DeviceDomain and AdapterClass
     */
    private Map<String, DomainClassType> findBaseClassInAdapter(
            Adapter adapter, String baseClassName) {
        // This is rebuilt on every call, so each lookup walks the whole base class entry again.
        // Only the parsed Adapter is cached.
        HashMap<String, DomainClassType> adapterClassHashMap = new HashMap<String, DomainClassType>();
        DomainClassType domainClassType = null;
        DeviceDomain deviceDomain = null;
        DeviceType device = null;
        BaseClass baseClass = adapter.getBaseClass(baseClassName);

        if (null == baseClass) {
            // An unknown base class gives an empty map, never null, so the caller's get() is safe.
            return adapterClassHashMap;

        }
        // Find
        for (int j = 0; j < baseClass.getDeviceDomainCount(); j++) {

            deviceDomain = baseClass.getDeviceDomain(j);
            // Each device domain becomes one DomainClassType holding its domain-level class plus a
            // per-device-type list.
            domainClassType = new DomainClassType(deviceDomain.getName(),
                    deviceDomain.getAdapterClass());

            for (int k = 0; k < deviceDomain.getDeviceTypeCount(); k++) {
                device = deviceDomain.getDeviceType(k);
                domainClassType.addDeviceAdapterClass(device.getId(),
                        device.getAdapterClassList());

            }
            // Keyed by domain name. If two domains share a name, the later one replaces the
            // earlier.
            adapterClassHashMap.put(deviceDomain.getName(), domainClassType);
        }

        return adapterClassHashMap;
    }

    /**
     * Get Adapter Object with the default constructor.
     * @param url
     * 			url.
     * @param domainID
     * 			domainID.
     * @param neType
     * 			neType.
     * @param neVer
     * 			neVer.
     * @param bdType
     * 			bdType.
     * @param baseClassName
     * 			baseClassName.
     * @return
     * 			adapter object.
     */
    public Object getAdapterObject(final URL url, final String domainID,
            final int neType, final String neVer, final int bdType,
            final String baseClassName) {

        return this.getAdapterObject(url, domainID, neType, neVer, bdType,
                baseClassName, DEVICE_DOMAIN_BASE_POLICY);
    }

    /**
     * Get Adapter Object with the default constructor.
     * @param url
     * 			url.
     * @param domainID
     * 			domainID.
     * @param neType
     * 			neType.
     * @param neVer
     * 			neVer.
     * @param bdType
     * 			bdType.
     * @param baseClassName
     * 			baseClassName.
     * @param policy
     * 			policy.
     * @return
     * 			adapter object.
     */
    public Object getAdapterObject(final URL url, final String domainID,
            final int neType, final String neVer, final int bdType,
            final String baseClassName, final int policy) {

        return this.getAdapterObject(url, domainID, neType, neVer, bdType,
                baseClassName, null, policy);
    }

    /**
     * Get Adapter Object.
     * @param url
     * 			url.
     * @param domainID
     * 			domainID.
     * @param neType
     * 			neType.
     * @param neVer
     * 			neVer.
     * @param bdType
     * 			bdType.
     * @param baseClassName
     * 			baseClassName.
     * @param paramType
     * 			paramType.
     * @param params
     * 			params.
     * @return
     * 			adapter object.
     */
    public Object getAdapterObject(final URL url, final String domainID,
            final int neType, final String neVer, final int bdType,
            final String baseClassName, final Class<?>[] paramType,
            final Object[] params) {

        return this.getAdapterObject(url, domainID, neType, neVer, bdType,
                baseClassName, paramType, params, DEVICE_DOMAIN_BASE_POLICY);
    }


    /**
     * Get Adapter Object.
     * @param url
     * 			url.
     * @param domainID
     * 			domainID.
     * @param neType
     * 			neType.
     * @param neVer
     * 			neVer.
     * @param bdType
     * 			bdType.
     * @param baseClassName
     * 			baseClassName.
     * @param paramType
     * 			paramType.
     * @param params
     * 			params.
     * @param policy
     * 			policy.
     * @return
     * 			object.
     */
    public Object getAdapterObject(final URL url, final String domainID,
            final int neType, final String neVer, final int bdType,
            final String baseClassName, final Class<?>[] paramType,
            final Object[] params, final int policy) {

        Object adapterObject = null;
        Class<?> classObject = null;

        String adapterClass = this.getAdapterClass(url, domainID, neType,
                neVer, bdType, baseClassName, policy);

        if (adapterClass == null) {

            return null;
        } else {
            // 3. Create object
            try {
                // The class is loaded through Class.forName, so it must be visible to this class's
                // loader.
                classObject = Class.forName(adapterClass);
            } catch (ClassNotFoundException exp) {
                LOG.error("The Class Not Found!", exp);
                return null;
            }

            try {
                //Check params is null.
                if (params == null) {
                    // With null params the no-argument constructor is used and paramType is
                    // ignored.
                    adapterObject = classObject.newInstance();
                } else {
                    // Create object
                    adapterObject = classObject.getConstructor(paramType)
                            .newInstance(params);
                }
            } catch (Exception e) {
                // Constructor lookup, access and instantiation failures, including exceptions
                // thrown by the constructor, all collapse into a logged null.
                LOG.error("Constructor Object Error!", e);
                return null;
            }
        }

        return adapterObject;
    }

    /**
     * Get Adapter Object, deriving the constructor parameter types from params.
     * @param url
     * 			url.
     * @param domainID
     * 			domainID.
     * @param neType
     * 			neType.
     * @param neVer
     * 			neVer.
     * @param bdType
     * 			bdType.
     * @param baseClassName
     * 			baseClassName.
     * @param params
     * 			params.
     * @return
     * 			Object.
     */
    public Object getAdapterObject(final URL url, final String domainID,
            final int neType, final String neVer, final int bdType,
            final String baseClassName, final Object[] params) {

        return this.getAdapterObject(url, domainID, neType, neVer, bdType,
                baseClassName, params, DEVICE_DOMAIN_BASE_POLICY);
    }


    /**
     * Get Adapter Object, deriving the constructor parameter types from params.
     * @param url
     * 			url.
     * @param domainID
     * 			domainID.
     * @param neType
     * 			neType.
     * @param neVer
     * 			neVer.
     * @param bdType
     * 			bdType.
     * @param baseClassName
     * 			baseClassName.
     * @param params
     * 			params.
     * @param policy
     * 			policy.
     * @return
     * 			Object.
     */
    public Object getAdapterObject(final URL url, final String domainID,
            final int neType, final String neVer, final int bdType,
            final String baseClassName, final Object[] params, final int policy) {

        Object adapterObject = null;
        Class<?> classObject = null;

        String adapterClass = this.getAdapterClass(url, domainID, neType,
                neVer, bdType, baseClassName, policy);


        if (adapterClass == null) {

            return null;
        } else {
            // 3. Create object
            try {
                classObject = Class.forName(adapterClass);
            } catch (ClassNotFoundException exp) {
                LOG.error("The Class Not Found!", exp);
                return null;
            }

            try {
                //Check params is null.
                if (params == null) {
                    adapterObject = classObject.newInstance();
                } else {
                    // 	Get param type
                    Class<?>[] classType = new Class[params.length];
                    for (int i = 0; i < params.length; i++) {
                        // Parameter types are the exact runtime classes of the arguments. For
                        // example, an Integer argument matches only an Integer constructor
                        // parameter, not int or Number. A null element throws here and the method
                        // returns null.
                        classType[i] = params[i].getClass();
                    }

                    // Create param
                    adapterObject = classObject.getConstructor(classType).newInstance(params);
                }
            } catch (Exception e) {
                LOG.error("Constructor Object Error!", e);
                return null;
            }
        }

        return adapterObject;
    }

    /**
     * @param _policy
     *            Policy
     * @return Policy
     */
    private Policy getPolicyAdapter(final int _policy) {
        // Unknown values fall to the widest policy, but callers validate with checkPolicy first.
        switch (_policy) {
        case ONLY_DEVICE_POLICY:
            return OnlyDevicePolicyAdapter.getInstance();
        case DEVICE_DOMAIN_POLICY:
            return DeviceDomainPolicyAdapter.getInstance();
        default:
            return DeviceDomainBasePolicyAdapter.getInstance();
        }

    }

}
