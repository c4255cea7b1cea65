package com.huawei.nglct.gencfg.frame;

/**
 * Plain record describing one command; fields are filled directly by callers.
 */
public class TEFuncEntry
{
	//功能ID号
	public int cmdCode;

	//该命令对应的ACTION名
	public String action;
	//对应的ACTION的ID号
	public int actionID;
	//定制中该命令名
	public String name;
	//命令前导等级
	public int leadLevel;
	//缺省的日志记录级别
	public int recordLogType;
	//命令对应的权限文件名
	public String qxFileName;
}
