/*
 * Turns ODUk SPRing numeric values into display text by building a resource key from a fixed
 * prefix and the value, then reading that key from the given TEResourceUtil; the four methods
 * differ only in their prefix.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * ODUk SPRing操作日志用的文字：把保护类型、页面状态、倒换请求和通道状态的取值换成资源文件(odukspringres_*.ini)
 * 中的文字，资源键为"<类别>_<取值>"，资源中没有的键原样显示。
 */
public final class TEODUkSPRingUtil
{
    /**
     * The private constructor keeps the class static-only.
     */
    private TEODUkSPRingUtil()
    {
    }

    /**
     * 保护类型（保护组级别）
     */
    public static String getProtectionType(int level, TEResourceUtil res)
    {
        // For example, level 2 gives the key protection_type_2; the caller decides which resource
        // file res reads.
        return res.getString("protection_type_" + level);
    }

    /**
     * 当前页面状态
     */
    public static String getCurrentPageStatus(int pageStatus, TEResourceUtil res)
    {
        return res.getString("page_status_" + pageStatus);
    }

    /**
     * 倒换请求
     */
    public static String getSwitchRequestStr(int switchRequest, TEResourceUtil res)
    {
        return res.getString("switch_request_" + switchRequest);
    }

    /**
     * 通道状态
     */
    public static String getPathStatus(int pathStatus, TEResourceUtil res)
    {
        return res.getString("path_status_" + pathStatus);
    }
}
