package com.huawei.bsp.biz.common.util;

import com.huawei.bsp.biz.common.model.PaginationData;

import java.util.List;

/**
 * 分页功能工具类
 */
public final class PageUtil {

    private PageUtil() {
    }

    /**
     * 根据总记录数和每页的尺寸计算总页数
     *
     * @param totalNumber 总记录数
     * @param pageSize    每页的尺寸
     * @return 总页数
     */
    public static int countTotalPage(int totalNumber, int pageSize) {

        // 将传入参数 totalNumber/pageSize修改为非负数
        totalNumber = totalNumber < 0 ? 0 : totalNumber;
        pageSize = pageSize < 1 ? 1 : pageSize;

        return (totalNumber + pageSize - 1) / pageSize;
    }

    /**
     * 分页方法
     *
     * @param allData    所有数据
     * @param pageSize   每页大小
     * @param pageNo     页数
     * @param <T> 泛型
     * @return PaginationData
     */
    public static <T> PaginationData<T> page(List<T> allData, int pageSize, int pageNo) {
        // 将传入参数 pageSize修改为正数
        int totalNum = allData.size();
        pageSize = pageSize < 1 ? 1 : pageSize;
        // 输入数据为空时，返回空页
        if (totalNum == 0) {
            return new PaginationData<T>(0, 0, pageSize, 1, null);
        }

        // 计算总页数
        int totalPage = countTotalPage(totalNum, pageSize);

        // 当 pageNo 不在页面范围内，修改 pageNo
        pageNo = pageNo < 1 ? 1 : pageNo;
        pageNo = pageNo > totalPage ? totalPage : pageNo;

        // 计算list截取的起始点
        int start = (pageNo - 1) * pageSize;

        // 取 start与pageSize之和 与 totalNumber 之间的最小者
        int end = start + pageSize > totalNum ? totalNum : start + pageSize;

        // 截取数据list
        List<T> objectList = allData.subList(start, end);

        return new PaginationData<T>(totalNum, totalPage, pageSize, pageNo, objectList);
    }

    /**
     * checkParam
     *
     * @param pageSize    每页大小
     * @param pageNo     页数
     * @return boolean
     */
    public static boolean checkParam(int pageSize, int pageNo) {
        return (pageSize <= 100 && pageSize >= 5 && pageNo > 0);
    }
}
