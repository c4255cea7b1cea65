/*
 * Converts performance timestamps between the NE form "yyyy-MM-ddTHH:mm:ss", space-separated
 * strings, AsnDateTimeType fields and epoch seconds. Parsing and formatting use the JVM default
 * time zone. Methods that add or subtract ZONE_OFFSET plus DST_OFFSET shift a value between local
 * time and UTC wall-clock time. getNeCurrentPeriodDate builds lists of period start times counted
 * back from the current UTC time. Parse failures are logged, and each method falls back to its own
 * value: null, an empty string, 0 or the unparsed text.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.hispfm;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;

/**
 * 
 * <p>
 * <pre>
 *
 * 功能名称: DateTimeUtil  ASON性能消息处理
 *
 * 补充说明：
 *
 * </pre></p>
 */
public class DateTimeUtil {
    /** 日志实体 */
    private static final Logger logger = RunLogger.getRunLogger();
	
	/**
	 * Replacing 'T' with a space lets one pattern parse the NE form. The month gets +1 because
	 * Calendar months start at 0. Returns null when parsing fails.
	 */
	public static  AsnDateTimeType getAsnDateByNeStr(String datetime){
		AsnDateTimeType result = null;
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		result = new AsnDateTimeType();
		String temp = datetime.replace('T',' ');				
		try{
			Date date = f.parse(temp);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			result.year = BigInteger.valueOf(cal.get(Calendar.YEAR));
			result.month = BigInteger.valueOf(cal.get(Calendar.MONTH) + 1);
			result.day = BigInteger.valueOf(cal.get(Calendar.DAY_OF_MONTH));
			result.hour = BigInteger.valueOf(cal.get(Calendar.HOUR_OF_DAY));
			result.minute = BigInteger.valueOf(cal.get(Calendar.MINUTE));
			result.second = BigInteger.valueOf(cal.get(Calendar.SECOND));
		}catch (ParseException e) {
			logger.error(e.getMessage());
			return null;
		}	
		return result;
	}
	
	/**
	 * Parses the text as local time and adds the local offset. For example, at UTC+8 with no DST,
	 * 10:00:00 becomes 18:00:00 followed by the zone name. Returns an empty string when parsing
	 * fails.
	 */
	public static String getNmStrByNeStr(String datetime){
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");	
		String result = "";
		String temp = datetime.replace('T',' ');				
		try{
			Date date = f.parse(temp);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			int zoneOffset = cal.get(Calendar.ZONE_OFFSET); 
			int dstOffset  = cal.get(Calendar.DST_OFFSET); 
			cal.add(Calendar.MILLISECOND,(zoneOffset + dstOffset));
			SimpleDateFormat formatNm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssz");
			result = formatNm.format(cal.getTime());
		}catch (ParseException e) {
			logger.error(e.getMessage());
			return result;
		}
		return result;		
	}
	

	public static String getNmStrByNeStrs(String datetime){				
		// Only swaps 'T' for a space; there is no parsing or validation.
		String temp = datetime.replace('T',' ');				
		return temp;		
	}
	
 	public static long getTimeFormNe(String datetime){
		// Returns seconds since the epoch for the text read as local time, or 0 when it cannot be
		// parsed.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long result = 0;
		String temp = datetime.replace('T',' ');				
		try{
			Date date = f.parse(temp);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			result = cal.getTime().getTime()/1000;
		}catch (ParseException e) {
			logger.error(e.getMessage());
			return result;
		}	
		return result;
	}
 	
 	public static String getNeSubStrByAsnDate(AsnDateTimeType datetime, long sub) {
 		String result = "";
 		// Fields are joined without zero padding (hour 9 becomes "9"), and the parse below accepts
 		// such short numbers.
 		result = datetime.year + "-" + datetime.month + "-" + datetime.day
 				+ " " + datetime.hour + ":" + datetime.minute + ":"
 				+ datetime.second;
 		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
 		try {
 			Date date = f.parse(result);
 			// Subtracts sub seconds after truncating to whole seconds. For example, 10:00:00 with
 			// sub 900 becomes 09:45:00, returned in NE form with 'T'. When parsing fails, the
 			// space-separated text is returned.
 			date.setTime((date.getTime() / 1000 - sub) * 1000);
 			result = f.format(date);
 			result = result.replace(' ', 'T');
 		} catch (ParseException e) {
 			logger.error(e.getMessage());
 			return result;
 		}

 		return result;
 	}
 	
	public static String getNeStrByAsnDate(AsnDateTimeType datetime){
		String result = "";
		// No zero padding is added, so hour 9 and minute 5 give "9:5" rather than "09:05".
		result = datetime.year + "-" + datetime.month + "-" + datetime.day
				+ "T" + datetime.hour + ":" + datetime.minute + ":"
				+ datetime.second;
		
		return result;
	}
	
	public static String getNmStrByAsnDate(AsnDateTimeType datetime){
		String result = "";
		// Same as getNeStrByAsnDate but with a space in place of 'T'.
		result = datetime.year + "-" + datetime.month + "-" + datetime.day
				+ " " + datetime.hour + ":" + datetime.minute + ":"
				+ datetime.second;
		
		return result;
	}
	
