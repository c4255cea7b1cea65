/*
 * Supplies millisecond time values for time synchronisation: it parses UTC date strings, shifts
 * the current local clock back by the default zone's offset and DST offset, and shifts such values
 * forward again into a local Date. getNMDateTimeFromPublicProc asks another process for its clock
 * over a message session. It falls back to getUTCTime on a send failure or an error reply.
 * getNMDateTime simply delegates to getUTCTime. The single instance is created lazily by
 * getInstance and holds no state of its own.
 */
package com.huawei.trans.ptn.vmtcustom.netimesync;

import com.huawei.communicate.core.MSGHead;
import com.huawei.network.qasn.asnutil.AsnNullReq;
import com.huawei.vmf.adapter.asn.nesyntime.AsnDateTimeType;
import com.huawei.vmf.adapter.asn.nesyntime.AsnGetNMDateTimeRsp;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENMTimeUtil {
	private TENMTimeUtil() {
	}

	/**
	 * Set on the first getInstance call and reused afterwards; with the constructor private,
	 * getInstance is the only way to obtain an instance.
	 */
	public static TENMTimeUtil instance = null;

	public static final TENMTimeUtil getInstance() {
		if (null == instance) {
			instance = new TENMTimeUtil();
		}
		return instance;
	}

	/**
	 * Receiver process ID written into the header of the time query sent by
	 * getNMDateTimeFromPublicProc.
	 */
	private static final char PUBLIC_PROC = (char) 178;
	/**
	 * Timeout handed to sendMessage together with the time query.
	 */
	private static final int TIME_OUT = 40;
	// 查询NM日期时间命令码
	private static final int TECMDCODE_GETNMTIME = 0x202601;
	private final static String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static final Logger logger = LoggerFactory.getLogger(TENMTimeUtil.class);

	/**
	 * 按UTC时区解析时间字符串
	 *
	 * @param strTime
	 * @return 毫秒数，解析失败返回-1
	 */
	public long parseDateTime(String strTime) {
		// -1 is kept for a null string or one that SimpleDateFormat cannot parse with
		// DATETIME_FORMAT, such as one using slashes instead of dashes.
		long milliSeconds = -1;
		if (null != strTime) {
			SimpleDateFormat df = new SimpleDateFormat(DATETIME_FORMAT);
			// Fixing the formatter to UTC makes the result independent of the JVM default zone, so
			// the same string yields the same milliseconds on any host.
			df.setTimeZone(TimeZone.getTimeZone("UTC"));
			try {
				Date date = df.parse(strTime);
				milliSeconds = date.getTime();
			} catch (ParseException e) {
				logger.error("Fail to parse device datetime", e);
			}
		}

		return milliSeconds;
	}

	/**
	 * 返回当前本地时间减去时区偏移与夏令时差后的毫秒数
	 *
	 * @return
	 */
	public long getUTCTime() {
		// 1、取得本地时间：
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		// 2、取得时间偏移量：
		int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
		// 3、取得夏令时差：
		int dstOffset = cal.get(Calendar.DST_OFFSET);
		// 4、从本地时间里扣除这些差量，即可以取得UTC时间：
		cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
		// For a default zone eight hours ahead with no DST, the result is the current epoch
		// milliseconds minus 28 800 000.
		return cal.getTimeInMillis();
	}

	public String getUTCTimeString() {
		// The shifted value is formatted with a literal T and no zone designator; the formatter
		// itself uses the default zone.
		long millSeconds = getUTCTime();
		Date date = new Date(millSeconds);
		String pattern = "yyyy-MM-dd'T'HH:mm:ss";
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(date);
	}

	/**
	 * 构造本地时间Date对象
	 *
	 * @param milliSeconds
	 *            UTC毫秒数
	 * @return
	 */
	public Date getLocalTime(long milliSeconds) {
		// 1、取得本地时间：
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		// 2、取得时间偏移量：
		int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
		// 3、取得夏令时差：
		int dstOffset = cal.get(Calendar.DST_OFFSET);
		// 4、加上这些差量，即可以取得本地时间：
		milliSeconds += zoneOffset + dstOffset;
		// This applies the inverse of getUTCTime's shift, so getLocalTime(getUTCTime()) returns to
		// the current instant; the offsets are read for the current moment, not for the given
		// value.
		cal.setTimeInMillis(milliSeconds);
		return cal.getTime();

	}

    /**
     * 获取NM当前日期时间（UTC毫秒数），通过本地时间和默认时区计算
     *
     * @return
     */
    public long getNMDateTime() {
		// Uses the local clock instead of querying the remote process; getNMDateTimeFromPublicProc
		// is the variant that asks it.
		return getUTCTime();
    }

    /**
     * 通过公共进程获取NM当前日期时间
     *
     * @return
     */
    public long getNMDateTimeFromPublicProc() {
        AsnNullReq req = new AsnNullReq();
        UserInfo user = SessionDataHolder.getUserInfo();

        // Without a session user, the request goes out with no userID; when a user is present, its
        // ID string must parse as an int or parseInt throws.
        if (null != user) {
            req.userID = BigInteger.valueOf(Integer.parseInt(user.getUserID()));
        }

        AsnGetNMDateTimeRsp rsp = new AsnGetNMDateTimeRsp();
        MSGHead msgHead = new MSGHead();
        msgHead.cmdCode = TECMDCODE_GETNMTIME;
        msgHead.receiverProcID = PUBLIC_PROC;
        msgHead.msgType = (byte) 0x06;
        msgHead.receiverProcHandle = 0;

        MdpSessionImpl mdp = new MdpSessionImpl();

        try {
            // A communication failure is logged and the local time is returned instead.
            mdp.sendMessage(msgHead, req, rsp, TIME_OUT);
        } catch (MdpCommunicationException e) {
			logger.error("Fail to get NM time", e);
			return getUTCTime();
        }

        // The fallback is taken only when the reply both reports failure and carries a nonzero
        // return code; if either one indicates success, the reply's time is used.
        if (!rsp.result.isSuccess && 0 != rsp.result.retCode.intValue()) {  // 失败从本地获取时间
			logger.info("get NM time from calendar");
            return getUTCTime();
		}

        AsnDateTimeType dataTime = rsp.nmTime;
        Calendar cal = Calendar.getInstance();
        // The calendar is in the default zone and receives the reply's date and time fields
        // exactly as they arrive.
        cal.set(dataTime.year, dataTime.month, dataTime.day, dataTime.hour, dataTime.minute, dataTime.second);
        // 设备时间，减去时区与夏令时，得到UTC时间
        cal.add(Calendar.MILLISECOND, -(rsp.nTmZone.intValue() + rsp.nDsTime.intValue()));
        // The reply's zone and DST values are subtracted as milliseconds: with nTmZone 3 600 000
        // and nDsTime 0, a device time of 10:00 becomes 09:00 before conversion to epoch
        // milliseconds.
        return cal.getTimeInMillis();
    }

}
