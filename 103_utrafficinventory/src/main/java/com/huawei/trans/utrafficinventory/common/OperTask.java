/*
 * Holds the mutable state that Progress keeps for each mission: the names of files produced, begin
 * and last-update times in epoch milliseconds, a finish flag, and progress from 0 to 100.
 */
package com.huawei.trans.utrafficinventory.common;

import java.util.LinkedList;
import java.util.List;

/**
 * 记录某个文件的进度和处理时间等信息
 *
 */
public class OperTask
{
	public List<String> lstFileNames = new LinkedList<String>();

	/**
	 * 更新时间
	 */
	public long iUpdateTime = 0;

	/**
	 * 开始时间
	 */
	public long iBeginTime = 0;

	/**
	 * 任务是否完成
	 */
	public boolean bMissionFinish = false;

	/**
	 * 当前任务处理进度
	 */
	public int iCurProgress = 0;
}