	public static String getNeCurrentDate(){
		String result="";

		Calendar cal = Calendar.getInstance();

		int zoneOffset = cal.get(Calendar.ZONE_OFFSET); 
		int dstOffset  = cal.get(Calendar.DST_OFFSET); 
		// Subtracting the local offset turns local time into UTC wall-clock time. At UTC+8, 18:00
		// local gives 10:00:00 in NE form.
		cal.add(Calendar.MILLISECOND,-(zoneOffset + dstOffset));

		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		result = f.format(cal.getTime());
		result = result.replace(' ', 'T');

		return result;
	}
	
	public static String getCurrentDateStr(){
		String result="";

		Calendar cal = Calendar.getInstance();

		// A single "S" prints milliseconds without padding, so the length of the string can vary.
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmssS");
		result = f.format(cal.getTime());

		return result;
	}	
	
	public static List<String> getNeCurrentPeriodDate(String taskName,int num,String baseTime){
		List<String> result = new ArrayList<String>();

		Calendar cal = Calendar.getInstance();

		int zoneOffset = cal.get(Calendar.ZONE_OFFSET); 
		int dstOffset  = cal.get(Calendar.DST_OFFSET); 
		// Same UTC shift as getNeCurrentDate; every period below is counted back from this shifted
		// time.
		cal.add(Calendar.MILLISECOND,-(zoneOffset + dstOffset));

		boolean hasBaseTime = false;
		Date date = cal.getTime();
		Date baseDate = new Date();
		// baseTime must not be null. An empty string means no base, and an unparsable one is
		// logged and treated as no base.
		if(!baseTime.equals("")){
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String temp = baseTime.replace('T',' ');				
			try{
				baseDate = f.parse(temp);
				hasBaseTime = true;
			}catch (ParseException e) {
				logger.error("PFM | DateTimeUtil::getNeCurrentPeriodDate | " + e.toString());
			}	
		}
		if(taskName.equals("sdh_15minute_default"))
		{				
			if(!hasBaseTime){
				// Example with no base: 10:37:20 rounds down to 10:30:00. With a base at minute 7
				// second 5 it becomes 10:37:05 instead, keeping the base's offset within the
				// quarter hour.
				date.setMinutes((date.getMinutes()/15)*15);
				date.setSeconds(0);
			}else{
				date.setMinutes((date.getMinutes()/15)*15 + baseDate.getMinutes() % 15);
				date.setSeconds(baseDate.getSeconds());				
			}
			for(int i=0;i < num ;i++){
				Date tmpDate = new Date();
				// Each step goes back 900 seconds and is inserted at the front, so the list runs
				// oldest first. For 10:30:00 and num 3, it holds 10:00, 10:15 and 10:30.
				tmpDate.setTime((date.getTime()/1000 - 900*i)*1000);
				cal.setTime(tmpDate);
	
				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String tmprst = f.format(cal.getTime());
				tmprst = tmprst.replace(' ', 'T');
				result.add(0,tmprst);
	
			}
		}
		else
		{
			if(!hasBaseTime){
				date.setMinutes((date.getMinutes()/15)*15);
				date.setSeconds(0);

			}
			else{
				// With a base, the shifted current date takes the base's hour, minute and second.
				// Each step then goes back 86400 seconds, again oldest first.
				date.setHours(baseDate.getHours());
				date.setMinutes(baseDate.getMinutes());
				date.setSeconds(baseDate.getSeconds());
			}
			
			for(int i=0;i < num ;i++){
				Date tmpDate = new Date();
				tmpDate.setTime((date.getTime()/1000 - 86400*i)*1000);
				cal.setTime(tmpDate);
	
				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String tmprst = f.format(cal.getTime());
				tmprst = tmprst.replace(' ', 'T');
				result.add(0,tmprst);
			}
		}
		return result;
	}
	
	
	public static String getCalNeDate(Calendar cal){
		String result="";

		int zoneOffset = cal.get(Calendar.ZONE_OFFSET); 
		int dstOffset  = cal.get(Calendar.DST_OFFSET); 
		// Changes the caller's Calendar in place, so a Calendar passed in twice is shifted twice.
		cal.add(Calendar.MILLISECOND,-(zoneOffset + dstOffset));

		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		result = f.format(cal.getTime());
		result = result.replace(' ', 'T');

		return result;
	}	
	
	public static int compareAsnDateTime(AsnDateTimeType src, AsnDateTimeType dst){
		int result = 0;
		
		// Compares field by field from year down to second and returns the difference of the first
		// unequal field; for example, months 3 and 5 give -2. All fields must be non-null, and 0
		// means equal.
		if(!src.year.equals(dst.year)){
			return (src.year.intValue() - dst.year.intValue());
		}
		
		if(!src.month.equals(dst.month)){
			return (src.month.intValue() - dst.month.intValue());
		}
		
		if(!src.day.equals(dst.day)){
			return (src.day.intValue() - dst.day.intValue());
		}
		
		if(!src.hour.equals(dst.hour)){
			return (src.hour.intValue() - dst.hour.intValue());
		}
		
		if(!src.minute.equals(dst.minute)){
			return (src.minute.intValue() - dst.minute.intValue());
		}
		
		if(!src.second.equals(dst.second)){
			return (src.second.intValue() - dst.second.intValue());
		}
		
		return result;
	}	

}
