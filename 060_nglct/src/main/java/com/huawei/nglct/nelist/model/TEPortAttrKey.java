/*
 * Keys a port string together with an attribute string, compared without regard to case. It can
 * carry a list of version ranges that isWithInRange checks a version against. The ranges take no
 * part in equals or hashCode, so keys with the same port and attr match whatever ranges they hold.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.mo.VerRange;

import java.util.List;
import java.util.Locale;

public class TEPortAttrKey {
    String port = "";

    String attr = "";

    public List<VerRange> verRangeList = null;

    public TEPortAttrKey(String port, String attr) {
        this.port = port;
        this.attr = attr;
    }
    
    public TEPortAttrKey(String port, String attr, List<VerRange> verRangeList )
    {
        this.port = port;
        this.attr = attr;
        this.verRangeList = verRangeList;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof TEPortAttrKey)) {
            return false;
        }
        TEPortAttrKey key = (TEPortAttrKey) obj;
        return this.port.equalsIgnoreCase(key.port)
                && this.attr.equalsIgnoreCase(key.attr);
    }

    @Override
    public int hashCode()
    {
        // case-insensitive to stay consistent with equals()
        String str = port + attr;
        // Locale.ROOT keeps the lowercase form, and so the hash, independent of the default
        // locale.
        return str.toLowerCase(Locale.ROOT).hashCode();
    }
    
    public boolean isWithInRange(int ver)
    {
        // A null list means the key has no version restriction, so every version passes. An empty
        // list lets none pass.
        if (null != verRangeList)
        {
            int m = verRangeList.size();
            for (int i = 0; i < m; i++)
            {
                if (verRangeList.get(i).isWithInRange(ver))
                {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
