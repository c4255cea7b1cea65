/*
 * Sort direction, ascending or descending, used by SortInfo and sorted queries.
 */
package com.huawei.vmf.qat.service.cache.dao;

public enum SortType {
    ASC,
    
    DESC;
}
