/*
 * Holds process-wide time settings as static state: a ConcurrentHashMap cache of one
 * TimeZoneDateBean per NE, plus user display choices used to build date-time pattern strings.
 * Creating a cache entry for a qualifying NE also starts the hourly TEQueryTimeZoneDate task on
 * the shared Timer. That task reads and prunes the same map through getNETimeZoneMap. The
 * getDateFormat methods combine the separator, dateFormat, timeFormat, isShowZone and the client
 * offset into one pattern, unless timeFormatOld is set.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TETimeParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Class Description: NE Time Zone.<br/>
 *
 */
public class TETimeTocalizationSwitchBean {

	/**
	 * instance
	 */
	private static TETimeTocalizationSwitchBean instance = null;

	/**
	 * neTimeZoneMap
	 */
	private static Map<Integer, TimeZoneDateBean> neTimeZoneMap = new ConcurrentHashMap<Integer, TimeZoneDateBean>();

	/**
	 * dateSeparatorSymbol
	 */
	private static String dateSeparatorSymbol = "";

	/**
	 * amFormatSymbol
	 */
	private static String amFormatSymbol = "";

	/**
	 * dateFormat
	 */
	private static int dateFormat = 2;

	/**
	 * timeFormat
	 */
	private static int timeFormat = 0;

	/**
	 * isShowZone
	 */
	private static int isShowZone = 0;

	/**
	 * isShowDST
	 */
	private static int isShowDST = 0;

	/**
	 * serverTimeParams
	 */
	private static TETimeParams serverTimeParams = new TETimeParams();

	/**
	 * clientTimeParams
	 */
	private static TETimeParams clientTimeParams = new TETimeParams();

	/**
	 * dateFormat 0
	 */
	public static final int DATE_FORMAT_0 = 0;

	/**
	 * dateFormat 1
	 */
	public static final int DATE_FORMAT_1 = 1;

	/**
	 * show DST
	 */
	public static final int SHOWDST = 1;

	/**
	 * timeFormat 1
	 */
	public static final int TIME_FORMAT_1 = 1;

	/**
	 * 定期获取时间的Timer
	 */
	public static Timer timezoneTimer = new Timer();
	
	/**
	 * 时间格式
	 */
	public static String timeFormatStr = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 如果有值以此值作为时间格式
	 */
	public static String timeFormatOld = "";
	
	/**
	 * 获取展示时间的格式
	 * 
	 * @return timeFormatStr
	 */
	public static String getTimeFormatStr() {
		return timeFormatStr;
	}

	/**
	 * 设置展示时间的格式
	 */
	public static void setTimeFormatStr(String timeFormatStr) {
		// Forwards the pattern to TimeZoneDateBean only; the timeFormatStr field here is not
		// changed, so getTimeFormatStr keeps returning its current value.
		TimeZoneDateBean.setFormatName(timeFormatStr);
	}
	
	/**
	 * @param neid
	 *            NE ID
	 * @return NE的时区
	 */
	public static TimeZoneDateBean getTimeZoneDateInstance(int neid) {
		// On a cache hit the bean is returned as is. Only on a miss is a bean built, cached,
		// queried once, and the timer possibly started.
		TimeZoneDateBean m_instance = neTimeZoneMap.get(neid);

		if (null == m_instance) {
			m_instance = new TimeZoneDateBean(neid, TESysManagerBean.getInstance().getSysStauts());
			neTimeZoneMap.put(neid, m_instance);
			m_instance.getNETimeZone();

			TENE ne = TENEListMgr.getInstance().getNE(neid);

			// The refresh timer is started only when the system is not in integrated status, the
			// NE is known, and getIsTL1OrQX() is 0.
			if (!TESysManagerBean.getInstance().isIntegratedStatus() && ne != null && ne.getIsTL1OrQX() == 0) {
				TEQueryTimeZoneDate timezoneSchedule = TEQueryTimeZoneDate.getInstance();
				// 如果还没有启动定时操作查询网元的时区、时间，启动
				if (!timezoneSchedule.getExecuted()) {
					// The flag is set before scheduling so that later callers see it as true and
					// do not schedule a second task.
					TEQueryTimeZoneDate.setExecuted(true);
					// Both the delay and the period are 1 × 60 × 60 × 1000 = 3,600,000 ms, one
					// hour.
					timezoneTimer.schedule(timezoneSchedule, 1 * 60 * 60 * 1000, 1 * 60 * 60 * 1000);
				}
			}

		}

		return m_instance;
	}

