package com.huawei.trans.utrafficinventory.common;

/**
 * 常量控制类
 * 
 */
public class InventoryConst
{

	/**
	 * 上报网管命令码
	 */
	public static final int TECMDCODE_GET_TRANSINV_DATA = 2180222;

	// 自定义任务的任务调度管理程序ID
	public static final int DEVICEMGR_TASKMGR_ID = 5;

	// 写文件阶段在整个任务中的进度权重(10%)
	public static final int PROGRESS_WEIGHT_WRITE_FILE = 10;

	/**
	 * 上报网管命令码
	 */
	public static final int TECMDCODE_GET_TRANSINV_PROGRESS = 2180223;

	/**
	 * 进度条最小值
	 */
	public static final int PROGRESS_MINVALUE = 0;

	/**
	 * 进度条最大值
	 */
	public static final int PROGRESS_MAXVALUE = 100;

	/**
	 * 更新索引占整个任务进度的权重
	 */
	public static final int PROGRESS_WEIGHT_DB_QUERY_INDEX = 5;

	/**
	 * 获取数据占整个任务进度的权重--通过MO接口获取数据阶段所占用的进度权重
	 */
	public static final int PROGRESS_WEIGHT_GET_DATA = 85;

}
