package com.huawei.baize.base.math;

/**
 * 数学工具类
 */
public final class MathUtils {
    /** double相等比较的精度 */
    private static final double DOUBLE_PRECISION = 1e-6;

    private MathUtils() {
    }

    /**
     * 比较两个double是否相等（差值小于精度）
     *
     * @param lv 左值
     * @param rv 右值
     * @return 是否相等
     */
    public static boolean doubleComp(double lv, double rv) {
        // Double.compare handles equal infinities and NaN against NaN, where the subtraction
        // yields NaN and the tolerance test fails.
        return Double.compare(lv, rv) == 0 || Math.abs(lv - rv) < DOUBLE_PRECISION;
    }
}
