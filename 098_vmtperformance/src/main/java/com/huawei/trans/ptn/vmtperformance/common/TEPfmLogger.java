package com.huawei.trans.ptn.vmtperformance.common;

import com.huawei.vmf.qat.common.log.RunLogger;

import org.slf4j.Logger;

/**
 * TE性能监视日志对象
 * 
 * 
 */
public class TEPfmLogger
{
    /** 模块名 **/
    private String modulename = "PFM";

    /** 日志对象 */
    private static final Logger logger = RunLogger.getRunLogger();

    /**
     * 构造日志句子
     * @param content 内容
     * @return 字符创
     */
	private String conStr(String content)
	{
		// Example: module "PFM" and content "start" give "|PFM| start".
		String trace="|" + modulename + "| " + content;
		return trace;
	}
    /**
     * 输出Info级别日志
     * @param content 内容
     */
	public void info(String content)
	{
		logger.info(conStr(content));
	}
    /**
     * 输出warn级别日志
     * @param content 内容
     */
	public void warn(String content)
	{
		logger.warn(conStr(content));
	}

	/**
     * 输出error级别日志
     * @param content 内容
     */
	public void error(String content)
	{
		logger.error(conStr(content));
	}
	
	/**
     * 输出debug级别日志
     * @param content 内容
     */
	public void debug(String content)
	{
		logger.debug(conStr(content));
	}

	/**
	 * Keeps the default module name "PFM".
	 */
	public TEPfmLogger()
	{
		super();
	}
	
	/**
	 * 设置模块名
	 * @param modulename 模块名
	 */
	public TEPfmLogger(String modulename)
	{
		this.modulename = modulename;
	}

	/**
	 * 获取模块名
	 * @return 模块名
	 */
	public String getModulename()
	{
		return modulename;
	}

	/**
	 * 设置模块名
	 * @param modulename 模块名
	 */
    public void setModulename(String modulename)
    {
        // The prefix is read on each log call, so a change applies to every later message from
        // this instance.
        this.modulename = modulename;
    }
}
