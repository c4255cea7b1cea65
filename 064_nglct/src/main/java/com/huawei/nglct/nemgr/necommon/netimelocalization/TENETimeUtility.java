/*
 * Reads an NE's current date and time as UTC milliseconds, using only static helpers and no shared
 * state. queryNEDateTime collects the get-date and get-time operations with
 * appendNEDateTimeOperation, sends them, and on success passes the answered list to getNEDateTime.
 * getNEDateTime takes the date and time fields from the replies that report no fault and converts
 * them through the NE's TimeZoneDateBean. When that yields nothing, it falls back to the server
 * clock shifted to UTC, which is the same value getNmsUTCTime returns.
 */
package com.huawei.nglct.nemgr.necommon.netimelocalization;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class TENETimeUtility
{
    /**
     * 获取网元当前时间操作命令
     */
    public static ArrayList<Operation> appendNEDateTimeOperation(int neid, ArrayList<Operation> operationList)
    {
        // Each operation is added only if the factory returns one, so the list may get zero, one
        // or two entries. The list passed in is the one that is filled and returned.
        Operation date = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_DATE");
        if (date != null)
        {
            operationList.add(date);
        }
        
        Operation time = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_TIME");
        if (time != null)
        {
            operationList.add(time);
        }
        
        return operationList;
    }
    
    
    /**
     * 获取网元当前时间，异常时取NMS的UTC时间
     */
    public static long getNEDateTime(int neid, ArrayList<Operation> operationList)
    {
        // Zero marks "not obtained" and triggers the fallback to the server clock further down.
        long neTime = 0;
        try
        {
            String neYear = "";
            String neMonth = "";
            String neDay = "";
            String neHour = "";
            String neMinute = "";
            String neSecond = "";
            int size = operationList.size();
            for (int j = 0; j < size; j++)
            {
                Operation operation = operationList.get(j);
                
                // Only operations whose first output reports fault code "0" are read; failed
                // replies are skipped. An operation with no output or fault throws, and the catch
                // then leads to the fallback.
                if (operation.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
                {
                    
                    // If a name appears more than once, the later operation's values overwrite the
                    // earlier ones.
                    if (operation.getName().equals("NSCMD_CFG_GET_DATE"))
                    {
                        neYear = operation.getOutput(0).getPartValue("neyear");
                        neMonth = operation.getOutput(0).getPartValue("nemonth");
                        neDay = operation.getOutput(0).getPartValue("neday");
                    }
                    
                    if (operation.getName().equals("NSCMD_CFG_GET_TIME"))
                    {
                        neHour = operation.getOutput(0).getPartValue("nehour");
                        neMinute = operation.getOutput(0).getPartValue("neminute");
                        neSecond = operation.getOutput(0).getPartValue("nesecond");
                    }
                }
            }
            
            // All six fields must be non-empty. For example, a successful date reply with a failed
            // time reply leaves the hour empty, so the fallback is used.
            if (!(StringUtil.isEmpty(neYear) || StringUtil.isEmpty(neMonth) || StringUtil.isEmpty(neDay)
                    || StringUtil.isEmpty(neHour) || StringUtil.isEmpty(neMinute) || StringUtil.isEmpty(neSecond)))
            {
                // A non-numeric field throws NumberFormatException, which is caught and logged,
                // and the fallback is then used.
                neTime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid)
                        .getNEUTCTime(Integer.parseInt(neYear),
                                Integer.parseInt(neMonth),
                                Integer.parseInt(neDay),
                                Integer.parseInt(neHour),
                                Integer.parseInt(neMinute),
                                Integer.parseInt(neSecond))
                        .getTimeInMillis();
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("PRBS get NeTime error:\n", e);
        }
        if (neTime == 0)
        {
            Calendar locCal = Calendar.getInstance();
            // Subtracting the zone and DST offsets shifts the instant so that reading it in the
            // local zone shows the UTC wall-clock time. For example, with a +8h offset and no DST,
            // a local 16:00 becomes an instant that reads locally as 08:00.
            Date utcDate = new Date(locCal.getTimeInMillis() - (locCal.get(Calendar.ZONE_OFFSET) + locCal.get(Calendar.DST_OFFSET)));
            neTime = utcDate.getTime();
        }
        return neTime;
    }
    
    
    /**
     * 获取NMS UTC时间
     */
    public static long getNmsUTCTime()
    {
        Calendar locCal = Calendar.getInstance();
        Date utcDate = new Date(locCal.getTimeInMillis() - (locCal.get(Calendar.ZONE_OFFSET) + locCal.get(Calendar.DST_OFFSET)));
        return utcDate.getTime();
    }
    
    
    /**
     * 查询网元当前时间
     */
    public static long queryNEDateTime(int neid)
    {
        long neTime = 0;
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        operationList = appendNEDateTimeOperation(neid, operationList);
        OperationResult result_ope = TENECommMgr.getInstance().sendCommand(neid, operationList, 20);// 发送命令
        // A non-zero retCode returns 0 instead of the server-clock fallback. That fallback only
        // applies once the command itself succeeds.
        if (result_ope.retCode == 0)
        {
            neTime = getNEDateTime(neid, operationList);
        }
        return neTime;
    }
}
