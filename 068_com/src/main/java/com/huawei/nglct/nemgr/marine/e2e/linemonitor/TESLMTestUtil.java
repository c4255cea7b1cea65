/*
 * Helpers for line-monitor handling: looking up a subfunction description with a fallback from the
 * network-element-specific entry to the generic one, copying calendar fields into an ASN
 * date-time, and checking whether a network element's version reaches the SLM_R3C10 threshold.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.util.Calendar;

import org.slf4j.Logger;

public final class TESLMTestUtil {
	private TESLMTestUtil() {
	}

	private static final Logger LOG = TELogFactory.getNormalLogger();

	public static final int TESTMODE_IS = 1;
	public static final int TESTMODE_OOS = 2;

	public static final int SLM_R3C10 = 0x05b5031c;
	
	/**
	 * Tries the lookup keyed by both neID and sfid first, then by sfid alone; returns null when
	 * neither finds a description or when the lookup throws, and the exception is only logged.
	 */
	public static SubFunc getSubFunc(int neID, int sfid) {
		SubFunc subFunc = null;

		try {
			subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
			if (null == subFunc) {
				// 按网元查不到时，再按子功能ID查通用描述
				subFunc = TECreateObjectFactory.getSubFunc(sfid);
				if (null == subFunc) {
					LOG.info("Don't found subfunction description in " + "Functions description file！ " + "sfid=  "
							+ sfid);
				}
			}
		} catch (java.lang.Exception e) {

			LOG.error("", e);
		}

		return subFunc;
	}

	public static AsnDateTimeType convertCalendarToServerTime(int neID, int startYear, int startMonth, int startDay,
			int startHour, int startMinute, int startSecond) {
		Calendar cal = Calendar.getInstance();
		// Calendar months are zero-based, so a caller's month 3 is stored as index 2; fields not
		// set here, such as milliseconds, keep the current time's value.
		cal.set(startYear, startMonth - 1, startDay, startHour, startMinute, startSecond);

		return convertCalendarToServerTime(neID, cal);
	}

	public static AsnDateTimeType convertCalendarToServerTime(int neID, Calendar cal) {
		AsnDateTimeType time = new AsnDateTimeType();
		time.year = cal.get(Calendar.YEAR);
		// Adds one to turn Calendar's zero-based month back into 1–12; for example, index 11
		// becomes 12.
		time.month = cal.get(Calendar.MONTH) + 1;
		time.day = cal.get(Calendar.DAY_OF_MONTH);
		time.hour = cal.get(Calendar.HOUR_OF_DAY);
		time.minute = cal.get(Calendar.MINUTE);
		time.second = cal.get(Calendar.SECOND);

		return time;
	}

	public static boolean isR3C10(int neID) {
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		int version = ne.getNEVersion();

		// A plain integer comparison of the element's version against the constant, so any higher
		// version also counts as R3C10.
		if (version >= SLM_R3C10) {
			return true;
		}

		return false;
	}
}
