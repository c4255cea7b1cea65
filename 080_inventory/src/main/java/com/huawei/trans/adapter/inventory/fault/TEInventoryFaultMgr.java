/*
 * Process-wide singleton that wires the board alarm handlers into the event service. getInstance
 * uses double-checked locking on a volatile field. registerFaultEventHandler subscribes one status
 * handler and one not-installed handler to each of the two board-alarm topics, four registrations
 * in all, and a static flag turns later calls into no-ops. registerBoardAlarm only sets its own
 * flag.
 */
package com.huawei.trans.adapter.inventory.fault;

import com.huawei.trans.adapter.inventory.InventoryJarPackage;
import com.huawei.trans.adapter.inventory.TEServiceCenter;

/**
 * 此类的功能描述：实现TE部分的故障管理接口
 */
public class TEInventoryFaultMgr {

	/** singleton. */
	private static volatile TEInventoryFaultMgr uniqueInstance = null;

	private static boolean hasRegisterBoardAlarm = false;
	private static boolean hasRegisterEvent = false;
	/**
	 * Supplies the symbolic name under which every handler is registered.
	 */
	private final InventoryJarPackage jarPackage = new InventoryJarPackage();

	private TEInventoryFaultMgr() {
	}

	public static TEInventoryFaultMgr getInstance() {
		if (null == uniqueInstance) {
			synchronized (TEInventoryFaultMgr.class) {
				if (null == uniqueInstance) {
					uniqueInstance = new TEInventoryFaultMgr();
				}
			}
		}

		return uniqueInstance;
	}

	/**
	 * 标记板卡相关告警已注册.
	 */
	public void registerBoardAlarm() {
		if (hasRegisterBoardAlarm) {
			return;
		}
		hasRegisterBoardAlarm = true;
	}

	/**
	 * 注册板卡告警事件处理器
	 */
	public void registerFaultEventHandler() {
		// The flag is set only after all four registrations, so an exception partway through
		// leaves it false.
		if (hasRegisterEvent) {
			return;
		}
		//订阅告警事件
		TEServiceCenter.getNemgrEventService().registerAsyncEventHandler(
				"com.huawei.trans.adapter.inventory.fault.BOARD_ALARM_BEGIN_EVENT",
				jarPackage.getSymbolicName(),
				new TEBDStatusChangeEventHandler());
		TEServiceCenter.getNemgrEventService().registerAsyncEventHandler(
				"com.huawei.trans.adapter.inventory.fault.BOARD_ALARM_END_EVENT",
				jarPackage.getSymbolicName(),
				new TEBDStatusChangeEventHandler());

		// 注册订阅子架背板不安装告警
		TEServiceCenter.getNemgrEventService().registerAsyncEventHandler(
				"com.huawei.trans.adapter.inventory.fault.BOARD_ALARM_BEGIN_EVENT",
				jarPackage.getSymbolicName(),
				new TEBDNotInstallEventHandler());
		TEServiceCenter.getNemgrEventService().registerAsyncEventHandler(
				"com.huawei.trans.adapter.inventory.fault.BOARD_ALARM_END_EVENT",
				jarPackage.getSymbolicName(),
				new TEBDNotInstallEventHandler());

		hasRegisterEvent = true;
	}

}
