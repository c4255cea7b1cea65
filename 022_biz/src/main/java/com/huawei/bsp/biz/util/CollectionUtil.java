package com.huawei.bsp.biz.util;

import java.util.Collection;

/**
 * 集合工具类
 */
public final class CollectionUtil
{
    private CollectionUtil()
    {
    }

    /**
     * Whether the collection is null or has no elements.
     */
    public static boolean isEmpty(Collection<?> collection)
    {
        // Null counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }
}
