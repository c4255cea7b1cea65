package com.huawei.nglct.core.startup;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.util.io.TEFileUtil;

/**
 * <dl>
 * Description:模块初始化类
 * </dl> 
 */
public class TEModuleInit {
	/**
	 * <p>
	 * 功能描述: 初始化前动作
	 * <p>
	 * 功能详细描述: 初始化前动作
	 * 
	 * @param procID procID
	 * @param argc
	 *            参数个数
	 * @param argv
	 *            参数列表
	 * @return int 是否成功：0：成功；-1：失败
	 */
	public int initBeforeModuleInit(int procID, int argc, String[] argv) {
		// On failure the method returns before registering the message handlers.
		if (!TELaunchUtil.iMAPInit4T2000(argc, argv, procID)) {
			TELogFactory.getNormalLogger().info("Error: iMAPInit for T2000 failed, ems will exit! ");
			// 初始化失败，退出网管工具框架
			return -1;
		}
		/* 消息中心 */
		TEWNEMgrTaskDispatcher.getInstance().registerTask(TEMachineInfoUtil.class);
		return 0;
	}

	/**
	 * <p>
	 * 功能描述: 初始化后动作
	 * <p>
	 * 功能详细描述: 初始化后动作
	 * 
	 * @param procID procID
	 * @param argc
	 *            参数个数
	 * @param argv
	 *            参数列表
	 * @return int 0：成功
	 */
	public int initAfterModuleInit(int procID, int argc, String[] argv) {
		String verCfgFilePath = TEFileUtil.getParentPath(argv[1])+"/nemgr.cfg";
		TEProcVerUtil.initProcVerData(verCfgFilePath);
		return 0;
	}
}
