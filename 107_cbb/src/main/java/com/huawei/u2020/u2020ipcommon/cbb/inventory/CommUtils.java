/*
 * Offers one static helper that cleans a list before it is used as query input.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public final class CommUtils {

    /**
     * 避免访问构造方法
     */
    private CommUtils() {
    }

    public static <T> List<T> flushList(List<T> inList) {
        if (null == inList) {
            return Collections.emptyList();
        }

        List<T> temL = inList.stream()
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // The LinkedHashSet drops duplicates but keeps first-seen order, so [a, null, b, a]
        // becomes [a, b]. A null input returns an immutable empty list instead.
        return new ArrayList<>(new LinkedHashSet<>(temL));
    }
}
