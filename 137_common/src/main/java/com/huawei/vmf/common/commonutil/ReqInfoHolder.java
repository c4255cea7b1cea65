package com.huawei.vmf.common.commonutil;

/**
 * Holds the information of the request the current thread serves: its language.
 */
public final class ReqInfoHolder
{
    /**
     * Each thread sees only its own value.
     */
    private static final ThreadLocal<String> LANGUAGE = new ThreadLocal<String>();

    private ReqInfoHolder()
    {
    }

    /**
     * @return language of the current thread's request, null when none was set
     */
    public static String getLanguage()
    {
        return LANGUAGE.get();
    }
}
