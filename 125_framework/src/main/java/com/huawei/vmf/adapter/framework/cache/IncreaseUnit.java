package com.huawei.vmf.adapter.framework.cache;

/**
 * One unit kept by the incremental-sync cache; the cache keys it by its class and hash code and
 * stores it as its own value.
 */
public class IncreaseUnit {
}
