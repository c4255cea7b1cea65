/*
 * Receives the client's date, time and time-zone settings as request parameters and copies them
 * into static settings reached through TETimeTocalizationSwitchBean. doGet, which doPost also
 * uses, logs the parameters and applies timezoneid, servertimezoneid and dateformat. It then runs
 * getTimeFormatParam, getClientParam and getServerParam in that order. All the work sits in one
 * try block, so a parse error stops the remaining steps, keeps the settings already written and is
 * only logged. Nothing is written to the response.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;

import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * 获取客户端上的浏览器的时区参数
 *
 */
public class TETimeLocalizationServlet extends HttpServlet{

    @Override
    public void init() throws ServletException {
        super.init();
        
    }
    
    public void doPost(HttpServletRequest req, HttpServletResponse rsp)
    throws ServletException {
        // POST is handled exactly like GET.
        doGet(req, rsp);
    }
    
    /**
     * 处理入口信息
     * @param req
     * @param rsp
     * @throws ServletException
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException {
        try {
            // Every parameter except token, matched in any letter case, is logged as key=value&,
            // using only the first value of each key.
            Iterator<Map.Entry<String, String[]>> iterator = req.getParameterMap().entrySet().iterator();
            Map.Entry<String,String[]> objTmp = null;
            StringBuffer strInfo = new StringBuffer("");
            while(iterator.hasNext()){
               objTmp = iterator.next();
               if(!"token".equalsIgnoreCase(objTmp.getKey())){
                   // stripLineBreaks keeps each key and value on one log line, so a value with a
                   // line break inside prints with a space there instead.
                   strInfo.append(stripLineBreaks(objTmp.getKey()) + "=" + stripLineBreaks(objTmp.getValue()[0]) + "&");
               }
            }
            
            // 显示日志信息
            TELogFactory.getNormalLogger().info("T2000 Params is " + strInfo.toString());

            // These lowercase names differ from the camel-case ones read in getTimeFormatParam.
            // getParameter is case-sensitive, so dateformat and dateFormat are separate
            // parameters.
            String timeZoneId = req.getParameter("timezoneid");
            String serverTimeZoneId = req.getParameter("servertimezoneid");
            String dateFormat = req.getParameter("dateformat");
            
            if(null != dateFormat && !"".equals(dateFormat)){
                // Each '*' becomes a space, so "yyyy-MM-dd*HH:mm" is stored as "yyyy-MM-dd HH:mm".
                String timeFormat = dateFormat.replace('*', ' ');
                TETimeTocalizationSwitchBean.timeFormatOld = timeFormat;
            }
            
            // The offset is divided by 60000 with integer division, so 28800000 becomes 480 and
            // 90000 becomes 1. A non-numeric value throws and skips every later step.
            if(null != timeZoneId && !"".equals(timeZoneId)){
                TELogFactory.getNormalLogger().info("client  = " + Integer.parseInt(timeZoneId)/60000);
                // 设置客户端时区
                TETimeTocalizationSwitchBean.getClientTimeParams().setTZOffset(Integer.parseInt(timeZoneId)/60000);

            }
            
            if(null != serverTimeZoneId && !"".equals(serverTimeZoneId)){
                // The server value is logged before division, unlike the client value above, but
                // it is stored divided by 60000 in the same way.
                TELogFactory.getNormalLogger().info("server = " + Integer.parseInt(serverTimeZoneId));
                // 设置服务器时区
                TETimeTocalizationSwitchBean.getServerTimeParams().setTZOffset(Integer.parseInt(serverTimeZoneId)/60000);
                
            }
           
            getTimeFormatParam(req);
            getClientParam(req);
            getServerParam(req);
            
            // 显示日志信息
            TELogFactory.getNormalLogger().info("leave TETimeLocalizationServlet. T2000 Params is " + strInfo.toString());
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("get t2000 time params error",e);
        }
    }
         
    private void getTimeFormatParam(HttpServletRequest req){
        String dateSeparatorSymbol = req.getParameter("dateSeparatorSymbol");
        String dateFormat = req.getParameter("dateFormat");
        String timeFormat = req.getParameter("timeFormat");
        String isShowZone = req.getParameter("isShowZone");
        String isShowDST = req.getParameter("isShowDST");
        
        // Each setting changes only when its parameter is present and non-empty; absent ones are
        // left untouched.
        if(null != dateSeparatorSymbol && !"".equals(dateSeparatorSymbol)){
            TETimeTocalizationSwitchBean.setDateSeparatorSymbol(dateSeparatorSymbol);
        }
        
        if(null != dateFormat && !"".equals(dateFormat)){
            // dateFormat and timeFormat must be integers. A value such as "ymd" throws
            // NumberFormatException, which doGet's catch logs, and the later steps are skipped.
            TETimeTocalizationSwitchBean.setDateFormat(Integer.parseInt(dateFormat));
        }
        
        if(null != timeFormat && !"".equals(timeFormat)){
            TETimeTocalizationSwitchBean.setTimeFormat(Integer.parseInt(timeFormat));
        }
        
        if(null != isShowZone && !"".equals(isShowZone)){
            // Only "true" or "1" gives 1, matched case-sensitively. Any other non-empty value,
            // such as "TRUE" or "yes", gives 0.
            if(isShowZone.equals("true") || isShowZone.equals("1")){
                isShowZone = "1";
            }else{
                isShowZone = "0";
            }
            
            TETimeTocalizationSwitchBean.setIsShowZone(Integer.parseInt(isShowZone));
        }
        
        if(null != isShowDST && !"".equals(isShowDST)){
            if(isShowDST.equals("true") || isShowDST.equals("1")){
                isShowDST = "1";
            }else{
                isShowDST = "0";
            }
            
            TETimeTocalizationSwitchBean.setIsShowDST(Integer.parseInt(isShowDST));
        }
    }
    
    /**
     * 客户端参数
     * 
     * @param req 客户端参数体
     */
    private void getClientParam(HttpServletRequest req){
        String clientTZOffset = req.getParameter("clientTZOffset");
        String clientDSTOffset = req.getParameter("clientDSTOffset");
        String  clientStartRule = req.getParameter("clientStartRule");
        String  clientStartMonth = req.getParameter("clientStartMonth");
        String  clientStartWeekOfMonth = req.getParameter("clientStartWeekOfMonth");
        String  clientStartDayOfWeek = req.getParameter("clientStartDayOfWeek");
        String  clientStartDay = req.getParameter("clientStartDay");
        String  clientStartHour = req.getParameter("clientStartHour");
        String  clientStartMinute = req.getParameter("clientStartMinute");
        String  clientStartSecond = req.getParameter("clientStartSecond");
        String clientEndRule = req.getParameter("clientEndRule");
        String  clientEndMonth = req.getParameter("clientEndMonth");
        String  clientEndWeekOfMonth = req.getParameter("clientEndWeekOfMonth");
        String  clientEndDayOfWeek = req.getParameter("clientEndDayOfWeek");
        String  clientEndDay = req.getParameter("clientEndDay");
        String  clientEndHour = req.getParameter("clientEndHour");
        String  clientEndMinute = req.getParameter("clientEndMinute");
        String  clientEndSecond = req.getParameter("clientEndSecond");
        
        TETimeParams time = TETimeTocalizationSwitchBean.getClientTimeParams();
        
        // Offsets are set only when present and are divided by 60000 like timezoneid, so 3600000
        // becomes 60.
        if(clientTZOffset != null && !clientTZOffset.equals("")){
            time.setTZOffset(Integer.parseInt(clientTZOffset)/60000);
        }
        
        if(clientDSTOffset != null && !clientDSTOffset.equals("")){
            time.setDSTOffset(Integer.parseInt(clientDSTOffset)/60000);
        }
        
        // Unlike the offsets, the start and end rule fields are always written, so a missing
        // parameter sets its field to null.
        time.setStartRule(clientStartRule);
        time.setStartMonth(clientStartMonth);
        time.setStartWeekOfMonth(clientStartWeekOfMonth);
        time.setStartDayOfWeek(clientStartDayOfWeek);
        time.setStartDay(clientStartDay);
        time.setStartHour(clientStartHour);
        time.setStartMinute(clientStartMinute);
        time.setStartSecond(clientStartSecond);
                
        time.setEndRule(clientEndRule);
        time.setEndMonth(clientEndMonth);
        time.setEndWeekOfMonth(clientEndWeekOfMonth);
        time.setEndDayOfWeek(clientEndDayOfWeek);
        time.setEndDay(clientEndDay);
        time.setEndHour(clientEndHour);
        time.setEndMinute(clientEndMinute);
        time.setEndSecond(clientEndSecond);
    }
    
