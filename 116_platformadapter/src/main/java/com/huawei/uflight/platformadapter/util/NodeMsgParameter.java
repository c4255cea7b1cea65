/*
 * Mutable holder for a list of string-keyed maps, a marker string and a hasNext flag, with
 * getters, setters and a text dump of all three.
 */
package com.huawei.uflight.platformadapter.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NodeMsgParameter {
    private List<Map<String ,String>> dataList = new ArrayList<>();

    private String marker = "";

    private boolean hasNext;

    @Override
    public String toString() {
        // Writes marker and hasNext on their own lines, then appends each map's text with no
        // separator between maps.
        StringBuilder sb = new StringBuilder();
        sb.append("marker:").append(marker).append("\nhasNext:").append(hasNext).append('\n');
        dataList.forEach(data -> {
            sb.append(data.toString());
        });
        return sb.toString();
    }

    public List<Map<String, String>> getDataList() {
        return dataList;
    }

    public String getMarker() {
        return marker;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setDataList(List<Map<String, String>> dataList) {
        // Stores the given list itself, not a copy, so later changes by the caller show through
        // getDataList.
        this.dataList = dataList;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
