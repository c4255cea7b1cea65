/*
 * Shared PRBS helpers: a port-name builder used both as display text and as the cache key,
 * registration of one notice handler for the PRBS auto-report event, and the handler that pushes
 * reported counts into cached tests. The keyed register and unregister calls share a list of keys.
 * The handler is registered when the list goes from empty to one key and unregistered when the
 * last key is removed, and the handler removes a test's key itself once a report shows the test
 * has ended. NE and NMS time helpers turn clock readings into UTC milliseconds.
 */
package com.huawei.nglct.nemgr.marine.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TEPRBSUtility
{
    /**
     * Keys of the tests that want reports; the keyed register and unregister calls also guard it
     * with the class lock.
     */
    private static List<String> listeners = Collections.synchronizedList(new ArrayList<String>());
    
    /**
     * A single handler instance, so the same object is passed to register and to unregister.
     */
    private static TENormalTestNoticeHandler normalNotice = new TENormalTestNoticeHandler();
    
    /**
     * 获取端口名称 局名 - 子框名当有子框列表时有该项 - 槽位号 - 板卡名称 - 端口名称 - 路径号当该端口有多路列表时有该项
     * 
     * @param neid neid
     * @param slotid slotid
     * @param portid portid
     * @param path path
     * @return String Type Port Name
     */
    public static String getPortName(int neid, int slotid, int portid, int path)
    {
        // For an NE named "NE1" with no subrack, slot 3, board "B", port "P" and path 2, the name
        // is "NE1-3-B-P-2"; a missing board gives "-".
        String nename = TENEListMgr.getInstance().getNE(neid).getNEName();
        
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (null == board)
        {
            return "-";
        }
        
        int boardtype = board.getBoardType();
        // 端口名称
        String portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portid);
        // 单板名称
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        
        StringBuffer name = new StringBuffer();
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        
        name.append(nename);
        if(null != subrackName && !subrackName.equals(""))
        {
            name.append("-").append(subrackName);
            // When a subrack name exists, the slot number shown is the slot within that subrack,
            // not the raw slot id.
            slotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        }
        name.append("-" + slotid).append("-" + boardname).append(
            "-").append(portname);
        // Paths of 0 or below, such as the -1 default, add no suffix.
        if (path > 0)
        {
        	String showPath = String.valueOf(path);
            int isSimplessBoard = TEOTNModelDataMgr.getInstance().getGradeFromBoard(boardtype);
            
            // For boards with a grade other than -1, the path is shown as the show-path manager's
            // text instead of the plain number.
            if (isSimplessBoard != -1)
            {
            	showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(path);
            }
            
            name.append("-").append(showPath);
            
        }
        
        return name.toString();
    }
    
    
    public static synchronized void registerListener(int neID, String hashvalue)
    {
        try
        {
        		// The first key added registers the shared handler; later keys only join the list.
        		// The size check and add run together under the class lock shared with unregister.
        		if(listeners.size() == 0)
        		{
        			Definitions definitions = TECreateObjectFactory.parseQxDesFile(neID);
        	        Operation oper = definitions.getOperation("NSEVT_CFG_PRBS_AUTOREP");
        	        TENECommMgr.getInstance().registerListener(oper, normalNotice);
        		}
        		listeners.add(hashvalue);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }
    
    public static synchronized void unregisterListener(int neID, String hashvalue)
    {
        try
        {
            // remove drops one occurrence, so a key added twice keeps the list non-empty and the
            // handler registered.
            listeners.remove(hashvalue);
        	if(listeners.size() == 0)
        	{
        		Definitions definitions = TECreateObjectFactory.parseQxDesFile(neID);
                Operation oper = definitions.getOperation("NSEVT_CFG_PRBS_AUTOREP");
                TENECommMgr.getInstance().unregisterListener(oper, normalNotice);
        	}
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }
    
    /**
     * These variants register or unregister the handler directly and never touch the key list.
     */
    public static void registerListener(int neID)
    {
        try
        {
            Operation oper = TECreateObjectFactory.getOperation(neID,"NSEVT_CFG_PRBS_AUTOREP");
            TENECommMgr.getInstance().registerListener(oper, normalNotice);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }
    
    public static void unregisterListener(int neID)
    {
        try
        {
        	Operation oper = TECreateObjectFactory.getOperation(neID, "NSEVT_CFG_PRBS_AUTOREP");
        	TENECommMgr.getInstance().unregisterListener(oper, normalNotice);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }
    
    /**
     * 上报值的处理
     */
    static class TENormalTestNoticeHandler implements NoticeHandler
    {
        /**
         * Each output overwrites the same locals, so only the last output's values are used.
         * prbsLos is optional and stays 0 when it is missing or empty.
         */
        public void handleNotice(int cmdkey, int neID, Operation operation)
        {
            String slotid = "";
            String portid = "";
            String path = "";
            int testtime = 0;
            long errnum = 0;
            long prbslosNum = 0;
			int testStatus = 0;
            Output[] outputArr = operation.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                Part part = outputArr[i].getPart("slotid");
                slotid = part.getValue();
                
                part = outputArr[i].getPart("portid");
                portid = part.getValue();
                
                part = outputArr[i].getPart("path");
                path = part.getValue();

                part = outputArr[i].getPart("periodNum");
                testtime = new Integer(part.getValue());
                
                part = outputArr[i].getPart("prbsLos");
                if(null != part && !part.getValue().equals("")){
	                prbslosNum = Long.parseLong(part.getValue());
                }
                
                part = outputArr[i].getPart("incrementNum");
                errnum = Long.parseLong(part.getValue());
                
                part = outputArr[i].getPart("testStatus");
                testStatus = Integer.parseInt(part.getValue());
            }
            String  hashvalue = TEPRBSUtility.getPortName(neID, Integer.parseInt(slotid), Integer
                .parseInt(portid), Integer.parseInt(path));
            
            // 测试结束时unregisterListener
            if(testStatus == 0){
					TEPRBSUtility.unregisterListener(neID,hashvalue);
					return;
			}
            
            TEPRBSCache testcache = TEPRBSCache.getInstance();
            TEPRBSData testdata = testcache.getCahce(hashvalue);
            // 该上报点在Cache中没有直接返回
            if (testdata == null)
            {
                return;
            }
            // Only records in state 1 take report data; other states ignore the report.
            if (testdata.getTeststate() != 1)
            {
                return;
            }
            
            // Negative increments are clamped to 0 before the refresh.
            if (errnum <= 0)
            {
                errnum = 0;
            }
            
            //在时间和错误数更新到成员变量过程，不做同步
            testdata.refreshdata(testtime, errnum, prbslosNum);
        }
    }
    
    /**
     * Adds the date and the time query to the caller's list, skipping either one the NE does not
     * offer, and returns that same list.
     */
    public static ArrayList appendNEDateTimeOperation(int neid, ArrayList operationList)
    {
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
     * Reads year, month and day from a successful date operation and hour, minute and second from
     * a successful time operation. Only when all six are present does it convert them through the
     * NE's time-zone instance to UTC milliseconds.
     */
    public static long getNEDateTime(int neid, ArrayList operationList)
    {
        long neTime = 0;
        try
        {
           String neYear="",neMonth="",neDay="";
           String neHour="",neMinute="",neSecond="";
            int size = operationList.size();
            for(int j=0;j<size;j++){
                Operation operation = (Operation)operationList.get(j);
                if (operation.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
                {
                   if(operation.getName().equals("NSCMD_CFG_GET_DATE")){
                       neYear = operation.getOutput(0).getPartValue("neyear");
                       neMonth = operation.getOutput(0).getPartValue("nemonth");
                       neDay = operation.getOutput(0).getPartValue("neday");
                   }
                   if(operation.getName().equals("NSCMD_CFG_GET_TIME")){
                       neHour = operation.getOutput(0).getPartValue("nehour");
                       neMinute = operation.getOutput(0).getPartValue("neminute");
                       neSecond = operation.getOutput(0).getPartValue("nesecond");
                   }
                }
            }
            if((!neYear.equals(""))&&(!neMonth.equals(""))&&(!neDay.equals(""))&&
                    (!neHour.equals(""))&&(!neMinute.equals(""))&&(!neSecond.equals(""))){
                neTime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getNEUTCTime(Integer.parseInt(neYear), Integer.parseInt(neMonth), Integer.parseInt(neDay), Integer.parseInt(neHour), Integer.parseInt(neMinute), Integer.parseInt(neSecond)).getTimeInMillis();
            }
           
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("PRBS get NeTime error:\n", e);
        }
        // A result of 0, whether from missing parts or from an exception, falls back to the local
        // clock converted to UTC.
        if(neTime==0){
            Calendar locCal = Calendar.getInstance();
            // Subtracts the zone and DST offsets; for example, at UTC+8 with no DST, 28,800,000 ms
            // is subtracted.
            Date utcDate = new Date(locCal.getTimeInMillis() -
                    (locCal.get(Calendar.ZONE_OFFSET) + locCal.get(Calendar.DST_OFFSET)));
            neTime = utcDate.getTime();
        }
       
        return neTime;
    }
    
    /**
     * Uses the same local-to-UTC conversion as the fallback in getNEDateTime.
     */
    public static long getNmsUTCTime()
    {
        Calendar locCal = Calendar.getInstance();
        Date utcDate = new Date(
            locCal.getTimeInMillis() - (locCal.get(Calendar.ZONE_OFFSET) + locCal.get(Calendar.DST_OFFSET)));
        return utcDate.getTime();
    }
}
