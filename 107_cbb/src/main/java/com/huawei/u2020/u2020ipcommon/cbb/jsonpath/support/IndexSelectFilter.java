/*
 * Picks list elements by zero-based position and skips positions that are out of range.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support;

import java.util.ArrayList;
import java.util.List;

public class IndexSelectFilter implements Filter {
    private final List<Integer> indexes;

    private static boolean isValidIndex(Integer index, List<Node> nodes) {
        // Null, negative and too-large indexes are skipped instead of throwing.
        return index != null && index >= 0 && index < nodes.size();
    }

    @Override
    public Object filter(List<Node> nodes) {
        // One index returns the element node itself, or null. Several indexes return a list,
        // possibly empty, which FilterPath merges into a collection.
        if (indexes.size() == 1) {
            Integer index = indexes.get(0);
            return isValidIndex(index, nodes) ? nodes.get(index) : null;
        }

        List<Node> result = new ArrayList<>();
        for (Integer index : indexes) {
            if (isValidIndex(index, nodes)) {
                result.add(nodes.get(index));
            }
        }
        return result;
    }

    public IndexSelectFilter(List<Integer> indexes) {
        super();
        this.indexes = indexes;
    }

}