	/**
	 * @param neid
	 *            NE ID
	 * @return NE的时区
	 */
	public static synchronized TimeZoneDateBean getTimeZoneDateInstanceEachTime(int neid) {
		// Unlike getTimeZoneDateInstance, this always builds and queries a new bean and overwrites
		// any cached entry for the NE.
		TimeZoneDateBean m_instance = new TimeZoneDateBean(neid, TESysManagerBean.getInstance().getSysStauts());
		m_instance.getNETimeZone();
		neTimeZoneMap.put(neid, m_instance);

		TENE ne = TENEListMgr.getInstance().getNE(neid);

		if (!TESysManagerBean.getInstance().isIntegratedStatus() && ne != null && ne.getIsTL1OrQX() == 0) {
			TEQueryTimeZoneDate timezoneSchedule = TEQueryTimeZoneDate.getInstance();
			// 如果还没有启动定时操作查询网元的时区、时间
			if (!timezoneSchedule.getExecuted()) {
				TEQueryTimeZoneDate.setExecuted(true);
				timezoneTimer.schedule(timezoneSchedule, 1 * 60 * 60 * 1000, 1 * 60 * 60 * 1000);
			}

		}

		return m_instance;
	}

	/**
	 * get neTimeZoneMap.
	 * 
	 * @return neTimeZoneMap
	 */
	public static synchronized Map<Integer, TimeZoneDateBean> getNETimeZoneMap() {
		// Returns the live map, not a copy. The timer task iterates and removes entries while
		// others may add them; ConcurrentHashMap iterators allow this without
		// ConcurrentModificationException.
		return neTimeZoneMap;
	}

	/**
	 * remove cache
	 * 
	 * @param neId
	 */
	public static synchronized void removeTimeZoneCache(int neId) {
		if (neTimeZoneMap.containsKey(neId)) {
			neTimeZoneMap.remove(neId);
		}
	}

	/**
	 * get serverTimeParams.
	 * 
	 * @return
	 */
	public static TETimeParams getServerTimeParams() {
		return serverTimeParams;
	}

	/**
	 * set serverTimeParams.
	 * 
	 * @param serverTimeParam
	 */
	public static void setServerTimeParams(TETimeParams serverTimeParam) {
		TETimeTocalizationSwitchBean.serverTimeParams = serverTimeParam;
	}

	/**
	 * get clientTimeParams.
	 * 
	 * @return
	 */
	public static TETimeParams getClientTimeParams() {
		return clientTimeParams;
	}

	/**
	 * set clientTimeParams.
	 * 
	 * @param clientTimeParam
	 */
	public static void setClientTimeParams(TETimeParams clientTimeParam) {
		TETimeTocalizationSwitchBean.clientTimeParams = clientTimeParam;
	}

	/**
	 * Obtaining an Instance.
	 * 
	 * @return instance
	 */
	public static synchronized TETimeTocalizationSwitchBean getInstance() {
		// Every field is static, so this instance carries no state of its own.
		if (instance == null) {
			instance = new TETimeTocalizationSwitchBean();
		}

		return instance;
	}

	/**
	 * get dateSeparatorSymbol.
	 * 
	 * @return
	 */
	public static String getDateSeparatorSymbol() {
		return dateSeparatorSymbol;
	}

	/**
	 * set dateSeparatorSymbol.
	 * 
	 * @param dateSeparatorSymbo
	 */
	public static void setDateSeparatorSymbol(String dateSeparatorSymbo) {
		TETimeTocalizationSwitchBean.dateSeparatorSymbol = dateSeparatorSymbo;
	}

	/**
	 * get dateFormat By User setting.
	 * 
	 * @return str
	 */
	public static String getDateFormat() {
		// A non-empty timeFormatOld replaces the whole built pattern, including the zone suffix.
		if (!"".equals(timeFormatOld)) {
		    return timeFormatOld;
		}
		
		if (dateSeparatorSymbol.equals("")) {
			// The default "-" is stored back into the static field, so getDateSeparatorSymbol
			// returns "-" from then on.
			dateSeparatorSymbol = "-";
		}

		StringBuffer format = new StringBuffer("");

		// Example: dateFormat 0 with "/" gives "dd/MM/yyyy". The initial value 2, or any value
		// other than 0 and 1, gives the year-first form.
		switch (dateFormat) {
		case DATE_FORMAT_0:
			format.append("dd" + dateSeparatorSymbol + "MM" + dateSeparatorSymbol + "yyyy");
			break;
		case DATE_FORMAT_1:
			format.append("MM" + dateSeparatorSymbol + "dd" + dateSeparatorSymbol + "yyyy");
			break;
		default:
			format.append("yyyy" + dateSeparatorSymbol + "MM" + dateSeparatorSymbol + "dd");
			break;
		}

		// Only TIME_FORMAT_1 gives 12-hour "hh" followed by an "aaa" marker. Defaults (dateFormat
		// 2, timeFormat 0) yield "yyyy-MM-dd HH:mm:ss".
		if (timeFormat == TIME_FORMAT_1) {
			format.append(" hh");
		} else {
			format.append(" HH");
		}
		format.append(":mm:ss");
		if (timeFormat == TIME_FORMAT_1) {
			format.append(" aaa");
		}
		if (isShowZone == 1) {

			// The offset is treated as minutes. Example: 330 gives hour 5, then "+05", then
			// minutes "30", appended as '+05:30'. With -90, integer division gives -1, so the
			// result is "-01:30".
			int hour = clientTimeParams.getTZOffset() / 60;

			String hours = Math.abs(hour) + "";
			hours = hours.length() == 1 ? "0" + hours : hours;
			hours = hour > 0 ? "+" + hours : "-" + hours;
			String minutes = Math.abs(clientTimeParams.getTZOffset() % 60) + "";
			minutes = minutes.length() == 1 ? "0" + minutes : minutes;

			format.append(" '" + hours + ":" + minutes + "'");
		}
		return format.toString();

	}

