/*
 * Runs the bandwidth-watch table query for one NE through the TENEExplorerBean flow.
 * performBussinessProcess widens the entered begin and end times to 15-minute boundaries and
 * splits the range into one input row per calendar day. It then lets the superclass send the
 * operations, parses the resulting operationList through the shared TEBWWatchCache and writes the
 * rows into outputData. timeProccessor has to be set before splitTime, which converts the entered
 * dates with it. handleMessage clears the dates of failed operations and forwards to the
 * superclass only when none succeeded.
 */
package com.huawei.nglct.nemgr.ip.sdh.portflow_u2kv2r5c01.bwwatch;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TEBWWatchInitTable extends TENEExplorerBean {  
    
    private TimeZoneDateBean timeProccessor = null;

    private String date1;

    private String date2;

    @Override
    public Datainterface performBussinessProcess(
                                                       int neid,SubFunc subfunc,Datainterface inputData,
                                                       Datainterface meteryData,String user,
                                                       String loginIP) {
    	super.neid = neid;
        timeProccessor = 
            TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        //将查询时间按天进行分段, 操作数也进行相应的扩大
        splitTime(inputData);
        //调用父类执行查询
        super.performBussinessProcess(neid,subfunc,
                inputData, meteryData, user,loginIP);
        //结果放入缓存
        List<TEBWWatchData> list = 
            TEBWWatchCache.getInstance().parsePortFlowData( neid, operationList);
        // On an empty result, outputData is returned as the superclass left it, including any
        // error message it set.
        if (!list.isEmpty()) {
            BussinessParams bParamBW = new BussinessParams();
            int size = list.size();
            TEBWWatchData temp = null;
            for (int i = 0; i < size; i++) {
                temp = list.get(i);
                bParamBW.addRowParams(temp.toRowParam());
            }
            outputData.setBussinessParams(bParamBW);
            //清空错误信息
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        return outputData;   

    }

    @Override
    public void handleMessage(int neid,ArrayList operationList, 
            SubFunc subfunc)
    {
        //如果执行失败,删除编辑框里面的时间
        Operation operBW = null;
        // flg stays true only if every operation failed, since one success sets it false; with an
        // empty list it also stays true and the superclass still runs.
        boolean flg = true;
        int ilen = operationList.size();
        for (int i = 0; i < ilen; i++) {
            operBW = (Operation) operationList.get(i);
            //如果执行失败
            if (Integer.valueOf(operBW.getOutput(0).getFault(0).getCode())
                    .intValue() != 0) {
                // Failure is judged by the first fault of the first output; the dates are blanked
                // on that operation's input only.
                operBW.getInput().setPartValue("begindate", "");
                operBW.getInput().setPartValue("enddate", "");
            }
            else 
            {
                flg = false;
            }
        }
        //只要有一条成功的, 就不清空编辑框中时间
        if (flg) 
        {
            super.handleMessage(neid,operationList,subfunc);
        }
    }
    
    /**
     * Example: begin 22:07 on day one and end 01:10 on day two are aligned to 22:00 and 01:15. The
     * loop then adds 22:00 to 00:00 of day two, and the tail adds 00:00 to 01:15. Only row 0 of
     * the input is read, and the new params replace all input rows.
     */
    private void splitTime(Datainterface inputData) {
        RowParams rowParamsBW = 
            inputData.getBussinessParams().getRowParams(0);
        Calendar beg = 
            TEDateUtils.byteStrToCalendar(
                    timeProccessor.strToUTC(rowParamsBW.getParam("begindate").getValue()));
        Calendar end = 
            TEDateUtils.byteStrToCalendar(
                    timeProccessor.strToUTC(rowParamsBW.getParam("enddate").getValue()));
        //起始时间向下、结束时间向上对齐到15分钟
        refTime(beg, false);
        refTime(end, true);
        //将操作数分解
        BussinessParams bussiness_new = new BussinessParams();
        Calendar tmp = null;
        RowParams tmpRowBW = null;
        //时间是否处于同一天
        while (!(beg.get(Calendar.DAY_OF_MONTH) == end
                .get(Calendar.DAY_OF_MONTH) && beg.get(Calendar.MONTH) == end
                .get(Calendar.MONTH))) {
            // The clone keeps the segment start before beg moves on to the next midnight.
            tmp = (Calendar) beg.clone();
            //当前天+1
            beg.add(Calendar.DAY_OF_MONTH, 1);
            //0点重置
            beg.set(Calendar.HOUR_OF_DAY, 0);
            beg.set(Calendar.MINUTE, 0);
            beg.set(Calendar.SECOND, 0);
            //复制
            tmpRowBW = (RowParams) rowParamsBW.clone();
            tmpRowBW.getParam("begindate").setValue(
                    TEDateUtils.calendarToByteStr(tmp));
            tmpRowBW.getParam("enddate").setValue(
                    TEDateUtils.calendarToByteStr(beg));
            bussiness_new.addRowParams(tmpRowBW);
        }
        //最后一天内剩余的时段
        if (beg.compareTo(end) < 0) {
            tmpRowBW = (RowParams) rowParamsBW.clone();
            tmpRowBW.getParam("begindate").setValue(
                    TEDateUtils.calendarToByteStr(beg));
            tmpRowBW.getParam("enddate").setValue(
                    TEDateUtils.calendarToByteStr(end));
            bussiness_new.addRowParams(tmpRowBW);
        }

        inputData.setBussinessParams(bussiness_new);

    }
    
    /**
     * Example: at 10:37:20 the total is 2240 s and 2240/900 is 2, so rounding down gives 10:30:00
     * and rounding up gives 2700 s, which is 10:45:00. Rounding up from 10:50 gives 3600 s, and
     * add rolls that over to 11:00. A time already on a boundary, such as 10:45:00, is left as is,
     * and milliseconds are never changed.
     */
    private void refTime(Calendar calBW, boolean flg) {
        final int basicTime = 60 * 15; //900seconds
        int min = calBW.get(Calendar.MINUTE);
        int sec = calBW.get(Calendar.SECOND);
        int total = min * 60 + sec;
        //如果不能整除15分钟
        if (total % basicTime != 0) {
            calBW.set(Calendar.MINUTE, 0);
            calBW.set(Calendar.SECOND, 0);
            if (flg) {
                calBW.add(Calendar.SECOND, (total / basicTime + 1) * basicTime);
            }
            else {
                calBW.add(Calendar.SECOND, (total / basicTime) * basicTime);
            }
        }
    }
}
