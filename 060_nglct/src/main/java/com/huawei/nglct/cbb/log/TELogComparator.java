/*
 * Orders TELogInfo records by one of seven columns, chosen with setOrderByCol, in the direction
 * chosen with setOrder; the defaults are operation time, descending. Every column is compared as a
 * string through compareOrderForm2Str. That method settles nulls first and then uses
 * String.compareTo, reversed for descending. orderByCol and order are plain mutable fields, so
 * they must stay fixed for the whole of a sort.
 */
package com.huawei.nglct.cbb.log;

import java.util.Comparator;

public class TELogComparator implements Comparator {
    private static final int NUM_OPERNAME = 1;

    private static final int NUM_USERNAME = 2;

    private static final int NUM_OPERTIME = 3;

    private static final int NUM_OPEROBJ = 4;

    private static final int NUM_OPERDES = 5;

    private static final int NUM_OPERRESULT = 6;

    private static final int NUM_OPERRESULTDES = 7;

    /**
     * Any order value other than ORDER_ASE is treated as descending.
     */
    private static final int ORDER_ASE = 0;

    private static final int ORDER_DES = 1;

    // Sort default rules
    private int orderByCol = NUM_OPERTIME;

    private int order = ORDER_DES;

    public static final int EQUALS_PARAM = 0;

    public static final int LESS_PARAM = -1;

    public static final int GRETER_PARAM = 1;

    /**
     * Internal marker meaning neither string is null; compare never returns it.
     */
    public static final int UNKOWN_COMPARE = 2;

    /**
     * 按当前排序列和排序方向比较两条日志
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        // Both arguments are cast, so any object that is not a TELogInfo throws
        // ClassCastException.
        int compareRet = -1;
        TELogInfo logInfo1 = (TELogInfo)obj1;
        TELogInfo logInfo2 = (TELogInfo)obj2;

        switch (orderByCol) {
            case NUM_OPERNAME:
                compareRet = compareOrderByOperName(logInfo1, logInfo2);
                break;
            case NUM_USERNAME:
                compareRet = compareOrderByUserName(logInfo1, logInfo2);
                break;
            case NUM_OPERTIME:
                compareRet = compareOrderByOperTime(logInfo1, logInfo2);
                break;
            case NUM_OPEROBJ:
                compareRet = compareOrderByOperObj(logInfo1, logInfo2);
                break;
            case NUM_OPERDES:
                compareRet = compareOrderByOperDes(logInfo1, logInfo2);
                break;
            case NUM_OPERRESULT:
                compareRet = compareOrderByOperResult(logInfo1, logInfo2);
                break;
            case NUM_OPERRESULTDES:
                compareRet = compareOrderByOperResultDes(logInfo1, logInfo2);
                break;
            // An unknown column number makes compare return -1 for every pair.
            default:
                compareRet = LESS_PARAM;
        }

        return compareRet;
    }

    // ==================================================
    //                排序相关的参数的get/set方法
    // ==================================================
    /**
     * 获取排序ORDER
     * @return ORDER_ASE/ORDER_DES
     */
    public int getOrder() {
        return order;
    }

    /**
     * 设置排序ORDER
     * @param order ORDER_ASE/ORDER_DES
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * 获取排序依据的列
     * @return 排序依据的的列的序号
     */
    public int getOrderByCol() {
        return orderByCol;
    }

    /**
     * 设置排序依据的列
     * @param orderByCol 排序依据的的列的序号
     */
    public void setOrderByCol(int orderByCol) {
        this.orderByCol = orderByCol;
    }

    // ==================================================
    //                   排序对比实际实现逻辑代码
    // ==================================================

    /**
     * 比较操作名称两个字符串的大小
     * @param logInfo1
     * @param logInfo2
     * @return
     */
    private int compareOrderByOperName(TELogInfo logInfo1, TELogInfo logInfo2) {
        String s1 = logInfo1.getOperateName();
        String s2 = logInfo2.getOperateName();
        return compareOrderForm2Str(s1, s2);
    }

