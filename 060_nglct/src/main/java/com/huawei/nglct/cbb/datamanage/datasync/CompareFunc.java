/*
 * Strict less-than test that TEDataSyncUtil.compareRange uses to order two elements.
 */
package com.huawei.nglct.cbb.datamanage.datasync;

public interface CompareFunc {
    /**
     * 比较类
     *
     * prev相对next是否更小。
     */
    public boolean operator(Object prev, Object next);
}
