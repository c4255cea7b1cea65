package com.huawei.nglct.cbb.log;

import com.huawei.nglct.cbb.log.t2kinterface.TEInterfaceProcess;

/**
 * Singleton that passes command lookups on to TEInterfaceProcess using the command number as text.
 */
public class TEStaticLogCmd
{
	private static TEStaticLogCmd instance = new TEStaticLogCmd();
	
	/**
	 * 构造函数
	 * 
	 */
	private TEStaticLogCmd()
	{
	}
	
	/**
	 * 获取实例
	 * @return 实例
	 */
	public static TEStaticLogCmd getInstance()
	{
		return instance;
	}
	    
	/**
	 * 获取自定义操作命令信息
	 * 
	 * @param cmd		int	 接口ID或命令号
	 * @return TEOperCmdType  操作命令信息
	 */
	public TEOperCmdType getCmdType(int cmd)
	{
		return TEInterfaceProcess.getCmdType(String.valueOf(cmd));
	}
	
}
