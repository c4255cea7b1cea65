/*
 * Converts between element timestamps ("yyyy-MM-dd'T'HH:mm:ss"), AsnDateTimeType field records,
 * epoch seconds and display strings, and builds lists of recent collection-period times. Zone
 * handling varies by method: some parse in UTC, some in the JVM default zone. The "current"
 * methods shift the local clock back by the zone and DST offsets so that local formatting prints
 * UTC wall time. Parse errors are logged and give null, 0 or a string instead of an exception.
 * SimpleDateFormat is not thread-safe, so each call builds its own.
 */
package com.huawei.trans.ptn.vmtperformance.impl.common;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.Logger;

public class DateTimeUtil {
	private static final Logger logger = RunLogger.getRunLogger();
	
	
	/**
	 * Parses in the default zone and reads the fields back in the same zone, so the record holds
	 * the string's wall-clock fields unchanged. Returns null if parsing fails.
	 */
	public static AsnDateTimeType getAsnDateByNeStr(String datetime) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		AsnDateTimeType result = new AsnDateTimeType();
		// The 'T' is swapped for a space so the string fits the pattern. parse(String) reads only
		// a leading match and is lenient, so trailing text is ignored and out-of-range fields roll
		// over.
		String temp = datetime.replace('T', ' ');
		try {
		  Date date = format.parse(temp);
		  Calendar cal = Calendar.getInstance();
		  cal.setTime(date);
		  result.year = BigInteger.valueOf(cal.get(Calendar.YEAR));
		  // Calendar months run from 0, so 1 is added to store months 1 to 12.
		  result.month = BigInteger.valueOf(cal.get(Calendar.MONTH) + 1);
		  result.day = BigInteger.valueOf(cal.get(Calendar.DAY_OF_MONTH));
		  result.hour = BigInteger.valueOf(cal.get(Calendar.HOUR_OF_DAY));
		  result.minute = BigInteger.valueOf(cal.get(Calendar.MINUTE));
		  result.second = BigInteger.valueOf(cal.get(Calendar.SECOND));
		  return result;
		} catch (ParseException e) {
			logger.error(e.getMessage());
			return null;
		}
	}

	/**
	 * Reads the element string as UTC and renders it in the default zone with an RFC 822 offset.
	 * The offset is then rewritten in colon form. Returns "" on any failure.
	 */
	public static String getNmStrByNeStr(String datetime) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		String result = "";
		String temp = datetime.replace('T', ' ');
		try {
		  Date date = format.parse(temp);
		  Calendar cal = Calendar.getInstance();
		  cal.setTime(date);
		  SimpleDateFormat formatNm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ",Locale.ENGLISH);
		  formatNm.setTimeZone(TimeZone.getDefault());
		  result = formatNm.format(cal.getTime());
		  
		  StringBuffer str = new StringBuffer();
		  str.append(result);
		  int index = str.length()-1;
		  // The insert point is length-2, two characters before the end, so an ending of "+0800"
		  // becomes "+08:00".
		  str.insert(index-1, ":");
		  result = str.toString();
		} catch (ParseException e) {
			logger.error(e.getMessage());
		} catch(Exception e)  {
			logger.error(e.getMessage());
		}
		return result;
	}	
	
	/**
	 * Parses as UTC and returns whole epoch seconds, or 0 if parsing fails.
	 */
	public static long getTimeFormNe(String datetime) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		TimeZone timezone = TimeZone.getTimeZone("UTC"); 
		format.setTimeZone(timezone);
		String temp = datetime.replace('T', ' ');
		try {
		  Date date = format.parse(temp);
		  Calendar cal = Calendar.getInstance();
		  cal.setTime(date);
		  return cal.getTime().getTime()/1000;
		} catch (ParseException e) {
			logger.error(e.getMessage());
			return 0;
		}
	}
	
	/**
	 * Interprets the fields in the default zone, unlike getTimeFormNe, which uses UTC. set() does
	 * not clear the current milliseconds, but dividing by 1000 drops them. Any null field throws
	 * NullPointerException.
	 */
	public static Long getSecondFormAsnDate(AsnDateTimeType datetime) {
		Calendar cal = Calendar.getInstance();
		// AsnDateTimeType months are 1-based, Calendar months are 0-based
		cal.set(datetime.year.intValue(),datetime.month.intValue() - 1,datetime.day.intValue(),datetime.hour.intValue(),datetime.minute.intValue(),datetime.second.intValue());
		return cal.getTimeInMillis()/1000;
	}
	
    /**
     * Builds an unpadded string, which SimpleDateFormat still parses. It moves the time back by
     * sub seconds and returns a zero-padded 'T' string. For example, 10:15:00 with sub 900 gives
     * 10:00:00. On parse failure it returns the unpadded space-separated text.
     */
    public static String getNeSubStrByAsnDate(AsnDateTimeType datetime, long sub) {
      String result = "";
	  result = datetime.year +"-"+ datetime.month +"-"+ datetime.day+" "+datetime.hour+":"+datetime.minute+":"+ datetime.second;
	  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	  try {
		  Date date = format.parse(result);
		  date.setTime((date.getTime()/1000 - sub)*1000);
		  result = format.format(date);
          result = result.replace(' ', 'T');
		  return result;
		} catch (ParseException e) {
			logger.error(e.getMessage());
			return result;
	  }

	}
	
    /**
     * Same shift as getNeSubStrByAsnDate, but the input is an element string, and it returns "" on
     * parse failure.
     */
    public static String getNeSubStrByNeStr(String datetime, long sub) {
      String result = "";
       datetime = datetime.replace("T", " ");
	  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	  try {
		  Date date = format.parse(datetime);
		  date.setTime((date.getTime()/1000 - sub)*1000);
		  result = format.format(date);
          result = result.replace(' ', 'T');
		  return result;
		} catch (ParseException e) {
			logger.error(e.getMessage());
			return result;
	  }

	}	
	
    /**
     * Fields are joined without zero padding. For example, month 3, day 7, 9:05:00 yields
     * "-3-7T9:5:0", which is narrower than formatter output.
     */
    public static String getNeStrByAsnDate(AsnDateTimeType datetime) {
      String result = "";
	  result = datetime.year +"-"+ datetime.month +"-"+ datetime.day+"T"+datetime.hour+":"+datetime.minute+":"+ datetime.second;
      return result;
	}

    public static String getNmStrByAsnDate(AsnDateTimeType datetime) {
      String result = "";
	  result = datetime.year +"-"+ datetime.month +"-"+ datetime.day+" "+datetime.hour+":"+datetime.minute+":"+ datetime.second;
      return result;
	}	

	/**
	 * Moving the clock back by the zone and DST offsets makes the local formatter print UTC wall
	 * time. For example, at local 18:30:00 in a +08:00 zone with no DST, it prints 10:30:00.
	 */
	public static String getNeCurrentDate() {
		String result = "";
		Calendar cal = Calendar.getInstance();
		
		//获取时区差（毫秒）
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
		//获取夏时令差（毫秒）
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		result = format.format(cal.getTime());
        result = result.replace(' ', 'T');
		return result;
	}

	public static String getCurrentDateStr() {
		String result = "";
		Calendar cal = Calendar.getInstance();
		// A single "S" prints milliseconds with no padding: 7 ms gives "7", so the result is 15 to
		// 17 characters long.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssS");
		result = format.format(cal.getTime());
		return result;
	}
	
	/**
	 * Returns num period-start times with the oldest first, because each entry is inserted at the
	 * front. num of zero or less gives an empty list.
	 */
	public static List<String> getNeCurrentPeriodDateForPms(String taskName, int num) {
		List<String> result = new ArrayList<String>();
		Calendar cal = Calendar.getInstance();
		
		//获取时区差（毫秒）
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
		//获取夏时令差（毫秒）
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        
        // Rounds down to the quarter hour. For example, 10:37:42 becomes 10:30:00; milliseconds
        // are left set but the format does not print them.
        cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE)/15*15);
        cal.set(Calendar.SECOND, 0);
        Date date = cal.getTime();
        // A null taskName throws NullPointerException. For any name other than this one, the same
        // rounded time steps back by days instead of quarter hours. For example, num 3 on the
        // 15-minute task gives 10:00, 10:15 and 10:30.
        if (taskName.equals("sdh_15minute_default")) {
        	for (int i=0; i<num; i++) {
        		Date tmpDate = new Date();
        		tmpDate.setTime((date.getTime()/1000 - 900L*i)*1000);
        		 cal.setTime(tmpDate);
        		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
        		String tmprst = format.format(cal.getTime());
        		tmprst = tmprst.replace(' ', 'T');
        		result.add(0, tmprst);
        	}
        } else {
        	for (int i=0; i<num; i++) {
        		Date tmpDate = new Date();
        		tmpDate.setTime((date.getTime()/1000 - 86400L*i)*1000);
        		 cal.setTime(tmpDate);
        		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
        		String tmprst = format.format(cal.getTime());
        		tmprst = tmprst.replace(' ', 'T');
        		result.add(0, tmprst);        		
        	}
        }

		return result;
	}

	/**
	 * Like getNeCurrentPeriodDateForPms, but it prints "yyyy-MM-dd'T'HH:mm:ss" and can align to a
	 * base time. An empty or unparsable baseTime falls back to quarter-hour rounding. A null
	 * baseTime throws NullPointerException.
	 */
	public static List<String> getNeCurrentPeriodDate(String taskName, int num, String baseTime) {
		List<String> result = new ArrayList<String>();
		Calendar cal = Calendar.getInstance();
		
		//获取时区差（毫秒）
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
		//获取夏时令差（毫秒）
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        
        boolean hasBaseTime = false;
        Date baseDate = new Date();

        if (!baseTime.equals("")) {
        	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        	String temp = baseTime.replace('T', ' ');
        	try {
        		baseDate = format.parse(temp);
        		hasBaseTime = true;
        	} catch(ParseException e) {
        		logger.error("PFM | DateTimeUtil::getNeCurrentPeriodDate | " + e.toString());
        	}
        }
        
        // Only the base time's fields are read; when there is no base time this calendar holds the
        // current time and is not used.
        Calendar basecal = Calendar.getInstance();
        basecal.setTime(baseDate);
        
        if (taskName.equals("sdh_15minute_default")) {
        	if (!hasBaseTime) {
	        	cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE)/15*15);
	        	cal.set(Calendar.SECOND, 0);
	        } else {
	        	// Keeps the base's offset within its quarter hour. For example, current minute 37
	        	// and base 08:20 give 30+8 = 38 and second 20, so 10:38:20.
	        	cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE)/15*15 + basecal.get(Calendar.MINUTE)%15);
	        	cal.set(Calendar.SECOND, basecal.get(Calendar.SECOND));
	        	 
	        }
        	Date date = cal.getTime();
        	for (int i=0; i<num; i++) {
        		Date tmpDate = new Date();
        		tmpDate.setTime((date.getTime()/1000 - 900L*i)*1000);
        		 cal.setTime(tmpDate);
        		 SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        		String tmprst = format.format(cal.getTime());
        		tmprst = tmprst.replace(' ', 'T');
        		result.add(0, tmprst);
        	}
        } else {
        	if (!hasBaseTime) {
	        	cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE)/15*15);
	        	cal.set(Calendar.SECOND, 0);
	        } else {
	        	// HOUR_OF_DAY is the 24-hour field, so the base's hour is kept including its
	        	// AM/PM.
	        	cal.set(Calendar.HOUR_OF_DAY, basecal.get(Calendar.HOUR_OF_DAY));
	        	cal.set(Calendar.MINUTE, basecal.get(Calendar.MINUTE));
	        	cal.set(Calendar.SECOND, basecal.get(Calendar.SECOND));
	        	 
	        }
        	Date date = cal.getTime();
        	for (int i=0; i<num; i++) {
        		Date tmpDate = new Date();
        		tmpDate.setTime((date.getTime()/1000 - 86400L*i)*1000);
        		 cal.setTime(tmpDate);
        		 SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        		String tmprst = format.format(cal.getTime());
        		tmprst = tmprst.replace(' ', 'T');
        		result.add(0, tmprst);
        	}
        }

		return result;
	}

	/**
	 * Shifts the caller's Calendar in place using its own zone and DST offsets, so passing the
	 * same instance twice shifts it twice.
	 */
	public static String getCalNeDate(Calendar cal) {
		String result = "";
		//获取时区差（毫秒）
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
		//获取夏时令差（毫秒）
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		result = format.format(cal.getTime());
        result = result.replace(' ', 'T');
        return result;
	}
	
	/**
	 * Compares from year down to second and returns the difference of the first field that
	 * differs. For example, months 3 and 5 give -2. Only the sign is meant to be read, and a null
	 * field throws NullPointerException.
	 */
	public static  int compareAsnDateTime(AsnDateTimeType src, AsnDateTimeType dst)
	{
		int result = 0;
		if(!src.year.equals(dst.year))
		{
			return src.year.intValue() - dst.year.intValue();
		}
		
		if(!src.month.equals(dst.month))
		{
			return src.month.intValue() - dst.month.intValue();
		}
		
		if(!src.day.equals(dst.day))
		{
			return src.day.intValue() - dst.day.intValue();
		}
		
		if(!src.hour.equals(dst.hour))
		{
			return src.hour.intValue() - dst.hour.intValue();
		}
		
		if(!src.minute.equals(dst.minute))
		{
			return src.minute.intValue() - dst.minute.intValue();
		}
		
		if(!src.second.equals(dst.second))
		{
			return src.second.intValue() - dst.second.intValue();
		}
		
		return result;
	}

}
