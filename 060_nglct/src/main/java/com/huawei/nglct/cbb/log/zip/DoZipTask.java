package com.huawei.nglct.cbb.log.zip;

import java.util.Timer;

/*
 * 
 * 创建Timer，以定时器的方式来执行压缩任务
 */
public class DoZipTask {
	/**
	 * 激活Timer
	 * @param logRoot：工作目录
	 * @param maxFileNumber： 每一定数量的日志文件压缩成一个zip文件
	 * @param checkInterval：多少分钟之后再次调用
	 * @param maxZipNumber： 保留的zip文件数量上限
	 * 
	 */
	public static void launchLogZipper(final String logRoot, final int maxFileNumber, final int checkInterval, final int maxZipNumber){
		
		ZipLogTask task = new ZipLogTask(logRoot,maxFileNumber,maxZipNumber);
		Timer timer = new Timer();
		// The first run is immediate, then repeats every checkInterval minutes, so 5 gives
		// 5*1000*60 = 300000 ms; a non-positive interval makes schedule throw
		// IllegalArgumentException.
		timer.schedule(task, 0, (checkInterval*1000*60));
	}
}
