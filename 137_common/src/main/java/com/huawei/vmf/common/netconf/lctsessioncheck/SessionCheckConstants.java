package com.huawei.vmf.common.netconf.lctsessioncheck;

/**
 * 会话校验组件使用的常量
 */
public abstract class SessionCheckConstants
{
    /**
     * lct对应的常量
     */
    public static final class LCT
    {
        /** appType占位符 */
        public static final String APPTYPE = "{appType}";
        
        /** netconf_action的文件名称 */
        public static final String NETCONF_ACTION_FILENAME = "netconf_action";
        
    }
}
