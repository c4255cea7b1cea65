/*
 * Lists the HFS service kinds and maps a text name back to one of them, with Unknown as the
 * fallback for null, empty or unmatched input.
 */
package com.huawei.nce.hfs.client;

import java.util.HashMap;
import java.util.Map;

public enum HFSServiceType
{
    /** 未知
     */
    Unknown,
    /** 客户端
     */
    Client,
    /** Tracker
     */
    Tracker,
    /** Storage
     */
    Storage,
    /** FileAgent
     */
    FileAgent,
    /** SyncAgent
     */
    SyncAgent;

    /**
     * Filled once in the static block from each constant's name, so lookups are case-sensitive.
     */
    private static final Map<String, HFSServiceType> STRING_TO_ENUM = new HashMap<String, HFSServiceType>();

    static
    {
        for (HFSServiceType svcType : values())
        {
            STRING_TO_ENUM.put(svcType.toString(), svcType);
        }
    }

    public static HFSServiceType fromString(String strType)
    {
        if ((null == strType) || strType.isEmpty())
        {
            return Unknown;
        }

        // Text from the first '@' on is dropped only when '@' is not the first character:
        // 'Storage@node1' gives Storage, while '@Storage' stays whole and gives Unknown.
        int idx = strType.indexOf("@");
        String hfsType = strType;
        if (0 < idx)
        {
            hfsType = strType.substring(0, idx);
        }
        HFSServiceType svcType = STRING_TO_ENUM.get(hfsType);
        if (null == svcType)
        {
            return Unknown;
        }

        return svcType;
    }
}
