/*
 * Converts between UTC instants and the local time of a network element or of the client, after
 * reading the element's time zone and daylight-saving rules through TL1 or QX commands.
 * getNETimeZone picks the protocol from the element's type. The matching parser fills
 * neTimeParams, and the QX parser also sets the localization flag and the base year; the
 * conversion methods then read that state. In integration mode most conversions use the shared
 * client and server parameter objects of TETimeTocalizationSwitchBean instead of neTimeParams. The
 * display pattern and the deployment mode are static, so all instances share them and the latest
 * write applies to every instance.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TETimeParams;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.core.util.appmanager.DeploymentMode;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TimeZoneDateBean
{
    private static final String TIME_FORMAT_FILE_NAME = "timeformat.xml";
    
    /**
     * Reply timeout passed with the TL1 batch in getTL1NETimeZone; the QX batch uses its own
     * literal value of 15.
     */
    private static int TIME_OUT = 10;
    
    /**
     * Static but reassigned by every constructor, so building a bean for one element switches the
     * deployment mode seen by all existing instances as well.
     */
    private static DeploymentMode IS_INTEGRATION = TESysManagerConstants.SYS_SINGLE_STATUS;
    
    /**
     * Static SimpleDateFormat pattern used outside integration mode, both for formatting and for
     * parsing in strToNewUTC and strToNewBeginUTC; getTimeFormat and setFormatName replace it for
     * every instance.
     */
    private static String formatName = "yyyy-MM-dd HH:mm:ss";
    
    private int neid = 58897;
    
    /**
     * Holds the QX "yearstart" value once parseQXTimeZoneOperation succeeds; until then it stays
     * "0", which every conversion treats as localization disabled. The TL1 path never changes it.
     */
    private String enableTimeLocalization = "0";
    
    private int times = 0;
    
    /**
     * Time zone, DST offset and DST start/end rules of the element, filled by the TL1 or QX
     * parsers and read by the conversion methods outside integration mode.
     */
    private TETimeParams neTimeParams = new TETimeParams();
    
    /**
     * Year that the element's year offsets count from: 1970 when the QX "yearstart" value is "2",
     * 1990 for any other value. Used by the byte-string conversions and by getNEUTCTime.
     */
    public int nebaseyear = 1990;
    
    private static final int BASE_YEAR1 = 1990;
    
    private static final int BASE_YEAR2 = 1970;
    
    private static final int YEAR_START2 = 2;
    
    private static final String TIME_LOCALIZATION_DISABLED = "0";
    
    private static final int FIFTEEN_MINUTE = 1;
    
    private static final int TWENTY_FOUR_HOUR = 2;
    
    private static final int FIFTEEN_MINUTE_OFFSET = 15;
    
    private static final int TWENTY_FOUR_HOUR_OFFSET = 24;
    
    private static Map<String, String> TL1_MONTH_VALUE = new HashMap<String, String>();
    
    private static Map<String, String> TL1_WEEK_VALUE = new HashMap<String, String>();
    
    /**
     * Stores the element id, overwrites the shared deployment mode and refills the shared TL1
     * lookup maps; refilling puts the same keys and values, so repeated construction leaves the
     * maps unchanged.
     */
    public TimeZoneDateBean(int neid, DeploymentMode deploymentMode)
    {
        this.neid = neid;
        IS_INTEGRATION = deploymentMode;
        initStaticData();
    }
    
    /**
     * Fills the lookups that turn TL1 month names into "1".."12" and weekday names into "0" (SUN)
     * through "6" (SAT), as used by parseTL1RTRVDST; a name not in the map gives null on lookup.
     */
    private void initStaticData()
    {
        
        TL1_MONTH_VALUE.put("JAN", "1");
        TL1_MONTH_VALUE.put("FEB", "2");
        TL1_MONTH_VALUE.put("MAR", "3");
        TL1_MONTH_VALUE.put("APR", "4");
        TL1_MONTH_VALUE.put("MAY", "5");
        TL1_MONTH_VALUE.put("JUN", "6");
        TL1_MONTH_VALUE.put("JUL", "7");
        TL1_MONTH_VALUE.put("AUG", "8");
        TL1_MONTH_VALUE.put("SEP", "9");
        TL1_MONTH_VALUE.put("OCT", "10");
        TL1_MONTH_VALUE.put("NOV", "11");
        TL1_MONTH_VALUE.put("DEC", "12");
        
        TL1_WEEK_VALUE.put("SUN", "0");
        TL1_WEEK_VALUE.put("MON", "1");
        TL1_WEEK_VALUE.put("TUE", "2");
        TL1_WEEK_VALUE.put("WED", "3");
        TL1_WEEK_VALUE.put("THU", "4");
        TL1_WEEK_VALUE.put("FRI", "5");
        TL1_WEEK_VALUE.put("SAT", "6");
        
    }
    
    public int getNeId()
    {
        return neid;
    }
    
    public TETimeParams getNETimeParams()
    {
        return neTimeParams;
    }
    
    public synchronized void setSucceed(boolean bool)
    {
    }
    
    /**
     * <p>
     * Description: 判断网元时间是否支持本地化
     * </p>
     */
    public synchronized boolean isSupportTimeLocation()
    {
        // Any value other than "0" counts as enabled, so a yearstart of "1" or "2" both turn
        // localization on.
        return !(TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization));
    }
    
    /**
     * <p>
     * Description: 获取TL1网元时区信息
     * </p>
     */
    public synchronized void getTL1NETimeZone()
    {
        // Builds a batch of up to two commands; a command the factory cannot create for this
        // element is left out instead of failing the whole query.
        List<TL1Operation> tl1OperList = new ArrayList<TL1Operation>();
        TL1Operation tl1Operation = TECreateObjectFactory.getTL1Operation(neid, "RTRV-DAT");
        if (tl1Operation != null)
        {
            tl1OperList.add(tl1Operation);
        }
        tl1Operation = TECreateObjectFactory.getTL1Operation(neid, "RTRV-DST");
        if (tl1Operation != null)
        {
            tl1OperList.add(tl1Operation);
        }
        // With neither command available nothing is sent and neTimeParams keeps its previous
        // values.
        if (tl1OperList.isEmpty())
        {
            return;
        }
        try
        {
            // Both commands go out in one call; on return code 0 each operation carries its own
            // reply, which the loop routes to a parser by command name, case-insensitively.
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, TIME_OUT);
            if (result.retCode == 0)
            {
                int len = tl1OperList.size();
                for (int i = 0; i < len; i++)
                {
                    tl1Operation = tl1OperList.get(i);
                    if (tl1Operation.getName().equalsIgnoreCase("RTRV-DAT"))
                    {
                        parseTL1RTRVDAT(tl1Operation);
                    }
                    else if (tl1Operation.getName().equalsIgnoreCase("RTRV-DST"))
                    {
                        parseTL1RTRVDST(tl1Operation);
                    }
                    
                }
            }
            else
            {
                TELogFactory.getNormalLogger().error("getTL1NETimeZone fail!Errcode=" + result.retCode);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getTL1NETimeZone fail!", e);
        }
    }
    
    /**
     * <p>
     * Description: 解析RTRV-DAT命令返回的时区信息
     * <p>
     * @param tl1Operation，RTRV-DAT命令
     */
    private void parseTL1RTRVDAT(TL1Operation tl1Operation)
    {
        // Only the first output message is read, and only when its completion code is 0.
        if ((null != tl1Operation) && (0 == tl1Operation.getOutMsg(0).getFault().getCompletionCode()))
        {
            MsgBlock output = tl1Operation.getOutMsg(0).getMsgBlock();
            if (null != output.getPart("TMZONE"))
            {
                // The element's TMZONE text is turned into a zone ID that TimeZone can resolve;
                // TimeZone.getTimeZone falls back to GMT for IDs it does not recognize, which
                // would give an offset of 0.
                String timezone = TEDateUtils.setNEStrToUtcStr(output.getPart("TMZONE").getValue());
                TimeZone zone = TimeZone.getTimeZone(timezone);
                // getRawOffset is in milliseconds and ignores DST, so dividing by 60000 stores the
                // standard offset in minutes: a raw offset of 28,800,000 ms becomes 480.
                neTimeParams.setTZOffset(zone.getRawOffset() / 60000);
            }
            else
            {
                TELogFactory.getNormalLogger().error("RTRV-DAT TMZONE is null!");
            }
        }
        else
        {
            TELogFactory.getNormalLogger().error("RTRV-DAT query fail!");
        }
    }
    
    /**
     * <p>
     * Description: 解析RTRV-DST命令返回的时区信息
     * <p>
     * @param tl1Operation，RTRV-DST命令
     */
    private void parseTL1RTRVDST(TL1Operation tl1Operation)
    {
        if ((null != tl1Operation) && (0 == tl1Operation.getOutMsg(0).getFault().getCompletionCode()))
        {
            MsgBlock output = tl1Operation.getOutMsg(0).getMsgBlock();
            if (null != output.getPart("FLAG"))
            {
                String flag = output.getPart("FLAG").getValue();
                // Only the text ENABLE (any case) switches DST on; any other FLAG value stores 0.
                if ("ENABLE".equalsIgnoreCase(flag))
                {
                    neTimeParams.setIsUseDST(1);
                }
                else
                {
                    neTimeParams.setIsUseDST(0);
                }
            }
            if (null != output.getPart("ADJMODE"))
            {
                String adjMode = output.getPart("ADJMODE").getValue();
                // BYWEEK sets both rules to 1 and BYDATE to 0; any other ADJMODE leaves the
                // previous rules in place.
                if ("BYWEEK".equalsIgnoreCase(adjMode))
                {
                    neTimeParams.setStartRule(1);
                    neTimeParams.setEndRule(1);
                }
                else if ("BYDATE".equalsIgnoreCase(adjMode))
                {
                    neTimeParams.setStartRule(0);
                    neTimeParams.setEndRule(0);
                }
            }
            // The DST offset is set only when both the direction and the minute count are present.
            if ((null != output.getPart("ADJWAY")) && (null != output.getPart("ADJ_MINUTE")))
            {
                String adjway = output.getPart("ADJWAY").getValue();
                int adjtime = Integer.parseInt(output.getPart("ADJ_MINUTE").getValue());
                
                // A missing, empty or FORWARD direction gives a positive offset; anything else,
                // such as a 60-minute value with another direction, stores -60. This comparison is
                // case-sensitive, unlike the FLAG and ADJMODE checks.
                if ((null == adjway) || "".equals(adjway) || "FORWARD".equals(adjway))
                {
                    neTimeParams.setDSTOffset(adjtime);
                }
                else
                {
                    neTimeParams.setDSTOffset(-adjtime);
                }
            }
            // Month and weekday names pass through the static lookups, so a reply value of MAR is
            // stored as "3" and MON as "1"; day, hour and minute are stored as the raw reply text.
            neTimeParams.setStartMonth(TL1_MONTH_VALUE.get(output.getPart("START_MONTH").getValue()));
            neTimeParams.setStartDay(output.getPart("START_DAY").getValue());
            neTimeParams.setStartDayOfWeek(TL1_WEEK_VALUE.get(output.getPart("START_WEEKDAY").getValue()));
            neTimeParams.setStartHour(output.getPart("START_HOUR").getValue());
            neTimeParams.setStartMinute(output.getPart("START_MINUTE").getValue());
            
            neTimeParams.setEndMonth(TL1_MONTH_VALUE.get(output.getPart("END_MONTH").getValue()));
            neTimeParams.setEndDay(output.getPart("END_DAY").getValue());
            neTimeParams.setEndDayOfWeek(TL1_WEEK_VALUE.get(output.getPart("END_WEEKDAY").getValue()));
            neTimeParams.setEndHour(output.getPart("END_HOUR").getValue());
            neTimeParams.setEndMinute(output.getPart("END_MINUTE").getValue());
        }
        else
        {
            TELogFactory.getNormalLogger().error("RTRV-DST query fail!");
        }
    }
    
    /**
     * <p>
     * Description: 获取QX网元时区信息
     * </p>
     */
    public synchronized void getQxNETimeZone()
    {
        try
        {
            // operationoutput receives one output per sent command, filled only after a successful
            // send.
            List<Operation> operationList = new ArrayList<Operation>();
            Operation operation = null;
            List<Output> operationoutput = new ArrayList<Output>();
            // Commands are added in the order time zone, DST, localize; each is skipped if the
            // factory returns null for this element.
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_MON_GET_TIMEZONE");
            if (null != operation)
            {
                operationList.add(operation);
            }
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_MON_GET_DST");
            if (null != operation)
            {
                operationList.add(operation);
            }
            
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_MON_GET_LOCALIZE");
            if (null != operation)
            {
                operationList.add(operation);
            }
            if (operationList.isEmpty())
            {
                return;
            }
            // All queued commands are sent in one call with a 15 second timeout; the QX
            // OperationResult type is spelled out because the TL1 OperationResult is imported
            // under the same simple name.
            com.huawei.uflight.qxprotocol.OperationResult result_ope =
                TENECommMgr.getInstance().sendCommand(neid, operationList, 15);
            int result = result_ope.retCode;
            
            if (result == 0)
            {
                // Outputs are collected in reverse order: localize, DST, timezone
                for (int i = operationList.size() - 1; i >= 0; i--)
                {
                    operation = operationList.get(i);
                    Output output = operation.getOutput(0);
                    operationoutput.add(output);
                }
                // The parser reads outputs by position: index 0 for "yearstart", 1 for the DST
                // fields and 2 for "timezone", which matches this reversed order when all three
                // commands were sent.
                parseQXTimeZoneOperation(operationoutput);   
            }
            else
            {
                TELogFactory.getNormalLogger().error("getQxNETimeZone fail, errorcode=" + result);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getQxNETimeZone fail!");
        }
    }
    
    /**
     * <p>
     * Description: 获取网元时区信息
     * </p>
     */
    public synchronized void getNETimeZone()
    {
        // The element's protocol decides the query: getIsTL1OrQX() equal to 1 means TL1, any other
        // value means QX. An unknown element id is logged and leaves all state unchanged.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne == null)
        {
            TELogFactory.getNormalLogger().error("getNETimeZone ne is null, neid is " + neid);
            return;
        }
        if (ne.getIsTL1OrQX() == 1)
        {
            getTL1NETimeZone();
        }
        else
        {
            getQxNETimeZone();
        }
    }
    
    /**
     * <p>
     * Description: 解析QXTimeZoneOperation命令返回的时区信息
     * <p>
     * @param operationoutput，命令输出列表
     */
    @SuppressWarnings("unused")
    private void parseQXTimeZoneOperation(List<Output> operationoutput)
    {
        // Every output must report exactly a first fault entry with code "0"; an output with no
        // fault entry or with a non-zero first code stops parsing and leaves all fields untouched.
        if (operationoutput.size() < 2)
        {
            return;
        }
        int len = operationoutput.size();
        for (int i = 0; i < len; i++)
        {
            if (0 == operationoutput.get(i).getFaultCount())
            {
                return;
            }
            else
            {
                if (!"0".equals(operationoutput.get(i).getFault(0).getCode()))
                {
                    return;
                }
            }
        }
        String yearstart = operationoutput.get(0).getPartValue("yearstart");
        String isuse = operationoutput.get(1).getPartValue("isuse");
        String timezone = operationoutput.get(2).getPartValue("timezone");
        String adjmode = operationoutput.get(1).getPartValue("adjmode");
        String startjmode = null;
        String endjmode = null;
        // Separate start and end rule modes are read only when the element reports DST use but no
        // single "adjmode" field.
        if ((isuse != null) && (adjmode == null))
        {
            startjmode = operationoutput.get(1).getPartValue("startadjmode");
            endjmode = operationoutput.get(1).getPartValue("endadjmode");
        }
        String adjway = operationoutput.get(1).getPartValue("adjway");
        // A missing direction is treated as "0", which later means a positive DST offset.
        if (adjway == null)
        {
            adjway = "0";
        }
        String adjminuteStr = operationoutput.get(1).getPartValue("adjminute");
        // Nothing is applied unless the year start, DST flag, time zone and adjust minutes are all
        // present.
        if ((null != yearstart) && (null != isuse) && (null != timezone) && (null != adjminuteStr))
        {
            int adjminute = Integer.parseInt(adjminuteStr);
            // The year start value doubles as the localization switch: "0" keeps conversions
            // disabled, while "2" also moves the base year to 1970.
            enableTimeLocalization = yearstart;
            if (yearstart.equals("2"))
            {
                nebaseyear = BASE_YEAR2;
            }
            else
            {
                nebaseyear = BASE_YEAR1;
            }
            neTimeParams.setIsUseDST(Integer.parseInt(isuse));
            int hour = 0, minute = 0;
            try
            {
                // The zone text is read by fixed position: the sign at index 3, hour digits at 4
                // and 5, minute digits at 7 and 8. With '+' at 3, '0' and '8' at 4-5 and '3' and
                // '0' at 7-8, hour is 8, minute is 30 and the offset is 8*60+30 = 510 minutes; a
                // '-' gives -510.
                hour = Integer.parseInt(timezone.substring(4, 5)) * 10 + Integer.parseInt(timezone.substring(5, 6));
                minute = Integer.parseInt(timezone.substring(7, 8)) * 10 + Integer.parseInt(timezone.substring(8, 9));
                char offset_Direction = timezone.charAt(3);
                if ('+' == offset_Direction)
                {
                    neTimeParams.setTZOffset(hour * 60 + minute);
                }
                else
                {
                    neTimeParams.setTZOffset(-hour * 60 - minute);
                }
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().error(
                    "TimeZoneDateBean.parseQXTimeZoneOperation():failed parser int:" + timezone);
            }
            
            // Direction "0" gives a positive DST offset; any other value gives the negated minute
            // count.
            if ("0".equals(adjway))
            {
                neTimeParams.setDSTOffset(adjminute);
            }
            else
            {
                neTimeParams.setDSTOffset(-adjminute);
            }
            // The twelve start and end fields are set in order, so a non-numeric value stops the
            // rest; fields before it keep their new values and fields after it keep the old ones.
            try
            {
                neTimeParams.setStartMonth(Integer.parseInt(operationoutput.get(1).getPartValue("startmonth")));
                neTimeParams.setStartDay(Integer.parseInt(operationoutput.get(1).getPartValue("startday")));
                neTimeParams.setStartWeekOfMonth(Integer.parseInt(operationoutput.get(1).getPartValue("startweek")));
                neTimeParams.setStartDayOfWeek(Integer.parseInt(operationoutput.get(1).getPartValue("startweekday")));
                neTimeParams.setStartHour(Integer.parseInt(operationoutput.get(1).getPartValue("starthour")));
                neTimeParams.setStartMinute(Integer.parseInt(operationoutput.get(1).getPartValue("startminute")));
                neTimeParams.setEndMonth(Integer.parseInt(operationoutput.get(1).getPartValue("endmonth")));
                neTimeParams.setEndDay(Integer.parseInt(operationoutput.get(1).getPartValue("endday")));
                neTimeParams.setEndWeekOfMonth(Integer.parseInt(operationoutput.get(1).getPartValue("endweek")));
                neTimeParams.setEndDayOfWeek(Integer.parseInt(operationoutput.get(1).getPartValue("endweekday")));
                neTimeParams.setEndHour(Integer.parseInt(operationoutput.get(1).getPartValue("endhour")));
                neTimeParams.setEndMinute(Integer.parseInt(operationoutput.get(1).getPartValue("endminute")));
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().info("parseQXTimeZoneOperation fail!");
            }
            // Without "adjmode" the separate start and end modes are used; otherwise the single
            // mode is applied to both rules.
            if (adjmode == null)
            {
                neTimeParams.setStartRule(Integer.parseInt(startjmode));
                neTimeParams.setEndRule(Integer.parseInt(endjmode));
            }
            else
            {
                neTimeParams.setStartRule(Integer.parseInt(adjmode));
                neTimeParams.setEndRule(Integer.parseInt(adjmode));
            }
        }
    }
    
    private static String getTimeFormatFile()
    {
        // Without a user-specified writable directory the file sits under the bundle's read-write
        // configuration path; CONFIG_PROFILE_PATH is appended directly before the file name with
        // no separator added. Otherwise the file is taken from the user configuration directory.
        if (TESystemUtil.getUserSpecifedWritableDir().isEmpty())
        {
            String rwCfgFilePath = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class, "");
            StringBuffer filePath =
                new StringBuffer(rwCfgFilePath).append(File.separator).append(TEPathManager.CONFIG_PROFILE_PATH)
                    .append(TIME_FORMAT_FILE_NAME);
            return filePath.toString();
        }
        else
        {
            return TESystemUtil.getUserSpecifedConfDir() + File.separator + TIME_FORMAT_FILE_NAME;
        }
    }
    
    /**
     * <p>
     * Description: 获取时间格式
     * </p>
     * @return boolean
     */
    public static boolean getTimeFormat()
    {
        // Returns true only when the file exists and yields a non-null formatName text; in that
        // case the shared pattern is replaced for every instance.
        boolean isGetTimeFormat = false;
        Document doc = null;
        InputStream in = null;
        try
        {
            File timeFormatFileObj = new File(getTimeFormatFile());
            if (timeFormatFileObj.exists())
            {
                in = timeFormatFileObj.toURI().toURL().openStream();
                doc = TEParseXMLFile.parseFile(in);
                // Only the first <timeformat> element and its first <formatName> child are read;
                // if either is missing, the resulting exception is caught below and the method
                // returns false with the old pattern kept.
                NodeList timeFormatNodeList = doc.getElementsByTagName("timeformat");
                Element time_Format = (Element)timeFormatNodeList.item(0);
                String formatName_t =
                    time_Format.getElementsByTagName("formatName").item(0).getFirstChild().getNodeValue();
                if (null != formatName_t)
                {
                    formatName = formatName_t;
                    isGetTimeFormat = true;
                }
                
            }
            else
            {
                TELogFactory.getNormalLogger().info("getTimeFormat fail" + timeFormatFileObj + "is not exist!");
            }
        }
        catch (Exception e1)
        {
            TELogFactory.getNormalLogger().error("", e1);
        }
        finally
        {
            // The stream is closed in every case, including when parsing throws; a failure to
            // close is only logged.
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    TELogFactory.getNormalLogger().error("", e);
                }
            }
        }
        return isGetTimeFormat;
    }
    
    /**
     * <p>
     * Description: 将服务器UTC时间转换为指定格式的时间
     * </p>
     * @param time，服务器UTC时间
     * @return 时间
     */
    public synchronized String UTCToTime(String time)
    {
        // The byte-string is decoded relative to nebaseyear, then formatted and localized by
        // calendarToTime.
        Calendar calendar = TEDateUtils.byteStrToCalendar(time, nebaseyear);
        String time_instance = calendarToTime(calendar);
        return time_instance;
    }
    
    /**
     * <p>
     * Description: 将服务器UTC时间转换为指定格式的时间
     * </p>
     * @param calendar1，服务器UTC时间
     * @return 时间
     */
    public synchronized String calendarToTime(Calendar calendar1)
    {
        // A null calendar, for example from a string that cannot be decoded, gives an empty string
        // instead of an exception.
        if (null == calendar1)
        {
            return "";
        }
        SimpleDateFormat formatter = null;
        // Integration mode takes its pattern from the shared switch bean; otherwise the static
        // formatName is used. English locale keeps month and day names independent of the JVM
        // default.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
        {
            formatter = new SimpleDateFormat(TETimeTocalizationSwitchBean.getDateFormat(), Locale.ENGLISH);
        }
        else
        {
            formatter = new SimpleDateFormat(formatName, Locale.ENGLISH);
        }
        Calendar calendarBase = Calendar.getInstance();
        // The base instant is the first of January of nebaseyear in the JVM zone, with
        // milliseconds cleared.
        calendarBase.set(nebaseyear, 0, 1, 0, 0, 0);
        calendarBase.set(Calendar.MILLISECOND, 0);
        String time_instance = "";
        // A calendar equal to that base instant is formatted as is, with no time zone conversion
        // and no DST suffix.
        if (calendar1.getTimeInMillis() == calendarBase.getTimeInMillis())
        {
            time_instance = formatter.format(calendar1.getTime());
            TELogFactory.getNormalLogger().debug(
                "calendar1.getTimeInMillis() == calendarBase.getTimeInMillis() time_instance=" + time_instance);
        }
        else
        {
            // The conversion shifts the caller's calendar in place, so after this call the passed
            // object holds the converted local time.
            boolean isDST = changeCalendarToTime(calendar1);
            time_instance = formatter.format(calendar1.getTime());
            TELogFactory.getNormalLogger().debug(
                "isDST=" + isDST + " getIsShowDST()=" + TETimeTocalizationSwitchBean.getIsShowDST());
            // The " DST" suffix needs both a time inside DST and the global show-DST switch set to
            // 1.
            if ((isDST) && (TETimeTocalizationSwitchBean.getIsShowDST() == 1))
            {
                time_instance += " DST";
            }
        }
        TELogFactory.getNormalLogger().debug("calendarToTime time_instance=" + time_instance);
        return time_instance;
    }
    
    /**
     * <p>
     * Description: 将服务器UTC时间转换网元时间或客户端本地时间
     * </p>
     * @param calendar，服务器UTC时间
     * @return 是否为夏令时
     */
    public synchronized boolean changeCalendarToTime(Calendar calendar)
    {
        if (null == calendar)
        {
            return false;
        }
        boolean isDST = false;
        // Four cases: integration with localization off converts from server time to UTC and then
        // to client time; integration with localization on goes straight from UTC to client time;
        // outside integration the element's parameters are applied only when localization is on,
        // and otherwise the calendar is left unchanged and false is returned.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
        {
            if (TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
            {
                isDST = TETimeTocalizationSwitchBean.getServerTimeParams().getUTCFromTime(calendar);
                // This overwrites the DST result of the server step, so the returned flag always
                // reflects the client conversion.
                isDST = TETimeTocalizationSwitchBean.getClientTimeParams().getTimeFromUTC(calendar);
            }
            else
            {
                isDST = TETimeTocalizationSwitchBean.getClientTimeParams().getTimeFromUTC(calendar);
            }
        }
        else
        {
            if (!TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
            {
                isDST = neTimeParams.getTimeFromUTC(calendar);
            }
        }
        return isDST;
    }

    /**
     * <p>
     * Description: 将字符串日期转换为指定格式的时间
     * </p>
     * @param time，字符串日期
     * @return 时间
     */
    public synchronized String strToTime(String time)
    {
        Calendar calendar = TEDateUtils.strToCalendar(time);
        String time_instance = calendarToTime(calendar);
        return time_instance;
    }
    
    /**
     * <p>
     * Description: 将日期转换为服务器UTC时间
     * </p>
     * @param calendar1，日期
     * @return 服务器UTC时间
     */
    public synchronized String calendarToUTC(Calendar calendar1)
    {
        if (null == calendar1)
        {
            return "";
        }
        // The conversion runs on a clone, so unlike calendarToTime the caller's calendar is not
        // changed.
        Calendar calendar = (Calendar)calendar1.clone();
        // The inverse of changeCalendarToTime: in integration mode the server parameters are used
        // when localization is off and the client parameters when it is on; outside integration
        // the element's parameters apply only with localization on.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
        {
            if (TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
            {
                TETimeTocalizationSwitchBean.getServerTimeParams().getUTCFromTime(calendar);
            }
            else
            {
                TETimeTocalizationSwitchBean.getClientTimeParams().getUTCFromTime(calendar);
            }
        }
        else
        {
            if (!TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
            {
                neTimeParams.getUTCFromTime(calendar);
            }
        }
        // The resulting UTC time is encoded as a byte-string relative to nebaseyear.
        String time_instance = TEDateUtils.calendarToByteStr(calendar, nebaseyear);
        return time_instance;
    }
    
    /**
     * <p>
     * Description: 获取服务器UTC时间
     * </p>
     * @return 服务器UTC时间
     */
    public synchronized Calendar getCalendarToUTC()
    {
        // Starts from the current time and applies the same local-to-UTC choice as calendarToUTC.
        Calendar calendar = Calendar.getInstance();
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
        {
            if (TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
            {
                TETimeTocalizationSwitchBean.getServerTimeParams().getUTCFromTime(calendar);
            }
            else
            {
                TETimeTocalizationSwitchBean.getClientTimeParams().getUTCFromTime(calendar);
            }
        }
        else
        {
            if (!TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
            {
                neTimeParams.getUTCFromTime(calendar);
            }
        }
        return calendar;
    }
    
    /**
     * <p>
     * Description: 将日期转换为服务器UTC时间
     * </p>
     * @param time，日期
     * @return 服务器UTC时间
     */
    public synchronized String strToUTC(String time)
    {
        // Parses with TEDateUtils' default format rather than formatName, then hands off to
        // calendarToUTC; an unparseable string leads to an empty result.
        Calendar calendar = TEDateUtils.strToCalendar(time);
        String time_instance = calendarToUTC(calendar);
        return time_instance;
    }
    
    /**
     * <p>
     * Description: 将格式为formatName的本地日期转换为UTC时间
     * </p>
     * @param time，日期字符串
     * @return UTC时间字符串
     */
    public synchronized String strToNewUTC(String time)
    {
        Calendar calendar = null;
        
        // In integration mode the text is parsed with the default format, taken from client time
        // to UTC, and, when localization is off, moved on to server time; the result is therefore
        // server time, not UTC, in that case.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
        {
            calendar = TEDateUtils.strToCalendar(time);
            if (null == calendar)
            {
                return "";
            }
            TETimeTocalizationSwitchBean.getClientTimeParams().getUTCFromTime(calendar);
            if (TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
            {
                TETimeTocalizationSwitchBean.getServerTimeParams().getTimeFromUTC(calendar);
            }
        }
        else
        {
            // Outside integration mode a string that does not match formatName gives a null
            // calendar, and "" is returned.
            calendar = TEDateUtils.strToCalendar(time, formatName);
            if (null == calendar)
            {
                return "";
            }
            if (!TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
            {
                neTimeParams.getUTCFromTime(calendar);
            }
        }
        // The result is written with TEDateUtils' default string format, not with formatName.
        String time_instance = TEDateUtils.calendarToStr(calendar);
        return time_instance;
    }
    
    /**
     * <p>
     * Description: 将格式串转换为前周期或者前天的UTC时间
     * </p>
     * @param time，格式串
     * @param period，周期
     * @return 前周期或者前天的UTC时间
     */
    public synchronized String strToNewBeginUTC(String time, int period)
    {
        Calendar calendar = null;
        
        // The integration branch matches strToNewUTC and applies no period shift.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
        {
            calendar = TEDateUtils.strToCalendar(time);
            if (null == calendar)
            {
                return "";
            }
            TETimeTocalizationSwitchBean.getClientTimeParams().getUTCFromTime(calendar);
            if (TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
            {
                TETimeTocalizationSwitchBean.getServerTimeParams().getTimeFromUTC(calendar);
            }
            
        }
        else
        {
            calendar = TEDateUtils.strToCalendar(time, formatName);
            if (null == calendar)
            {
                return "";
            }
            if (!TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
            {
                neTimeParams.getUTCFromTime(calendar);
            }
            // Outside integration the start of the period is derived by going back one interval
            // from the converted time: period 1 turns 10:00 into 09:45, period 2 goes back 24
            // hours, and any other period value applies no shift.
            if (period == FIFTEEN_MINUTE)
            {
                calendar.add(Calendar.MINUTE, -FIFTEEN_MINUTE_OFFSET);
            }
            if (period == TWENTY_FOUR_HOUR)
            {
                calendar.add(Calendar.HOUR, -TWENTY_FOUR_HOUR_OFFSET);
            }
            
        }
        String time_instance = TEDateUtils.calendarToStr(calendar);
        return time_instance;
    }
    
    /**
     * <p>
     * Description: 设置时间格式
     * </p>
     * @param formatname，时间格式
     */
    public synchronized static void setFormatName(String formatname)
    {
        // Changes the pattern for every instance, and affects both output formatting and the
        // parsing done in strToNewUTC and strToNewBeginUTC.
        formatName = formatname;
    }
    
    /**
     * <p>
     * Description: 获取时间格式
     * </p>
     * @return 时间格式
     */
    public synchronized static String getTimeConvertFormat()
    {
        // Reports the pattern calendarToTime would use: the switch bean's format in integration
        // mode, otherwise formatName.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
        {
            return TETimeTocalizationSwitchBean.getDateFormat();
        }
        else
        {
            return formatName;
        }
    }
    
    /**
     * <p>
     * Description: 获取时间格式
     * </p>
     * @return 时间格式
     */
    public synchronized static String getTimeConvertFormat(String dateSeparatorSymbol, int dateFormat)
    {
        // In integration mode the pattern is built from the given separator and format code;
        // outside it both arguments are ignored and formatName is returned.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
        {
            return TETimeTocalizationSwitchBean.getDateFormat(dateSeparatorSymbol, dateFormat);
        }
        else
        {
            return formatName;
        }
    }
    
    /**
     * <p>
     * Description: 将服务器UTC时间转换为指定格式的时间
     * </p>
     * @param calendar1，服务器UTC时间
     * @return 时间
     */
    public synchronized String newCalendarToTime(Calendar calendar1)
    {
        if (null == calendar1)
        {
            return "";
        }
        // The DST test runs on the original calendar before conversion, and the conversion works
        // on a clone, so the caller's calendar is left unchanged.
        boolean isDST = isUSTTimeInDst(calendar1);
        TELogFactory.getNormalLogger().debug(calendar1.toString() + " isDST=" + isDST);
        Calendar calendar = changeNewCalendarToTime(calendar1);
        SimpleDateFormat formatter = null;
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
        {
            formatter = new SimpleDateFormat(TETimeTocalizationSwitchBean.getDateFormat(), Locale.ENGLISH);
        }
        else
        {
            formatter = new SimpleDateFormat(formatName, Locale.ENGLISH);
        }
        // Unlike calendarToTime there is no base-instant special case; every calendar is converted
        // when localization is on.
        String time_instance = formatter.format(calendar.getTime());
        if ((isDST) && (TETimeTocalizationSwitchBean.getIsShowDST() == 1))
        {
            time_instance += " DST";
            TELogFactory.getNormalLogger().debug("newCalendarToTime=" + time_instance);
        }
        return time_instance;
    }
    
    /**
     * <p>
     * Description: 判断服务器UTC时间是否为夏令时
     * </p>
     * @param calendar1，服务器UTC时间
     * @return 是否为夏令时
     */
    public synchronized boolean isUSTTimeInDst(Calendar calendar1)
    {
        if (null == calendar1)
        {
            return false;
        }
        // With localization off the answer is always false, whatever the rules in neTimeParams
        // say.
        if (!TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
        {
            Calendar tempCal = (Calendar)calendar1.clone();
            // Subtracting the calendar's own zone and DST offsets moves its wall-clock fields to
            // UTC; for a calendar in a zone at +8 hours without DST, 8 hours are taken off before
            // the DST rules are checked.
            tempCal.add(Calendar.MILLISECOND, -(tempCal.get(Calendar.ZONE_OFFSET) + tempCal.get(Calendar.DST_OFFSET)));
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
            {
                return TETimeTocalizationSwitchBean.getClientTimeParams().isUTCInDST(tempCal);
            }
            else
            {
                return neTimeParams.isUTCInDST(tempCal);
            }
        }
        return false; 
    }
    
    /**
     * <p>
     * Description: 将服务器UTC时间转换为网元时间或客户端本地时间
     * </p>
     * @param calendar1，服务器UTC时间
     * @return 转换后的时间
     */
    public synchronized Calendar changeNewCalendarToTime(Calendar calendar1)
    {
        if (null == calendar1)
        {
            return null;
        }
        Calendar calendar = (Calendar)calendar1.clone();
        if (!TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
        {
            // Same shift to UTC as in isUSTTimeInDst, after which the client or element rules set
            // the displayed local time; with localization off the clone is returned unconverted.
            calendar.add(Calendar.MILLISECOND, -(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)));
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
            {
                TETimeTocalizationSwitchBean.getClientTimeParams().getTimeFromUTC(calendar);
            }
            else
            {
                neTimeParams.getTimeFromUTC(calendar);
            }
        }
        return calendar;
    }
    
    /**
     * <p>
     * Description: 将网元时间或当前客户端时区时间转换为utc时间
     * </p>
     * @param time，网元时间或当前客户端时区时间
     * @return 时间字符串
     */
    public synchronized String strToStr(String time)
    {
        Calendar calendar = TEDateUtils.strToCalendar(time);
        if (null == calendar)
        {
            return "";
        }
        // With localization off the text is only reparsed and rewritten in the default format.
        if (!TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
        {
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
            {
                TETimeTocalizationSwitchBean.getClientTimeParams().getUTCFromTime(calendar);
            }
            else
            {
                neTimeParams.getUTCFromTime(calendar);
            }
            // After the local-to-UTC conversion the calendar's own zone and DST offsets are added
            // back, which reverses the shift made in changeNewCalendarToTime so the result can be
            // read back in the JVM's zone.
            calendar.add(Calendar.MILLISECOND, calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET));
        }
        String time_instance = TEDateUtils.calendarToStr(calendar);
        return time_instance;
    }
    
    /**
     * <p>
     * Description: 获取时区偏移量
     * </p>
     * @return 偏移量（分钟）
     */
    public synchronized int getTimeZone()
    {
        // Returns 0 with localization off; otherwise the element's standard offset in minutes,
        // plus its DST offset when the current moment, taken in GMT, falls in DST. With an offset
        // of 480 and a DST offset of 60 during DST the result is 540.
        int offset = 0;
        if (!TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
        {
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
            offset = neTimeParams.getTZOffset();
            if (neTimeParams.isDST(cal))
            {
                offset += neTimeParams.getDSTOffset();
            }
        }
        return offset;
    }
    
    /**
     * <p>
     * Description: 获取网元时间
     * </p>
     * @return 网元时区时间（毫秒）
     */
    public long getNECurrentTime(int year, int month, int date, int hour, int minute, int second)
    {
        // The arguments are element-relative fields; the calendar built from them is shifted from
        // UTC to local time only when localization is on, using the client rules in integration
        // mode and the element's rules otherwise.
        Calendar cal = getNEUTCTime(year, month, date, hour, minute, second);
        if (!TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
        {
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
            {
                TETimeTocalizationSwitchBean.getClientTimeParams().getTimeFromUTC(cal);
            }
            else
            {
                neTimeParams.getTimeFromUTC(cal);
            }
        }
        return cal.getTimeInMillis();
    }
    
    /**
     * <p>
     * Description: 获取网元时区时间
     * </p>
     * @return calendar，网元时区时间
     */
    public Calendar getNEUTCTime(int year, int month, int date, int hour, int minute, int second)
    {
        // The year argument is an offset added to nebaseyear and the month is 1-based, so month 12
        // becomes Calendar index 11. Milliseconds are not cleared, so the result carries the
        // current millisecond fraction.
        Calendar cal = Calendar.getInstance();
        cal.set(year + nebaseyear, month - 1, date, hour, minute, second);
        return cal;
    }
    
    /**
     * <p>
     * Description: 将日期串转换为日期
     * </p>
     * @param byteStr,日期串
     * @return 日期
     */
    public Calendar byteStrToCalendar(String byteStr)
    {
        // Decodes relative to nebaseyear, so the result depends on whether the QX year start has
        // been read.
        return TEDateUtils.byteStrToCalendar(byteStr, nebaseyear);
    }
    
    /**
     * <p>
     * Description: 获取日期（java时间格式）
     * </p>
     * @param byteStr,日期串
     * @return 日期
     */
    public String byteStrToDateStrYmd(String byteStr)
    {
        return TEDateUtils.byteStrToDateStrYmd(byteStr, nebaseyear);
    }

    /**
     * <p>
     * Description: 将日期字符串转换为日期串
     * </p>
     * @param byteStr,日期字符串
     * @return 日期串
     */
    public String dateStrToByteStr(String byteStr)
    {
        return TEDateUtils.dateStrToByteStr(byteStr, nebaseyear);
    }
    
    /**
     * <p>
     * Description: 将服务器UTC时间转换为网元时间或转换为指定格式的时间
     * </p>
     * @param calendar1，服务器UTC时间
     * @return 时间
     */
    public synchronized String calendarToServerTime(Calendar calendar1)
    {
        if (null == calendar1)
        {
            return "";
        }
        SimpleDateFormat formatter = null;
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
        {
            formatter = new SimpleDateFormat(TETimeTocalizationSwitchBean.getDateFormat(), Locale.ENGLISH);
        }
        else
        {
            formatter = new SimpleDateFormat(formatName, Locale.ENGLISH);
        }
        Calendar calendarBase = Calendar.getInstance();
        calendarBase.set(nebaseyear, 0, 1, 0, 0, 0);
        calendarBase.set(Calendar.MILLISECOND, 0);
        String time_instance = "";
        // As in calendarToTime, the base instant is formatted without conversion or DST suffix.
        if (calendar1.getTimeInMillis() == calendarBase.getTimeInMillis())
        {
            time_instance = formatter.format(calendar1.getTime());
        }
        else
        {
            // Converts the caller's calendar in place before it is formatted.
            boolean isDST = changeCalendarToServerTime(calendar1);
            time_instance = formatter.format(calendar1.getTime());
            if ((isDST) && (TETimeTocalizationSwitchBean.getIsShowDST() == 1))
            {
                time_instance += " DST";
            }
        }
        return time_instance;
    }
    
    /**
     * <p>
     * Description: 将服务器或网元的UTC时间转换为网元时间
     * </p>
     * @param calendar, 服务器或网元的UTC时间
     * @return 是否为夏令时
     */
    public synchronized boolean changeCalendarToServerTime(Calendar calendar)
    {
        if (null == calendar)
        {
            return false;
        }
        boolean isDST = false;
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
        {
            // Integration mode always applies the server rules here, whatever the localization
            // flag; outside integration the element's rules apply only with localization on.
            isDST = TETimeTocalizationSwitchBean.getServerTimeParams().getTimeFromUTC(calendar);
        }
        else
        {
            if (!TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
            {
                isDST = neTimeParams.getTimeFromUTC(calendar);
            }
        }
        return isDST;
    }
    
    /**
     * <p>
     * Description: 获取网元时间参数
     * </p>
     * @return 时间参数
     */
    public synchronized TETimeParams getServerTimeParams()
    {
        // Returns the live shared object in integration mode and this bean's own neTimeParams
        // otherwise, so changes made through the result affect later conversions.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
        {
            return TETimeTocalizationSwitchBean.getServerTimeParams();
        }
        else
        {
            
            return neTimeParams;
        }
    }
    
    /**
     * <p>
     * Description: 将utc时间转换为客户端本地化时间
     * </p>
     * @param calendar，utc时间
     * @return 时间
     */
    public synchronized String utcCalendarToTime(Calendar calendar)
    {
        if (null == calendar)
        {
            return "";
        }
        SimpleDateFormat formatter = null;
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
        {
            formatter = new SimpleDateFormat(TETimeTocalizationSwitchBean.getDateFormat(), Locale.ENGLISH);
        }
        else
        {
            formatter = new SimpleDateFormat(formatName, Locale.ENGLISH);
        }
        // The passed calendar is converted in place, and there is no base-instant special case.
        boolean isDST = false;
        
        // Integration mode always uses the client rules, even with localization off; outside
        // integration the element's rules apply only with localization on.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == IS_INTEGRATION)
        {
            isDST = TETimeTocalizationSwitchBean.getClientTimeParams().getTimeFromUTC(calendar);
        }
        else
        {
            if (!TIME_LOCALIZATION_DISABLED.equals(enableTimeLocalization))
            {
                isDST = neTimeParams.getTimeFromUTC(calendar);
            }
        }
        String time_instance = formatter.format(calendar.getTime());
        if ((isDST) && (TETimeTocalizationSwitchBean.getIsShowDST() == 1))
        {
            time_instance += " DST";
        }
        return time_instance;
    }
}
