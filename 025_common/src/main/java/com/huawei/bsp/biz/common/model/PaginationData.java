package com.huawei.bsp.biz.common.model;

import java.util.Collection;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *
 * 封装分页查询的结果
 *
 * @param <T> 参数T
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PaginationData<T> {
    /**
     * 总记录数量
     */
    private int totalNum;

    /**
     * 总页数
     */
    private int totalPageNo;

    /**
     * 每页的记录数量
     */
    private int pageSize;

    /**
     * 当前页面的索引号
     */
    private int currentPage;

    /**
     * 当前页面要展示的数据
     */
    private Collection<T> data;

    /**
     * 构造函数
     * @param pageSize 每页的记录数
     */
    public PaginationData(int pageSize) {
        this.currentPage = 0;
        this.pageSize = pageSize;
        this.totalNum = 0;
        this.totalPageNo = 0;
    }

    /**
     * 构造函数
     *
     * @param totalNum total number
     * @param pageSize page size
     * @param currentPage current page
     * @param data data
     */
    public PaginationData(int totalNum, int pageSize, int currentPage, Collection<T> data) {
        this(totalNum, countTotalPage(totalNum, pageSize), pageSize, currentPage, data);
    }

    /**
     * Ceiling division with clamping: a negative total is treated as 0 and a page size below 1 as
     * 1. For example, 25 records with pageSize 10 gives 2 full pages plus a remainder of 5, so 3
     * pages; 0 records gives 0 pages.
     */
    private static int countTotalPage(int totalNumber, int pageSize) {
        totalNumber = (totalNumber < 0) ? 0 : totalNumber;
        pageSize = (pageSize < 1) ? 1 : pageSize;

        int totalPage = totalNumber / pageSize;
        int surplus = totalNumber % pageSize;

        if (surplus > 0) {
            totalPage++;
        }

        return totalPage;
    }
}
