/*
 * Immutable composite key for hash-based caches: equals and hashCode use the same three fields,
 * and none can change after construction, so a stored key stays findable.
 */
package com.huawei.nglct.nemgr.rtn.performance;

import java.util.Objects;

/**
 * 性能缓存的键: 网元ID, 网管用户名, 槽位ID; 三者相同即相等
 */
public class TERTNCurrentPFMKey
{
    private final int neid;

    private final String userName;

    /**
     * The slot ID has no getter, but it still takes part in equality and hashing.
     */
    private final int soltid;

    public TERTNCurrentPFMKey(int neid, String userName, int soltid)
    {
        this.neid = neid;
        this.userName = userName;
        this.soltid = soltid;
    }

    public int getNeid()
    {
        return neid;
    }

    public String getUserName()
    {
        return userName;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof TERTNCurrentPFMKey))
        {
            return false;
        }
        TERTNCurrentPFMKey other = (TERTNCurrentPFMKey) obj;
        // Objects.equals lets two keys whose user names are both null match each other.
        return neid == other.neid && soltid == other.soltid && Objects.equals(userName, other.userName);
    }

    @Override
    public int hashCode()
    {
        // Objects.hash combines the same three fields that equals compares, which keeps the two
        // methods consistent.
        return Objects.hash(neid, userName, soltid);
    }
}
