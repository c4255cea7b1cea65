/*
 * Holds the constants the plugin resource classes share for building IDs and names, plus an NE
 * name lookup by device ID through the device service.
 */
package com.huawei.trans.adapter.inventory.pmsplugin;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;

import org.slf4j.LoggerFactory;

/**
 * inventory pms 公用类
 * 
 */
public class InventoryPMSUtil {

	/**
	 * Attribute key under which each plugin stores the per-instance name, such as an interface or
	 * port name.
	 */
	public static final String EXTEND_ATRRIBUTER_ID = "mib_index";
	/** "-" */
	public static final String LINE = "-";

	/** "(" */
	public static final String BRACKET_LEFT = "(";

	/** ")" */
	public static final String BRACKET_RIGHT = ")";

	/**PORT*/
	public static final String CMD_PORT = "PORT";

	/**FB=912|1||*/
	public static final String CMD_FB = "FB=912|1||";

	/**LASER:1*/
	public static final String CMD_LASER = "LASER:1";

	/** ":" */
	public static final String COLON = ":";

	/** "," */
	public static final String COMMA = ",";

	/**
	 *
	 * 方法描述: 查询网元名字
	 * @param iDevID 网元主键
	 * @return String 查询网元名字
	 */
	public static String queryNeName(int iDevID) {

		// The device service is looked up by its bean name on every call.
		IDeviceService deviceService =
				(IDeviceService) TEServiceManager.getInstance().getService(
						"deviceServiceBean", true);
		// Stays empty when the lookup throws, so callers still get a string and a name that begins
		// with the separator.
		String strNeName = "";
		try {
			strNeName = deviceService.getDevNameByID(iDevID);
		}
		catch (VMFException e) {
			LoggerFactory.getLogger(InventoryPMSUtil.class).error("queryNeName failed", e);
		}
		return strNeName;
	}
}
