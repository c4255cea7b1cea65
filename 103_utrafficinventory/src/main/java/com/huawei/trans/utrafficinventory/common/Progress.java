/*
 * Keeps per-mission progress in one shared instance, with every map access locked on progressMap.
 * registerMissionData must run first: addFileName and updateProgressInfo ignore missions that are
 * not registered. updateProgressInfo turns a progress value for one phase into an overall
 * percentage, capped at 99, and only missionFinished sets 100. getRemainTime estimates the time
 * left from the elapsed time and the current percentage. missionRemoved drops the entry.
 */
package com.huawei.trans.utrafficinventory.common;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 记录和返回任务执行状态和信息、进度和剩余时间等信息
 * 
 */
public class Progress
{
	private final Logger logger = LoggerFactory.getLogger(Progress.class);

	/**
	 * 每个任务的关键数据，任务ID做key，任务信息(文件名列表、开始时间和当前进度等)做value
	 */
	Map<String, OperTask> progressMap = new HashMap<String, OperTask>();

	public static final Progress inst = new Progress();

	protected Progress()
	{

	}

	/**
	 * 注册任务，已存在时重置任务信息
	 * 
	 * @param missionId
	 */
	public void registerMissionData(String missionId)
	{
		if (missionId == null)
		{
			return;
		}

		synchronized(progressMap)
		{
			// Registering again resets the existing entry in place, which also clears file names
			// from an earlier run.
			OperTask ot = progressMap.get(missionId);
			if (ot == null)
			{
				ot = new OperTask();
				ot.iBeginTime = new Date().getTime();
				ot.iCurProgress = 0;
				progressMap.put(missionId, ot);
			}
			else
			{
				ot.iBeginTime = new Date().getTime();
				ot.iCurProgress = 0;
				ot.lstFileNames.clear();
				ot.bMissionFinish = false;
			}
		}
	}

	/**
	 * 添加一个文件名
	 * 
	 * @param missionId
	 * @param strFileName
	 */
	public void addFileName(String missionId, String strFileName) 
	{
		if (missionId == null)
		{
			return;
		}
		if(StringUtils.isEmpty(strFileName))
		{
			return ;
		}
		synchronized(progressMap)
		{
			OperTask ot = progressMap.get(missionId);
			if (ot == null)
			{
				logger.error("mission not register!");
			}
			else
			{
				ot.lstFileNames.add(strFileName);
			}
		}
	}

	/**
	 * 清除指定任务ID的进度信息，在任务被移除时调用
	 * 
	 * @param missionId
	 */
	public void missionRemoved(String missionId)
	{
		if (missionId == null)
		{
			return;
		}
		synchronized(progressMap)
		{
			progressMap.remove(missionId);
		}
	}

	/**
	 * 
	 * @param missionId
	 * @param progress
	 */
	public void updateProgressInfo(String missionId, int progress, int iWight)
	{
		if (missionId == null)
		{
			return;
		}
		synchronized(progressMap)
		{
			int iTolProgress = 0;
			OperTask ot = progressMap.get(missionId);
			if (ot != null)
			{
				// Write-file phase fills 90–100: progress 50 gives 90 + 50*10/100 = 95.
				if (InventoryConst.PROGRESS_WEIGHT_WRITE_FILE == iWight)
				{
					// 写文件占10%
					iTolProgress = (InventoryConst.PROGRESS_MAXVALUE - InventoryConst.PROGRESS_WEIGHT_WRITE_FILE) + progress * iWight / 100;
				}
				else if (InventoryConst.PROGRESS_WEIGHT_GET_DATA == iWight)
				{
					// 获取数据阶段占85%
					iTolProgress = (InventoryConst.PROGRESS_WEIGHT_DB_QUERY_INDEX) + progress * iWight / 100;
				}
				else
				{
					// Any other weight adds to the current value with integer division: current
					// 10, progress 50, weight 5 gives 10 + 250/100 = 12.
					iTolProgress = ot.iCurProgress + progress * iWight / 100;
				}
				// Capped at 99 so that only missionFinished can report 100.
				if (iTolProgress >= InventoryConst.PROGRESS_MAXVALUE)
				{
					iTolProgress = InventoryConst.PROGRESS_MAXVALUE - 1;
				}
				ot.iCurProgress = iTolProgress;
				ot.iUpdateTime = new Date().getTime();
			}
		}
	}

	/**
	 * 获取任务当前进度信息
	 * 
	 * @param missionId
	 * @return
	 */
	public OperTask getCurProgress(String missionId)
	{
		if (missionId == null)
		{
			return null;
		}
		synchronized(progressMap)
		{
			return progressMap.get(missionId);
		}
	}

	/**
	 * 获取任务剩余时间
	 * 
	 * @param currProgressInfo
	 * @return
	 */
	public long getRemainTime(OperTask currProgressInfo)
	{
		// Returns -1 when there is no task, and 0 when there is no progress yet or no elapsed time
		// (for example, before the first update, when iUpdateTime is still 0).
		if (currProgressInfo == null)
		{
			return -1;
		}
		if (currProgressInfo.iCurProgress <= 0)
		{
			return 0;
		}
		long iDiff = currProgressInfo.iUpdateTime - currProgressInfo.iBeginTime;
		if (iDiff <= 0)
		{
			return 0;
		}
		// Milliseconds per percent times the percent left: 30000 ms elapsed at 20 gives 1500 * 80
		// = 120000. The division is done first as an integer.
		long iRemainTime = iDiff / currProgressInfo.iCurProgress * (InventoryConst.PROGRESS_MAXVALUE - currProgressInfo.iCurProgress);
		if (0 == iRemainTime)
		{
			// Integer division can give 0 near the end (50 ms at 99 gives 0 * 1), so the result is
			// raised to 1 to show work still remaining.
			iRemainTime = 1;
		}
		return iRemainTime;
	}

	/**
	 * 设置任务已经处理完成
	 * 
	 * @param missionId
	 */
	public void missionFinished(String missionId)
	{
		if (missionId == null)
		{
			return;
		}
		synchronized(progressMap)
		{
			OperTask ot = progressMap.get(missionId);
			if (ot != null)
			{
				ot.bMissionFinish = true;
				ot.iCurProgress = 100;
				ot.iUpdateTime = new Date().getTime();
			}
		}
	}

}