    /**
     * Nulls are settled first; otherwise plain String.compareTo is used, with the arguments
     * swapped for descending. "a" against "b" is negative ascending and positive descending.
     */
    private int compareOrderForm2Str(String s1, String s2) {
        int excepCompareResult = exceptionParamCompare(s1, s2);

        if (UNKOWN_COMPARE != excepCompareResult) {
            return excepCompareResult;
        }

        if (ORDER_ASE == order) {
            return s1.compareTo(s2);
        }

        return s2.compareTo(s1);
    }

    /**
     * 比较用户名两个字符串的大小
     * @param logInfo1
     * @param logInfo2
     * @return
     */
    private int compareOrderByUserName(TELogInfo logInfo1, TELogInfo logInfo2) {
        String s1 = logInfo1.getUserName();
        String s2 = logInfo2.getUserName();
        return compareOrderForm2Str(s1, s2);
    }

    /**
     * 比较操作时间两个字符串的大小
     * @param logInfo1
     * @param logInfo2
     * @return
     */
    private int compareOrderByOperTime(TELogInfo logInfo1, TELogInfo logInfo2) {
        String s1 = logInfo1.getOperateTime();
        String s2 = logInfo2.getOperateTime();
        return compareOrderForm2Str(s1, s2);
    }

    /**
     * 比较操作对象两个字符串的大小
     * @param logInfo1
     * @param logInfo2
     * @return
     */
    private int compareOrderByOperObj(TELogInfo logInfo1, TELogInfo logInfo2) {
        String s1 = logInfo1.getOperateObject();
        String s2 = logInfo2.getOperateObject();
        return compareOrderForm2Str(s1, s2);
    }

    /**
     * 比较操作描述两个字符串的大小
     * @param logInfo1
     * @param logInfo2
     * @return
     */
    private int compareOrderByOperDes(TELogInfo logInfo1, TELogInfo logInfo2) {
        String s1 = logInfo1.getOperateDesc();
        String s2 = logInfo2.getOperateDesc();
        return compareOrderForm2Str(s1, s2);
    }

    /**
     * 比较操作结果两个字符串的大小
     * @param logInfo1
     * @param logInfo2
     * @return
     */
    private int compareOrderByOperResult(TELogInfo logInfo1, TELogInfo logInfo2) {
        String s1 = logInfo1.getOperateResult();
        String s2 = logInfo2.getOperateResult();
        return compareOrderForm2Str(s1, s2);
    }

    /**
     * 比较结果描述两个字符串的大小
     * @param logInfo1
     * @param logInfo2
     * @return
     */
    private int compareOrderByOperResultDes(TELogInfo logInfo1, TELogInfo logInfo2) {
        // A missing result description falls back to the result text, so records that set only the
        // result still sort by something.
        String s1 = logInfo1.getOperateResultDes();
        if (s1 == null) {
            s1 = logInfo1.getOperateResult();
        }

        String s2 = logInfo2.getOperateResultDes();
        if (s2 == null) {
            s2 = logInfo2.getOperateResult();
        }

        return compareOrderForm2Str(s1, s2);
    }

    /**
     * 判断两个参数里面是否含有非法参数，如果有进行返回
     * @param s1
     * @param s2
     * @return
     */
    private int exceptionParamCompare(String s1, String s2) {
        // Nulls sort first when ascending and last when descending. When ascending, a null s1
        // gives -1 and a null s2 gives 1, and the signs flip for descending; two nulls are equal.
        int result = UNKOWN_COMPARE;

        if (s1 == null && s2 == null) {
            return EQUALS_PARAM;
        } else if (s1 == null) {
            if (ORDER_ASE == order) {
                return LESS_PARAM;
            } else {
                return GRETER_PARAM;
            }
        } else if (s2 == null) {
            if (ORDER_ASE == order) {
                return GRETER_PARAM;
            } else {
                return LESS_PARAM;
            }
        }

        return result;
    }
}