    /**
     * 服务器参数
     * 
     * @param req 客户端参数体
     */
    private void getServerParam(HttpServletRequest req){
        String serverTZOffset = req.getParameter("serverTZOffset");
        String serverDSTOffset = req.getParameter("serverDSTOffset");
        String  serverStartRule = req.getParameter("serverStartRule");
        String  serverStartMonth = req.getParameter("serverStartMonth");
        String  serverStartWeekOfMonth = req.getParameter("serverStartWeekOfMonth");
        String  serverStartDayOfWeek = req.getParameter("serverStartDayOfWeek");
        String  serverStartDay = req.getParameter("serverStartDay");
        String  serverStartHour = req.getParameter("serverStartHour");
        String  serverStartMinute = req.getParameter("serverStartMinute");
        String  serverStartSecond = req.getParameter("serverStartSecond");
        String serverEndRule = req.getParameter("serverEndRule");
        String  serverEndMonth = req.getParameter("serverEndMonth");
        String  serverEndWeekOfMonth = req.getParameter("serverEndWeekOfMonth");
        String  serverEndDayOfWeek = req.getParameter("serverEndDayOfWeek");
        String  serverEndDay = req.getParameter("serverEndDay");
        String  serverEndHour = req.getParameter("serverEndHour");
        String  serverEndMinute = req.getParameter("serverEndMinute");
        String  serverEndSecond = req.getParameter("serverEndSecond");
        
        // The server settings get the same handling as getClientParam. Offsets are set only when
        // present and divided by 60000, and rule fields are always written, null when absent.
        TETimeParams time = TETimeTocalizationSwitchBean.getServerTimeParams();
        
        if(serverTZOffset != null && !serverTZOffset.equals("")){
            time.setTZOffset(Integer.parseInt(serverTZOffset)/60000);
        }
        
        if(serverDSTOffset != null && !serverDSTOffset.equals("")){
            time.setDSTOffset(Integer.parseInt(serverDSTOffset)/60000);
        }
        
        time.setStartRule(serverStartRule);
        time.setStartMonth(serverStartMonth);
        time.setStartWeekOfMonth(serverStartWeekOfMonth);
        time.setStartDayOfWeek(serverStartDayOfWeek);
        time.setStartDay(serverStartDay);
        time.setStartHour(serverStartHour);
        time.setStartMinute(serverStartMinute);
        time.setStartSecond(serverStartSecond);
                
        time.setEndRule(serverEndRule);
        time.setEndMonth(serverEndMonth);
        time.setEndWeekOfMonth(serverEndWeekOfMonth);
        time.setEndDayOfWeek(serverEndDayOfWeek);
        time.setEndDay(serverEndDay);
        time.setEndHour(serverEndHour);
        time.setEndMinute(serverEndMinute);
        time.setEndSecond(serverEndSecond);
    }
    
    /**
     * 将参数中的换行符替换为空格，保证一条日志只占一行
     * 
     * @param value 参数值
     * @return 替换后的参数值
     */
    private static String stripLineBreaks(String value) {
        // Null passes through unchanged, so a missing value shows in the log as the text null.
        if (value == null) {
            return null;
        }
        return value.replace('\r', ' ').replace('\n', ' ');
    }
    
    @Override
    public void destroy() {
        super.destroy();
    }
}
