package com.huawei.u2020.u2020ipcommon.cbb.inventory.base;

import java.util.List;

/**
 * One page of an inventory query: the objects found and, when the result is truncated, the marker
 * that asks for the next page.
 */
public class QueryResponse<T> {
    private List<T> objList;
    private boolean truncated;
    private Object marker;

    public List<T> getObjList() {
        return objList;
    }

    public void setObjList(List<T> objList) {
        this.objList = objList;
    }

    public boolean isTruncated() {
        return truncated;
    }

    public void setTruncated(boolean truncated) {
        this.truncated = truncated;
    }

    public Object getMarker() {
        return marker;
    }

    public void setMarker(Object marker) {
        this.marker = marker;
    }
}
