/*
 * Turns collections of managed objects into lookup maps, keyed either by the implementation's
 * getKey composite or by getFdn.
 */
package com.huawei.vmf.adapter.ifm.common.convertor.inf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public interface IConvertor<T> {

    /**
     * Null or empty input gives an immutable empty map. Objects that share a key collapse: the
     * later one in iteration order replaces the earlier, so the map can be smaller than the input.
     */
    default <T extends VmfMO> Map<String, T> convertToMap(Collection<T> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyMap();
        }

        Map<String, T> map = new HashMap<String, T>(mos.size());

        mos.forEach(mo -> {
            map.put(getKey(mo), mo);
        });

        return map;
    }

    /**
     * Follows the same rules as convertToMap, but keys each object by its fdn.
     */
    default <T extends VmfMO> Map<String, T> convertToFdnMap(Collection<T> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyMap();
        }

        Map<String, T> map = new HashMap<String, T>(mos.size());

        mos.forEach(mo -> {
            map.put(getFdn(mo), mo);
        });

        return map;
    }

    String getKey(VmfMO mo);

    String getFdn(VmfMO mo);
}
