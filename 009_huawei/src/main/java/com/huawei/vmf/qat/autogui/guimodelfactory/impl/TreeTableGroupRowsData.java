/*
 * Holds the rows gathered for one tree-table group, with a flag that records whether any normal
 * row was among them.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;

import java.util.ArrayList;
import java.util.List;

/**
 * DataLayer层汇集获取treetable组内的所有行的返回对象。
 */
class TreeTableGroupRowsData
{
    /**
     * 是否有普通行。
     */
    private boolean hasNormalRow;

    /**
     * treetable的行对象集合。
     */
    private List<TreeTableRow> tableRows;
    
    /**
     * 构造函数。
     *
     */
    public TreeTableGroupRowsData()
    {
        // Starts with the flag false and an empty list that callers fill.
        hasNormalRow = false;
        tableRows = new ArrayList<TreeTableRow>();
    }

    /**
     * 获取hasNormalRow属性。
     * 
     * @return 返回值为hasNormalRow
     */
    public boolean isHasNormalRow()
    {
        return hasNormalRow;
    }

    /**
     * 获取tableRows属性。
     * 
     * @return 返回值为tableRows
     */
    public List<TreeTableRow> getTableRows()
    {
        // Returns the field itself rather than a copy, so rows are added through this list; the
        // list has no setter.
        return tableRows;
    }
    
    /**
     * 设置hasNormalRow属性。
     * 
     * @param hasNormalRow 需要设置的表达式 
     */
    public void setHasNormalRow(boolean hasNormalRow)
    {
        this.hasNormalRow = hasNormalRow;
    }

}
