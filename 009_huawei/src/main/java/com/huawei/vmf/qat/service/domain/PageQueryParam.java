/*
 * Holds the paging and sorting settings sent back from the UI: the attribute xpath to page or sort
 * on, a page index, a sorted flag and a SortType. The defaults are null, 0, false and null.
 * Nothing here ties the sorted flag to sortType, so sortType can be null while sorted is true.
 */
package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.qat.service.cache.dao.SortType;

/**
 * 分页信息构造类。用于保存界面传递回来的补充分页信息。
 * 
 */
public class PageQueryParam
{
    /**
     * 待分页或排查的属性xpath
     */
    private String attrPath;

    /**
     * 分页编号
     */
    private int pageIndex;

    /**
     * 是否排序
     */
    private boolean sorted;

    /**
     * 排序方式
     */
    private SortType sortType;

    /**
     * Prints all four fields in field order.
     */
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer("{");
        sb.append("attrPath=").append(attrPath);
        sb.append(", pageIndex=").append(pageIndex);
        sb.append(", sorted=").append(sorted);
        sb.append(", sortType=").append(sortType);
        sb.append('}');
        return sb.toString();
    }

    // 下面是所有属性的get方法
    public String getAttrPath()
    {
        return attrPath;
    }

    public int getPageIndex()
    {
        return pageIndex;
    }

    public boolean isSorted()
    {
        return sorted;
    }

    public SortType getSortType()
    {
        return sortType;
    }

    // 下面是所有属性的set方法
    public void setAttrPath(String attrPath)
    {
        this.attrPath = attrPath;
    }

    /**
     * No range check; any int, including a negative one, is stored as given.
     */
    public void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }

    public void setSorted(boolean sorted)
    {
        this.sorted = sorted;
    }

    /**
     * Does not change the sorted flag.
     */
    public void setSortType(SortType sortType)
    {
        this.sortType = sortType;
    }

}
