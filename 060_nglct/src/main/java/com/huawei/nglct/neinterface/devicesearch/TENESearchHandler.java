package com.huawei.nglct.neinterface.devicesearch;

import java.util.List;

/**
 * provide processing method for search result
 *
 */
public abstract interface TENESearchHandler {
    /**
     * handler search result,include new result and update result
     *
     * @param searchNE search result
     */
    abstract void handleSearchResult(List searchNE);
}
