package com.huawei.vmf.netconf.common.datadefination;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Namespaces of operations for YANG sessions: the operations with a YANG namespace of their own,
 * and the YANG namespace of a feature (prefix plus feature name).
 */
public final class RpcNamespaceArg
{
    private static final String YANG_NAMESPACE_PREFIX = "urn:vendor.example:yang:vendor-";
    
    private static final String SCHEMA_NAMESPACE = "http://www.vendor.example/netconf/vrp";
    
    private static final Map<String, String> YANG_RPC_NAMESPACE_MAP;
    
    static
    {
        Map<String, String> map = new HashMap<>();
        // Both sync operations share one module namespace. "sync-full" maps to the prefix plus
        // "netconf-sync", not the prefix plus "sync-full".
        map.put("sync-full", YANG_NAMESPACE_PREFIX + "netconf-sync");
        map.put("sync-increment", YANG_NAMESPACE_PREFIX + "netconf-sync");
        // Unmodifiable, so the getter can hand out the shared map as is.
        YANG_RPC_NAMESPACE_MAP = Collections.unmodifiableMap(map);
    }
    
    private RpcNamespaceArg()
    {
    }
    
    /**
     * @return operation name to its YANG namespace
     */
    public static Map<String, String> getYangRpcNamespaceMap()
    {
        return YANG_RPC_NAMESPACE_MAP;
    }
    
    /**
     * @param operName operation or feature name
     * @param isYang YANG namespace when true, else the schema namespace
     * @return namespace
     */
    public static String getOperNamespace(String operName, boolean isYang)
    {
        if (!isYang)
        {
            // One namespace serves every operation here, and operName is ignored.
            return SCHEMA_NAMESPACE;
        }
        String namespace = YANG_RPC_NAMESPACE_MAP.get(operName);
        // Names not in the map get the prefix plus the name, e.g. "abc" gives
        // "urn:vendor.example:yang:vendor-abc". A null name gives the prefix plus "null".
        return null == namespace ? YANG_NAMESPACE_PREFIX + operName : namespace;
    }
}
