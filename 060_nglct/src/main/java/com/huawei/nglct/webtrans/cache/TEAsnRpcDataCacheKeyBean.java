/*
 * Cache key that pairs a network-element description with an RPC request. Two keys match when both
 * parts are equal or both null, and hashCode combines the same two fields, so the pair works as a
 * hash key.
 */
package com.huawei.nglct.webtrans.cache;

import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.webtrans.asnrpcbean.AsnRpcReq;

/**
 * 缓存key类.
 */
public class TEAsnRpcDataCacheKeyBean {

    private TEAsnNeInfo neInfo;

    public TEAsnNeInfo getNeInfo() {
        return neInfo;
    }

    public void setNeInfo(TEAsnNeInfo neInfo) {
        this.neInfo = neInfo;
    }

    public AsnRpcReq getReq() {
        return req;
    }

    public void setReq(AsnRpcReq req) {
        this.req = req;
    }

    private AsnRpcReq req;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses the usual multiply-by-31 combination, and a null part contributes 0. Because
        // hashCode and equals depend on these field values, changing neInfo or req after the key
        // is stored in a hash-based buffer leaves the entry in the wrong bucket.
        result = prime * result + ((neInfo == null) ? 0 : neInfo.hashCode());
        result = prime * result + ((req == null) ? 0 : req.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact classes, so a subclass instance never equals a plain key.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEAsnRpcDataCacheKeyBean other = (TEAsnRpcDataCacheKeyBean) obj;
        if (neInfo == null) {
            if (other.neInfo != null) {
                return false;
            }
        } else if (!neInfo.equals(other.neInfo)) {
            return false;
        }
        if (req == null) {
            if (other.req != null) {
                return false;
            }
        } else if (!req.equals(other.req)) {
            return false;
        }
        return true;
    }

}
