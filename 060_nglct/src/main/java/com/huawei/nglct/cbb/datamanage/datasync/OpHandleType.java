package com.huawei.nglct.cbb.datamanage.datasync;

import java.util.List;

/**
* 针对比较完的结果的回调处理类
*
 */
public interface OpHandleType {
    /**
     * 左区间集合上的点的值小于右区间的值
     * @param range1
     * @param range2
     */
    public void handleLess(Object range1, Object range2);
    /**
     * 左区间集合上的点的值大于右区间的值
     * @param range1
     * @param range2
     */
    public void handleGreater(Object range1, Object range2);
    /**
     * 左区间集合上的点的值等于右区间的值
     * @param range1
     * @param range2
     */
    public void handleEqual(Object range1, Object range2);
    /**
     * 左区间集合上剩余的点
     * @param range1
     */
    public void handleRange1Remain(List range1);
    /**
     * 右区间集合上剩余的点
     * @param range2
     */
    public void handleRange2Remain(List range2);    
}
