/*
 * Wraps a list of single-column filters, held by reference and null until it is passed to the
 * constructor or the setter.
 */
package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.qat.service.domain.modify.SingleColFilterData;

import java.util.List;

public class ColFilterData
{
    List<SingleColFilterData> colFilters = null;

    /**
     * <默认构造函数>
     */
    public ColFilterData()
    {
        super();
    }

    public ColFilterData(List<SingleColFilterData> colFilters)
    {
        this.colFilters = colFilters;
    }

    /**
     * @return Returns the colFilters.
     */
    public List<SingleColFilterData> getColFilters()
    {
        // Returns the stored list itself, which may be null.
        return colFilters;
    }

    /**
     * @param colFilters The colFilters to set.
     */
    public void setColFilters(List<SingleColFilterData> colFilters)
    {
        this.colFilters = colFilters;
    }
}