	/**
	 * get dateFormat By User setting.
	 * 
	 * @return str
	 */
	public static String getDateFormat(String dateSeparatorSymbol, int dateFormat) {
		if (!"".equals(timeFormatOld)) {
		    return timeFormatOld;
		}
		
		// The parameters shadow the static fields, so the "-" default applies only to this call.
		// timeFormat, isShowZone and clientTimeParams are still read from the static state.
		if (dateSeparatorSymbol.equals("")) {
			dateSeparatorSymbol = "-";
		}

		StringBuffer format = new StringBuffer("");

		switch (dateFormat) {
		case DATE_FORMAT_0:
			format.append("dd" + dateSeparatorSymbol + "MM" + dateSeparatorSymbol + "yyyy");
			break;
		case DATE_FORMAT_1:
			format.append("MM" + dateSeparatorSymbol + "dd" + dateSeparatorSymbol + "yyyy");
			break;
		default:
			format.append("yyyy" + dateSeparatorSymbol + "MM" + dateSeparatorSymbol + "dd");
			break;
		}

		if (timeFormat == TIME_FORMAT_1) {
			format.append(" hh");
		} else {
			format.append(" HH");
		}
		format.append(":mm:ss");
		if (timeFormat == TIME_FORMAT_1) {
			format.append(" aaa");
		}
		if (isShowZone == 1) {

			int hour = clientTimeParams.getTZOffset() / 60;

			String hours = Math.abs(hour) + "";
			hours = hours.length() == 1 ? "0" + hours : hours;
			hours = hour > 0 ? "+" + hours : "-" + hours;
			String minutes = Math.abs(clientTimeParams.getTZOffset() % 60) + "";
			minutes = minutes.length() == 1 ? "0" + minutes : minutes;

			format.append(" '" + hours + ":" + minutes + "'");
		}
		return format.toString();

	}

	/**
	 * set dateFormat.
	 */
	public static void setDateFormat(int dateForma) {
		// No range check is made; only 0 and 1 select day-first or month-first order.
		TETimeTocalizationSwitchBean.dateFormat = dateForma;
	}

	/**
	 * get dateFormat.
	 * 
	 * @return
	 */
	public static int getDateValue() {
		return dateFormat;
	}

	/**
	 * get timeFormat.
	 * 
	 * @return
	 */
	public static int getTimeFormat() {
		return timeFormat;
	}

	/**
	 * set timeFormat.
	 * 
	 * @param timeForma
	 */
	public static void setTimeFormat(int timeForma) {
		TETimeTocalizationSwitchBean.timeFormat = timeForma;
	}

	/**
	 * get isShowZone.
	 * 
	 * @return
	 */
	public static int getIsShowZone() {
		return isShowZone;
	}

	/**
	 * set isShowZone.
	 * 
	 * @param isShowZon
	 */
	public static void setIsShowZone(int isShowZon) {
		// Only the value 1 adds the offset suffix in getDateFormat.
		TETimeTocalizationSwitchBean.isShowZone = isShowZon;
	}

	/**
	 * get isShowDST.
	 * 
	 * @return
	 */
	public static int getIsShowDST() {
		return isShowDST;
	}

	/**
	 * set isShowDST.
	 * 
	 * @param isShowDS
	 */
	public static void setIsShowDST(int isShowDS) {
		TETimeTocalizationSwitchBean.isShowDST = isShowDS;
	}
	
	/**
	 * get amFormatSymbol
	 * 
	 * @return
	 */
	public static String getAmFormatSymbol() {
		return amFormatSymbol;
	}

	/**
	 * set amFormatSymbol
	 * 
	 * @param amFormatSymbol
	 */
	public static void setAmFormatSymbol(String amFormatSymbol) {
		TETimeTocalizationSwitchBean.amFormatSymbol = amFormatSymbol;
	}
}
