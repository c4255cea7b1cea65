package com.huawei.vmf.extendpoint.netconf.filter;

/**
 * 命令日志脱敏扩展点接口
 * 
 */
public interface ILogFilterForVRP
{
    /**
     * filter sensitive information in log
     * 脱敏日志信息，屏蔽敏感数据
     * 
     * @param commands origin command
     * @return no sensitive command 脱敏后的命令
     */
    public String filterLogKeyCode(final String commands);
}
